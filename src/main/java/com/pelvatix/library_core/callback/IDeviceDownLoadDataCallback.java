/*
 * Hands downloaded SD card recording bytes to onSuccess as a byte array, or an error code and
 * message.
 */
package com.pelvatix.library_core.callback;

/**
 * SD卡录像下载数据回调
 */
public interface IDeviceDownLoadDataCallback {
    void onSuccess(byte[] data);
    void onError(int errCode, String errorMsg);
}
