/*
 * Carries ICE service settings: an sn identifier string and a distance value, built either empty
 * and filled by setters or from both values at once.
 */
package com.valledor.data.dataBean;

import android.support.annotation.NonNull;

public class IceConfig {

    /*
     *	唯一标识符 sn
     */
    private String sn;

    /*
     * 距离
     */
    private double distance;


    /**
     * Leaves sn null and distance 0.0.
     */
    public IceConfig(){

    }

    public IceConfig(String sn,double distance){
        this.sn=sn;
        this.distance=distance;
    }
    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double  distance) {
        this.distance = distance;
    }

    /**
     * DiffSignalSourceConfig.toString concatenates this text into its own output.
     */
    @NonNull
    @Override
    public String toString() {
        return "IceConfig{" +
                "sn='" + sn + '\'' +
                ", distance=" + distance +
                '}';
    }
}
