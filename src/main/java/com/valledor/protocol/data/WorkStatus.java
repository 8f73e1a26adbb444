/*
 * Mutable holder for the current work state: type, mode, body angle, device azimuth, distance
 * offset and course offset. All of these are Java defaults of zero until their setters run.
 */
package com.valledor.protocol.data;

public class WorkStatus {
    /**
     * The mode constants are Strings while workMode is an int, so a check needs conversion; for
     * example String.valueOf(getWorkMode()).equals(AUTO_MODE) is true when workMode is 1.
     */
    public static final String MANUAL_MODE = "0";
    public static final String AUTO_MODE = "1";
    //工作类型
    private int type;
    //工作模式
    private int workMode;
    //当前车身角
    private float currentAngle;
    //当前设备方位角
    private float currentAzimuth;
    //距离偏差
    private float distanceOffset;
    //航向偏差
    private float courseOffset;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getWorkMode() {
        return workMode;
    }

    public void setWorkMode(int workMode) {
        this.workMode = workMode;
    }

    public float getCurrentAngle() {
        return currentAngle;
    }

    public void setCurrentAngle(float currentAngle) {
        this.currentAngle = currentAngle;
    }

    public float getCurrentAzimuth() {
        return currentAzimuth;
    }

    public void setCurrentAzimuth(float currentAzimuth) {
        this.currentAzimuth = currentAzimuth;
    }

    public float getDistanceOffset() {
        return distanceOffset;
    }

    public void setDistanceOffset(float distanceOffset) {
        this.distanceOffset = distanceOffset;
    }

    public float getCourseOffset() {
        return courseOffset;
    }

    public void setCourseOffset(float courseOffset) {
        this.courseOffset = courseOffset;
    }
}
