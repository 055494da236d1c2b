/*
 * Wraps one MQTT client built at construction with fixed connection options. Callers connect first
 * with a callback and an action listener, then publish, subscribe or unsubscribe through that same
 * client, and end with disconnect, which also closes it.
 */
package com.syrano.mqtt.manager

import android.content.Context
import android.provider.Settings

import com.syrano.mqtt.MqttAndroidClient

import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage

class MQTTHelper(
    context: Context, clientId: String, serverUrl: String,
    name: String, pass: String
) {
    private val TAG = MQTTHelper::class.java.simpleName
    private val mqttClient: MqttAndroidClient
    private val connectOptions: MqttConnectOptions

    init {
        // The system property mqtt.host, when set, replaces the broker URI the app gives.
        mqttClient = MqttAndroidClient(context, System.getProperty("mqtt.host") ?: serverUrl, clientId)
        connectOptions = MqttConnectOptions()
        // With clean session off, the broker may keep this client id's subscriptions and queued
        // messages across reconnects.
        connectOptions.isCleanSession = false
        // Connect attempts wait up to 60 seconds, and a keep-alive of 30 seconds sets the longest
        // idle gap before a ping.
        connectOptions.connectionTimeout = 60
        connectOptions.keepAliveInterval = 30
        connectOptions.userName = name
        connectOptions.password = pass.toCharArray()
    }

    fun connect(mqttCallback: MqttCallback, mqttActionLister: IMqttActionListener) {
        // The callback is set before connecting so that messages arriving right after the
        // connection reach it.
        mqttClient.setCallback(mqttCallback)
        mqttClient.connect(connectOptions, null, mqttActionLister)
    }

    fun publish(topic: String, message: String, qos: Int) {
        val mqttMessage = MqttMessage()
        mqttMessage.isRetained = false
        // Kotlin's toByteArray encodes the text as UTF-8.
        mqttMessage.payload = message.toByteArray()
        mqttMessage.qos = qos
        mqttClient.publish(topic, mqttMessage)
    }

    fun disconnect() {
        mqttClient.disconnect()
        mqttClient.close()
    }

    val isConnected: Boolean
        /**
         * 判断MQTT是否已经连接
         */
        get() = mqttClient.isConnected

    fun subscribe(topic: String, qos: Int) {
        mqttClient?.subscribe(topic, qos)
    }

    fun unSubscribe(topic: String) {
        mqttClient?.unsubscribe(topic)
    }

    fun getAndroidID(context: Context): String {

        val mobiledid = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )

        // An empty string comes back both when the setting is null and when it equals this one
        // listed value.
        return if ("9774d56d682e549c" == mobiledid) {
            ""
        } else mobiledid ?: ""
    }
}
