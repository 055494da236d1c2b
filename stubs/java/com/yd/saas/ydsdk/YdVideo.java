// Stand-in for the YD SaaS ad SDK (ad services are not rebuilt): its reward-video API. A request loads one video through the network plug-in;
// the app shows it once prepared, and the plug-in's events reach the app's AdViewVideoListener.
package com.yd.saas.ydsdk;

import android.app.Activity;
import android.content.Context;

import com.yd.saas.base.adapter.AdViewVideoAdapter;
import com.yd.saas.base.interfaces.AdViewVideoCheckListener;
import com.yd.saas.base.interfaces.AdViewVideoListener;
import com.yd.saas.config.exception.YdError;
import com.yd.saas.ydsdk.manager.PluginLoader;

import java.util.UUID;

public class YdVideo {
    private final Context context;
    private final String key;
    private final AdViewVideoListener listener;
    private AdViewVideoAdapter adapter;
    private String reqId;

    private YdVideo(Builder builder) {
        this.context = builder.context;
        this.key = builder.key;
        this.listener = builder.listener;
    }

    public void requestRewardVideo() {
        if (adapter != null) {
            adapter.destroy();
        }
        reqId = UUID.randomUUID().toString().replace("-", "");
        Activity activity = context instanceof Activity ? (Activity) context : null;
        adapter = PluginLoader.create(PluginLoader.VIDEO, AdViewVideoAdapter.class, activity, key, null);
        if (adapter == null) {
            if (listener != null) {
                listener.onAdFailed(YdError.create(400, "ad SDK not initialized or no video plug-in"));
            }
            return;
        }
        adapter.setVideoListener(listener);
        adapter.handle(activity);
    }

    public boolean isReady() {
        return adapter != null && adapter.isReady();
    }

    public void show() {
        if (adapter != null) {
            adapter.show();
        }
    }

    /** The id of the latest request, which the app reports with the reward. */
    public String getReqId() {
        return reqId;
    }

    public void destroy() {
        if (adapter != null) {
            adapter.destroy();
            adapter = null;
        }
    }

    public static class Builder {
        private final Context context;
        private String key;
        private String userId;
        private String customData;
        private AdViewVideoListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setCustomData(String customData) {
            this.customData = customData;
            return this;
        }

        /** The check is a server-side reward verification, which the stand-in does not have. */
        public Builder setAdViewVideoCheckListener(AdViewVideoCheckListener checkListener) {
            return this;
        }

        public Builder setVideoListener(AdViewVideoListener listener) {
            this.listener = listener;
            return this;
        }

        public YdVideo build() {
            return new YdVideo(this);
        }
    }
}
