/*
 * Forwards the two steps of email registration to the ZtAppSdk user manager. getCaptcha is sent
 * for an account, then saveOverseas with the account, password, user code, company fields and
 * other-use text. Each caller callback is passed as is, so results go straight from the SDK to the
 * caller.
 */
package com.rensatec.smartvision.overseas.user.foreigner.models;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.ICaptchaCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.syrano.library_play_sd_cloud_call_message.base.BaseModel;
import com.rensatec.smartvision.overseas.user.foreigner.contracts.RegisterContract;

public class RegisterModel extends BaseModel implements RegisterContract.IRegisterModel {
    private static final String TAG = "RegisterModel";

    @Override
    public void getCaptcha(String account, ICaptchaCallback iCaptchaCallback) {
        ZtAppSdk.getInstance().getUserManager().getCaptcha(account, iCaptchaCallback);
    }

    @Override
    public void saveOverseas(String userAccount, String userPWD, String userCode, String companyName,
                             String companyCode, String otherUseage, IResultCallback iResultCallback) {
        ZtAppSdk.getInstance().getUserManager().saveOverseas(userAccount, userPWD, userCode, companyName,
                companyCode, otherUseage, iResultCallback);
    }
}
