/*
 * Writes Bluetooth debug logs tagged with the caller's class name, joining the message parts and
 * obeying one shared on/off flag.
 */
package com.valledor.jblelib.ble.utils

import android.util.Log

/**
 * 蓝牙的日志打印工具
 */
class BleLog {


    /**
     * 打印蓝牙的日志
     */
    companion object {
        var isPrintLog = true//是否打印是蓝牙的日志

        fun d(any: Any, vararg msg: String): Int {
            var msgs = ""
            var i = 0
            val length = msg.size
            while (i < length) {
                // Each part except the last is followed by "-->", so ("a", "b") gives "a-->b".
                msgs += if (i == msg.size - 1) msg[i] else msg[i] + "-->"
                i++
            }
            msgs = msgs.trim()
            // Returns the result of Log.d when printing is on, otherwise -1.
            return if (isPrintLog) {
                Log.d("BleLog" + "-->" + any.javaClass.simpleName, msgs)
            } else -1
        }
    }
}
