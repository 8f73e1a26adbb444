/*
 * Holds int resource ids as compile-time constants, grouped into one static nested class per
 * resource type and read as R2.<type>.<name>, for example R2.id.btn_save. Each field carries the
 * support annotation that matches its class, so lint can flag a constant of one type passed where
 * another type is expected. Inside a class the values share their upper 16 bits, and the lower 16
 * bits rise by one per field in the order the names sort character by character. Every field is
 * static final with a literal initializer, so the compiler copies the value into each caller, and
 * callers must be rebuilt whenever a value here changes.
 */
package com.valledor.uiset;
import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Declares no fields of its own. The nested classes act as separate namespaces, so one name can
 * appear in several of them with different values: colorAccent is 0x7f06005a under color but
 * 0x7f0400ae under attr. Every value here starts with 0x7f, which leaves the sign bit clear, so
 * each constant is a positive int whether it is written in hex or in decimal.
 */
public final class R2 {

  /**
   * Twelve string ids, 0x7f1502ac through 0x7f1502b7, one step per field. Each value names a
   * string resource and is not text itself, so it has to be resolved through the resources before
   * it can be shown.
   */
  public static final class string {
    @StringRes
    public static final int version_info=0x7f1502ac;

    /**
     * voltage takes 0x…ad, ahead of volume_unit at 0x…ae. The two names first differ at the fourth
     * character, where 't' (0x74) sorts below 'u' (0x75).
     */
    @StringRes
    public static final int voltage=0x7f1502ad;

    @StringRes
    public static final int volume_unit=0x7f1502ae;

    @StringRes
    public static final int warm_prompt=0x7f1502af;

    /**
     * welcome, welcome_qingdao_wisdom and welcome_qingdao_wisdom_beidou take 0x…b0, b1 and b2 in
     * that order. A name that is a prefix of a longer one sorts before it.
     */
    @StringRes
    public static final int welcome=0x7f1502b0;

    @StringRes
    public static final int welcome_qingdao_wisdom=0x7f1502b1;

    @StringRes
    public static final int welcome_qingdao_wisdom_beidou=0x7f1502b2;

    @StringRes
    public static final int wheel_angle=0x7f1502b3;

    /**
     * wifi and wifi_setting follow the same prefix rule, giving 0x7f1502b4 and 0x7f1502b5.
     */
    @StringRes
    public static final int wifi=0x7f1502b4;

    @StringRes
    public static final int wifi_setting=0x7f1502b5;

    @StringRes
    public static final int work_width=0x7f1502b6;

    @StringRes
    public static final int zone=0x7f1502b7;
  }

  /**
   * Twenty-two integer ids numbered from 0x7f0d0001 to 0x7f0d0016. Each value identifies an
   * integer resource: mtrl_btn_anim_duration_ms holds 0x7f0d000d, which is an id and not a count
   * of milliseconds. It must be resolved before it is used as a duration.
   */
  public static final class integer {
    /**
     * abc_config_activityDefaultDur (0x…01) comes before abc_config_activityShortDur (0x…02)
     * because uppercase 'D' (0x44) sorts below 'S' (0x53). Both sort ahead of
     * abc_max_action_buttons, since 'c' precedes 'm' after the shared "abc_".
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

    /**
     * hide_password_duration at 0x7f0d000a and show_password_duration at 0x7f0d0015 are paired by
     * name but sit eleven steps apart (0x15 − 0x0a = 0x0b). Their positions come only from
     * spelling.
     */
    @IntegerRes
    public static final int hide_password_duration=0x7f0d000a;

    /**
     * The mtrl_ entries, 0x7f0d000b through 0x7f0d0014, form one contiguous run of ten. They share
     * that prefix, and no other name in the class sorts between them.
     */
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

    /**
     * status_bar_notification_info_maxnum closes the class at 0x7f0d0016, the twenty-second step
     * counted from 0x0001.
     */
    @IntegerRes
    public static final int status_bar_notification_info_maxnum=0x7f0d0016;
  }

  /**
   * Holds 367 id constants, all sharing the 0x7f0c upper half. The 314 values from 0x7f0c0001
   * through 0x7f0c013a are written in hex and the other 53 in decimal. Each is an identifier only
   * and carries no layout data of its own.
   */
  public static final class id {
    /**
     * Uppercase letters (0x41 to 0x5a) sort below lowercase ones (0x61 to 0x7a), so the twelve
     * all-caps names take entries 0x0001 to 0x000c before any lowercase name. BOTTOM_END precedes
     * BOTTOM_START because 'E' comes before 'S'.
     */
    @IdRes
    public static final int BOTTOM_END=0x7f0c0001;

    @IdRes
    public static final int BOTTOM_START=0x7f0c0002;

    /**
     * The four BaseQuickAdapter_ names follow BOTTOM_START because at the second character 'O'
     * (0x4f) sorts below 'a' (0x61). Among themselves, databinding, dragging, swiping and
     * viewholder are in plain alphabetical order, 0x0003 to 0x0006.
     */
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

    /**
     * SHOW_ALL (0x0008), SHOW_PATH (0x0009) and SHOW_PROGRESS (0x000a) order by the letters after
     * "SHOW_". SHOW_PATH precedes SHOW_PROGRESS because 'A' sorts below 'R'.
     */
    @IdRes
    public static final int SHOW_PATH=0x7f0c0009;

    @IdRes
    public static final int SHOW_PROGRESS=0x7f0c000a;

    @IdRes
    public static final int TOP_END=0x7f0c000b;

    @IdRes
    public static final int TOP_START=0x7f0c000c;

    /**
     * accelerate is the first lowercase name, so it takes 0x7f0c000d, the entry right after the
     * twelve uppercase ones.
     */
    @IdRes
    public static final int accelerate=0x7f0c000d;

    @IdRes
    public static final int accessibility_action_clickable_span=0x7f0c000e;

    /**
     * The 32 accessibility_custom_action_ ids for 0 through 31 occupy 0x000f to 0x002e in text
     * order: _0, _1, _10 to _19, _2, _20 to _29, _3, _30, _31, then _4 to _9. The number in a name
     * therefore does not give its offset. 0x7f0c000f plus 2 is 0x7f0c0011, which is _10, while _2
     * is 0x7f0c001b, so each constant has to be picked by name rather than by adding an index to
     * _0.
     */
    @IdRes
    public static final int accessibility_custom_action_0=0x7f0c000f;

    @IdRes
    public static final int accessibility_custom_action_1=0x7f0c0010;

    /**
     * _10 lands right after _1, at 0x7f0c0011, because "_1" is a prefix of "_10" and the shorter
     * prefix sorts first.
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

    /**
     * _2 comes after _19 (0x7f0c001a). Its first differing character, '2', is greater than '1'
     * whatever digits follow in the longer name.
     */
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

    /**
     * _30 and _31 fall between _3 (0x7f0c0026) and _4 (0x7f0c0029), taking 0x0027 and 0x0028.
     */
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

    /**
     * _9 closes the run at 0x7f0c002e, the last of the 32 entries that begin at 0x000f.
     */
    @IdRes
    public static final int accessibility_custom_action_9=0x7f0c002e;

    /**
     * action0 sorts after every accessibility_ name, since "acc" comes before "act". It sorts
     * before action_bar because '0' (0x30) is lower than '_' (0x5f).
     */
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

    /**
     * actions follows action_text because, after the shared "action", 's' (0x73) is greater than
     * '_' (0x5f). The whole action_ family, 0x0030 to 0x0040, therefore comes first.
     */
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

    /**
     * autoComplete, autoCompleteToEnd and autoCompleteToStart take 0x004e, 0x004f and 0x0050. The
     * bare name comes first as a prefix, then End before Start since 'E' precedes 'S'.
     */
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

    /**
     * The btn_ ids run from btn_buy (0x0059) to btn_wz (0x006e). A name that adds a digit, such as
     * btn_get2 after btn_get, sits right after its shorter form.
     */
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

    /**
     * btv_activation_date (0x006f) sits after every btn_ name because 't' follows 'n'. buttonPanel
     * (0x0070) comes after it because 'u' follows 't'.
     */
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

    /**
     * change_upgradeurl (0x0076) precedes check_upgrade_button (0x0077) because 'a' sorts below
     * 'e' at the third character.
     */
    @IdRes
    public static final int change_upgradeurl=0x7f0c0076;

    @IdRes
    public static final int check_upgrade_button=0x7f0c0077;

    /**
     * checkbox, checked and checkupgrade_progressBar take 0x0078, 0x0079 and 0x007a, ordered by
     * their sixth characters 'b', 'e' and 'u'.
     */
    @IdRes
    public static final int checkbox=0x7f0c0078;

    @IdRes
    public static final int checked=0x7f0c0079;

    @IdRes
    public static final int checkupgrade_progressBar=0x7f0c007a;

    /**
     * chip, chip1, chip2, chip3 and chip_group run 0x007b to 0x007f. The bare name comes first,
     * then the digit names, because digits sort below '_'.
     */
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

    /**
     * dataBinding (0x0092) precedes date_picker (0x0093) at the fourth character, where 'a' comes
     * before 'e'. The uppercase B never takes part in the comparison.
     */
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

    /**
     * dragDown, dragEnd, dragLeft, dragRight, dragStart and dragUp take 0x00a5 to 0x00aa, ordered
     * alphabetically by the capitalised word.
     */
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

    /**
     * The edit_ ids run from 0x00af (edit_app_key) to 0x00c1 (edit_zone). The edt_ ids follow from
     * 0x00c2 because 'i' (0x69) sorts below 't' (0x74) at the third character.
     */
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

    /**
     * edt_antenna2centerline (0x00c2), edt_antenna2ground (0x00c3), edt_antenna2ground2 (0x00c4)
     * and edt_antenna2rearaxle (0x00c5) fall in this order because 'c' < 'g' < 'r'. The
     * digit-suffixed name sits right after its prefix.
     */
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

    /**
     * end and end_padder (0x00ce, 0x00cf) sort after every edt_ name because 'n' follows 'd'. The
     * et_ names come next because 't' follows 'n'.
     */
    @IdRes
    public static final int end=0x7f0c00ce;

    @IdRes
    public static final int end_padder=0x7f0c00cf;

    @IdRes
    public static final int et_bucket_width=0x7f0c00d0;

    @IdRes
    public static final int et_item=0x7f0c00d1;

    /**
     * The three et_main_antenna_to_*_distance ids, 0x00d2 to 0x00d4, are ordered ground, midline,
     * rear by their first differing letter. The edt_antenna2* ids above use a different spelling
     * and sort separately, sixteen entries earlier.
     */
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

    /**
     * frame_layout_diff (0x00de) sorts before framelayout (0x00df) because '_' (0x5f) is lower
     * than 'l' (0x6c).
     */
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

    /**
     * home (0x00e8), homeAsUp (0x00e9) and honorRequest (0x00ea) take this order. The prefix comes
     * first, then "hom" sorts before "hon" because 'm' is below 'n'.
     */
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

    /**
     * ifRoom (0x00ed) precedes the ig_ names because 'f' comes before 'g'. ignore (0x00f1) follows
     * ig_driver because '_' (0x5f) sorts below 'n' (0x6e).
     */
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
     * The item ids sort as item1, item10, item2, item2_1 to item2_9, item3 to item9, then
     * item_alt, covering 0x00f8 to 0x010b. The low half carries from 0x00ff (item2_5) to 0x0100
     * (item2_6) while the 0x7f0c upper half stays the same.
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

    /**
     * item3 takes 0x0104, ten steps after item2 (0x00fa), because the nine item2_ names sit
     * between them.
     */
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

    /**
     * item_alt opens the item_ family at 0x010b. '9' (0x39) in item9 sorts below '_' (0x5f), so
     * the digit names finish first.
     */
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

    /**
     * item_touch_helper_previous_elevation sits between item_sn and item_username (0x011b, 0x011c,
     * 0x011d) because 's' < 't' < 'u'.
     */
    @IdRes
    public static final int item_touch_helper_previous_elevation=0x7f0c011c;

    @IdRes
    public static final int item_username=0x7f0c011d;

    @IdRes
    public static final int item_wifi_password=0x7f0c011e;

    @IdRes
    public static final int item_wifi_ssid=0x7f0c011f;

    /**
     * The iv_ ids run from 0x0120 (iv_add) to 0x0133 (iv_splash_logo). ivs_color_code follows at
     * 0x0134 because '_' sorts below 's'.
     */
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

    /**
     * iv_select_timezone (0x012e) precedes iv_select_timezone_button (0x012f) as its prefix.
     * view_select_timezone, at 2131493574 in the decimal part, is a separate constant.
     */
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

    /**
     * lay_down and lay_footer end the hex-written part at 0x7f0c0139 and 0x7f0c013a. 0x013a is
     * 314, the count of ids written in hex from 0x0001.
     */
    @IdRes
    public static final int lay_down=0x7f0c0139;

    @IdRes
    public static final int lay_footer=0x7f0c013a;

    /**
     * Values are written in decimal from here on. 2131493530 is 0x7f0c029a (0x7f0c0000 is
     * 2131492864, plus 666), so it keeps the id upper half. Each later field adds one, up to
     * 2131493582, which is 0x7f0c02ce.
     */
    @IdRes
    public static final int tv_tag_b_ri = 2131493530;
    @IdRes
    public static final int tv_test = 2131493531;
    @IdRes
    public static final int tv_timezone = 2131493532;
    /**
     * tv_tips_1 to tv_tips_4 take 2131493533 to 2131493536 (0x029d to 0x02a0). tv_title follows at
     * 2131493537 because 'p' sorts below 't' at the sixth character.
     */
    @IdRes
    public static final int tv_tips_1 = 2131493533;
    @IdRes
    public static final int tv_tips_2 = 2131493534;
    @IdRes
    public static final int tv_tips_3 = 2131493535;
    @IdRes
    public static final int tv_tips_4 = 2131493536;
    @IdRes
    public static final int tv_title = 2131493537;
    /**
     * tv_to_center_line_distance_unit, tv_to_ground2_distance_unit, tv_to_ground_distance_unit and
     * tv_to_rear_distance_unit run 2131493538 to 2131493541. ground2 precedes ground_ because '2'
     * (0x32) sorts below '_' (0x5f).
     */
    @IdRes
    public static final int tv_to_center_line_distance_unit = 2131493538;
    @IdRes
    public static final int tv_to_ground2_distance_unit = 2131493539;
    @IdRes
    public static final int tv_to_ground_distance_unit = 2131493540;
    @IdRes
    public static final int tv_to_rear_distance_unit = 2131493541;
    @IdRes
    public static final int tv_use_state = 2131493542;
    @IdRes
    public static final int tv_volume_unit = 2131493543;
    @IdRes
    public static final int tv_work_name = 2131493544;
    @IdRes
    public static final int tv_work_width = 2131493545;
    /**
     * tv_wrok_unit (2131493546) follows tv_work_width (2131493545) because 'r' sorts above 'o' at
     * the fifth character.
     */
    @IdRes
    public static final int tv_wrok_unit = 2131493546;
    /**
     * The txt_ names come after every tv_ name because 'x' (0x78) sorts above 'v' (0x76) at the
     * second character. The run spans 2131493547 (txt_boot) to 2131493560 (txt_zone).
     */
    @IdRes
    public static final int txt_boot = 2131493547;
    @IdRes
    public static final int txt_controller = 2131493548;
    @IdRes
    public static final int txt_driver = 2131493549;
    @IdRes
    public static final int txt_edt2 = 2131493550;
    @IdRes
    public static final int txt_jhrq = 2131493551;
    @IdRes
    public static final int txt_level_altitude = 2131493552;
    @IdRes
    public static final int txt_lx = 2131493553;
    @IdRes
    public static final int txt_owner = 2131493554;
    @IdRes
    public static final int txt_segment = 2131493555;
    /**
     * txt_sn (2131493556) precedes txt_softv (2131493557) because the comparison reaches "sn"
     * against "so", and 'n' sorts below 'o'.
     */
    @IdRes
    public static final int txt_sn = 2131493556;
    @IdRes
    public static final int txt_softv = 2131493557;
    @IdRes
    public static final int txt_tag2 = 2131493558;
    @IdRes
    public static final int txt_yjbb = 2131493559;
    @IdRes
    public static final int txt_zone = 2131493560;
    /**
     * unchecked, uniform, unlabeled and up take 2131493561 to 2131493564. up comes last of the
     * four because 'p' sorts above 'n'.
     */
    @IdRes
    public static final int unchecked = 2131493561;
    @IdRes
    public static final int uniform = 2131493562;
    @IdRes
    public static final int unlabeled = 2131493563;
    @IdRes
    public static final int up = 2131493564;
    @IdRes
    public static final int upgrade_cancel = 2131493565;
    @IdRes
    public static final int upgrade_confirm = 2131493566;
    /**
     * useLogo (2131493567) follows upgrade_cancel and upgrade_confirm because 's' sorts above 'p'
     * at the second character.
     */
    @IdRes
    public static final int useLogo = 2131493567;
    /**
     * v_bottom_glide_line (2131493568) precedes viewPager because '_' (0x5f) sorts below 'i'
     * (0x69).
     */
    @IdRes
    public static final int v_bottom_glide_line = 2131493568;
    /**
     * viewPager (2131493569) precedes view_container (2131493570) because uppercase 'P' (0x50)
     * sorts below '_' (0x5f).
     */
    @IdRes
    public static final int viewPager = 2131493569;
    @IdRes
    public static final int view_container = 2131493570;
    @IdRes
    public static final int view_increase_left = 2131493571;
    @IdRes
    public static final int view_increase_right = 2131493572;
    @IdRes
    public static final int view_offset_helper = 2131493573;
    @IdRes
    public static final int view_select_timezone = 2131493574;
    @IdRes
    public static final int view_set_date = 2131493575;
    @IdRes
    public static final int view_set_time = 2131493576;
    @IdRes
    public static final int visible = 2131493577;
    /**
     * withText (2131493578) precedes withinBounds (2131493579) because 'T' (0x54) sorts below 'i'
     * (0x69) at the fifth character.
     */
    @IdRes
    public static final int withText = 2131493578;
    @IdRes
    public static final int withinBounds = 2131493579;
    @IdRes
    public static final int wrap = 2131493580;
    @IdRes
    public static final int wrap_content = 2131493581;
    /**
     * zero_corner_chip ends the ids at 2131493582, which is 0x7f0c02ce. The decimal part spans
     * 0x029a to 0x02ce, 53 entries.
     */
    @IdRes
    public static final int zero_corner_chip = 2131493582;
  }

  /**
   * Holds 231 drawable ids written in decimal, each one above the one before. 2131296257 is
   * 0x7f090001 (0x7f090000 is 2131296256), and the last, 2131296487, is 0x7f0900e7.
   */
  public static final class drawable {
    /**
     * a_green, a_point and a_red (2131296257 to 2131296259) sort before every abc_ name because
     * '_' (0x5f) is lower than 'b' (0x62).
     */
    @DrawableRes
    public static final int a_green = 2131296257;
    @DrawableRes
    public static final int a_point = 2131296258;
    @DrawableRes
    public static final int a_red = 2131296259;
    @DrawableRes
    public static final int abc_ab_share_pack_mtrl_alpha = 2131296260;
    @DrawableRes
    public static final int abc_action_bar_item_background_material = 2131296261;
    @DrawableRes
    public static final int abc_btn_borderless_material = 2131296262;
    @DrawableRes
    public static final int abc_btn_check_material = 2131296263;
    @DrawableRes
    public static final int abc_btn_check_material_anim = 2131296264;
    /**
     * abc_btn_check_to_on_mtrl_000 and _015 follow abc_btn_check_material_anim because 't' sorts
     * above 'm'. The digit suffixes are compared as text, and because both have the same length
     * their order matches their numbers.
     */
    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_000 = 2131296265;
    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_015 = 2131296266;
    @DrawableRes
    public static final int abc_btn_colored_material = 2131296267;
    @DrawableRes
    public static final int abc_btn_default_mtrl_shape = 2131296268;
    @DrawableRes
    public static final int abc_btn_radio_material = 2131296269;
    @DrawableRes
    public static final int abc_btn_radio_material_anim = 2131296270;
    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131296271;
    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131296272;
    @DrawableRes
    public static final int abc_btn_rating_star_off_mtrl_alpha = 2131296273;
    @DrawableRes
    public static final int abc_btn_rating_star_on_mtrl_alpha = 2131296274;
    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131296275;
    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131296276;
    @DrawableRes
    public static final int abc_cab_background_internal_bg = 2131296277;
    @DrawableRes
    public static final int abc_cab_background_top_material = 2131296278;
    @DrawableRes
    public static final int abc_cab_background_top_mtrl_alpha = 2131296279;
    @DrawableRes
    public static final int abc_control_background_material = 2131296280;
    @DrawableRes
    public static final int abc_dialog_material_background = 2131296281;
    @DrawableRes
    public static final int abc_dialog_material_background_dark = 2131296282;
    @DrawableRes
    public static final int abc_dialog_material_background_light = 2131296283;
    @DrawableRes
    public static final int abc_edit_text_material = 2131296284;
    @DrawableRes
    public static final int abc_ic_ab_back_material = 2131296285;
    @DrawableRes
    public static final int abc_ic_ab_back_mtrl_am_alpha = 2131296286;
    @DrawableRes
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131296287;
    @DrawableRes
    public static final int abc_ic_clear_material = 2131296288;
    @DrawableRes
    public static final int abc_ic_clear_mtrl_alpha = 2131296289;
    @DrawableRes
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131296290;
    @DrawableRes
    public static final int abc_ic_go_search_api_material = 2131296291;
    @DrawableRes
    public static final int abc_ic_go_search_api_mtrl_alpha = 2131296292;
    @DrawableRes
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131296293;
    @DrawableRes
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131296294;
    @DrawableRes
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2131296295;
    @DrawableRes
    public static final int abc_ic_menu_overflow_material = 2131296296;
    @DrawableRes
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131296297;
    @DrawableRes
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131296298;
    @DrawableRes
    public static final int abc_ic_menu_share_mtrl_alpha = 2131296299;
    @DrawableRes
    public static final int abc_ic_search_api_material = 2131296300;
    @DrawableRes
    public static final int abc_ic_search_api_mtrl_alpha = 2131296301;
    @DrawableRes
    public static final int abc_ic_star_black_16dp = 2131296302;
    @DrawableRes
    public static final int abc_ic_star_black_36dp = 2131296303;
    @DrawableRes
    public static final int abc_ic_star_black_48dp = 2131296304;
    @DrawableRes
    public static final int abc_ic_star_half_black_16dp = 2131296305;
    @DrawableRes
    public static final int abc_ic_star_half_black_36dp = 2131296306;
    @DrawableRes
    public static final int abc_ic_star_half_black_48dp = 2131296307;
    @DrawableRes
    public static final int abc_ic_voice_search_api_material = 2131296308;
    @DrawableRes
    public static final int abc_ic_voice_search_api_mtrl_alpha = 2131296309;
    @DrawableRes
    public static final int abc_item_background_holo_dark = 2131296310;
    @DrawableRes
    public static final int abc_item_background_holo_light = 2131296311;
    @DrawableRes
    public static final int abc_list_divider_material = 2131296312;
    @DrawableRes
    public static final int abc_list_divider_mtrl_alpha = 2131296313;
    @DrawableRes
    public static final int abc_list_focused_holo = 2131296314;
    @DrawableRes
    public static final int abc_list_longpressed_holo = 2131296315;
    @DrawableRes
    public static final int abc_list_pressed_holo_dark = 2131296316;
    @DrawableRes
    public static final int abc_list_pressed_holo_light = 2131296317;
    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_dark = 2131296318;
    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_light = 2131296319;
    @DrawableRes
    public static final int abc_list_selector_disabled_holo_dark = 2131296320;
    @DrawableRes
    public static final int abc_list_selector_disabled_holo_light = 2131296321;
    @DrawableRes
    public static final int abc_list_selector_holo_dark = 2131296322;
    @DrawableRes
    public static final int abc_list_selector_holo_light = 2131296323;
    @DrawableRes
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131296324;
    @DrawableRes
    public static final int abc_popup_background_mtrl_mult = 2131296325;
    @DrawableRes
    public static final int abc_ratingbar_full_material = 2131296326;
    @DrawableRes
    public static final int abc_ratingbar_indicator_material = 2131296327;
    @DrawableRes
    public static final int abc_ratingbar_material = 2131296328;
    @DrawableRes
    public static final int abc_ratingbar_small_material = 2131296329;
    @DrawableRes
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131296330;
    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131296331;
    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131296332;
    @DrawableRes
    public static final int abc_scrubber_primary_mtrl_alpha = 2131296333;
    @DrawableRes
    public static final int abc_scrubber_track_mtrl_alpha = 2131296334;
    @DrawableRes
    public static final int abc_seekbar_thumb_material = 2131296335;
    @DrawableRes
    public static final int abc_seekbar_tick_mark_material = 2131296336;
    @DrawableRes
    public static final int abc_seekbar_track_material = 2131296337;
    @DrawableRes
    public static final int abc_spinner_mtrl_am_alpha = 2131296338;
    @DrawableRes
    public static final int abc_spinner_textfield_background_material = 2131296339;
    @DrawableRes
    public static final int abc_switch_thumb_material = 2131296340;
    @DrawableRes
    public static final int abc_switch_track_mtrl_alpha = 2131296341;
    @DrawableRes
    public static final int abc_tab_indicator_material = 2131296342;
    @DrawableRes
    public static final int abc_tab_indicator_mtrl_alpha = 2131296343;
    @DrawableRes
    public static final int abc_text_cursor_material = 2131296344;
    @DrawableRes
    public static final int abc_text_select_handle_left_mtrl_dark = 2131296345;
    @DrawableRes
    public static final int abc_text_select_handle_left_mtrl_light = 2131296346;
    @DrawableRes
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131296347;
    @DrawableRes
    public static final int abc_text_select_handle_middle_mtrl_light = 2131296348;
    @DrawableRes
    public static final int abc_text_select_handle_right_mtrl_dark = 2131296349;
    @DrawableRes
    public static final int abc_text_select_handle_right_mtrl_light = 2131296350;
    @DrawableRes
    public static final int abc_textfield_activated_mtrl_alpha = 2131296351;
    @DrawableRes
    public static final int abc_textfield_default_mtrl_alpha = 2131296352;
    @DrawableRes
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131296353;
    @DrawableRes
    public static final int abc_textfield_search_default_mtrl_alpha = 2131296354;
    @DrawableRes
    public static final int abc_textfield_search_material = 2131296355;
    @DrawableRes
    public static final int abc_vector_test = 2131296356;
    @DrawableRes
    public static final int avd_hide_password = 2131296357;
    @DrawableRes
    public static final int avd_show_password = 2131296358;
    /**
     * b_green (2131296359) starts the b entries after avd_show_password. b_point and b_red come
     * next, in the same order as the a_ group.
     */
    @DrawableRes
    public static final int b_green = 2131296359;
    @DrawableRes
    public static final int b_point = 2131296360;
    @DrawableRes
    public static final int b_red = 2131296361;
    /**
     * base_station_power_1 to _5 take 2131296362 to 2131296366 in numeric order only because the
     * suffixes are single digits. base_station_power_bg_1 follows at 2131296367 because 'b' (0x62)
     * sorts above '5' (0x35).
     */
    @DrawableRes
    public static final int base_station_power_1 = 2131296362;
    @DrawableRes
    public static final int base_station_power_2 = 2131296363;
    @DrawableRes
    public static final int base_station_power_3 = 2131296364;
    @DrawableRes
    public static final int base_station_power_4 = 2131296365;
    @DrawableRes
    public static final int base_station_power_5 = 2131296366;
    @DrawableRes
    public static final int base_station_power_bg_1 = 2131296367;
    @DrawableRes
    public static final int base_station_power_bg_2 = 2131296368;
    @DrawableRes
    public static final int base_station_power_bg_3 = 2131296369;
    /**
     * base_station_power_bg_error (2131296370) follows bg_3 because 'e' sorts above '3'.
     * base_station_power_error, toolbar, unavailable and warning then continue alphabetically up
     * to 2131296374.
     */
    @DrawableRes
    public static final int base_station_power_bg_error = 2131296370;
    @DrawableRes
    public static final int base_station_power_error = 2131296371;
    @DrawableRes
    public static final int base_station_power_toolbar = 2131296372;
    @DrawableRes
    public static final int base_station_power_unavailable = 2131296373;
    @DrawableRes
    public static final int base_station_power_warning = 2131296374;
    @DrawableRes
    public static final int base_station_status = 2131296375;
    @DrawableRes
    public static final int bg_toask = 2131296376;
    @DrawableRes
    public static final int bg_txt_bg = 2131296377;
    @DrawableRes
    public static final int btn_checkbox_checked_mtrl = 2131296378;
    @DrawableRes
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131296379;
    @DrawableRes
    public static final int btn_checkbox_unchecked_mtrl = 2131296380;
    @DrawableRes
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131296381;
    @DrawableRes
    public static final int btn_radio_off_mtrl = 2131296382;
    @DrawableRes
    public static final int btn_radio_off_to_on_mtrl_animation = 2131296383;
    @DrawableRes
    public static final int btn_radio_on_mtrl = 2131296384;
    @DrawableRes
    public static final int btn_radio_on_to_off_mtrl_animation = 2131296385;
    /**
     * The c_circle_ names sort by their suffixes character by character, with digits before
     * lowercase letters, giving 2131296386 to 2131296389.
     */
    @DrawableRes
    public static final int c_circle_272d78 = 2131296386;
    @DrawableRes
    public static final int c_circle_317827 = 2131296387;
    @DrawableRes
    public static final int c_circle_e59c2e = 2131296388;
    @DrawableRes
    public static final int c_circle_e62e2e = 2131296389;
    @DrawableRes
    public static final int choice_timezone_button = 2131296390;
    @DrawableRes
    public static final int circle_white_selector = 2131296391;
    @DrawableRes
    public static final int course = 2131296392;
    @DrawableRes
    public static final int delay = 2131296393;
    @DrawableRes
    public static final int design_bottom_navigation_item_background = 2131296394;
    @DrawableRes
    public static final int design_fab_background = 2131296395;
    @DrawableRes
    public static final int design_ic_visibility = 2131296396;
    @DrawableRes
    public static final int design_ic_visibility_off = 2131296397;
    @DrawableRes
    public static final int design_password_eye = 2131296398;
    @DrawableRes
    public static final int design_snackbar_background = 2131296399;
    @DrawableRes
    public static final int divider = 2131296400;
    @DrawableRes
    public static final int edt_calibration = 2131296401;
    @DrawableRes
    public static final int electric_machinery_abnormal = 2131296402;
    @DrawableRes
    public static final int electric_machinery_normal = 2131296403;
    @DrawableRes
    public static final int electric_machinery_unavailable = 2131296404;
    @DrawableRes
    public static final int et_bg = 2131296405;
    @DrawableRes
    public static final int ic_add = 2131296406;
    @DrawableRes
    public static final int ic_back = 2131296407;
    @DrawableRes
    public static final int ic_button_gray_bg_outline = 2131296408;
    @DrawableRes
    public static final int ic_button_green_bg = 2131296409;
    @DrawableRes
    public static final int ic_button_white_bg_outline = 2131296410;
    @DrawableRes
    public static final int ic_clean = 2131296411;
    @DrawableRes
    public static final int ic_down = 2131296412;
    @DrawableRes
    public static final int ic_drop_down = 2131296413;
    @DrawableRes
    public static final int ic_drop_down_selection = 2131296414;
    @DrawableRes
    public static final int ic_football_field = 2131296415;
    @DrawableRes
    public static final int ic_ice_network_base_station_signal_bad = 2131296416;
    @DrawableRes
    public static final int ic_ice_network_base_station_signal_general = 2131296417;
    @DrawableRes
    public static final int ic_ice_network_base_station_signal_good = 2131296418;
    @DrawableRes
    public static final int ic_ice_network_base_station_signal_invalid = 2131296419;
    @DrawableRes
    public static final int ic_ice_network_base_station_signal_level = 2131296420;
    @DrawableRes
    public static final int ic_incline_symmetric = 2131296421;
    @DrawableRes
    public static final int ic_incline_xy = 2131296422;
    /**
     * The ic_main_base_station_power_ ids follow spelling, not level: four_fifths (2131296423),
     * full (2131296424), low, one_fifth, three_fifths, two_fifths (2131296428). A power step
     * cannot be mapped to one of these drawables by adding an offset to another.
     */
    @DrawableRes
    public static final int ic_main_base_station_power_four_fifths = 2131296423;
    @DrawableRes
    public static final int ic_main_base_station_power_full = 2131296424;
    @DrawableRes
    public static final int ic_main_base_station_power_low = 2131296425;
    @DrawableRes
    public static final int ic_main_base_station_power_one_fifth = 2131296426;
    @DrawableRes
    public static final int ic_main_base_station_power_three_fifths = 2131296427;
    @DrawableRes
    public static final int ic_main_base_station_power_two_fifths = 2131296428;
    @DrawableRes
    public static final int ic_main_base_station_status_no_connect = 2131296429;
    @DrawableRes
    public static final int ic_main_camera_available = 2131296430;
    @DrawableRes
    public static final int ic_main_camera_status_level = 2131296431;
    @DrawableRes
    public static final int ic_main_camera_unavailable = 2131296432;
    @DrawableRes
    public static final int ic_main_location_status_level = 2131296433;
    @DrawableRes
    public static final int ic_mtrl_checked_circle = 2131296434;
    @DrawableRes
    public static final int ic_mtrl_chip_checked_black = 2131296435;
    @DrawableRes
    public static final int ic_mtrl_chip_checked_circle = 2131296436;
    @DrawableRes
    public static final int ic_mtrl_chip_close_circle = 2131296437;
    @DrawableRes
    public static final int ic_new_red = 2131296438;
    @DrawableRes
    public static final int ic_reduce = 2131296439;
    @DrawableRes
    public static final int ic_right = 2131296440;
    @DrawableRes
    public static final int ic_satellite_green = 2131296441;
    @DrawableRes
    public static final int ic_satellite_purple = 2131296442;
    @DrawableRes
    public static final int ic_satellite_red = 2131296443;
    @DrawableRes
    public static final int ic_satellite_yellow = 2131296444;
    @DrawableRes
    public static final int ic_spinner_drop_down = 2131296445;
    @DrawableRes
    public static final int ic_timezone_select = 2131296446;
    @DrawableRes
    public static final int ic_timezone_unselected = 2131296447;
    /**
     * The ic_toolbar_base_station_power_ ids repeat that spelling order at 2131296448 to
     * 2131296453, with ic_toolbar_base_station_status_no_connect at 2131296454. Each sits 25 above
     * its ic_main_ counterpart, a spacing that holds only while no new name sorts between the two
     * groups.
     */
    @DrawableRes
    public static final int ic_toolbar_base_station_power_four_fifths = 2131296448;
    @DrawableRes
    public static final int ic_toolbar_base_station_power_full = 2131296449;
    @DrawableRes
    public static final int ic_toolbar_base_station_power_low = 2131296450;
    @DrawableRes
    public static final int ic_toolbar_base_station_power_one_fifth = 2131296451;
    @DrawableRes
    public static final int ic_toolbar_base_station_power_three_fifths = 2131296452;
    @DrawableRes
    public static final int ic_toolbar_base_station_power_two_fifths = 2131296453;
    @DrawableRes
    public static final int ic_toolbar_base_station_status_no_connect = 2131296454;
    @DrawableRes
    public static final int ic_up = 2131296455;
    @DrawableRes
    public static final int ic_upgrade_pic = 2131296456;
    @DrawableRes
    public static final int icon_calibration = 2131296457;
    @DrawableRes
    public static final int icon_caution = 2131296458;
    @DrawableRes
    public static final int icon_decline = 2131296459;
    @DrawableRes
    public static final int icon_hosotry = 2131296460;
    @DrawableRes
    public static final int icon_l_deviation = 2131296461;
    @DrawableRes
    public static final int icon_pull = 2131296462;
    @DrawableRes
    public static final int icon_push = 2131296463;
    @DrawableRes
    public static final int icon_r_deviation = 2131296464;
    @DrawableRes
    public static final int icon_rise = 2131296465;
    /**
     * incline_football_diagram, _en and _ug (2131296466 to 2131296468) list the bare name first,
     * then the suffixes alphabetically. The symmetric and xy diagrams repeat the pattern, up to
     * 2131296474.
     */
    @DrawableRes
    public static final int incline_football_diagram = 2131296466;
    @DrawableRes
    public static final int incline_football_diagram_en = 2131296467;
    @DrawableRes
    public static final int incline_football_diagram_ug = 2131296468;
    @DrawableRes
    public static final int incline_symmetric_diagram = 2131296469;
    @DrawableRes
    public static final int incline_symmetric_diagram_en = 2131296470;
    @DrawableRes
    public static final int incline_symmetric_diagram_ug = 2131296471;
    @DrawableRes
    public static final int incline_xy_diagram = 2131296472;
    @DrawableRes
    public static final int incline_xy_diagram_en = 2131296473;
    @DrawableRes
    public static final int incline_xy_diagram_ug = 2131296474;
    @DrawableRes
    public static final int item_click_selector = 2131296475;
    @DrawableRes
    public static final int item_device_nor = 2131296476;
    @DrawableRes
    public static final int item_device_pre = 2131296477;
    @DrawableRes
    public static final int level_location_status = 2131296478;
    @DrawableRes
    public static final int level_wheel = 2131296479;
    @DrawableRes
    public static final int main_diff_status = 2131296480;
    @DrawableRes
    public static final int maptype = 2131296481;
    @DrawableRes
    public static final int material_ic_calendar_black_24dp = 2131296482;
    @DrawableRes
    public static final int material_ic_clear_black_24dp = 2131296483;
    @DrawableRes
    public static final int material_ic_edit_black_24dp = 2131296484;
    @DrawableRes
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131296485;
    @DrawableRes
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131296486;
    /**
     * material_ic_menu_arrow_down_black_24dp closes the class at 2131296487, which is 0x7f0900e7,
     * the 231st entry.
     */
    @DrawableRes
    public static final int material_ic_menu_arrow_down_black_24dp = 2131296487;
  }

  /**
   * Dimension ids from 0x7f0801b6 (dp_343) to 2131231767 (zxing, 0x7f080417), written in hex up to
   * mtrl_calendar_action_padding and in decimal after it. Each value identifies a dimension
   * resource and is not a size: dp_343 holds 0x7f0801b6, not 343.
   */
  public static final class dimen {
    @DimenRes
    public static final int dp_343 = 0x7f0801b6;
    @DimenRes
    public static final int dp_344 = 0x7f0801b7;
    @DimenRes
    public static final int dp_345 = 0x7f0801b8;
    @DimenRes
    public static final int dp_346 = 0x7f0801b9;
    @DimenRes
    public static final int dp_347 = 0x7f0801ba;
    @DimenRes
    public static final int dp_348 = 0x7f0801bb;
    @DimenRes
    public static final int dp_349 = 0x7f0801bc;
    /**
     * dp_35 (0x7f0801bd) falls between dp_349 and dp_350 because names are compared as text.
     * "dp_34…" sorts below "dp_35", and "dp_35" is a prefix of "dp_350".
     */
    @DimenRes
    public static final int dp_35 = 0x7f0801bd;
    @DimenRes
    public static final int dp_350 = 0x7f0801be;
    @DimenRes
    public static final int dp_351 = 0x7f0801bf;
    @DimenRes
    public static final int dp_352 = 0x7f0801c0;
    @DimenRes
    public static final int dp_353 = 0x7f0801c1;
    @DimenRes
    public static final int dp_354 = 0x7f0801c2;
    @DimenRes
    public static final int dp_355 = 0x7f0801c3;
    @DimenRes
    public static final int dp_356 = 0x7f0801c4;
    @DimenRes
    public static final int dp_357 = 0x7f0801c5;
    @DimenRes
    public static final int dp_358 = 0x7f0801c6;
    @DimenRes
    public static final int dp_359 = 0x7f0801c7;
    /**
     * dp_36 (0x7f0801c8) sits after dp_359 for the same reason. The ten names dp_350 to dp_359
     * come between dp_35 and dp_36, so dp_35 at 0x01bd plus eleven steps gives 0x01c8.
     */
    @DimenRes
    public static final int dp_36 = 0x7f0801c8;
    @DimenRes
    public static final int dp_360 = 0x7f0801c9;
    @DimenRes
    public static final int dp_361 = 0x7f0801ca;
    @DimenRes
    public static final int dp_362 = 0x7f0801cb;
    @DimenRes
    public static final int dp_363 = 0x7f0801cc;
    @DimenRes
    public static final int dp_364 = 0x7f0801cd;
    @DimenRes
    public static final int dp_365 = 0x7f0801ce;
    @DimenRes
    public static final int dp_366 = 0x7f0801cf;
    @DimenRes
    public static final int dp_367 = 0x7f0801d0;
    @DimenRes
    public static final int dp_368 = 0x7f0801d1;
    @DimenRes
    public static final int dp_369 = 0x7f0801d2;
    @DimenRes
    public static final int dp_37 = 0x7f0801d3;
    @DimenRes
    public static final int dp_370 = 0x7f0801d4;
    @DimenRes
    public static final int dp_371 = 0x7f0801d5;
    @DimenRes
    public static final int dp_372 = 0x7f0801d6;
    @DimenRes
    public static final int dp_373 = 0x7f0801d7;
    @DimenRes
    public static final int dp_374 = 0x7f0801d8;
    @DimenRes
    public static final int dp_375 = 0x7f0801d9;
    @DimenRes
    public static final int dp_376 = 0x7f0801da;
    @DimenRes
    public static final int dp_377 = 0x7f0801db;
    @DimenRes
    public static final int dp_378 = 0x7f0801dc;
    @DimenRes
    public static final int dp_379 = 0x7f0801dd;
    @DimenRes
    public static final int dp_38 = 0x7f0801de;
    @DimenRes
    public static final int dp_380 = 0x7f0801df;
    @DimenRes
    public static final int dp_381 = 0x7f0801e0;

    @DimenRes
    public static final int dp_382 = 0x7f0801e1;
    @DimenRes
    public static final int dp_383 = 0x7f0801e2;
    @DimenRes
    public static final int dp_384 = 0x7f0801e3;
    @DimenRes
    public static final int dp_385 = 0x7f0801e4;
    @DimenRes
    public static final int dp_386 = 0x7f0801e5;
    @DimenRes
    public static final int dp_387 = 0x7f0801e6;
    @DimenRes
    public static final int dp_388 = 0x7f0801e7;
    @DimenRes
    public static final int dp_389 = 0x7f0801e8;
    @DimenRes
    public static final int dp_39 = 0x7f0801e9;
    @DimenRes
    public static final int dp_390 = 0x7f0801ea;
    @DimenRes
    public static final int dp_391 = 0x7f0801eb;
    @DimenRes
    public static final int dp_392 = 0x7f0801ec;
    @DimenRes
    public static final int dp_393 = 0x7f0801ed;
    @DimenRes
    public static final int dp_394 = 0x7f0801ee;
    @DimenRes
    public static final int dp_395 = 0x7f0801ef;
    @DimenRes
    public static final int dp_396 = 0x7f0801f0;
    @DimenRes
    public static final int dp_397 = 0x7f0801f1;
    @DimenRes
    public static final int dp_398 = 0x7f0801f2;
    @DimenRes
    public static final int dp_399 = 0x7f0801f3;
    /**
     * dp_4 (0x7f0801f4) comes between dp_399 (0x01f3) and dp_40 (0x01f5), so a larger number in
     * the name does not mean a larger id.
     */
    @DimenRes
    public static final int dp_4 = 0x7f0801f4;
    @DimenRes
    public static final int dp_40 = 0x7f0801f5;
    @DimenRes
    public static final int dp_400 = 0x7f0801f6;
    @DimenRes
    public static final int dp_401 = 0x7f0801f7;
    @DimenRes
    public static final int dp_402 = 0x7f0801f8;
    @DimenRes
    public static final int dp_403 = 0x7f0801f9;
    @DimenRes
    public static final int dp_404 = 0x7f0801fa;
    @DimenRes
    public static final int dp_405 = 0x7f0801fb;
    @DimenRes
    public static final int dp_406 = 0x7f0801fc;
    @DimenRes
    public static final int dp_407 = 0x7f0801fd;
    @DimenRes
    public static final int dp_408 = 0x7f0801fe;
    @DimenRes
    public static final int dp_409 = 0x7f0801ff;
    @DimenRes
    public static final int dp_41 = 0x7f080200;
    @DimenRes
    public static final int dp_410 = 0x7f080201;
    @DimenRes
    public static final int dp_411 = 0x7f080202;
    @DimenRes
    public static final int dp_412 = 0x7f080203;
    @DimenRes
    public static final int dp_413 = 0x7f080204;
    @DimenRes
    public static final int dp_414 = 0x7f080205;
    @DimenRes
    public static final int dp_415 = 0x7f080206;
    @DimenRes
    public static final int dp_416 = 0x7f080207;
    @DimenRes
    public static final int dp_417 = 0x7f080208;
    @DimenRes
    public static final int dp_418 = 0x7f080209;
    @DimenRes
    public static final int dp_419 = 0x7f08020a;
    @DimenRes
    public static final int dp_42 = 0x7f08020b;
    @DimenRes
    public static final int dp_420 = 0x7f08020c;
    @DimenRes
    public static final int dp_421 = 0x7f08020d;
    @DimenRes
    public static final int dp_422 = 0x7f08020e;
    @DimenRes
    public static final int dp_423 = 0x7f08020f;
    @DimenRes
    public static final int dp_424 = 0x7f080210;
    @DimenRes
    public static final int dp_425 = 0x7f080211;
    @DimenRes
    public static final int dp_426 = 0x7f080212;
    @DimenRes
    public static final int dp_427 = 0x7f080213;
    @DimenRes
    public static final int dp_428 = 0x7f080214;
    @DimenRes
    public static final int dp_429 = 0x7f080215;
    @DimenRes
    public static final int dp_43 = 0x7f080216;
    @DimenRes
    public static final int dp_430 = 0x7f080217;
    @DimenRes
    public static final int dp_431 = 0x7f080218;
    @DimenRes
    public static final int dp_432 = 0x7f080219;
    @DimenRes
    public static final int dp_433 = 0x7f08021a;
    @DimenRes
    public static final int dp_434 = 0x7f08021b;
    @DimenRes
    public static final int dp_435 = 0x7f08021c;
    @DimenRes
    public static final int dp_436 = 0x7f08021d;
    @DimenRes
    public static final int dp_437 = 0x7f08021e;
    @DimenRes
    public static final int dp_438 = 0x7f08021f;
    @DimenRes
    public static final int dp_439 = 0x7f080220;
    @DimenRes
    public static final int dp_44 = 0x7f080221;
    @DimenRes
    public static final int dp_440 = 0x7f080222;
    @DimenRes
    public static final int dp_441 = 0x7f080223;
    @DimenRes
    public static final int dp_442 = 0x7f080224;
    @DimenRes
    public static final int dp_443 = 0x7f080225;
    @DimenRes
    public static final int dp_444 = 0x7f080226;
    @DimenRes
    public static final int dp_445 = 0x7f080227;
    @DimenRes
    public static final int dp_446 = 0x7f080228;
    @DimenRes
    public static final int dp_447 = 0x7f080229;
    @DimenRes
    public static final int dp_448 = 0x7f08022a;
    @DimenRes
    public static final int dp_449 = 0x7f08022b;
    @DimenRes
    public static final int dp_45 = 0x7f08022c;
    @DimenRes
    public static final int dp_450 = 0x7f08022d;
    @DimenRes
    public static final int dp_451 = 0x7f08022e;
    @DimenRes
    public static final int dp_452 = 0x7f08022f;
    @DimenRes
    public static final int dp_453 = 0x7f080230;
    @DimenRes
    public static final int dp_454 = 0x7f080231;
    @DimenRes
    public static final int dp_455 = 0x7f080232;
    @DimenRes
    public static final int dp_456 = 0x7f080233;
    @DimenRes
    public static final int dp_457 = 0x7f080234;
    @DimenRes
    public static final int dp_458 = 0x7f080235;
    @DimenRes
    public static final int dp_459 = 0x7f080236;
    @DimenRes
    public static final int dp_46 = 0x7f080237;
    @DimenRes
    public static final int dp_460 = 0x7f080238;
    @DimenRes
    public static final int dp_461 = 0x7f080239;
    @DimenRes
    public static final int dp_462 = 0x7f08023a;
    @DimenRes
    public static final int dp_463 = 0x7f08023b;
    @DimenRes
    public static final int dp_464 = 0x7f08023c;
    @DimenRes
    public static final int dp_465 = 0x7f08023d;
    @DimenRes
    public static final int dp_466 = 0x7f08023e;
    @DimenRes
    public static final int dp_467 = 0x7f08023f;
    @DimenRes
    public static final int dp_468 = 0x7f080240;
    @DimenRes
    public static final int dp_469 = 0x7f080241;
    @DimenRes
    public static final int dp_47 = 0x7f080242;
    @DimenRes
    public static final int dp_470 = 0x7f080243;
    @DimenRes
    public static final int dp_471 = 0x7f080244;
    @DimenRes
    public static final int dp_472 = 0x7f080245;
    @DimenRes
    public static final int dp_473 = 0x7f080246;
    @DimenRes
    public static final int dp_474 = 0x7f080247;
    @DimenRes
    public static final int dp_475 = 0x7f080248;
    @DimenRes
    public static final int dp_476 = 0x7f080249;
    @DimenRes
    public static final int dp_477 = 0x7f08024a;
    @DimenRes
    public static final int dp_478 = 0x7f08024b;
    @DimenRes
    public static final int dp_479 = 0x7f08024c;
    @DimenRes
    public static final int dp_48 = 0x7f08024d;
    @DimenRes
    public static final int dp_480 = 0x7f08024e;
    @DimenRes
    public static final int dp_481 = 0x7f08024f;
    @DimenRes
    public static final int dp_482 = 0x7f080250;
    @DimenRes
    public static final int dp_483 = 0x7f080251;
    @DimenRes
    public static final int dp_484 = 0x7f080252;
    @DimenRes
    public static final int dp_485 = 0x7f080253;
    @DimenRes
    public static final int dp_486 = 0x7f080254;
    @DimenRes
    public static final int dp_487 = 0x7f080255;
    @DimenRes
    public static final int dp_488 = 0x7f080256;
    @DimenRes
    public static final int dp_489 = 0x7f080257;
    @DimenRes
    public static final int dp_49 = 0x7f080258;
    @DimenRes
    public static final int dp_490 = 0x7f080259;
    @DimenRes
    public static final int dp_491 = 0x7f08025a;
    @DimenRes
    public static final int dp_492 = 0x7f08025b;
    @DimenRes
    public static final int dp_493 = 0x7f08025c;
    @DimenRes
    public static final int dp_494 = 0x7f08025d;
    @DimenRes
    public static final int dp_495 = 0x7f08025e;
    @DimenRes
    public static final int dp_496 = 0x7f08025f;
    @DimenRes
    public static final int dp_497 = 0x7f080260;
    @DimenRes
    public static final int dp_498 = 0x7f080261;
    @DimenRes
    public static final int dp_499 = 0x7f080262;
    /**
     * dp_5 (0x7f080263) follows dp_499 and precedes dp_50. The single-digit name sorts just ahead
     * of the two-digit names that extend it.
     */
    @DimenRes
    public static final int dp_5 = 0x7f080263;
    @DimenRes
    public static final int dp_50 = 0x7f080264;
    @DimenRes
    public static final int dp_51 = 0x7f080265;
    @DimenRes
    public static final int dp_52 = 0x7f080266;
    @DimenRes
    public static final int dp_53 = 0x7f080267;
    @DimenRes
    public static final int dp_54 = 0x7f080268;
    @DimenRes
    public static final int dp_55 = 0x7f080269;
    @DimenRes
    public static final int dp_56 = 0x7f08026a;
    @DimenRes
    public static final int dp_57 = 0x7f08026b;
    @DimenRes
    public static final int dp_58 = 0x7f08026c;
    @DimenRes
    public static final int dp_59 = 0x7f08026d;
    /**
     * dp_6 (0x7f08026e) follows dp_59. From dp_50 onward only two-digit names remain, so each
     * single-digit name sits eleven entries after the previous one: 0x0263 + 11 = 0x026e.
     */
    @DimenRes
    public static final int dp_6 = 0x7f08026e;
    @DimenRes
    public static final int dp_60 = 0x7f08026f;
    @DimenRes
    public static final int dp_61 = 0x7f080270;
    @DimenRes
    public static final int dp_62 = 0x7f080271;
    @DimenRes
    public static final int dp_63 = 0x7f080272;
    @DimenRes
    public static final int dp_64 = 0x7f080273;
    @DimenRes
    public static final int dp_65 = 0x7f080274;
    @DimenRes
    public static final int dp_66 = 0x7f080275;
    @DimenRes
    public static final int dp_67 = 0x7f080276;
    @DimenRes
    public static final int dp_68 = 0x7f080277;
    @DimenRes
    public static final int dp_69 = 0x7f080278;
    @DimenRes
    public static final int dp_7 = 0x7f080279;
    @DimenRes
    public static final int dp_70 = 0x7f08027a;
    @DimenRes
    public static final int dp_71 = 0x7f08027b;
    @DimenRes
    public static final int dp_72 = 0x7f08027c;
    @DimenRes
    public static final int dp_73 = 0x7f08027d;
    @DimenRes
    public static final int dp_74 = 0x7f08027e;
    @DimenRes
    public static final int dp_75 = 0x7f08027f;
    @DimenRes
    public static final int dp_76 = 0x7f080280;
    @DimenRes
    public static final int dp_77 = 0x7f080281;
    @DimenRes
    public static final int dp_78 = 0x7f080282;
    @DimenRes
    public static final int dp_79 = 0x7f080283;
    @DimenRes
    public static final int dp_8 = 0x7f080284;
    @DimenRes
    public static final int dp_80 = 0x7f080285;
    @DimenRes
    public static final int dp_81 = 0x7f080286;
    @DimenRes
    public static final int dp_82 = 0x7f080287;
    @DimenRes
    public static final int dp_83 = 0x7f080288;
    @DimenRes
    public static final int dp_84 = 0x7f080289;
    @DimenRes
    public static final int dp_85 = 0x7f08028a;
    @DimenRes
    public static final int dp_86 = 0x7f08028b;
    @DimenRes
    public static final int dp_87 = 0x7f08028c;
    @DimenRes
    public static final int dp_88 = 0x7f08028d;
    @DimenRes
    public static final int dp_89 = 0x7f08028e;
    @DimenRes
    public static final int dp_9 = 0x7f08028f;
    @DimenRes
    public static final int dp_90 = 0x7f080290;
    @DimenRes
    public static final int dp_91 = 0x7f080291;
    @DimenRes
    public static final int dp_92 = 0x7f080292;
    @DimenRes
    public static final int dp_93 = 0x7f080293;
    @DimenRes
    public static final int dp_94 = 0x7f080294;
    @DimenRes
    public static final int dp_95 = 0x7f080295;
    @DimenRes
    public static final int dp_96 = 0x7f080296;
    @DimenRes
    public static final int dp_97 = 0x7f080297;
    @DimenRes
    public static final int dp_98 = 0x7f080298;
    /**
     * dp_99 (0x7f080299) is the last dp_ name. draw_item_ball_size follows at 0x7f08029a because,
     * after the shared 'd', 'p' sorts below 'r'.
     */
    @DimenRes
    public static final int dp_99 = 0x7f080299;

    @DimenRes
    public static final int draw_item_ball_size = 0x7f08029a;
    @DimenRes
    public static final int drop_down_list_header_padding_bottom = 0x7f08029b;
    @DimenRes
    public static final int drop_down_list_header_padding_top = 0x7f08029c;
    @DimenRes
    public static final int drop_down_list_header_progress_bar_height = 0x7f08029d;
    @DimenRes
    public static final int drop_down_list_header_release_min_distance = 0x7f08029e;
    @DimenRes
    public static final int fastscroll_default_thickness = 0x7f08029f;
    @DimenRes
    public static final int fastscroll_margin = 0x7f0802a0;
    @DimenRes
    public static final int fastscroll_minimum_range = 0x7f0802a1;
    /**
     * font_10 to font_24, then font_26 and font_36, take 0x7f0802a2 to 0x7f0802b2, seventeen
     * entries. Like the other fields here they identify dimension resources, and the number in a
     * name has no arithmetic link to its value.
     */
    @DimenRes
    public static final int font_10 = 0x7f0802a2;
    @DimenRes
    public static final int font_11 = 0x7f0802a3;
    @DimenRes
    public static final int font_12 = 0x7f0802a4;
    @DimenRes
    public static final int font_13 = 0x7f0802a5;
    @DimenRes
    public static final int font_14 = 0x7f0802a6;
    @DimenRes
    public static final int font_15 = 0x7f0802a7;
    @DimenRes
    public static final int font_16 = 0x7f0802a8;
    @DimenRes
    public static final int font_17 = 0x7f0802a9;
    @DimenRes
    public static final int font_18 = 0x7f0802aa;
    @DimenRes
    public static final int font_19 = 0x7f0802ab;
    @DimenRes
    public static final int font_20 = 0x7f0802ac;
    @DimenRes
    public static final int font_21 = 0x7f0802ad;
    @DimenRes
    public static final int font_22 = 0x7f0802ae;
    @DimenRes
    public static final int font_23 = 0x7f0802af;
    @DimenRes
    public static final int font_24 = 0x7f0802b0;
    @DimenRes
    public static final int font_26 = 0x7f0802b1;
    @DimenRes
    public static final int font_36 = 0x7f0802b2;
    /**
     * The football_ names follow the font_ names because 'n' sorts below 'o' at the third
     * character.
     */
    @DimenRes
    public static final int football_child_item_padding = 0x7f0802b3;
    @DimenRes
    public static final int football_gray_item_height = 0x7f0802b4;
    @DimenRes
    public static final int football_gray_item_height_5_and_child_padding = 0x7f0802b5;
    @DimenRes
    public static final int football_gray_item_height_double_and_child_padding = 0x7f0802b6;
    @DimenRes
    public static final int head_height = 0x7f0802b7;
    @DimenRes
    public static final int highlight_alpha_material_colored = 0x7f0802b8;
    @DimenRes
    public static final int highlight_alpha_material_dark = 0x7f0802b9;
    @DimenRes
    public static final int highlight_alpha_material_light = 0x7f0802ba;
    @DimenRes
    public static final int hint_alpha_material_dark = 0x7f0802bb;
    @DimenRes
    public static final int hint_alpha_material_light = 0x7f0802bc;
    @DimenRes
    public static final int hint_pressed_alpha_material_dark = 0x7f0802bd;
    @DimenRes
    public static final int hint_pressed_alpha_material_light = 0x7f0802be;
    @DimenRes
    public static final int history_ball_margin = 0x7f0802bf;
    @DimenRes
    public static final int history_ball_size = 0x7f0802c0;
    @DimenRes
    public static final int horizontalspit_view_height = 0x7f0802c1;
    @DimenRes
    public static final int indicator_margin = 0x7f0802c2;
    @DimenRes
    public static final int item_ball_margin = 0x7f0802c3;
    @DimenRes
    public static final int item_emoticon_size_big = 0x7f0802c4;
    @DimenRes
    public static final int item_emoticon_size_default = 0x7f0802c5;
    @DimenRes
    public static final int item_head_icon_size = 0x7f0802c6;
    @DimenRes
    public static final int item_radius = 0x7f0802c7;
    @DimenRes
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0802c8;
    @DimenRes
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0802c9;
    @DimenRes
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f0802ca;
    @DimenRes
    public static final int light_line_size = 0x7f0802cb;
    @DimenRes
    public static final int lineWidth = 0x7f0802cc;
    @DimenRes
    public static final int list_divder_height_h = 0x7f0802cd;
    @DimenRes
    public static final int list_item_margin = 0x7f0802ce;
    @DimenRes
    public static final int list_l_r_padding = 0x7f0802cf;
    @DimenRes
    public static final int location = 0x7f0802d0;
    @DimenRes
    public static final int login_email_txt_size = 0x7f0802d1;
    @DimenRes
    public static final int login_regist_head_icon_size = 0x7f0802d2;
    @DimenRes
    public static final int long_image = 0x7f0802d3;
    @DimenRes
    public static final int material_emphasis_disabled = 0x7f0802d4;
    @DimenRes
    public static final int material_emphasis_high_type = 0x7f0802d5;
    @DimenRes
    public static final int material_emphasis_medium = 0x7f0802d6;
    @DimenRes
    public static final int material_text_view_test_line_height = 0x7f0802d7;
    @DimenRes
    public static final int material_text_view_test_line_height_override = 0x7f0802d8;
    @DimenRes
    public static final int me_head_icon_size = 0x7f0802d9;
    @DimenRes
    public static final int msg_del_offset = 0x7f0802da;
    @DimenRes
    public static final int mtrl_alert_dialog_background_inset_bottom = 0x7f0802db;
    @DimenRes
    public static final int mtrl_alert_dialog_background_inset_end = 0x7f0802dc;
    @DimenRes
    public static final int mtrl_alert_dialog_background_inset_start = 0x7f0802dd;
    @DimenRes
    public static final int mtrl_alert_dialog_background_inset_top = 0x7f0802de;
    @DimenRes
    public static final int mtrl_alert_dialog_picker_background_inset = 0x7f0802df;
    @DimenRes
    public static final int mtrl_badge_horizontal_edge_offset = 0x7f0802e0;
    @DimenRes
    public static final int mtrl_badge_long_text_horizontal_padding = 0x7f0802e1;
    @DimenRes
    public static final int mtrl_badge_radius = 0x7f0802e2;
    @DimenRes
    public static final int mtrl_badge_text_horizontal_edge_offset = 0x7f0802e3;
    @DimenRes
    public static final int mtrl_badge_text_size = 0x7f0802e4;
    @DimenRes
    public static final int mtrl_badge_with_text_radius = 0x7f0802e5;
    @DimenRes
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f0802e6;
    @DimenRes
    public static final int mtrl_bottomappbar_fab_bottom_margin = 0x7f0802e7;
    @DimenRes
    public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f0802e8;
    @DimenRes
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f0802e9;
    @DimenRes
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f0802ea;
    @DimenRes
    public static final int mtrl_bottomappbar_height = 0x7f0802eb;
    @DimenRes
    public static final int mtrl_btn_corner_radius = 0x7f0802ec;
    @DimenRes
    public static final int mtrl_btn_dialog_btn_min_width = 0x7f0802ed;
    @DimenRes
    public static final int mtrl_btn_disabled_elevation = 0x7f0802ee;
    @DimenRes
    public static final int mtrl_btn_disabled_z = 0x7f0802ef;
    @DimenRes
    public static final int mtrl_btn_elevation = 0x7f0802f0;
    @DimenRes
    public static final int mtrl_btn_focused_z = 0x7f0802f1;
    @DimenRes
    public static final int mtrl_btn_hovered_z = 0x7f0802f2;
    @DimenRes
    public static final int mtrl_btn_icon_btn_padding_left = 0x7f0802f3;
    @DimenRes
    public static final int mtrl_btn_icon_padding = 0x7f0802f4;
    @DimenRes
    public static final int mtrl_btn_inset = 0x7f0802f5;
    @DimenRes
    public static final int mtrl_btn_letter_spacing = 0x7f0802f6;
    @DimenRes
    public static final int mtrl_btn_padding_bottom = 0x7f0802f7;
    @DimenRes
    public static final int mtrl_btn_padding_left = 0x7f0802f8;
    @DimenRes
    public static final int mtrl_btn_padding_right = 0x7f0802f9;
    @DimenRes
    public static final int mtrl_btn_padding_top = 0x7f0802fa;
    @DimenRes
    public static final int mtrl_btn_pressed_z = 0x7f0802fb;
    @DimenRes
    public static final int mtrl_btn_stroke_size = 0x7f0802fc;
    @DimenRes
    public static final int mtrl_btn_text_btn_icon_padding = 0x7f0802fd;
    @DimenRes
    public static final int mtrl_btn_text_btn_padding_left = 0x7f0802fe;
    @DimenRes
    public static final int mtrl_btn_text_btn_padding_right = 0x7f0802ff;
    @DimenRes
    public static final int mtrl_btn_text_size = 0x7f080300;
    @DimenRes
    public static final int mtrl_btn_z = 0x7f080301;
    @DimenRes
    public static final int mtrl_calendar_action_height = 0x7f080302;
    @DimenRes
    public static final int mtrl_calendar_action_padding = 0x7f080303;


    /**
     * Values are written in decimal from here. 2131231492 is 0x7f080304 (0x7f080000 is 2131230720,
     * plus 772), one step after mtrl_calendar_action_padding at 0x7f080303.
     */
    @DimenRes
    public static final int mtrl_calendar_bottom_padding = 2131231492;

    @DimenRes
    public static final int mtrl_calendar_content_padding = 2131231493;

    @DimenRes
    public static final int mtrl_calendar_day_corner = 2131231494;

    @DimenRes
    public static final int mtrl_calendar_day_height = 2131231495;

    @DimenRes
    public static final int mtrl_calendar_day_horizontal_padding = 2131231496;

    @DimenRes
    public static final int mtrl_calendar_day_today_stroke = 2131231497;

    @DimenRes
    public static final int mtrl_calendar_day_vertical_padding = 2131231498;

    @DimenRes
    public static final int mtrl_calendar_day_width = 2131231499;

    @DimenRes
    public static final int mtrl_calendar_days_of_week_height = 2131231500;

    @DimenRes
    public static final int mtrl_calendar_dialog_background_inset = 2131231501;

    @DimenRes
    public static final int mtrl_calendar_header_content_padding = 2131231502;

    @DimenRes
    public static final int mtrl_calendar_header_content_padding_fullscreen = 2131231503;

    @DimenRes
    public static final int mtrl_calendar_header_divider_thickness = 2131231504;

    @DimenRes
    public static final int mtrl_calendar_header_height = 2131231505;

    @DimenRes
    public static final int mtrl_calendar_header_height_fullscreen = 2131231506;

    @DimenRes
    public static final int mtrl_calendar_header_selection_line_height = 2131231507;

    @DimenRes
    public static final int mtrl_calendar_header_text_padding = 2131231508;

    @DimenRes
    public static final int mtrl_calendar_header_toggle_margin_bottom = 2131231509;

    @DimenRes
    public static final int mtrl_calendar_header_toggle_margin_top = 2131231510;

    @DimenRes
    public static final int mtrl_calendar_landscape_header_width = 2131231511;

    @DimenRes
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131231512;

    @DimenRes
    public static final int mtrl_calendar_month_horizontal_padding = 2131231513;

    @DimenRes
    public static final int mtrl_calendar_month_vertical_padding = 2131231514;

    @DimenRes
    public static final int mtrl_calendar_navigation_bottom_padding = 2131231515;

    @DimenRes
    public static final int mtrl_calendar_navigation_height = 2131231516;

    @DimenRes
    public static final int mtrl_calendar_navigation_top_padding = 2131231517;

    @DimenRes
    public static final int mtrl_calendar_pre_l_text_clip_padding = 2131231518;

    @DimenRes
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131231519;

    @DimenRes
    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 2131231520;

    @DimenRes
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131231521;

    @DimenRes
    public static final int mtrl_calendar_selection_text_baseline_to_top = 2131231522;

    @DimenRes
    public static final int mtrl_calendar_text_input_padding_top = 2131231523;

    @DimenRes
    public static final int mtrl_calendar_title_baseline_to_top = 2131231524;

    @DimenRes
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 2131231525;

    @DimenRes
    public static final int mtrl_calendar_year_corner = 2131231526;

    @DimenRes
    public static final int mtrl_calendar_year_height = 2131231527;

    @DimenRes
    public static final int mtrl_calendar_year_horizontal_padding = 2131231528;

    @DimenRes
    public static final int mtrl_calendar_year_vertical_padding = 2131231529;

    @DimenRes
    public static final int mtrl_calendar_year_width = 2131231530;

    @DimenRes
    public static final int mtrl_card_checked_icon_margin = 2131231531;

    @DimenRes
    public static final int mtrl_card_checked_icon_size = 2131231532;

    @DimenRes
    public static final int mtrl_card_corner_radius = 2131231533;

    @DimenRes
    public static final int mtrl_card_dragged_z = 2131231534;

    @DimenRes
    public static final int mtrl_card_elevation = 2131231535;

    @DimenRes
    public static final int mtrl_card_spacing = 2131231536;

    @DimenRes
    public static final int mtrl_chip_pressed_translation_z = 2131231537;

    @DimenRes
    public static final int mtrl_chip_text_size = 2131231538;

    @DimenRes
    public static final int mtrl_edittext_rectangle_top_offset = 2131231539;

    @DimenRes
    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 2131231540;

    @DimenRes
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131231541;

    @DimenRes
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131231542;

    @DimenRes
    public static final int mtrl_extended_fab_bottom_padding = 2131231543;

    @DimenRes
    public static final int mtrl_extended_fab_corner_radius = 2131231544;

    @DimenRes
    public static final int mtrl_extended_fab_disabled_elevation = 2131231545;

    @DimenRes
    public static final int mtrl_extended_fab_disabled_translation_z = 2131231546;

    @DimenRes
    public static final int mtrl_extended_fab_elevation = 2131231547;

    @DimenRes
    public static final int mtrl_extended_fab_end_padding = 2131231548;

    @DimenRes
    public static final int mtrl_extended_fab_end_padding_icon = 2131231549;

    @DimenRes
    public static final int mtrl_extended_fab_icon_size = 2131231550;

    @DimenRes
    public static final int mtrl_extended_fab_icon_text_spacing = 2131231551;

    @DimenRes
    public static final int mtrl_extended_fab_min_height = 2131231552;

    @DimenRes
    public static final int mtrl_extended_fab_min_width = 2131231553;

    @DimenRes
    public static final int mtrl_extended_fab_start_padding = 2131231554;

    @DimenRes
    public static final int mtrl_extended_fab_start_padding_icon = 2131231555;

    @DimenRes
    public static final int mtrl_extended_fab_top_padding = 2131231556;

    @DimenRes
    public static final int mtrl_extended_fab_translation_z_base = 2131231557;

    @DimenRes
    public static final int mtrl_extended_fab_translation_z_hovered_focused = 2131231558;

    @DimenRes
    public static final int mtrl_extended_fab_translation_z_pressed = 2131231559;

    @DimenRes
    public static final int mtrl_fab_elevation = 2131231560;

    @DimenRes
    public static final int mtrl_fab_min_touch_target = 2131231561;

    @DimenRes
    public static final int mtrl_fab_translation_z_hovered_focused = 2131231562;

    @DimenRes
    public static final int mtrl_fab_translation_z_pressed = 2131231563;

    @DimenRes
    public static final int mtrl_high_ripple_default_alpha = 2131231564;

    @DimenRes
    public static final int mtrl_high_ripple_focused_alpha = 2131231565;

    @DimenRes
    public static final int mtrl_high_ripple_hovered_alpha = 2131231566;

    @DimenRes
    public static final int mtrl_high_ripple_pressed_alpha = 2131231567;

    @DimenRes
    public static final int mtrl_large_touch_target = 2131231568;

    @DimenRes
    public static final int mtrl_low_ripple_default_alpha = 2131231569;

    @DimenRes
    public static final int mtrl_low_ripple_focused_alpha = 2131231570;

    @DimenRes
    public static final int mtrl_low_ripple_hovered_alpha = 2131231571;

    @DimenRes
    public static final int mtrl_low_ripple_pressed_alpha = 2131231572;

    @DimenRes
    public static final int mtrl_min_touch_target_size = 2131231573;

    @DimenRes
    public static final int mtrl_navigation_elevation = 2131231574;

    @DimenRes
    public static final int mtrl_navigation_item_horizontal_padding = 2131231575;

    @DimenRes
    public static final int mtrl_navigation_item_icon_padding = 2131231576;

    @DimenRes
    public static final int mtrl_navigation_item_icon_size = 2131231577;

    @DimenRes
    public static final int mtrl_navigation_item_shape_horizontal_margin = 2131231578;

    @DimenRes
    public static final int mtrl_navigation_item_shape_vertical_margin = 2131231579;

    @DimenRes
    public static final int mtrl_shape_corner_size_large_component = 2131231580;

    @DimenRes
    public static final int mtrl_shape_corner_size_medium_component = 2131231581;

    @DimenRes
    public static final int mtrl_shape_corner_size_small_component = 2131231582;

    @DimenRes
    public static final int mtrl_slider_halo_radius = 2131231583;

    @DimenRes
    public static final int mtrl_slider_label_padding = 2131231584;

    @DimenRes
    public static final int mtrl_slider_label_radius = 2131231585;

    @DimenRes
    public static final int mtrl_slider_label_square_side = 2131231586;

    @DimenRes
    public static final int mtrl_slider_thumb_elevation = 2131231587;

    @DimenRes
    public static final int mtrl_slider_thumb_radius = 2131231588;

    @DimenRes
    public static final int mtrl_slider_track_height = 2131231589;

    @DimenRes
    public static final int mtrl_slider_track_side_padding = 2131231590;

    @DimenRes
    public static final int mtrl_slider_track_top = 2131231591;

    @DimenRes
    public static final int mtrl_slider_widget_height = 2131231592;

    @DimenRes
    public static final int mtrl_snackbar_action_text_color_alpha = 2131231593;

    @DimenRes
    public static final int mtrl_snackbar_background_corner_radius = 2131231594;

    @DimenRes
    public static final int mtrl_snackbar_background_overlay_color_alpha = 2131231595;

    @DimenRes
    public static final int mtrl_snackbar_margin = 2131231596;

    @DimenRes
    public static final int mtrl_switch_thumb_elevation = 2131231597;

    @DimenRes
    public static final int mtrl_textinput_box_bottom_offset = 2131231598;

    @DimenRes
    public static final int mtrl_textinput_box_corner_radius_medium = 2131231599;

    @DimenRes
    public static final int mtrl_textinput_box_corner_radius_small = 2131231600;

    @DimenRes
    public static final int mtrl_textinput_box_label_cutout_padding = 2131231601;

    @DimenRes
    public static final int mtrl_textinput_box_padding_end = 2131231602;

    @DimenRes
    public static final int mtrl_textinput_box_stroke_width_default = 2131231603;

    @DimenRes
    public static final int mtrl_textinput_box_stroke_width_focused = 2131231604;

    @DimenRes
    public static final int mtrl_textinput_counter_margin_start = 2131231605;

    @DimenRes
    public static final int mtrl_textinput_end_icon_margin_start = 2131231606;

    @DimenRes
    public static final int mtrl_textinput_outline_box_expanded_padding = 2131231607;

    @DimenRes
    public static final int mtrl_textinput_start_icon_margin_end = 2131231608;

    @DimenRes
    public static final int mtrl_toolbar_default_height = 2131231609;

    @DimenRes
    public static final int mtrl_tooltip_arrowSize = 2131231610;

    @DimenRes
    public static final int mtrl_tooltip_cornerSize = 2131231611;

    @DimenRes
    public static final int mtrl_tooltip_minHeight = 2131231612;

    @DimenRes
    public static final int mtrl_tooltip_minWidth = 2131231613;

    @DimenRes
    public static final int mtrl_tooltip_padding = 2131231614;

    @DimenRes
    public static final int mtrl_transition_shared_axis_slide_distance = 2131231615;

    @DimenRes
    public static final int nick_height = 2131231616;

    @DimenRes
    public static final int nick_left = 2131231617;

    @DimenRes
    public static final int nick_name_margin_top = 2131231618;

    @DimenRes
    public static final int normal_text_size = 2131231619;

    @DimenRes
    public static final int notification_action_icon_size = 2131231620;

    @DimenRes
    public static final int notification_action_text_size = 2131231621;

    @DimenRes
    public static final int notification_big_circle_margin = 2131231622;

    @DimenRes
    public static final int notification_content_margin_start = 2131231623;

    @DimenRes
    public static final int notification_large_icon_height = 2131231624;

    @DimenRes
    public static final int notification_large_icon_width = 2131231625;

    @DimenRes
    public static final int notification_main_column_padding_top = 2131231626;

    @DimenRes
    public static final int notification_media_narrow_margin = 2131231627;

    @DimenRes
    public static final int notification_right_icon_size = 2131231628;

    @DimenRes
    public static final int notification_right_side_padding_top = 2131231629;

    @DimenRes
    public static final int notification_small_icon_background_padding = 2131231630;

    @DimenRes
    public static final int notification_small_icon_size_as_large = 2131231631;

    @DimenRes
    public static final int notification_subtext_size = 2131231632;

    @DimenRes
    public static final int notification_top_pad = 2131231633;

    @DimenRes
    public static final int notification_top_pad_large_text = 2131231634;

    @DimenRes
    public static final int save_btn_height = 2131231635;

    @DimenRes
    public static final int send_file_title_size = 2131231636;

    /**
     * sp10 (2131231637) and sp8 (2131231638) sort ahead of every sp_ name because the digits '1'
     * (0x31) and '8' (0x38) are below '_' (0x5f).
     */
    @DimenRes
    public static final int sp10 = 2131231637;

    @DimenRes
    public static final int sp8 = 2131231638;

    /**
     * sp_1 through sp_99 follow in text order (sp_1, sp_10 to sp_19, sp_2, and so on). sp_2 is
     * therefore 2131231650, eleven above sp_1 at 2131231639.
     */
    @DimenRes
    public static final int sp_1 = 2131231639;

    @DimenRes
    public static final int sp_10 = 2131231640;

    @DimenRes
    public static final int sp_11 = 2131231641;

    @DimenRes
    public static final int sp_12 = 2131231642;

    @DimenRes
    public static final int sp_13 = 2131231643;

    @DimenRes
    public static final int sp_14 = 2131231644;

    @DimenRes
    public static final int sp_15 = 2131231645;

    @DimenRes
    public static final int sp_16 = 2131231646;

    @DimenRes
    public static final int sp_17 = 2131231647;

    @DimenRes
    public static final int sp_18 = 2131231648;

    @DimenRes
    public static final int sp_19 = 2131231649;

    @DimenRes
    public static final int sp_2 = 2131231650;

    @DimenRes
    public static final int sp_20 = 2131231651;

    @DimenRes
    public static final int sp_21 = 2131231652;

    @DimenRes
    public static final int sp_22 = 2131231653;

    @DimenRes
    public static final int sp_23 = 2131231654;

    @DimenRes
    public static final int sp_24 = 2131231655;

    @DimenRes
    public static final int sp_25 = 2131231656;

    @DimenRes
    public static final int sp_26 = 2131231657;

    @DimenRes
    public static final int sp_27 = 2131231658;

    @DimenRes
    public static final int sp_28 = 2131231659;

    @DimenRes
    public static final int sp_29 = 2131231660;

    @DimenRes
    public static final int sp_3 = 2131231661;

    @DimenRes
    public static final int sp_30 = 2131231662;

    @DimenRes
    public static final int sp_31 = 2131231663;

    @DimenRes
    public static final int sp_32 = 2131231664;

    @DimenRes
    public static final int sp_33 = 2131231665;

    @DimenRes
    public static final int sp_34 = 2131231666;

    @DimenRes
    public static final int sp_35 = 2131231667;

    @DimenRes
    public static final int sp_36 = 2131231668;

    @DimenRes
    public static final int sp_37 = 2131231669;

    @DimenRes
    public static final int sp_38 = 2131231670;

    @DimenRes
    public static final int sp_39 = 2131231671;

    @DimenRes
    public static final int sp_4 = 2131231672;

    @DimenRes
    public static final int sp_40 = 2131231673;

    @DimenRes
    public static final int sp_41 = 2131231674;

    @DimenRes
    public static final int sp_42 = 2131231675;

    @DimenRes
    public static final int sp_43 = 2131231676;

    @DimenRes
    public static final int sp_44 = 2131231677;

    @DimenRes
    public static final int sp_45 = 2131231678;

    @DimenRes
    public static final int sp_46 = 2131231679;

    @DimenRes
    public static final int sp_47 = 2131231680;

    @DimenRes
    public static final int sp_48 = 2131231681;

    @DimenRes
    public static final int sp_49 = 2131231682;

    @DimenRes
    public static final int sp_5 = 2131231683;

    @DimenRes
    public static final int sp_50 = 2131231684;

    @DimenRes
    public static final int sp_51 = 2131231685;

    @DimenRes
    public static final int sp_52 = 2131231686;

    @DimenRes
    public static final int sp_53 = 2131231687;

    @DimenRes
    public static final int sp_54 = 2131231688;

    @DimenRes
    public static final int sp_55 = 2131231689;

    @DimenRes
    public static final int sp_56 = 2131231690;

    @DimenRes
    public static final int sp_57 = 2131231691;

    @DimenRes
    public static final int sp_58 = 2131231692;

    @DimenRes
    public static final int sp_59 = 2131231693;

    @DimenRes
    public static final int sp_6 = 2131231694;

    @DimenRes
    public static final int sp_60 = 2131231695;

    @DimenRes
    public static final int sp_61 = 2131231696;

    @DimenRes
    public static final int sp_62 = 2131231697;

    @DimenRes
    public static final int sp_63 = 2131231698;

    @DimenRes
    public static final int sp_64 = 2131231699;

    @DimenRes
    public static final int sp_65 = 2131231700;

    @DimenRes
    public static final int sp_66 = 2131231701;

    @DimenRes
    public static final int sp_67 = 2131231702;

    @DimenRes
    public static final int sp_68 = 2131231703;

    @DimenRes
    public static final int sp_69 = 2131231704;

    @DimenRes
    public static final int sp_7 = 2131231705;

    @DimenRes
    public static final int sp_70 = 2131231706;

    @DimenRes
    public static final int sp_71 = 2131231707;

    @DimenRes
    public static final int sp_72 = 2131231708;

    @DimenRes
    public static final int sp_73 = 2131231709;

    @DimenRes
    public static final int sp_74 = 2131231710;

    @DimenRes
    public static final int sp_75 = 2131231711;

    @DimenRes
    public static final int sp_76 = 2131231712;

    @DimenRes
    public static final int sp_77 = 2131231713;

    @DimenRes
    public static final int sp_78 = 2131231714;

    @DimenRes
    public static final int sp_79 = 2131231715;

    /**
     * sp_8 (2131231716) and sp8 (2131231638) are separate constants 78 apart. The underscore makes
     * them different names.
     */
    @DimenRes
    public static final int sp_8 = 2131231716;

    @DimenRes
    public static final int sp_80 = 2131231717;

    @DimenRes
    public static final int sp_81 = 2131231718;

    @DimenRes
    public static final int sp_82 = 2131231719;

    @DimenRes
    public static final int sp_83 = 2131231720;

    @DimenRes
    public static final int sp_84 = 2131231721;

    @DimenRes
    public static final int sp_85 = 2131231722;

    @DimenRes
    public static final int sp_86 = 2131231723;

    @DimenRes
    public static final int sp_87 = 2131231724;

    @DimenRes
    public static final int sp_88 = 2131231725;

    @DimenRes
    public static final int sp_89 = 2131231726;

    /**
     * sp_9 (2131231727) sits between sp_89 and sp_90, eleven after sp_8, like every single-digit
     * name.
     */
    @DimenRes
    public static final int sp_9 = 2131231727;

    @DimenRes
    public static final int sp_90 = 2131231728;

    @DimenRes
    public static final int sp_91 = 2131231729;

    @DimenRes
    public static final int sp_92 = 2131231730;

    @DimenRes
    public static final int sp_93 = 2131231731;

    @DimenRes
    public static final int sp_94 = 2131231732;

    @DimenRes
    public static final int sp_95 = 2131231733;

    @DimenRes
    public static final int sp_96 = 2131231734;

    @DimenRes
    public static final int sp_97 = 2131231735;

    @DimenRes
    public static final int sp_98 = 2131231736;

    /**
     * sp_99 closes the sp_ names at 2131231737. subtitle_corner_radius follows because 'u' sorts
     * above 'p'.
     */
    @DimenRes
    public static final int sp_99 = 2131231737;

    @DimenRes
    public static final int subtitle_corner_radius = 2131231738;

    @DimenRes
    public static final int subtitle_outline_width = 2131231739;

    @DimenRes
    public static final int subtitle_shadow_offset = 2131231740;

    @DimenRes
    public static final int subtitle_shadow_radius = 2131231741;

    @DimenRes
    public static final int test_mtrl_calendar_day_cornerSize = 2131231742;

    /**
     * text_default_size to text_small_size run 2131231743 to 2131231751 in spelling order.
     * text_size_16sp and text_size_24sp sit right after their prefix, text_size (2131231748), and
     * before text_small_size because 'i' sorts below 'm'.
     */
    @DimenRes
    public static final int text_default_size = 2131231743;

    @DimenRes
    public static final int text_large_size = 2131231744;

    @DimenRes
    public static final int text_medium_size = 2131231745;

    @DimenRes
    public static final int text_minimum_size = 2131231746;

    @DimenRes
    public static final int text_normal_size = 2131231747;

    @DimenRes
    public static final int text_size = 2131231748;

    @DimenRes
    public static final int text_size_16sp = 2131231749;

    @DimenRes
    public static final int text_size_24sp = 2131231750;

    @DimenRes
    public static final int text_small_size = 2131231751;

    @DimenRes
    public static final int text_splash_bottom = 2131231752;

    @DimenRes
    public static final int text_splash_center = 2131231753;

    @DimenRes
    public static final int title_bar_height = 2131231754;

    @DimenRes
    public static final int title_bar_txt_size = 2131231755;

    @DimenRes
    public static final int tooltip_corner_radius = 2131231756;

    @DimenRes
    public static final int tooltip_horizontal_padding = 2131231757;

    @DimenRes
    public static final int tooltip_margin = 2131231758;

    @DimenRes
    public static final int tooltip_precise_anchor_extra_offset = 2131231759;

    @DimenRes
    public static final int tooltip_precise_anchor_threshold = 2131231760;

    @DimenRes
    public static final int tooltip_vertical_padding = 2131231761;

    @DimenRes
    public static final int tooltip_y_offset_non_touch = 2131231762;

    @DimenRes
    public static final int tooltip_y_offset_touch = 2131231763;

    @DimenRes
    public static final int verticalspit_view_width = 2131231764;

    /**
     * very_samll_text_size (2131231765) sorts after verticalspit_view_width because 'y' sorts
     * above 't' at the fourth character.
     */
    @DimenRes
    public static final int very_samll_text_size = 2131231765;

    @DimenRes
    public static final int view_left_right_padding = 2131231766;

    /**
     * zxing closes the dimension ids at 2131231767, which is 0x7f080417. The decimal part spans
     * 0x0304 to 0x0417, 276 entries.
     */
    @DimenRes
    public static final int zxing = 2131231767;
  }

  /**
   * Color ids. The first fifteen are written in decimal, 2131099649 to 2131099663 (0x7f060001 to
   * 0x7f06000f), and the rest in hex from 0x7f060010 up to 0x7f060146. Each is an id to be
   * resolved through the resources, not a color value.
   */
  public static final class color {

    @ColorRes
    public static final int abc_background_cache_hint_selector_material_dark = 2131099649;

    @ColorRes
    public static final int abc_background_cache_hint_selector_material_light = 2131099650;

    @ColorRes
    public static final int abc_btn_colored_borderless_text_material = 2131099651;

    @ColorRes
    public static final int abc_btn_colored_text_material = 2131099652;

    @ColorRes
    public static final int abc_color_highlight_material = 2131099653;

    @ColorRes
    public static final int abc_decor_view_status_guard = 2131099654;

    @ColorRes
    public static final int abc_decor_view_status_guard_light = 2131099655;

    @ColorRes
    public static final int abc_hint_foreground_material_dark = 2131099656;

    @ColorRes
    public static final int abc_hint_foreground_material_light = 2131099657;

    @ColorRes
    public static final int abc_input_method_navigation_guard = 2131099658;

    @ColorRes
    public static final int abc_primary_text_disable_only_material_dark = 2131099659;

    @ColorRes
    public static final int abc_primary_text_disable_only_material_light = 2131099660;

    @ColorRes
    public static final int abc_primary_text_material_dark = 2131099661;

    @ColorRes
    public static final int abc_primary_text_material_light = 2131099662;

    @ColorRes
    public static final int abc_search_url_text = 2131099663;

    /**
     * abc_search_url_text_normal (0x7f060010) continues one step after abc_search_url_text at
     * 2131099663, which is 0x7f06000f. The switch from decimal to hex leaves no gap.
     */
    @ColorRes
    public static final int abc_search_url_text_normal = 0x7f060010;
    @ColorRes
    public static final int abc_search_url_text_pressed = 0x7f060011;
    @ColorRes
    public static final int abc_search_url_text_selected = 0x7f060012;
    @ColorRes
    public static final int abc_secondary_text_material_dark = 0x7f060013;
    @ColorRes
    public static final int abc_secondary_text_material_light = 0x7f060014;
    @ColorRes
    public static final int abc_tint_btn_checkable = 0x7f060015;
    @ColorRes
    public static final int abc_tint_default = 0x7f060016;
    @ColorRes
    public static final int abc_tint_edittext = 0x7f060017;
    @ColorRes
    public static final int abc_tint_seek_thumb = 0x7f060018;
    @ColorRes
    public static final int abc_tint_spinner = 0x7f060019;
    @ColorRes
    public static final int abc_tint_switch_track = 0x7f06001a;
    @ColorRes
    public static final int accent_material_dark = 0x7f06001b;
    @ColorRes
    public static final int accent_material_light = 0x7f06001c;
    @ColorRes
    public static final int androidx_core_ripple_material_light = 0x7f06001d;
    @ColorRes
    public static final int androidx_core_secondary_text_default_material_light = 0x7f06001e;
    @ColorRes
    public static final int background_floating_material_dark = 0x7f06001f;
    @ColorRes
    public static final int background_floating_material_light = 0x7f060020;
    @ColorRes
    public static final int background_material_dark = 0x7f060021;
    @ColorRes
    public static final int background_material_light = 0x7f060022;
    /**
     * bg_317827, bg_color_white and bg_fff run 0x0023 to 0x0025. The suffix that starts with a
     * digit comes first, then 'c' before 'f'.
     */
    @ColorRes
    public static final int bg_317827 = 0x7f060023;
    @ColorRes
    public static final int bg_color_white = 0x7f060024;
    @ColorRes
    public static final int bg_fff = 0x7f060025;
    @ColorRes
    public static final int bg_main_color = 0x7f060026;
    @ColorRes
    public static final int bg_popup_menu = 0x7f060027;
    @ColorRes
    public static final int bgcolor = 0x7f060028;
    @ColorRes
    public static final int black_0000 = 0x7f060029;
    @ColorRes
    public static final int black_222222 = 0x7f06002a;
    @ColorRes
    public static final int black_333 = 0x7f06002b;
    @ColorRes
    public static final int bright_foreground_disabled_material_dark = 0x7f06002c;
    @ColorRes
    public static final int bright_foreground_disabled_material_light = 0x7f06002d;
    @ColorRes
    public static final int bright_foreground_inverse_material_dark = 0x7f06002e;
    @ColorRes
    public static final int bright_foreground_inverse_material_light = 0x7f06002f;
    @ColorRes
    public static final int bright_foreground_material_dark = 0x7f060030;
    @ColorRes
    public static final int bright_foreground_material_light = 0x7f060031;
    /**
     * btn_1_nor through btn_7_tv_color_pre come in groups of four per digit: nor, pre,
     * tv_color_nor, tv_color_pre. For the digits 1 to 7, btn_N_nor is 0x7f060032 plus 4·(N−1), so
     * btn_7_nor is 0x7f06004a.
     */
    @ColorRes
    public static final int btn_1_nor = 0x7f060032;
    @ColorRes
    public static final int btn_1_pre = 0x7f060033;
    @ColorRes
    public static final int btn_1_tv_color_nor = 0x7f060034;
    @ColorRes
    public static final int btn_1_tv_color_pre = 0x7f060035;
    @ColorRes
    public static final int btn_2_nor = 0x7f060036;
    @ColorRes
    public static final int btn_2_pre = 0x7f060037;
    @ColorRes
    public static final int btn_2_tv_color_nor = 0x7f060038;
    @ColorRes
    public static final int btn_2_tv_color_pre = 0x7f060039;
    @ColorRes
    public static final int btn_3_nor = 0x7f06003a;
    @ColorRes
    public static final int btn_3_pre = 0x7f06003b;
    @ColorRes
    public static final int btn_3_tv_color_nor = 0x7f06003c;
    @ColorRes
    public static final int btn_3_tv_color_pre = 0x7f06003d;
    @ColorRes
    public static final int btn_4_nor = 0x7f06003e;
    @ColorRes
    public static final int btn_4_pre = 0x7f06003f;
    @ColorRes
    public static final int btn_4_tv_color_nor = 0x7f060040;
    @ColorRes
    public static final int btn_4_tv_color_pre = 0x7f060041;
    @ColorRes
    public static final int btn_5_nor = 0x7f060042;
    @ColorRes
    public static final int btn_5_pre = 0x7f060043;
    @ColorRes
    public static final int btn_5_tv_color_nor = 0x7f060044;
    @ColorRes
    public static final int btn_5_tv_color_pre = 0x7f060045;
    @ColorRes
    public static final int btn_6_nor = 0x7f060046;
    @ColorRes
    public static final int btn_6_pre = 0x7f060047;
    @ColorRes
    public static final int btn_6_tv_color_nor = 0x7f060048;
    @ColorRes
    public static final int btn_6_tv_color_pre = 0x7f060049;
    @ColorRes
    public static final int btn_7_nor = 0x7f06004a;
    @ColorRes
    public static final int btn_7_pre = 0x7f06004b;
    @ColorRes
    public static final int btn_7_tv_color_nor = 0x7f06004c;
    @ColorRes
    public static final int btn_7_tv_color_pre = 0x7f06004d;
    /**
     * btn_pre (0x7f06004e) follows btn_7_tv_color_pre because 'p' sorts above every digit.
     */
    @ColorRes
    public static final int btn_pre = 0x7f06004e;
    @ColorRes
    public static final int bucket_calibration_font = 0x7f06004f;
    @ColorRes
    public static final int bucket_calibration_font2 = 0x7f060050;
    @ColorRes
    public static final int bucket_calibration_line = 0x7f060051;
    @ColorRes
    public static final int button_material_dark = 0x7f060052;
    @ColorRes
    public static final int button_material_light = 0x7f060053;
    @ColorRes
    public static final int buy_select_store = 0x7f060054;
    @ColorRes
    public static final int cardview_dark_background = 0x7f060055;
    @ColorRes
    public static final int cardview_light_background = 0x7f060056;
    @ColorRes
    public static final int cardview_shadow_end_color = 0x7f060057;
    @ColorRes
    public static final int cardview_shadow_start_color = 0x7f060058;
    @ColorRes
    public static final int checkbox_themeable_attribute_color = 0x7f060059;
    /**
     * colorAccent, colorPrimary and colorPrimaryDark (0x005a to 0x005c) also exist under attr,
     * where they hold 0x7f0400ae, 0x7f0400bb and 0x7f0400bc. The class chosen has to match the
     * kind of lookup being done.
     */
    @ColorRes
    public static final int colorAccent = 0x7f06005a;
    @ColorRes
    public static final int colorPrimary = 0x7f06005b;
    @ColorRes
    public static final int colorPrimaryDark = 0x7f06005c;
    /**
     * color_333_fff_ck_selector (0x005d) follows colorPrimaryDark because uppercase 'P' (0x50)
     * sorts below '_' (0x5f) at the sixth character.
     */
    @ColorRes
    public static final int color_333_fff_ck_selector = 0x7f06005d;
    @ColorRes
    public static final int color_aaaaaa = 0x7f06005e;
    @ColorRes
    public static final int color_ab_selector = 0x7f06005f;
    @ColorRes
    public static final int color_ck_selector = 0x7f060060;
    @ColorRes
    public static final int color_e6e6e6 = 0x7f060061;
    @ColorRes
    public static final int design_bottom_navigation_shadow_color = 0x7f060062;
    @ColorRes
    public static final int design_box_stroke_color = 0x7f060063;
    @ColorRes
    public static final int design_dark_default_color_background = 0x7f060064;
    @ColorRes
    public static final int design_dark_default_color_error = 0x7f060065;
    @ColorRes
    public static final int design_dark_default_color_on_background = 0x7f060066;
    @ColorRes
    public static final int design_dark_default_color_on_error = 0x7f060067;
    @ColorRes
    public static final int design_dark_default_color_on_primary = 0x7f060068;
    @ColorRes
    public static final int design_dark_default_color_on_secondary = 0x7f060069;
    @ColorRes
    public static final int design_dark_default_color_on_surface = 0x7f06006a;
    @ColorRes
    public static final int design_dark_default_color_primary = 0x7f06006b;
    @ColorRes
    public static final int design_dark_default_color_primary_dark = 0x7f06006c;
    @ColorRes
    public static final int design_dark_default_color_primary_variant = 0x7f06006d;
    @ColorRes
    public static final int design_dark_default_color_secondary = 0x7f06006e;
    @ColorRes
    public static final int design_dark_default_color_secondary_variant = 0x7f06006f;
    @ColorRes
    public static final int design_dark_default_color_surface = 0x7f060070;
    @ColorRes
    public static final int design_default_color_background = 0x7f060071;
    @ColorRes
    public static final int design_default_color_error = 0x7f060072;
    @ColorRes
    public static final int design_default_color_on_background = 0x7f060073;
    @ColorRes
    public static final int design_default_color_on_error = 0x7f060074;
    @ColorRes
    public static final int design_default_color_on_primary = 0x7f060075;
    @ColorRes
    public static final int design_default_color_on_secondary = 0x7f060076;
    @ColorRes
    public static final int design_default_color_on_surface = 0x7f060077;
    @ColorRes
    public static final int design_default_color_primary = 0x7f060078;
    @ColorRes
    public static final int design_default_color_primary_dark = 0x7f060079;
    @ColorRes
    public static final int design_default_color_primary_variant = 0x7f06007a;
    @ColorRes
    public static final int design_default_color_secondary = 0x7f06007b;
    @ColorRes
    public static final int design_default_color_secondary_variant = 0x7f06007c;
    @ColorRes
    public static final int design_default_color_surface = 0x7f06007d;
    @ColorRes
    public static final int design_error = 0x7f06007e;
    @ColorRes
    public static final int design_fab_shadow_end_color = 0x7f06007f;
    @ColorRes
    public static final int design_fab_shadow_mid_color = 0x7f060080;
    @ColorRes
    public static final int design_fab_shadow_start_color = 0x7f060081;
    @ColorRes
    public static final int design_fab_stroke_end_inner_color = 0x7f060082;
    @ColorRes
    public static final int design_fab_stroke_end_outer_color = 0x7f060083;
    @ColorRes
    public static final int design_fab_stroke_top_inner_color = 0x7f060084;
    @ColorRes
    public static final int design_fab_stroke_top_outer_color = 0x7f060085;
    @ColorRes
    public static final int design_icon_tint = 0x7f060086;
    @ColorRes
    public static final int design_snackbar_background_color = 0x7f060087;
    @ColorRes
    public static final int design_tint_password_toggle = 0x7f060088;
    /**
     * The dialog_bg_color_ ids sort digits first, then uppercase, then lowercase. The 1A and 8C
     * names take 0x0089 to 0x008d, F60A0A takes 0x008e, and white takes 0x008f.
     */
    @ColorRes
    public static final int dialog_bg_color_1A317827 = 0x7f060089;
    @ColorRes
    public static final int dialog_bg_color_1AF60A0A = 0x7f06008a;
    @ColorRes
    public static final int dialog_bg_color_8C317827 = 0x7f06008b;
    @ColorRes
    public static final int dialog_bg_color_8CE6E6E6 = 0x7f06008c;
    @ColorRes
    public static final int dialog_bg_color_8CF60A0A = 0x7f06008d;
    @ColorRes
    public static final int dialog_bg_color_F60A0A = 0x7f06008e;
    @ColorRes
    public static final int dialog_bg_color_white = 0x7f06008f;
    @ColorRes
    public static final int dim_foreground_disabled_material_dark = 0x7f060090;
    @ColorRes
    public static final int dim_foreground_disabled_material_light = 0x7f060091;
    @ColorRes
    public static final int dim_foreground_material_dark = 0x7f060092;
    @ColorRes
    public static final int dim_foreground_material_light = 0x7f060093;
    @ColorRes
    public static final int error_color_material = 0x7f060094;
    @ColorRes
    public static final int error_color_material_dark = 0x7f060095;
    @ColorRes
    public static final int error_color_material_light = 0x7f060096;
    @ColorRes
    public static final int farm_spinner_bg = 0x7f060097;
    @ColorRes
    public static final int font_color_000 = 0x7f060098;
    @ColorRes
    public static final int font_color_111 = 0x7f060099;
    @ColorRes
    public static final int font_color_317827 = 0x7f06009a;
    @ColorRes
    public static final int font_color_333 = 0x7f06009b;
    @ColorRes
    public static final int font_color_3D994E = 0x7f06009c;
    @ColorRes
    public static final int font_color_4D4D4D = 0x7f06009d;
    @ColorRes
    public static final int font_color_646464 = 0x7f06009e;
    @ColorRes
    public static final int font_color_656565 = 0x7f06009f;
    @ColorRes
    public static final int font_color_777777 = 0x7f0600a0;
    @ColorRes
    public static final int font_color_999 = 0x7f0600a1;
    /**
     * font_color_FE0000 (0x00a2) precedes font_color_FF0000 because 'E' comes before 'F'. Both
     * follow font_color_999, since digits sort first, and both precede
     * font_color_dialog_title_abnormal (0x00a4), since uppercase sorts below lowercase.
     */
    @ColorRes
    public static final int font_color_FE0000 = 0x7f0600a2;
    @ColorRes
    public static final int font_color_FF0000 = 0x7f0600a3;
    @ColorRes
    public static final int font_color_dialog_title_abnormal = 0x7f0600a4;
    @ColorRes
    public static final int font_color_dialog_title_normal = 0x7f0600a5;
    @ColorRes
    public static final int font_color_error = 0x7f0600a6;
    @ColorRes
    public static final int font_color_fff = 0x7f0600a7;
    @ColorRes
    public static final int font_color_transparent = 0x7f0600a8;
    @ColorRes
    public static final int font_color_white = 0x7f0600a9;
    @ColorRes
    public static final int foreground_material_dark = 0x7f0600aa;
    @ColorRes
    public static final int foreground_material_light = 0x7f0600ab;
    @ColorRes
    public static final int gray_555555 = 0x7f0600ac;
    @ColorRes
    public static final int gray_line_color = 0x7f0600ad;
    @ColorRes
    public static final int gray_line_color_cccccc = 0x7f0600ae;
    @ColorRes
    public static final int highlighted_text_material_dark = 0x7f0600af;
    @ColorRes
    public static final int highlighted_text_material_light = 0x7f0600b0;
    @ColorRes
    public static final int hint_error = 0x7f0600b1;
    @ColorRes
    public static final int hint_foreground_material_dark = 0x7f0600b2;
    @ColorRes
    public static final int hint_foreground_material_light = 0x7f0600b3;
    @ColorRes
    public static final int icon_color = 0x7f0600b4;
    /**
     * layoutBgColor (0x00b5) sorts before line_color_111 because 'a' sorts below 'i' at the second
     * character.
     */
    @ColorRes
    public static final int layoutBgColor = 0x7f0600b5;
    @ColorRes
    public static final int line_color_111 = 0x7f0600b6;
    @ColorRes
    public static final int line_color_333 = 0x7f0600b7;
    @ColorRes
    public static final int line_color_9b9b9b = 0x7f0600b8;
    @ColorRes
    public static final int loading_cover_color = 0x7f0600b9;
    @ColorRes
    public static final int material_blue_grey_800 = 0x7f0600ba;
    @ColorRes
    public static final int material_blue_grey_900 = 0x7f0600bb;
    @ColorRes
    public static final int material_blue_grey_950 = 0x7f0600bc;
    @ColorRes
    public static final int material_deep_teal_200 = 0x7f0600bd;
    @ColorRes
    public static final int material_deep_teal_500 = 0x7f0600be;
    @ColorRes
    public static final int material_grey_100 = 0x7f0600bf;
    @ColorRes
    public static final int material_grey_300 = 0x7f0600c0;
    @ColorRes
    public static final int material_grey_50 = 0x7f0600c1;
    @ColorRes
    public static final int material_grey_600 = 0x7f0600c2;
    @ColorRes
    public static final int material_grey_800 = 0x7f0600c3;
    @ColorRes
    public static final int material_grey_850 = 0x7f0600c4;
    @ColorRes
    public static final int material_grey_900 = 0x7f0600c5;
    @ColorRes
    public static final int material_on_background_disabled = 0x7f0600c6;
    @ColorRes
    public static final int material_on_background_emphasis_high_type = 0x7f0600c7;
    @ColorRes
    public static final int material_on_background_emphasis_medium = 0x7f0600c8;
    @ColorRes
    public static final int material_on_primary_disabled = 0x7f0600c9;
    @ColorRes
    public static final int material_on_primary_emphasis_high_type = 0x7f0600ca;
    @ColorRes
    public static final int material_on_primary_emphasis_medium = 0x7f0600cb;
    @ColorRes
    public static final int material_on_surface_disabled = 0x7f0600cc;
    @ColorRes
    public static final int material_on_surface_emphasis_high_type = 0x7f0600cd;
    @ColorRes
    public static final int material_on_surface_emphasis_medium = 0x7f0600ce;
    @ColorRes
    public static final int material_on_surface_stroke = 0x7f0600cf;
    @ColorRes
    public static final int material_slider_active_tick_marks_color = 0x7f0600d0;
    @ColorRes
    public static final int material_slider_active_track_color = 0x7f0600d1;
    @ColorRes
    public static final int material_slider_halo_color = 0x7f0600d2;
    @ColorRes
    public static final int material_slider_inactive_tick_marks_color = 0x7f0600d3;
    @ColorRes
    public static final int material_slider_inactive_track_color = 0x7f0600d4;
    @ColorRes
    public static final int material_slider_thumb_color = 0x7f0600d5;
    @ColorRes
    public static final int mtrl_bottom_nav_colored_item_tint = 0x7f0600d6;
    @ColorRes
    public static final int mtrl_bottom_nav_colored_ripple_color = 0x7f0600d7;
    @ColorRes
    public static final int mtrl_bottom_nav_item_tint = 0x7f0600d8;
    @ColorRes
    public static final int mtrl_bottom_nav_ripple_color = 0x7f0600d9;
    @ColorRes
    public static final int mtrl_btn_bg_color_disabled = 0x7f0600da;
    @ColorRes
    public static final int mtrl_btn_bg_color_selector = 0x7f0600db;
    @ColorRes
    public static final int mtrl_btn_ripple_color = 0x7f0600dc;
    @ColorRes
    public static final int mtrl_btn_stroke_color_selector = 0x7f0600dd;
    @ColorRes
    public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f0600de;
    @ColorRes
    public static final int mtrl_btn_text_btn_ripple_color = 0x7f0600df;
    @ColorRes
    public static final int mtrl_btn_text_color_disabled = 0x7f0600e0;
    @ColorRes
    public static final int mtrl_btn_text_color_selector = 0x7f0600e1;
    @ColorRes
    public static final int mtrl_btn_transparent_bg_color = 0x7f0600e2;
    @ColorRes
    public static final int mtrl_calendar_item_stroke_color = 0x7f0600e3;
    @ColorRes
    public static final int mtrl_calendar_selected_range = 0x7f0600e4;
    @ColorRes
    public static final int mtrl_card_view_foreground = 0x7f0600e5;
    @ColorRes
    public static final int mtrl_card_view_ripple = 0x7f0600e6;
    @ColorRes
    public static final int mtrl_chip_background_color = 0x7f0600e7;
    @ColorRes
    public static final int mtrl_chip_close_icon_tint = 0x7f0600e8;
    @ColorRes
    public static final int mtrl_chip_ripple_color = 0x7f0600e9;
    @ColorRes
    public static final int mtrl_chip_surface_color = 0x7f0600ea;
    @ColorRes
    public static final int mtrl_chip_text_color = 0x7f0600eb;
    @ColorRes
    public static final int mtrl_choice_chip_background_color = 0x7f0600ec;
    @ColorRes
    public static final int mtrl_choice_chip_ripple_color = 0x7f0600ed;
    @ColorRes
    public static final int mtrl_choice_chip_text_color = 0x7f0600ee;
    @ColorRes
    public static final int mtrl_error = 0x7f0600ef;
    @ColorRes
    public static final int mtrl_fab_bg_color_selector = 0x7f0600f0;
    @ColorRes
    public static final int mtrl_fab_icon_text_color_selector = 0x7f0600f1;
    @ColorRes
    public static final int mtrl_fab_ripple_color = 0x7f0600f2;
    @ColorRes
    public static final int mtrl_filled_background_color = 0x7f0600f3;
    @ColorRes
    public static final int mtrl_filled_icon_tint = 0x7f0600f4;
    @ColorRes
    public static final int mtrl_filled_stroke_color = 0x7f0600f5;
    @ColorRes
    public static final int mtrl_indicator_text_color = 0x7f0600f6;
    @ColorRes
    public static final int mtrl_navigation_item_background_color = 0x7f0600f7;
    @ColorRes
    public static final int mtrl_navigation_item_icon_tint = 0x7f0600f8;
    @ColorRes
    public static final int mtrl_navigation_item_text_color = 0x7f0600f9;
    @ColorRes
    public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f0600fa;
    @ColorRes
    public static final int mtrl_outlined_icon_tint = 0x7f0600fb;
    @ColorRes
    public static final int mtrl_outlined_stroke_color = 0x7f0600fc;
    @ColorRes
    public static final int mtrl_popupmenu_overlay_color = 0x7f0600fd;
    @ColorRes
    public static final int mtrl_scrim_color = 0x7f0600fe;
    @ColorRes
    public static final int mtrl_tabs_colored_ripple_color = 0x7f0600ff;
    @ColorRes
    public static final int mtrl_tabs_icon_color_selector = 0x7f060100;
    @ColorRes
    public static final int mtrl_tabs_icon_color_selector_colored = 0x7f060101;
    @ColorRes
    public static final int mtrl_tabs_legacy_text_color_selector = 0x7f060102;
    @ColorRes
    public static final int mtrl_tabs_ripple_color = 0x7f060103;
    @ColorRes
    public static final int mtrl_text_btn_text_color_selector = 0x7f060104;
    @ColorRes
    public static final int mtrl_textinput_default_box_stroke_color = 0x7f060105;
    @ColorRes
    public static final int mtrl_textinput_disabled_color = 0x7f060106;
    @ColorRes
    public static final int mtrl_textinput_filled_box_default_background_color = 0x7f060107;
    @ColorRes
    public static final int mtrl_textinput_focused_box_stroke_color = 0x7f060108;
    @ColorRes
    public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f060109;
    @ColorRes
    public static final int notification_action_color_filter = 0x7f06010a;
    @ColorRes
    public static final int notification_icon_bg_color = 0x7f06010b;
    @ColorRes
    public static final int notification_material_background_media_default_color = 0x7f06010c;
    @ColorRes
    public static final int numberpickerview_divider_color = 0x7f06010d;
    @ColorRes
    public static final int primary_dark_material_dark = 0x7f06010e;
    @ColorRes
    public static final int primary_dark_material_light = 0x7f06010f;
    @ColorRes
    public static final int primary_material_dark = 0x7f060110;
    @ColorRes
    public static final int primary_material_light = 0x7f060111;
    @ColorRes
    public static final int primary_text_default_material_dark = 0x7f060112;
    @ColorRes
    public static final int primary_text_default_material_light = 0x7f060113;
    @ColorRes
    public static final int primary_text_disabled_material_dark = 0x7f060114;
    @ColorRes
    public static final int primary_text_disabled_material_light = 0x7f060115;
    @ColorRes
    public static final int progress_bg_dcdbd7 = 0x7f060116;
    @ColorRes
    public static final int progress_color_317827 = 0x7f060117;
    @ColorRes
    public static final int radiobutton_themeable_attribute_color = 0x7f060118;
    @ColorRes
    public static final int ripple_material_dark = 0x7f060119;
    @ColorRes
    public static final int ripple_material_light = 0x7f06011a;
    @ColorRes
    public static final int secondary_text_default_material_dark = 0x7f06011b;
    @ColorRes
    public static final int secondary_text_default_material_light = 0x7f06011c;
    @ColorRes
    public static final int secondary_text_disabled_material_dark = 0x7f06011d;
    @ColorRes
    public static final int secondary_text_disabled_material_light = 0x7f06011e;
    @ColorRes
    public static final int seek_bar_thumb_border = 0x7f06011f;
    @ColorRes
    public static final int seek_bar_thumb_normal = 0x7f060120;
    @ColorRes
    public static final int seek_bar_thumb_pressed = 0x7f060121;
    @ColorRes
    public static final int seek_bar_track_normal = 0x7f060122;
    @ColorRes
    public static final int seek_bar_track_progress = 0x7f060123;
    @ColorRes
    public static final int sel_checkbox_color = 0x7f060124;
    @ColorRes
    public static final int shape_buy_duration_pre = 0x7f060125;
    @ColorRes
    public static final int string_scroll_end_font = 0x7f060126;
    @ColorRes
    public static final int string_scroll_start_font = 0x7f060127;
    @ColorRes
    public static final int switch_border = 0x7f060128;
    @ColorRes
    public static final int switch_on = 0x7f060129;
    @ColorRes
    public static final int switch_thumb_disabled_material_dark = 0x7f06012a;
    @ColorRes
    public static final int switch_thumb_disabled_material_light = 0x7f06012b;
    @ColorRes
    public static final int switch_thumb_material_dark = 0x7f06012c;
    @ColorRes
    public static final int switch_thumb_material_light = 0x7f06012d;
    @ColorRes
    public static final int switch_thumb_normal_material_dark = 0x7f06012e;
    @ColorRes
    public static final int switch_thumb_normal_material_light = 0x7f06012f;
    @ColorRes
    public static final int test_mtrl_calendar_day = 0x7f060130;
    @ColorRes
    public static final int test_mtrl_calendar_day_selected = 0x7f060131;
    /**
     * themeColor (0x0132) precedes themeTvColor (0x0133) because 'C' (0x43) sorts below 'T'
     * (0x54).
     */
    @ColorRes
    public static final int themeColor = 0x7f060132;
    @ColorRes
    public static final int themeTvColor = 0x7f060133;
    @ColorRes
    public static final int toast_background_solid = 0x7f060134;
    @ColorRes
    public static final int toast_background_solid_error = 0x7f060135;
    @ColorRes
    public static final int toast_background_solid_normal = 0x7f060136;

    @ColorRes
    public static final int toast_background_solid_warn = 0x7f060137;
    @ColorRes
    public static final int toast_background_stroke = 0x7f060138;
    @ColorRes
    public static final int toast_background_stroke_error = 0x7f060139;
    @ColorRes
    public static final int toast_background_stroke_normal = 0x7f06013a;
    @ColorRes
    public static final int toast_background_stroke_warn = 0x7f06013b;
    @ColorRes
    public static final int tooltip_background_dark = 0x7f06013c;
    @ColorRes
    public static final int tooltip_background_light = 0x7f06013d;
    /**
     * tvHintColor (0x013e) precedes tv_color_sel_btn_1 because 'H' (0x48) sorts below '_' (0x5f).
     * The seven tv_color_sel_btn_ ids then run 0x013f to 0x0145 in digit order.
     */
    @ColorRes
    public static final int tvHintColor = 0x7f06013e;
    @ColorRes
    public static final int tv_color_sel_btn_1 = 0x7f06013f;
    @ColorRes
    public static final int tv_color_sel_btn_2 = 0x7f060140;
    @ColorRes
    public static final int tv_color_sel_btn_3 = 0x7f060141;
    @ColorRes
    public static final int tv_color_sel_btn_4 = 0x7f060142;
    @ColorRes
    public static final int tv_color_sel_btn_5 = 0x7f060143;
    @ColorRes
    public static final int tv_color_sel_btn_6 = 0x7f060144;
    @ColorRes
    public static final int tv_color_sel_btn_7 = 0x7f060145;
    /**
     * white_translucent ends the colors at 0x7f060146.
     */
    @ColorRes
    public static final int white_translucent = 0x7f060146;
  }

  /**
   * Nine bool ids, 0x7f050001 to 0x7f050009. Each is an int that names a bool resource, not a
   * boolean, so it cannot stand as a condition and must be resolved first.
   */
  public static final class bool {
    @BoolRes
    public static final int abc_action_bar_embed_tabs = 0x7f050001;
    /**
     * abc_action_bar_embed_tabs_pre_jb (0x…02) follows abc_action_bar_embed_tabs (0x…01) as its
     * extension. abc_action_bar_expanded_action_views_exclusive comes next because 'x' sorts above
     * 'm'.
     */
    @BoolRes
    public static final int abc_action_bar_embed_tabs_pre_jb = 0x7f050002;
    @BoolRes
    public static final int abc_action_bar_expanded_action_views_exclusive = 0x7f050003;
    @BoolRes
    public static final int abc_allow_stacked_button_bar = 0x7f050004;
    @BoolRes
    public static final int abc_config_actionMenuItemAllCaps = 0x7f050005;
    @BoolRes
    public static final int abc_config_allowActionMenuItemTextWithIcon = 0x7f050006;
    @BoolRes
    public static final int abc_config_closeDialogWhenTouchOutside = 0x7f050007;
    @BoolRes
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f050008;
    /**
     * mtrl_btn_textappearance_all_caps closes the class at 0x7f050009, after all eight abc_ names.
     */
    @BoolRes
    public static final int mtrl_btn_textappearance_all_caps = 0x7f050009;
  }

  /**
   * Attribute ids from 0x7f040001 to 0x7f040384, all written in hex, one step per field. Several
   * names here, such as colorAccent, content, divider and icon, also appear in other classes with
   * different values.
   */
  public static final class attr {
    /**
     * RtkButtonStyle takes the first entry because its uppercase 'R' (0x52) sorts below every
     * lowercase letter. The lowercase rtk_ names sort much later, from 0x7f0402a5.
     */
    @AttrRes
    public static final int RtkButtonStyle = 0x7f040001;
    @AttrRes
    public static final int actionBarDivider = 0x7f040002;
    @AttrRes
    public static final int actionBarItemBackground = 0x7f040003;
    @AttrRes
    public static final int actionBarPopupTheme = 0x7f040004;
    @AttrRes
    public static final int actionBarSize = 0x7f040005;
    @AttrRes
    public static final int actionBarSplitStyle = 0x7f040006;
    @AttrRes
    public static final int actionBarStyle = 0x7f040007;
    @AttrRes
    public static final int actionBarTabBarStyle = 0x7f040008;
    @AttrRes
    public static final int actionBarTabStyle = 0x7f040009;
    @AttrRes
    public static final int actionBarTabTextStyle = 0x7f04000a;
    @AttrRes
    public static final int actionBarTheme = 0x7f04000b;
    @AttrRes
    public static final int actionBarWidgetTheme = 0x7f04000c;
    @AttrRes
    public static final int actionButtonStyle = 0x7f04000d;
    @AttrRes
    public static final int actionDropDownStyle = 0x7f04000e;
    @AttrRes
    public static final int actionLayout = 0x7f04000f;
    @AttrRes
    public static final int actionMenuTextAppearance = 0x7f040010;
    @AttrRes
    public static final int actionMenuTextColor = 0x7f040011;
    @AttrRes
    public static final int actionModeBackground = 0x7f040012;
    @AttrRes
    public static final int actionModeCloseButtonStyle = 0x7f040013;
    @AttrRes
    public static final int actionModeCloseDrawable = 0x7f040014;
    @AttrRes
    public static final int actionModeCopyDrawable = 0x7f040015;
    @AttrRes
    public static final int actionModeCutDrawable = 0x7f040016;
    @AttrRes
    public static final int actionModeFindDrawable = 0x7f040017;
    @AttrRes
    public static final int actionModePasteDrawable = 0x7f040018;
    @AttrRes
    public static final int actionModePopupWindowStyle = 0x7f040019;
    @AttrRes
    public static final int actionModeSelectAllDrawable = 0x7f04001a;
    @AttrRes
    public static final int actionModeShareDrawable = 0x7f04001b;
    @AttrRes
    public static final int actionModeSplitBackground = 0x7f04001c;
    @AttrRes
    public static final int actionModeStyle = 0x7f04001d;
    @AttrRes
    public static final int actionModeWebSearchDrawable = 0x7f04001e;
    @AttrRes
    public static final int actionOverflowButtonStyle = 0x7f04001f;
    @AttrRes
    public static final int actionOverflowMenuStyle = 0x7f040020;
    @AttrRes
    public static final int actionProviderClass = 0x7f040021;
    @AttrRes
    public static final int actionTextColorAlpha = 0x7f040022;
    @AttrRes
    public static final int actionViewClass = 0x7f040023;
    @AttrRes
    public static final int activityChooserViewStyle = 0x7f040024;
    @AttrRes
    public static final int alertDialogButtonGroupStyle = 0x7f040025;
    @AttrRes
    public static final int alertDialogCenterButtons = 0x7f040026;
    @AttrRes
    public static final int alertDialogStyle = 0x7f040027;
    @AttrRes
    public static final int alertDialogTheme = 0x7f040028;
    @AttrRes
    public static final int allowStacking = 0x7f040029;
    @AttrRes
    public static final int alpha = 0x7f04002a;
    @AttrRes
    public static final int alphabeticModifiers = 0x7f04002b;
    @AttrRes
    public static final int altSrc = 0x7f04002c;
    @AttrRes
    public static final int animate_relativeTo = 0x7f04002d;
    @AttrRes
    public static final int animationMode = 0x7f04002e;
    @AttrRes
    public static final int appBarLayoutStyle = 0x7f04002f;
    @AttrRes
    public static final int applyMotionScene = 0x7f040030;
    @AttrRes
    public static final int arcMode = 0x7f040031;
    @AttrRes
    public static final int arrowHeadLength = 0x7f040032;
    @AttrRes
    public static final int arrowShaftLength = 0x7f040033;
    @AttrRes
    public static final int attributeName = 0x7f040034;
    @AttrRes
    public static final int autoCompleteTextViewStyle = 0x7f040035;
    @AttrRes
    public static final int autoSizeMaxTextSize = 0x7f040036;
    @AttrRes
    public static final int autoSizeMinTextSize = 0x7f040037;
    @AttrRes
    public static final int autoSizePresetSizes = 0x7f040038;
    @AttrRes
    public static final int autoSizeStepGranularity = 0x7f040039;
    @AttrRes
    public static final int autoSizeTextType = 0x7f04003a;
    @AttrRes
    public static final int autoTransition = 0x7f04003b;
    @AttrRes
    public static final int background = 0x7f04003c;
    @AttrRes
    public static final int backgroundColor = 0x7f04003d;
    @AttrRes
    public static final int backgroundInsetBottom = 0x7f04003e;
    @AttrRes
    public static final int backgroundInsetEnd = 0x7f04003f;
    @AttrRes
    public static final int backgroundInsetStart = 0x7f040040;
    @AttrRes
    public static final int backgroundInsetTop = 0x7f040041;
    @AttrRes
    public static final int backgroundOverlayColorAlpha = 0x7f040042;
    @AttrRes
    public static final int backgroundSplit = 0x7f040043;
    @AttrRes
    public static final int backgroundStacked = 0x7f040044;
    @AttrRes
    public static final int backgroundTint = 0x7f040045;
    @AttrRes
    public static final int backgroundTintMode = 0x7f040046;
    @AttrRes
    public static final int badgeGravity = 0x7f040047;
    @AttrRes
    public static final int badgeStyle = 0x7f040048;
    @AttrRes
    public static final int badgeTextColor = 0x7f040049;
    @AttrRes
    public static final int barLength = 0x7f04004a;
    @AttrRes
    public static final int barrierAllowsGoneWidgets = 0x7f04004b;
    @AttrRes
    public static final int barrierDirection = 0x7f04004c;
    @AttrRes
    public static final int barrierMargin = 0x7f04004d;
    @AttrRes
    public static final int behavior_autoHide = 0x7f04004e;
    @AttrRes
    public static final int behavior_autoShrink = 0x7f04004f;
    @AttrRes
    public static final int behavior_draggable = 0x7f040050;
    @AttrRes
    public static final int behavior_expandedOffset = 0x7f040051;
    @AttrRes
    public static final int behavior_fitToContents = 0x7f040052;
    @AttrRes
    public static final int behavior_halfExpandedRatio = 0x7f040053;
    @AttrRes
    public static final int behavior_hideable = 0x7f040054;
    @AttrRes
    public static final int behavior_overlapTop = 0x7f040055;
    @AttrRes
    public static final int behavior_peekHeight = 0x7f040056;
    @AttrRes
    public static final int behavior_saveFlags = 0x7f040057;
    @AttrRes
    public static final int behavior_skipCollapsed = 0x7f040058;
    @AttrRes
    public static final int borderWidth = 0x7f040059;
    @AttrRes
    public static final int border_color = 0x7f04005a;
    @AttrRes
    public static final int border_width = 0x7f04005b;
    @AttrRes
    public static final int borderlessButtonStyle = 0x7f04005c;
    @AttrRes
    public static final int bottomAppBarStyle = 0x7f04005d;
    @AttrRes
    public static final int bottomNavigationStyle = 0x7f04005e;
    @AttrRes
    public static final int bottomSheetDialogTheme = 0x7f04005f;
    @AttrRes
    public static final int bottomSheetStyle = 0x7f040060;
    @AttrRes
    public static final int boxBackgroundColor = 0x7f040061;
    @AttrRes
    public static final int boxBackgroundMode = 0x7f040062;
    @AttrRes
    public static final int boxCollapsedPaddingTop = 0x7f040063;
    @AttrRes
    public static final int boxCornerRadiusBottomEnd = 0x7f040064;
    @AttrRes
    public static final int boxCornerRadiusBottomStart = 0x7f040065;
    @AttrRes
    public static final int boxCornerRadiusTopEnd = 0x7f040066;
    @AttrRes
    public static final int boxCornerRadiusTopStart = 0x7f040067;
    @AttrRes
    public static final int boxStrokeColor = 0x7f040068;
    @AttrRes
    public static final int boxStrokeErrorColor = 0x7f040069;
    @AttrRes
    public static final int boxStrokeWidth = 0x7f04006a;
    @AttrRes
    public static final int boxStrokeWidthFocused = 0x7f04006b;
    @AttrRes
    public static final int brightness = 0x7f04006c;
    @AttrRes
    public static final int buttonBarButtonStyle = 0x7f04006d;
    @AttrRes
    public static final int buttonBarNegativeButtonStyle = 0x7f04006e;
    @AttrRes
    public static final int buttonBarNeutralButtonStyle = 0x7f04006f;
    @AttrRes
    public static final int buttonBarPositiveButtonStyle = 0x7f040070;
    @AttrRes
    public static final int buttonBarStyle = 0x7f040071;
    @AttrRes
    public static final int buttonCompat = 0x7f040072;
    @AttrRes
    public static final int buttonGravity = 0x7f040073;
    @AttrRes
    public static final int buttonIconDimen = 0x7f040074;
    @AttrRes
    public static final int buttonPanelSideLayout = 0x7f040075;
    @AttrRes
    public static final int buttonStyle = 0x7f040076;
    @AttrRes
    public static final int buttonStyleSmall = 0x7f040077;
    @AttrRes
    public static final int buttonTint = 0x7f040078;
    @AttrRes
    public static final int buttonTintMode = 0x7f040079;
    @AttrRes
    public static final int cardBackgroundColor = 0x7f04007a;
    @AttrRes
    public static final int cardCornerRadius = 0x7f04007b;
    @AttrRes
    public static final int cardElevation = 0x7f04007c;
    @AttrRes
    public static final int cardForegroundColor = 0x7f04007d;
    @AttrRes
    public static final int cardMaxElevation = 0x7f04007e;
    @AttrRes
    public static final int cardPreventCornerOverlap = 0x7f04007f;
    @AttrRes
    public static final int cardUseCompatPadding = 0x7f040080;
    @AttrRes
    public static final int cardViewStyle = 0x7f040081;
    @AttrRes
    public static final int chainUseRtl = 0x7f040082;
    @AttrRes
    public static final int checkboxStyle = 0x7f040083;
    @AttrRes
    public static final int checkedButton = 0x7f040084;
    @AttrRes
    public static final int checkedChip = 0x7f040085;
    @AttrRes
    public static final int checkedIcon = 0x7f040086;
    @AttrRes
    public static final int checkedIconEnabled = 0x7f040087;
    @AttrRes
    public static final int checkedIconTint = 0x7f040088;
    @AttrRes
    public static final int checkedIconVisible = 0x7f040089;
    @AttrRes
    public static final int checkedTextViewStyle = 0x7f04008a;
    @AttrRes
    public static final int chipBackgroundColor = 0x7f04008b;
    @AttrRes
    public static final int chipCornerRadius = 0x7f04008c;
    @AttrRes
    public static final int chipEndPadding = 0x7f04008d;
    @AttrRes
    public static final int chipGroupStyle = 0x7f04008e;
    @AttrRes
    public static final int chipIcon = 0x7f04008f;
    @AttrRes
    public static final int chipIconEnabled = 0x7f040090;
    @AttrRes
    public static final int chipIconSize = 0x7f040091;
    @AttrRes
    public static final int chipIconTint = 0x7f040092;
    @AttrRes
    public static final int chipIconVisible = 0x7f040093;
    @AttrRes
    public static final int chipMinHeight = 0x7f040094;
    @AttrRes
    public static final int chipMinTouchTargetSize = 0x7f040095;
    @AttrRes
    public static final int chipSpacing = 0x7f040096;
    @AttrRes
    public static final int chipSpacingHorizontal = 0x7f040097;
    @AttrRes
    public static final int chipSpacingVertical = 0x7f040098;
    @AttrRes
    public static final int chipStandaloneStyle = 0x7f040099;
    @AttrRes
    public static final int chipStartPadding = 0x7f04009a;
    @AttrRes
    public static final int chipStrokeColor = 0x7f04009b;
    @AttrRes
    public static final int chipStrokeWidth = 0x7f04009c;
    @AttrRes
    public static final int chipStyle = 0x7f04009d;
    @AttrRes
    public static final int chipSurfaceColor = 0x7f04009e;
    @AttrRes
    public static final int circleRadius = 0x7f04009f;
    @AttrRes
    public static final int clickAction = 0x7f0400a0;
    @AttrRes
    public static final int closeIcon = 0x7f0400a1;
    @AttrRes
    public static final int closeIconEnabled = 0x7f0400a2;
    @AttrRes
    public static final int closeIconEndPadding = 0x7f0400a3;
    @AttrRes
    public static final int closeIconSize = 0x7f0400a4;
    @AttrRes
    public static final int closeIconStartPadding = 0x7f0400a5;
    @AttrRes
    public static final int closeIconTint = 0x7f0400a6;
    @AttrRes
    public static final int closeIconVisible = 0x7f0400a7;
    @AttrRes
    public static final int closeItemLayout = 0x7f0400a8;
    @AttrRes
    public static final int collapseContentDescription = 0x7f0400a9;
    @AttrRes
    public static final int collapseIcon = 0x7f0400aa;
    @AttrRes
    public static final int collapsedTitleGravity = 0x7f0400ab;
    @AttrRes
    public static final int collapsedTitleTextAppearance = 0x7f0400ac;
    @AttrRes
    public static final int color = 0x7f0400ad;
    @AttrRes
    public static final int colorAccent = 0x7f0400ae;
    @AttrRes
    public static final int colorBackgroundFloating = 0x7f0400af;
    @AttrRes
    public static final int colorButtonNormal = 0x7f0400b0;
    @AttrRes
    public static final int colorControlActivated = 0x7f0400b1;
    @AttrRes
    public static final int colorControlHighlight = 0x7f0400b2;
    @AttrRes
    public static final int colorControlNormal = 0x7f0400b3;
    @AttrRes
    public static final int colorError = 0x7f0400b4;
    @AttrRes
    public static final int colorOnBackground = 0x7f0400b5;
    @AttrRes
    public static final int colorOnError = 0x7f0400b6;
    @AttrRes
    public static final int colorOnPrimary = 0x7f0400b7;
    @AttrRes
    public static final int colorOnPrimarySurface = 0x7f0400b8;
    @AttrRes
    public static final int colorOnSecondary = 0x7f0400b9;
    @AttrRes
    public static final int colorOnSurface = 0x7f0400ba;
    @AttrRes
    public static final int colorPrimary = 0x7f0400bb;
    @AttrRes
    public static final int colorPrimaryDark = 0x7f0400bc;
    @AttrRes
    public static final int colorPrimarySurface = 0x7f0400bd;
    @AttrRes
    public static final int colorPrimaryVariant = 0x7f0400be;
    @AttrRes
    public static final int colorSecondary = 0x7f0400bf;
    @AttrRes
    public static final int colorSecondaryVariant = 0x7f0400c0;
    @AttrRes
    public static final int colorSurface = 0x7f0400c1;
    @AttrRes
    public static final int colorSwitchThumbNormal = 0x7f0400c2;
    @AttrRes
    public static final int commitIcon = 0x7f0400c3;
    @AttrRes
    public static final int constraintSet = 0x7f0400c4;
    @AttrRes
    public static final int constraintSetEnd = 0x7f0400c5;
    @AttrRes
    public static final int constraintSetStart = 0x7f0400c6;
    @AttrRes
    public static final int constraint_referenced_ids = 0x7f0400c7;
    @AttrRes
    public static final int constraints = 0x7f0400c8;
    /**
     * content is 0x7f0400c9 here, while R2.id.content is 0x7f0c0089. The two live in different
     * nested classes and cannot be swapped for each other.
     */
    @AttrRes
    public static final int content = 0x7f0400c9;
    @AttrRes
    public static final int contentDescription = 0x7f0400ca;
    @AttrRes
    public static final int contentInsetEnd = 0x7f0400cb;
    @AttrRes
    public static final int contentInsetEndWithActions = 0x7f0400cc;
    @AttrRes
    public static final int contentInsetLeft = 0x7f0400cd;
    @AttrRes
    public static final int contentInsetRight = 0x7f0400ce;
    @AttrRes
    public static final int contentInsetStart = 0x7f0400cf;
    @AttrRes
    public static final int contentInsetStartWithNavigation = 0x7f0400d0;
    @AttrRes
    public static final int contentPadding = 0x7f0400d1;
    @AttrRes
    public static final int contentPaddingBottom = 0x7f0400d2;
    @AttrRes
    public static final int contentPaddingLeft = 0x7f0400d3;
    @AttrRes
    public static final int contentPaddingRight = 0x7f0400d4;
    @AttrRes
    public static final int contentPaddingTop = 0x7f0400d5;
    @AttrRes
    public static final int contentScrim = 0x7f0400d6;
    @AttrRes
    public static final int contrast = 0x7f0400d7;
    @AttrRes
    public static final int controlBackground = 0x7f0400d8;
    @AttrRes
    public static final int coordinatorLayoutStyle = 0x7f0400d9;
    @AttrRes
    public static final int cornerFamily = 0x7f0400da;
    @AttrRes
    public static final int cornerFamilyBottomLeft = 0x7f0400db;
    @AttrRes
    public static final int cornerFamilyBottomRight = 0x7f0400dc;
    @AttrRes
    public static final int cornerFamilyTopLeft = 0x7f0400dd;
    @AttrRes
    public static final int cornerFamilyTopRight = 0x7f0400de;
    @AttrRes
    public static final int cornerRadius = 0x7f0400df;
    @AttrRes
    public static final int cornerSize = 0x7f0400e0;
    @AttrRes
    public static final int cornerSizeBottomLeft = 0x7f0400e1;
    @AttrRes
    public static final int cornerSizeBottomRight = 0x7f0400e2;
    @AttrRes
    public static final int cornerSizeTopLeft = 0x7f0400e3;
    @AttrRes
    public static final int cornerSizeTopRight = 0x7f0400e4;
    @AttrRes
    public static final int counterEnabled = 0x7f0400e5;
    @AttrRes
    public static final int counterMaxLength = 0x7f0400e6;
    @AttrRes
    public static final int counterOverflowTextAppearance = 0x7f0400e7;
    @AttrRes
    public static final int counterOverflowTextColor = 0x7f0400e8;
    @AttrRes
    public static final int counterTextAppearance = 0x7f0400e9;
    @AttrRes
    public static final int counterTextColor = 0x7f0400ea;
    @AttrRes
    public static final int crossfade = 0x7f0400eb;
    @AttrRes
    public static final int currentState = 0x7f0400ec;
    @AttrRes
    public static final int curveFit = 0x7f0400ed;
    @AttrRes
    public static final int customBoolean = 0x7f0400ee;
    @AttrRes
    public static final int customColorDrawableValue = 0x7f0400ef;
    @AttrRes
    public static final int customColorValue = 0x7f0400f0;
    @AttrRes
    public static final int customDimension = 0x7f0400f1;
    @AttrRes
    public static final int customFloatValue = 0x7f0400f2;
    @AttrRes
    public static final int customIntegerValue = 0x7f0400f3;
    @AttrRes
    public static final int customNavigationLayout = 0x7f0400f4;
    @AttrRes
    public static final int customPixelDimension = 0x7f0400f5;
    @AttrRes
    public static final int customStringValue = 0x7f0400f6;
    @AttrRes
    public static final int dayInvalidStyle = 0x7f0400f7;
    @AttrRes
    public static final int daySelectedStyle = 0x7f0400f8;
    @AttrRes
    public static final int dayStyle = 0x7f0400f9;
    @AttrRes
    public static final int dayTodayStyle = 0x7f0400fa;
    @AttrRes
    public static final int defaultDuration = 0x7f0400fb;
    @AttrRes
    public static final int defaultQueryHint = 0x7f0400fc;
    @AttrRes
    public static final int defaultState = 0x7f0400fd;
    @AttrRes
    public static final int deltaPolarAngle = 0x7f0400fe;
    @AttrRes
    public static final int deltaPolarRadius = 0x7f0400ff;
    @AttrRes
    public static final int deriveConstraintsFrom = 0x7f040100;
    @AttrRes
    public static final int dialogCornerRadius = 0x7f040101;
    @AttrRes
    public static final int dialogPreferredPadding = 0x7f040102;
    @AttrRes
    public static final int dialogTheme = 0x7f040103;
    @AttrRes
    public static final int displayOptions = 0x7f040104;
    /**
     * divider is 0x7f040105 here but 2131296400 (0x7f090090) under drawable, so choosing the wrong
     * class yields an id of the wrong type.
     */
    @AttrRes
    public static final int divider = 0x7f040105;
    @AttrRes
    public static final int dividerHorizontal = 0x7f040106;
    @AttrRes
    public static final int dividerPadding = 0x7f040107;
    @AttrRes
    public static final int dividerVertical = 0x7f040108;
    @AttrRes
    public static final int dragDirection = 0x7f040109;
    @AttrRes
    public static final int dragScale = 0x7f04010a;
    @AttrRes
    public static final int dragThreshold = 0x7f04010b;
    @AttrRes
    public static final int drag_edge = 0x7f04010c;
    @AttrRes
    public static final int drawPath = 0x7f04010d;
    @AttrRes
    public static final int drawableBottomCompat = 0x7f04010e;
    @AttrRes
    public static final int drawableEndCompat = 0x7f04010f;
    @AttrRes
    public static final int drawableLeftCompat = 0x7f040110;
    @AttrRes
    public static final int drawableRightCompat = 0x7f040111;
    @AttrRes
    public static final int drawableSize = 0x7f040112;
    @AttrRes
    public static final int drawableStartCompat = 0x7f040113;
    @AttrRes
    public static final int drawableTint = 0x7f040114;
    @AttrRes
    public static final int drawableTintMode = 0x7f040115;
    @AttrRes
    public static final int drawableTopCompat = 0x7f040116;
    @AttrRes
    public static final int drawerArrowStyle = 0x7f040117;
    @AttrRes
    public static final int dropDownListViewStyle = 0x7f040118;
    @AttrRes
    public static final int dropdownListPreferredItemHeight = 0x7f040119;
    @AttrRes
    public static final int duration = 0x7f04011a;
    @AttrRes
    public static final int editTextBackground = 0x7f04011b;
    @AttrRes
    public static final int editTextColor = 0x7f04011c;
    @AttrRes
    public static final int editTextStyle = 0x7f04011d;
    /**
     * The edit_item_ attributes take 0x011e to 0x0124, seven names ending with
     * edit_item_titleColor. The rtk_edit_item_ attributes are separate entries at 0x02ab to
     * 0x02b0, six names.
     */
    @AttrRes
    public static final int edit_item_clickable = 0x7f04011e;
    @AttrRes
    public static final int edit_item_hint = 0x7f04011f;
    @AttrRes
    public static final int edit_item_hint_text_color = 0x7f040120;
    @AttrRes
    public static final int edit_item_text = 0x7f040121;
    @AttrRes
    public static final int edit_item_text_color = 0x7f040122;
    @AttrRes
    public static final int edit_item_title = 0x7f040123;


    /**
     * edit_item_titleColor (0x7f040124) follows edit_item_title as its extension. From here the
     * fields are written without spaces around '=', which is a layout difference only.
     */
    @AttrRes
    public static final int edit_item_titleColor=0x7f040124;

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

    /**
     * icon is 0x7f040188 here and 0x7f0c00eb under id. Both names compile side by side because
     * each nested class is its own namespace.
     */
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
     * The npv_ names sort by their capitalised suffixes. npv_AlternativeTextArrayWithMeasureHint
     * precedes …WithoutMeasureHint because 'M' (0x4d) sorts below 'o' (0x6f). The run ends with
     * npv_WrapSelectorWheel at 0x7f040263.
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

    @AttrRes
    public static final int npv_MaxValue=0x7f040255;

    @AttrRes
    public static final int npv_MinValue=0x7f040256;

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

    @AttrRes
    public static final int npv_TextSizeHint = 0x7f040260;

    @AttrRes
    public static final int npv_TextSizeNormal = 0x7f040261;

    @AttrRes
    public static final int npv_TextSizeSelected = 0x7f040262;

    @AttrRes
    public static final int npv_WrapSelectorWheel = 0x7f040263;

    /**
     * number (0x7f040264) follows the npv_ names because 'u' sorts above 'p' at the second
     * character.
     */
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
     * The rtk_btn_item_ attributes (0x02a5 to 0x02aa) come before the rtk_edit_item_ ones (0x02ab
     * to 0x02b0) because 'b' sorts below 'e'. Both groups follow roundPercent because 't' sorts
     * above 'o'.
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
     * yearTodayStyle closes the attributes at 0x7f040384. 0x384 is 900.
     */
    @AttrRes
    public static final int yearTodayStyle = 0x7f040384;
  }

  /**
   * Twenty-two array ids, 0x7f030001 to 0x7f030016. Each identifies an array resource and must be
   * resolved into its elements before use.
   */
  public static final class array {
    /**
     * areaOfInch and areaOfMetric (0x…01, 0x…02) sort before area_units because uppercase 'O'
     * (0x4f) is below '_' (0x5f). The lengthOf*, speedOf* and volumeOf* names follow the same
     * pattern.
     */
    @ArrayRes
    public static final int areaOfInch = 0x7f030001;

    @ArrayRes
    public static final int areaOfMetric = 0x7f030002;

    @ArrayRes
    public static final int area_units = 0x7f030003;

    @ArrayRes
    public static final int bulk_units = 0x7f030004;

    /**
     * differential_source (0x…05) precedes differential_source_csi (0x…06) as its prefix.
     */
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

    /**
     * time_zones (0x7f030014) sits between speed_units and volumeOfInch by spelling.
     */
    @ArrayRes
    public static final int time_zones = 0x7f030014;

    @ArrayRes
    public static final int volumeOfInch = 0x7f030015;

    /**
     * volumeOfMetric ends the class at 0x7f030016.
     */
    @ArrayRes
    public static final int volumeOfMetric = 0x7f030016;
  }
}
