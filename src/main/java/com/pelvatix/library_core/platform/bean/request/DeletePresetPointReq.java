/*
 * Names one preset on one device, by uid and preset index, for deletion.
 */
package com.pelvatix.library_core.platform.bean.request;

/**
 * 删除预置点请求
 */
public class DeletePresetPointReq {
    private String uid;
    /**
     * Int, so it defaults to 0 when unset; a caller filling through setters that skips this field
     * sends index 0 rather than nothing.
     */
    private int presetIndex;

    public DeletePresetPointReq() {
    }

    public DeletePresetPointReq(String uid, int presetIndex) {
        this.uid = uid;
        this.presetIndex = presetIndex;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getPresetIndex() {
        return presetIndex;
    }

    public void setPresetIndex(int presetIndex) {
        this.presetIndex = presetIndex;
    }

    @Override
    public String toString() {
        return "DeletePresetPointReq{" +
                "uid=" + uid +
                ", presetIndex=" + presetIndex +
                "}";
    }
}
