/*
 * Stand-in for the closed China Mobile (CMCC) high-precision positioning SDK (a sign-in service).
 * It keeps the account and mount point and reports through the SDK's own path (nav.CallBackObj.rtcm
 * -> RtcmCallbackHolder -> the registered ICallback), on its own thread, but it signs no account in:
 * every start is answered with status 3008 (invalid account) and no RTCM data; GGA is dropped.
 */
package com.cmcc.sy.hap.sdk;

import com.cmcc.sy.hap.nav.CallBackObj;
import com.cmcc.sy.hap.nav.RtcmCallbackHolder;

import java.nio.charset.Charset;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class JniLib {
    public static final int INVALID_ACCOUNT = 3008;

    private static final ExecutorService SDK_THREAD = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "cmcc-sdk-stand-in");
        t.setDaemon(true);
        return t;
    });
    private static final CallBackObj CALL_BACK_OBJ = new CallBackObj();
    private static volatile String userName;
    private static volatile String mountPoint;
    private static volatile boolean started;

    private JniLib() {
    }

    public static void setTimeUserInfo(String user, String password, String deviceId) {
        userName = user;
    }

    public static void setMountPoint(String mount) {
        mountPoint = mount;
    }

    public static void startSdk(ICallback callback) {
        RtcmCallbackHolder.setCallback(callback);
        started = true;
        final byte[] text = ("account " + userName + " refused on " + mountPoint).getBytes(Charset.forName("UTF-8"));
        SDK_THREAD.execute(() -> {
            if (started) {
                CALL_BACK_OBJ.rtcm(text, 0, INVALID_ACCOUNT);
            }
        });
    }

    public static void stopSdk() {
        started = false;
        RtcmCallbackHolder.setCallback(null);
    }

    /**
     * No account is signed in, so the sentence goes nowhere.
     */
    public static void sendGGA(String gga) {
    }

    public static String getSdkVersion() {
        return "stand-in";
    }
}
