/*
 * Declares the MVP interfaces for two account actions, logout and unBindWechat. Each action has a
 * model method that reports through an IResultCallback, a presenter method with no arguments, and
 * two view methods: one for the in-progress state and one for the outcome.
 */
package com.rensatec.smartvision.overseas.mine.contracts;

import com.pelvatix.library_core.callback.IResultCallback;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.base.IBaseView;

public interface LogOutContract {

    interface ILogOutModel {
        void logout(IResultCallback listener);

        void unBindWechat(IResultCallback listener);
    }

    interface ILogOutView extends IBaseView {
        void logOuting();

        void logOutResult(boolean flag, int errorCode, String error);

        void unBindWechatIng();

        void unBindWechatResult(boolean flag, int errorCode, String error);
    }

    interface ILogOutPresenter extends IBasePresenter {
        void logout();

        void unBindWechat();
    }

}
