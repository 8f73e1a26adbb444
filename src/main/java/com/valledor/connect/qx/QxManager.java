/*
 * Wraps the RTCM correction SDK singleton: it builds SDK configs from key and secret pairs, starts
 * and stops the correction stream, forwards GGA sentences, and runs a watchdog that
 * re-authenticates when data stops. Each data callback calls monitorTheConnection, which cancels
 * any running reconnect cycle and re-posts a 3000 ms timer; if no data arrives before it fires,
 * startReconnectCycle schedules reconnectRunnable. That runnable reinitialises the SDK with the
 * credentials saved by initOfDsk, re-authenticates, doubles the delay and has ReconnectHandler run
 * it again, so attempts back off until data resumes or stop or close ends the cycle.
 */
package com.valledor.connect.qx;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.valledor.connect.GgaUtils;
import com.valledor.connect.R;
import com.valledor.data.bean.LocationStatus;
import com.valledor.util.AppUtils;
import com.valledor.util.UIHelper;
import com.valledor.util.log.LogUtils;
import com.qxwz.sdk.configs.AccountInfo;
import com.qxwz.sdk.configs.SDKConfig;
import com.qxwz.sdk.core.CapInfo;
import com.qxwz.sdk.core.IRtcmSDKCallback;
import com.qxwz.sdk.core.RtcmSDKManager;
import com.qxwz.sdk.types.KeyType;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class QxManager {

    private static final String TAG = "QxManager";

    /**
     * The same builder instances are reused by init and initOfDsk, with the new key, secret and
     * device values set on them for each call.
     */
    @NonNull
    private final SDKConfig.Builder sdkConfigBuilder;

    @NonNull
    private final AccountInfo.Builder accountInfoBuilder;

    @NonNull
    private final IRtcmSDKCallback rtcmSDKCallback;

    /**
     * Set true by start and false by stop and close; volatile because reconnectRunnable reads it
     * on the reconnect pool thread.
     */
    private volatile boolean isConnected;

    private ScheduledExecutorService repeatReconnectService;
    private ScheduledExecutorService singleReconnectService;
    private ReconnectHandler reconnectHandler;

    /**
     * Backoff delay in ms: 1000 initially and after every stopReconnectCycle, doubled by each
     * reconnect attempt up to 128000.
     */
    private int reconnectDelay = 1000;
    /**
     * Saved by initOfDsk so reconnectRunnable can rebuild the SDK with the same credentials; init
     * with an AK key does not set these.
     */
    private String dsk;
    private String dss;
    private String deviceId;
    private String deviceType;

    private long lastSetGgaTime;
    private static final int MIN_SEND_GGA_INTERVAL = 1000;


    /**
     * Posted by monitorTheConnection as the no-data watchdog; when it fires, a reconnect cycle
     * begins.
     */
    private final Runnable monitor = this::startReconnectCycle;

    /**
     * Acts only while the stream is marked started, so after stop or close it does nothing. Delay
     * trace: the first attempt runs 1000 ms after the cycle starts, the next ones follow after
     * 2000, 4000, 8000 and so on up to 128000 ms, and every later attempt waits 128000 ms.
     */
    private final Runnable reconnectRunnable = () -> {
        if (isConnected()) {
            RtcmSDKManager.getInstance().cleanup();
            if (!initOfDsk(dsk, dss, deviceId, deviceType))
                LogUtils.e(getClass().getSimpleName(), " >> connectQxService --> QX service initialization failed. << ");
            // Auth is requested even when reinitialisation failed; a successful result reaches
            // onAuth, which calls start again.
            RtcmSDKManager.getInstance().auth();
            reconnectDelay *= 2;
            if (reconnectDelay > 128000) reconnectDelay = 128000;
            LogUtils.i(TAG, "reschedule reconnect cycle, delay: " + reconnectDelay);
            // The handler is null after stopReconnectCycle, which ends the loop here.
            if (reconnectHandler != null) {
                reconnectHandler.sendEmptyMessageDelayed(0, reconnectDelay);
            }
        }
    };

    private static class QxManagerHolder {
        private static final QxManager INSTANCE = new QxManager();
    }

    private QxManager() {
        rtcmSDKCallback = new RtcmSDKCallbackImpl();
        sdkConfigBuilder = SDKConfig.builder();
        accountInfoBuilder = AccountInfo.builder();
    }

    public static QxManager getInstance() {
        return QxManagerHolder.INSTANCE;

    }

    /**
     * Returns true only when SDK init returns 0; these credentials are not stored, so the
     * reconnect path cannot reuse them.
     */
    public final boolean init(String ak, String sk, String deviceId, String deviceType) {
        SDKConfig mSDKConfig = sdkConfigBuilder
                .setAccountInfo(accountInfoBuilder
                        .setKeyType(KeyType.QXWZ_SDK_KEY_TYPE_AK)
                        .setKey(ak)
                        .setSecret(sk)
                        .setDeviceType(deviceType)
                        .setDeviceId(deviceId)
                        .build())
                .setRtcmSDKCallback(rtcmSDKCallback)
                .build();
        return RtcmSDKManager.getInstance().init(mSDKConfig) == 0;
    }

    /**
     * Stores the credentials before building the config so later reconnect attempts reuse them;
     * returns true only when SDK init returns 0.
     */
    public final boolean initOfDsk(String dsk, String dss, String deviceId, String deviceType) {
        this.dsk = dsk;
        this.dss = dss;
        this.deviceId = deviceId;
        this.deviceType = deviceType;

        SDKConfig mSDKConfig = sdkConfigBuilder
                .setAccountInfo(accountInfoBuilder
                        .setKeyType(KeyType.QXWZ_SDK_KEY_TYPE_DSK)
                        .setKey(dsk)
                        .setSecret(dss)
                        .setDeviceType(deviceType)
                        .setDeviceId(deviceId)
                        .build())
                .setRtcmSDKCallback(rtcmSDKCallback)
                .build();
        return RtcmSDKManager.getInstance().init(mSDKConfig) == 0;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public int auth() {
        return RtcmSDKManager.getInstance().auth();
    }

    /**
     * The flag is set before the SDK start call for service 1, so reconnectRunnable will act even
     * if that call fails.
     */
    public int start() {
        isConnected = true;
        return RtcmSDKManager.getInstance().start(1);
    }

    /**
     * Clears the flag, cancels the watchdog and any reconnect cycle, then stops service 1; close
     * does the same but cleans up the whole SDK instead of stopping one service.
     */
    public int stop() {
        isConnected = false;
        UIHelper.removeCallbacks(monitor);
        stopReconnectCycle();
        return RtcmSDKManager.getInstance().stop(1);
    }

    public boolean close() {
        isConnected = false;
        UIHelper.removeCallbacks(monitor);
        stopReconnectCycle();
        return RtcmSDKManager.getInstance().cleanup() == 0;
    }

    public void sendGga(String gga) {
        RtcmSDKManager.getInstance().sendGga(gga);
    }


    /**
     * Skipped while the stream is not started; otherwise a sentence goes out only when more than
     * 1000 ms have passed since the last send. Example: last send at 5000, a fix at 6000 is
     * dropped, one at 6001 is sent.
     */
    public void sendGga(@NonNull LocationStatus locationStatus) {

        if (!isConnected()) {
            return;
        }

        if (Math.abs(System.currentTimeMillis() - lastSetGgaTime) > MIN_SEND_GGA_INTERVAL) {
            lastSetGgaTime = System.currentTimeMillis();
            sendGga(GgaUtils.assembleGga(locationStatus));
        }
    }


    public String getVersion() {
        return RtcmSDKManager.getInstance().getSDKVersion();
    }

    /**
     * Called on each data arrival: cancels any running cycle and resets the delay to 1000, then
     * re-arms the 3000 ms watchdog, so a cycle starts only after 3 s without data.
     */
    public void monitorTheConnection() {
        stopReconnectCycle();
        UIHelper.removeCallbacks(monitor);
        UIHelper.postDelayed(monitor, 3000);
    }

    /**
     * Shuts down and replaces both single-thread executors, but keeps an existing handler. The
     * repeat pool only does the delayed scheduling and hands each attempt to the single pool to
     * run.
     */
    private void generateOrRefreshThreadPool() {
        if (repeatReconnectService != null && !repeatReconnectService.isShutdown())
            repeatReconnectService.shutdownNow();
        repeatReconnectService =
                new ScheduledThreadPoolExecutor(1,
                        new ThreadFactoryBuilder().setNameFormat("qx-reconnect-repeat-%d").build());
        if (reconnectHandler == null)
            reconnectHandler = new ReconnectHandler(this);

        if (singleReconnectService != null && !singleReconnectService.isShutdown())
            singleReconnectService.shutdownNow();
        singleReconnectService =
                new ScheduledThreadPoolExecutor(1,
                        new ThreadFactoryBuilder().setNameFormat("qx-reconnect-thread-%d").build());
    }

    private void startReconnectCycle() {
        LogUtils.i(TAG, "Start reconnect cycle");
        generateOrRefreshThreadPool();
        repeatReconnectService.schedule(
                () -> singleReconnectService.execute(reconnectRunnable),
                reconnectDelay,
                TimeUnit.MILLISECONDS);

        // Shows a network-quality toast each time a cycle starts.
        UIHelper.showToast(AppUtils.getContext().getString(R.string.network_quality_bad));
    }

    public List<CapInfo> getCapsInfo() {
        return RtcmSDKManager.getInstance().getCapsInfo();
    }

    /**
     * Clearing the handler's messages and nulling it, then shutting down both pools, cancels every
     * pending attempt; the delay reset makes the next cycle start at 1000 ms again.
     */
    private void stopReconnectCycle() {
        LogUtils.i(TAG, "Stop reconnect cycle");
        if (reconnectHandler != null) {
            reconnectHandler.removeCallbacksAndMessages(null);
            reconnectHandler = null;
        }
        if (singleReconnectService != null) {
            if (!singleReconnectService.isShutdown()) singleReconnectService.shutdownNow();
            singleReconnectService = null;
        }
        if (repeatReconnectService != null) {
            if (!repeatReconnectService.isShutdown()) repeatReconnectService.shutdownNow();
            repeatReconnectService = null;
        }
        reconnectDelay = 1000;
    }

    /**
     * Holds the manager weakly; each message schedules one immediate reconnectRunnable run on the
     * current pools, and does nothing once stopReconnectCycle has nulled them.
     */
    private static class ReconnectHandler extends Handler {
        private WeakReference<QxManager> qxManager;

        private ReconnectHandler(@NonNull QxManager qxManager) {
            this.qxManager = new WeakReference<>(qxManager);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (qxManager.get().repeatReconnectService != null
                    && qxManager.get().singleReconnectService != null) {
                qxManager.get().repeatReconnectService.schedule(
                        () -> qxManager.get().singleReconnectService.execute(qxManager.get().reconnectRunnable),
                        0,
                        TimeUnit.MILLISECONDS);
            }
        }
    }
}
