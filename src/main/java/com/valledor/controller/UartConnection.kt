/*
 * Joins three serial-port connection singletons (positioning plate, net diff, flat driver) into
 * one connect/disconnect control and acts as the listener for all three. It fans their events out
 * to one `ConnectHelper` listener and to a class-keyed map of `ConnectUartListener`s. Raw bytes
 * are handed to `ParseDataManager`, and parsed replies come back through `dataCallback`. That
 * callback updates the stored RTK mode, version and UID, then forwards everything to `_dataCB`.
 * `connect_or_disconnect` must run first: it installs the listeners and callbacks, and on connect
 * it schedules a delayed background activation that may write a key command to the device.
 */
package com.valledor.controller

import android.text.TextUtils
import android.util.Log

import com.valledor.config.ConfigKeeper
import com.valledor.data.bean.LocationStatus
import com.valledor.network.security.NetworkKeyProvider
import com.valledor.protocol.ConnectHelper
import com.valledor.protocol.connectmode.UartType
import com.valledor.protocol.data.ParseDataBean
import com.valledor.protocol.parser.DataManager
import com.valledor.protocol.parser.ParseDataManager
import com.valledor.protocol.presenter.ActivatePresenter
import com.valledor.util.ActivationCDK
import com.valledor.util.AppSetting
import com.valledor.util.AppUtils
import com.valledor.util.UIHelper
import com.valledor.util.log.LogUtils

import java.util.concurrent.ConcurrentHashMap

import kotlin.KotlinNullPointerException
import kotlin.jvm.JvmStatic

/**
 * 串口连接管理
 */
object UartConnection : ConnectUartListener{

    /**
     * Simplified listener without `UartType`; it is replaced on every `connect_or_disconnect`
     * call, on both the connect and the disconnect path.
     */
    var _connectListener: ConnectHelper.ConnectListener? = null

    /**
     * Downstream parse callback; `dataCallback` passes each result on to it after its own
     * handling.
     */
    var _dataCB: ParseDataManager.ParseDataCallback? = null

    /**
     * Only ever set to true, and disconnect does not clear it, so the `ActivatePresenter` and
     * `NetworkKeyProvider` init runs once for the lifetime of this object.
     */
    private var isInitNeedSnOrUid = false

    /** 当前是否连接 */
    var _bConnected = false

    /** 设备型号 */
    var _deviceModel: String = ""

    /** 设备软件版本 */
    var _deviceSoftwareVersion: String = ""

    /** 设备激活时间 */
    var _deviceActivationDate: String = ""

    /** 设备唯一码 */
    var _UID: String? = ""

    /**
     * Returns early only when all three ports are empty; one configured port is enough to go on.
     */
    @JvmStatic
    fun connect_or_disconnect(disconnect: Boolean,
                              connectListener: ConnectHelper.ConnectListener?, dataCB: ParseDataManager.ParseDataCallback?) {
        // 三个串口都未配置端口时提示并返回
        if ((TextUtils.isEmpty(ConfigKeeper.Inst().deviceConfig.positioningplateUartConfig.port) &&
                        TextUtils.isEmpty(ConfigKeeper.Inst().deviceConfig.netdiffUartConfig.port) &&
                        TextUtils.isEmpty(ConfigKeeper.Inst().deviceConfig.flatdriverUartConfig.port))) {
            UIHelper.showToast("请配置串口信息")
            return
        }

        // Stored before any `connect()` so callbacks fired while connecting already reach the new
        // listener and parse callback.
        this._connectListener = connectListener
        this._dataCB = dataCB

        val parseDataBean = ParseDataBean.getInstance()

        // Registered on both paths so that disconnect events also route through this object.
        PositionPlateUartConnection.getInstance().setConnectListener(this)
        NetDiffUartConnection.getInstance().setConnectListener(this)
        FlatDriverUartConnection.getInstance().setConnectListener(this)

        if (disconnect) {
            PositionPlateUartConnection.getInstance().disconnect()
            NetDiffUartConnection.getInstance().disconnect()
            FlatDriverUartConnection.getInstance().disconnect()

            // An explicit disconnect persists `autoConnect = false` to the device config.
            ConfigKeeper.Inst().deviceConfig.autoConnect = false
            ConfigKeeper.Inst().saveDeviceConfig()

            // Cached device identity is cleared so a later connection starts from empty values;
            // `isInitNeedSnOrUid` is left as is.
            parseDataBean.positionPlateVersion.setEmpty()
            parseDataBean.driverInfo.setEmpty()
            _bConnected = false
            _deviceModel = ""
            _deviceSoftwareVersion = ""
            _deviceActivationDate = ""
            _UID = ""

        } else {
            // The activation task reads serial and UID 800 ms later on a new thread; if the
            // version or UID replies have not been parsed by then, the serial is empty and nothing
            // is attempted in this call.
            UIHelper.postDelayed({
                // 激活码获取加在这里
                Thread {
                    try {
                        val deviceNumPlate: String = parseDataBean.positionPlateVersion.deviceSerialNumber
                        if (deviceNumPlate.isNotEmpty()) {
                            if (parseDataBean.positionPlateVersion.uid!!.isNotEmpty()) {
                                ActivationCDK.Inst().init(parseDataBean.positionPlateVersion.deviceSerialNumber,
                                        parseDataBean.positionPlateVersion.uid)

                                // 激活成功时把激活码写入设备
                                val activationBean = ActivationCDK.Inst().StartActivation(AppSetting.Inst().serverAPIs.activationCDKEY)
                                // The `"activation"` flag in the returned map decides whether a
                                // key is written at all.
                                val bActivation = activationBean["activation"] as Boolean
                                if (bActivation) {
                                    val cdk = activationBean["cdk"] as String
                                    DataManager.writeCmd("\$VALLEDOR,FACTORY,KEY", cdk)
                                }
                            }
                        }
                    } catch (e: KotlinNullPointerException) {
                        e.printStackTrace()
                    }
                }.start()
            }, 800L)

            // The three ports are opened one after another; their results arrive asynchronously
            // through the listener methods below.
            PositionPlateUartConnection.getInstance().connect()
            NetDiffUartConnection.getInstance().connect()
            FlatDriverUartConnection.getInstance().connect()

            // 添加数据解析监听
            ParseDataManager.getInstance().removeParseDataCallback(javaClass)
            ParseDataManager.getInstance().addParseDataCallback(javaClass, dataCallback)
        }
    }

    /** RTK模式。保存配置后再设置到模块 */
    fun setRTKMode(mode: String) {
        // The mode is saved before the command is sent, so the config holds the requested value
        // even if the module never replies.
        ConfigKeeper.Inst().deviceConfig.cfType = mode
        ConfigKeeper.Inst().saveDeviceConfig()
        // `"CF_TYPE_NET"` becomes `"2"`, `"CF_TYPE_NZDT"` becomes `"1"`, and any other string
        // becomes `"0"`; for example `setRTKMode("CF_TYPE_NET")` sends `SETRTKMODE` with `"2"`.
        var rtkMode = "0"
        when (mode) {
            "CF_TYPE_NET" -> rtkMode = "2"
            "CF_TYPE_NZDT" -> rtkMode = "1"
        }
        DataManager.writeCmd("\$VALLEDOR,SETRTKMODE", rtkMode)
    }

    /**
     * 串口连接状态的外部监听
     */
    private val connectUartListenerMap = ConcurrentHashMap<Class<*>, ConnectUartListener>(16)

    @JvmStatic
    fun addConnectUartListener(clz: Class<*>, callback: ConnectUartListener) {
        connectUartListenerMap[clz] = callback
    }

    @JvmStatic
    fun removeConnectUartListener(clz: Class<*>?) {
        connectUartListenerMap.remove(clz)
    }

    @JvmStatic
    fun clearConnectUartListener() {
        connectUartListenerMap.clear()
    }

    /**
     * 数据解析结果回调，需要时重写即可
     */
    var dataCallback: ParseDataManager.ParseDataCallbackImpl = object : ParseDataManager.ParseDataCallbackImpl() {

        // An RTK reply maps back to names: 1 becomes `"CF_TYPE_NZDT"` and 2 becomes
        // `"CF_TYPE_NET"`, while 0 is stored as the string `"0"`, not as the name `setRTKMode` was
        // given.
        override fun onComplete(parseDataBean: ParseDataBean?, type: String?) {
            super.onComplete(parseDataBean, type)
            if (type == "\$VALLEDOR\$\$RTKMODE"){ // 更新 RTK 模式
                // 与 setRTKMode 相反的对应：2 为 CF_TYPE_NET，1 为 CF_TYPE_NZDT
                ConfigKeeper.Inst().deviceConfig.cfType = when (parseDataBean!!.rtk.mode) {
                    2 -> "CF_TYPE_NET"
                    1 -> "CF_TYPE_NZDT"
                    else -> parseDataBean.rtk.mode.toString()
                }
                ConfigKeeper.Inst().saveDeviceConfig()
            }
            // The version reply copies `mechanicalModel` into `_deviceSoftwareVersion` only when
            // it is non-empty, so an empty field keeps the earlier value.
            if (type == "\$VALLEDOR\$\$VERSION" && parseDataBean != null){ // 获取版本机型
                if(!TextUtils.isEmpty(parseDataBean.positionPlateVersion.mechanicalModel)){
                    _deviceSoftwareVersion = parseDataBean.positionPlateVersion.mechanicalModel
                }
            }
            // A UID reply is the point where serial and UID may both be known, so the one-time
            // singleton init is tried here.
            if (type == "\$VALLEDOR\$\$UID") {
                _UID = parseDataBean!!.positionPlateVersion.uid
                Log.d("debug", parseDataBean.positionPlateVersion.uid)
                initNeedSnOrUidSingletons(parseDataBean)
            }

            // Every reply type is forwarded after the local handling above, including the ones
            // handled here.
            if (null != _dataCB) {
                _dataCB!!.onComplete(parseDataBean, type)
            }
        }

        // Unlike the other two overrides, this one does not call super and only forwards.
        override fun onLocationData(locationStatus: LocationStatus?) {
            if (null != _dataCB) {
                _dataCB!!.onLocationData(locationStatus)
            }
        }

        override fun onAscii(data: String?) {
            super.onAscii(data)
            if (null != _dataCB) {
                _dataCB!!.onAscii(data)
            }
        }
    }

    /**
     * Fires once per port, so with three ports `_connectListener.onConnectSuccess` can run up to
     * three times without knowing which port connected.
     */
    override fun onConnectSuccess(type: UartType?) {
        LogUtils.d("${type!!.name}  连接成功")
        if (null != _connectListener) _connectListener!!.onConnectSuccess()
        if (!connectUartListenerMap.isEmpty()) {
            connectUartListenerMap.values.forEach { item ->
                item.onConnectSuccess(type)
            }
        }
    }

    /**
     * `_connectListener` hears of a failure only when a message is present; map listeners get it
     * even with a null message.
     */
    override fun onConnectFail(type: UartType?, fail: String?) {
        LogUtils.d("${type!!.name}  连接失败")
        if (null != _connectListener && null != fail) _connectListener!!.onConnectFail(fail)
        if (!connectUartListenerMap.isEmpty()) {
            connectUartListenerMap.values.forEach { item ->
                item.onConnectFail(type, fail)
            }
        }
    }

    override fun onDisconnect(type: UartType?) {
        LogUtils.d("${type!!.name}  断开连接")
        if (null != _connectListener) _connectListener!!.onDisconnect()
        if (!connectUartListenerMap.isEmpty()) {
            connectUartListenerMap.values.forEach { item ->
                item.onDisconnect(type)
            }
        }
    }

    /**
     * Every chunk goes to the parser with its port name first; map listeners never receive raw
     * data.
     */
    override fun onNotifyData(type: UartType?, port: String?, byteArray: ByteArray?) {
        ParseDataManager.getInstance().parseData(port, byteArray)
        if (null != _connectListener && null != port && null != byteArray) _connectListener!!.onNotifyData(port, byteArray)
    }

    /**
     * The connect start is not passed to map listeners.
     */
    override fun onConnectStart(type: UartType?) {
        LogUtils.d("${type!!.name}  开始连接")
        if (null != _connectListener) _connectListener!!.onConnectStart()
    }

    /**
     * sn和uid可以用于初始化必须的单例
     * */
    private fun initNeedSnOrUidSingletons(parseDataBean: ParseDataBean?) {
        // Init needs both a valid serial/UID pair and the flag still false; after the first
        // success later UID replies change nothing.
        if (parseDataBean != null) {
            val sn: String = parseDataBean.positionPlateVersion.deviceSerialNumber
            val uid = parseDataBean.positionPlateVersion.uid

            // 初始化必须的单例，只初始化一次
            if (checkDeviceInfoValid(sn, uid) && !isInitNeedSnOrUid) {
                isInitNeedSnOrUid = true
                ActivatePresenter.getInstance().init(sn, uid!!)
                NetworkKeyProvider.getInstance().init(AppUtils.getContext(), sn, uid)
            }
        }
    }

    /**
     * sn和uid都不为空时认为有效
     */
    private fun checkDeviceInfoValid(sn: String?, uid: String?): Boolean {
        // For example, a serial `"A1"` with a UID `""` gives false, so init waits for a later
        // reply.
        return sn != null && uid != null && !(sn.isEmpty() || uid.isEmpty())
    }

}
