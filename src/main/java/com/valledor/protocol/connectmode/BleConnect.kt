/*
 * Adapts the BleHelper singleton to the Connect contract, turning BLE callbacks into ConnectHelper
 * events tagged with an empty source string. connect() reports CONNECT_START and asks BleHelper to
 * connect to _mac; the outcome arrives later through bleStatusCallback, which register() attaches.
 * A link counts as successful only once notifications are enabled, not when onConnectSuccess
 * fires. Incoming notify bytes are forwarded as NOTIFY_DATA and scan hits as SCAN_DEVICE.
 */
package com.valledor.protocol.connectmode

import com.valledor.jblelib.ble.BleHelper
import com.valledor.jblelib.ble.callback.BleStatusCallback
import com.valledor.jblelib.ble.data.BleDevice
import com.valledor.jblelib.ble.failmsg.FailMsg
import com.valledor.protocol.ConnectHelper

/**
 * 蓝牙连接
 */
class BleConnect(var _mac: String?, connectHelper: ConnectHelper) : Connect(connectHelper) {

    override fun register() {
        BleHelper.addBleCallback(bleStatusCallback)
    }

    override fun unregister() {
        BleHelper.removeBleCallback(bleStatusCallback)
    }

    override fun connect() {
        // Without an address no attempt is made and CONNECT_FAIL is reported at once, so the
        // caller still gets a final event.
        if (_mac != null) {
            connectHelper.handlerCallback("", ConnectHelper.CONNECT_START)
            BleHelper.connect(_mac!!)
        } else {
            connectHelper.handlerCallback("", ConnectHelper.CONNECT_FAIL)
        }
    }

    override fun disconnect() {
        BleHelper.disconnect()
    }

    /**
     * Kept as one instance so unregister() removes the same object that register() added.
     */
    private val bleStatusCallback = object : BleStatusCallback {
        override fun onOpenBle() {
        }

        override fun onCloseBle() {
        }

        override fun onStartConnect() {
        }

        override fun onConnectFail(failMsg: FailMsg) {
            connectHelper.handlerCallback("", ConnectHelper.CONNECT_FAIL, failMsg.msg)
        }

        override fun onConnectSuccess(bleDevice: BleDevice) {

        }

        override fun onScanRequest(bleDevice: BleDevice) {
            connectHelper.handlerCallback("", ConnectHelper.SCAN_DEVICE, bleDevice)
        }

        override fun onScanFail(failMsg: FailMsg) {

        }

        override fun onWriteSuccess() {
        }

        override fun onWriteFail(failMsg: FailMsg) {
        }

        override fun onNotifySuccess() {
            connectHelper.handlerCallback("", ConnectHelper.CONNECT_SUCCESS)
        }

        override fun onNotifyFail() {
            connectHelper.handlerCallback("", ConnectHelper.CONNECT_FAIL, "服务开启失败")
        }

        override fun onNotifyData(byteArray: ByteArray) {
            connectHelper.handlerCallback("", ConnectHelper.NOTIFY_DATA,byteArray)
        }

        // Manual and unexpected disconnects are reported alike, since isManualDis is not passed
        // on.
        override fun onDisConnect(isManualDis: Boolean) {
            connectHelper.handlerCallback("", ConnectHelper.DISCONNECT)
        }

    }
}
