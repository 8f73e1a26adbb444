package com.valledor.network.handler;

import android.content.Context;
import android.support.annotation.NonNull;

import com.valledor.networkface.base.CommonRequest;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

/**
 * 全局请求处理：给每个请求加上公共请求头和公共请求参数
 */
public class GlobalHttpHandlerImpl implements Interceptor {
    private final Context context;
    private final CommonRequest commonRequest;

    public GlobalHttpHandlerImpl(@NonNull Context context, @NonNull CommonRequest commonRequest) {
        this.context = context;
        this.commonRequest = commonRequest;
    }

    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        Map<String, String> headers = commonRequest.commonRequestHeaderMap();
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        Map<String, String> queries = commonRequest.commonRequestQueryMap();
        if (queries != null && !queries.isEmpty()) {
            HttpUrl.Builder urlBuilder = request.url().newBuilder();
            for (Map.Entry<String, String> entry : queries.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
            builder.url(urlBuilder.build());
        }
        return chain.proceed(builder.build());
    }
}
