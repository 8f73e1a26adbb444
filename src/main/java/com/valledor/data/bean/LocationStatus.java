/*
 * Carries one positioning fix: date, time, latitude, longitude, two altitudes, course, speed,
 * satellite count, solution status and a difference value. It also carries values derived from the
 * fix, such as distance, azimuth, elevation, projected and local ENU coordinates, delay, colour
 * and dispersion. Objects move between Android components as Parcelables, and writeToParcel and
 * readFromParcel share one fixed field order. Objects are drawn from a shared pool by obtain and
 * by the Parcel creator, and recycle hands them back. It extends BaseObservable, but no setter
 * here calls notifyPropertyChanged.
 */
package com.valledor.data.bean;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.valledor.data.pool.LocationStatusPool;
import com.valledor.util.log.LogUtils;

public class LocationStatus extends BaseObservable implements Parcelable, Cloneable {
    /**
     * Only codes 0, 1, 4 and 5 are named; isStateDecided tests for 4 alone.
     */
    public static final transient int STATUS_UNDECIDED = 0;
    public static final transient int STATUS_SINGLE = 1;
    public static final transient int STATUS_DECIDED = 4;
    public static final transient int STATUS_FLOAT = 5;

    /**
     * A single pool shared by every instance; obtain, recycle and CREATOR all go through it.
     */
    private static final transient LocationStatusPool pool = LocationStatusPool.getInstance();

    private int date;
    private int time;
    private double latitude;
    private double longitude;
    private double altitude;
    private double altitude2;
    private float courseAngle;
    private double speed;
    private int satelliteSum;
    private int status; // 0，未定位；1，单点定位；4，固定解；5，浮点解；
    private float difference;

    private double distance;
    private double azimuth; // 方位角
    private double elevation; // 仰角
    private double EPSG3857_x;
    private double EPSG3857_y;
    private double ENU_x; // 本地ENU的x
    private double ENU_y; // 本地ENU的y
    private double ENU_z; // 本地ENU的z
    private float delay; // 延迟
    private int color; // 颜色
    private double dispersion;

    public LocationStatus() {
    }

    /**
     * Used only as CREATOR's fallback when the pool cannot supply an object.
     */
    protected LocationStatus(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Writes 22 values in a fixed order that readFromParcel must mirror exactly. A new field has
     * to be added at the same position in both methods, or every later value is read from the
     * wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.date);
        dest.writeInt(this.time);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.altitude);
        dest.writeDouble(this.altitude2);
        dest.writeFloat(this.courseAngle);
        dest.writeDouble(this.speed);
        dest.writeInt(this.satelliteSum);
        dest.writeInt(this.status);
        dest.writeFloat(this.difference);
        dest.writeDouble(distance);
        dest.writeDouble(azimuth);
        dest.writeDouble(elevation);
        dest.writeDouble(EPSG3857_x);
        dest.writeDouble(EPSG3857_y);
        dest.writeDouble(ENU_x);
        dest.writeDouble(ENU_y);
        dest.writeDouble(ENU_z);
        dest.writeFloat(delay);
        dest.writeInt(color);
        dest.writeDouble(dispersion);
    }

    /**
     * Overwrites every field, so a reused pooled object keeps no values from its previous use. It
     * is public so CREATOR can fill an object it got from the pool.
     */
    public void readFromParcel(Parcel source) {
        this.date = source.readInt();
        this.time = source.readInt();
        this.latitude = source.readDouble();
        this.longitude = source.readDouble();
        this.altitude = source.readDouble();
        this.altitude2 = source.readDouble();
        this.courseAngle = source.readFloat();
        this.speed = source.readDouble();
        this.satelliteSum = source.readInt();
        this.status = source.readInt();
        this.difference = source.readFloat();
        distance = source.readDouble();
        azimuth = source.readDouble();
        elevation = source.readDouble();
        EPSG3857_x = source.readDouble();
        EPSG3857_y = source.readDouble();
        ENU_x = source.readDouble();
        ENU_y = source.readDouble();
        ENU_z = source.readDouble();
        delay = source.readFloat();
        color = source.readInt();
        dispersion = source.readDouble();
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public double getAltitude2() {
        return altitude2;
    }

    public void setAltitude2(double altitude2) {
        this.altitude2 = altitude2;
    }

    public float getCourseAngle() {
        return courseAngle;
    }

    public void setCourseAngle(float courseAngle) {
        this.courseAngle = courseAngle;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public int getSatelliteSum() {
        return satelliteSum;
    }

    public void setSatelliteSum(int satelliteSum) {
        this.satelliteSum = satelliteSum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public float getDifference() {
        return difference;
    }

    public void setDifference(float difference) {
        this.difference = difference;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getAzimuth() {
        return azimuth;
    }

    public void setAzimuth(double azimuth) {
        this.azimuth = azimuth;
    }

    public double getElevation() {
        return elevation;
    }

    public void setElevation(double elevation) {
        this.elevation = elevation;
    }

    public double getEPSG3857_x() {
        return EPSG3857_x;
    }

    public void setEPSG3857_x(double EPSG3857_x) {
        this.EPSG3857_x = EPSG3857_x;
    }

    public double getEPSG3857_y() {
        return EPSG3857_y;
    }

    public void setEPSG3857_y(double EPSG3857_y) {
        this.EPSG3857_y = EPSG3857_y;
    }

    public double getENU_x() {
        return ENU_x;
    }

    public void setENU_x(double ENU_x) {
        this.ENU_x = ENU_x;
    }

    public double getENU_y() {
        return ENU_y;
    }

    public void setENU_y(double ENU_y) {
        this.ENU_y = ENU_y;
    }

    public double getENU_z() {
        return ENU_z;
    }

    public void setENU_z(double ENU_z) {
        this.ENU_z = ENU_z;
    }

    public float getDelay() {
        return delay;
    }

    public void setDelay(float delay) {
        this.delay = delay;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public double getDispersion() {
        return dispersion;
    }

    public void setDispersion(double dispersion) {
        this.dispersion = dispersion;
    }

    /**
     * The text starts with "LocationData@" and the hash code in hex, which helps to tell pooled
     * objects apart in logs.
     */
    @NonNull
    @Override
    public String toString() {
        return "LocationData@" + Integer.toHexString(hashCode()) + "{" +
                "date=" + date +
                ", time=" + time +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", altitude=" + altitude +
                ", altitude2=" + altitude2 +
                ", courseAngle=" + courseAngle +
                ", speed=" + speed +
                ", satelliteSum=" + satelliteSum +
                ", status=" + status +
                ", difference=" + difference +
                ", distance=" + distance +
                ", azimuth=" + azimuth +
                ", elevation=" + elevation +
                ", EPSG3857_x=" + EPSG3857_x +
                ", EPSG3857_y=" + EPSG3857_y +
                ", ENU_x=" + ENU_x +
                ", ENU_y=" + ENU_y +
                ", ENU_z=" + ENU_z +
                ", delay=" + delay +
                ", color=" + color +
                ", dispersion=" + dispersion +
                '}';
    }

    /**
     * Object.clone makes a field-by-field copy. Every field declared here is a primitive, so the
     * copy's own values are fully separate from the original.
     */
    @Override
    public LocationStatus clone() throws CloneNotSupportedException {
        return (LocationStatus) super.clone();
    }

    /**
     * Only date and time are checked. A new object or one read with both at 0 counts as empty even
     * if latitude, longitude or other fields are set.
     */
    public boolean isEmpty() {
        return this.date == 0 && this.time == 0;
    }

    public boolean isNotEmpty() {
        return !isEmpty();
    }

    /**
     * True only for status 4; a float solution (5) or a single-point fix (1) returns false.
     */
    public boolean isStateDecided() {
        return status == STATUS_DECIDED;
    }

    /**
     * Delegates to the shared pool and passes on any exception it throws, so callers must handle
     * Exception.
     */
    public static LocationStatus obtain() throws Exception {
        return pool.obtain();
    }

    /**
     * Passes this object to the shared pool's recycle.
     */
    public void recycle() {
        pool.recycle(this);
    }

    /**
     * Each parcel is turned into a pooled object refilled by readFromParcel. If obtaining or
     * reading throws, the error is logged and a new instance is built from the same parcel
     * instead.
     */
    public static final Creator<LocationStatus> CREATOR = new Creator<LocationStatus>() {
        @Override
        public LocationStatus createFromParcel(Parcel in) {
            try {
                LocationStatus locationData = pool.obtain();
                locationData.readFromParcel(in);
                return locationData;
            } catch (Exception e) {
                LogUtils.e(e);
            }
            return new LocationStatus(in);
        }

        @Override
        public LocationStatus[] newArray(int size) {
            return new LocationStatus[size];
        }
    };

    /**
     * Returns 0 because the parcel holds only primitive values and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
