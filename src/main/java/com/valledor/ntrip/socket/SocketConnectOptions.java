/*
 * Holds the mutable settings that SocketConnection reads when it connects. The constructor sets
 * the defaults: a 30000 ms read timeout, a heartbeat of "7\r\n" every 10000 ms, automatic
 * reconnection on, and no extra first-connect attempts. Each time setter takes a value and a
 * TimeUnit and stores milliseconds, so the one-argument forms mean milliseconds.
 */
package com.valledor.ntrip.socket;

import java.util.concurrent.TimeUnit;

/**
 * 网络连接时的配置参数
 */
public class SocketConnectOptions {
    public static final int CONNECTION_TIMEOUT_DEFAULT = 30000;
    public static final int KEEP_ALIVE_INTERVAL_DEFAULT = 10000;

    private String ip;
    /**
     * The port is kept as text and is parsed with Integer.parseInt only when connecting, so a
     * non-numeric value fails at connect time rather than here.
     */
    private String port;
    /**
     * SocketConnection uses this as the socket read timeout, not as a limit on opening the
     * connection.
     */
    private int connectionTimeout;
    private int keepAliveInterval;
    private int firstConnectErrorRetryCount;
    private int firstConnectErrorRetryInterval;
    private String heartbeatMsg;
    private boolean automaticReconnect;

    public SocketConnectOptions() {
        connectionTimeout = CONNECTION_TIMEOUT_DEFAULT;
        keepAliveInterval = KEEP_ALIVE_INTERVAL_DEFAULT;
        // A count of zero means one connection attempt, and a count of n gives n + 1 attempts
        // separated by firstConnectErrorRetryInterval ms.
        firstConnectErrorRetryCount = 0;
        firstConnectErrorRetryInterval = 0;
        heartbeatMsg = "7\r\n";
        automaticReconnect = true;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    public void setConnectionTimeout(int connectionTimeout, TimeUnit timeUnit) {
        // toMillis returns a long, which is then cast to int, so (30, SECONDS) stores 30000. Any
        // result above Integer.MAX_VALUE (2147483647 ms) keeps only its low 32 bits and can turn
        // negative.
        this.connectionTimeout = (int) timeUnit.toMillis(connectionTimeout);
    }

    public void setConnectionTimeout(int connectionTimeout) {
        this.setConnectionTimeout(connectionTimeout, TimeUnit.MILLISECONDS);
    }

    public int getKeepAliveInterval() {
        return keepAliveInterval;
    }

    /**
     * A zero or negative interval connects without a heartbeat.
     */
    public void setKeepAliveInterval(int keepAliveInterval, TimeUnit timeUnit) {
        this.keepAliveInterval = (int) timeUnit.toMillis(keepAliveInterval);
    }

    public void setKeepAliveInterval(int keepAliveInterval) {
        this.setKeepAliveInterval(keepAliveInterval, TimeUnit.MILLISECONDS);
    }

    public String getHeartbeatMsg() {
        return heartbeatMsg;
    }

    public void setHeartbeatMsg(String heartbeatMsg) {
        this.heartbeatMsg = heartbeatMsg;
    }

    public boolean isAutomaticReconnect() {
        return automaticReconnect;
    }

    public void setAutomaticReconnect(boolean automaticReconnect) {
        this.automaticReconnect = automaticReconnect;
    }

    public int getFirstConnectErrorRetryCount() {
        return firstConnectErrorRetryCount;
    }

    public void setFirstConnectErrorRetryCount(int firstConnectErrorRetryCount) {
        this.firstConnectErrorRetryCount = firstConnectErrorRetryCount;
    }

    public int getFirstConnectErrorRetryInterval() {
        return firstConnectErrorRetryInterval;
    }

    public void setFirstConnectErrorRetryInterval(int firstConnectErrorRetryInterval) {
        this.setFirstConnectErrorRetryInterval(firstConnectErrorRetryInterval, TimeUnit.MILLISECONDS);
    }

    public void setFirstConnectErrorRetryInterval(int firstConnectErrorRetryInterval, TimeUnit timeUnit) {
        this.firstConnectErrorRetryInterval = (int) timeUnit.toMillis(firstConnectErrorRetryInterval);
    }
}
