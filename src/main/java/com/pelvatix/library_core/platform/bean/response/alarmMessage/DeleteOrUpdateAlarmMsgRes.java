package com.pelvatix.library_core.platform.bean.response.alarmMessage;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * 删除/标记已读告警消息返回
 */
public class DeleteOrUpdateAlarmMsgRes extends BaseRes<Object> {
}
