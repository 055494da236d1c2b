/*
 * Self-rendered WM native ad loader. It turns the SDK's NativeWMResponse into the shared
 * NativeMaterial, binds it into the app's own layout and builds optional shake and hotspot
 * overlays. onNativePresent hands the response to handleAd, createNativeMaterial exposes its base
 * info, and render wraps the app's view in the SDK container, registers clicks and reports the
 * show. bindActionView records the display scene in mType, which render reads to decide whether to
 * add its own shake tip. checkView builds mediaView lazily for HTML and video material and keeps
 * it.
 */
package com.yd.saas.wm.mixNative;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.wangmai.common.Ilistener.XAdNativePotListener;
import com.wangmai.common.nativepot.AdBaseInfo;
import com.wangmai.common.nativepot.NativeWMResponse;
import com.wangmai.common.nativepot.WMVideoListener;
import com.wangmai.common.nativepot.WMVideoOption;
import com.yd.saas.api.mixNative.NativeAdAppInfo;
import com.yd.saas.api.mixNative.NativeLoadListener;
import com.yd.saas.api.mixNative.NativeMaterial;
import com.yd.saas.api.mixNative.NativePrepareInfo;
import com.yd.saas.base.innterNative.ActionView;
import com.yd.saas.base.innterNative.BaseLoadNativeAd;
import com.yd.saas.base.widget.ShakeView;
import com.yd.saas.common.saas.bean.AdSource;
import com.yd.saas.common.util.CommConstant;
import com.yd.saas.common.util.ViewHelper;
import com.yd.saas.common.util.feature.Size;
import com.yd.saas.config.exception.YdError;
import com.yd.saas.config.utils.DeviceUtil;
import com.yd.saas.config.utils.LogcatUtil;
import com.yd.saas.wm.R;

import java.util.ArrayList;
import java.util.List;

public class WMNative extends BaseLoadNativeAd<NativeWMResponse> implements ActionView, XAdNativePotListener {

    private final static String TAG = CommConstant.getClassTag("WM", WMNative.class);

    public WMNative(Context context, NativeLoadListener loadListener) {
        super(context, loadListener);
    }

    /**
     * Set by setAdSource; while null, no shake tip or hotspot view is ever built.
     */
    private AdSource mAdSource;
    /**
     * Scene from the last bindActionView call; while it is null, render may add its own shake tip.
     */
    private Type mType;
    /**
     * Built once by checkView and reused; stays null for material that is neither HTML nor video.
     */
    private View mediaView;
    /**
     * Views registered with the SDK as clickable; render may add the shake tip container to them.
     */
    private List<View> clickViews;

    /**
     * Returns this so it can be chained onto the constructor, as WMMixNativeHandler does.
     */
    public WMNative setAdSource(AdSource adSource) {
        mAdSource = adSource;
        return this;
    }

    @Override
    protected void init(NativeWMResponse wmNativePotResponse) {

    }

    @Override
    protected void render(NativeWMResponse wmNativePotResponse, NativePrepareInfo nativePrepareInfo) {
        // 这里实现的是自渲染
        clickViews = nativePrepareInfo.getAllClickViews();
        // A shake tip is added only when the source asks for one, no scene has been bound through
        // bindActionView, and the device has an accelerometer. The tip is centred over the ad and
        // joins the clickable views.
        if (mAdSource != null && mAdSource.needShowShakeTips()
                && mType == null) {
            if (DeviceUtil.deviceHasAccelerometerSensor) {
                View adContainer = getShakeTipsView();
                // getAllClickViews may give null, so a list is created to hold the tip.
                if (clickViews == null) {
                    clickViews = new ArrayList<>();
                }
                clickViews.add(adContainer);
                ShakeView mShakeViewCompat = adContainer.findViewById(R.id.yd_shake_view);
                mShakeViewCompat.setCallback(true);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                getNativeAdView().addView(adContainer, layoutParams);
            }

        }
        View closeView = nativePrepareInfo.getCloseView();
        if (closeView != null) {
            // 广告平台有返回关闭按钮则展示出来,有的平台不处理没用调用
            closeView.setOnClickListener(v -> onAdCloseEvent());
        }
        // Without a self-render view nothing is bound and no show is reported.
        View selfRenderView = getSelfRenderView();
        if (selfRenderView != null) {
            //adContainer：广告数据容器，渲染声明的广告View
            ViewGroup adContainer = wmNativePotResponse.buildContainer();
            // Both views are detached from any earlier parent, because Android throws when a View
            // that already has a parent is added again, as would happen on a second render.
            ViewHelper.removeParent(adContainer);
            ViewHelper.removeParent(selfRenderView);
            getNativeAdView().addView(adContainer);
            //绑定广告容器
            wmNativePotResponse.bindToAdContainer(adContainer, getSelfRenderView());
            //将此广告View作为可点击的View传入
            wmNativePotResponse.registerClickableViews(clickViews);
            //广告展示上报
            wmNativePotResponse.notifyAdViewShow();
        }
    }

    @Override
    public boolean isNativeExpress() {
        return false;
    }

    @Override
    public void onNativePresent(NativeWMResponse wmNativePotResponse) {
        LogcatUtil.d(TAG, "onNativePresent");
        handleAd(wmNativePotResponse);
    }

    @Override
    public void onAdRequest() {
        LogcatUtil.d(TAG, "onAdRequest");
    }

    @Override
    public void onExposure() {
        LogcatUtil.d(TAG, "onExposure");
        onAdImpressedEvent();
    }

    @Override
    public void onClick() {
        LogcatUtil.d(TAG, "onClick");
        onAdClickedEvent();
    }

    /**
     * Load failure is reported with code 20412 and the SDK message, matching WMExpress.
     */
    @Override
    public void onNoAd(String errorString) {
        LogcatUtil.d(TAG, "onNoAd" + errorString);
        onLoadFailed(YdError.create(20412, errorString));
    }

    /**
     * 转化成统一对象NativeMaterial 到展示方
     *
     * @param wmNativePotResponse
     * @return
     */
    @Override
    protected NativeMaterial createNativeMaterial(NativeWMResponse wmNativePotResponse) {
        // A response without base info yields no material at all.
        if (wmNativePotResponse.getBaseInfo() == null) return null;
        return new NativeMaterial() {
            @Override
            public int getAdType() {
                // HTML and video material map to ad type 3, everything else to 1; the codes are
                // passed on unchanged.
                switch (wmNativePotResponse.getBaseInfo().getMaterialType()) {
                    case HTML:
                    case VIDEO:
                        return 3;
                    default:
                        return 1;
                }
            }

            // The response gives no size here, so 0 by 0 is reported.
            @Override
            public Size getSize() {
                return new Size(0,
                        0);
            }

            // Counts as an app ad only for the DOWNLOAD interaction type.
            @Override
            public boolean isNativeAppAd() {
                return wmNativePotResponse.getBaseInfo().interactionType == AdBaseInfo.InteractionType.DOWNLOAD;
            }

            @Override
            public String getTitle() {
                return wmNativePotResponse.getBaseInfo().getTitle();
            }

            @Override
            public String getDescription() {
                return wmNativePotResponse.getBaseInfo().getDesc();
            }

            @Override
            public String getVideoUrl() {
                return null;
            }

            @Override
            public String getMainImageUrl() {
                return wmNativePotResponse.getBaseInfo().getImageUrl();
            }

            @Override
            public String getIconUrl() {
                return wmNativePotResponse.getBaseInfo().getIconURL();
            }

            @Override
            public String getCallToAction() {
                return null;
            }

            @Override
            public Bitmap getAdLogoBitmap() {
                return null;
            }

            @Override
            public String getAdLogoUrl() {
                return wmNativePotResponse.getBaseInfo().getAdLogoUrl();
            }

            @Override
            public List<String> getImageUrlList() {
                return wmNativePotResponse.getBaseInfo().getImageUrls();
            }

            @Override
            public double getVideoDuration() {
                return 0;
            }

            @Override
            public Bitmap getAdLogo() {
                return null;
            }

            // App details come from downloadAppInfo and are read on each getter call; null when
            // the response has none. No click handlers are supplied for the function, permission
            // or privacy links.
            @Override
            public NativeAdAppInfo getAdAppInfo() {
                AdBaseInfo.WMDownloadAppInfo wmComplianceInfo = wmNativePotResponse.getBaseInfo().downloadAppInfo;
                if (wmComplianceInfo != null) {
                    return new NativeAdAppInfo() {
                        @Override
                        public String getAppName() {
                            return wmComplianceInfo.getAppName();
                        }

                        @Override
                        public String getPublisher() {
                            return wmComplianceInfo.getAppDeveloper();
                        }

                        @Override
                        public String getAppVersion() {
                            return wmComplianceInfo.getAppVersion();
                        }

                        @Override
                        public String getAppPrivacyUrl() {
                            return wmComplianceInfo.getPrivacyUrl();
                        }

                        @Override
                        public String getAppPermissionUrl() {
                            return wmComplianceInfo.getPermissionUrl();
                        }

                        @Override
                        public String getFunctionUrl() {
                            return wmComplianceInfo.getAppDescUrl();
                        }

                        @Override
                        public ClickEvent getFunctionClick() {
                            return null;
                        }

                        @Override
                        public ClickEvent getPermissonClick() {
                            return null;
                        }

                        @Override
                        public ClickEvent getPrivacyClick() {
                            return null;
                        }
                    };
                }
                return null;
            }

            // Builds the media view on first request, so the SDK view is created only when a
            // caller asks for it; image material gets null.
            @Override
            public View getAdMediaView() {
                checkView();
                return mediaView;
            }
        };
    }

    /**
     * Records scene for render, then returns an interaction overlay chosen by hotspot_type and
     * scene, or null. Type 2 gives a shake view shaped for Spread, Interstitial, Template or
     * Banner; type 1 gives a tips view for Spread; type 6 gives an area shake view for Spread.
     * Shake views need an accelerometer. Once a non-null scene is recorded, render adds no tip of
     * its own, even if this returns null.
     */
    @Override
    public View bindActionView(Type scene) {
        mType = scene;
        if (mAdSource != null && mAdSource.isHotSpot()) {
            // 开屏视频-摇一摇交互视图
            if (mAdSource.hotspot_type == 2) {
                // Without an accelerometer this branch offers nothing and the method falls through
                // to return null.
                if (DeviceUtil.deviceHasAccelerometerSensor) {
                    View adContainer;
                    if (scene == Type.Spread) {
                        adContainer = getSpreadShakesView();
                        if (adContainer != null) {
                            // The Spread shake view is 280 by 80 dp, bottom-centred and raised 30
                            // dp (10 dp times 3) from the bottom edge.
                            int width = DeviceUtil.dip2px(280);
                            int height = DeviceUtil.dip2px(80);
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
                            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                            layoutParams.setMargins(0, 0,
                                    0, DeviceUtil.dip2px(10) * 3);
                            adContainer.setLayoutParams(layoutParams);
                        }
                    } else if (scene == Type.Interstitial) {
                        adContainer = getInterstitalShakesView();
                    } else if (scene == Type.Template || scene == Type.Banner) {
                        adContainer = getTemplateShakesView();

                    } else {
                        // Other scenes get no overlay for type 2.
                        adContainer = null;
                    }
                    if (adContainer != null) {
                        ShakeView mShakeViewCompat = adContainer.findViewById(R.id.yd_shake_view);
                        if (mShakeViewCompat != null) {
                            mShakeViewCompat.setCallback(true);
                        }
                    }
                    return adContainer;
                }
            } else if (mAdSource.hotspot_type == 1 && scene == Type.Spread) {
                // 开屏预约
                // 开屏-新建预约浮窗交互视图，开屏渲染成功后才展示
                // 一般需要在开屏可见时展示，展示时伴随动画，因此需开屏通知可见后进行
                return getTipsView(mAdSource.scale_type);
            } else if (mAdSource.hotspot_type == 6 && scene == Type.Spread) {
                // 开屏底部摇一摇
                // 开屏-新建区域摇一摇效组件，加在开屏广告区下方
                // 开屏渲染成功后才展示
                if (DeviceUtil.deviceHasAccelerometerSensor) {
                    View adContainer = getAreaShakesView();
                    // Height depends on scale_type: 150 dp by default, 300 dp for 1 and 450 dp for
                    // 2, full width at the bottom; e.g. scale_type 2 gives a 450 dp band.
                    int height = DeviceUtil.dip2px(150);
                    if (mAdSource.scale_type == 1) {
                        height = DeviceUtil.dip2px(300);
                    } else if (mAdSource.scale_type == 2) {
                        height = DeviceUtil.dip2px(450);
                    }
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                    layoutParams.gravity = Gravity.BOTTOM;
                    layoutParams.setMargins(0, 0,
                            0, 0);
                    if (adContainer != null) {
                        adContainer.setLayoutParams(layoutParams);
                        ShakeView mShakeViewCompat = adContainer.findViewById(R.id.yd_shake_view);
                        if (mShakeViewCompat != null) {
                            mShakeViewCompat.setCallback(true);
                        }
                    }
                    return adContainer;
                }
            }
        }
        return null;

    }

    /**
     * Creates mediaView once from the loaded ad: an HTML view or a video view, while other
     * material types leave it null. Nothing is built before the ad is loaded, and a later call
     * after a null result tries again.
     */
    private void checkView() {
        if (getNativeAd() != null) {
            switch (getNativeAd().getBaseInfo().getMaterialType()) {
                case HTML:    // HTML
                    if (mediaView == null) {
                        mediaView = getNativeAd().buildHtmlView().getView();
                    }
                    break;
                case VIDEO:    //视频
                    if (mediaView == null) {
                        // The video view uses a default WMVideoOption, and its playback events are
                        // received but ignored.
                        mediaView = getNativeAd().buildVideoView(new WMVideoOption(), new WMVideoListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onStop() {
                            }

                            @Override
                            public void onComplete() {
                            }

                            @Override
                            public void onError(String s) {
                            }
                        }).getVideoView();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
