// Stand-in for the WangMai ad SDK (ad services are not rebuilt): the callbacks of one ad format.
package com.wangmai.common.Ilistener;

import com.wangmai.common.nativepot.NativeWMResponse;

public interface XAdNativePotListener {
    void onNativePresent(NativeWMResponse response);

    void onAdRequest();

    void onExposure();

    void onClick();

    void onNoAd(String msg);
}
