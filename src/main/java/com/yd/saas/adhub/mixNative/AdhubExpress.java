/*
 * Puts an express (template) ad view, delivered through NativeAdListener callbacks, into the base
 * native-ad loading flow. onAdLoaded keeps the view in mediaView and passes it to handleAd. The
 * material built by createNativeMaterial exposes only that stored view, with null text and zero
 * type and duration. Failure, impression, close and click callbacks go on to the matching
 * base-class events. Bidding price and material data come from the objects given to the
 * constructor, with 0 or null returned when those are absent.
 */
package com.yd.saas.adhub.mixNative;

import android.content.Context;
import android.view.View;

import com.beizi.fusion.NativeAdListener;
import com.yd.saas.api.mixNative.NativeLoadListener;
import com.yd.saas.api.mixNative.NativeMaterial;
import com.yd.saas.api.mixNative.NativePrepareInfo;
import com.yd.saas.base.bidding.C2SBiddingECPM;
import com.yd.saas.base.innterNative.BaseLoadNativeAd;
import com.yd.saas.base.innterNative.NativeExpressMaterial;
import com.yd.saas.base.interfaces.AdMaterial;
import com.yd.saas.common.util.CommConstant;
import com.yd.saas.config.exception.YdError;
import com.yd.saas.config.utils.LogcatUtil;

public class AdhubExpress extends BaseLoadNativeAd<View> implements NativeAdListener, C2SBiddingECPM,AdMaterial {
    private static final String TAG = CommConstant.getClassTag("Adhub", AdhubExpress.class);

    private C2SBiddingECPM mBiddingECPM;
    private AdMaterialListener materialListener;
    /**
     * Null until onAdLoaded runs; the anonymous material reads this field each time getAdMediaView
     * is called.
     */
    private View mediaView;

    public AdhubExpress(Context mActivity,
                        NativeLoadListener loadListener,
                        final C2SBiddingECPM mBiddingECPM,
                        final AdMaterialListener materialListener) {
        super(mActivity, loadListener);
        this.mBiddingECPM = mBiddingECPM;
        this.materialListener = materialListener;
    }

    /**
     * Without a bidding delegate the price reported is 0.
     */
    @Override
    public int getC2SBiddingECPM() {
        if (null != mBiddingECPM){
            return mBiddingECPM.getC2SBiddingECPM();
        }
        return 0;
    }

    @Override
    public boolean isNativeExpress() {
        return true;
    }

    @Override
    protected NativeMaterial createNativeMaterial(View originNativeData) {
        // Media view comes from the mediaView field, not from originNativeData; onAdLoaded sets
        // that field to the same view it hands to handleAd.
        return new NativeExpressMaterial() {
            @Override
            public String getTitle() {
                return null;
            }

            @Override
            public String getDescription() {
                return null;
            }

            @Override
            public View getAdMediaView() {
                return mediaView;
            }

            @Override
            public int getAdType() {
                return 0;
            }

            @Override
            public boolean isNativeAppAd() {
                return false;
            }

            @Override
            public double getVideoDuration() {
                return 0;
            }
        };
    }

    @Override
    protected void init(View o) {

    }

    @Override
    protected void render(View ad, NativePrepareInfo prepareInfo) {

    }

    @Override
    public void onAdFailed(int errorCode) {
        String errMsg = "AdhubExpress onAdFailed, code:" + errorCode;
        LogcatUtil.e(TAG, errMsg);
        // The SDK error code is kept alongside the fixed code 20412, and the message repeats it
        // for the log.
        onLoadFailed(YdError.create(20412, errorCode, errMsg));
    }

    @Override
    public void onAdLoaded(View nativeExpressADView) {
        // The view is stored before handleAd so that a material created during handling already
        // sees it.
        this.mediaView = nativeExpressADView;
        handleAd(nativeExpressADView);
    }

    @Override
    public void onAdShown() {
        onAdImpressedEvent();
    }

    @Override
    public void onAdClosed() {
        onAdCloseEvent();
    }

    /**
     * Both close overloads raise the same close event, whichever one the SDK calls.
     */
    @Override
    public void onAdClosed(View view) {
        onAdCloseEvent();
    }

    @Override
    public void onAdClick() {
        onAdClickedEvent();
    }

    @Override
    public AdMaterial.AdMaterialData getAdMaterialData() {
        if(null != materialListener){
            return materialListener.getData();
        }
        return null;
    }

    /**
     * Supplies material data on request; getAdMaterialData returns null when no listener was
     * given.
     */
    public interface AdMaterialListener{
        AdMaterial.AdMaterialData getData();
    }
}
