/*
 * Declares the MQTT session contract: startMqtt connects using server, login and a callback, then
 * subscribe, unSubscribe and publish act on that session, alongside disconnect, reConnect and
 * isConnected.
 */
package com.syrano.mqtt.manager;

import android.content.Context;

/**
 * 消息传递接口
 */
public interface IMqttManager {
    public void startMqtt(Context context, String clientId, String ip, String name, String pwd, MqttMessageCallback massageCallback);
    public void subscribe(String topic, int qos);//订阅主题
    public void unSubscribe(String topic);//取消订阅
    public void publish(String topic, String content, int qos);//发布消息
    public void disconnect();//断开连接
    public void reConnect();// 重新连接
    public boolean isConnected();// 连接状态
}
