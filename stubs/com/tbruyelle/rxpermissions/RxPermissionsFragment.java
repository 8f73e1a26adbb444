// Stand-in for RxPermissions (see RxPermissions.java): the headless fragment that makes the
// permission request and hands the user's answer back.
package com.tbruyelle.rxpermissions;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.SparseArray;

public class RxPermissionsFragment extends Fragment {

    interface Callback {
        void onResult(boolean granted);
    }

    private final SparseArray<Callback> mCallbacks = new SparseArray<>();
    private int mNextRequestCode = 42;

    public RxPermissionsFragment() {
        setRetainInstance(true);
    }

    @TargetApi(Build.VERSION_CODES.M)
    void request(String[] permissions, Callback callback) {
        int requestCode = mNextRequestCode++ & 0xff;
        mCallbacks.put(requestCode, callback);
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Callback callback = mCallbacks.get(requestCode);
        if (callback == null) {
            return;
        }
        mCallbacks.remove(requestCode);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        callback.onResult(granted);
    }
}
