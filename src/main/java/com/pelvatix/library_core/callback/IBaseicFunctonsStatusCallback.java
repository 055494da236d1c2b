/*
 * Passes back a BasicFunctionsStatusModel, which bundles fourteen int device values, or an int
 * error code and message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.manager.deviceControl.model.BasicFunctionsStatusModel;

/**
 * 获取设备基础功能状态回调
 */
public interface IBaseicFunctonsStatusCallback {
    void onSuccess(BasicFunctionsStatusModel basicFunctionsStatusModel);
    void onError(int errCode, String errorMsg);
}
