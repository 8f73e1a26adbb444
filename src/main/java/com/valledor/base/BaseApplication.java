/*
 * Sets up app-wide infrastructure before any activity runs. attachBaseContext builds the static
 * cache factory and extras cache, creates the AppDelegate wired to the activity and Rx lifecycle
 * singletons, and forwards the context to it. onCreate and onTerminate forward to the same
 * delegate, and onCreate then initialises utilities, the toast style and ARouter. The static
 * getters return null until attachBaseContext has run.
 */
package com.valledor.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valledor.base.cache.Cache;
import com.valledor.base.cache.CacheType;
import com.valledor.base.cache.IntelligentCache;
import com.valledor.base.cache.LruCache;
import com.valledor.base.integration.delegate.AppDelegate;
import com.valledor.base.integration.lifecycle.ActivityLifecycle;
import com.valledor.base.integration.lifecycle.ActivityLifecycleForRxLifecycle;
import com.valledor.base.integration.lifecycle.AppLifecycle;
import com.valledor.base.integration.lifecycle.FragmentLifecycleForRxLifecycle;
import com.valledor.base.utils.AppUtils;
import com.valledor.base.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 第三方集成基类, 有需求请在AppDelegate中进行
 */
public class BaseApplication extends Application {

    private AppLifecycle mAppDelegate;

    private static Cache.Factory<String, Object> cacheFactory;

    private static Cache<String, Object> extras;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        cacheFactory = new Cache.Factory<String, Object>() {
            @NonNull
            @Override
            public Cache<String, Object> build(CacheType type) {
                // Type ids 2, 3 and 4 get an IntelligentCache and every other id gets an LruCache;
                // the size comes from the type's own calculation for this application.
                switch (type.getCacheTypeId()) {
                    case 2:
                    case 3:
                    case 4:
                        return new IntelligentCache<String, Object>(type.calculateCacheSize
                                (BaseApplication.this));
                    default:
                        return new LruCache<String, Object>(type.calculateCacheSize
                                (BaseApplication.this));
                }
            }
        };

        extras = cacheFactory.build(CacheType.EXTRAS);
        // The null check keeps an existing delegate if attachBaseContext runs again; the activity
        // lifecycle receives the extras cache and an empty list.
        if (mAppDelegate == null) {
            this.mAppDelegate = new AppDelegate(base, ActivityLifecycle.getInstance().init(this, extras,new ArrayList<>()),ActivityLifecycleForRxLifecycle.getInstance().init(FragmentLifecycleForRxLifecycle.getInstance()));
        }
        this.mAppDelegate.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (mAppDelegate != null) {
            mAppDelegate.onCreate(this);
        }
        initUtils(this);
        initRouter(this);
    }

    private void initRouter(Application app) {
        ARouter.init(app);
    }

    private void initUtils(Application app) {
        AppUtils.setApplication(app);
        int defIcon = -1;
        ToastUtils.init(app, defIcon, app.getDrawable(R.drawable.toast_frame_style));
    }

    private String getCurrentProcessName(Context context) {
        ActivityManager activityManager =
                ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processList =
                activityManager.getRunningAppProcesses();

        int pid = android.os.Process.myPid();
        // Matches this process's pid against the running processes and returns null when none
        // matches.
        for (ActivityManager.RunningAppProcessInfo info : processList) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (mAppDelegate != null) {
            this.mAppDelegate.onTerminate(this);
        }
    }

    public static Cache.Factory<String, Object> getCacheFactory() {
        return cacheFactory;
    }

    public static Cache<String, Object> getExtras() {
        return extras;
    }
}
