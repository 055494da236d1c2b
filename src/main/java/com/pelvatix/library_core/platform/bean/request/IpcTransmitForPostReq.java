/*
 * Names one device and the list of parameter names to read from it.
 */
package com.pelvatix.library_core.platform.bean.request;

/**
 * 读取设备上报参数请求：params为参数名
 */
public class IpcTransmitForPostReq {
    private String uid;
    private String[] params;

    public IpcTransmitForPostReq() {
    }

    public IpcTransmitForPostReq(String uid, String[] params) {
        this.uid = uid;
        // Keeps the caller's array itself, not a copy, so later changes to that array show up in
        // this request.
        this.params = params;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String[] getParams() {
        return params;
    }

    public void setParams(String[] params) {
        this.params = params;
    }

    @Override
    public String toString() {
        return "IpcTransmitForPostReq{" +
                "uid=" + uid +
                ", params=" + java.util.Arrays.toString(params) +
                "}";
    }
}
