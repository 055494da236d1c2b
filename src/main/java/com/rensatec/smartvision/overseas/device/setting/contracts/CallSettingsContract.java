/*
 * Contract for a call settings page with three operations. It reads a device's call-setting user
 * list, writes it back as a list of CallSettingReq, and loads the device's share user list. The
 * read takes the device id and serial number, the write takes the device id and the list, and the
 * share list read takes the device id only.
 */
package com.rensatec.smartvision.overseas.device.setting.contracts;

import com.pelvatix.library_core.callback.IDeviceCallSettingCallback;
import com.pelvatix.library_core.callback.IDeviceShareUserListCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.platform.bean.request.CallSettingReq;
import com.pelvatix.library_core.platform.bean.response.GetDeviceCallSettingListRes;
import com.pelvatix.library_core.platform.bean.response.GetSharedListRes;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.base.IBaseView;

import java.util.ArrayList;

/**
 * @Description: 通话设置
 */
public interface CallSettingsContract {

    /**
     * The share list outcome is split into three view methods: success with a list of
     * DeviceShareUser, an empty case, and a failure with error code and message. The call list
     * read instead uses the single Result form, carrying a list of DeviceCallSettingUserModel.
     */
    interface ICallSettingsView extends IBaseView {

        //获取通话设置-请求中
        void getTheCallListLoading();

        //获取通话设置-结果
        void getTheCallListResult(boolean isSuccess, ArrayList<GetDeviceCallSettingListRes.DeviceCallSettingUserModel> list, int code, String msg);

        //设置通话设置-请求中
        void setTheCallListLoading();

        //设置通话设置-结果
        void setTheCallListResult(boolean isSuccess, int code, String msg);

        //获取分享用户列表-请求中
        void getDeviceShareListLoading();

        //获取分享用户列表-成功
        void getDeviceShareListSuccess(ArrayList<GetSharedListRes.DeviceShareUser> list);

        //获取分享用户列表-空数据
        void getDeviceShareListEmpty();

        //获取分享用户列表-失败
        void getDeviceShareListFail(int errorCode, String errorMsg);
    }

    interface ICallSettingsPresenter extends IBasePresenter {

        //获取通话设置
        void getTheCallList(String deviceId, String sn);

        //设置通话设置
        void setTheCallList(String deviceId, ArrayList<CallSettingReq> callSettingModelList);

        //获取分享用户列表
        void getDeviceShareList(String deviceId);
    }


    interface ICallSettingsModel {

        //获取通话设置
        void getTheCallList(String deviceId, String sn, IDeviceCallSettingCallback callback);

        //设置通话设置
        void setTheCallList(String deviceId, ArrayList<CallSettingReq> callSettingModelList, IResultCallback callback);

        //获取共享用户列表
        void getDeviceShareList(String deviceId, IDeviceShareUserListCallback callback);
    }
}
