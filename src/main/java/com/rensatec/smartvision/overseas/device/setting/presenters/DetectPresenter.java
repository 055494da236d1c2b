/*
 * Relays motion-detection, person-detection, tracking and sound-and-light alert settings for a
 * device from the detection screen to the detection model, and reports each outcome back to the
 * screen. There is one read method, which returns the current detection status, and a group of
 * write methods, each changing one setting for an iccid and channel id. Every method follows the
 * same order: show the matching loading state on the inherited mView, call the model method of the
 * same name with the arguments unchanged, and in the anonymous callback forward the outcome to the
 * matching result method. Each callback returns early unless isViewAvailable() holds, so results
 * that arrive once the view has gone are dropped without a log entry.
 */
package com.rensatec.smartvision.overseas.device.setting.presenters;

import com.pelvatix.library_core.callback.IMotionAndPersonDetectStatusCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.model.MotionAndPersonDetectStatusModel;
import com.syrano.library_play_sd_cloud_call_message.base.BasePresenter;
import com.rensatec.smartvision.overseas.device.setting.contracts.DetectContract;

public class DetectPresenter extends BasePresenter<DetectContract.IDetectView> implements DetectContract
        .IDetectPresenter {

    private static final String TAG = DetectPresenter.class.getSimpleName();

    /**
     * Assigned only by the constructor; all nine request methods share this single model.
     */
    private DetectContract.IDetectModel mModel;

    /**
     * The parameter shadows the field, so the this. prefix is what makes the assignment reach the
     * field rather than the parameter.
     */
    public DetectPresenter(DetectContract.IDetectModel mModel) {
        this.mModel = mModel;
    }

    @Override
    public void getMotionAndPersonDetectStatus(String iccid) {
        // Set before the model call, so a callback that answers at once still lands after the
        // loading state and is not hidden by it.
        mView.getMotionAndPersonDetectStatusLoading();
        mModel.getMotionAndPersonDetectStatus(iccid, new IMotionAndPersonDetectStatusCallback() {
            @Override
            public void onSuccess(MotionAndPersonDetectStatusModel motionAndPersonDetectStatusModel) {
                if (isViewAvailable()) {
                    // Success reports -1 and an empty message in the error fields, so the view
                    // should branch on the boolean, not on the code.
                    mView.getMotionAndPersonDetectStatusResult(true, motionAndPersonDetectStatusModel, -1, "");
                    ZtLog.getInstance().e(TAG,
                            "getMotionAndPersonDetectStatus onSuccess motionAndPersonDetectStatusModel --> " +
                                    motionAndPersonDetectStatusModel);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (isViewAvailable()) {
                    // A failed read passes null for the status model, so the view may read it only
                    // when the first argument is true.
                    mView.getMotionAndPersonDetectStatusResult(false, null, errorCode, errorMsg);
                    ZtLog.getInstance().e(TAG, "getMotionAndPersonDetectStatus onError --> code=" + errorCode +
                            ",error=" + errorMsg);
                }
            }
        });
    }

    @Override
    public void switchCameraMotionDetect(String iccid, String channelId, boolean state) {
        mView.switchCameraMotionDetectLoading();
        // The boolean is passed as the wanted state, not as a toggle, so sending the same value
        // twice asks for the same state again rather than flipping it back.
        mModel.switchCameraMotionDetect(iccid, channelId, state, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    mView.switchCameraMotionDetectResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "switchCameraMotionDetect onSuccess");
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (isViewAvailable()) {
                    mView.switchCameraMotionDetectResult(false, errorCode, errorMsg);
                    ZtLog.getInstance().e(TAG, "switchCameraMotionDetect onError --> code=" + errorCode + ",error="
                            + errorMsg);
                }
            }
        });
    }

    @Override
    public void setCameraMotionSensitivity(String iccid, String channelId, int value) {
        mView.setCameraMotionSensitivityLoading();
        // The sensitivity value is forwarded without any range check in this presenter.
        mModel.setCameraMotionSensitivity(iccid, channelId, value, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    mView.setCameraMotionSensitivityResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "setCameraMotionSensitivity onSuccess");
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (isViewAvailable()) {
                    mView.setCameraMotionSensitivityResult(false, errorCode, errorMsg);
                    ZtLog.getInstance().e(TAG, "setCameraMotionSensitivity onError --> code=" + errorCode + ","
                            + "error=" + errorMsg);
                }
            }
        });
    }

    @Override
    public void setCameraAlertsInterval(String iccid, String channelId, int value) {
        mView.setCameraAlertsIntervalLoading();
        // The interval is an int passed through unchanged; this presenter applies no unit
        // conversion or bounds.
        mModel.setCameraAlertsInterval(iccid, channelId, value, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    mView.setCameraAlertsIntervalResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "setCameraAlertsInterval onSuccess");
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (isViewAvailable()) {
                    mView.setCameraAlertsIntervalResult(false, errorCode, errorMsg);
                    ZtLog.getInstance().e(TAG, "setCameraAlertsInterval onError --> code=" + errorCode + ","
                            + "error=" + errorMsg);
                }
            }
        });
    }

    @Override
    public void switchPersonDetect(String iccid, String channelId, boolean state) {
        mView.switchPersonDetectLoading();
        // Person detection has its own switch and its own sensitivity call, independent of
        // switchCameraMotionDetect here; this presenter enforces no order between the two.
        mModel.switchPersonDetect(iccid, channelId, state, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    mView.switchPersonDetectResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "switchPersonDetect onSuccess");
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (isViewAvailable()) {
                    mView.switchPersonDetectResult(false, errorCode, errorMsg);
                    ZtLog.getInstance().e(TAG, "switchPersonDetect onError --> code=" + errorCode + ",error=" +
                            errorMsg);
                }
            }
        });
    }

    @Override
    public void setCameraPersonDetectSensitivity(String iccid, String channelId, int value) {
        mView.setCameraPersonDetectSensitivityLoading();
        // Like setCameraMotionSensitivity, but routed to the person-detection setting and reported
        // through its own result method, so the view can tell the two replies apart.
        mModel.setCameraPersonDetectSensitivity(iccid, channelId, value, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    mView.setCameraPersonDetectSensitivityResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "setCameraPersonDetectSensitivity onSuccess");
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (isViewAvailable()) {
                    mView.setCameraPersonDetectSensitivityResult(false, errorCode, errorMsg);
                    ZtLog.getInstance().e(TAG, "setCameraPersonDetectSensitivity onError --> code=" + errorCode +
                            ",error=" + errorMsg);
                }
            }
        });
    }

    @Override
    public void switchCameraMotionTrack(String iccid, String channelId, boolean state) {
        mView.switchCameraMotionTrackLoading();
        // Each write method has its own loading and result pair on the view, so several requests
        // can be in flight at once and each reply reaches only the matching result method.
        mModel.switchCameraMotionTrack(iccid, channelId, state, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    mView.switchCameraMotionTrackResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "switchCameraMotionTrack onSuccess");
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (isViewAvailable()) {
                    mView.switchCameraMotionTrackResult(false, errorCode, errorMsg);
                    ZtLog.getInstance().e(TAG, "switchCameraMotionTrack onError --> code=" + errorCode + ",error="
                            + errorMsg);
                }
            }
        });

    }

    @Override
    public void switchCameraSoundLightAlertsEnable(String iccid, String channelId, boolean state) {
        mView.switchCameraSoundLightAlertsEnableLoading();
        // Only the enabled state is sent here; the alert mode is a separate request made through
        // setCameraSoundLightAlertsMode.
        mModel.switchCameraSoundLightAlertsEnable(iccid, channelId, state, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    mView.switchCameraSoundLightAlertsEnableResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "switchCameraSoundLightAlertsEnable onSuccess");
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (isViewAvailable()) {
                    mView.switchCameraSoundLightAlertsEnableResult(false, errorCode, errorMsg);
                    ZtLog.getInstance().e(TAG, "switchCameraSoundLightAlertsEnable onError --> code=" + errorCode +
                            ",error=" + errorMsg);
                }
            }
        });
    }

    @Override
    public void setCameraSoundLightAlertsMode(String iccid, String channelId, int value) {
        mView.setCameraSoundLightAlertsModeLoading();
        // The mode value is forwarded unchanged, and the reply reports only success or failure,
        // never the mode that was applied.
        mModel.setCameraSoundLightAlertsMode(iccid, channelId, value, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    mView.setCameraSoundLightAlertsModeResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "setCameraSoundLightAlertsMode onSuccess");
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (isViewAvailable()) {
                    mView.setCameraSoundLightAlertsModeResult(false, errorCode, errorMsg);
                    ZtLog.getInstance().e(TAG, "setCameraSoundLightAlertsMode onError --> code=" + errorCode +
                            ",error=" + errorMsg);
                }
            }
        });
    }


}
