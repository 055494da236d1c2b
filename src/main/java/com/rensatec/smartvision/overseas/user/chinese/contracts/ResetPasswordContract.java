/*
 * Declares the roles for setting a new password: the presenter takes phone, code and confirmed
 * password, the model submits them through a result callback, and the view receives success, code
 * and message.
 */
package com.rensatec.smartvision.overseas.user.chinese.contracts;

import com.pelvatix.library_core.callback.IResultCallback;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.base.IBaseView;

public interface ResetPasswordContract {
    interface IResetPasswordView extends IBaseView {
        void resetPasswordResult(boolean isSuccess, int code, String msg);
        void loading();
    }

    interface IResetPasswordModel {
        /**
         * Only the confirmed password is passed, with no separate first entry.
         */
        void setNewPassword(String phone, String code, String confirmPwd, IResultCallback callback);
    }

    interface IResetPasswordPresenter extends IBasePresenter {
        void setNewPassword(String phone, String code, String confirmPwd);
    }
    
}
