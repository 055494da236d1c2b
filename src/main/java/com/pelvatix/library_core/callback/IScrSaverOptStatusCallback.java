/*
 * Hands back the screensaver settings as a ScrSaverOptStatusModel, or an int error code and
 * message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.manager.deviceControl.model.ScrSaverOptStatusModel;

/**
 * 获取屏保设置回调
 */
public interface IScrSaverOptStatusCallback {
    void onSuccess(ScrSaverOptStatusModel scrSaverOptStatusModel);
    void onError(int errCode, String errorMsg);
}
