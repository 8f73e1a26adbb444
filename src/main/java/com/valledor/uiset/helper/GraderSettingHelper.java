/*
 * Process-wide holder for the grader settings and two antenna-to-ground offsets derived from them.
 * init only stores the config. refreshGraderSetting stores it and, when isMaster is true,
 * recomputes the offsets. Otherwise the offsets keep their previous values, which start at 0. The
 * offsets are parsed from text fields of the config, and the second one is used only for certain
 * spinner selections.
 */
package com.valledor.uiset.helper;

import android.content.Context;
import android.text.TextUtils;

import com.valledor.data.bean.GraderSettingConfig;

import org.jetbrains.annotations.NotNull;

public class GraderSettingHelper {
    private double antenna2Ground = 0;
    private double antenna2Ground2 = 0;
    private GraderSettingConfig graderSetting;

    /**
     * The holder class creates INSTANCE on first access, and class initialisation makes that
     * creation thread-safe without locking.
     */
    public static GraderSettingHelper getInstance() {
        return GraderChannelHolder.INSTANCE;
    }

    private GraderSettingHelper() {

    }

    public GraderSettingConfig init(@NotNull Context context, @NotNull GraderSettingConfig graderSetting) {

        this.graderSetting = graderSetting;

        return this.graderSetting;
    }

    public void refreshGraderSetting(@NotNull Context context, @NotNull GraderSettingConfig graderSetting, boolean isMaster) {

        init(context, graderSetting);
        if (isMaster) {
            refreshAntenna2Ground();
        }
    }

    /**
     * graderSetting must already be set through init, and non-numeric text makes
     * Double.parseDouble throw NumberFormatException.
     */
    public void refreshAntenna2Ground() {
        // Blank or whitespace-only text gives 0; surrounding spaces are otherwise accepted,
        // because parseDouble trims them, so " 1.5 " gives 1.5.
        if (graderSetting.getAntenna2Ground() != null && !TextUtils.isEmpty(graderSetting.getAntenna2Ground().trim())) {
            antenna2Ground = Double.parseDouble(graderSetting.getAntenna2Ground());
        } else {
            antenna2Ground = 0;
        }
        // Only spinner index 2 or 3 reads the second offset: for example, index 2 with "0.8" gives
        // 0.8, while index 0, 1 or any other value forces 0.
        if (graderSetting.getSpinner_index() == 0 || graderSetting.getSpinner_index() == 1) {
            antenna2Ground2 = 0;
        } else if (graderSetting.getSpinner_index() == 2 || graderSetting.getSpinner_index() == 3) {
            if (graderSetting.getAntenna2Ground2() != null && !TextUtils.isEmpty(graderSetting.getAntenna2Ground2().trim())) {
                antenna2Ground2 = Double.parseDouble(graderSetting.getAntenna2Ground2());
            } else {
                antenna2Ground2 = 0;
            }
        } else {
            antenna2Ground2 = 0;
        }
    }

    public GraderSettingConfig getGraderSetting() {
        return graderSetting;
    }

    public double getAntenna2Ground() {
        return antenna2Ground;
    }

    public double getAntenna2Ground2() {
        return antenna2Ground2;
    }

    private static class GraderChannelHolder {
        private static final GraderSettingHelper INSTANCE = new GraderSettingHelper();
    }
}
