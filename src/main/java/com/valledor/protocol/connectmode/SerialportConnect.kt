/*
 * Drives one serial port through its own SerialPortHelper and reports its lifecycle to
 * ConnectHelper under the port name. connect() emits CONNECT_START and opens the port; success,
 * failure, disconnect and data arrive later through serialPortStateCallback, which register()
 * attaches. Opening also updates the shared net-diff port status flag when the port is the
 * configured net-diff UART.
 */
package com.valledor.protocol.connectmode

import android.util.Log
import com.valledor.config.ConfigKeeper
import com.valledor.config.DeviceConfig
import com.valledor.protocol.ConnectHelper
import com.valledor.protocol.parser.OldParseDataManager
import com.valledor.serialportlib.serialport.SerialPortHelper
import java.io.Serializable

class SerialportConnect(
    var port: String?,
    var baudRate: Int,
    connectHelper: ConnectHelper
) : Connect(connectHelper) {

    var mSerialPortHelper: SerialPortHelper? = SerialPortHelper()

    override fun register() {
        mSerialPortHelper!!.addCallback(serialPortStateCallback)
    }

    override fun unregister() {
        mSerialPortHelper!!.removeCallback(serialPortStateCallback)
    }

    override fun connect() {
        connect(baudRate, port!!)
    }

    /**
     * Uses the given baud rate and port for the open, while the callbacks still tag their events
     * with the port field.
     */
    fun connect(baudRate: Int, port: String) {

        connectHelper.handlerCallback(port, ConnectHelper.CONNECT_START)
        //开启串口
        val openSerialPort =
            mSerialPortHelper!!.openSerialPort(baudRate, port)
        //如果返回为空，打开串口失败
        if (openSerialPort == null) {
            Log.e("serialPort", "打开失败的串口：" + port + "\t波特率：" + baudRate)
            // Only the port matching the configured net-diff UART touches netDiffPortStatus: false
            // after a failed open, true after a successful one, so the flag follows the latest
            // open attempt.
            if (port == ConfigKeeper.Inst().deviceConfig.netdiffUartConfig.port) {
                OldParseDataManager.parseDataBean.netDiffInfo.netDiffPortStatus = false
            }
        } else {
            if (port == ConfigKeeper.Inst().deviceConfig.netdiffUartConfig.port) {
                OldParseDataManager.parseDataBean.netDiffInfo.netDiffPortStatus = true
            }
        }
    }

    override fun disconnect() {
        mSerialPortHelper!!.closeSerialPort()
    }


    private val serialPortStateCallback =
        object : SerialPortHelper.SerialPortStateCallbackSerialPort {
            override fun onConnectSuccess() {
                // Each callback uses port!!, so port must be non-null while the helper can still
                // fire events.
                connectHelper.handlerCallback(port!!, ConnectHelper.CONNECT_SUCCESS)
            }

            override fun onConnectFail(msg: String?) {
                connectHelper.handlerCallback(port!!, ConnectHelper.CONNECT_FAIL, msg)
            }

            override fun onDisconnect() {
                connectHelper.handlerCallback(port!!, ConnectHelper.DISCONNECT)
            }

            override fun onDisconnectFail(msg: String?) {

            }

            override fun onWriteSuccess() {
            }

            override fun onWriteFail(msg: String?) {
            }

            override fun onNotifyData(byteArray: ByteArray) {
                connectHelper.handlerCallback(port!!, ConnectHelper.NOTIFY_DATA, byteArray)
            }

            // This overload passes the extra string along with the bytes as a further argument.
            override fun onNotifyData(c: String, bt: ByteArray) {
                connectHelper.handlerCallback(port!!, ConnectHelper.NOTIFY_DATA, c, bt)
            }


        }
}
