/*
 * Sends bytes and text commands to a device over the link that the device config selects: a serial
 * port found through ConnectHelper, TCP through WifiHelper, or the BLE write queue. Text commands
 * are joined with commas, get a checksum from Cmds, are encoded as UTF-8 and then go through the
 * byte overloads. Hex frames are built in AppedHex's shared byte buffer. The DeviceConfig is
 * fetched once, on first use of the object, and every method reads the connect type and ports from
 * that instance.
 */
package com.valledor.protocol.parser

import com.valledor.config.ConfigKeeper
import com.valledor.config.DeviceConfig
import com.valledor.jblelib.ble.BleHelper
import com.valledor.protocol.AppedHex
import com.valledor.protocol.Cmds
import com.valledor.protocol.ConnectHelper
import com.valledor.protocol.connectmode.UartType
import com.valledor.serialportlib.serialport.SerialPortHelper
import com.valledor.util.log.LogUtils
import com.valledor.wifilib.WifiHelper

import kotlin.jvm.JvmStatic
import kotlin.text.Charsets

object DataManager {
    /**
     * Set in init, and every later access uses !!, so a null config makes each call throw.
     */
    private var deviceConfig: DeviceConfig? = null
    /**
     * Holds the last frame built by writehex; it is lateinit, so reading it before the first
     * writehex throws.
     */
    lateinit var oldDatas :ByteArray

    init {
        deviceConfig = ConfigKeeper.Inst().getDeviceConfig()
    }

    /**
     * 写数据，不添加校验位
     */
    @JvmStatic
    fun write(type: Int, byteArray: ByteArray, port: String) {
        // This overload always uses the serial port, whatever the connect type; a null helper just
        // sends nothing.
        getSerialPortHelper(type, port)?.let {
            it.sendSerialPort(byteArray)
        }
    }

    /**
     * 写数据，不添加校验位
     */
    @JvmStatic
    fun write(type: UartType, byteArray: ByteArray, port: String) {
        // The connect type must equal one of these strings exactly, or nothing is sent; port is
        // used only on the UART branch.
        when (deviceConfig!!.getConnectType()) {
            "UART" -> {
                getSerialPortHelper(type, port)?.let {
                    it.sendSerialPort(byteArray)
                }
            }
            "WIFI" -> {
                WifiHelper.writeTcp(byteArray)
            }
            "BLE" -> {
                BleHelper.addWriteRequest( byteArray)
            }
        }
    }

    /**
     * 写数据，不添加校验位
     */
    @JvmStatic
    fun write(byteArray: ByteArray, port: String) {
        when (deviceConfig!!.getConnectType()) {
            "UART" -> {
                getSerialPortHelper(port)?.let { it.sendSerialPort(byteArray) }
            }
            "WIFI" -> {
                WifiHelper.writeTcp(byteArray)
            }
            "BLE" -> {
                BleHelper.addWriteRequest(byteArray)
            }
        }
    }

    /**
     * 组装十六进制帧（帧头、数据、帧尾）并发送到对应串口
     */
    @JvmStatic
    fun writehex(type: UartType, clazz: Byte, id: Byte, vararg datas: Any) {
        // Starts as the positioning plate port, so any type other than the two checked here, such
        // as NetDiffUart, is also sent there.
        var port = deviceConfig!!.positioningplateUartConfig!!.port
        if (type == UartType.PositionPlate) {
            port = deviceConfig!!.positioningplateUartConfig!!.port
        } else if (type == UartType.FlatDriverUart) {
            port = deviceConfig!!.flatdriverUartConfig!!.port
        }
        // AppedHex.byteBuffer is shared state: it is sized from datas, then filled with header,
        // data and footer, and these steps must run in this order with no other frame built in
        // between.
        AppedHex.byteBuffer = AppedHex.initByteBuffer(*datas)
        AppedHex.appedHeader(clazz, id)
        AppedHex.appedData(*datas)
        AppedHex.appedFoot()
        oldDatas = AppedHex.byteBuffer!!.array()
        write(type,oldDatas, port!!)
    }

    /**
     * 添加校验和后发送CMD给MCU
     *
     */
    @JvmStatic
    fun write(cmds: String, port: String) {
        // After the checksum is added, the bytes are routed by connect type, not by device name.
        val cmds = Cmds.addCheckSum(cmds)
        val byteArr = cmds.toByteArray(charset = Charsets.UTF_8)
        write(byteArr, port)
    }

    private fun write(type: UartType, cmds: String, port: String) {
        val cmds = Cmds.addCheckSum(cmds)
        LogUtils.d("DataManager >> Send cmd string to MCU -> $cmds << ")
        val byteArr = cmds.toByteArray(charset = Charsets.UTF_8)
        write(type, byteArr, port)
    }

    // 根据命令头（第一个逗号前的设备名）选择串口
    private fun write(cmds: String) {
        // The device name is the text between the first character and the first comma, so
        // "$VALLEDOR,1" gives "VALLEDOR". Without a comma, substring throws; other names send nothing.
        val deviceName =
            cmds.substring(1, cmds.indexOf(","))
        if (deviceName == "VALLEDOR") {
            // A null port skips sending without error, but a missing UART config object throws at
            // the !!.
            if (deviceConfig!!.positioningplateUartConfig!!.port == null) {
                return
            }
            write(
                UartType.PositionPlate,
                cmds,
                deviceConfig!!.positioningplateUartConfig!!.port!!
            )
        } else if (deviceName == "ICEPD") {
            if (deviceConfig!!.flatdriverUartConfig!!.port == null) {
                return
            }
            write(
                UartType.FlatDriverUart,
                cmds,
                deviceConfig!!.flatdriverUartConfig!!.port!!
            )
        }
    }

    fun getSerialPortHelper(type: UartType, port: String): SerialPortHelper? {
        // Each lookup throws at the !! when ConnectHelper finds no connection, and returns null
        // when the connection has no helper.
        return ConnectHelper.getSerialportConnect(type, port)!!.mSerialPortHelper
    }

    fun getSerialPortHelper(port: String): SerialPortHelper? {
        return ConnectHelper.getSerialportConnect(port)!!.mSerialPortHelper
    }

    fun getSerialPortHelper(type: Int, port: String): SerialPortHelper? {
        return ConnectHelper.getSerialportConnect(type, port)!!.mSerialPortHelper
    }

    /**
     * For example, ("$VALLEDOR", "1", "2") gives "$VALLEDOR,1,2". With no args only the type is
     * returned, and it has no comma for write(String) to split on.
     */
    private fun getCmd(type: String, vararg args: String): String {
        val sb = StringBuilder()
        sb.append(type)
        for (parma in args) {
            sb.append(",").append(parma)
        }
        return sb.toString()
    }

    /**
     * @see Cmds
     */
    @JvmStatic
    fun writeCmd(type: String, vararg values: String) {
        val cmd = getCmd(type, *values)
        // Picks the port from the device name in the built command.
        write(cmd)
    }

    /**
     * @see Cmds
     */
    @JvmStatic
    fun writeCORSCmd(type: String, vararg values: String) {
        val cmds = getCmd(type, *values)
        // Always goes to the NetDiffUart port, whatever the command's device name is.
        if (deviceConfig!!.netdiffUartConfig!!.port == null) {
            return
        }
        write(
            UartType.NetDiffUart,
            cmds,
            deviceConfig!!.netdiffUartConfig!!.port!!
        )
    }

    /**
     * 消息不需要封装
     *
     */
    @JvmStatic
    fun writeUartCmd(portType: UartType, port: String, type: String, vararg values: String) {
        val cmds = getCmd(type, *values)
        // Gets the checksum, is written straight to the given port, and skips connect-type
        // routing.
        val dataStr = Cmds.addCheckSum(cmds)
        val helper = getSerialPortHelper(portType, port)
        helper?.sendSerialPort(dataStr.toByteArray(charset = Charsets.UTF_8))
    }

    @JvmStatic
    fun write(type: UartType, byteArray: ByteArray) {
        // Ports come from the config here, so a null port throws at the !!, where write(String)
        // returns quietly instead.
        when (type) {
            UartType.PositionPlate -> {
                getSerialPortHelper(
                    type,
                    deviceConfig!!.positioningplateUartConfig!!.port!!
                )?.sendSerialPort(
                    byteArray
                )
            }
            UartType.NetDiffUart -> {
                getSerialPortHelper(
                    type,
                    deviceConfig!!.netdiffUartConfig!!.port!!
                )?.sendSerialPort(byteArray)
            }
            UartType.FlatDriverUart -> {
                getSerialPortHelper(
                    type,
                    deviceConfig!!.flatdriverUartConfig!!.port!!
                )?.sendSerialPort(
                    byteArray
                )
            }
        }
    }
}
