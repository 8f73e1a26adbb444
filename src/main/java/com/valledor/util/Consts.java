/*
 * Constants used across the app: a log tag and a preferences name, an upload endpoint, a download
 * directory, package and action names used to reach other services, and timing values for the UI.
 */
package com.valledor.util;

import android.os.Environment;

public class Consts {
	public static final String PROJECT_NAME = "NORTHNAV";
	/**
	 * The log tag is the project name followed by "::".
	 */
	public final static String TAG = PROJECT_NAME + "::";

	public static final String SP_NAME = "valledor_landleveler_loc_data";

    public static final String UPLOAD_PHOTO_URL = "https://api.northnav.example/device/photo";
	/**
	 * Evaluated once when the class loads, from the external storage directory at that moment.
	 */
	public static final String DOWNLOAD_FILE_PATH = Environment.getExternalStorageDirectory().getPath() + "/ice/autodrive/download";
	public static final String APP_NAME = "autodrive";
	public static final String MONITOR_SERVICE_PACKAGE = "com.valledor.monitor";
	public final static String MONITOR_SERVICE_ACTION = "com.valledor.monitor.service.SafetyMonitorService";
	public static final String SETTING_SERVICE_PACKAGE = "com.valledor.setting";

	/**
	 * Holds the same value as MONITOR_SERVICE_ACTION.
	 */
	public final static String MONITOR_BINDER_POOL_SERVICE = "com.valledor.monitor.service.SafetyMonitorService";              // BinderPool 服务
	public static final String SETTING_BINDER_POOL_SERVICE = "com.valledor.setting.binder.BinderPoolService";
	public final static String CONNECT_SERVICE_ACTION = "com.valledor.bindservice.CONNECT_SERVICE";

    public static final String IS_INIT_TOOLBAR_NAME = "isInitToolbar";    // Activity 是否初始化Toolbar

    // 不能频繁点击按钮
    public static final long MIN_VALID_CLICK_INTERVAL_TIME = 800;

    // 分隔符
    public static final String SEPARATOR = "$$";

    public static final String FILE_PROVIDER_AUTHORITIES = "com.valledor.autodrive.fileProvider";

    public static final int AUTO_CAPTURE_INTERVAL = 10 * 60 * 1000;     // 自动拍照间隔(10 * 60 * 1000毫秒表示每10分钟拍一次照片)

}
