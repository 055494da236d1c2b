/*
 * Connects a device-settings screen to its model so the screen can read a camera's basic function
 * status and change one setting at a time. Each public method first tells the view a request is
 * loading, then passes the device id, usually a channel id and the new value to the shared model
 * together with an anonymous callback. That callback reports back only while isViewAvailable()
 * holds, and it logs the outcome through ZtLog. On success the view receives true with code -1 and
 * an empty message, and on failure it receives false with the model's code and message.
 */
package com.rensatec.smartvision.overseas.device.setting.presenters;

import com.pelvatix.library_core.callback.IBaseicFunctonsStatusCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.model.BasicFunctionsStatusModel;
import com.syrano.library_play_sd_cloud_call_message.base.BasePresenter;
import com.rensatec.smartvision.overseas.device.setting.contracts.BasicFunctionContract;

public class BasicFunctionPresenter extends BasePresenter<BasicFunctionContract.IBasicFunctionView>
        implements BasicFunctionContract.IBasicFunctionPresenter {

    private static final String TAG = "BasicFunctionPresenter";

    /**
     * Model supplied once through the constructor and used by every request below, so all device
     * calls from this presenter go through the same instance.
     */
    private BasicFunctionContract.IBasicFunctionModel mModel;

    /**
     * The model is stored as given, with no null check, so a null argument only shows up when the
     * first request is made.
     */
    public BasicFunctionPresenter(BasicFunctionContract.IBasicFunctionModel model) {
        mModel = model;
    }

    /**
     * Reads the current status of the camera's basic functions for one device and delivers the
     * whole BasicFunctionsStatusModel to the view in a single result call.
     */
    @Override
    public void getBasicFunctionsStatus(String deviceId) {
        // The loading state is shown before the model call and without the isViewAvailable() guard
        // the callbacks use, so this must be invoked while the view is attached.
        mView.getBasicFunctionsStatusLoading();
        mModel.getBasicFunctionsStatus(deviceId, new IBaseicFunctonsStatusCallback() {
            @Override
            public void onSuccess(BasicFunctionsStatusModel basicFunctionsStatusModel) {
                // The callback can arrive after the view has gone; in that case the result is
                // dropped and nothing is logged, because the log call sits inside the same guard.
                if (isViewAvailable()) {
                    // On success -1 and "" fill the code and message slots, so the view should
                    // read them only when the first argument is false.
                    mView.getBasicFunctionsStatusResult(true,
                            basicFunctionsStatusModel, -1, "");
                    ZtLog.getInstance().e(TAG, "getBasicFunctionsStatus onSuccess basicFunctionsStatusModel --> " + basicFunctionsStatusModel);
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isViewAvailable()) {
                    // On failure the status slot is null, and the model's code and error text are
                    // passed through unchanged.
                    mView.getBasicFunctionsStatusResult(false, null, code, error);
                    ZtLog.getInstance().e(TAG, "getBasicFunctionsStatus onError --> code=" + code + ",error=" + error);
                }
            }
        });
    }

    /**
     * Forwards the reverse flag unchanged to the model to flip the picture orientation of one
     * channel, then reports the result through switchCameraDirectionResult.
     */
    @Override
    public void switchCameraDirection(String deviceId, String channelId,
                                      boolean reverse) {
        mView.switchCameraDirectionLoading();
        mModel.switchCameraDirection(deviceId, channelId, reverse, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    // Success carries no data, only true plus the -1 and "" placeholders, so the
                    // view must keep the value it requested if it wants to show the new state.
                    mView.switchCameraDirectionResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "switchCameraDirection onSuccess");
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isViewAvailable()) {
                    mView.switchCameraDirectionResult(false, code, error);
                    ZtLog.getInstance().e(TAG, "switchCameraDirection onError --> code=" + code + ",error=" + error);
                }
            }
        });
    }

    /**
     * Turns the time watermark on the channel's picture on or off, with isOpen passed straight
     * through to the model.
     */
    @Override
    public void switchCameraTimeWaterMark(String deviceId, String channelId, boolean isOpen) {
        mView.switchCameraTimeWaterMarkLoading();
        mModel.switchCameraTimeWaterMark(deviceId, channelId, isOpen, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    mView.switchCameraTimeWaterMarkResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "switchCameraTimeWaterMark onSuccess");
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isViewAvailable()) {
                    mView.switchCameraTimeWaterMarkResult(false, code, error);
                    ZtLog.getInstance().e(TAG, "switchCameraTimeWaterMark onError --> code=" + code + ",error=" + error);
                }
            }
        });
    }

    /**
     * Enables or disables the indicator for one channel, and follows the same loading,
     * guarded-result and log pattern as the other setters.
     */
    @Override
    public void switchIndicatorEnable(String deviceId, String channelId, boolean enable) {
        mView.switchIndicatorEnableLoading();
        mModel.switchIndicatorEnable(deviceId, channelId, enable, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    mView.switchIndicatorEnableResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "switchIndicatorEnable onSuccess");
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isViewAvailable()) {
                    mView.switchIndicatorEnableResult(false, code, error);
                    ZtLog.getInstance().e(TAG, "switchIndicatorEnable onError --> code=" + code + ",error=" + error);
                }
            }
        });
    }

    /**
     * Switches privacy mode for one channel, and on failure hands the view the model's code and
     * message so it can undo its switch state.
     */
    @Override
    public void switchCameraPrivacyModel(String deviceId, String channelId, boolean isOpen) {
        mView.switchCameraPrivacyModelLoading();
        mModel.switchCameraPrivacyModel(deviceId, channelId, isOpen, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    mView.switchCameraPrivacyModelResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "switchCameraPrivacyModel onSuccess");
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isViewAvailable()) {
                    mView.switchCameraPrivacyModelResult(false, code, error);
                    ZtLog.getInstance().e(TAG, "switchCameraPrivacyModel onError --> code=" + code + ",error=" + error);
                }
            }
        });
    }

    /**
     * Sends an integer anti-flicker value to the model as it is, with no range check here, so any
     * mapping from a UI choice to this number happens in the caller or the model.
     */
    @Override
    public void setCameraAntiFlicker(String deviceId, String channelId, int value) {
        mView.setCameraAntiFlickerLoading();
        mModel.setCameraAntiFlicker(deviceId, channelId, value, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    mView.setCameraAntiFlickerResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "setCameraAntiFlicker onSuccess");
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isViewAvailable()) {
                    mView.setCameraAntiFlickerResult(false, code, error);
                    ZtLog.getInstance().e(TAG, "setCameraAntiFlicker onError --> code=" + code + ",error=" + error);
                }
            }
        });
    }

    /**
     * Passes the volume value through unchanged, so an out-of-range value is left to the model or
     * device to reject through onError.
     */
    @Override
    public void setCameraVolume(String deviceId, String channelId, int value) {
        mView.setCameraVolumeLoading();
        mModel.setCameraVolume(deviceId, channelId, value, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    mView.setCameraVolumeResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "setCameraVolume onSuccess");
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isViewAvailable()) {
                    mView.setCameraVolumeResult(false, code, error);
                    ZtLog.getInstance().e(TAG, "setCameraVolume onError --> code=" + code + ",error=" + error);
                }
            }
        });
    }

    /**
     * Requests PTZ calibration, which needs only the device and channel ids and carries no value,
     * unlike the other setters.
     */
    @Override
    public void setCameraPtzCalibration(String deviceId, String channelId) {
        mView.setCameraPtzCalibrationLoading();
        mModel.setCameraPtzCalibration(deviceId, channelId, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    mView.setCameraPtzCalibrationResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "setCameraPtzCalibration onSuccess");
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isViewAvailable()) {
                    mView.setCameraPtzCalibrationResult(false, code, error);
                    ZtLog.getInstance().e(TAG, "setCameraPtzCalibration onError --> code=" + code + ",error=" + error);
                }
            }
        });
    }

    /**
     * Sends an integer battery mode value unchanged, and the result comes back through
     * setBatteryModelResult.
     */
    @Override
    public void setBatteryModel(String deviceId, String channelId, int value) {
        mView.setBatteryModelLoading();
        mModel.setBatteryModel(deviceId, channelId, value, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    mView.setBatteryModelResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "setBatteryModel onSuccess");
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isViewAvailable()) {
                    mView.setBatteryModelResult(false, code, error);
                    ZtLog.getInstance().e(TAG, "setBatteryModel onError --> code=" + code + ",error=" + error);
                }
            }
        });
    }

    /**
     * Passes the dormancy timeout value through exactly as given, so its unit and allowed values
     * are defined outside this presenter.
     */
    @Override
    public void setDevDormancyTimeout(String deviceId, String channelId, int value) {
        mView.setDevDormancyTimeoutLoading();
        mModel.setDevDormancyTimeout(deviceId, channelId, value, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    mView.setDevDormancyTimeoutResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "setDevDormancyTimeout onSuccess");
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isViewAvailable()) {
                    mView.setDevDormancyTimeoutResult(false, code, error);
                    ZtLog.getInstance().e(TAG, "setDevDormancyTimeout onError --> code=" + code + ",error=" + error);
                }
            }
        });
    }

    /**
     * Sets the night-vision mode with an integer value the model interprets; this presenter does
     * no validation of it.
     */
    @Override
    public void setCameraNightVisionMode(String deviceId, String channelId, int value) {
        mView.setCameraNightVisionModeLoading();
        mModel.setCameraNightVisionMode(deviceId, channelId, value, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    mView.setCameraNightVisionModeResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "setCameraNightVisionMode onSuccess");
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isViewAvailable()) {
                    mView.setCameraNightVisionModeResult(false, code, error);
                    ZtLog.getInstance().e(TAG, "setCameraNightVisionMode onError --> code=" + code + ",error=" + error);
                }
            }
        });
    }

    /**
     * Forwards the enable flag for the increase switch and reports success or failure through
     * switchIncreaseResult, with -1 and "" again filling the slots on success.
     */
    @Override
    public void switchIncrease(String deviceId, String channelId, boolean enable) {
        mView.switchIncreaseLoading();
        mModel.switchIncrease(deviceId, channelId, enable, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    mView.switchIncreaseResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "switchIncrease onSuccess");
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isViewAvailable()) {
                    mView.switchIncreaseResult(false, code, error);
                    ZtLog.getInstance().e(TAG, "switchIncrease onError --> code=" + code + ",error=" + error);
                }
            }
        });
    }
}
