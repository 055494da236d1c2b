/*
 * Backs the forgotten-password code screen. Resending uses resendPWEmailCode and checking uses
 * checkResetPWEmailCode, rather than the sign-up methods. Both wrap the caller's listener in an
 * anonymous IResultCallback that forwards success and errors unchanged.
 */
package com.rensatec.smartvision.overseas.user.foreigner.models;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IResultCallback;
import com.syrano.library_play_sd_cloud_call_message.base.BaseModel;
import com.rensatec.smartvision.overseas.user.foreigner.contracts.VerificationForgetCodeContract;

public class VerificationForgetCodeModel extends BaseModel implements VerificationForgetCodeContract.IVerificationForgetCodeModel {
    private static final String TAG = "VerificationForgetCodeModel";

    @Override
    public void resendEmailCode(String email, final IResultCallback listener) {

        ZtAppSdk.getInstance().getUserManager().resendPWEmailCode(email, new IResultCallback() {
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
    public void checkResetPWEmailCode(String email, String code, final IResultCallback listener) {
        ZtAppSdk.getInstance().getUserManager().checkResetPWEmailCode(email, code, new IResultCallback() {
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
