/*
 * Application subclass that brings up app-wide services when the process starts. attachBaseContext
 * first applies the saved day/night mode. onCreate then runs init for logging, utilities,
 * managers, settings and MQTT, and starts the security key load in the background. After that it
 * sets up BLE with UUIDs from the device config, Wi-Fi, the database, crash reporting, xUtils and
 * the network layer. Last, it seeds default work-width rows into an empty table and runs a root
 * "sync".
 */
package com.valledor.landleveler;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.support.v7.app.AppCompatDelegate;

import com.valledor.base.BaseApplication;
import com.valledor.config.ConfigKeeper;
import com.valledor.config.DeviceConfig;
import com.valledor.connect.mqtt.MqttManager;
import com.valledor.data.LocalDataManager;
import com.valledor.data.WorkWidth;
import com.valledor.data.gen.GreenDaoUtils;
import com.valledor.data.othersetting.SettingConfigKeeper;
import com.valledor.jblelib.ble.BleHelper;
import com.valledor.network.config.HttpConfiguration;
import com.valledor.networkface.launcher.NetworkFace;
import com.valledor.protocol.connect.BinderPool;
import com.valledor.protocol.parser.ParseDataManager;
import com.valledor.uiset.helper.DisplayModeHelper;
import com.valledor.util.AppSetting;
import com.valledor.util.AppUpgrade;
import com.valledor.util.AppUtils;
import com.valledor.util.AppVersionUtils;
import com.valledor.util.ApplicationUtils;
import com.valledor.util.CrashHandler;
import com.valledor.util.DataHelper;
import com.valledor.util.RootCmdUtil;
import com.valledor.util.SecurityKeyManager;
import com.valledor.util.ThreadPool;
import com.valledor.util.UIHelper;
import com.valledor.util.apk.MultiChannelBuildPackageUtils;
import com.valledor.util.display.DisplayUtils;
import com.valledor.util.log.LogUtils;
import com.valledor.wifilib.WifiHelper;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public class App extends BaseApplication {

	@Override
	public void onCreate() {
		super.onCreate();
		// init runs first, so logging, AppUtils, LocalDataManager and the managers exist before
		// the BLE, Wi-Fi and database setup below.
		init(this);

		//初始化BLE的配置
		ConfigKeeper configKeeper = ConfigKeeper.Inst();
		DeviceConfig deviceConfig = configKeeper.getDeviceConfig();
		DeviceConfig.BLEConfig bleConfig = deviceConfig.getBleConfig();
		// The service, notify and write UUIDs all come from the BLE section of the stored device
		// config.
		BleHelper.init(this, bleConfig.getBLE_serviceUUID(), bleConfig.getBLE_notifyUUID(), bleConfig.getBLE_writeUUID(), true);
        WifiHelper.init(5000, this, true);

		//修改数据库结构的时候修改schemaVersion
		GreenDaoUtils.initGrrenDaoUtils(this);

		CrashHandler.getInstance().init(this);
		initBugly();
		initStrictMode();
		x.Ext.init(this);
		x.Ext.setDebug(true); // 输出debug日志
		ApplicationUtils.setApplication(this);
		//网络库初始化
		NetworkFace.init(this, new HttpConfiguration());

        // 作业幅宽表为空时写入默认数据
        List<WorkWidth> list = GreenDaoUtils.daoSession.getWorkWidthDao().loadAll();
        // Seeds only an empty table, so user edits survive restarts. The five defaults use ids 0
        // to 4, a width of 3.0 each, and labels from string resources.
        if (list == null || list.size() == 0){
            List<WorkWidth> tempList = new ArrayList<>();
            tempList.add(new WorkWidth(3.0f,0.0f,0.0f, getString(R.string.sow),0L,"","","","",-1));
            tempList.add(new WorkWidth(3.0f,0.0f,0.0f, getString(R.string.take_medicine),1L,"","","","",-1));
            tempList.add(new WorkWidth(3.0f,0.0f,0.0f, getString(R.string.apply_fertilizer),2L,"","","","",-1));
            tempList.add(new WorkWidth(3.0f,0.0f,0.0f, getString(R.string.ditch),3L,"","","","",-1));
            tempList.add(new WorkWidth(3.0f,0.0f,0.0f, getString(R.string.plough_fields),4L,"","","","",-1));

            // One transaction, so the table ends up with either all five defaults or none of them.
            GreenDaoUtils.daoSession.getWorkWidthDao().insertOrReplaceInTx(tempList);
        }
        // Runs the shell "sync" command with root to flush pending filesystem writes, including
        // the seed rows above.
        RootCmdUtil.Inst().execRootCmd("sync");
	}

	private void initManager(Application application) {
		BinderPool.getInstance().init();
		ParseDataManager.getInstance().init();
		DisplayModeHelper.init(application);
	}

	private void initUtils(Application application) {
		AppUtils.setApplication(application);
		LocalDataManager.getInstance().init(application);
		SettingConfigKeeper.getInstance().init();
	}

	/**
	 * Logging comes first, then the utilities (application reference, local data, settings), then
	 * the managers, then the remaining singletons that take this context.
	 */
	private void init(Context context) {
    	initLog();
    	initUtils(this);
    	initManager(this);

		MultiChannelBuildPackageUtils.getInstance().init(this);
		AppSetting.Inst().init(context);
		AppUpgrade.Inst().init(context);
		RootCmdUtil.Inst().init();
		UIHelper.Inst().init(context);
		//项目启动的时候都关闭Debug模式
		AppSetting.Inst().getServerAPIs().setDebug(false);
		LocalJobHelper.Inst().init(context);
		MqttManager.getInstance().init();
		// Runs on a pool thread, so the security key may not be ready yet when onCreate returns.
		ThreadPool.getInstance().executeCache(() -> SecurityKeyManager.getInstance().initSecurityKey(context));
	}

	private void initLog() {
    	LogUtils.getInstance().init();
		// Logging is initialised but left switched off.
		LogUtils.openLog(false);
	}

    private void initBugly() {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        // Name and code are joined with no separator, e.g. "1.2.0" and 15 give "1.2.015".
        strategy.setAppVersion(AppVersionUtils.getVerName(this)+ AppVersionUtils.getVersionCode(this));
        // The third argument false turns off Bugly's debug mode.
        Bugly.init(this, "YOUR_BUGLY_APP_ID", false, strategy);
        CrashReport.setIsDevelopmentDevice(this, false);
    }

    private void initStrictMode() {
    }

	@Override
	protected void attachBaseContext(Context newBase) {
		//根据保存的显示模式设置夜间模式
		if (DataHelper.getIntergerSF(newBase, DisplayUtils.CURRENT_DISPLAY_MODEL_KEY) == 1){
			AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
		} else if (DataHelper.getIntergerSF(newBase, DisplayUtils.CURRENT_DISPLAY_MODEL_KEY) == 0){
			AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
		}
		super.attachBaseContext(newBase);
	}

	@Override
	public void onConfigurationChanged(Configuration configuration) {
		super.onConfigurationChanged(configuration);
	}


}
