/*
 * Sends a password reset to the user manager's resetPasswordMail, passing the four strings and the
 * caller's callback through unchanged.
 */
package com.rensatec.smartvision.overseas.user.foreigner.models;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IResultCallback;
import com.syrano.library_play_sd_cloud_call_message.base.BaseModel;
import com.rensatec.smartvision.overseas.user.foreigner.contracts.ResetPasswordContract;

public class ResetPasswordModel extends BaseModel implements ResetPasswordContract.IResetPasswordModel {
    private static final String TAG = "ResetPasswordModel";

    @Override
    public void setNewPassword(String account, String userPWD, String userCode, String newPwd, IResultCallback iResultCallback) {
        ZtAppSdk.getInstance().getUserManager().resetPasswordMail(account, userPWD, userCode, newPwd, iResultCallback);
    }
}
