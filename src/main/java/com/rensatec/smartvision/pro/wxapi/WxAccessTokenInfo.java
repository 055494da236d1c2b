/*
 * Gson fills access from the JSON key access_token and openid from a key of the same name; the
 * getters only read them.
 */
package com.rensatec.smartvision.pro.wxapi;

import com.google.gson.annotations.SerializedName;

/**
 * Description: 微信 sns/oauth2/access_token 接口返回的数据
 */
public class WxAccessTokenInfo {
    @SerializedName("access_token")
    private String access;
    private String openid;

    public String getAccess() {
        return access;
    }

    public String getOpenid() {
        return openid;
    }
}
