/*
 * Callback contract for serial-link connection events, each tagged with the UartType it concerns
 * so one listener can serve several links.
 */
package com.valledor.controller;

import com.valledor.protocol.connectmode.UartType;

public interface ConnectUartListener {
    void onConnectFail(UartType uartType, String msg);

    void onConnectSuccess(UartType uartType);

    void onConnectStart(UartType type);

    void onDisconnect(UartType type);

    void onNotifyData(UartType uartType, String uuid, byte[] value);
}
