package com.valledor.protocol.data;

/**
 * 电机状态 $VALLEDOR,MOTORV,电压,电流,温度,转速,故障码
 */
public class MotorStatus {
    //电压
    private float voltage;
    //电流
    private float ampere;
    //温度
    private float temperature;
    //转速
    private float rotateSpeed;
    //故障码
    private int errorCode;

    public float getVoltage() {
        return voltage;
    }

    public void setVoltage(float voltage) {
        this.voltage = voltage;
    }

    public float getAmpere() {
        return ampere;
    }

    public void setAmpere(float ampere) {
        this.ampere = ampere;
    }

    public float getTemperature() {
        return temperature;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    public float getRotateSpeed() {
        return rotateSpeed;
    }

    public void setRotateSpeed(float rotateSpeed) {
        this.rotateSpeed = rotateSpeed;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
