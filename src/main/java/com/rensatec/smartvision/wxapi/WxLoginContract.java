/*
 * Groups the view, presenter and model interfaces of the WeChat login and bind flow. The
 * presenter's four methods mirror the model's four one to one. Each model method answers through a
 * callback instead of a return value. The presenter turns each callback into a success or failure
 * call on the view, or into one result call that carries a boolean.
 */
package com.rensatec.smartvision.wxapi;

import com.pelvatix.library_core.callback.ILoginCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.platform.bean.response.login.User;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.base.IBaseView;

public interface WxLoginContract {
    interface IWxLoginView extends IBaseView {
        void loading();

        void getAccessTokenSuccess(String accessToken, String openId);

        void getAccessTokenFailure(int errCode, String errorMsg);

        void getUserInfoSuccess(String openId, String sex, String nickname, String city);

        void getUserInfoFailure(int errCode, String errorMsg);

        /**
         * On success the user is set and errCode is -1; on failure the user is null and the code
         * and message describe the error.
         */
        void wxLoginResult(boolean isSuccess, User user, int errCode, String errorMsg);

        void wxBoundResult(boolean isSuccess, int errCode, String errorMsg);
    }

    interface IWxLoginPresenter extends IBasePresenter {
        void getAccessToken(String code);

        void getUserInfo(String accessToken, String openId);

        void wxLogin(String openId);

        void wxBound(String openId, String sex, String nickname, String city);
    }

    /**
     * Results arrive only through the callback argument; the two OAuth calls complete
     * asynchronously.
     */
    interface IWxLoginModel {
        void getAccessToken(String code, WxGetAccessTokenCallback callback);

        void getUserInfo(String accessToken, String openId, WxGetUserInfoCallback callback);

        void wxLogin(String openId, ILoginCallback callback);

        void wxBound(String openId, String sex, String nickname, String city, IResultCallback callback);
    }
}
