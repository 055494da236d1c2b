// Stand-in for the YD SaaS ad SDK (ad services are not rebuilt): its width/height pair.
package com.yd.saas.common.util.feature;

public class Size {
    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
