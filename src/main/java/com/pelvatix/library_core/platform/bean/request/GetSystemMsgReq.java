/*
 * System-message paging request that carries no device uid, only page and size.
 */
package com.pelvatix.library_core.platform.bean.request;

/**
 * 系统消息分页请求
 */
public class GetSystemMsgReq {
    private int page;
    private int size;

    public GetSystemMsgReq() {
    }

    /**
     * Arguments are stored as given; nothing rejects a zero or negative page or size.
     */
    public GetSystemMsgReq(int page, int size) {
        this.page = page;
        this.size = size;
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
        return "GetSystemMsgReq{" +
                "page=" + page +
                ", size=" + size +
                "}";
    }
}
