/*
 * Hands back the refreshed token as RefreshTokenRes.RefreshTokenModel, or an int error code and
 * message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.RefreshTokenRes;

/**
 * 刷新token回调
 */
public interface IRefreshTokenCallback {
    void onSuccess(RefreshTokenRes.RefreshTokenModel refreshTokenModel);
    void onError(int errCode, String errorMsg);
}
