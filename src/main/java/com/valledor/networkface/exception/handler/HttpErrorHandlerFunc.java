package com.valledor.networkface.exception.handler;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * 用于 onErrorResumeNext：把异常交给全局异常处理，再以错误结束
 */
public class HttpErrorHandlerFunc<T> implements Function<Throwable, Observable<T>> {
    private static volatile CommonExceptionHandler exceptionHandler;
    private final Context context;

    public HttpErrorHandlerFunc(Context context) {
        this.context = context;
    }

    public static void init(CommonExceptionHandler handler) {
        exceptionHandler = handler;
    }

    @Override
    public Observable<T> apply(Throwable throwable) {
        CommonExceptionHandler handler = exceptionHandler;
        if (handler == null) {
            return Observable.error(DefaultExceptionHandler.handlerException(throwable));
        }
        return Observable.error(handler.handleException(context, throwable));
    }
}
