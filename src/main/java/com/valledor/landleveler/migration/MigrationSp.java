/*
 * Moves three configuration blobs out of another package's shared-preferences XML into JSON files
 * on external storage, and from there into the app's local data store. init must run first: it
 * builds the Gson instance and the three file handles, and holds the context weakly.
 * saveSettingConfig copies the foreign XML through a root shell into a temp directory, loads it
 * with MigrationUtil, writes each JSON string to its file and deletes the copy. saveGraderConfig
 * and saveAccuracyConfig then parse those files and save the result only when the store holds no
 * entry yet; migrationSetting runs all three in that order.
 */
package com.valledor.landleveler.migration;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.google.gson.Gson;
import com.valledor.base.bus.LiveDataBus;
import com.valledor.data.LocalDataManager;
import com.valledor.data.bean.AccuracySettingConfig;
import com.valledor.data.bean.GraderSettingConfig;
import com.valledor.util.FileUtils;
import com.valledor.util.IOUtils;
import com.valledor.util.PackageManagerUtil;
import com.valledor.util.RootCmdUtils;
import com.valledor.util.log.LogUtils;

import java.io.File;
import java.lang.ref.WeakReference;

public class MigrationSp {
    private static MigrationSp instance;
    private WeakReference<Context> contextWeakReference;
    private Gson gson;
    /**
     * Resolved once at class load: the external storage root plus "/ice/setting/config", which
     * holds the three JSON files below.
     */
    private static final String CONFIG_PATH = Environment.getExternalStorageDirectory().getPath() + "/ice/setting/config";
    private static final String vehicleConfig_json = "VehicleConfig.json";
    private static final String graderSettingConfig_json = "GraderSettingConfig.json";
    private static final String accuracySettingConfig_json = "AccuracySettingConfig.json";


    private File vehicleConfigFile;
    private File graderSettingConfigFile;
    private File accuracySettingConfigFile;

    private static final String PKG_NAME_SETTING = "com.valledor.setting";
    private static final String SETTING_SP_NAME = "valledor_setting_loc_data.xml";
    /**
     * The preference keys are fully qualified bean class names, and each value is that bean as a
     * JSON string.
     */
    private static final String SETTING_SP_VEHICLE = "com.valledor.data.bean.VehicleConfig";
    private static final String SETTING_SP_GRADER = "com.valledor.data.bean.GraderSettingConfig";
    private static final String SETTING_SP_ACCURACY = "com.valledor.data.bean.AccuracySettingConfig";

    private MigrationSp() {
    }

    public static MigrationSp getInstance() {
        if (instance == null) {
            synchronized (MigrationSp.class) {
                if (instance == null) {
                    instance = new MigrationSp();
                }
            }
        }
        return instance;
    }

    /**
     * Each handle comes from FileUtils; if one is null, its obtain method returns null and its
     * write method returns false.
     */
    public void init(Context context) {
        gson = new Gson();
        contextWeakReference = new WeakReference<>(context);
        vehicleConfigFile = FileUtils.createFileUnderPath(CONFIG_PATH, vehicleConfig_json);
        graderSettingConfigFile = FileUtils.createFileUnderPath(CONFIG_PATH, graderSettingConfig_json);
        accuracySettingConfigFile = FileUtils.createFileUnderPath(CONFIG_PATH, accuracySettingConfig_json);
    }

    /**
     * Returns true when at least one of the three strings was written. Example: only the grader
     * key is present, so the grader write succeeds and the result is true. It returns false when
     * the package is missing, the preferences cannot be loaded, or anything throws.
     */
    public boolean saveSettingConfig() {
        try {
            if (!settingIsInstall()) {
                return false;
            }
            File settingSp = getSettingSp();
            File copySp = copyToTempSharedPrefsDir(settingSp);
            SharedPreferences settingInfoSp = MigrationUtil.createSharedPreferencesFromXml(copySp);
            if (settingInfoSp == null) {
                return false;
            }
            // A missing key yields null, which each write method treats as nothing to write.
            String vehicleConfigJson = settingInfoSp.getString(SETTING_SP_VEHICLE, null);
            String graderSettingConfigJson = settingInfoSp.getString(SETTING_SP_GRADER, null);
            String accuracySettingConfigJson = settingInfoSp.getString(SETTING_SP_ACCURACY, null);

            boolean vehicleConfigSuccess = writeVehicleConfig(vehicleConfigJson);
            boolean graderSettingConfigSuccess = writeGraderConfig(graderSettingConfigJson);
            boolean accuracySettingConfigSuccess = writeAccuracyConfig(accuracySettingConfigJson);
            //删除临时sp
            deleteTempSharedPrefs(copySp.getName());
            // OR-ed, so a partial migration still counts as success.
            return vehicleConfigSuccess || graderSettingConfigSuccess || accuracySettingConfigSuccess;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    //数据迁移
    public boolean migrationSetting() {
        // The result of saveSettingConfig is ignored. The two loads below read whatever the files
        // hold, which may be left from an earlier run. The call returns true if either config was
        // saved.
        try {
            //转存文本
            saveSettingConfig();

            boolean grader = saveGraderConfig();
            boolean accuracy = saveAccuracyConfig();

            return grader || accuracy;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    //数据迁移--GraderSettingConfig
    public boolean saveGraderConfig() {
        GraderSettingConfig graderSettingConfig = (GraderSettingConfig) LocalDataManager.getInstance().get(GraderSettingConfig.class);
        // The store already has a config, so it is never overwritten and nothing is migrated.
        if (graderSettingConfig != null) return false;//本地已有配置
        String json = obtainGraderConfig();
        if (json != null && !json.isEmpty()) {
            graderSettingConfig = gson.fromJson(json, GraderSettingConfig.class);
            if (graderSettingConfig == null) return false;
            //迁移
            LocalDataManager.getInstance().save(graderSettingConfig);
            // Announces the new config on the "GRADER_SETTING" channel so observers can refresh
            // without reloading.
            LiveDataBus.get().with("GRADER_SETTING").postValue(graderSettingConfig);
            //测试
            GraderSettingConfig obtainGraderSettingConfig = (GraderSettingConfig) LocalDataManager.getInstance().get(GraderSettingConfig.class);
            // Logs the config read back from the store as JSON, to confirm the save round-trips.
            LogUtils.i("数据迁移完成", gson.toJson(obtainGraderSettingConfig));
            return true;
        }
        return false;
    }

    //数据迁移--AccuracySettingConfig
    public boolean saveAccuracyConfig() {
        AccuracySettingConfig accuracySettingConfig = (AccuracySettingConfig) LocalDataManager.getInstance().get(AccuracySettingConfig.class);
        // Follows the grader path, with the "ACCURACY_SETTING" channel.
        if (accuracySettingConfig != null) return false;//本地已有配置
        String accuracyJson = obtainAccuracyConfig();
        if (accuracyJson != null && !accuracyJson.isEmpty()) {
            accuracySettingConfig = gson.fromJson(accuracyJson, AccuracySettingConfig.class);
            if (accuracySettingConfig == null) return false;
            //迁移任务
            LocalDataManager.getInstance().save(accuracySettingConfig);
            LiveDataBus.get().with("ACCURACY_SETTING").postValue(accuracySettingConfig);
            //测试
            AccuracySettingConfig obtainAccuracySettingConfig = (AccuracySettingConfig) LocalDataManager.getInstance().get(AccuracySettingConfig.class);
            LogUtils.i("数据迁移完成", gson.toJson(obtainAccuracySettingConfig));
            return true;
        }
        return false;
    }

    //------------------------公共----------------------
    //是否安装setting
    public boolean settingIsInstall() {
        // Relies on the context stored by init; it is looked up by package name.
        return PackageManagerUtil.isAppInstalled(contextWeakReference.get(), PKG_NAME_SETTING);
    }
    //------------------------车辆配置信息----------------------

    /**
     * read vehicle information from store
     */
    public String obtainVehicleConfig() {
        if (vehicleConfigFile != null) {
            return IOUtils.readStr(vehicleConfigFile);
        }
        return null;
    }

    /**
     * save vehicle config json
     */
    public boolean writeVehicleConfig(String vehicleConfigJson) {
        // Writes only a non-empty string to an existing handle; otherwise returns false and leaves
        // the file untouched.
        if (vehicleConfigJson != null && !vehicleConfigJson.isEmpty() && vehicleConfigFile != null) {
            IOUtils.writeStr(vehicleConfigFile, vehicleConfigJson);
            return true;
        }
        return false;
    }

    //------------------------调平系统配置----------------------

    /**
     * read grader setting info json
     */
    public String obtainGraderConfig() {
        if (graderSettingConfigFile != null) {
            return IOUtils.readStr(graderSettingConfigFile);
        }
        return null;
    }

    /**
     * save grader setting info
     */
    public boolean writeGraderConfig(String graderConfigJson) {
        if (graderConfigJson != null && !graderConfigJson.isEmpty() && graderSettingConfigFile != null) {
            IOUtils.writeStr(graderSettingConfigFile, graderConfigJson);
            return true;
        }
        return false;
    }

    //------------------------调机设置-精度弹窗设置----------------------

    /**
     * read accuracy setting info json
     */
    public String obtainAccuracyConfig() {
        if (accuracySettingConfigFile != null) {
            return IOUtils.readStr(accuracySettingConfigFile);
        }
        return null;
    }

    /**
     * save accuracy setting info
     */
    public boolean writeAccuracyConfig(String accuracyConfigJson) {
        if (accuracyConfigJson != null && !accuracyConfigJson.isEmpty() && accuracySettingConfigFile != null) {
            IOUtils.writeStr(accuracySettingConfigFile, accuracyConfigJson);
            return true;
        }
        return false;
    }


    //------------------------sharePreferences----------------------
    /**
     * copy original sp file under /data/data/{setting} to application home direction
     */
    public File copyToTempSharedPrefsDir(File origin) {
        // The temp directory is the app's files directory plus "/migration/". It is created if
        // missing, and null is returned if that fails.
        File migrationTempDir = MigrationUtil.getMigrationTempDir(contextWeakReference.get());
        if (!migrationTempDir.exists()) {
            if (!migrationTempDir.mkdirs()) return null;
        }
        // A root-shell cp, with exit code 0 taken as success. The copy keeps the source name, so
        // its path is the temp directory plus that name. The chmod lets this app open a file that
        // root created.
        int result = RootCmdUtils.execRootCmdSilent("cp " + origin.getAbsolutePath() + " " + migrationTempDir.getAbsolutePath());
        if (result == 0) {
            File copyFile = new File(migrationTempDir, origin.getName());
            RootCmdUtils.execRootCmdSilent("chmod 777 " + copyFile.getAbsolutePath());
            return copyFile;
        }
        return null;
    }

    /**
     * delete file under home
     *
     * @return true-> success
     */
    public boolean deleteTempSharedPrefs(String name) {
        // Resolves the name against the same temp directory the copy went into, so passing the
        // copy's name removes exactly that file.
        return getTempSharedPrefs(name).delete();
    }


    /**
     * 获取存放到软件目录下的sp
     */
    private File getTempSharedPrefs(String name) {
        return new File(MigrationUtil.getMigrationTempDir(contextWeakReference.get()), name);
    }

    /**
     * 获取设置软件sp配置
     */
    private File getSettingSp() {
        return new File(getIceSettingSharedPrefsPath(), SETTING_SP_NAME);
    }

    /**
     * 获取设置软件sp目录
     */
    @SuppressLint("SdCardPath")
    private File getIceSettingSharedPrefsPath() {
        // Another package's private preferences directory, reachable only with root, which is why
        // the copy goes through the root shell.
        return new File("/data/data/" + PKG_NAME_SETTING + "/shared_prefs/");
    }
}
