// Stand-in for the YD SaaS ad SDK (ad services are not rebuilt): its view helper.
package com.yd.saas.common.util;

import android.view.View;
import android.view.ViewGroup;

public class ViewHelper {
    public static void removeParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
