/*
 * Hands back the device's cloud packages as an ArrayList of CurrentCloudPackageModel, or an int
 * error code and message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.cloud.CurrentCloudPackageModel;
import java.util.ArrayList;

/**
 * 获取设备云套餐回调
 */
public interface IDeviceCloudCallback {
    void onSuccess(ArrayList<CurrentCloudPackageModel> list);
    void onError(int errCode, String errorMsg);
}
