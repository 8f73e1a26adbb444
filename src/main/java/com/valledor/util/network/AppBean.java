package com.valledor.util.network;

/**
 * The update server's answer to an APK version query (Gson bean): {"data":{"versionCode":..,"url":..,"name":..}}.
 */
public class AppBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int versionCode;
        private String url;
        private String name;

        public int getVersionCode() {
            return versionCode;
        }

        public String getUrl() {
            return url;
        }

        public String getName() {
            return name;
        }
    }
}
