// Stand-in for the YD SaaS ad SDK (ad services are not rebuilt): the compliance details of an app-download ad.
package com.yd.saas.api.mixNative;

public interface NativeAdAppInfo {
    String getAppName();

    String getPublisher();

    String getAppVersion();

    String getAppPrivacyUrl();

    String getAppPermissionUrl();

    String getFunctionUrl();

    ClickEvent getFunctionClick();

    ClickEvent getPermissonClick();

    ClickEvent getPrivacyClick();

    interface ClickEvent {
        void onClick();
    }
}
