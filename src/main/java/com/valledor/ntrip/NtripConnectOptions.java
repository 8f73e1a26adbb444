/*
 * Holds the settings for one NTRIP login: the HTTP request text sent to the caster, the mount
 * point and the socket options. Instances come only from Builder, whose build refuses to finish
 * until an IP and a port are set. ntripConfiguration turns the username, password and mount point
 * into the request string. newBuilder starts a builder from existing options so they can be
 * edited.
 */
package com.valledor.ntrip;

import android.support.annotation.NonNull;
import android.util.Base64;

import com.valledor.ntrip.socket.SocketConnectOptions;

import java.util.concurrent.TimeUnit;

/**
 *  Ntrip连接配置类
 */
public class NtripConnectOptions {

    // Ntrip配置数据
    private final String verificationSource;
    private final String mountPoint;
    /**
     * This is the same object the builder held; it is not copied.
     */
    private final SocketConnectOptions socketConnectOptions;
    public static final String DEFAULT_HEARTBEAT_BYTE = "7" + "\r\n";

    private NtripConnectOptions(Builder builder) {
        this.verificationSource = builder.verificationSource;
        this.mountPoint = builder.mountPoint;
        this.socketConnectOptions = builder.socketConnectOptions;
    }

    /**
     * 获取挂载点认证资源
     * @return 挂载点认证资源
     */
    public String getVerificationSource() {
        return verificationSource;
    }

    /**
     * 获取加载点
     * @return 加载点
     */
    public String getMountPoint() {
        return mountPoint;
    }

    /**
     * 获取NTRIP Caster连接配置项
     * @return 连接配置项
     */
    public SocketConnectOptions getSocketConnectOptions() {
        // The fallback returns an empty SocketConnectOptions instead of null.
        if (socketConnectOptions == null) {
            return new SocketConnectOptions();
        }
        return socketConnectOptions;
    }

    /**
     * 获取一个编辑器
     * @return 编辑器
     */
    public Builder newBuilder() {
        return new Builder(this);
    }

    /**
     * 创建一个编辑器
     * @return 编辑器
     */
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        /**
         * Stays null unless ntripConfiguration is called; build checks neither this nor
         * mountPoint.
         */
        private String verificationSource;
        private String mountPoint;
        @NonNull
        private final SocketConnectOptions socketConnectOptions;

        private Builder() {
            socketConnectOptions = new SocketConnectOptions();
        }

        private Builder(NtripConnectOptions ntripConnectOptions) {
            this.verificationSource = ntripConnectOptions.verificationSource;
            this.mountPoint = ntripConnectOptions.mountPoint;
            // This builder takes the same SocketConnectOptions object as the source, so ipAndPort,
            // connectRetry and the other setters also change the options it came from.
            this.socketConnectOptions = ntripConnectOptions.socketConnectOptions;
        }

        /**
         * 配置NTRIP Caster的IP地址和端口
         * @param ip NTRIP Caster的IP
         * @param port NTRIP Caster的端口
         * @return 编辑器
         */
        public Builder ipAndPort(@NonNull String ip, @NonNull String port) {
            socketConnectOptions.setIp(ip);
            socketConnectOptions.setPort(port);
            return this;
        }

        /**
         * 配置Socket连接的重试机制
         * @param count 尝试重试的次数
         * @param interval 重试的时间间隔
         * @param timeUnit 时间单位
         * @return 编辑器
         */
        public Builder connectRetry(int count, int interval, TimeUnit timeUnit) {
            // Both count and interval go to the first-connect retry settings of the socket
            // options.
            socketConnectOptions.setFirstConnectErrorRetryCount(count);
            socketConnectOptions.setFirstConnectErrorRetryInterval(interval, timeUnit);
            return this;
        }

        /**
         * 配置Socket连接的超时时间
         * @param connectionTimeout 超时时间
         * @param timeUnit 时间单位
         * @return 编辑器
         */
        public Builder connectionTimeout(int connectionTimeout, TimeUnit timeUnit) {
            socketConnectOptions.setConnectionTimeout(connectionTimeout, timeUnit);
            return this;
        }

        /**
         * 配置Socket连接的心跳事件
         * @param keepAliveInterval 心跳时间间隔
         * @param timeUnit 时间单位
         * @param heartbeatMsg 心跳信息
         * @return 编辑器
         */
        public Builder heartbeat(int keepAliveInterval, TimeUnit timeUnit, String heartbeatMsg) {
            socketConnectOptions.setKeepAliveInterval(keepAliveInterval, timeUnit);
            socketConnectOptions.setHeartbeatMsg(heartbeatMsg);
            return this;
        }

        /**
         * 是否打开Socket连接自动重连功能
         * @param isAutomaticReconnect 是否自动重连
         * @return 编辑器
         */
        public Builder automaticReconnect(boolean isAutomaticReconnect) {
            socketConnectOptions.setAutomaticReconnect(isAutomaticReconnect);
            return this;
        }

        /**
         * 配置登录NTRIP Caster并获取对应的差分服务的信息
         * @param username 用户名（帐号）
         * @param password 密码
         * @param mountPoint 加载点
         * @return 编辑器
         */
        public Builder ntripConfiguration(String username, String password, String mountPoint) {
            this.mountPoint = mountPoint;
            // The request asks for the mount point over HTTP/1.0 with Basic authorization. For
            // username "u" and password "p", the credential "u:p" encodes to dTpw. NO_WRAP keeps
            // the Base64 text on one line so the header is not split, and the blank line at the
            // end closes the request headers.
            verificationSource =
                    "GET /" + mountPoint + " HTTP/1.0\r\n"
                            + "User-Agent: NTRIP GNSSInternetRadio/1.4.10\r\n"
                            + "Accept: */*\r\n"
                            + "Connection: keep-alive\r\n"
                            + "Authorization: Basic "
                            + Base64.encodeToString((username + ":" + password).getBytes(), Base64.NO_WRAP)
                            + "\r\n\r\n";
            return this;
        }

        /**
         * 构建NtripConnectOptions实例
         * @return NtripConnectOptions实例
         */
        public NtripConnectOptions build() {
            // Only the IP and port are required; a missing credential or mount point is not caught
            // here.
            if (socketConnectOptions.getIp() == null || socketConnectOptions.getPort() == null) {
                throw new IllegalStateException("You must first set the IP and port!");
            }
            return new NtripConnectOptions(this);
        }

    }

}
