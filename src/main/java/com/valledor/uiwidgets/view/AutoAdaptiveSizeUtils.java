package com.valledor.uiwidgets.view;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Scale of the AutoAdaptive* widgets: how much larger (or smaller) this screen is than the
 * 1280x800 dp landscape screen the layouts are drawn for. The smaller of the two side ratios is
 * taken, so a scaled layout still fits both ways.
 */
public class AutoAdaptiveSizeUtils {

    private static final float DESIGN_LONG_SIDE_DP = 1280f;
    private static final float DESIGN_SHORT_SIDE_DP = 800f;

    private AutoAdaptiveSizeUtils() {
    }

    public static float getSizeScale(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float widthDp = metrics.widthPixels / metrics.density;
        float heightDp = metrics.heightPixels / metrics.density;
        float longScale = Math.max(widthDp, heightDp) / DESIGN_LONG_SIDE_DP;
        float shortScale = Math.min(widthDp, heightDp) / DESIGN_SHORT_SIDE_DP;
        float scale = Math.min(longScale, shortScale);
        return scale > 0 ? scale : 1f;
    }
}
