/*
 * Order-creation request with one string and two int fields, built either empty for setter-based
 * filling or in one step through the three-argument constructor.
 */
package com.pelvatix.library_core.platform.bean.request;

/**
 * 创建云套餐订单请求
 */
public class CreateOrderReq {
    private String uid;
    /**
     * Ints default to 0 under the empty constructor, so an unset package id or pay way is sent as
     * 0 rather than left out.
     */
    private int packageId;
    private int payWay;

    public CreateOrderReq() {
    }

    public CreateOrderReq(String uid, int packageId, int payWay) {
        this.uid = uid;
        this.packageId = packageId;
        this.payWay = payWay;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getPackageId() {
        return packageId;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public int getPayWay() {
        return payWay;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    @Override
    public String toString() {
        return "CreateOrderReq{" +
                "uid=" + uid +
                ", packageId=" + packageId +
                ", payWay=" + payWay +
                "}";
    }
}
