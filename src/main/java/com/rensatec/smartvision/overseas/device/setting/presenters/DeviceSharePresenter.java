/*
 * Drives a device-sharing view through two requests, cancelShare and getDeviceShareList. Each
 * shows loading on the view first, then calls the model and reports back only while
 * isViewAvailable() holds. The list callback splits a successful answer into a non-empty list or
 * an empty state. As a result the view sees exactly one of three outcomes per request: success
 * with users, empty, or failure with a code and message.
 */
package com.rensatec.smartvision.overseas.device.setting.presenters;

import com.pelvatix.library_core.callback.IDeviceShareUserListCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.GetSharedListRes;
import com.syrano.library_play_sd_cloud_call_message.base.BasePresenter;
import com.rensatec.smartvision.overseas.device.setting.contracts.DeviceShareContract;

public class DeviceSharePresenter extends BasePresenter<DeviceShareContract.IDeviceShareView> implements DeviceShareContract.IDeviceSharePresenter {

    private static final String TAG = "DeviceSharePresenter";
    private DeviceShareContract.IDeviceShareModel mModel;

    public DeviceSharePresenter(DeviceShareContract.IDeviceShareModel model) {
        this.mModel = model;
    }

    @Override
    public void cancelShare(String deviceId, String userId) {
        mView.cancelShareLoading();
        // Same guarded sequence as cancelShare in the settings presenter, but reporting to this
        // screen's view.
        mModel.cancelShare(deviceId, userId, new IResultCallback() {
            @Override
            public void onSuccess() {
                if(isViewAvailable()){
                    mView.cancelShareResult(true,-1,"");
                    ZtLog.getInstance().e(TAG,"cancelShare onSuccess --> ");
                }
            }

            @Override
            public void onError(int error, String msg) {
                if (isViewAvailable()){
                    mView.cancelShareResult(false,error,msg);
                    ZtLog.getInstance().e(TAG, "cancelShare onError --> code=" + error + ",error=" + msg);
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
                if(isViewAvailable()){
                    // A null response, a null list and a zero-size list all go to the empty state.
                    // For example, a response holding three users passes that list to
                    // getDeviceShareListSuccess, while one holding zero users calls
                    // getDeviceShareListEmpty.
                    if(deviceShareUsers != null && deviceShareUsers.getList() !=null && deviceShareUsers.getList().size() > 0){
                        mView.getDeviceShareListSuccess(deviceShareUsers.getList());
                    }else {
                        mView.getDeviceShareListEmpty();
                    }
                    ZtLog.getInstance().e(TAG,"getDeviceShareList onSuccess deviceShareUsers --> " + deviceShareUsers);
                }
            }

            @Override
            public void onError(int error, String msg) {
                if(isViewAvailable()){
                    // Failure has its own view method carrying the model's code and message, kept
                    // apart from the empty state.
                    mView.getDeviceShareListFail(error,msg);
                    ZtLog.getInstance().e(TAG, "getDeviceShareList onError --> code=" + error + ",error=" + msg);
                }
            }
        });
    }


}
