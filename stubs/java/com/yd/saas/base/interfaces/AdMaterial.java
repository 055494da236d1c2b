// Stand-in for the YD SaaS ad SDK (ad services are not rebuilt): a plug-in that reports the material (title, image, video) of the ad it showed.
package com.yd.saas.base.interfaces;

public interface AdMaterial {
    AdMaterialData getAdMaterialData();

    class AdMaterialData {
        public final int advertiserId;
        public final String sdkVersion;
        public final String json;

        private AdMaterialData(int advertiserId, String sdkVersion, String json) {
            this.advertiserId = advertiserId;
            this.sdkVersion = sdkVersion;
            this.json = json;
        }

        public static AdMaterialData create(int advertiserId, String sdkVersion, String json) {
            return new AdMaterialData(advertiserId, sdkVersion, json);
        }
    }
}
