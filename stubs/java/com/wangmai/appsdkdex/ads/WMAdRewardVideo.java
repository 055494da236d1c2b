// Stand-in for the WangMai ad SDK (ad services are not rebuilt): a reward video. Loading always fills; shown, it is a placeholder on the
// network's own screen (WMRewardVideoActivity) that "plays" for PLAY_MS, then reports completion and the reward; closing it
// before that gives no reward.
package com.wangmai.appsdkdex.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.wangmai.common.Ilistener.XAdRewardVideoListener;
import com.wangmai.common.bean.WMAdSlot;

public class WMAdRewardVideo extends WMBaseAd {
    static final long PLAY_MS = 3000;

    private final XAdRewardVideoListener listener;
    private boolean shown;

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
        if (destroyed || shown) {
            return;
        }
        shown = true;
        WMRewardVideoActivity.starting = this;
        activity.startActivity(new Intent(activity, WMRewardVideoActivity.class));
    }

    FrameLayout createView(Activity activity, Runnable close) {
        return AdPlaceholder.create(activity, "Reward video\n" + slot.getSlotId(),
                AdPlaceholder.COLOR_VIDEO, "Close", listener::onClick, close);
    }

    void onShown() {
        listener.onExposure();
        post(() -> {
            listener.onVideoComplete();
            listener.onRewarded(false, new Bundle());
        }, PLAY_MS);
    }

    void onClosed() {
        handler.removeCallbacksAndMessages(null);
        listener.onAdClose();
    }
}
