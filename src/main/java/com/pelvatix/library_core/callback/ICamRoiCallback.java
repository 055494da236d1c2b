package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.manager.deviceControl.model.CamRoiModel;

/**
 * 获取ROI区域信息回调
 */
public interface ICamRoiCallback {
    /**
     * 请求成功
     */
    void onSuccess(CamRoiModel camRoiModel);

    /**
     * 接口调用失败
     */
    void onError(int errCode, String errorMsg);
}
