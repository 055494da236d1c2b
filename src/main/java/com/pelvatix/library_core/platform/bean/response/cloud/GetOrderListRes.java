/*
 * Response type for the cloud-package order list: BaseRes wraps an OrderList, which pairs a total
 * count with an ArrayList of Order entries. Each Order is a flat record of order number, package
 * name, payment flag and creation time.
 */
package com.pelvatix.library_core.platform.bean.response.cloud;

import com.pelvatix.library_core.platform.bean.base.BaseRes;
import java.util.ArrayList;

/**
 * 云套餐订单列表返回
 */
public class GetOrderListRes extends BaseRes<GetOrderListRes.OrderList> {
    public static class OrderList {
        /**
         * total is its own field, not computed from records, so it can differ from records.size();
         * records stays null until set.
         */
        private int total;
        private ArrayList<Order> records;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public ArrayList<Order> getRecords() {
            return records;
        }

        public void setRecords(ArrayList<Order> records) {
            this.records = records;
        }

        @Override
        public String toString() {
            return "OrderList{" +
                    "total=" + total +
                    ", records=" + records +
                    "}";
        }
    }

    public static class Order {
        private String orderNo;
        private String packageName;
        /**
         * An int flag with the same name as GetPayResultRes.PayResult.isPay; this class decodes no
         * value of it.
         */
        private int isPay;
        /**
         * A long whose unit this class does not state; toString prints the raw number.
         */
        private long gmtCreate;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public int getIsPay() {
            return isPay;
        }

        public void setIsPay(int isPay) {
            this.isPay = isPay;
        }

        public long getGmtCreate() {
            return gmtCreate;
        }

        public void setGmtCreate(long gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        @Override
        public String toString() {
            return "Order{" +
                    "orderNo=" + orderNo +
                    ", packageName=" + packageName +
                    ", isPay=" + isPay +
                    ", gmtCreate=" + gmtCreate +
                    "}";
        }
    }
}
