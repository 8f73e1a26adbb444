/*
 * Stand-in for the closed China Mobile (CMCC) SDK: holds the receiver of RTCM data that
 * CallBackObj.rtcm relays to (an ICallback, or else a consumer).
 */
package com.cmcc.sy.hap.nav;

import com.cmcc.sy.hap.sdk.ICallback;

public final class RtcmCallbackHolder {
    private static volatile ICallback callback;
    private static volatile RtcmConsumer consumer;

    private RtcmCallbackHolder() {
    }

    public interface RtcmConsumer {
        void accept(byte[] rtcm, int rtcmLength, int status);
    }

    public static ICallback getCallback() {
        return callback;
    }

    public static void setCallback(ICallback cb) {
        callback = cb;
    }

    public static RtcmConsumer getConsumer() {
        return consumer;
    }

    public static void setConsumer(RtcmConsumer c) {
        consumer = c;
    }
}
