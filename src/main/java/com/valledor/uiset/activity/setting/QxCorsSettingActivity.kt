/*
 * Reads and writes four connection settings: ip, port, username and password. init and the get
 * button send Cmds.GETQXWZ. refreshUi copies fields 2 to 5 of a reply tagged Cmds.QXWZ into the
 * items. The set button sends Cmds.SETQXWZ with the four edit fields in that same order.
 */
package com.valledor.uiset.activity.setting

import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.valledor.protocol.Cmds
import com.valledor.uiset.R
import com.valledor.uiwidgets.view.RtkEditItem

class QxCorsSettingActivity : BaseSettingActivity(){
    override fun refreshUi(data: String?) {
        // data must be non-null, because the !! throws otherwise.
        val list: List<String> = data!!.split(",")
        // Only replies tagged Cmds.QXWZ in field 1 are applied, so answers to other commands leave
        // the form unchanged.
        if(list[1] == Cmds.QXWZ){
            findViewById<RtkEditItem>(R.id.item_ip).setText(list[2])
            findViewById<RtkEditItem>(R.id.item_port).setText(list[3])
            findViewById<RtkEditItem>(R.id.item_username).setText(list[4])
            findViewById<RtkEditItem>(R.id.item_password).setText(list[5])
        }
    }

    override fun layout(): Int {
        return R.layout.activity_qx_cors_setting
    }

    override fun init() {
        super.init()
        findViewById<TextView>(R.id.tv_title).text = "千寻Cors设置"
        findViewById<ImageView>(R.id.iv_left).setImageResource(R.mipmap.back)
        findViewById<ImageView>(R.id.iv_left).setOnClickListener { finish() }
        sendCmd(Cmds.GETQXWZ)
    }

    override fun setListener() {
        findViewById<Button>(R.id.btn_get).setOnClickListener {
            sendCmd(Cmds.GETQXWZ)
        }
        findViewById<Button>(R.id.btn_set).setOnClickListener {

            // The order matches fields 2 to 5 as refreshUi reads them.
            val paramList = arrayOf<EditText>(
                findViewById<RtkEditItem>(R.id.item_ip).et_item,
                findViewById<RtkEditItem>(R.id.item_port).et_item ,
                findViewById<RtkEditItem>(R.id.item_username).et_item  ,
                findViewById<RtkEditItem>(R.id.item_password).et_item)

            sendCmd(Cmds.SETQXWZ,*paramList)
        }
    }
}
