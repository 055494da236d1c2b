/*
 * Forwards a device rename to the SDK's device manager with the serial number, the new name and
 * the caller's callback. It does no checks of its own; the presenter validates the name before
 * this is reached.
 */
package com.rensatec.smartvision.overseas.device.binging.models;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IResultCallback;
import com.syrano.library_play_sd_cloud_call_message.base.BaseModel;
import com.rensatec.smartvision.overseas.device.binging.contracts.UpdateNicknameContract;

public class UpdateNicknameModel extends BaseModel implements UpdateNicknameContract.IUpdateNicknameModel {
    private static final String TAG = "UpdateNicknameModel";

    @Override
    public void updateDeviceName(String sn, String deviceName, IResultCallback resultCallback) {
        ZtAppSdk.getInstance().getDeviceManagerManager().updateDeviceName(sn, deviceName, resultCallback);
    }
}
