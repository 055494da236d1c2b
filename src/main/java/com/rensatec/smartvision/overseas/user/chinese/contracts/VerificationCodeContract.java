/*
 * Declares the roles for checking a registration code: the presenter can start a countdown,
 * request a code for a phone, and verify a phone and code pair. The model runs both requests
 * through result callbacks, and the view receives countdown ticks and both results.
 */
package com.rensatec.smartvision.overseas.user.chinese.contracts;

import com.pelvatix.library_core.callback.IResultCallback;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.base.IBaseView;

public interface VerificationCodeContract {
    interface IVerificationCodePresenter extends IBasePresenter {
        /**
         * The length is given in seconds; the view's countdown method takes the current count.
         */
        void startCountDown(int countDownSecond);
        void getRegisterCode(String phone);
        void verificationCode(String phone, String code);
    }

    interface IVerificationCodeModel {
        void getRegisterCode(String phone, IResultCallback callback);
        void verificationCode(String phone, String code, IResultCallback callback);
    }

    interface IVerificationCodeView extends IBaseView {
        void countdown(int count);
        void loading();
        void verificationCodeResult(boolean isSuccess, int code, String msg);
        void getRegisterCodeResult(boolean isSuccess, int code, String msg);
    }
}
