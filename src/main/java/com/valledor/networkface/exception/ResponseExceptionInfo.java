package com.valledor.networkface.exception;

/**
 * 统一的异常信息：原始异常、错误码和提示信息
 */
public class ResponseExceptionInfo extends Exception {
    public Throwable throwable;
    public int error;
    public String message;

    public ResponseExceptionInfo(Throwable throwable, int error) {
        super(throwable);
        this.throwable = throwable;
        this.error = error;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
