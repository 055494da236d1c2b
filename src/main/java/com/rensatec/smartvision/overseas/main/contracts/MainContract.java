/*
 * Defines the contract for checking the latest app version. The presenter asks the model with an
 * IUpdateCallback, and the view gets a loading signal and then the version, a code and a message.
 */
package com.rensatec.smartvision.overseas.main.contracts;

import com.pelvatix.library_core.callback.IUpdateCallback;
import com.pelvatix.library_core.platform.bean.response.GetCurrentVersionRes;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.base.IBaseView;

public interface MainContract {
    interface IMainPresenter extends IBasePresenter {
        void getLastedAppVersion(String type);
    }

    interface IMainView extends IBaseView {
        void getLastedAppVersionLoading();

        /**
         * The version comes with a code, a message and a fromNetwork flag, so the view can handle
         * failures the same way as the other contracts.
         */
        void getLastedAppVersionResult(boolean fromNetwork, GetCurrentVersionRes.AppVersion appVersion, int code, String message);
    }

    interface IMainModel {
        void getLastedAppVersion(String type, IUpdateCallback iUpdateCallback);
    }
}
