/*
 * Holds QX login credentials (app key, secret, device id and device type) with a long date value.
 * getDateString formats that date as yyyy/MM/dd HH:mm:ss through DateTimeUtil, and resetIceQxNet
 * clears the object so it can be filled again.
 */
package com.valledor.data.dataBean;

import com.valledor.util.DateTimeUtil;

public class IceQxNet {

    /*
     * 登陆账号名称
     */
    private String AppKey;
    /**
     * 密码
     */
    private String AppSecret;

    /**
     * 唯一标识符
     */
    private String DeviceId;
    /**
     * 服务端类型
     */
    private String DeviceType;

    /**
     * Timestamp handed to DateTimeUtil.time2String; resetIceQxNet sets it to 0.
     */
    private long date;

    /**
     * Leaves all four strings null, unlike resetIceQxNet, which sets them to empty.
     */
    public IceQxNet(){

    }

    public IceQxNet(String appKey,String appSecret,String deviceId,String deviceType,long date){

        this.AppKey=appKey;
        this.AppSecret=appSecret;
        this.DeviceId=deviceId;
        this.DeviceType=deviceType;
        this.date=date;
    }

    public String getAppKey() {
        return AppKey;
    }

    public void setAppKey(String appKey) {
        AppKey = appKey;
    }

    public String getAppSecret() {
        return AppSecret;
    }

    public void setAppSecret(String appSecret) {
        AppSecret = appSecret;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public String getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(String deviceType) {
        DeviceType = deviceType;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }


    public String getDateString() {

        return DateTimeUtil.time2String(date,"yyyy/MM/dd HH:mm:ss");
    }

    /**
     * Sets the strings to empty text rather than null, so callers can test them with isEmpty
     * without a null check; date goes back to 0.
     */
    public void resetIceQxNet(){
        this.AppKey="";
        this.AppSecret="";
        this.DeviceId="";
        this.DeviceType="";
        this.date=0;
    }
}
