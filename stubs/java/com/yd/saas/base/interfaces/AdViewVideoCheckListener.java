// Stand-in for the YD SaaS ad SDK (ad services are not rebuilt): the reward-video placement check callback.
package com.yd.saas.base.interfaces;

public interface AdViewVideoCheckListener {
    void onVideoCheck(int adStatus);
}
