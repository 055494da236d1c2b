package com.rensatec.smartvision.pro.wxapi;

/**
  * Description: 获取AccessToken回调接口
 */
public interface WxGetAccessTokenCallback {
    /**
     * 请求成功获取AccessToken信息
     * @param wxAccessTokenInfo AccessToken信息
     */
    void onSuccess(WxAccessTokenInfo wxAccessTokenInfo);

    /**
     * 请求失败返回错误
     * @param errCode 错误码
     * @param errorMsg 错误信息
     */
    void onFailure(int errCode, String errorMsg);
}
