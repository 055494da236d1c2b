/*
 * Reports a parsed WeChat profile, or a failure code and message, from the model.
 */
package com.rensatec.smartvision.wxapi;

public interface WxGetUserInfoCallback {
    void onSuccess(WxUserInfo data);

    void onFailure(int code, String error);
}
