package com.valledor.uiset.helper;

import android.content.Context;
import android.content.res.Resources;
import android.provider.Settings;

/**
 * Screen brightness through the system settings: the range the platform allows, the current
 * value and the automatic mode. Writing needs the WRITE_SETTINGS permission.
 */
public class BrightnessUtil {

    private static final int DEFAULT_MINIMUM_BRIGHTNESS = 1;

    private static final int DEFAULT_MAXIMUM_BRIGHTNESS = 255;

    /**
     * 最小亮度，取系统配置 config_screenBrightnessSettingMinimum
     */
    public static int getMinimumBrightness() {
        return getSystemInteger("config_screenBrightnessSettingMinimum", DEFAULT_MINIMUM_BRIGHTNESS);
    }

    /**
     * 最大亮度，取系统配置 config_screenBrightnessSettingMaximum
     */
    public static int getMaximumBrightness() {
        return getSystemInteger("config_screenBrightnessSettingMaximum", DEFAULT_MAXIMUM_BRIGHTNESS);
    }

    private static int getSystemInteger(String name, int defaultValue) {
        Resources system = Resources.getSystem();
        int id = system.getIdentifier(name, "integer", "android");
        if (id == 0) {
            return defaultValue;
        }
        try {
            return system.getInteger(id);
        } catch (Resources.NotFoundException e) {
            return defaultValue;
        }
    }

    /**
     * 当前系统亮度
     */
    public static int getSystemBrightness(Context context) {
        return Settings.System.getInt(context.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, getMaximumBrightness());
    }

    /**
     * 设置系统亮度
     */
    public static void setSystemBrightness(Context context, int brightness) {
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, brightness);
    }

    /**
     * 是否自动调节亮度
     */
    public static boolean isAutomaticBrightnessEnabled(Context context) {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
    }

    /**
     * 设置自动调节亮度
     */
    public static void setAutomaticBrightnessEnabled(Context context, boolean enabled) {
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                enabled ? Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC : Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }
}
