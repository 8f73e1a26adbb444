package com.valledor.landleveler.activity;

import com.valledor.protocol.connect.BinderPool;
import com.valledor.protocol.connect.ConnectRemoteServiceListener;
import com.valledor.protocol.connect.MCUManager;
import com.valledor.protocol.data.ParseDataBean;

class MainActivity$3 implements ConnectRemoteServiceListener {
    final MainActivity mainActivity;

    MainActivity$3(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onConnectSuccess() {
        // Each channel is checked on its own, so one device can be queried even when the other is
        // not connected.
        if (BinderPool.getInstance().isConnect(1)) {
            MCUManager.sendCmd(1, "$VALLEDOR", "GETVER");
            MCUManager.sendCmd(1, "$VALLEDOR", "FACTORY", "GETUID");
            MCUManager.sendCmd(1, "$VALLEDOR", "GETRTKMODE");
            MCUManager.sendCmd(1, "$VALLEDOR", "GETPROTOCOL");
        }
        if (BinderPool.getInstance().isConnect(3)) {
            MCUManager.sendCmd(3, "$ICEPD", "GETVER");
            MCUManager.sendCmd(3, "$ICEPD", "GETVER");
            MCUManager.sendCmd(3, "$ICEPD", "GETSTATUS", "10");
        }
    }

    @Override
    public void onDisconnect() {
        // The icon level is set from the RTK mode alone: 10 when the mode is 2, otherwise 0.
        if (ParseDataBean.getInstance().getRtk().getMode() == 2) {
            mainActivity.leftTopViewBinding.ivBsvPower.getDrawable().setLevel(10);
        } else {
            mainActivity.leftTopViewBinding.ivBsvPower.getDrawable().setLevel(0);
        }
    }

    @Override
    public void onConnectFailure(Throwable e) {

    }
}
