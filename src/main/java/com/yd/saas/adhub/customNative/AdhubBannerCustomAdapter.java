/*
 * Banner adapter whose @Advertiser annotation carries custom id 715 and key class NativeUnifiedAd.
 * loadNativeHandler returns a new AdhubMixNativeHandler, so banner requests go through the mixed
 * native handler.
 */
package com.yd.saas.adhub.customNative;

import com.beizi.fusion.NativeUnifiedAd;
import com.yd.saas.adhub.mixNative.AdhubMixNativeHandler;
import com.yd.saas.base.adapter.MixNativeHandler;
import com.yd.saas.base.annotation.Advertiser;
import com.yd.saas.base.inner.banner.InnerNativeBannerAdapter;

@Advertiser(value = -1,custom = 715,keyClass = NativeUnifiedAd.class)
public class AdhubBannerCustomAdapter extends InnerNativeBannerAdapter {
    @Override
    public MixNativeHandler loadNativeHandler() {
        return new AdhubMixNativeHandler();
    }

}
