/*
 * Declares the parts for binding a device by its ID. The presenter's bindDevice(deviceId) shows
 * loading and asks the model. The model's IBindDeviceCallback then ends in either
 * bindDeviceSuccess with the bind info or bindDeviceError with a code and message.
 */
package com.rensatec.smartvision.overseas.device.binging.contracts;

import com.pelvatix.library_core.callback.IBindDeviceCallback;
import com.pelvatix.library_core.platform.bean.response.BindDeviceRes;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.base.IBaseView;

public interface BindingDeviceContract {
    interface IBindingDeviceView extends IBaseView {
        void loading();

        void bindDeviceSuccess(BindDeviceRes.DeviceBindInfo deviceBindInfo);

        void bindDeviceError(int errCode, String errMsg);
    }

    interface IBindingDevicePresenter extends IBasePresenter {
        void bindDevice(String deviceId);
    }

    interface IBindingDeviceModel {
        void bindDevice(String deviceId, IBindDeviceCallback bindDeviceCallback);
    }
}
