/*
 * Backs the device sharing contract with two calls to the SDK singleton's device manager: listing
 * a camera's share users and removing one of them. Both pass the callback straight through, and
 * the class holds no instance state.
 */
package com.rensatec.smartvision.overseas.device.setting.models;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IDeviceShareUserListCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.syrano.library_play_sd_cloud_call_message.base.BaseModel;
import com.rensatec.smartvision.overseas.device.setting.contracts.DeviceShareContract;

public class DeviceShareModel extends BaseModel implements DeviceShareContract.IDeviceShareModel {
    private static final String TAG = "DeviceShareModel";


    /**
     * Same SDK call as DeviceSettingModel.cancelShare, so both models remove a share user in the
     * same way.
     */
    @Override
    public void cancelShare(String cameraId, String userId, IResultCallback resultCallback) {
        ZtAppSdk.getInstance().getDeviceManagerManager().deleteDeviceShareUser(cameraId, userId, resultCallback);
    }

    @Override
    public void getDeviceShareList(String cameraId, IDeviceShareUserListCallback resultCallback) {
        ZtAppSdk.getInstance().getDeviceManagerManager().getDeviceShareList(cameraId, resultCallback);
    }
}
