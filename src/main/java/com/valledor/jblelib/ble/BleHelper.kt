package com.valledor.jblelib.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import com.valledor.jblelib.ble.bleoperation.BleConnect
import com.valledor.jblelib.ble.callback.BleStatusCallback
import com.valledor.jblelib.ble.data.BleDevice
import com.valledor.jblelib.ble.failmsg.FailMsg
import com.valledor.jblelib.ble.utils.BleLog
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 蓝牙入口：扫描、连接配置的设备、打开通知、按队列写入，状态在主线程回调给注册的 BleStatusCallback。
 * <p>
 * init 必须先于其他调用。
 */
@SuppressLint("StaticFieldLeak", "MissingPermission")
object BleHelper {
    /** 每包最多写入的字节数（默认 MTU 23 减去 3 字节头） */
    const val PACKET_SIZE = 20

    private var context: Context? = null
    private var serviceUUID: String? = null
    private var notifyUUID: String? = null
    private var writeUUID: String? = null
    private val callbacks = CopyOnWriteArrayList<BleStatusCallback>()
    private val mainHandler = Handler(Looper.getMainLooper())

    /** 待写入的数据包，队首为正在写入的一包 */
    private val writeQueue = LinkedList<ByteArray>()
    private var writing = false
    private var connected = false
    private var scanning = false

    @JvmStatic
    fun init(context: Context, serviceUUID: String?, notifyUUID: String?, writeUUID: String?, isPrintLog: Boolean) {
        this.context = context.applicationContext ?: context
        this.serviceUUID = serviceUUID
        this.notifyUUID = notifyUUID
        this.writeUUID = writeUUID
        BleLog.isPrintLog = isPrintLog
        this.context!!.registerReceiver(stateReceiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
    }

    fun setServiceUUID1(uuid: String?) {
        serviceUUID = uuid
    }

    fun setNotifyUUID1(uuid: String?) {
        notifyUUID = uuid
    }

    fun setWriteUUID1(uuid: String?) {
        writeUUID = uuid
    }

    fun addBleCallback(callback: BleStatusCallback) {
        callbacks.add(callback)
    }

    fun removeBleCallback(callback: BleStatusCallback) {
        callbacks.remove(callback)
    }

    /**
     * 开始扫描，扫描到的设备逐个回调 onScanRequest
     */
    fun startScan() {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        if (adapter == null || !adapter.isEnabled) {
            post { it.onScanFail(FailMsg("蓝牙未开启")) }
            return
        }
        val scanner = adapter.bluetoothLeScanner
        if (scanner == null) {
            post { it.onScanFail(FailMsg("不支持BLE扫描")) }
            return
        }
        if (scanning) {
            return
        }
        scanning = true
        BleLog.d(this, "startScan")
        scanner.startScan(scanCallback)
    }

    fun stopScan() {
        if (!scanning) {
            return
        }
        scanning = false
        val adapter = BluetoothAdapter.getDefaultAdapter() ?: return
        if (adapter.isEnabled) {
            adapter.bluetoothLeScanner?.stopScan(scanCallback)
        }
    }

    /**
     * 连接设备；已连着或正在连同一设备时不重复连接
     */
    fun connect(mac: String) {
        if (BleConnect.getGatt() != null && mac == BleConnect.getMac()) {
            return
        }
        val adapter = BluetoothAdapter.getDefaultAdapter()
        if (adapter == null || !adapter.isEnabled) {
            post { it.onConnectFail(FailMsg("蓝牙未开启")) }
            return
        }
        stopScan()
        clearQueue()
        post { it.onStartConnect() }
        BleLog.d(this, "connect", mac)
        if (!BleConnect.connect(context!!, mac, gattListener)) {
            post { it.onConnectFail(FailMsg("连接失败：$mac")) }
        }
    }

    fun disconnect() {
        clearQueue()
        BleConnect.disconnect()
    }

    /**
     * 加入写队列，按 PACKET_SIZE 分包依次写入
     */
    fun addWriteRequest(byteArray: ByteArray) {
        synchronized(writeQueue) {
            var i = 0
            while (i < byteArray.size) {
                writeQueue.add(byteArray.copyOfRange(i, minOf(i + PACKET_SIZE, byteArray.size)))
                i += PACKET_SIZE
            }
        }
        writeNext(false)
    }

    /**
     * @param done 队首一包已写完
     */
    private fun writeNext(done: Boolean) {
        val packet: ByteArray
        synchronized(writeQueue) {
            if (done) {
                writeQueue.poll()
                writing = false
            }
            if (writing || !connected || writeQueue.isEmpty()) {
                return
            }
            writing = true
            packet = writeQueue.peek()!!
        }
        if (!BleConnect.write(serviceUUID, writeUUID, packet)) {
            post { it.onWriteFail(FailMsg("写入失败")) }
            writeNext(true)
        }
    }

    private fun clearQueue() {
        synchronized(writeQueue) {
            writeQueue.clear()
            writing = false
        }
    }

    private fun post(action: (BleStatusCallback) -> Unit) {
        mainHandler.post {
            for (callback in callbacks) {
                action(callback)
            }
        }
    }

    private val gattListener = object : BleConnect.GattListener {
        override fun serviceUUID(): String? = serviceUUID

        override fun notifyUUID(): String? = notifyUUID

        override fun onConnected() {
            val device = BleConnect.getGatt()?.device
            val bleDevice = BleDevice(device?.name, device?.address)
            post { it.onConnectSuccess(bleDevice) }
        }

        override fun onConnectFail(msg: String) {
            connected = false
            clearQueue()
            post { it.onConnectFail(FailMsg(msg)) }
        }

        override fun onNotify(success: Boolean) {
            if (success) {
                connected = true
                post { it.onNotifySuccess() }
                writeNext(false)
            } else {
                post { it.onNotifyFail() }
            }
        }

        override fun onData(data: ByteArray) {
            post { it.onNotifyData(data) }
        }

        override fun onWrite(success: Boolean) {
            if (success) {
                post { it.onWriteSuccess() }
            } else {
                post { it.onWriteFail(FailMsg("写入失败")) }
            }
            writeNext(true)
        }

        override fun onDisconnected(isManual: Boolean) {
            connected = false
            clearQueue()
            post { it.onDisConnect(isManual) }
        }
    }

    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            val device = result.device
            val bleDevice = BleDevice(device.name, device.address, result.rssi, result.scanRecord?.bytes)
            bleDevice.setBleScanResult(result)
            post { it.onScanRequest(bleDevice) }
        }

        override fun onScanFailed(errorCode: Int) {
            scanning = false
            post { it.onScanFail(FailMsg("扫描失败：$errorCode")) }
        }
    }

    private val stateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                BluetoothAdapter.STATE_ON -> post { it.onOpenBle() }
                BluetoothAdapter.STATE_OFF -> {
                    scanning = false
                    connected = false
                    clearQueue()
                    post { it.onCloseBle() }
                }
            }
        }
    }
}
