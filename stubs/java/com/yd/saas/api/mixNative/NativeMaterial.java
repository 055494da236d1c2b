// Stand-in for the YD SaaS ad SDK (ad services are not rebuilt): the material of a native ad (texts, images, media view).
package com.yd.saas.api.mixNative;

import android.graphics.Bitmap;
import android.view.View;

import com.yd.saas.common.util.feature.Size;

import java.util.List;

public interface NativeMaterial {
    /** 3 is a video (or HTML) ad with a media view; other values are image ads. */
    int getAdType();

    Size getSize();

    boolean isNativeAppAd();

    String getTitle();

    String getDescription();

    String getVideoUrl();

    String getMainImageUrl();

    String getIconUrl();

    String getCallToAction();

    Bitmap getAdLogoBitmap();

    String getAdLogoUrl();

    List<String> getImageUrlList();

    double getVideoDuration();

    Bitmap getAdLogo();

    NativeAdAppInfo getAdAppInfo();

    View getAdMediaView();
}
