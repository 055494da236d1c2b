package com.pelvatix.library_core.platform.bean.response.systemMessage;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * 系统消息列表返回
 */
public class GetSystemMsgRes extends BaseRes<SystemMessageListModel> {
}
