/*
 * PTZ cruise capability, giving a flag and the preset limit.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import java.io.Serializable;

/**
 * 巡航能力：是否支持及最大预置点数
 */
public class Cruise implements Serializable {
    private boolean enable;
    /**
     * Primitive int, so 0 when absent. A caller enforcing the limit would then allow no presets.
     */
    private int maxPresets;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getMaxPresets() {
        return maxPresets;
    }

    public void setMaxPresets(int maxPresets) {
        this.maxPresets = maxPresets;
    }

    @Override
    public String toString() {
        return "Cruise{" +
                "enable=" + enable +
                ", maxPresets=" + maxPresets +
                "}";
    }
}
