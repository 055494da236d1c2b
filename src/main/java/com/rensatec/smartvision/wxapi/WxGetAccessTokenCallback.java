/*
 * Reports a parsed token response, or a failure code and message, from the model.
 */
package com.rensatec.smartvision.wxapi;

public interface WxGetAccessTokenCallback {
    void onSuccess(WxAccessTokenInfo data);

    void onFailure(int code, String error);
}
