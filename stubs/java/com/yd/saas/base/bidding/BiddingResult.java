// Stand-in for the YD SaaS ad SDK (ad services are not rebuilt): a plug-in told whether its bid won.
package com.yd.saas.base.bidding;

public interface BiddingResult {
    void biddingResult(boolean isWin, int secondPrice, int thirdPrice, int lossReason);
}
