/*
 * Fits the WM SDK's interstitial ad into the base interstitial adapter. The handle method first
 * starts the SDK through WmAdManagerHolder, then builds a muted slot from the position id. It
 * creates the WMAdInterstitial with a listener that turns each SDK callback into a base event, and
 * starts the load. Everything else runs off the shared loader field: showing, bidding notices and
 * material lookup. destroy releases that field unless the adapter is cached.
 */
package com.yd.saas.wm;

import android.app.Activity;

import com.wangmai.appsdkdex.ads.WMAdInterstitial;
import com.wangmai.common.Ilistener.XAdInterstitialListener;
import com.wangmai.common.bean.WMAdSlot;
import com.yd.saas.base.adapter.AdViewInterstitialAdapter;
import com.yd.saas.base.annotation.Advertiser;
import com.yd.saas.base.bidding.BiddingResult;
import com.yd.saas.base.interfaces.AdMaterial;
import com.yd.saas.common.util.CommConstant;
import com.yd.saas.common.util.feature.Optional;
import com.yd.saas.config.exception.YdError;
import com.yd.saas.config.utils.LogcatUtil;
import com.yd.saas.wm.config.WmAdManagerHolder;

@Advertiser(keyClass = WMAdInterstitial.class, value = 26)
public class WMInterstitialAdapter extends AdViewInterstitialAdapter implements BiddingResult, AdMaterial {

    private static final String TAG = CommConstant.getClassTag("WM", WMInterstitialAdapter.class);

    /**
     * Set only inside the init callback, so it stays null if init fails or has not finished.
     * showInterstitial and biddingResult then do nothing.
     */
    private WMAdInterstitial interstitialAdLoader;

    @Override
    public void handle(Activity activity) {
        // Nothing is built or loaded until SDK init reports success. A false or null result
        // raises an error event and returns here.
        WmAdManagerHolder.init(getContext(), getAppId(), getAdSource().app_key, (success) -> {
            if (success != Boolean.TRUE) {
                disposeError(YdError.create(20412, "WM SDK init failed"));
                return;
            }
            LogcatUtil.d(TAG, "handle");
            WMAdSlot slot = new WMAdSlot.Builder().setSlotId(getPosId()).setMuted(true).builder();
            // The field is assigned when this constructor returns, and load runs after that, so
            // the listener's read of interstitialAdLoader in onAdRequest sees the loader.
            interstitialAdLoader = new WMAdInterstitial(slot, new XAdInterstitialListener() {
                @Override
                public void onAdClose() {
                    LogcatUtil.d(TAG, "onAdClose");
                    onClosedEvent();
                }

                @Override
                public void onAdRequest() {
                    LogcatUtil.d(TAG, "onAdRequest");
                    // The price is read only for client-side bid sources, and before
                    // onLoadedEvent, so it is already set when the loaded event is raised.
                    if (getAdSource().isC2SBidAd) {
                        setECPM(interstitialAdLoader.getECPM());
                    }
                    onLoadedEvent();
                }

                @Override
                public void onExposure() {
                    LogcatUtil.d(TAG, "onExposure");
                    onShowEvent();
                }

                @Override
                public void onClick() {
                    LogcatUtil.d(TAG, "onClick");
                    onClickedEvent();
                }

                @Override
                public void onNoAd(String s) {
                    LogcatUtil.d(TAG, "onNoAd");
                    disposeError(YdError.create(20412, s));
                }
            });
            //加载
            interstitialAdLoader.load();
        });
    }

    @Override
    protected void showInterstitial(Activity activity) {
        if (interstitialAdLoader != null) {
            interstitialAdLoader.show(activity);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // A cached adapter keeps its loader. Only an uncached one is destroyed and its field
        // cleared.
        if (interstitialAdLoader != null && !isCache()) {
            interstitialAdLoader.destroy();
            interstitialAdLoader = null;
        }
    }

    @Override
    public void biddingResult(boolean isWin, int secondPrice, int thirdPrice, int lossReason) {
        // Prices and loss reason are not passed on. Either notice is sent with null info, and
        // nothing is sent when no loader exists.
        Optional.ofNullable(interstitialAdLoader).ifPresent(interstitial -> {
            if (isWin) {
                interstitialAdLoader.sendWinNotificationWithInfo(null);
            } else {
                interstitialAdLoader.sendLossNotificationWithInfo(null);
            }
        });

    }

    @Override
    public AdMaterialData getAdMaterialData() {
        // Material data is pulled from the loader by the holder using the two key strings as given
        // here.
        return WmAdManagerHolder.parseAdMaterialData(interstitialAdLoader, "a", "a");
    }
}
