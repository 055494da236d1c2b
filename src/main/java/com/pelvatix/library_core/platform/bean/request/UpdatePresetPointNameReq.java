/*
 * Renames one preset on one device, identified by uid and preset index.
 */
package com.pelvatix.library_core.platform.bean.request;

/**
 * 修改预置点名称请求
 */
public class UpdatePresetPointNameReq {
    private String uid;
    private String name;
    private int presetIndex;

    public UpdatePresetPointNameReq() {
    }

    /**
     * Argument order is uid, name, index, so the index comes last here but second in the other
     * preset requests; the name is stored as given, with no trimming or length check.
     */
    public UpdatePresetPointNameReq(String uid, String name, int presetIndex) {
        this.uid = uid;
        this.name = name;
        this.presetIndex = presetIndex;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPresetIndex() {
        return presetIndex;
    }

    public void setPresetIndex(int presetIndex) {
        this.presetIndex = presetIndex;
    }

    @Override
    public String toString() {
        return "UpdatePresetPointNameReq{" +
                "uid=" + uid +
                ", name=" + name +
                ", presetIndex=" + presetIndex +
                "}";
    }
}
