// Stand-in for the YD SaaS ad SDK (ad services are not rebuilt): the base of every network plug-in. The SDK creates a plug-in, hands it the
// placement (app id, position id, ad source, parameters) and the requesting Activity, then calls handle().
package com.yd.saas.base.adapter;

import android.app.Activity;
import android.content.Context;

import com.yd.saas.api.AdParams;
import com.yd.saas.common.saas.bean.AdSource;
import com.yd.saas.common.util.feature.Optional;
import com.yd.saas.config.exception.YdError;

import java.lang.ref.WeakReference;

public abstract class AdViewAdapter {
    private Context context;
    private WeakReference<Activity> activityRef = new WeakReference<>(null);
    private String appId;
    private String posId;
    private AdSource adSource;
    private AdParams adParams;
    private int ecpm;

    /** Called by the SDK before handle(). */
    public void setup(Activity activity, String appId, String posId, AdSource adSource, AdParams adParams) {
        this.context = activity.getApplicationContext();
        this.activityRef = new WeakReference<>(activity);
        this.appId = appId;
        this.posId = posId;
        this.adSource = adSource;
        this.adParams = adParams;
    }

    public abstract void handle(Activity activity);

    public void init() {
    }

    public void destroy() {
    }

    public Context getContext() {
        return context;
    }

    public String getAppId() {
        return appId;
    }

    public String getPosId() {
        return posId;
    }

    public AdSource getAdSource() {
        return adSource;
    }

    public AdParams getAdParams() {
        return adParams;
    }

    public void setECPM(int ecpm) {
        this.ecpm = ecpm;
    }

    /** The stand-in keeps no ad cache: every ad is loaded for one show. */
    public boolean isCache() {
        return false;
    }

    public boolean isC2CBidAd() {
        return adSource != null && adSource.isC2SBidAd;
    }

    /** The requesting Activity while it is still alive. */
    public Optional<Activity> getActivityValid() {
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            activity = null;
        }
        return Optional.ofNullable(activity);
    }

    public abstract void onAdFailed(YdError error);

    public void disposeError(YdError error) {
        onAdFailed(error);
    }
}
