/*
 * Wraps the WifiHelper TCP link as a Connect, tagging every ConnectHelper event with the source
 * "wifi". connect() announces CONNECT_START before WifiHelper.connectTcp(), whose IOException
 * reaches the caller; success, disconnect and received bytes then arrive through
 * wifiStatusCallback.
 */
package com.valledor.protocol.connectmode

import com.valledor.protocol.ConnectHelper
import com.valledor.wifilib.TcpHelper
import com.valledor.wifilib.WifiHelper
import java.io.IOException

/**
 * WIFI连接
 */
class WifiConnect(connectHelper: ConnectHelper) : Connect(connectHelper) {
    override fun register() {
        WifiHelper.addWifiStatusCallback(wifiStatusCallback)
    }

    override fun unregister() {
        WifiHelper.removeTcpStatusCallback(wifiStatusCallback)
    }

    /**
     * CONNECT_START is already sent when connectTcp throws, so a caller catching the exception has
     * seen a start event with no success after it.
     */
    @Throws(IOException::class)
    override fun connect() {
        connectHelper.handlerCallback("wifi", ConnectHelper.CONNECT_START)
        WifiHelper.connectTcp()
    }

    override fun disconnect() {
        WifiHelper.disconnectTcp()
    }


    private val wifiStatusCallback = object : TcpHelper.WifiStatusCallback {
        override fun connectStart() {
        }

        override fun connectSuccess() {
            connectHelper.handlerCallback("wifi", ConnectHelper.CONNECT_SUCCESS)
        }

        override fun disconnect() {
            connectHelper.handlerCallback("wifi", ConnectHelper.DISCONNECT)
        }

        override fun notifyData(byteArray: ByteArray) {
            connectHelper.handlerCallback("wifi", ConnectHelper.NOTIFY_DATA, byteArray)
        }

        override fun writeSuccess() {
        }

    }
}
