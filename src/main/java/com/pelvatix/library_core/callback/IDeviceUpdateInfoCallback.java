/*
 * Hands back the whole GetDeviceSoftInfoRes firmware response, or an int error code and message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.GetDeviceSoftInfoRes;

/**
 * 获取设备固件信息回调
 */
public interface IDeviceUpdateInfoCallback {
    void onSuccess(GetDeviceSoftInfoRes res);
    void onError(int errCode, String errorMsg);
}
