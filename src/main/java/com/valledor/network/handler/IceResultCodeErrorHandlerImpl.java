/*
 * Turns server result codes into errors inside RxJava chains, and turns caught errors back into
 * numeric codes. getResultCodeErrorHandler supplies a map function that lets success responses
 * through. For any other BaseResponse code it throws a DefaultExceptionHandler.ServerException
 * carrying the code and a message. handleResponseException later reads that code back out of a
 * ResponseExceptionInfo wrapper. The class holds no state of its own, so one lazily created shared
 * instance serves every caller.
 */
package com.valledor.network.handler;

import android.content.Context;
import android.support.annotation.NonNull;

import com.valledor.network.BaseResponse;
import com.valledor.network.R;
import com.valledor.networkface.exception.ResponseExceptionInfo;
import com.valledor.networkface.exception.handler.DefaultExceptionHandler;
import com.valledor.networkface.exception.handler.ResultCodeErrorHandler;
import com.valledor.util.AppUtils;
import com.valledor.util.log.LogUtils;

import io.reactivex.functions.Function;

public class IceResultCodeErrorHandlerImpl implements ResultCodeErrorHandler {
    /**
     * volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed object, not a partly published one.
     */
    private static volatile IceResultCodeErrorHandlerImpl instance;

    /**
     * Returned by handleResponseException when the error is a ResponseExceptionInfo but its inner
     * throwable is not a ServerException; every code listed in the switch is positive, so neither
     * negative constant equals one of them.
     */
    public static final int SERVER_ERROR_CODE = -2;
    /**
     * Returned when the error is not a ResponseExceptionInfo at all.
     */
    public static final int UNKNOWN_ERROR_CODE = -1;

    /**
     * Private so that instances come only from getInstance.
     */
    private IceResultCodeErrorHandlerImpl() {
    }

    /**
     * Double-checked locking: the first check skips the lock once the instance exists, and the
     * second, inside the lock, stops two threads that both saw null from each creating one.
     */
    public static IceResultCodeErrorHandlerImpl getInstance() {
        if (instance == null) {
            synchronized (IceResultCodeErrorHandlerImpl.class) {
                if (instance == null) {
                    instance = new IceResultCodeErrorHandlerImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public <T> Function<T, T> getResultCodeErrorHandler() {
        // Builds a new function object on every call; it keeps no state, so any number of chains
        // can each hold their own.
        return new Function<T, T>() {
            @Override
            public T apply(@NonNull T t) throws Exception {
                // Values that are not a BaseResponse pass through untouched, so the function can
                // sit in a chain whatever its element type.
                if (t instanceof BaseResponse) {
                    BaseResponse response = (BaseResponse) t;
                    // 100 and 0 both mean success
                    if (response.getCode() == 100 || response.getCode() == 0) {
                        // Both 100 and 0 return the same object unchanged, so the subscriber's
                        // onNext sees the original response.
                        return t;
                    } else {
                        // For example, code 1002 leaves this switch as a ServerException with code
                        // 1002 and the text of R.string.password_error. That exception is then
                        // thrown and becomes an onError in the surrounding chain.
                        DefaultExceptionHandler.ServerException e = new DefaultExceptionHandler.ServerException();
                        switch (response.getCode()) {
                            case 201:
                                e.code = 201;
                                // Messages come from string resources through the context held by
                                // AppUtils, so they follow the device's resource configuration
                                // rather than the server's wording.
                                e.message = AppUtils.getContext().getString(R.string.no_logged_in);
                                break;

                            case 205:
                                e.code = 205;
                                e.message = AppUtils.getContext().getString(R.string.token_invalid);
                                break;

                            case 300:
                                e.code = 300;
                                e.message = AppUtils.getContext().getString(R.string.system_busy);
                                break;

                            case 301:
                                e.code = 301;
                                e.message = AppUtils.getContext().getString(R.string.system_refuse);
                                break;

                            case 1001:
                                e.code = 1001;
                                e.message = AppUtils.getContext().getString(R.string.account_no_exist);
                                break;

                            case 1002:
                                e.code = 1002;
                                e.message = AppUtils.getContext().getString(R.string.password_error);
                                break;

                            case 1003:
                                e.code = 1003;
                                e.message = AppUtils.getContext().getString(R.string.account_frozen);
                                break;

                            case 1004:
                                e.code = 1004;
                                e.message = AppUtils.getContext().getString(R.string.account_unavailable);
                                break;

                            case 1005:
                                e.code = 1005;
                                e.message = AppUtils.getContext().getString(R.string.account_type_error);
                                break;

                            case 101:
                                e.code = 101;
                                e.message = AppUtils.getContext().getString(R.string.no_data_is_found);
                                break;

                            case 200:
                                e.code = 200;
                                e.message = AppUtils.getContext().getString(R.string.device_no_found);
                                break;

                            case 411:
                                e.code = 411;
                                e.message = AppUtils.getContext().getString(R.string.device_not_bound);
                                break;

                            case 1:
                                e.code = 1;
                                e.message = AppUtils.getContext().getString(R.string.sn_error);
                                break;

                            case 2:
                                e.code = 2;
                                e.message = AppUtils.getContext().getString(R.string.uid_error);
                                break;

                            case 3:
                                e.code = 3;
                                e.message = AppUtils.getContext().getString(R.string.no_qianxun_account_available);
                                break;

                            case 4:
                                e.code = 4;
                                e.message = AppUtils.getContext().getString(R.string.not_purchase_qianxun_account);
                                break;

                            case 202:
                                e.code = 202;
                                e.message = AppUtils.getContext().getString(R.string.param_error);
                                break;

                            case 2001:
                                e.code = 2001;
                                e.message = AppUtils.getContext().getString(R.string.no_base_station_available);
                                break;

                            case 5001:
                                e.code = 5001;
                                e.message = AppUtils.getContext().getString(R.string.no_upgrade);
                                break;

                            case 3001:
                                e.code = 3001;
                                e.message = AppUtils.getContext().getString(R.string.qx_not_support);
                                break;

                            case 3002:
                                e.code = 3002;
                                // the server supplies the message for this code
                                e.message = response.getMsg();
                                break;

                            case 4002:
                                e.code = 4002;
                                e.message = AppUtils.getContext().getString(R.string.request_timeout);
                                break;

                            case 4001:
                                e.code = 4001;
                                e.message = AppUtils.getContext().getString(R.string.product_id_not_exist);
                                break;

                            case 7001:
                                e.code = 7001;
                                e.message = AppUtils.getContext().getString(R.string.account_already_exist);
                                break;

                            case 7002:
                                e.code = 7002;
                                e.message = AppUtils.getContext().getString(R.string.data_error_register_failed);
                                break;

                            case 7003:
                                e.code = 7003;
                                e.message = AppUtils.getContext().getString(R.string.captcha_error);
                                break;

                            case 7004:
                                e.code = 7004;
                                e.message = AppUtils.getContext().getString(R.string.captcha_no_obtain);
                                break;

                            case 7005:
                                e.code = 7005;
                                e.message = AppUtils.getContext().getString(R.string.phone_number_illegal);
                                break;

                            case 7006:
                                e.code = 7006;
                                e.message = AppUtils.getContext().getString(R.string.send_sms_failed);
                                break;

                            case 7007:
                                e.code = 7007;
                                e.message = AppUtils.getContext().getString(R.string.captcha_type_error);
                                break;

                            // Codes not listed keep the server's own code and message, as 3002
                            // does above, so the caller still gets whatever text the server sent.
                            default:
                                e.code = response.getCode();
                                e.message = response.getMsg();
                                break;
                        }
                        // Throwing from inside apply is how RxJava's map turns a value into an
                        // error; downstream operators such as onErrorResumeNext then receive it
                        // instead of the response.
                        throw e;
                    }
                }

                return t;
            }
        };
    }

    /**
     * Maps an error seen by a subscriber to a code. A ResponseExceptionInfo wrapping the
     * ServerException thrown above gives back that code, for example 1002. A wrapper around any
     * other throwable gives SERVER_ERROR_CODE, and anything else gives UNKNOWN_ERROR_CODE.
     */
    public int handleResponseException(Context context, Throwable error, boolean flag) {
        if (error instanceof ResponseExceptionInfo) {
            Throwable throwable = ((ResponseExceptionInfo) error).throwable;
            LogUtils.e(IceResultCodeErrorHandlerImpl.class.getSimpleName(), throwable.getMessage());
            if (throwable instanceof DefaultExceptionHandler.ServerException) {
                return ((DefaultExceptionHandler.ServerException) throwable).code;
            }
            return SERVER_ERROR_CODE;
        }
        return UNKNOWN_ERROR_CODE;
    }
}
