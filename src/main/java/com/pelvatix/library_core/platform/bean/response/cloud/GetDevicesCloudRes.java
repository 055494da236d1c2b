package com.pelvatix.library_core.platform.bean.response.cloud;

import com.pelvatix.library_core.platform.bean.base.BaseRes;
import java.util.ArrayList;

/**
 * 多个设备的云套餐返回
 */
public class GetDevicesCloudRes extends BaseRes<ArrayList<CurrentCloudPackageModel>> {
}
