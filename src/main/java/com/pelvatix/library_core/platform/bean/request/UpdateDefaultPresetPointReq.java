/*
 * Marks or unmarks one preset on one device as default, by uid, preset index and an int flag.
 */
package com.pelvatix.library_core.platform.bean.request;

/**
 * 设置默认预置点请求
 */
public class UpdateDefaultPresetPointReq {
    private String uid;
    private int presetIndex;
    /**
     * An int rather than a boolean, so any int value is accepted; with the empty constructor and
     * no setter it is 0.
     */
    private int isDefault;

    public UpdateDefaultPresetPointReq() {
    }

    /**
     * Argument order is uid, index, flag; since both trailing parameters are int, swapping them
     * still compiles, e.g. (uid, 1, 3) stores index 1 with flag 3.
     */
    public UpdateDefaultPresetPointReq(String uid, int presetIndex, int isDefault) {
        this.uid = uid;
        this.presetIndex = presetIndex;
        this.isDefault = isDefault;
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

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    @Override
    public String toString() {
        return "UpdateDefaultPresetPointReq{" +
                "uid=" + uid +
                ", presetIndex=" + presetIndex +
                ", isDefault=" + isDefault +
                "}";
    }
}
