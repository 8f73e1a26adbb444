/*
 * Mutable holder for a drive unit's identity: mechanical model, UID, software version, activation
 * date and compile date. Every field is a String that starts as "" and can be cleared back to ""
 * with setEmpty. The Context overload of getDriverActivationDate swaps the stored word "OPEN" for
 * the localized R.string.permanent_activation text.
 */
package com.valledor.protocol.data;

import android.content.Context;

import com.valledor.protocol.R;

public class DriverInfo {
    //驱动机械型号
    private String driverMechanicalModel = "";
    //驱动UID号
    private String driverUID = "";
    //驱动软件版本
    private String driverSoftwareVersion = "";
    //激活日期
    private String driverActivationDate = "";
    //编译日期
    private String driverCompileDate = "";

    public String getDriverMechanicalModel() {
        return driverMechanicalModel;
    }

    public void setDriverMechanicalModel(String driverMechanicalModel) {
        this.driverMechanicalModel = driverMechanicalModel;
    }

    public String getDriverUID() {
        return driverUID;
    }

    public void setDriverUID(String driverUID) {
        this.driverUID = driverUID;
    }

    public String getDriverSoftwareVersion() {
        return driverSoftwareVersion;
    }

    public void setDriverSoftwareVersion(String driverSoftwareVersion) {
        this.driverSoftwareVersion = driverSoftwareVersion;
    }

    public String getDriverActivationDate() {
        return driverActivationDate;
    }

    /**
     * The comparison is case-sensitive, so "open" is returned as stored. If a setter stored null,
     * equals throws NullPointerException here, while the plain getter just returns null.
     */
    public String getDriverActivationDate(Context context) {
        if(driverActivationDate.equals("OPEN")) {
            return context.getResources().getString(R.string.permanent_activation);
        }
        return driverActivationDate;
    }

    public void setDriverActivationDate(String driverActivationDate) {
        this.driverActivationDate = driverActivationDate;
    }

    public String getDriverCompileDate() {
        return driverCompileDate;
    }

    public void setDriverCompileDate(String driverCompileDate) {
        this.driverCompileDate = driverCompileDate;
    }

    /**
     * Resets to "" rather than null, so the Context getter stays callable after clearing.
     */
    public void setEmpty() {
        driverMechanicalModel = "";
        driverUID = "";
        driverSoftwareVersion = "";
        driverActivationDate = "";
        driverCompileDate = "";
    }
}
