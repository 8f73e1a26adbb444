package com.valledor.uiset.fragment

/**
 * 航向
 * */
class HxhFragment2 : LeftElectricityFragment2() {

    override fun init() {
        type = "4"
        controlStatusIndex = 1
        super.init()
        sjdlAgent!!.tag = "实际航向"
        dlwcAgent!!.tag = "航向误差"
        mbdlAgent!!.tag = "目标航向"
    }
}
