/*
 * Routes connection requests to a BLE link, a Wi-Fi link or a serial port, chosen by the
 * configured connect type, and turns connection events into main-thread callbacks for listeners
 * grouped by port. connect resolves the port for a UartType. BLE and Wi-Fi each use one shared
 * link. Serial ports get one cached SerialportConnect per port path. The links report back through
 * handlerCallback with a link port and an action code. listenerPort maps BLE and Wi-Fi events onto
 * the positioning-plate port, and a per-port MHolder on the main looper records the ConnectStatus
 * and calls every listener in that port's list. Listeners must be added under the same port string
 * that events resolve to, or they never hear of them.
 */
package com.valledor.protocol

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.valledor.config.ConfigKeeper
import com.valledor.config.DeviceConfig
import com.valledor.jblelib.ble.data.BleDevice
import com.valledor.protocol.connectmode.BleConnect
import com.valledor.protocol.connectmode.SerialportConnect
import com.valledor.protocol.connectmode.UartType
import com.valledor.protocol.connectmode.WifiConnect
import com.valledor.protocol.parser.OldParseDataManager
import com.valledor.util.UIHelper
import com.valledor.wifilib.WifiHelper
import java.io.IOException
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

object ConnectHelper {

    /**
     * Action codes 0 to 5 travel as Message.what. They are vars, so handleMessage compares against
     * their current values; if two codes were made equal, the earlier branch of its when would
     * take both.
     */
    var CONNECT_START = 0

    /**
     * One connection per port path. The baud rate used when the entry is first created stays with
     * it until disconnect removes the entry.
     */
    private val serialportConnects = HashMap<String, SerialportConnect>()
    /**
     * Keyed by the resolved listener port and written only inside handleMessage. A port whose
     * events were never dispatched has no entry.
     */
    private val status = HashMap<String, ConnectStatus>()
    /**
     * The config object is read once, when ConnectHelper is first used. Its ports, baud rates and
     * connect type are then read again on each call.
     */
    private val deviceConfig: DeviceConfig = ConfigKeeper.Inst().deviceConfig
    private val connectListeners = HashMap<String, CopyOnWriteArrayList<ConnectListener>>()
    /**
     * The BLE link receives the device MAC that is configured at the moment this object is first
     * initialised.
     */
    private val bleConnect = BleConnect(deviceConfig.bleConfig.deviceMac, this)
    private val wifiConnect = WifiConnect(this)
    /**
     * One main-looper handler per resolved port, created lazily by handlerCallback.
     */
    private val handlers = HashMap<String, Handler>()
    var CONNECT_SUCCESS = 1
    var CONNECT_FAIL = 2
    var DISCONNECT = 3
    var SCAN_DEVICE = 4
    var NOTIFY_DATA = 5

    /**
     * Both the BLE and Wi-Fi links are registered on first access to ConnectHelper, whatever
     * connect type is set.
     */
    init {
        bleConnect.register()
        wifiConnect.register()
    }

    /**
     * Undoes the two registrations made in init. Cached serial connections are left as they are.
     */
    fun unregister() {
        bleConnect.unregister()
        wifiConnect.unregister()
    }

    @JvmStatic
    fun connect(type: UartType) {
        // When a required setting is missing, checkConfig has already shown a toast, so the call
        // simply does nothing.
        if (!checkConfig()) {
            return
        }

        // The port is resolved up front, although only the serial path below uses it.
        var port: String? = deviceConfig.positioningplateUartConfig.port
        when (type) {
            UartType.PositionPlate -> {
                port = deviceConfig.positioningplateUartConfig.port
            }
            UartType.NetDiffUart -> {
                port = deviceConfig.netdiffUartConfig.port
            }
            UartType.FlatDriverUart -> {
                port = deviceConfig.flatdriverUartConfig.port
            }
        }

        // BLE 和 Wi-Fi 是整台设备的一条链路
        when (deviceConfig.connectType) {
            "BLE" -> return bleConnect.connect()
            "WIFI" -> {
                // A Wi-Fi IOException is reported as CONNECT_FAIL on link "wifi". In WIFI mode,
                // listenerPort sends that to the positioning-plate listeners with the exception
                // message as the failure text.
                try {
                    wifiConnect.connect()
                } catch (e: IOException) {
                    handlerCallback("wifi", CONNECT_FAIL, e.message)
                }
                return
            }
        }

        // Reached for "UART" and for any other connect type. A connection that is already cached
        // for this port is reused rather than rebuilt.
        getSerialportConnect(type, port!!)!!.connect()
    }


    /**
     * 获取串口连接
     **/
    fun getSerialportConnect(type: UartType): SerialportConnect? {
        // Looks up the configured port for the type and delegates to the type-and-port overload,
        // so a null configured port throws.
        var serialportConnect: SerialportConnect?

        when (type) {
            UartType.PositionPlate -> {
                serialportConnect = getSerialportConnect(
                    type,
                    deviceConfig.positioningplateUartConfig.port!!
                )
            }
            UartType.NetDiffUart -> {
                serialportConnect = getSerialportConnect(type, deviceConfig.netdiffUartConfig.port!!)
            }
            UartType.FlatDriverUart -> {
                serialportConnect = getSerialportConnect(type, deviceConfig.flatdriverUartConfig.port!!)
            }
        }

        return serialportConnect
    }

    /**
     * Unlike the typed overloads, this one takes its baud rate from the shared uartConfig rather
     * than a per-device setting.
     */
    fun getSerialportConnect(port: String): SerialportConnect? {
        if (!serialportConnects.containsKey(port)) {
            val baudRate = deviceConfig.uartConfig.baudRate!!
            val serialportConnect = SerialportConnect(port, baudRate, this)
            serialportConnects[port] = serialportConnect
            serialportConnect.register()
        }
        return serialportConnects[port]
    }

    /**
     * 获取串口连接
     **/
    fun getSerialportConnect(type: UartType,port: String): SerialportConnect? {
        // Creation happens only on a cache miss. Positioning-plate baud rates are required
        // non-null, while net-diff and flat-driver baud rates fall back to 0 when null.
        if (!serialportConnects.containsKey(port)) {
            var serialportConnect = SerialportConnect(
                port,
                deviceConfig.positioningplateUartConfig.baudRate!!, this)
            when (type) {
                UartType.PositionPlate -> {
                    serialportConnect = SerialportConnect(
                        port,
                        deviceConfig.positioningplateUartConfig.baudRate!!, this)
                }
                UartType.NetDiffUart -> {
                    serialportConnect = SerialportConnect(
                        port,
                        deviceConfig.netdiffUartConfig.baudRate ?: 0, this)
                }
                UartType.FlatDriverUart -> {
                    serialportConnect = SerialportConnect(
                        port,
                        deviceConfig.flatdriverUartConfig.baudRate ?: 0, this)
                }
            }
            serialportConnects[port] = serialportConnect
            serialportConnect.register()
        }
        return serialportConnects[port]
    }


    /**
     * @param baudRate 串口波特率
     *
     * 获取串口连接
     **/
    fun getSerialportConnect(port: String, baudRate: Int): SerialportConnect? {
        // The baudRate argument applies only when the port is not yet cached; an existing
        // connection keeps the rate it was created with.
        if (!serialportConnects.containsKey(port)) {
            val serialportConnect = SerialportConnect(port, baudRate, this)
            serialportConnects[port] = serialportConnect
            serialportConnect.register()
        }
        return serialportConnects[port]
    }

    /**
     * 获取串口连接
     **/
    fun getSerialportConnect(type: Int, port: String): SerialportConnect? {
        // Integer type codes 1, 2 and 3 select the positioning-plate, net-diff and flat-driver
        // baud rates. For example, type 2 builds the port with netdiffUartConfig.baudRate, and any
        // other value keeps the positioning-plate rate.
        if (!serialportConnects.containsKey(port)) {
            var serialportConnect = SerialportConnect(
                port,
                deviceConfig.positioningplateUartConfig.baudRate!!, this
            )
            if (type == 1) {
                serialportConnect = SerialportConnect(
                    port,
                    deviceConfig.positioningplateUartConfig.baudRate!!, this
                )
            } else if (type == 2) {
                serialportConnect = SerialportConnect(
                    port,
                    deviceConfig.netdiffUartConfig.baudRate!!, this
                )
            } else if (type == 3) {
                serialportConnect = SerialportConnect(
                    port,
                    deviceConfig.flatdriverUartConfig.baudRate!!, this
                )
            }
            serialportConnects[port] = serialportConnect
            serialportConnect.register()
        }
        return serialportConnects[port]
    }

    /**
     * @param baudRate 串口波特率
     *
     * 连接串口
     **/
    fun connectSerialport(type: UartType, baudRate: Int, port: String) {
        // The baud rate and port are passed again to connect. A connection that is already cached
        // may therefore be opened with a rate different from the one it was built with.
        getSerialportConnect(type, port)!!.connect(baudRate, port)
    }


    /**
     * 断开串口连接
     **/
    fun disconnect(type: UartType,port: String) {
        // Removing the entry means the next lookup builds a fresh SerialportConnect with the
        // current configured baud rate. Wi-Fi and BLE are disconnected on every call, whichever
        // port is given.
        serialportConnects[port]?.disconnect()
        serialportConnects.remove(port)
        wifiConnect.disconnect()
        bleConnect.disconnect()
    }

    @JvmStatic
    fun disconnect(type: UartType) {
        // The cached device-info strings are cleared for the positioning plate and the flat
        // driver, so the UI no longer shows details of a closed device. Net-diff has no such
        // fields here.
        when (type) {
            UartType.PositionPlate -> {
                disconnect(type,deviceConfig.positioningplateUartConfig.port!!)
                OldParseDataManager.parseDataBean.positioningPlateInfo.positioningPlateMechanicalModel = ""
                OldParseDataManager.parseDataBean.positioningPlateInfo.positioningPlateDeviceSerialNumber = ""
                OldParseDataManager.parseDataBean.positioningPlateInfo.positioningPlateSoftwareVersion = ""
                OldParseDataManager.parseDataBean.positioningPlateInfo.positioningPlateBoardModel = ""
                OldParseDataManager.parseDataBean.positioningPlateInfo.positioningPlateDataTransmissionModel = ""
                OldParseDataManager.parseDataBean.positioningPlateInfo.positioningPlateActivationDate = ""
            }
            UartType.NetDiffUart -> {
                disconnect(type,deviceConfig.netdiffUartConfig.port!!)
            }
            UartType.FlatDriverUart -> {
                disconnect(type,deviceConfig.flatdriverUartConfig.port!!)
                OldParseDataManager.parseDataBean.flatDriverInfo.flatDriverMechanicalModel = ""
                OldParseDataManager.parseDataBean.flatDriverInfo.flatDriverUID = ""
                OldParseDataManager.parseDataBean.flatDriverInfo.flatDriverSoftwareVersion = ""
                OldParseDataManager.parseDataBean.flatDriverInfo.flatDriverActivationDate = ""
            }
        }

    }

    /**
     * May be called from any thread, because the handler posts to the main looper. The link port
     * is first mapped to the port that listeners are registered under.
     */
    fun handlerCallback(linkPort: String, action: Int) {
        val port = listenerPort(linkPort)
        if (!handlers.containsKey(port)) {
            handlers[port] = getHolder(port)
        }

        val handler = handlers[port]
        handler!!.sendEmptyMessage(action)
    }

    fun handlerCallback(linkPort: String, action: Int, obj: Any?) {
        val port = listenerPort(linkPort)
        if (!handlers.containsKey(port)) {
            handlers[port] = getHolder(port)
        }

        val handler = handlers[port]
        // obtainMessage sets both what and obj, so handleMessage can read a failure text, a
        // BleDevice or notify data from obj.
        handler!!.sendMessage(handler.obtainMessage(action, obj))
    }

    /**
     * 带数据来源的数据：以 [来源, 数据] 数组交给处理
     */
    fun handlerCallback(port: String, action: Int, c: String, bt: ByteArray) {
        // Events are still dispatched under the port argument, but listeners receive c as their
        // port. For example, port "/dev/ttyS1" with c "rtk" reaches listeners of "/dev/ttyS1" as
        // onNotifyData("rtk", bt).
        handlerCallback(port, action, arrayOf<Any>(c, bt))
    }

    /**
     * 当前连接方式为 BLE 或 WIFI 时，BLE（""）和 Wi-Fi（"wifi"）的事件交给定位板串口上注册的监听
     */
    private fun listenerPort(linkPort: String): String {
        // For example, with connect type "BLE" and linkPort "", the call returns the
        // positioning-plate port. If that port is null, linkPort itself is returned and the event
        // goes to listeners registered under "".
        val connectType = deviceConfig.connectType
        if ((linkPort == "" && connectType == "BLE") || (linkPort == "wifi" && connectType == "WIFI")) {
            return deviceConfig.positioningplateUartConfig.port ?: linkPort
        }
        return linkPort
    }

    fun getHolder(port: String): MHolder {
        return object : MHolder(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message?) {
                super.handleMessage(msg)

                // Listeners are looked up when each message arrives, so listeners added after the
                // handler was created still receive events. With no list for the port, the message
                // is dropped before the status is updated.
                val list: CopyOnWriteArrayList<ConnectListener>? = connectListeners[port]

                if (list == null) {
                    return
                }

                when (msg!!.what) {
                    CONNECT_START -> {
                        status[port] = ConnectStatus.CONNECTING
                        list.forEach {
                            it.onConnectStart()
                        }
                    }
                    CONNECT_SUCCESS -> {
                        status[port] = ConnectStatus.CONNECTED
                        list.forEach {
                            it.onConnectSuccess()
                        }
                    }
                    // The status becomes DISCONNECT for any failure message, but listeners only
                    // hear of it when obj is a String or null.
                    CONNECT_FAIL -> {
                        status[port] = ConnectStatus.DISCONNECT
                        if (msg.obj == null || msg.obj is String) {
                            val failMsg = msg.obj as String? ?: "连接失败"
                            list.forEach {
                                it.onConnectFail(failMsg)
                            }
                        }
                    }
                    DISCONNECT -> {
                        status[port] = ConnectStatus.DISCONNECT
                        list.forEach {
                            it.onDisconnect()
                        }
                    }
                    // Forwarded only when obj is a BleDevice; any other obj, including null, is
                    // ignored.
                    SCAN_DEVICE -> {
                        var device: BleDevice? = null
                        if (msg.obj is BleDevice) {
                            device = msg.obj as BleDevice
                        }

                        if (device != null) {
                            list.forEach {
                                it.onScanDevice(device)
                            }

                        }
                    }
                    NOTIFY_DATA -> {

                        // When obj is a plain ByteArray, listeners get this handler's port.
                        // Otherwise obj is treated as the two-element array from the four-argument
                        // handlerCallback, and its first element becomes the port that listeners
                        // see.
                        if (msg.obj is ByteArray) {
                            val data = msg.obj as ByteArray?
                            if (data != null) {
                                list.forEach {
                                    it.onNotifyData(port, data)
                                }
                            }
                        } else {
                            // 非字节数组时为 [端口, 数据] 数组
                            val datas = msg.obj as Array<Any>
                            if (datas != null) {
                                list.forEach {
                                    val port = datas[0].toString()
                                    val data = datas[1] as ByteArray
                                    it.onNotifyData(port, data)
                                }
                            }
                        }

                    }
                }
            }
        }.apply {
            // Records on the handler which port it dispatches for.
            this.port = port
        }
    }

    /**
     * Open so that getHolder can subclass it anonymously and still expose the port.
     */
    open class MHolder(looper: Looper) : Handler(looper) {
        var port: String? = null
    }

    /**
     * Duplicates are not checked, so a listener added twice is called twice per event.
     * CopyOnWriteArrayList lets a callback add or remove listeners while forEach runs over a
     * snapshot.
     */
    fun addConnectListener(port: String, connectListener: ConnectListener) {
        if (!connectListeners.containsKey(port)) {
            connectListeners[port] = CopyOnWriteArrayList()
        }
        connectListeners[port]!!.add(connectListener)
    }

    /**
     * Does nothing if the port has no list. An emptied list stays in the map.
     */
    fun removeConnectListener(port: String ,connectListener: ConnectListener) {
        connectListeners[port]?.remove(connectListener)
    }

    @JvmStatic
    fun removeConnectListener(type: UartType, connectListener: ConnectListener) {
        when (type) {
            UartType.PositionPlate -> {
                removeConnectListener(deviceConfig.positioningplateUartConfig.port!!, connectListener)
            }
            UartType.NetDiffUart -> {
                removeConnectListener(deviceConfig.netdiffUartConfig.port!!, connectListener)
            }
            UartType.FlatDriverUart -> {
                removeConnectListener(deviceConfig.flatdriverUartConfig.port!!, connectListener)
            }
        }
    }

    /**
     * The port is resolved from config each time. In BLE or WIFI mode, registering PositionPlate
     * is what receives the mapped BLE or Wi-Fi events.
     */
    @JvmStatic
    fun addConnectListener(type: UartType, connectListener: ConnectListener) {
        when (type) {
            UartType.PositionPlate -> {
                addConnectListener(deviceConfig.positioningplateUartConfig.port!!, connectListener)
            }
            UartType.NetDiffUart -> {
                addConnectListener(deviceConfig.netdiffUartConfig.port!!, connectListener)
            }
            UartType.FlatDriverUart -> {
                addConnectListener(deviceConfig.flatdriverUartConfig.port!!, connectListener)
            }
        }
    }

    /**
     * Checks run in order and the first missing setting shows its toast and returns false. A null
     * baud rate passes the == 0 checks, and an unrecognised connect type returns true.
     */
    fun checkConfig(): Boolean {
        val connectType = deviceConfig.connectType
        if (TextUtils.isEmpty(connectType)) {
            UIHelper.showToast("请先设置终端连接方式")
            return false
        }
        when (connectType) {
            "BLE" -> {
                //蓝牙连接
                val bleConfig = deviceConfig.bleConfig
                if (TextUtils.isEmpty(bleConfig.deviceMac)) {
                    UIHelper.showToast("请先在BLE设置界面选择设备")
                    return false
                }
            }

            "UART" -> {
                //串口连接
                val positioningplateUartConfig = deviceConfig.positioningplateUartConfig
                //检查定位板串口
                if (positioningplateUartConfig.baudRate == 0) {
                    UIHelper.showToast("请先选择定位板波特率")
                    return false
                }
                if (TextUtils.isEmpty(positioningplateUartConfig.port)) {
                    UIHelper.showToast("请先选择定位板串口")
                    return false
                }

                //检查网路差分串口
                val netdiffUartConfig = deviceConfig.netdiffUartConfig
                if (netdiffUartConfig.baudRate == 0) {
                    UIHelper.showToast("请先选择网路差分波特率")
                    return false
                }
                if (TextUtils.isEmpty(netdiffUartConfig.port)) {
                    UIHelper.showToast("请先选择网路差分串口")
                    return false
                }

                //检查平地驱动器串口
                val flatdriverUartConfig = deviceConfig.flatdriverUartConfig
                if (flatdriverUartConfig.baudRate == 0) {
                    UIHelper.showToast("请先选择平地驱动器波特率")
                    return false
                }
                if (TextUtils.isEmpty(flatdriverUartConfig.port)) {
                    UIHelper.showToast("请先选择平地驱动器串口")
                    return false
                }
            }

            "WIFI" -> {
                //WIFI连接
                if (!WifiHelper.isWifiApOpen()) {
                    UIHelper.showToast("请先在Wifi设置界面开启热点")
                    return false
                }
            }
        }
        return true
    }

    /**
     * Every callback runs on the main thread, because dispatch goes through the main-looper
     * handlers.
     */
    interface ConnectListener {
        /**
         * 设备连接开始
         */
        fun onConnectStart()

        /**
         * 设备连接成功
         */
        fun onConnectSuccess()

        /**
         * 设备断开连接
         */
        fun onDisconnect()

        /**
         * 连接失败
         */
        fun onConnectFail(fail: String)

        /**
         * 扫描到设备
         */
        fun onScanDevice(bleDevice: BleDevice?)

        /**
         * 收到数据
         */
        fun onNotifyData(port: String, byteArray: ByteArray)
    }

    /**
     * Only CONNECTED counts. CONNECTING, DISCONNECT and ports without any recorded event all
     * return false.
     */
    fun isConnect(port: String): Boolean {
        val connectStatus = status[port]
        return connectStatus != null && connectStatus == ConnectStatus.CONNECTED
    }

    /**
     * In BLE or WIFI mode, the link's status is stored under the positioning-plate port, so
     * isConnect(PositionPlate) reports that link.
     */
    fun isConnect(type: UartType): Boolean {
        return when (type) {
            UartType.PositionPlate -> {
                isConnect(deviceConfig.positioningplateUartConfig.port!!)
            }
            UartType.NetDiffUart -> {
                isConnect(deviceConfig.netdiffUartConfig.port!!)
            }
            UartType.FlatDriverUart -> {
                isConnect(deviceConfig.flatdriverUartConfig.port!!)
            }
        }

    }

    /**
     * Gives empty defaults for every callback except onNotifyData, which subclasses must still
     * implement.
     */
    abstract class ConnectListenerImpl: ConnectListener {
        override fun onConnectStart() {
        }

        override fun onConnectSuccess() {
        }

        override fun onDisconnect() {
        }

        override fun onConnectFail(fail: String) {
        }

        override fun onScanDevice(bleDevice: BleDevice?) {
        }
    }

    /**
     * A connect-fail message and a disconnect message both lead to DISCONNECT.
     */
    enum class ConnectStatus {
        CONNECTED, CONNECTING, DISCONNECT
    }

}
