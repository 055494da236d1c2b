/*
 * Drives the low-power and PIR settings of a camera channel, covering PIR status, PIR switch and
 * sensitivity, alarm sound and light, motion tracking, and the list of defense schedules. Each
 * request method tells mView to show loading, then calls the same-named mModel method with the
 * device id, channel id and the given values. Model callbacks forward success or the model's code
 * and message to a matching view result method, but only when isViewAvailable() is true.
 * addCameraPirDefense is the one method that checks its input first and can answer the view
 * without contacting the model.
 */
package com.rensatec.smartvision.overseas.device.setting.presenters;

import com.pelvatix.library_core.callback.IPirStatusCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.model.PirStatusModel;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.DefenseModel;
import com.syrano.library_play_sd_cloud_call_message.base.BasePresenter;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.app.MyApplication;
import com.rensatec.smartvision.overseas.device.setting.contracts.LowPowerContract;

public class LowPowerPresenter extends BasePresenter<LowPowerContract.ILowPowerView>
        implements LowPowerContract.ILowPowerPresenter {

    private static final String TAG = "LowPowerPresenter";

    /**
     * Supplied once through the constructor and used by every request; nothing here replaces or
     * clears it.
     */
    private LowPowerContract.ILowPowerModel mModel;

    public LowPowerPresenter(LowPowerContract.ILowPowerModel model) {
        this.mModel = model;
    }

    /**
     * Only needs the device id, unlike the setters below that also target a channel; failure hands
     * null in place of the status model.
     */
    @Override
    public void getPirStatus(String deviceGId) {
        // Called before the model request and without the availability check used in the
        // callbacks, so the view must be attached at call time.
        mView.getPirStatusLoading();
        mModel.getPirStatus(deviceGId, new IPirStatusCallback() {
            @Override
            public void onSuccess(PirStatusModel pirStatusModel) {
                if (isViewAvailable()) {
                    mView.getPirStatusResult(true, pirStatusModel, -1, "");
                    ZtLog.getInstance().e(TAG, "getPirStatus onSuccess --> ");
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isViewAvailable()) {
                    mView.getPirStatusResult(false, null, code, error);
                    ZtLog.getInstance().e(TAG, "getPirStatus onError --> code=" + code + ",error=" + error);
                }
            }
        });
    }

    /**
     * Sends the PIR and low-power flags together in one request, so the caller must supply the
     * current value of the flag it is not changing.
     */
    @Override
    public void switchCameraPirEnable(String deviceGId, String channelId, boolean pirEnable, boolean lowPowerEnable) {
        mView.switchCameraPirEnableLoading();
        mModel.switchCameraPirEnable(deviceGId, channelId, pirEnable, lowPowerEnable, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    mView.switchCameraPirEnableResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "switchCameraPirEnable onSuccess --> ");
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isViewAvailable()) {
                    mView.switchCameraPirEnableResult(false, code, error);
                    ZtLog.getInstance().e(TAG, "switchCameraPirEnable onError --> code=" + code + ",error=" + error);
                }
            }
        });
    }

    /**
     * The level is forwarded to the model as given, with no range check here, and pirEnable
     * travels with it in the same request.
     */
    @Override
    public void setCameraPirSensitivity(String deviceGId, String channelId, boolean pirEnable, int level) {
        mView.setCameraPirSensitivityLoading();
        mModel.setCameraPirSensitivity(deviceGId, channelId, pirEnable, level, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    mView.setCameraPirSensitivityResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "setCameraPirSensitivity onSuccess --> ");
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isViewAvailable()) {
                    mView.setCameraPirSensitivityResult(false, code, error);
                    ZtLog.getInstance().e(TAG, "setCameraPirSensitivity onError --> code=" + code + ",error=" + error);
                }
            }
        });
    }

    /**
     * Toggles the alarm used in low-power mode; success and failure map to
     * switchCameraPirAlarmEnableResult with -1 and an empty string on success.
     */
    @Override
    public void switchCameraPirAlarmEnable(String deviceGId, String channelId, boolean lowPowerAlarmEnable) {
        mView.switchCameraPirAlarmEnableLoading();
        mModel.switchCameraPirAlarmEnable(deviceGId, channelId, lowPowerAlarmEnable, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    mView.switchCameraPirAlarmEnableResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "switchCameraPirAlarmEnable onSuccess --> ");
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isViewAvailable()) {
                    mView.switchCameraPirAlarmEnableResult(false, code, error);
                    ZtLog.getInstance().e(TAG, "switchCameraPirAlarmEnable onError --> code=" + code + ",error=" + error);
                }
            }
        });
    }

    /**
     * The volume integer reaches the model unvalidated, so any bounds are enforced by the model or
     * the device.
     */
    @Override
    public void setCameraPirAlarmVolume(String deviceGId, String channelId, int volume) {
        mView.setCameraPirAlarmVolumeLoading();
        mModel.setCameraPirAlarmVolume(deviceGId, channelId, volume, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    mView.setCameraPirAlarmVolumeResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "setCameraPirAlarmVolume onSuccess --> ");
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isViewAvailable()) {
                    mView.setCameraPirAlarmVolumeResult(false, code, error);
                    ZtLog.getInstance().e(TAG, "setCameraPirAlarmVolume onError --> code=" + code + ",error=" + error);
                }
            }
        });
    }

    /**
     * Same request shape as the alarm switch, carrying one boolean for the low-power light.
     */
    @Override
    public void switchCameraPirLightEnable(String deviceGId, String channelId, boolean lowPowerLightEnable) {
        mView.switchCameraPirLightEnableLoading();
        mModel.switchCameraPirLightEnable(deviceGId, channelId, lowPowerLightEnable, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    mView.switchCameraPirLightEnableResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "switchCameraPirLightEnable onSuccess --> ");
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isViewAvailable()) {
                    mView.switchCameraPirLightEnableResult(false, code, error);
                    ZtLog.getInstance().e(TAG, "switchCameraPirLightEnable onError --> code=" + code + ",error=" + error);
                }
            }
        });
    }

    /**
     * Sends the motion-tracking flag for the channel; the result carries only the flag and, on
     * error, the code and message.
     */
    @Override
    public void switchCameraMotionTrack(String deviceGId, String channelId, boolean motionTrackEnable) {
        mView.switchCameraMotionTrackLoading();
        mModel.switchCameraMotionTrack(deviceGId, channelId, motionTrackEnable, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    mView.switchCameraMotionTrackResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "switchCameraMotionTrack onSuccess --> ");
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isViewAvailable()) {
                    mView.switchCameraMotionTrackResult(false, code, error);
                    ZtLog.getInstance().e(TAG, "switchCameraMotionTrack onError --> code=" + code + ",error=" + error);
                }
            }
        });
    }

    /**
     * Carries the defense switch together with the PIR flag and an integer PIR status in one
     * request, so the caller must pass all three consistent with the current device state.
     */
    @Override
    public void switchCameraPirDefenseEnable(String deviceGId, String channelId, boolean defenseEnable, boolean pirEnable, int pirStatus) {
        mView.switchCameraPirDefenseEnableLoading();
        mModel.switchCameraPirDefenseEnable(deviceGId, channelId, defenseEnable, pirEnable, pirStatus, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    mView.switchCameraPirDefenseEnableResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "switchCameraPirDefenseEnable onSuccess --> ");
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isViewAvailable()) {
                    mView.switchCameraPirDefenseEnableResult(false, code, error);
                    ZtLog.getInstance().e(TAG, "switchCameraPirDefenseEnable onError --> code=" + code + ",error=" + error);
                }
            }
        });
    }

    /**
     * Adds a defense schedule; model must be non-null because getWeek() is called on it before
     * anything else.
     */
    @Override
    public void addCameraPirDefense(String deviceGId, String channelId, boolean defenseEnable, DefenseModel model) {
        // A schedule with a null or empty week list is rejected here, so the model is never asked
        // to save a schedule that covers no days.
        if (model.getWeek() != null && !model.getWeek().isEmpty()) {
            mView.addCameraPirDefenseLoading();
            mModel.addCameraPirDefense(deviceGId, channelId, defenseEnable, model, new IResultCallback() {
                @Override
                public void onSuccess() {
                    if (isViewAvailable()) {
                        mView.addCameraPirDefenseResult(true, -1, "");
                        ZtLog.getInstance().e(TAG, "addCameraPirDefense onSuccess --> ");
                    }
                }

                @Override
                public void onError(int code, String error) {
                    if (isViewAvailable()) {
                        mView.addCameraPirDefenseResult(false, code, error);
                        ZtLog.getInstance().e(TAG, "addCameraPirDefense onError --> code=" + code + ",error=" + error);
                    }
                }
            });
        } else {
            // This branch answers the view synchronously, with no loading call and no
            // isViewAvailable() check, using -1 and a localized hint from the application
            // resources; -1 also appears on success, so the view must rely on the flag.
            mView.addCameraPirDefenseResult(false, -1, MyApplication.mInstance.getString(R.string.ipc_low_power_pir_deploy_time_hint));
        }
    }

    /**
     * Removes the schedule at index; the index is passed to the model without bounds checking.
     */
    @Override
    public void delCameraPirDefense(String deviceGId, String channelId, boolean defenseEnable, int index) {
        mView.delCameraPirDefenseLoading();
        mModel.delCameraPirDefense(deviceGId, channelId, defenseEnable, index, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    mView.delCameraPirDefenseResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "delCameraPirDefense onSuccess --> ");
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isViewAvailable()) {
                    mView.delCameraPirDefenseResult(false, code, error);
                    ZtLog.getInstance().e(TAG, "delCameraPirDefense onError --> code=" + code + ",error=" + error);
                }
            }
        });
    }

    /**
     * Unlike addCameraPirDefense, an edited schedule is sent to the model without checking its
     * week list.
     */
    @Override
    public void editCameraPirDefense(String deviceGId, String channelId, boolean defenseEnable, DefenseModel model) {
        mView.editCameraPirDefenseLoading();
        mModel.editCameraPirDefense(deviceGId, channelId, defenseEnable, model, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    mView.editCameraPirDefenseResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "editCameraPirDefense onSuccess --> ");
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isViewAvailable()) {
                    mView.editCameraPirDefenseResult(false, code, error);
                    ZtLog.getInstance().e(TAG, "editCameraPirDefense onError --> code=" + code + ",error=" + error);
                }
            }
        });
    }
}
