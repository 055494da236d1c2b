/*
 * Defines the email-account registration screen's roles. The presenter fetches a captcha for an
 * account and later submits the registration. The model forwards both requests with a callback.
 * The view gets getCaptchaResult with the image, or saveOverseasResult with the registration
 * outcome.
 */
package com.rensatec.smartvision.overseas.user.foreigner.contracts;

import android.graphics.Bitmap;

import com.pelvatix.library_core.callback.ICaptchaCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.base.IBaseView;

public interface RegisterContract {


    interface IRegisterPresenter extends IBasePresenter {

        void getCaptcha(String account);

        /**
         * isOfflineStorage exists only at presenter level; the model's saveOverseas takes the same
         * six strings in the same order, with an IResultCallback in place of the flag.
         */
        void saveOverseas(String userAccount, String userPWD, String userCode, String companyName, String companyCode,
                          String otherUseage, boolean isOfflineStorage);

    }

    interface IRegisterModel {
        void saveOverseas(String userAccount, String userPWD, String userCode, String companyName, String companyCode,
                          String otherUseage, IResultCallback iResultCallback);

        void getCaptcha(String account, ICaptchaCallback iCaptchaCallback);
    }


    interface IRegisterView extends IBaseView {

        /**
         * bitmap is the captcha image handed back with the result; errNo and errDes describe the
         * failure when isSuccess is false.
         */
        void getCaptchaResult(boolean isSuccess, int errNo, String errDes, Bitmap bitmap);

        void loading();

        void saveOverseasResult(boolean isSuccess, int errNo, String errDes);
    }
}
