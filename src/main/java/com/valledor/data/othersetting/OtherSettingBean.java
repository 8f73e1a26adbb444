/*
 * Settings-page data that SettingConfigKeeper writes to and reads from JSON with Gson. It holds a
 * language code, a time-zone string, a follow-system flag, a 12-hour clock flag, a font scale, and
 * nested measure-unit and display-mode objects. Field initializers supply the defaults, and since
 * Gson builds through the no-arg constructor, keys missing from a file keep them.
 */
package com.valledor.data.othersetting;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Setting page data class
 *
 */

public class OtherSettingBean {

    /**
     * Simplified Chinese
     */
    public static final int SIMPLIFIED_CHINESE = 0;
    /**
     * English
     */
    public static final int ENGLISH = 1;
    /**
     * Uyghur
     */
    public static final int UIGHUR = 2;

    /**
     * System language
     */
    private int currentLanguage = SIMPLIFIED_CHINESE;
    /**
     * Time zone
     */
    private String timeZoom = "";
    /**
     * Determine whether to follow the system
     */
    private boolean followSystem = true;

    /**
     * Set the time display 12 hour, default is false
     */
    private boolean hour_12 = false;

    /**
     * Set the system Font size
     */
    private float fontScale = 1.0f;

    /**
     * Current measure unit
     */
    private MeasureUnitBean currentMeasureUnit = new MeasureUnitBean();
    /**
     * Current display mode
     */
    private DisplayMode currentDisplayMode = new DisplayMode();

    /**
     * Never null on a fresh bean, but a setter call or an explicit null in JSON can make it null.
     */
    public MeasureUnitBean getCurrentMeasureUnit() {
        return currentMeasureUnit;
    }

    public void setCurrentMeasureUnit(MeasureUnitBean currentMeasureUnit) {
        this.currentMeasureUnit = currentMeasureUnit;
    }

    /**
     * Defaults to SIMPLIFIED_CHINESE (0); the setter stores any int without checking it against
     * the three constants.
     */
    public int getCurrentLanguage() {
        return currentLanguage;
    }

    public void setCurrentLanguage(int currentLanguage) {
        this.currentLanguage = currentLanguage;
    }

    /**
     * DisplayModeObserver compares this by type and name. A new object with the same type and name
     * is not reported as a change, and setting null is reported.
     */
    public DisplayMode getCurrentDisplayMode() {
        return currentDisplayMode;
    }

    public void setCurrentDisplayMode(DisplayMode currentDisplayMode) {
        this.currentDisplayMode = currentDisplayMode;
    }

    /**
     * Gson names JSON keys after fields, so renaming timeZoom or hour_12 would stop stored values
     * from loading.
     */
    public String getTimeZoom() {
        return timeZoom;
    }

    public void setTimeZoom(String timeZoom) {
        this.timeZoom = timeZoom;
    }

    public boolean getFollowSystem() {
        return followSystem;
    }

    public void setFollowSystem(boolean followSystem) {
        this.followSystem = followSystem;
    }
    public boolean isHour_12() {
        return hour_12;
    }

    public void setHour_12(boolean hour_12) {
        this.hour_12 = hour_12;
    }

    /**
     * Starts at 1.0f; the setter accepts any float without a range check.
     */
    public float getFontScale() {
        return fontScale;
    }

    public void setFontScale(float fontScale) {
        this.fontScale = fontScale;
    }

    /**
     * System language
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.METHOD)
    public @interface Locale {
    }
}
