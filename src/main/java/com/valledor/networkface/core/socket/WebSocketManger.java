package com.valledor.networkface.core.socket;

import com.valledor.networkface.exception.handler.RetrySocketReconnect;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * WebSocket 连接：失败时交给 RetrySocketReconnect 重连
 */
public class WebSocketManger {
    private final OkHttpClient client;
    private final Request request;
    private final WebSocketListener listener;
    private final RetrySocketReconnect retry;
    private volatile WebSocket webSocket;
    private volatile boolean connected;
    private volatile boolean closed;

    WebSocketManger(WebSocketBuilder builder) {
        client = builder.client;
        request = builder.request;
        listener = builder.listener;
        retry = builder.retrySocketReconnect;
    }

    public synchronized void connect() {
        closed = false;
        if (webSocket != null) {
            webSocket.cancel();
        }
        webSocket = client.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(@NotNull WebSocket webSocket, @NotNull Response response) {
                connected = true;
                if (retry != null) {
                    retry.restore();
                }
                if (listener != null) {
                    listener.onOpen(webSocket, response);
                }
            }

            @Override
            public void onMessage(@NotNull WebSocket webSocket, @NotNull String text) {
                if (listener != null) {
                    listener.onMessage(webSocket, text);
                }
            }

            @Override
            public void onMessage(@NotNull WebSocket webSocket, @NotNull ByteString bytes) {
                if (listener != null) {
                    listener.onMessage(webSocket, bytes);
                }
            }

            @Override
            public void onClosing(@NotNull WebSocket webSocket, int code, @NotNull String reason) {
                if (listener != null) {
                    listener.onClosing(webSocket, code, reason);
                }
            }

            @Override
            public void onClosed(@NotNull WebSocket webSocket, int code, @NotNull String reason) {
                connected = false;
                if (listener != null) {
                    listener.onClosed(webSocket, code, reason);
                }
            }

            @Override
            public void onFailure(@NotNull WebSocket webSocket, @NotNull Throwable t, @Nullable Response response) {
                synchronized (WebSocketManger.this) {
                    if (webSocket != WebSocketManger.this.webSocket) {
                        return;
                    }
                }
                connected = false;
                if (listener != null) {
                    listener.onFailure(webSocket, t, response);
                }
                if (retry != null && !closed) {
                    retry.onFailurePrintThrowable(WebSocketManger.this, t);
                }
            }
        });
    }

    public synchronized void reconnect() {
        if (closed) {
            return;
        }
        if (webSocket != null) {
            webSocket.cancel();
        }
        connect();
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean send(String text) {
        return webSocket != null && webSocket.send(text);
    }

    public boolean send(ByteString bytes) {
        return webSocket != null && webSocket.send(bytes);
    }

    public synchronized void close(int code, String reason) {
        closed = true;
        if (retry != null) {
            retry.cancel();
        }
        if (webSocket != null) {
            webSocket.close(code, reason);
        }
    }
}
