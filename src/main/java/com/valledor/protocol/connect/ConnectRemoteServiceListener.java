/*
 * Callback for the result of binding the remote service: success, failure with its cause, or
 * disconnect.
 */
package com.valledor.protocol.connect;

public interface ConnectRemoteServiceListener {
    void onConnectSuccess();

    void onConnectFailure(Throwable throwable);

    void onDisconnect();
}
