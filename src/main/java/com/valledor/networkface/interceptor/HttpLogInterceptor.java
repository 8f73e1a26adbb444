package com.valledor.networkface.interceptor;

import com.valledor.networkface.launcher.NetworkFace;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.jetbrains.annotations.NotNull;

/**
 * 请求/响应日志（经 NetworkFace.logger 输出）
 */
public class HttpLogInterceptor implements Interceptor {
    private static final String TAG = "NetworkFace::Http";
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public enum Level {
        NONE, REQUEST, RESPONSE, ALL
    }

    private final Level level;

    public HttpLogInterceptor(Level level) {
        this.level = level == null ? Level.NONE : level;
    }

    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        Request request = chain.request();
        if (level == Level.REQUEST || level == Level.ALL) {
            StringBuilder sb = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url())
                    .append('\n').append(request.headers());
            RequestBody body = request.body();
            if (body != null && !isMultipart(body.contentType())) {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                sb.append(buffer.readString(UTF8));
            }
            NetworkFace.logger.d(TAG, sb.toString());
        }
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        if (level == Level.RESPONSE || level == Level.ALL) {
            long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
            StringBuilder sb = new StringBuilder("<-- ").append(response.code()).append(' ')
                    .append(response.request().url()).append(" (").append(tookMs).append("ms)");
            ResponseBody body = response.body();
            MediaType type = body != null ? body.contentType() : null;
            if (type != null && ("text".equals(type.type()) || type.subtype().contains("json"))) {
                sb.append('\n').append(response.peekBody(64 * 1024).string());
            }
            NetworkFace.logger.d(TAG, sb.toString());
        }
        return response;
    }

    private boolean isMultipart(MediaType mediaType) {
        return mediaType != null && "multipart".equals(mediaType.type());
    }
}
