/*
 * Builds each ad request, sends it through PlatformManager's request service with
 * PlatformObserver.request, and maps the outcome onto the caller's callback. In all four methods,
 * errors go straight to callback.onError with code and message. On success the callback gets no
 * data, a fixed true, or the response's data, depending on the method.
 */
package com.pelvatix.library_core.manager.ad;

import com.pelvatix.library_core.callback.IBooleanCallback;
import com.pelvatix.library_core.callback.IIncentiveAdReceiveCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.platform.PlatformManager;
import com.pelvatix.library_core.platform.PlatformObserver;
import com.pelvatix.library_core.platform.bean.request.AdReportReq;
import com.pelvatix.library_core.platform.bean.request.ReportIncentiveAdReq;

/**
 * Ad calls: the daily ad report goes to the report host the app names, the rest to the platform.
 */
public class AdManager implements IAdManager {

    private static final String TAG = AdManager.class.getSimpleName();

    @Override
    public void adReport(String reportUrl, String username, String appCode, String appVersion, String advPlat,
                         String phoneBrand, int advType, String reportDate, IResultCallback callback) {
        // The OS type comes from PlatformManager, not from the caller, and the other fields are
        // passed through unchanged.
        AdReportReq req = new AdReportReq(username, PlatformManager.getOsType(), appCode, appVersion, advPlat,
                phoneBrand, advType, reportDate);
        // Only this call passes a host, taken from PlatformManager.resolveHost(reportUrl), and the
        // response body is not read.
        PlatformObserver.request(TAG, PlatformManager.getRequestService().adReport(PlatformManager.resolveHost(reportUrl), req),
                callback::onError, res -> callback.onSuccess());
    }

    @Override
    public void delayAdvert(int adStatus, IBooleanCallback callback) {
        // Success always reports true without inspecting the response, so false never reaches the
        // callback from here.
        PlatformObserver.request(TAG, PlatformManager.getRequestService().delayAdvert(adStatus), callback::onError,
                res -> callback.onSuccess(true));
    }

    @Override
    public void getIncentiveAdReceiveList(String uid, IIncentiveAdReceiveCallback callback) {
        // Only res.getData() is forwarded, and the rest of the response is dropped.
        PlatformObserver.request(TAG, PlatformManager.getRequestService().getIncentiveAdReceiveList(uid), callback::onError,
                res -> callback.onSuccess(res.getData()));
    }

    @Override
    public void reportIncentiveAd(ReportIncentiveAdReq req, IResultCallback callback) {
        // Like adReport, success carries no data to the caller.
        PlatformObserver.request(TAG, PlatformManager.getRequestService().reportIncentiveAd(req), callback::onError,
                res -> callback.onSuccess());
    }
}
