/*
 * Hands back the warehousing status as GetDeviceIsWarehousingStatusRes.DeviceIsWarehousingModel,
 * or an int error code and message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.GetDeviceIsWarehousingStatusRes;

/**
 * 查询设备入库状态回调
 */
public interface IDeviceIsWarehousingModelCallback {
    void onSuccess(GetDeviceIsWarehousingStatusRes.DeviceIsWarehousingModel deviceIsWarehousingModel);
    void onError(int errCode, String errorMsg);
}
