package com.valledor.base.integration.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.valledor.base.AppManager;
import com.valledor.base.cache.Cache;
import com.valledor.base.view.IView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps AppManager's activity list and current activity up to date, hands every event on to the
 * extra callbacks given to init, and clears an IView's cache when it is destroyed.
 */
public class ActivityLifecycle implements Application.ActivityLifecycleCallbacks {
    private static final ActivityLifecycle INSTANCE = new ActivityLifecycle();

    private final List<Application.ActivityLifecycleCallbacks> mCallbacks = new ArrayList<>();

    private ActivityLifecycle() {
    }

    public static ActivityLifecycle getInstance() {
        return INSTANCE;
    }

    public ActivityLifecycle init(Application application, Cache<String, Object> extras,
                                  List<Application.ActivityLifecycleCallbacks> callbacks) {
        this.mCallbacks.clear();
        if (callbacks != null) {
            this.mCallbacks.addAll(callbacks);
        }
        return this;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        AppManager.getAppManager().addActivity(activity);
        for (Application.ActivityLifecycleCallbacks callback : mCallbacks) {
            callback.onActivityCreated(activity, savedInstanceState);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        for (Application.ActivityLifecycleCallbacks callback : mCallbacks) {
            callback.onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AppManager.getAppManager().setCurrentActivity(activity);
        for (Application.ActivityLifecycleCallbacks callback : mCallbacks) {
            callback.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (Application.ActivityLifecycleCallbacks callback : mCallbacks) {
            callback.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (AppManager.getAppManager().getCurrentActivity() == activity) {
            AppManager.getAppManager().setCurrentActivity(null);
        }
        for (Application.ActivityLifecycleCallbacks callback : mCallbacks) {
            callback.onActivityStopped(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        for (Application.ActivityLifecycleCallbacks callback : mCallbacks) {
            callback.onActivitySaveInstanceState(activity, outState);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AppManager.getAppManager().removeActivity(activity);
        if (activity instanceof IView) {
            ((IView) activity).provideCache().clear();
        }
        for (Application.ActivityLifecycleCallbacks callback : mCallbacks) {
            callback.onActivityDestroyed(activity);
        }
    }
}
