package com.valledor.data.dataBean;

/**
 * ICE 网络基站列表项：基站 sn、距离、在线信号等级（0 为离线）
 */
public class NetworkBaseStation {

    private String sn;

    private double distance;

    private int quality;

    public String getSn() {
        return sn;
    }

    public double getDistance() {
        return distance;
    }

    public int getQuality() {
        return quality;
    }
}
