package com.valledor.uiset.activity

import android.support.v4.app.Fragment
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup

import com.valledor.protocol.data.ParseDataBean
import com.valledor.uiset.R
import com.valledor.uiset.fragment.DistanceFragment2
import com.valledor.uiset.fragment.HxhFragment2
import com.valledor.uiset.fragment.SpeedFragment2
import com.valledor.uiset.fragment.XlhFragment2
import com.valledor.uiwidgets.view.AutoAdaptiveRadioGroup

/**
 * 控制参数标定: the guidance control loops (heading, distance, speed, XLH), one tab each. Each
 * fragment reads and writes its own GET/SETCONTROLS key.
 */
class ParameterDebugActivity : BaseActivity() {

    override fun layout(): Int = R.layout.ac_parameter_debug

    override fun init() {
        findViewById<ImageView>(R.id.iv_left).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                this@ParameterDebugActivity.finish()
            }
        })
        fragments = mapOf(R.id.rb_hxh to HxhFragment2(),
                R.id.rb_distance to DistanceFragment2(),
                R.id.rb_speed to SpeedFragment2(),
                R.id.rb_xlh to XlhFragment2())
        // All tabs are added once and only shown or hidden, so each keeps what was entered.
        val transaction = supportFragmentManager.beginTransaction()
        for ((id, fragment) in fragments) {
            transaction.add(R.id.framelayout, fragment)
            if (id != R.id.rb_hxh) transaction.hide(fragment)
        }
        transaction.commit()
    }

    override fun setListener() {
        findViewById<AutoAdaptiveRadioGroup>(R.id.radioGroup).setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup, i: Int) {
                val transaction = this@ParameterDebugActivity.supportFragmentManager.beginTransaction()
                for ((id, fragment) in fragments) {
                    if (id == i) transaction.show(fragment) else transaction.hide(fragment)
                }
                transaction.commit()
            }
        })
    }

    var fragments: Map<Int, Fragment> = emptyMap()

    override fun refreshUi(parseDataBean: ParseDataBean?, header: String?, type: String?) {
    }

    override fun toolBarTitle(): String {
        return getString(R.string.control_parameter_calibration)
    }
}
