/*
 * Connects a call-settings screen to its model: it loads a device channel's call list, saves an
 * edited list, and loads the users a device is shared with. Each method signals loading to the
 * view, then calls the model with an anonymous callback that forwards the result and logs it
 * through ZtLog only while isViewAvailable() holds. The share-list request splits its success into
 * an empty case and a populated case and sends failures to a separate view method.
 */
package com.rensatec.smartvision.overseas.device.setting.presenters;

import com.pelvatix.library_core.callback.IDeviceCallSettingCallback;
import com.pelvatix.library_core.callback.IDeviceShareUserListCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.request.CallSettingReq;
import com.pelvatix.library_core.platform.bean.response.GetDeviceCallSettingListRes;
import com.pelvatix.library_core.platform.bean.response.GetSharedListRes;
import com.syrano.library_play_sd_cloud_call_message.base.BasePresenter;
import com.rensatec.smartvision.overseas.device.setting.contracts.CallSettingsContract;

import java.util.ArrayList;

public class CallSettingsPresenter extends BasePresenter<CallSettingsContract.ICallSettingsView>
        implements CallSettingsContract.ICallSettingsPresenter {

    private static final String TAG = "CallSettingsPresenter";

    /**
     * Model given to the constructor and shared by all three requests.
     */
    private CallSettingsContract.ICallSettingsModel mModel;

    public CallSettingsPresenter(CallSettingsContract.ICallSettingsModel model) {
        mModel = model;
    }

    /**
     * Fetches the call settings for one channel of a device.
     */
    @Override
    public void getTheCallList(String deviceId, String channelId) {
        mView.getTheCallListLoading();
        mModel.getTheCallList(deviceId, channelId, new IDeviceCallSettingCallback() {
            @Override
            public void onSuccess(GetDeviceCallSettingListRes.DeviceCallSettingList cameraDevicesSettings) {
                if (isViewAvailable()) {
                    // Only the inner list from getCallSettings() reaches the view, not the wrapper
                    // response, and code -1 with "" marks a success.
                    mView.getTheCallListResult(true, cameraDevicesSettings.getCallSettings(),
                            -1, "");
                    ZtLog.getInstance().e(TAG, "getTheCallList onSuccess --> " + cameraDevicesSettings.getCallSettings());
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isViewAvailable()) {
                    mView.getTheCallListResult(false, null, code, error);
                    ZtLog.getInstance().e(TAG, "getTheCallList onError --> code=" + code + ",error=" + error);
                }
            }
        });
    }

    /**
     * Saves the whole call list in one request, keyed only by device id, so the caller must pass
     * the complete edited list.
     */
    @Override
    public void setTheCallList(String deviceId, ArrayList<CallSettingReq> setAuthReq) {
        mView.setTheCallListLoading();
        mModel.setTheCallList(deviceId, setAuthReq, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    mView.setTheCallListResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "setTheCallList onSuccess --> ");
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isViewAvailable()) {
                    mView.setTheCallListResult(false, code, error);
                    ZtLog.getInstance().e(TAG, "setTheCallList onError --> code=" + code + ",error=" + error);
                }
            }
        });
    }

    @Override
    public void getDeviceShareList(String deviceId) {
        mView.getDeviceShareListLoading();
        mModel.getDeviceShareList(deviceId, new IDeviceShareUserListCallback() {
            @Override
            public void onSuccess(GetSharedListRes.SharedUserInfoList deviceShareUsers) {
                if (isViewAvailable()) {
                    // The empty branch covers a null response, a null list or a zero-size list,
                    // while a list holding, for example, two users goes to
                    // getDeviceShareListSuccess.
                    if (deviceShareUsers == null || deviceShareUsers.getList() == null || deviceShareUsers.getList().size() <= 0) {
                        mView.getDeviceShareListEmpty();
                    } else {
                        mView.getDeviceShareListSuccess(deviceShareUsers.getList());
                    }
                    // Logs the whole response object, including in the empty case, so a null
                    // response shows up in the log as "null".
                    ZtLog.getInstance().e(TAG, "getDeviceShareList onSuccess deviceShareUsers --> " + deviceShareUsers);
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isViewAvailable()) {
                    // Failures use their own view method and never reach the empty branch, so the
                    // view can tell "no shared users" apart from a failed request.
                    mView.getDeviceShareListFail(code, error);
                    ZtLog.getInstance().e(TAG, "getDeviceShareList onError --> code=" + code + ",error=" + error);
                }
            }
        });
    }

}
