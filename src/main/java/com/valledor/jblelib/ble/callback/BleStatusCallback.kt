package com.valledor.jblelib.ble.callback

import com.valledor.jblelib.ble.data.BleDevice
import com.valledor.jblelib.ble.failmsg.FailMsg

/**
 * 蓝牙状态回调，全部在主线程执行
 */
interface BleStatusCallback {
    /** 蓝牙打开 */
    fun onOpenBle()

    /** 蓝牙关闭 */
    fun onCloseBle()

    /** 开始连接 */
    fun onStartConnect()

    /** 连接失败 */
    fun onConnectFail(failMsg: FailMsg)

    /** 连接成功 */
    fun onConnectSuccess(bleDevice: BleDevice)

    /** 扫描到设备 */
    fun onScanRequest(bleDevice: BleDevice)

    /** 扫描失败 */
    fun onScanFail(failMsg: FailMsg)

    /** 一次写入完成 */
    fun onWriteSuccess()

    /** 写入失败 */
    fun onWriteFail(failMsg: FailMsg)

    /** 通知已打开 */
    fun onNotifySuccess()

    /** 通知打开失败 */
    fun onNotifyFail()

    /** 收到通知数据 */
    fun onNotifyData(byteArray: ByteArray)

    /** 断开连接，isManualDis 为主动断开 */
    fun onDisConnect(isManualDis: Boolean)
}
