package com.valledor.config;

import com.google.gson.Gson;

/**
 * RTK 服务连接配置，由 ConfigKeeper 保存为 rtk_service_connect_config.json
 */
public class ServiceConfig {

    public String toJson() {
        return new Gson().toJson(this);
    }
}
