/*
 * Handles the automatic screen-off setting by delegating to ZtAppSdk's device control manager. One
 * read returns an int through IIntCallback, and one write sets a timeout for a device channel.
 */
package com.rensatec.smartvision.overseas.device.setting.models;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IIntCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.syrano.library_play_sd_cloud_call_message.base.BaseModel;
import com.rensatec.smartvision.overseas.device.setting.contracts.AutomaticScreenRestContract;

public class AutomaticScreenRestModel extends BaseModel implements AutomaticScreenRestContract.IAutomaticScreenRestModel {

    private static final String TAG = "AutomaticScreenRestModel";

    @Override
    public void getOffScreenCdStatus(String deviceId, IIntCallback callback) {
        ZtAppSdk.getInstance().getDeviceControlManager().getOffScreenCdStatus(deviceId, callback);
    }

    @Override
    public void setCameraOffScreenCd(String deviceId, String channelId, int timeoutSecond, IResultCallback callback) {
        // timeoutSecond is forwarded as given, with no range check in this layer.
        ZtAppSdk.getInstance().getDeviceControlManager().setCameraOffScreenCd(deviceId, channelId, timeoutSecond, callback);
    }
}
