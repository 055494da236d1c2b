/*
 * Fits the WM SDK's splash ad into the base spread adapter. After the SDK init succeeds, handle
 * creates the WMAdSplashad and builds a slot from the position id. It then starts the load with a
 * listener that maps SDK callbacks to base events. When the request completes, the adapter reports
 * itself loaded and hands the base class a callback. The splash is shown only when the base class
 * runs that callback with a group. The shared mSplash field is also used for bidding notices and
 * material lookup, and destroy releases it unless the adapter is cached.
 */
package com.yd.saas.wm;

import android.app.Activity;

import com.wangmai.appsdkdex.ads.WMAdSplashad;
import com.wangmai.common.Ilistener.XAdSplashListener;
import com.wangmai.common.bean.WMAdSlot;
import com.yd.saas.base.adapter.AdViewSpreadAdapter;
import com.yd.saas.base.annotation.Advertiser;
import com.yd.saas.base.bidding.BiddingResult;
import com.yd.saas.base.interfaces.AdMaterial;
import com.yd.saas.config.exception.YdError;
import com.yd.saas.config.utils.LogcatUtil;
import com.yd.saas.wm.config.WmAdManagerHolder;

@Advertiser(keyClass = WMAdSplashad.class, value = 26)
public class WMSpreadAdapter extends AdViewSpreadAdapter implements BiddingResult, AdMaterial {


    /**
     * Per-instance fixed tag used for every log line in this adapter.
     */
    private final String TAG = "YdSDK-WM-Spread";
    /**
     * Assigned only after a successful init, so it is null when biddingResult or destroy runs
     * before that.
     */
    private WMAdSplashad mSplash;


    @Override
    public void handle(Activity activity) {
        // Loading starts only after SDK init succeeds. A false or null result reports an error
        // event and returns.
        WmAdManagerHolder.init(getContext(), getAppId(), getAdSource().app_key, (success) -> {
            if (success != Boolean.TRUE) {
                LogcatUtil.d(TAG, "init failed");
                disposeError(YdError.create(20412, "WM SDK init failed"));
                return;
            }
            LogcatUtil.d(TAG, "handle");
            //开屏对象创建
            mSplash = new WMAdSplashad();
            //创建广告位
            WMAdSlot adSlot = new WMAdSlot.Builder()
                    .setSlotId(getPosId())    // 广告ID 必填
                    .builder();
            //加载开屏广告
            mSplash.load(adSlot, new XAdSplashListener() {
                @Override
                public void onAdDismissed() {
                    LogcatUtil.d(TAG, "onAdDismissed");
                    onClosedEvent();
                }

                // The three zoom-out callbacks only log. No base event is raised for them.
                @Override
                public void onAdZoomOut() {
                    LogcatUtil.d(TAG, "onAdZoomOut");
                }

                @Override
                public void onAdZoomOutClick() {
                    LogcatUtil.d(TAG, "onAdZoomOutClick");
                }

                @Override
                public void onAdZoomOutDismissed() {
                    LogcatUtil.d(TAG, "onAdZoomOutDismissed");
                }

                //广告请求完毕（是否有广告）
                @Override
                public void onAdRequest() {
                    LogcatUtil.d(TAG, "onAdReceive");
                    if (getAdSource().isC2SBidAd) {
                        // The price is set only for client-side bid sources, before the loaded
                        // event, so bidding sees it at load time.
                        setECPM(mSplash.getECPM());
                    }
                    // Showing is deferred. This passes null and a callback, and mSplash.show runs
                    // only with the group the base class supplies when it calls back.
                    onSpreadLoadedEvent(null, group -> {
                        mSplash.show(group);
                    });
                }

                // 广告请求没有广告
                @Override
                public void onNoAd(String s) {
                    LogcatUtil.d(TAG, "_loadError: " + s);
                    disposeError(YdError.create(20412, s));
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
            });
        });
    }

    @Override
    public void destroy() {
        super.destroy();
        // Cached adapters keep the splash object. Only uncached ones destroy and clear it.
        if (mSplash != null && !isCache()) {
            mSplash.destroy();
            mSplash = null;
        }
    }


    @Override
    public void biddingResult(boolean isWin, int secondPrice, int thirdPrice, int lossReason) {
        // No notice is sent when nothing was created. Prices and loss reason are ignored and null
        // info is sent.
        if (mSplash == null) {
            return;
        }
        if (isWin) {
            mSplash.sendWinNotificationWithInfo(null);
        } else {
            mSplash.sendLossNotificationWithInfo(null);
        }

    }

    @Override
    public AdMaterialData getAdMaterialData() {
        // The holder reads material data from the splash object with the two key strings as given.
        return WmAdManagerHolder.parseAdMaterialData(mSplash, "splashInterface", "pdexy");
    }
}
