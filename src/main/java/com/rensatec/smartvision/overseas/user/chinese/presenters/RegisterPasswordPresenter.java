/*
 * Validates a registration form before passing it to the model. The checks run in order:
 * agreement, phone format, password length, then password match. Each failure is reported as
 * registerPasswordResult(false, -1000, message) and ends the call. The verify code, share code,
 * source code and referee go through unchecked. After validation the view shows loading, and the
 * model's asynchronous outcome is passed on only while the view is attached.
 */
package com.rensatec.smartvision.overseas.user.chinese.presenters;

import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.blankj.utilcode.util.RegexUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BasePresenter;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.app.MyApplication;
import com.rensatec.smartvision.overseas.user.chinese.contracts.RegisterPasswordContract;

public class RegisterPasswordPresenter extends BasePresenter<RegisterPasswordContract.IRegisterPasswordView> implements RegisterPasswordContract.IRegisterPasswordPresenter {

    private static final String TAG = "RegisterPasswordPresenter";

    private RegisterPasswordContract.IRegisterPasswordModel mModel;

    public RegisterPasswordPresenter(RegisterPasswordContract.IRegisterPasswordModel model) {
        mModel = model;
    }

    @Override
    public void register(String phone, String password, String password2, String verifyCode, String shareCode, String sourceCode, String referee, boolean isAgree) {
        if (!isAgree) {
            String error = MyApplication.mInstance.getString(R.string.please_agreement_policy);
            mView.registerPasswordResult(false, -1000, error);
            ZtLog.getInstance().e(TAG, "onError --> " + error);
            return;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            String error = MyApplication.mInstance.getString(R.string.phone_tips_error);
            mView.registerPasswordResult(false, -1000, error);
            ZtLog.getInstance().e(TAG, "onError --> " + error);
            return;
        }
        // Length must be 6 to 20 inclusive: 5 characters fail, 6 and 20 pass, 21 fails. length()
        // counts UTF-16 units, so a character outside the basic plane counts as two.
        if (!(password.length() >= 6 && password.length() <= 20)) {
            String error = MyApplication.mInstance.getString(R.string.please_enter_login_password);
            mView.registerPasswordResult(false, -1000, error);
            ZtLog.getInstance().e(TAG, "onError --> " + error);
            return;
        }
        // The match check comes after the length check. So a 4-character password with a different
        // confirmation reports the length message, not the mismatch.
        if (!password.equals(password2)) {
            String error = MyApplication.mInstance.getString(R.string.two_passwords_inconsistent);
            mView.registerPasswordResult(false, -1000, error);
            ZtLog.getInstance().e(TAG, "onError --> " + error);
            return;
        }
        mView.loading();
        // Both password fields are still sent, although they are equal at this point.
        mModel.register(phone, password, password2, verifyCode, shareCode, sourceCode, referee, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    mView.registerPasswordResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "onSuccess --> ");
                }
            }

            @Override
            public void onError(int errorCode, String error) {
                if (isViewAvailable()) {
                    mView.registerPasswordResult(false, errorCode, error);
                    ZtLog.getInstance().e(TAG, "onError --> code=" + errorCode + ",error=" + error);
                }
            }
        });
    }
}
