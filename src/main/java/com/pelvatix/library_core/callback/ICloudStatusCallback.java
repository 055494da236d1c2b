package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.cloud.CloudStatusModel;

/**
 * 获取云内存信息接口回调
 */
public interface ICloudStatusCallback {
    /**
     * 请求成功
     */
    void onSuccess(CloudStatusModel cloudStatusModel);

    /**
     * 接口调用失败
     */
    void onError(int errCode, String errorMsg);
}
