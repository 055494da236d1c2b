/*
 * Hands back the background images as GetDeviceScreenBackgroundRes.DeviceScreenImageList, or an
 * int error code and message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.GetDeviceScreenBackgroundRes;

/**
 * 获取屏幕背景图列表回调
 */
public interface IDeviceScreenBackgroundCallback {
    void onSuccess(GetDeviceScreenBackgroundRes.DeviceScreenImageList deviceScreenImageList);
    void onError(int errCode, String errorMsg);
}
