package com.valledor.base.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts runnables to the main thread.
 */
public class HandlerPostHelper {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static boolean postDelayed(Runnable runnable, long delayMillis) {
        return HANDLER.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        HANDLER.removeCallbacks(runnable);
    }
}
