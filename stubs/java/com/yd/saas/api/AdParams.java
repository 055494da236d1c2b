// Stand-in for the YD SaaS ad SDK (ad services are not rebuilt): the request parameters of a placement (its key and the template size in dp).
package com.yd.saas.api;

public class AdParams {
    private final String key;
    private final float expressWidth;
    private final float expressHeight;

    private AdParams(Builder builder) {
        this.key = builder.key;
        this.expressWidth = builder.expressWidth;
        this.expressHeight = builder.expressHeight;
    }

    public String getKey() {
        return key;
    }

    public float getExpressWidth() {
        return expressWidth;
    }

    public float getExpressHeight() {
        return expressHeight;
    }

    /** A template size asks for a template (express) ad; without one the app renders the ad itself. */
    public boolean isExpress() {
        return expressWidth > 0;
    }

    public static class Builder {
        private final String key;
        private float expressWidth;
        private float expressHeight;
        private boolean autoHeight;
        private boolean fullWidth;

        public Builder(String key) {
            this.key = key;
        }

        public Builder setExpressWidth(float widthDp) {
            this.expressWidth = widthDp;
            return this;
        }

        public Builder setExpressHeight(float heightDp) {
            this.expressHeight = heightDp;
            return this;
        }

        /** The template's height follows its content; the given height stays the requested one. */
        public Builder setExpressAutoHeight() {
            this.autoHeight = true;
            return this;
        }

        public Builder setExpressFullWidth() {
            this.fullWidth = true;
            return this;
        }

        public AdParams build() {
            return new AdParams(this);
        }
    }
}
