/*
 * Token refresh response whose data is RefreshTokenModel. It carries the new token together with
 * ad status, an ad policy list, a registration time and a login Config, so one refresh delivers
 * several values that callers store side by side.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;
import com.pelvatix.library_core.platform.bean.response.login.Config;
import java.util.ArrayList;

/**
 * 刷新token返回：新的token以及广告和配置信息
 */
public class RefreshTokenRes extends BaseRes<RefreshTokenRes.RefreshTokenModel> {
    /**
     * Payload under data. Every field maps to a JSON key of the same name.
     */
    public static class RefreshTokenModel {
        /**
         * New token string. It is null if the key is missing, so callers should check it before
         * replacing a stored token.
         */
        private String token;
        /**
         * Primitive int, so an absent key reads as 0. The codes are not interpreted here.
         */
        private int advertStatus;
        /**
         * Null when absent. Elements are AdvertPolicy objects from the same package.
         */
        private ArrayList<AdvertPolicy> advertPolicy;
        /**
         * Held as a long with no conversion applied here.
         */
        private long regTime;
        private Config config;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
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

        public long getRegTime() {
            return regTime;
        }

        public void setRegTime(long regTime) {
            this.regTime = regTime;
        }

        public Config getConfig() {
            return config;
        }

        public void setConfig(Config config) {
            this.config = config;
        }

        @Override
        public String toString() {
            return "RefreshTokenModel{" +
                    "token=" + token +
                    ", advertStatus=" + advertStatus +
                    ", advertPolicy=" + advertPolicy +
                    ", regTime=" + regTime +
                    ", config=" + config +
                    "}";
        }
    }
}
