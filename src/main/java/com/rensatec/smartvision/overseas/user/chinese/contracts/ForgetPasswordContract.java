/*
 * Declares the roles for requesting a forgot-password code: the presenter takes a phone number,
 * the model fetches the code through a result callback, and the view receives a success flag, a
 * code and a message.
 */
package com.rensatec.smartvision.overseas.user.chinese.contracts;

import com.pelvatix.library_core.callback.IResultCallback;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.base.IBaseView;

public interface ForgetPasswordContract {
    interface IForgetPasswordView extends IBaseView {
        void getForgetCodeResult(boolean isSuccess, int code, String msg);
        void loading();
    }

    interface IForgetPasswordModel {
        void getForgetCode(String phone, IResultCallback callback);
    }

    interface IForgetPasswordPresenter extends IBasePresenter {
        void getForgetCode(String phone);

    }
}
