package com.rensatec.smartvision.pro.wxapi;

import com.pelvatix.library_core.callback.ILoginCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.platform.bean.response.login.User;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.base.IBaseView;

/**
 * Description: 微信登录契约类
 */
public interface WxLoginContract {
    interface IWxLoginModel {

        /**
         * 获取AccessToken
         * @param code 微信登录code
         * @param callback 回调
         */
        void getAccessToken(String code, WxGetAccessTokenCallback callback);

        /**
         * 获取用户信息
         * @param access access_token
         * @param openId openId
         * @param callback 回调
         */
        void getUserInfo(String access, String openId, WxGetUserInfoCallback callback);

        /**
         * 微信登录
         * @param openId openId
         * @param loginCallback 回调
         */
        void wxLogin(String openId, ILoginCallback loginCallback);

        /**
         * 微信绑定接口
         * @param openid openid
         * @param sex 性别(0：未知，1：男性，2：女性)
         * @param nickname 昵称
         * @param city 城市
         * @param resultCallback 结果回调
         */
        void wxBound(String openid, String sex, String nickname, String city, IResultCallback resultCallback);
    }

    /**
     * Description:微信登录CallBack
     */
    interface IWxLoginView extends IBaseView {

        /**
         * 获取AccessToken 成功
         * @param access access_token
         * @param openId openid
         */
        void getAccessTokenSuccess(String access, String openId);

        /**
         * 获取AccessToken 失败
         * @param errCode 错误码
         * @param errorMsg msg
         */
        void getAccessTokenFailure(int errCode, String errorMsg);

        /**
         * 获取UserInfo 成功
         * @param openid openid
         * @param sex 性别(0：未知，1：男性，2：女性)
         * @param nickname 昵称
         * @param city 城市
         */
        void getUserInfoSuccess(String openid, String sex, String nickname, String city);

        /**
         * 获取UserInfo 失败
         * @param errCode 错误码
         * @param errorMsg msg
         */
        void getUserInfoFailure(int errCode, String errorMsg);

        /**
         * 微信登录回调
         * @param result 回调结果
         * @param loginInfo 注册信息
         * @param code 错误码
         * @param error 异常信息
         */
        void wxLoginResult(boolean result, User loginInfo, int code, String error);

        /**
         * 微信绑定回调
         * @param result 回调结果
         * @param code 错误码
         * @param error 异常信息
         */
        void wxBoundResult(boolean result, int code, String error);

        /**
         * 加载
         */
        void loading();
    }

    interface IWxLoginPresenter extends IBasePresenter {
        /**
         * 获取AccessToken
         * @param code 微信登录code
         */
        void getAccessToken(String code);

        /**
         * 获取用户信息
         * @param access access_token
         * @param openId openId
         */
        void getUserInfo(String access, String openId);

        /**
         * 微信登录
         * @param openId openId
         */
        void wxLogin(String openId);

        /**
         * 微信绑定接口
         * @param openid openid
         * @param sex 性别(0：未知，1：男性，2：女性)
         * @param nickname 昵称
         * @param city 城市
         */
        void wxBound(String openid, String sex, String nickname, String city);
    }
}
