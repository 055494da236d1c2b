/*
 * Hands back the device's reported parameters as IpcTransmitForPostRes.DeviceUploadParam, or an
 * int error code and message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForPostRes;

/**
 * 获取设备上报参数回调
 */
public interface IDeviceUploadParamCallback {
    void onSuccess(IpcTransmitForPostRes.DeviceUploadParam deviceUploadParam);
    void onError(int errCode, String errorMsg);
}
