package com.valledor.uiset;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Holds only int constants, grouped by resource type into nested classes. Every field is static
 * final with a literal initializer, so javac copies the value into each class that reads it. A
 * changed value has no effect on code compiled against the old one until that code is recompiled
 * as well. As constant expressions, these values also work as switch case labels and annotation
 * arguments.
 */
public final class R2 {

  /**
   * Each value follows the Android resource ID layout 0xPPTTEEEE, made of a package byte, a type
   * byte and an entry index. For version_info, 0x7f1502ac splits into package 0x7f, type 0x15 and
   * entry 0x02ac, and every string here shares the 0x7f15 prefix.
   */
  public static final class string {
    @StringRes
    public static final int version_info=0x7f1502ac;

    @StringRes
    public static final int voltage=0x7f1502ad;

    @StringRes
    public static final int volume_unit=0x7f1502ae;

    @StringRes
    public static final int warm_prompt=0x7f1502af;

    @StringRes
    public static final int welcome=0x7f1502b0;

    @StringRes
    public static final int welcome_qingdao_wisdom=0x7f1502b1;

    @StringRes
    public static final int welcome_qingdao_wisdom_beidou=0x7f1502b2;

    @StringRes
    public static final int wheel_angle=0x7f1502b3;

    @StringRes
    public static final int wifi=0x7f1502b4;

    @StringRes
    public static final int wifi_setting=0x7f1502b5;

    @StringRes
    public static final int work_width=0x7f1502b6;

    /**
     * zone is the last string entry, at 0x02b7. Entries here run from 0x02ac upward by one per
     * name, in alphabetical order and without gaps, which makes 12 strings in all.
     */
    @StringRes
    public static final int zone=0x7f1502b7;
  }

  /**
   * Integer resources use type byte 0x0d, which differs from strings (0x15) and ids (0x0c). No
   * value in this class can equal one in the other two classes.
   */
  public static final class integer {
    /**
     * Entries start at index 0x0001 and rise by one per name in alphabetical order. They end at
     * 0x0016 with status_bar_notification_info_maxnum, 22 entries in all, and no two share a
     * value.
     */
    @IntegerRes
    public static final int abc_config_activityDefaultDur=0x7f0d0001;

    @IntegerRes
    public static final int abc_config_activityShortDur=0x7f0d0002;

    @IntegerRes
    public static final int abc_max_action_buttons=0x7f0d0003;

    @IntegerRes
    public static final int app_bar_elevation_anim_duration=0x7f0d0004;

    @IntegerRes
    public static final int bottom_sheet_slide_duration=0x7f0d0005;

    @IntegerRes
    public static final int cancel_button_image_alpha=0x7f0d0006;

    @IntegerRes
    public static final int config_tooltipAnimTime=0x7f0d0007;

    @IntegerRes
    public static final int design_snackbar_text_max_lines=0x7f0d0008;

    @IntegerRes
    public static final int design_tab_indicator_anim_duration_ms=0x7f0d0009;

    @IntegerRes
    public static final int hide_password_duration=0x7f0d000a;

    @IntegerRes
    public static final int mtrl_badge_max_character_count=0x7f0d000b;

    @IntegerRes
    public static final int mtrl_btn_anim_delay_ms=0x7f0d000c;

    @IntegerRes
    public static final int mtrl_btn_anim_duration_ms=0x7f0d000d;

    @IntegerRes
    public static final int mtrl_calendar_header_orientation=0x7f0d000e;

    @IntegerRes
    public static final int mtrl_calendar_selection_text_lines=0x7f0d000f;

    @IntegerRes
    public static final int mtrl_calendar_year_selector_span=0x7f0d0010;

    @IntegerRes
    public static final int mtrl_card_anim_delay_ms=0x7f0d0011;

    @IntegerRes
    public static final int mtrl_card_anim_duration_ms=0x7f0d0012;

    @IntegerRes
    public static final int mtrl_chip_anim_duration=0x7f0d0013;

    @IntegerRes
    public static final int mtrl_tab_indicator_anim_duration_ms=0x7f0d0014;

    @IntegerRes
    public static final int show_password_duration=0x7f0d0015;

    @IntegerRes
    public static final int status_bar_notification_info_maxnum=0x7f0d0016;
  }

  /**
   * Every id shares the 0x7f0c prefix. Indexes run from 0x0001 for BOTTOM_END to 0x013a for
   * lay_footer, one per name with no repeats, so each id in this class is unique.
   */
  public static final class id {
    /**
     * Ordering is by character code, so upper-case names such as BOTTOM_END, NO_DEBUG and
     * TOP_START come before every lower-case name. BOTTOM_START precedes
     * BaseQuickAdapter_databinding_support because 'O' has a lower code than 'a'.
     */
    @IdRes
    public static final int BOTTOM_END=0x7f0c0001;

    @IdRes
    public static final int BOTTOM_START=0x7f0c0002;

    @IdRes
    public static final int BaseQuickAdapter_databinding_support=0x7f0c0003;

    @IdRes
    public static final int BaseQuickAdapter_dragging_support=0x7f0c0004;

    @IdRes
    public static final int BaseQuickAdapter_swiping_support=0x7f0c0005;

    @IdRes
    public static final int BaseQuickAdapter_viewholder_support=0x7f0c0006;

    @IdRes
    public static final int NO_DEBUG=0x7f0c0007;

    @IdRes
    public static final int SHOW_ALL=0x7f0c0008;

    @IdRes
    public static final int SHOW_PATH=0x7f0c0009;

    @IdRes
    public static final int SHOW_PROGRESS=0x7f0c000a;

    @IdRes
    public static final int TOP_END=0x7f0c000b;

    @IdRes
    public static final int TOP_START=0x7f0c000c;

    @IdRes
    public static final int accelerate=0x7f0c000d;

    @IdRes
    public static final int accessibility_action_clickable_span=0x7f0c000e;

    @IdRes
    public static final int accessibility_custom_action_0=0x7f0c000f;

    @IdRes
    public static final int accessibility_custom_action_1=0x7f0c0010;

    /**
     * Names sort as text, not as numbers. accessibility_custom_action_10 through _19 fall between
     * _1 and _2, so _2 is 0x7f0c001b. The value of _0 plus 2 is 0x7f0c0011, which is _10, so no id
     * here can be derived by adding a name's numeric suffix to another value.
     */
    @IdRes
    public static final int accessibility_custom_action_10=0x7f0c0011;

    @IdRes
    public static final int accessibility_custom_action_11=0x7f0c0012;

    @IdRes
    public static final int accessibility_custom_action_12=0x7f0c0013;

    @IdRes
    public static final int accessibility_custom_action_13=0x7f0c0014;

    @IdRes
    public static final int accessibility_custom_action_14=0x7f0c0015;

    @IdRes
    public static final int accessibility_custom_action_15=0x7f0c0016;

    @IdRes
    public static final int accessibility_custom_action_16=0x7f0c0017;

    @IdRes
    public static final int accessibility_custom_action_17=0x7f0c0018;

    @IdRes
    public static final int accessibility_custom_action_18=0x7f0c0019;

    @IdRes
    public static final int accessibility_custom_action_19=0x7f0c001a;

    @IdRes
    public static final int accessibility_custom_action_2=0x7f0c001b;

    @IdRes
    public static final int accessibility_custom_action_20=0x7f0c001c;

    @IdRes
    public static final int accessibility_custom_action_21=0x7f0c001d;

    @IdRes
    public static final int accessibility_custom_action_22=0x7f0c001e;

    @IdRes
    public static final int accessibility_custom_action_23=0x7f0c001f;

    @IdRes
    public static final int accessibility_custom_action_24=0x7f0c0020;

    @IdRes
    public static final int accessibility_custom_action_25=0x7f0c0021;

    @IdRes
    public static final int accessibility_custom_action_26=0x7f0c0022;

    @IdRes
    public static final int accessibility_custom_action_27=0x7f0c0023;

    @IdRes
    public static final int accessibility_custom_action_28=0x7f0c0024;

    @IdRes
    public static final int accessibility_custom_action_29=0x7f0c0025;

    @IdRes
    public static final int accessibility_custom_action_3=0x7f0c0026;

    @IdRes
    public static final int accessibility_custom_action_30=0x7f0c0027;

    @IdRes
    public static final int accessibility_custom_action_31=0x7f0c0028;

    @IdRes
    public static final int accessibility_custom_action_4=0x7f0c0029;

    @IdRes
    public static final int accessibility_custom_action_5=0x7f0c002a;

    @IdRes
    public static final int accessibility_custom_action_6=0x7f0c002b;

    @IdRes
    public static final int accessibility_custom_action_7=0x7f0c002c;

    @IdRes
    public static final int accessibility_custom_action_8=0x7f0c002d;

    @IdRes
    public static final int accessibility_custom_action_9=0x7f0c002e;

    @IdRes
    public static final int action0=0x7f0c002f;

    @IdRes
    public static final int action_bar=0x7f0c0030;

    @IdRes
    public static final int action_bar_activity_content=0x7f0c0031;

    @IdRes
    public static final int action_bar_container=0x7f0c0032;

    @IdRes
    public static final int action_bar_root=0x7f0c0033;

    @IdRes
    public static final int action_bar_spinner=0x7f0c0034;

    @IdRes
    public static final int action_bar_subtitle=0x7f0c0035;

    @IdRes
    public static final int action_bar_title=0x7f0c0036;

    @IdRes
    public static final int action_container=0x7f0c0037;

    @IdRes
    public static final int action_context_bar=0x7f0c0038;

    @IdRes
    public static final int action_divider=0x7f0c0039;

    @IdRes
    public static final int action_image=0x7f0c003a;

    @IdRes
    public static final int action_menu_divider=0x7f0c003b;

    @IdRes
    public static final int action_menu_presenter=0x7f0c003c;

    @IdRes
    public static final int action_mode_bar=0x7f0c003d;

    @IdRes
    public static final int action_mode_bar_stub=0x7f0c003e;

    @IdRes
    public static final int action_mode_close_button=0x7f0c003f;

    @IdRes
    public static final int action_text=0x7f0c0040;

    @IdRes
    public static final int actions=0x7f0c0041;

    @IdRes
    public static final int activity_chooser_view_content=0x7f0c0042;

    @IdRes
    public static final int ad_value1=0x7f0c0043;

    @IdRes
    public static final int ad_value2=0x7f0c0044;

    @IdRes
    public static final int add=0x7f0c0045;

    @IdRes
    public static final int alertTitle=0x7f0c0046;

    @IdRes
    public static final int aligned=0x7f0c0047;

    @IdRes
    public static final int always=0x7f0c0048;

    @IdRes
    public static final int animateToEnd=0x7f0c0049;

    @IdRes
    public static final int animateToStart=0x7f0c004a;

    @IdRes
    public static final int asConfigured=0x7f0c004b;

    @IdRes
    public static final int async=0x7f0c004c;

    @IdRes
    public static final int auto=0x7f0c004d;

    @IdRes
    public static final int autoComplete=0x7f0c004e;

    @IdRes
    public static final int autoCompleteToEnd=0x7f0c004f;

    @IdRes
    public static final int autoCompleteToStart=0x7f0c0050;

    @IdRes
    public static final int barrier=0x7f0c0051;

    @IdRes
    public static final int baseline=0x7f0c0052;

    @IdRes
    public static final int beginning=0x7f0c0053;

    @IdRes
    public static final int bg_splash_bh=0x7f0c0054;

    @IdRes
    public static final int bind_owner=0x7f0c0055;

    @IdRes
    public static final int blocking=0x7f0c0056;

    @IdRes
    public static final int bottom=0x7f0c0057;

    @IdRes
    public static final int bounce=0x7f0c0058;

    @IdRes
    public static final int btn_buy=0x7f0c0059;

    @IdRes
    public static final int btn_download_install=0x7f0c005a;

    @IdRes
    public static final int btn_end2=0x7f0c005b;

    @IdRes
    public static final int btn_get=0x7f0c005c;

    @IdRes
    public static final int btn_get2=0x7f0c005d;

    @IdRes
    public static final int btn_install=0x7f0c005e;

    @IdRes
    public static final int btn_item=0x7f0c005f;

    @IdRes
    public static final int btn_nz=0x7f0c0060;

    @IdRes
    public static final int btn_obtain=0x7f0c0061;

    @IdRes
    public static final int btn_open_ap=0x7f0c0062;

    @IdRes
    public static final int btn_recode_a=0x7f0c0063;

    @IdRes
    public static final int btn_recode_b=0x7f0c0064;

    @IdRes
    public static final int btn_rtk=0x7f0c0065;

    @IdRes
    public static final int btn_save=0x7f0c0066;

    @IdRes
    public static final int btn_send=0x7f0c0067;

    @IdRes
    public static final int btn_send2=0x7f0c0068;

    @IdRes
    public static final int btn_set=0x7f0c0069;

    @IdRes
    public static final int btn_showpp=0x7f0c006a;

    @IdRes
    public static final int btn_start2=0x7f0c006b;

    @IdRes
    public static final int btn_test=0x7f0c006c;

    @IdRes
    public static final int btn_use=0x7f0c006d;

    @IdRes
    public static final int btn_wz=0x7f0c006e;

    @IdRes
    public static final int btv_activation_date=0x7f0c006f;

    @IdRes
    public static final int buttonPanel=0x7f0c0070;

    @IdRes
    public static final int cancel_action=0x7f0c0071;

    @IdRes
    public static final int cancel_button=0x7f0c0072;

    @IdRes
    public static final int center=0x7f0c0073;

    @IdRes
    public static final int chain=0x7f0c0074;

    @IdRes
    public static final int chains=0x7f0c0075;

    @IdRes
    public static final int change_upgradeurl=0x7f0c0076;

    @IdRes
    public static final int check_upgrade_button=0x7f0c0077;

    @IdRes
    public static final int checkbox=0x7f0c0078;

    @IdRes
    public static final int checked=0x7f0c0079;

    @IdRes
    public static final int checkupgrade_progressBar=0x7f0c007a;

    @IdRes
    public static final int chip=0x7f0c007b;

    @IdRes
    public static final int chip1=0x7f0c007c;

    @IdRes
    public static final int chip2=0x7f0c007d;

    @IdRes
    public static final int chip3=0x7f0c007e;

    @IdRes
    public static final int chip_group=0x7f0c007f;

    @IdRes
    public static final int chronometer=0x7f0c0080;

    @IdRes
    public static final int ck_test=0x7f0c0081;

    @IdRes
    public static final int cl_obtain_base_station=0x7f0c0082;

    @IdRes
    public static final int clear_text=0x7f0c0083;

    @IdRes
    public static final int collapseActionView=0x7f0c0084;

    @IdRes
    public static final int colorbar_body=0x7f0c0085;

    @IdRes
    public static final int colorbar_offset_indicator=0x7f0c0086;

    @IdRes
    public static final int confirm_button=0x7f0c0087;

    @IdRes
    public static final int container=0x7f0c0088;

    @IdRes
    public static final int content=0x7f0c0089;

    @IdRes
    public static final int contentPanel=0x7f0c008a;

    @IdRes
    public static final int coordinator=0x7f0c008b;

    @IdRes
    public static final int cos=0x7f0c008c;

    @IdRes
    public static final int cover=0x7f0c008d;

    @IdRes
    public static final int cover_root=0x7f0c008e;

    @IdRes
    public static final int custom=0x7f0c008f;

    @IdRes
    public static final int customPanel=0x7f0c0090;

    @IdRes
    public static final int cut=0x7f0c0091;

    @IdRes
    public static final int dataBinding=0x7f0c0092;

    @IdRes
    public static final int date_picker=0x7f0c0093;

    @IdRes
    public static final int date_picker_actions=0x7f0c0094;

    @IdRes
    public static final int decelerate=0x7f0c0095;

    @IdRes
    public static final int decelerateAndComplete=0x7f0c0096;

    @IdRes
    public static final int decor_content_parent=0x7f0c0097;

    @IdRes
    public static final int default_activity_button=0x7f0c0098;

    @IdRes
    public static final int deltaRelative=0x7f0c0099;

    @IdRes
    public static final int design_bottom_sheet=0x7f0c009a;

    @IdRes
    public static final int design_menu_item_action_area=0x7f0c009b;

    @IdRes
    public static final int design_menu_item_action_area_stub=0x7f0c009c;

    @IdRes
    public static final int design_menu_item_text=0x7f0c009d;

    @IdRes
    public static final int design_navigation_view=0x7f0c009e;

    @IdRes
    public static final int dialog_button=0x7f0c009f;

    @IdRes
    public static final int dialog_tv_content=0x7f0c00a0;

    @IdRes
    public static final int dimensions=0x7f0c00a1;

    @IdRes
    public static final int direct=0x7f0c00a2;

    @IdRes
    public static final int disableHome=0x7f0c00a3;

    @IdRes
    public static final int download_progressBar=0x7f0c00a4;

    @IdRes
    public static final int dragDown=0x7f0c00a5;

    @IdRes
    public static final int dragEnd=0x7f0c00a6;

    @IdRes
    public static final int dragLeft=0x7f0c00a7;

    @IdRes
    public static final int dragRight=0x7f0c00a8;

    @IdRes
    public static final int dragStart=0x7f0c00a9;

    @IdRes
    public static final int dragUp=0x7f0c00aa;

    @IdRes
    public static final int dropdown_menu=0x7f0c00ab;

    @IdRes
    public static final int easeIn=0x7f0c00ac;

    @IdRes
    public static final int easeInOut=0x7f0c00ad;

    @IdRes
    public static final int easeOut=0x7f0c00ae;

    @IdRes
    public static final int edit_app_key=0x7f0c00af;

    @IdRes
    public static final int edit_app_secret=0x7f0c00b0;

    @IdRes
    public static final int edit_base_station_id=0x7f0c00b1;

    @IdRes
    public static final int edit_bucket_width=0x7f0c00b2;

    @IdRes
    public static final int edit_device_id=0x7f0c00b3;

    @IdRes
    public static final int edit_device_type=0x7f0c00b4;

    @IdRes
    public static final int edit_farm_type=0x7f0c00b5;

    @IdRes
    public static final int edit_ip=0x7f0c00b6;

    @IdRes
    public static final int edit_mount_point=0x7f0c00b7;

    @IdRes
    public static final int edit_password=0x7f0c00b8;

    @IdRes
    public static final int edit_port_number=0x7f0c00b9;

    @IdRes
    public static final int edit_protocol=0x7f0c00ba;

    @IdRes
    public static final int edit_query=0x7f0c00bb;

    @IdRes
    public static final int edit_segment=0x7f0c00bc;

    @IdRes
    public static final int edit_topic=0x7f0c00bd;

    @IdRes
    public static final int edit_upgrade_url=0x7f0c00be;

    @IdRes
    public static final int edit_username=0x7f0c00bf;

    @IdRes
    public static final int edit_val=0x7f0c00c0;

    @IdRes
    public static final int edit_zone=0x7f0c00c1;

    @IdRes
    public static final int edt_antenna2centerline=0x7f0c00c2;

    @IdRes
    public static final int edt_antenna2ground=0x7f0c00c3;

    @IdRes
    public static final int edt_antenna2ground2=0x7f0c00c4;

    @IdRes
    public static final int edt_antenna2rearaxle=0x7f0c00c5;

    @IdRes
    public static final int edt_content=0x7f0c00c6;

    @IdRes
    public static final int edt_gwbj=0x7f0c00c7;

    @IdRes
    public static final int edt_hlj=0x7f0c00c8;

    @IdRes
    public static final int edt_nf=0x7f0c00c9;

    @IdRes
    public static final int edt_pp=0x7f0c00ca;

    @IdRes
    public static final int edt_xh=0x7f0c00cb;

    @IdRes
    public static final int edt_zykd=0x7f0c00cc;

    @IdRes
    public static final int edt_zypy=0x7f0c00cd;

    @IdRes
    public static final int end=0x7f0c00ce;

    @IdRes
    public static final int end_padder=0x7f0c00cf;

    @IdRes
    public static final int et_bucket_width=0x7f0c00d0;

    @IdRes
    public static final int et_item=0x7f0c00d1;

    @IdRes
    public static final int et_main_antenna_to_ground_distance=0x7f0c00d2;

    @IdRes
    public static final int et_main_antenna_to_midline_distance=0x7f0c00d3;

    @IdRes
    public static final int et_main_antenna_to_rear_axle_distance=0x7f0c00d4;

    @IdRes
    public static final int expand_activities_button=0x7f0c00d5;

    @IdRes
    public static final int expanded_menu=0x7f0c00d6;

    @IdRes
    public static final int fade=0x7f0c00d7;

    @IdRes
    public static final int fill=0x7f0c00d8;

    @IdRes
    public static final int filled=0x7f0c00d9;

    @IdRes
    public static final int fixed=0x7f0c00da;

    @IdRes
    public static final int flip=0x7f0c00db;

    @IdRes
    public static final int floating=0x7f0c00dc;

    @IdRes
    public static final int forever=0x7f0c00dd;

    @IdRes
    public static final int frame_layout_diff=0x7f0c00de;

    @IdRes
    public static final int framelayout=0x7f0c00df;

    @IdRes
    public static final int ghost_view=0x7f0c00e0;

    @IdRes
    public static final int ghost_view_holder=0x7f0c00e1;

    @IdRes
    public static final int glide_custom_view_target_tag=0x7f0c00e2;

    @IdRes
    public static final int gone=0x7f0c00e3;

    @IdRes
    public static final int group_divider=0x7f0c00e4;

    @IdRes
    public static final int guideline=0x7f0c00e5;

    @IdRes
    public static final int guideline_left=0x7f0c00e6;

    @IdRes
    public static final int guideline_right=0x7f0c00e7;

    @IdRes
    public static final int home=0x7f0c00e8;

    @IdRes
    public static final int homeAsUp=0x7f0c00e9;

    @IdRes
    public static final int honorRequest=0x7f0c00ea;

    @IdRes
    public static final int icon=0x7f0c00eb;

    @IdRes
    public static final int icon_group=0x7f0c00ec;

    @IdRes
    public static final int ifRoom=0x7f0c00ed;

    @IdRes
    public static final int ig_apk=0x7f0c00ee;

    @IdRes
    public static final int ig_controller=0x7f0c00ef;

    @IdRes
    public static final int ig_driver=0x7f0c00f0;

    @IdRes
    public static final int ignore=0x7f0c00f1;

    @IdRes
    public static final int ignoreRequest=0x7f0c00f2;

    @IdRes
    public static final int image=0x7f0c00f3;

    @IdRes
    public static final int imgline=0x7f0c00f4;

    @IdRes
    public static final int info=0x7f0c00f5;

    @IdRes
    public static final int invisible=0x7f0c00f6;

    @IdRes
    public static final int italic=0x7f0c00f7;

    /**
     * The same text ordering applies here. item10 sits between item1 and item2, and item2_1 to
     * item2_9 follow item2. That puts item3 at 0x7f0c0104, which is item1 plus 12, not plus 2.
     */
    @IdRes
    public static final int item1=0x7f0c00f8;

    @IdRes
    public static final int item10=0x7f0c00f9;

    @IdRes
    public static final int item2=0x7f0c00fa;

    @IdRes
    public static final int item2_1=0x7f0c00fb;

    @IdRes
    public static final int item2_2=0x7f0c00fc;

    @IdRes
    public static final int item2_3=0x7f0c00fd;

    @IdRes
    public static final int item2_4=0x7f0c00fe;

    @IdRes
    public static final int item2_5=0x7f0c00ff;

    @IdRes
    public static final int item2_6=0x7f0c0100;

    @IdRes
    public static final int item2_7=0x7f0c0101;

    @IdRes
    public static final int item2_8=0x7f0c0102;

    @IdRes
    public static final int item2_9=0x7f0c0103;

    @IdRes
    public static final int item3=0x7f0c0104;

    @IdRes
    public static final int item4=0x7f0c0105;

    @IdRes
    public static final int item5=0x7f0c0106;

    @IdRes
    public static final int item6=0x7f0c0107;

    @IdRes
    public static final int item7=0x7f0c0108;

    @IdRes
    public static final int item8=0x7f0c0109;

    @IdRes
    public static final int item9=0x7f0c010a;

    @IdRes
    public static final int item_alt=0x7f0c010b;

    @IdRes
    public static final int item_baud_rate=0x7f0c010c;

    @IdRes
    public static final int item_device_name=0x7f0c010d;

    @IdRes
    public static final int item_device_notify=0x7f0c010e;

    @IdRes
    public static final int item_device_service=0x7f0c010f;

    @IdRes
    public static final int item_device_type=0x7f0c0110;

    @IdRes
    public static final int item_device_write=0x7f0c0111;

    @IdRes
    public static final int item_format=0x7f0c0112;

    @IdRes
    public static final int item_frequency=0x7f0c0113;

    @IdRes
    public static final int item_ip=0x7f0c0114;

    @IdRes
    public static final int item_lat=0x7f0c0115;

    @IdRes
    public static final int item_lon=0x7f0c0116;

    @IdRes
    public static final int item_max_speed=0x7f0c0117;

    @IdRes
    public static final int item_min_speed=0x7f0c0118;

    @IdRes
    public static final int item_password=0x7f0c0119;

    @IdRes
    public static final int item_port=0x7f0c011a;

    @IdRes
    public static final int item_sn=0x7f0c011b;

    @IdRes
    public static final int item_touch_helper_previous_elevation=0x7f0c011c;

    @IdRes
    public static final int item_username=0x7f0c011d;

    @IdRes
    public static final int item_wifi_password=0x7f0c011e;

    @IdRes
    public static final int item_wifi_ssid=0x7f0c011f;

    @IdRes
    public static final int iv_add=0x7f0c0120;

    @IdRes
    public static final int iv_brightness_less=0x7f0c0121;

    @IdRes
    public static final int iv_brightness_more=0x7f0c0122;

    @IdRes
    public static final int iv_bsv_power=0x7f0c0123;

    @IdRes
    public static final int iv_date_and_time=0x7f0c0124;

    @IdRes
    public static final int iv_drop_down=0x7f0c0125;

    @IdRes
    public static final int iv_font_size=0x7f0c0126;

    @IdRes
    public static final int iv_language=0x7f0c0127;

    @IdRes
    public static final int iv_left=0x7f0c0128;

    @IdRes
    public static final int iv_location_status_new=0x7f0c0129;

    @IdRes
    public static final int iv_menu=0x7f0c012a;

    @IdRes
    public static final int iv_no_click=0x7f0c012b;

    @IdRes
    public static final int iv_qr_code=0x7f0c012c;

    @IdRes
    public static final int iv_reduce=0x7f0c012d;

    @IdRes
    public static final int iv_select_timezone=0x7f0c012e;

    @IdRes
    public static final int iv_select_timezone_button=0x7f0c012f;

    @IdRes
    public static final int iv_set_date=0x7f0c0130;

    @IdRes
    public static final int iv_set_time=0x7f0c0131;

    @IdRes
    public static final int iv_signal=0x7f0c0132;

    @IdRes
    public static final int iv_splash_logo=0x7f0c0133;

    @IdRes
    public static final int ivs_color_code=0x7f0c0134;

    @IdRes
    public static final int jumpToEnd=0x7f0c0135;

    @IdRes
    public static final int jumpToStart=0x7f0c0136;

    @IdRes
    public static final int labeled=0x7f0c0137;

    @IdRes
    public static final int largeLabel=0x7f0c0138;

    @IdRes
    public static final int lay_down=0x7f0c0139;

    /**
     * lay_footer has the highest index in this class, 0x013a, which is 314 in decimal. Since
     * indexes start at 1 without gaps, the class holds 314 ids.
     */
    @IdRes
    public static final int lay_footer=0x7f0c013a;
  }
}
