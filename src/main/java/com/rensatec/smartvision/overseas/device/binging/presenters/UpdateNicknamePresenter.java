/*
 * Validates a new device name locally and only then sends it through the injected model. Local
 * rejections and the model's outcome both come back through updateDeviceNameResult.
 */
package com.rensatec.smartvision.overseas.device.binging.presenters;

import com.pelvatix.library_core.callback.IResultCallback;
import com.syrano.library_play_sd_cloud_call_message.base.BasePresenter;
import com.rensatec.smartvision.overseas.device.binging.contracts.UpdateNicknameContract;

public class UpdateNicknamePresenter extends BasePresenter<UpdateNicknameContract.UpdateNicknameView> implements UpdateNicknameContract.IUpdateNicknamePresenter {
    private UpdateNicknameContract.IUpdateNicknameModel mModel;

    public UpdateNicknamePresenter(UpdateNicknameContract.IUpdateNicknameModel mModel) {
        this.mModel = mModel;
    }

    @Override
    public boolean isViewAvailable() {
        if (mView == null) {
            return false;
        }
        return mView.isAvailable();
    }

    @Override
    public void updateDeviceName(String sn, String deviceName) {
        // loading() fires before validation, so even a rejected name first shows loading and is
        // then followed by the failure result.
        mView.loading();
        if (deviceName.isEmpty()) {
            mView.updateDeviceNameResult(false, -1, "Please enter the device name");
            return;
        }
        // Length counts UTF-16 chars, so a 32-character name passes and a 33-character one is
        // rejected with code -2. An empty name gets -1 above, the same code that is also used for
        // success.
        if (deviceName.length() > 32) {
            mView.updateDeviceNameResult(false, -2, "The length of the device name cannot exceed 32 bits");
            return;
        }
        mModel.updateDeviceName(sn, deviceName, new IResultCallback() {
            @Override
            public void onSuccess() {
                // As in the other presenters, results that reach a view which is no longer
                // available are discarded.
                if (mView.isAvailable()) {
                    mView.updateDeviceNameResult(true, -1, "");
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                if (mView.isAvailable()) {
                    mView.updateDeviceNameResult(false, errCode, errMsg);
                }
            }
        });
    }
}
