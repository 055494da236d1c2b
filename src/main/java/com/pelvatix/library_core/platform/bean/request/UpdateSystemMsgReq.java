/*
 * Identifies one system message by its int id for the read-state update; the empty constructor
 * leaves id at 0.
 */
package com.pelvatix.library_core.platform.bean.request;

/**
 * 系统消息标记已读请求
 */
public class UpdateSystemMsgReq {
    private int id;

    public UpdateSystemMsgReq() {
    }

    public UpdateSystemMsgReq(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "UpdateSystemMsgReq{" +
                "id=" + id +
                "}";
    }
}
