package com.valledor.uiset.activity

import android.support.v4.app.Fragment

import com.valledor.uiset.R
import com.valledor.uiset.fragment.DistanceFragment2
import com.valledor.uiset.fragment.HxhFragment2
import com.valledor.uiset.fragment.SpeedFragment2
import com.valledor.uiset.fragment.XlhFragment2

/**
 * 控制参数标定: the guidance control loops (heading, distance, speed, XLH), one tab each. Each
 * fragment reads and writes its own GET/SETCONTROLS key.
 */
class ParameterDebugActivity : FragmentTabsActivity() {

    override fun layout(): Int = R.layout.ac_parameter_debug

    override fun tabs(): Map<Int, Fragment> = mapOf(R.id.rb_hxh to HxhFragment2(),
            R.id.rb_distance to DistanceFragment2(),
            R.id.rb_speed to SpeedFragment2(),
            R.id.rb_xlh to XlhFragment2())

    override fun toolBarTitle(): String {
        return getString(R.string.control_parameter_calibration)
    }
}
