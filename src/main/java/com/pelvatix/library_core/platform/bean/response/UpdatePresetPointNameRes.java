package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * 修改预置点名称返回
 */
public class UpdatePresetPointNameRes extends BaseRes<Object> {
}
