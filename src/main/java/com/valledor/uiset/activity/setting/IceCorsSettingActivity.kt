/*
 * Screen for the Cors connection settings. After super.init() registers BLE parsing, it queries
 * the device with Cmds.GETICECORS. Replies tagged Cmds.ICECORS fill the ip, port, username and
 * password items. The set button sends those four fields through sendCmd, the get button repeats
 * the query, and the back icon closes the screen.
 */
package com.valledor.uiset.activity.setting

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.valledor.protocol.Cmds
import com.valledor.uiset.R
import com.valledor.uiwidgets.view.RtkEditItem

class IceCorsSettingActivity : BaseSettingActivity() {
    override fun refreshUi(data: String?) {
        // Fields 2 to 5 hold ip, port, username and password in that order. Replies with any other
        // tag at index 1 are ignored.
        var data: List<String> = data!!.split(",")
        if (data[1] == Cmds.ICECORS) {
            findViewById<RtkEditItem>(R.id.item_ip).text = data[2]
            findViewById<RtkEditItem>(R.id.item_port).text = data[3]
            findViewById<RtkEditItem>(R.id.item_username).text = data[4]
            findViewById<RtkEditItem>(R.id.item_password).text = data[5]
        }
    }

    override fun layout(): Int {
        return R.layout.activity_ice_cors_setting
    }

    override fun init() {
        super.init()
        findViewById<TextView>(R.id.tv_title).text = "示例Cors设置"
        findViewById<ImageView>(R.id.iv_left).setImageResource(R.mipmap.back)
        findViewById<ImageView>(R.id.iv_left).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }

        })
        sendCmd(Cmds.GETICECORS)
    }


    override fun setListener() {
        findViewById<Button>(R.id.btn_get).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                sendCmd(Cmds.GETICECORS)
            }

        })
        findViewById<Button>(R.id.btn_set).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Field order matches what refreshUi reads at indexes 2 to 5. For example, ip,
                // port, user and pass become "type,ip,port,user,pass" before the checksum is
                // added, and empty items still leave their commas.
                sendCmd(Cmds.SETICECORS,findViewById<RtkEditItem>(R.id.item_ip).et_item,
                        findViewById<RtkEditItem>(R.id.item_port).et_item,
                        findViewById<RtkEditItem>(R.id.item_username).et_item,
                        findViewById<RtkEditItem>(R.id.item_password).et_item)

            }

        })
    }
}
