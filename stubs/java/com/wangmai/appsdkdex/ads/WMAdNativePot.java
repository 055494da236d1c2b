// Stand-in for the WangMai ad SDK (ad services are not rebuilt): a self-render native ad. Creating it loads it: the response carries placeholder
// texts, and the app draws the ad with its own layout.
package com.wangmai.appsdkdex.ads;

import com.wangmai.common.Ilistener.XAdNativePotListener;
import com.wangmai.common.bean.WMAdSlot;
import com.wangmai.common.nativepot.AdBaseInfo;
import com.wangmai.common.nativepot.NativeWMResponse;

public class WMAdNativePot extends WMBaseAd {
    public WMAdNativePot(WMAdSlot slot, XAdNativePotListener listener) {
        this.slot = slot;
        post(() -> {
            listener.onAdRequest();
            AdBaseInfo info = new AdBaseInfo("Ad " + slot.getSlotId(), "Placeholder ad served without an ad network");
            listener.onNativePresent(new NativeWMResponse(info, listener));
        }, 0);
    }
}
