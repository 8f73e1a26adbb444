/*
 * Builds the HttpConfigInfo for the RTK network client, plus the handler that turns request
 * failures into ResponseExceptionInfo objects with a numeric category and a localized message.
 * getHttpConfig sets the base URL, full request logging, the global HTTP handler and Gson type
 * adapters. It leaves the Retrofit and OkHttp hooks empty, returns null from the cache hook, and
 * installs the handler from configCommonExceptionHandler. Each call builds new handler objects
 * tied to the given context.
 */
package com.valledor.rtk.network;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.valledor.network.R;
import com.valledor.network.config.NetworkCommonRequest;
import com.valledor.network.handler.GlobalHttpHandlerImpl;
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

public class RtkHttpConfig {

    private static final String ACCM_TEST_URL = "http://203.0.113.10:3000/";
    /**
     * Read from the system property valledor.accm.url when the class loads, with a fallback; it is
     * public and not final, so a value assigned before getHttpConfig runs becomes the base URL.
     */
    public static String ACCM_URL = System.getProperty("valledor.accm.url", "https://accm.example/");
    /**
     * These statuses appear only as switch labels, where every HTTP status, listed or not, ends in
     * the same network_error message.
     */
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;


    public HttpConfigInfo getHttpConfig(@NonNull Context context) {
        HttpConfigInfo.Builder builder = HttpConfigInfo.builder();
        builder
                .with(context)
                .baseUrl(ACCM_URL)
                .printHttpLogLevel(HttpLogInterceptor.Level.ALL)
                .globalHttpHandler(new GlobalHttpHandlerImpl(context, new NetworkCommonRequest()))
                .gsonConfiguration(new IHttpConfig.GsonConfiguration() {
                    @Override
                    public void configGson(@NonNull Context context, @NonNull GsonBuilder gsonBuilder) {
                        // Gson picks adapters by exact type, so both the primitive and boxed form
                        // of each number type are registered. serializeNulls writes null fields as
                        // JSON null instead of omitting them, and enableComplexMapKeySerialization
                        // writes maps with object keys as arrays of key-value pairs.
                        gsonBuilder
                                .registerTypeAdapter(long.class, new LongAdapter())
                                .registerTypeAdapter(Long.class, new LongAdapter())
                                .registerTypeAdapter(Integer.class, new IntegerAdapter())
                                .registerTypeAdapter(int.class, new IntegerAdapter())
                                .registerTypeAdapter(String.class, new StringAdapter())
                                .registerTypeAdapter(Double.class, new DoubleAdapter())
                                .registerTypeAdapter(double.class, new DoubleAdapter())
                                .registerTypeAdapter(Float.class, new FloatAdapter())
                                .registerTypeAdapter(float.class, new FloatAdapter())
                                .serializeNulls()
                                .enableComplexMapKeySerialization();
                    }
                })
                .retrofitConfiguration(new IHttpConfig.RetrofitConfiguration() {
                    // Leaves the Retrofit builder untouched.
                    @Override
                    public void configRetrofit(@NonNull Context context, @NonNull Retrofit.Builder retrofitBuilder) {

                    }
                })
                .okhttpConfiguration(new IHttpConfig.OkhttpConfiguration() {
                    // Leaves the OkHttp builder untouched, so no timeouts or interceptors are
                    // added here.
                    @Override
                    public void configOkhttp(@NonNull Context context, @NonNull OkHttpClient.Builder builder) {

                    }
                })
                .cacheConfiguration(new IHttpConfig.CacheConfiguration() {
                    @Override
                    public RxCache configCache(@NonNull Context context, @NonNull RxCache.Builder builder) {
                        // Returns null instead of building an RxCache from the supplied builder.
                        return null;
                    }
                })
                .networkExceptionHandler(configCommonExceptionHandler(context));

        return builder.build();
    }

    /**
     * Maps each failure to a ResponseExceptionInfo whose second argument is a category: 1 for HTTP
     * errors and no network, the server's own code for ServerException, 2 for parse errors, 3 for
     * refused connections, 4 for SSL, 5 for timeouts and other socket errors, 6 for
     * CompositeException, and -1 for anything else.
     */
    private CommonExceptionHandler configCommonExceptionHandler(Context context) {
        CommonExceptionHandler exceptionHandler = CommonExceptionHandler.builder()
                .with(context)
                .responseExceptionListener(new ResponseExceptionListener() {
                    @Override
                    public Throwable handleResponseException(@NonNull Context context, Throwable e) {
                        ResponseExceptionInfo error;
                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            error = new ResponseExceptionInfo(e, 1);
                            // All listed statuses fall through to default, so a 404 and a 503 give
                            // the same network_error text; the status stays only on the wrapped
                            // exception.
                            switch (exception.code()) {
                                case UNAUTHORIZED:
                                case FORBIDDEN:
                                case NOT_FOUND:
                                case REQUEST_TIMEOUT:
                                case GATEWAY_TIMEOUT:
                                case INTERNAL_SERVER_ERROR:
                                case BAD_GATEWAY:
                                case SERVICE_UNAVAILABLE:
                                default:
                                    error.message = context.getString(R.string.network_error);
                                    break;
                            }
                        } else if (e instanceof NetworkUnavailableException) {
                            error = new ResponseExceptionInfo(e, 1);
                            error.message = context.getString(R.string.network_not_connected);
                        } else if (e instanceof DefaultExceptionHandler.ServerException) {
                            DefaultExceptionHandler.ServerException resultException = (DefaultExceptionHandler.ServerException) e;
                            error = new ResponseExceptionInfo(e, resultException.code);
                            error.message = resultException.message;
                        } else if (e instanceof JsonParseException
                                || e instanceof JSONException
                                || e instanceof ParseException
                                || e instanceof MalformedJsonException) {
                            error = new ResponseExceptionInfo(e, 2);
                            error.message = context.getString(R.string.parse_error);
                        } else if (e instanceof ConnectException) {
                            error = new ResponseExceptionInfo(e, 3);
                            error.message = context.getString(R.string.connection_failed);
                        } else if (e instanceof SSLException) {
                            error = new ResponseExceptionInfo(e, 4);
                            error.message = context.getString(R.string.certificate_validation_failed);
                        } else if (e instanceof ConnectTimeoutException || e instanceof SocketTimeoutException) {
                            error = new ResponseExceptionInfo(e, 5);
                            error.message = context.getString(R.string.connection_timeout);
                        } else if (e instanceof SocketException) {
                            error = new ResponseExceptionInfo(e, 5);
                            error.message = context.getString(R.string.socket_error);
                        } else if (e instanceof CompositeException) {
                            error = new ResponseExceptionInfo(e, 6);
                            // Uses the composite's own message instead of a string resource.
                            error.message = e.getMessage();
                        } else {
                            error = new ResponseExceptionInfo(e, -1);
                            error.message = context.getString(R.string.unknown_error);
                        }
                        // The wrapper is returned in place of the original throwable, which stays
                        // reachable through its throwable field.
                        return error;
                    }
                })
                .build();

        return exceptionHandler;
    }
}
