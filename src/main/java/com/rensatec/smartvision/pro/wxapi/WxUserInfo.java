/*
 * Read-only holder: the four fields have no setters or constructor arguments, so only
 * reflection-based deserialization fills them, and toString prints all four.
 */
package com.rensatec.smartvision.pro.wxapi;

/**
 * Description: 微信 sns/userinfo 接口返回的用户信息
 */
public class WxUserInfo {
    private String openid;
    private String nickname;
    private String sex;
    private String city;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSex() {
        return sex;
    }

    public String getCity() {
        return city;
    }

    @Override
    public String toString() {
        return "WxUserInfo{openid='" + openid + "', nickname='" + nickname + "', sex='" + sex
                + "', city='" + city + "'}";
    }
}
