package com.syrano.mqtt;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MqttDefaultFilePersistence;

/**
 * The library's MQTT client: Paho's MqttAsyncClient in the app's own process, its session kept
 * in the app's files, every callback and action result handed to the main thread. (Paho's
 * Android service 1.1.1 cannot run at a target SDK of 31 and above: its ping alarm's
 * PendingIntent has no mutability flag and its receiver is registered without an export flag.)
 */
public class MqttAndroidClient {
    private static final String TAG = "MqttAndroidClient";
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MqttAsyncClient client;
    private volatile MqttCallback callback;

    public MqttAndroidClient(Context context, String serverURI, String clientId) {
        try {
            client = new MqttAsyncClient(serverURI, clientId, new MqttDefaultFilePersistence(context.getFilesDir().getPath()));
        } catch (MqttException e) {
            throw new IllegalArgumentException(e);
        }
        client.setCallback(new MqttCallback() {
            @Override
            public void connectionLost(Throwable cause) {
                mainHandler.post(() -> {
                    if (callback != null) {
                        callback.connectionLost(cause);
                    }
                });
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {
                mainHandler.post(() -> {
                    if (callback != null) {
                        try {
                            callback.messageArrived(topic, message);
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }
                });
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
                mainHandler.post(() -> {
                    if (callback != null) {
                        callback.deliveryComplete(token);
                    }
                });
            }
        });
    }

    public void setCallback(MqttCallback callback) {
        this.callback = callback;
    }

    /**
     * The listener hears the outcome on the main thread. Connecting while connected succeeds at
     * once; while a connect is under way, that one is left to finish.
     */
    public void connect(MqttConnectOptions options, Object userContext, IMqttActionListener listener) {
        IMqttActionListener onMain = new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken token) {
                mainHandler.post(() -> listener.onSuccess(token));
            }

            @Override
            public void onFailure(IMqttToken token, Throwable exception) {
                mainHandler.post(() -> listener.onFailure(token, exception));
            }
        };
        if (client.isConnected()) {
            onMain.onSuccess(null);
            return;
        }
        try {
            client.connect(options, userContext, onMain);
        } catch (MqttException e) {
            if (e.getReasonCode() != MqttException.REASON_CODE_CONNECT_IN_PROGRESS) {
                onMain.onFailure(null, e);
            }
        }
    }

    /* Like the service client, an action that cannot go out (no connection) fails quietly. */

    public void publish(String topic, MqttMessage message) {
        try {
            client.publish(topic, message);
        } catch (MqttException e) {
            Log.e(TAG, "publish " + topic + ": " + e);
        }
    }

    public void subscribe(String topic, int qos) {
        try {
            client.subscribe(topic, qos);
        } catch (MqttException e) {
            Log.e(TAG, "subscribe " + topic + ": " + e);
        }
    }

    public void unsubscribe(String topic) {
        try {
            client.unsubscribe(topic);
        } catch (MqttException e) {
            Log.e(TAG, "unsubscribe " + topic + ": " + e);
        }
    }

    /** Ends the session; without one there is nothing to end. */
    public void disconnect() {
        try {
            client.disconnect();
        } catch (MqttException e) {
            // not connected
        }
    }

    /** Frees the client, ending a disconnect still under way. */
    public void close() {
        try {
            client.close(true);
        } catch (MqttException e) {
            if (e.getReasonCode() == MqttException.REASON_CODE_CLIENT_CONNECTED
                    || e.getReasonCode() == MqttException.REASON_CODE_CONNECT_IN_PROGRESS) {
                try {
                    client.disconnectForcibly(0, 0, false);
                    client.close(true);
                } catch (MqttException again) {
                    Log.e(TAG, "close: " + again);
                }
            }
            // otherwise already closed
        }
    }

    public boolean isConnected() {
        return client.isConnected();
    }
}
