/*
 * Holds the selected link type and the serial-port settings, and builds a one-line description of
 * that choice.
 */
package com.valledor.util;

/**
 * 连接的设置
 */
public class ConnectionSetting {
    public static final int TYPE_UART = 1;
    public static final int TYPE_BLE = 2;
    public static final int TYPE_WIFI = 3;
    public int usedType = TYPE_UART;
    public UART uartSetting = new UART();

    /**
     * An inner (non-static) class, so each instance is tied to an enclosing ConnectionSetting; its
     * fields start as null.
     */
    public class UART {
        public String port, baud, type;
    }

    public String desc() {
        String ret = "";
        // Only the UART case shows port and baud, and unset fields print as "null"; an unknown
        // usedType returns the empty string.
        switch (usedType) {
            case TYPE_UART:
                ret = String.format("连接类型：UART，端口：%s，波特率：%s", uartSetting.port, uartSetting.baud);
                break;
            case TYPE_BLE:
                ret = String.format("连接类型：BLE");
                break;
            case TYPE_WIFI:
                ret = String.format("连接类型：WIFI");
                break;
        }
        return ret;
    }
}
