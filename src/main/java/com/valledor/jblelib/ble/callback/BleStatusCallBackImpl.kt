package com.valledor.jblelib.ble.callback

import com.valledor.jblelib.ble.data.BleDevice
import com.valledor.jblelib.ble.failmsg.FailMsg

/**
 * 空实现，只重写需要的回调
 */
open class BleStatusCallBackImpl : BleStatusCallback {
    override fun onOpenBle() {
    }

    override fun onCloseBle() {
    }

    override fun onStartConnect() {
    }

    override fun onConnectFail(failMsg: FailMsg) {
    }

    override fun onConnectSuccess(bleDevice: BleDevice) {
    }

    override fun onScanRequest(bleDevice: BleDevice) {
    }

    override fun onScanFail(failMsg: FailMsg) {
    }

    override fun onWriteSuccess() {
    }

    override fun onWriteFail(failMsg: FailMsg) {
    }

    override fun onNotifySuccess() {
    }

    override fun onNotifyFail() {
    }

    override fun onNotifyData(byteArray: ByteArray) {
    }

    override fun onDisConnect(isManualDis: Boolean) {
    }
}
