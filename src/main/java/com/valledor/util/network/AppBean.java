package com.valledor.util.network;

/**
 * The update server's answer to an APK version query (Gson bean): {"data":{"versionCode":..}}.
 */
public class AppBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int versionCode;

        public int getVersionCode() {
            return versionCode;
        }
    }
}
