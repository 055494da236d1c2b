/*
 * Connects the incentive-ad view to its model. Each public method first tells the view it is
 * loading, then starts the asynchronous model call. The callback turns the result into the
 * matching view success, failure or result call. Results are dropped when isViewAvailable reports
 * the view is gone, so a late response does not reach a closed screen. The model is supplied
 * through the constructor and kept for the presenter's lifetime.
 */
package com.rensatec.smartvision.overseas.incentive.presenters;

import com.pelvatix.library_core.callback.IIncentiveAdReceiveCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.request.ReportIncentiveAdReq;
import com.pelvatix.library_core.platform.bean.response.GetIncentiveAdReceiveListRes;
import com.syrano.library_play_sd_cloud_call_message.base.BasePresenter;
import com.rensatec.smartvision.overseas.incentive.contracts.IncentiveAdContract;

public class IncentiveAdPresenter extends BasePresenter<IncentiveAdContract.IIncentiveAdView> implements IncentiveAdContract.IIncentiveAdPresenter {

    private static final String TAG = IncentiveAdPresenter.class.getSimpleName();

    private IncentiveAdContract.IIncentiveAdModel mModel;

    public IncentiveAdPresenter(IncentiveAdContract.IIncentiveAdModel model) {
        this.mModel = model;
    }

    @Override
    public void getIncentiveAdReceiveList(String uid) {
        // The loading notification runs synchronously before the request, so the view can show its
        // indicator ahead of any callback.
        mView.getIncentiveAdReceiveListLoading();
        mModel.getIncentiveAdReceiveList(uid, new IIncentiveAdReceiveCallback() {
            @Override
            public void onSuccess(GetIncentiveAdReceiveListRes.IncentiveAdReceive incentiveAdReceive) {
                // Guards against the view having been detached while the request was in flight.
                if (isViewAvailable()) {
                    mView.getIncentiveAdReceiveListSuccess(incentiveAdReceive);
                    ZtLog.getInstance().e(TAG, "getIncentiveAdReceiveList onSuccess --> " + incentiveAdReceive);
                }
            }

            @Override
            public void onError(int errCode, String errorMsg) {
                if (isViewAvailable()) {
                    // The server's code and message pass through unchanged so the view can turn
                    // them into text.
                    mView.getIncentiveAdReceiveListFailure(errCode, errorMsg);
                    ZtLog.getInstance().e(TAG, "getIncentiveAdReceiveList onError --> code=" + errCode +
                            ",error=" + errorMsg);
                }
            }
        });
    }

    @Override
    public void reportIncentiveAd(ReportIncentiveAdReq req) {
        mView.reportIncentiveAdLoading();
        mModel.reportIncentiveAd(req, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    // Success carries no error, so code 0 and an empty message fill the shared
                    // result signature.
                    mView.reportIncentiveAdResult(true, 0, "");
                    ZtLog.getInstance().e(TAG, "reportIncentiveAd onSuccess --> ");
                }
            }

            @Override
            public void onError(int errCode, String errorMsg) {
                if (isViewAvailable()) {
                    mView.reportIncentiveAdResult(false, errCode, errorMsg);
                    ZtLog.getInstance().e(TAG, "reportIncentiveAd onError --> code=" + errCode +
                            ",error=" + errorMsg);
                }
            }
        });
    }
}
