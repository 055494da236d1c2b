/*
 * Forwards share-user additions and edits straight to the device manager on ZtAppSdk's singleton.
 * The account, mobile, email and permission are passed unchanged, and the outcome is left to the
 * caller's IResultCallback.
 */
package com.rensatec.smartvision.overseas.device.setting.models;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IResultCallback;
import com.syrano.library_play_sd_cloud_call_message.base.BaseModel;
import com.rensatec.smartvision.overseas.device.setting.contracts.AddOrModifyShareUserContract;

public class AddOrModifyShareUserModel extends BaseModel implements AddOrModifyShareUserContract.IDeviceShareAddOrModifyShareUserModel {

    private static final String TAG = "AddOrModifyShareUserModel";

    @Override
    public void addShareUser(String account, String mobile, String email, int permission, IResultCallback callback) {
        // Adding maps to the manager's shareDevice call; no device id is passed at this layer.
        ZtAppSdk.getInstance().getDeviceManagerManager().shareDevice(account, mobile, email, permission, callback);
    }

    @Override
    public void modifyShareUser(String account, String mobile, String email, int permission, IResultCallback callback) {
        // Editing uses updateDeviceShareUser with the same argument set as adding.
        ZtAppSdk.getInstance().getDeviceManagerManager().updateDeviceShareUser(account, mobile, email, permission, callback);
    }
}
