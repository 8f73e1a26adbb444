/*
 * Implements every callback as a no-op, so subclasses override only the events they need. An
 * instance used unchanged simply drops all events.
 */
package com.valledor.controller;

import com.valledor.protocol.connectmode.UartType;

/**
 * Function:串口连接监听的空实现
 * com.valledor.controller
 */
public class ConnectUartListenerImp implements ConnectUartListener {
    @Override
    public void onConnectFail(UartType uartType, String msg) {

    }

    @Override
    public void onConnectSuccess(UartType uartType) {

    }

    @Override
    public void onConnectStart(UartType type) {

    }

    @Override
    public void onDisconnect(UartType type) {

    }

    @Override
    public void onNotifyData(UartType uartType, String uuid, byte[] value) {

    }
}
