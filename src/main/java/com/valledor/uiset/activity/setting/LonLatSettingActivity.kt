/*
 * Shows and edits a latitude, longitude and altitude position. Opening the screen and the get
 * button both send Cmds.GETPOS. refreshUi fills the three items from a matching comma-separated
 * reply. The set button sends Cmds.SETPOS with the three edit fields.
 */
package com.valledor.uiset.activity.setting

import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.valledor.protocol.Cmds
import com.valledor.uiset.R
import com.valledor.uiwidgets.view.RtkEditItem

class LonLatSettingActivity : BaseSettingActivity(){
    override fun refreshUi(data: String?) {
        val list: List<String> = data!!.split(",")
         // Replies for other commands are ignored, and field 0 is not checked. For a reply split
         // into [x, POS, 30.1, 120.2, 15.0], lat gets 30.1, lon gets 120.2 and alt gets 15.0.
         if(list[1] == Cmds.POS){
             findViewById<RtkEditItem>(R.id.item_lat).setText(list[2])
             findViewById<RtkEditItem>(R.id.item_lon).setText(list[3])
             findViewById<RtkEditItem>(R.id.item_alt).setText(list[4])
         }
    }


    override fun layout(): Int {
        return R.layout.activity_lon_lat_setting
    }

    override fun setListener() {
        findViewById<Button>(R.id.btn_get).setOnClickListener {
            sendCmd(Cmds.GETPOS)
        }
        findViewById<Button>(R.id.btn_set).setOnClickListener {
            // The fields are passed in lat, lon, alt order, the same order refreshUi reads them
            // from a reply.
            val paramList = arrayOf<EditText>(
                findViewById<RtkEditItem>(R.id.item_lat).et_item,
                findViewById<RtkEditItem>(R.id.item_lon).et_item,
                findViewById<RtkEditItem>(R.id.item_alt).et_item
            )
            sendCmd(Cmds.SETPOS,*paramList)
        }
    }

    override fun init() {
        super.init()
        sendCmd(Cmds.GETPOS)
        findViewById<TextView>(R.id.tv_title).text = "设置基站坐标"
        findViewById<ImageView>(R.id.iv_left).setImageResource(R.mipmap.back)
        findViewById<ImageView>(R.id.iv_left).setOnClickListener { finish() }
    }
}
