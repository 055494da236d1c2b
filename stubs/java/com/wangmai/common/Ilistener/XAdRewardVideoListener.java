// Stand-in for the WangMai ad SDK (ad services are not rebuilt): the callbacks of one ad format.
package com.wangmai.common.Ilistener;

import android.os.Bundle;

public interface XAdRewardVideoListener {
    void onAdLoad();

    void onAdClose();

    void onVideoComplete();

    void onRewarded(boolean isSkippedVideo, Bundle extra);

    void onVideoError(String msg);

    void onAdRequest();

    void onExposure();

    void onClick();

    void onNoAd(String msg);
}
