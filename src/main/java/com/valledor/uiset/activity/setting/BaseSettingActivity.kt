/*
 * Shared base for BLE setting screens. In init it registers a callback with BleHelper and feeds
 * every notified byte to a ParseAscii instance. Text from the parser loses everything after '*'
 * and goes to the subclass's refreshUi. Outgoing commands are built by sendCmd as comma-joined
 * fields and queued through BleHelper.addWriteRequest. Subclasses call super.init() before sending
 * so replies are caught, and onDestroy unregisters the callback.
 */
package com.valledor.uiset.activity.setting

import android.text.TextUtils
import android.util.Log
import android.widget.EditText

import com.valledor.jblelib.ble.BleHelper
import com.valledor.protocol.Cmds
import com.valledor.protocol.parser.parse.ParseAscii
import com.valledor.uiwidgets.BaseActivity

import com.valledor.jblelib.ble.callback.BleStatusCallBackImpl

abstract class BaseSettingActivity : BaseActivity() {
    /**
     * Null until init runs; the safe calls below drop any notified bytes that arrive before then.
     */
    private var parseAscii: ParseAscii? = null
    private val bleStatusCallBackImpl = object : BleStatusCallBackImpl() {
        override fun onNotifyData(byteArray: ByteArray) {
            super.onNotifyData(byteArray)
            // Bytes go to the parser one at a time, in arrival order.
            for (b in byteArray) {
                parseAscii?.parseData(b)
            }
        }
    }

    override fun init() {
        parseAscii = ParseAscii()
        parseAscii?.onAsciiCallback = onAsciiCallback
        BleHelper.addBleCallback(bleStatusCallBackImpl)
    }

    override fun onDestroy() {
        super.onDestroy()
        BleHelper.removeBleCallback(bleStatusCallBackImpl)
    }


    private val onAsciiCallback = object : ParseAscii.OnAsciiCallback {
        override fun onAscii(data: String?) {
            Log.e("SETING", data)
            if (!TextUtils.isEmpty(data)) {
                refreshUi(splitAndRemoveAss(data!!))
            }
        }
    }

    abstract fun refreshUi(data: String?)

    // Returns the text before the first '*'
    fun splitAndRemoveAss(cmds: String): String {
        // Without any '*', the whole string is returned unchanged.
        var parts = cmds.split("\\*".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        return parts[0]
    }

    fun sendCmd(type: String, vararg ets: EditText) {
        var sb: StringBuffer = StringBuffer()
        sb.append(type)
        for (et in ets) {
            var value = et.text.toString()
            if (TextUtils.isEmpty(value)) {
                value = ""
            }
            sb.append(",")
            sb.append(value)
        }
        BleHelper.addWriteRequest(Cmds.addCheckSum(sb.toString()).toByteArray())
    }

}
