/*
 * Validates and submits a new password for an account being reset with an email code.
 * setNewPassword checks the email format, the password length and that the confirmation matches,
 * in that order. It reports the first failure to the view with its own code and returns without
 * showing loading or calling the model. Once all checks pass, it shows loading and hands the email
 * code, the email and both passwords to the model. The model's callback reaches the view only
 * while the view is available.
 */
package com.rensatec.smartvision.overseas.user.foreigner.presenters;

import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.blankj.utilcode.util.RegexUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BasePresenter;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.app.MyApplication;
import com.rensatec.smartvision.overseas.user.foreigner.contracts.ResetPasswordContract;

/**
 * 重置密码Presenter
 */
public class ResetPasswordPresenter extends BasePresenter<ResetPasswordContract.IResetPasswordView> implements ResetPasswordContract.IResetPasswordPresenter {

    private static final String TAG = ResetPasswordPresenter.class.getSimpleName();

    /**
     * Set once in the constructor; only setNewPassword uses it.
     */
    private ResetPasswordContract.IResetPasswordModel mModel;

    public ResetPasswordPresenter(ResetPasswordContract.IResetPasswordModel model){
        this.mModel = model;
    }

    @Override
    public void setNewPassword(String emailCode, String email, String newPassword, String confirmPassword) {
        //检验邮箱
        if (!RegexUtils.isEmail(email)) {
            String error = MyApplication.mInstance.getString(R.string.email_tips_error);
            mView.resetPasswordResult(false, -1000, error);
            ZtLog.getInstance().e(TAG, "onError --> " + error);
            return;
        }
        //检验密码
        if (newPassword.length() < 6 || newPassword.length() > 20) {
            String error =  MyApplication.mInstance.getString(R.string.password_format_error_tips);
            mView.resetPasswordResult(false, -3, error);
            ZtLog.getInstance().e(TAG, "onError --> " + error);
            return;
        }
        // This check is case-sensitive, and a mismatch fails with -4.
        if (!newPassword.equals(confirmPassword)) {
            String error = MyApplication.mInstance.getString(R.string.two_passwords_inconsistent);
            mView.resetPasswordResult(false, -4, error);
            ZtLog.getInstance().e(TAG, "onError --> " + error);
            return;
        }
        // Loading starts only after every local check passes, so a local validation failure
        // returns without showing loading.
        mView.loading();
        mModel.setNewPassword(emailCode, email, newPassword, confirmPassword, new IResultCallback() {
            @Override
            public void onSuccess() {
                if(isViewAvailable()){
                    mView.resetPasswordResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "onSuccess --> ");
                }
            }

            @Override
            public void onError(int code, String error) {
                if(isViewAvailable()){
                    mView.resetPasswordResult(false, code, error);
                    ZtLog.getInstance().e(TAG, "onError --> code="+code+",error="+error);
                }
            }
        });
    }
}
