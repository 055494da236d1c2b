/*
 * Drives device binding: bindDevice puts the view into its loading state and hands the ID to the
 * injected model. The asynchronous callback then becomes bindDeviceSuccess or bindDeviceError on
 * the view, delivered only while the view reports itself available.
 */
package com.rensatec.smartvision.overseas.device.binging.presenters;

import com.pelvatix.library_core.callback.IBindDeviceCallback;
import com.pelvatix.library_core.platform.bean.response.BindDeviceRes;
import com.syrano.library_play_sd_cloud_call_message.base.BasePresenter;
import com.rensatec.smartvision.overseas.device.binging.contracts.BindingDeviceContract;

public class BindingDevicePresenter extends BasePresenter<BindingDeviceContract.IBindingDeviceView> implements BindingDeviceContract.IBindingDevicePresenter {
    private BindingDeviceContract.IBindingDeviceModel mModel;

    public BindingDevicePresenter(BindingDeviceContract.IBindingDeviceModel mModel) {
        this.mModel = mModel;
    }

    /**
     * Reports false when no view is attached, otherwise defers to the view's own availability.
     */
    @Override
    public boolean isViewAvailable() {
        if (mView == null) {
            return false;
        }
        return mView.isAvailable();
    }

    @Override
    public void bindDevice(String deviceId) {
        mView.loading();
        mModel.bindDevice(deviceId, new IBindDeviceCallback() {
            @Override
            public void onSuccess(BindDeviceRes.DeviceBindInfo deviceBindInfo) {
                // The callback can arrive after the screen is gone, so the view is asked again at
                // delivery time, and a result for an unavailable view is dropped.
                if (mView.isAvailable()) {
                    mView.bindDeviceSuccess(deviceBindInfo);
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                if (mView.isAvailable()) {
                    mView.bindDeviceError(errCode, errMsg);
                }
            }
        });
    }
}
