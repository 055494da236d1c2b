// Stand-in for the YD SaaS ad SDK (ad services are not rebuilt): the container a native ad is rendered into; it reports when it becomes visible.
package com.yd.saas.api.mixNative;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private OnVisibilityChanged onVisibilityChanged;

    public NativeAdView(Context context) {
        super(context);
    }

    public void setOnVisibilityChanged(OnVisibilityChanged listener) {
        this.onVisibilityChanged = listener;
        if (isAttachedToWindow() && isShown()) {
            listener.onChanged(true);
        }
    }

    public void unOnVisibilityChanged() {
        this.onVisibilityChanged = null;
    }

    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        if (onVisibilityChanged != null) {
            onVisibilityChanged.onChanged(isVisible);
        }
    }

    public interface OnVisibilityChanged {
        void onChanged(boolean isVisible);
    }
}
