package com.valledor.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small integer settings (display mode, language) kept in SharedPreferences. They are read in
 * attachBaseContext, before any other store is set up, so every call takes a Context.
 */
public class DataHelper {
    private static final String SP_NAME = "config";
    /** Returned for a key never set. */
    public static final int DEFAULT_INT = -1;

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void setIntergerSF(Context context, String key, int value) {
        getSharedPreferences(context).edit().putInt(key, value).apply();
    }

    public static int getIntergerSF(Context context, String key) {
        return getSharedPreferences(context).getInt(key, DEFAULT_INT);
    }
}
