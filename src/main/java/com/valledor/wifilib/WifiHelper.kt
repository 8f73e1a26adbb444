/*
 * A process-wide facade that holds one TcpHelper and the application Context, forwards TCP calls,
 * and adds hotspot controls through WifiManager. init must run first: every TCP method reads the
 * lateinit tcpHelper, and the hotspot methods dereference application with !!. Calling init again
 * replaces the TcpHelper, so callbacks registered on the old one are not carried over.
 */
package com.valledor.wifilib

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager

import java.io.IOException
import java.lang.reflect.InvocationTargetException

@SuppressLint("StaticFieldLeak")
object WifiHelper {
    private lateinit var tcpHelper: TcpHelper
    var application: Context ?= null

    @JvmStatic
    fun init(port:Int,application: Context, isPrintLog:Boolean) {
        this.application = application
        WifiLog.isPrintLog = isPrintLog
        tcpHelper = TcpHelper(port)
    }

    @Throws(IOException::class)
    fun connectTcp(){
        tcpHelper.connect()
    }

    fun disconnectTcp(){
        tcpHelper.disconnect()
    }

    fun addWifiStatusCallback(wifiStatusCallback: TcpHelper.WifiStatusCallback) {
        tcpHelper.addTcpStatusCallback(wifiStatusCallback)
    }

    fun removeTcpStatusCallback(wiifiStatusCallback: TcpHelper.WifiStatusCallback) {
        tcpHelper.removeTcpStatusCallback(wiifiStatusCallback)
    }

    fun writeTcp(byteArray: ByteArray){
        tcpHelper.write(byteArray)
    }

    fun isWifiApOpen():Boolean {
        try {
            val manager = application!!.getSystemService(Context.WIFI_SERVICE) as WifiManager
            // Hotspot state is only reachable through hidden WifiManager members
            val method = manager.javaClass.getDeclaredMethod("getWifiApState")
            val state = method.invoke(manager) as Int
            // The enabled constant is read from the same hidden members rather than hard-coded;
            // any reflection failure is reported as not open.
            val field = manager.javaClass.getDeclaredField("WIFI_AP_STATE_ENABLED")
            val value = field.get(manager) as Int
            if (state == value ) {
                return true
            }
            return false
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Wi-Fi is switched off before the hotspot is turned on, while turning the hotspot off leaves
     * Wi-Fi as it is; returns false only if the reflective call throws, and otherwise true,
     * whatever the platform itself returns.
     */
    fun setWifiApEnabled(enabled: Boolean):Boolean {
        val manager = application!!.getSystemService(Context.WIFI_SERVICE) as WifiManager
        if (enabled) {
            manager.setWifiEnabled(false)
        }
        try {
            // A fresh configuration with a fixed name and key is built on every call.
            val config = WifiConfiguration()
            config.SSID = "123456"
            config.preSharedKey = "123456789"
            val method = manager.javaClass.getMethod("setWifiApEnabled", WifiConfiguration::class.java, Boolean::class.java)
            method.invoke(manager, config, enabled)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }
    /**
     * Opens the system Settings tethering screen by explicit component; startActivity throws
     * ActivityNotFoundException if that activity is absent.
     */
    fun openAPUI(activity: Activity) {
        val intent = Intent()
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setComponent(ComponentName("com.android.settings", "com.android.settings.Settings\$TetherSettingsActivity"))
        activity.startActivity(intent)
    }
}
