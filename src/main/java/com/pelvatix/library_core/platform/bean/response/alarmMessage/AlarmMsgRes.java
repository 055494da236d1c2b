package com.pelvatix.library_core.platform.bean.response.alarmMessage;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * 告警消息列表返回
 */
public class AlarmMsgRes extends BaseRes<MessageListModel> {
}
