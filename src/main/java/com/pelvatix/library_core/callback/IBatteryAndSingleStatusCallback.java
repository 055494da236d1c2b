/*
 * Passes back battery and signal state in one BatteryAndSingleStatusModel, or an int error code
 * and message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.manager.deviceControl.model.BatteryAndSingleStatusModel;

/**
 * 获取电池和信号状态回调
 */
public interface IBatteryAndSingleStatusCallback {
    void onSuccess(BatteryAndSingleStatusModel batteryAndSingleStatusModel);
    void onError(int errCode, String errorMsg);
}
