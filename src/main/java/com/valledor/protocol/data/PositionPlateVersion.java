/*
 * Mutable holder for the position board's identity: mechanical model, software version, serial
 * number, board model, data transmission model, activation date and UID. Every field is a String
 * that starts as "" and is cleared back to "" by setEmpty. The Context overload of
 * getActivationDate replaces the stored word "OPEN" with the localized
 * R.string.permanent_activation text.
 */
package com.valledor.protocol.data;

import android.content.Context;

import com.valledor.protocol.R;

public class PositionPlateVersion {
    //机械型号
    private String mechanicalModel = "";
    //软件版本
    private String softwareVersion = "";
    //设备序列号
    private String deviceSerialNumber = "";
    //主板机型
    private String boardModel = "";
    //数据传输型号
    private String dataTransmissionModel = "";
    //激活日期
    private String activationDate = "";
    //主板UID号
    private String uid = "";

    public String getMechanicalModel() {
        return mechanicalModel;
    }

    public void setMechanicalModel(String mechanicalModel) {
        this.mechanicalModel = mechanicalModel;
    }

    public String getDeviceSerialNumber() {
        return deviceSerialNumber;
    }

    public void setDeviceSerialNumber(String deviceSerialNumber) {
        this.deviceSerialNumber = deviceSerialNumber;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public String getBoardModel() {
        return boardModel;
    }

    public void setBoardModel(String boardModel) {
        this.boardModel = boardModel;
    }

    public String getDataTransmissionModel() {
        return dataTransmissionModel;
    }

    public void setDataTransmissionModel(String dataTransmissionModel) {
        this.dataTransmissionModel = dataTransmissionModel;
    }

    public String getActivationDate() {
        return activationDate;
    }

    /**
     * The match is exact and case-sensitive, so any other date string is returned unchanged. A
     * null stored through setActivationDate makes this overload throw NullPointerException.
     */
    public String getActivationDate(Context context) {
        if(activationDate.equals("OPEN")) {
            return context.getResources().getString(R.string.permanent_activation);
        }
        return activationDate;
    }

    public void setActivationDate(String activationDate) {
        this.activationDate = activationDate;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Clears all seven fields to "" rather than null, which keeps the Context overload of
     * getActivationDate safe to call afterwards.
     */
    public void setEmpty() {
        mechanicalModel = "";
        deviceSerialNumber = "";
        softwareVersion = "";
        boardModel = "";
        dataTransmissionModel = "";
        activationDate = "";
        uid = "";
    }
}
