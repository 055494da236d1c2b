// Stand-in for the WangMai ad SDK (ad services are not rebuilt): a loaded self-render native ad: the app binds its own view into the ad container,
// registers its clickable views (a tap is an ad click) and reports the show (the exposure).
package com.wangmai.common.nativepot;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.wangmai.appsdkdex.WMAdSdk;
import com.wangmai.common.Ilistener.XAdNativePotListener;

import java.util.List;

public class NativeWMResponse {
    private final AdBaseInfo baseInfo;
    private final XAdNativePotListener listener;
    private boolean shown;

    public NativeWMResponse(AdBaseInfo baseInfo, XAdNativePotListener listener) {
        this.baseInfo = baseInfo;
        this.listener = listener;
    }

    public AdBaseInfo getBaseInfo() {
        return baseInfo;
    }

    public ViewGroup buildContainer() {
        return new FrameLayout(WMAdSdk.getContext());
    }

    public void bindToAdContainer(ViewGroup container, View adView) {
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        container.addView(adView);
    }

    public void registerClickableViews(List<View> views) {
        if (views != null) {
            for (View v : views) {
                v.setOnClickListener(x -> listener.onClick());
            }
        }
    }

    public void notifyAdViewShow() {
        if (!shown) {
            shown = true;
            listener.onExposure();
        }
    }

    /** HTML material only; the stand-in's image ads have none. */
    public HtmlAd buildHtmlView() {
        return new HtmlAd(null);
    }

    /** Video material only; the stand-in's image ads have none. */
    public VideoAd buildVideoView(WMVideoOption option, WMVideoListener videoListener) {
        return new VideoAd(null);
    }

    public static class HtmlAd {
        private final View view;

        HtmlAd(View view) {
            this.view = view;
        }

        public View getView() {
            return view;
        }
    }

    public static class VideoAd {
        private final View videoView;

        VideoAd(View videoView) {
            this.videoView = videoView;
        }

        public View getVideoView() {
            return videoView;
        }
    }
}
