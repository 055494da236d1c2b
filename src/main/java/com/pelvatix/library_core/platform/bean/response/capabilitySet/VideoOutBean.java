/*
 * Holds one video-output capability record as a mutable, Serializable bean that a JSON response is
 * bound to. The @SerializedName values decide which JSON keys fill which fields. Callers either
 * let the binder fill a default instance or use the all-fields constructor, then read and change
 * it through plain accessors. No method checks or derives any value.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoOutBean implements Serializable {

    private boolean enable;
    private int width;
    private int height;
    /**
     * The lower-case JSON key multicall fills multiCall, so the wire name changes only with the
     * annotation value, not with a rename of the field.
     */
    @SerializedName("multicall")
    private boolean multiCall;
    @SerializedName("devcall")
    private boolean devCall;
    /**
     * 是否编解码支持
     */
    @SerializedName("harddec")
    private boolean hardDec;
    /**
     * 是否支持单独一路全屏
     */
    @SerializedName("screen_off")
    private boolean screenOff;
    /**
     * The JSON key is spelled bgPicChangable while the field and its accessors use
     * bgPicChangeable, so the annotation must stay as written for the value to load.
     */
    @SerializedName("bgPicChangable")
    private boolean bgPicChangeable;
    @SerializedName("callkeyNum")
    private int callkeyNum;

    /**
     * Leaves every boolean false and every int at 0, which is also what any key missing from the
     * JSON ends up as.
     */
    public VideoOutBean() {
    }

    /**
     * Stores the arguments unchanged, with no range or sign check on width, height or callkeyNum.
     */
    public VideoOutBean(boolean enable, int width, int height, boolean multiCall, boolean devCall, boolean hardDec, boolean screenOff, boolean bgPicChangeable, int callkeyNum) {
        this.enable = enable;
        this.width = width;
        this.height = height;
        this.multiCall = multiCall;
        this.devCall = devCall;
        this.hardDec = hardDec;
        this.screenOff = screenOff;
        this.bgPicChangeable = bgPicChangeable;
        this.callkeyNum = callkeyNum;
    }

    /**
     * 设置
     *
     * @param enable 是否开启
     */
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /**
     * 获取
     *
     * @return enable
     */
    public boolean isEnable() {
        return this.enable;
    }

    /**
     * 设置
     *
     * @param width 屏宽
     */
    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * 获取
     *
     * @return width
     */
    public int getWidth() {
        return this.width;
    }

    /**
     * 设置
     *
     * @param height 屏高
     */
    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * 获取
     *
     * @return height
     */
    public int getHeight() {
        return this.height;
    }

    /**
     * 设置
     *
     * @param multiCall 是否多人通话
     */
    public void setMultiCall(boolean multiCall) {
        this.multiCall = multiCall;
    }

    /**
     * 获取
     *
     * @return multiCall
     */
    public boolean isMultiCall() {
        return this.multiCall;
    }

    /**
     * 设置
     *
     * @param devCall 是否设备通话
     */
    public void setDevCall(boolean devCall) {
        this.devCall = devCall;
    }

    /**
     * 获取
     *
     * @return devCall
     */
    public boolean isDevCall() {
        return this.devCall;
    }

    /**
     * 设置
     *
     * @param hardDec 是否编解码支持
     */
    public void setHardDec(boolean hardDec) {
        this.hardDec = hardDec;
    }

    /**
     * 获取
     *
     * @return hardDec
     */
    public boolean isHardDec() {
        return this.hardDec;
    }

    /**
     * 设置
     *
     * @param miniScreen 是否支持单独一路全屏
     */
    public void setScreenOff(boolean miniScreen) {
        // The parameter named miniScreen is the value stored in screenOff.
        this.screenOff = miniScreen;
    }

    /**
     * 获取
     *
     * @return screenOff
     */
    public boolean isScreenOff() {
        return this.screenOff;
    }

    /**
     * 设置
     *
     * @param bgPicChangeable 是否背景图可改
     */
    public void setBgPicChangeable(boolean bgPicChangeable) {
        this.bgPicChangeable = bgPicChangeable;
    }

    /**
     * 获取
     *
     * @return bgPicChangeable
     */
    public boolean isBgPicChangeable() {
        return this.bgPicChangeable;
    }

    /**
     * 设置
     *
     * @param callkeyNum 通话按键数量
     */
    public void setCallkeyNum(int callkeyNum) {
        this.callkeyNum = callkeyNum;
    }

    /**
     * 获取
     *
     * @return callkeyNum
     */
    public int getCallkeyNum() {
        return this.callkeyNum;
    }

    @Override
    public String toString() {
        // With enable true, width 1280, height 720 and the rest false or 0, this yields
        // VideoOutBean{enable=true, width=1280, height=720, multiCall=false, devCall=false,
        // hardDec=false, screenOff=false, bgPicChangeable=false, callkeyNum=0}.
        final StringBuffer sb = new StringBuffer("VideoOutBean{");
        sb.append("enable=").append(this.enable);
        sb.append(", width=").append(this.width);
        sb.append(", height=").append(this.height);
        sb.append(", multiCall=").append(this.multiCall);
        sb.append(", devCall=").append(this.devCall);
        sb.append(", hardDec=").append(this.hardDec);
        sb.append(", screenOff=").append(this.screenOff);
        sb.append(", bgPicChangeable=").append(this.bgPicChangeable);
        sb.append(", callkeyNum=").append(this.callkeyNum);
        sb.append('}');
        return sb.toString();
    }

}
