/*
 * Handles sign-up email verification by calling the user manager's resendEmailCode and
 * checkEmailCode. Each call passes an anonymous IResultCallback that relays onSuccess, or onError
 * with its error number and text, to the listener the caller supplied. No state is kept between
 * calls.
 */
package com.rensatec.smartvision.overseas.user.foreigner.models;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IResultCallback;
import com.syrano.library_play_sd_cloud_call_message.base.BaseModel;
import com.rensatec.smartvision.overseas.user.foreigner.contracts.VerificationCodeContract;

public class VerificationCodeModel extends BaseModel implements VerificationCodeContract.IVerificationCodeModel {
    private static final String TAG = "VerificationCodeModel";

    @Override
    public void resendEmailCode(String email, final IResultCallback listener) {
        ZtAppSdk.getInstance().getUserManager().resendEmailCode(email, new IResultCallback() {

            @Override
            public void onSuccess() {
                listener.onSuccess();
            }

            @Override
            public void onError(int errNo, String errDes) {
                listener.onError(errNo, errDes);
            }
        });
    }

    @Override
    public void checkEmailCode(String email, String code, final IResultCallback listener) {
        ZtAppSdk.getInstance().getUserManager().checkEmailCode(email, code, new IResultCallback() {

            @Override
            public void onSuccess() {
                listener.onSuccess();
            }

            @Override
            public void onError(int errNo, String errDes) {
                listener.onError(errNo, errDes);
            }
        });
    }
}
