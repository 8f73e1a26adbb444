/*
 * Process-wide singleton that owns one instance each of work status, RTK, motor status, board
 * version, control data, calibration, drive info, PD info, protocol and radio state. The private
 * constructor creates all ten objects together and keeps them in final fields. As a result each
 * getter returns the same object for the life of the process and never null. Callers share state
 * by reading and mutating these objects in place, and no locking is applied to them here.
 */
package com.valledor.protocol.data;

import android.support.annotation.NonNull;

import com.valledor.data.bean.Protocol;

public class ParseDataBean {
    /**
     * Volatile so that the double-checked locking below publishes a fully constructed bean with
     * all ten fields set.
     */
    private static volatile ParseDataBean instance;
    @NonNull
    private final WorkStatus workStatus;
    @NonNull
    private final RTK rtk;
    @NonNull
    private final MotorStatus motorStatus;
    @NonNull
    private final PositionPlateVersion positionPlateVersion;
    @NonNull
    private final ControlData controlData;
    @NonNull
    private final Calibration calibration;
    @NonNull
    private final DriverInfo driverInfo;
    @NonNull
    private final PdInfo pdInfo;
    @NonNull
    private final Protocol protocol;
    @NonNull
    private final RADIO radio;

    /**
     * All fields are assigned here and never replaced, so a reference taken once from a getter
     * stays valid for the life of the instance.
     */
    private ParseDataBean() {
        workStatus = new WorkStatus();
        rtk = new RTK();
        motorStatus = new MotorStatus();
        positionPlateVersion = new PositionPlateVersion();
        controlData = new ControlData();
        calibration = new Calibration();
        driverInfo = new DriverInfo();
        pdInfo = new PdInfo();
        protocol = new Protocol();
        radio = new RADIO();
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from building two
     * beans with separate state.
     */
    public static ParseDataBean getInstance() {
        if (instance == null) {
            synchronized (ParseDataBean.class) {
                if (instance == null) {
                    instance = new ParseDataBean();
                }
            }
        }
        return instance;
    }

    @NonNull
    public WorkStatus getWorkStatus() {
        return workStatus;
    }

    @NonNull
    public RTK getRtk() {
        return rtk;
    }

    @NonNull
    public MotorStatus getMotorStatus() {
        return motorStatus;
    }

    @NonNull
    public PositionPlateVersion getPositionPlateVersion() {
        return positionPlateVersion;
    }

    @NonNull
    public ControlData getControlData() {
        return controlData;
    }

    @NonNull
    public Calibration getCalibration() {
        return calibration;
    }

    @NonNull
    public DriverInfo getDriverInfo() {
        return driverInfo;
    }

    @NonNull
    public PdInfo getPdInfo() {
        return pdInfo;
    }

    @NonNull
    public Protocol getProtocol() {
        return protocol;
    }

    @NonNull
    public RADIO getRadio() {
        return radio;
    }
}
