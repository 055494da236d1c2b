/*
 * Handles standby screen settings through the SDK singleton's control manager: reading the
 * screensaver option status, writing a new mode with its time range and play time, and fetching
 * the list of background images. No state is kept between calls.
 */
package com.rensatec.smartvision.overseas.device.setting.models;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IDeviceScreenBackgroundCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.callback.IScrSaverOptStatusCallback;
import com.syrano.library_play_sd_cloud_call_message.base.BaseModel;
import com.rensatec.smartvision.overseas.device.setting.contracts.StandbyScreenContract;

public class StandbyScreenModel extends BaseModel implements StandbyScreenContract.IStandbyScreenModel {
    private static final String TAG = "StandbyScreenModel";

    @Override
    public void getScrSaverOptStatus(String cameraId, IScrSaverOptStatusCallback resultCallback) {
        ZtAppSdk.getInstance().getDeviceControlManager().getScrSaverOptStatus(cameraId, resultCallback);
    }

    /**
     * These parameters are named imei and pwd instead of cameraId and cameraPassword, but they
     * fill the same positions; mode, timeRang and playTime go through unchecked.
     */
    @Override
    public void setCameraScrSaverOpt(String imei, String pwd, int mode, int timeRang, int playTime, IResultCallback resultCallback) {
        ZtAppSdk.getInstance().getDeviceControlManager().setCameraScrSaverOpt(imei, pwd, mode, timeRang, playTime, resultCallback);
    }

    /**
     * This is the only call in these models that takes no camera id, so the request names no
     * device.
     */
    @Override
    public void getBcImageList(IDeviceScreenBackgroundCallback resultCallback) {
        ZtAppSdk.getInstance().getDeviceControlManager().getBcImageList(resultCallback);
    }

}
