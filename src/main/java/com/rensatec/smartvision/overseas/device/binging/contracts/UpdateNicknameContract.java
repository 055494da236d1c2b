/*
 * Declares renaming a device identified by its serial number. The view gets loading and then
 * updateDeviceNameResult, whose flag, code and message cover both the local input checks and the
 * model's IResultCallback outcome.
 */
package com.rensatec.smartvision.overseas.device.binging.contracts;

import com.pelvatix.library_core.callback.IResultCallback;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.base.IBaseView;

public interface UpdateNicknameContract {
    interface UpdateNicknameView extends IBaseView {
        void loading();

        void updateDeviceNameResult(boolean isOk, int errCode, String errMsg);
    }

    interface IUpdateNicknamePresenter extends IBasePresenter {
        void updateDeviceName(String sn, String deviceName);
    }

    interface IUpdateNicknameModel {
        void updateDeviceName(String sn, String deviceName, IResultCallback resultCallback);
    }
}
