/*
 * Holds audio output settings that Gson reads from the keys "enable", "encode" and "Soft_Agc",
 * which are the field names themselves.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import java.io.Serializable;

public class AudioOut implements Serializable {
    private boolean enable;
    /**
     * A raw int code; nothing here checks or maps its value.
     */
    private int encode;
    private boolean Soft_Agc;

    public AudioOut() {
    }

    public AudioOut(boolean enable, int encode, boolean soft_Agc) {
        this.enable = enable;
        this.encode = encode;
        // No this. is needed because Java names are case-sensitive: the parameter soft_Agc and the
        // field Soft_Agc are different identifiers.
        Soft_Agc = soft_Agc;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getEncode() {
        return encode;
    }

    public void setEncode(int encode) {
        this.encode = encode;
    }

    public boolean isSoft_Agc() {
        return Soft_Agc;
    }

    public void setSoft_Agc(boolean soft_Agc) {
        Soft_Agc = soft_Agc;
    }

    @Override
    public String toString() {
        return "AudioOut{" +
                "enable=" + enable +
                ", encode=" + encode +
                ", Soft_Agc=" + Soft_Agc +
                '}';
    }
}
