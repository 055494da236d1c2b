package com.pelvatix.library_core.platform.bean.response.cloud;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * 设备当前云套餐返回
 */
public class GetCurrentDevicePackageRes extends BaseRes<CurrentCloudPackageModel> {
}
