/*
 * Hands back the system messages as a List of SystemMessageModel, or an int error code and
 * message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.systemMessage.SystemMessageModel;
import java.util.List;

/**
 * 获取系统消息列表回调
 */
public interface ISystemMessageListCallback {
    void onSuccess(List<SystemMessageModel> list);
    void onError(int errCode, String errorMsg);
}
