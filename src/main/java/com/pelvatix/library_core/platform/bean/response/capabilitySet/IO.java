/*
 * IO capability section holding a single siren-support flag.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import java.io.Serializable;

/**
 * IO能力：是否支持警笛
 */
public class IO implements Serializable {
    /**
     * The field keeps the "is" prefix, so the setter is setSupportSiren. A field-based mapper
     * still expects the JSON key "isSupportSiren".
     */
    private boolean isSupportSiren;

    public boolean isSupportSiren() {
        return isSupportSiren;
    }

    public void setSupportSiren(boolean isSupportSiren) {
        this.isSupportSiren = isSupportSiren;
    }

    @Override
    public String toString() {
        return "IO{" +
                "isSupportSiren=" + isSupportSiren +
                "}";
    }
}
