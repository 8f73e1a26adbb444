/*
 * Keeps one shared connection to the correction SDK. start stores the account and starts JniLib
 * with a callback, sendGga forwards throttled position sentences, and stop tears everything down.
 * A watchdog detects a silent link: each time RTCM data arrives, the callback calls
 * monitorTheConnection, which cancels any reconnect cycle and re-arms a 3 s timer on UIHelper. If
 * the timer fires, startReconnectCycle builds fresh executors and schedules reconnectRunnable,
 * which restarts the SDK and, through ReconnectHandler, schedules itself again with a delay that
 * doubles up to 128 s. isConnected, the executors, the handler and reconnectDelay are shared by
 * these paths, and stop and the reconnect body lock on this instance.
 */
package com.valledor.connect.cmcc;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import com.cmcc.sy.hap.sdk.JniLib;
import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.valledor.connect.GgaUtils;
import com.valledor.connect.R;
import com.valledor.data.bean.LocationStatus;
import com.valledor.util.AppUtils;
import com.valledor.util.UIHelper;
import com.valledor.util.log.LogUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * <p>摘    要: APP与差分中心的连接（与SDK接口对接）</p>
 */
public class CmccManagetr {

    private static final String TAG = "CmccManagetr";
    /**
     * 最小间隔时间 1s
     */
    private static final int MIN_SEND_GGA_INTERVAL = 1000;

    private CmccSDKCallbackImpI callbackImpI;

    /**
     * Wall-clock time of the last GGA actually sent; it starts at 0, so the first status passes
     * the throttle.
     */
    private long lastSetGgaTime;
    /**
     * Set by start and cleared by stop; volatile because it is read on executor threads in
     * reconnectRunnable and on whatever thread calls sendGga.
     */
    private volatile boolean isConnected;

    /**
     * volatile so that the double-checked locking in getInstance never hands out a partly
     * constructed object.
     */
    private static volatile CmccManagetr instance;

    /**
     * 账户信息
     */
    private String userName;
    private String password;
    private String deviceId;

    /**
     * 轮询定时器
     */
    private ScheduledExecutorService repeatReconnectService;
    /**
     * 单次任务定时器
     */
    private ScheduledExecutorService singleReconnectService;
    /**
     * 连接异常重试时间间隔
     */
    private int reconnectDelay = 1000;

    /**
     * Created lazily in generateOrRefreshThreadPool and nulled in stopReconnectCycle; while it is
     * null, reconnectRunnable stops rescheduling itself.
     */
    private ReconnectHandler reconnectHandler;

    private CmccManagetr() {
        callbackImpI = new CmccSDKCallbackImpI();
    }

    /**
     * The lock is taken only while instance is still null, and the second check stops two racing
     * threads from each building one.
     */
    public static CmccManagetr getInstance() {
        if (instance == null) {
            synchronized (CmccManagetr.class) {
                if (instance == null) {
                    instance = new CmccManagetr();
                }
            }
        }
        return instance;
    }

    public boolean isConnected() {
        return isConnected;
    }

    /**
     * <p>功    能: 开始SDK服务</p>
     *
     * @return 是否成功启动
     */
    public boolean start(@NonNull String userName, @NonNull String password,@NonNull  String deviceId) {
        this.userName = userName;
        this.password = password;
        this.deviceId = deviceId;
        // Credentials and the fixed mount point are set before startSdk, which then reports all
        // later data and status through callbackImpI.
        JniLib.setTimeUserInfo(userName, password, deviceId);
        JniLib.setMountPoint("RTCM33_GRCEJ");
        JniLib.startSdk(callbackImpI);
        // The flag is set without waiting for any callback, so it means the service was started,
        // not that it authenticated.
        isConnected = true;
        return true;
    }

    /**
     * <p>功    能: 停止服务</p>
     */
    public void stop() {
        synchronized (this) {
            // Cancels a pending watchdog first, so it cannot start a new reconnect cycle after the
            // flag is cleared.
            UIHelper.removeCallbacks(monitor);
            isConnected = false;
            stopReconnectCycle();
            JniLib.stopSdk();
        }
    }

    /**
     * <p>功    能: 发送GGA信息到差分中心</p>
     *
     * @param status 位置状态信息
     */
    public void sendGga(@NonNull LocationStatus status) {
        if (!isConnected()) {
            return;
        }
        /**
         * 每隔一定时间才会上发GGA
         */
        if (Math.abs(System.currentTimeMillis() - lastSetGgaTime) > MIN_SEND_GGA_INTERVAL) {
            // A status is forwarded only if more than MIN_SEND_GGA_INTERVAL ms have passed, and
            // Math.abs also lets a send through after the clock jumps back. For example, with the
            // last send at 10000 ms, a call at 10800 (diff 800) is dropped and one at 11001 is
            // sent.
            lastSetGgaTime = System.currentTimeMillis();
            sendGga(GgaUtils.assembleGga(status));
        }
    }

    /**
     * Sends a ready-made sentence straight to the SDK, bypassing both the connection check and the
     * throttle.
     */
    public void sendGga(String gga) {
        JniLib.sendGGA(gga);
    }

    /**
     * <p>功    能: 获取当前SDK版本</p>
     */
    public String getSdkVersion() {
        return JniLib.getSdkVersion();
    }

    public boolean initOfDsk(@NonNull String dsk) {
        return true;
    }

    /**
     * <p>功    能: 监控链路连接状态并且启动重连服务</p>
     */
    public void monitorTheConnection() {
        // Any running reconnect cycle is torn down because data just arrived. Removing and then
        // posting the monitor keeps one pending 3 s watchdog, so it fires only after 3 s without
        // data.
        stopReconnectCycle();
        UIHelper.removeCallbacks(monitor);
        UIHelper.postDelayed(monitor, 3 * 1000);
    }

    /**
     * <p>功    能: 监控链路，根据差分回调判断</p>
     */
    private final Runnable monitor = this::startReconnectCycle;
    /**
     * 生成或者刷新定时器
     */
    private void generateOrRefreshThreadPool() {
        // Old executors are shut down with shutdownNow so their queued attempts are dropped before
        // replacements are created; an existing handler is kept.
        if (repeatReconnectService != null && !repeatReconnectService.isShutdown()) {
            repeatReconnectService.shutdownNow();
        }
        repeatReconnectService = new ScheduledThreadPoolExecutor(1,
                new ThreadFactoryBuilder().setNameFormat("cmcc-reconnect-repeat-%d").build());
        if (reconnectHandler == null) {
            reconnectHandler = new ReconnectHandler(this);
        }
        if (singleReconnectService != null && !singleReconnectService.isShutdown()) {
            singleReconnectService.shutdownNow();
        }
        singleReconnectService = new ScheduledThreadPoolExecutor(1,
                new ThreadFactoryBuilder().setNameFormat("cmcc-reconnect-thread-%d").build());
    }

    /**
     * Android Handler, bound to the Looper of the thread that creates it, that turns a delayed
     * message into the next reconnect attempt; it holds the manager only weakly.
     */
    private static class ReconnectHandler extends Handler {
        private WeakReference<CmccManagetr> cmccManager;

        private ReconnectHandler(@NonNull CmccManagetr cmccManager) {
            super();
            this.cmccManager = new WeakReference<>(cmccManager);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // After stopReconnectCycle nulls the executors, a late message is ignored.
            if (cmccManager.get().repeatReconnectService == null
                    || cmccManager.get().singleReconnectService == null) {
                return;
            }
            // Runs the attempt with no further delay, because the wait already happened in
            // sendEmptyMessageDelayed.
            cmccManager.get().repeatReconnectService.schedule(() -> {
                cmccManager.get().singleReconnectService.execute(cmccManager.get().reconnectRunnable);
            }, 0, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Reached only through the monitor watchdog. The first attempt waits reconnectDelay, which is
     * 1000 ms after a reset, and a bad-network toast is shown.
     */
    private void startReconnectCycle() {
        LogUtils.i(TAG, "Start reconnect cycle");
        generateOrRefreshThreadPool();
        repeatReconnectService.schedule(() -> singleReconnectService.execute(reconnectRunnable),
                reconnectDelay, TimeUnit.MILLISECONDS);
        UIHelper.showToast(AppUtils.getContext().getString(R.string.network_quality_bad));
    }

    private void stopReconnectCycle() {
        LogUtils.i(TAG, "Stop reconnect cycle");
        if (reconnectHandler != null) {
            reconnectHandler.removeCallbacksAndMessages(null);
            reconnectHandler = null;
        }
        if (singleReconnectService != null) {
            if (!singleReconnectService.isShutdown()) {
                singleReconnectService.shutdownNow();
            }
            singleReconnectService = null;
        }
        if (repeatReconnectService != null) {
            if (!repeatReconnectService.isShutdown()) {
                repeatReconnectService.shutdownNow();
            }
            repeatReconnectService = null;
        }
        // Resets the backoff so the next cycle starts again at 1 s.
        reconnectDelay = 1000;
    }

    /**
     * <p>功    能: 重连实体</p>
     */
    private final Runnable reconnectRunnable = () -> {
        // Holding the lock stops stop() from interleaving with a restart, and the isConnected
        // check skips the attempt once stop has run.
        synchronized (this) {
        if (isConnected()) {
            JniLib.stopSdk();
            start(userName, password, deviceId);
            // Backoff goes 1000, 2000, 4000 and onward to 128000 ms, then stays at 128000. The
            // first attempt runs after 1 s, the next after 2 s, then 4 s, and so on.
            reconnectDelay *= 2;
            if (reconnectDelay > 128 * 1000) {
                reconnectDelay = 128 * 1000;
            }
            LogUtils.i(TAG, "reschedule reconnect cycle, delay: " + reconnectDelay);
            // The next attempt is posted to the handler; a null handler, as left by
            // stopReconnectCycle, ends the cycle.
            if (reconnectHandler != null) {
                reconnectHandler.sendEmptyMessageDelayed(0, reconnectDelay);
            }
        }
        }
    };

}
