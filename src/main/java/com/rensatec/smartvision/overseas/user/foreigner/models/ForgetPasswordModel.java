/*
 * Passes the forgotten-password captcha requests straight to the user manager of the ZtAppSdk
 * singleton. The caller's callback is handed over unchanged, so the SDK's replies go directly to
 * the caller and this class keeps no state.
 */
package com.rensatec.smartvision.overseas.user.foreigner.models;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.ICaptchaCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.syrano.library_play_sd_cloud_call_message.base.BaseModel;
import com.rensatec.smartvision.overseas.user.foreigner.contracts.ForgetPasswordContract;

public class ForgetPasswordModel extends BaseModel implements ForgetPasswordContract.IForgetPasswordModel {
    private static final String TAG = "ForgetPasswordModel";

    @Override
    public void getCaptcha(String email, ICaptchaCallback iCaptchaCallback) {
        ZtAppSdk.getInstance().getUserManager().getCaptcha(email, iCaptchaCallback);
    }

    @Override
    public void checkCaptcha(String email, String userCode, String authCode, IResultCallback iResultCallback) {
        ZtAppSdk.getInstance().getUserManager().checkCaptcha(email, userCode, authCode, iResultCallback);
    }
}
