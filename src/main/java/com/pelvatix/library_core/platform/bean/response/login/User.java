/*
 * Describes the signed-in user: identity fields, a session token, advert settings, a nested Config
 * and registration data. It is a flat holder with a getter and setter for each of its ten fields
 * and no validation.
 */
package com.pelvatix.library_core.platform.bean.response.login;

import com.pelvatix.library_core.platform.bean.response.AdvertPolicy;
import java.util.ArrayList;

/**
 * 登录用户信息，由PreferenceManager以JSON保存在本地
 */
public class User {
    private String userId;
    private String phone;
    private String nickName;
    /**
     * The token is a plain string with no expiry tracking in this class; whatever refreshes it
     * must replace it through setToken.
     */
    private String token;
    private String wxId;
    /**
     * advertStatus is an int whose codes are not decoded here; advertPolicy is a list that stays
     * null until set.
     */
    private int advertStatus;
    private ArrayList<AdvertPolicy> advertPolicy;
    /**
     * Config has no import, so it resolves to a type in this same login package.
     */
    private Config config;
    /**
     * isRegister is an int flag rather than a boolean, and regTime is a long whose unit this class
     * does not state; both read 0 when unset.
     */
    private int isRegister;
    private long regTime;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getWxId() {
        return wxId;
    }

    public void setWxId(String wxId) {
        this.wxId = wxId;
    }

    public int getAdvertStatus() {
        return advertStatus;
    }

    public void setAdvertStatus(int advertStatus) {
        this.advertStatus = advertStatus;
    }

    public ArrayList<AdvertPolicy> getAdvertPolicy() {
        return advertPolicy;
    }

    public void setAdvertPolicy(ArrayList<AdvertPolicy> advertPolicy) {
        this.advertPolicy = advertPolicy;
    }

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public int getIsRegister() {
        return isRegister;
    }

    public void setIsRegister(int isRegister) {
        this.isRegister = isRegister;
    }

    public long getRegTime() {
        return regTime;
    }

    public void setRegTime(long regTime) {
        this.regTime = regTime;
    }

    @Override
    public String toString() {
        return "User{" +
                "userId=" + userId +
                ", phone=" + phone +
                ", nickName=" + nickName +
                ", token=" + token +
                ", wxId=" + wxId +
                ", advertStatus=" + advertStatus +
                ", advertPolicy=" + advertPolicy +
                ", config=" + config +
                ", isRegister=" + isRegister +
                ", regTime=" + regTime +
                "}";
    }
}
