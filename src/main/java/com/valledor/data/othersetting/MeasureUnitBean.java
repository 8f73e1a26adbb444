/*
 * Holds five unit names, for area, height, length, speed and volume, which are nested in
 * OtherSettingBean and saved with it as JSON.
 */
package com.valledor.data.othersetting;

public class MeasureUnitBean {
    /**
     * Each unit starts as an empty string. Gson uses the no-arg constructor, so keys missing from
     * stored JSON keep this default instead of null. The setters store null as given.
     */
    private String areaUnit = "";
    private String heightUnit = "";
    private String lengthUnit = "";
    private String speedUnit = "";
    private String volumeUnit = "";

    public String getAreaUnit() {
        return areaUnit;
    }

    public void setAreaUnit(String areaUnit) {
        this.areaUnit = areaUnit;
    }

    public String getHeightUnit() {
        return heightUnit;
    }

    public void setHeightUnit(String heightUnit) {
        this.heightUnit = heightUnit;
    }

    public String getLengthUnit() {
        return lengthUnit;
    }

    public void setLengthUnit(String lengthUnit) {
        this.lengthUnit = lengthUnit;
    }

    public String getSpeedUnit() {
        return speedUnit;
    }

    public void setSpeedUnit(String speedUnit) {
        this.speedUnit = speedUnit;
    }

    public String getVolumeUnit() {
        return volumeUnit;
    }

    public void setVolumeUnit(String volumeUnit) {
        this.volumeUnit = volumeUnit;
    }
}
