package com.valledor.networkface.core;

import android.content.Context;

import com.valledor.networkface.exception.BaseUrlNullException;
import com.valledor.networkface.exception.handler.CommonExceptionHandler;
import com.valledor.networkface.imageloader.ImageLoader;
import com.valledor.networkface.interceptor.HttpLogInterceptor;
import com.valledor.securityface.bean.AesKey;

import okhttp3.Interceptor;

/**
 * http 配置信息
 */
public class HttpConfigInfo {
    private final Context context;
    private final String baseUrl;
    private final HttpLogInterceptor.Level printHttpLogLevel;
    private final Interceptor globalHttpHandler;
    private final IHttpConfig.GsonConfiguration gsonConfiguration;
    private final IHttpConfig.RetrofitConfiguration retrofitConfiguration;
    private final IHttpConfig.OkhttpConfiguration okhttpConfiguration;
    private final IHttpConfig.CacheConfiguration cacheConfiguration;
    private final AesKey cipher;
    private final ImageLoader imageLoaderStrategy;
    private final CommonExceptionHandler networkExceptionHandler;

    private HttpConfigInfo(Builder builder) {
        context = builder.context;
        baseUrl = builder.baseUrl;
        printHttpLogLevel = builder.printHttpLogLevel;
        globalHttpHandler = builder.globalHttpHandler;
        gsonConfiguration = builder.gsonConfiguration;
        retrofitConfiguration = builder.retrofitConfiguration;
        okhttpConfiguration = builder.okhttpConfiguration;
        cacheConfiguration = builder.cacheConfiguration;
        cipher = builder.cipher;
        imageLoaderStrategy = builder.imageLoaderStrategy;
        networkExceptionHandler = builder.networkExceptionHandler;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Context getContext() {
        return context;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public HttpLogInterceptor.Level getPrintHttpLogLevel() {
        return printHttpLogLevel;
    }

    public Interceptor getGlobalHttpHandler() {
        return globalHttpHandler;
    }

    public IHttpConfig.GsonConfiguration getGsonConfiguration() {
        return gsonConfiguration;
    }

    public IHttpConfig.RetrofitConfiguration getRetrofitConfiguration() {
        return retrofitConfiguration;
    }

    public IHttpConfig.OkhttpConfiguration getOkhttpConfiguration() {
        return okhttpConfiguration;
    }

    public IHttpConfig.CacheConfiguration getCacheConfiguration() {
        return cacheConfiguration;
    }

    public AesKey getCipher() {
        return cipher;
    }

    public ImageLoader getImageLoaderStrategy() {
        return imageLoaderStrategy;
    }

    public CommonExceptionHandler getNetworkExceptionHandler() {
        return networkExceptionHandler;
    }

    public static class Builder {
        private Context context;
        private String baseUrl;
        private HttpLogInterceptor.Level printHttpLogLevel = HttpLogInterceptor.Level.NONE;
        private Interceptor globalHttpHandler;
        private IHttpConfig.GsonConfiguration gsonConfiguration;
        private IHttpConfig.RetrofitConfiguration retrofitConfiguration;
        private IHttpConfig.OkhttpConfiguration okhttpConfiguration;
        private IHttpConfig.CacheConfiguration cacheConfiguration;
        private AesKey cipher;
        private ImageLoader imageLoaderStrategy;
        private CommonExceptionHandler networkExceptionHandler;

        public Builder with(Context context) {
            this.context = context;
            return this;
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder printHttpLogLevel(HttpLogInterceptor.Level level) {
            this.printHttpLogLevel = level;
            return this;
        }

        /**
         * 全局请求处理（如公共请求头），以拦截器的形式加到 OkHttpClient
         */
        public Builder globalHttpHandler(Interceptor globalHttpHandler) {
            this.globalHttpHandler = globalHttpHandler;
            return this;
        }

        public Builder gsonConfiguration(IHttpConfig.GsonConfiguration configuration) {
            this.gsonConfiguration = configuration;
            return this;
        }

        public Builder retrofitConfiguration(IHttpConfig.RetrofitConfiguration configuration) {
            this.retrofitConfiguration = configuration;
            return this;
        }

        public Builder okhttpConfiguration(IHttpConfig.OkhttpConfiguration configuration) {
            this.okhttpConfiguration = configuration;
            return this;
        }

        public Builder cacheConfiguration(IHttpConfig.CacheConfiguration configuration) {
            this.cacheConfiguration = configuration;
            return this;
        }

        /**
         * 加密 @Cipher 接口请求体的 AES 密钥
         */
        public Builder cipher(AesKey aesKey) {
            this.cipher = aesKey;
            return this;
        }

        public Builder imageLoaderStrategy(ImageLoader imageLoader) {
            this.imageLoaderStrategy = imageLoader;
            return this;
        }

        public Builder networkExceptionHandler(CommonExceptionHandler handler) {
            this.networkExceptionHandler = handler;
            return this;
        }

        public HttpConfigInfo build() {
            if (baseUrl == null || baseUrl.isEmpty()) {
                throw new BaseUrlNullException("NetworkFace::HttpConfigInfo::Base url is null!");
            }
            return new HttpConfigInfo(this);
        }
    }
}
