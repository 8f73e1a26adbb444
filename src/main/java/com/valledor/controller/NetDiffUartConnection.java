/*
 * Passes ConnectHelper callbacks for the NetDiffUart link to a single ConnectUartListener, tagging
 * each one with that type. Unlike the other board connections, it sends no commands and changes no
 * settings on success. The instance is created eagerly and shared. connect() must be called before
 * callbacks flow, and events that arrive while no listener is set are dropped.
 */
package com.valledor.controller;

import com.valledor.jblelib.ble.data.BleDevice;
import com.valledor.protocol.ConnectHelper;
import com.valledor.protocol.connectmode.UartType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Function:网络差分连接
 * com.valledor.controller
 */
public class NetDiffUartConnection implements ConnectHelper.ConnectListener {

    private static NetDiffUartConnection instance = new NetDiffUartConnection();
    private ConnectUartListener connectListener;

    private NetDiffUartConnection() {

    }

    public static NetDiffUartConnection getInstance() {
        return instance;
    }

    @Override
    public void onConnectStart() {
        if (connectListener != null) {
            connectListener.onConnectStart(UartType.NetDiffUart);
        }
    }

    @Override
    public void onConnectSuccess() {
        if (connectListener != null) {
            connectListener.onConnectSuccess(UartType.NetDiffUart);
        }
    }

    @Override
    public void onConnectFail(@NotNull String msg) {
        if (connectListener != null) {
            connectListener.onConnectFail(UartType.NetDiffUart, msg);
        }
    }

    @Override
    public void onDisconnect() {
        if (connectListener != null) {
            connectListener.onDisconnect(UartType.NetDiffUart);
        }
    }

    @Override
    public void onNotifyData(@NotNull String uuid, @NotNull byte[] value) {
        if (connectListener != null) {
            connectListener.onNotifyData(UartType.NetDiffUart, uuid, value);
        }
    }

    /**
     * Scan results are ignored for this link.
     */
    @Override
    public void onScanDevice(@Nullable BleDevice device) {

    }

    public void setConnectListener(ConnectUartListener connectListener) {
        this.connectListener = connectListener;
    }

    public void disconnect() {
        ConnectHelper.disconnect(UartType.NetDiffUart);
    }

    public void connect() {
        // Remove-then-add keeps a single registration of this instance when connect() is called
        // more than once.
        ConnectHelper.removeConnectListener(UartType.NetDiffUart, this);
        ConnectHelper.addConnectListener(UartType.NetDiffUart, this);
        ConnectHelper.connect(UartType.NetDiffUart);
    }
}
