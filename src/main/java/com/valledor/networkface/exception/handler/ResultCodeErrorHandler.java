package com.valledor.networkface.exception.handler;

import io.reactivex.functions.Function;

/**
 * 服务器返回的业务错误码处理，用于 Observable.map
 */
public interface ResultCodeErrorHandler {
    <T> Function<T, T> getResultCodeErrorHandler();
}
