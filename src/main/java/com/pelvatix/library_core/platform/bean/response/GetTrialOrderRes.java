package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * 领取试用云套餐返回
 */
public class GetTrialOrderRes extends BaseRes<Object> {
}
