// Stand-in for the YD SaaS ad SDK (ad services are not rebuilt): a plug-in that reports its client-side bid price.
package com.yd.saas.base.bidding;

public interface C2SBiddingECPM {
    int getC2SBiddingECPM();
}
