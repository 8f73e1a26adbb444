package com.valledor.base.integration.lifecycle;

import android.support.annotation.NonNull;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.subjects.Subject;

/**
 * An activity whose lifecycle events ActivityLifecycleForRxLifecycle sends to this subject.
 */
public interface ActivityLifecycleable {
    @NonNull
    Subject<ActivityEvent> provideLifecycleSubject();
}
