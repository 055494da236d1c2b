// Stand-in for the YD SaaS ad SDK (ad services are not rebuilt): the base of banner formats that a network serves through its native handler.
package com.yd.saas.base.inner.banner;

import com.yd.saas.base.adapter.MixNativeHandler;

public abstract class InnerNativeBannerAdapter {
    public abstract MixNativeHandler loadNativeHandler();
}
