/*
 * Keeps a list of every activity that has been created and not yet destroyed, plus a weak handle
 * on the activity resumed most recently. When an activity is created, skin resources are installed
 * into it via ReflectionHelper, but only while a current skin exists. The constructor registers
 * this object as a skin-change listener, so it gets told of every later skin change. On a change,
 * and only when the recreate-after-applied config is on, all listed activities are recreated on
 * the UI thread of the last resumed activity.
 */
package com.valledor.skin.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.valledor.skin.Skin;
import com.valledor.skin.SkinManager;
import com.valledor.skin.callback.OnSkinChangeListener;
import com.valledor.skin.util.ReflectionHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Monitor the Activity lifecycle.
 */
public class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks,
        OnSkinChangeListener {

    private static final boolean DEBUG = false;
    private static final String TAG    = "SkinLifecycleCallbacks";

    /**
     * Strong references kept in creation order; an activity leaves this list only in
     * onActivityDestroyed.
     */
    private final List<Activity>        mActivities  = new ArrayList<>();
    /**
     * Weak, so a paused or finished activity is not kept alive; it serves only to reach a UI
     * thread.
     */
    private       WeakReference<Activity> mCurrActivity;

    public LifecycleCallbacks() {
        // Registered once per instance, so each LifecycleCallbacks built adds one more listener.
        SkinManager.getInstance().addOnSkinChangeListener(this);
    }

    @Override
    public void onSkinChange(@Nullable Skin newSkin) {
        if (!SkinManager.getInstance().configs().isRecreateAfterApplied()) {
            return;
        }

        if (mCurrActivity == null) return;
        final Activity currActivity = mCurrActivity.get();
        // If the last resumed activity was already collected, the change is dropped and nothing is
        // recreated.
        if (currActivity == null) return;

        // Recreate every tracked activity on the UI thread so the new skin is applied
        currActivity.runOnUiThread(() -> {
            for (Activity activity : mActivities) {
                activity.recreate();
            }
        });
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        long timeStart = SystemClock.uptimeMillis();

        // Added before the skin check, so activities created while no skin was set are still
        // recreated on a later change.
        mActivities.add(activity);

        if (isSkinEnabled()) {
            ReflectionHelper.setSkinResources(activity);
        }

        long timeEnd = SystemClock.uptimeMillis();
    }

    @Override
    public void onActivityResumed(@NonNull Activity curr) {
        // Replaced on every resume, so it always points at the most recently resumed activity.
        mCurrActivity = new WeakReference<>(curr);
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        mActivities.remove(activity);
    }

    private boolean isSkinEnabled() {
        return SkinManager.getInstance().getCurrentSkin() != null;
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity,
                                            @NonNull Bundle outState) {
    }
}
