/*
 * Stores a measured slope between points A and B: both endpoints' coordinates and altitudes; the
 * gradient, slope, distance, altitude difference and mean altitude of the line; and the midpoint's
 * position with its own slope value. It is Parcelable for passing between Android components and
 * is kept in storage as JSON through InclineAbPointConverter. In the parcel a presence byte
 * precedes the nullable id, then fifteen doubles follow in a fixed order that the Parcel
 * constructor reads back the same way.
 */
package com.valledor.data.dataBean;

import android.os.Parcel;
import android.os.Parcelable;

public class InclineAbPoint implements Parcelable{

    /**
     * Boxed Long so a missing id can be null; this is why the parcel code writes a flag byte ahead
     * of it.
     */
    private Long id;
    //A点
    private double aLat;
    private double aLon;
    private double aAltitude;
    //B点
    private double bLat;
    private double bLon;
    private double bAltitude;
    //两点连线的坡度
    private double abGradient;
    //两点坡度数据
    private double abSlope;
    //两点连线的距离
    private double abDistance;
    //两点连线的高程差
    private double abDiffAlt;
    //两点连线的平均高程
    private double abAverAlt;
    //两点连线中点的纬度
    private double averLat;
    //两点连线中点的经度
    private double averLon;
    //两点连线中点的高程
    private double averAlt;
    //两点连线中点的坡度数据
    private double acSlope;

    /**
     * Stores each argument as given; nothing is derived here, e.g. abDiffAlt is not computed from
     * aAltitude and bAltitude, so callers must pass consistent values.
     */
    public InclineAbPoint(Long id, double aLat, double aLon, double aAltitude, double bLat,
                          double bLon, double bAltitude, double abGradient, double abSlope, double abDistance,
                          double abDiffAlt, double abAverAlt, double averLat, double averLon,
                          double averAlt, double acSlope) {
        this.id = id;
        this.aLat = aLat;
        this.aLon = aLon;
        this.aAltitude = aAltitude;
        this.bLat = bLat;
        this.bLon = bLon;
        this.bAltitude = bAltitude;
        this.abGradient = abGradient;
        this.abSlope = abSlope;
        this.abDistance = abDistance;
        this.abDiffAlt = abDiffAlt;
        this.abAverAlt = abAverAlt;
        this.averLat = averLat;
        this.averLon = averLon;
        this.averAlt = averAlt;
        this.acSlope = acSlope;
    }

    protected InclineAbPoint(Parcel in) {
        // A 0 byte means the id was null and no long follows; any other byte means a long comes
        // next.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        // Same order as writeToParcel; a Parcel has no field names, so swapping two reads silently
        // moves a value into the wrong field, e.g. aLon would receive the altitude.
        aLat = in.readDouble();
        aLon = in.readDouble();
        aAltitude = in.readDouble();
        bLat = in.readDouble();
        bLon = in.readDouble();
        bAltitude = in.readDouble();
        abGradient = in.readDouble();
        abSlope = in.readDouble();
        abDistance = in.readDouble();
        abDiffAlt = in.readDouble();
        abAverAlt = in.readDouble();
        averLat = in.readDouble();
        averLon = in.readDouble();
        averAlt = in.readDouble();
        acSlope = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null id writes byte 0 alone; otherwise byte 1 then the value, e.g. id 42 writes 1
        // followed by 42. Calling writeLong on a null Long would throw when unboxing.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        // The fifteen doubles in the order the Parcel constructor reads them.
        dest.writeDouble(aLat);
        dest.writeDouble(aLon);
        dest.writeDouble(aAltitude);
        dest.writeDouble(bLat);
        dest.writeDouble(bLon);
        dest.writeDouble(bAltitude);
        dest.writeDouble(abGradient);
        dest.writeDouble(abSlope);
        dest.writeDouble(abDistance);
        dest.writeDouble(abDiffAlt);
        dest.writeDouble(abAverAlt);
        dest.writeDouble(averLat);
        dest.writeDouble(averLon);
        dest.writeDouble(averAlt);
        dest.writeDouble(acSlope);
    }

    /**
     * 0 because the parcel holds only primitives and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances through the Parcel constructor; newArray returns an array of nulls.
     */
    public static final Creator<InclineAbPoint> CREATOR = new Creator<InclineAbPoint>() {
        @Override
        public InclineAbPoint createFromParcel(Parcel in) {
            return new InclineAbPoint(in);
        }

        @Override
        public InclineAbPoint[] newArray(int size) {
            return new InclineAbPoint[size];
        }
    };

    /**
     * Null when the point was built, parcelled or parsed without an id.
     */
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public double getaLat() {
        return aLat;
    }

    public void setaLat(double aLat) {
        this.aLat = aLat;
    }

    public double getaLon() {
        return aLon;
    }

    public void setaLon(double aLon) {
        this.aLon = aLon;
    }

    public double getaAltitude() {
        return aAltitude;
    }

    public void setaAltitude(double aAltitude) {
        this.aAltitude = aAltitude;
    }

    public double getbLat() {
        return bLat;
    }

    public void setbLat(double bLat) {
        this.bLat = bLat;
    }

    public double getbLon() {
        return bLon;
    }

    public void setbLon(double bLon) {
        this.bLon = bLon;
    }

    public double getbAltitude() {
        return bAltitude;
    }

    public void setbAltitude(double bAltitude) {
        this.bAltitude = bAltitude;
    }

    public double getAbGradient() {
        return abGradient;
    }

    public void setAbGradient(double abGradient) {
        this.abGradient = abGradient;
    }

    public double getAbSlope() {
        return abSlope;
    }

    public void setAbSlope(double abSlope) {
        this.abSlope = abSlope;
    }

    public double getAbDistance() {
        return abDistance;
    }

    public void setAbDistance(double abDistance) {
        this.abDistance = abDistance;
    }

    public double getAbDiffAlt() {
        return abDiffAlt;
    }

    public void setAbDiffAlt(double abDiffAlt) {
        this.abDiffAlt = abDiffAlt;
    }

    public double getAbAverAlt() {
        return abAverAlt;
    }

    public void setAbAverAlt(double abAverAlt) {
        this.abAverAlt = abAverAlt;
    }

    public double getAverLat() {
        return averLat;
    }

    public void setAverLat(double averLat) {
        this.averLat = averLat;
    }

    public double getAverLon() {
        return averLon;
    }

    public void setAverLon(double averLon) {
        this.averLon = averLon;
    }

    public double getAverAlt() {
        return averAlt;
    }

    public void setAverAlt(double averAlt) {
        this.averAlt = averAlt;
    }

    public double getAcSlope() {
        return acSlope;
    }

    public void setAcSlope(double acSlope) {
        this.acSlope = acSlope;
    }

    /**
     * Returns the same shared CREATOR instance.
     */
    public static Creator<InclineAbPoint> getCREATOR() {
        return CREATOR;
    }

    /**
     * Lists all sixteen fields in declaration order.
     */
    @Override
    public String toString() {
        return "InclineAbPoint{" +
                "id=" + id +
                ", aLat=" + aLat +
                ", aLon=" + aLon +
                ", aAltitude=" + aAltitude +
                ", bLat=" + bLat +
                ", bLon=" + bLon +
                ", bAltitude=" + bAltitude +
                ", abGradient=" + abGradient +
                ", abSlope=" + abSlope +
                ", abDistance=" + abDistance +
                ", abDiffAlt=" + abDiffAlt +
                ", abAverAlt=" + abAverAlt +
                ", averLat=" + averLat +
                ", averLon=" + averLon +
                ", averAlt=" + averAlt +
                ", acSlope=" + acSlope +
                '}';
    }
}
