/*
 * Heading channel: type 4, status index 1, rows relabeled after the base creates them.
 */
package com.valledor.uiset.fragment

/**
 * 航向
 * */
class HxhFragment2 : LeftElectricityFragment2() {

    override fun init() {
        type = "4"
        controlStatusIndex = 1
        super.init()
        sjdlAgent!!.setTag("实际航向")
        dlwcAgent!!.setTag("航向误差")
        mbdlAgent!!.setTag("目标航向")
    }
}
