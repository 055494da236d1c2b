/*
 * Paged order-list request made of a device uid plus a page number and a page size.
 */
package com.pelvatix.library_core.platform.bean.request;

/**
 * 云套餐订单列表请求
 */
public class GetOrderListReq {
    private String uid;
    /**
     * Page and size are plain ints with no validation here; left unset both are 0, and negative
     * values pass through unchanged.
     */
    private int page;
    private int size;

    public GetOrderListReq() {
    }

    public GetOrderListReq(String uid, int page, int size) {
        this.uid = uid;
        this.page = page;
        this.size = size;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public String toString() {
        return "GetOrderListReq{" +
                "uid=" + uid +
                ", page=" + page +
                ", size=" + size +
                "}";
    }
}
