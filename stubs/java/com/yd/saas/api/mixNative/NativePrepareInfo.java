// Stand-in for the YD SaaS ad SDK (ad services are not rebuilt): the views the app registers for a self-rendered native ad.
package com.yd.saas.api.mixNative;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class NativePrepareInfo {
    private Activity activity;
    private View closeView;
    private View clickView;
    private View ctaView;
    private ImageView imageView;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setCloseView(View closeView) {
        this.closeView = closeView;
    }

    public void setClickView(View clickView) {
        this.clickView = clickView;
    }

    public void setCtaView(View ctaView) {
        this.ctaView = ctaView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public View getCloseView() {
        return closeView;
    }

    /** The click, call-to-action and image views that were set, in that order; a new list each call. */
    public List<View> getAllClickViews() {
        List<View> views = new ArrayList<>();
        for (View v : new View[]{clickView, ctaView, imageView}) {
            if (v != null) {
                views.add(v);
            }
        }
        return views;
    }
}
