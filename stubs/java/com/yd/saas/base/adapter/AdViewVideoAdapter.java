// Stand-in for the YD SaaS ad SDK (ad services are not rebuilt): the base of reward-video plug-ins; it turns the plug-in's events into the app's
// AdViewVideoListener callbacks.
package com.yd.saas.base.adapter;

import com.yd.saas.base.interfaces.AdViewVideoListener;
import com.yd.saas.config.exception.YdError;

public abstract class AdViewVideoAdapter extends AdViewAdapter {
    /** The reward one completed video grants. */
    private static final double REWARD_AMOUNT = 1;

    private AdViewVideoListener listener;
    private boolean ready;

    public void setVideoListener(AdViewVideoListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        ready = false;
        showRewardVideo();
    }

    protected abstract void showRewardVideo();

    protected void onLoadedEvent() {
        ready = true;
        if (listener != null) {
            listener.onVideoPrepared();
        }
    }

    protected void onShowEvent() {
        if (listener != null) {
            listener.onAdShow();
        }
    }

    protected void onClickedEvent() {
        if (listener != null) {
            listener.onAdClick("");
        }
    }

    protected void onVideoCompletedEvent() {
        if (listener != null) {
            listener.onVideoCompleted();
        }
    }

    protected void onRewardEvent() {
        if (listener != null) {
            listener.onVideoReward(REWARD_AMOUNT);
        }
    }

    protected void onClosedEvent() {
        if (listener != null) {
            listener.onAdClose();
        }
    }

    @Override
    public void onAdFailed(YdError error) {
        ready = false;
        if (listener != null) {
            listener.onAdFailed(error);
        }
    }
}
