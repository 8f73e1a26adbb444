/*
 * Reads the build's distribution channel from the app's manifest meta-data once and answers which
 * of the named channels it is. getInstance lazily creates one shared object, using double-checked
 * locking on the volatile field. init must run before any is* method, because channel stays null
 * until then and those methods call equals on it. getChannel reads the "UMENG_CHANNEL" string and
 * returns VALLEDOR when it is empty, missing, or the lookup throws.
 */
package com.valledor.util.apk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * <pre>
 *     desc   : 多渠道打包渠道判断
 * </pre>
 */
public class MultiChannelBuildPackageUtils {

    private static volatile MultiChannelBuildPackageUtils instance = null;
  /**
   *  提供一个全局的静态方法
   */
  public static MultiChannelBuildPackageUtils getInstance() {
        if (instance == null) {
            synchronized (MultiChannelBuildPackageUtils.class) {
                // The second check inside the lock makes two threads that both passed the first
                // check build only one instance.
                if (instance == null) {
                    instance = new MultiChannelBuildPackageUtils();
                }
            }
        }
        return instance;
    }

    public static final String COMMON = "common";
    public static final String VALLEDOR = "valledor";
    public static final String QINGDAO_WISDOM_BEIDOU = "qwb";
    public static final String CANAMEK_SYSTEMS_INC = "csi";
    private String channel;

    private MultiChannelBuildPackageUtils() {
    }

    public void init(Context context) {
        channel = getChannel(context);
    }

    public boolean isValledor() {
        return channel.equals(VALLEDOR);
    }

    public boolean isQingdaoWisdomBeidou() {
        return channel.equals(QINGDAO_WISDOM_BEIDOU);
    }

    public boolean isCanamekSystemsInc() {
        return channel.equals(CANAMEK_SYSTEMS_INC);
    }

    public boolean isCommon() {
        return channel.equals(COMMON);
    }

    private String getChannel(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data, so this throws a
            // NullPointerException that the catch below turns into the VALLEDOR default.
            String channel = appInfo.metaData.getString("UMENG_CHANNEL");
            if (!TextUtils.isEmpty(channel)) {
                return channel;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the value is null or empty or an exception was caught.
        return VALLEDOR;
    }
}
