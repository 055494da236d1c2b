/*
 * Supplies mobile card details with two reads: the getBatteryAndSingleStatus call on the SDK
 * singleton's control manager, and cellular card information from its device manager. Both pass
 * the callback straight through and keep no state.
 */
package com.rensatec.smartvision.overseas.device.setting.models;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IBatteryAndSingleStatusCallback;
import com.pelvatix.library_core.callback.ICardDetailsCallback;
import com.syrano.library_play_sd_cloud_call_message.base.BaseModel;
import com.rensatec.smartvision.overseas.device.setting.contracts.MobileCardDetailContract;

public class MobileCardDetailModel extends BaseModel implements MobileCardDetailContract.IMobileCardDetailModel {
    private static final String TAG = "MobileCardDetailModel";

    /**
     * type is forwarded unchanged and is not checked here.
     */
    @Override
    public void getBatteryAndSingleStatus(String cameraId, int type, IBatteryAndSingleStatusCallback resultCallback) {
        ZtAppSdk.getInstance().getDeviceControlManager().getBatteryAndSingleStatus(cameraId, type, resultCallback);
    }

    /**
     * The contract's get4gCardInfo maps to a differently named SDK method on the device manager,
     * not the control manager.
     */
    @Override
    public void get4gCardInfo(String cameraId, ICardDetailsCallback resultCallback) {
        ZtAppSdk.getInstance().getDeviceManagerManager().get4gCardInfoForZhongYi(cameraId, resultCallback);
    }
}
