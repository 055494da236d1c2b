/*
 * Contract for SD card storage settings. It reads SD status together with storage mode, formats
 * the card, sets an int storage mode, and switches SD storage on or off. The read takes only the
 * device id and returns a CameraSDStatusAndSdStorageModel. The three writes take a device id and
 * serial and report through IResultCallback. Each presenter method has a Loading and a Result
 * method on the view.
 */
package com.rensatec.smartvision.overseas.device.setting.contracts;

import com.pelvatix.library_core.callback.ICameraSDStatusAndSdStorageModelCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.manager.deviceControl.model.CameraSDStatusAndSdStorageModel;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.base.IBaseView;

/**
 * @Description: 存储和存储模式
 */
public interface DeviceStorageContract {

    /**
     * Only the status Result carries data. The format, mode and switch Results carry just the
     * success flag, int code and message.
     */
    interface IDeviceStorageView extends IBaseView {

        //获取SD状态和存储数据-请求中
        void getCameraSdStatusAndSdStorageModeLoading();

        //获取SD状态和存储数据-结果
        void getCameraSdStatusAndSdStorageModeResult(boolean isSuccess, CameraSDStatusAndSdStorageModel model, int code, String msg);

        //设置SD卡模式-请求中
        void setCameraSdStorageModeLoading();

        //设置SD卡模式-结果
        void setCameraSdStorageModeResult(boolean isSuccess, int code, String msg);

        //格式化SD卡-请求中
        void setCameraSdFormatLoading();

        //格式化SD卡-结果
        void setCameraSdFormatResult(boolean isSuccess, int code, String msg);

        //SD卡开关-请求中
        void switchCameraSdStorageEnableLoading();

        //SD卡开关-结果
        void switchCameraSdStorageEnableResult(boolean isSuccess, int code, String msg);
    }

    /**
     * setCameraSdFormat takes no value beyond the id and serial, the same shape as a one-shot
     * command.
     */
    interface IDeviceStoragePresenter extends IBasePresenter {

        //获取SD状态和存储数据
        void getCameraSdStatusAndSdStorageMode(String deviceId);

        //格式化SD卡
        void setCameraSdFormat(String deviceId, String sn);

        //设置SD卡模式
        void setCameraSdStorageMode(String deviceId, String sn, int value);

        //SD卡开关
        void switchCameraSdStorageEnable(String deviceId, String sn, boolean enable);
    }

    interface IDeviceStorageModel {

        //获取SD状态和存储数据
        void getCameraSdStatusAndSdStorageMode(String deviceId, ICameraSDStatusAndSdStorageModelCallback callback);

        //格式化SD卡
        void setCameraSdFormat(String deviceId, String sn, IResultCallback callback);

        //设置SD卡模式
        void setCameraSdStorageMode(String deviceId, String sn, int value, IResultCallback callback);

        //SD卡开关
        void switchCameraSdStorageEnable(String deviceId, String sn, boolean enable, IResultCallback callback);
    }
}
