/*
 * Hands back the binding result as BindDeviceRes.DeviceBindInfo, or an int error code and message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.BindDeviceRes;

/**
 * 绑定设备回调
 */
public interface IBindDeviceCallback {
    void onSuccess(BindDeviceRes.DeviceBindInfo deviceBindInfo);
    void onError(int errCode, String errorMsg);
}
