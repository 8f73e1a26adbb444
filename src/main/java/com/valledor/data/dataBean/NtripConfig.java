package com.valledor.data.dataBean;

import android.support.annotation.NonNull;

/**
 * NTRIP 服务配置
 */
public class NtripConfig {

    private String ip;

    private String port;

    private String mountPoint;

    private String username;

    private String password;

    public NtripConfig() {
    }

    public NtripConfig(String ip, String port, String mountPoint, String username, String password) {
        this.ip = ip;
        this.port = port;
        this.mountPoint = mountPoint;
        this.username = username;
        this.password = password;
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

    public String getMountPoint() {
        return mountPoint;
    }

    public void setMountPoint(String mountPoint) {
        this.mountPoint = mountPoint;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @NonNull
    @Override
    public String toString() {
        return "NtripConfig{" +
                "ip='" + ip + '\'' +
                ", port='" + port + '\'' +
                ", mountPoint='" + mountPoint + '\'' +
                ", username='" + username + '\'' +
                '}';
    }
}
