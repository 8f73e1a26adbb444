package com.valledor.networkface.core.socket;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 创建 WebSocketBuilder
 */
public final class WebSocketFace {
    private WebSocketFace() {
    }

    public static WebSocketBuilder obtainWebSocketBuilder(OkHttpClient client, String url) {
        return new WebSocketBuilder(client, new Request.Builder().url(url).build());
    }

    public static WebSocketBuilder obtainWebSocketBuilder(OkHttpClient client, Request request) {
        return new WebSocketBuilder(client, request);
    }
}
