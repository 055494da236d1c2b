package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * 删除预置点返回
 */
public class DeletePresetPointRes extends BaseRes<Object> {
}
