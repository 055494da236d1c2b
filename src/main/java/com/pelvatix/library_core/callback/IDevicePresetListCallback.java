/*
 * Hands back the preset points as one GetPresetPointListRes.PresetPointInfo object, or an int
 * error code and message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.GetPresetPointListRes;

/**
 * 获取预置点列表回调
 */
public interface IDevicePresetListCallback {
    void onSuccess(GetPresetPointListRes.PresetPointInfo presetPointInfo);
    void onError(int errCode, String errorMsg);
}
