/*
 * Switches the app between day and night themes. It stores a mode index (0 day, 1 night) under the
 * "display" key through DataHelper, sets AppCompatDelegate's default night mode, and recreates the
 * activity. manualSwitchDisplayMode sends index 0 and 1 to the private switch methods, and any
 * other index does nothing. switchDisplayModeTheme compares the stored index with a theme resource
 * id and may update the index or restart the activity.
 */
package com.valledor.util.display;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.v7.app.AppCompatDelegate;
import android.util.Log;

import com.valledor.util.DataHelper;
import com.valledor.util.R;

/**
 * <pre>
 *     @desc   : 设置显示模式 (手动 / 自动)
 * </pre>
 */
public class DisplayUtils {
    public static String CURRENT_DISPLAY_MODEL_KEY = "display";

    public static Activity activity;

    public static void manualSwitchDisplayMode(Context context, Activity activity, int index) {
        if (index == 0) {
            switchDayMode(context, activity);

        } else if (index == 1){
            switchNightMode(context, activity);
        }
    }

    public static void autoSwitchDisplayMode(int index) {

    }

    private static int systemMode(Context context) {
        // Keeps only the night bits of uiMode, so the result is UI_MODE_NIGHT_YES,
        // UI_MODE_NIGHT_NO or UI_MODE_NIGHT_UNDEFINED.
        return context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }

    private static void switchDayMode(Context context, Activity activity) {
        if (activity != null) {
            // The index is saved before recreate so the recreated activity can read the new mode.
            DataHelper.setIntergerSF(context, CURRENT_DISPLAY_MODEL_KEY, 0);
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            // Recreating makes the current activity inflate again under the new night mode;
            // activities started later pick up the new default without this call.
            activity.recreate();
            Log.d("模式切换", "白天模式");
        }else {
            Log.e("模式切换", "activity is null!");
        }
    }

    private static void switchNightMode(Context context, Activity activity) {
        if (activity != null) {
            DataHelper.setIntergerSF(context, CURRENT_DISPLAY_MODEL_KEY, 1);
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            activity.recreate();
            Log.d("模式切换", "黑夜模式");
        }else {
            Log.e("模式切换", "activity is null!");
        }
    }

    public static void switchDisplayModeTheme(Context context, Activity activity, int theme) {
        int currentDisplay = DataHelper.getIntergerSF(context, CURRENT_DISPLAY_MODEL_KEY);
        // A negative stored value is reset to 0, but currentDisplay still holds the negative
        // number, so neither branch below runs on this call.
        if (currentDisplay < 0) {
            DataHelper.setIntergerSF(context, CURRENT_DISPLAY_MODEL_KEY, 0);
        }
        if (currentDisplay == 1) {
            if (theme == R.style.Theme_AppCompat) {
                DataHelper.setIntergerSF(context, CURRENT_DISPLAY_MODEL_KEY, 0);
                Intent intent = new Intent();
            }
        } else if (currentDisplay == 0) {
            // With day stored and the DayNight theme passed, the index flips to 1 and the same
            // activity class is started again.
            if (theme == R.style.Theme_AppCompat_DayNight) {
                DataHelper.setIntergerSF(context, CURRENT_DISPLAY_MODEL_KEY, 1);
                Intent intent = new Intent(activity, activity.getClass());
                // NEW_TASK together with CLEAR_TASK finishes the existing task, so only the fresh
                // activity instance remains.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
            }
        }
    }

}
