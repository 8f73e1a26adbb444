/*
 * Provides a hotspot setup screen with a device-type drop-down and a button that turns on the
 * phone's Wi-Fi hotspot. The drop-down is a RecyclerView inside a popup, backed by
 * Constants.device_type. Picking a row updates the label and writes both the type string and its
 * index into ConfigKeeper's wifiConfig, which is saved to storage only in onDestroy. setListener
 * uses the popup and adapter that initDeviceTypePop creates, so it only works after init has run.
 */
package com.valledor.uiset.activity.setting

import android.annotation.TargetApi
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.valledor.config.ConfigKeeper
import com.valledor.uiset.R
import com.valledor.uiset.adapter.PopOptionsAdapter
import com.valledor.uiwidgets.AlerDialogUtils
import com.valledor.uiwidgets.BaseActivity
import com.valledor.uiwidgets.view.RtkPopupWindow
import com.valledor.util.Constants
import com.valledor.wifilib.WifiHelper

import kotlinx.android.synthetic.main.activity_wifi_config.*
import kotlinx.android.synthetic.main.pop_recycleview.view.*

class WifiConfigActivity : BaseActivity() {
    override fun layout(): Int {
        return R.layout.activity_wifi_config
    }

    // These are lateinit, so reading them before initDeviceTypePop assigns them throws
    // UninitializedPropertyAccessException.
    private lateinit var deviceTypePopOptionsAdapter: PopOptionsAdapter
    private lateinit var deviceTypePopupWindow: RtkPopupWindow

    override fun init() {

        tv_title.text = getString(R.string.wifi_setting)
        iv_left.setImageResource(R.mipmap.back)
        initDeviceTypePop()

    }

    private fun initDeviceTypePop() {
        // Row positions in this adapter are indexes into Constants.device_type, the same list that
        // the item click handler reads back.
        deviceTypePopOptionsAdapter = PopOptionsAdapter(R.layout.item_options, Constants.device_type, activity)


        deviceTypePopupWindow = RtkPopupWindow(activity)
        // The view is inflated with no parent, and its recycleView is then reached through the
        // synthetic accessor on this content view.
        deviceTypePopupWindow.contentView = View.inflate(activity, R.layout.pop_recycleview, null)

        deviceTypePopupWindow.contentView.recycleView.layoutManager = LinearLayoutManager(activity)
        deviceTypePopupWindow.contentView.recycleView.adapter = deviceTypePopOptionsAdapter

    }

    override fun setListener() {

        iv_left.setOnClickListener {
            finish()
        }

        item_device_type.setOnClickListener {
            deviceTypePopupWindow.showAsDropDown(item_device_type)
        }

        // For example, tapping the third row sets the label and deviceType to
        // Constants.device_type[2] and deviceTypeIndex to 2. If wifiConfig is null, both writes
        // are skipped but the label still changes.
        deviceTypePopOptionsAdapter.setOnItemClickListener { adapter, view, i ->
            deviceTypePopupWindow.dismiss()
            item_device_type.text = Constants.device_type[i]
            ConfigKeeper.Inst().deviceConfig.wifiConfig?.deviceType =
                Constants.device_type[i]
            ConfigKeeper.Inst().deviceConfig.wifiConfig?.deviceTypeIndex =
                i
        }

        // The checks run in a fixed order: refuse if any hotspot is already on, then make sure the
        // write-settings permission is granted, and only then enable the hotspot.
        btn_open_ap.setOnClickListener {
            //本应用没打开，但是已经检测到目前有人打开了
            if (WifiHelper.isWifiApOpen()) {
                AlerDialogUtils.show(
                    activity,
                    "检测到目前已经开启了一个热点，若要继续使用本应用的开启热点功能，请先进入手机设置手动关闭热点后再试",
                    null,
                    null,
                    getString(R.string.confirm),
                    null
                )
                return@setOnClickListener
            }

            // Settings.System.canWrite exists only from API 23, so older versions go straight to
            // enabling the hotspot.
            if (Build.VERSION.SDK_INT >= 23) {
                if (!Settings.System.canWrite(this)) {
                    AlerDialogUtils.show(
                        activity,
                        "开启或关闭热点需要\"允许修改系统设置权限\"，" +
                                "点击\"继续\"跳转权限申请界面。" +
                                "允许应用权限之后，再次点击本按钮即可",
                        null,
                        null,
                        "继续",
                        DialogInterface.OnClickListener { dialog, which ->
                            requestWriteSettingPermission(activity)
                        })
                } else {
                    //本应用没打开热点，也没有别人打开的情况下。
                    WifiHelper.setWifiApEnabled(true)
                }
            } else {
                //本应用没打开热点，也没有别人打开的情况下。
                WifiHelper.setWifiApEnabled(true)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Changes made on this screen are persisted here and nowhere else.
        ConfigKeeper.Inst().saveDeviceConfig()

    }

    // This opens the system write-settings page for this package and does not wait for a result,
    // so the user has to press the button again afterwards. It does nothing if the permission is
    // already granted.
    @TargetApi(23)
    fun requestWriteSettingPermission(activity: Activity) {

        if (!Settings.System.canWrite(activity)) {
            val uri = Uri.parse("package:" + activity.packageName)
            activity.startActivity(Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, uri))
        }

    }

}
