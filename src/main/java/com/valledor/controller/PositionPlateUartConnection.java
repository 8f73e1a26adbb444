/*
 * Connects ConnectHelper callbacks for the PositionPlate link to one ConnectUartListener, tagging
 * each with that type. On a successful connection it turns on auto-connect in the saved device
 * config and queries the board. The queries are queued 500 ms later through UIHelper, after the
 * listener has already been told of success. connect() registers this singleton before connecting,
 * and events are dropped while no listener is set.
 */
package com.valledor.controller;

import com.valledor.config.ConfigKeeper;
import com.valledor.jblelib.ble.data.BleDevice;
import com.valledor.protocol.ConnectHelper;
import com.valledor.protocol.connectmode.UartType;
import com.valledor.protocol.parser.DataManager;
import com.valledor.util.UIHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Function:I.定位板
 * com.valledor.controller
 */
public class PositionPlateUartConnection implements ConnectHelper.ConnectListener {
    private static PositionPlateUartConnection instance = new PositionPlateUartConnection();
    private ConnectUartListener connectListener;

    private PositionPlateUartConnection() {

    }

    public static PositionPlateUartConnection getInstance() {
        return instance;
    }

    @Override
    public void onConnectStart() {
        if (connectListener != null) {
            connectListener.onConnectStart(UartType.PositionPlate);
        }
    }

    @Override
    public void onConnectSuccess() {
        //允许重进恢复自动连接
        ConfigKeeper.Inst().getDeviceConfig().setAutoConnect(true);
        // Saved at once so the setting persists across app restarts.
        ConfigKeeper.Inst().saveDeviceConfig();
        UIHelper.postDelayed(new Runnable() {
            @Override
            public void run() {
                //获取版本号、UID、RTK模式和协议
                DataManager.writeCmd("$VALLEDOR", "GETVER");
                // The four commands go out in this order inside one delayed task. This one carries
                // two arguments after the header; the others carry one.
                DataManager.writeCmd("$VALLEDOR", "FACTORY", "GETUID");
                DataManager.writeCmd("$VALLEDOR", "GETRTKMODE");
                DataManager.writeCmd("$VALLEDOR", "GETPROTOCOL");
            }
        }, 500);
        // Runs before the delayed queries, so at this point no replies to them can have been
        // received.
        if (connectListener != null) {
            connectListener.onConnectSuccess(UartType.PositionPlate);
        }
    }

    @Override
    public void onConnectFail(@NotNull String msg) {
        if (connectListener != null) {
            connectListener.onConnectFail(UartType.PositionPlate, msg);
        }
    }

    @Override
    public void onDisconnect() {
        if (connectListener != null) {
            connectListener.onDisconnect(UartType.PositionPlate);
        }
    }

    @Override
    public void onNotifyData(@NotNull String uuid, @NotNull byte[] value) {
        if (connectListener != null) {
            connectListener.onNotifyData(UartType.PositionPlate, uuid, value);
        }
    }

    @Override
    public void onScanDevice(@Nullable BleDevice device) {

    }

    public void setConnectListener(ConnectUartListener connectListener) {
        this.connectListener = connectListener;
    }

    public void disconnect() {
        ConnectHelper.disconnect(UartType.PositionPlate);
    }

    public void connect() {
        // Remove-then-add keeps a single registration of this instance when connect() is called
        // more than once.
        ConnectHelper.removeConnectListener(UartType.PositionPlate, this);
        ConnectHelper.addConnectListener(UartType.PositionPlate, this);
        ConnectHelper.connect(UartType.PositionPlate);
    }
}
