package com.valledor.base.integration.delegate;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.valledor.base.integration.lifecycle.ActivityLifecycle;
import com.valledor.base.integration.lifecycle.ActivityLifecycleForRxLifecycle;
import com.valledor.base.integration.lifecycle.AppLifecycle;

/**
 * BaseApplication's delegate: registers the activity lifecycle callbacks on create and removes
 * them on terminate.
 */
public class AppDelegate implements AppLifecycle {
    private final ActivityLifecycle mActivityLifecycle;
    private final ActivityLifecycleForRxLifecycle mActivityLifecycleForRxLifecycle;

    public AppDelegate(@NonNull Context context, ActivityLifecycle activityLifecycle,
                       ActivityLifecycleForRxLifecycle activityLifecycleForRxLifecycle) {
        this.mActivityLifecycle = activityLifecycle;
        this.mActivityLifecycleForRxLifecycle = activityLifecycleForRxLifecycle;
    }

    @Override
    public void attachBaseContext(@NonNull Context base) {
    }

    @Override
    public void onCreate(@NonNull Application application) {
        if (mActivityLifecycle != null) {
            application.registerActivityLifecycleCallbacks(mActivityLifecycle);
        }
        if (mActivityLifecycleForRxLifecycle != null) {
            application.registerActivityLifecycleCallbacks(mActivityLifecycleForRxLifecycle);
        }
    }

    @Override
    public void onTerminate(@NonNull Application application) {
        if (mActivityLifecycle != null) {
            application.unregisterActivityLifecycleCallbacks(mActivityLifecycle);
        }
        if (mActivityLifecycleForRxLifecycle != null) {
            application.unregisterActivityLifecycleCallbacks(mActivityLifecycleForRxLifecycle);
        }
    }
}
