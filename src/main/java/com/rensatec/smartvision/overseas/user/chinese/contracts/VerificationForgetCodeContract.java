/*
 * Declares the roles for checking a forgot-password code: the presenter can start a countdown,
 * request a forgot-password code for a phone, and verify a phone and code pair. The model runs
 * both requests through result callbacks, and the view receives ticks and results.
 */
package com.rensatec.smartvision.overseas.user.chinese.contracts;

import com.pelvatix.library_core.callback.IResultCallback;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.base.IBaseView;

public interface VerificationForgetCodeContract {
    interface IVerificationForgetCodePresenter extends IBasePresenter {
        void startCountDown(int countDownSecond);
        void getForgetCode(String phone);
        void verificationCode(String phone, String code);
    }

    interface IVerificationForgetCodeModel {
        void getForgetCode(String phone, IResultCallback callback);
        void verificationCode(String phone, String code, IResultCallback callback);
    }

    interface IVerificationForgetCodeView extends IBaseView {
        /**
         * Receives the current count while the countdown started by the presenter runs.
         */
        void countdown(int count);
        void loading();
        void verificationCodeResult(boolean isSuccess, int code, String msg);
        void getForgetCodeResult(boolean isSuccess, int code, String msg);
    }
}
