package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * 接听/呼叫设备返回
 */
public class AnswerVideoCallRes extends BaseRes<Object> {
}
