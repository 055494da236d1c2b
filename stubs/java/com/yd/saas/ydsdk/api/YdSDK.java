// Stand-in for the YD SaaS ad SDK (ad services are not rebuilt): its native (feed) ad API. The load runs on the main thread through the network
// plug-in; the loaded NativeAd or the error reaches the app's NativeLoadListener.
package com.yd.saas.ydsdk.api;

import android.app.Activity;
import android.content.Context;

import com.yd.saas.api.AdParams;
import com.yd.saas.api.mixNative.NativeLoadListener;
import com.yd.saas.base.adapter.MixNativeHandler;
import com.yd.saas.config.exception.YdError;
import com.yd.saas.config.utils.DeviceUtil;
import com.yd.saas.ydsdk.manager.PluginLoader;

public class YdSDK {
    public static void loadMixNative(Context context, AdParams params, NativeLoadListener listener) {
        DeviceUtil.postUI(() -> {
            Activity activity = context instanceof Activity ? (Activity) context : null;
            MixNativeHandler handler = PluginLoader.create(PluginLoader.MIX_NATIVE, MixNativeHandler.class,
                    activity, params.getKey(), params);
            if (handler == null) {
                listener.onAdFailed(YdError.create(400, "ad SDK not initialized or no native plug-in"));
                return;
            }
            handler.setNativeLoadListener(listener);
            handler.handle(activity);
        });
    }
}
