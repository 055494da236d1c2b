/*
 * Declares the roles for completing registration: the presenter collects phone, code, both
 * password entries, invite code, region and country code, the model submits them through a result
 * callback, and the view receives the outcome as success, code and message.
 */
package com.rensatec.smartvision.overseas.user.chinese.contracts;

import com.pelvatix.library_core.callback.IResultCallback;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.base.IBaseView;

public interface RegisterPasswordContract {
    interface IRegisterPasswordView extends IBaseView {
        void registerPasswordResult(boolean isSuccess, int code, String msg);
        void loading();
    }

    interface IRegisterPasswordModel {
        void register(String phone, String code, String password, String passwordConfirm, String inviteCode, String region, String countryCode, IResultCallback callback);
    }

    interface IRegisterPasswordPresenter extends IBasePresenter {
        /**
         * The presenter takes an extra isNotificationEnabled flag that has no matching parameter
         * in the model's register method.
         */
        void register(String phone, String code, String password, String passwordConfirm, String inviteCode, String region, String countryCode, boolean isNotificationEnabled);
    }
}
