/*
 * Lazily created, process-wide holder for the current AccuracySettingConfig: init stores the given
 * config and returns it, and getAccuracySetting returns null until init has been called.
 */
package com.valledor.uiset.helper;

import android.content.Context;

import com.valledor.data.bean.AccuracySettingConfig;

import org.jetbrains.annotations.NotNull;

public class AccuracySettingHelper {
    private AccuracySettingConfig accuracySetting;
    /**
     * volatile is needed for the double-checked locking in getInstance, so that another thread
     * never sees a partly constructed instance.
     */
    private static volatile AccuracySettingHelper instance;

    public static AccuracySettingHelper getInstance() {
        if (instance == null) {
            synchronized (AccuracySettingHelper.class) {
                if (instance == null) {
                    instance = new AccuracySettingHelper();
                }
            }
        }
        return instance;
    }

    public AccuracySettingConfig init(@NotNull Context context, @NotNull AccuracySettingConfig accuracySetting) {

        this.accuracySetting = accuracySetting;

        return this.accuracySetting;
    }

    public AccuracySettingConfig getAccuracySetting() {
        return accuracySetting;
    }
}
