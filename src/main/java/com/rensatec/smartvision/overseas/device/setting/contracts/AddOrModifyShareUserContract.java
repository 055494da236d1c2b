/*
 * Declares the view, presenter and model roles for adding a shared user, named by email, to a
 * device or modifying one. Each presenter call takes a device id, serial number, email and int
 * permission. The model call takes the same values plus an IResultCallback.
 */
package com.rensatec.smartvision.overseas.device.setting.contracts;

import com.pelvatix.library_core.callback.IResultCallback;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.base.IBaseView;

/**
 * @Description: 添加或修改分享用户
 */
public interface AddOrModifyShareUserContract {

    /**
     * Each of the two operations has a Loading method for when it starts and a Result method for
     * its outcome. A Result carries a success flag, an int code and a message.
     */
    interface IDeviceShareAddOrModifyShareUserView extends IBaseView {

        //添加分享用户-请求中
        void addShareUserLoading();

        //添加分享用户-结果
        void addShareUserResult(boolean isSuccess, int code, String msg);

        //修改分享用户-请求中
        void modifyShareUserLoading();

        //修改分享用户-结果
        void modifyShareUserResult(boolean isSuccess, int code, String msg);
    }

    interface IDeviceShareAddOrModifyShareUserPresenter extends IBasePresenter {

        //添加分享用户
        void addShareUser(String deviceId, String sn, String email, int permission);

        //修改分享用户
        void modifyShareUser(String deviceId, String sn, String email, int permission);
    }

    interface IDeviceShareAddOrModifyShareUserModel {

        //添加分享用户
        void addShareUser(String deviceId, String sn, String email, int permission, IResultCallback callback);

        //修改分享用户
        void modifyShareUser(String deviceId, String sn, String email, int permission, IResultCallback callback);
    }
}
