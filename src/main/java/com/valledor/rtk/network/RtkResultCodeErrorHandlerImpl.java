/*
 * Turns RTK server result codes into errors in RxJava streams and reads them back out. The
 * singleton's getResultCodeErrorHandler returns a Function that passes values through, except that
 * an RtkBaseResponse whose code is not SUCCESS makes it throw a ServerException with that code and
 * a localized message. handleResponseException later recovers that code from a
 * ResponseExceptionInfo wrapper; it returns SERVER_ERROR_CODE when the wrapped cause is something
 * else, and -1 when the throwable is not wrapped.
 */
package com.valledor.rtk.network;

import android.content.Context;

import com.valledor.networkface.exception.ResponseExceptionInfo;
import com.valledor.networkface.exception.handler.DefaultExceptionHandler;
import com.valledor.networkface.exception.handler.ResultCodeErrorHandler;
import com.valledor.rtk.R;
import com.valledor.rtk.bean.RtkBaseResponse;
import com.valledor.util.AppUtils;
import com.valledor.util.log.LogUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public class RtkResultCodeErrorHandlerImpl implements ResultCodeErrorHandler {

    /**
     * Fallback results of handleResponseException: -1 when the throwable is not a
     * ResponseExceptionInfo, -2 when its cause is not a ServerException.
     */
    public static final int UNKNOWN_ERROR_CODE = -1;
    public static final int SERVER_ERROR_CODE = -2;

    /**
     * volatile lets the double-checked locking in getInstance give other threads only a fully
     * constructed instance.
     */
    private static volatile RtkResultCodeErrorHandlerImpl instance;

    private RtkResultCodeErrorHandlerImpl() {

    }

    public static RtkResultCodeErrorHandlerImpl getInstance() {
        if (instance == null) {
            synchronized (RtkResultCodeErrorHandlerImpl.class) {
                if (instance == null) {
                    instance = new RtkResultCodeErrorHandlerImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public <T> Function<T, T> getResultCodeErrorHandler() {
        Function<T, T> function = new Function<T, T>() {
            @Override
            public T apply(@NonNull T t) throws Exception {
                if (t instanceof RtkBaseResponse) {
                    RtkBaseResponse response = (RtkBaseResponse) t;
                    int code = response.getCode();
                    if (code != RtkResponseCode.SUCCESS) {
                        DefaultExceptionHandler.ServerException exception =
                                new DefaultExceptionHandler.ServerException();
                        // The code is stored on the exception and switched on in one step; e.g.
                        // 211 gets the key_error text, while 999, which is not listed, gets
                        // unknown_error. Messages come from AppUtils.getContext(), not from a
                        // caller's context.
                        switch (exception.code = response.getCode()) {
                            case RtkResponseCode.DEV_NOT_FIND:
                                exception.message = AppUtils.getContext().getString(R.string.device_no_find);
                                break;
                            case RtkResponseCode.DEV_UNAUTHORIZED:
                                exception.message = AppUtils.getContext().getString(R.string.dev_unauthorized);
                                break;
                            case RtkResponseCode.ACCOUNT_IS_NULL:
                                exception.message = AppUtils.getContext().getString(R.string.account_is_null);
                                break;
                            case RtkResponseCode.DEV_NOT_REGISTERED:
                                exception.message = AppUtils.getContext().getString(R.string.dev_not_registered);
                                break;
                            case RtkResponseCode.DEV_ACTIVATED:
                                exception.message = AppUtils.getContext().getString(R.string.dev_activated);
                                break;
                            case RtkResponseCode.KEY_ERROR:
                                exception.message = AppUtils.getContext().getString(R.string.key_error);
                                break;
                            case RtkResponseCode.KEY_OVERDUE:
                                exception.message = AppUtils.getContext().getString(R.string.key_overdue);
                                break;
                            case RtkResponseCode.ACCOUNT_AUTHORIZATION_OVERDUE:
                                exception.message = AppUtils.getContext().getString(R.string.account_authorization_overdue);
                                break;
                            case RtkResponseCode.ACCOUNT_OVERDUE:
                                exception.message = AppUtils.getContext().getString(R.string.account_overdue);
                                break;
                            case RtkResponseCode.DEV_NOT_ACTIVATED:
                                exception.message = AppUtils.getContext().getString(R.string.device_not_activated);
                                break;
                            case RtkResponseCode.SERVER_ABNORMAL:
                                exception.message = AppUtils.getContext().getString(R.string.server_abnormal);
                                break;
                            default:
                                exception.message = AppUtils.getContext().getString(R.string.unknown_error);
                                break;
                        }
                        // Throwing from apply makes the RxJava stream end with this error instead
                        // of emitting the response, so downstream only sees successful responses.
                        throw exception;
                    }
                }
                return t;
            }
        };
        return function;
    }

    /**
     * Recovers the server result code carried inside a ResponseExceptionInfo, e.g. 301 for an
     * expired key, after logging the cause's message.
     */
    public int handleResponseException(Context context, Throwable throwable, boolean isNetwork) {
        if (throwable instanceof ResponseExceptionInfo) {
            Throwable cause = ((ResponseExceptionInfo) throwable).throwable;
            LogUtils.e(getClass().getSimpleName(), cause.getMessage());
            if (cause instanceof DefaultExceptionHandler.ServerException) {
                return ((DefaultExceptionHandler.ServerException) cause).code;
            } else {
                return SERVER_ERROR_CODE;
            }
        }
        return -1;
    }

}
