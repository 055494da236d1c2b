/*
 * Backs the reset-code screen: it checks a typed reset code with the SDK and can resend that code.
 * Unlike ForgetPasswordModel, the resend calls sendForgetCode directly, without first looking up
 * whether the phone is registered.
 */
package com.rensatec.smartvision.overseas.user.chinese.models;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IResultCallback;
import com.syrano.library_play_sd_cloud_call_message.base.BaseModel;
import com.rensatec.smartvision.overseas.user.chinese.contracts.VerificationForgetCodeContract;

public class VerificationForgetCodeModel extends BaseModel implements VerificationForgetCodeContract.IVerificationForgetCodeModel {

    private static final String TAG = "VerificationForgetCodeModel";

    public VerificationForgetCodeModel() {
    }

    @Override
    public void verificationCode(String phone, String verificationCode, IResultCallback listener) {
        // Success and errors go to the listener as they are.
        ZtAppSdk.getInstance().getUserManager().checkForgetCode(phone, verificationCode, new IResultCallback() {
            @Override
            public void onSuccess() {
                listener.onSuccess();
            }

            @Override
            public void onError(int errorCode, String error) {
                listener.onError(errorCode, error);
            }
        });
    }

    @Override
    public void getForgetCode(String phone, IResultCallback listener) {
        ZtAppSdk.getInstance().getUserManager().sendForgetCode(phone, listener);
    }
}
