package com.valledor.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一颗卫星的原始数据：编号、高度角、方位角（度）和信噪比（dB-Hz）
 */
public class SatelliteData implements Parcelable {

    private int prn;
    private int elevation;
    private int azimuth;
    private int snr;

    public SatelliteData() {
    }

    protected SatelliteData(Parcel in) {
        prn = in.readInt();
        elevation = in.readInt();
        azimuth = in.readInt();
        snr = in.readInt();
    }

    public static final Creator<SatelliteData> CREATOR = new Creator<SatelliteData>() {
        @Override
        public SatelliteData createFromParcel(Parcel in) {
            return new SatelliteData(in);
        }

        @Override
        public SatelliteData[] newArray(int size) {
            return new SatelliteData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(prn);
        dest.writeInt(elevation);
        dest.writeInt(azimuth);
        dest.writeInt(snr);
    }

    public int getPrn() {
        return prn;
    }

    public void setPrn(int prn) {
        this.prn = prn;
    }

    public int getElevation() {
        return elevation;
    }

    public void setElevation(int elevation) {
        this.elevation = elevation;
    }

    public int getAzimuth() {
        return azimuth;
    }

    public void setAzimuth(int azimuth) {
        this.azimuth = azimuth;
    }

    public int getSnr() {
        return snr;
    }

    public void setSnr(int snr) {
        this.snr = snr;
    }
}
