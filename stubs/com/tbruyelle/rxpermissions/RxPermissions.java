// Stand-in for RxPermissions (com.tbruyelle.rxpermissions, the RxJava 1 line; no registry serves
// it): asks the user for runtime permissions through a headless fragment of the Activity and
// emits true when every permission is granted, false otherwise. Call from the main thread.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import rx.Observable;
import rx.Subscriber;

public class RxPermissions {
    static final String TAG = "RxPermissions";

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    /** Emits one value (all granted?) and completes, once the user has answered. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                if (isGranted(permissions)) {
                    emit(subscriber, true);
                    return;
                }
                getFragment().request(permissions, new RxPermissionsFragment.Callback() {
                    @Override
                    public void onResult(boolean granted) {
                        emit(subscriber, granted);
                    }
                });
            }
        });
    }

    public boolean isGranted(String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String permission : permissions) {
            if (mActivity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static void emit(Subscriber<? super Boolean> subscriber, boolean granted) {
        if (!subscriber.isUnsubscribed()) {
            subscriber.onNext(granted);
            subscriber.onCompleted();
        }
    }

    private RxPermissionsFragment getFragment() {
        FragmentManager fragmentManager = mActivity.getFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        return fragment;
    }
}
