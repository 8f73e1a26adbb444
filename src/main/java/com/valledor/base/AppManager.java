package com.valledor.base;

import android.app.Activity;

import com.valledor.base.utils.SnackBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities and the one in front, kept by ActivityLifecycle, and the snack bar
 * AppUtils.showMessage showed last.
 */
public class AppManager {
    private static volatile AppManager sAppManager;

    private final List<Activity> mActivityList = new ArrayList<>();
    private Activity mCurrentActivity;
    private SnackBarHelper mSnackBarHelper;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (sAppManager == null) {
            synchronized (AppManager.class) {
                if (sAppManager == null) {
                    sAppManager = new AppManager();
                }
            }
        }
        return sAppManager;
    }

    public synchronized void addActivity(Activity activity) {
        if (!mActivityList.contains(activity)) {
            mActivityList.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        mActivityList.remove(activity);
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }

    public synchronized void setCurrentActivity(Activity activity) {
        this.mCurrentActivity = activity;
    }

    /**
     * The resumed activity, else the newest open one, else null.
     */
    public synchronized Activity getCurrentActivity() {
        if (mCurrentActivity != null) {
            return mCurrentActivity;
        }
        return mActivityList.isEmpty() ? null : mActivityList.get(mActivityList.size() - 1);
    }

    public synchronized SnackBarHelper getSnackBarHelper() {
        return mSnackBarHelper;
    }

    public synchronized void setSnackBarHelper(SnackBarHelper snackBarHelper) {
        this.mSnackBarHelper = snackBarHelper;
    }
}
