package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * 查询呼叫状态返回，data为呼叫状态
 */
public class GetCallStatusRes extends BaseRes<Integer> {
}
