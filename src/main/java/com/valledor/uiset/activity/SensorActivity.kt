package com.valledor.uiset.activity

import android.support.v4.app.Fragment

import com.valledor.uiset.R
import com.valledor.uiset.fragment.AzimuthFragment2
import com.valledor.uiset.fragment.LeftElectricityFragment2
import com.valledor.uiset.fragment.RightElectricityFragment2
import com.valledor.uiset.fragment.ZshFragment2

/**
 * 出厂标定: the control loops next to the sensors (left and right current, turning angle,
 * rotation speed), one tab each. Each fragment reads and writes its own GET/SETCONTROLS key.
 */
class SensorActivity : FragmentTabsActivity() {

    override fun layout(): Int = R.layout.ac_sensor

    override fun tabs(): Map<Int, Fragment> = mapOf(R.id.rb_left_electricity to LeftElectricityFragment2(),
            R.id.rb_right_electricity to RightElectricityFragment2(),
            R.id.rb_azimuth to AzimuthFragment2(),
            R.id.rb_zsh to ZshFragment2())

    override fun toolBarTitle(): String {
        return getString(R.string.factory_calibration)
    }
}
