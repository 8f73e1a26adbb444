/*
 * Tracks whether data is still arriving. Each received length goes through attachListener, which
 * calls sendData directly on the main thread and otherwise hands it to UIHelper.post. sendData
 * passes the result to one optional single listener and to a map of listeners keyed by class name.
 * A positive length sets connectFlag and restarts a five-second timeout. If no call comes before
 * the timeout fires, it clears the flag and broadcasts NO_RTCM_DATA.
 */
package com.valledor.data.interNetWork;

import android.os.Looper;

import com.valledor.util.UIHelper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 监听网络是否正常的类
 */
public class NetWorkStatusListener {
    /**
     * Sent by the timeout; being not positive, map listeners get netWorkFlag(false) and
     * receivedNetworkDiffData(-1).
     */
    public static final int NO_RTCM_DATA = -1;
    private static NetWorkStatusListener instance;
    private NetWorkListener netWorkListener;

    /**
     * Creates the shared instance on the first call and returns that same one afterwards.
     */
    public static NetWorkStatusListener getInstance() {
        if (instance == null) {
            instance = new NetWorkStatusListener();
        }
        return instance;
    }

    public boolean isConnectFlag() {
        return connectFlag;
    }

    private boolean connectFlag = false;

    /**
     * Runs only when five seconds pass after the last sendData made while connected, with no later
     * call restarting it.
     */
    private final Runnable checkNetWorkIsConnected = new Runnable() {
        @Override
        public void run() {
            connectFlag = false;
            sendData(NO_RTCM_DATA);
        }
    };

    private ConcurrentHashMap<String, NetWorkListener> netWorkListenerHashMap = new ConcurrentHashMap<String, NetWorkListener>();

    public void attachListener(int length) {
        if(isMainThread()){
            sendData(length);
        }else{
            UIHelper.post(new Runnable() {
                @Override
                public void run() {
                    sendData(length);
                }
            });
        }

    }

    /**
     * A length of zero or less reports no data but never clears connectFlag; only the timeout
     * does. Map listeners get both callbacks, the single listener only the flag.
     */
    private void sendData(final int length) {
        if (length > 0) {
            connectFlag = true;
        }
        if (netWorkListener != null) {
            netWorkListener.netWorkFlag(length > 0);
        }

        for (Map.Entry<String, NetWorkListener> listener : netWorkListenerHashMap.entrySet()) {
            final NetWorkListener value = listener.getValue();
            value.netWorkFlag(length > 0);
            value.receivedNetworkDiffData(length);
        }
        // While connected, every call restarts the timer, even one with length 0. For example,
        // data at 0 s and 3 s moves the expiry from 5 s to 8 s. Removing first leaves one pending
        // timeout.
        if (connectFlag) {
            UIHelper.removeCallbacks(checkNetWorkIsConnected);
            UIHelper.postDelayed(checkNetWorkIsConnected, 1000 * 5);
        }
    }

    public void obtainListenerFlag(NetWorkListener listener) {
        this.netWorkListener = listener;
    }

    /**
     * Keys are class names, so each class holds at most one listener, and adding again for the
     * same class replaces it.
     */
    public void removeNetWorkListenerHashMap(Class<?> clazz) {
        netWorkListenerHashMap.remove(clazz.getName());
    }

    public void addNetWorkListenerHashMap(Class<?> clazz, NetWorkListener netWorkListener) {
        netWorkListenerHashMap.put(clazz.getName(), netWorkListener);
    }

    public boolean isMainThread() {
        final boolean isMain = Looper.getMainLooper() == Looper.myLooper();
        return isMain;
    }

    public interface NetWorkListener {
        void receivedNetworkDiffData(int length);

        void netWorkFlag(boolean hasDiffFalg);
    }
}
