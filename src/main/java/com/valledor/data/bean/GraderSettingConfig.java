/*
 * Stores one set of grader settings: farm type, bucket width, antenna offsets to the centre line,
 * rear axle and ground, a spinner position and a shake-proof level. The measurements are kept as
 * strings, with "3" for bucket width and "0" for each offset. defaultInstance builds a fresh
 * object whose farm type is the first entry of a list chosen by the device language. Every other
 * field gets the same value as its field initializer. The nested ShakeProof enum gives each level
 * a numeric id.
 */
package com.valledor.data.bean;

import com.valledor.util.Constants;

import java.util.Locale;

public class GraderSettingConfig {
    /**
     * Public string keys exposed for callers; nothing in this class reads or writes them.
     */
    public static final transient String BUCKET_WIDTH_KEY = "BUCKET_WIDTH_KEY";
    public static final transient String CENTER_LINE_DISTANCE_KEY = "CENTER_LINE_DISTANCE_KEY";
    public static final transient String REAR_DISTANCE_KEY = "REAR_DISTANCE_KEY";
    public static final transient String GROUND_DISTANCE_KEY = "GROUND_DISTANCE_KEY";
    public static final transient String SPINNER_INDEX_KEY = "SPINNER_INDEX_KEY";

    /**
     * Stays empty after the plain constructor; only defaultInstance fills it from a
     * locale-specific list.
     */
    private String farmType = "";
    private String bucketWidth = "3";
    private String antenna2CenterLine = "0";
    private String antenna2RearAxle = "0";
    private String antenna2Ground = "0";
    private String antenna2Ground2 = "0";
    private int spinner_index = 0;
    private ShakeProof shakeProof = ShakeProof.NONE;

    /**
     * The write goes to the id field of the single NONE constant, which every instance and the
     * whole process share, not to this object; it restores NONE's own value of 0.
     */
    public GraderSettingConfig() {
        getShakeProof().id = 0;
    }

    public String getFarmType() {
        return farmType;
    }

    public void setFarmType(String farmType) {
        this.farmType = farmType;
    }

    public String getBucketWidth() {
        return bucketWidth;
    }

    public void setBucketWidth(String bucketWidth) {
        this.bucketWidth = bucketWidth;
    }

    public String getAntenna2CenterLine() {
        return antenna2CenterLine;
    }

    public void setAntenna2CenterLine(String antenna2CenterLine) {
        this.antenna2CenterLine = antenna2CenterLine;
    }

    public String getAntenna2RearAxle() {
        return antenna2RearAxle;
    }

    public void setAntenna2RearAxle(String antenna2RearAxle) {
        this.antenna2RearAxle = antenna2RearAxle;
    }

    public String getAntenna2Ground() {
        return antenna2Ground;
    }

    public void setAntenna2Ground(String antenna2Ground) {
        this.antenna2Ground = antenna2Ground;
    }

    public String getAntenna2Ground2() {
        return antenna2Ground2;
    }

    public void setAntenna2Ground2(String antenna2Ground2) {
        this.antenna2Ground2 = antenna2Ground2;
    }

    public int getSpinner_index() {
        return spinner_index;
    }

    public void setSpinner_index(int spinner_index) {
        this.spinner_index = spinner_index;
    }

    public ShakeProof getShakeProof() {
        return shakeProof;
    }

    public void setShakeProof(ShakeProof shakeProof) {
        this.shakeProof = shakeProof;
    }

    /**
     * Chooses the farm-type list by Locale.getDefault().getLanguage(): "en" uses farm_type_en,
     * "ug" uses farm_type_ug, and any other language, such as "zh", uses farm_type. Element 0 of
     * the chosen list is taken, so that list must not be empty or get(0) throws
     * IndexOutOfBoundsException.
     */
    public static GraderSettingConfig defaultInstance() {
        GraderSettingConfig graderSettingConfig = new GraderSettingConfig();
        switch (Locale.getDefault().getLanguage()) {
            case "en":
                graderSettingConfig.farmType = Constants.farm_type_en.get(0);
                break;
            case "ug":
                graderSettingConfig.farmType = Constants.farm_type_ug.get(0);
                break;
            default:
                graderSettingConfig.farmType = Constants.farm_type.get(0);
                break;
        }
        // These assignments repeat the field initializers, so the result matches a plain
        // constructor apart from farmType.
        graderSettingConfig.bucketWidth = "3";
        graderSettingConfig.antenna2CenterLine = "0";
        graderSettingConfig.antenna2RearAxle = "0";
        graderSettingConfig.antenna2Ground = "0";
        graderSettingConfig.antenna2Ground2 = "0";
        graderSettingConfig.spinner_index = 0;
        graderSettingConfig.shakeProof = ShakeProof.NONE;
        graderSettingConfig.getShakeProof().id = 0;
        return graderSettingConfig;
    }

    /**
     * shakeProof is left out, so two configs that differ only in that level print the same text.
     */
    @Override
    public String toString() {
        return "GraderSettingConfig{" +
                "farmType='" + farmType + '\'' +
                ", bucketWidth='" + bucketWidth + '\'' +
                ", antenna2CenterLine='" + antenna2CenterLine + '\'' +
                ", antenna2RearAxle='" + antenna2RearAxle + '\'' +
                ", antenna2Ground='" + antenna2Ground + '\'' +
                ", antenna2Ground2='" + antenna2Ground2 + '\'' +
                ", spinner_index=" + spinner_index +
                '}';
    }

    /**
     * The ids 0, 1 and 2 follow declaration order. id is public and non-final, so assigning it
     * changes that constant for every holder.
     */
    public enum ShakeProof {
        NONE(0),
        SIMPLE(1),
        STRENGTH(2);

        public int id;

        ShakeProof(int id) {
            this.id = id;
        }
    }
}
