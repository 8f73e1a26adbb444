package com.valledor.uiset;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;

/**
 * Holds attribute and array resource IDs as static final int fields with literal values, which
 * makes each one a compile-time constant. That is what lets them appear in annotation arguments
 * and in switch case labels, where a value read at run time would not compile. Each value must
 * equal the ID the resource table gives the same name. A value changed by hand still compiles, but
 * it then points at another resource or at none. The class is final and has no instance members,
 * so it is used only through its nested classes.
 */
public final class R2 {

    /**
     * Attribute IDs, referred to from layouts and styles as ?attr/name. Every value here shares
     * the 0x7f04 prefix, while every array ID below shares 0x7f03, so the two kinds differ in
     * their upper bits. All values are positive ints, because the top byte 0x7f is below 0x80, and
     * they keep their sign when widened to long.
     */
    public static final class attr {
        /**
         * Within this class the IDs rise by exactly one per field, in ASCII order of the names,
         * with no gaps. Uppercase letters sort before the underscore and before lowercase letters.
         * That is why npv_RespondChangeInMainThread precedes npv_RespondChangeOnDetached and why
         * path_percent follows pathMotionArc. Adding or removing a name in the middle would move
         * every later value, so entries are not to be inserted or renumbered by hand.
         */
        @AttrRes
        public static final int npv_RespondChangeInMainThread = 0x7f040257;

        @AttrRes
        public static final int npv_RespondChangeOnDetached = 0x7f040258;

        @AttrRes
        public static final int npv_ShowCount = 0x7f040259;

        @AttrRes
        public static final int npv_ShowDivider = 0x7f04025a;

        @AttrRes
        public static final int npv_TextArray = 0x7f04025b;

        @AttrRes
        public static final int npv_TextColorHint = 0x7f04025c;

        @AttrRes
        public static final int npv_TextColorNormal = 0x7f04025d;

        @AttrRes
        public static final int npv_TextColorSelected = 0x7f04025e;

        @AttrRes
        public static final int npv_TextEllipsize = 0x7f04025f;

        /**
         * This value follows 0x7f04025f directly. The step from f to 0 carries into the next hex
         * digit and is still an increase of one, not a gap in the sequence.
         */
        @AttrRes
        public static final int npv_TextSizeHint = 0x7f040260;

        @AttrRes
        public static final int npv_TextSizeNormal = 0x7f040261;

        @AttrRes
        public static final int npv_TextSizeSelected = 0x7f040262;

        @AttrRes
        public static final int npv_WrapSelectorWheel = 0x7f040263;

        @AttrRes
        public static final int number = 0x7f040264;

        @AttrRes
        public static final int numericModifiers = 0x7f040265;

        @AttrRes
        public static final int onCross = 0x7f040266;

        @AttrRes
        public static final int onHide = 0x7f040267;

        @AttrRes
        public static final int onNegativeCross = 0x7f040268;

        @AttrRes
        public static final int onPositiveCross = 0x7f040269;

        @AttrRes
        public static final int onShow = 0x7f04026a;

        @AttrRes
        public static final int onTouchUp = 0x7f04026b;

        @AttrRes
        public static final int overlapAnchor = 0x7f04026c;

        @AttrRes
        public static final int overlay = 0x7f04026d;

        @AttrRes
        public static final int paddingBottomNoButtons = 0x7f04026e;

        @AttrRes
        public static final int paddingBottomSystemWindowInsets = 0x7f04026f;

        /**
         * paddingEnd, paddingStart, theme, title and similar names here are app attributes with
         * their own 0x7f04 IDs. They are separate from the platform attributes of the same name
         * written with the android: prefix, and one cannot stand in for the other when styled
         * attributes are read.
         */
        @AttrRes
        public static final int paddingEnd = 0x7f040270;

        @AttrRes
        public static final int paddingLeftSystemWindowInsets = 0x7f040271;

        @AttrRes
        public static final int paddingRightSystemWindowInsets = 0x7f040272;

        @AttrRes
        public static final int paddingStart = 0x7f040273;

        @AttrRes
        public static final int paddingTopNoTitle = 0x7f040274;

        @AttrRes
        public static final int panelBackground = 0x7f040275;

        @AttrRes
        public static final int panelMenuListTheme = 0x7f040276;

        @AttrRes
        public static final int panelMenuListWidth = 0x7f040277;

        @AttrRes
        public static final int passwordToggleContentDescription = 0x7f040278;

        @AttrRes
        public static final int passwordToggleDrawable = 0x7f040279;

        @AttrRes
        public static final int passwordToggleEnabled = 0x7f04027a;

        @AttrRes
        public static final int passwordToggleTint = 0x7f04027b;

        @AttrRes
        public static final int passwordToggleTintMode = 0x7f04027c;

        @AttrRes
        public static final int pathMotionArc = 0x7f04027d;

        @AttrRes
        public static final int path_percent = 0x7f04027e;

        @AttrRes
        public static final int percentHeight = 0x7f04027f;

        @AttrRes
        public static final int percentWidth = 0x7f040280;

        @AttrRes
        public static final int percentX = 0x7f040281;

        @AttrRes
        public static final int percentY = 0x7f040282;

        @AttrRes
        public static final int perpendicularPath_percent = 0x7f040283;

        @AttrRes
        public static final int pivotAnchor = 0x7f040284;

        @AttrRes
        public static final int placeholderText = 0x7f040285;

        @AttrRes
        public static final int placeholderTextAppearance = 0x7f040286;

        @AttrRes
        public static final int placeholderTextColor = 0x7f040287;

        @AttrRes
        public static final int placeholder_emptyVisibility = 0x7f040288;

        @AttrRes
        public static final int popupMenuBackground = 0x7f040289;

        @AttrRes
        public static final int popupMenuStyle = 0x7f04028a;

        @AttrRes
        public static final int popupTheme = 0x7f04028b;

        @AttrRes
        public static final int popupWindowStyle = 0x7f04028c;

        @AttrRes
        public static final int prefixText = 0x7f04028d;

        @AttrRes
        public static final int prefixTextAppearance = 0x7f04028e;

        @AttrRes
        public static final int prefixTextColor = 0x7f04028f;

        @AttrRes
        public static final int preserveIconSpacing = 0x7f040290;

        @AttrRes
        public static final int pressedTranslationZ = 0x7f040291;

        @AttrRes
        public static final int progressBarPadding = 0x7f040292;

        @AttrRes
        public static final int progressBarStyle = 0x7f040293;

        @AttrRes
        public static final int queryBackground = 0x7f040294;

        @AttrRes
        public static final int queryHint = 0x7f040295;

        @AttrRes
        public static final int radioButtonStyle = 0x7f040296;

        @AttrRes
        public static final int radius = 0x7f040297;

        @AttrRes
        public static final int rangeFillColor = 0x7f040298;

        @AttrRes
        public static final int ratingBarStyle = 0x7f040299;

        @AttrRes
        public static final int ratingBarStyleIndicator = 0x7f04029a;

        @AttrRes
        public static final int ratingBarStyleSmall = 0x7f04029b;

        @AttrRes
        public static final int recyclerViewStyle = 0x7f04029c;

        @AttrRes
        public static final int region_heightLessThan = 0x7f04029d;

        @AttrRes
        public static final int region_heightMoreThan = 0x7f04029e;

        @AttrRes
        public static final int region_widthLessThan = 0x7f04029f;

        @AttrRes
        public static final int region_widthMoreThan = 0x7f0402a0;

        @AttrRes
        public static final int reverseLayout = 0x7f0402a1;

        @AttrRes
        public static final int rippleColor = 0x7f0402a2;

        @AttrRes
        public static final int round = 0x7f0402a3;

        @AttrRes
        public static final int roundPercent = 0x7f0402a4;

        /**
         * All attribute names share one flat namespace, and the rtk_ and npv_ entries are mixed in
         * with the others in name order. Java rejects two fields with the same name in one class,
         * so each new attribute needs a name not already listed here, whatever its prefix.
         */
        @AttrRes
        public static final int rtk_btn_item_hint = 0x7f0402a5;

        @AttrRes
        public static final int rtk_btn_item_hint_text_color = 0x7f0402a6;

        @AttrRes
        public static final int rtk_btn_item_text = 0x7f0402a7;

        @AttrRes
        public static final int rtk_btn_item_text_color = 0x7f0402a8;

        @AttrRes
        public static final int rtk_btn_item_title = 0x7f0402a9;

        @AttrRes
        public static final int rtk_btn_item_title_color = 0x7f0402aa;

        @AttrRes
        public static final int rtk_edit_item_hint = 0x7f0402ab;

        @AttrRes
        public static final int rtk_edit_item_hint_text_color = 0x7f0402ac;

        @AttrRes
        public static final int rtk_edit_item_text = 0x7f0402ad;

        @AttrRes
        public static final int rtk_edit_item_text_color = 0x7f0402ae;

        @AttrRes
        public static final int rtk_edit_item_title = 0x7f0402af;

        @AttrRes
        public static final int rtk_edit_item_titleColor = 0x7f0402b0;

        @AttrRes
        public static final int saturation = 0x7f0402b1;

        @AttrRes
        public static final int scrimAnimationDuration = 0x7f0402b2;

        @AttrRes
        public static final int scrimBackground = 0x7f0402b3;

        @AttrRes
        public static final int scrimVisibleHeightTrigger = 0x7f0402b4;

        @AttrRes
        public static final int searchHintIcon = 0x7f0402b5;

        @AttrRes
        public static final int searchIcon = 0x7f0402b6;

        @AttrRes
        public static final int searchViewStyle = 0x7f0402b7;

        @AttrRes
        public static final int seekBarStyle = 0x7f0402b8;

        @AttrRes
        public static final int selectableItemBackground = 0x7f0402b9;

        @AttrRes
        public static final int selectableItemBackgroundBorderless = 0x7f0402ba;

        @AttrRes
        public static final int selectionRequired = 0x7f0402bb;

        @AttrRes
        public static final int shapeAppearance = 0x7f0402bc;

        @AttrRes
        public static final int shapeAppearanceLargeComponent = 0x7f0402bd;

        @AttrRes
        public static final int shapeAppearanceMediumComponent = 0x7f0402be;

        @AttrRes
        public static final int shapeAppearanceOverlay = 0x7f0402bf;

        @AttrRes
        public static final int shapeAppearanceSmallComponent = 0x7f0402c0;

        @AttrRes
        public static final int showAsAction = 0x7f0402c1;

        @AttrRes
        public static final int showDividers = 0x7f0402c2;

        @AttrRes
        public static final int showMotionSpec = 0x7f0402c3;

        @AttrRes
        public static final int showPaths = 0x7f0402c4;

        @AttrRes
        public static final int showText = 0x7f0402c5;

        @AttrRes
        public static final int showTitle = 0x7f0402c6;

        @AttrRes
        public static final int show_mode = 0x7f0402c7;

        @AttrRes
        public static final int shrinkMotionSpec = 0x7f0402c8;

        @AttrRes
        public static final int singleChoiceItemLayout = 0x7f0402c9;

        @AttrRes
        public static final int singleLine = 0x7f0402ca;

        @AttrRes
        public static final int singleSelection = 0x7f0402cb;

        @AttrRes
        public static final int sizePercent = 0x7f0402cc;

        @AttrRes
        public static final int sliderStyle = 0x7f0402cd;

        @AttrRes
        public static final int snackbarButtonStyle = 0x7f0402ce;

        @AttrRes
        public static final int snackbarStyle = 0x7f0402cf;

        @AttrRes
        public static final int snackbarTextViewStyle = 0x7f0402d0;

        @AttrRes
        public static final int spanCount = 0x7f0402d1;

        @AttrRes
        public static final int spinBars = 0x7f0402d2;

        @AttrRes
        public static final int spinnerDropDownItemStyle = 0x7f0402d3;

        @AttrRes
        public static final int spinnerStyle = 0x7f0402d4;

        @AttrRes
        public static final int splitTrack = 0x7f0402d5;

        @AttrRes
        public static final int srcCompat = 0x7f0402d6;

        @AttrRes
        public static final int stackFromEnd = 0x7f0402d7;

        @AttrRes
        public static final int staggered = 0x7f0402d8;

        @AttrRes
        public static final int startIconCheckable = 0x7f0402d9;

        @AttrRes
        public static final int startIconContentDescription = 0x7f0402da;

        @AttrRes
        public static final int startIconDrawable = 0x7f0402db;

        @AttrRes
        public static final int startIconTint = 0x7f0402dc;

        @AttrRes
        public static final int startIconTintMode = 0x7f0402dd;

        @AttrRes
        public static final int state_above_anchor = 0x7f0402de;

        @AttrRes
        public static final int state_collapsed = 0x7f0402df;

        @AttrRes
        public static final int state_collapsible = 0x7f0402e0;

        @AttrRes
        public static final int state_dragged = 0x7f0402e1;

        @AttrRes
        public static final int state_liftable = 0x7f0402e2;

        @AttrRes
        public static final int state_lifted = 0x7f0402e3;

        @AttrRes
        public static final int statusBarBackground = 0x7f0402e4;

        @AttrRes
        public static final int statusBarForeground = 0x7f0402e5;

        @AttrRes
        public static final int statusBarScrim = 0x7f0402e6;

        @AttrRes
        public static final int strokeColor = 0x7f0402e7;

        @AttrRes
        public static final int strokeWidth = 0x7f0402e8;

        @AttrRes
        public static final int subMenuArrow = 0x7f0402e9;

        @AttrRes
        public static final int submitBackground = 0x7f0402ea;

        @AttrRes
        public static final int subtitle = 0x7f0402eb;

        @AttrRes
        public static final int subtitleTextAppearance = 0x7f0402ec;

        @AttrRes
        public static final int subtitleTextColor = 0x7f0402ed;

        @AttrRes
        public static final int subtitleTextStyle = 0x7f0402ee;

        @AttrRes
        public static final int suffixText = 0x7f0402ef;

        @AttrRes
        public static final int suffixTextAppearance = 0x7f0402f0;

        @AttrRes
        public static final int suffixTextColor = 0x7f0402f1;

        @AttrRes
        public static final int suggestionRowLayout = 0x7f0402f2;

        @AttrRes
        public static final int switchMinWidth = 0x7f0402f3;

        @AttrRes
        public static final int switchPadding = 0x7f0402f4;

        @AttrRes
        public static final int switchStyle = 0x7f0402f5;

        @AttrRes
        public static final int switchTextAppearance = 0x7f0402f6;

        @AttrRes
        public static final int tabBackground = 0x7f0402f7;

        @AttrRes
        public static final int tabContentStart = 0x7f0402f8;

        @AttrRes
        public static final int tabGravity = 0x7f0402f9;

        @AttrRes
        public static final int tabIconTint = 0x7f0402fa;

        @AttrRes
        public static final int tabIconTintMode = 0x7f0402fb;

        @AttrRes
        public static final int tabIndicator = 0x7f0402fc;

        @AttrRes
        public static final int tabIndicatorAnimationDuration = 0x7f0402fd;

        @AttrRes
        public static final int tabIndicatorColor = 0x7f0402fe;

        @AttrRes
        public static final int tabIndicatorFullWidth = 0x7f0402ff;

        @AttrRes
        public static final int tabIndicatorGravity = 0x7f040300;

        @AttrRes
        public static final int tabIndicatorHeight = 0x7f040301;

        @AttrRes
        public static final int tabInlineLabel = 0x7f040302;

        @AttrRes
        public static final int tabMaxWidth = 0x7f040303;

        @AttrRes
        public static final int tabMinWidth = 0x7f040304;

        @AttrRes
        public static final int tabMode = 0x7f040305;

        @AttrRes
        public static final int tabPadding = 0x7f040306;

        @AttrRes
        public static final int tabPaddingBottom = 0x7f040307;

        @AttrRes
        public static final int tabPaddingEnd = 0x7f040308;

        @AttrRes
        public static final int tabPaddingStart = 0x7f040309;

        @AttrRes
        public static final int tabPaddingTop = 0x7f04030a;

        @AttrRes
        public static final int tabRippleColor = 0x7f04030b;

        @AttrRes
        public static final int tabSelectedTextColor = 0x7f04030c;

        @AttrRes
        public static final int tabStyle = 0x7f04030d;

        @AttrRes
        public static final int tabTextAppearance = 0x7f04030e;

        @AttrRes
        public static final int tabTextColor = 0x7f04030f;

        @AttrRes
        public static final int tabUnboundedRipple = 0x7f040310;

        @AttrRes
        public static final int targetId = 0x7f040311;

        @AttrRes
        public static final int telltales_tailColor = 0x7f040312;

        @AttrRes
        public static final int telltales_tailScale = 0x7f040313;

        @AttrRes
        public static final int telltales_velocityMode = 0x7f040314;

        @AttrRes
        public static final int textAllCaps = 0x7f040315;

        @AttrRes
        public static final int textAppearanceBody1 = 0x7f040316;

        @AttrRes
        public static final int textAppearanceBody2 = 0x7f040317;

        @AttrRes
        public static final int textAppearanceButton = 0x7f040318;

        @AttrRes
        public static final int textAppearanceCaption = 0x7f040319;

        @AttrRes
        public static final int textAppearanceHeadline1 = 0x7f04031a;

        @AttrRes
        public static final int textAppearanceHeadline2 = 0x7f04031b;

        @AttrRes
        public static final int textAppearanceHeadline3 = 0x7f04031c;

        @AttrRes
        public static final int textAppearanceHeadline4 = 0x7f04031d;

        @AttrRes
        public static final int textAppearanceHeadline5 = 0x7f04031e;

        @AttrRes
        public static final int textAppearanceHeadline6 = 0x7f04031f;

        @AttrRes
        public static final int textAppearanceLargePopupMenu = 0x7f040320;

        @AttrRes
        public static final int textAppearanceLineHeightEnabled = 0x7f040321;

        @AttrRes
        public static final int textAppearanceListItem = 0x7f040322;

        @AttrRes
        public static final int textAppearanceListItemSecondary = 0x7f040323;

        @AttrRes
        public static final int textAppearanceListItemSmall = 0x7f040324;

        @AttrRes
        public static final int textAppearanceOverline = 0x7f040325;

        @AttrRes
        public static final int textAppearancePopupMenuHeader = 0x7f040326;

        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 0x7f040327;

        @AttrRes
        public static final int textAppearanceSearchResultTitle = 0x7f040328;

        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 0x7f040329;

        @AttrRes
        public static final int textAppearanceSubtitle1 = 0x7f04032a;

        @AttrRes
        public static final int textAppearanceSubtitle2 = 0x7f04032b;

        @AttrRes
        public static final int textColorAlertDialogListItem = 0x7f04032c;

        @AttrRes
        public static final int textColorSearchUrl = 0x7f04032d;

        @AttrRes
        public static final int textEndPadding = 0x7f04032e;

        @AttrRes
        public static final int textInputLayoutFocusedRectEnabled = 0x7f04032f;

        @AttrRes
        public static final int textInputStyle = 0x7f040330;

        @AttrRes
        public static final int textLocale = 0x7f040331;

        @AttrRes
        public static final int textStartPadding = 0x7f040332;

        @AttrRes
        public static final int theme = 0x7f040333;

        @AttrRes
        public static final int themeLineHeight = 0x7f040334;

        @AttrRes
        public static final int thickness = 0x7f040335;

        @AttrRes
        public static final int thumbColor = 0x7f040336;

        @AttrRes
        public static final int thumbElevation = 0x7f040337;

        @AttrRes
        public static final int thumbRadius = 0x7f040338;

        @AttrRes
        public static final int thumbTextPadding = 0x7f040339;

        @AttrRes
        public static final int thumbTint = 0x7f04033a;

        @AttrRes
        public static final int thumbTintMode = 0x7f04033b;

        @AttrRes
        public static final int tickColor = 0x7f04033c;

        @AttrRes
        public static final int tickColorActive = 0x7f04033d;

        @AttrRes
        public static final int tickColorInactive = 0x7f04033e;

        @AttrRes
        public static final int tickMark = 0x7f04033f;

        @AttrRes
        public static final int tickMarkTint = 0x7f040340;

        @AttrRes
        public static final int tickMarkTintMode = 0x7f040341;

        @AttrRes
        public static final int tint = 0x7f040342;

        @AttrRes
        public static final int tintMode = 0x7f040343;

        @AttrRes
        public static final int title = 0x7f040344;

        @AttrRes
        public static final int titleEnabled = 0x7f040345;

        @AttrRes
        public static final int titleMargin = 0x7f040346;

        @AttrRes
        public static final int titleMarginBottom = 0x7f040347;

        @AttrRes
        public static final int titleMarginEnd = 0x7f040348;

        @AttrRes
        public static final int titleMarginStart = 0x7f040349;

        @AttrRes
        public static final int titleMarginTop = 0x7f04034a;

        @AttrRes
        public static final int titleMargins = 0x7f04034b;

        @AttrRes
        public static final int titleTextAppearance = 0x7f04034c;

        @AttrRes
        public static final int titleTextColor = 0x7f04034d;

        @AttrRes
        public static final int titleTextStyle = 0x7f04034e;

        @AttrRes
        public static final int toolbarId = 0x7f04034f;

        @AttrRes
        public static final int toolbarNavigationButtonStyle = 0x7f040350;

        @AttrRes
        public static final int toolbarStyle = 0x7f040351;

        @AttrRes
        public static final int tooltipForegroundColor = 0x7f040352;

        @AttrRes
        public static final int tooltipFrameBackground = 0x7f040353;

        @AttrRes
        public static final int tooltipStyle = 0x7f040354;

        @AttrRes
        public static final int tooltipText = 0x7f040355;

        @AttrRes
        public static final int touchAnchorId = 0x7f040356;

        @AttrRes
        public static final int touchAnchorSide = 0x7f040357;

        @AttrRes
        public static final int touchRegionId = 0x7f040358;

        @AttrRes
        public static final int track = 0x7f040359;

        @AttrRes
        public static final int trackColor = 0x7f04035a;

        @AttrRes
        public static final int trackColorActive = 0x7f04035b;

        @AttrRes
        public static final int trackColorInactive = 0x7f04035c;

        @AttrRes
        public static final int trackHeight = 0x7f04035d;

        @AttrRes
        public static final int trackTint = 0x7f04035e;

        @AttrRes
        public static final int trackTintMode = 0x7f04035f;

        @AttrRes
        public static final int transitionDisable = 0x7f040360;

        @AttrRes
        public static final int transitionEasing = 0x7f040361;

        @AttrRes
        public static final int transitionFlags = 0x7f040362;

        @AttrRes
        public static final int transitionPathRotate = 0x7f040363;

        @AttrRes
        public static final int transitionShapeAppearance = 0x7f040364;

        @AttrRes
        public static final int triangle_height = 0x7f040365;

        @AttrRes
        public static final int triangle_width = 0x7f040366;

        @AttrRes
        public static final int triggerId = 0x7f040367;

        @AttrRes
        public static final int triggerReceiver = 0x7f040368;

        @AttrRes
        public static final int triggerSlack = 0x7f040369;

        @AttrRes
        public static final int ttcIndex = 0x7f04036a;

        @AttrRes
        public static final int useCompatPadding = 0x7f04036b;

        @AttrRes
        public static final int useMaterialThemeColors = 0x7f04036c;

        @AttrRes
        public static final int values = 0x7f04036d;

        @AttrRes
        public static final int verticalOffset = 0x7f04036e;

        @AttrRes
        public static final int viewInflaterClass = 0x7f04036f;

        @AttrRes
        public static final int visibilityMode = 0x7f040370;

        @AttrRes
        public static final int voiceIcon = 0x7f040371;

        @AttrRes
        public static final int warmth = 0x7f040372;

        @AttrRes
        public static final int waveDecay = 0x7f040373;

        @AttrRes
        public static final int waveOffset = 0x7f040374;

        @AttrRes
        public static final int wavePeriod = 0x7f040375;

        @AttrRes
        public static final int waveShape = 0x7f040376;

        @AttrRes
        public static final int waveVariesBy = 0x7f040377;

        @AttrRes
        public static final int windowActionBar = 0x7f040378;

        @AttrRes
        public static final int windowActionBarOverlay = 0x7f040379;

        @AttrRes
        public static final int windowActionModeOverlay = 0x7f04037a;

        @AttrRes
        public static final int windowFixedHeightMajor = 0x7f04037b;

        @AttrRes
        public static final int windowFixedHeightMinor = 0x7f04037c;

        @AttrRes
        public static final int windowFixedWidthMajor = 0x7f04037d;

        @AttrRes
        public static final int windowFixedWidthMinor = 0x7f04037e;

        @AttrRes
        public static final int windowMinWidthMajor = 0x7f04037f;

        @AttrRes
        public static final int windowMinWidthMinor = 0x7f040380;

        @AttrRes
        public static final int windowNoTitle = 0x7f040381;

        @AttrRes
        public static final int yearSelectedStyle = 0x7f040382;

        @AttrRes
        public static final int yearStyle = 0x7f040383;

        /**
         * This is the last attribute entry. From 0x7f040257 to 0x7f040384 there are 0x384 - 0x257
         * + 1 = 900 - 599 + 1 = 302 IDs, which matches the number of fields in this class. A count
         * that differs from the field count means a field was lost or duplicated.
         */
        @AttrRes
        public static final int yearTodayStyle = 0x7f040384;
    }

    public static final class array {
        /**
         * Array IDs start at 0x7f030001 rather than at 0x7f030000. Like the attributes, they rise
         * by one in ASCII name order, so areaOfInch and areaOfMetric come before area_units.
         */
        @ArrayRes
        public static final int areaOfInch = 0x7f030001;

        @ArrayRes
        public static final int areaOfMetric = 0x7f030002;

        @ArrayRes
        public static final int area_units = 0x7f030003;

        @ArrayRes
        public static final int bulk_units = 0x7f030004;

        @ArrayRes
        public static final int differential_source = 0x7f030005;

        @ArrayRes
        public static final int differential_source_csi = 0x7f030006;

        @ArrayRes
        public static final int display_modes = 0x7f030007;

        @ArrayRes
        public static final int farm_tools_control_types = 0x7f030008;

        @ArrayRes
        public static final int font_size_names = 0x7f030009;

        @ArrayRes
        public static final int font_size_scales = 0x7f03000a;

        @ArrayRes
        public static final int height_units = 0x7f03000b;

        @ArrayRes
        public static final int language_type = 0x7f03000c;

        @ArrayRes
        public static final int languages = 0x7f03000d;

        /**
         * lengthOfInch, lengthOfMetric and length_units are three independent IDs. A shared name
         * stem gives them no link at run time, so each must be looked up by its own constant.
         */
        @ArrayRes
        public static final int lengthOfInch = 0x7f03000e;

        @ArrayRes
        public static final int lengthOfMetric = 0x7f03000f;

        @ArrayRes
        public static final int length_units = 0x7f030010;

        @ArrayRes
        public static final int speedOfInch = 0x7f030011;

        @ArrayRes
        public static final int speedOfMetric = 0x7f030012;

        @ArrayRes
        public static final int speed_units = 0x7f030013;

        @ArrayRes
        public static final int time_zones = 0x7f030014;

        @ArrayRes
        public static final int volumeOfInch = 0x7f030015;

        /**
         * This is the last array entry. From 0x01 to 0x16 there are 0x16 - 0x01 + 1 = 22 IDs,
         * which matches the number of fields in this class. Nothing in this class fixes the length
         * or item type of any array; those come only from the resource definitions behind each ID.
         */
        @ArrayRes
        public static final int volumeOfMetric = 0x7f030016;
    }
}
