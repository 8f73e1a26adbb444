package com.valledor.data;

/**
 * 作业轨迹点（表 PD_GPSTRACK）。latitude/longitude 为 EPSG:3857 坐标，hdop 存天线高程，
 * altitudeDifference 存与目标高程的差；hdop 与 altitudeDifference 为 -999999 的点是轨迹断开标记。
 */
public class PdGPSTrack {

    private Long id;

    // 时间戳（毫秒）
    private long date;

    private double latitude;

    private double longitude;

    private double hdop;

    // 相对高程差
    private double altitudeDifference;

    // 水平偏角
    private double bearing;

    private double velocity;

    private Long jobId;

    // 定位状态
    private int status;

    // 卫星数
    private int satelliteNum;

    public PdGPSTrack() {
    }

    public PdGPSTrack(Long id, long date, double latitude, double longitude, double hdop, double altitudeDifference, double bearing, double velocity, Long jobId) {
        this.id = id;
        this.date = date;
        this.latitude = latitude;
        this.longitude = longitude;
        this.hdop = hdop;
        this.altitudeDifference = altitudeDifference;
        this.bearing = bearing;
        this.velocity = velocity;
        this.jobId = jobId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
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

    public double getHdop() {
        return hdop;
    }

    public void setHdop(double hdop) {
        this.hdop = hdop;
    }

    public double getAltitudeDifference() {
        return altitudeDifference;
    }

    public void setAltitudeDifference(double altitudeDifference) {
        this.altitudeDifference = altitudeDifference;
    }

    public double getBearing() {
        return bearing;
    }

    public void setBearing(double bearing) {
        this.bearing = bearing;
    }

    public double getVelocity() {
        return velocity;
    }

    public void setVelocity(double velocity) {
        this.velocity = velocity;
    }

    public Long getJobId() {
        return jobId;
    }

    public void setJobId(Long jobId) {
        this.jobId = jobId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSatelliteNum() {
        return satelliteNum;
    }

    public void setSatelliteNum(int satelliteNum) {
        this.satelliteNum = satelliteNum;
    }
}
