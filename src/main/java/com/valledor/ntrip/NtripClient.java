/*
 * Gives an app a handle-based client for one NTRIP session that runs inside NtripService. connect
 * records the options and listener, then either starts and binds the service, and
 * onServiceConnected finishes the work, or, once bound, goes straight to doConnect. doConnect asks
 * the service for a handle string and passes the connect on with it, and every later call is
 * forwarded with that same handle. A callback set before binding is held in a field and applied
 * when the service connects.
 */
package com.valledor.ntrip;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.valledor.ntrip.socket.SocketConnectOptions;
import com.valledor.ntrip.socket.SocketStateException;
import com.valledor.ntrip.util.Consts;
import com.valledor.ntrip.util.LogUtils;

import java.io.IOException;

public class NtripClient implements INtripClient {
    private final Context myContext;
    /**
     * Null until onServiceConnected, and null again after disconnect or onServiceDisconnected;
     * every query method treats null as not connected.
     */
    private NtripService ntripService;
    private NtripConnectOptions connectOptions;
    private IActionListener ntripActionListener;
    private final MyServiceConnection serviceConnection = new MyServiceConnection();
    /**
     * Built once by doConnect from the first options and then reused by each later connect on this
     * client.
     */
    private String clientHandle;
    /**
     * Holds a callback set before the service was bound, so onServiceConnected can apply it.
     */
    private @Nullable NtripCallback callback;

    /**
     * 获取NtripClient实例
     * @param context 上下文
     * @return INtripClient
     */
    public static INtripClient generateClient(@NonNull Context context) {
        return new NtripClient(context);
    }

    /**
     * 是否展示相关信息
     * @param isOpen
     */
    public static void openLog(boolean isOpen) {
        LogUtils.openLog(isOpen);
    }

    private NtripClient(Context myContext) {
        this.myContext = myContext;
    }

    @Override
    public void connect(NtripConnectOptions ntripConnectOptions, Object userContext, IActionListener ntripActionListener) {
        this.connectOptions = ntripConnectOptions;
        this.ntripActionListener = ntripActionListener;
        if (ntripService == null) { // Service not bound yet: start and bind it
            Intent serviceIntent = new Intent();
            serviceIntent.setClassName(myContext, Consts.SERVICE_NAME);
            ComponentName ntripServiceComponent = myContext.startService(serviceIntent);
            // A null return from startService means the service could not be started, and the
            // listener then gets SERVICE_STATE_ERROR at once.
            if (ntripServiceComponent == null && ntripActionListener != null) {
                ntripActionListener.onFailure(IActionListener.SERVICE_STATE_ERROR, new RuntimeException("cannot start service " + Consts.SERVICE_NAME));
            }
            // BIND_AUTO_CREATE lets the bind create the service; the connect continues in
            // MyServiceConnection.onServiceConnected once binding completes.
            myContext.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        } else { // Service already bound
            doConnect();
        }
    }

    private void doConnect() {
        if (clientHandle == null) { // If the client handle has not been created yet
            // The lock is on the class, so all NtripClient instances share it.
            synchronized (NtripClient.class) { // Prevent other threads from creating clientHandles for this IP and port
                if (clientHandle == null) {
                    // The service builds the handle as ip:port:mountPoint:packageName, so "host",
                    // "2101", "MP" and "pkg" give host:2101:MP:pkg, and clients with the same four
                    // values share one connection in the service.
                    SocketConnectOptions socketConnectOptions = connectOptions.getSocketConnectOptions();
                    // Construct only when not created
                    clientHandle = ntripService.getClientHandle(
                            socketConnectOptions.getIp(),
                            socketConnectOptions.getPort(),
                            connectOptions.getMountPoint(),
                            myContext.getApplicationInfo().packageName);
                }
            }
        }
        ntripService.connect(clientHandle, connectOptions, ntripActionListener);
    }

    @Override
    public void disconnect() throws NtripException, IOException {
        // Throws only before the service is bound; a connect, retry or login in progress is stopped.
        if (clientHandle == null || ntripService == null) {
            throw new NtripException(
                    "You are not connected to Ntrip, so you cannot perform a disconnected operation!");
        }
        // Unbinding and clearing the service run in finally, so they happen even when the
        // service's disconnect throws; the handle itself is kept.
        try {
            ntripService.disconnect(clientHandle);
        } finally {
            myContext.unbindService(serviceConnection);
            ntripService = null;
        }
    }

    @Override
    public boolean isConnecting() {
        if (clientHandle == null || ntripService == null) {
            return false;
        }
        return ntripService.isConnecting(clientHandle);
    }

    @Override
    public boolean isConnected() {
        if (clientHandle == null || ntripService == null) {
            return false;
        }
        return ntripService.isConnected(clientHandle);
    }

    @Override
    public void setCallback(@Nullable NtripCallback callback) {
        // Once bound, the callback goes straight to the connection and the local field is left
        // unchanged.
        if (ntripService != null) {
            ntripService.setCallback(clientHandle, callback);
        } else { // 回调设置早于连接结果返回时，延迟在服务绑定成功时设置回调，否则SocketClient对应无法取到Callback
            this.callback = callback;
        }
    }

    @Override
    public void setGga(@NonNull String gga) throws NtripException {
        // isConnected is true only after the caster accepted the login, so GGA is never sent
        // before that.
        if (!isConnected()) {
            throw new NtripException(
                    NtripException.SOCKET_OPERATION_STATUS_EXCEPTION,
                    new SocketStateException(5));
        }
        ntripService.setGga(clientHandle, gga);
    }

    private final class MyServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The cast works only for a binder made by NtripServiceBinder, that is, a service
            // running in this process.
            ntripService = ((NtripServiceBinder) binder).getService();
            // doConnect runs before the pending callback is applied because setCallback needs the
            // handle that doConnect creates.
            doConnect();
            if (callback != null) {
                ntripService.setCallback(clientHandle, callback);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the service reference is dropped; the handle and the stored callback remain.
            ntripService = null;
        }
    }
}
