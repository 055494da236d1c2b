/*
 * Runs two independent checks for a device: online reachability with a personal key, and
 * warehousing status. Each one shows loading and then reports through its own view method. The two
 * calls share no state beyond the model and view, so they may be issued in either order.
 */
package com.rensatec.smartvision.overseas.device.binging.presenters;

import com.pelvatix.library_core.callback.IDeviceIsWarehousingModelCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.platform.bean.response.GetDeviceIsWarehousingStatusRes;
import com.syrano.library_play_sd_cloud_call_message.base.BasePresenter;
import com.rensatec.smartvision.overseas.device.binging.contracts.WarehousingContract;

public class WarehousingPresenter extends BasePresenter<WarehousingContract.IWarehousingView> implements WarehousingContract.IWarehousingPresenter {
    private WarehousingContract.IWarehousingModel mModel;

    public WarehousingPresenter(WarehousingContract.IWarehousingModel mModel) {
        this.mModel = mModel;
    }

    /**
     * Returns false with no attached view, otherwise the view's own availability answer.
     */
    @Override
    public boolean isViewAvailable() {
        if (mView == null) {
            return false;
        }
        return mView.isAvailable();
    }

    @Override
    public void checkDeviceIsWarehousing(String deviceId) {
        mView.loading();
        mModel.checkDeviceIsWarehousing(deviceId, new IDeviceIsWarehousingModelCallback() {
            @Override
            public void onSuccess(GetDeviceIsWarehousingStatusRes.DeviceIsWarehousingModel deviceIsWarehousingModel) {
                if (mView.isAvailable()) {
                    // The isWarehousing flag is read from the response model's isFlag() and sent
                    // beside the whole model, so the view can branch on it directly.
                    mView.checkDeviceIsWarehousingSuccess(deviceIsWarehousingModel.isFlag(), deviceIsWarehousingModel);
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                if (mView.isAvailable()) {
                    mView.checkDeviceIsWarehousingError(errCode, errMsg);
                }
            }
        });
    }

    @Override
    public void checkDeviceIsOnLine(String sn, String personalKey) {
        mView.loading();
        mModel.checkDeviceIsOnLine(sn, personalKey, new IResultCallback() {
            @Override
            public void onSuccess() {
                // Success carries no data: any successful answer to the model's query counts as
                // online. It is reported as true with placeholder code -1 and an empty message.
                if (mView.isAvailable()) {
                    mView.checkDeviceIsOnLineResult(true, -1, "");
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                if (mView.isAvailable()) {
                    mView.checkDeviceIsOnLineResult(false, errCode, errMsg);
                }
            }
        });
    }
}
