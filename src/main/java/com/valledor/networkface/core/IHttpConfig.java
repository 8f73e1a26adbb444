package com.valledor.networkface.core;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.gson.GsonBuilder;

import io.rx_cache2.internal.RxCache;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * 为 HttpConfigInfo 提供自定义配置
 */
public interface IHttpConfig {
    void applyHttpConfig(@NonNull Context context, @NonNull HttpConfigInfo.Builder builder);

    interface GsonConfiguration {
        void configGson(@NonNull Context context, @NonNull GsonBuilder builder);
    }

    interface RetrofitConfiguration {
        void configRetrofit(@NonNull Context context, @NonNull Retrofit.Builder builder);
    }

    interface OkhttpConfiguration {
        void configOkhttp(@NonNull Context context, @NonNull OkHttpClient.Builder builder);
    }

    interface CacheConfiguration {
        RxCache configCache(@NonNull Context context, @NonNull RxCache.Builder builder);
    }
}
