/*
 * Carries one call-key setting as six string fields set one at a time through setters; with only
 * the implicit empty constructor, each field stays null until its setter runs.
 */
package com.pelvatix.library_core.platform.bean.request;

/**
 * 保存设备呼叫按键设置的一项
 */
public class CallSettingReq {
    /**
     * All six fields are strings, ids included, so no numeric parsing or range check happens here.
     */
    private String id;
    private String uid;
    private String userId;
    private String createUserId;
    private String phone;
    private String keypad;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getKeypad() {
        return keypad;
    }

    public void setKeypad(String keypad) {
        this.keypad = keypad;
    }

    @Override
    public String toString() {
        // Prints every field, phone included, so logging this object shows the phone number as is;
        // any field never set prints as null.
        return "CallSettingReq{" +
                "id=" + id +
                ", uid=" + uid +
                ", userId=" + userId +
                ", createUserId=" + createUserId +
                ", phone=" + phone +
                ", keypad=" + keypad +
                "}";
    }
}
