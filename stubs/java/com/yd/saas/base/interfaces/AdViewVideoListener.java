// Stand-in for the YD SaaS ad SDK (ad services are not rebuilt): the reward-video callbacks the app implements.
package com.yd.saas.base.interfaces;

import com.yd.saas.config.exception.YdError;

public interface AdViewVideoListener {
    void onAdShow();

    void onAdClose();

    void onVideoPrepared();

    void onVideoReward(double amount);

    void onVideoCompleted();

    void onAdClick(String url);

    void onSkipVideo();

    void onAdFailed(YdError error);
}
