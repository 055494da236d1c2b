/*
 * Hands back the locally cached alarm messages as a List of MessageModel, or an int error code and
 * message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.alarmMessage.MessageModel;
import java.util.List;

/**
 * 获取(本地缓存的)告警消息列表回调
 */
public interface ILocalMessageListCallback {
    void onSuccess(List<MessageModel> messageModelList);
    void onError(int errCode, String errorMsg);
}
