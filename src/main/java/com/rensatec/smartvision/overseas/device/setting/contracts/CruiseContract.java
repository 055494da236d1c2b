/*
 * Contract for camera cruise settings. It covers a status read returning a
 * BatteryAndCruiseStatusModel, an on/off switch, an int cruise mode, an int time mode, and a time
 * window given as start and end strings. Presenter methods match the model methods minus the
 * trailing callback, and each has a Loading and a Result method on the view.
 */
package com.rensatec.smartvision.overseas.device.setting.contracts;

import com.pelvatix.library_core.callback.IBatteryAndCruiseStatusCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.manager.deviceControl.model.BatteryAndCruiseStatusModel;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.base.IBaseView;

/**
 * @Description: 循航（巡航）
 */
public interface CruiseContract {
    /**
     * Only the status read returns data. The other four Results carry just the success flag, int
     * code and message.
     */
    interface ICruiseView extends IBaseView {

        //获取巡航-请求中
        void getBatteryAndCruiseStatusLoading();

        //获取巡航-结果
        void getBatteryAndCruiseStatusResult(boolean isSuccess, BatteryAndCruiseStatusModel model, int code, String msg);

        //巡航开关-请求中
        void switchCameraCruiseEnableLoading();

        //巡航开关-结果
        void switchCameraCruiseEnableResult(boolean isSuccess, int code, String msg);

        //巡航模式-请求中
        void setCameraCruiseModeLoading();

        //巡航模式-结果
        void setCameraCruiseModeResult(boolean isSuccess, int code, String msg);

        //巡航时间模式-请求中
        void setCameraCruiseTimeModeLoading();

        //巡航时间模式-结果
        void setCameraCruiseTimeModeResult(boolean isSuccess, int code, String msg);

        //巡航时间-请求中
        void setCameraCruiseTimeLoading();

        //巡航时间-结果
        void setCameraCruiseTimeResult(boolean isSuccess, int code, String msg);
    }

    /**
     * setCameraCruiseTime takes the start and end times as strings. This contract fixes no time
     * format and has no check that start comes before end.
     */
    interface ICruisePresenter extends IBasePresenter {

        //获取巡航
        void getBatteryAndCruiseStatus(String deviceId);

        //巡航开关
        void switchCameraCruiseEnable(String deviceId, String sn, boolean enable);

        //巡航模式
        void setCameraCruiseMode(String deviceId, String sn, int value);

        //巡航时间模式
        void setCameraCruiseTimeMode(String deviceId, String sn, int value);

        //巡航时间
        void setCameraCruiseTime(String deviceId, String sn, String startTime, String endTime);
    }

    /**
     * Writes reply through IResultCallback and the status read replies through
     * IBatteryAndCruiseStatusCallback, which needs only the device id.
     */
    interface ICruiseModel {

        //获取巡航
        void getBatteryAndCruiseStatus(String deviceId, IBatteryAndCruiseStatusCallback callback);

        //巡航开关
        void switchCameraCruiseEnable(String deviceId, String sn, boolean enable, IResultCallback callback);

        //巡航模式
        void setCameraCruiseMode(String deviceId, String sn, int value, IResultCallback callback);

        //巡航时间模式
        void setCameraCruiseTimeMode(String deviceId, String sn, int value, IResultCallback callback);

        //巡航时间
        void setCameraCruiseTime(String deviceId, String sn, String startTime, String endTime, IResultCallback callback);
    }
}
