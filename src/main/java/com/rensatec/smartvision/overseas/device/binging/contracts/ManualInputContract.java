/*
 * Declares the manual device-ID check. The presenter's checkDeviceId answers through
 * checkDeviceIdResult with a pass flag, an error code and a message, and this contract defines no
 * model.
 */
package com.rensatec.smartvision.overseas.device.binging.contracts;

import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.base.IBaseView;

public interface ManualInputContract {
    interface IManualInputView extends IBaseView {
        void checkDeviceIdResult(boolean isOk, int errCode, String errMsg);
    }

    interface IManualInputPresenter  extends IBasePresenter {
        void checkDeviceId(String deviceId);
    }
}
