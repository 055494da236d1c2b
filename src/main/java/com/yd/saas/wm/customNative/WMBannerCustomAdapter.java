/*
 * Declares, through @Advertiser with value -1, custom code Banner_Custom and key class
 * WMAdNativePot, a banner adapter that reuses the native-banner base and gets its ads from a new
 * WMMixNativeHandler.
 */
package com.yd.saas.wm.customNative;

import com.wangmai.appsdkdex.ads.WMAdNativePot;
import com.yd.saas.base.adapter.MixNativeHandler;
import com.yd.saas.base.annotation.Advertiser;
import com.yd.saas.base.inner.banner.InnerNativeBannerAdapter;
import com.yd.saas.wm.mixNative.WMMixNativeHandler;

@Advertiser(value = -1, custom = CustomType.Banner_Custom, keyClass = WMAdNativePot.class)
public class WMBannerCustomAdapter extends InnerNativeBannerAdapter {

    @Override
    public MixNativeHandler loadNativeHandler() {
        return new WMMixNativeHandler();
    }
}
