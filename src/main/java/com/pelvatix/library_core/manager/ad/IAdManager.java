/*
 * Declares the ad operations that AdManager implements, each reporting through a callback instead
 * of a return value.
 */
package com.pelvatix.library_core.manager.ad;

import com.pelvatix.library_core.callback.IBooleanCallback;
import com.pelvatix.library_core.callback.IIncentiveAdReceiveCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.platform.bean.request.ReportIncentiveAdReq;

/**
 * Ad reports, the user's ad switch, and reward (incentive) ad grants.
 */
public interface IAdManager {

    /**
     * reportUrl picks the host. AdManager adds the OS type itself, so it is not a parameter.
     */
    void adReport(String reportUrl, String username, String appCode, String appVersion, String advPlat,
                  String phoneBrand, int advType, String reportDate, IResultCallback callback);

    /**
     * In AdManager, success always hands the callback true.
     */
    void delayAdvert(int adStatus, IBooleanCallback callback);

    void getIncentiveAdReceiveList(String uid, IIncentiveAdReceiveCallback callback);

    void reportIncentiveAd(ReportIncentiveAdReq req, IResultCallback callback);
}
