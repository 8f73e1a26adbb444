/*
 * Screen for the device IP and port. init registers BLE parsing through super.init() and
 * immediately queries with Cmds.GETIPPORT. Replies tagged Cmds.IPPORT fill the ip and port items
 * from fields 2 and 3. The set button sends both items back in that order through sendCmd.
 */
package com.valledor.uiset.activity.setting

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.valledor.protocol.Cmds
import com.valledor.uiset.R
import com.valledor.uiwidgets.view.RtkEditItem

class IpPortSettingActivity : BaseSettingActivity() {
    override fun refreshUi(data: String?) {
        var data = data!!.split(",")
        if (data[1] == Cmds.IPPORT) {
            findViewById<RtkEditItem>(R.id.item_ip).text = data[2]
            findViewById<RtkEditItem>(R.id.item_port).text = data[3]
        }
    }

    override fun layout(): Int {
        return R.layout.activity_ip_port_setting
    }

    override fun setListener() {
        findViewById<Button>(R.id.btn_set).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Ip comes before port, matching the order in which refreshUi reads them from a
                // reply.
                sendCmd(Cmds.SETIPPORT, findViewById<RtkEditItem>(R.id.item_ip).et_item, findViewById<RtkEditItem>(R.id.item_port).et_item)
            }

        })
        findViewById<Button>(R.id.btn_get).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                sendCmd(Cmds.GETIPPORT)
            }

        })
    }

    override fun init() {
        // This has to come before the query below, otherwise the reply could arrive before the BLE
        // callback is registered and be dropped.
        super.init()
        sendCmd(Cmds.GETIPPORT)
        findViewById<TextView>(R.id.tv_title).text = "设置IP与端口"
        findViewById<ImageView>(R.id.iv_left).setImageResource(R.mipmap.back)
        findViewById<ImageView>(R.id.iv_left).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }

        })
    }
}
