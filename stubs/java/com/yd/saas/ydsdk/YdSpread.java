// Stand-in for the YD SaaS ad SDK (ad services are not rebuilt): its splash API. A request loads one splash through the network plug-in into the
// given container; the plug-in's events reach the AdViewSpreadListener.
package com.yd.saas.ydsdk;

import android.app.Activity;
import android.view.ViewGroup;

import com.yd.saas.base.adapter.AdViewSpreadAdapter;
import com.yd.saas.base.interfaces.AdViewSpreadListener;
import com.yd.saas.config.exception.YdError;
import com.yd.saas.ydsdk.manager.PluginLoader;

public class YdSpread {
    private final Activity activity;
    private final String key;
    private final ViewGroup container;
    private final AdViewSpreadListener listener;
    private AdViewSpreadAdapter adapter;

    private YdSpread(Builder builder) {
        this.activity = builder.activity;
        this.key = builder.key;
        this.container = builder.container;
        this.listener = builder.listener;
    }

    public void requestSpread() {
        adapter = PluginLoader.create(PluginLoader.SPREAD, AdViewSpreadAdapter.class, activity, key, null);
        if (adapter == null) {
            listener.onAdFailed(YdError.create(400, "ad SDK not initialized or no splash plug-in"));
            return;
        }
        adapter.setSpreadListener(container, listener);
        adapter.handle(activity);
    }

    public void destroy() {
        if (adapter != null) {
            adapter.destroy();
            adapter = null;
        }
    }

    public static class Builder {
        private final Activity activity;
        private String key;
        private ViewGroup container;
        private AdViewSpreadListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setContainer(ViewGroup container) {
            this.container = container;
            return this;
        }

        public Builder setSpreadListener(AdViewSpreadListener listener) {
            this.listener = listener;
            return this;
        }

        public YdSpread build() {
            return new YdSpread(this);
        }
    }
}
