/*
 * Requests a registration code only for a phone number without an account. The SDK phone lookup
 * runs first, and its result chooses between rejecting the number and sending the code. It works
 * like ForgetPasswordModel with the registered test inverted.
 */
package com.rensatec.smartvision.overseas.user.chinese.models;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IPhoneInfoCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.platform.bean.response.GetPhoneInfoRes;
import com.syrano.library_play_sd_cloud_call_message.base.BaseModel;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.app.MyApplication;
import com.rensatec.smartvision.overseas.user.chinese.contracts.RegisterContract;

public class RegisterModel extends BaseModel implements RegisterContract.IRegisterModel {

    private static final String TAG = "RegisterModel";

    public RegisterModel() {
    }

    @Override
    public void getRegisterCode(String phone, IResultCallback listener) {
        ZtAppSdk.getInstance().getUserManager().getPhoneInfo(phone, new IPhoneInfoCallback() {
            @Override
            public void onSuccess(GetPhoneInfoRes.PhoneInfo info) {
                // isRegister == 1 ends the flow with error -1 and the already-registered message.
                // Any other value, e.g. 0, calls sendRegisterCode with the caller's listener,
                // which then gets the send result.
                if (info.getIsRegister() == 1) {
                    listener.onError(-1, MyApplication.mInstance.getString(R.string.login_phone_registered));
                } else {
                    ZtAppSdk.getInstance().getUserManager().sendRegisterCode(phone, listener);
                }
            }

            @Override
            public void onError(int errorCode, String error) {
                // Lookup failures pass through unchanged.
                listener.onError(errorCode, error);
            }
        });
    }

}
