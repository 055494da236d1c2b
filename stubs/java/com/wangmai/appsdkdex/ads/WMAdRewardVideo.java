// Stand-in for the WangMai ad SDK (ad services are not rebuilt): a reward video. Loading always fills; shown, it is a full-screen placeholder that
// "plays" for PLAY_MS, then reports completion and the reward; closing it before that gives no reward.
package com.wangmai.appsdkdex.ads;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.wangmai.common.Ilistener.XAdRewardVideoListener;
import com.wangmai.common.bean.WMAdSlot;

public class WMAdRewardVideo extends WMBaseAd {
    static final long PLAY_MS = 3000;

    private final XAdRewardVideoListener listener;
    private FrameLayout view;

    public WMAdRewardVideo(WMAdSlot slot, XAdRewardVideoListener listener) {
        this.slot = slot;
        this.listener = listener;
    }

    public void load() {
        post(() -> {
            listener.onAdRequest();
            listener.onAdLoad();
        }, 0);
    }

    public void show(Activity activity) {
        if (destroyed || view != null) {
            return;
        }
        view = AdPlaceholder.create(activity, "Reward video\n" + slot.getSlotId(),
                AdPlaceholder.COLOR_VIDEO, "Close", listener::onClick, this::close);
        AdPlaceholder.showOver(activity, view);
        listener.onExposure();
        post(() -> {
            listener.onVideoComplete();
            listener.onRewarded(false, new Bundle());
        }, PLAY_MS);
    }

    private void close() {
        handler.removeCallbacksAndMessages(null);
        AdPlaceholder.remove(view);
        view = null;
        listener.onAdClose();
    }
}
