/*
 * Gates debug messages behind isPrintLog and writes them at error level.
 */
package com.valledor.wifilib

import android.util.Log

object WifiLog {
    var isPrintLog = false
    fun d(msg:String){
        if (isPrintLog) {
            Log.e("WifiLog->",msg)
        }
    }

}
