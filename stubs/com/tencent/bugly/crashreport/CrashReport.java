package com.tencent.bugly.crashreport;

import android.content.Context;

/**
 * Stand-in for Bugly's CrashReport (an outside crash-reporting service, not rebuilt): it keeps what the app
 * sets (app version, development flag, user id) and sends nothing.
 */
public class CrashReport {
    public static UserStrategy strategy;
    public static boolean developmentDevice;
    public static String userId;

    public static void setIsDevelopmentDevice(Context context, boolean isDevelopmentDevice) {
        developmentDevice = isDevelopmentDevice;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static class UserStrategy {
        private String appVersion;

        public UserStrategy(Context context) {
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public String getAppVersion() {
            return appVersion;
        }
    }
}
