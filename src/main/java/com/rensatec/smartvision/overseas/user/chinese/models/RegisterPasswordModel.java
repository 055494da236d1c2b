/*
 * Creates an account by passing every registration field straight to the SDK's saveUserWithPhone.
 * Nothing is checked here; RegisterPasswordPresenter validates phone and passwords before calling.
 * The callback gets the SDK's result directly.
 */
package com.rensatec.smartvision.overseas.user.chinese.models;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IResultCallback;
import com.syrano.library_play_sd_cloud_call_message.base.BaseModel;
import com.rensatec.smartvision.overseas.user.chinese.contracts.RegisterPasswordContract;

public class RegisterPasswordModel extends BaseModel implements RegisterPasswordContract.IRegisterPasswordModel {

    private static final String TAG = "RegisterPasswordModel";

    public RegisterPasswordModel() {
    }

    @Override
    public void register(String phone, String password, String password2, String verifyCode, String shareCode, String sourceCode, String referee, IResultCallback callback) {
        ZtAppSdk.getInstance().getUserManager().saveUserWithPhone(phone, password, password2, verifyCode, shareCode, sourceCode, referee, callback);
    }
}
