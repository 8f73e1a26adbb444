/*
 * Keeps one process-wide set of configuration objects that are loaded from JSON files in a
 * "config" directory and written back on request. Inst creates the instance lazily, and its
 * constructor runs initConfig, which loads each file once under the instance lock and falls back
 * to new or default objects when a file is missing or parses to null. The plain save methods need
 * the external-storage write permission; they queue a Gson or toJson write of the current object
 * on ThreadPool and then run a root "sync" command. The differential signal source config is
 * stored as a Base64 string encrypted by SecurityKeyManager, written asynchronously under sequence
 * numbers, and read back lazily with decryption.
 */
package com.valledor.config;

import android.Manifest;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.valledor.config.bean.FirmwareUpgradeConfig;
import com.valledor.data.dataBean.DiffSignalSourceConfig;
import com.valledor.util.AppSetting;
import com.valledor.util.Constants;
import com.valledor.util.FileUtils;
import com.valledor.util.IOUtils;
import com.valledor.util.RootCmdUtil;
import com.valledor.util.SecurityKeyManager;
import com.valledor.util.ThreadPool;
import com.valledor.util.log.LogUtils;

import java.io.File;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 配置管理类
 */
public class ConfigKeeper {

    private static ConfigKeeper _inst;

    /**
     * Lazy creation without a lock; the first call also loads every config file through the
     * constructor.
     */
    public static ConfigKeeper Inst() {
        if (_inst == null) {
            _inst = new ConfigKeeper();
        }
        return _inst;
    }

    /**
     * Set only after all files are processed, which makes later initConfig calls do nothing.
     */
    private boolean _initialized = false;

    private DeviceConfig deviceConfig = new DeviceConfig();
    private DeviceConfig pdControllerConfig = new DeviceConfig();
    private ServiceConfig serviceConfig = new ServiceConfig();
    private FirmwareUpgradeConfig firmwareUpgradeConfig = new FirmwareUpgradeConfig();
    /**
     * Null until a save or a file read fills it; getDiffSignalSourceConfig loads it on demand.
     */
    private DiffSignalSourceConfig diffSignalSourceConfig;// 差分信号源服务

    private File deviceFile = null;
    private File pdControllerFile = null;
    private File serviceFile = null;
    private File firmwareFile = null;
    private File diffSignalSourceConfigFile;
    private final Object diffWriteLock = new Object();
    /**
     * Each save call takes the next number from this counter; diffWrittenSeq records the highest
     * number already on disk and is touched only under diffWriteLock.
     */
    private final AtomicLong diffSaveSeq = new AtomicLong();
    private long diffWrittenSeq;

    private ConfigKeeper() {
        initConfig();
    }

    public void initConfig() {
        // Locks on this, the same monitor used by the synchronized diff-config methods.
        synchronized (this) {
            if (!_initialized) {
                serviceFile = getServiceConfigFile();
                deviceFile = getDeviceConfigFile();
                pdControllerFile = getPdDeviceConfigFile();
                firmwareFile = getFirmwareConfigFile();
                diffSignalSourceConfigFile = getDiffSignalSourceConfigFile();

                // Device defaults are rebuilt and saved when the file is missing, parses to null,
                // or has an empty positioning plate port.
                if (deviceFile.exists()) {
                    deviceConfig = new Gson().fromJson(IOUtils.readStr(deviceFile),
                            DeviceConfig.class);
                    // The null check covers Gson returning null for empty file content, which
                    // would otherwise throw here.
                    String port = deviceConfig == null ? null : deviceConfig.getPositioningplateUartConfig().getPort();
                    if (TextUtils.isEmpty(port)) {
                        initDeviceConfig();
                    }
                } else {
                    initDeviceConfig();
                }

                // The other configs keep their field defaults when the file is missing and get a
                // new instance when parsing gives null; neither case is written back.
                if (pdControllerFile.exists()) {
                    pdControllerConfig = new Gson().fromJson(IOUtils.readStr(pdControllerFile),
                            DeviceConfig.class);
                    if (pdControllerConfig == null) {
                        pdControllerConfig = new DeviceConfig();
                    }
                }

                if (serviceFile.exists()) {
                    serviceConfig = new Gson().fromJson(IOUtils.readStr(serviceFile),
                            ServiceConfig.class);
                    if (serviceConfig == null) {
                        serviceConfig = new ServiceConfig();
                    }
                }

                if (firmwareFile.exists()) {
                    firmwareUpgradeConfig = new Gson().fromJson(IOUtils.readStr(firmwareFile),
                            FirmwareUpgradeConfig.class);
                    if (firmwareUpgradeConfig == null) {
                        firmwareUpgradeConfig = new FirmwareUpgradeConfig();
                    }
                }

                _initialized = true;
            }
        }
    }

    /**
     * 初始化定位板配置参数
     */
    private void initDeviceConfig() {
        deviceConfig = new DeviceConfig();
        // Values are taken by index from the Constants lists; a list shorter than the index throws
        // IndexOutOfBoundsException, and a non-numeric baud entry throws NumberFormatException.
        deviceConfig.getPositioningplateUartConfig().setBaudRate(Integer.parseInt(Constants.uart_baudrates.get(15 + 3)));
        deviceConfig.getPositioningplateUartConfig().setPort(Constants.uart_ports.get(5));
        deviceConfig.getNetdiffUartConfig().setBaudRate(Integer.parseInt(Constants.uart_baudrates.get(15 + 1)));
        deviceConfig.getNetdiffUartConfig().setPort(Constants.uart_ports.get(7));
        deviceConfig.getFlatdriverUartConfig().setBaudRate(Integer.parseInt(Constants.uart_baudrates.get(15 + 3)));
        deviceConfig.getFlatdriverUartConfig().setPort(Constants.uart_ports.get(10));
        // Writes the defaults so the next start reads them from the file, unless the storage
        // permission is missing.
        saveDeviceConfig();
    }

    public void saveDeviceConfig() {
        // Without the permission, nothing is queued and sync is not run; only the in-memory object
        // changes.
        if (!AppSetting.Inst().hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return;
        }

        if (deviceFile != null) {
            ThreadPool.getInstance().executeSingle(new Runnable() {
                @Override
                public void run() {
                    // The runnable reads the field when it runs, not when it was queued, so a
                    // setDeviceConfig done before then is what gets written.
                    if (deviceConfig != null) {
                        String json = new Gson().toJson(deviceConfig);
                        IOUtils.writeStr(deviceFile, json);
                    }
                }
            });
        }

        // Runs on the calling thread right after the write is queued, not after the write has
        // finished.
        RootCmdUtil.Inst().execRootCmd("sync");
    }

    public void savePdControllerConfig() {
        if (!AppSetting.Inst().hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return;
        }

        if (pdControllerFile != null) {
            ThreadPool.getInstance().executeSingle(new Runnable() {
                @Override
                public void run() {
                    if (pdControllerConfig != null) {
                        String json = new Gson().toJson(pdControllerConfig);
                        IOUtils.writeStr(pdControllerFile, json);
                    }
                }
            });
        }

        RootCmdUtil.Inst().execRootCmd("sync");
    }

    public void saveServiceConfig() {
        if (!AppSetting.Inst().hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return;
        }

        if (serviceFile != null) {
            ThreadPool.getInstance().executeSingle(new Runnable() {
                @Override
                public void run() {
                    if (serviceConfig != null) {
                        // Serialized with ServiceConfig's own toJson rather than Gson, unlike the
                        // other files.
                        String json = serviceConfig.toJson();
                        IOUtils.writeStr(serviceFile, json);
                    }
                }
            });
        }
        RootCmdUtil.Inst().execRootCmd("sync");
    }

    public void saveFirmwareConfig() {
        if (!AppSetting.Inst().hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return;
        }

        if (firmwareFile != null) {
            ThreadPool.getInstance().executeSingle(new Runnable() {
                @Override
                public void run() {
                    if (firmwareUpgradeConfig != null) {
                        String json = new Gson().toJson(firmwareUpgradeConfig);
                        IOUtils.writeStr(firmwareFile, json);
                    }
                }
            });
        }

        RootCmdUtil.Inst().execRootCmd("sync");
    }

    public DeviceConfig getDeviceConfig() {
        return deviceConfig;
    }

    /**
     * Setters only replace the in-memory object; the matching save method must be called to write
     * it to disk.
     */
    public void setDeviceConfig(DeviceConfig deviceConfig) {
        this.deviceConfig = deviceConfig;
    }

    public DeviceConfig getPdControllerConfig() {
        return pdControllerConfig;
    }

    public void setPdControllerConfig(DeviceConfig pdControllerConfig) {
        this.pdControllerConfig = pdControllerConfig;
    }

    public ServiceConfig getServiceConfig() {
        return serviceConfig;
    }

    public void setServiceConfig(ServiceConfig serviceConfig) {
        this.serviceConfig = serviceConfig;
    }

    public FirmwareUpgradeConfig getFirmwareUpgradeConfig() {
        return firmwareUpgradeConfig;
    }

    public void setFirmwareUpgradeConfig(FirmwareUpgradeConfig firmwareUpgradeConfig) {
        this.firmwareUpgradeConfig = firmwareUpgradeConfig;
    }

    private File getDeviceConfigFile() {
        return FileUtils.getFile("config", "connectlist_device_connect_config.json");
    }

    private File getPdDeviceConfigFile() {
        return FileUtils.getFile("config", "connectlist_pdcontroller_connect_config.json");
    }

    private File getServiceConfigFile() {
        return FileUtils.getFile("config", "rtk_service_connect_config.json");
    }

    public File getFirmwareConfigFile() {
        return FileUtils.getFile("config", "firmware_upgrade_config.json");
    }

    // region 差分信号源服务
    public File getDiffSignalSourceConfigFile() {
        return FileUtils.getFile("config", "2204_diff_signal_source_config.json");
    }

    public synchronized void saveDiffSignalSourceConfig(DiffSignalSourceConfig diffSignalSourceConfig) {// 保存差分信号源配置
        LogUtils.d(this.getClass().getSimpleName(),
                "saveDiffSignalSourceConfig >> Start save different signal source configuration. << ");

        // Cached at once, so getDiffSignalSourceConfig returns the new value before the file write
        // finishes.
        this.diffSignalSourceConfig = diffSignalSourceConfig;

        // JSON is built on the caller's thread, so changes made to the object later do not affect
        // this write.
        final String json = new Gson().toJson(diffSignalSourceConfig);
        // Example: saves A (seq 1) and B (seq 2); if B's write runs first, diffWrittenSeq becomes
        // 2 and A's later callback sees 1 <= 2 and skips.
        final long seq = diffSaveSeq.incrementAndGet();
        if (diffSignalSourceConfigFile != null) {
            ThreadPool.getInstance().executeCache(new Runnable() {// 异步io
                @Override
                public void run() {
                    SecurityKeyManager.getInstance().execute(new SecurityKeyManager.DoSomething() {// 异步io + 加密
                        @Override
                        public void callback(SecurityKeyManager kManager) {
                            // Writes run one at a time, and an older save never overwrites a newer one.
                            synchronized (diffWriteLock) {
                                if (seq <= diffWrittenSeq) {
                                    return;
                                }
                                String json_key = SecurityKeyManager.getInstance().encryptToBase64String(json.getBytes());
                                // If encryption gives null or an empty string, nothing is written
                                // and diffWrittenSeq stays unchanged, so an older pending save can
                                // still write.
                                if (json_key != null && !TextUtils.isEmpty(json_key)) {
                                    IOUtils.writeStr(diffSignalSourceConfigFile, json_key);
                                    diffWrittenSeq = seq;
                                }
                            }
                        }
                    });
                }
            });
        }
    }

    public synchronized DiffSignalSourceConfig obtainDiffSignalSourceConfigFromJsonFile() {// 获取差分信号源配置
        LogUtils.d(this.getClass().getSimpleName(),
                "obtainDiffSignalSourceConfigFromJsonFile >> Start obtain different signal source configuration. << ");

        if (diffSignalSourceConfigFile != null && diffSignalSourceConfigFile.exists()) {
            String json_key = IOUtils.readStr(diffSignalSourceConfigFile);
            try {
                String json = SecurityKeyManager.getInstance().decryptToString(json_key);
                // A failed decryption or any exception while parsing deletes the file and returns
                // null; the cached field keeps its previous value.
                if (json == null) {
                    diffSignalSourceConfigFile.delete();
                    return null;
                }
                diffSignalSourceConfig = new Gson().fromJson(json, DiffSignalSourceConfig.class);// 转换到对象
                return diffSignalSourceConfig;
            } catch (Exception e) {
                diffSignalSourceConfigFile.delete();
            }
        }
        return null;
    }

    public DiffSignalSourceConfig getDiffSignalSourceConfig() {
        // The file is read only while nothing is cached; when the file is missing or unreadable,
        // every call returns null and checks the file again.
        if (diffSignalSourceConfig != null) return diffSignalSourceConfig;
        return obtainDiffSignalSourceConfigFromJsonFile();
    }
    // endregion

}
