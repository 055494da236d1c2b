package com.pelvatix.library_core.platform.bean.response.cloud;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * 设备云存储状态返回
 */
public class GetDeviceIsCloudNewRes extends BaseRes<DeviceIsCloudNewModel> {
}
