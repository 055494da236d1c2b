// Stand-in for the WangMai ad SDK (ad services are not rebuilt): an interstitial. Loading always fills; shown, it is a full-screen placeholder
// until the user closes it.
package com.wangmai.appsdkdex.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.wangmai.common.Ilistener.XAdInterstitialListener;
import com.wangmai.common.bean.WMAdSlot;

public class WMAdInterstitial extends WMBaseAd {
    private final XAdInterstitialListener listener;
    private FrameLayout view;

    public WMAdInterstitial(WMAdSlot slot, XAdInterstitialListener listener) {
        this.slot = slot;
        this.listener = listener;
    }

    public void load() {
        post(listener::onAdRequest, 0);
    }

    public void show(Activity activity) {
        if (destroyed || view != null) {
            return;
        }
        view = AdPlaceholder.create(activity, "Interstitial ad\n" + slot.getSlotId(),
                AdPlaceholder.COLOR_INTERSTITIAL, "Close", listener::onClick, () -> {
                    AdPlaceholder.remove(view);
                    view = null;
                    listener.onAdClose();
                });
        AdPlaceholder.showOver(activity, view);
        listener.onExposure();
    }
}
