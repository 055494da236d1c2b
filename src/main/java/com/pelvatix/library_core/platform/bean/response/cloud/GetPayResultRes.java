/*
 * Response type for an order's payment status: BaseRes wraps a PayResult holding the order number
 * and an int isPay flag. Carrying orderNo lets a result be matched to the number returned in
 * CreateOrderRes.OrderModel.
 */
package com.pelvatix.library_core.platform.bean.response.cloud;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * 订单支付结果返回：isPay为1表示已支付
 */
public class GetPayResultRes extends BaseRes<GetPayResultRes.PayResult> {
    public static class PayResult {
        private String orderNo;
        private int isPay;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getIsPay() {
            return isPay;
        }

        public void setIsPay(int isPay) {
            this.isPay = isPay;
        }

        @Override
        public String toString() {
            return "PayResult{" +
                    "orderNo=" + orderNo +
                    ", isPay=" + isPay +
                    "}";
        }
    }
}
