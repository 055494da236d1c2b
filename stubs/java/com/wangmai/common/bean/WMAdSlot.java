// Stand-in for the WangMai ad SDK (ad services are not rebuilt): an ad request (position id, mute, template size in px).
package com.wangmai.common.bean;

public class WMAdSlot {
    private final String slotId;
    private final boolean muted;
    private final int width;
    private final int height;

    private WMAdSlot(Builder b) {
        this.slotId = b.slotId;
        this.muted = b.muted;
        this.width = b.width;
        this.height = b.height;
    }

    public String getSlotId() {
        return slotId;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public static class Builder {
        private String slotId;
        private boolean muted;
        private int width;
        private int height;

        public Builder setSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public Builder setMuted(boolean muted) {
            this.muted = muted;
            return this;
        }

        public Builder setAdSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public WMAdSlot builder() {
            return new WMAdSlot(this);
        }
    }
}
