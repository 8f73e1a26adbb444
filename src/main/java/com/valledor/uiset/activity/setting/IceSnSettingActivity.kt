/*
 * Screen for the base station SN. super.init() registers BLE parsing, then Cmds.GETICERTK asks for
 * the stored value. A reply tagged Cmds.ICERTK puts its third comma field into the SN item. The
 * set button sends that item's text through sendCmd with Cmds.SETICERTK, and the get button
 * repeats the query.
 */
package com.valledor.uiset.activity.setting

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.valledor.protocol.Cmds
import com.valledor.uiset.R
import com.valledor.uiwidgets.view.RtkEditItem

class IceSnSettingActivity : BaseSettingActivity() {
    override fun refreshUi(data: String?) {
        var data: List<String> = data!!.split(",")
        if (data[1] == Cmds.ICERTK) {
            findViewById<RtkEditItem>(R.id.item_sn).text = data[2]
        }
    }

    override fun layout(): Int {
        return R.layout.activity_ice_sn_setting
    }

    override fun init() {
        super.init()
        findViewById<TextView>(R.id.tv_title).text = "基站SN设置"
        findViewById<ImageView>(R.id.iv_left).setImageResource(R.mipmap.back)
        findViewById<ImageView>(R.id.iv_left).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }

        })
        sendCmd(Cmds.GETICERTK)
    }


    override fun setListener() {
        findViewById<Button>(R.id.btn_get).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                sendCmd(Cmds.GETICERTK)
            }

        })
        findViewById<Button>(R.id.btn_set).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // With SN "A1", the text sent before the checksum is the SETICERTK type followed
                // by ",A1". An empty field still sends the trailing comma.
                sendCmd(Cmds.SETICERTK, findViewById<RtkEditItem>(R.id.item_sn).et_item)
            }

        })
    }
}
