/*
 * Holds the update server base URL and query paths; a version code is appended after BASE_URL plus
 * APP_UPDATE or APP_UPDATE_MARKET.
 */
package com.valledor.util.network;

/**
 * <pre>
 *     @desc   : 官网升级更新 URL
 * </pre>
 */
public class UrlConstants {
    public static String BASE_URL = "https://api.update-server.example";


    public static String APP_UPDATE = "/APK?package=com.valledor.landleveler&vercode=";

    public static String APP_UPDATE_MARKET = "/APK?package=com.valledor.market&vercode=";

}
