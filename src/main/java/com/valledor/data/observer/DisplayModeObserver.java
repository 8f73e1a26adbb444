/*
 * Reports the display mode only when it differs from the last one reported. The mode is read from
 * SettingConfigKeeper's in-memory OtherSettingBean, not from the change notification itself.
 */
package com.valledor.data.observer;

import android.database.ContentObserver;
import android.os.Handler;
import android.text.TextUtils;

import com.valledor.data.othersetting.DisplayMode;
import com.valledor.data.othersetting.OtherSettingBean;
import com.valledor.data.othersetting.SettingConfigKeeper;

public class DisplayModeObserver extends ContentObserver {
    private DisplayMode mCurrMode;
    private final OnDisplayModeChangeListener mListener;

    public DisplayModeObserver(Handler handler, OnDisplayModeChangeListener listener) {
        super(handler);
        mListener = listener;
        // Baseline for comparison, null if no settings were loaded when this was built.
        mCurrMode = loadCurrentDisplayMode();
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);

        if (mListener == null) return;
        // With no settings loaded, nothing is compared and the baseline is kept.
        if (SettingConfigKeeper.getInstance().getOtherSettingBean() == null)return;
        DisplayMode displayMode = loadCurrentDisplayMode();
        //判断一下模式是否有变化
        if (mCurrMode == displayMode) return;

        // Two different objects with equal type and name count as unchanged. If exactly one side
        // is null, it counts as a change, so a switch to a null mode is reported.
        boolean isSameMode = mCurrMode != null && displayMode != null && mCurrMode.getType() == displayMode.getType()
                && TextUtils.equals(mCurrMode.getName(), displayMode.getName());//判断一下内容有木有变化
        boolean isChange = !isSameMode;
        if (isChange) {
            mListener.onDisplayModeChange(displayMode);
            // The baseline moves only after the listener is told, so an unchanged mode never
            // triggers a second report.
            mCurrMode = displayMode;
        }
    }

    private DisplayMode loadCurrentDisplayMode() {
        OtherSettingBean otherSettingBean = SettingConfigKeeper.getInstance().getOtherSettingBean();
        if (otherSettingBean == null) return null;
        return otherSettingBean.getCurrentDisplayMode();
    }

    public interface OnDisplayModeChangeListener {
        void onDisplayModeChange(DisplayMode displayMode);
    }
}
