/*
 * Declares two independent checks on a device serial number: an online check that also takes a
 * key, and a lookup of warehousing status. Each presenter call maps to the model method of the
 * same name, and each callback ends in a result method on the view.
 */
package com.rensatec.smartvision.overseas.device.binging.contracts;

import com.pelvatix.library_core.callback.IDeviceIsWarehousingModelCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.platform.bean.response.GetDeviceIsWarehousingStatusRes;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.base.IBaseView;

@SuppressWarnings("all")
public interface WarehousingContract {
    interface IWarehousingView extends IBaseView {
        void loading();

        void checkDeviceIsOnLineResult(boolean isOK, int errCode, String errMsg);

        /**
         * isWarehousing carries the response model's own flag and is passed beside the full model.
         */
        void checkDeviceIsWarehousingSuccess(boolean isWarehousing, GetDeviceIsWarehousingStatusRes.DeviceIsWarehousingModel deviceIsWarehousingModel);

        void checkDeviceIsWarehousingError(int errCode, String errMsg);
    }

    interface IWarehousingPresenter extends IBasePresenter {
        void checkDeviceIsOnLine(String sn, String personalKey);

        void checkDeviceIsWarehousing(String sn);
    }

    interface IWarehousingModel {
        void checkDeviceIsOnLine(String sn, String key, IResultCallback resultCallback);

        void checkDeviceIsWarehousing(String deviceId, IDeviceIsWarehousingModelCallback deviceIsWarehousingCallback);
    }
}
