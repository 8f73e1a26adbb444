/*
 * Holds one process-wide NTRIP client that pulls RTCM correction data from a caster and writes it
 * to the network-differential serial channel. init must run first to build the connection options;
 * connect then replaces any existing client with a new one and reports the result to every
 * callback in the shared map. While connected, onLocationData turns position fixes into
 * checksummed GGA sentences, at most about once a second, and pushes them to the client on a pool
 * thread. disconnect drops the client and clears instantConnection, and the state getters read
 * from whatever client the field holds at that moment.
 */
package com.valledor.connect.ntrip;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.valledor.config.DeviceConfig;
import com.valledor.connect.GgaUtils;
import com.valledor.data.bean.LocationStatus;
import com.valledor.data.dataBean.NtripConfig;
import com.valledor.data.interNetWork.NetWorkStatusListener;
import com.valledor.ntrip.IActionListener;
import com.valledor.ntrip.INtripClient;
import com.valledor.ntrip.NtripCallback;
import com.valledor.ntrip.NtripClient;
import com.valledor.ntrip.NtripConnectOptions;
import com.valledor.ntrip.NtripException;
import com.valledor.protocol.connect.MCUManager;
import com.valledor.protocol.connectmode.UartType;
import com.valledor.util.AppUtils;
import com.valledor.util.ChecksumUtils;
import com.valledor.util.ThreadPool;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class NtripManager {

    public static final int VERIFICATION_FAIL = 1;

    public static final int VERIFICATION_TIMEOUT = 2;

    public static final int SERVICE_STATE_ERROR = 3;

    public static final int SOCKET_STATE_ERROR = 0;

    /**
     * Throttle window in ms for outgoing GGA; a fix is sent only when more than this has passed
     * since the last send.
     */
    private static final int MIN_SEND_GGA_INTERVAL = 1000;

    /**
     * True from the end of connect until disconnect; it records only that a connection was
     * requested, while isConnected asks the client whether the link is up.
     */
    private boolean instantConnection;
    private DeviceConfig deviceConfig;
    private NtripConnectOptions options;
    /**
     * Null before the first connect and after disconnect, and replaced whole on each connect.
     */
    private INtripClient client;
    /**
     * Starts at 0, so the first fix after connecting always passes the throttle.
     */
    private long lastSetGgaTime;

    private NtripManager() {}

    /**
     * 获取单例
     *
     * @return 实例
     */
    public static NtripManager getInstance() {
        return NtripManagerHolder.INSTANCE;
    }

    /**
     * 判断连接状态
     *
     * @return 是否在连接
     */
    public boolean isConnecting() {
        return client != null && client.isConnecting();
    }

    /**
     * 判断连接状态
     *
     * @return 是否已经连接
     */
    public boolean isConnected() {
        return client != null && client.isConnected();
    }

    /**
     * 是否是即时的连接状态
     *
     * @return 是否是即时的连接状态
     */
    public boolean isInstantConnection() {
        return instantConnection;
    }

    /**
     * 配置基础属性，配置心跳包，连接超时，重试时间
     */
    public void init(@NonNull NtripConfig ntripConfig) {
        // Options are built once here and reused by every later connect, so calling init again
        // affects only connections made after it. Automatic reconnect is on, the heartbeat is sent
        // every 10000 ms, the connect timeout is Integer.MAX_VALUE ms, and the retry settings 2
        // and 5000 ms are passed as given.
        options = NtripConnectOptions.builder()
                .ipAndPort(ntripConfig.getIp(), ntripConfig.getPort())
                .ntripConfiguration(ntripConfig.getUsername(), ntripConfig.getPassword(), ntripConfig.getMountPoint())
                .automaticReconnect(true)
                .heartbeat(10000, TimeUnit.MILLISECONDS, "7\r\n")
                .connectionTimeout(Integer.MAX_VALUE, TimeUnit.MILLISECONDS)
                .connectRetry(2, 5000, TimeUnit.MILLISECONDS)
                .build();

        NtripClient.openLog(false);
    }

    /**
     * 数据回调，收到的差分数据转发给串口
     */
    private final NtripCallback ntripCallback = new NtripCallback() {

        // Each block of correction bytes goes straight to the serial channel, then its byte count
        // is reported to the network status listener.
        @Override
        public void onRtcmData(byte[] data) {
            MCUManager.sendBytes(UartType.NetDiffUart, data);
            NetWorkStatusListener.getInstance().attachListener(data.length);
        }

        // Errors and lost connections are only printed; no state here changes, so
        // instantConnection stays true and isConnected keeps following the client.
        @Override
        public void onError(Throwable throwable) {
            throwable.printStackTrace();
        }

        @Override
        public void connectionLost(Throwable throwable) {
            throwable.printStackTrace();
        }
    };
    /**
     * One callback per class key, so registering again under the same class replaces the earlier
     * one. ConcurrentHashMap lets the connect listener iterate while other threads add or remove
     * entries, and it rejects null keys and values.
     */
    private ConcurrentHashMap<Class<?>, ConnectCallback> connectCallbackHashMap = new ConcurrentHashMap<>();

    /**
     * Throws IllegalStateException unless init ran first. The callback is stored only when both
     * tag and callback are non-null; otherwise the connection still starts and only callbacks
     * already in the map learn the result.
     */
    public void connect(@Nullable Class<?> classTag, @Nullable ConnectCallback connectCallback) {
        if (options == null) {
            throw new IllegalStateException("You must initialize it before you can operate it!");
        }

        if (classTag != null && connectCallback != null) {
            connectCallbackHashMap.put(classTag, connectCallback);
        }

        // The old client is torn down first so only one client holds the connection; disconnect
        // also clears instantConnection, which is set again at the end.
        if (client != null) {
            disconnect();
        }

        client = NtripClient.generateClient(AppUtils.getContext());

        client.connect(options, AppUtils.getContext(), new IActionListener() {
            @Override
            public void onSuccess() {
                // Every registered callback is told, including ones added by earlier connects,
                // since nothing here clears the map.
                if (connectCallbackHashMap.size() > 0) {
                    for (Map.Entry<Class<?>, ConnectCallback> entry : connectCallbackHashMap.entrySet()) {
                        entry.getValue().onSuccess();
                    }
                }
            }

            @Override
            public void onFailure(int reason, Throwable throwable) {
                for (Map.Entry<Class<?>, ConnectCallback> entry : connectCallbackHashMap.entrySet()) {
                    entry.getValue().onFailure(reason, throwable);
                }
            }
        });
        client.setCallback(ntripCallback);
        instantConnection = true;
    }

    /**
     * Throws IllegalStateException when there is no client, so a second call in a row fails.
     * Errors from the client's disconnect are printed and swallowed, and the reference is dropped
     * regardless, so the next connect always starts with a new client.
     */
    public void disconnect() {
        if (client == null) {
            throw new IllegalStateException("You have not yet connected and cannot perform the disconnect operation.");
        }

        try {
            // Also stops a connect, retry or login still in progress.
            client.disconnect();
        } catch (NtripException | IOException e) {
            e.printStackTrace();
        }

        client = null;
        instantConnection = false;
    }

    public void onLocationData(@NonNull final LocationStatus locationStatus) {
        // Copied to a local so a concurrent disconnect that nulls the field cannot break the check
        // or the task below; the task keeps using this client even if the field is replaced
        // meanwhile.
        final INtripClient ntripClient = client;
        if (ntripClient == null || !ntripClient.isConnected()) {
            return;
        }

        // Math.abs also lets a send through when the clock moves back by more than the window.
        // Example: last send at 10000, a fix at 10800 gives 800 and is dropped, one at 11001 gives
        // 1001 and is sent; exactly 1000 is dropped.
        if (Math.abs(System.currentTimeMillis() - lastSetGgaTime) > MIN_SEND_GGA_INTERVAL) {
            lastSetGgaTime = System.currentTimeMillis();
            // Assembly and sending run on the pool so the caller's thread is not held by network
            // I/O; if setGga throws, the error is printed and that sentence is lost.
            ThreadPool.getInstance().executeCache(new Runnable() {
                @Override
                public void run() {
                    try {
                        String gga = GgaUtils.assembleGga(locationStatus);
                        ntripClient.setGga(ChecksumUtils.addChecksum(gga));
                    } catch (NtripException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 添加连接回调
     *
     * @param classTag        是哪个类设置的
     * @param connectCallback 回调函数
     */
    public void addConnectCallback(Class<?> classTag, ConnectCallback connectCallback) {
        // Same key rule as connect: a second callback for the same class replaces the first.
        connectCallbackHashMap.put(classTag, connectCallback);
    }

    /**
     * 移除回调
     *
     * @param classTag 是哪个类设置的
     */
    public void removeConnectCallback(Class<?> classTag) {
        connectCallbackHashMap.remove(classTag);
    }

    /**
     * Removes every callback, including ones registered through connect.
     */
    public void clearConnectCallback() {
        connectCallbackHashMap.clear();
    }

    /**
     * Holder idiom: the instance is created on the first getInstance call, and JVM class
     * initialization creates it only once.
     */
    private static class NtripManagerHolder {
        private static final NtripManager INSTANCE = new NtripManager();
    }

    public interface ConnectCallback {
        void onSuccess();

        void onFailure(int reason, Throwable throwable);
    }
}
