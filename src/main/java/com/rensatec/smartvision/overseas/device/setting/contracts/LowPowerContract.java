/*
 * Declares the view, presenter and model roles for the Pir settings screen. One read,
 * getPirStatus, fetches a PirStatusModel for a device. The ten write operations each target a
 * device and channel id and change a switch, a sensitivity, the alarm volume or a defense entry.
 * Each presenter method has a Loading/Result pair on the view and a model counterpart that takes
 * the same values plus an IResultCallback.
 */
package com.rensatec.smartvision.overseas.device.setting.contracts;

import com.pelvatix.library_core.callback.IPirStatusCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.manager.deviceControl.model.PirStatusModel;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.DefenseModel;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.base.IBaseView;

public interface LowPowerContract {

    interface ILowPowerView extends IBaseView {

        void getPirStatusLoading();

        /**
         * resultData is the only payload on this view; every other result hook here carries just
         * success and error details.
         */
        void getPirStatusResult(boolean isSuccess, PirStatusModel resultData, int errorId, String errorMsg);

        void switchCameraPirEnableLoading();

        void switchCameraPirEnableResult(boolean isSuccess, int errorId, String errorMsg);

        void switchCameraPirAlarmEnableLoading();

        void switchCameraPirAlarmEnableResult(boolean isSuccess, int errorId, String errorMsg);

        void setCameraPirSensitivityLoading();

        void setCameraPirSensitivityResult(boolean isSuccess, int errorId, String errorMsg);

        void switchCameraMotionTrackLoading();

        void switchCameraMotionTrackResult(boolean isSuccess, int errorId, String errorMsg);

        void switchCameraPirLightEnableLoading();

        void switchCameraPirLightEnableResult(boolean isSuccess, int errorId, String errorMsg);

        void setCameraPirAlarmVolumeLoading();

        void setCameraPirAlarmVolumeResult(boolean isSuccess, int errorId, String errorMsg);

        void switchCameraPirDefenseEnableLoading();

        void switchCameraPirDefenseEnableResult(boolean isSuccess, int errorId, String errorMsg);

        void addCameraPirDefenseLoading();

        void addCameraPirDefenseResult(boolean isSuccess, int errorId, String errorMsg);

        void delCameraPirDefenseLoading();

        void delCameraPirDefenseResult(boolean isSuccess, int errorId, String errorMsg);

        void editCameraPirDefenseLoading();

        void editCameraPirDefenseResult(boolean isSuccess, int errorId, String errorMsg);



    }

    interface ILowPowerPresenter extends IBasePresenter {

        void getPirStatus(String deviceId);

        /**
         * isPowerSave goes with the writes for Pir enable, sensitivity and each defense operation,
         * but not with alarm enable, motion track, light or volume.
         */
        void switchCameraPirEnable(String deviceId, String channelId, boolean isOpen, boolean isPowerSave);

        void switchCameraPirAlarmEnable(String deviceId, String channelId, boolean isOpen);

        void setCameraPirSensitivity(String deviceId, String channelId, boolean isPowerSave, int sensitivity);

        void switchCameraMotionTrack(String deviceId, String channelId, boolean isOpen);

        void switchCameraPirLightEnable(String deviceId, String channelId, boolean isOpen);

        void setCameraPirAlarmVolume(String deviceId, String channelId, int volume);

        /**
         * Defense entries are addressed by an int defenseId for enable and delete, while add and
         * edit take a whole DefenseModel.
         */
        void switchCameraPirDefenseEnable(String deviceId, String channelId, boolean isOpen, boolean isPowerSave, int defenseId);

        void addCameraPirDefense(String deviceId, String channelId, boolean isPowerSave, DefenseModel defenseModel);

        void delCameraPirDefense(String deviceId, String channelId, boolean isPowerSave, int defenseId);

        void editCameraPirDefense(String deviceId, String channelId, boolean isPowerSave, DefenseModel defenseModel);



    }

    interface ILowPowerModel {

        /**
         * The status read takes only the device id; every write below also needs a channel id.
         */
        void getPirStatus(String deviceId, IPirStatusCallback callback);

        /**
         * Here isOpen comes before isPowerSave, matching the presenter's order.
         */
        void switchCameraPirEnable(String deviceId, String channelId, boolean isOpen, boolean isPowerSave, IResultCallback callback);

        void switchCameraPirAlarmEnable(String deviceId, String channelId, boolean isOpen, IResultCallback callback);

        void setCameraPirSensitivity(String deviceId, String channelId, boolean isPowerSave, int sensitivity, IResultCallback callback);

        void switchCameraMotionTrack(String deviceId, String channelId, boolean isOpen, IResultCallback callback);

        void switchCameraPirLightEnable(String deviceId, String channelId, boolean isOpen, IResultCallback callback);

        void setCameraPirAlarmVolume(String deviceId, String channelId, int volume, IResultCallback callback);

        /**
         * The model orders the two flags isPowerSave then isOpen, the reverse of the presenter's
         * switchCameraPirDefenseEnable. Both are booleans, so a positional pass-through would
         * still compile but swap them; map them by name.
         */
        void switchCameraPirDefenseEnable(String deviceId, String channelId, boolean isPowerSave, boolean isOpen, int defenseId, IResultCallback callback);

        void addCameraPirDefense(String deviceId, String channelId, boolean isPowerSave, DefenseModel defenseModel, IResultCallback callback);

        void delCameraPirDefense(String deviceId, String channelId, boolean isPowerSave, int defenseId, IResultCallback callback);

        void editCameraPirDefense(String deviceId, String channelId, boolean isPowerSave, DefenseModel defenseModel, IResultCallback callback);

    }



}
