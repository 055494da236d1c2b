/*
 * Trial-order request holding only the device uid, set by constructor or setter; with the empty
 * constructor uid stays null until setUid runs.
 */
package com.pelvatix.library_core.platform.bean.request;

/**
 * 领取试用云套餐请求
 */
public class CreateTrialOrderReq {
    private String uid;

    public CreateTrialOrderReq() {
    }

    public CreateTrialOrderReq(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "CreateTrialOrderReq{" +
                "uid=" + uid +
                "}";
    }
}
