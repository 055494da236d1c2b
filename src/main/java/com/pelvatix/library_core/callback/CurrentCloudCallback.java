/*
 * Delivers the device's current cloud package as one CurrentCloudPackageModel, or an int error
 * code and message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.cloud.CurrentCloudPackageModel;

/**
 * 获取设备当前云套餐回调
 */
public interface CurrentCloudCallback {
    void onSuccess(CurrentCloudPackageModel currentCloudPackageModel);
    void onError(int errCode, String errorMsg);
}
