// Stand-in for the YD SaaS ad SDK (ad services are not rebuilt): a native ad that supplies interaction views (shake, tips) for a scene.
package com.yd.saas.base.innterNative;

import android.view.View;

public interface ActionView {
    View bindActionView(Type scene);

    enum Type {
        Spread, Interstitial, Template, Banner
    }
}
