/*
 * Hands back the order list as GetOrderListRes.OrderList, or an int error code and message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.cloud.GetOrderListRes;

/**
 * 获取云套餐订单列表回调
 */
public interface ICloudOrderListCallback {
    void onSuccess(GetOrderListRes.OrderList orderList);
    void onError(int errCode, String errorMsg);
}
