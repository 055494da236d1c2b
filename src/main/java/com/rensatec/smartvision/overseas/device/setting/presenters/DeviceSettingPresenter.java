/*
 * Connects a device-settings view to its model. Each public method first tells the view to show
 * its loading state, then passes the ids and any values to the model along with an anonymous
 * callback. When the model answers, the callback checks isViewAvailable(), and only if that is
 * true does it hand the outcome to the matching view result method and log it through ZtLog. A
 * view that is no longer available therefore gets nothing. The model is fixed at construction and
 * mView comes from BasePresenter, so no other state is shared between calls and no order between
 * operations is required.
 */
package com.rensatec.smartvision.overseas.device.setting.presenters;

import com.pelvatix.library_core.callback.IBaseicFunctonsStatusCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.callback.ISoundAlertsConfigCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.model.BasicFunctionsStatusModel;
import com.pelvatix.library_core.manager.deviceControl.model.SoundAlertsConfigModel;
import com.syrano.library_play_sd_cloud_call_message.base.BasePresenter;
import com.rensatec.smartvision.overseas.device.setting.contracts.DeviceSettingContract;

/**
 * 功能描述: 设备设置功能界面
 */

public class DeviceSettingPresenter extends BasePresenter<DeviceSettingContract.IDeviceSettingView> implements DeviceSettingContract.IDeviceSettingPresenter {

    /**
     * Model that performs every request; it is set once in the constructor and never reassigned
     * here, so all methods share the same instance.
     */
    private DeviceSettingContract.IDeviceSettingModel mModel;
    private static final String TAG = "DeviceSettingPresenter";

    /**
     * Only the model is injected; mView is inherited from BasePresenter. It must hold a view
     * before any method runs, because each method calls its loading method without the
     * availability check.
     */
    public DeviceSettingPresenter(DeviceSettingContract.IDeviceSettingModel model) {
        this.mModel = model;
    }

    @Override
    public void rebootDevice(String deviceId, String userId) {
        // Loading is shown before the model call, so it comes before the result even when the
        // model invokes the callback synchronously.
        mView.rebootDeviceLoading();
        mModel.rebootDevice(deviceId, userId, new IResultCallback() {
            @Override
            public void onSuccess() {
                // Callbacks can arrive after the view has gone; this guard drops both the view
                // update and the log line rather than touching an unavailable view.
                if(isViewAvailable()){
                    // Success always reports code -1 and an empty message; the error branch
                    // instead forwards the model's code and message unchanged.
                    mView.rebootDeviceResult(true,-1,"");
                    ZtLog.getInstance().e(TAG, "rebootDevice onSuccess --> ");
                }
            }

            @Override
            public void onError(int error, String msg) {
                if(isViewAvailable()){
                    mView.rebootDeviceResult(false,error,msg);
                    ZtLog.getInstance().e(TAG, "rebootDevice onError --> code=" + error + ",error=" + msg);
                }
            }
        });
    }

    /**
     * Runs cancelShare on the model with the same loading, request and guarded-result sequence as
     * rebootDevice.
     */
    @Override
    public void cancelShare(String deviceId, String userId) {
        mView.cancelShareLoading();
        mModel.cancelShare(deviceId, userId, new IResultCallback() {
            @Override
            public void onSuccess() {
                if(isViewAvailable()){
                    mView.cancelShareResult(true,-1,"");
                    ZtLog.getInstance().e(TAG, "cancelShare onSuccess --> ");
                }
            }

            @Override
            public void onError(int error, String msg) {
                if(isViewAvailable()){
                    mView.cancelShareResult(false,error,msg);
                    ZtLog.getInstance().e(TAG, "cancelShare onError --> code=" + error + ",error=" + msg);
                }
            }
        });
    }

    /**
     * unBindDevice, wakeupBell and keepAliveLowDevice below repeat that sequence, each with its
     * own loading and result methods on the view.
     */
    @Override
    public void unBindDevice(String deviceId, String userId) {
        mView.unBindDeviceLoading();
        mModel.unBindDevice(deviceId, userId, new IResultCallback() {
            @Override
            public void onSuccess() {
                if(isViewAvailable()){
                    mView.unBindDeviceResult(true,-1,"");
                    ZtLog.getInstance().e(TAG, "unBindDevice onSuccess --> ");
                }
            }

            @Override
            public void onError(int error, String msg) {
                if(isViewAvailable()){
                    mView.unBindDeviceResult(false,error,msg);
                    ZtLog.getInstance().e(TAG, "unBindDevice onError --> code=" + error + ",error=" + msg);
                }
            }
        });
    }

    @Override
    public void wakeupBell(String deviceId, String userId) {
        mView.wakeupBellLoading();
        mModel.wakeupBell(deviceId, userId, new IResultCallback() {
            @Override
            public void onSuccess() {
                if(isViewAvailable()){
                    mView.wakeupBellResult(true,-1,"");
                    ZtLog.getInstance().e(TAG, "wakeupBell onSuccess --> ");
                }
            }

            @Override
            public void onError(int error, String msg) {
                if(isViewAvailable()){
                    mView.wakeupBellResult(false,error,msg);
                    ZtLog.getInstance().e(TAG, "wakeupBell onError --> code=" + error + ",error=" + msg);
                }
            }
        });
    }

    @Override
    public void keepAliveLowDevice(String deviceId, String userId) {
        mView.keepAliveLowDeviceLoading();
        mModel.keepAliveLowDevice(deviceId, userId, new IResultCallback() {
            @Override
            public void onSuccess() {
                if(isViewAvailable()){
                    mView.keepAliveLowDeviceResult(true,-1,"");
                    ZtLog.getInstance().e(TAG, "keepAliveLowDevice onSuccess --> ");
                }
            }

            @Override
            public void onError(int error, String msg) {
                if(isViewAvailable()){
                    mView.keepAliveLowDeviceResult(false,error,msg);
                    ZtLog.getInstance().e(TAG, "keepAliveLowDevice onError --> code=" + error + ",error=" + msg);
                }
            }
        });
    }

    @Override
    public void getBasicFunctionsStatus(String deviceId) {
        mView.getBasicFunctionsStatusLoading();
        mModel.getBasicFunctionsStatus(deviceId, new IBaseicFunctonsStatusCallback() {
            @Override
            public void onSuccess(BasicFunctionsStatusModel basicFunctionsStatusModel) {
                if(isViewAvailable()){
                    // The fetched object is handed over as is; on error the view gets null in its
                    // place, so it must check the flag before reading the object.
                    mView.getBasicFunctionsStatusResult(true, basicFunctionsStatusModel, -1, "");
                    ZtLog.getInstance().e(TAG, "getBasicFunctionsStatus onSuccess basicFunctionsStatusModel --> " + basicFunctionsStatusModel);
                }
            }

            @Override
            public void onError(int error, String msg) {
                if(isViewAvailable()){
                    mView.getBasicFunctionsStatusResult(false, null, error, msg);
                    ZtLog.getInstance().e(TAG, "getBasicFunctionsStatus onError --> code=" + error + ",error=" + msg);
                }
            }
        });
    }

    @Override
    public void getSoundAlertsConfig(String deviceId) {
        mView.getSoundAlertsConfigLoading();
        mModel.getSoundAlertsConfig(deviceId, new ISoundAlertsConfigCallback() {
            @Override
            public void onSuccess(SoundAlertsConfigModel soundAlertsConfigModel) {
                if(isViewAvailable()){
                    mView.getSoundAlertsConfigResult(true, soundAlertsConfigModel, -1, "");
                    ZtLog.getInstance().e(TAG, "soundAlertsConfigModel onSuccess soundAlertsConfigModel --> " + soundAlertsConfigModel);
                }
            }

            // Here the parameters are named code and error, with error holding the message text;
            // they fill the same code and message slots as the other callbacks.
            @Override
            public void onError(int code, String error) {
                if(isViewAvailable()){
                    mView.getSoundAlertsConfigResult(false, null, code, error);
                    ZtLog.getInstance().e(TAG, "getSoundAlertsConfig onError --> code=" + code + ",error=" + error);
                }
            }
        });
    }

    /**
     * version, type and the configParams array reference go to the model without being inspected,
     * so any array shape, including null or empty rows, reaches it unchanged.
     */
    @Override
    public void setSoundAlertsConfig(String deviceId, String version, int type,int[][] configParams) {
        mView.setSoundAlertsConfigLoading();
        mModel.setSoundAlertsConfig(deviceId, version, type, configParams,new IResultCallback() {
            @Override
            public void onSuccess() {
                if(isViewAvailable()){
                    // Unlike the getter, this result carries no data, only the flag with its code
                    // and message.
                    mView.setSoundAlertsConfigResult(true,-1,"");
                    ZtLog.getInstance().e(TAG, "setSoundAlertsConfig onSuccess ");
                }
            }

            @Override
            public void onError(int error, String msg) {
                if(isViewAvailable()){
                    mView.setSoundAlertsConfigResult(false,error,msg);
                    ZtLog.getInstance().e(TAG, "setSoundAlertsConfig onError --> code=" + error + ",error=" + msg);
                }
            }
        });
    }

}
