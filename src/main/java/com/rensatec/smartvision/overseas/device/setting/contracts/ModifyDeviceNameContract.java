/*
 * Declares the view, presenter and model roles for renaming a device, with modifyDeviceNaming as
 * the view's loading hook and a single result hook.
 */
package com.rensatec.smartvision.overseas.device.setting.contracts;

import com.pelvatix.library_core.callback.IResultCallback;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.base.IBaseView;

public interface ModifyDeviceNameContract {

    interface IModifyDeviceNameView extends IBaseView {

        void modifyDeviceNaming();

        void modifyDeviceNameResult(boolean isSuccess, int errorId, String errorMsg);

    }

    interface IModifyDeviceNamePresenter extends IBasePresenter {

        /**
         * The name comes before the id; both are Strings, so swapped arguments still compile.
         */
        void modifyDeviceName(String deviceName, String deviceId);

    }

    interface IModifyDeviceNameModel {

        void modifyDeviceName(String deviceName, String deviceId, IResultCallback callback);

    }
}
