package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * 添加预置点返回
 */
public class AddPresetPointRes extends BaseRes<Object> {
}
