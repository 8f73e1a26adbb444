package com.valledor.data.bean;

/**
 * 时区列表项：名称、时区 id、GMT 偏移文字、是否为当前时区
 */
public class TimezoneInfo {

    private final String name;
    private final String id;
    private final String gmt;
    private boolean currentTimezone;

    public TimezoneInfo(String name, String id, String gmt, boolean currentTimezone) {
        this.name = name;
        this.id = id;
        this.gmt = gmt;
        this.currentTimezone = currentTimezone;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getGmt() {
        return gmt;
    }

    public boolean isCurrentTimezone() {
        return currentTimezone;
    }

    public void setCurrentTimezone(boolean currentTimezone) {
        this.currentTimezone = currentTimezone;
    }
}
