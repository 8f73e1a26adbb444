package com.valledor.networkface.launcher;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.valledor.networkface.base.BaseUrl;
import com.valledor.networkface.core.HttpConfigInfo;
import com.valledor.networkface.core.HttpRepositoryManager;
import com.valledor.networkface.core.IHttpConfig;
import com.valledor.networkface.core.socket.WebSocketBuilder;
import com.valledor.networkface.core.socket.WebSocketFace;
import com.valledor.networkface.exception.BaseUrlNullException;
import com.valledor.networkface.exception.InitException;
import com.valledor.networkface.exception.handler.HttpErrorHandlerFunc;
import com.valledor.networkface.imageloader.ImageLoader;
import com.valledor.networkface.log.DefaultLogger;
import com.valledor.networkface.log.ILogger;
import com.valledor.network.utils.NetworkManager;

import java.io.File;
import java.util.concurrent.ExecutorService;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 代理类，对外提供api
 *
 */
public final class NetworkFace {
    public static ILogger logger;
    private static HttpRepositoryManager repositoryManager;
    private static volatile boolean debuggable;
    private static volatile boolean hasInit;
    private static volatile NetworkFace self = null;

    static {
        logger = new DefaultLogger("NetworkFace::");
        debuggable = false;
        hasInit = false;
        self = null;
    }

    private NetworkFace() {

    }

    @SuppressWarnings("all")
    protected static NetworkFace getInstance() {
        checkInit();
        if (self == null) {
            synchronized (NetworkFace.class) {
                if (self == null) {
                    self = new NetworkFace();
                }
            }
        }
        return self;
    }

    /**
     * 初始化
     *
     * @param application 上下文
     */
    public static boolean init(Application application, IHttpConfig httpConfig) {
        hasInit = true;
        HttpConfigInfo httpConfigInfo = getHttpConfigInfo(application, httpConfig);
        // 创建管理仓库
        repositoryManager = HttpRepositoryManager.getInstance();
        repositoryManager.init(application, httpConfigInfo);
        // 初始化异常处理类
        HttpErrorHandlerFunc.init(httpConfigInfo.getNetworkExceptionHandler());
        // 初始化网络状态管理类
        NetworkManager.getInstance().init(application);

        logger.i("NetworkFace::", "NetworkFace init success! ---- 1.1.4 ---- ");
        return hasInit;
    }

    @SuppressWarnings("unused")
    static synchronized void openDebug() {
        debuggable = true;
        logger.i("NetworkFace::", "NetworkFace openDebug");
    }

    @SuppressWarnings("unused")
    static synchronized void openLog() {
        // 显示日志
        logger.showLog(true);
        logger.i("NetworkFace::", "NetworkFace openLog");
    }

    @SuppressWarnings("unused")
    static boolean debuggable() {
        return debuggable;
    }

    @SuppressWarnings("unused")
    static void setLogger(ILogger iLogger) {
        if (iLogger != null) {
            logger = iLogger;
        }
    }

    @SuppressWarnings("unused")
    static synchronized void printStackTrace() {
        logger.showStackTrace(true);
        logger.i("NetworkFace::", "NetworkFace printStackTrace");
    }

    /**
     * 获取Retrofit创建的请求接口代理对象
     *
     * @param tClass 请求接口类
     * @param <T>    请求接口类型
     * @return 请求对象
     */
    public static <T> T obtainRetrofitService(@NonNull Class<T> tClass) {
        checkInit();
        return repositoryManager.obtainRetrofitService(tClass);
    }

    /**
     * 更换请求地址
     *
     * @param tClass 请求接口类
     * @param hurl   请求域名
     * @param <T>    请求接口类型
     * @return 请求对象
     */
    @SuppressWarnings("unused")
    static <T> T obtainRetrofitService(@NonNull Class<T> tClass, HttpUrl hurl) {
        checkInit();
        return repositoryManager.obtainRetrofitService(tClass, hurl);
    }

    @SuppressWarnings("unused")
    static <T> T obtainRetrofitService(@NonNull Class<T> tClass, BaseUrl baseUrl) {
        checkInit();
        return repositoryManager.obtainRetrofitService(tClass, baseUrl);
    }

    /**
     * 通过BaseUrl类的实例获得请求地址
     */
    @SuppressWarnings("unused")
    static <T, B extends BaseUrl> T obtainRetrofitService(@NonNull Class<T> tClass, Class<B> bClass) {
        checkInit();
        BaseUrl baseUrl = null;
        try {
            baseUrl = bClass.newInstance();
        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }
        if (baseUrl == null) {
            throw new BaseUrlNullException("NetworkFace::The class did not get base url!");
        }
        return repositoryManager.obtainRetrofitService(tClass, baseUrl);
    }


    /**
     * 使用指定的HttpConfigInfo
     *
     * @param tClass   请求接口类
     * @param httpInfo http配置信息
     * @param <T>      请求接口类型
     * @return 请求对象
     */
    @SuppressWarnings("unused")
    public static <T> T obtainRetrofitService(@NonNull Class<T> tClass, HttpConfigInfo httpInfo) {
        checkInit();
        return repositoryManager.obtainRetrofitService(tClass, httpInfo);
    }

    /**
     * 获取缓存服务代理对象
     *
     * @param tClass 代理对象
     * @param <T>    代理对象类型
     */
    static <T> T obtainCacheService(@NonNull Class<T> tClass) {
        checkInit();
        return repositoryManager.obtainCacheService(tClass);
    }

    @SuppressWarnings("unused")
    static WebSocketBuilder obtainWebSocket(String url) {
        checkInit();
        return WebSocketFace.obtainWebSocketBuilder(repositoryManager.getClient(), url);
    }

    @SuppressWarnings("unused")
    static WebSocketBuilder obtainWebSocket(Request request) {
        checkInit();
        return WebSocketFace.obtainWebSocketBuilder(repositoryManager.getClient(), request);
    }

    /**
     * 清除所有请求缓存
     */
    @SuppressWarnings("unused")
    static void clearAllCache() {
        checkInit();
        repositoryManager.clearAllCache();
    }

    /**
     * 获取图片加载对象
     */
    static ImageLoader imageLoader() {
        checkInit();
        return _ImageLoader.getInstance();
    }

    /**
     * 获取请求响应缓存文件
     *
     * @return 缓存文件夹
     */
    @SuppressWarnings("unused")
    File getTotalCacheFile() {
        return repositoryManager.getTotalCacheFile();
    }

    /**
     * 获取httpClient
     *
     * @return okHttpClient
     */
    @SuppressWarnings("unused")
    OkHttpClient getHttpClient() {
        return repositoryManager.getClient();
    }

    /**
     * 获取ExecutorService
     *
     * @return ExecutorService
     */
    @SuppressWarnings("unused")
    ExecutorService getExecutorService() {
        return repositoryManager.getClient().dispatcher().executorService();
    }

    /**
     * 将IHttpConfig的配置信息应用到HttpConfigInfo
     *
     * @param context    上下文
     * @param httpConfig 为HttpConfigInfo提供自定义配置信息的实现类
     */
    private static HttpConfigInfo getHttpConfigInfo(Context context, IHttpConfig httpConfig) {
        HttpConfigInfo.Builder builder = HttpConfigInfo.builder();
        httpConfig.applyHttpConfig(context, builder);
        return builder.build();
    }

    /**
     * 检查框架是否初始化
     */
    private static void checkInit() {
        if (!hasInit) {
            throw new InitException("NetworkFace::Init::Invoke(context) first!");
        }
    }
}
