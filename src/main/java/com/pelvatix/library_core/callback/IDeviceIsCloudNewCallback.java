/*
 * Hands back the new-cloud-storage answer as a DeviceIsCloudNewModel, or an int error code and
 * message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.cloud.DeviceIsCloudNewModel;

/**
 * 查询设备是否新云存储回调
 */
public interface IDeviceIsCloudNewCallback {
    void onSuccess(DeviceIsCloudNewModel deviceIsCloudNewModel);
    void onError(int errCode, String errorMsg);
}
