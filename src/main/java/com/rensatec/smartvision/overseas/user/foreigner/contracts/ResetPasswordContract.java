/*
 * Defines the final step of a password reset. The presenter is given the account, code, new
 * password and key, and the model forwards them with an IResultCallback. The view learns the
 * outcome through resetPasswordResult.
 */
package com.rensatec.smartvision.overseas.user.foreigner.contracts;

import com.pelvatix.library_core.callback.IResultCallback;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.base.IBaseView;

public interface ResetPasswordContract {

    interface IResetPasswordPresenter extends IBasePresenter {

        /**
         * All four arguments are Strings, so a swapped pair compiles silently; the model takes
         * them in this same order.
         */
        void setNewPassword(String account, String code, String newPassword, String key);

    }

    interface IResetPasswordModel {

        void setNewPassword(String account, String code, String newPassword, String key, IResultCallback iResultCallback);

    }

    interface IResetPasswordView extends IBaseView {

        void resetPasswordResult(boolean isSuccess, int errNo, String errDes);

        void loading();
    }
}
