/*
 * Speed channel for type 6 without live status updates, relabeling the rows after creation.
 */
package com.valledor.uiset.fragment

/**
 * 转速
 * */
class ZshFragment2 : LeftElectricityFragment2() {

    override fun init() {
        type = "6"
        controlStatusIndex = -1
        super.init()
        sjdlAgent!!.setTag("实际转速")
        dlwcAgent!!.setTag("转速误差")
        mbdlAgent!!.setTag("目标转速")
    }
}
