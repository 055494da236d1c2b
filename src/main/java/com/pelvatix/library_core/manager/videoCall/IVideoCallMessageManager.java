/*
 * Declares the MQTT lifecycle for video call messages: start on a topic with a callback,
 * unsubscribe from a topic, then disconnect.
 */
package com.pelvatix.library_core.manager.videoCall;

import android.content.Context;

public interface IVideoCallMessageManager {
    void startMqtt(Context context, String serverUrl, String clientId, String mqttAdmin, String topic, int qos, boolean isFailRetry, VideoCallMessageCallback mqttMessageCallback);

    void unSubscribe(String topic);

    void disconnect();
}
