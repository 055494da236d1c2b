/*
 * Hands back the device's capability set as one DeviceCapabilitySet, or an int error code and
 * message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.capabilitySet.DeviceCapabilitySet;

/**
 * 获取设备能力集回调
 */
public interface IDeviceCapabilityCallback {
    void onSuccess(DeviceCapabilitySet deviceCapabilitySet);
    void onError(int errCode, String errorMsg);
}
