/*
 * Error type for NTRIP failures that carries a numeric reason code and, optionally, a wrapped
 * cause. getMessage picks its text in this order: the cause's message if there is a cause, then a
 * message given to the constructor, then a fixed text for the reason code.
 */
package com.valledor.ntrip;

/**
 * 自定义Ntrip相关异常类
 */
public class NtripException extends Exception {

    /**
     * Socket连接操作状态异常
     */
    public static final int SOCKET_OPERATION_STATUS_EXCEPTION = 0;

    /**
     * 发送认证数据失败
     */
    public static final int SEND_VERIFICATION_DATA_FAILED = 1;

    /**
     * 发送认证数据成功，但是返回结果认证失败
     */
    public static final int VERIFICATION_FAILED = 2;

    /**
     * 挂载点信息不存在
     */
    public static final int NTRIP_CONFIGURATION_NOT_EXIST = 3;

    /**
     * 发送GGA数据失败
     */
    public static final int SEND_GGA_DATA_FAILED = 4;

    /**
     * 发送GGA数据成功，但是响应结果超时
     */
    public static final int SEND_GGA_DATA_RESULT_TIMEOUT = 5;

    /**
     * 异常错误码
     */
    private int reasonCode;
    /**
     * 现有描述信息，在系统异常封装时会出现
     */
    private Throwable cause;

    /**
     * 自定义异常
     * @param reasonCode 异常错误码
     */
    public NtripException(int reasonCode) {
        this.reasonCode = reasonCode;
    }

    /**
     * 系统异常封装
     * @param reasonCode 异常错误码
     */
    public NtripException(int reasonCode, Throwable cause) {
        this.reasonCode = reasonCode;
        // The cause is kept in this class's own field instead of being passed to Exception, and
        // getCause is overridden to return it.
        this.cause = cause;
    }

    /**
     * 创建指定描述信息的异常
     * @param message 指定描述信息
     */
    public NtripException(String message) {
        // reasonCode stays 0 here, which equals SOCKET_OPERATION_STATUS_EXCEPTION, so
        // getReasonCode cannot tell such an exception apart from that code.
        super(message);
    }

    public int getReasonCode(){
        return reasonCode;
    }

    @Override
    public Throwable getCause() {
        return cause;
    }

    @Override
    public String getMessage() {
        return obtainMessageFromReasonCode();
    }

    private String obtainMessageFromReasonCode() {
        // When a cause is present its message is returned even if that message is null, and the
        // code's own text is not used.
        if (cause != null) {
            return cause.getMessage();
        }
        if (super.getMessage() != null) {
            return super.getMessage();
        }
        String message;
        switch (reasonCode) {
            case SOCKET_OPERATION_STATUS_EXCEPTION:
                message = "The Socket state operation is illegal.";
                break;
            case SEND_VERIFICATION_DATA_FAILED:
                message = "Failed to send authentication data.";
                break;
            case VERIFICATION_FAILED:
                message = "The authentication returned by the server failed.";
                break;
            case NTRIP_CONFIGURATION_NOT_EXIST:
                message = "Ntrip service configuration data does not exist.";
                break;
            case SEND_GGA_DATA_FAILED:
                message = "Failed to send GGA data.";
                break;
            case SEND_GGA_DATA_RESULT_TIMEOUT:
                message = "The GGA data sent by the client did not receive a response.";
                break;
            default:
                // super.getMessage() is known to be null at this point, so an unknown code with no
                // message yields null.
                message = super.getMessage();
        }
        return message;
    }

}
