package com.pelvatix.library_core.platform.bean.response.cloud;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * 是否可领取试用套餐返回，data为1表示可领取
 */
public class GetDeviceCheckTrialRes extends BaseRes<Integer> {
}
