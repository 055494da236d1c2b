/*
 * Fulfils the model role by forwarding both requests unchanged to the ad manager of the shared SDK
 * singleton, which delivers results through the supplied callbacks. The class holds no state of
 * its own, so one instance per presenter is enough.
 */
package com.rensatec.smartvision.overseas.incentive.models;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IIncentiveAdReceiveCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.platform.bean.request.ReportIncentiveAdReq;
import com.rensatec.smartvision.overseas.incentive.contracts.IncentiveAdContract;

public class IncentiveAdModel implements IncentiveAdContract.IIncentiveAdModel {

    private static final String TAG = IncentiveAdModel.class.getSimpleName();

    @Override
    public void getIncentiveAdReceiveList(String uid, IIncentiveAdReceiveCallback callback) {
        // The uid is passed straight through; the activity supplies the selected camera's uid.
        ZtAppSdk.getInstance().getAdManager().getIncentiveAdReceiveList(uid, callback);
    }

    @Override
    public void reportIncentiveAd(ReportIncentiveAdReq req, IResultCallback callback) {
        ZtAppSdk.getInstance().getAdManager().reportIncentiveAd(req, callback);
    }
}
