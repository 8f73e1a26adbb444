package com.android.databinding.library;

public final class R {
    private R() {

    }

    public static final class id {
        private id() {

        }

		public static final int action_container = 0x7f090017;
		public static final int action_divider = 0x7f090019;
		public static final int action_image = 0x7f09001a;
		public static final int action_text = 0x7f090020;
		public static final int actions = 0x7f090021;
		public static final int async = 0x7f09002e;
		public static final int blocking = 0x7f090039;
		public static final int chronometer = 0x7f090070;
		public static final int forever = 0x7f0900d9;
		public static final int icon = 0x7f0900eb;
		public static final int icon_group = 0x7f0900ec;
		public static final int info = 0x7f0900fc;
		public static final int italic = 0x7f0900fe;
		public static final int line1 = 0x7f09016e;
		public static final int line3 = 0x7f09016f;
		public static final int normal = 0x7f0901a0;
		public static final int notification_background = 0x7f0901a1;
		public static final int notification_main_column = 0x7f0901a2;
		public static final int notification_main_column_container = 0x7f0901a3;
		public static final int right_icon = 0x7f0901e7;
		public static final int right_side = 0x7f0901e8;
		public static final int text = 0x7f090244;
		public static final int text2 = 0x7f090245;
		public static final int time = 0x7f090251;
		public static final int title = 0x7f090253;

		public static final int dataBinding;

		static {
			dataBinding = 0x7f090087;
		}
	}

	public static final class attr {
		private attr() {
		}

		public static final int font = 0x7f04011b;
		public static final int fontProviderQuery = 0x7f040122;
		public static final int fontProviderCerts = 0x7f04011e;
		public static final int fontProviderAuthority = 0x7f04011d;
		public static final int fontProviderFetchStrategy = 0x7f04011f;
		public static final int fontProviderPackage = 0x7f040121;
		public static final int fontProviderFetchTimeout = 0x7f040120;
		public static final int fontWeight = 0x7f040125;
		public static final int fontStyle = 0x7f040123;
	}

	public static final class bool {
		public static final int abc_action_bar_embed_tabs = 0x7f050000;

		private bool() {
		}
	}

	public static final class color {
		private color() {
		}

		public static final int ripple_material_light = 0x7f0600cc;
		public static final int secondary_text_default_material_light = 0x7f0600ce;
		public static final int notification_action_color_filter = 0x7f0600bd;
		public static final int notification_icon_bg_color = 0x7f0600be;
	}

	public static final class dimen {
		public static final int compat_button_inset_vertical_material = 0x7f070059;
		public static final int compat_button_inset_horizontal_material = 0x7f070058;
		public static final int compat_button_padding_vertical_material = 0x7f07005b;
		public static final int compat_button_padding_horizontal_material = 0x7f07005a;
		public static final int compat_control_corner_material = 0x7f07005c;
		public static final int notification_large_icon_width = 0x7f070303;
		public static final int notification_big_circle_margin = 0x7f070300;
		public static final int notification_small_icon_size_as_large = 0x7f070309;
		public static final int notification_small_icon_background_padding = 0x7f070308;
		public static final int notification_media_narrow_margin = 0x7f070305;
		public static final int notification_content_margin_start = 0x7f070301;
		public static final int notification_top_pad = 0x7f07030b;
		public static final int notification_top_pad_large_text = 0x7f07030c;
		public static final int notification_large_icon_height = 0x7f070302;
		public static final int notification_main_column_padding_top = 0x7f070304;
		public static final int notification_right_side_padding_top = 0x7f070307;
		public static final int notification_right_icon_size = 0x7f070306;
		public static final int notification_subtext_size = 0x7f07030a;
		public static final int notification_action_icon_size = 0x7f0702fe;
		public static final int notification_action_text_size = 0x7f0702ff;
	}

	public static final class drawable {
		private drawable() {
		}

		public static final int notification_action_background = 0x7f0800e8;
		public static final int notification_bg = 0x7f0800e9;
		public static final int notification_bg_low = 0x7f0800ea;
		public static final int notification_bg_low_normal = 0x7f0800eb;
		public static final int notification_bg_low_pressed = 0x7f0800ec;
		public static final int notification_bg_normal = 0x7f0800ed;
		public static final int notification_bg_normal_pressed = 0x7f0800ee;
		public static final int notification_icon_background = 0x7f0800ef;
		public static final int notification_template_icon_bg = 0x7f0800f0;
		public static final int notification_template_icon_low_bg = 0x7f0800f1;
		public static final int notification_tile_bg = 0x7f0800f2;
		public static final int notify_panel_notification_icon_bg = 0x7f0800f3;
	}

	public static final class integer {
		public static final int status_bar_notification_info_maxnum = 0x7f0a000e;

		private integer() {
		}
	}

	public static final class layout {
		public static final int notification_action = 0x7f0c008c;
		public static final int notification_action_tombstone = 0x7f0c008d;
		public static final int notification_template_custom_big = 0x7f0c0094;
		public static final int notification_template_icon_group = 0x7f0c0095;
		public static final int notification_template_part_chronometer = 0x7f0c0099;
		public static final int notification_template_part_time = 0x7f0c009a;

		private layout() {
		}
	}

	public static final class string {
		public static final int status_bar_notification_info_overflow = 0x7f1002ca;

		private string() {
		}
	}

	public static final class style {
		public static final int TextAppearance_Compat_Notification_Title = 0x7f11012f;
		public static final int TextAppearance_Compat_Notification = 0x7f110127;
		public static final int TextAppearance_Compat_Notification_Info = 0x7f110128;
		public static final int TextAppearance_Compat_Notification_Line2 = 0x7f11012a;
		public static final int TextAppearance_Compat_Notification_Time = 0x7f11012d;
		public static final int Widget_Compat_NotificationActionText = 0x7f1101d7;
		public static final int Widget_Compat_NotificationActionContainer = 0x7f1101d6;

		private style() {
		}
	}

	/**
	 * Attributes of the declare-styleable.
	 */
	public static final class styleable {

		public static final int[] FontFamily = {0x7f04011d, 0x7f04011e, 0x7f04011f, 0x7f040120, 0x7f040121, 0x7f040122};
		public static final int FontFamily_fontProviderAuthority = 0;
		public static final int FontFamily_fontProviderCerts = 1;
		public static final int FontFamily_fontProviderFetchStrategy = 2;
		public static final int FontFamily_fontProviderFetchTimeout = 3;
		public static final int FontFamily_fontProviderPackage = 4;
		public static final int FontFamily_fontProviderQuery = 5;
		public static final int[] FontFamilyFont = {0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f04011b, 0x7f040123, 0x7f040124, 0x7f040125, 0x7f0402c3};
		public static final int FontFamilyFont_android_font = 0;
		public static final int FontFamilyFont_android_fontWeight = 1;
		public static final int FontFamilyFont_android_fontStyle = 2;
		public static final int FontFamilyFont_android_ttcIndex = 3;
		public static final int FontFamilyFont_android_fontVariationSettings = 4;
		public static final int FontFamilyFont_font = 5;
		public static final int FontFamilyFont_fontStyle = 6;
		public static final int FontFamilyFont_fontVariationSettings = 7;
		public static final int FontFamilyFont_fontWeight = 8;
		public static final int FontFamilyFont_ttcIndex = 9;

		private styleable() {
		}
	}
}
