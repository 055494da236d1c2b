/*
 * Defines the login screen's roles. The presenter receives the login request with a type and an
 * auto-login flag. The model needs only email and password plus an ILoginCallback. The view
 * receives the outcome through loginResult.
 */
package com.rensatec.smartvision.overseas.user.foreigner.contracts;

import com.pelvatix.library_core.callback.ILoginCallback;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.base.IBaseView;

public interface LoginContract {

    interface ILoginPresenter extends IBasePresenter {
        /**
         * loginType and isAutoLogin stop at the presenter; the model's login receives only email
         * and userPwd.
         */
        void login(int loginType, String email, String userPwd, boolean isAutoLogin);

        void wxLogin(boolean check);

    }

    interface ILoginModel {
        void login(String email, String userPwd, ILoginCallback iLoginCallback);

    }

    interface ILoginView extends IBaseView {

        void loginResult(boolean isSuccess, int errNo, String errDes);

        void startLoading();
    }
}
