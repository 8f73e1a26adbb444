/*
 * Relays connection and parsed-data events for the flat-driver serial port to whichever caller
 * last started a connect or disconnect. connect_or_disconnect reads the port from ConfigKeeper,
 * stores the caller's listener and data callback in shared fields, and registers this object and
 * dataCallback for that port. The ConnectHelper events then come back here: each one shows a toast
 * where needed and is forwarded to the stored listener. A successful connect saves autoConnect as
 * true, and an explicit disconnect saves it as false. sendCmd writes commands to the same
 * configured port.
 */
package com.valledor.controller

import android.text.TextUtils
import com.valledor.config.ConfigKeeper
import com.valledor.config.DeviceConfig
import com.valledor.data.bean.LocationStatus
import com.valledor.jblelib.ble.data.BleDevice
import com.valledor.protocol.ConnectHelper
import com.valledor.protocol.connectmode.UartType
import com.valledor.protocol.parser.DataManager
import com.valledor.protocol.parser.OldParseDataManager
import com.valledor.protocol.parser.data.ParseDataBean
import com.valledor.util.UIHelper
import com.valledor.util.language.LanguageUtil

object PdController :ConnectHelper.ConnectListener{
    /**
     * Every connect_or_disconnect call that gets past the port check overwrites this field, even
     * with null, so only the latest caller receives events.
     */
    var _connectListener: ConnectHelper.ConnectListener? = null
    var _dataCB: OldParseDataManager.DataCallback? = null
    /**
     * One fixed instance, so the same object can be removed and added again on each connect.
     * onLocationData forwards without calling super, unlike the other two overrides.
     */
    var dataCallback =object :OldParseDataManager.DataCallBackImpl(){
        override fun onAscii(data: String?) {
            super.onAscii(data)
            _dataCB?.onAscii(data)
        }

        override fun onLocationData(locationStatus: LocationStatus?) {
            _dataCB?.onLocationData(locationStatus)
        }

        override fun onComplete(parseDataBean: ParseDataBean?, header: String, type: String) {
            super.onComplete(parseDataBean, header, type)
            _dataCB?.onComplete(parseDataBean, header, type)

        }
    }
    override fun onConnectFail(fail: String) {
        UIHelper.showToast(fail)
        _connectListener?.onConnectFail(fail)
    }

    override fun onConnectStart() {
        UIHelper.showToast(LanguageUtil.currentContext.getString(R.string.start_connect))
        _connectListener?.onConnectStart()
    }

    override fun onScanDevice(bleDevice: BleDevice?) {
        _connectListener?.onScanDevice(bleDevice)
    }

    override fun onConnectSuccess() {
        //保存自动连接
        ConfigKeeper.Inst().pdControllerConfig.autoConnect=true
        ConfigKeeper.Inst().savePdControllerConfig()
        UIHelper.showToast(LanguageUtil.currentContext.getString(R.string.connect_success))
        _connectListener?.onConnectSuccess()

    }

    override fun onDisconnect() {
        UIHelper.showToast(LanguageUtil.currentContext.getString(R.string.serial_port_disconnect))
        _connectListener?.onDisconnect()
    }

    override fun onNotifyData(port: String, byteArray: ByteArray) {
        _connectListener?.onNotifyData(port,byteArray)
    }

    /**
     * 连接或断开
     */
    fun connect_or_disconnect(disconnect: Boolean,connectListener: ConnectHelper.ConnectListener?,dataCB:OldParseDataManager.DataCallback?) {
        val port = ConfigKeeper.Inst().deviceConfig.flatdriverUartConfig.port
        val baud = ConfigKeeper.Inst().deviceConfig.flatdriverUartConfig.baudRate
        // With no port configured, it returns before the callbacks are replaced, so the earlier
        // listeners keep receiving events.
        if (TextUtils.isEmpty(port)) {
            UIHelper.showToast(LanguageUtil.currentContext.getString(R.string.please_configure_serialport))
            return
        }
        _connectListener=connectListener
        _dataCB=dataCB
        if (disconnect){
            // Disconnecting leaves this object and dataCallback registered on the port.
            ConnectHelper.disconnect(UartType.FlatDriverUart,port)
            ConfigKeeper.Inst().pdControllerConfig.autoConnect=false
            ConfigKeeper.Inst().savePdControllerConfig()
        }else{
            // Removing before adding means that pressing connect again does not register the same
            // listener twice.
            ConnectHelper.removeConnectListener(port,this@PdController)
            ConnectHelper.addConnectListener(port, this@PdController)
            OldParseDataManager.removeDataCallback(port,dataCallback)
            OldParseDataManager.addDataCallback(port,dataCallback)
            ConnectHelper.connect(UartType.FlatDriverUart)
        }
    }

    /**
     * The port is read fresh from config, and the values are spread after type as the command
     * arguments.
     */
    fun sendCmd(type: String,vararg values: String){
        val port = ConfigKeeper.Inst().deviceConfig.flatdriverUartConfig.port
        DataManager.writeUartCmd(UartType.FlatDriverUart,port,type,*values)
    }
}
