// Stand-in for the YD SaaS ad SDK (ad services are not rebuilt): a loaded native ad as the app sees it.
package com.yd.saas.api.mixNative;

import android.view.View;

public interface NativeAd {
    boolean isNativeExpress();

    NativeMaterial getAdMaterial();

    /** Puts the ad into nativeAdView; selfRenderView is the app's own layout, null for a template ad. */
    void renderAdContainer(NativeAdView nativeAdView, View selfRenderView);

    void prepare(NativePrepareInfo info);

    void setNativeEventListener(NativeEventListener listener);

    void destroy();
}
