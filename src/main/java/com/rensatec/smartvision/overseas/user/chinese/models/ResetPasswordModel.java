/*
 * Sets a new password for a phone number by passing the call straight to the SDK user manager. It
 * does no checks of its own, and the listener gets the SDK's success or error.
 */
package com.rensatec.smartvision.overseas.user.chinese.models;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IResultCallback;
import com.syrano.library_play_sd_cloud_call_message.base.BaseModel;
import com.rensatec.smartvision.overseas.user.chinese.contracts.ResetPasswordContract;

public class ResetPasswordModel extends BaseModel implements ResetPasswordContract.IResetPasswordModel {

    private static final String TAG = "ResetPasswordModel";

    public ResetPasswordModel() {
    }

    @Override
    public void setNewPassword(String phone, String newPassword, String newPassword2, IResultCallback listener) {
        ZtAppSdk.getInstance().getUserManager().setNewPassword(phone, newPassword, newPassword2, listener);
    }
}
