/*
 * Fits the WM SDK's reward video into the base video adapter. After the SDK init succeeds, handle
 * builds a slot from the position id, creates the WMAdRewardVideo with a listener, and calls load.
 * The listener turns load, close, completion, reward, exposure and click into base events, and
 * sends both no-ad and playback errors to disposeError. Showing needs both the loaded ad and a
 * valid activity, and a failure is reported otherwise. The shared mRewardVideoAd field also serves
 * bidding notices and material lookup, and destroy releases it unless the adapter is cached.
 */
package com.yd.saas.wm;

import android.app.Activity;
import android.os.Bundle;

import com.wangmai.appsdkdex.ads.WMAdRewardVideo;
import com.wangmai.common.Ilistener.XAdRewardVideoListener;
import com.wangmai.common.bean.WMAdSlot;
import com.yd.saas.base.adapter.AdViewVideoAdapter;
import com.yd.saas.base.annotation.Advertiser;
import com.yd.saas.base.bidding.BiddingResult;
import com.yd.saas.base.interfaces.AdMaterial;
import com.yd.saas.common.util.CommConstant;
import com.yd.saas.common.util.feature.Optional;
import com.yd.saas.config.exception.YdError;
import com.yd.saas.config.utils.LogcatUtil;
import com.yd.saas.wm.config.WmAdManagerHolder;

@Advertiser(keyClass = WMAdRewardVideo.class, value = 26)
public class WMVideoAdapter extends AdViewVideoAdapter implements BiddingResult, AdMaterial {

    private static final String TAG = CommConstant.getClassTag("WM", WMVideoAdapter.class);

    /**
     * Null until init succeeds and the ad is constructed. It is cleared again by destroy on an
     * uncached adapter.
     */
    private WMAdRewardVideo mRewardVideoAd;


    @Override
    public void handle(Activity activity) {
        // The reward video is created only after SDK init succeeds. A false or null result reports
        // an error event and returns.
        WmAdManagerHolder.init(getContext(), getAppId(), getAdSource().app_key, (success) -> {
            if (success != Boolean.TRUE) {
                disposeError(YdError.create(20412, "WM SDK init failed"));
                return;
            }
            LogcatUtil.d(TAG, "handle");
            //广告位
            WMAdSlot slot = new WMAdSlot.Builder()
                    .setSlotId(getPosId()) //广告ID
                    .builder();
            //加载
            mRewardVideoAd = new WMAdRewardVideo(slot, new XAdRewardVideoListener() {
                @Override
                public void onAdLoad() {
                    LogcatUtil.d(TAG, "onAdLoad");
                    // Only client-side bid sources take the SDK's price, and it is set before
                    // onLoadedEvent so it is present when load is reported.
                    if (getAdSource().isC2SBidAd) {
                        setECPM(mRewardVideoAd.getECPM());
                    }
                    onLoadedEvent();
                }

                @Override
                public void onAdClose() {
                    LogcatUtil.d(TAG, "onAdClose");
                    onClosedEvent();
                }

                //激励视频播放完成回掉此接口
                @Override
                public void onVideoComplete() {
                    LogcatUtil.d(TAG, "onVideoComplete");
                    onVideoCompletedEvent();
                }


                //激励视频奖励发放
                @Override
                public void onRewarded(boolean isSkippedVideo, Bundle bundle) {
                    LogcatUtil.d(TAG, "onRewarded");
                    onRewardEvent();
                }

                //激励视频播放出错
                @Override
                public void onVideoError(String s) {
                    LogcatUtil.d(TAG, "onVideoError");
                    // Playback errors use the same code 20412 and disposeError path as a no-ad
                    // result.
                    disposeError(YdError.create(20412, s));
                }


                //广告请求完毕（是否有广告）
                @Override
                public void onAdRequest() {
                    // Only logs here. Readiness is reported from onAdLoad instead.
                    LogcatUtil.d(TAG, "onAdRequest");
                }

                //广告曝光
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

                // 广告请求没有广告
                @Override
                public void onNoAd(String s) {
                    LogcatUtil.d(TAG, "onNoAd");
                    disposeError(YdError.create(20412, s));
                }
            });
            // Load starts after the field is assigned, so onAdLoad can read the price from
            // mRewardVideoAd.
            mRewardVideoAd.load();
        });
    }

    @Override
    protected void showRewardVideo() {
        // A missing or invalid activity yields null, which sends control to the failure branch.
        Activity ctx = getActivityValid().orElse(null);
        if (mRewardVideoAd != null && ctx != null) {
            mRewardVideoAd.show(ctx);
        } else {
            // Uses onAdFailed with code 400, unlike the load errors, which go through
            // disposeError.
            onAdFailed(new YdError(400, "暂无可用激励视频广告，请等待缓存加载或者重新刷新"));
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // A cached adapter keeps the ad object. Only an uncached one destroys and clears it.
        if (mRewardVideoAd != null && !isCache()) {
            mRewardVideoAd.destroy();
            mRewardVideoAd = null;
        }
    }


    @Override
    public void biddingResult(boolean isWin, int secondPrice, int thirdPrice, int lossReason) {
        // Nothing is sent without an ad. Prices and loss reason are dropped and null info is
        // passed to either notice.
        Optional.ofNullable(mRewardVideoAd).ifPresent(rewardVideoAd -> {
            if (isWin) {
                mRewardVideoAd.sendWinNotificationWithInfo(null);
            } else {
                mRewardVideoAd.sendLossNotificationWithInfo(null);
            }
        });

    }

    @Override
    public AdMaterialData getAdMaterialData() {
        // The holder extracts material data from the ad object using the key strings as given.
        return WmAdManagerHolder.parseAdMaterialData(mRewardVideoAd, "a", "a");
    }
}
