package com.valledor.ntrip;

/**
 * 连接结果回调
 */
public interface IActionListener {

    /**
     * 连接成功
     */
    void onSuccess();

    /**
     * 连接失败
     */
    void onFailure(int reasonCode, Throwable throwable);

    /**
     * SOCKET连接状态异常
     */
    int SOCKET_STATE_ERROR = 0;

    /**
     * 认证失败
     */
    int VERIFICATION_FAIL = 1;

    /**
     * 认证超时，规定时间内没有服务器返回服务器认证结果
     */
    int VERIFICATION_TIMEOUT = 2;

    /**
     * ntrip认证服务状态有误
     * 接口调用错误
     */
    int SERVICE_STATE_ERROR = 3;

    /**
     * 发送的GGA格式不正确或者GGA无效
     */
    int GGA_NOT_EXIST_OR_INVALID = 4;
}
