/*
 * Holds app-wide settings in a lazily created shared instance. These are the local storage paths
 * for downloaded APKs and firmware, the Context used for permission checks, and a ServerAPIs
 * object. ServerAPIs builds each endpoint URL by joining a fixed path to either the release host
 * or the debug host. The choice depends on its isDebug flag at the moment each getter is called.
 */
package com.valledor.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class AppSetting {
    private static AppSetting _inst = null;

    public static AppSetting Inst() {
        if(_inst == null)
            _inst = new AppSetting();
        return _inst;
    }

    private String _pathAPKStore = "/sdcard/ice/landleveler/apk";
    private String _pathFirmwareStore = "/sdcard/ice/landleveler/zip";
    private Context _context;

    private AppSetting() {
    }

    /**
     * Must run before hasPermission, which checks against this context.
     */
    public void init(Context context) {
        _context = context;
    }


    /**
     * Created once with the settings instance, so host and debug changes made through it are seen
     * by every caller of getServerAPIs.
     */
    private ServerAPIs _serverAPIs = new ServerAPIs();
    public ServerAPIs getServerAPIs() {
        return _serverAPIs;
    }

    public String getAPKStorePath() {
        return _pathAPKStore;
    }
    public String getFirmwareStorePath() {
        return _pathFirmwareStore;
    }

    /**
     * True only when the permission is currently granted to the stored context.
     */
    public boolean hasPermission(String perm) {
        return ContextCompat.checkSelfPermission(_context, perm) ==
                PackageManager.PERMISSION_GRANTED;
    }

    public class ServerAPIs {
        private String deviceRegister = "/api/deviceregister";
        private String deviceLogin = "/api/devicelogin";
        private String appUpgrade = "/apk";
        private String firmwareUpgrade = "/firmware";
        private String uploadBase = "/device/base";
        private String uploadStatus = "/device/status";
        private String uploadPhoto = "/device/photo";
        private String activationCDKEY = "/CDKEY";

        private String baseStation = "/basestation/select";
        private String qxNet = "/qxnet";
        private String qxNetPrice = "/qxnet/price";
        private String alipay = "/alipay";

        private String host = "https://api.vendor.example"; //正式服务器

        private String debugHost = "http://192.168.31.116:3000";
        private boolean isDebug = false;

        /**
         * The prefix is read on each call, so setHost, setDebugHost or setDebug take effect on the
         * next getter call. For example, with debug on, getQxNetPrice returns the debug host
         * followed by /qxnet/price.
         */
        private String debuggable(String path) {
            if(isDebug)
                return debugHost + path;
            else
                return host + path;
        }

        public String getDeviceRegister() {
            return debuggable(deviceRegister);
        }

        public String getDeviceLogin() {
            return debuggable(deviceLogin);
        }

        public String getAppUpgrade() {
            return debuggable(appUpgrade);
        }

        public String getFirmwareUpgrade() {
            return debuggable(firmwareUpgrade);
        }

        public String getUploadBase() {
            return debuggable(uploadBase);
        }

        public String getUploadStatus() {
            return debuggable(uploadStatus);
        }

        public String getUploadPhoto() {
            return debuggable(uploadPhoto);
        }

        public String getActivationCDKEY() {
            return debuggable(activationCDKEY);
        }

        public String getBaseStation() {
            return debuggable(baseStation);
        }

        public String getQxNet() {
            return debuggable(qxNet);
        }

        public String getQxNetPrice() {
            return debuggable(qxNetPrice);
        }

        public String getAlipay() {
            return debuggable(alipay);
        }

        /**
         * Every path begins with a slash, so a host given without a trailing slash yields URLs
         * such as host/apk.
         */
        public void setHost(String host) {
            this.host = host;
        }

        public void setDebugHost(String host) {
            this.debugHost = host;
        }

        public void setDebug(boolean isDebug) {
            this.isDebug = isDebug;
        }
    }
}
