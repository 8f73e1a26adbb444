/*
 * Speed channel with type 9 and no live status updates; hides the footer after the base rows are
 * built.
 */
package com.valledor.uiset.fragment

import android.view.View

import com.valledor.uiset.R
import com.valledor.uiwidgets.view.AutoAdaptiveLinearLayout

/**
 * 转速
 */

class SpeedFragment2 : LeftElectricityFragment2() {
    override fun init() {
        type = "9"
        controlStatusIndex = -1
        super.init()
        contentView.findViewById<AutoAdaptiveLinearLayout>(R.id.lay_footer).visibility = View.GONE
    }
}
