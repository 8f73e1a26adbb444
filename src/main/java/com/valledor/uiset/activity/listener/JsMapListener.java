/*
 * Callback that receives an angle value when the bucket width changes.
 */
package com.valledor.uiset.activity.listener;

public interface JsMapListener {
    void onBucketWidthChange(double angle);
}
