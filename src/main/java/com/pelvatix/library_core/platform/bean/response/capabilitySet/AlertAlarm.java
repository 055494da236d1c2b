/*
 * Sound-and-light alarm capability, with an enable switch, a list of supported mode codes, and an
 * Options object naming which settings can be adjusted.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 声光报警能力：支持的报警模式及可调项
 */
public class AlertAlarm implements Serializable {
    private boolean enable;
    /**
     * Boxed Integer codes kept exactly as sent. It is null when absent, and nothing here maps the
     * codes to meanings.
     */
    private ArrayList<Integer> mode;
    /**
     * Null when the JSON omits options. Callers must check it before reading volume.
     */
    private Options options;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public ArrayList<Integer> getMode() {
        return mode;
    }

    public void setMode(ArrayList<Integer> mode) {
        this.mode = mode;
    }

    public Options getOptions() {
        return options;
    }

    public void setOptions(Options options) {
        this.options = options;
    }

    @Override
    public String toString() {
        return "AlertAlarm{" +
                "enable=" + enable +
                ", mode=" + mode +
                ", options=" + options +
                "}";
    }

    /**
     * Nested Serializable so the whole AlertAlarm stays serializable.
     */
    public static class Options implements Serializable {
        /**
         * Primitive boolean, so false when absent, meaning volume cannot be adjusted.
         */
        private boolean volume;

        public boolean isVolume() {
            return volume;
        }

        public void setVolume(boolean volume) {
            this.volume = volume;
        }

        @Override
        public String toString() {
            return "Options{" +
                    "volume=" + volume +
                    "}";
        }
    }
}
