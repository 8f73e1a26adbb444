package com.valledor.protocol.data;

/**
 * 控制参数 $VALLEDOR,CONTROLV 的九个值
 */
public class ControlData {
    //角度实时值
    private float angleRealTimeValue;
    //航向实时值
    private float courseRealTimeValue;
    //角度误差
    private float angleError;
    //航向误差
    private float courseError;
    //距离误差
    private float rangeError;
    //左电流实时值
    private float leftCurrentRealTimeValue;
    //左电流误差
    private float leftCurrentError;
    //右电流实时值
    private float rightCurrentRealTimeValue;
    //右电流误差
    private float rightCurrentError;

    public float getAngleRealTimeValue() {
        return angleRealTimeValue;
    }

    public void setAngleRealTimeValue(float angleRealTimeValue) {
        this.angleRealTimeValue = angleRealTimeValue;
    }

    public float getCourseRealTimeValue() {
        return courseRealTimeValue;
    }

    public void setCourseRealTimeValue(float courseRealTimeValue) {
        this.courseRealTimeValue = courseRealTimeValue;
    }

    public float getAngleError() {
        return angleError;
    }

    public void setAngleError(float angleError) {
        this.angleError = angleError;
    }

    public float getCourseError() {
        return courseError;
    }

    public void setCourseError(float courseError) {
        this.courseError = courseError;
    }

    public float getRangeError() {
        return rangeError;
    }

    public void setRangeError(float rangeError) {
        this.rangeError = rangeError;
    }

    public float getLeftCurrentRealTimeValue() {
        return leftCurrentRealTimeValue;
    }

    public void setLeftCurrentRealTimeValue(float leftCurrentRealTimeValue) {
        this.leftCurrentRealTimeValue = leftCurrentRealTimeValue;
    }

    public float getLeftCurrentError() {
        return leftCurrentError;
    }

    public void setLeftCurrentError(float leftCurrentError) {
        this.leftCurrentError = leftCurrentError;
    }

    public float getRightCurrentRealTimeValue() {
        return rightCurrentRealTimeValue;
    }

    public void setRightCurrentRealTimeValue(float rightCurrentRealTimeValue) {
        this.rightCurrentRealTimeValue = rightCurrentRealTimeValue;
    }

    public float getRightCurrentError() {
        return rightCurrentError;
    }

    public void setRightCurrentError(float rightCurrentError) {
        this.rightCurrentError = rightCurrentError;
    }
}
