/*
 * Progress arrives as a double percent, completion names the file, and failure gives a code and a
 * message.
 */
package com.pelvatix.library_core.callback;

/**
 * SD卡录像下载回调
 */
public interface IVodDownloadCallback {
    void onVODDownloadProgress(double percent);
    void onVODDownloadComplete(String fileName);
    void onError(int errCode, String errorMsg);
}
