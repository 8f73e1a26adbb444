/*
 * Stand-in for the closed Qianxun (QXWZ) RTCM SDK (a sign-in service). It keeps the configuration
 * and answers through the registered callback like the SDK does, on its own thread, but it signs
 * no account in: every auth() is refused with -311 (wrong account or secret), so start() fails
 * with -203, no RTCM data ever arrives and sent GGA is dropped.
 */
package com.qxwz.sdk.core;

import com.qxwz.sdk.configs.SDKConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RtcmSDKManager {
    public static final int AUTH_REFUSED = -311;
    public static final int START_FAILED = -203;

    private static final RtcmSDKManager INSTANCE = new RtcmSDKManager();
    private final ExecutorService callbackThread = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "qx-sdk-stand-in");
        t.setDaemon(true);
        return t;
    });
    private volatile SDKConfig config;

    private RtcmSDKManager() {
    }

    public static RtcmSDKManager getInstance() {
        return INSTANCE;
    }

    public int init(SDKConfig sdkConfig) {
        if (sdkConfig == null || sdkConfig.getAccountInfo() == null || sdkConfig.getRtcmSDKCallback() == null) {
            return -1;
        }
        config = sdkConfig;
        return 0;
    }

    public int auth() {
        final SDKConfig c = config;
        if (c == null) {
            return -1;
        }
        callbackThread.execute(() -> c.getRtcmSDKCallback().onAuth(AUTH_REFUSED, new ArrayList<CapInfo>()));
        return 0;
    }

    public int start(final int service) {
        final SDKConfig c = config;
        if (c == null) {
            return -1;
        }
        callbackThread.execute(() -> c.getRtcmSDKCallback().onStart(START_FAILED, service));
        return -1;
    }

    public int stop(int service) {
        return 0;
    }

    public int cleanup() {
        config = null;
        return 0;
    }

    /**
     * No account is signed in, so the sentence goes nowhere.
     */
    public int sendGga(String gga) {
        return -1;
    }

    public String getSDKVersion() {
        return "stand-in";
    }

    public List<CapInfo> getCapsInfo() {
        return Collections.emptyList();
    }
}
