package com.valledor.connect.mqtt;

/**
 * Result of a single connect(listener) call. A failure passes one of the codes below, and for
 * NOT_INIT_OR_IS_CONNECT the throwable is null.
 */
public interface IMqttConnectionListener {

    /** The operation fails, the client is not initialized or has been connected. */
    int NOT_INIT_OR_IS_CONNECT = 80;

    /** The operation exists and the operation is abnormal. */
    int HAS_EXCEPTION = 81;

    /** MQTT service connection failed. */
    int CONNECT_FAIL = 82;

    /**
     * MQTT service connection succeeded.
     */
    void onSuccess();

    /**
     * MQTT service connection failed. code:
     * The operation fails, the client is not initialized or has been connected (code = 80);
     * The operation exists and the operation is abnormal (code = 81);
     * MQTT service connection failed. (code = 82);
     *
     * @param code      Error cause
     * @param throwable Error message
     */
    void onFailure(int code, Throwable throwable);

}
