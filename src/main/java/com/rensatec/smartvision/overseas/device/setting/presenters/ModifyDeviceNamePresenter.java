/*
 * Checks a new device name on the device before asking the model to rename the camera, then
 * reports the outcome to the view through modifyDeviceNameResult. A name that is empty or longer
 * than 32 characters is rejected without calling the model. Otherwise the view is told loading has
 * started, and the model callback passes on either success or the model's error code and message.
 * Results that arrive after the view is no longer available are dropped.
 */
package com.rensatec.smartvision.overseas.device.setting.presenters;

import android.text.TextUtils;

import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.syrano.library_play_sd_cloud_call_message.base.BasePresenter;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.app.MyApplication;
import com.rensatec.smartvision.overseas.device.setting.contracts.ModifyDeviceNameContract;

public class ModifyDeviceNamePresenter extends BasePresenter<ModifyDeviceNameContract.IModifyDeviceNameView>
        implements ModifyDeviceNameContract.IModifyDeviceNamePresenter {

    private static final String TAG = ModifyDeviceNamePresenter.class.getSimpleName();
    private ModifyDeviceNameContract.IModifyDeviceNameModel mModel;

    public ModifyDeviceNamePresenter(ModifyDeviceNameContract.IModifyDeviceNameModel model) {
        this.mModel = model;
    }

    @Override
    public void modifyDeviceName(String cameraId, String deviceName) {
        // TextUtils.isEmpty catches both null and "", so a null name is rejected here and never
        // reaches length().
        if (TextUtils.isEmpty(deviceName)) {
            mView.modifyDeviceNameResult(false, -1, MyApplication.mInstance.getString(R.string.modify_device_name_hint));
            return;
        }
        // length() counts UTF-16 chars, so 32 passes and 33 is rejected with code -1 and the
        // length hint.
        if (deviceName.length() > 32) {
            mView.modifyDeviceNameResult(false, -1, MyApplication.mInstance.getString(R.string.modify_device_name_length_hint));
            return;
        }
        // Loading is shown only after both checks pass, so rejected input never puts the view into
        // a loading state.
        mView.modifyDeviceNaming();
        mModel.modifyDeviceName(cameraId, deviceName, new IResultCallback() {
            @Override
            public void onSuccess() {
                // The model may call back after the view is gone, and returning here stops mView
                // from being touched then.
                if (!isViewAvailable()) {
                    return;
                }
                mView.modifyDeviceNameResult(true, -1, "");
                ZtLog.getInstance().e(TAG, "modifyDeviceName onSuccess --> ");
            }

            @Override
            public void onError(int code, String error) {
                if (!isViewAvailable()) {
                    return;
                }
                mView.modifyDeviceNameResult(false, code, error);
                ZtLog.getInstance().e(TAG, "modifyDeviceName onError --> code=" + code + ",error=" + error);
            }
        });
    }
}
