// Stand-in for the WangMai ad SDK (ad services are not rebuilt): a splash ad. Loading always fills; shown, it is a placeholder in the given
// container that closes itself after SHOW_MS or when skipped.
package com.wangmai.appsdkdex.ads;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.wangmai.common.Ilistener.XAdSplashListener;
import com.wangmai.common.bean.WMAdSlot;

public class WMAdSplashad extends WMBaseAd {
    static final long SHOW_MS = 3000;

    private XAdSplashListener listener;
    private FrameLayout view;

    public void load(WMAdSlot slot, XAdSplashListener listener) {
        this.slot = slot;
        this.listener = listener;
        post(listener::onAdRequest, 0);
    }

    public void show(ViewGroup container) {
        if (destroyed || view != null) {
            return;
        }
        view = AdPlaceholder.create(container.getContext(), "Splash ad\n" + slot.getSlotId(),
                AdPlaceholder.COLOR_SPLASH, "Skip", listener::onClick, this::dismiss);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onExposure();
        post(this::dismiss, SHOW_MS);
    }

    private void dismiss() {
        if (view == null || destroyed) {
            return;
        }
        AdPlaceholder.remove(view);
        handler.removeCallbacksAndMessages(null);
        destroyed = true;
        listener.onAdDismissed();
    }
}
