/*
 * Stand-in for the closed China Mobile (CMCC) high-precision positioning SDK: the RTCM/status callback
 * the app hands to JniLib.startSdk.
 */
package com.cmcc.sy.hap.sdk;

public interface ICallback {
    void rtcmConsumer(byte[] rtcm, Integer rtcmLength, Integer status);
}
