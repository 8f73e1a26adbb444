/*
 * Turns ConnectHelper's callbacks for the FlatDriverUart link into ConnectUartListener calls
 * tagged with that type. After a successful connection it also starts the board's startup command
 * exchange. connect() registers this singleton with ConnectHelper before connecting, so no
 * callbacks arrive until it has run. Events go to at most one listener, set through
 * setConnectListener, and are dropped while none is set.
 */
package com.valledor.controller;

import com.valledor.config.ConfigKeeper;
import com.valledor.jblelib.ble.data.BleDevice;
import com.valledor.protocol.ConnectHelper;
import com.valledor.protocol.connectmode.UartType;
import com.valledor.protocol.parser.DataManager;
import com.valledor.protocol.parser.ParseDataManager;
import com.valledor.util.UIHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Function: 平地机板
 * com.valledor.controller
 */
public class FlatDriverUartConnection implements ConnectHelper.ConnectListener {
    private static FlatDriverUartConnection instance = new FlatDriverUartConnection();
    /**
     * The single downstream receiver; setConnectListener replaces it, and while it is null every
     * event is discarded.
     */
    private ConnectUartListener connectListener;

    private FlatDriverUartConnection() {

    }

    public static FlatDriverUartConnection getInstance() {
        return instance;
    }

    @Override
    public void onConnectStart() {
        if (connectListener != null) {
            connectListener.onConnectStart(UartType.FlatDriverUart);
        }
    }

    @Override
    public void onConnectSuccess() {
        //允许重进恢复自动连接
        ConfigKeeper.Inst().getDeviceConfig().setAutoConnect(true);
        ConfigKeeper.Inst().saveDeviceConfig();
        // Both requests are written 700 ms after success through UIHelper, not during this
        // callback.
        UIHelper.postDelayed(new Runnable() {
            @Override
            public void run() {
                //获取版本号
                DataManager.writeCmd("$ICEPD", "GETVER");
                //获取状态
                DataManager.writeCmd("$ICEPD,GETSTATUS", "10");
            }
        }, 700);

        UIHelper.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reads the connect flag from the parsed data store at 2000 ms, after the 700 ms
                // requests were written, and sends CONNECT only while that flag is still false.
                boolean connectKey = ParseDataManager.getInstance().parseDataBean.getPdInfo().getConnect();
                if (!connectKey) {
                    DataManager.writeCmd("$ICEPD", "CONNECT");
                }
            }
        }, 2000);

        // Notified right away, so the delayed commands above have not been written yet when the
        // listener runs.
        if (connectListener != null) {
            connectListener.onConnectSuccess(UartType.FlatDriverUart);
        }
    }

    @Override
    public void onConnectFail(@NotNull String msg) {
        if (connectListener != null) {
            connectListener.onConnectFail(UartType.FlatDriverUart, msg);
        }
    }

    @Override
    public void onDisconnect() {
        if (connectListener != null) {
            connectListener.onDisconnect(UartType.FlatDriverUart);
        }
    }

    @Override
    public void onNotifyData(@NotNull String uuid, @NotNull byte[] value) {
        if (connectListener != null) {
            connectListener.onNotifyData(UartType.FlatDriverUart, uuid, value);
        }
    }

    @Override
    public void onScanDevice(@Nullable BleDevice device){

    }

    public void setConnectListener(ConnectUartListener connectListener) {
        this.connectListener = connectListener;
    }

    public void disconnect() {
        ConnectHelper.disconnect(UartType.FlatDriverUart);
    }

    public void connect() {
        // Removing before adding keeps repeated connect() calls from registering this instance
        // twice.
        ConnectHelper.removeConnectListener(UartType.FlatDriverUart, this);
        ConnectHelper.addConnectListener(UartType.FlatDriverUart, this);
        ConnectHelper.connect(UartType.FlatDriverUart);
    }
}
