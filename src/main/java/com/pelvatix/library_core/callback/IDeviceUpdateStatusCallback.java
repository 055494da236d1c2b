/*
 * Reports the upgrade status as a bare int, or an error code and message.
 */
package com.pelvatix.library_core.callback;

/**
 * 获取设备升级状态回调
 */
public interface IDeviceUpdateStatusCallback {
    void onSuccess(int updateStatus);
    void onError(int errCode, String errorMsg);
}
