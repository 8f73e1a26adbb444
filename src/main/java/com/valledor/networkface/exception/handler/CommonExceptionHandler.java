package com.valledor.networkface.exception.handler;

import android.content.Context;

import com.valledor.networkface.exception.listener.ResponseExceptionListener;

/**
 * 网络异常处理：交给 ResponseExceptionListener，未设置时使用 DefaultExceptionHandler
 */
public class CommonExceptionHandler {
    private final Context context;
    private final ResponseExceptionListener listener;

    private CommonExceptionHandler(Builder builder) {
        context = builder.context;
        listener = builder.listener;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Throwable handleException(Context context, Throwable e) {
        if (listener == null) {
            return DefaultExceptionHandler.handlerException(e);
        }
        return listener.handleResponseException(context != null ? context : this.context, e);
    }

    public static class Builder {
        private Context context;
        private ResponseExceptionListener listener;

        public Builder with(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            return this;
        }

        public Builder responseExceptionListener(ResponseExceptionListener listener) {
            this.listener = listener;
            return this;
        }

        public CommonExceptionHandler build() {
            return new CommonExceptionHandler(this);
        }
    }
}
