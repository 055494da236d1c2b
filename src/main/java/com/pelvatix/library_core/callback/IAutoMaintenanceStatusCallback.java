/*
 * Passes back the scheduled-restart settings as an AutoMaintenanceStatusModel, or an int error
 * code and message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.manager.deviceControl.model.AutoMaintenanceStatusModel;

/**
 * 获取自动维护状态回调
 */
public interface IAutoMaintenanceStatusCallback {
    void onSuccess(AutoMaintenanceStatusModel autoMaintenanceStatusModel);
    void onError(int errCode, String errorMsg);
}
