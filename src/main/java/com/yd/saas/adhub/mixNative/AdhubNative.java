/*
 * Puts a self-rendered unified native ad response into the base native flow. onAdLoaded hands the
 * response to handleAd, createNativeMaterial exposes its text, images, icon and video view, and
 * getAdMaterialData parses it through AdhubAdManagerHolder. render wraps the platform NativeAdView
 * in the SDK's view container, can add shake tips and a close handler, and delays
 * registerViewForInteraction until the ad first becomes visible. bindActionView builds a shake or
 * tips view chosen by hotspot type and display type. Its recorded type stops render from adding a
 * second shake tip.
 */
package com.yd.saas.adhub.mixNative;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.beizi.fusion.NativeUnifiedAdListener;
import com.beizi.fusion.NativeUnifiedAdResponse;
import com.yd.saas.adhub.R;
import com.yd.saas.adhub.config.AdhubAdManagerHolder;
import com.yd.saas.api.mixNative.NativeAdAppInfo;
import com.yd.saas.api.mixNative.NativeAdView;
import com.yd.saas.api.mixNative.NativeLoadListener;
import com.yd.saas.api.mixNative.NativeMaterial;
import com.yd.saas.api.mixNative.NativePrepareInfo;
import com.yd.saas.base.bidding.C2SBiddingECPM;
import com.yd.saas.base.innterNative.ActionView;
import com.yd.saas.base.innterNative.BaseLoadNativeAd;
import com.yd.saas.base.interfaces.AdMaterial;
import com.yd.saas.base.widget.ShakeView;
import com.yd.saas.common.saas.bean.AdSource;
import com.yd.saas.common.util.CommConstant;
import com.yd.saas.common.util.ViewHelper;
import com.yd.saas.common.util.feature.Size;
import com.yd.saas.config.exception.YdError;
import com.yd.saas.config.utils.DeviceUtil;
import com.yd.saas.config.utils.LogcatUtil;

import java.util.ArrayList;
import java.util.List;

public class AdhubNative extends BaseLoadNativeAd<NativeUnifiedAdResponse> implements ActionView, NativeUnifiedAdListener, C2SBiddingECPM, AdMaterial {

    /**
     * Set by bindActionView. render adds its own shake tips only while this is still null, so it
     * matters whether bindActionView runs before render.
     */
    private Type mType;
    /**
     * Set through setAdSource. While null, render adds no shake tips and bindActionView returns
     * null.
     */
    private AdSource mAdSource;
    /**
     * Click views from prepareInfo, plus the shake tips view when one is added. The whole list is
     * handed to registerViewForInteraction on first visibility.
     */
    private List<View> clickViews;
    private static final String TAG = CommConstant.getClassTag("AdHub", AdhubNative.class);

    public AdhubNative(Context mActivity, NativeLoadListener loadListener) {
        super(mActivity, loadListener);
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public AdhubNative setAdSource(AdSource adSource){
        this.mAdSource = adSource;
        return this;
    }

    /**
     * Before an ad has loaded the price is 0; after that it is the response's ECPM.
     */
    @Override
    public int getC2SBiddingECPM() {
        if (null != getNativeAd()){
            return getNativeAd().getECPM();
        }
        return 0;
    }

    @Override
    public boolean isNativeExpress() {
        return false;
    }

    @Override
    protected NativeMaterial createNativeMaterial(NativeUnifiedAdResponse nativeAd) {
        return new NativeMaterial() {
            @Override
            public Size getSize() {
                return new Size(0, 0);
            }

            @Override
            public int getAdType() {
                // Video responses report type 3 and all others report type 1.
                if(nativeAd.isVideo()){
                    return 3;
                }else{
                    return 1;
                }
            }

            @Override
            public boolean isNativeAppAd() {
                return false;
            }

            @Override
            public double getVideoDuration() {
                return 0;
            }

            @Override
            public String getMainImageUrl() {
                // An empty primary URL falls back to the first image in the list. For example, an
                // empty imageUrl with list [u1, u2] yields u1. If the list is null or empty, the
                // empty primary value is returned.
                if(TextUtils.isEmpty(nativeAd.getImageUrl())){
                    List<String> imgList = getImageUrlList();
                    if(null != imgList && !imgList.isEmpty()){
                        return imgList.get(0);
                    }
                }
                return nativeAd.getImageUrl();
            }

            @Override
            public List<String> getImageUrlList() {
                return nativeAd.getImgList();
            }

            @Override
            public String getTitle() {
                return nativeAd.getTitle();
            }

            @Override
            public String getDescription() {
                return nativeAd.getDescription();
            }

            @Override
            public String getCallToAction() {
                return "";
            }

            @Override
            public String getIconUrl() {
                return nativeAd.getIconUrl();
            }

            @Override
            public View getAdMediaView() {
                return nativeAd.getVideoView();
            }

            @Override
            public String getVideoUrl() {
                return "";
            }

            @Override
            public String getAdLogoUrl() {
                return "";
            }

            @Override
            public NativeAdAppInfo getAdAppInfo() {
                return null;
            }

            @Override
            public Bitmap getAdLogoBitmap() {
                return null;
            }

            @Override
            public Bitmap getAdLogo() {
                return null;
            }
        };
    }

    @Override
    public AdMaterialData getAdMaterialData() {
        // The string arguments are passed unchanged to the parser.
        return AdhubAdManagerHolder.parseAdMaterialData(getNativeAd(),"a", "aj", "a", "v", "a", "c");
    }

    @Override
    protected void init(NativeUnifiedAdResponse nativeAd) {

    }

    /**
     * 自渲染广告展示
     */
    @Override
    protected void render(final NativeUnifiedAdResponse nativeAd, NativePrepareInfo prepareInfo) {
        clickViews = prepareInfo.getAllClickViews();
        // Shake tips are added only when all four hold: an ad source exists, it asks for shake
        // tips, no action view was bound, and the device has an accelerometer.
        if (null != mAdSource && mAdSource.needShowShakeTips() && null == mType && DeviceUtil.deviceHasAccelerometerSensor) {
            View shakeTipsView = getShakeTipsView();
            // prepareInfo may give no list, so a new one is made to hold the tips view as a click
            // target.
            if (null == clickViews) {
                clickViews = new ArrayList<>();
            }

            clickViews.add(shakeTipsView);
            ShakeView shakeView = shakeTipsView.findViewById(R.id.yd_shake_view);
            // The tips view is then centred over the ad view at wrap-content size.
            shakeView.setCallback(true);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            getNativeAdView().addView(shakeTipsView, layoutParams);
        }

        View closeView = prepareInfo.getCloseView();
        // The close view raises the close event directly on click.
        if(null != closeView){
            closeView.setOnClickListener(v -> {
                LogcatUtil.e(TAG, "onAdClose");
                onAdCloseEvent();
            });
        }

        //viewcontainer若为framelayout,需先修改布局参数，后删除所有view
        ViewGroup viewGroup = nativeAd.getViewContainer();
        if(viewGroup instanceof FrameLayout){
            viewGroup.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            viewGroup.removeAllViews();
        }

        // The container is detached from any earlier parent, since Android rejects adding a view
        // that already has one.
        ViewHelper.removeParent(viewGroup);
        try{
            NativeAdView nativeAdView = getNativeAdView();
            ViewParent parent = nativeAdView.getParent();
            // When the ad view is already attached, the container takes its place in that parent
            // and wraps it. Otherwise the ad view is cleared, the container goes inside it, and
            // the self-render view goes inside the container.
            if(parent instanceof ViewGroup){
                ((ViewGroup)parent).removeView(nativeAdView);
                viewGroup.addView(nativeAdView);
                ((ViewGroup)parent).addView(viewGroup);
            }else {
                nativeAdView.removeAllViews();
                nativeAdView.addView(viewGroup);
                viewGroup.addView(getSelfRenderView());
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        if(null != getNativeAd() && null != getNativeAdView()){
            // On first visibility the listener removes itself, the flag is set, and the views are
            // registered once. Later visibility changes do nothing.
            getNativeAdView().setOnVisibilityChanged(isVisible -> {
                if (!isReportExposure && isVisible ){
                    getNativeAdView().unOnVisibilityChanged();
                    isReportExposure = true;
                    nativeAd.registerViewForInteraction(clickViews);
                }
            });
        }
    }

    /**
     * False until the ad view is first reported visible; it keeps interaction registration to a
     * single call.
     */
    private boolean isReportExposure;

    /**
     * ActionView的bindActionView的具体函数
     *
     * @param type  参考ActionView类
     */
    @Override
    public View bindActionView(Type type) {
        // The type is recorded even when no view is returned, which still turns off render's shake
        // tips.
        mType = type;
        View shakesView = null;
        if (null != mAdSource && mAdSource.isHotSpot()) {
            if (mAdSource.hotspot_type == 2 && DeviceUtil.deviceHasAccelerometerSensor) {//摇一摇
                if (type == Type.Spread) {
                    shakesView = getSpreadShakesView();
                    if (null != shakesView) {
                        // The splash shake view is 280 by 80 dp, placed at bottom centre with a 30
                        // dp bottom margin (10 dp times 3).
                        int scale = DeviceUtil.dip2px(280);
                        int shakeHeight = DeviceUtil.dip2px(80);
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(scale, shakeHeight);
                        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                        layoutParams.setMargins(0, 0, 0, DeviceUtil.dip2px(10) * 3);
                        shakesView.setLayoutParams(layoutParams);
                    }
                } else if (type == Type.Interstitial) {
                    // Interstitial, template and banner layouts get no explicit layout params
                    // here. Any other type with hotspot type 2 returns null.
                    shakesView = getInterstitalShakesView();
                } else if (type == Type.Template || type == Type.Banner) {
                    shakesView = getTemplateShakesView();
                }

                if (null != shakesView) {
                    ShakeView shakeView = shakesView.findViewById(R.id.yd_shake_view);
                    if (null != shakeView) {
                        shakeView.setCallback(true);
                    }
                }
            } else if (mAdSource.hotspot_type == 1 && type == Type.Spread) {
                // Hotspot type 1 on splash shows a tips view chosen by scale_type, with no
                // accelerometer check.
                shakesView = getTipsView(mAdSource.scale_type);
            } else if(mAdSource.hotspot_type == 6 && type == Type.Spread && DeviceUtil.deviceHasAccelerometerSensor){//区域摇一摇
                shakesView = getAreaShakesView();
                // Area-shake height is 150 dp by default, 300 dp for scale_type 1 and 450 dp for
                // scale_type 2. For example, scale_type 2 gives dip2px(450), full width, anchored
                // to the bottom.
                int shakesViewHeight = DeviceUtil.dip2px(150);
                if(mAdSource.scale_type  == 1){
                    shakesViewHeight = DeviceUtil.dip2px(300);
                }else if(mAdSource.scale_type  == 2){
                    shakesViewHeight = DeviceUtil.dip2px(450);
                }

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, shakesViewHeight);
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.setMargins(0, 0, 0, 0);
                shakesView.setLayoutParams(layoutParams);

                if(null != shakesView){
                    ShakeView shakeView = shakesView.findViewById(R.id.yd_shake_view);
                    if (null != shakeView) {
                        shakeView.setCallback(true);
                    }
                }
            }
        }

        return shakesView;
    }

    @Override
    public void onAdFailed(int errorCode) {
        LogcatUtil.d(TAG, "onAdFailed");
        // The SDK code is wrapped with the fixed code 20412 and reported as a load failure.
        onLoadFailed(YdError.create(20412, errorCode, "AdHub_onAdFailed"));
    }

    @Override
    public void onAdLoaded(NativeUnifiedAdResponse nativeUnifiedAdResponse) {
        LogcatUtil.d(TAG, "onAdLoaded");
        // The response goes to the base class, which handles it as the loaded ad.
        handleAd(nativeUnifiedAdResponse);
    }

    @Override
    public void onAdShown() {
        LogcatUtil.d(TAG, "onAdShown");
        onAdImpressedEvent();
    }

    @Override
    public void onAdClick() {
        LogcatUtil.d(TAG, "onAdClick");
        onAdClickedEvent();
    }
}
