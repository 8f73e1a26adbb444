package com.valledor.networkface.core;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.google.gson.GsonBuilder;
import com.valledor.networkface.annotation.Cipher;
import com.valledor.networkface.base.BaseUrl;
import com.valledor.networkface.interceptor.HttpLogInterceptor;
import com.valledor.networkface.interceptor.NetworkConnectInterceptor;
import com.valledor.networkface.interceptor.RequestEncryptInterceptor;

import io.rx_cache2.internal.RxCache;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

import retrofit2.Invocation;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 管理 OkHttpClient、Retrofit 与请求接口代理对象
 */
public final class HttpRepositoryManager {
    private static final long TIMEOUT_SECONDS = 15;
    private static final long CACHE_SIZE = 10 * 1024 * 1024;
    private static volatile HttpRepositoryManager instance;

    private Application application;
    private HttpConfigInfo httpConfigInfo;
    private OkHttpClient client;
    private Retrofit retrofit;
    private RxCache rxCache;
    private File cacheDir;
    private final Map<String, Object> serviceCache = new HashMap<>();
    private final Map<HttpConfigInfo, Retrofit> retrofitCache = new HashMap<>();

    private HttpRepositoryManager() {
    }

    public static HttpRepositoryManager getInstance() {
        if (instance == null) {
            synchronized (HttpRepositoryManager.class) {
                if (instance == null) {
                    instance = new HttpRepositoryManager();
                }
            }
        }
        return instance;
    }

    public synchronized void init(@NonNull Application application, @NonNull HttpConfigInfo httpConfigInfo) {
        this.application = application;
        this.httpConfigInfo = httpConfigInfo;
        if (client != null && client.cache() != null) {
            try {
                client.cache().close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        cacheDir = new File(application.getCacheDir(), "NetworkFace");
        client = createClient(httpConfigInfo, new Cache(cacheDir, CACHE_SIZE));
        retrofit = createRetrofit(httpConfigInfo, client);
        serviceCache.clear();
        retrofitCache.clear();
        IHttpConfig.CacheConfiguration cacheConfiguration = httpConfigInfo.getCacheConfiguration();
        rxCache = cacheConfiguration == null ? null
                : cacheConfiguration.configCache(context(httpConfigInfo), new RxCache.Builder());
    }

    public HttpConfigInfo getHttpConfigInfo() {
        return httpConfigInfo;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainRetrofitService(@NonNull Class<T> tClass) {
        String key = tClass.getName();
        Object service = serviceCache.get(key);
        if (service == null) {
            service = retrofit.create(tClass);
            serviceCache.put(key, service);
        }
        return (T) service;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainRetrofitService(@NonNull Class<T> tClass, @NonNull HttpUrl url) {
        String key = tClass.getName() + "@" + url;
        Object service = serviceCache.get(key);
        if (service == null) {
            service = retrofit.newBuilder().baseUrl(url).build().create(tClass);
            serviceCache.put(key, service);
        }
        return (T) service;
    }

    public <T> T obtainRetrofitService(@NonNull Class<T> tClass, @NonNull BaseUrl baseUrl) {
        return obtainRetrofitService(tClass, baseUrl.url());
    }

    /**
     * 使用另一份 http 配置（自己的域名、异常处理等），共用本管理类的缓存
     */
    public synchronized <T> T obtainRetrofitService(@NonNull Class<T> tClass, @NonNull HttpConfigInfo httpInfo) {
        Retrofit r = retrofitCache.get(httpInfo);
        if (r == null) {
            r = createRetrofit(httpInfo, createClient(httpInfo, client.cache()));
            retrofitCache.put(httpInfo, r);
        }
        return r.create(tClass);
    }

    public <T> T obtainCacheService(@NonNull Class<T> tClass) {
        if (rxCache == null) {
            throw new IllegalStateException("NetworkFace::No RxCache in HttpConfigInfo!");
        }
        return rxCache.using(tClass);
    }

    public OkHttpClient getClient() {
        return client;
    }

    public File getTotalCacheFile() {
        return cacheDir;
    }

    public void clearAllCache() {
        try {
            if (client.cache() != null) {
                client.cache().evictAll();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private Context context(HttpConfigInfo info) {
        return info.getContext() != null ? info.getContext() : application;
    }

    private OkHttpClient createClient(HttpConfigInfo info, Cache cache) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .cache(cache)
                .addInterceptor(new NetworkConnectInterceptor());
        if (info.getGlobalHttpHandler() != null) {
            builder.addInterceptor(info.getGlobalHttpHandler());
        }
        if (info.getCipher() != null) {
            builder.addInterceptor(new CipherInterceptor(new RequestEncryptInterceptor(info.getCipher())));
        }
        builder.addInterceptor(new HttpLogInterceptor(info.getPrintHttpLogLevel()));
        if (info.getOkhttpConfiguration() != null) {
            info.getOkhttpConfiguration().configOkhttp(context(info), builder);
        }
        return builder.build();
    }

    private Retrofit createRetrofit(HttpConfigInfo info, OkHttpClient okHttpClient) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        if (info.getGsonConfiguration() != null) {
            info.getGsonConfiguration().configGson(context(info), gsonBuilder);
        }
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(info.getBaseUrl())
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        if (info.getRetrofitConfiguration() != null) {
            info.getRetrofitConfiguration().configRetrofit(context(info), builder);
        }
        return builder.build();
    }

    /**
     * 只加密接口方法标有 @Cipher(true) 的请求
     */
    private static final class CipherInterceptor implements Interceptor {
        private final RequestEncryptInterceptor encryptInterceptor;

        CipherInterceptor(RequestEncryptInterceptor encryptInterceptor) {
            this.encryptInterceptor = encryptInterceptor;
        }

        @NotNull
        @Override
        public Response intercept(@NotNull Chain chain) throws IOException {
            Invocation invocation = chain.request().tag(Invocation.class);
            Cipher cipher = invocation == null ? null : invocation.method().getAnnotation(Cipher.class);
            if (cipher != null && cipher.value()) {
                return encryptInterceptor.intercept(chain);
            }
            return chain.proceed(chain.request());
        }
    }
}
