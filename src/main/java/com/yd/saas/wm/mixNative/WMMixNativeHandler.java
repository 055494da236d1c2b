/*
 * Loads WM native ads in express or self-rendered style for the mix-native framework and takes
 * part in client-side bidding. Each load method first waits for WmAdManagerHolder.init. Then,
 * unless destroy has run meanwhile, it creates the SDK ad object with a listener, WMExpress or
 * WMNative, built with this handler as its load listener. The two ad fields feed getC2SBiddingECPM
 * and biddingResult, and destroy releases whichever exist.
 */
package com.yd.saas.wm.mixNative;

import android.app.Activity;

import com.wangmai.appsdkdex.ads.WMAdNativeExpress;
import com.wangmai.appsdkdex.ads.WMAdNativePot;
import com.wangmai.common.bean.WMAdSlot;
import com.yd.saas.base.adapter.MixNativeHandler;
import com.yd.saas.base.annotation.Advertiser;
import com.yd.saas.base.annotation.MixNativeLoad;
import com.yd.saas.base.bidding.BiddingResult;
import com.yd.saas.base.bidding.C2SBiddingECPM;
import com.yd.saas.base.innterNative.NativeStyle;
import com.yd.saas.common.saas.bean.AdSource;
import com.yd.saas.common.util.CommConstant;
import com.yd.saas.config.utils.DeviceUtil;
import com.yd.saas.wm.config.WmAdManagerHolder;

@Advertiser(value = 26, keyClass = {WMAdNativeExpress.class, WMAdNativePot.class})
public class WMMixNativeHandler extends MixNativeHandler implements C2SBiddingECPM, BiddingResult {

    private final static String TAG = CommConstant.getClassTag("WM", WMMixNativeHandler.class);

    // Set only by loadExpress; at most one of this and wmAdNativePot is expected per load style.
    private WMAdNativeExpress wmAdNativeExpress;
    private WMAdNativePot wmAdNativePot;
    // Set by destroy and checked inside the init callbacks, because init may answer after the
    // handler is torn down and would otherwise create an ad object nobody releases.
    private boolean destroyed;


    // The express slot size is the requested express width and height, converted from dp to pixels
    // with DeviceUtil.dip2px.
    @MixNativeLoad(style = NativeStyle.EXPRESS)
    private void loadExpress(Activity activity, AdSource adSource) {
        WmAdManagerHolder.init(getContext(), getAppId(), getAdSource().app_key, (result) -> {
            if (destroyed) {
                return;
            }
            WMAdSlot.Builder build = new WMAdSlot.Builder()
                    .setSlotId(getPosId())
                    .setAdSize(DeviceUtil.dip2px(getAdParams().getExpressWidth()),
                            DeviceUtil.dip2px(getAdParams().getExpressHeight()));
            wmAdNativeExpress = new WMAdNativeExpress(build.builder(), new WMExpress(activity, WMMixNativeHandler.this));
        });
    }

    @MixNativeLoad(style = NativeStyle.NATIVE)
    private void loadNative(Activity activity, AdSource adSource) {
        WmAdManagerHolder.init(getContext(), getAppId(), getAdSource().app_key, (result) -> {
            if (destroyed) {
                return;
            }
            WMAdSlot.Builder build = new WMAdSlot.Builder().setSlotId(getPosId());
            // Self-rendered slots set no size; the listener also gets the AdSource, which WMNative
            // uses for its shake and hotspot views.
            wmAdNativePot = new WMAdNativePot(build.builder(), new WMNative(activity, WMMixNativeHandler.this).setAdSource(getAdSource()));
        });
    }

    @Override
    public void destroy() {
        // Flagged first, so an init callback that arrives later creates nothing.
        destroyed = true;
        super.destroy();
        if (wmAdNativeExpress != null) {
            wmAdNativeExpress.destroy();
            wmAdNativeExpress = null;
        }
        if (wmAdNativePot != null) {
            wmAdNativePot.destroy();
            wmAdNativePot = null;
        }
    }

    @Override
    public void init() {

    }

    @MixNativeLoad
    protected void handle() {
        // 平台可以不实现这个方法，交给子类实现
    }

    // Returns 0 unless this source is a client-side bid; otherwise the eCPM of the express ad if
    // one exists, else of the native ad, else 0.
    @Override
    public int getC2SBiddingECPM() {
        int ecpm = 0;
        if (!isC2CBidAd()) {
            return  ecpm;
        }
        if (wmAdNativeExpress != null) {
            ecpm = wmAdNativeExpress.getECPM();
        } else if (wmAdNativePot != null) {
            ecpm = wmAdNativePot.getECPM();
        }
        return ecpm;
    }

    // Sends the win or loss notice, with no extra info, to each ad object that exists;
    // winnerPrice, loseReason and priceType are not passed on.
    @Override
    public void biddingResult(boolean isWin, int winnerPrice, int loseReason, int priceType) {
        //竞胜通知
        if (wmAdNativeExpress != null) {
            if (isWin) {
                wmAdNativeExpress.sendWinNotificationWithInfo(null);
            } else {
                //竞败通知
                wmAdNativeExpress.sendLossNotificationWithInfo(null);
            }
        }
        if (wmAdNativePot != null) {
            if (isWin) {
                wmAdNativePot.sendWinNotificationWithInfo(null);
            } else {
                //竞败通知
                wmAdNativePot.sendLossNotificationWithInfo(null);
            }
        }
    }
}
