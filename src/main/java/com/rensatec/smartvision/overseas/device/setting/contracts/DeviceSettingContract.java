/*
 * Contract for operations shared by the device settings pages. It reads the basic functions status
 * and the sound alert configuration, writes that configuration, and runs one-shot device actions:
 * cancel share, wake bell, reboot, unbind and keep alive for low power. The reads take only a
 * serial number, while the write and the actions take a device id and a serial. The presenter
 * mirrors the model without the callback, and the view has a Loading and a Result method per
 * operation.
 */
package com.rensatec.smartvision.overseas.device.setting.contracts;

import com.pelvatix.library_core.callback.IBaseicFunctonsStatusCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.callback.ISoundAlertsConfigCallback;
import com.pelvatix.library_core.manager.deviceControl.model.BasicFunctionsStatusModel;
import com.pelvatix.library_core.manager.deviceControl.model.SoundAlertsConfigModel;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.base.IBaseView;

/**
 * @Description:设备设置 页面公用 部分功能1
 */
public interface DeviceSettingContract {
    /**
     * There are eight Loading and Result pairs. Only the two reads carry data, a
     * BasicFunctionsStatusModel or a SoundAlertsConfigModel, placed between the success flag and
     * the code and message.
     */
    interface IDeviceSettingView extends IBaseView {

        //获取基础功能状态-请求中
        void getBasicFunctionsStatusLoading();

        //获取基础功能状态-结果
        void getBasicFunctionsStatusResult(boolean isSuccess, BasicFunctionsStatusModel model, int code, String msg);

        //获取报警声数据-请求中
        void getSoundAlertsConfigLoading();

        //获取报警声数据-结果
        void getSoundAlertsConfigResult(boolean isSuccess, SoundAlertsConfigModel model, int code, String msg);

        //设置报警声数据-请求中
        void setSoundAlertsConfigLoading();

        //设置报警声数据-结果
        void setSoundAlertsConfigResult(boolean isSuccess, int code, String msg);

        //取消分享-请求中
        void cancelShareLoading();

        //取消分享-结果
        void cancelShareResult(boolean isSuccess, int code, String msg);

        //唤醒铃铛-请求中
        void wakeupBellLoading();

        //唤醒铃铛-结果
        void wakeupBellResult(boolean isSuccess, int code, String msg);

        //重启设备-请求中
        void rebootDeviceLoading();

        //重启设备-结果
        void rebootDeviceResult(boolean isSuccess, int code, String msg);

        //解绑设备-请求中
        void unBindDeviceLoading();

        //解绑设备-结果
        void unBindDeviceResult(boolean isSuccess, int code, String msg);

        //保持低功耗-请求中
        void keepAliveLowDeviceLoading();

        //保持低功耗-结果
        void keepAliveLowDeviceResult(boolean isSuccess, int code, String msg);

    }

    /**
     * setSoundAlertsConfig sends an int type and a two-dimensional int array config. The array's
     * shape is not fixed by this contract, so caller and model must agree on it. The cancel,
     * reboot, unbind and keep-alive calls name their serial parameter deviceSn rather than sn.
     */
    interface IDeviceSettingPresenter extends IBasePresenter {

        //获取基础功能状态
        void getBasicFunctionsStatus(String sn);

        //获取报警声数据
        void getSoundAlertsConfig(String sn);

        //设置报警声信息
        void setSoundAlertsConfig(String deviceId, String sn, int type, int[][] config);

        //取消分享
        void cancelShare(String deviceId, String deviceSn);

        //唤醒铃铛
        void wakeupBell(String deviceId, String sn);

        //重启设备
        void rebootDevice(String deviceId, String deviceSn);

        //解绑设备
        void unBindDevice(String deviceId, String deviceSn);

        //保持低功耗
        void keepAliveLowDevice(String deviceId, String deviceSn);
    }

    /**
     * Callbacks come last. The two reads use IBaseicFunctonsStatusCallback and
     * ISoundAlertsConfigCallback, and every other method uses IResultCallback.
     */
    interface IDeviceSettingModel {

        //获取基础功能状态-----
        void getBasicFunctionsStatus(String sn, IBaseicFunctonsStatusCallback callback);

        //获取报警声数据---
        void getSoundAlertsConfig(String sn, ISoundAlertsConfigCallback callback);

        //设置报警声数据--
        void setSoundAlertsConfig(String deviceId, String sn, int type, int[][] config, IResultCallback callback);

        //取消分享-----
        void cancelShare(String deviceId, String deviceSn, IResultCallback callback);

        //唤醒铃铛----
        void wakeupBell(String deviceId, String sn, IResultCallback callback);

        //重启设备---
        void rebootDevice(String deviceId, String deviceSn, IResultCallback callback);

        //解绑设备---
        void unBindDevice(String deviceId, String deviceSn, IResultCallback callback);

        //保持低功耗---
        void keepAliveLowDevice(String deviceId, String deviceSn, IResultCallback callback);
    }
}
