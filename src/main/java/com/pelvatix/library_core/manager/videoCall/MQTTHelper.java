/*
 * Keeps one Paho async MQTT client for the incoming-call topic. connect creates the client when
 * there is none and subscribes at once if it is already connected. Otherwise it connects and
 * subscribes from the success listener, stamping that moment in lstConnectedTime, and failed
 * attempts can be retried on the main looper every RETRY_DELAY_MS. Every method that touches
 * mqttClient is synchronized on the instance. The listeners compare against the client captured at
 * connect time, so a late answer for a client that disconnect has dropped does nothing.
 */
package com.pelvatix.library_core.manager.videoCall;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pelvatix.library_core.logger.ZtLog;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * 来电信令的MQTT连接：连接成功后订阅topic，并记录最后一次连接成功的时间
 * (早于该时间发出的来电消息由VideoCallMessageManager丢弃)
 */
public class MQTTHelper {
    private static final String TAG = MQTTHelper.class.getSimpleName();
    private static final long RETRY_DELAY_MS = 5000;

    private final String serverUrl;
    private final String clientId;
    private final String mqttAdmin;
    /**
     * Retries are posted here, so a retried connect runs on the main thread; disconnect removes
     * every pending one.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MqttAsyncClient mqttClient;
    /**
     * volatile because the Paho listener thread writes it while getLstConnectedTime reads it
     * without the lock.
     */
    private volatile long lstConnectedTime = -1;

    public MQTTHelper(Context context, String serverUrl, String clientId, String mqttAdmin) {
        this.serverUrl = serverUrl;
        this.clientId = clientId;
        this.mqttAdmin = mqttAdmin;
    }

    /**
     * 连接并订阅topic；isFailRetry为true时连接失败后每5秒重试
     */
    public synchronized void connect(final String topic, final int qos, final boolean isFailRetry, MqttCallback mqttCallback) {
        try {
            if (mqttClient == null) {
                mqttClient = new MqttAsyncClient(serverUrl, clientId, new MemoryPersistence());
            }
            // Set on every call, so the MqttCallback of the latest connect receives the messages.
            mqttClient.setCallback(mqttCallback);
            if (mqttClient.isConnected()) {
                subscribe(topic, qos);
                return;
            }
            MqttConnectOptions options = new MqttConnectOptions();
            // With a clean session the broker keeps no subscription between connections, so each
            // successful connect subscribes again. The connect timeout is 60 s and the keep-alive
            // 30 s.
            options.setCleanSession(true);
            options.setConnectionTimeout(60);
            options.setKeepAliveInterval(30);
            // A null or empty admin name connects without a user name; no password is set in
            // either case.
            if (mqttAdmin != null && !mqttAdmin.isEmpty()) {
                options.setUserName(mqttAdmin);
            }
            final MqttAsyncClient client = mqttClient;
            mqttClient.connect(options, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    synchronized (MQTTHelper.this) {
                        if (mqttClient != client) {
                            return;
                        }
                        ZtLog.getInstance().e(TAG, "connect success " + serverUrl);
                        lstConnectedTime = System.currentTimeMillis();
                        subscribe(topic, qos);
                    }
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    ZtLog.getInstance().e(TAG, "connect failed " + exception);
                    synchronized (MQTTHelper.this) {
                        // After disconnect mqttClient is null and no longer equal to client, so a
                        // failure reported late schedules no retry.
                        if (isFailRetry && mqttClient == client) {
                            handler.postDelayed(() -> connect(topic, qos, true, mqttCallback), RETRY_DELAY_MS);
                        }
                    }
                }
            });
        } catch (MqttException e) {
            ZtLog.getInstance().e(TAG, "connect error " + e);
            // A connect already in progress is not retried, since its own listener will report how
            // it ends.
            if (isFailRetry && e.getReasonCode() != MqttException.REASON_CODE_CONNECT_IN_PROGRESS) {
                handler.postDelayed(() -> connect(topic, qos, true, mqttCallback), RETRY_DELAY_MS);
            }
        }
    }

    /**
     * Subscribe failures are only logged, with no retry.
     */
    private synchronized void subscribe(String topic, int qos) {
        try {
            mqttClient.subscribe(topic, qos);
        } catch (MqttException e) {
            ZtLog.getInstance().e(TAG, "subscribe error " + e);
        }
    }

    public synchronized void unSubscribe(String topic) {
        if (mqttClient == null || !mqttClient.isConnected()) {
            return;
        }
        try {
            mqttClient.unsubscribe(topic);
        } catch (MqttException e) {
            ZtLog.getInstance().e(TAG, "unSubscribe error " + e);
        }
    }

    public synchronized void disconnect() {
        // Pending retries are removed first so none can build a fresh client after this returns.
        handler.removeCallbacksAndMessages(null);
        if (mqttClient == null) {
            return;
        }
        try {
            if (mqttClient.isConnected()) {
                // Waits for the disconnect when connected, otherwise drops the connection forcibly
                // without waiting; the client is then closed.
                mqttClient.disconnect().waitForCompletion();
            } else {
                mqttClient.disconnectForcibly(0, 0, false);
            }
            mqttClient.close();
        } catch (MqttException e) {
            ZtLog.getInstance().e(TAG, "disconnect error " + e);
        }
        // Cleared even when closing threw, so the next connect builds a new client.
        mqttClient = null;
    }

    /**
     * 最后一次连接成功的时间(毫秒)，从未连接成功为-1
     */
    public Long getLstConnectedTime() {
        return lstConnectedTime;
    }
}
