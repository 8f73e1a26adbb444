package com.valledor.data.dataBean;

import android.support.annotation.NonNull;

/**
 * 千寻账号配置
 */
public class QxConfig {

    private String appKey;

    private String appSecret;

    private String deviceId;

    private String deviceType;

    public QxConfig(String appKey, String appSecret, String deviceId, String deviceType) {
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    @NonNull
    @Override
    public String toString() {
        return "QxConfig{" +
                "appKey='" + appKey + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", deviceType='" + deviceType + '\'' +
                '}';
    }
}
