/*
 * Edits a pair of maximum and minimum speeds. init and the get button request them with
 * Cmds.GETSPEED. refreshUi fills the two items from a reply tagged Cmds.SPEED. The set button
 * sends Cmds.SETSPEED with both edit fields, max first.
 */
package com.valledor.uiset.activity.setting

import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.valledor.protocol.Cmds
import com.valledor.uiset.R
import com.valledor.uiwidgets.view.RtkEditItem

class SpeedSettingActivity : BaseSettingActivity(){
    override fun refreshUi(data: String?) {
        val list: List<String> = data!!.split(",")
        // With a reply split as [x, SPEED, 20, 5], max speed shows 20 and min speed shows 5. Any
        // other tag is ignored.
        if(list[1] == Cmds.SPEED){
            findViewById<RtkEditItem>(R.id.item_max_speed).setText(list[2])
            findViewById<RtkEditItem>(R.id.item_min_speed).setText(list[3])
        }
    }

    override fun layout(): Int {
        return R.layout.activity_speed_setting
    }

    override fun init() {
        super.init()
        findViewById<TextView>(R.id.tv_title).text = "速度设置"
        findViewById<ImageView>(R.id.iv_left).setImageResource(R.mipmap.back)
        findViewById<ImageView>(R.id.iv_left).setOnClickListener { finish() }
        // The values are requested at start so the form can fill without pressing the get button.
        sendCmd(Cmds.GETSPEED)
    }

    override fun setListener() {
        findViewById<Button>(R.id.btn_get).setOnClickListener {
            sendCmd(Cmds.GETSPEED)
        }
        findViewById<Button>(R.id.btn_set).setOnClickListener {
            val paramList = arrayOf<EditText>(
                findViewById<RtkEditItem>(R.id.item_max_speed).et_item,
                findViewById<RtkEditItem>(R.id.item_min_speed).et_item
            )
            sendCmd(Cmds.SETSPEED,*paramList)
        }
    }
}
