// Stand-in for the YD SaaS ad SDK (ad services are not rebuilt): the base of native plug-ins. handle() runs the plug-in's @MixNativeLoad method for
// the requested style (template when the app gave a template size), falling back to the one with no style;
// the plug-in's loaded ad or error is passed on to the app's listener.
package com.yd.saas.base.adapter;

import android.app.Activity;

import com.yd.saas.api.mixNative.NativeAd;
import com.yd.saas.api.mixNative.NativeLoadListener;
import com.yd.saas.base.annotation.MixNativeLoad;
import com.yd.saas.base.innterNative.NativeStyle;
import com.yd.saas.common.saas.bean.AdSource;
import com.yd.saas.config.exception.YdError;

import java.lang.reflect.Method;
import java.util.Arrays;

public abstract class MixNativeHandler extends AdViewAdapter implements NativeLoadListener {
    private NativeLoadListener listener;

    public void setNativeLoadListener(NativeLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void handle(Activity activity) {
        NativeStyle style = getAdParams() != null && getAdParams().isExpress() ? NativeStyle.EXPRESS : NativeStyle.NATIVE;
        Method loader = findLoader(style);
        if (loader == null) {
            loader = findLoader(null);
        }
        if (loader == null) {
            onAdFailed(YdError.create(20412, "no loader for " + style));
            return;
        }
        Class<?>[] types = loader.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            if (types[i].isInstance(activity)) {
                args[i] = activity;
            } else if (types[i] == AdSource.class) {
                args[i] = getAdSource();
            }
        }
        try {
            loader.setAccessible(true);
            loader.invoke(this, args);
        } catch (Exception e) {
            onAdFailed(YdError.create(20412, String.valueOf(e.getCause() != null ? e.getCause() : e)));
        }
    }

    /** The @MixNativeLoad method for style, or with style null the one that names no style. */
    private Method findLoader(NativeStyle style) {
        for (Class<?> c = getClass(); c != null && c != MixNativeHandler.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                MixNativeLoad load = m.getAnnotation(MixNativeLoad.class);
                if (load == null) {
                    continue;
                }
                if (style == null ? load.style().length == 0 : Arrays.asList(load.style()).contains(style)) {
                    return m;
                }
            }
        }
        return null;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        if (listener != null) {
            listener.onNativeAdLoaded(ad);
        }
    }

    @Override
    public void onAdFailed(YdError error) {
        if (listener != null) {
            listener.onAdFailed(error);
        }
    }
}
