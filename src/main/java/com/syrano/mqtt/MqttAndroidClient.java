package com.syrano.mqtt;

import android.content.Context;

/**
 * The library's MQTT client: the Paho Android Service client (which talks to its MqttService,
 * declared in the manifest) under the library's own package.
 */
public class MqttAndroidClient extends org.eclipse.paho.android.service.MqttAndroidClient {

    public MqttAndroidClient(Context context, String serverURI, String clientId) {
        super(context, serverURI, clientId);
    }
}
