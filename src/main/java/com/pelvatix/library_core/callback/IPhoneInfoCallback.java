/*
 * Hands back the phone number registration info as GetPhoneInfoRes.PhoneInfo, or an int error code
 * and message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.GetPhoneInfoRes;

/**
 * 获取手机号注册信息回调
 */
public interface IPhoneInfoCallback {
    void onSuccess(GetPhoneInfoRes.PhoneInfo phoneInfo);
    void onError(int errCode, String errorMsg);
}
