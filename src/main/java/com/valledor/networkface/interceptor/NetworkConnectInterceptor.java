/*
 * OkHttp interceptor that stops a call before it reaches the network when NetworkManager reports
 * no connection, throwing NetworkUnavailableException, which DefaultExceptionHandler maps to code
 * 1; otherwise the request continues unchanged.
 */
package com.valledor.networkface.interceptor;

import android.support.annotation.RestrictTo;

import com.valledor.networkface.exception.NetworkUnavailableException;
import com.valledor.network.utils.NetworkManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

/**
 * 网络状态拦截器
 *
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class NetworkConnectInterceptor implements Interceptor {
    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        // The check runs for every call, so connectivity is read at send time.
        if (!NetworkManager.getInstance().isAvailable())
            throw new NetworkUnavailableException();
        else {
            Request request = chain.request();
            return chain.proceed(request);
        }
    }
}
