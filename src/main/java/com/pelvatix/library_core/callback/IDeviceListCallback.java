/*
 * Hands back the device list as GetDeviceListRes.DeviceListModel, or an int error code and
 * message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;

/**
 * 获取设备列表回调
 */
public interface IDeviceListCallback {
    void onSuccess(GetDeviceListRes.DeviceListModel deviceListModel);
    void onError(int errCode, String errorMsg);
}
