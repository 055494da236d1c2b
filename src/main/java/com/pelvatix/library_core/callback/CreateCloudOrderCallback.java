/*
 * Hands back the new cloud order as CreateOrderRes.OrderModel, or an int error code and its
 * message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.cloud.CreateOrderRes;

/**
 * 创建云套餐订单回调
 */
public interface CreateCloudOrderCallback {
    void onSuccess(CreateOrderRes.OrderModel orderModel);
    void onError(int errCode, String errorMsg);
}
