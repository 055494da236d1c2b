/*
 * Passes back battery and cruise state together in one BatteryAndCruiseStatusModel, or an int
 * error code and message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.manager.deviceControl.model.BatteryAndCruiseStatusModel;

/**
 * 获取电池和巡航状态回调
 */
public interface IBatteryAndCruiseStatusCallback {
    void onSuccess(BatteryAndCruiseStatusModel batteryAndCruiseStatusModel);
    void onError(int errCode, String errorMsg);
}
