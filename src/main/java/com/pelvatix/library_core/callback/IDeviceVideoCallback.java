/*
 * Passes video data to onSuccess as a raw byte array, or an error code and message.
 */
package com.pelvatix.library_core.callback;

/**
 * 获取视频数据回调
 */
public interface IDeviceVideoCallback {
    void onSuccess(byte[] data);
    void onError(int errCode, String errorMsg);
}
