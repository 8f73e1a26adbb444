package com.tencent.bugly;

import android.content.Context;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * Stand-in for the Bugly crash-reporting service (an outside service, not rebuilt): init keeps the app id and
 * the strategy the app hands in and reports nothing anywhere.
 */
public class Bugly {
    public static String appId;

    public static void init(Context context, String appId, boolean isDebug, CrashReport.UserStrategy strategy) {
        Bugly.appId = appId;
        CrashReport.strategy = strategy;
    }
}
