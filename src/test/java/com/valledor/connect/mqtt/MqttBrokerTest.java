package com.valledor.connect.mqtt;

import static com.valledor.testhost.DeviceHost.idleUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.Observer;
import android.os.Looper;

import com.valledor.base.bus.LiveDataBus;
import com.valledor.data.dataBean.MqttConfig;
import com.valledor.testhost.TestHosts;

import java.net.Socket;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.paho.android.service.MqttService;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The MQTT source against Debian's mosquitto on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class MqttBrokerTest {
    private TestHosts.Host broker;
    private int port;
    private MqttClient station;
    private final List<String> arrived = new CopyOnWriteArrayList<>();
    private final List<String> atStation = new CopyOnWriteArrayList<>();
    private final List<Object> outcome = new CopyOnWriteArrayList<>();
    private final Observer<MqttTopicMessage> observer = m -> arrived.add(m.getTopic() + "=" + new String(m.getMessage()));

    @Before
    public void setUp() throws Exception {
        port = TestHosts.freePort();
        TestHosts.bindable(MqttService.class);
        SubscribeTopicManager.getInstance().clear();
        SubscribeTopicManager.getInstance().clearErrorTopic();
        LiveDataBus.get().with("MQTT_MESSAGE", MqttTopicMessage.class).observeForever(observer);
    }

    @After
    public void tearDown() throws Exception {
        LiveDataBus.get().with("MQTT_MESSAGE", MqttTopicMessage.class).removeObserver(observer);
        MqttManager.getInstance().disconnect();
        if (station != null && station.isConnected()) station.disconnect();
        if (broker != null) broker.stop();
    }

    private void startBroker() throws Exception {
        broker = new TestHosts.Host("timeout", "120", "mosquitto", "-p", String.valueOf(port));
        assertTrue(idleUntil(() -> {
            try (Socket s = new Socket("127.0.0.1", port)) {
                return true;
            } catch (Exception e) {
                return false;
            }
        }, 5000));
        station = new MqttClient("tcp://127.0.0.1:" + port, "station", new MemoryPersistence());
        station.setCallback(new MqttCallback() {
            public void connectionLost(Throwable cause) { }
            public void messageArrived(String topic, MqttMessage message) { atStation.add(topic + "=" + message); }
            public void deliveryComplete(IMqttDeliveryToken token) { }
        });
        station.connect();
        station.subscribe("/ICE/Android/#");
    }

    /** The station publishes retained, so a message is heard however its subscription races it. */
    private void send(String topic, byte[] payload) throws Exception {
        station.publish(topic, payload, 1, true);
    }

    /** As DiffSignalSourcePresenter.connectMqttService does with the screen's settings. */
    private void connect(String... stations) {
        MqttConfig config = new MqttConfig();
        config.setProtocol("tcp");
        config.setHost("127.0.0.1");
        config.setPort(String.valueOf(port));
        config.setUsername("user");
        config.setPassword("pass");
        config.setTopics(Arrays.asList(stations));
        MqttManager.getInstance().attemptConfigMqtt(RuntimeEnvironment.getApplication(), config);
        MqttManager.getInstance().connect(new IMqttConnectionListener() {
            @Override
            public void onSuccess() {
                outcome.add("ok");
            }

            @Override
            public void onFailure(int reason, Throwable throwable) {
                outcome.add(reason);
            }
        });
        for (String sn : config.getTopics()) {
            MqttManager.getInstance().subscribeNoReturn(String.format(Locale.CHINA, "/ICE/CORS/%s/RTCM33", sn));
            MqttManager.getInstance().subscribeNoReturn(String.format(Locale.CHINA, "/ICE/CORS/%s/GGA", sn));
        }
    }

    @Test
    public void connectSubscribeReceiveAndPublish() throws Exception {
        startBroker();
        connect("ST01");
        assertTrue(idleUntil(() -> outcome.contains("ok"), 10000));
        assertTrue(MqttManager.getInstance().isConnected());
        send("/ICE/CORS/ST01/RTCM33", new byte[]{(byte) 0xD3, 0, 1, 2});
        send("/ICE/CORS/ST02/RTCM33", "other".getBytes());
        send("/ICE/CORS/ST01/GGA", "$GPGGA,1*00".getBytes());
        assertTrue(arrived.toString(), idleUntil(() -> arrived.size() >= 2, 10000));
        assertEquals(new java.util.HashSet<>(Arrays.asList("/ICE/CORS/ST01/GGA=$GPGGA,1*00",
                "/ICE/CORS/ST01/RTCM33=" + new String(new byte[]{(byte) 0xD3, 0, 1, 2}))), new java.util.HashSet<>(arrived));
        MqttManager.getInstance().publish("$GPGGA,2*00");
        assertTrue(atStation.toString(), idleUntil(() -> atStation.contains("/ICE/Android/autodrive=$GPGGA,2*00"), 10000));
    }

    @Test
    public void retryAfterTenSecondsAndTopicRules() throws Exception {
        // no broker yet: the connect fails, the topics wait in the failure cache
        connect("ST01");
        assertTrue(idleUntil(() -> outcome.contains(IMqttConnectionListener.CONNECT_FAIL), 10000));
        assertEquals(2, SubscribeTopicManager.getInstance().errorTopicSize());
        assertTrue(SubscribeTopicManager.getInstance().isEmpty());

        // broker up: the retry queued for 10 s later connects and subscribes the waiting topics
        startBroker();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(idleUntil(() -> outcome.contains("ok"), 10000));
        assertEquals(0, SubscribeTopicManager.getInstance().errorTopicSize());
        assertEquals(2, SubscribeTopicManager.getInstance().size());
        send("/ICE/CORS/ST01/RTCM33", "a".getBytes());
        assertTrue(idleUntil(() -> arrived.contains("/ICE/CORS/ST01/RTCM33=a"), 10000));

        // topic change while connected: the old station is dropped, the new one heard
        MqttManager.getInstance().unsubscribeNoReturn("/ICE/CORS/ST01/RTCM33");
        MqttManager.getInstance().subscribeNoReturn("/ICE/CORS/ST02/RTCM33");
        idleUntil(() -> false, 1000);
        send("/ICE/CORS/ST01/RTCM33", "b".getBytes());
        send("/ICE/CORS/ST02/RTCM33", "c".getBytes());
        assertTrue(idleUntil(() -> arrived.contains("/ICE/CORS/ST02/RTCM33=c"), 10000));
        assertFalse(arrived.contains("/ICE/CORS/ST01/RTCM33=b"));

        // disconnect empties the caches: a new connection hears only its own stations
        MqttManager.getInstance().disconnect();
        assertTrue(SubscribeTopicManager.getInstance().isEmpty());
        outcome.clear();
        connect("ST03");
        assertTrue(idleUntil(() -> outcome.contains("ok"), 10000));
        idleUntil(() -> false, 1000);
        send("/ICE/CORS/ST02/RTCM33", "d".getBytes());
        send("/ICE/CORS/ST03/RTCM33", "e".getBytes());
        assertTrue(idleUntil(() -> arrived.contains("/ICE/CORS/ST03/RTCM33=e"), 10000));
        assertFalse(arrived.contains("/ICE/CORS/ST02/RTCM33=d"));
    }
}
