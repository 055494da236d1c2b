/*
 * Hands back the server's alarm messages as one MessageListModel, not the List used for local
 * ones, or an error.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.alarmMessage.MessageListModel;

/**
 * 获取服务端告警消息列表回调
 */
public interface IMessageListCallback {
    void onSuccess(MessageListModel messageListModel);
    void onError(int errCode, String errorMsg);
}
