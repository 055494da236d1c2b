package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * 设置默认预置点返回
 */
public class UpdateDefaultPresetPointRes extends BaseRes<Object> {
}
