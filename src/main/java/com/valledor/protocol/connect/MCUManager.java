/*
 * Static helpers that turn a command name plus parameters into comma-separated text and pass it to
 * DataManager, or write raw bytes to a chosen UartType link.
 */
package com.valledor.protocol.connect;

import com.valledor.protocol.connectmode.UartType;
import com.valledor.protocol.parser.DataManager;
import com.valledor.util.ChecksumUtils;

public class MCUManager {
    public static final int POSITION_PLATE_TYPE = 1;
    public static final int NETWORK_CORS_TYPE = 2;
    public static final int DRIVER_TYPE = 3;

    /**
     * 转换为指令，并发送
     */
    public static void sendCmd(int type, final String cmdName, final String... params) {
        // The text comes from getCmd, so sendCmd(t, "GETVER") writes "GETVER" and sendCmd(t,
        // "SETWORKS", "1") writes "SETWORKS,1".
        DataManager.writeCmd(getCmd(cmdName, params));
    }

    /**
     * 直接写入串口
     */
    public static void sendBytes(final UartType type, final byte[] data) {
        DataManager.write(type, data);
    }

    /**
     * 加校验后通过BinderPool发送
     */
    private static void send(final int type, String cmd) {
        // ChecksumUtils adds the checksum to the text, which String.getBytes then encodes with the
        // platform default charset.
        String value = ChecksumUtils.addChecksum(cmd);
        BinderPool.getInstance().sendData(type, value.getBytes());
    }

    /**
     * 数组转为逗号分隔参数
     */
    private static String getCmd(final String cmd, final String... params) {
        // Example: getCmd("SETWORKS", "1", "0") gives "SETWORKS,1,0"; with no params only the name
        // comes back, and an explicit null params array throws NullPointerException in the loop.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(cmd);
        for (String param : params) {
            stringBuilder.append(",");
            stringBuilder.append(param);
        }
        return stringBuilder.toString();
    }
}
