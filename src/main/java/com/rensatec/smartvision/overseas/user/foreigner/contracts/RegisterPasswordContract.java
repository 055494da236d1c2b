/*
 * Defines the phone-number registration step. The presenter takes area code, phone, password,
 * country code, info language, recommended code and info title. The model submits the same seven
 * strings with an IResultCallback, and the view receives the outcome as registerPasswordResult.
 */
package com.rensatec.smartvision.overseas.user.foreigner.contracts;

import com.pelvatix.library_core.callback.IResultCallback;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.base.IBaseView;

public interface RegisterPasswordContract {


    interface IRegisterPasswordPresenter extends IBasePresenter {

        /**
         * All arguments are positional and seven are Strings, so swapping two still compiles;
         * isOfflineStorage is handled here and has no counterpart in the model's register.
         */
        void register(String areaCode, String phone, String userPWD, String countryCode, String inFoLang, String recommendedCode, String InfoTitle, boolean isOfflineStorage);

    }

    interface IRegisterPasswordModel {
        void register(String areaCode, String phone, String userPWD, String countryCode, String inFoLang, String recommendedCode, String InfoTitle, IResultCallback iResultCallback);

    }

    interface IRegisterPasswordView extends IBaseView {

        void registerPasswordResult(boolean isSuccess, int errNo, String errDes);

        void loading();

    }
}
