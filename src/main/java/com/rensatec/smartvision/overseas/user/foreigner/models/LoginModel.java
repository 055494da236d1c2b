/*
 * Sends an email-and-password login to the ZtAppSdk user manager and hands it the caller's
 * ILoginCallback unchanged, so this class keeps no state and adds no handling of its own.
 */
package com.rensatec.smartvision.overseas.user.foreigner.models;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.ILoginCallback;
import com.syrano.library_play_sd_cloud_call_message.base.BaseModel;
import com.rensatec.smartvision.overseas.user.foreigner.contracts.LoginContract;

public class LoginModel extends BaseModel implements LoginContract.ILoginModel {
    private static final String TAG = "LoginModel";

    @Override
    public void login(String email, String userPwd, ILoginCallback iLoginCallback) {
        ZtAppSdk.getInstance().getUserManager().login(email, userPwd, iLoginCallback);
    }
}
