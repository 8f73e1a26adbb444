package com.valledor.networkface.core.socket;

import com.valledor.networkface.exception.handler.RetrySocketReconnect;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocketListener;

/**
 * WebSocket 连接参数
 */
public class WebSocketBuilder {
    final OkHttpClient client;
    final Request request;
    WebSocketListener listener;
    RetrySocketReconnect retrySocketReconnect;

    WebSocketBuilder(OkHttpClient client, Request request) {
        this.client = client;
        this.request = request;
    }

    public WebSocketBuilder listener(WebSocketListener listener) {
        this.listener = listener;
        return this;
    }

    public WebSocketBuilder retrySocketReconnect(RetrySocketReconnect retrySocketReconnect) {
        this.retrySocketReconnect = retrySocketReconnect;
        return this;
    }

    /**
     * 创建并连接
     */
    public WebSocketManger build() {
        WebSocketManger manger = new WebSocketManger(this);
        manger.connect();
        return manger;
    }
}
