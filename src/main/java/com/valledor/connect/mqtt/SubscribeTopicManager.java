package com.valledor.connect.mqtt;

import android.support.annotation.NonNull;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds two topic-to-QoS caches. One is for topics sent to the broker; the other is for topics
 * whose subscription could not be sent yet and await the next successful connect.
 */
public class SubscribeTopicManager {

    private static volatile SubscribeTopicManager instance;

    @NonNull
    private ConcurrentHashMap<String, Integer> topicHashMap = new ConcurrentHashMap<>();

    @NonNull
    private ConcurrentHashMap<String, Integer> subscribeFailTopicHashMap = new ConcurrentHashMap<>();

    private SubscribeTopicManager() {
    }

    /**
     * Get SubscribeTopicManager instance.
     *
     * @return SubscribeTopicManager instance
     */
    public static SubscribeTopicManager getInstance() {
        if (instance == null) {
            synchronized (SubscribeTopicManager.class) {
                if (instance == null) {
                    instance = new SubscribeTopicManager();
                }
            }
        }
        return instance;
    }

    public synchronized void add(@NonNull String topic, int qos) {
        // Adding a topic that is already present replaces its QoS.
        topicHashMap.put(topic, qos);
        this.topic = null;
    }

    public synchronized void remove(@NonNull String topic) {
        topicHashMap.remove(topic);
        this.topic = null;
    }

    public synchronized void clear() {
        topicHashMap.clear();
        topic = null;
    }

    public int size() {
        return topicHashMap.size();
    }

    public boolean isEmpty() {
        return topicHashMap.isEmpty();
    }

    public boolean isNotEmpty() {
        return !isEmpty();
    }

    /**
     * topic and qos are parallel snapshots of topicHashMap, and index i in both refers to the same
     * entry.
     */
    private String[] topic;

    private int[] qos;


    public synchronized String[] getTopic() {
        // The snapshot is rebuilt when add, remove or clear has dropped it, or when its length
        // differs from the map's current size.
        if (topic == null || topic.length != size())
            refreshData(topicHashMap);
        return topic;
    }

    public synchronized int[] getQos() {
        if (topic == null || qos == null || qos.length != size())
            refreshData(topicHashMap);
        return qos;
    }

    /**
     * 更新'订阅的Topic'数据.
     *
     * @param subscribeInfo 待更新的数据.
     */
    private synchronized void refreshData(ConcurrentHashMap<String, Integer> subscribeInfo) {

        //존재체크
        int size = size();
        // Example: a snapshot of 3 topics with 4 now in the map is rebuilt. One of 3 with 3 in the
        // map is kept.
        if (topic != null && topic.length == size) {
            return;
        }

        // 다시 만들기
        topic = new String[size];
        qos = new int[size];

        // Assign值.
        Set<Map.Entry<String, Integer>> es = subscribeInfo.entrySet();
        int i = 0;
        // Array order follows the map's iteration order, which is unspecified.
        for (Map.Entry<String, Integer> entry : es) {
            topic[i] = entry.getKey();
            qos[i] = entry.getValue();
            ++i;
        }
    }


    /**
     * Get ConcurrentHashMap subscribe topic.
     * topic - subscribe key.
     * qos - subscribe value.
     *
     * @return ConcurrentHashMap subscribed topic.
     */
    @NonNull
    public ConcurrentHashMap<String, Integer> getTopicHashMap() {
        return topicHashMap;
    }

    /**
     * Add an error subject.
     */
    void addErrorTopic(@NonNull String topic, int qos) {
        // Package-private, so only MqttManager fills or clears the failure cache. A repeated topic
        // keeps the last QoS.
        subscribeFailTopicHashMap.put(topic, qos);
    }

    /**
     * Remove the error subject.
     */
    void removeErrorTopic(@NonNull String topic) {
        subscribeFailTopicHashMap.remove(topic);
    }

    /**
     * Clear the subject with errors.
     */
    void clearErrorTopic() {
        subscribeFailTopicHashMap.clear();
    }

    /**
     * Get the number of subscribed subjects that failed the subscription.
     *
     * @return The number of subscribed subjects that failed the subscription.
     */
    int errorTopicSize() {
        return subscribeFailTopicHashMap.size();
    }

    /**
     * Get ConcurrentHashMap subscribe topic of failure.
     * topic - subscribe key.
     * qos - subscribe value.
     *
     * @return ConcurrentHashMap subscribed topic.
     */
    @NonNull
    ConcurrentHashMap<String, Integer> getSubscribeFailTopicHashMap() {
        return subscribeFailTopicHashMap;
    }

}
