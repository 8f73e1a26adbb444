/*
 * Shows the device's Wi-Fi SSID and password and lets the user edit them. It sends GETWIFI when
 * opened or when the get button is pressed, and it sends SETWIFI with both fields when the set
 * button is pressed. Replies arrive in refreshUi as comma-separated text.
 */
package com.valledor.uiset.activity.setting

import com.valledor.protocol.Cmds
import com.valledor.uiset.R

import kotlinx.android.synthetic.main.activity_wifi_setting.*

class WifiSettingActivity : BaseSettingActivity() {
    override fun refreshUi(data: String?) {
        // The reply needs at least four fields, and field 1 must equal Cmds.WIFI. For example,
        // "a,<WIFI>,home,pw" fills in home and pw. Replies of other kinds are ignored.
        val ls = data!!.split(",")
        if (ls [1].equals(Cmds.WIFI)) {
            item_wifi_ssid.setText(ls [2])
            item_wifi_password.setText(ls [3])
        }
    }

    override fun layout(): Int {
        return R.layout.activity_wifi_setting
    }

    override fun init() {
        super.init()
        tv_title.text = "Wifi设置"
        iv_left.setImageResource(R.mipmap.back)
        iv_left.setOnClickListener {
            finish()
        }
        sendCmd(Cmds.GETWIFI)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun setListener() {

        btn_get.setOnClickListener {
            sendCmd(Cmds.GETWIFI)
        }

        btn_set.setOnClickListener {
            sendCmd(Cmds.SETWIFI, item_wifi_ssid.et_item, item_wifi_password.et_item)
        }
    }
}
