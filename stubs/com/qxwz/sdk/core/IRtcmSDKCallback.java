/*
 * Stand-in for the closed Qianxun (QXWZ) RTCM SDK: callback the app registers through SDKConfig.
 */
package com.qxwz.sdk.core;

import java.util.List;

public interface IRtcmSDKCallback {
    void onData(int service, byte[] data);

    void onStatus(int code);

    void onAuth(int code, List<CapInfo> caps);

    void onStart(int code, int service);
}
