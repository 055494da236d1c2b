/*
 * Sends a password-reset code only to a phone number that already has an account. It first looks
 * the number up through the SDK user manager. On a registered result it passes the send request on
 * with the caller's own listener, so that listener gets the final success or error.
 */
package com.rensatec.smartvision.overseas.user.chinese.models;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IPhoneInfoCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.platform.bean.response.GetPhoneInfoRes;
import com.syrano.library_play_sd_cloud_call_message.base.BaseModel;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.app.MyApplication;
import com.rensatec.smartvision.overseas.user.chinese.contracts.ForgetPasswordContract;

public class ForgetPasswordModel extends BaseModel implements ForgetPasswordContract.IForgetPasswordModel {

    private static final String TAG = "ForgetPasswordModel";

    public ForgetPasswordModel() {
    }

    @Override
    public void getForgetCode(String phone, IResultCallback listener) {
        ZtAppSdk.getInstance().getUserManager().getPhoneInfo(phone, new IPhoneInfoCallback() {
            @Override
            public void onSuccess(GetPhoneInfoRes.PhoneInfo info) {
                // An isRegister of 1 means the phone has an account. Any other value, such as 0,
                // is treated as unregistered and ends with code -1 and a localized message,
                // without calling sendForgetCode.
                if (info.getIsRegister() == 1) {
                    ZtAppSdk.getInstance().getUserManager().sendForgetCode(phone, listener);
                } else {
                    listener.onError(-1, MyApplication.mInstance.getString(R.string.login_phone_no_register));
                }
            }

            @Override
            public void onError(int errorCode, String error) {
                // Lookup failures reach the caller with the SDK's own code and text.
                listener.onError(errorCode, error);
            }
        });
    }

}
