/*
 * Defines the view, presenter and model roles for the alarm message screen. Each presenter method
 * takes the same arguments as its model counterpart, minus the trailing callback. The view has a
 * matching set of hooks for each operation: loading, success and failure, plus empty for the
 * message and device lists. The presenter in this package calls them in order: the loading hook,
 * then the model request, then a success, empty or failure hook from inside the model callback.
 */
package com.syrano.library_play_sd_cloud_call_message.message.contracts;

import com.pelvatix.library_core.callback.IDeviceListCallback;
import com.pelvatix.library_core.callback.IIntArrayListCallback;
import com.pelvatix.library_core.callback.ILastMessageCallback;
import com.pelvatix.library_core.callback.ILocalMessageListCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.alarmMessage.LastMessageModel;
import com.pelvatix.library_core.platform.bean.response.alarmMessage.MessageModel;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.base.IBaseView;

import java.util.ArrayList;
import java.util.List;

public interface MessageContract {

    interface IMessageView extends IBaseView {

        void messageLoading();

        /**
         * MessageModel here is the library's alarm message bean imported above, not the models
         * package class that shares the same simple name.
         */
        void getMessageListSuccess(List<MessageModel> messages);

        void getMessageListFailure(int code, String error);

        /**
         * Called in place of getMessageListSuccess when a successful fetch returns zero items, so
         * the view receives no list in that case.
         */
        void getMessageListSuccessEmpty();

        void masking();

        void maskAsReadSuccess();

        void maskAsReadFailure(int code, String error);

        void deleting();

        void deleteSuccess();

        void deleteFailure(int code, String error);

        void deviceLoading();

        void getDeviceListSuccess(ArrayList<GetDeviceListRes.CameraModel> cameras);

        void getDeviceListFailure(int code, String error);

        void getDeviceListSuccessEmpty();

        void getLastAlarmWithUidLoading();

        /**
         * uid echoes the request argument, letting the view match each result to its device when
         * several last-alarm requests overlap.
         */
        void getLastAlarmWithUidSuccess(String uid, LastMessageModel messages);

        void getLastAlarmWithUidFailure(String uid, int code, String error);

        void getIsHaveMessageOfMonthLoading();

        void getIsHaveMessageOfMonthSuccess(ArrayList<Integer> value);

        void getIsHaveMessageOfMonthFailure(int code, String error);

    }

    interface IMessagePresenter extends IBasePresenter {

        /**
         * genre, isRead, popup and timeZone are strings passed through untouched; page and size
         * select the slice, and startTime and endTime bound the query.
         */
        void getMessageList(String debugSign, String userId, String clientId, String genre, String isRead,
                            int page, int size, long startTime, long endTime, String timeZone, String popup);

        void maskAsRead(String debugSign, List<String> msgIds);

        void deleteMsg(String debugSign, List<String> msgIds);

        void getDeviceList(String debugSign, int pageNo, int pageSize);

        void getLastAlarmWithUid(String debugSign, String uid, long startTime, long endTime, String timeZone, String popup);

        void getIsHaveMessageOfMonth(String debugSign, int currentYear, int currentMonth, String timeZone);

    }

    /**
     * Each method mirrors a presenter method with an added final callback that carries the outcome
     * back to the presenter.
     */
    interface IMessageModel {

        void getMessageList(String debugSign, String userId, String clientId, String genre, String isRead,
                            int page, int size, long startTime, long endTime, String timeZone, String popup, ILocalMessageListCallback callback);

        void maskAsRead(String debugSign, List<String> msgIds, IResultCallback callback);

        void deleteMsg(String debugSign, List<String> msgIds, IResultCallback callback);

        void getDeviceList(String debugSign, int pageNo, int pageSize, IDeviceListCallback callback);

        void getLastAlarmWithUid(String debugSign, String uid, long startTime, long endTime, String timeZone, String popup, ILastMessageCallback lastMessageCallback);

        void getIsHaveMessageOfMonth(String debugSign, int currentYear, int currentMonth, String timeZone, IIntArrayListCallback intArrayListCallback);
    }
}
