package com.valledor.jblelib.ble.bleoperation

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.content.Context
import java.util.UUID

/**
 * GATT 连接：连接指定 MAC，发现服务后打开通知，逐包写入
 */
@SuppressLint("MissingPermission")
object BleConnect {
    /** 通知描述符（Client Characteristic Configuration） */
    private val CCCD_UUID: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

    private var gatt: BluetoothGatt? = null
    private var mac: String? = null
    private var isManualDis = false
    private var listener: GattListener? = null

    @JvmStatic
    fun getGatt(): BluetoothGatt? {
        return gatt
    }

    fun getMac(): String? {
        return mac
    }

    /**
     * 连接设备
     *
     * @return 设备地址无效或蓝牙不可用时为 false
     */
    fun connect(context: Context, mac: String, listener: GattListener): Boolean {
        val adapter = BluetoothAdapter.getDefaultAdapter() ?: return false
        if (!BluetoothAdapter.checkBluetoothAddress(mac)) {
            return false
        }
        close()
        this.mac = mac
        this.listener = listener
        isManualDis = false
        gatt = adapter.getRemoteDevice(mac).connectGatt(context, false, gattCallback)
        return gatt != null
    }

    /**
     * 主动断开，断开完成后回调 onDisconnected(true)
     */
    fun disconnect() {
        val g = gatt ?: return
        isManualDis = true
        g.disconnect()
    }

    /**
     * 写一包数据
     *
     * @return 没有找到写特征或写入没有发出时为 false
     */
    fun write(serviceUUID: String?, writeUUID: String?, data: ByteArray): Boolean {
        val characteristic = getCharacteristic(serviceUUID, writeUUID) ?: return false
        characteristic.value = data
        return gatt?.writeCharacteristic(characteristic) ?: false
    }

    /**
     * 打开通知
     *
     * @return 没有找到通知特征或打开失败时为 false；有描述符时结果在 onNotify 回调
     */
    private fun enableNotify(serviceUUID: String?, notifyUUID: String?): Boolean {
        val g = gatt ?: return false
        val characteristic = getCharacteristic(serviceUUID, notifyUUID) ?: return false
        if (!g.setCharacteristicNotification(characteristic, true)) {
            return false
        }
        val descriptor = characteristic.getDescriptor(CCCD_UUID)
        if (descriptor == null) {
            listener?.onNotify(true)
            return true
        }
        descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
        return g.writeDescriptor(descriptor)
    }

    private fun getCharacteristic(serviceUUID: String?, characteristicUUID: String?): BluetoothGattCharacteristic? {
        if (serviceUUID.isNullOrEmpty() || characteristicUUID.isNullOrEmpty()) {
            return null
        }
        val service = gatt?.getService(UUID.fromString(serviceUUID)) ?: return null
        return service.getCharacteristic(UUID.fromString(characteristicUUID))
    }

    private fun close() {
        gatt?.close()
        gatt = null
    }

    private val gattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) {
            if (g != gatt) {
                return
            }
            if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                listener?.onConnected()
                if (!g.discoverServices()) {
                    listener?.onNotify(false)
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                val wasManual = isManualDis
                close()
                if (status == BluetoothGatt.GATT_SUCCESS || wasManual) {
                    listener?.onDisconnected(wasManual)
                } else {
                    listener?.onConnectFail("连接失败：$status")
                }
            }
        }

        override fun onServicesDiscovered(g: BluetoothGatt, status: Int) {
            val l = listener ?: return
            if (status != BluetoothGatt.GATT_SUCCESS || !enableNotify(l.serviceUUID(), l.notifyUUID())) {
                l.onNotify(false)
            }
        }

        override fun onDescriptorWrite(g: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            if (descriptor.uuid == CCCD_UUID) {
                listener?.onNotify(status == BluetoothGatt.GATT_SUCCESS)
            }
        }

        override fun onCharacteristicChanged(g: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            val value = characteristic.value ?: return
            listener?.onData(value.copyOf())
        }

        override fun onCharacteristicWrite(g: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            listener?.onWrite(status == BluetoothGatt.GATT_SUCCESS)
        }
    }

    /**
     * GATT 事件，在蓝牙线程上回调
     */
    interface GattListener {
        fun serviceUUID(): String?
        fun notifyUUID(): String?
        fun onConnected()
        fun onConnectFail(msg: String)
        fun onNotify(success: Boolean)
        fun onData(data: ByteArray)
        fun onWrite(success: Boolean)
        fun onDisconnected(isManual: Boolean)
    }
}
