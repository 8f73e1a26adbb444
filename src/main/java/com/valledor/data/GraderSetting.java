/*
 * Mutable settings bean for a grader. Farm type, bucket width and the antenna offsets are all held
 * as strings, next to a spinner index and a ShakeProof level. Nothing here parses or range-checks
 * these values, so that work falls to the code that reads them.
 */
package com.valledor.data;

public class GraderSetting {
    private String farmType;
    private String bucketWidth;
    private String antenna2CenterLine;
    private String antenna2RearAxle;
    private String antenna2Ground;
    private String antenna2Ground2;
    /**
     * Stays 0 until set.
     */
    private int spinner_index;

    /**
     * Each level carries an explicit id of 0, 1 or 2, so the numbers stay fixed even if the
     * constants are reordered.
     */
    public enum ShakeProof {
        NONE(0), SIMPLE(1), STRENGTH(2);
        public int id;

        ShakeProof(int i) {
            id = i;
        }
    }

    /**
     * Null until set, because the default constructor assigns no level.
     */
    private ShakeProof shakeProof;

    public GraderSetting() {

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
}
