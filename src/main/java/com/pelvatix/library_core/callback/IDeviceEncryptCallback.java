/*
 * Signals completion only, through a no-argument onSuccess, or an error code and message.
 */
package com.pelvatix.library_core.callback;

/**
 * 设备加密回调
 */
public interface IDeviceEncryptCallback {
    void onSuccess();
    void onError(int errCode, String errorMsg);
}
