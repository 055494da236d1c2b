// Stand-in for the YD SaaS ad SDK (ad services are not rebuilt): the callbacks of a native ad load.
package com.yd.saas.api.mixNative;

import com.yd.saas.config.exception.YdError;

public interface NativeLoadListener {
    void onNativeAdLoaded(NativeAd ad);

    void onAdFailed(YdError error);
}
