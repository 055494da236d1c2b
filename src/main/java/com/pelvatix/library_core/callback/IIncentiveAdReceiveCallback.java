/*
 * Hands back grant records as GetIncentiveAdReceiveListRes.IncentiveAdReceive, which AdManager
 * takes from the response's getData, or an error code.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.GetIncentiveAdReceiveListRes;

/**
 * 激励广告领取记录回调
 */
public interface IIncentiveAdReceiveCallback {
    void onSuccess(GetIncentiveAdReceiveListRes.IncentiveAdReceive incentiveAdReceive);
    void onError(int errCode, String errorMsg);
}
