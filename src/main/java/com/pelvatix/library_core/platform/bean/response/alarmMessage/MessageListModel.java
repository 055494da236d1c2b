/*
 * Holds one response of alarm messages as Gson reads it: the list arrives under the JSON key
 * "alarmMsgs", while ossPrefix and speedServer come from keys spelled like the fields.
 */
package com.pelvatix.library_core.platform.bean.response.alarmMessage;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MessageListModel {
    /**
     * Gson fills this from "alarmMsgs"; if that key is absent the field stays null rather than
     * becoming an empty list.
     */
    @SerializedName("alarmMsgs")
    private ArrayList<MessageModel> messages;
    private String ossPrefix;
    private String speedServer;

    public MessageListModel() {
    }

    public MessageListModel(ArrayList<MessageModel> messages, String ossPrefix, String speedServer) {
        this.messages = messages;
        this.ossPrefix = ossPrefix;
        this.speedServer = speedServer;
    }

    /**
     * Returns the stored list itself, so edits made through it change this model too.
     */
    public ArrayList<MessageModel> getMessages() {
        return messages;
    }

    public void setMessages(ArrayList<MessageModel> messages) {
        this.messages = messages;
    }

    public String getOssPrefix() {
        return ossPrefix;
    }

    public void setOssPrefix(String ossPrefix) {
        this.ossPrefix = ossPrefix;
    }

    public String getSpeedServer() {
        return speedServer;
    }

    public void setSpeedServer(String speedServer) {
        this.speedServer = speedServer;
    }

    @Override
    public String toString() {
        return "MessageListModel{" +
                "messages=" + messages +
                ", ossPrefix='" + ossPrefix + '\'' +
                ", speedServer='" + speedServer + '\'' +
                '}';
    }
}
