/*
 * Owns the OtherSettingBean in memory and its JSON copy on external storage. init must run first,
 * since it creates the Gson instance and the file; without it, saving and loading fail on the null
 * gson. Saving updates memory, queues the file write on the single-thread pool, and posts the bean
 * on LiveDataBus under OTHER_SETTING. Loading reads the file and replaces the in-memory bean.
 */
package com.valledor.data.othersetting;

import android.content.Context;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.valledor.base.bus.LiveDataBus;
import com.valledor.util.FileUtils;
import com.valledor.util.IOUtils;
import com.valledor.util.ThreadPool;
import com.valledor.util.log.LogUtils;

import java.io.File;

public class SettingConfigKeeper{
    public static final String OTHER_SETTING_CONFIG_FILE_NAME = "othersetting_config.json";
    /**
     * Built once when the class loads, from the external storage directory at that moment.
     */
    private static final String CONFIG_PATH = Environment.getExternalStorageDirectory().getPath() + "/ice/setting/config";
    private static volatile SettingConfigKeeper instance = null;
    private Gson gson;
    private File otherSettingConfigFile;
    private OtherSettingBean otherSettingBean;

    private SettingConfigKeeper() {
    }

    /**
     * The volatile field plus the second check inside the lock mean concurrent first calls still
     * create only one instance.
     */
    public static SettingConfigKeeper getInstance() {
        if (instance == null) {
            synchronized (SettingConfigKeeper.class) {
                if (instance == null) {
                    instance = new SettingConfigKeeper();
                }
            }
        }
        return instance;
    }

    /**
     * Must be call before save and obtain
     */
    public void init() {
        gson = new Gson();
        // If this yields null, saves skip the file but still update memory and notify the bus, and
        // loads return null.
        otherSettingConfigFile = FileUtils.createFileUnderPath(CONFIG_PATH, OTHER_SETTING_CONFIG_FILE_NAME);
    }

    public OtherSettingBean getOtherSettingBean() {
        return otherSettingBean;
    }

    public void saveOtherSettingConfig(Context context, @NonNull OtherSettingBean bean) {
        LogUtils.d("SettingConfigKeeper::saveParameterConfig >> Start save OtherSetting parameter configuration. save data is -> " + bean.toString() + "<< ");
        // Memory is updated before the queued write, so getOtherSettingBean shows the save at once
        // while the file may still hold the older data.
        otherSettingBean =bean;
        final String json = gson.toJson(bean);
        if (otherSettingConfigFile != null) {
            // The single pool runs the writes one at a time in the order of the saves, so an older
            // save never overwrites a newer one.
            ThreadPool.getInstance().executeSingle(new Runnable() {
                @Override
                public void run() {
                    // An empty JSON string is never written, so the file keeps its earlier
                    // content.
                    if (json != null && !TextUtils.isEmpty(json)) {
                        IOUtils.writeStr(otherSettingConfigFile, json);
                    }
                }
            });

        }
        // Observers are told after every save, even when no file write was queued.
        LiveDataBus.get().with("OTHER_SETTING").postValue(otherSettingBean);
    }

    /**
     * Other Setting configurations
     */
    public OtherSettingBean obtainOtherSettingConfigFromJsonFile() {
        final String string = obtainOtherSettingConfigStringFromJsonFile();
        // A null read leaves the in-memory bean untouched. An empty file makes Gson return null,
        // which clears the in-memory bean.
        if (string != null) {
            LogUtils.d("SettingConfigKeeper::obtainParameterConfigStringFromSp >> Start obtain OtherSetting  configuration data . << ");
            otherSettingBean = gson.fromJson(string, OtherSettingBean.class);
            return otherSettingBean;
        }
        return null;
    }

    /**
     * Other SettingConfigurations string
     */
    public String obtainOtherSettingConfigStringFromJsonFile() {
        if (otherSettingConfigFile != null) {
            LogUtils.d("SettingConfigKeeper::obtainParameterConfigStringFromSp >> Start obtain OtherSetting  configuration data string. << ");
            return IOUtils.readStr(otherSettingConfigFile);
        }
        return null;
    }
}
