package com.valledor.ntrip.socket;

import android.support.annotation.NonNull;
import android.support.annotation.RestrictTo;

import java.net.Socket;

/**
 * The socket state monitoring interface
 *
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface ISocketActionListener {

    /**
     * Callback on start connect.
     */
    void onStartConnect();

    /**
     * Connect successful callback.
     *
     * @param socket Connected socket
     */
    void onConnectSuccess(@NonNull Socket socket);

    /**
     * Connection failure callback.
     *
     * @param e The exception that caused the socket connection to fail
     */
    void onConnectFail(Throwable e);

    /**
     * Disconnect the actively invoked notification.
     */
    void onDisconnect();

    /**
     * The socket has a message callback.
     *
     * @param socket  The socket that gets the message
     * @param message The message received by the socket
     */
    void onMessage(@NonNull Socket socket, @NonNull byte[] message);

    /**
     * Disconnected callback.
     *
     * @param e The exception that caused the connection to be lost
     */
    void onConnectionLost(Throwable e);

    /**
     * Start reconnect callback.
     */
    void onStartReconnect();

    /**
     * Reconnect the successful callback.
     *
     * @param socket Connected socket
     */
    void onReconnectSuccess(@NonNull Socket socket);

    /**
     * Reconnect the failed callback.
     *
     * @param e The exception that caused the reconnection to fail
     */
    void onReconnectFail(Throwable e);
}
