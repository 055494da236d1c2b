/*
 * Hands back the newest alarm message as a LastMessageModel, or an int error code and message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.alarmMessage.LastMessageModel;

/**
 * 获取最新告警消息回调
 */
public interface ILastMessageCallback {
    void onSuccess(LastMessageModel lastMessageModel);
    void onError(int errCode, String errorMsg);
}
