/*
 * Backs the registration-code screen with two SDK calls: checking a typed code against the phone
 * it was sent to, and resending a registration code. Resending uses the same guard as
 * RegisterModel. It looks the phone up first, so a code is only sent to a number that has no
 * account.
 */
package com.rensatec.smartvision.overseas.user.chinese.models;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IPhoneInfoCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.platform.bean.response.GetPhoneInfoRes;
import com.syrano.library_play_sd_cloud_call_message.base.BaseModel;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.app.MyApplication;
import com.rensatec.smartvision.overseas.user.chinese.contracts.VerificationCodeContract;

public class VerificationCodeModel extends BaseModel implements VerificationCodeContract.IVerificationCodeModel {

    private static final String TAG = "VerificationCodeModel";

    public VerificationCodeModel() {
    }

    @Override
    public void verificationCode(String phone, String verificationCode, IResultCallback listener) {
        // The wrapper callback passes success and errors on unchanged and adds no handling of its
        // own.
        ZtAppSdk.getInstance().getUserManager().checkRegisterCode(phone, verificationCode, new IResultCallback() {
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
    public void getRegisterCode(String phone, IResultCallback listener) {
        ZtAppSdk.getInstance().getUserManager().getPhoneInfo(phone, new IPhoneInfoCallback() {
            @Override
            public void onSuccess(GetPhoneInfoRes.PhoneInfo info) {
                // As in RegisterModel, 1 means already registered and gives error -1 before any
                // send. Other values lead to sendRegisterCode with the caller's listener.
                if (info.getIsRegister() == 1) {
                    listener.onError(-1, MyApplication.mInstance.getString(R.string.login_phone_registered));
                } else {
                    ZtAppSdk.getInstance().getUserManager().sendRegisterCode(phone, listener);
                }
            }

            @Override
            public void onError(int errorCode, String error) {
                // A failed lookup reports the SDK's code and text, and no code is sent.
                listener.onError(errorCode, error);
            }
        });
    }
}
