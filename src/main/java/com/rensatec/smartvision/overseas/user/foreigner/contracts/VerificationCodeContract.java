/*
 * Defines the sign-up email-verification screen. The presenter runs a countdown, reported to the
 * view second by second through countdown. It also resends the email code and checks a code the
 * user entered. The model performs both requests and reports back through IResultCallback.
 */
package com.rensatec.smartvision.overseas.user.foreigner.contracts;

import com.pelvatix.library_core.callback.IResultCallback;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.base.IBaseView;

public interface VerificationCodeContract {

    interface IVerificationCodePresenter extends IBasePresenter {
        /**
         * The countdown belongs to the presenter alone; the model contract has no timing methods,
         * and stopCountDown is the only way the contract offers to end it early.
         */
        void startCountDown(int second);

        void stopCountDown();

        void resendEmailCode(String email);

        void checkEmailCode(String email, String code);

    }

    interface IVerificationCodeModel {
        void resendEmailCode(String email, IResultCallback iResultCallback);

        void checkEmailCode(String email, String code, IResultCallback iResultCallback);

    }

    interface IVerificationCodeView extends IBaseView {
        void countdown(int second);

        void resendEmailCodeResult(boolean isSuccess, int errNo, String errDes);

        void checkEmailCodeResult(boolean isSuccess, int errNo, String errDes);

        void loading();

    }
}
