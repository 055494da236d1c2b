// Stand-in for the YD SaaS ad SDK (ad services are not rebuilt): the base of splash plug-ins. Once the plug-in has its splash loaded, the base hands
// it the container to show it in; its events become the AdViewSpreadListener callbacks.
package com.yd.saas.base.adapter;

import android.view.ViewGroup;

import com.yd.saas.base.interfaces.AdViewSpreadListener;
import com.yd.saas.common.util.feature.Consumer;
import com.yd.saas.config.exception.YdError;

public abstract class AdViewSpreadAdapter extends AdViewAdapter {
    private AdViewSpreadListener listener;
    private ViewGroup container;

    public void setSpreadListener(ViewGroup container, AdViewSpreadListener listener) {
        this.container = container;
        this.listener = listener;
    }

    /** ad is the network's splash object (may be null); show puts it into the container. */
    protected void onSpreadLoadedEvent(Object ad, Consumer<ViewGroup> show) {
        if (getActivityValid().orElse(null) == null) {
            onAdFailed(YdError.create(400, "splash activity is gone"));
            return;
        }
        show.accept(container);
    }

    protected void onShowEvent() {
        if (listener != null) {
            listener.onAdDisplay();
        }
    }

    protected void onClickedEvent() {
        if (listener != null) {
            listener.onAdClick("");
        }
    }

    protected void onClosedEvent() {
        if (listener != null) {
            listener.onAdClose();
        }
    }

    @Override
    public void onAdFailed(YdError error) {
        if (listener != null) {
            listener.onAdFailed(error);
        }
    }
}
