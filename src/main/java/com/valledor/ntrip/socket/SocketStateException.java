/*
 * Carries a numeric connection-state error code and turns it into a fixed English message, so
 * callers can branch on getErrCode while logs show getMessage. SocketConnection throws it when it
 * rejects connect, reconnect, send and disconnect calls.
 */
package com.valledor.ntrip.socket;

import android.support.annotation.RestrictTo;

/**
 * The Socket exception class
 *
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class SocketStateException extends Exception {
    /**
     * Error code
     */
    public final static int CONNECTED_SUCCESSFULLY = 0;
    public final static int CONNECTING_ALREADY_UNDERWAY = 1;
    public final static int DISCONNECTED_SUCCESSFULLY = 2;
    public final static int DISCONNECTING_ALREADY_UNDERWAY = 3;
    public final static int CONNECT_FAILED = 4;
    public final static int NO_CONNECT = 5;
    public final static int SOCKET_ILLEGAL = 6;

    /**
     * This is the only state. No message or cause is passed to Exception, so getMessage is
     * overridden to derive its text from this code.
     */
    private final int errCode;

    public SocketStateException(final int code) {
        errCode = code;
    }

    public final int getErrCode() {
        return this.errCode;
    }

    /**
     * Declared final so subclasses cannot change the mapping from code to text.
     */
    @Override
    public final String getMessage() {
        return obtainErrorString(errCode);
    }

    private String obtainErrorString(int errCode) {
        String errMsg;
        switch (errCode) {
            case CONNECTED_SUCCESSFULLY:
                errMsg = "You have successfully connected. Reject this operation!";
                break;
            case CONNECTING_ALREADY_UNDERWAY:
                errMsg = "You are already connecting. Reject the operation!";
                break;
            case DISCONNECTED_SUCCESSFULLY:
                errMsg = "You have successfully disconnected. Reject this operation!";
                break;
            case DISCONNECTING_ALREADY_UNDERWAY:
                errMsg = "You are already disconnecting. Reject the operation!";
                break;
            case CONNECT_FAILED:
                errMsg = "Socket connection failed!";
                break;
            case NO_CONNECT:
                errMsg = "Socket not connected!";
                break;
            case SOCKET_ILLEGAL:
                errMsg = "The socket is illegal!";
                break;
            default:
                // Any code outside 0 to 6, such as one passed by a caller, yields "Unknown error!"
                // instead of throwing.
                errMsg = "Unknown error!";
                break;
        }
        return errMsg;
    }
}
