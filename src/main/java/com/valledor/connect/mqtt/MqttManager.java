package com.valledor.connect.mqtt;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import com.valledor.base.bus.LiveDataBus;
import com.valledor.data.dataBean.MqttConfig;
import com.valledor.util.log.LogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * Process-wide MQTT client wrapper. Call init() first, then attemptConfigMqtt(), then connect().
 * isInit() needs fields set by both steps, and attemptConfigMqtt() installs the callback that
 * init() builds.
 */
public class MqttManager {

    /**
     * The retransmission delay time,10s.
     */
    private static final int RECONNECT_DELAY_MILLIS = 10000;

    /**
     * Quality of service: at most once (0).
     */
    public static final int QUALITY_OF_SERVICE_0 = 0;

    /**
     * Quality of service: at least once (1).
     */
    public static final int QUALITY_OF_SERVICE_1 = 1;

    /**
     * Quality of service: only once (2).
     */
    public static final int QUALITY_OF_SERVICE_2 = 2;

    /**
     * Handler message: re-link
     */
    private static final int HAND_RECONNECT = 1;

    /**
     * gga header.
     */
    public static final String HEADER_GGA = "GGA";

    /**
     * rtcm3.3 data header
     */
    public static final String HEADER_RTCM33 = "RTCM33";

    /**
     * Subscribed on every successful connect, used as the will topic, and used as the target of
     * the publish overloads that take no topic.
     */
    private static final String DEFAULT_PUBLISH_TOPIC = "/ICE/Android/autodrive";

    /**
     * The status of the MQTT service link.
     */
    private volatile boolean reconnectStatus;

    private static volatile MqttManager instance;

    /**
     * MQTT service connection class.
     */
    private MqttAndroidClient client;

    /**
     * MQTT service connection settings.
     */
    private MqttConnectOptions conOpt;

    /**
     * MQTT service message callback.
     */
    private MqttCallback mqttCallback;

    /**
     * MQTT operation status callback.
     */
    private IMqttActionListener iMqttActionListener;

    private IMqttConnectionListener iMqttConnectionListener;

    private ReconnectHandler reconnectHandler;

    /**
     * Get instance.
     *
     * @return MqttManager
     */
    public static MqttManager getInstance() {
        // Double-checked locking. Only the volatile instance field makes the constructed object
        // visible to other threads.
        if (instance == null) {
            synchronized (MqttManager.class) {
                if (instance == null) {
                    instance = new MqttManager();
                }
            }
        }
        return instance;
    }

    private MqttManager() {
    }

    /**
     * The Handler created here binds to the Looper of the calling thread, so this must run on a
     * thread that has one, usually the main thread. Retries are then delivered on that thread.
     */
    public void init() {

        LogUtils.d(getClass().getSimpleName(), "MqttManager >> MqttManager Initializing! << ");

        // reset reconnect status.
        reconnectStatus = true;

        // init mqtt message object.
        mqttTopicMessage = new MqttTopicMessage();

        // Create mqtt callback
        mqttCallback = new MqttCallback() {
            // Lost connection
            @Override
            public void connectionLost(Throwable cause) {
                // Retry after 10 s. reconnect() does nothing once disconnect() has cleared
                // reconnectStatus.
                reconnectHandler.sendEmptyMessageDelayed(HAND_RECONNECT, RECONNECT_DELAY_MILLIS);
            }

            // Received message
            @Override
            public void messageArrived(String topic, MqttMessage message) throws Exception {
                LogUtils.i(getClass().getSimpleName(), "MqttManager >> The MQTT message arrived, Topic -> "
                        + topic + ", Message -> " + message.toString() + " << ");

                // assign message.
                mqttTopicMessage.setTopic(topic);
                // One MqttTopicMessage is reused for every arrival. An observer that keeps the
                // object sees its fields overwritten by the next message. LiveData.setValue must
                // also be called on the main thread.
                mqttTopicMessage.setMessageId(message.getId());
                mqttTopicMessage.setMessage(message.getPayload());

                // emit message.
                LiveDataBus.get().with("MQTT_MESSAGE", MqttTopicMessage.class).setValue(mqttTopicMessage);
            }

            // Publish completion delivery
            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
            }
        };

        // Create operation status callback.
        iMqttActionListener = new IMqttActionListener() {
            // Link success
            @Override
            public void onSuccess(IMqttToken arg0) {

                LogUtils.d(getClass().getSimpleName(), "MqttManager >> Connect mqtt service success! << ");

                try {

                    // Subscriptions are re-sent on every connect because setCleanSession(true)
                    // makes the broker drop them when the session ends.
                    client.subscribe(DEFAULT_PUBLISH_TOPIC, QUALITY_OF_SERVICE_2);

                    // The cached topics are resubscribed on every connect, since the clean
                    // session drops them. Guards against passing empty arrays to the array subscribe.
                    if (SubscribeTopicManager.getInstance().isNotEmpty()) {

                        // subscribe cached topic.
                        MqttManager.getInstance().subscribe(SubscribeTopicManager.getInstance().getTopic(),
                                subscribeTopicManager.getQos());
                    }

                    // Update service link status
                    reconnectStatus = true;

                    // Subscribe to temporary subscription failure topic.
                    if (SubscribeTopicManager.getInstance().errorTopicSize() > 0) {

                        // Each retry goes through subscribe(topic, qos), which records the topic
                        // in the subscribed cache when it succeeds, or in the failure cache when
                        // it fails. The failure cache is emptied before the retries.
                        Set<Map.Entry<String, Integer>> es = new HashMap<>(SubscribeTopicManager.getInstance().getSubscribeFailTopicHashMap()).entrySet();

                        // empty cache.
                        SubscribeTopicManager.getInstance().clearErrorTopic();

                        for (Map.Entry<String, Integer> entry : es) {
                            subscribe(entry.getKey(), entry.getValue());
                        }
                    }

                    // The listener from connect(listener) is kept until disconnect(), so it also
                    // hears about successes from handler-driven reconnects.
                    if (iMqttConnectionListener != null) {
                        iMqttConnectionListener.onSuccess();
                    }

                } catch (MqttException | NullPointerException exception) {

                    // Reported as HAS_EXCEPTION, and no retry is scheduled on this path.
                    LogUtils.e(getClass().getSimpleName(), exception);

                    if (iMqttConnectionListener != null) {
                        iMqttConnectionListener.onFailure(IMqttConnectionListener.HAS_EXCEPTION, exception);
                    }

                }

            }

            // Link failed
            @Override
            public void onFailure(IMqttToken arg0, Throwable arg1) {

                LogUtils.e(getClass().getSimpleName(), "MqttManager >> Connect mqtt service failure! << ");

                LogUtils.e(getClass().getSimpleName(), arg1);

                // retry reconnection.
                reconnectHandler.sendEmptyMessageDelayed(HAND_RECONNECT, RECONNECT_DELAY_MILLIS);

                // A retry is queued on every failure. Until disconnect(), the listener can
                // therefore receive CONNECT_FAIL once every 10 s.
                if (iMqttConnectionListener != null) {
                    iMqttConnectionListener.onFailure(IMqttConnectionListener.CONNECT_FAIL, arg1);
                }

            }
        };

        // init mqtt service reconnect handler.
        reconnectHandler = new ReconnectHandler();

        // init subscribe cache manager.
        subscribeTopicManager = SubscribeTopicManager.getInstance();

    }

    /**
     * Configure the MQTT client and its connection options.
     *
     * @param context    context interface class.
     * @param mqttConfig MQTT connection config.
     */
    public void attemptConfigMqtt(Context context, MqttConfig mqttConfig) {

        // A new random id is made on every call. It is also sent in the will payload, e.g.
        // {"terminal_uid":"<clientId>"}, so peers can tell which terminal dropped.
        final String clientId = MqttClient.generateClientId();

        final String uri = assembleUri(mqttConfig.getProtocol(), mqttConfig.getHost(), mqttConfig.getPort());

        // Release the previous client before it is replaced.
        if (client != null) {
            try {
                if (client.isConnected()) {
                    client.disconnect();
                }
                client.close();
            } catch (MqttException | NullPointerException | IllegalArgumentException exception) {
                // IllegalArgumentException: the service no longer holds this client's handle.
                LogUtils.e(getClass().getSimpleName(), exception);
            }
            client.unregisterResources();
        }

        // Each call replaces the client, and later connect() calls use the newest one.
        client = new MqttAndroidClient(context, uri, clientId);

        client.setCallback(mqttCallback);

        conOpt = new MqttConnectOptions();

        // Start every connection with a clean session
        conOpt.setCleanSession(true);

        // Set the timeout period, units: second
        conOpt.setConnectionTimeout(10);

        // Set the heartbeat interval and set the interval to determine whether the connection is lost, unit: second.
        // If it is not connected at an interval, lwt will be automatically sent.
        conOpt.setKeepAliveInterval(20);

        // Set the user name and password
        conOpt.setUserName(mqttConfig.getUsername());
        // The password must not be null. toCharArray() would throw here, outside any catch.
        conOpt.setPassword(mqttConfig.getPassword().toCharArray());

        // lwt will message.
        final String content = "{\"terminal_uid\":\"" + clientId + "\"}";

        // If setting the will fails, the failure is routed through the connect-failure path, which
        // queues a retry in 10 s and reports CONNECT_FAIL.
        try {
            // Set the will information after the link is disconnected, so that other links can perceive if it is dead.
            conOpt.setWill(DEFAULT_PUBLISH_TOPIC, content.getBytes(), QUALITY_OF_SERVICE_2, false);
        } catch (Exception exception) {
            LogUtils.e(getClass().getSimpleName(), exception);
            iMqttActionListener.onFailure(null, exception);
        }

    }

    /**
     * Connect the MQTT service.
     */
    public synchronized void connect() {

        // Returns silently, which lets handler-driven reconnects call this before configuration.
        if (!isInit()) {
            return;
        }

        if (isConnected()) {
            return;
        }

        try {
            LogUtils.d(getClass().getSimpleName(), "MqttManager >> Start connect mqtt service << ");
            // Asynchronous call. The outcome arrives in iMqttActionListener, and this manager is
            // passed as the user context.
            client.connect(conOpt, this, iMqttActionListener);
        } catch (MqttException | NullPointerException exception) {
            LogUtils.e(getClass().getSimpleName(), exception);
            reconnectHandler.sendEmptyMessageDelayed(HAND_RECONNECT, RECONNECT_DELAY_MILLIS);
        }

    }

    /**
     * Connect the MQTT service and get the result of the connection.
     *
     * @param iMqttConnectionListener Results returned by MQTT service connections.
     */
    public synchronized void connect(IMqttConnectionListener iMqttConnectionListener) {

        // The listener must be non-null. It is called synchronously here with a null throwable.
        if (!isInit() || isConnected()) {

            iMqttConnectionListener.onFailure(IMqttConnectionListener.NOT_INIT_OR_IS_CONNECT, null);

        } else {

            try {
                // Stored before connecting so the asynchronous callbacks can reach it.
                this.iMqttConnectionListener = iMqttConnectionListener;
                LogUtils.d(getClass().getSimpleName(), "MqttManager >> Start connect mqtt service << ");
                client.connect(conOpt, this, iMqttActionListener);
            } catch (MqttException | NullPointerException exception) {
                LogUtils.e(getClass().getSimpleName(), exception);
                iMqttConnectionListener.onFailure(IMqttConnectionListener.HAS_EXCEPTION, exception);
            }

        }

    }

    /**
     * Disconnect the MQTT service and clear all subscription information.
     */
    public synchronized void disconnect() {
        disconnect(true);
    }

    /**
     * Disconnect the MQTT service.
     *
     * @param isEmptySubscribeCache Is the subscription information cache cleared.
     */
    public synchronized void disconnect(boolean isEmptySubscribeCache) {

        // update service link status, and drop any queued retry.
        reconnectStatus = false;
        if (reconnectHandler != null) {
            reconnectHandler.removeMessages(HAND_RECONNECT);
        }

        // When not connected, the client and caches are left untouched.
        if (isInit() && isConnected()) {

            try {
                LogUtils.d(getClass().getSimpleName(), "MqttManager >> Start disconnect mqtt service << ");
                client.disconnect();
                // With false, both caches survive for the next connection.
                if (isEmptySubscribeCache) {
                    subscribeTopicManager.clear();
                    subscribeTopicManager.clearErrorTopic();
                }
            } catch (MqttException | NullPointerException exception) {
                LogUtils.e(getClass().getSimpleName(), exception);
            }

        }

        iMqttConnectionListener = null;

    }

    /**
     * Reconnect the MQTT service.
     * This method will judge the status of the reconnectStatus field.
     */
    private synchronized void reconnect() {
        if (reconnectStatus) {
            LogUtils.d(getClass().getSimpleName(), "MqttManager >> Start reconnect mqtt service << ");
            connect();
        }
    }

    /**
     * Publish messages without reply.
     *
     * @param message No reply message
     */
    public void publishNoReturn(String message) {
        // The delivery token is discarded, and a null (unsent) result is silently ignored.
        publishNoReturn(DEFAULT_PUBLISH_TOPIC, message);
    }

    /**
     * Publish messages without reply
     *
     * @param topic   topic
     * @param message Publish message
     */
    public void publishNoReturn(@NonNull String topic, String message) {
        publish(topic, message);
    }

    /**
     * Publish the message to the default topic.
     *
     * @param message publish content
     */
    public IMqttDeliveryToken publish(String message) {
        return publish(DEFAULT_PUBLISH_TOPIC, message);
    }

    /**
     * Publish message
     *
     * @param topic topic
     * @param msg   Publish message
     */
    public IMqttDeliveryToken publish(@NonNull String topic, String msg) {
        // String.getBytes() uses the platform default charset, which is UTF-8 on Android. msg must
        // not be null.
        return publish(topic, msg.getBytes());
    }

    /**
     * Publish message
     *
     * @param topic   topic
     * @param payload Publish content, the default quality of service: the second level
     */
    public IMqttDeliveryToken publish(@NonNull String topic, byte[] payload) {
        // Defaults to QoS 2, not retained.
        return publish(topic, payload, QUALITY_OF_SERVICE_2, false);
    }

    /**
     * Publish message
     *
     * @param topic    topic
     * @param payload  Publish content
     * @param qos      Quality of service, 0,1,2 three levels
     * @param retained Whether to save
     */
    public IMqttDeliveryToken publish(@NonNull String topic, byte[] payload, int qos, boolean retained) {

        // Returns null when not connected or when the client throws. The message is then dropped,
        // not queued.
        IMqttDeliveryToken mqttDeliveryToken = null;

        if (isInit() && isConnected()) {
            try {
                mqttDeliveryToken = client.publish(topic, payload, qos, retained);
            } catch (MqttException | NullPointerException exception) {
                LogUtils.e(getClass().getSimpleName(), exception);
            }
        }

        return mqttDeliveryToken;
    }

    /**
     * Subscribe to topics
     *
     * @param topic topic
     */
    public void subscribeNoReturn(@NonNull String topic) {
        subscribeNoReturn(topic, QUALITY_OF_SERVICE_2);
    }

    /**
     * Subscribe to topics
     *
     * @param topic topic
     * @param qos   Quality of service, 0,1,2
     */
    public void subscribeNoReturn(@NonNull String topic, int qos) {
        subscribe(topic, qos);
    }

    /**
     * Subscribe to topics. Default quality of service is level 2.
     *
     * @param topic topic
     */
    public IMqttToken subscribe(@NonNull String topic) {
        return subscribe(topic, QUALITY_OF_SERVICE_2);
    }

    /**
     * subscribed topics
     *
     * @param topic topic
     * @param qos   Quality of service, 0,1,2
     */
    public IMqttToken subscribe(@NonNull String topic, int qos) {

        // On success this returns before reaching the failure cache. Otherwise the topic goes into
        // the failure cache for retry on the next successful connect, and null is returned.
        if (isInit() && isConnected()) {
            LogUtils.d(getClass().getSimpleName(), "MqttManager >> MQTT start subscribe topic:" + topic + " << ");
            try {
                subscribeTopicManager.add(topic, qos);
                return client.subscribe(topic, qos);
            } catch (MqttException | NullPointerException exception) {
                LogUtils.e(getClass().getSimpleName(), exception);
            }
        }

        // cache topic that failed to subscribe temporarily
        subscribeTopicManager.addErrorTopic(topic, qos);

        return null;
    }


    /**
     * Used only to resubscribe cached topics, and it leaves both caches unchanged. topic and qos
     * must have equal length, paired by index.
     */
    private IMqttToken subscribe(@NonNull String[] topic, int[] qos) {
        IMqttToken iMqttToken = null;

        if (isInit() && isConnected()) {
            LogUtils.d(getClass().getSimpleName(), "MqttManager >> MQTT start subscribe topic length:" + topic.length + " << ");
            try {
                iMqttToken = client.subscribe(topic, qos);
            } catch (MqttException | NullPointerException exception) {
                LogUtils.e(getClass().getSimpleName(), exception);
            }
        }

        return iMqttToken;
    }


    /**
     * Unsubscribe from topics
     *
     * @param topic topic
     */
    public void unsubscribeNoReturn(String topic) {
        unsubscribe(topic);
    }

    /**
     * Unsubscribe from topics
     *
     * @param topic topic
     */
    public IMqttToken unsubscribe(String topic) {

        IMqttToken iMqttToken = null;

        // When not connected nothing changes: the topic stays cached, will be resubscribed on the
        // next connect, and null is returned.
        if (isInit() && isConnected()) {
            LogUtils.d(getClass().getSimpleName(), "MqttManager >> MQTT start unsubscribe topic:" + topic + " << ");
            try {
                subscribeTopicManager.remove(topic);
                iMqttToken = client.unsubscribe(topic);
            } catch (MqttException | NullPointerException exception) {
                LogUtils.e(getClass().getSimpleName(), exception);
            }
        }

        return iMqttToken;
    }

    /**
     * Assemble MQTT link address.
     *
     * @param protocol mqtt protocol
     * @param host     mqtt host
     * @param port     mqtt port
     * @return mqtt link address
     */
    private String assembleUri(String protocol, String host, String port) {
        return protocol + "://" + host + ":" + port;
    }

    /**
     * True only after both init() and attemptConfigMqtt() have run.
     */
    private boolean isInit() {
        return client != null && conOpt != null && mqttCallback != null && iMqttActionListener != null;
    }

    /**
     * Get the status of the MQTT service connection.
     *
     * @return true: connection success, false: connection failure
     */
    public boolean isConnected() {
        boolean isConnected = client != null && client.isConnected();
        if (!isConnected) {
            LogUtils.d(getClass().getSimpleName(), "MqttManager >> The MQTT service is not connected. << ");
        }
        return isConnected;
    }

    /**
     * Cache of subscribed topics and of topics whose subscription failed.
     */
    private SubscribeTopicManager subscribeTopicManager;

    // received message.
    private MqttTopicMessage mqttTopicMessage;

    /**
     * Handler that receives link messages
     * Call this Handler to complete the MQTT link.
     */
    static class ReconnectHandler extends Handler {

        /**
         * Static, so it holds no reference to a manager and reaches it through getInstance(). It
         * only acts on HAND_RECONNECT.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MqttManager.HAND_RECONNECT: {
                    MqttManager.getInstance().reconnect();
                }
                break;
            }
        }

    }
}
