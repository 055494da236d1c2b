// Stand-in for the WangMai ad SDK (ad services are not rebuilt): the callbacks of one ad format.
package com.wangmai.common.Ilistener;

public interface XAdInterstitialListener {
    void onAdClose();

    void onAdRequest();

    void onExposure();

    void onClick();

    void onNoAd(String msg);
}
