package com.valledor.data.dataBean;

import android.support.annotation.NonNull;

import com.valledor.config.bean.MqttUser;
import com.valledor.data.LocalDataManager;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * MQTT 服务网络配置
 */
public class MqttConfig {

    private String protocol;

    private String host;

    private String port;

    private String username;

    private String password;

    // 订阅的基站 sn
    private List<String> topics = new ArrayList<>();

    /**
     * ICE 网络基站的 MQTT 服务配置。服务地址和账号是设置项：LocalDataManager 中以 MqttUser 类名为
     * key 保存的 MqttUser，serviceHost 形如 "tcp://host:1883"。未设置时各项为空串。
     */
    public static MqttConfig getIceConfig() {
        MqttConfig config = new MqttConfig();
        config.setProtocol("");
        config.setHost("");
        config.setPort("");
        config.setUsername("");
        config.setPassword("");
        MqttUser user = LocalDataManager.getInstance().get(MqttUser.class);
        if (user != null) {
            URI uri = URI.create(user.getServiceHost());
            config.setProtocol(uri.getScheme());
            config.setHost(uri.getHost());
            config.setPort(String.valueOf(uri.getPort()));
            config.setUsername(user.getUserName());
            config.setPassword(user.getPassword());
        }
        return config;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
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

    public List<String> getTopics() {
        return topics;
    }

    public void setTopics(List<String> topics) {
        this.topics = topics;
    }

    @NonNull
    @Override
    public String toString() {
        return "MqttConfig{" +
                "protocol='" + protocol + '\'' +
                ", host='" + host + '\'' +
                ", port='" + port + '\'' +
                ", username='" + username + '\'' +
                ", topics=" + topics +
                '}';
    }
}
