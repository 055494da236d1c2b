/*
 * Capability flag holding a single boolean.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import java.io.Serializable;

/**
 * 云台联动能力
 */
public class Dlinkage implements Serializable {
    /**
     * Primitive boolean, so a missing key reads as false, meaning unsupported.
     */
    private boolean enable;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    @Override
    public String toString() {
        return "Dlinkage{" +
                "enable=" + enable +
                "}";
    }
}
