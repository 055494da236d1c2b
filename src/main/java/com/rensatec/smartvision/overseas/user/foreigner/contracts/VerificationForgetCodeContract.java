/*
 * Mirrors the sign-up verification contract for the forgotten-password flow. It keeps the same
 * countdown, resend and loading members. The check instead goes through checkResetPWEmailCode and
 * reports via checkResetPWEmailCodeResult.
 */
package com.rensatec.smartvision.overseas.user.foreigner.contracts;

import com.pelvatix.library_core.callback.IResultCallback;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.base.IBaseView;

public interface VerificationForgetCodeContract {

    interface IVerificationForgetCodePresenter extends IBasePresenter {

        void startCountDown(int second);

        void stopCountDown();

        void resendEmailCode(String email);

        void checkResetPWEmailCode(String email, String code);
    }

    interface IVerificationForgetCodeModel {

        /**
         * Shares the signature of VerificationCodeContract's resend, yet the interfaces are
         * separate types, so a model written for one flow cannot be passed where the other is
         * expected.
         */
        void resendEmailCode(String email, IResultCallback iResultCallback);

        void checkResetPWEmailCode(String email, String code, IResultCallback iResultCallback);

    }

    interface IVerificationForgetCodeView extends IBaseView {

        void countdown(int second);

        void resendEmailCodeResult(boolean isSuccess, int errNo, String errDes);

        void checkResetPWEmailCodeResult(boolean isSuccess, int errNo, String errDes);

        void loading();

    }
}
