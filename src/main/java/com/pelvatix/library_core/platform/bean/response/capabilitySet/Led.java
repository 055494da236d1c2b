/*
 * A single-flag bean: enable reports whether the device has this light capability, and it reads
 * false until it is set.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import java.io.Serializable;

/**
 * 指示灯/白光灯能力
 */
public class Led implements Serializable {
    private boolean enable;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    @Override
    public String toString() {
        return "Led{" +
                "enable=" + enable +
                "}";
    }
}
