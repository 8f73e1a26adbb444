/*
 * Receives the correction SDK's events and routes them: data bytes go to the serial port and
 * re-arm QxManager's no-data watchdog, a successful auth starts the stream through
 * QxManager.start, and every other status, auth or start code is only logged.
 */
package com.valledor.connect.qx;

import com.valledor.data.interNetWork.NetWorkStatusListener;
import com.valledor.protocol.connect.MCUManager;
import com.valledor.protocol.connectmode.UartType;
import com.valledor.util.log.LogUtils;
import com.qxwz.sdk.core.CapInfo;
import com.qxwz.sdk.core.IRtcmSDKCallback;

import java.util.List;

public class RtcmSDKCallbackImpl implements IRtcmSDKCallback {

    /**
     * Runs for every correction block: bytes go to the network-differential serial channel, the
     * QxManager watchdog is re-armed so no reconnect starts while data flows, and the byte count
     * is reported to the network status listener.
     */
    @Override
    public void onData(int service, byte[] data) {
        MCUManager.sendBytes(UartType.NetDiffUart, data);
        QxManager.getInstance().monitorTheConnection();
        NetWorkStatusListener.getInstance().attachListener(data.length);
    }

    /**
     * Status codes are only logged: 0 at debug level and every other code at error level, with
     * -202 and -201 logged as GGA format and out-of-range problems, -313 as a duplicate account
     * login and -101 as network unavailable. Nothing here changes connection state, so recovery
     * from a silent stream comes only from the QxManager watchdog.
     */
    @Override
    public void onStatus(int code) {
        switch (code) {
            case -202:
                LogUtils.e(getClass().getSimpleName(), "QX SDK RTCM service callback onStatus >> GGA格式错误 << ");
                break;

            case -201:
                LogUtils.e(getClass().getSimpleName(), "QX SDK RTCM service callback onStatus >> GGA超出服务范围 << ");
                break;

            case -313:
                LogUtils.e(getClass().getSimpleName(), "QX SDK RTCM service callback onStatus >> 账号重复登录 << ");
                break;

            case -101:
                LogUtils.e(getClass().getSimpleName(), "QX SDK RTCM service callback onStatus >> 网络连接不可用 << ");
                break;

            case 0:
                LogUtils.d(getClass().getSimpleName(), "QX SDK RTCM service callback onStatus >> 状态正常 << ");
                break;

            case -506:
                LogUtils.e(getClass().getSimpleName(), "QX SDK RTCM service callback onStatus >> 服务端错误，请联系业务 << ");
                break;

            case -505:
                LogUtils.e(getClass().getSimpleName(), "QX SDK RTCM service callback onStatus >> SDK内部错误,请联系业务 << ");
                break;

            default:
                LogUtils.e(getClass().getSimpleName(), "QX SDK RTCM service callback onStatus >> 未知错误 << ");
                break;
        }
    }

    /**
     * Only 201 has an effect: it calls QxManager.start, which marks the stream started and starts
     * service 1, and this is how a re-authentication by reconnectRunnable resumes data. Every
     * other code, listed or not, is only logged at error level, so after a failed auth the flag
     * stays as it was and a running reconnect cycle keeps retrying with its growing delay.
     */
    @Override
    public void onAuth(int code, List<CapInfo> caps) {
        switch (code) {
            case 201:
                QxManager.getInstance().start();
                LogUtils.d(getClass().getSimpleName(), "QX SDK RTCM service callback onAuth >> 鉴权成功 << ");
                break;

            case -401:
                LogUtils.e(getClass().getSimpleName(), "QX SDK RTCM service callback onAuth >> 调用OPENAPI失败,请联系业务 << ");
                break;

            case -402:
                LogUtils.e(getClass().getSimpleName(), "QX SDK RTCM service callback onAuth >> OPENAPI响应报文错误,请联系业务 << ");
                break;

            case -301:
                LogUtils.e(getClass().getSimpleName(), "QX SDK RTCM service callback onAuth >> 鉴权失败,建议重试,多次鉴权失败请联系业务 << ");
                break;

            case -307:
                LogUtils.e(getClass().getSimpleName(), "QX SDK RTCM service callback onAuth >> 账号尚未绑定,请联系业务 << ");
                break;

            case -303:
                LogUtils.e(getClass().getSimpleName(), "QX SDK RTCM service callback onAuth >> 需手动绑定账号,请联系业务 << ");
                break;

            case -302:
                LogUtils.e(getClass().getSimpleName(), "QX SDK RTCM service callback onAuth >> 无可用账号,请联系业务 << ");
                break;

            case -308:
                LogUtils.e(getClass().getSimpleName(), "QX SDK RTCM service callback onAuth >> 账号已过期,请联系业务 << ");
                break;

            case -311:
                LogUtils.e(getClass().getSimpleName(), "QX SDK RTCM service callback onAuth >> 账号或秘钥错误,请联系业务 << ");
                break;

            case -310:
                LogUtils.e(getClass().getSimpleName(), "QX SDK RTCM service callback onAuth >> 当前账号不允许此操作,请联系业务 << ");
                break;

            case -309:
                LogUtils.e(getClass().getSimpleName(), "QX SDK RTCM service callback onAuth >> 账号数不够,请联系业务 << ");
                break;

            case -304:
                LogUtils.e(getClass().getSimpleName(), "QX SDK RTCM service callback onAuth >> 账号正在绑定中,无需处理 << ");
                break;

            case -211:
                LogUtils.e(getClass().getSimpleName(), "QX SDK RTCM service callback onAuth >> 能力系统错误,请联系业务 << ");
                break;

            case -204:
                LogUtils.e(getClass().getSimpleName(), "QX SDK RTCM service callback onAuth >> 获取能力信息失败,请联系业务 << ");
                break;

            case -212:
                LogUtils.e(getClass().getSimpleName(), "QX SDK RTCM service callback onAuth >> 当前账号未包含该能力,请联系业务 << ");
                break;

            case -208:
                LogUtils.e(getClass().getSimpleName(), "QX SDK RTCM service callback onAuth >> 能力需要在设备端激活,请联系业务 << ");
                break;

            case -207:
                LogUtils.e(getClass().getSimpleName(), "QX SDK RTCM service callback onAuth >> 能力需要手动激活,请联系业务 << ");
                break;

            case -101:
                LogUtils.e(getClass().getSimpleName(), "QX SDK RTCM service callback onAuth >> 网络连接不可用,建议重试 << ");
                break;

            default:
                LogUtils.e(getClass().getSimpleName(), "QX SDK RTCM service callback onAuth >> 未知错误 << ");
                break;
        }
    }

    /**
     * Logs 101 as a successful start and -203 as a failed one; any other code matches no case and
     * is ignored, and the service argument is not read.
     */
    @Override
    public void onStart(int code, int service) {
        switch (code) {
            case 101:
                LogUtils.d(getClass().getSimpleName(), "QX SDK RTCM service callback onStart >> 能力启动成功 << ");
                break;
            case -203:
                LogUtils.e(getClass().getSimpleName(), "QX SDK RTCM service callback onStart >> 能力启动失败,建议重试 << ");
                break;
        }
    }
}
