/*
 * Adapts the WM express ad listener to the shared native-ad base. Each SDK callback is logged and
 * forwarded to the matching base event: close, exposure, click or load failure. onRenderSuccess
 * hands the rendered View to handleAd, and createNativeMaterial wraps such a view as an express
 * material whose only content is the view itself.
 */
package com.yd.saas.wm.mixNative;

import android.content.Context;
import android.view.View;

import com.wangmai.common.Ilistener.XAdNativeExpressListener;
import com.yd.saas.api.mixNative.NativeLoadListener;
import com.yd.saas.api.mixNative.NativeMaterial;
import com.yd.saas.api.mixNative.NativePrepareInfo;
import com.yd.saas.base.innterNative.BaseLoadNativeAd;
import com.yd.saas.base.innterNative.NativeExpressMaterial;
import com.yd.saas.common.util.CommConstant;
import com.yd.saas.config.exception.YdError;
import com.yd.saas.config.utils.LogcatUtil;

public class WMExpress extends BaseLoadNativeAd<View> implements XAdNativeExpressListener {

    private final static String TAG = CommConstant.getClassTag("WM", WMExpress.class);

    public WMExpress(Context context, NativeLoadListener loadListener) {
        super(context, loadListener);
    }

    @Override
    public void onAdClose() {
        LogcatUtil.d(TAG, "onAdClose");
        onAdCloseEvent();
    }

    @Override
    public void onADIsVideo(boolean b) {

    }

    /**
     * The two size values from the SDK are not used; only the rendered view is kept.
     */
    @Override
    public void onRenderSuccess(View view, int i, int i1) {
        LogcatUtil.d(TAG, "onRenderSuccess");
        handleAd(view);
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

    @Override
    public void onNoAd(String msg) {
        // Load failure is reported with code 20412 and the SDK message, the same code WMNative
        // uses.
        LogcatUtil.d(TAG, "onNoAd");
        onLoadFailed(YdError.create(20412, msg));
    }

    @Override
    protected NativeMaterial createNativeMaterial(View view) {
        // Express material carries no separate fields: ad type and duration are 0, title and
        // description null, and getAdMediaView returns the view the SDK rendered.
        return new NativeExpressMaterial() {
            @Override
            public int getAdType() {
                return 0;
            }

            @Override
            public String getTitle() {
                return null;
            }

            @Override
            public String getDescription() {
                return null;
            }

            @Override
            public double getVideoDuration() {
                return 0;
            }

            @Override
            public View getAdMediaView() {
                return view;
            }
        };
    }

    /**
     * Nothing to prepare or bind, since the view arrives already rendered.
     */
    @Override
    protected void init(View view) {
    }

    @Override
    protected void render(View view, NativePrepareInfo nativePrepareInfo) {

    }

    /**
     * Marks this loader as express, unlike WMNative, which returns false.
     */
    @Override
    public boolean isNativeExpress() {
        return true;
    }
}
