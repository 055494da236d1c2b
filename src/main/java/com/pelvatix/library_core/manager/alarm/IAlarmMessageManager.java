/*
 * Declares the operations for alarm messages and system messages. Every method returns void and
 * reports its result through the callback passed last.
 */
package com.pelvatix.library_core.manager.alarm;

import com.pelvatix.library_core.callback.IBooleanCallback;
import com.pelvatix.library_core.callback.IIntArrayListCallback;
import com.pelvatix.library_core.callback.ILastMessageCallback;
import com.pelvatix.library_core.callback.ILocalMessageListCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.callback.ISystemMessageListCallback;

import java.util.List;

/**
 * A device's alarm messages (synced from its alarm host into the local database) and the user's
 * system messages.
 */
public interface IAlarmMessageManager {

    /**
     * pageSize and pageNum select one page of the time and type window, and the results come back
     * as a list of local MessageModel items.
     */
    void getAlarmMsg(String alarmHost, String uid, String localStartTime, String localEndTime, String localType,
                     int pageSize, int pageNum, String appId, String appSecretKey,
                     ILocalMessageListCallback iLocalMessageListCallback);

    /**
     * Takes the same inputs as getAlarmMsg plus two longs, syncDuration and defaultSyncTime, in
     * that order.
     */
    void getAlarmMsgWithSyncDuration(String alarmHost, String uid, String localStartTime, String localEndTime,
                                     String localType, int pageSize, int pageNum, long syncDuration,
                                     long defaultSyncTime, String appId, String appSecretKey,
                                     ILocalMessageListCallback iLocalMessageListCallback);

    /**
     * Unlike getAlarmMsg, this takes no paging and no appId or appSecretKey.
     */
    void getAllAlarmMsg(String alarmHost, String uid, String localStartTime, String localEndTime, String localType,
                        ILocalMessageListCallback callback);

    /**
     * Each delete and read-flag method takes a host and a list. The ById pair takes ids, and the
     * ByUId pair takes uIds.
     */
    void deleteMsgById(String alarmHost, List<String> ids, IResultCallback callback);

    void deleteMsgByUId(String alarmHost, List<String> uIds, IResultCallback callback);

    void updateMsgReadFlagById(String alarmHost, List<String> ids, IResultCallback callback);

    void updateMsgReadFlagByUId(String alarmHost, List<String> uIds, IResultCallback callback);

    /**
     * Answers with a single boolean instead of the messages themselves.
     */
    void hasNewAlarmMsg(String alarmHost, String uid, String appId, String appSecretKey, IBooleanCallback iBooleanCallback);

    /**
     * Here defaultSyncTime comes before syncDuration, the reverse of getAlarmMsgWithSyncDuration,
     * so positional calls must follow each signature.
     */
    void getLastAlarmWithUid(String alarmHost, String uid, long defaultSyncTime, long syncDuration, String appId,
                             String appSecretKey, ILastMessageCallback iLastMessageCallback);

    /**
     * System messages take no alarmHost or uid, and paging uses int pageId and pageSize.
     */
    void getSystemMessage(int pageId, int pageSize, ISystemMessageListCallback iSystemMessageListCallback);

    void updateSystemMsgById(int id, IResultCallback iResultCallback);

    /**
     * year and month are separate ints, and the answer is a list of Integer values.
     */
    void getIsHaveMessageOfMonth(String uid, int year, int month, String localType, IIntArrayListCallback callback);
}
