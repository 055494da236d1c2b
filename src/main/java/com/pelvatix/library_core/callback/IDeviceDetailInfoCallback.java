/*
 * Hands back one device's details as GetDeviceListRes.CameraModel, or an int error code and
 * message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;

/**
 * 获取设备详情回调
 */
public interface IDeviceDetailInfoCallback {
    void onSuccess(GetDeviceListRes.CameraModel cameraModel);
    void onError(int errCode, String errorMsg);
}
