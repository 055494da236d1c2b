/*
 * Keeps a local LitePal copy of each uid's alarm messages, syncs it from the alarm server through
 * signed batch requests, and answers paged queries from that local table. A MessageLoadModel row
 * per uid holds a baseTime watermark. The first sync fetches a batch before the current time and
 * creates that row; later syncs fetch messages after baseTime and raise it. Only page 0 of a query
 * can trigger a sync. Delete and read-flag calls change local rows first and then tell the server,
 * while system-message calls go straight to the server. Results of network calls arrive on the
 * Android main thread through RxJava.
 */
package com.pelvatix.library_core.manager.alarm;

import android.content.ContentValues;
import android.util.Log;

import com.pelvatix.library_core.callback.IBooleanCallback;
import com.pelvatix.library_core.callback.IIntArrayListCallback;
import com.pelvatix.library_core.callback.ILastMessageCallback;
import com.pelvatix.library_core.callback.ILocalMessageListCallback;
import com.pelvatix.library_core.callback.IMessageListCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.callback.ISystemMessageListCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.PlatformManager;
import com.pelvatix.library_core.platform.bean.request.GetSystemMsgReq;
import com.pelvatix.library_core.platform.bean.request.UpdateSystemMsgReq;
import com.pelvatix.library_core.platform.bean.response.alarmMessage.AlarmMsgRes;
import com.pelvatix.library_core.platform.bean.response.alarmMessage.DeleteOrUpdateAlarmMsgRes;
import com.pelvatix.library_core.platform.bean.response.alarmMessage.LastMessageModel;
import com.pelvatix.library_core.platform.bean.response.alarmMessage.MessageListModel;
import com.pelvatix.library_core.platform.bean.response.alarmMessage.MessageModel;
import com.pelvatix.library_core.platform.bean.response.systemMessage.GetSystemMsgRes;
import com.pelvatix.library_core.platform.bean.response.systemMessage.UpdateSystemMsgRes;
import com.pelvatix.library_core.utils.DateUtils;
import com.pelvatix.library_core.utils.SignUtils;
import com.blankj.utilcode.util.TimeUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.litepal.LitePal;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

/**
 * Holds no state of its own besides TAG. Everything it remembers between calls lives in the
 * LitePal tables for MessageModel and MessageLoadModel, so two instances share the same watermarks
 * and rows.
 */
public class AlarmMessageManager implements IAlarmMessageManager {

    /**
     * Log tag for both the ZtLog calls and the android.util.Log calls in this class.
     */
    private static final String TAG = AlarmMessageManager.class.getSimpleName();

    /**
     * Returns one page of stored messages for uid whose alarmTime lies strictly between
     * localStartTime and localEndTime, newest first. When pageNum is 0 it may first pull from the
     * server: a first sync when uid has no load record, or one incremental batch after baseTime
     * when the window ends after baseTime. Without a sync the callback runs synchronously on the
     * caller's thread. With a sync it runs later on the main thread. localType "all" drops the
     * alarmType filter; any other value must equal alarmType.
     */
    @Override
    public void getAlarmMsg(String alarmHost,
                            String uid,
                            String localStartTime,
                            String localEndTime,
                            String localType,
                            int pageSize,
                            int pageNum,
                            String appId,
                            String appSecretKey,
                            ILocalMessageListCallback iLocalMessageListCallback){
        ZtLog.getInstance().d(TAG, "<getAlarmMsg> alarmHost=" + alarmHost +
                "uid=" + uid +
                "localStartTime=" + localStartTime +
                "localEndTime=" + localEndTime +
                "localType=" + localType +
                "pageSize=" + pageSize +
                "pageNum=" + pageNum);

        // Invalid paging is rejected with code 10161610 before any database or network work, and
        // the callback fires synchronously.
        if (pageSize<=0){
            iLocalMessageListCallback.onError(10161610,"分页查询参数异常pageSize<=0");
            return;
        }

        // pageNum 0 is allowed and is the only value that can start a sync; negative values are
        // rejected with the same code.
        if (pageNum < 0){
            iLocalMessageListCallback.onError(10161610,"分页查询参数异常pageNum<0");
            return;
        }

        // Only the first page syncs, so later pages read whatever page 0 stored. Each later page
        // uses an offset of pageNum times pageSize into the same ordered query.
        if(pageNum == 0){
            // A missing load record means this uid has never completed a first sync, which selects
            // the full fetch below instead of the incremental one.
            MessageLoadModel messageLoadModel = LitePal.where("uid = ?",uid).findFirst(MessageLoadModel.class);
            // Taken before the request is sent. It becomes the first baseTime, so anything the
            // server records after this instant is picked up by the next incremental sync.
            String nowTimeStr =  String.valueOf(System.currentTimeMillis());
            if(null == messageLoadModel){
                // First sync: startId "0", the current time as the upper bound and a limit of
                // "500" are sent. Only this one batch is requested; there is no follow-up page for
                // older messages.
                getBatchBeforeTime(alarmHost, uid, "0", nowTimeStr, "500", appId, appSecretKey, new IMessageListCallback() {
                    @Override
                    public void onSuccess(MessageListModel messageListModel) {
                        // Returned as the empty result when the server sends no messages; the
                        // local table is not queried in that case.
                        ArrayList<MessageModel> messageModelList = new ArrayList<>();
                        // An overlapping first sync for this uid may already have stored its rows.
                        boolean alreadyLoaded = null != LitePal.where("uid = ?",uid).findFirst(MessageLoadModel.class);
                        if((null != messageListModel) && (messageListModel.getMessages().size()>0)){
                            List<MessageModel> saveList = new ArrayList<>();
                            StringBuilder sb = new StringBuilder();
                            for (MessageModel messageModel : messageListModel.getMessages()) {
                                // A speed server counts only when it is non-null, non-empty and
                                // not the literal text "null" in any case. The proxy URL is built
                                // from the raw imageUrl before the next statement prefixes it.
                                // Reversing the two steps would put ossPrefix inside the proxy
                                // path.
                                if (messageListModel.getSpeedServer() != null && !messageListModel.getSpeedServer().isEmpty() && !messageListModel.getSpeedServer().equalsIgnoreCase("null")) {
                                    sb.setLength(0);
                                    // The proxy scheme follows ossPrefix. A prefix containing
                                    // "https" in any case gives an https proxy, and any other
                                    // prefix gives http.
                                    if (messageListModel.getOssPrefix().toLowerCase().contains("https")) {
                                        sb.append("https://");
                                    } else {
                                        sb.append("http://");
                                    }
                                    sb.append(messageListModel.getSpeedServer()).append("/").append(messageModel.getImageUrl());
                                    messageModel.setProxyImageUrl(sb.toString());
                                }
                                // Every message gets ossPrefix prepended to its imageUrl, whether
                                // or not a proxy URL was set, so stored rows hold full image
                                // addresses.
                                messageModel.setImageUrl(messageListModel.getOssPrefix() + messageModel.getImageUrl());
                                saveList.add(messageModel);
                            }

                            // When another first sync already stored rows and a load record, this
                            // one writes nothing. It still runs the query below, so it returns the
                            // rows the other call saved.
                            if (!alreadyLoaded) {
                                LitePal.saveAll(saveList);

                                MessageLoadModel saveMessageLoadModel = new MessageLoadModel();
                                // baseTime is the pre-request time, not the newest alarmTime in
                                // the batch, so the next incremental sync starts from when this
                                // request was made.
                                saveMessageLoadModel.setBaseTime(nowTimeStr);
                                saveMessageLoadModel.setLoaded(1);
                                saveMessageLoadModel.setUid(uid);
                                saveMessageLoadModel.save();
                            }

                            // The page is read back from the table after saving, not built from
                            // the response, so filtering and ordering match later pages. Both
                            // bounds are exclusive: with start 100 and end 200, rows at exactly
                            // 100 or 200 are left out.
                            List<MessageModel> queryList = null;
                            if ("all".equals(localType)){
                                queryList =  LitePal
                                    .where("uid = ? and alarmTime < ? and alarmTime > ?",uid,localEndTime,localStartTime)
                                    .order("alarmTime desc")
                                    .limit(pageSize)
                                    .find(MessageModel.class);
                            }else {
                                queryList =  LitePal
                                    .where("uid = ? and alarmTime < ? and alarmTime > ? and alarmType = ?",uid,localEndTime,localStartTime,localType)
                                    .order("alarmTime desc")
                                    .limit(pageSize)
                                    .find(MessageModel.class) ;
                            }

                            iLocalMessageListCallback.onSuccess(queryList);
                        }else {
                            // The load record is written even when the server had no messages, so
                            // the next page-0 call takes the incremental path instead of repeating
                            // the first sync.
                            if (!alreadyLoaded) {
                                MessageLoadModel saveMessageLoadModel = new MessageLoadModel();
                                saveMessageLoadModel.setBaseTime(nowTimeStr);
                                saveMessageLoadModel.setLoaded(1);
                                saveMessageLoadModel.setUid(uid);
                                saveMessageLoadModel.save();
                            }
                            iLocalMessageListCallback.onSuccess(messageModelList);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // A failed first sync writes no load record, so the next page-0 call tries
                        // the first sync again.
                        iLocalMessageListCallback.onError(code, desc);
                    }
                });
            }else {
                // Both values must parse as long millisecond timestamps. A non-numeric
                // localEndTime or stored baseTime throws here, before any callback fires.
                long localEndTimeLong = Long.parseLong(localEndTime);
                long baseTimeLong = Long.parseLong(messageLoadModel.getBaseTime());
                long compareTimeLong = localEndTimeLong - baseTimeLong;
                // Only windows reaching past the watermark can hold unsynced alarms. With baseTime
                // 5000 and localEndTime 8000 the difference is 3000, so a batch is fetched; with
                // localEndTime 4000 the local table answers alone.
                if (compareTimeLong>0){
                    long requestTimeLong = System.currentTimeMillis();
                    String requestTimeStr = String.valueOf(requestTimeLong);
                    String baseTime = messageLoadModel.getBaseTime();
                    // One request for up to "500" messages after baseTime; there is no follow-up
                    // request even if the batch is full, unlike fetchAllRecentMessagesRecursively.
                    getBatchAfterTime(alarmHost, uid, baseTime, "500", appId, appSecretKey, new IMessageListCallback() {
                        @Override
                        public void onSuccess(MessageListModel messageListModel) {
                            if((null != messageListModel) && (messageListModel.getMessages().size()>0)){
                                // Seeded with the current baseTime so the watermark can only move
                                // forward. With baseTime 5000 and alarms at 6000 and 7000 it ends
                                // at 7000.
                                long maxAiarmTime = Long.valueOf(messageLoadModel.getBaseTime());
                                List<MessageModel> saveList = new ArrayList<>();
                                StringBuilder sb = new StringBuilder();
                                for (MessageModel messageModel : messageListModel.getMessages()) {
                                    if (messageListModel.getSpeedServer() != null && !messageListModel.getSpeedServer().isEmpty() && !messageListModel.getSpeedServer().equalsIgnoreCase("null")) {
                                        sb.setLength(0);
                                        if (messageListModel.getOssPrefix().toLowerCase().contains("https")) {
                                            sb.append("https://");
                                        } else {
                                            sb.append("http://");
                                        }
                                        sb.append(messageListModel.getSpeedServer()).append("/").append(messageModel.getImageUrl());
                                        messageModel.setProxyImageUrl(sb.toString());

                                    }
                                    messageModel.setImageUrl(messageListModel.getOssPrefix() + messageModel.getImageUrl());
                                    saveList.add(messageModel);

                                    if (maxAiarmTime < Long.parseLong(messageModel.getAlarmTime())){
                                        maxAiarmTime = Long.parseLong(messageModel.getAlarmTime());
                                    }
                                }

                                // Unlike the first sync, this save has no check for an overlapping
                                // call, so every row in the batch is stored.
                                LitePal.saveAll(saveList);

                                // The new watermark is stored as a long here, while other branches
                                // store strings. Readers call Long.parseLong on getBaseTime, so
                                // both forms must stay numeric.
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("baseTime",maxAiarmTime);
                                LitePal.updateAll(MessageLoadModel.class,contentValues,"uid = ?",messageLoadModel.getUid());

                                // Queried after the save and watermark update, so the page
                                // includes the batch just stored when its alarm times fall inside
                                // the window.
                                List<MessageModel> queryList = null;
                                if ("all".equals(localType)){
                                    queryList =  LitePal
                                        .where("uid = ? and alarmTime < ? and alarmTime > ?",uid,localEndTime,localStartTime)
                                        .order("alarmTime desc")
                                        .limit(pageSize)
                                        .find(MessageModel.class);
                                }else {
                                    queryList =  LitePal
                                        .where("uid = ? and alarmTime < ? and alarmTime > ? and alarmType = ?",uid,localEndTime,localStartTime,localType)
                                        .order("alarmTime desc")
                                        .limit(pageSize)
                                        .find(MessageModel.class) ;
                                }
                                iLocalMessageListCallback.onSuccess(queryList);
                            }else {
                                // Nothing new arrived, so the watermark jumps to requestTimeStr
                                // unless it is already later. That time was captured before the
                                // request, so nothing after it is skipped.
                                if (baseTimeLong < requestTimeLong) {
                                    ContentValues contentValues = new ContentValues();
                                    contentValues.put("baseTime",requestTimeStr);
                                    LitePal.updateAll(MessageLoadModel.class,contentValues,"uid = ?",messageLoadModel.getUid());
                                }

                                List<MessageModel> queryList = null;
                                if ("all".equals(localType)){
                                    queryList =  LitePal
                                        .where("uid = ? and alarmTime < ? and alarmTime > ?",uid,localEndTime,localStartTime)
                                        .order("alarmTime desc")
                                        .limit(pageSize)
                                        .find(MessageModel.class);
                                }else {
                                    queryList =  LitePal
                                        .where("uid = ? and alarmTime < ? and alarmTime > ? and alarmType = ?",uid,localEndTime,localStartTime,localType)
                                        .order("alarmTime desc")
                                        .limit(pageSize)
                                        .find(MessageModel.class) ;
                                }

                                iLocalMessageListCallback.onSuccess(queryList);
                            }
                        }

                        @Override
                        public void onError(int code, String desc) {
                            // On failure nothing is saved and baseTime is unchanged, so the next
                            // page-0 call retries from the same watermark.
                            iLocalMessageListCallback.onError(code, desc);
                        }
                    });
                }else {
                    // The window ends at or before baseTime, so everything in it was already
                    // synced and the callback fires synchronously with local rows.
                    List<MessageModel> messageList = null;
                    if ("all".equals(localType)){
                        messageList =  LitePal
                            .where("uid = ? and alarmTime < ? and alarmTime > ?",uid,localEndTime,localStartTime)
                            .order("alarmTime desc")
                            .limit(pageSize)
                            .find(MessageModel.class);
                    }else {
                        messageList =  LitePal
                            .where("uid = ? and alarmTime < ? and alarmTime > ? and alarmType = ?",uid,localEndTime,localStartTime,localType)
                            .order("alarmTime desc")
                            .limit(pageSize)
                            .find(MessageModel.class) ;
                    }
                    iLocalMessageListCallback.onSuccess(messageList);
                }
            }
        }else {
            // Pages after the first are read only from the table. With pageSize 20 and pageNum 2
            // the offset is 40, giving rows 41 to 60 in descending alarmTime order.
            List<MessageModel> messageModelList = null;
            if("all".equals(localType)){
                messageModelList = LitePal
                    .where("uid = ? and alarmTime < ? and alarmTime > ?",uid,localEndTime,localStartTime)
                    .order("alarmTime desc")
                    .limit(pageSize)
                    .offset(pageNum * pageSize)
                    .find(MessageModel.class);
            }else {
                messageModelList = LitePal
                    .where("uid = ? and alarmTime < ? and alarmTime > ? and alarmType = ?",uid,localEndTime,localStartTime,localType)
                    .order("alarmTime desc")
                    .offset(pageNum * pageSize)
                    .limit(pageSize)
                    .find(MessageModel.class);
            }

            iLocalMessageListCallback.onSuccess(messageModelList);
        }
    }

    /**
     * Same query contract as getAlarmMsg, with two additions. A first sync starts at
     * defaultSyncTime and asks for "1000" messages. A later sync runs only when more than
     * syncDuration milliseconds have passed since baseTime and the window ends after baseTime.
     * That sync keeps fetching batches of 500 until one comes back short, and the page is answered
     * after the last batch is stored.
     */
    @Override
    public void getAlarmMsgWithSyncDuration(String alarmHost,
                                            String uid,
                                            String localStartTime,
                                            String localEndTime,
                                            String localType,
                                            int pageSize,
                                            int pageNum,
                                            long syncDuration,
                                            long defaultSyncTime,
                                            String appId,
                                            String appSecretKey,
                                            ILocalMessageListCallback iLocalMessageListCallback) {
        ZtLog.getInstance().d(TAG, "<getAlarmMsgWithSyncDuration> alarmHost=" + alarmHost +
                "uid=" + uid +
                "localStartTime=" + localStartTime +
                "localEndTime=" + localEndTime +
                "localType=" + localType +
                "pageSize=" + pageSize +
                "pageNum=" + pageNum +
                "syncDuration=" + syncDuration);

        // Same paging checks and error code as getAlarmMsg; a rejected call reaches no database or
        // network.
        if (pageSize<=0){
            iLocalMessageListCallback.onError(10161610,"分页查询参数异常pageSize<=0");
            return;
        }

        if (pageNum < 0){
            iLocalMessageListCallback.onError(10161610,"分页查询参数异常pageNum<0");
            return;
        }

        if(pageNum == 0) {
            MessageLoadModel messageLoadModel = LitePal.where("uid = ?",uid).findFirst(MessageLoadModel.class);
            String nowTimeStr =  String.valueOf(System.currentTimeMillis());
            if(null == messageLoadModel){
                // defaultSyncTime is sent in the startId slot, where getAlarmMsg sends "0", and
                // the limit is "1000" instead of "500".
                getBatchBeforeTime(alarmHost, uid, String.valueOf(defaultSyncTime), nowTimeStr, "1000", appId, appSecretKey, new IMessageListCallback() {
                    @Override
                    public void onSuccess(MessageListModel messageListModel) {
                        ArrayList<MessageModel> messageModelList = new ArrayList<>();
                        // An overlapping first sync for this uid may already have stored its rows.
                        boolean alreadyLoaded = null != LitePal.where("uid = ?",uid).findFirst(MessageLoadModel.class);
                        // An empty or null batch still leads to the load record being created
                        // below, so later calls go incremental.
                        if((null != messageListModel) && !messageListModel.getMessages().isEmpty()){
                            List<MessageModel> saveList = new ArrayList<>();
                            StringBuilder sb = new StringBuilder();
                            for (MessageModel messageModel : messageListModel.getMessages()) {
                                if (messageListModel.getSpeedServer() != null && !messageListModel.getSpeedServer().isEmpty() && !messageListModel.getSpeedServer().equalsIgnoreCase("null")) {
                                    sb.setLength(0);
                                    if (messageListModel.getOssPrefix().toLowerCase().contains("https")) {
                                        sb.append("https://");
                                    } else {
                                        sb.append("http://");
                                    }
                                    sb.append(messageListModel.getSpeedServer()).append("/").append(messageModel.getImageUrl());
                                    messageModel.setProxyImageUrl(sb.toString());
                                }
                                messageModel.setImageUrl(messageListModel.getOssPrefix() + messageModel.getImageUrl());
                                saveList.add(messageModel);
                            }

                            // Saving is skipped if an overlapping first sync already created the
                            // load record, but the query below still runs.
                            if (!alreadyLoaded) {
                                LitePal.saveAll(saveList);

                                MessageLoadModel saveMessageLoadModel = new MessageLoadModel();
                                saveMessageLoadModel.setBaseTime(nowTimeStr);
                                saveMessageLoadModel.setLoaded(1);
                                saveMessageLoadModel.setUid(uid);
                                saveMessageLoadModel.save();
                            }

                            List<MessageModel> queryList = null;
                            if ("all".equals(localType)){
                                queryList =  LitePal
                                    .where("uid = ? and alarmTime < ? and alarmTime > ?",uid,localEndTime,localStartTime)
                                    .order("alarmTime desc")
                                    .limit(pageSize)
                                    .find(MessageModel.class);
                            }else {
                                queryList =  LitePal
                                    .where("uid = ? and alarmTime < ? and alarmTime > ? and alarmType = ?",uid,localEndTime,localStartTime,localType)
                                    .order("alarmTime desc")
                                    .limit(pageSize)
                                    .find(MessageModel.class) ;
                            }

                            iLocalMessageListCallback.onSuccess(queryList);
                        }else {
                            if (!alreadyLoaded) {
                                MessageLoadModel saveMessageLoadModel = new MessageLoadModel();
                                saveMessageLoadModel.setBaseTime(nowTimeStr);
                                saveMessageLoadModel.setLoaded(1);
                                saveMessageLoadModel.setUid(uid);
                                saveMessageLoadModel.save();
                            }
                            iLocalMessageListCallback.onSuccess(messageModelList);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        iLocalMessageListCallback.onError(code, desc);
                    }
                });
            }else {
                // nowTime is the same instant as nowTimeStr, captured before any request.
                // localEndTime and the stored baseTime must be numeric or this throws before any
                // callback.
                long localEndTimeLong = Long.parseLong(localEndTime);
                long baseTimeLong = Long.parseLong(messageLoadModel.getBaseTime());
                long nowTime = Long.parseLong(nowTimeStr);
                long compareTimeLong = localEndTimeLong - baseTimeLong;
                Log.d(TAG, "getAlarmMsgWithSyncDuration: 结束时间-上次获取的时间="+compareTimeLong);
                Log.d(TAG, "getAlarmMsgWithSyncDuration: 当前时间-上次获取的时间="+(nowTime - baseTimeLong));
                // A second clock read, taken just after nowTime. Only this value is written back
                // as the new baseTime after a successful sync.
                long requestTimeLong = System.currentTimeMillis();
                String requestTimeStr = String.valueOf(requestTimeLong);
                // The sync is throttled. With baseTime 1000 and syncDuration 60000, a call at time
                // 70000 (gap 69000) may sync, and one at 50000 (gap 49000) reads the table only,
                // even if the window reaches past baseTime.
                if ((nowTime - baseTimeLong) > syncDuration){
                    // The throttle has passed, but a window ending at or before baseTime still
                    // needs no network call.
                    if (compareTimeLong>0){
                        // Runs once the last batch is stored. It queries first and then raises
                        // baseTime to requestTimeStr, which was taken before any batch was
                        // fetched, unless the per-batch alarm-time watermark written during the
                        // fetch is already later. onSuccess fires only after the update.
                        Runnable onCompletionCallback = () -> {
                            List<MessageModel> queryList = null;
                            if ("all".equals(localType)){
                                queryList =  LitePal
                                        .where("uid = ? and alarmTime < ? and alarmTime > ?",uid,localEndTime,localStartTime)
                                        .order("alarmTime desc")
                                        .limit(pageSize)
                                        .find(MessageModel.class);
                            }else {
                                queryList =  LitePal
                                        .where("uid = ? and alarmTime < ? and alarmTime > ? and alarmType = ?",uid,localEndTime,localStartTime,localType)
                                        .order("alarmTime desc")
                                        .limit(pageSize)
                                        .find(MessageModel.class) ;
                            }
                            // The load record is read again because each stored batch has already
                            // moved baseTime. The messageLoadModel captured earlier still holds
                            // the old value and cannot be used for this comparison.
                            MessageLoadModel currentLoadModel = LitePal.where("uid = ?",uid).findFirst(MessageLoadModel.class);
                            if (null == currentLoadModel || Long.parseLong(currentLoadModel.getBaseTime()) < requestTimeLong) {
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("baseTime",requestTimeStr);
                                // The update is matched on the uid from the earlier lookup. If the
                                // record has disappeared meanwhile, no row matches and nothing is
                                // written.
                                LitePal.updateAll(MessageLoadModel.class,contentValues,"uid = ?",messageLoadModel.getUid());
                            }

                            iLocalMessageListCallback.onSuccess(queryList);
                        };

                        // Starts the batch loop at the stored baseTime. On an error the callback
                        // gets the code and text. Batches saved before the failure stay stored,
                        // and their watermark stays in baseTime.
                        fetchAllRecentMessagesRecursively(alarmHost, uid, messageLoadModel.getBaseTime(), appId, appSecretKey,
                                onCompletionCallback,
                                (code, desc) -> iLocalMessageListCallback.onError(code, desc));
                    }else {
                        // The throttle allowed a sync, but the window lies entirely before
                        // baseTime, so local rows answer synchronously.
                        List<MessageModel> messageList = null;
                        if ("all".equals(localType)){
                            messageList =  LitePal
                                    .where("uid = ? and alarmTime < ? and alarmTime > ?",uid,localEndTime,localStartTime)
                                    .order("alarmTime desc")
                                    .limit(pageSize)
                                    .find(MessageModel.class);
                        }else {
                            messageList =  LitePal
                                    .where("uid = ? and alarmTime < ? and alarmTime > ? and alarmType = ?",uid,localEndTime,localStartTime,localType)
                                    .order("alarmTime desc")
                                    .limit(pageSize)
                                    .find(MessageModel.class) ;
                        }
                        iLocalMessageListCallback.onSuccess(messageList);
                    }
                }else {
                    // Still inside syncDuration since the last watermark, so no request is made
                    // even if the window ends after baseTime.
                    List<MessageModel> queryList = null;
                    if ("all".equals(localType)){
                        queryList =  LitePal
                                .where("uid = ? and alarmTime < ? and alarmTime > ?",uid,localEndTime,localStartTime)
                                .order("alarmTime desc")
                                .limit(pageSize)
                                .find(MessageModel.class);
                    }else {
                        queryList =  LitePal
                                .where("uid = ? and alarmTime < ? and alarmTime > ? and alarmType = ?",uid,localEndTime,localStartTime,localType)
                                .order("alarmTime desc")
                                .limit(pageSize)
                                .find(MessageModel.class) ;
                    }
                    iLocalMessageListCallback.onSuccess(queryList);
                }
            }
        }else {
            // Later pages use an offset of pageNum times pageSize and never touch the network, as
            // in getAlarmMsg.
            List<MessageModel> messageModelList = null;
            if("all".equals(localType)){
                messageModelList = LitePal
                    .where("uid = ? and alarmTime < ? and alarmTime > ?",uid,localEndTime,localStartTime)
                    .order("alarmTime desc")
                    .limit(pageSize)
                    .offset(pageNum * pageSize)
                    .find(MessageModel.class);
            }else {
                messageModelList = LitePal
                    .where("uid = ? and alarmTime < ? and alarmTime > ? and alarmType = ?",uid,localEndTime,localStartTime,localType)
                    .order("alarmTime desc")
                    .offset(pageNum * pageSize)
                    .limit(pageSize)
                    .find(MessageModel.class);
            }
            iLocalMessageListCallback.onSuccess(messageModelList);
        }
    }

    /**
     * Requests one batch of alarm messages for uid bounded by startId and time, with limit as the
     * batch size. The request is signed from uid, startId, time, limit, appId and appSecretKey.
     * Code 200 passes the response data to onSuccess, which may be null; callers check for that.
     * Any other code is passed on with the server's message.
     */
    private void getBatchBeforeTime(String alarmHost,
                                   String uid,
                                   String startId,
                                   String time,
                                   String limit,
                                   String appId,
                                   String appSecretKey,
                                   IMessageListCallback iMessageListCallback)
    {
        ZtLog.getInstance().d(TAG, "<getBatchBeforeTime> alarmHost=" + alarmHost + "uid=" + uid + "time=" + time);

        // The sign covers the same values sent in the request, so changing any sent value without
        // changing the sign arguments produces a different signature.
        String sign = SignUtils.getAlarmSign(uid, startId, time,limit, appId, appSecretKey);

        // The network call runs on the RxJava io scheduler and the observer runs on the Android
        // main thread. Callers therefore save to and query LitePal on the main thread.
        PlatformManager.getRequestService().getBatchBeforeTime(alarmHost,
            uid,
            startId,
            time,
            limit,
            appId,
            sign).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<AlarmMsgRes>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(AlarmMsgRes alarmMsgRes) {
                    ZtLog.getInstance().d(TAG, "<getBatchBeforeTime> res=" + alarmMsgRes);
                    if (alarmMsgRes.getCode()==200){
                        iMessageListCallback.onSuccess(alarmMsgRes.getData());
                    }else {
                        iMessageListCallback.onError(alarmMsgRes.getCode(),alarmMsgRes.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ZtLog.getInstance().d(TAG, "<getBatchBeforeTime> res=" + e.toString());
                    // Transport or parsing failures have no server code, so they are reported as
                    // 10191010 with the exception text.
                    iMessageListCallback.onError(10191010,e.toString());
                }

                @Override
                public void onComplete() {

                }
            });
    }

    /**
     * Fetches batches after lastSyncAlarmTime until the server returns fewer than 500 messages.
     * Each batch is saved and baseTime is advanced before the next request, so progress survives a
     * later failure. Each step starts from the previous callback on the main thread after a
     * network round trip, so the call stack does not grow with the batch count.
     * onCompletionCallback runs once at the end; onErrorCallback runs instead on the first
     * failure.
     */
    private void fetchAllRecentMessagesRecursively(String alarmHost, String uid, String lastSyncAlarmTime,
                                                  String appId,
                                                  String appSecretKey,
                                                   Runnable onCompletionCallback,
                                                   IIntConsumer onErrorCallback) {
        // Used both as the limit sent to the server and as the threshold for the last batch. 500
        // messages returned means another request, and 499 means done.
        int pageSize = 500;

        getBatchAfterTime(alarmHost, uid, lastSyncAlarmTime, String.valueOf(pageSize), appId, appSecretKey, new IMessageListCallback() {
            @Override
            public void onSuccess(MessageListModel messageListModel) {
                if ((messageListModel != null) && !messageListModel.getMessages().isEmpty()) {
                    // Starts at the batch's lower bound, so the watermark stays put or rises and
                    // never falls below where this step began.
                    long curAlarmTime = Long.parseLong(lastSyncAlarmTime);
                    List<MessageModel> saveList = new ArrayList<>();
                    StringBuilder sb = new StringBuilder();
                    for (MessageModel messageModel : messageListModel.getMessages()) {
                        if (messageListModel.getSpeedServer() != null && !messageListModel.getSpeedServer().isEmpty() && !messageListModel.getSpeedServer().equalsIgnoreCase("null")) {
                            sb.setLength(0);
                            if (messageListModel.getOssPrefix().toLowerCase().contains("https")) {
                                sb.append("https://");
                            } else {
                                sb.append("http://");
                            }
                            sb.append(messageListModel.getSpeedServer()).append("/").append(messageModel.getImageUrl());
                            messageModel.setProxyImageUrl(sb.toString());
                        }
                        // The proxy URL above is built from the raw path, so ossPrefix must be
                        // added only after it.
                        messageModel.setImageUrl(messageListModel.getOssPrefix() + messageModel.getImageUrl());

                        saveList.add(messageModel);

                        if (curAlarmTime < Long.parseLong(messageModel.getAlarmTime())) {
                            curAlarmTime = Long.parseLong(messageModel.getAlarmTime());
                        }
                    }
                    // The rows are stored before the watermark moves. If the app stops between the
                    // two writes, the next sync asks again from the older baseTime.
                    LitePal.saveAll(saveList);

                    ContentValues contentValues = new ContentValues();
                    contentValues.put("baseTime", curAlarmTime);
                    // Matched by the uid argument. Every load record for that uid gets the batch's
                    // highest alarmTime.
                    LitePal.updateAll(MessageLoadModel.class, contentValues, "uid = ?", uid);

                    if (messageListModel.getMessages().size() < pageSize) {
                        // getAfterTime最大返回数据
                        onCompletionCallback.run();
                    } else {
                        // The next request starts at the highest alarmTime seen, not at the
                        // request time, so alarms recorded while batches are being fetched are
                        // still reached.
                        fetchAllRecentMessagesRecursively(alarmHost, uid, String.valueOf(curAlarmTime), appId, appSecretKey, onCompletionCallback, onErrorCallback);
                    }
                } else {
                    // A null or empty batch also ends the loop normally, so the completion step
                    // still queries the page and may raise baseTime to the request time.
                    onCompletionCallback.run();
                }
            }

            @Override
            public void onError(int code, String desc) {
                // onCompletionCallback is not run after an error, so the caller's success path and
                // its baseTime update are skipped.
                onErrorCallback.accept(code, desc);
            }
        });
    }

    /**
     * Two-argument error sink that lets the batch loop forward a code and description to an
     * ILocalMessageListCallback through a lambda without depending on that interface.
     */
    private interface IIntConsumer {
        void accept(int code, String desc);
    }

    /**
     * Requests up to limit messages for uid after time, signed like getBatchBeforeTime but with an
     * empty string in the startId slot. Code 200 passes the data, which may be null, to onSuccess;
     * other codes are passed on with the server's message.
     */
    private void getBatchAfterTime(String alarmHost,
                                   String uid,
                                   String time,
                                   String limit,
                                   String appId,
                                   String appSecretKey,
                                   IMessageListCallback iMessageListCallback){
        ZtLog.getInstance().d(TAG, "<getBatchAfterTime> alarmHost=" + alarmHost + "uid=" + uid + "time=" + time);

        // The empty string takes startId's position in getAlarmSign's argument order, because this
        // request sends no startId.
        String sign = SignUtils.getAlarmSign(uid, "", time,limit, appId, appSecretKey);

        PlatformManager.getRequestService().getBatchAfterTime(alarmHost,
            uid,
            time,
            limit,
            appId,
            sign).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<AlarmMsgRes>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(AlarmMsgRes alarmMsgRes) {
                    ZtLog.getInstance().d(TAG, "<getBatchAfterTime> res=" + alarmMsgRes);
                    if (alarmMsgRes.getCode()==200){
                        iMessageListCallback.onSuccess(alarmMsgRes.getData());
                    }else {
                        iMessageListCallback.onError(alarmMsgRes.getCode(),alarmMsgRes.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ZtLog.getInstance().d(TAG, "<getBatchAfterTime> res=" + e.toString());
                    // The match is on the exception's text, not a status field. Failures whose
                    // text contains "HTTP 488" are reported as -1; all others are reported as
                    // 10191010.
                    if(e.toString().contains("HTTP 488")){
                        iMessageListCallback.onError(-1,e.toString());
                    }else {
                        iMessageListCallback.onError(10191010,e.toString());
                    }
                }

                @Override
                public void onComplete() {

                }
            });
    }

    /**
     * Sends uid, startedTime and pageNum as three multipart/form-data text parts to
     * getHistoryAlarmMsg. It logs under "<alarmListHistoryTime>", not the method name, so logs
     * must be searched for that tag. Code 200 passes data to onSuccess; failures follow the
     * getBatchBeforeTime rules.
     */
    private void getHistoryAlarmMsg(String alarmHost,
                                    String uid,
                                    String startedTime,
                                    int pageNum,
                                    IMessageListCallback iMessageListCallback){
        ZtLog.getInstance().d(TAG, "<alarmListHistoryTime> alarmHost=" + alarmHost + "uid=" + uid + "endTime=" + startedTime);

        // Each part is a plain string body with a multipart/form-data media type; pageNum is sent
        // as its decimal text.
        RequestBody PhoneBody = RequestBody.create(MediaType.parse("multipart/form-data"),uid);
        RequestBody strTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"),startedTime);
        RequestBody contentBody = RequestBody.create(MediaType.parse("multipart/form-data"),String.valueOf(pageNum));

        PlatformManager.getRequestService().getHistoryAlarmMsg(alarmHost,
            PhoneBody,
            strTypeBody,
            contentBody).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<AlarmMsgRes>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(AlarmMsgRes alarmMsgRes) {
                    ZtLog.getInstance().d(TAG, "<alarmListHistoryTime> res=" + alarmMsgRes);
                    if (alarmMsgRes.getCode()==200){
                        iMessageListCallback.onSuccess(alarmMsgRes.getData());
                    }else {
                        iMessageListCallback.onError(alarmMsgRes.getCode(),alarmMsgRes.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ZtLog.getInstance().d(TAG, "<alarmListHistoryTime> res=" + e.toString());
                    iMessageListCallback.onError(10191010,e.toString());
                }

                @Override
                public void onComplete() {

                }
            });
    }

    /**
     * Same request shape as getHistoryAlarmMsg but sent to getLastAlarmMsg with endTime as the
     * second part. Server codes other than 200 and transport failures are reported as in the other
     * batch calls.
     */
    private void getRecentlyAlarmMsg(String alarmHost,
                                     String uid,
                                     String endTime,
                                     int pageNum,
                                     IMessageListCallback iMessageListCallback){
        ZtLog.getInstance().d(TAG, "<getRecentlyAlarmMsg> alarmHost=" + alarmHost + "uid=" + uid + "endTime=" + endTime);

        RequestBody PhoneBody = RequestBody.create(MediaType.parse("multipart/form-data"),uid);
        RequestBody strTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"),endTime);
        RequestBody contentBody = RequestBody.create(MediaType.parse("multipart/form-data"),String.valueOf(pageNum));

        PlatformManager.getRequestService().getLastAlarmMsg(alarmHost,
            PhoneBody,
            strTypeBody,
            contentBody).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<AlarmMsgRes>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(AlarmMsgRes alarmMsgRes) {
                    ZtLog.getInstance().d(TAG, "<getRecentlyAlarmMsg> res=" + alarmMsgRes);
                    if (alarmMsgRes.getCode()==200){
                        iMessageListCallback.onSuccess(alarmMsgRes.getData());
                    }else {
                        iMessageListCallback.onError(alarmMsgRes.getCode(),alarmMsgRes.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ZtLog.getInstance().d(TAG, "<getRecentlyAlarmMsg> res=" + e.toString());
                    iMessageListCallback.onError(10191010,e.toString());
                }

                @Override
                public void onComplete() {

                }
            });
    }
    /**
     * Reads every stored message in the exclusive window with no limit or offset, newest first.
     * There is no network call, and the callback fires synchronously on the caller's thread.
     * localType "all" skips the alarmType filter.
     */
    @Override
    public void getAllAlarmMsg(String alarmHost,
                               String uid,
                               String localStartTime,
                               String localEndTime,
                               String localType,
                               ILocalMessageListCallback callback) {
        List<MessageModel> messageModelList = null;
        if ("all".equals(localType)){
            messageModelList = LitePal
                .where("uid = ? and alarmTime < ? and alarmTime > ?",uid,localEndTime,localStartTime)
                .order("alarmTime desc")
                .find(MessageModel.class);
        }else {
            messageModelList =  LitePal
                .where("uid = ? and alarmTime < ? and alarmTime > ? and alarmType = ?",uid,localEndTime,localStartTime,localType)
                .order("alarmTime desc")
                .find(MessageModel.class) ;
        }

        callback.onSuccess(messageModelList);
    }

    /**
     * Deletes the local rows whose remoteId is in ids and then asks the server to delete the same
     * ids. The local delete runs first and is not undone if the server call fails. The callback
     * reports only the server outcome, after the local delete has finished.
     */
    @Override
    public void deleteMsgById(String alarmHost,final List<String> ids,final IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<deleteMsgById> alarmHost=" + alarmHost + "ids.size=" + ids.size() );

        // Builds a quoted, comma-separated list for the SQL in clause. ids ["a", "b'c"] become
        // 'a','b''c'.
        StringBuffer idSb = new StringBuffer();
        for (int i = 0;i<ids.size();i++){
            if(i!=0){
                idSb.append(",");
            }
            // quotes inside an id are doubled so it stays a single SQL string literal
            idSb.append("'".concat(ids.get(i).replace("'", "''")).concat("'"));
        }

        ZtLog.getInstance().d(TAG, "<deleteMsgById> alarmHost=" + alarmHost + "ids=" + ids +
            "sql=" + String.format("remoteId in (%s)",idSb.toString()));
        // LitePal runs the delete off the calling thread and calls onFinish when it is done. The
        // server request follows whatever rowsAffected is, including 0.
        LitePal.deleteAllAsync(MessageModel.class,String.format("remoteId in (%s)",idSb.toString())).listen(new UpdateOrDeleteCallback() {
            @Override
            public void onFinish(int rowsAffected) {
                Log.d(TAG, "onFinish: " + rowsAffected);
                // The server gets the original ids list, not the quoted SQL text.
                PlatformManager.getRequestService().deleteAlarmMsgById(alarmHost,ids).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<DeleteOrUpdateAlarmMsgRes>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(DeleteOrUpdateAlarmMsgRes deleteOrUpdateAlarmMsgRes) {
                            ZtLog.getInstance().d(TAG, "<deleteMsgById> res=" + deleteOrUpdateAlarmMsgRes);
                            // Only code 200 counts as success; other codes reach the caller with
                            // the server's message, and transport failures with 10191010.
                            if (deleteOrUpdateAlarmMsgRes.getCode()==200){
                                callback.onSuccess();
                            }else {
                                callback.onError(deleteOrUpdateAlarmMsgRes.getCode(),deleteOrUpdateAlarmMsgRes.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ZtLog.getInstance().d(TAG, "<deleteMsgById> res=" + e.toString());
                            callback.onError(10191010,e.toString());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
            }
        });
    }

    /**
     * Deletes every local message whose uid is in uIds, then asks the server to delete by those
     * uids. The MessageLoadModel rows are not touched, so a later page-0 query takes the
     * incremental path from the old baseTime instead of a first sync. Server results and failures
     * are reported as in deleteMsgById.
     */
    @Override
    public void deleteMsgByUId(String alarmHost,final List<String> uIds,final IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<deleteMsgByUId> alarmHost=" + alarmHost + "uIds.size=" + uIds.size() );

        StringBuffer uIdSb = new StringBuffer();
        for (int i = 0;i<uIds.size();i++){
            if(i!=0){
                uIdSb.append(",");
            }
            uIdSb.append("'".concat(uIds.get(i).replace("'", "''")).concat("'"));
        }

        ZtLog.getInstance().d(TAG, "<deleteMsgByUId> alarmHost=" + alarmHost + "uIds=" + uIdSb.toString());
        // The quoted list matches the uid column here, so all of each listed uid's messages go.
        LitePal.deleteAllAsync(MessageModel.class,String.format("uid in (%s)",uIdSb.toString())).listen(new UpdateOrDeleteCallback() {
            @Override
            public void onFinish(int rowsAffected) {

                PlatformManager.getRequestService().deleteAlarmMsgByUid(alarmHost,uIds).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<DeleteOrUpdateAlarmMsgRes>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(DeleteOrUpdateAlarmMsgRes deleteOrUpdateAlarmMsgRes) {
                            ZtLog.getInstance().d(TAG, "<deleteMsgByUId> res=" + deleteOrUpdateAlarmMsgRes);
                            if (deleteOrUpdateAlarmMsgRes.getCode()==200){
                                callback.onSuccess();
                            }else {
                                callback.onError(deleteOrUpdateAlarmMsgRes.getCode(),deleteOrUpdateAlarmMsgRes.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ZtLog.getInstance().d(TAG, "<deleteMsgByUId> res=" + e.toString());
                            callback.onError(10191010,e.toString());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
            }
        });
    }

    /**
     * Sets flagRead to 1 on local rows whose remoteId is in ids, then sends the ids to the server.
     * The local change is not undone on a server failure. The callback reflects only the server's
     * answer.
     */
    @Override
    public void updateMsgReadFlagById(String alarmHost,final List<String> ids, final IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<updateMsgReadFlagById> alarmHost=" + alarmHost + "ids.size=" + ids.size() );

        ContentValues contentValues = new ContentValues();
        // 1 is the value getLastAlarmWithUid treats as read; any other value makes its result
        // report new messages.
        contentValues.put("flagRead",1);
        StringBuffer idSb = new StringBuffer();
        for (int i = 0;i<ids.size();i++){
            if(i!=0){
                idSb.append(",");
            }
            idSb.append("'".concat(ids.get(i).replace("'", "''")).concat("'"));

        }
        ZtLog.getInstance().d(TAG, "<updateMsgReadFlagById> alarmHost=" + alarmHost + "ids=" + idSb.toString());
        // The server request is made once the asynchronous local update finishes, whatever the row
        // count.
        LitePal.updateAllAsync(MessageModel.class,contentValues,String.format("remoteId in (%s)",idSb.toString())).listen(new UpdateOrDeleteCallback() {
            @Override
            public void onFinish(int rowsAffected) {

                PlatformManager.getRequestService().updateAlarmMsgById(alarmHost,ids).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<DeleteOrUpdateAlarmMsgRes>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(DeleteOrUpdateAlarmMsgRes deleteOrUpdateAlarmMsgRes) {
                            ZtLog.getInstance().d(TAG, "<updateMsgReadFlagById> res=" + deleteOrUpdateAlarmMsgRes);
                            if (deleteOrUpdateAlarmMsgRes.getCode()==200){
                                callback.onSuccess();
                            }else {
                                callback.onError(deleteOrUpdateAlarmMsgRes.getCode(),deleteOrUpdateAlarmMsgRes.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ZtLog.getInstance().d(TAG, "<updateMsgReadFlagById> res=" + e.toString());
                            callback.onError(10191010,e.toString());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
            }
        });
    }

    /**
     * Marks every local message of the listed uids as read, then sends the uids to the server, in
     * the same order and with the same error reporting as updateMsgReadFlagById.
     */
    @Override
    public void updateMsgReadFlagByUId(String alarmHost, final List<String> uIds, final IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<updateMsgReadFlagByUId> alarmHost=" + alarmHost + "uIds.size=" + uIds.size() );

        ContentValues contentValues = new ContentValues();
        contentValues.put("flagRead",1);
        StringBuffer uIdSb = new StringBuffer();
        for (int i = 0;i<uIds.size();i++){
            if(i!=0){
                uIdSb.append(",");
            }
            uIdSb.append("'".concat(uIds.get(i).replace("'", "''")).concat("'"));
        }

        ZtLog.getInstance().d(TAG, "<updateMsgReadFlagByUId> alarmHost=" + alarmHost + "uIds=" + uIdSb.toString());
        LitePal.updateAllAsync(MessageModel.class,contentValues,String.format("uid in (%s)",uIdSb.toString())).listen(new UpdateOrDeleteCallback() {
            @Override
            public void onFinish(int rowsAffected) {
                PlatformManager.getRequestService().updateAlarmMsgByUid(alarmHost,uIds).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<DeleteOrUpdateAlarmMsgRes>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(DeleteOrUpdateAlarmMsgRes deleteOrUpdateAlarmMsgRes) {
                            ZtLog.getInstance().d(TAG, "<updateMsgReadFlagByUId> res=" + deleteOrUpdateAlarmMsgRes);
                            if (deleteOrUpdateAlarmMsgRes.getCode()==200){
                                callback.onSuccess();
                            }else {
                                callback.onError(deleteOrUpdateAlarmMsgRes.getCode(),deleteOrUpdateAlarmMsgRes.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ZtLog.getInstance().d(TAG, "<updateMsgReadFlagByUId> res=" + e.toString());
                            callback.onError(10191010,e.toString());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
            }
        });
    }

    /**
     * Reports whether the server has at least one message without storing anything or moving
     * baseTime. With no load record it checks for any message before now; otherwise it checks for
     * any message after baseTime. A null or empty response gives false, and request failures go to
     * onError.
     */
    @Override
    public void hasNewAlarmMsg(String alarmHost,
                               String uid,
                               String appId,
                               String appSecretKey,
                               IBooleanCallback iBooleanCallback){
        ZtLog.getInstance().d(TAG, "<hasNewAlarmMsg> alarmHost=" + alarmHost + "uid=" + uid);
        MessageLoadModel messageLoadModel = LitePal.where("uid = ?",uid).findFirst(MessageLoadModel.class);
        String nowTime = String.valueOf(System.currentTimeMillis());
        if(null == messageLoadModel){
            // startId "0" with limit "1" asks only whether one message exists before the current
            // time.
            getBatchBeforeTime(alarmHost, uid, "0", nowTime, "1", appId, appSecretKey, new IMessageListCallback() {
                @Override
                public void onSuccess(MessageListModel messageListModel) {
                    if((null != messageListModel) && (messageListModel.getMessages().size()>0)){
                        iBooleanCallback.onSuccess(true);
                    }else {
                        iBooleanCallback.onSuccess(false);
                    }
                }

                @Override
                public void onError(int code, String desc) {
                    iBooleanCallback.onError(code, desc);
                }
            });
        }else {
            // Checks past the stored watermark with limit "1". A later page-0 sync still fetches
            // the message itself.
            getBatchAfterTime(alarmHost, uid, messageLoadModel.getBaseTime(), "1", appId, appSecretKey, new IMessageListCallback() {
                @Override
                public void onSuccess(MessageListModel messageListModel) {
                    if((null != messageListModel) && (messageListModel.getMessages().size()>0)){
                        iBooleanCallback.onSuccess(true);
                    }else {
                        iBooleanCallback.onSuccess(false);
                    }
                }

                @Override
                public void onError(int code, String desc) {
                    iBooleanCallback.onError(code,desc);
                }
            });
        }
    }

    /**
     * Runs a throttled page-0 sync for today, then ignores that page and reads all stored messages
     * for uid, newest first. The newest one becomes the result's message. The new flag is true if
     * any stored message has flagRead other than 1. With no stored messages the result keeps false
     * and a fresh MessageModel.
     */
    @Override
    public void getLastAlarmWithUid(String alarmHost, String uid, long defaultSyncTime, long syncDuration, String appId, String appSecretKey, ILastMessageCallback iLastMessageCallback) {
        ZtLog.getInstance().d(TAG, "<getLastAlarmWithUid> alarmHost=" + alarmHost + "uid=" + uid);

        // Today's bounds in the device time zone. The Date constructor takes the year minus 1900,
        // so 2024 is passed as 124. Start is 00:00:00 and end is 23:59:59.
        Calendar calendar = new GregorianCalendar();
        Date startTime = new Date(calendar.get(Calendar.YEAR) - 1900,
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DATE),0,0,0);
        long startTimeStamp = TimeUtils.date2Millis(startTime);
        Date endTime = new Date(calendar.get(Calendar.YEAR) - 1900,
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DATE),23,59,59);
        long endTimeStamp = TimeUtils.date2Millis(endTime);
        // This method takes defaultSyncTime before syncDuration, but the call passes them in the
        // callee's order, syncDuration first. Swapping them here would change both the throttle
        // and the first-sync start.
        getAlarmMsgWithSyncDuration(alarmHost, uid, String.valueOf(startTimeStamp),
                String.valueOf(endTimeStamp), "all",
                10, 0,
                syncDuration, defaultSyncTime,
                appId, appSecretKey, new ILocalMessageListCallback() {
            @Override
            public void onSuccess(List<MessageModel> messageModelList) {
                // The page from the sync is replaced by every message stored for uid, not only
                // today's, so the newest and the unread check cover all stored days.
                messageModelList = LitePal.where("uid = ? ", uid).order("alarmTime desc").find(MessageModel.class);
                LastMessageModel lastMessageModel = new LastMessageModel(false,new MessageModel());
                if(messageModelList.isEmpty()){
                    iLastMessageCallback.onSuccess(lastMessageModel);
                }else {
                    Log.d(TAG, "onSuccess: "  + messageModelList);
                    // A freshly built MessageModel is replaced by the newest stored row whenever
                    // its uid is null.
                    if(lastMessageModel.getMessage().getUid() == null){
                        lastMessageModel.setMessage(messageModelList.get(0));
                        ZtLog.getInstance().d(TAG, "11111"  + messageModelList.get(0));
                    }
                    // Stops at the first message not marked read. Flags [1, 1, 0] give new = true,
                    // and [1, 1, 1] give false.
                    for (int i =0 ; i < messageModelList.size(); i++){
                        if(messageModelList.get(i).getFlagRead()!=1){
                            lastMessageModel.setNew(true);
                            ZtLog.getInstance().d(TAG,  "222222");
                            break;
                        }
                    }
                    iLastMessageCallback.onSuccess(lastMessageModel);
                }
            }

            @Override
            public void onError(int code, String desc) {
                iLastMessageCallback.onError(code,desc);
            }
        });

    }

    /**
     * Transport failures here report -1, unlike the alarm calls, which report 10191010. On code
     * 200 the callback gets the messages of the SystemMessageListModel data.
     */
    @Override
    public void getSystemMessage(int pageId, int pageSize, ISystemMessageListCallback iSystemMessageListCallback) {
        ZtLog.getInstance().d(TAG, "<getSystemMessage> pageId=" + pageId + ",pageSize=" + pageSize);

        // The page request goes as a GetSystemMsgReq body with no alarmHost. On code 200 the
        // messages are taken from the response data.
        PlatformManager.getRequestService().getSystemMessage(new GetSystemMsgReq(pageId,pageSize)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<GetSystemMsgRes>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(GetSystemMsgRes res) {
                    ZtLog.getInstance().d(TAG, "<getSystemMessage> res=" + res);
                    if (res.getCode() == 200){
                        iSystemMessageListCallback.onSuccess(res.getData().getMessages());
                    }else {
                        iSystemMessageListCallback.onError(res.getCode(),res.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ZtLog.getInstance().d(TAG, "<getSystemMessage> res=" + e.toString());
                    iSystemMessageListCallback.onError(-1,e.toString());
                }

                @Override
                public void onComplete() {

                }
            });
    }

    /**
     * Sends the system message id in an UpdateSystemMsgReq. Code 200 gives onSuccess; other codes
     * pass the server's message, and transport failures are reported as -1, as in
     * getSystemMessage.
     */
    @Override
    public void updateSystemMsgById(int id, IResultCallback iResultCallback) {
        ZtLog.getInstance().d(TAG, "<updateSystemMsgById> id=" + id );

        PlatformManager.getRequestService().updateSystemMsgById(new UpdateSystemMsgReq(id)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<UpdateSystemMsgRes>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(UpdateSystemMsgRes res) {
                    ZtLog.getInstance().d(TAG, "<updateSystemMsgById> res=" + res);
                    if (res.getCode() == 200){
                        iResultCallback.onSuccess();
                    }else {
                        iResultCallback.onError(res.getCode(),res.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ZtLog.getInstance().d(TAG, "<updateSystemMsgById> res=" + e.toString());
                    iResultCallback.onError(-1,e.toString());
                }

                @Override
                public void onComplete() {

                }
            });
    }

    /**
     * Builds one entry per day of the month from local rows only: 1 if at least one message of the
     * given type lies strictly inside that day's bounds, else 0. Index 0 is day 1, so in a 30-day
     * month with alarms on days 2 and 15 the list has 1 at indices 1 and 14. The callback fires
     * synchronously.
     */
    @Override
    public void getIsHaveMessageOfMonth(String uid, int year, int month, String localType, IIntArrayListCallback callback) {
        ZtLog.getInstance().d(TAG, "<getIsHaveMessageOfMonth> year=" + year + "month=" + month);

        int daysInMonth = DateUtils.getDaysInMonth(year,month);
        ArrayList<Integer> days= new ArrayList<>();
        // One findFirst query per day, so a 31-day month costs 31 database reads on the caller's
        // thread.
        for (int day = 1; day <= daysInMonth; day++) {

            // Day bounds come from DateUtils as strings and are compared exclusively, like the
            // page queries.
            String endTimeStamp = DateUtils.getEndTimeStampOfDay(year,month,day);
            String startTimeStamp = DateUtils.getStartTimeStampOfDay(year,month,day);
            MessageModel messageModel = null;
            if ("all".equals(localType)){
                messageModel = LitePal
                    .where("uid = ? and alarmTime < ? and alarmTime > ?",uid,endTimeStamp,startTimeStamp)
                    .findFirst(MessageModel.class);
            }else {
                messageModel = LitePal
                    .where("uid = ? and alarmTime < ? and alarmTime > ? and alarmType = ?",uid,endTimeStamp,startTimeStamp,localType)
                    .findFirst(MessageModel.class);
            }
            if (messageModel!=null){
                days.add(1);
            }else {
                days.add(0);
            }
        }
        Log.d(TAG, "getIsHaveMessageOfMonth: days=" + days);
        callback.onSuccess(days);
    }
}
