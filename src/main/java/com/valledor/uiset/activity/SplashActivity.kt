/*
 * Shows a build-channel-specific splash screen, prepares configuration and the device link, and
 * then moves on to the activity named in this activity's manifest meta-data. init sets up the
 * splash views, loads the config, sends a command, stores a default accuracy setting if none
 * exists, and schedules the hand-off. setListener fills nextActivity. The delayed task needs that
 * value when it fires 2000 ms later. The back key is swallowed so the user cannot leave the splash
 * early.
 */
package com.valledor.uiset.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout

import com.valledor.config.ConfigKeeper
import com.valledor.controller.UartConnection
import com.valledor.data.LocalDataManager
import com.valledor.data.bean.AccuracySettingConfig
import com.valledor.protocol.parser.DataManager
import com.valledor.rtk.diff.DiffSignalSourcePresenter
import com.valledor.uiset.R
import com.valledor.uiwidgets.view.AutoAdaptiveRelativeLayout
import com.valledor.uiwidgets.view.AutoAdaptiveSizeTextView
import com.valledor.util.AppUtils
import com.valledor.util.apk.MultiChannelBuildPackageUtils

class SplashActivity :  com.valledor.uiwidgets.BaseActivity() {
    private var nextActivity: String? = null
    private var auto_connect: Boolean? = null
    override fun layout(): Int = R.layout.activity_splash
    override fun init() {
        // Only the first matching channel check applies. The final else branch shows the logo and
        // both text views and keeps the layout's own text.
        if(MultiChannelBuildPackageUtils.getInstance().isQingdaoWisdomBeidou()){
            findViewById<AutoAdaptiveRelativeLayout>(R.id.rl_logo).visibility = View.GONE
            findViewById<AutoAdaptiveSizeTextView>(R.id.tv_splash_app).visibility = View.VISIBLE
            findViewById<AutoAdaptiveSizeTextView>(R.id.tv_splash_inc).visibility = View.VISIBLE
            findViewById<AutoAdaptiveSizeTextView>(R.id.tv_splash_app).text = getString(R.string.welcome_qingdao_wisdom_beidou)
            findViewById<AutoAdaptiveSizeTextView>(R.id.tv_splash_inc).text = getString(R.string.company_qingdao_bds_ltd)
        }else if(MultiChannelBuildPackageUtils.getInstance().isCanamekSystemsInc()){
            findViewById<AutoAdaptiveRelativeLayout>(R.id.rl_logo).visibility = View.GONE
            findViewById<AutoAdaptiveSizeTextView>(R.id.tv_splash_app).visibility = View.GONE
            findViewById<AutoAdaptiveSizeTextView>(R.id.tv_splash_inc).visibility = View.GONE
            findViewById<FrameLayout>(R.id.bg_splash_bh).setBackgroundResource(R.mipmap.splash_canamek_systems_inc)
        }else if(MultiChannelBuildPackageUtils.getInstance().isCommon()){
            findViewById<AutoAdaptiveRelativeLayout>(R.id.rl_logo).visibility = View.GONE
            findViewById<AutoAdaptiveSizeTextView>(R.id.tv_splash_app).visibility = View.VISIBLE
            findViewById<AutoAdaptiveSizeTextView>(R.id.tv_splash_inc).visibility =  View.INVISIBLE
            findViewById<AutoAdaptiveSizeTextView>(R.id.tv_splash_app).text = getString(R.string.welcome_qingdao_wisdom)
        }else{
            findViewById<AutoAdaptiveRelativeLayout>(R.id.rl_logo).visibility = View.VISIBLE
            findViewById<AutoAdaptiveSizeTextView>(R.id.tv_splash_app).visibility = View.VISIBLE
            findViewById<AutoAdaptiveSizeTextView>(R.id.tv_splash_inc).visibility = View.VISIBLE
        }

        ConfigKeeper.Inst().initConfig()

        //向设备发送ROOT指令
        DataManager.writeCmd("\$VALLEDOR,ROOT")

        //判断精度设置是否有存数据了，没有的话存一下默认
        val config = LocalDataManager.getInstance().get(AccuracySettingConfig::class.java)
        // The default is written only when nothing is stored yet, so a saved accuracy setting is
        // never overwritten on later launches.
        if (null == config) {
            val accuracySettingConfig = AccuracySettingConfig()
            accuracySettingConfig.accuracy = "2" //默认设置为2
            accuracySettingConfig.select_pos = 1
            LocalDataManager.getInstance().save(accuracySettingConfig)
        }

        loadNextActivity()
    }

    override fun setListener() {
        val deviceConfig = ConfigKeeper.Inst().deviceConfig
        auto_connect = deviceConfig.autoConnect

        // This reads the "nextActivity" meta-data entry of this activity's manifest declaration; a
        // missing key makes getString return null, which later fails the !! in the delayed task.
        nextActivity = packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA).metaData.getString("nextActivity")
    }

    fun loadNextActivity() {
        // A Handler built with no Looper uses the current thread's Looper, so run() executes on
        // the UI thread after 2000 ms, and the 500 ms sleep below blocks that thread.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                UartConnection.connect_or_disconnect(false, null, null)
                SystemClock.sleep(500)
                DiffSignalSourcePresenter.getInstance().init(AppUtils.getContext())
                startNextActivity(nextActivity!!)
                finish()
            }
        }, 2000)


    }

    fun startNextActivity(name: String) {
        synchronized(this) {
            // Class.forName throws ClassNotFoundException if the meta-data names a class that is
            // not in the app.
            startActivity(Intent(this, Class.forName(name)))
            finish()
        }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true consumes the back press; every other key goes on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
