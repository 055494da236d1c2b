/*
 * Validates a manually entered device ID locally by its prefix, with no model or network call, and
 * reports the outcome to the view at once.
 */
package com.rensatec.smartvision.overseas.device.binging.presenters;

import com.syrano.library_play_sd_cloud_call_message.base.BasePresenter;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.app.MyApplication;
import com.rensatec.smartvision.overseas.device.binging.contracts.ManualInputContract;

public class ManualInputPresenter extends BasePresenter<ManualInputContract.IManualInputView> implements ManualInputContract.IManualInputPresenter {

    @Override
    public void checkDeviceId(String deviceId) {
        // The prefix test is case-sensitive: "ZT1234" and "B01" pass, while "zt1234" or "A01" fail
        // with the localized hint. deviceId must not be null.
        if (deviceId.startsWith("B") || deviceId.startsWith("ZT") || deviceId.startsWith("M")) {
            mView.checkDeviceIdResult(true, -1, "");
        } else {
            mView.checkDeviceIdResult(false, -1, MyApplication.mInstance.getString(R.string.manual_input_check_hint));
        }
    }

    /**
     * Returns true whatever the view's state; checkDeviceId does not consult it.
     */
    @Override
    public boolean isViewAvailable() {
        return true;
    }
}
