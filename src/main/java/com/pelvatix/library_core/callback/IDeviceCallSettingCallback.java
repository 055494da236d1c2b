/*
 * Hands back the call setting list as GetDeviceCallSettingListRes.DeviceCallSettingList, or an int
 * error code and message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.GetDeviceCallSettingListRes;

/**
 * 获取呼叫设置列表回调
 */
public interface IDeviceCallSettingCallback {
    void onSuccess(GetDeviceCallSettingListRes.DeviceCallSettingList deviceCallSettingList);
    void onError(int errCode, String errorMsg);
}
