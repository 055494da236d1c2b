/*
 * Contract for reading and setting a camera's automatic screen-off value, held as a single int.
 * The read needs only a device id and answers through IIntCallback. The write also needs the
 * serial number and answers through IResultCallback. Each presenter call has a Loading and a
 * Result method on the view.
 */
package com.rensatec.smartvision.overseas.device.setting.contracts;

import com.pelvatix.library_core.callback.IIntCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.base.IBaseView;

/**
 * @Description: 自动熄屏 开关
 */
public interface AutomaticScreenRestContract {

    /**
     * The read result hands the int back as time, next to the success flag, code and message.
     */
    interface IAutomaticScreenRestView extends IBaseView {

        //获取自动熄屏-请求中
        void getOffScreenCdStatusLoading();

        //获取自动熄屏-结果
        void getOffScreenCdStatusResult(boolean isSuccess, int time, int code, String msg);

        //设置自动熄屏-请求中
        void setCameraOffScreenCdLoading();

        //设置自动熄屏-结果
        void setCameraOffScreenCdResult(boolean isSuccess, int code, String msg);
    }

    interface IAutomaticScreenRestPresenter extends IBasePresenter {

        //获取自动熄屏
        void getOffScreenCdStatus(String deviceId);

        //设置自动熄屏
        void setCameraOffScreenCd(String deviceId, String sn, int time);
    }

    interface IAutomaticScreenRestModel {

        //获取自动熄屏
        void getOffScreenCdStatus(String deviceId, IIntCallback callback);

        //设置自动熄屏
        void setCameraOffScreenCd(String deviceId, String deviceSn, int time, IResultCallback callback);
    }
}
