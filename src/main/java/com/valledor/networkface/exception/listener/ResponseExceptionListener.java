package com.valledor.networkface.exception.listener;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * 把请求异常转换为对外的异常（通常是 ResponseExceptionInfo）
 */
public interface ResponseExceptionListener {
    Throwable handleResponseException(@NonNull Context context, Throwable e);
}
