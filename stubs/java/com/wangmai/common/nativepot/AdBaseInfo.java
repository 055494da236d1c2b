// Stand-in for the WangMai ad SDK (ad services are not rebuilt): the material of a self-render native ad. The stand-in's ads are image ads
// that open a page (no download info) and carry text only.
package com.wangmai.common.nativepot;

import java.util.ArrayList;
import java.util.List;

public class AdBaseInfo {
    public InteractionType interactionType = InteractionType.BROWSER;
    public WMDownloadAppInfo downloadAppInfo;
    private final String title;
    private final String desc;

    public AdBaseInfo(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }

    public MaterialType getMaterialType() {
        return MaterialType.IMAGE;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImageUrl() {
        return null;
    }

    public String getIconURL() {
        return null;
    }

    public String getAdLogoUrl() {
        return null;
    }

    public List<String> getImageUrls() {
        return new ArrayList<>();
    }

    public enum MaterialType {
        IMAGE, HTML, VIDEO
    }

    public enum InteractionType {
        BROWSER, DOWNLOAD
    }

    public static class WMDownloadAppInfo {
        private String appName;
        private String appDeveloper;
        private String appVersion;
        private String privacyUrl;
        private String permissionUrl;
        private String appDescUrl;

        public String getAppName() {
            return appName;
        }

        public String getAppDeveloper() {
            return appDeveloper;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public String getPrivacyUrl() {
            return privacyUrl;
        }

        public String getPermissionUrl() {
            return permissionUrl;
        }

        public String getAppDescUrl() {
            return appDescUrl;
        }
    }
}
