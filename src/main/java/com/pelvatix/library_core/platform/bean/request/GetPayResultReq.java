/*
 * Pay-result query keyed by a single order number, stored exactly as passed to the constructor or
 * setter; with no value set it stays null.
 */
package com.pelvatix.library_core.platform.bean.request;

/**
 * 查询订单支付结果请求
 */
public class GetPayResultReq {
    private String orderNo;

    public GetPayResultReq() {
    }

    public GetPayResultReq(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    @Override
    public String toString() {
        return "GetPayResultReq{" +
                "orderNo=" + orderNo +
                "}";
    }
}
