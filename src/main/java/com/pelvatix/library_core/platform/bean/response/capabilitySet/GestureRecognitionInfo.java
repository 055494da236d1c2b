/*
 * Gesture recognition capability flag.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import java.io.Serializable;

/**
 * 手势识别能力
 */
public class GestureRecognitionInfo implements Serializable {
    /**
     * Primitive boolean, so false when the key is absent.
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
        return "GestureRecognitionInfo{" +
                "enable=" + enable +
                "}";
    }
}
