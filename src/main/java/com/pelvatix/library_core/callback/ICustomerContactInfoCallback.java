/*
 * Hands back the whole GetCustomerContactRes response, or an int error code and message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.GetCustomerContactRes;

/**
 * 获取客服联系方式回调
 */
public interface ICustomerContactInfoCallback {
    void onSuccess(GetCustomerContactRes res);
    void onError(int errCode, String errorMsg);
}
