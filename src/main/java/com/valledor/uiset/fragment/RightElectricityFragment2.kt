/*
 * Right-current channel using type 11 and control status index 1.
 */
package com.valledor.uiset.fragment

/**
 * 右电流-电子控制
 * */
class RightElectricityFragment2 : LeftElectricityFragment2() {

    override fun init() {
        type = "11"
        controlStatusIndex = 1
        super.init()
    }
}
