/*
 * Fetches and toggles camera AI features for a device by forwarding each request to the injected
 * model and reporting the outcome to the view. Each of the three methods follows the same order:
 * call the view's matching loading hook, issue the asynchronous model call, then in the callback
 * pass success or the model's error code and message to the matching result method. Results go to
 * the view only when isViewAvailable() returns true at callback time, while the loading hook is
 * called directly.
 */
package com.rensatec.smartvision.overseas.device.setting.presenters;

import com.pelvatix.library_core.callback.IIntArrayListCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.syrano.library_play_sd_cloud_call_message.base.BasePresenter;
import com.rensatec.smartvision.overseas.device.setting.contracts.AiAssistantContract;

import java.util.ArrayList;

public class AiAssistantPresenter extends BasePresenter<AiAssistantContract.IAiAssistantView> implements AiAssistantContract.IAiAssistantPresenter {
    private static final String TAG = AiAssistantPresenter.class.getSimpleName();
    private AiAssistantContract.IAiAssistantModel mModel;

    public AiAssistantPresenter(AiAssistantContract.IAiAssistantModel model) {
        mModel = model;
    }

    @Override
    public void getCameraAiAllStatus(String deviceId) {
        mView.getCameraAiAllStatusLoading();
        // The status list from the model is passed to the view and logged as it arrives, with no
        // filtering or reordering here.
        mModel.getCameraAiAllStatus(deviceId, new IIntArrayListCallback() {
            @Override
            public void onSuccess(ArrayList<Integer> value) {
                if (isViewAvailable()) {
                    mView.getCameraAiAllStatusResult(true, value, -1, "");
                    ZtLog.getInstance().e(TAG, "getCameraAiStatus onSuccess --> value=" + value);
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isViewAvailable()) {
                    // On failure the list slot is null, so view code must read the boolean before
                    // touching the list.
                    mView.getCameraAiAllStatusResult(false, null, code, error);
                    ZtLog.getInstance().e(TAG, "getCameraAiStatus onError --> code=" + code + ",error=" + error);
                }
            }
        });
    }

    @Override
    public void switchCameraAiVoiceEnable(String deviceId, String speed, boolean enable) {
        mView.switchCameraAiVoiceEnableLoading();
        // The speed string goes to the model unchanged alongside the enable flag; no parsing or
        // range check is made here.
        mModel.switchCameraAiVoiceEnable(deviceId, speed, enable, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    // Success carries -1 and an empty message as fillers; the boolean alone tells
                    // the outcome.
                    mView.switchCameraAiVoiceEnableResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "switchCameraAiVoiceEnable onSuccess");
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isViewAvailable()) {
                    mView.switchCameraAiVoiceEnableResult(false, code, error);
                    ZtLog.getInstance().e(TAG, "switchCameraAiVoiceEnable onError --> code=" + code + ",error=" + error);
                }
            }
        });
    }

    @Override
    public void switchCameraAiGestureEnable(String deviceId, String cameraId, boolean enable) {
        mView.switchCameraAiGestureEnableLoading();
        // cameraId is passed through unchanged together with deviceId and the flag, so the model
        // receives which camera to switch.
        mModel.switchCameraAiGestureEnable(deviceId, cameraId, enable, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    mView.switchCameraAiGestureEnableResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "switchCameraAiGestureEnable onSuccess");
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isViewAvailable()) {
                    mView.switchCameraAiGestureEnableResult(false, code, error);
                    ZtLog.getInstance().e(TAG, "switchCameraAiGestureEnable onError --> code=" + code + ",error=" + error);
                }
            }
        });
    }
}
