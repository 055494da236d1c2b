// Stand-in for the YD SaaS ad SDK (ad services are not rebuilt): one ad source of a placement (which network, its keys, bidding and interaction
// settings). The stand-in builds it locally: no client-side bidding, no hotspot or shake interaction.
package com.yd.saas.common.saas.bean;

public class AdSource {
    public String app_key;
    public boolean isC2SBidAd;
    /** 0 none, 1 tips, 2 shake, 6 area shake. */
    public int hotspot_type;
    public int scale_type;

    public AdSource(String appKey) {
        this.app_key = appKey;
    }

    public boolean isHotSpot() {
        return hotspot_type != 0;
    }

    public boolean needShowShakeTips() {
        return hotspot_type == 2;
    }
}
