/*
 * Checks login input in a fixed order: policy agreement, phone format, then a non-empty password.
 * The first failure goes to the view as loginResult(false, -1000, message) without calling the
 * model. Only when all three pass does it show loading and call the model, whose callback reports
 * success or the SDK error if the view is still attached. wxLogin only does the agreement check.
 */
package com.rensatec.smartvision.overseas.user.chinese.presenters;

import com.pelvatix.library_core.callback.ILoginCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.login.User;
import com.blankj.utilcode.util.RegexUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BasePresenter;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.app.MyApplication;
import com.rensatec.smartvision.overseas.user.chinese.contracts.LoginContract;

public class LoginPresenter extends BasePresenter<LoginContract.ILoginView> implements LoginContract.ILoginPresenter {

    private static final String TAG = "LoginPresenter";

    private LoginContract.ILoginModel mModel;

    public LoginPresenter(LoginContract.ILoginModel model) {
        mModel = model;
    }

    @Override
    public void login(String phone, String password, boolean isAgree) {
        // The agreement check comes first, so an unchecked agreement is reported even when the
        // phone and password are also wrong.
        if (!isAgree) {
            String error = MyApplication.mInstance.getString(R.string.please_agreement_policy);
            mView.loginResult(false, -1000, error);
            ZtLog.getInstance().e(TAG, "onError --> " + error);
            return;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            String error = MyApplication.mInstance.getString(R.string.phone_tips_error);
            mView.loginResult(false, -1000, error);
            ZtLog.getInstance().e(TAG, "onError --> " + error);
            return;
        }
        // Login only rejects an empty password; any other length goes to the server. The password
        // must not be null.
        if (password.length() == 0) {
            String error = MyApplication.mInstance.getString(R.string.password_tips);
            mView.loginResult(false, -1000, error);
            ZtLog.getInstance().e(TAG, "onError --> " + error);
            return;
        }
        mView.startLoading();
        mModel.login(phone, password, new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                if (isViewAvailable()) {
                    mView.loginResult(true, -1, "");
                    // user.toString() is logged, so this branch needs a non-null user.
                    ZtLog.getInstance().e(TAG, "onSuccess --> " + user.toString());
                }
            }

            @Override
            public void onError(int errorCode, String error) {
                if (isViewAvailable()) {
                    mView.loginResult(false, errorCode, error);
                    ZtLog.getInstance().e(TAG, "onError --> code=" + errorCode + ",error=" + error);
                }
            }
        });
    }

    @Override
    public void wxLogin(boolean isAgree) {
        // Only the refusal case reports a result to the view.
        if (!isAgree) {
            String error = MyApplication.mInstance.getString(R.string.please_agreement_policy);
            mView.loginResult(false, -1000, error);
            ZtLog.getInstance().e(TAG, "onError --> " + error);
        }
    }

}
