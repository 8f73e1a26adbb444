/*
 * Holds one Bluetooth LE device's name, mac, signal strength, raw scan record, scan result and
 * GATT handle, and both ordering and equality compare the mac alone.
 */
package com.valledor.jblelib.ble.data

import android.bluetooth.BluetoothGatt
import android.bluetooth.le.ScanResult

/**
 * 封装一下蓝牙类
 */
class BleDevice : Comparable<BleDevice> {
    var name: String? = null//名称

    var mac: String? = null//mac地址

    /**
     * Stays 100 unless the four-argument constructor supplies a real reading.
     */
    var rssi = 100//信号的强度

    var gatt: BluetoothGatt? = null//蓝牙链接的返回

    var scanResult: ScanResult? = null

    var scanRecord: ByteArray? = null

    constructor(name: String?,
                mac: String?,
                rssi: Int,
                scanRecord: ByteArray?) : this(name, mac) {
        this.rssi = rssi
        this.scanRecord = scanRecord
    }

    constructor(name: String?, mac: String?) {
        this.name = name
        this.mac = mac
    }

    fun setBleScanResult(bScan: ScanResult) {
        scanResult = bScan
    }


    /**
     * Devices are ordered by mac address alone; name and rssi play no part.
     */
    override fun compareTo(other: BleDevice): Int {
        return compareValues(this.mac, other.mac)
    }

    override fun equals(other: Any?): Boolean {
        return (other as BleDevice).mac!! == this.mac
    }
}
