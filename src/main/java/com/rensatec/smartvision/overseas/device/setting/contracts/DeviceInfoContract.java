/*
 * Contract for fetching a device's software information by serial number. The presenter takes the
 * serial and the model takes it with an IDeviceUpdateInfoCallback. The view is told through
 * loading() and then a Result carrying a GetDeviceSoftInfoRes.
 */
package com.rensatec.smartvision.overseas.device.setting.contracts;

import com.pelvatix.library_core.callback.IDeviceUpdateInfoCallback;
import com.pelvatix.library_core.platform.bean.response.GetDeviceSoftInfoRes;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.base.IBaseView;

/**
 * @Description: 获取设备信息
 */
public interface DeviceInfoContract {

    /**
     * loading() is the only progress method, since this view has just one request.
     */
    interface IDeviceInfoView extends IBaseView {

        //获取设备信息-请求中
        void loading();

        //获取设备信息-结果
        void getDeviceSoftInfoResult(boolean isSuccess, GetDeviceSoftInfoRes res, int code, String msg);

    }

    interface IDeviceInfoPresenter extends IBasePresenter {

        //获取设备信息
        void getDeviceSoftInfo(String sn);

    }

    interface IDeviceInfoModel {

        //获取设备信息
        void getDeviceSoftInfo(String sn, IDeviceUpdateInfoCallback callback);

    }

}
