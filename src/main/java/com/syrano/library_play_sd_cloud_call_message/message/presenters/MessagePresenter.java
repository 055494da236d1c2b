/*
 * Drives the alarm message view. Each public method first fires a loading hook, then asks the
 * injected model for data and turns the model callback into view calls. The mView reference and
 * isViewAvailable() come from BasePresenter. Every callback checks isViewAvailable() before
 * touching mView, so a result that arrives with no view is dropped without being shown or logged.
 * The message list and device list are split into success or empty cases; the other results pass
 * through as they come.
 */
package com.syrano.library_play_sd_cloud_call_message.message.presenters;

import com.pelvatix.library_core.callback.IDeviceListCallback;
import com.pelvatix.library_core.callback.IIntArrayListCallback;
import com.pelvatix.library_core.callback.ILastMessageCallback;
import com.pelvatix.library_core.callback.ILocalMessageListCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.alarmMessage.LastMessageModel;
import com.pelvatix.library_core.platform.bean.response.alarmMessage.MessageModel;
import com.syrano.library_play_sd_cloud_call_message.base.BasePresenter;
import com.syrano.library_play_sd_cloud_call_message.message.contracts.MessageContract;

import java.util.ArrayList;
import java.util.List;

public class MessagePresenter extends BasePresenter<MessageContract.IMessageView> implements MessageContract.IMessagePresenter {


    private static final String TAG = MessagePresenter.class.getSimpleName();

    /**
     * Set once in the constructor and used by every request method; nothing in this class replaces
     * it.
     */
    private MessageContract.IMessageModel mModel;

    public MessagePresenter(MessageContract.IMessageModel model) {
        this.mModel = model;
    }

    @Override
    public void getMessageList(String debugSign, String userId, String clientId, String genre, String isRead, int page, int size, long startTime, long endTime, String timeZone, String popup) {
        // Only the loading hook is guarded here; the model request below is sent even when no view
        // is attached.
        if (isViewAvailable()) {
            mView.messageLoading();
        }
        mModel.getMessageList(debugSign, userId, clientId, genre, isRead, page, size, startTime, endTime, timeZone, popup, new ILocalMessageListCallback() {
            @Override
            public void onSuccess(List<MessageModel> itemsBean) {
                if (isViewAvailable()) {
                    // size() is never negative, so this is an emptiness check: 0 items call
                    // getMessageListSuccessEmpty, while 3 items call getMessageListSuccess with
                    // that same list.
                    if (itemsBean.size()<=0) {
                        mView.getMessageListSuccessEmpty();
                    } else {
                        mView.getMessageListSuccess(itemsBean);
                    }
                    // The log sits inside the view check, so it runs for both the empty and
                    // non-empty cases but never when the view is gone.
                    ZtLog.getInstance().e(TAG, "getMessageList onSuccess --> " +itemsBean);
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isViewAvailable()) {
                    mView.getMessageListFailure(code, error);
                    ZtLog.getInstance().e(TAG, "getMessageList onError --> code=" + code + ",error=" + error);
                }
            }
        });
    }

    @Override
    public void maskAsRead(String debugSign, List<String> msgIds) {
        if (isViewAvailable()) {
            mView.masking();
        }
        // All ids travel in one model call, so success or failure is reported once for the whole
        // list rather than once per id.
        mModel.maskAsRead(debugSign, msgIds, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    mView.maskAsReadSuccess();
                    ZtLog.getInstance().e(TAG, "maskAsRead onSuccess");
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isViewAvailable()) {
                    mView.maskAsReadFailure(code,error);
                    ZtLog.getInstance().e(TAG, "maskAsRead onError --> code=" + code + ",error=" + error);
                }
            }
        });
    }

    @Override
    public void deleteMsg(String debugSign, List<String> msgIds) {
        if (isViewAvailable()) {
            mView.deleting();
        }
        mModel.deleteMsg(debugSign, msgIds, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    mView.deleteSuccess();
                    ZtLog.getInstance().e(TAG, "deleteMsg onSuccess");
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isViewAvailable()) {
                    mView.deleteFailure(code,error);
                    ZtLog.getInstance().e(TAG, "deleteMsg onError --> code=" + code + ",error=" + error);
                }
            }
        });
    }

    @Override
    public void getDeviceList(String debugSign, int pageNo, int pageSize) {
        if (isViewAvailable()) {
            mView.deviceLoading();
        }
        mModel.getDeviceList(debugSign, pageNo, pageSize, new IDeviceListCallback() {
            @Override
            public void onSuccess(GetDeviceListRes.DeviceListModel model) {
                if (isViewAvailable()) {
                    // Emptiness is judged on getRecords(); a non-empty result is passed to the
                    // view as getRecords() returns it, with no paging or filtering here.
                    if (!model.getRecords().isEmpty()) {
                        mView.getDeviceListSuccess(model.getRecords());
                        ZtLog.getInstance().e(TAG, "getDeviceList onSuccess cameras=" + model.getRecords());
                    } else {
                        mView.getDeviceListSuccessEmpty();
                        ZtLog.getInstance().e(TAG, "getDeviceList onSuccess cameras size=0");
                    }
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isViewAvailable()) {
                    mView.getDeviceListFailure(code, error);
                    ZtLog.getInstance().e(TAG, "getDeviceList onError --> code=" + code + ",error=" + error);
                }
            }
        });

    }

    @Override
    public void getLastAlarmWithUid(String debugSign, String uid, long startTime, long endTime, String timeZone, String popup) {
        if (isViewAvailable()) {
            mView.getLastAlarmWithUidLoading();
        }
        // uid is captured from the method parameter and sent back on both success and failure, so
        // the view can tell overlapping requests for different devices apart.
        mModel.getLastAlarmWithUid(debugSign, uid, startTime, endTime, timeZone, popup, new ILastMessageCallback() {
            @Override
            public void onSuccess(LastMessageModel messages) {
                if (isViewAvailable()) {
                    // messages goes to the view without any empty or null branch, unlike the list
                    // and device results above.
                    mView.getLastAlarmWithUidSuccess(uid, messages);
                    ZtLog.getInstance().e(TAG, "getLastAlarmWithUid onSuccess uid=" + uid + ", message=" + messages);
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isViewAvailable()) {
                    mView.getLastAlarmWithUidFailure(uid, code, error);
                    ZtLog.getInstance().e(TAG, "getLastAlarmWithUid onError -->uid=" + uid + " code=" + code + ",error=" + error);
                }
            }
        });
    }

    @Override
    public void getIsHaveMessageOfMonth(String debugSign, int currentYear, int currentMonth, String timeZone) {
        if (isViewAvailable()) {
            mView.getIsHaveMessageOfMonthLoading();
        }
        // Year, month and time zone reach the model unchanged, and the integer list it returns is
        // forwarded to the view as is.
        mModel.getIsHaveMessageOfMonth(debugSign, currentYear, currentMonth, timeZone, new IIntArrayListCallback() {
            @Override
            public void onSuccess(ArrayList<Integer> value) {
                if (isViewAvailable()) {
                    mView.getIsHaveMessageOfMonthSuccess(value);
                    ZtLog.getInstance().e(TAG, "getIsHaveMessageOfMonth onSuccess value=" + value);
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isViewAvailable()) {
                    mView.getIsHaveMessageOfMonthFailure(code, error);
                    ZtLog.getInstance().e(TAG, "getIsHaveMessageOfMonth onError -->code=" + code + ",error=" + error);
                }
            }
        });
    }
}
