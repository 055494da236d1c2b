/*
 * onProcess reports progress as a double, onSuccess takes no data, and onError carries code and
 * message.
 */
package com.pelvatix.library_core.callback;

/**
 * 云录像下载合并回调
 */
public interface ICloudDownloadCallback {
    void onSuccess();
    void onProcess(double process);
    void onError(int errCode, String errorMsg);
}
