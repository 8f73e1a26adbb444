/*
 * OkHttp interceptor that replaces a POST or PUT body with a single form field, encrypt, holding
 * the body encrypted with AES-256-CBC and Base64-encoded, using the key and IV given at
 * construction. The original body is written into a buffer, encrypted through SecurityFace and
 * wrapped as form-urlencoded content. Multipart bodies and requests with no body are sent as they
 * are, and for other methods the encrypted body is built but the original request goes out.
 */
package com.valledor.networkface.interceptor;

import android.util.Base64;

import com.valledor.securityface.bean.AesKey;
import com.valledor.securityface.launcher.SecurityFace;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.jetbrains.annotations.NotNull;

public class RequestEncryptInterceptor implements Interceptor {
    private final AesKey aesKey;
    private final static String REQUEST_METHOD_PUT = "put";
    private final static String REQUEST_METHOD_POST = "post";
    private final static String MULTIPART = "multipart";

    private final static Charset US_ASCII = Charset.forName("US-ASCII");

    public RequestEncryptInterceptor(AesKey aesKey) {
        this.aesKey = aesKey;
    }

    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        Request request = chain.request();
        // Checked on each call, so a missing key fails the first request with a
        // NullPointerException, not the constructor.
        Objects.requireNonNull(aesKey, "You must initialize an AesKey in HttpConfigInfo!");

        RequestBody requestBody = request.body();

        if (requestBody != null) {
            String contentType = null;
            // Lower-cased and trimmed so the switch below matches the "post" and "put" constants.
            String requestMethod = request.method().toLowerCase().trim();

            Buffer requestBuffer = new Buffer();
            requestBody.writeTo(requestBuffer);

            Charset charset = Charset.forName("UTF-8");
            MediaType mediaType = requestBody.contentType();

            if (mediaType != null) {
                mediaType.charset(charset);
                contentType = mediaType.type().toLowerCase();
                if (contentType.equals(MULTIPART)) {
                    // multipart 请求不加密，原样发送
                    return chain.proceed(request);
                }
            }

            //对参数进行加密
            byte[] encoded = SecurityFace.encryptByAES256CBC(aesKey.getKey().getBytes(US_ASCII),
                    aesKey.getIv().getBytes(US_ASCII), requestBuffer.readByteArray());

            // Base64.DEFAULT adds line breaks, and those characters plus '+', '/' and '=' are
            // percent-escaped, giving a body like encrypt=ab%2Bc%3D.
            requestBody = RequestBody.create("encrypt=" + URLEncoder.encode(Base64.encodeToString(encoded, Base64.DEFAULT),
                    convertCharset(charset)), MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"));
            // 按原请求方法替换为加密后的请求体
            switch (requestMethod) {
                case REQUEST_METHOD_POST:
                    request = request.newBuilder().post(requestBody).build();
                    break;
                case REQUEST_METHOD_PUT:
                    request = request.newBuilder().put(requestBody).build();
                    break;
                default:
                    break;
            }
        }

        return chain.proceed(request);
    }

    /**
     * Strips a bracketed wrapper if present: "x[UTF-8]" gives "UTF-8" by taking the text after '['
     * and dropping the last character, while "UTF-8" has no '[' and is returned as it is.
     */
    private String convertCharset(Charset charset) {
        String s = charset.toString();
        int i = s.indexOf("[");
        if (i == -1)
            return s;
        return s.substring(i + 1, s.length() - 1);
    }
}
