package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * 保存呼叫设置返回
 */
public class SaveCallRes extends BaseRes<Object> {
}
