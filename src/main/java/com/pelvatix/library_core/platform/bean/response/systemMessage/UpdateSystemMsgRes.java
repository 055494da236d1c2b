package com.pelvatix.library_core.platform.bean.response.systemMessage;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * 系统消息标记已读返回
 */
public class UpdateSystemMsgRes extends BaseRes<Object> {
}
