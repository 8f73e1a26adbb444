/*
 * Broadcast receiver that, on a connectivity-change broadcast, asks NetUtil for the current
 * network type and hands that int to the listener set through setNetChangeListener; any other
 * action is ignored.
 */
package com.valledor.landleveler.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.valledor.util.NetUtil;

public class NetChangeReceiver extends BroadcastReceiver {

    public NetChangeListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (intent.getAction()){
            case ConnectivityManager.CONNECTIVITY_ACTION:
                int netWorkType=NetUtil.getNetWorkState(context);
                // With no listener set, the network type is still computed but then dropped.
                if(listener!=null){
                    listener.onChangeListener(netWorkType);
                }
                break;
            default:

                break;
        }
    }

    public void setNetChangeListener(NetChangeListener netChangeListener){
        this.listener=netChangeListener;
    }

    public interface NetChangeListener{
        void onChangeListener(int netStatus);
    }
}
