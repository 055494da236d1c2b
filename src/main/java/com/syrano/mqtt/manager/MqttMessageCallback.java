/*
 * App-side listener that MqttManager notifies about connection outcomes, arriving payload text and
 * finished publishes.
 */
package com.syrano.mqtt.manager;

public interface MqttMessageCallback {
    // 连接成功
    public void onConnectSuccess();

    // 连接失败
    public void onConnectFailed();

    // 接收到消息
    public void onMessage(String message);

    // 推送完成
    public void onPublishComplete();
}
