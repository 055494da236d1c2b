/*
 * Response telling whether a phone number is registered, with a single int flag in PhoneInfo under
 * data.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * 手机号注册信息返回：isRegister为1表示已注册
 */
public class GetPhoneInfoRes extends BaseRes<GetPhoneInfoRes.PhoneInfo> {
    public static class PhoneInfo {
        /**
         * Primitive int, so an absent key reads as 0, meaning not registered. Only 1 means
         * registered.
         */
        private int isRegister;

        public int getIsRegister() {
            return isRegister;
        }

        public void setIsRegister(int isRegister) {
            this.isRegister = isRegister;
        }

        @Override
        public String toString() {
            return "PhoneInfo{" +
                    "isRegister=" + isRegister +
                    "}";
        }
    }
}
