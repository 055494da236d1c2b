/*
 * Response type for creating a cloud-package order. BaseRes is given the nested OrderModel as its
 * type argument, and OrderModel holds two plain strings, orderNo and payInfo, both null until set.
 */
package com.pelvatix.library_core.platform.bean.response.cloud;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * 创建云套餐订单返回：订单号和支付参数
 */
public class CreateOrderRes extends BaseRes<CreateOrderRes.OrderModel> {
    /**
     * payInfo is stored verbatim as one string; nothing here parses it.
     */
    public static class OrderModel {
        private String orderNo;
        private String payInfo;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getPayInfo() {
            return payInfo;
        }

        public void setPayInfo(String payInfo) {
            this.payInfo = payInfo;
        }

        @Override
        public String toString() {
            return "OrderModel{" +
                    "orderNo=" + orderNo +
                    ", payInfo=" + payInfo +
                    "}";
        }
    }
}
