/*
 * Describes the MVP roles for two AI assistant switches, gesture and voice, and a status read that
 * returns a list of integers. Presenter calls match the model calls without the callback
 * parameter. The switches reply through IResultCallback and the status read replies through
 * IIntArrayListCallback. The view gets a Loading call and then a Result call for each of the three
 * requests.
 */
package com.rensatec.smartvision.overseas.device.setting.contracts;

import com.pelvatix.library_core.callback.IIntArrayListCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.base.IBaseView;

import java.util.ArrayList;

public interface AiAssistantContract {
    /**
     * Only the status result carries data, an ArrayList<Integer> placed between the success flag
     * and the code and message pair. The two switch results carry just the flag, code and message.
     */
    interface IAiAssistantView extends IBaseView {

        //手势识别开关-请求中
        void switchCameraAiGestureEnableLoading();

        //手势识别开关-结果
        void switchCameraAiGestureEnableResult(boolean isSuccess, int code, String msg);

        //语音识别开关-请求中
        void switchCameraAiVoiceEnableLoading();

        //语音识别开关-结果
        void switchCameraAiVoiceEnableResult(boolean isSuccess, int code, String msg);

        //获取Ai助手的状态-请求中
        void getCameraAiAllStatusLoading();

        //获取Ai助手的状态-结果
        void getCameraAiAllStatusResult(boolean isSuccess, ArrayList<Integer> result, int code, String msg);
    }

    interface IAiAssistantPresenter extends IBasePresenter {

        //手势识别开关
        void switchCameraAiGestureEnable(String deviceId, String sn, boolean enable);

        //语音识别开关
        void switchCameraAiVoiceEnable(String deviceId, String sn, boolean enable);

        //获取Ai助手的状态
        void getCameraAiAllStatus(String deviceId);
    }

    interface IAiAssistantModel {

        //手势识别开关
        void switchCameraAiGestureEnable(String deviceId, String sn, boolean enable, IResultCallback callback);

        //语音识别开关
        void switchCameraAiVoiceEnable(String deviceId, String sn, boolean enable, IResultCallback callback);

        //获取Ai助手的状态
        void getCameraAiAllStatus(String deviceId, IIntArrayListCallback callback);
    }
}
