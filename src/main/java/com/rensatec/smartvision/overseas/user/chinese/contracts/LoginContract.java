/*
 * Declares the login roles: the presenter takes an account, a password and a code-login flag, the
 * model logs in through a login callback, and the view exposes startLoading and a loginResult
 * carrying success, code and message.
 */
package com.rensatec.smartvision.overseas.user.chinese.contracts;

import com.pelvatix.library_core.callback.ILoginCallback;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.base.IBaseView;

public interface LoginContract {
    interface ILoginView extends IBaseView {
        void startLoading();
        void loginResult(boolean isSuccess, int code, String msg);
    }

    interface ILoginModel {
        void login(String account, String pwd, ILoginCallback callback);
    }

    interface ILoginPresenter extends IBasePresenter {
        void login(String account, String pwd, boolean isCodeLogin);
        /**
         * Takes only the code-login flag, with no account or password.
         */
        void wxLogin(boolean isCodeLogin);
    }
}
