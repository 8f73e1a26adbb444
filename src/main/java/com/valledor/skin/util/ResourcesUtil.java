package com.valledor.skin.util;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Build;
import android.support.annotation.Nullable;

/**
 * Resource look-ups that differ between platform versions.
 */
public class ResourcesUtil {
    /** Package id of the framework's own resources (0x01xxxxxx). */
    private static final int SYSTEM_PACKAGE_ID = 0x01;

    @SuppressWarnings("deprecation")
    public static ColorStateList getColorStateList(Resources resources, int resId, @Nullable Resources.Theme theme) {
        if (Build.VERSION.SDK_INT >= 23) {
            return resources.getColorStateList(resId, theme);
        }
        return resources.getColorStateList(resId);
    }

    /**
     * True for an android.R resource id.
     */
    public static boolean isSystemRes(int resId) {
        return (resId >>> 24) == SYSTEM_PACKAGE_ID;
    }
}
