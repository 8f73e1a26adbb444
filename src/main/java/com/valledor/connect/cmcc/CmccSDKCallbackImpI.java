/*
 * Receives every callback from the correction SDK, each carrying a status code and possibly a
 * block of RTCM bytes. The status is only logged, at debug level for the normal and stop states
 * and at error level otherwise, and it does not change connection state. Non-empty RTCM data is
 * forwarded to the receiver's network-differential UART, resets the manager's link watchdog and
 * reports the byte count to the network-status listener.
 */
package com.valledor.connect.cmcc;

import com.cmcc.sy.hap.sdk.ICallback;
import com.valledor.data.interNetWork.NetWorkStatusListener;
import com.valledor.protocol.connect.MCUManager;
import com.valledor.protocol.connectmode.UartType;
import com.valledor.util.log.LogUtils;

/**
 * Passed to JniLib.startSdk by CmccManagetr; the constants are the SDK status codes that
 * parseStatus matches.
 */
public class CmccSDKCallbackImpI implements ICallback {

    /***
     * 初始状态
     */
    private static final int INITIAL_STATE = 1999;
    /**
     * 启动成功
     */
    private static final int SDK_STARTED_SUCCESSFULLY = 2000;
    /**
     * 启动失败
     */
    private static final int SDK_STARTUP_FAILURE = 5001;
    /**
     * 服务器无响应
     */
    private static final int SERVER_IS_NOT_RESPONDING = 1001;
    /**
     * 无效的GGA数据
     */
    private static final int Invalid_GGA = 1002;
    /**
     * 认证成功，正常收发状态
     */
    private static final int AUTHENTICATION_SUCCESS = 2001;
    /**
     * DNS解析异常
     */
    private static final int DNS_RESOLUTION_EXCEPTION = 3020;
    /**
     * 服务覆盖，但无差分
     */
    private static final int NO_DIFFERENCE = 3019;
    /**
     * 服务范围未覆盖
     */
    private static final int SERVICE_NOT_COVERED = 3018;
    /**
     * 失败尝试次数超限
     */
    private static final int TRY_TO_OVERRUN = 3017;
    /**
     * 无效挂载点
     */
    private static final int INVALID_MOUNT_POINT = 3016;
    /**
     * 网络错误
     */
    private static final int NETWORK_ERROR = 3001;
    /**
     * 登录账号错误
     */
    private static final int LOGIN_ACCOUNT_ERROR = 3002;
    /**
     * 过期账号
     */
    private static final int OVERDUE_ACCOUNT = 3003;
    /**
     * 停止服务
     */
    private static final int STOP_THE_SERVICE = 3007;
    /**
     * 无效账户
     */
    private static final int INVALID_ACCOUNT = 3008;
    /**
     * 服务器认证失败
     */
    private static final int SERVER_AUTHENTICATION_FAILED = 3009;
    /**
     * 未知错误
     */
    private static final int UNKNOWN_FAILURE = 3099;

    /**
     * Invoked by the SDK with each result; the status is handled first, so it is logged even when
     * no data came with it.
     */
    @Override
    public void rtcmConsumer(byte[] rtcm, Integer rtcmLength, Integer status) {
        parseStatus(status);
        // rtcmLength is unboxed, so a null length throws NullPointerException. Zero or a negative
        // value means no payload and skips forwarding and the watchdog.
        if (rtcmLength > 0) {
            // The whole array is written, not only the first rtcmLength bytes.
            MCUManager.sendBytes(UartType.NetDiffUart, rtcm);
            // Arriving data is the only link-health signal the manager watches: each non-empty
            // block pushes its 3 s reconnect watchdog back and cancels any running reconnect
            // cycle.
            CmccManagetr.getInstance().monitorTheConnection();

            //通知网络接收到的数据长度
            NetWorkStatusListener.getInstance().attachListener(rtcm.length);
        }
    }
    /**
     * Maps a status code to a log line; a null status throws NullPointerException when the switch
     * unboxes it.
     */
    private void parseStatus(Integer status) {
        switch (status) {
            // Codes 1999, 2000 and 2001 are the normal states and are logged at debug level.
            case INITIAL_STATE:
                LogUtils.d(this.getClass().getSimpleName(), "CMCC SDK RTCM service callback parse status >> 初始状态 << ");
                break;
            case SDK_STARTED_SUCCESSFULLY:
                LogUtils.d(this.getClass().getSimpleName(), "CMCC SDK RTCM service callback parse status >> SDK启动成功 << ");
                break;
            case SDK_STARTUP_FAILURE:
                LogUtils.e(this.getClass().getSimpleName(), "CMCC SDK RTCM service callback parse status >> SDK启动失败 << ");
                break;
            case SERVER_IS_NOT_RESPONDING:
                LogUtils.e(this.getClass().getSimpleName(), "CMCC SDK RTCM service callback parse status >> 服务器无响应 << ");
                break;
            case Invalid_GGA:
                LogUtils.e(this.getClass().getSimpleName(), "CMCC SDK RTCM service callback parse status >> 无效的GGA数据 << ");
                break;
            case AUTHENTICATION_SUCCESS:
                LogUtils.d(this.getClass().getSimpleName(), "CMCC SDK RTCM service callback parse status >> 鉴权成功，正常收发状态 << ");
                break;
            case DNS_RESOLUTION_EXCEPTION:
                LogUtils.e(this.getClass().getSimpleName(), "CMCC SDK RTCM service callback parse status >> DNS解析异常 << ");
                break;
            case NO_DIFFERENCE:
                LogUtils.e(this.getClass().getSimpleName(), "CMCC SDK RTCM service callback parse status >> 服务覆盖，但无差分 << ");
                break;
            case SERVICE_NOT_COVERED:
                LogUtils.e(this.getClass().getSimpleName(), "CMCC SDK RTCM service callback parse status >> 服务范围未覆盖 << ");
                break;
            case TRY_TO_OVERRUN:
                LogUtils.e(this.getClass().getSimpleName(), "CMCC SDK RTCM service callback parse status >> 失败尝试次数超限 << ");
                break;
            case INVALID_MOUNT_POINT:
                LogUtils.e(this.getClass().getSimpleName(), "CMCC SDK RTCM service callback parse status >> 无效挂载点 << ");
                break;
            case NETWORK_ERROR:
                LogUtils.e(this.getClass().getSimpleName(), "CMCC SDK RTCM service callback parse status >> 网络错误 << ");
                break;
            case LOGIN_ACCOUNT_ERROR:
                LogUtils.e(this.getClass().getSimpleName(), "CMCC SDK RTCM service callback parse status >> 登录账号错误 << ");
                break;
            case OVERDUE_ACCOUNT:
                LogUtils.e(this.getClass().getSimpleName(), "CMCC SDK RTCM service callback parse status >> 过期账号 << ");
                break;
            case STOP_THE_SERVICE:
                // Code 3007 is logged at debug level rather than as an error, unlike the other
                // 3xxx codes.
                LogUtils.d(this.getClass().getSimpleName(), "CMCC SDK RTCM service callback parse status >> 停止服务 << ");
                break;
            case INVALID_ACCOUNT:
                LogUtils.e(this.getClass().getSimpleName(), "CMCC SDK RTCM service callback parse status >> 无效账户 << ");
                break;
            case SERVER_AUTHENTICATION_FAILED:
                LogUtils.e(this.getClass().getSimpleName(), "CMCC SDK RTCM service callback parse status >> 服务端认证失败 << ");
                break;
            // Any code not listed above, including 3099, lands here and is logged as an unknown
            // failure.
            default:
                LogUtils.e(this.getClass().getSimpleName(), "CMCC SDK RTCM service callback parse status >> 未知失败 << ");
                break;
        }
    }
}
