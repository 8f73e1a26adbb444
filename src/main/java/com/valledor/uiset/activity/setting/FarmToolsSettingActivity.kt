/*
 * Static screen that shows the farm tools setting layout, takes its title from a string resource
 * and closes when the left icon is tapped. It extends BaseActivity directly and exchanges no BLE
 * data.
 */
package com.valledor.uiset.activity.setting

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.valledor.uiset.R
import com.valledor.uiwidgets.BaseActivity

class FarmToolsSettingActivity : BaseActivity(){
    override fun layout(): Int {
        return R.layout.activity_farm_tools_setting
    }

    override fun init() {
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.farm_tools_setting)
    }
    override fun setListener() {
        findViewById<ImageView>(R.id.iv_left).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                finish()
            }
        })
    }
}
