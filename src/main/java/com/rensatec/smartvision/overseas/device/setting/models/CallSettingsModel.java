/*
 * Reads and writes a device's call list through ZtAppSdk's device control manager. It also fetches
 * the device's share-user list through getDeviceManagerManager.
 */
package com.rensatec.smartvision.overseas.device.setting.models;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IDeviceCallSettingCallback;
import com.pelvatix.library_core.callback.IDeviceShareUserListCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.platform.bean.request.CallSettingReq;
import com.syrano.library_play_sd_cloud_call_message.base.BaseModel;
import com.rensatec.smartvision.overseas.device.setting.contracts.CallSettingsContract;

import java.util.ArrayList;

public class CallSettingsModel extends BaseModel implements CallSettingsContract.ICallSettingsModel {

    private static final String TAG = "CallSettingsModel";

    @Override
    public void getTheCallList(String deviceId, String channelId, IDeviceCallSettingCallback callback) {
        // The read is scoped to a device and channel, but the write below takes only the device
        // id.
        ZtAppSdk.getInstance().getDeviceControlManager().getTheCallList(deviceId, channelId, callback);
    }

    @Override
    public void setTheCallList(String deviceId, ArrayList<CallSettingReq> list, IResultCallback callback) {
        // The list is handed over as given; this class neither copies nor checks it.
        ZtAppSdk.getInstance().getDeviceControlManager().setTheCallList(deviceId, list, callback);
    }

    @Override
    public void getDeviceShareList(String deviceId, IDeviceShareUserListCallback callback) {
        ZtAppSdk.getInstance().getDeviceManagerManager().getDeviceShareList(deviceId, callback);
    }
}
