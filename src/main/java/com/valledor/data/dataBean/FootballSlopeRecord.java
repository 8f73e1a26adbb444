/*
 * Holds a measured line between points A and B: the latitude, longitude and altitude of each end,
 * the distance between them, and the cross and longitudinal slope rates. It is a plain bean with
 * getters and setters, and FootballSlopeRecordConverter turns it to and from JSON for storage. The
 * only constructor takes just the two slope rates, leaving id null and every coordinate and the
 * distance at 0.0 until their setters are called.
 */
package com.valledor.data.dataBean;

// 足球场坡度数据
public class FootballSlopeRecord {

    /**
     * Boxed so it can be null; nothing in this class sets it except setId.
     */
    private Long id;
    //A点
    private double aLat;
    private double aLon;
    private double aAltitude;               //A点高程
    //B点
    private double bLat;
    private double bLon;
    private double bAltitude;
    //两点的距离
    private double abDistance;

    //横坡率
    private float crossSlopeRate;
    //纵坡率
    private float longitudinalSlopeRate;

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Accessor names keep the lower-case a and b prefix of the fields, e.g. getaLat for aLat.
     */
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

    public double getAbDistance() {
        return abDistance;
    }

    public void setAbDistance(double abDistance) {
        this.abDistance = abDistance;
    }

    /**
     * The slope rates are floats, while the coordinates and distance are doubles.
     */
    public float getCrossSlopeRate() {
        return crossSlopeRate;
    }

    public void setCrossSlopeRate(float crossSlopeRate) {
        this.crossSlopeRate = crossSlopeRate;
    }

    public float getLongitudinalSlopeRate() {
        return longitudinalSlopeRate;
    }

    public void setLongitudinalSlopeRate(float longitudinalSlopeRate) {
        this.longitudinalSlopeRate = longitudinalSlopeRate;
    }

    /**
     * There is no no-arg constructor, so every instance starts from two slope rates.
     */
    public FootballSlopeRecord(float crossSlopeRate, float longitudinalSlopeRate) {
        this.crossSlopeRate = crossSlopeRate;
        this.longitudinalSlopeRate = longitudinalSlopeRate;
    }
}
