/*
 * Holds device-level capability flags and nested objects, read by Gson through @SerializedName
 * from keys such as "Fullcolor", "Lowpower" and "Show_white_led_ctl". Most entries are booleans
 * that stay false when their key is absent, and the io, led and lowPowerCap fields are left null
 * in that case. Because keys are set by the annotations, renaming a field keeps the JSON mapping,
 * while changing an annotation changes which key is read.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Device implements Serializable {
    @SerializedName("IO")
    private IO io;
    /**
     * isSupportFullColor reads this; it is false both when the device reports false and when the
     * key is missing.
     */
    @SerializedName("Fullcolor")
    private boolean supportFullColor;
    @SerializedName("Led")
    private Led led;
    /**
     * Holds the LowPowerCap object, whose own fields come from snake_case keys such as
     * "record_strategy".
     */
    @SerializedName("Lowpower")
    private LowPowerCap lowPowerCap;
    @SerializedName("ScreenOpIcon")
    private boolean screenOpIcon;
    @SerializedName("CanDormancy")
    private boolean canDormancy;
    /**
     * An int despite the is prefix, so the JSON value must be a number and callers compare it
     * numerically; an absent key leaves 0.
     */
    @SerializedName("Show_white_led_ctl")
    private int isShowWhiteLed;
    @SerializedName("DevVoiceCall")
    private boolean devVoiceCall;
    @SerializedName("MuteIcon")
    private boolean muteIcon;
    @SerializedName("AutoBrightness")
    private boolean autoBrightness;


    public Device() {
    }

    /**
     * Takes all ten values in field order; isShowWhiteLed is the only int among them, so swapping
     * two of the boolean arguments still compiles.
     */
    public Device(IO io, boolean supportFullColor, Led led, LowPowerCap lowPowerCap, boolean screenOpIcon, boolean canDormancy, int isShowWhiteLed, boolean devVoiceCall, boolean muteIcon, boolean autoBrightness) {
        this.io = io;
        this.supportFullColor = supportFullColor;
        this.led = led;
        this.lowPowerCap = lowPowerCap;
        this.screenOpIcon = screenOpIcon;
        this.canDormancy = canDormancy;
        this.isShowWhiteLed = isShowWhiteLed;
        this.devVoiceCall = devVoiceCall;
        this.muteIcon = muteIcon;
        this.autoBrightness = autoBrightness;
    }

    /**
     * Returns the raw int from "Show_white_led_ctl", not a boolean.
     */
    public int getIsShowWhiteLed() {
        return isShowWhiteLed;
    }

    public void setIsShowWhiteLed(int isShowWhiteLed) {
        this.isShowWhiteLed = isShowWhiteLed;
    }

    public IO getIo() {
        return io;
    }

    public void setIo(IO io) {
        this.io = io;
    }

    public boolean isSupportFullColor() {
        return supportFullColor;
    }

    public void setSupportFullColor(boolean supportFullColor) {
        this.supportFullColor = supportFullColor;
    }

    public Led getLed() {
        return led;
    }

    public void setLed(Led led) {
        this.led = led;
    }

    public LowPowerCap getLowPowerCap() {
        return lowPowerCap;
    }

    public void setLowPowerCap(LowPowerCap lowPowerCap) {
        this.lowPowerCap = lowPowerCap;
    }

    public boolean isScreenOpIcon() {
        return screenOpIcon;
    }

    public void setScreenOpIcon(boolean screenOpIcon) {
        this.screenOpIcon = screenOpIcon;
    }

    public boolean isCanDormancy() {
        return canDormancy;
    }

    public void setCanDormancy(boolean canDormancy) {
        this.canDormancy = canDormancy;
    }

    public boolean isDevVoiceCall() {
        return devVoiceCall;
    }

    public void setDevVoiceCall(boolean devVoiceCall) {
        this.devVoiceCall = devVoiceCall;
    }

    public boolean isMuteIcon() {
        return muteIcon;
    }

    public void setMuteIcon(boolean muteIcon) {
        this.muteIcon = muteIcon;
    }

    public boolean isAutoBrightness() {
        return autoBrightness;
    }

    public void setAutoBrightness(boolean autoBrightness) {
        this.autoBrightness = autoBrightness;
    }

    /**
     * The nested io, led and lowPowerCap values print through their own toString, or as "null"
     * when absent.
     */
    @Override
    public String toString() {
        return "Device{" +
                "io=" + io +
                ", supportFullColor=" + supportFullColor +
                ", led=" + led +
                ", lowPowerCap=" + lowPowerCap +
                ", screenOpIcon=" + screenOpIcon +
                ", canDormancy=" + canDormancy +
                ", isShowWhiteLed=" + isShowWhiteLed +
                ", devVoiceCall=" + devVoiceCall +
                ", muteIcon=" + muteIcon +
                ", autoBrightness=" + autoBrightness +
                '}';
    }
}
