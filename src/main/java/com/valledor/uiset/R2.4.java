package com.valledor.uiset;

import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;

/**
 * Every field here is a static final int with a constant initializer, so Java copies its value
 * into each class that reads it when that class is compiled. Changing a number here has no effect
 * on already compiled callers until they are rebuilt. The upside is that these fields can appear
 * wherever a constant expression is required, such as annotation arguments and switch case labels.
 */
public final class R2 {

    /**
     * Color resource ids. Within this class the values run consecutively from 2131099649 to
     * 2131099663, one apart in the order the fields are declared. Code that tells colors apart by
     * id relies on each field keeping its own distinct value.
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

        /**
         * This is the last color entry, and the highest color id is 2131099663, fifteen entries
         * after 2131099649. Adding an entry means picking a value that no other color field
         * already uses.
         */
        @ColorRes
        public static final int abc_search_url_text = 2131099663;
    }

    /**
     * Dimension resource ids. They run consecutively from 2131231492 to 2131231767, and fields are
     * declared in ascending value order. That makes 276 entries, since 2131231767 - 2131231492 + 1
     * = 276. This range does not overlap the color range above, so a dimension id never equals a
     * color id.
     */
    public static final class dimen {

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
         * sp10 and sp_10 are separate constants with separate values: 2131231637 here and
         * 2131231640 for sp_10. Code that uses one cannot switch to the other by id. Only the
         * names look alike.
         */
        @DimenRes
        public static final int sp10 = 2131231637;

        /**
         * sp8 (2131231638) is likewise a different id from sp_8 (2131231716).
         */
        @DimenRes
        public static final int sp8 = 2131231638;

        /**
         * The sp_ entries are ordered by their names as text, not by the number in the name. So
         * sp_1 is followed by sp_10 through sp_19 before sp_2 appears. For example, sp_1 =
         * 2131231639, sp_10 = 2131231640 and sp_2 = 2131231650. Do not assume that sp_N + 1 equals
         * the id of sp_(N+1).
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

        /**
         * sp_2 comes only after the whole sp_10 to sp_19 run, so its id is ten higher than sp_1's
         * id, not one higher (2131231650 - 2131231639 = 11 entries later).
         */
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
         * Here text ordering puts sp_9 (2131231727) right between sp_89 (2131231726) and sp_90
         * (2131231728). Any loop or arithmetic over these ids has to go through the names, not the
         * numeric suffix.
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
         * sp_99 (2131231737) is the last sp_ entry. Together sp_1 through sp_99 fill 99
         * consecutive ids, 2131231639 to 2131231737.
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

        /**
         * This field is an ordinary public constant like the others. Nothing in this class stops
         * production code from referencing it.
         */
        @DimenRes
        public static final int test_mtrl_calendar_day_cornerSize = 2131231742;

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

        /**
         * text_size_16sp and text_size_24sp are ids like every other field here. The suffix in a
         * name says nothing about the dimension value the id resolves to at runtime.
         */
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

        @DimenRes
        public static final int very_samll_text_size = 2131231765;

        @DimenRes
        public static final int view_left_right_padding = 2131231766;

        /**
         * This is the last dimension entry and holds the highest id in the class, 2131231767. Any
         * new dimension field needs a value that no existing dimension field uses. Otherwise two
         * names would resolve to the same resource.
         */
        @DimenRes
        public static final int zxing = 2131231767;
    }
}
