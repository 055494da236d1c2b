/*
 * Holds one card record whose fields are filled through setters and printed by toString. It does
 * not extend BaseRes, so it carries no shared response fields and is read directly as the payload.
 */
package com.pelvatix.library_core.platform.bean.response;

/**
 * 4G卡(北微)信息：serviceExpired为服务到期时间 yyyy-MM-dd HH:mm:ss，为空表示未开通
 */
public class GetCardInfoBeiweiRes {
    private String iccid;
    /**
     * Kept as a raw string and never parsed here, so callers must check for null or empty before
     * parsing the documented date pattern.
     */
    private String serviceExpired;

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public String getServiceExpired() {
        return serviceExpired;
    }

    public void setServiceExpired(String serviceExpired) {
        this.serviceExpired = serviceExpired;
    }

    @Override
    public String toString() {
        return "GetCardInfoBeiweiRes{" +
                "iccid=" + iccid +
                ", serviceExpired=" + serviceExpired +
                "}";
    }
}
