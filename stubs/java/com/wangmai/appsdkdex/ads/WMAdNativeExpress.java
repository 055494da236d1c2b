// Stand-in for the WangMai ad SDK (ad services are not rebuilt): a template native ad. Creating it loads it: the rendered view is a placeholder of
// the requested size, which reports its exposure when first attached to a window.
package com.wangmai.appsdkdex.ads;

import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

import com.wangmai.appsdkdex.WMAdSdk;
import com.wangmai.common.Ilistener.XAdNativeExpressListener;
import com.wangmai.common.bean.WMAdSlot;

public class WMAdNativeExpress extends WMBaseAd {
    private static final int DEFAULT_HEIGHT_DP = 100;

    private final XAdNativeExpressListener listener;

    public WMAdNativeExpress(WMAdSlot slot, XAdNativeExpressListener listener) {
        this.slot = slot;
        this.listener = listener;
        post(this::render, 0);
    }

    private void render() {
        listener.onAdRequest();
        int height = slot.getHeight() > 0 ? slot.getHeight()
                : (int) (DEFAULT_HEIGHT_DP * Resources.getSystem().getDisplayMetrics().density);
        FrameLayout view = AdPlaceholder.create(WMAdSdk.getContext(), "Feed ad\n" + slot.getSlotId(),
                AdPlaceholder.COLOR_NATIVE, "\u00d7", listener::onClick, listener::onAdClose);
        view.setMinimumHeight(height);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                if (!destroyed) {
                    listener.onExposure();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        listener.onADIsVideo(false);
        listener.onRenderSuccess(view, slot.getWidth(), height);
    }
}
