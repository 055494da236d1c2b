/*
 * Contract for the detection settings page. It covers an alert interval, a sound-and-light alert
 * switch and mode, person and motion detection switches each with its own int sensitivity, a
 * motion tracking switch, and a status read returning a MotionAndPersonDetectStatusModel. The view
 * gets a Loading call when a request starts and a Result call with a success flag, int code and
 * message when it ends. The presenter takes a device id, serial number and the boolean or int
 * value; the model takes the same plus a callback.
 */
package com.rensatec.smartvision.overseas.device.setting.contracts;

import com.pelvatix.library_core.callback.IMotionAndPersonDetectStatusCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.manager.deviceControl.model.MotionAndPersonDetectStatusModel;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.base.IBaseView;

/**
 * @Description: 侦测 管理 设备功能模块的 设置页面
 */
public interface DetectContract {
    /**
     * There are nine Loading and Result pairs, one per presenter method. The status Result is the
     * only one that carries a model, placed between the success flag and the code, so the model is
     * only meaningful to read once isSuccess has been checked.
     */
    interface IDetectView extends IBaseView {

        //报警间隔-请求中
        void setCameraAlertsIntervalLoading();

        //报警间隔-结果
        void setCameraAlertsIntervalResult(boolean isSuccess, int code, String msg);

        //声光报警-请求中
        void switchCameraSoundLightAlertsEnableLoading();

        //声光报警-结果
        void switchCameraSoundLightAlertsEnableResult(boolean isSuccess, int code, String msg);

        //声光报警模式-请求中
        void setCameraSoundLightAlertsModeLoading();

        //声光报警模式-结果
        void setCameraSoundLightAlertsModeResult(boolean isSuccess, int code, String msg);

        //人形检测-请求中
        void switchPersonDetectLoading();

        //人形检测-结果
        void switchPersonDetectResult(boolean isSuccess, int code, String msg);

        //移动检测-请求中
        void switchCameraMotionDetectLoading();

        //移动检测-结果
        void switchCameraMotionDetectResult(boolean isSuccess, int code, String msg);

        //移动跟踪-请求中
        void switchCameraMotionTrackLoading();

        //移动跟踪-结果
        void switchCameraMotionTrackResult(boolean isSuccess, int code, String msg);

        //人形灵敏度-请求中
        void setCameraPersonDetectSensitivityLoading();

        //人形灵敏度-结果
        void setCameraPersonDetectSensitivityResult(boolean isSuccess, int code, String msg);

        //移动灵敏度-请求中
        void setCameraMotionSensitivityLoading();

        //移动灵敏度-结果
        void setCameraMotionSensitivityResult(boolean isSuccess, int code, String msg);

        //侦测和管理-请求中
        void getMotionAndPersonDetectStatusLoading();

        //侦测和管理-结果
        void getMotionAndPersonDetectStatusResult(boolean isSuccess, MotionAndPersonDetectStatusModel model, int code, String msg);


    }

    /**
     * Switches take a boolean enable and settings take an int value. The person and motion
     * sensitivity setters are separate calls, so changing both needs two requests, each with its
     * own Loading and Result.
     */
    interface IDetectPresenter extends IBasePresenter {

        //报警间隔
        void setCameraAlertsInterval(String deviceId, String sn, int value);

        //声光报警
        void switchCameraSoundLightAlertsEnable(String deviceId, String sn, boolean enable);

        //声光报警模式
        void setCameraSoundLightAlertsMode(String deviceId, String sn, int value);

        //人形检测
        void switchPersonDetect(String deviceId, String sn, boolean enable);

        //移动检测
        void switchCameraMotionDetect(String deviceId, String sn, boolean enable);

        //移动跟踪
        void switchCameraMotionTrack(String deviceId, String sn, boolean enable);

        //人形灵敏度
        void setCameraPersonDetectSensitivity(String deviceId, String sn, int value);

        //移动灵敏度
        void setCameraMotionSensitivity(String deviceId, String sn, int value);

        //侦测和管理
        void getMotionAndPersonDetectStatus(String deviceId);
    }

    /**
     * All writes report through IResultCallback. The status read reports through
     * IMotionAndPersonDetectStatusCallback and needs only the device id, with no serial number.
     */
    interface IDetectModel {

        //报警间隔
        void setCameraAlertsInterval(String deviceId, String sn, int value, IResultCallback callback);

        //声光报警
        void switchCameraSoundLightAlertsEnable(String deviceId, String sn, boolean enable, IResultCallback callback);

        //声光报警模式
        void setCameraSoundLightAlertsMode(String deviceId, String sn, int value, IResultCallback callback);

        //人形检测
        void switchPersonDetect(String deviceId, String sn, boolean enable, IResultCallback callback);

        //移动检测
        void switchCameraMotionDetect(String deviceId, String sn, boolean enable, IResultCallback callback);

        //移动跟踪
        void switchCameraMotionTrack(String deviceId, String sn, boolean enable, IResultCallback callback);

        //人形灵敏度
        void setCameraPersonDetectSensitivity(String deviceId, String sn, int value, IResultCallback callback);

        //移动灵敏度
        void setCameraMotionSensitivity(String deviceId, String sn, int value, IResultCallback callback);

        //侦测和管理
        void getMotionAndPersonDetectStatus(String deviceId, IMotionAndPersonDetectStatusCallback callback);
    }
}
