/*
 * Hands back the users a device is shared with as GetSharedListRes.SharedUserInfoList, or an error
 * code and message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.GetSharedListRes;

/**
 * 获取设备分享用户列表回调
 */
public interface IDeviceShareUserListCallback {
    void onSuccess(GetSharedListRes.SharedUserInfoList sharedUserInfoList);
    void onError(int errCode, String errorMsg);
}
