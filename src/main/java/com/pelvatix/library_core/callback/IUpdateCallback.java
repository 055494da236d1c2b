/*
 * Hands back the latest app version as GetCurrentVersionRes.AppVersion, or an int error code and
 * message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.GetCurrentVersionRes;

/**
 * 获取APP最新版本回调
 */
public interface IUpdateCallback {
    void onSuccess(GetCurrentVersionRes.AppVersion appVersion);
    void onError(int errCode, String errorMsg);
}
