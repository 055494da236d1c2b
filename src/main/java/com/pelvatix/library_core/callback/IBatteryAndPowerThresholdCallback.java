/*
 * Passes back battery state and the power threshold in one BatteryAndPowerThresholdStatusModel, or
 * an int error code and message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.manager.deviceControl.model.BatteryAndPowerThresholdStatusModel;

/**
 * 获取电池和电量阈值回调
 */
public interface IBatteryAndPowerThresholdCallback {
    void onSuccess(BatteryAndPowerThresholdStatusModel batteryAndPowerThresholdStatusModel);
    void onError(int errCode, String errorMsg);
}
