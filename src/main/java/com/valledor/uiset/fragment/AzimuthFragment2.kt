/*
 * Configures `LeftElectricityFragment2` with type "3" and control status index 0 before its
 * `init`, then retags three agents.
 */
package com.valledor.uiset.fragment

class AzimuthFragment2: LeftElectricityFragment2()  {

    override fun init() {
        type="3"
        controlStatusIndex=0
        super.init()
        sjdlAgent!!.setTag("实际转角")
        dlwcAgent!!.setTag("转角误差")
        mbdlAgent!!.setTag("目标转角")
    }

}
