/*
 * Logs a user in through the SDK, but first asks the platform for an examine-version flag and
 * stores it in shared preferences under a fixed key. The login runs after the query returns on
 * either branch. Its outcome goes straight to the caller's listener.
 */
package com.rensatec.smartvision.overseas.user.chinese.models;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IIntCallback;
import com.pelvatix.library_core.callback.ILoginCallback;
import com.blankj.utilcode.util.SPStaticUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BaseModel;
import com.rensatec.smartvision.overseas.user.chinese.contracts.LoginContract;

public class LoginModel extends BaseModel implements LoginContract.ILoginModel {

    private static final String TAG = "LoginModel";

    public LoginModel() {
    }

    @Override
    public void login(String username, String pwd, ILoginCallback listener) {
        //先查询审核版本状态（版本1.7.0.2，渠道1，appid 3），无论结果如何都继续登录
        ZtAppSdk.getInstance().getUserManager().getExamineVersion("1.7.0.2", "1", String.valueOf(3), new IIntCallback() {
            @Override
            public void onSuccess(int result) {
                //result == 1 时记录为审核版本，否则记录为非审核版本
                if (result == 1) {
                    // The flag is rewritten on every successful query, so a true stored by an
                    // earlier login is cleared when the platform later returns another value.
                    SPStaticUtils.put("SP_KEY_PLATFORM_AD_EXAMINE", true);
                } else {
                    SPStaticUtils.put("SP_KEY_PLATFORM_AD_EXAMINE", false);
                }
                ZtAppSdk.getInstance().getUserManager().login(username, pwd, listener);
            }


            // A failed query leaves the stored flag as an earlier login wrote it and still logs
            // in. The query's error is not reported.
            @Override
            public void onError(int errorCode, String error) {
                ZtAppSdk.getInstance().getUserManager().login(username, pwd, listener);
            }
        });
    }
}
