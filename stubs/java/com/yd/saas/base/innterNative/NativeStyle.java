// Stand-in for the YD SaaS ad SDK (ad services are not rebuilt): the two native ad styles (template rendered by the network, or self-rendered by the app).
package com.yd.saas.base.innterNative;

public enum NativeStyle {
    EXPRESS, NATIVE
}
