package com.pelvatix.library_core.platform.bean.response.cloud;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * 云录像列表返回(code为0表示成功)
 */
public class GetCloudRecordRes extends BaseRes<BatchServerRecordModel> {
}
