// Stand-in for the WangMai ad SDK (ad services are not rebuilt): the callbacks of one ad format.
package com.wangmai.common.Ilistener;

public interface XAdSplashListener {
    void onAdDismissed();

    void onAdZoomOut();

    void onAdZoomOutClick();

    void onAdZoomOutDismissed();

    void onAdRequest();

    void onNoAd(String msg);

    void onExposure();

    void onClick();
}
