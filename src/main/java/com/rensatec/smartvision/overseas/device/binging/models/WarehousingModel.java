/*
 * Backs the warehousing contract with two SDK calls. The warehousing status comes from the device
 * manager, while the online check goes through the device control manager, and both pass the
 * caller's callback through unchanged.
 */
package com.rensatec.smartvision.overseas.device.binging.models;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IDeviceIsWarehousingModelCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.syrano.library_play_sd_cloud_call_message.base.BaseModel;
import com.rensatec.smartvision.overseas.device.binging.contracts.WarehousingContract;

public class WarehousingModel extends BaseModel implements WarehousingContract.IWarehousingModel {
    private static final String TAG = "WarehousingModel";

    @Override
    public void checkDeviceIsWarehousing(String deviceId, IDeviceIsWarehousingModelCallback deviceIsWarehousingCallback) {
        ZtAppSdk.getInstance().getDeviceManagerManager().getDeviceIsWarehousing(deviceId, deviceIsWarehousingCallback);
    }

    @Override
    public void checkDeviceIsOnLine(String sn, String key, IResultCallback resultCallback) {
        // Reachability is inferred from a camera volume query: only whether the query succeeds or
        // fails reaches the presenter, not the volume itself.
        ZtAppSdk.getInstance().getDeviceControlManager().getCameraVolume(sn, key, resultCallback);
    }
}
