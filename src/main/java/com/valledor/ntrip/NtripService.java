/*
 * Android service that owns every NTRIP connection in the process, keyed by a handle string.
 * getClientHandle creates the NtripConnection for a handle the first time it is asked for and
 * returns the key; each other method looks the handle up and forwards to that connection.
 * disconnect drops the entry and stops the service once none remain, and onDestroy disconnects
 * whatever is left.
 */
package com.valledor.ntrip;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NtripService extends Service {
    public static final String TAG = "NtripService";
    private NtripServiceBinder ntripServiceBinder; // The binder returned from onBind
    private final Map<String, NtripConnection> connections = new ConcurrentHashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        ntripServiceBinder = new NtripServiceBinder(this);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return ntripServiceBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        for (Map.Entry<String, NtripConnection> entry : connections.entrySet()) {
            try {
                // A failing disconnect is printed and skipped so the remaining connections are
                // still closed.
                entry.getValue().disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (ntripServiceBinder != null) {
            ntripServiceBinder = null;
        }
        super.onDestroy();
    }

    void connect(String clientHandle, NtripConnectOptions ntripConnectOptions, IActionListener listener) {
        NtripConnection ntripConnection = getConnection(clientHandle);
        ntripConnection.connect(ntripConnectOptions, listener);
    }

    void reconnect(String clientHandle) throws NtripException {
        NtripConnection ntripConnection = getConnection(clientHandle);
        ntripConnection.reconnect();
    }

    void disconnect(String clientHandle) throws NtripException, IOException {
        NtripConnection ntripConnection = getConnection(clientHandle);
        ntripConnection.disconnect();
        // The entry is removed only when the connection's disconnect returned without throwing.
        connections.remove(clientHandle);
        if (connections.isEmpty()) {
            // stopSelf ends the started state; the service is destroyed once no client is bound to
            // it.
            stopSelf();
        }
    }

    void setGga(String clientHandle, @NonNull String gga) throws NtripException {
        getConnection(clientHandle).setGga(gga);
    }

    void setCallback(String clientHandle, @Nullable NtripCallback ntripCallback) {
        getConnection(clientHandle).setCallback(ntripCallback);
    }

    boolean isConnecting(String clientHandle) {
        return getConnection(clientHandle).isConnecting();
    }

    boolean isConnected(String clientHandle) {
        return getConnection(clientHandle).isConnected();
    }

    public String getClientHandle(String ip, String port, String mountPoint, String packageName){
        // The same ip, port, mount point and package always map to the same connection, so two
        // clients with equal values share it.
        String clientHandle = ip + ":" + port + ":"  + mountPoint + ":" + packageName;
        if(!connections.containsKey(clientHandle)){
            NtripConnection connection = new NtripConnection(clientHandle);
            connections.put(clientHandle, connection);
        }
        return clientHandle;
    }

    private NtripConnection getConnection(String clientHandle) {
        NtripConnection connection = connections.get(clientHandle);
        if(connection == null){
            // A handle not made by getClientHandle, or already removed by disconnect, fails here.
            throw new IllegalArgumentException("Invalid ClientHandle");
        }
        return connection;
    }
}
