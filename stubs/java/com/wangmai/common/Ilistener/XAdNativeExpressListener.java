// Stand-in for the WangMai ad SDK (ad services are not rebuilt): the callbacks of one ad format.
package com.wangmai.common.Ilistener;

import android.view.View;

public interface XAdNativeExpressListener {
    void onAdClose();

    void onADIsVideo(boolean isVideo);

    void onRenderSuccess(View view, int width, int height);

    void onAdRequest();

    void onExposure();

    void onClick();

    void onNoAd(String msg);
}
