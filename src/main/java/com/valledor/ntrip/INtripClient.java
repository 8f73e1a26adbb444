package com.valledor.ntrip;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.IOException;

/**
 * Client side of one NTRIP session. connect reports its result only through the listener, later
 * and asynchronously. isConnected turns true only after the caster accepts the login, and setGga
 * requires that state; disconnect also stops a connect or login in progress.
 */
public interface INtripClient {

    /**
     * 连接NtripService
     * @param options NtripService连接配置项
     * @param userContext
     * @param ntripActionListener 连接结果监听器
     */
    void connect(NtripConnectOptions options, Object userContext, IActionListener ntripActionListener);

    /**
     * 断开与NtripService的连接
     */
    void disconnect() throws NtripException, IOException;

    /**
     * 判断与NtripService是否正在连接
     * @return 正在连接为true，否则为false
     */
    boolean isConnecting();

    /**
     * 判断与NtripService是否连接成功
     * @return 连接成功为true，否则为false
     */
    boolean isConnected();

    /**
     * 设置数据返回回调，连接成功后调用
     * @param callback 数据返回回调
     */
    void setCallback(@Nullable NtripCallback callback);

    /**
     * 设置定位数据GGA，发送成功后服务器才会返回差分数据
     * 该方法在连接成功后才能调用
     * @param gga
     * @throws NtripException 当前处于未连接状态导致设置GGA失败、GGA数据发送失败
     */
    void setGga(@NonNull String gga) throws NtripException;

}
