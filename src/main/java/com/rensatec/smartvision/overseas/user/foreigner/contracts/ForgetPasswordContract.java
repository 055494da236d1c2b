/*
 * Defines the three roles of the forgotten-password screen. The view asks the presenter for a
 * captcha or a captcha check by email. The presenter passes the request to the model with a
 * callback. The outcome returns to the view through getCaptchaResult or checkCaptchaResult.
 */
package com.rensatec.smartvision.overseas.user.foreigner.contracts;

import android.graphics.Bitmap;

import com.pelvatix.library_core.callback.ICaptchaCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.base.IBaseView;

public interface ForgetPasswordContract {

    interface IForgetPasswordPresenter extends IBasePresenter {
        void getCaptcha(String email);

        /**
         * Takes the same three strings as the model's checkCaptcha but no callback, so the result
         * has to reach the view through checkCaptchaResult.
         */
        void checkCaptcha(String email, String userCode, String code);
    }

    interface IForgetPasswordModel {
        void getCaptcha(String email, ICaptchaCallback iCaptchaCallback);

        void checkCaptcha(String email, String userCode, String code, IResultCallback iResultCallback);
    }

    interface IForgetPasswordView extends IBaseView {

        void loading();

        /**
         * bitmap is the image delivered with the captcha result; errNo and errDes carry the error
         * details when isSuccess is false.
         */
        void getCaptchaResult(boolean isSuccess, int errNo, String errDes, Bitmap bitmap);

        void checkCaptchaResult(boolean isSuccess, int errNo, String errDes);

    }
}
