package com.valledor.uiset;

import android.support.annotation.ColorRes;

/**
 * Holds resource IDs as compile-time constants, so they can be used where Java requires a constant
 * expression, such as annotation arguments and switch case labels. Because every field is static
 * final and set from a literal, javac inlines the number into each class that reads it. Changing a
 * value here has no effect on those classes until they are recompiled too.
 */
public final class R2 {

    /**
     * Nested class name is lowercase to mirror the color group of the Android R class, so a
     * reference reads R2.color.name. Every field in it is a color resource ID; none is an ARGB
     * color value. Passing one straight to a paint or view setter as a color gives a wrong color
     * with no error; resolve it through the resources first.
     */
    public static final class color {
        @ColorRes
        public static final int abc_search_url_text_normal = 0x7f060010;
        /**
         * Entry indexes rise by exactly one per field in name order: this one is 0x0011, directly
         * after 0x0010 above. Adding or removing a name shifts the index of every later entry.
         * Hand-edited values that break this sequence stop matching the resource table they were
         * built against.
         */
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
         * btn_pre sorts after btn_7_tv_color_pre because '7' comes before 'p' in character order.
         * It therefore takes the next index, 0x4e, rather than sitting next to the numbered btn_
         * groups.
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
         * Ordering is by character code, not by word. colorAccent comes before
         * color_333_fff_ck_selector because 'A' (0x41) sorts below '_' (0x5f). That is why the
         * three camel-case names take 0x5a to 0x5c, ahead of the underscore names at 0x5d onward.
         */
        @ColorRes
        public static final int colorAccent = 0x7f06005a;
        @ColorRes
        public static final int colorPrimary = 0x7f06005b;
        @ColorRes
        public static final int colorPrimaryDark = 0x7f06005c;
        /**
         * First underscore-separated color_ name. It follows the camel-case color names for the
         * reason given at colorAccent.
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
         * The hex-like suffixes in these names are only part of the identifier. The ID value does
         * not depend on them: these entries still run 0x89, 0x8a, 0x8b in plain name order.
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
         * Camel-case name is kept as it stands. It sorts between icon_color and line_color_111
         * because 'a' comes before 'i' after the shared leading 'l'.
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
        /**
         * material_grey_50 sits after material_grey_300 and before material_grey_600 because names
         * compare as text, not as numbers: "5" sorts after "3" and before "6". Code must not
         * assume these IDs rise with the numeric suffix.
         */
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
        /**
         * Name is kept as it stands. It gets an index in the same run as every other entry, 0x130,
         * and resolves like any other color resource.
         */
        @ColorRes
        public static final int test_mtrl_calendar_day = 0x7f060130;
        @ColorRes
        public static final int test_mtrl_calendar_day_selected = 0x7f060131;
        @ColorRes
        public static final int themeColor = 0x7f060132;
        @ColorRes
        public static final int themeTvColor = 0x7f060133;
        @ColorRes
        public static final int toast_background_solid = 0x7f060134;
        @ColorRes
        public static final int toast_background_solid_error = 0x7f060135;
        /**
         * Last entry, index 0x0136. 0x0136 minus 0x0010 is 0x126, which is 294, so this class
         * holds 295 consecutive IDs with no gaps and no duplicates. A duplicate value would make
         * two names resolve to the same color.
         */
        @ColorRes
        public static final int toast_background_solid_normal = 0x7f060136;
    }
}
