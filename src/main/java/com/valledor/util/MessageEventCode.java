/*
 * Integer codes that identify kinds of message events, shared as public constants.
 */
package com.valledor.util;

public class MessageEventCode {
    public static final int MQTT_MESSAGE_CODE = 0;
    public static final int RESULT_ICE_QX_HTTP_CODE = 2;
    public static final int CF_TYPE = 3;
}
