/*
 * Performs phone-number registration by forwarding the seven strings to the user manager's
 * saveUserWithPhone, along with the caller's callback.
 */
package com.rensatec.smartvision.overseas.user.foreigner.models;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IResultCallback;
import com.syrano.library_play_sd_cloud_call_message.base.BaseModel;
import com.rensatec.smartvision.overseas.user.foreigner.contracts.RegisterPasswordContract;

public class RegisterPasswordModel extends BaseModel implements RegisterPasswordContract.IRegisterPasswordModel {
    private static final String TAG = "RegisterPasswordModel";

    @Override
    public void register(String areaCode, String phone, String userPWD, String countryCode, String inFoLang,
                         String recommendedCode, String InfoTitle, IResultCallback iResultCallback) {
        ZtAppSdk.getInstance().getUserManager().saveUserWithPhone(areaCode, phone, userPWD, countryCode, inFoLang, recommendedCode, InfoTitle, iResultCallback);
    }
}
