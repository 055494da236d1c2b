/*
 * Forwards device binding straight to the SDK's device manager. The caller's callback is passed
 * through unchanged, so the presenter receives the SDK's success or error directly.
 */
package com.rensatec.smartvision.overseas.device.binging.models;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IBindDeviceCallback;
import com.syrano.library_play_sd_cloud_call_message.base.BaseModel;
import com.rensatec.smartvision.overseas.device.binging.contracts.BindingDeviceContract;

public class BindingDeviceModel extends BaseModel implements BindingDeviceContract.IBindingDeviceModel {
    private static final String TAG = "BindingDeviceModel";

    @Override
    public void bindDevice(String sn, IBindDeviceCallback bindDeviceCallback) {
        // The parameter here is named sn but receives the contract's deviceId.
        ZtAppSdk.getInstance().getDeviceManagerManager().bindDevice(sn, bindDeviceCallback);
    }
}
