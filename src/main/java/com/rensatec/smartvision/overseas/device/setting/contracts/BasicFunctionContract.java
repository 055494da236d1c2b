/*
 * Groups the basic camera settings behind one presenter. There are five boolean switches
 * (indicator, time watermark, frame exposure increase, camera direction, privacy mode) and five
 * int settings (volume, anti-flicker, battery mode, dormancy timeout, night vision mode). There is
 * also a PTZ calibration command with no value and a status read that returns a
 * BasicFunctionsStatusModel. The view shows each request as a Loading call followed by a Result
 * call. The presenter takes the inputs, and the model takes the same inputs plus a callback that
 * reports back. Every write addresses the device by id and serial number, while the status read
 * uses the id alone.
 */
package com.rensatec.smartvision.overseas.device.setting.contracts;

import com.pelvatix.library_core.callback.IBaseicFunctonsStatusCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.manager.deviceControl.model.BasicFunctionsStatusModel;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.base.IBaseView;

/**
 * @Description: 基础功能
 */
public interface BasicFunctionContract {

    /**
     * There are twelve Loading and Result pairs, one per presenter method. Every Result except the
     * status read carries only the success flag, int code and message. The status Result adds the
     * BasicFunctionsStatusModel between the flag and the code, so a caller must check isSuccess
     * before reading the model.
     */
    interface IBasicFunctionView extends IBaseView {

        //指示灯开关-请求中
        void switchIndicatorEnableLoading();

        //指示灯开关-结果
        void switchIndicatorEnableResult(boolean isSuccess, int code, String msg);

        //时间水印开关-请求中
        void switchCameraTimeWaterMarkLoading();

        //时间水印开关-结果
        void switchCameraTimeWaterMarkResult(boolean isSuccess, int code, String msg);

        //逐帧曝光增加开关-请求中
        void switchIncreaseLoading();

        //逐帧曝光增加开关-结果
        void switchIncreaseResult(boolean isSuccess, int code, String msg);

        //翻转摄像头开关-请求中
        void switchCameraDirectionLoading();

        //翻转摄像头开关-结果
        void switchCameraDirectionResult(boolean isSuccess, int code, String msg);

        //隐私模式开关-请求中
        void switchCameraPrivacyModelLoading();

        //隐私模式开关-结果
        void switchCameraPrivacyModelResult(boolean isSuccess, int code, String msg);

        //修改音量-请求中
        void setCameraVolumeLoading();

        //修改音量-结果
        void setCameraVolumeResult(boolean isSuccess, int code, String msg);

        //修改反闪烁-请求中
        void setCameraAntiFlickerLoading();

        //修改反闪烁-结果
        void setCameraAntiFlickerResult(boolean isSuccess, int code, String msg);

        //修改电池模式-请求中
        void setBatteryModelLoading();

        //修改电池模式-结果
        void setBatteryModelResult(boolean isSuccess, int code, String msg);

        //设置休眠时间-请求中
        void setDevDormancyTimeoutLoading();

        //设置休眠时间-结果
        void setDevDormancyTimeoutResult(boolean isSuccess, int code, String msg);

        //获取基础功能-请求中
        void getBasicFunctionsStatusLoading();

        //获取基础功能-结果
        void getBasicFunctionsStatusResult(boolean isSuccess, BasicFunctionsStatusModel model, int code, String msg);

        //设置夜视模式-请求中
        void setCameraNightVisionModeLoading();

        //设置夜视模式-结果
        void setCameraNightVisionModeResult(boolean isSuccess, int code, String msg);

        //设置云台校准-请求中
        void setCameraPtzCalibrationLoading();

        //设置云台校准-结果
        void setCameraPtzCalibrationResult(boolean isSuccess, int code, String msg);
    }

    /**
     * setCameraPtzCalibration is the only call without a value argument, needing just the device
     * id and serial number. This contract sets no range for any of the int values.
     */
    interface IBasicFunctionPresenter extends IBasePresenter {

        //指示灯开关
        void switchIndicatorEnable(String deviceId, String sn, boolean enable);

        //时间水印开关
        void switchCameraTimeWaterMark(String deviceId, String sn, boolean enable);

        //逐帧曝光增加开关
        void switchIncrease(String deviceId, String sn, boolean enable);

        //翻转摄像头开关
        void switchCameraDirection(String deviceId, String sn, boolean enable);

        //隐私模式开关
        void switchCameraPrivacyModel(String deviceId, String sn, boolean enable);

        //修改音量
        void setCameraVolume(String deviceId, String sn, int value);

        //修改反闪烁
        void setCameraAntiFlicker(String deviceId, String sn, int value);

        //修改电池模式值
        void setBatteryModel(String deviceId, String sn, int value);

        //获取基础功能
        void getBasicFunctionsStatus(String deviceId);

        //设置休眠时间
        void setDevDormancyTimeout(String deviceId, String sn, int value);

        //设置夜视模式
        void setCameraNightVisionMode(String deviceId, String sn, int value);

        //设置云台校准
        void setCameraPtzCalibration(String deviceId, String sn);
    }

    /**
     * Every model method takes its callback last. The writes use IResultCallback, and the status
     * read uses IBaseicFunctonsStatusCallback with only the device id.
     */
    interface IBasicFunctionModel {

        //指示灯开关----
        void switchIndicatorEnable(String deviceId, String sn, boolean enable, IResultCallback callback);

        //时间水印开关----
        void switchCameraTimeWaterMark(String deviceId, String sn, boolean enable, IResultCallback callback);

        //逐帧曝光增加开关----
        void switchIncrease(String deviceId, String sn, boolean enable, IResultCallback callback);

        //翻转摄像头开关----
        void switchCameraDirection(String deviceId, String sn, boolean enable, IResultCallback callback);

        //隐私模式开关----
        void switchCameraPrivacyModel(String deviceId, String sn, boolean enable, IResultCallback callback);

        //修改音量----
        void setCameraVolume(String deviceId, String sn, int value, IResultCallback callback);

        //修改反闪烁----
        void setCameraAntiFlicker(String deviceId, String sn, int value, IResultCallback callback);

        //修改电池模式----
        void setBatteryModel(String deviceId, String sn, int value, IResultCallback callback);

        //设置休眠时间----
        void setDevDormancyTimeout(String deviceId, String sn, int value, IResultCallback callback);

        //获取基础功能----
        void getBasicFunctionsStatus(String deviceId, IBaseicFunctonsStatusCallback callback);

        //设置夜视模式----
        void setCameraNightVisionMode(String deviceId, String sn, int value, IResultCallback callback);

        //设置云台校准----
        void setCameraPtzCalibration(String deviceId, String sn, IResultCallback callback);
    }
}
