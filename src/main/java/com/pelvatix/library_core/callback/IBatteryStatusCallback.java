/*
 * Passes back the device's battery state as a BatteryStatusModel, or an int error code and
 * message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.manager.deviceControl.model.BatteryStatusModel;

/**
 * 获取电池状态回调
 */
public interface IBatteryStatusCallback {
    void onSuccess(BatteryStatusModel batteryStatusModel);
    void onError(int errCode, String errorMsg);
}
