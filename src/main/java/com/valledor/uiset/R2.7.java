package com.valledor.uiset;

import android.support.annotation.AttrRes;

/**
 * The class is final, so it cannot be subclassed. It holds no state and no methods. It only groups
 * the nested constant holders under the uiset package.
 */
public final class R2 {

    /**
     * Each field is a static final int initialised with a literal, so it is a compile-time
     * constant. Java copies its value into every class that reads it, rather than reading the
     * field at run time. If a value here changes, classes that were already compiled keep the old
     * number until they are recompiled. Being constants also lets these fields appear as
     * annotation arguments and as switch case labels, which non-final or computed fields could
     * not.
     */
    public static final class attr {

        /**
         * Every value here splits as 0xPPTTEEEE: package byte 0x7f, type byte 0x04 shared by every
         * entry in this class, then a 16-bit entry index. Here the index is 0x0124, which is 292.
         * The full value is 2130706432 + 262144 + 292 = 2130968868. The top bit is clear, so each
         * value is a positive int and can be compared or sorted without sign surprises.
         */
        @AttrRes
        public static final int edit_item_titleColor=0x7f040124;

        /**
         * Each value is exactly one above the one before it, and the fields are in ascending order
         * of their names. Moving a line changes nothing at run time. Giving a field a value out of
         * sequence breaks the one-to-one match between name order and number order that the rest
         * of the class keeps.
         */
        @AttrRes
        public static final int elevation=0x7f040125;

        @AttrRes
        public static final int elevationOverlayColor=0x7f040126;

        @AttrRes
        public static final int elevationOverlayEnabled=0x7f040127;

        @AttrRes
        public static final int emptyVisibility=0x7f040128;

        @AttrRes
        public static final int endIconCheckable=0x7f040129;

        @AttrRes
        public static final int endIconContentDescription=0x7f04012a;

        @AttrRes
        public static final int endIconDrawable=0x7f04012b;

        @AttrRes
        public static final int endIconMode=0x7f04012c;

        @AttrRes
        public static final int endIconTint=0x7f04012d;

        @AttrRes
        public static final int endIconTintMode=0x7f04012e;

        @AttrRes
        public static final int enforceMaterialTheme=0x7f04012f;

        @AttrRes
        public static final int enforceTextAppearance=0x7f040130;

        @AttrRes
        public static final int ensureMinTouchTargetSize=0x7f040131;

        @AttrRes
        public static final int errorContentDescription=0x7f040132;

        @AttrRes
        public static final int errorEnabled=0x7f040133;

        @AttrRes
        public static final int errorIconDrawable=0x7f040134;

        @AttrRes
        public static final int errorIconTint=0x7f040135;

        @AttrRes
        public static final int errorIconTintMode=0x7f040136;

        @AttrRes
        public static final int errorTextAppearance=0x7f040137;

        @AttrRes
        public static final int errorTextColor=0x7f040138;

        @AttrRes
        public static final int expandActivityOverflowButtonDrawable=0x7f040139;

        @AttrRes
        public static final int expanded=0x7f04013a;

        @AttrRes
        public static final int expandedTitleGravity=0x7f04013b;

        @AttrRes
        public static final int expandedTitleMargin=0x7f04013c;

        @AttrRes
        public static final int expandedTitleMarginBottom=0x7f04013d;

        @AttrRes
        public static final int expandedTitleMarginEnd=0x7f04013e;

        @AttrRes
        public static final int expandedTitleMarginStart=0x7f04013f;

        @AttrRes
        public static final int expandedTitleMarginTop=0x7f040140;

        @AttrRes
        public static final int expandedTitleTextAppearance=0x7f040141;

        @AttrRes
        public static final int extendMotionSpec=0x7f040142;

        @AttrRes
        public static final int extendedFloatingActionButtonStyle=0x7f040143;

        @AttrRes
        public static final int fabAlignmentMode=0x7f040144;

        @AttrRes
        public static final int fabAnimationMode=0x7f040145;

        @AttrRes
        public static final int fabCradleMargin=0x7f040146;

        @AttrRes
        public static final int fabCradleRoundedCornerRadius=0x7f040147;

        @AttrRes
        public static final int fabCradleVerticalOffset=0x7f040148;

        @AttrRes
        public static final int fabCustomSize=0x7f040149;

        @AttrRes
        public static final int fabSize=0x7f04014a;

        @AttrRes
        public static final int fastScrollEnabled=0x7f04014b;

        @AttrRes
        public static final int fastScrollHorizontalThumbDrawable=0x7f04014c;

        @AttrRes
        public static final int fastScrollHorizontalTrackDrawable=0x7f04014d;

        @AttrRes
        public static final int fastScrollVerticalThumbDrawable=0x7f04014e;

        @AttrRes
        public static final int fastScrollVerticalTrackDrawable=0x7f04014f;

        @AttrRes
        public static final int firstBaselineToTopHeight=0x7f040150;

        @AttrRes
        public static final int floatingActionButtonStyle=0x7f040151;

        /**
         * The flow_ names are kept together because they share a prefix. The id order within the
         * group follows the spelling: first and last variants sort by the letters after the
         * underscore, not by their position in a layout.
         */
        @AttrRes
        public static final int flow_firstHorizontalBias=0x7f040152;

        @AttrRes
        public static final int flow_firstHorizontalStyle=0x7f040153;

        @AttrRes
        public static final int flow_firstVerticalBias=0x7f040154;

        @AttrRes
        public static final int flow_firstVerticalStyle=0x7f040155;

        @AttrRes
        public static final int flow_horizontalAlign=0x7f040156;

        @AttrRes
        public static final int flow_horizontalBias=0x7f040157;

        @AttrRes
        public static final int flow_horizontalGap=0x7f040158;

        @AttrRes
        public static final int flow_horizontalStyle=0x7f040159;

        @AttrRes
        public static final int flow_lastHorizontalBias=0x7f04015a;

        @AttrRes
        public static final int flow_lastHorizontalStyle=0x7f04015b;

        @AttrRes
        public static final int flow_lastVerticalBias=0x7f04015c;

        @AttrRes
        public static final int flow_lastVerticalStyle=0x7f04015d;

        /**
         * flow_maxElementsWrap is an identifier for an attribute, not a limit or a count. Any
         * numeric value it controls is read from a styled attribute set at run time, not from this
         * constant.
         */
        @AttrRes
        public static final int flow_maxElementsWrap=0x7f04015e;

        @AttrRes
        public static final int flow_padding=0x7f04015f;

        @AttrRes
        public static final int flow_verticalAlign=0x7f040160;

        @AttrRes
        public static final int flow_verticalBias=0x7f040161;

        @AttrRes
        public static final int flow_verticalGap=0x7f040162;

        @AttrRes
        public static final int flow_verticalStyle=0x7f040163;

        @AttrRes
        public static final int flow_wrapMode=0x7f040164;

        @AttrRes
        public static final int font=0x7f040165;

        @AttrRes
        public static final int fontFamily=0x7f040166;

        @AttrRes
        public static final int fontProviderAuthority=0x7f040167;

        @AttrRes
        public static final int fontProviderCerts=0x7f040168;

        @AttrRes
        public static final int fontProviderFetchStrategy=0x7f040169;

        @AttrRes
        public static final int fontProviderFetchTimeout=0x7f04016a;

        @AttrRes
        public static final int fontProviderPackage=0x7f04016b;

        @AttrRes
        public static final int fontProviderQuery=0x7f04016c;

        @AttrRes
        public static final int fontStyle=0x7f04016d;

        @AttrRes
        public static final int fontVariationSettings=0x7f04016e;

        @AttrRes
        public static final int fontWeight=0x7f04016f;

        @AttrRes
        public static final int foregroundInsidePadding=0x7f040170;

        @AttrRes
        public static final int framePosition=0x7f040171;

        @AttrRes
        public static final int gapBetweenBars=0x7f040172;

        @AttrRes
        public static final int gestureInsetBottomIgnored=0x7f040173;

        @AttrRes
        public static final int goIcon=0x7f040174;

        @AttrRes
        public static final int haloColor=0x7f040175;

        @AttrRes
        public static final int haloRadius=0x7f040176;

        @AttrRes
        public static final int headerLayout=0x7f040177;

        /**
         * height, like maxHeight, minHeight, maxWidth and minWidth, is only an attribute id. The
         * number itself is not a size, so using it as a pixel or dp value gives a meaningless
         * measurement.
         */
        @AttrRes
        public static final int height=0x7f040178;

        @AttrRes
        public static final int helperText=0x7f040179;

        @AttrRes
        public static final int helperTextEnabled=0x7f04017a;

        @AttrRes
        public static final int helperTextTextAppearance=0x7f04017b;

        @AttrRes
        public static final int helperTextTextColor=0x7f04017c;

        @AttrRes
        public static final int hideMotionSpec=0x7f04017d;

        @AttrRes
        public static final int hideOnContentScroll=0x7f04017e;

        @AttrRes
        public static final int hideOnScroll=0x7f04017f;

        @AttrRes
        public static final int hintAnimationEnabled=0x7f040180;

        @AttrRes
        public static final int hintEnabled=0x7f040181;

        @AttrRes
        public static final int hintTextAppearance=0x7f040182;

        @AttrRes
        public static final int hintTextColor=0x7f040183;

        @AttrRes
        public static final int homeAsUpIndicator=0x7f040184;

        @AttrRes
        public static final int homeLayout=0x7f040185;

        @AttrRes
        public static final int horizontalOffset=0x7f040186;

        @AttrRes
        public static final int hoveredFocusedTranslationZ=0x7f040187;

        @AttrRes
        public static final int icon=0x7f040188;

        @AttrRes
        public static final int iconEndPadding=0x7f040189;

        @AttrRes
        public static final int iconGravity=0x7f04018a;

        @AttrRes
        public static final int iconPadding=0x7f04018b;

        @AttrRes
        public static final int iconSize=0x7f04018c;

        @AttrRes
        public static final int iconStartPadding=0x7f04018d;

        @AttrRes
        public static final int iconTint=0x7f04018e;

        @AttrRes
        public static final int iconTintMode=0x7f04018f;

        @AttrRes
        public static final int iconifiedByDefault=0x7f040190;

        @AttrRes
        public static final int imageButtonStyle=0x7f040191;

        @AttrRes
        public static final int indeterminateProgressStyle=0x7f040192;

        @AttrRes
        public static final int indicatorColor=0x7f040193;

        @AttrRes
        public static final int indicatorName=0x7f040194;

        @AttrRes
        public static final int initialActivityCount=0x7f040195;

        @AttrRes
        public static final int insetForeground=0x7f040196;

        /**
         * instrument_max_offset and max_offset are two different names with two different ids,
         * 0x7f040197 and 0x7f04022d. Reading one will not supply the other.
         */
        @AttrRes
        public static final int instrument_max_offset=0x7f040197;

        @AttrRes
        public static final int isLightTheme=0x7f040198;

        @AttrRes
        public static final int isMaterialTheme=0x7f040199;

        @AttrRes
        public static final int itemBackground=0x7f04019a;

        @AttrRes
        public static final int itemFillColor=0x7f04019b;

        @AttrRes
        public static final int itemHorizontalPadding=0x7f04019c;

        @AttrRes
        public static final int itemHorizontalTranslationEnabled=0x7f04019d;

        @AttrRes
        public static final int itemIconPadding=0x7f04019e;

        @AttrRes
        public static final int itemIconSize=0x7f04019f;

        @AttrRes
        public static final int itemIconTint=0x7f0401a0;

        @AttrRes
        public static final int itemMaxLines=0x7f0401a1;

        @AttrRes
        public static final int itemPadding=0x7f0401a2;

        @AttrRes
        public static final int itemRippleColor=0x7f0401a3;

        @AttrRes
        public static final int itemShapeAppearance=0x7f0401a4;

        @AttrRes
        public static final int itemShapeAppearanceOverlay=0x7f0401a5;

        @AttrRes
        public static final int itemShapeFillColor=0x7f0401a6;

        @AttrRes
        public static final int itemShapeInsetBottom=0x7f0401a7;

        @AttrRes
        public static final int itemShapeInsetEnd=0x7f0401a8;

        @AttrRes
        public static final int itemShapeInsetStart=0x7f0401a9;

        @AttrRes
        public static final int itemShapeInsetTop=0x7f0401aa;

        @AttrRes
        public static final int itemSpacing=0x7f0401ab;

        @AttrRes
        public static final int itemStrokeColor=0x7f0401ac;

        @AttrRes
        public static final int itemStrokeWidth=0x7f0401ad;

        @AttrRes
        public static final int itemTextAppearance=0x7f0401ae;

        @AttrRes
        public static final int itemTextAppearanceActive=0x7f0401af;

        @AttrRes
        public static final int itemTextAppearanceInactive=0x7f0401b0;

        @AttrRes
        public static final int itemTextColor=0x7f0401b1;

        @AttrRes
        public static final int keyPositionType=0x7f0401b2;

        @AttrRes
        public static final int keylines=0x7f0401b3;

        @AttrRes
        public static final int labelBehavior=0x7f0401b4;

        @AttrRes
        public static final int labelStyle=0x7f0401b5;

        @AttrRes
        public static final int labelVisibilityMode=0x7f0401b6;

        @AttrRes
        public static final int lastBaselineToBottomHeight=0x7f0401b7;

        /**
         * layout is a separate entry from the many layout_ names below it. Each name, short or
         * long, has its own id. Code that reads attributes must use the exact field, since a
         * shared prefix does not make two ids related.
         */
        @AttrRes
        public static final int layout=0x7f0401b8;

        @AttrRes
        public static final int layoutDescription=0x7f0401b9;

        @AttrRes
        public static final int layoutDuringTransition=0x7f0401ba;

        @AttrRes
        public static final int layoutManager=0x7f0401bb;

        @AttrRes
        public static final int layout_anchor=0x7f0401bc;

        @AttrRes
        public static final int layout_anchorGravity=0x7f0401bd;

        @AttrRes
        public static final int layout_behavior=0x7f0401be;

        @AttrRes
        public static final int layout_collapseMode=0x7f0401bf;

        @AttrRes
        public static final int layout_collapseParallaxMultiplier=0x7f0401c0;

        @AttrRes
        public static final int layout_constrainedHeight=0x7f0401c1;

        @AttrRes
        public static final int layout_constrainedWidth=0x7f0401c2;

        /**
         * The layout_constraint names form one long run with a fixed pattern: side, then
         * underscore, then relation. Each combination has its own id, and the ids rise through the
         * run in the same character-code order as the names. Left, Right, Start and End are
         * distinct fields, not aliases, so code that handles one side does not receive the id of
         * another.
         */
        @AttrRes
        public static final int layout_constraintBaseline_creator=0x7f0401c3;

        @AttrRes
        public static final int layout_constraintBaseline_toBaselineOf=0x7f0401c4;

        @AttrRes
        public static final int layout_constraintBottom_creator=0x7f0401c5;

        @AttrRes
        public static final int layout_constraintBottom_toBottomOf=0x7f0401c6;

        @AttrRes
        public static final int layout_constraintBottom_toTopOf=0x7f0401c7;

        @AttrRes
        public static final int layout_constraintCircle=0x7f0401c8;

        @AttrRes
        public static final int layout_constraintCircleAngle=0x7f0401c9;

        @AttrRes
        public static final int layout_constraintCircleRadius=0x7f0401ca;

        @AttrRes
        public static final int layout_constraintDimensionRatio=0x7f0401cb;

        @AttrRes
        public static final int layout_constraintEnd_toEndOf=0x7f0401cc;

        @AttrRes
        public static final int layout_constraintEnd_toStartOf=0x7f0401cd;

        @AttrRes
        public static final int layout_constraintGuide_begin=0x7f0401ce;

        @AttrRes
        public static final int layout_constraintGuide_end=0x7f0401cf;

        @AttrRes
        public static final int layout_constraintGuide_percent=0x7f0401d0;

        @AttrRes
        public static final int layout_constraintHeight_default=0x7f0401d1;

        @AttrRes
        public static final int layout_constraintHeight_max=0x7f0401d2;

        @AttrRes
        public static final int layout_constraintHeight_min=0x7f0401d3;

        @AttrRes
        public static final int layout_constraintHeight_percent=0x7f0401d4;

        @AttrRes
        public static final int layout_constraintHorizontal_bias=0x7f0401d5;

        @AttrRes
        public static final int layout_constraintHorizontal_chainStyle=0x7f0401d6;

        @AttrRes
        public static final int layout_constraintHorizontal_weight=0x7f0401d7;

        @AttrRes
        public static final int layout_constraintLeft_creator=0x7f0401d8;

        @AttrRes
        public static final int layout_constraintLeft_toLeftOf=0x7f0401d9;

        @AttrRes
        public static final int layout_constraintLeft_toRightOf=0x7f0401da;

        @AttrRes
        public static final int layout_constraintRight_creator=0x7f0401db;

        @AttrRes
        public static final int layout_constraintRight_toLeftOf=0x7f0401dc;

        @AttrRes
        public static final int layout_constraintRight_toRightOf=0x7f0401dd;

        @AttrRes
        public static final int layout_constraintStart_toEndOf=0x7f0401de;

        @AttrRes
        public static final int layout_constraintStart_toStartOf=0x7f0401df;

        @AttrRes
        public static final int layout_constraintTag=0x7f0401e0;

        @AttrRes
        public static final int layout_constraintTop_creator=0x7f0401e1;

        @AttrRes
        public static final int layout_constraintTop_toBottomOf=0x7f0401e2;

        @AttrRes
        public static final int layout_constraintTop_toTopOf=0x7f0401e3;

        @AttrRes
        public static final int layout_constraintVertical_bias=0x7f0401e4;

        @AttrRes
        public static final int layout_constraintVertical_chainStyle=0x7f0401e5;

        @AttrRes
        public static final int layout_constraintVertical_weight=0x7f0401e6;

        @AttrRes
        public static final int layout_constraintWidth_default=0x7f0401e7;

        @AttrRes
        public static final int layout_constraintWidth_max=0x7f0401e8;

        @AttrRes
        public static final int layout_constraintWidth_min=0x7f0401e9;

        @AttrRes
        public static final int layout_constraintWidth_percent=0x7f0401ea;

        @AttrRes
        public static final int layout_dodgeInsetEdges=0x7f0401eb;

        @AttrRes
        public static final int layout_editor_absoluteX=0x7f0401ec;

        @AttrRes
        public static final int layout_editor_absoluteY=0x7f0401ed;

        @AttrRes
        public static final int layout_goneMarginBottom=0x7f0401ee;

        @AttrRes
        public static final int layout_goneMarginEnd=0x7f0401ef;

        @AttrRes
        public static final int layout_goneMarginLeft=0x7f0401f0;

        @AttrRes
        public static final int layout_goneMarginRight=0x7f0401f1;

        @AttrRes
        public static final int layout_goneMarginStart=0x7f0401f2;

        @AttrRes
        public static final int layout_goneMarginTop=0x7f0401f3;

        @AttrRes
        public static final int layout_insetEdge=0x7f0401f4;

        @AttrRes
        public static final int layout_keyline=0x7f0401f5;

        @AttrRes
        public static final int layout_optimizationLevel=0x7f0401f6;

        @AttrRes
        public static final int layout_scrollFlags=0x7f0401f7;

        @AttrRes
        public static final int layout_scrollInterpolator=0x7f0401f8;

        @AttrRes
        public static final int liftOnScroll=0x7f0401f9;

        @AttrRes
        public static final int liftOnScrollTargetViewId=0x7f0401fa;

        @AttrRes
        public static final int limitBoundsTo=0x7f0401fb;

        @AttrRes
        public static final int lineHeight=0x7f0401fc;

        @AttrRes
        public static final int lineSpacing=0x7f0401fd;

        @AttrRes
        public static final int listChoiceBackgroundIndicator=0x7f0401fe;

        @AttrRes
        public static final int listChoiceIndicatorMultipleAnimated=0x7f0401ff;

        @AttrRes
        public static final int listChoiceIndicatorSingleAnimated=0x7f040200;

        @AttrRes
        public static final int listDividerAlertDialog=0x7f040201;

        @AttrRes
        public static final int listItemLayout=0x7f040202;

        @AttrRes
        public static final int listLayout=0x7f040203;

        @AttrRes
        public static final int listMenuViewStyle=0x7f040204;

        @AttrRes
        public static final int listPopupWindowStyle=0x7f040205;

        @AttrRes
        public static final int listPreferredItemHeight=0x7f040206;

        @AttrRes
        public static final int listPreferredItemHeightLarge=0x7f040207;

        @AttrRes
        public static final int listPreferredItemHeightSmall=0x7f040208;

        @AttrRes
        public static final int listPreferredItemPaddingEnd=0x7f040209;

        @AttrRes
        public static final int listPreferredItemPaddingLeft=0x7f04020a;

        @AttrRes
        public static final int listPreferredItemPaddingRight=0x7f04020b;

        @AttrRes
        public static final int listPreferredItemPaddingStart=0x7f04020c;

        @AttrRes
        public static final int logo=0x7f04020d;

        @AttrRes
        public static final int logoDescription=0x7f04020e;

        @AttrRes
        public static final int materialAlertDialogBodyTextStyle=0x7f04020f;

        @AttrRes
        public static final int materialAlertDialogTheme=0x7f040210;

        @AttrRes
        public static final int materialAlertDialogTitleIconStyle=0x7f040211;

        @AttrRes
        public static final int materialAlertDialogTitlePanelStyle=0x7f040212;

        @AttrRes
        public static final int materialAlertDialogTitleTextStyle=0x7f040213;

        @AttrRes
        public static final int materialButtonOutlinedStyle=0x7f040214;

        @AttrRes
        public static final int materialButtonStyle=0x7f040215;

        @AttrRes
        public static final int materialButtonToggleGroupStyle=0x7f040216;

        @AttrRes
        public static final int materialCalendarDay=0x7f040217;

        @AttrRes
        public static final int materialCalendarFullscreenTheme=0x7f040218;

        @AttrRes
        public static final int materialCalendarHeaderConfirmButton=0x7f040219;

        @AttrRes
        public static final int materialCalendarHeaderDivider=0x7f04021a;

        @AttrRes
        public static final int materialCalendarHeaderLayout=0x7f04021b;

        @AttrRes
        public static final int materialCalendarHeaderSelection=0x7f04021c;

        @AttrRes
        public static final int materialCalendarHeaderTitle=0x7f04021d;

        @AttrRes
        public static final int materialCalendarHeaderToggleButton=0x7f04021e;

        @AttrRes
        public static final int materialCalendarStyle=0x7f04021f;

        @AttrRes
        public static final int materialCalendarTheme=0x7f040220;

        @AttrRes
        public static final int materialCardViewStyle=0x7f040221;

        @AttrRes
        public static final int materialThemeOverlay=0x7f040222;

        @AttrRes
        public static final int maxAcceleration=0x7f040223;

        @AttrRes
        public static final int maxActionInlineWidth=0x7f040224;

        @AttrRes
        public static final int maxButtonHeight=0x7f040225;

        @AttrRes
        public static final int maxCharacterCount=0x7f040226;

        @AttrRes
        public static final int maxHeight=0x7f040227;

        @AttrRes
        public static final int maxImageSize=0x7f040228;

        @AttrRes
        public static final int maxLines=0x7f040229;

        @AttrRes
        public static final int maxVelocity=0x7f04022a;

        @AttrRes
        public static final int maxViewHeight=0x7f04022b;

        @AttrRes
        public static final int maxWidth=0x7f04022c;

        /**
         * The names are ordered by character code, not by plain alphabet. The underscore (0x5F)
         * sorts after the capital W (0x57), so max_offset follows maxWidth rather than coming
         * before the other max names.
         */
        @AttrRes
        public static final int max_offset=0x7f04022d;

        @AttrRes
        public static final int measureWithLargestChild=0x7f04022e;

        @AttrRes
        public static final int menu=0x7f04022f;

        @AttrRes
        public static final int minHeight=0x7f040230;

        @AttrRes
        public static final int minTouchTargetSize=0x7f040231;

        @AttrRes
        public static final int minWidth=0x7f040232;

        /**
         * The mock_ entries are laid out like every other name: one id each, in sequence. Nothing
         * in this class marks any entry as debug-only or optional.
         */
        @AttrRes
        public static final int mock_diagonalsColor=0x7f040233;

        @AttrRes
        public static final int mock_label=0x7f040234;

        @AttrRes
        public static final int mock_labelBackgroundColor=0x7f040235;

        @AttrRes
        public static final int mock_labelColor=0x7f040236;

        @AttrRes
        public static final int mock_showDiagonals=0x7f040237;

        @AttrRes
        public static final int mock_showLabel=0x7f040238;

        @AttrRes
        public static final int motionDebug=0x7f040239;

        @AttrRes
        public static final int motionInterpolator=0x7f04023a;

        @AttrRes
        public static final int motionPathRotate=0x7f04023b;

        @AttrRes
        public static final int motionProgress=0x7f04023c;

        @AttrRes
        public static final int motionStagger=0x7f04023d;

        @AttrRes
        public static final int motionTarget=0x7f04023e;

        /**
         * motion_postLayoutCollision comes after motionTarget for the same reason: the capital T
         * (0x54) is below the underscore. Keep this ordering in mind when looking up a name by
         * scanning the list.
         */
        @AttrRes
        public static final int motion_postLayoutCollision=0x7f04023f;

        @AttrRes
        public static final int motion_triggerOnCollision=0x7f040240;

        @AttrRes
        public static final int moveWhenScrollAtTop=0x7f040241;

        @AttrRes
        public static final int multiChoiceItemLayout=0x7f040242;

        @AttrRes
        public static final int navigationContentDescription=0x7f040243;

        @AttrRes
        public static final int navigationIcon=0x7f040244;

        @AttrRes
        public static final int navigationMode=0x7f040245;

        @AttrRes
        public static final int navigationViewStyle=0x7f040246;

        @AttrRes
        public static final int nestedScrollFlags=0x7f040247;

        /**
         * The npv_ names start right after nestedScrollFlags and run to the end of the class.
         * Within the group, capitals follow their own character-code order, so npv_MaxValue sorts
         * before npv_MinValue and npv_HintText before npv_ItemPaddingHorizontal.
         */
        @AttrRes
        public static final int npv_AlternativeHint=0x7f040248;

        @AttrRes
        public static final int npv_AlternativeTextArrayWithMeasureHint=0x7f040249;

        @AttrRes
        public static final int npv_AlternativeTextArrayWithoutMeasureHint=0x7f04024a;

        @AttrRes
        public static final int npv_DividerColor=0x7f04024b;

        @AttrRes
        public static final int npv_DividerHeight=0x7f04024c;

        @AttrRes
        public static final int npv_DividerMarginLeft=0x7f04024d;

        @AttrRes
        public static final int npv_DividerMarginRight=0x7f04024e;

        @AttrRes
        public static final int npv_EmptyItemHint=0x7f04024f;

        @AttrRes
        public static final int npv_HintText=0x7f040250;

        @AttrRes
        public static final int npv_ItemPaddingHorizontal=0x7f040251;

        @AttrRes
        public static final int npv_ItemPaddingVertical=0x7f040252;

        @AttrRes
        public static final int npv_MarginEndOfHint=0x7f040253;

        @AttrRes
        public static final int npv_MarginStartOfHint=0x7f040254;

        /**
         * npv_MaxValue and npv_MinValue are ids of two separate attributes. Their numbers differ
         * by one only because of name order. The gap says nothing about which bound is larger.
         */
        @AttrRes
        public static final int npv_MaxValue=0x7f040255;

        /**
         * This is the last entry, with index 0x0256 (598). The class therefore covers 0x0256 -
         * 0x0124 + 1 = 307 consecutive values, one per field, with no gap and no repeat. Two
         * fields sharing a value could not both be used as case labels in one switch, because Java
         * rejects duplicate case labels at compile time.
         */
        @AttrRes
        public static final int npv_MinValue=0x7f040256;
    }

}
