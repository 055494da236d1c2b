/*
 * Validates a new password for a phone and asks the model to store it, reporting to the view
 * through resetPasswordResult. The checks run in order: phone format, length 6 to 20, then a
 * matching confirmation. The first failure returns code -1000 without showing loading. Unlike
 * login and registration, there is no agreement check. Model callbacks are ignored once the view
 * is detached.
 */
package com.rensatec.smartvision.overseas.user.chinese.presenters;

import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.blankj.utilcode.util.RegexUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BasePresenter;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.app.MyApplication;
import com.rensatec.smartvision.overseas.user.chinese.contracts.ResetPasswordContract;

public class ResetPasswordPresenter extends BasePresenter<ResetPasswordContract.IResetPasswordView> implements ResetPasswordContract.IResetPasswordPresenter {

    private static final String TAG = "ResetPasswordPresenter";

    private ResetPasswordContract.IResetPasswordModel mModel;

    public ResetPasswordPresenter(ResetPasswordContract.IResetPasswordModel model) {
        mModel = model;
    }

    @Override
    public void setNewPassword(String phone, String newPassword, String newPassword2) {
        if (!RegexUtils.isMobileExact(phone)) {
            String error = MyApplication.mInstance.getString(R.string.phone_tips_error);
            mView.resetPasswordResult(false, -1000, error);
            ZtLog.getInstance().e(TAG, "onError --> " + error);
            return;
        }
        // These are the same bounds as registration: 6 and 20 characters pass, 5 and 21 fail.
        // Changing one check without the other makes reset and register accept different
        // passwords.
        if (!(newPassword.length() >= 6 && newPassword.length() <= 20)) {
            String error = MyApplication.mInstance.getString(R.string.please_enter_login_password);
            mView.resetPasswordResult(false, -1000, error);
            ZtLog.getInstance().e(TAG, "onError --> " + error);
            return;
        }
        // equals is exact, so any difference in case or whitespace counts as a mismatch.
        if (!newPassword.equals(newPassword2)) {
            String error = MyApplication.mInstance.getString(R.string.two_passwords_inconsistent);
            mView.resetPasswordResult(false, -1000, error);
            ZtLog.getInstance().e(TAG, "onError --> " + error);
            return;
        }
        mView.loading();
        // Success reports code -1 with an empty message; failures keep the SDK's code and text.
        mModel.setNewPassword(phone, newPassword, newPassword2, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    mView.resetPasswordResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "onSuccess --> ");
                }
            }

            @Override
            public void onError(int errorCode, String error) {
                if (isViewAvailable()) {
                    mView.resetPasswordResult(false, errorCode, error);
                    ZtLog.getInstance().e(TAG, "onError --> code=" + errorCode + ",error=" + error);
                }
            }
        });
    }
}
