// Stand-in for the YD SaaS ad SDK (ad services are not rebuilt): the base of interstitial plug-ins; its events become AdViewInterstitialListener callbacks.
package com.yd.saas.base.adapter;

import android.app.Activity;

import com.yd.saas.base.interfaces.AdViewInterstitialListener;
import com.yd.saas.config.exception.YdError;

public abstract class AdViewInterstitialAdapter extends AdViewAdapter {
    private AdViewInterstitialListener listener;

    public void setInterstitialListener(AdViewInterstitialListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        showInterstitial(activity);
    }

    protected abstract void showInterstitial(Activity activity);

    protected void onLoadedEvent() {
        if (listener != null) {
            listener.onAdReady();
        }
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
            listener.onAdClosed();
        }
    }

    @Override
    public void onAdFailed(YdError error) {
        if (listener != null) {
            listener.onAdFailed(error);
        }
    }
}
