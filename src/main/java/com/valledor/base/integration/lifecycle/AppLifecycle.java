package com.valledor.base.integration.lifecycle;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

/**
 * The Application's lifecycle, handed on by BaseApplication.
 */
public interface AppLifecycle {
    void attachBaseContext(@NonNull Context base);

    void onCreate(@NonNull Application application);

    void onTerminate(@NonNull Application application);
}
