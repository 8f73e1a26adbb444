package com.valledor.ntrip;

/**
 * Callbacks for a session after login. onError also carries send and reconnect failures.
 */
public interface NtripCallback {

    /**
     * 获取到差分数据
     * @param rtcmData rtcm数据
     */
    void onRtcmData(byte[] rtcmData);

    /**
     * 连接断开回调
     * @param throwable 断开异常
     */
    void connectionLost(Throwable throwable);

    /**
     * 连接异常回掉
     * @param throwable
     */
    void onError(Throwable throwable);

}
