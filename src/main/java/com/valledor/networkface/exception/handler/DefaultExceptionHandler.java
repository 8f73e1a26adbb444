/*
 * Turns any Throwable from a network call into a ResponseExceptionInfo with a numeric code and a
 * readable message, chosen by the exception's type. Retrofit HTTP errors and the no-network
 * exception get code 1, parse failures 2, refused connections 3, SSL failures 4, timeouts 5,
 * RxJava composite errors 6 and everything else -1. A ServerException instead passes its own code
 * and message through.
 */
package com.valledor.networkface.exception.handler;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.valledor.networkface.exception.NetworkUnavailableException;
import com.valledor.networkface.exception.ResponseExceptionInfo;

import io.reactivex.exceptions.CompositeException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.ParseException;

import javax.net.ssl.SSLException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 统一处理异常
 */
public class DefaultExceptionHandler {
    /**
     * 未认证
     */
    private static final int UNAUTHORIZED = 401;
    /**
     * 禁止访问
     */
    private static final int FORBIDDEN = 403;
    /**
     * 找不到
     */
    private static final int NOT_FOUND = 404;
    /**
     * 请求超时
     */
    private static final int REQUEST_TIMEOUT = 408;
    /**
     * 内部服务器错误
     */
    private static final int INTERNAL_SERVER_ERROR = 500;
    /**
     * 网关错误
     */
    private static final int BAD_GATEWAY = 502;
    /**
     * 服务不可用
     */
    private static final int SERVICE_UNAVAILABLE = 503;
    /**
     * 网关超时
     */
    private static final int GATEWAY_TIMEOUT = 504;

    /**
     * The branches are tested top to bottom and the first match wins, so an exception that fits
     * two branches gets the earlier code; a null argument matches no instanceof test and ends in
     * the final branch.
     */
    public static ResponseExceptionInfo handlerException(Throwable e) {
        ResponseExceptionInfo responseExceptionInfo;
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            responseExceptionInfo = new ResponseExceptionInfo(e, 1);
            // Every status code, listed or not, falls through to the default branch, so a 404 and
            // a 503 both give code 1 with "Network error".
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
                    responseExceptionInfo.message = "Network error";
                    break;
            }
        } else if (e instanceof NetworkUnavailableException) {
            responseExceptionInfo = new ResponseExceptionInfo(e, 1);
            responseExceptionInfo.message = "Network unavailable";
        } else if (e instanceof ServerException) {
            ServerException resultException = (ServerException) e;
            // Code and message come from the exception's public fields, not from getMessage(); if
            // they were never set the result carries 0 and null.
            responseExceptionInfo = new ResponseExceptionInfo(e, resultException.code);
            responseExceptionInfo.message = resultException.message;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException || e instanceof MalformedJsonException) {
            responseExceptionInfo = new ResponseExceptionInfo(e, 2);
            responseExceptionInfo.message = "Parse error";
        } else if (e instanceof ConnectException) {
            responseExceptionInfo = new ResponseExceptionInfo(e, 3);
            responseExceptionInfo.message = "Connection failed";
        } else if (e instanceof SSLException) {
            responseExceptionInfo = new ResponseExceptionInfo(e, 4);
            responseExceptionInfo.message = "Certificate validation failed";
        } else if (e instanceof ConnectTimeoutException
                || e instanceof SocketTimeoutException) {
            responseExceptionInfo = new ResponseExceptionInfo(e, 5);
            responseExceptionInfo.message = "Connection timeout";
        } else if (e instanceof CompositeException) {
            responseExceptionInfo = new ResponseExceptionInfo(e, 6);
            // Unlike the other branches, the text is taken from the exception itself rather than a
            // fixed string.
            responseExceptionInfo.message = e.getMessage();
        } else {
            responseExceptionInfo = new ResponseExceptionInfo(e, -1);
            responseExceptionInfo.message = "Unknown error";
        }
        return responseExceptionInfo;
    }

    /**
     * Plain carrier read by handlerException; its message field is separate from Throwable's
     * getMessage(), which stays null because no constructor passes a message up.
     */
    public static class ServerException extends Exception {
        public int code;
        public String message;
    }
}
