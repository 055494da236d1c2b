/*
 * Wraps the list of system messages carried by GetSystemMsgRes; the list is null until set, so
 * callers must check before iterating.
 */
package com.pelvatix.library_core.platform.bean.response.systemMessage;

import java.util.ArrayList;

/**
 * 系统消息分页数据
 */
public class SystemMessageListModel {
    private ArrayList<SystemMessageModel> messages;

    public ArrayList<SystemMessageModel> getMessages() {
        return messages;
    }

    public void setMessages(ArrayList<SystemMessageModel> messages) {
        this.messages = messages;
    }

    @Override
    public String toString() {
        return "SystemMessageListModel{" +
                "messages=" + messages +
                "}";
    }
}
