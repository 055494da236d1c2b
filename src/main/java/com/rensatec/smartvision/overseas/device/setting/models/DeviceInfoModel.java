/*
 * Fetches a device's software details by passing the id and an IDeviceUpdateInfoCallback to the
 * upgrade manager's getDeviceSoft on the ZtAppSdk singleton.
 */
package com.rensatec.smartvision.overseas.device.setting.models;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IDeviceUpdateInfoCallback;
import com.syrano.library_play_sd_cloud_call_message.base.BaseModel;
import com.rensatec.smartvision.overseas.device.setting.contracts.DeviceInfoContract;

public class DeviceInfoModel extends BaseModel implements DeviceInfoContract.IDeviceInfoModel {

    private static final String TAG = "DeviceInfoModel";

    @Override
    public void getDeviceSoftInfo(String deviceId, IDeviceUpdateInfoCallback callback) {
        ZtAppSdk.getInstance().getUpgradeManager().getDeviceSoft(deviceId, callback);
    }


}
