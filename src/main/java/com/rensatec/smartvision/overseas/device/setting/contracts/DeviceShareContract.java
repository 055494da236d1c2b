/*
 * Contract for the device sharing home page, which lists the users a device is shared with and
 * cancels a share. The list read reports through three view methods: success with a list, empty,
 * and failure with code and message. Cancel instead uses one Loading and one Result method.
 */
package com.rensatec.smartvision.overseas.device.setting.contracts;

import com.pelvatix.library_core.callback.IDeviceShareUserListCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.platform.bean.response.GetSharedListRes;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.base.IBaseView;

import java.util.ArrayList;

/**
 * @Description: 设备分享首页
 */
public interface DeviceShareContract {

    interface IDeviceShareView extends IBaseView {

        //获取分享用户列表-请求中
        void getDeviceShareListLoading();

        //获取分享用户列表-成功
        void getDeviceShareListSuccess(ArrayList<GetSharedListRes.DeviceShareUser> list);

        //获取分享用户列表-空数据
        void getDeviceShareListEmpty();

        //获取分享用户列表-失败
        void getDeviceShareListFail(int errorCode, String errorMsg);

        //取消分享-请求中
        void cancelShareLoading();

        //取消分享-结果
        void cancelShareResult(boolean isSuccess, int code, String msg);
    }

    interface IDeviceSharePresenter extends IBasePresenter {

        //获取分享用户列表
        void getDeviceShareList(String deviceId);

        //取消分享
        void cancelShare(String deviceId, String cancelDeviceId);
    }



    /**
     * The model's cancelShare takes its second string as deviceSn and answers through
     * IResultCallback. The list read answers through IDeviceShareUserListCallback with only the
     * device id.
     */
    interface IDeviceShareModel {

        //获取分享用户列表
        void getDeviceShareList(String deviceId, IDeviceShareUserListCallback callback);

        //取消分享
        void cancelShare(String deviceId, String deviceSn, IResultCallback callback);
    }
}
