/*
 * Keeps the Application in a static field that can be set only once, so code without its own
 * Context can get the application Context after setApplication has run.
 */
package com.valledor.util;

import android.app.Application;
import android.content.Context;

/**
 * Application工具类
 */
public class ApplicationUtils {
    private static Application application;

    public static void setApplication(Application app) {
        if (application != null) {
            throw new IllegalStateException(
                    "application already holded 'application'.");
        }
        application = app;
    }

    public static Context getContext() {
        return application.getApplicationContext();
    }
}
