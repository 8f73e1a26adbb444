/*
 * Plain mutable record of valve-controller state: left and right valve states, track and hand-up
 * flags, three warning flags, work model, connection flag, temperature, solenoid valve voltage and
 * current, plot number and download baud rate. Each setter stores the value exactly as given, with
 * no range check or conversion. Boolean getters use the get prefix rather than is.
 */
package com.valledor.protocol.data;

public class PdInfo {
    //阀控器左边状态
    private int valveControlLeftState = -1;
    //阀控器右边状态
    private int valveControlRightState = -1;
    //辙迹
    private boolean channelType = false;
    //抬手
    private boolean handleUp = false;
    //报警过流
    private boolean warningOverCurrent = false;
    //报警超高温度
    private boolean warningTooHighTemperature = false;
    //报警过压
    private boolean warningOvervoltage = false;
    // 工作模式
    private int workModel = -1;
    // 连接状态
    private boolean connect = false;
    //温度
    private float temperature = 0;
    //电磁阀电压
    private float solenoidValveVoltage = 0;
    //电磁阀电流
    private float solenoidValveCurrent = 0;
    //地块
    private int plan = 0;
    //下载波特率
    private int downloadBaudRate = 0;

    public int getValveControlLeftState() {
        return valveControlLeftState;
    }

    /**
     * Any int is accepted, including negatives, and the value is stored unchanged.
     */
    public void setValveControlLeftState(int valveControlLeftState) {
        this.valveControlLeftState = valveControlLeftState;
    }

    public int getValveControlRightState() {
        return valveControlRightState;
    }

    public void setValveControlRightState(int valveControlRightState) {
        this.valveControlRightState = valveControlRightState;
    }

    public boolean getChannelType() {
        return channelType;
    }

    public void setChannelType(boolean channelType) {
        this.channelType = channelType;
    }

    public boolean getHandleUp() {
        return handleUp;
    }

    public void setHandleUp(boolean handleUp) {
        this.handleUp = handleUp;
    }

    public boolean getWarningOverCurrent() {
        return warningOverCurrent;
    }

    public void setWarningOverCurrent(boolean warningOverCurrent) {
        this.warningOverCurrent = warningOverCurrent;
    }

    public boolean getWarningTooHighTemperature() {
        return warningTooHighTemperature;
    }

    public void setWarningTooHighTemperature(boolean warningTooHighTemperature) {
        this.warningTooHighTemperature = warningTooHighTemperature;
    }

    public boolean getWarningOvervoltage() {
        return warningOvervoltage;
    }

    public void setWarningOvervoltage(boolean warningOvervoltage) {
        this.warningOvervoltage = warningOvervoltage;
    }

    public int getWorkModel() {
        return workModel;
    }

    public void setWorkModel(int workModel) {
        this.workModel = workModel;
    }

    public boolean getConnect() {
        return connect;
    }

    public void setConnect(boolean connect) {
        this.connect = connect;
    }

    public float getTemperature() {
        return temperature;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    public float getSolenoidValveVoltage() {
        return solenoidValveVoltage;
    }

    public void setSolenoidValveVoltage(float solenoidValveVoltage) {
        this.solenoidValveVoltage = solenoidValveVoltage;
    }

    public float getSolenoidValveCurrent() {
        return solenoidValveCurrent;
    }

    public void setSolenoidValveCurrent(float solenoidValveCurrent) {
        this.solenoidValveCurrent = solenoidValveCurrent;
    }

    public int getPlan() {
        return plan;
    }

    public void setPlan(int plan) {
        this.plan = plan;
    }

    public int getDownloadBaudRate() {
        return downloadBaudRate;
    }

    public void setDownloadBaudRate(int downloadBaudRate) {
        this.downloadBaudRate = downloadBaudRate;
    }
}
