package com.valledor.base.integration.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * Sends each lifecycle event of an ActivityLifecycleable activity to its subject, so Rx streams
 * can be bound to it, and registers the fragment callbacks on every FragmentActivity.
 */
public class ActivityLifecycleForRxLifecycle implements Application.ActivityLifecycleCallbacks {
    private static final ActivityLifecycleForRxLifecycle INSTANCE = new ActivityLifecycleForRxLifecycle();

    private FragmentLifecycleForRxLifecycle mFragmentLifecycle;

    private ActivityLifecycleForRxLifecycle() {
    }

    public static ActivityLifecycleForRxLifecycle getInstance() {
        return INSTANCE;
    }

    public ActivityLifecycleForRxLifecycle init(FragmentLifecycleForRxLifecycle fragmentLifecycle) {
        this.mFragmentLifecycle = fragmentLifecycle;
        return this;
    }

    private static void emit(Activity activity, ActivityEvent event) {
        if (activity instanceof ActivityLifecycleable) {
            ((ActivityLifecycleable) activity).provideLifecycleSubject().onNext(event);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity instanceof FragmentActivity && mFragmentLifecycle != null) {
            ((FragmentActivity) activity).getSupportFragmentManager()
                    .registerFragmentLifecycleCallbacks(mFragmentLifecycle, true);
        }
        emit(activity, ActivityEvent.CREATE);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        emit(activity, ActivityEvent.START);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        emit(activity, ActivityEvent.RESUME);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        emit(activity, ActivityEvent.PAUSE);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        emit(activity, ActivityEvent.STOP);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        emit(activity, ActivityEvent.DESTROY);
    }
}
