/*
 * Holds MQTT topic strings for the connection code; entries containing %s are templates whose
 * single placeholder must be filled, for example with String.format, before use.
 */
package com.valledor.connect.data;

public class MqttTopicConstants {

    /**
     * Same value as MqttManager's private default topic, which it subscribes to on connect,
     * publishes to by default and uses for the will message.
     */
    public static final String DEFAULT_ANDROID_TOPIC    = "/ICE/Android/autodrive";

    public static final String ICE_NETWORK_CORS_GGA     = "/ICE/CORS/%s/GGA";

    public static final String ICE_NETWORK_CORS_RTCM33  = "/ICE/CORS/%s/RTCM33";

//    --------------------------------Alert辅助驾驶主题start--------------------------------

    /**
     * 发现物体系统配置
     */
    public static final String ASSISTANCE_FRAMES_TOPIC = "/ICE/Assistance/%s/Frames";

    /**
     * 系统状态
     */
    public static final String ASSISTANCE_STATUS_TOPIC = "/ICE/Assistance/%s/Status";

    /**
     * 点击物体触发的消息
     */
    public static final String ASSISTANCE_CLICK_TOPIC = "/ICE/Assistance/%s/Click";

//    --------------------------------Alert辅助驾驶主题end----------------------------------

}
