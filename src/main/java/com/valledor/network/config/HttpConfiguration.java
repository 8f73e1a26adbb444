/*
 * Supplies the networking layer's setup. applyHttpConfig fills the HttpConfigInfo.Builder it is
 * given with the base URL, full HTTP logging, a global handler fed with common headers, Gson type
 * adapters, an AES cipher key, a Glide image loader and an exception handler. The Retrofit and
 * OkHttp hooks add nothing, and the cache hook returns null. The exception handler turns any
 * throwable from a request into a ResponseExceptionInfo that carries a numeric category and a
 * localized message, so callers see one error type whatever failed.
 */
package com.valledor.network.config;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.valledor.network.Api;
import com.valledor.network.R;
import com.valledor.network.glide.GlideImageLoaderStrategy;
import com.valledor.network.handler.GlobalHttpHandlerImpl;
import com.valledor.network.security.NetworkKeyProvider;
import com.valledor.networkface.core.HttpConfigInfo;
import com.valledor.networkface.core.IHttpConfig;
import com.valledor.networkface.deserializer.DoubleAdapter;
import com.valledor.networkface.deserializer.FloatAdapter;
import com.valledor.networkface.deserializer.IntegerAdapter;
import com.valledor.networkface.deserializer.LongAdapter;
import com.valledor.networkface.deserializer.StringAdapter;
import com.valledor.networkface.exception.NetworkUnavailableException;
import com.valledor.networkface.exception.ResponseExceptionInfo;
import com.valledor.networkface.exception.handler.CommonExceptionHandler;
import com.valledor.networkface.exception.handler.DefaultExceptionHandler;
import com.valledor.networkface.exception.listener.ResponseExceptionListener;
import com.valledor.networkface.interceptor.HttpLogInterceptor;

import io.reactivex.exceptions.CompositeException;
import io.rx_cache2.internal.RxCache;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.text.ParseException;

import javax.net.ssl.SSLException;

import okhttp3.OkHttpClient;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;
import retrofit2.Retrofit;

/**
 * <p>Networking http configuration file
 *
 */

public class HttpConfiguration implements IHttpConfig {

    /**
     * These HTTP status codes appear only as case labels in handleResponseException, and each
     * falls through to the same network_error message as default.
     */
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    @Override
    public void applyHttpConfig(@NonNull Context context, @NonNull HttpConfigInfo.Builder builder) {
        builder
                .with(context)
                .baseUrl(Api.BASE_API)
                .printHttpLogLevel(HttpLogInterceptor.Level.ALL)
                .globalHttpHandler(new GlobalHttpHandlerImpl(context, new NetworkCommonRequest()))
                .gsonConfiguration(new GsonConfiguration() {
                    @Override
                    public void configGson(@NonNull Context context, @NonNull GsonBuilder builder) {
                        // Adapters are registered for both the boxed class and the primitive TYPE
                        // of Long, Integer, Double and Float, because Gson looks adapters up by
                        // exact type and a primitive field would otherwise bypass them.
                        // serializeNulls writes null fields instead of omitting them, and
                        // enableComplexMapKeySerialization writes maps with object keys as arrays
                        // of key-value pairs.
                        builder.registerTypeAdapter(Long.TYPE, new LongAdapter())
                                .registerTypeAdapter(Long.class, new LongAdapter())
                                .registerTypeAdapter(Integer.class, new IntegerAdapter())
                                .registerTypeAdapter(Integer.TYPE, new IntegerAdapter())
                                .registerTypeAdapter(String.class, new StringAdapter())
                                .registerTypeAdapter(Double.class, new DoubleAdapter())
                                .registerTypeAdapter(Double.TYPE, new DoubleAdapter())
                                .registerTypeAdapter(Float.class, new FloatAdapter())
                                .registerTypeAdapter(Float.TYPE, new FloatAdapter())
                                .serializeNulls()
                                .enableComplexMapKeySerialization();
                    }
                })
                .retrofitConfiguration(new RetrofitConfiguration() {
                    @Override
                    public void configRetrofit(@NonNull Context context, @NonNull Retrofit.Builder builder) {

                    }
                })
                .okhttpConfiguration(new OkhttpConfiguration() {
                    // Empty like the Retrofit hook, so OkHttp client settings such as timeouts are
                    // not changed here.
                    @Override
                    public void configOkhttp(@NonNull Context context, @NonNull OkHttpClient.Builder builder) {

                    }
                })
                .cacheConfiguration(new CacheConfiguration() {
                    // Returning null means this configuration builds no RxCache instance.
                    @Override

                    public RxCache configCache(@NonNull Context context, @NonNull RxCache.Builder builder) {
                        // Cache configuration
                        return null;
                    }
                })
                .cipher(NetworkKeyProvider.getInstance().getAesKey())
                .imageLoaderStrategy(new GlideImageLoaderStrategy())
                .networkExceptionHandler(configCommonExceptionHandler(context));
    }


    /**
     * Builds the handler whose listener maps a throwable to a ResponseExceptionInfo. The int
     * passed with each exception is a category: 1 for HTTP errors or no network, 2 for parsing, 3
     * for a refused connection, 4 for SSL, 5 for a timeout or socket error, 6 for composite errors
     * and -1 for anything else. Server errors keep the server's own code.
     */
    private CommonExceptionHandler configCommonExceptionHandler(Context context) {
        return CommonExceptionHandler.builder()
                .with(context)
                .responseExceptionListener(new ResponseExceptionListener() {
                    @Override
                    public Throwable handleResponseException(@NonNull Context context, Throwable e) {
                        ResponseExceptionInfo exceptionInfo;
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            exceptionInfo = new ResponseExceptionInfo(e, 1);
                            // All listed statuses and the default share one branch, so every HTTP
                            // error, e.g. 404 or 503, yields network_error with category 1; to
                            // give a status its own message it needs a case with its own break
                            // placed before default.
                            switch (httpException.code()) {
                                case UNAUTHORIZED:
                                case FORBIDDEN:
                                case NOT_FOUND:
                                case REQUEST_TIMEOUT:
                                case GATEWAY_TIMEOUT:
                                case INTERNAL_SERVER_ERROR:
                                case BAD_GATEWAY:
                                case SERVICE_UNAVAILABLE:
                                default:
                                    exceptionInfo.message = context.getString(R.string.network_error);
                                    break;
                            }
                        } else if (e instanceof NetworkUnavailableException) {
                            exceptionInfo = new ResponseExceptionInfo(e, 1);
                            exceptionInfo.message = context.getString(R.string.network_not_connected);
                        } else if (e instanceof DefaultExceptionHandler.ServerException) {
                            DefaultExceptionHandler.ServerException serverException = (DefaultExceptionHandler.ServerException) e;
                            exceptionInfo = new ResponseExceptionInfo(e, serverException.code);
                            exceptionInfo.message = serverException.message;
                        } else if (e instanceof JsonParseException
                                || e instanceof JSONException
                                || e instanceof ParseException
                                || e instanceof MalformedJsonException) {
                            exceptionInfo = new ResponseExceptionInfo(e, 2);
                            exceptionInfo.message = context.getString(R.string.parse_error);
                        } else if (e instanceof ConnectException) {
                            exceptionInfo = new ResponseExceptionInfo(e, 3);
                            exceptionInfo.message = context.getString(R.string.connection_failed);
                        } else if (e instanceof SSLException) {
                            exceptionInfo = new ResponseExceptionInfo(e, 4);
                            exceptionInfo.message = context.getString(R.string.certificate_validation_failed);
                        } else if (e instanceof ConnectTimeoutException
                                || e instanceof SocketTimeoutException) {
                            // Both timeout types share category 5 and the connection_timeout
                            // message.
                            exceptionInfo = new ResponseExceptionInfo(e, 5);
                            exceptionInfo.message = context.getString(R.string.connection_timeout);
                        } else if (e instanceof SocketException) {
                            // Shares category 5 with timeouts but shows socket_error, so code that
                            // switches on the category alone cannot tell these two apart.
                            exceptionInfo = new ResponseExceptionInfo(e, 5);
                            exceptionInfo.message = context.getString(R.string.socket_error);
                        } else if (e instanceof CompositeException) {
                            // RxJava's CompositeException, which bundles several errors, keeps its
                            // own message instead of a localized string.
                            exceptionInfo = new ResponseExceptionInfo(e, 6);
                            exceptionInfo.message = e.getMessage();
                        } else {
                            // Anything unmatched, including a plain IOException or a runtime
                            // error, gets -1 and unknown_error.
                            exceptionInfo = new ResponseExceptionInfo(e, -1);
                            exceptionInfo.message = context.getString(R.string.unknown_error);
                        }
                        // The info object is returned in place of the original throwable, which it
                        // holds as its first constructor argument.
                        return exceptionInfo;
                    }
                }).build();
    }
}
