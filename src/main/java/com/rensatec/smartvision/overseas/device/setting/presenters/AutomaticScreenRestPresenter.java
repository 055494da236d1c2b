/*
 * Reads and sets the off-screen "Cd" setting of a device for the view, delegating both requests to
 * the injected model. Each method calls the view's loading hook, makes the asynchronous model
 * call, and in the callback forwards either the result or the model's error code and message,
 * doing so only when isViewAvailable() returns true.
 */
package com.rensatec.smartvision.overseas.device.setting.presenters;

import com.pelvatix.library_core.callback.IIntCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.syrano.library_play_sd_cloud_call_message.base.BasePresenter;
import com.rensatec.smartvision.overseas.device.setting.contracts.AutomaticScreenRestContract;

public class AutomaticScreenRestPresenter extends BasePresenter<AutomaticScreenRestContract.IAutomaticScreenRestView> implements AutomaticScreenRestContract.IAutomaticScreenRestPresenter {
    private static final String TAG = AutomaticScreenRestPresenter.class.getSimpleName();
    private AutomaticScreenRestContract.IAutomaticScreenRestModel mModel;

    public AutomaticScreenRestPresenter(AutomaticScreenRestContract.IAutomaticScreenRestModel model) {
        mModel = model;
    }

    @Override
    public void getOffScreenCdStatus(String devId) {
        mView.getOffScreenCdStatusLoading();
        mModel.getOffScreenCdStatus(devId, new IIntCallback() {
            @Override
            public void onSuccess(int value) {
                if (isViewAvailable()) {
                    // The int status from the model is handed over unchanged, with -1 as the code
                    // and an empty message.
                    mView.getOffScreenCdStatusResult(true, value, -1, "");
                    ZtLog.getInstance().e(TAG, "getOffScreenCdStatus onSuccess --> status=" + value);
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isViewAvailable()) {
                    // On failure -1 fills the value slot, so the view should check the boolean
                    // rather than read -1 as a status.
                    mView.getOffScreenCdStatusResult(false, -1, code, error);
                    ZtLog.getInstance().e(TAG, "getOffScreenCdStatus onError --> code=" + code + ",error=" + error);
                }
            }
        });
    }

    @Override
    public void setCameraOffScreenCd(String devId, String cameraId, int standard) {
        mView.setCameraOffScreenCdLoading();
        // standard is forwarded as given; no range check is made here, so any rule on its values
        // rests with the caller or the model.
        mModel.setCameraOffScreenCd(devId, cameraId, standard, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    mView.setCameraOffScreenCdResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "setCameraOffScreenCd onSuccess --> ");
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isViewAvailable()) {
                    mView.setCameraOffScreenCdResult(false, code, error);
                    ZtLog.getInstance().e(TAG, "setCameraOffScreenCd onError --> code=" + code + ",error=" + error);
                }
            }
        });
    }
}
