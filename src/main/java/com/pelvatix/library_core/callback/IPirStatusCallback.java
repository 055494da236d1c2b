/*
 * Hands back the PIR state as a PirStatusModel, or an int error code and message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.manager.deviceControl.model.PirStatusModel;

/**
 * 获取PIR状态回调
 */
public interface IPirStatusCallback {
    void onSuccess(PirStatusModel pirStatusModel);
    void onError(int errCode, String errorMsg);
}
