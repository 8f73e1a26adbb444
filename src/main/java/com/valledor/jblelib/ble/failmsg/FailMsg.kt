/*
 * Carries the text of a Bluetooth connection failure, which can be replaced later.
 */
package com.valledor.jblelib.ble.failmsg

/**
 * 蓝牙连接的时候失败
 */
class FailMsg(msg: String) {
    var msg: String = msg
        get() = field
        set(msg) { field = msg }
}
