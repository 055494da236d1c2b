/*
 * Passes back SD card status and storage mode together in one CameraSDStatusAndSdStorageModel, or
 * an int error code and message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.manager.deviceControl.model.CameraSDStatusAndSdStorageModel;

/**
 * 获取SD卡状态和存储模式回调
 */
public interface ICameraSDStatusAndSdStorageModelCallback {
    void onSuccess(CameraSDStatusAndSdStorageModel cameraSDStatusAndSdStorageModel);
    void onError(int errCode, String errorMsg);
}
