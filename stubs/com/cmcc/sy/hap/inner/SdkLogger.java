/*
 * Stand-in for the closed China Mobile (CMCC) SDK: its logger, written to android.util.Log.
 */
package com.cmcc.sy.hap.inner;

import android.util.Log;

public final class SdkLogger {
    private SdkLogger() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void record(String msg) {
        Log.v("SdkRecord", String.valueOf(msg));
    }
}
