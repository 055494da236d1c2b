/*
 * Defines the three roles of the incentive-ad screen. A model performs the two remote calls and
 * answers through callbacks. A view receives loading and outcome notifications. A presenter is
 * what the view calls to start each operation; it drives the model and reports back to the view.
 */
package com.rensatec.smartvision.overseas.incentive.contracts;

import com.pelvatix.library_core.callback.IIncentiveAdReceiveCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.platform.bean.request.ReportIncentiveAdReq;
import com.pelvatix.library_core.platform.bean.response.GetIncentiveAdReceiveListRes;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.base.IBaseView;

public interface IncentiveAdContract {

    interface IIncentiveAdModel {
        void getIncentiveAdReceiveList(String uid, IIncentiveAdReceiveCallback callback);

        void reportIncentiveAd(ReportIncentiveAdReq req, IResultCallback callback);
    }

    /**
     * Each operation reports in two phases: a loading call first, then an outcome call. The report
     * outcome folds success and failure into one method with a flag.
     */
    interface IIncentiveAdView extends IBaseView {
        void getIncentiveAdReceiveListLoading();

        void getIncentiveAdReceiveListSuccess(GetIncentiveAdReceiveListRes.IncentiveAdReceive mIncentiveAdReceive);

        void getIncentiveAdReceiveListFailure(int errCode, String errorMsg);

        void reportIncentiveAdLoading();

        void reportIncentiveAdResult(boolean isReportSuccess, int errCode, String errorMsg);
    }

    interface IIncentiveAdPresenter extends IBasePresenter {
        void getIncentiveAdReceiveList(String uid);

        void reportIncentiveAd(ReportIncentiveAdReq req);
    }
}
