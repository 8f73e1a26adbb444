package com.valledor.connect.mqtt;

/**
 * 收到的 MQTT 消息：主题、消息 id 和内容
 */
public class MqttTopicMessage {
    private String topic;
    private int messageId;
    private byte[] message;

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public byte[] getMessage() {
        return message;
    }

    public void setMessage(byte[] message) {
        this.message = message;
    }
}
