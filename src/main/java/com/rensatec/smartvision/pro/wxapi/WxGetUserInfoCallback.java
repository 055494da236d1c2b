package com.rensatec.smartvision.pro.wxapi;

/**
  * Description: 获取用户信息回调接口
 */
public interface WxGetUserInfoCallback {
    /**
     * 请求成功获取用户信息
     * @param wxUserInfo 用户信息
     */
    void onSuccess(WxUserInfo wxUserInfo);

    /**
     * 请求失败返回错误
     * @param errCode 错误码
     * @param errorMsg 错误信息
     */
    void onFailure(int errCode, String errorMsg);
}
