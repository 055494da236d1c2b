// Stand-in for the YD SaaS ad SDK (ad services are not rebuilt): the callbacks of a shown native ad.
package com.yd.saas.api.mixNative;

import com.yd.saas.config.exception.YdError;

public interface NativeEventListener {
    void onAdImpressed(NativeAdView adView);

    void onAdClicked(NativeAdView adView);

    void onAdClose(NativeAdView adView);

    void onAdVideoStart(NativeAdView adView);

    void onAdVideoEnd(NativeAdView adView);

    void onAdVideoProgress(NativeAdView adView, long progress);

    void onAdFailed(NativeAdView adView, YdError error);
}
