/*
 * Connects to an MQTT broker through a helper that all instances share, and turns each JSON
 * message into a VideoCallMessageMessage. Each message is passed to a VideoCallMessageCallback by
 * its flag. startMqtt must run first, because it stores the topic, qos, retry flag and callback
 * that reconnects reuse. Until then, unSubscribe, disconnect and reconnect only log. A lost
 * connection reconnects unless disconnect set its flag first. Messages stamped before the helper's
 * last connect time are dropped, and call start and end times go into static fields shared by all
 * instances.
 */
package com.pelvatix.library_core.manager.videoCall;

import android.content.Context;

import com.pelvatix.library_core.logger.ZtLog;
import com.google.gson.Gson;
import com.syrano.mqtt.manager.VideoCallMessageMessage;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class VideoCallMessageManager implements IVideoCallMessageManager {
    private static final String TAG = VideoCallMessageManager.class.getSimpleName();
    /**
     * This is static and shared by every instance, so only the first startMqtt creates the helper;
     * each call stores its own settings.
     */
    private static MQTTHelper mqttHelper;
    //MQTT 回调
    private VideoCallMessageCallback mqttMessageCallback;
    private String topic;
    private int qos;
    private boolean isFailRetry;
    private boolean isDisConnect = false; //是否自己断开的连接
    private static volatile long lastStartTime; //记录最后一次来电开始的时间
    private static volatile long lastEndTime; //记录最后一次来电结束的时间
    /**
     * The lock is per instance, so the synchronized blocks serialize callback delivery within one
     * manager only, while the time fields they write are static.
     */
    private Object lockObject = new Object();


    /**
     * Passed to every connect call, so reconnects keep delivering to this instance.
     */
    private MqttCallback mqttCallback = new MqttCallback() {
        @Override
        public void connectionLost(Throwable cause) {
            ZtLog.getInstance().e(TAG, "connectionLost");
            if (!isDisConnect) {
                reConnect();
            }
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) throws Exception {
            ZtLog.getInstance().e(TAG, message.toString());
            // message.toString() gives the payload as text; an empty payload parses to null and is
            // dropped by the next check, and malformed JSON throws out of messageArrived.
            VideoCallMessageMessage mqttCallMessage = new Gson().fromJson(message.toString(), VideoCallMessageMessage.class);
            // A message needs a flag, a device id and a non-empty username list, or it is ignored.
            if (mqttCallMessage != null && mqttCallMessage.getFlag() != null && mqttCallMessage.getDeviceId() != null && mqttCallMessage.getUsername() != null && mqttCallMessage.getUsername().size() > 0) {
                // For example, a last connect time of 1000 and a log time of 900 give 100 > 0, so
                // the message is dropped; equal times give 0 and the message passes.
                if (getLastConnectedTime() - mqttCallMessage.getLogTime() > 0) {
                    ZtLog.getInstance().e(TAG, "mqttCallMessage.getLogTime(): " + mqttCallMessage.getLogTime() + ", " + "mqttHelper.getLstConnectedTime(): " + mqttHelper.getLstConnectedTime());
                    return;
                }
                // Flags are compared case-sensitively, and a flag matching none of the three
                // branches is dropped without a log.
                if (mqttCallMessage.getFlag().equals("start")) {
                    synchronized (lockObject) {
                        lastStartTime = System.currentTimeMillis();
                        if (mqttMessageCallback != null) {
                            mqttMessageCallback.onCallStart(mqttCallMessage);
                        }
                    }
                }
                if (mqttCallMessage.getFlag().equals("end")) {
                    synchronized (lockObject) {
                        lastEndTime = System.currentTimeMillis();
                        if (mqttMessageCallback != null) {
                            mqttMessageCallback.onCallEnd(mqttCallMessage);
                        }
                    }
                }

                if (mqttCallMessage.getFlag().equals("videoCallAfter")) {
                    synchronized (lockObject) {
                        // videoCallAfter also updates lastEndTime, the same as end.
                        lastEndTime = System.currentTimeMillis();
                        if (mqttMessageCallback != null) {
                            mqttMessageCallback.onVideoCallAfter(mqttCallMessage);
                        }
                    }
                }

            }
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
            ZtLog.getInstance().e(TAG, "deliveryComplete");
        }
    };


    public VideoCallMessageManager() {
    }

    @Override
    public void startMqtt(Context context, String serverUrl, String clientId, String mqttAdmin, String topic, int qos, boolean isFailRetry, VideoCallMessageCallback mqttMessageCallback) {
        // Every call stores its topic, qos, retry flag and callback for reconnects; only the first
        // call creates the shared helper.
        this.topic = topic;
        this.qos = qos;
        this.isFailRetry = isFailRetry;
        this.mqttMessageCallback = mqttMessageCallback;
        // Clearing the flag lets connectionLost reconnect again after an earlier disconnect().
        this.isDisConnect = false;
        // Later calls reuse the first helper, so their serverUrl, clientId and mqttAdmin have no
        // effect.
        if (mqttHelper == null) {
            mqttHelper = new MQTTHelper(context.getApplicationContext(), serverUrl, clientId, mqttAdmin);
        }
        mqttHelper.connect(topic, qos, isFailRetry, mqttCallback);
    }

    private void reConnect() {
        // A null topic means startMqtt never ran on this instance, even if another instance
        // already created the shared helper.
        if (mqttHelper != null && topic != null) {
            mqttHelper.connect(topic, qos, isFailRetry, mqttCallback);
        } else {
            ZtLog.getInstance().e(TAG, "请先启动mqtt !!!");
        }
    }

    @Override
    public void unSubscribe(String topic) {
        if (mqttHelper != null) {
            mqttHelper.unSubscribe(topic);
        } else {
            ZtLog.getInstance().e(TAG, "请先启动mqtt !!!");
        }
    }

    @Override
    public void disconnect() {
        if (mqttHelper != null) {
            // The flag is set before disconnecting, so a connectionLost that arrives afterwards
            // does not reconnect.
            isDisConnect = true;
            mqttHelper.disconnect();
        } else {
            ZtLog.getInstance().e(TAG, "请先启动mqtt !!!");
        }
    }


    /**
     * Returns -1 with no helper, so messageArrived drops no message whose log time is -1 or more.
     */
    private Long getLastConnectedTime() {
        if (mqttHelper != null) {
            return mqttHelper.getLstConnectedTime();
        } else {
            ZtLog.getInstance().e(TAG, "请先启动mqtt !!!");
            return -1L;
        }
    }

}
