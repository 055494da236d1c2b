/*
 * Implements the alarm message model by forwarding each call to the ZtAppSdk singleton, with its
 * arguments unchanged and the caller's callback handed straight through. Five methods go to the
 * alarm message manager, and getDeviceList goes to the device manager. The class keeps no state
 * and adds no threading or error handling of its own. Results therefore reach the presenter
 * however the library invokes the callback.
 */
package com.syrano.library_play_sd_cloud_call_message.message.models;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IDeviceListCallback;
import com.pelvatix.library_core.callback.IIntArrayListCallback;
import com.pelvatix.library_core.callback.ILastMessageCallback;
import com.pelvatix.library_core.callback.ILocalMessageListCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.syrano.library_play_sd_cloud_call_message.message.contracts.MessageContract;

import java.util.List;

public class MessageModel implements MessageContract.IMessageModel {

    private static final String TAG = MessageModel.class.getSimpleName();

    @Override
    public void getMessageList(String debugSign, String userId, String clientId, String genre, String isRead,
                               int page, int size, long startTime, long endTime, String timeZone, String popup, ILocalMessageListCallback callback) {
        // The contract's getMessageList maps to the library's getAlarmMsgWithSyncDuration, so
        // searching for the library method by the contract name will not find it.
        ZtAppSdk.getInstance().getAlarmMessageManager()
                .getAlarmMsgWithSyncDuration(debugSign, userId, clientId, genre, isRead, page, size, startTime, endTime, timeZone, popup, callback);
    }

    @Override
    public void maskAsRead(String debugSign, List<String> msgIds, IResultCallback callback) {
        // The whole id list goes out in one updateMsgReadFlagById call rather than one call per
        // id.
        ZtAppSdk.getInstance().getAlarmMessageManager()
                .updateMsgReadFlagById(debugSign, msgIds, callback);
    }

    @Override
    public void deleteMsg(String debugSign, List<String> msgIds, IResultCallback callback) {
        ZtAppSdk.getInstance().getAlarmMessageManager()
                .deleteMsgById(debugSign, msgIds, callback);
    }

    @Override
    public void getDeviceList(String debugSign, int pageNo, int pageSize, IDeviceListCallback callback) {
        // Uses the device manager, not the alarm manager, and calls getDeviceListWithCapabilitySet
        // with the paging values as given.
        ZtAppSdk.getInstance().getDeviceManagerManager()
                .getDeviceListWithCapabilitySet(debugSign, pageNo, pageSize, callback);
    }

    @Override
    public void getLastAlarmWithUid(String debugSign, String uid, long startTime, long endTime, String timeZone, String popup, ILastMessageCallback lastMessageCallback) {
        ZtAppSdk.getInstance().getAlarmMessageManager()
                .getLastAlarmWithUid(debugSign, uid, startTime, endTime, timeZone, popup, lastMessageCallback);
    }

    @Override
    public void getIsHaveMessageOfMonth(String debugSign, int currentYear, int currentMonth, String timeZone, IIntArrayListCallback intArrayListCallback) {
        ZtAppSdk.getInstance().getAlarmMessageManager()
                .getIsHaveMessageOfMonth(debugSign, currentYear, currentMonth, timeZone, intArrayListCallback);
    }
}
