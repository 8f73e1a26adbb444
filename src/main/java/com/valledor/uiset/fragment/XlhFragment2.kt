/*
 * Channel type 1 variant that skips CONTROLV updates and hides the footer once the base layout
 * exists.
 */
package com.valledor.uiset.fragment

import android.view.View

import com.valledor.uiset.R
import com.valledor.uiwidgets.view.AutoAdaptiveLinearLayout

class XlhFragment2 : LeftElectricityFragment2() {
    override fun init() {
        type = "1"
        controlStatusIndex = -1
        super.init()
        contentView.findViewById<AutoAdaptiveLinearLayout>(R.id.lay_footer).visibility = View.GONE
    }
}
