package com.valledor.uiset;

import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/**
 * Holds resource identifiers as constant ints, grouped by resource type in nested classes. Every
 * field is static final and set from a literal, so each one is a compile-time constant. That lets
 * it serve as an annotation element value or a switch case label, where a plain field read would
 * not compile. The same rule copies the number into every class that references it. A changed
 * value here has no effect on those classes until they are recompiled as well.
 */
public final class R2 {

    /**
     * Drawable identifiers. The nested class is static, so a constant is reached as
     * R2.drawable.name with no outer instance. Names sort by character code, and values rise by
     * exactly one per entry, from 2131296257 to 2131296487. That gives 2131296487 - 2131296257 + 1
     * = 231 entries with no gaps or repeats. Adding a name in the middle while keeping both orders
     * means shifting every later value by one. The run must also stay clear of the values in the
     * id class.
     */
    public static final class drawable {
        /**
         * The DrawableRes annotation lets lint flag a field passed where a different resource type
         * is expected. The value itself is an ordinary int, and nothing checks it at run time.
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
        @DrawableRes
        public static final int b_green = 2131296359;
        @DrawableRes
        public static final int b_point = 2131296360;
        @DrawableRes
        public static final int b_red = 2131296361;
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
        @DrawableRes
        public static final int material_ic_menu_arrow_down_black_24dp = 2131296487;
    }

    /**
     * View identifiers, kept under the same rules as the drawable class: sorted names and
     * consecutive values. Here the values run from 2131493530 to 2131493582, which is 53 entries.
     * The lowest id value lies 2131493530 - 2131296487 = 197043 above the highest drawable value,
     * so the two groups do not collide as they stand.
     */
    public static final class id {
        /**
         * IdRes marks these for lint as view identifiers, so passing one where a drawable is
         * expected is reported at build time rather than at run time.
         */
        @IdRes
        public static final int tv_tag_b_ri = 2131493530;
        @IdRes
        public static final int tv_test = 2131493531;
        @IdRes
        public static final int tv_timezone = 2131493532;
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
        @IdRes
        public static final int tv_wrok_unit = 2131493546;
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
        @IdRes
        public static final int useLogo = 2131493567;
        @IdRes
        public static final int v_bottom_glide_line = 2131493568;
        /**
         * viewPager sorts ahead of view_container because the order is by character code, and an
         * uppercase P comes before the underscore. New names placed here have to follow the same
         * rule, or the sorted order and the consecutive values stop matching.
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
         * withText comes before withinBounds for the same reason: an uppercase T sorts before a
         * lowercase i.
         */
        @IdRes
        public static final int withText = 2131493578;
        @IdRes
        public static final int withinBounds = 2131493579;
        @IdRes
        public static final int wrap = 2131493580;
        @IdRes
        public static final int wrap_content = 2131493581;
        @IdRes
        public static final int zero_corner_chip = 2131493582;
    }
}
