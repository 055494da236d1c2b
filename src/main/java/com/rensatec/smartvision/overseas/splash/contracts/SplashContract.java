/*
 * Defines the three roles of the splash step: the view exposes navigation and result hooks, the
 * presenter exposes the two requests, and the model carries each request out and reports back
 * through a callback.
 */
package com.rensatec.smartvision.overseas.splash.contracts;

import com.pelvatix.library_core.callback.IIntCallback;
import com.pelvatix.library_core.callback.IRefreshTokenCallback;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.base.IBaseView;

public interface SplashContract {
    interface ISplashView extends IBaseView {
        void jumpLogin();
        void loading();

        void jumpFirst();

        void getExamineStatusing();

        /**
         * Receives the examine value from the model, or -1 when that request fails.
         */
        void getExamineStatusResult(int resultCode);
    }

    interface ISplashPresenter extends IBasePresenter {
        void loginOrRefreshToken();

        /**
         * The three strings are passed through to the model unchanged.
         */
        void getExamineStatus(String appVersion, String channelNo, String system);
    }

    interface ISplashModel {
        void loginOrRefreshToken(IRefreshTokenCallback callback);

        void getExamineStatus(String appVersion, String channelNo, String system, IIntCallback iIntCallback);
    }
}
