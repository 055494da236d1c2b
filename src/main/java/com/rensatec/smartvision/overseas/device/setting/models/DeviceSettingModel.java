/*
 * Forwards device settings requests from the settings contract to the SDK singleton's control and
 * device managers: reboot, unbind, removing a share, waking a bell, keeping a low-power device
 * alive, reading basic function status, and reading or writing sound alert configuration. Each
 * method is a one-line pass-through that hands the caller's callback straight to the SDK, so
 * results and errors reach the caller only through that callback. The class holds no instance
 * state and fetches the singleton on every call. A static helper turns a sound alert index into
 * its label text.
 */
package com.rensatec.smartvision.overseas.device.setting.models;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IBaseicFunctonsStatusCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.callback.ISoundAlertsConfigCallback;
import com.syrano.library_play_sd_cloud_call_message.base.BaseModel;
import com.rensatec.smartvision.overseas.device.setting.contracts.DeviceSettingContract;

public class DeviceSettingModel extends BaseModel implements DeviceSettingContract.IDeviceSettingModel {
    private static final String TAG = "DeviceSettingModel";

    /**
     * The method returns nothing, so the reboot outcome is known only when resultCallback fires.
     */
    @Override
    public void rebootDevice(String cameraId, String cameraPassword, IResultCallback resultCallback) {
        ZtAppSdk.getInstance().getDeviceControlManager().rebootDevice(cameraId, cameraPassword, resultCallback);
    }

    /**
     * Removing a share goes through the device manager, not the control manager, and takes the
     * shared user's id instead of the camera password; DeviceShareModel.cancelShare makes the same
     * SDK call.
     */
    @Override
    public void cancelShare(String cameraId, String userId, IResultCallback resultCallback) {
        ZtAppSdk.getInstance().getDeviceManagerManager().deleteDeviceShareUser(cameraId, userId, resultCallback);
    }

    @Override
    public void unBindDevice(String cameraId, String cameraPassword, IResultCallback resultCallback) {
        ZtAppSdk.getInstance().getDeviceManagerManager().unBindDevice(cameraId, cameraPassword, resultCallback);
    }

    @Override
    public void wakeupBell(String cameraId, String cameraPassword, IResultCallback resultCallback) {
        ZtAppSdk.getInstance().getDeviceControlManager().wakeupBell(cameraId, cameraPassword, resultCallback);
    }

    /**
     * Like wakeupBell, this sends the camera password along with the id; neither checks whether
     * the device is actually a low-power one.
     */
    @Override
    public void keepAliveLowDevice(String cameraId, String cameraPassword, IResultCallback resultCallback) {
        ZtAppSdk.getInstance().getDeviceControlManager().keepAliveLowDevice(cameraId, cameraPassword, resultCallback);
    }

    @Override
    public void getBasicFunctionsStatus(String cameraId, IBaseicFunctonsStatusCallback resultCallback) {
        ZtAppSdk.getInstance().getDeviceControlManager().getBasicFunctionsStatus(cameraId, resultCallback);
    }

    @Override
    public void getSoundAlertsConfig(String cameraId, ISoundAlertsConfigCallback resultCallback) {
        ZtAppSdk.getInstance().getDeviceControlManager().getSoundAlertsConfig(cameraId, resultCallback);
    }

    /**
     * configurationType and the two-dimensional soundIndexList are forwarded unchanged, so their
     * layout and allowed values come from the SDK and nothing is validated here.
     */
    @Override
    public void setSoundAlertsConfig(String cameraId, String cameraPassword, int configurationType, int[][] soundIndexList, IResultCallback resultCallback) {
        ZtAppSdk.getInstance().getDeviceControlManager().setSoundAlertsConfig(cameraId, cameraPassword, configurationType, soundIndexList, resultCallback);
    }

    /**
     * Maps a sound index to its fixed label: indices 0 through 10 each have their own case, and
     * any other value, including negatives or 11, falls to the default label, so the result is
     * never null. For example, index 2 returns the third case's text, while index -1 returns the
     * default.
     */
    public static String getSoundAlertsConfigStr(int index) {
        String str;
        switch (index) {
            case 0:
                str = "无声";
                break;
            case 1:
                str = "警笛声";
                break;
            case 2:
                str = "高处危险，请勿攀爬";
                break;
            case 3:
                str = "此区域为警戒区域，请尽快离开";
                break;
            case 4:
                str = "您好，欢迎光临";
                break;
            case 5:
                str = "您已进入监控区域";
                break;
            case 6:
                str = "水深危险，注意安全";
                break;
            case 7:
                str = "私人领地，禁止入内";
                break;
            case 8:
                str = "危险区域，请勿靠近";
                break;
            case 9:
                str = "您好，垃圾请分类入桶";
                break;
            case 10:
                str = "此区域禁止停车";
                break;
            default:
                str = "未知";
        }
        return str;
    }
}
