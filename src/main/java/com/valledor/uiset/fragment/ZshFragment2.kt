package com.valledor.uiset.fragment

/**
 * 转速
 * */
class ZshFragment2 : LeftElectricityFragment2() {

    override fun init() {
        type = "6"
        controlStatusIndex = -1
        super.init()
        sjdlAgent!!.tag = "实际转速"
        dlwcAgent!!.tag = "转速误差"
        mbdlAgent!!.tag = "目标转速"
    }
}
