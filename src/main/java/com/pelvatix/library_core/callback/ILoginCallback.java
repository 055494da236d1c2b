/*
 * Hands back the logged-in User on success, or an error code and message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.login.User;

/**
 * 登录回调
 */
public interface ILoginCallback {
    void onSuccess(User user);
    void onError(int errCode, String errorMsg);
}
