package com.valledor.network;

/**
 * 服务器地址
 */
public class Api {
    /**
     * IceService 的域名。是一个设置：系统属性 "valledor.api.base" 可把它指向别的服务器
     * （须在 NetworkFace.init 之前设置）。
     */
    public static String BASE_API = System.getProperty("valledor.api.base", "https://api.vendor.example/");
}
