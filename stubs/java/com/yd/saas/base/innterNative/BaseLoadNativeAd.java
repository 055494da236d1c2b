// Stand-in for the YD SaaS ad SDK (ad services are not rebuilt): the base of a network's native ad object T. It is the NativeAd the app gets: the
// network's ad arrives through handleAd, the app renders and prepares it, and the network's events become
// the app's NativeEventListener callbacks.
package com.yd.saas.base.innterNative;

import android.content.Context;
import android.view.View;

import com.yd.saas.api.mixNative.NativeAd;
import com.yd.saas.api.mixNative.NativeAdView;
import com.yd.saas.api.mixNative.NativeEventListener;
import com.yd.saas.api.mixNative.NativeLoadListener;
import com.yd.saas.api.mixNative.NativeMaterial;
import com.yd.saas.api.mixNative.NativePrepareInfo;
import com.yd.saas.config.exception.YdError;

public abstract class BaseLoadNativeAd<T> implements NativeAd {
    private final Context context;
    private final NativeLoadListener loadListener;
    private NativeEventListener eventListener;
    private T nativeAd;
    private NativeMaterial material;
    private NativeAdView nativeAdView;
    private View selfRenderView;

    public BaseLoadNativeAd(Context context, NativeLoadListener loadListener) {
        this.context = context;
        this.loadListener = loadListener;
    }

    protected abstract NativeMaterial createNativeMaterial(T ad);

    protected abstract void init(T ad);

    protected abstract void render(T ad, NativePrepareInfo prepareInfo);

    /** The network delivered its ad: it becomes this NativeAd and is handed to the app. */
    protected void handleAd(T ad) {
        this.nativeAd = ad;
        this.material = null;
        init(ad);
        loadListener.onNativeAdLoaded(this);
    }

    protected void onLoadFailed(YdError error) {
        loadListener.onAdFailed(error);
    }

    protected void onAdImpressedEvent() {
        if (eventListener != null) {
            eventListener.onAdImpressed(nativeAdView);
        }
    }

    protected void onAdClickedEvent() {
        if (eventListener != null) {
            eventListener.onAdClicked(nativeAdView);
        }
    }

    protected void onAdCloseEvent() {
        if (eventListener != null) {
            eventListener.onAdClose(nativeAdView);
        }
    }

    public T getNativeAd() {
        return nativeAd;
    }

    public NativeAdView getNativeAdView() {
        return nativeAdView;
    }

    public View getSelfRenderView() {
        return selfRenderView;
    }

    // The stand-in serves no shake or tips interaction (its ad sources have no hotspot), so there are no
    // such views.
    public View getShakeTipsView() {
        return null;
    }

    public View getSpreadShakesView() {
        return null;
    }

    public View getInterstitalShakesView() {
        return null;
    }

    public View getTemplateShakesView() {
        return null;
    }

    public View getAreaShakesView() {
        return null;
    }

    public View getTipsView(int scaleType) {
        return null;
    }

    @Override
    public NativeMaterial getAdMaterial() {
        if (material == null && nativeAd != null) {
            material = createNativeMaterial(nativeAd);
        }
        return material;
    }

    @Override
    public void renderAdContainer(NativeAdView nativeAdView, View selfRenderView) {
        this.nativeAdView = nativeAdView;
        this.selfRenderView = selfRenderView;
    }

    @Override
    public void prepare(NativePrepareInfo info) {
        if (nativeAd != null) {
            render(nativeAd, info);
        }
    }

    @Override
    public void setNativeEventListener(NativeEventListener listener) {
        this.eventListener = listener;
    }

    @Override
    public void destroy() {
        eventListener = null;
        nativeAd = null;
        material = null;
    }

    protected Context getContext() {
        return context;
    }
}
