/*
 * Pairs a device's newest alarm message with an unread flag. The class is built either by a mapper
 * through the no-arg constructor or directly through the two-argument constructor.
 */
package com.pelvatix.library_core.platform.bean.response.alarmMessage;

/**
 * 设备最新一条告警消息，isNew表示是否有未读的新消息
 */
public class LastMessageModel {
    /**
     * The field is named isNew, so its accessors follow the bean pattern isNew()/setNew(). A
     * field-based JSON mapper still uses the key "isNew".
     */
    private boolean isNew;
    private MessageModel message;

    public LastMessageModel() {
    }

    /**
     * Stores both values as given. The message may be null.
     */
    public LastMessageModel(boolean isNew, MessageModel message) {
        this.isNew = isNew;
        this.message = message;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public MessageModel getMessage() {
        return message;
    }

    public void setMessage(MessageModel message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "LastMessageModel{" +
                "isNew=" + isNew +
                ", message=" + message +
                "}";
    }
}
