/*
 * Renames a device by forwarding the camera id and new name to the SDK singleton's device manager
 * updateDeviceName call, with the result delivered through the callback. No password is sent, and
 * the name is neither trimmed nor length-checked here.
 */
package com.rensatec.smartvision.overseas.device.setting.models;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IResultCallback;
import com.syrano.library_play_sd_cloud_call_message.base.BaseModel;
import com.rensatec.smartvision.overseas.device.setting.contracts.ModifyDeviceNameContract;

public class ModifyDeviceNameModel extends BaseModel implements ModifyDeviceNameContract.IModifyDeviceNameModel {
    private static final String TAG = "ModifyDeviceNameModel";

    @Override
    public void modifyDeviceName(String cameraId, String newCameraName, IResultCallback resultCallback) {
        ZtAppSdk.getInstance().getDeviceManagerManager().updateDeviceName(cameraId, newCameraName, resultCallback);
    }
}
