/*
 * Keeps one lazily created MQTTHelper behind a process-wide singleton and turns Paho connection
 * and message events into MqttMessageCallback calls. startMqtt must run first: until it creates
 * the helper, every other method only logs, and isConnected returns false. The helper and the
 * stored callback are shared by all callers of getInstance. disconnect drops the helper, so the
 * next startMqtt builds a new one with fresh settings and a fresh callback.
 */
package com.syrano.mqtt.manager;

import android.content.Context;
import android.util.Log;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class MqttManager implements IMqttManager{

    /**
     * Null before startMqtt and again after disconnect; each public method checks it before
     * delegating.
     */
    private MQTTHelper mqttHelper;
    private static IMqttManager mMqttManager;
    private static final String TAG = "MqttManager";
    /**
     * Assigned only when startMqtt creates a new helper, so calling startMqtt again on a live
     * helper keeps the earlier callback.
     */
    private MqttMessageCallback mMqttMessageCallback;


    /**
     * synchronized so two threads making the first call at the same time cannot each build an
     * instance.
     */
    public static synchronized IMqttManager getInstance() {
        if (mMqttManager == null) {
            mMqttManager = new MqttManager();
        }
        return mMqttManager;
    }

    @Override
    public void startMqtt(Context context, String clientId, String serverUrl, String name, String password, MqttMessageCallback massageCallback) {

        Log.e(TAG, "startMqtt --> clientId" + clientId + ", serverUrl = " + serverUrl + ", name = " + name + ", password = ***");

        // Settings are taken only when no helper exists; a repeat call reuses the existing
        // clientId, server and credentials and just connects again.
        if (mqttHelper == null) {
            mMqttMessageCallback = massageCallback;
            mqttHelper = new MQTTHelper(context, clientId, serverUrl, name, password);
        }
        // Hands over the two Paho handlers below, which forward connect results and session events
        // to the stored app callback.
        mqttHelper.connect(mqttCallback, mqttActionListener);
    }

    @Override
    public void subscribe(String topic, int qos) {
        if (mqttHelper != null) {
            mqttHelper.subscribe(topic, qos);
            Log.e(TAG, "订阅,topic---->" + topic);
        }else {
            Log.e(TAG, "请先启动mqtt !!!");
        }
    }

    @Override
    public void unSubscribe(String topic) {
        if (mqttHelper != null){
            mqttHelper.unSubscribe(topic);
            Log.e(TAG,"注销mqtt,topic---->" + topic);
        }else {
            Log.e(TAG, "请先启动mqtt !!!");
        }
    }

    @Override
    public void publish(String topic, String content, int qos) {
        if (mqttHelper != null){
            mqttHelper.publish(topic,content,qos);
            Log.e(TAG,"发送,topic =" + topic + ", message = " + content + ", qos = " + qos);
        }else {
            Log.e(TAG, "请先启动mqtt !!!");
        }
    }

    @Override
    public void disconnect() {
        if (mqttHelper != null){
            mqttHelper.disconnect();
            // Clearing the helper returns the manager to its unstarted state, so after this only
            // startMqtt, not reConnect, can connect again.
            mqttHelper = null;
            Log.e(TAG,"断开连接");
        }else {
            Log.e(TAG, "请先启动mqtt !!!");
        }
    }

    @Override
    public void reConnect() {
        if (mqttHelper != null){
            // Reuses the same helper and handlers, so the settings and callback from the first
            // startMqtt still apply.
            mqttHelper.connect(mqttCallback, mqttActionListener);
            Log.e(TAG,"reConnect");
        }else {
            Log.e(TAG, "reConnect 请先启动mqtt !!!");
        }
    }

    @Override
    public boolean isConnected() {
        if (mqttHelper != null){
            return mqttHelper.isConnected();
        }else {
            Log.e(TAG, "请先启动mqtt !!!");
            return false;
        }
    }

    /**
     * Session events; each is forwarded only if an app callback was registered.
     */
    private MqttCallback mqttCallback = new MqttCallback() {
        @Override
        public void connectionLost(Throwable cause) {
            Log.e(TAG, "connectionLost");
            // A lost connection is reported through the same onConnectFailed as a failed connect
            // attempt, so the app cannot tell the two apart.
            if (mMqttMessageCallback != null) {
                mMqttMessageCallback.onConnectFailed();
            }
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) throws Exception {
            Log.e(TAG, message.toString());
            if (mMqttMessageCallback != null) {
                // Only the payload text from MqttMessage.toString() is passed on; the topic is
                // dropped, so messages from different subscriptions look the same to the app.
                mMqttMessageCallback.onMessage(message.toString());
            }
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
            Log.e(TAG, "deliveryComplete");
            if (mMqttMessageCallback != null) {
                mMqttMessageCallback.onPublishComplete();
            }
        }
    };


    /**
     * Receives the outcome of the asynchronous connect started by startMqtt or reConnect.
     */
    IMqttActionListener mqttActionListener = new IMqttActionListener() {
        @Override
        public void onSuccess(IMqttToken asyncActionToken) {
            Log.e(TAG, "连接成功");
            if (mMqttMessageCallback != null) {
                mMqttMessageCallback.onConnectSuccess();
            }
        }

        @Override
        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
            Log.e(TAG, "连接失败重试 --> " + exception.getMessage());
            if (mMqttMessageCallback != null) {
                mMqttMessageCallback.onConnectFailed();
            }
        }
    };

}
