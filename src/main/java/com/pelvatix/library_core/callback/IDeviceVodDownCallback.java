/*
 * Hands back a long handle for the started SD card download, or an error code and message.
 */
package com.pelvatix.library_core.callback;

/**
 * SD卡录像下载开始回调
 */
public interface IDeviceVodDownCallback {
    void onSuccess(long handle);
    void onError(int errCode, String errorMsg);
}
