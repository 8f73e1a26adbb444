package com.valledor.uiset.activity

import android.support.v4.app.Fragment
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup

import com.valledor.protocol.data.ParseDataBean
import com.valledor.uiset.R
import com.valledor.uiset.fragment.AzimuthFragment2
import com.valledor.uiset.fragment.LeftElectricityFragment2
import com.valledor.uiset.fragment.RightElectricityFragment2
import com.valledor.uiset.fragment.ZshFragment2
import com.valledor.uiwidgets.view.AutoAdaptiveRadioGroup

/**
 * 出厂标定: the control loops next to the sensors (left and right current, turning angle,
 * rotation speed), one tab each. Each fragment reads and writes its own GET/SETCONTROLS key.
 */
class SensorActivity : BaseActivity() {

    override fun layout(): Int = R.layout.ac_sensor

    override fun init() {
        findViewById<ImageView>(R.id.iv_left).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                this@SensorActivity.finish()
            }
        })
        fragments = mapOf(R.id.rb_left_electricity to LeftElectricityFragment2(),
                R.id.rb_right_electricity to RightElectricityFragment2(),
                R.id.rb_azimuth to AzimuthFragment2(),
                R.id.rb_zsh to ZshFragment2())
        // All tabs are added once and only shown or hidden, so each keeps what was entered.
        val transaction = supportFragmentManager.beginTransaction()
        for ((id, fragment) in fragments) {
            transaction.add(R.id.framelayout, fragment)
            if (id != R.id.rb_left_electricity) transaction.hide(fragment)
        }
        transaction.commit()
    }

    override fun setListener() {
        findViewById<AutoAdaptiveRadioGroup>(R.id.radioGroup).setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup, i: Int) {
                val transaction = this@SensorActivity.supportFragmentManager.beginTransaction()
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
        return getString(R.string.factory_calibration)
    }
}
