/*
 * Holds one shared DiffSignalSourceConfig in memory and uses MD5 fingerprints of its Gson JSON to
 * decide when to reload it from ConfigKeeper's file or write it back. refresh loads the config, or
 * builds a default, and records five fingerprints: the whole config plus its QX, ICE, NTRIP and
 * MQTT sections. get returns the cached object and, on a forced update, reloads only when the
 * chosen section's fingerprint has changed. put saves through ConfigKeeper unless the chosen
 * section's fingerprint is unchanged, and the section put methods go through get, then put.
 */
package com.valledor.rtk.diff;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.valledor.config.ConfigKeeper;
import com.valledor.data.dataBean.DiffSignalSourceConfig;
import com.valledor.data.dataBean.IceConfig;
import com.valledor.data.dataBean.MqttConfig;
import com.valledor.data.dataBean.NtripConfig;
import com.valledor.data.dataBean.QxConfig;
import com.valledor.util.MD5Utils;
import com.valledor.util.log.LogUtils;

public class DiffSignalSourceConfigManager {

    /**
     * Selectors for which fingerprint get and put compare; any value other than 1 to 4, including
     * 0, is handled as the whole config.
     */
    public static final int DEFAULT_CONFIG = 0;
    public static final int QX_CONFIG = 1;
    public static final int ICE_CONFIG = 2;
    public static final int NTR_IP_CONFIG = 3;
    public static final int MQTT_CONFIG = 4;


    /**
     * volatile so the double-checked locking in getInstance never hands another thread a partly
     * constructed object.
     */
    private static volatile DiffSignalSourceConfigManager instance;
    /**
     * The cached config, null until the first get, put or refresh; get returns this same object,
     * and the section put methods change it in place.
     */
    private DiffSignalSourceConfig diffSignalSourceConfig;

    /**
     * One MD5 per selector; refresh and every saving put set all five together, so they always
     * describe the same snapshot.
     */
    private String defaultCurrentMD5 = "";
    private String qxConfigCurrentMD5 = "";
    private String iceConfigCurrentMD5 = "";
    private String ntrIpConfigCurrentMD5 = "";
    private String mqttConfigCurrentMD5 = "";

    private Gson gson = new Gson();

    private DiffSignalSourceConfigManager() {

    }

    public static DiffSignalSourceConfigManager getInstance() {
        if (instance == null) {
            synchronized (DiffSignalSourceConfigManager.class) {
                if (instance == null) {
                    instance = new DiffSignalSourceConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * Without forceUpdate this returns the cached object unchecked. A forced call compares the
     * selected section's current fingerprint with the recorded one and, if they differ, replaces
     * the cached object from the file through refresh, dropping in-memory edits. With equal
     * fingerprints the file is not read.
     */
    @NonNull
    public synchronized DiffSignalSourceConfig get(boolean forceUpdate, int config) {
        if (diffSignalSourceConfig != null && !forceUpdate) return diffSignalSourceConfig;
        // The first use loads from the file, whatever forceUpdate or config say.
        if (diffSignalSourceConfig == null) return refresh();
        switch (config) {
            case QX_CONFIG: {
                if (!MD5Utils.getMD5String(gson.toJson(diffSignalSourceConfig.getQxConfig()))
                        .equals(qxConfigCurrentMD5)) {
                    return refresh();
                }
                break;
            }
            case ICE_CONFIG: {
                if (!MD5Utils.getMD5String(gson.toJson(diffSignalSourceConfig.getIceConfig()))
                        .equals(iceConfigCurrentMD5)) {
                    return refresh();
                }
                break;
            }
            case NTR_IP_CONFIG: {
                if (!MD5Utils.getMD5String(gson.toJson(diffSignalSourceConfig.getNtripConfig()))
                        .equals(ntrIpConfigCurrentMD5)) {
                    return refresh();
                }
                break;
            }
            case MQTT_CONFIG: {
                if (!MD5Utils.getMD5String(gson.toJson(diffSignalSourceConfig.getMqttConfig()))
                        .equals(mqttConfigCurrentMD5)) {
                    return refresh();
                }
                break;
            }
            // The whole-config case compares only defaultCurrentMD5, while put's default case
            // checks all five.
            case DEFAULT_CONFIG:
            default: {
                if (!MD5Utils.getMD5String(gson.toJson(diffSignalSourceConfig))
                        .equals(defaultCurrentMD5)) {
                    return refresh();
                }
                break;
            }
        }
        return diffSignalSourceConfig;
    }

    /**
     * The given object becomes the cached config even when the method returns early. The config
     * argument picks which fingerprint decides whether a save is needed, and forcePut skips that
     * check. Example: put(cfg, QX_CONFIG, false) where only the MQTT section changed returns
     * without saving, because only the QX fingerprint is compared.
     */
    public synchronized void put(@NonNull DiffSignalSourceConfig diffSignalSourceConfig, @NonNull int config,
                                 boolean forcePut) {
        this.diffSignalSourceConfig = diffSignalSourceConfig;

        String concurrent = gson.toJson(this.diffSignalSourceConfig);
        String qxChildConcurrent = gson.toJson(this.diffSignalSourceConfig.getQxConfig());
        String iceChildConcurrent = gson.toJson(this.diffSignalSourceConfig.getIceConfig());
        String ntriProxyChildConcurrent =
                gson.toJson(this.diffSignalSourceConfig.getNtripConfig());
        String mqttChildConcurrent = gson.toJson(this.diffSignalSourceConfig.getMqttConfig());

        if (!forcePut) {
            switch (config) {
                case QX_CONFIG: {
                    if (MD5Utils.getMD5String(qxChildConcurrent).equals(qxConfigCurrentMD5))
                        return;
                    break;
                }
                case ICE_CONFIG: {
                    if (MD5Utils.getMD5String(iceChildConcurrent).equals(iceConfigCurrentMD5))
                        return;
                    break;
                }
                case NTR_IP_CONFIG: {
                    if (MD5Utils.getMD5String(ntriProxyChildConcurrent).equals(ntrIpConfigCurrentMD5))
                        return;
                    break;
                }
                case MQTT_CONFIG: {
                    if (MD5Utils.getMD5String(mqttChildConcurrent).equals(mqttConfigCurrentMD5))
                        return;
                    break;
                }
                case DEFAULT_CONFIG:
                // Returns early only when all five fingerprints still match, so a change in any
                // section triggers a save.
                default: {
                    if (MD5Utils.getMD5String(concurrent).equals(defaultCurrentMD5)
                            && MD5Utils.getMD5String(qxChildConcurrent).equals(qxConfigCurrentMD5)
                            && MD5Utils.getMD5String(iceChildConcurrent)
                            .equals(iceConfigCurrentMD5) && MD5Utils.getMD5String(ntriProxyChildConcurrent)
                            .equals(ntrIpConfigCurrentMD5) && MD5Utils.getMD5String(mqttChildConcurrent)
                            .equals(mqttConfigCurrentMD5))
                        return;
                    break;
                }
            }
        }
        defaultCurrentMD5 = MD5Utils.getMD5String(concurrent);
        qxConfigCurrentMD5 = MD5Utils.getMD5String(qxChildConcurrent);
        iceConfigCurrentMD5 = MD5Utils.getMD5String(iceChildConcurrent);
        ntrIpConfigCurrentMD5 = MD5Utils.getMD5String(ntriProxyChildConcurrent);
        mqttConfigCurrentMD5 = MD5Utils.getMD5String(mqttChildConcurrent);
        ConfigKeeper.Inst().saveDiffSignalSourceConfig(diffSignalSourceConfig);
    }

    /**
     * get loads the cached object if it is still null; the new section is set on that shared
     * object, and put saves it only if the QX JSON differs from the recorded one. The ICE, NTRIP
     * and MQTT overloads below follow the same steps.
     */
    public synchronized void put(@NonNull QxConfig qxConfig) {
        get(false, QX_CONFIG);
        diffSignalSourceConfig.setQxConfig(qxConfig);
        put(diffSignalSourceConfig, QX_CONFIG, false);
    }

    public synchronized void put(@NonNull IceConfig iceConfig) {
        get(false, ICE_CONFIG);
        diffSignalSourceConfig.setIceConfig(iceConfig);
        put(diffSignalSourceConfig, ICE_CONFIG, false);
    }

    public synchronized void put(@NonNull NtripConfig ntripConfig) {
        get(false, NTR_IP_CONFIG);
        diffSignalSourceConfig.setNtripConfig(ntripConfig);
        put(diffSignalSourceConfig, NTR_IP_CONFIG, false);
    }

    public synchronized void put(@NonNull MqttConfig mqttConfig) {
        get(false, MQTT_CONFIG);
        diffSignalSourceConfig.setMqttConfig(mqttConfig);
        put(diffSignalSourceConfig, MQTT_CONFIG, false);
    }

    /**
     * Falls back to newConfigInstance when the file yields null, then resets all five fingerprints
     * to match the loaded object, replacing whatever was cached.
     */
    @NonNull
    public synchronized DiffSignalSourceConfig refresh() {
        DiffSignalSourceConfig signalSourceConfig =
                ConfigKeeper.Inst().obtainDiffSignalSourceConfigFromJsonFile();
        if (signalSourceConfig == null) {
            signalSourceConfig = newConfigInstance();
        }
        this.diffSignalSourceConfig = signalSourceConfig;
        String concurrent = gson.toJson(this.diffSignalSourceConfig);
        String qxChildConcurrent = gson.toJson(this.diffSignalSourceConfig.getQxConfig());
        String iceChildConcurrent = gson.toJson(this.diffSignalSourceConfig.getIceConfig());
        String ntriProxyChildConcurrent =
                gson.toJson(this.diffSignalSourceConfig.getNtripConfig());
        String mqttChildConcurrent = gson.toJson(this.diffSignalSourceConfig.getMqttConfig());

        defaultCurrentMD5 = MD5Utils.getMD5String(concurrent);
        qxConfigCurrentMD5 = MD5Utils.getMD5String(qxChildConcurrent);
        iceConfigCurrentMD5 = MD5Utils.getMD5String(iceChildConcurrent);
        ntrIpConfigCurrentMD5 = MD5Utils.getMD5String(ntriProxyChildConcurrent);
        mqttConfigCurrentMD5 = MD5Utils.getMD5String(mqttChildConcurrent);
        return signalSourceConfig;
    }

    /**
     * Builds and logs a config with network correction type NONE; it does not touch the cache or
     * the fingerprints itself.
     */
    public DiffSignalSourceConfig newConfigInstance() {
        LogUtils.d(getClass().getSimpleName(), " >> new DiffSignalSourceConfig instance << ");
        DiffSignalSourceConfig config = new DiffSignalSourceConfig();
        config.setNetworkCorType(DiffSignalSourceConfig.NetworkCorType.NONE);
        return config;
    }
}
