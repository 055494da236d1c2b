/*
 * Relays cruise-setting requests for one device, keyed by iccid and, for writes, a channel id,
 * from the cruise screen to the cruise model, and reports each outcome back to the screen. Every
 * public method follows the same sequence: it puts the view into its loading state, passes its
 * arguments unchanged to the matching model call with an anonymous callback, and forwards success
 * or failure to the view's matching result method. The view, mView, is inherited from
 * BasePresenter rather than declared here, and every callback reads it. Each callback first checks
 * isViewAvailable(), so a result that arrives once the view is gone is neither shown nor logged.
 */
package com.rensatec.smartvision.overseas.device.setting.presenters;

import com.pelvatix.library_core.callback.IBatteryAndCruiseStatusCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.model.BatteryAndCruiseStatusModel;
import com.syrano.library_play_sd_cloud_call_message.base.BasePresenter;
import com.rensatec.smartvision.overseas.device.setting.contracts.CruiseContract;

public class CruisePresenter extends BasePresenter<CruiseContract.ICruiseView> implements CruiseContract
        .ICruisePresenter {

    private static final String TAG = CruisePresenter.class.getSimpleName();

    /**
     * Set once by the constructor and only read after that; every request goes through this model.
     */
    private CruiseContract.ICruiseModel mModel;

    /**
     * No view is attached here, and each request method calls mView before any availability check,
     * so a view must be in place before the first request.
     */
    public CruisePresenter(CruiseContract.ICruiseModel model) {
        this.mModel = model;
    }

    @Override
    public void getBatteryAndCruiseStatus(String iccid) {
        // The loading state is set before the model call, so even a callback that fires at once
        // leaves the result, not the loading indicator, as the last thing the view saw.
        mView.getBatteryAndCruiseStatusLoading();
        mModel.getBatteryAndCruiseStatus(iccid, new IBatteryAndCruiseStatusCallback() {
            @Override
            public void onSuccess(BatteryAndCruiseStatusModel batteryAndCruiseStatusModel) {
                if (isViewAvailable()) {
                    // On success the error fields are filled with -1 and an empty message, so the
                    // view should decide the outcome from the boolean rather than from the code.
                    mView.getBatteryAndCruiseStatusResult(true, batteryAndCruiseStatusModel, -1, "");
                    ZtLog.getInstance().e(TAG, "getBatteryAndCruiseStatus onSuccess --> batteryAndCruiseStatusModel="
                            + batteryAndCruiseStatusModel);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (isViewAvailable()) {
                    // On failure the status argument is null, so the view may read it only when
                    // the first argument is true.
                    mView.getBatteryAndCruiseStatusResult(false, null, errorCode, errorMsg);
                    ZtLog.getInstance().e(TAG,
                            "getBatteryAndCruiseStatus onError --> code=" + errorCode + ",error=" + errorMsg);
                }
            }
        });
    }

    @Override
    public void switchCameraCruiseEnable(String iccid, String channelId, boolean state) {
        mView.switchCameraCruiseEnableLoading();
        // The result carries only success or failure, not the state the device ended up in, so a
        // caller that needs the new state keeps the value it passed in.
        mModel.switchCameraCruiseEnable(iccid, channelId, state, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    mView.switchCameraCruiseEnableResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "switchCameraCruiseEnable onSuccess --> ");
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (isViewAvailable()) {
                    mView.switchCameraCruiseEnableResult(false, errorCode, errorMsg);
                    ZtLog.getInstance().e(TAG, "switchCameraCruiseEnable onError --> code=" + errorCode + ",error=" +
                            errorMsg);
                }
            }
        });
    }

    @Override
    public void setCameraCruiseMode(String iccid, String channelId, int value) {
        mView.setCameraCruiseModeLoading();
        // The mode value is forwarded without any range check in this presenter.
        mModel.setCameraCruiseMode(iccid, channelId, value, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    mView.setCameraCruiseModeResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "setCameraCruiseMode onSuccess --> ");
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (isViewAvailable()) {
                    mView.setCameraCruiseModeResult(false, errorCode, errorMsg);
                    ZtLog.getInstance().e(TAG,
                            "setCameraCruiseMode onError --> code=" + errorCode + ",error=" + errorMsg);
                }
            }
        });
    }

    @Override
    public void setCameraCruiseTimeMode(String iccid, String channelId, int value) {
        mView.setCameraCruiseTimeModeLoading();
        // The time-mode value is forwarded as given, with no check against setCameraCruiseMode's
        // value, so the two settings can be sent in either order.
        mModel.setCameraCruiseTimeMode(iccid, channelId, value, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    mView.setCameraCruiseTimeModeResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "setCameraCruiseTimeMode onSuccess --> ");
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (isViewAvailable()) {
                    mView.setCameraCruiseTimeModeResult(false, errorCode, errorMsg);
                    ZtLog.getInstance().e(TAG,
                            "setCameraCruiseTimeMode onError --> code=" + errorCode + ",error=" + errorMsg);
                }
            }
        });
    }

    @Override
    public void setCameraCruiseTime(String iccid, String channelId, String value1, String value2) {
        mView.setCameraCruiseTimeLoading();
        // Both time strings go to the model in the same order and untouched, including null or
        // empty strings.
        mModel.setCameraCruiseTime(iccid, channelId, value1, value2, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    mView.setCameraCruiseTimeResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "setCameraCruiseTime onSuccess --> ");
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (isViewAvailable()) {
                    mView.setCameraCruiseTimeResult(false, errorCode, errorMsg);
                    ZtLog.getInstance().e(TAG,
                            "setCameraCruiseTime onError --> code=" + errorCode + ",error=" + errorMsg);
                }
            }
        });
    }
}
