/*
 * Checks the SDK's alarm and system message calls and its cloud recording lookups against the stub
 * platform server. The message tests list, change and list again, comparing counts and flags. The
 * cloud test reads yesterday's day flag from the month list and yesterday's clips. It then edits
 * the locally cached CloudLoadModel row through LitePal so that the next two lookups go through
 * the cached paths. As in the other tests, callbacks fill Got holders read through
 * await(...).value.
 */
package com.pelvatix.library_core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvatix.library_core.callback.IBatchCloudVideoListCallback;
import com.pelvatix.library_core.callback.IDeviceDetailInfoCallback;
import com.pelvatix.library_core.callback.IIntArrayListCallback;
import com.pelvatix.library_core.callback.ILocalMessageListCallback;
import com.pelvatix.library_core.callback.ISystemMessageListCallback;
import com.pelvatix.library_core.manager.alarm.IAlarmMessageManager;
import com.pelvatix.library_core.manager.cloud.CloudLoadModel;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.alarmMessage.MessageModel;
import com.pelvatix.library_core.platform.bean.response.cloud.BatchServerRecordModel;
import com.pelvatix.library_core.platform.bean.response.systemMessage.SystemMessageModel;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import stubs.platform.PlatformServer;

public class MessageAndCloudTest extends PlatformTestSupport {

    private final IAlarmMessageManager messages = ZtAppSdk.getInstance().getAlarmMessageManager();
    private final String uid = PlatformServer.DEMO_CAMERAS[0];

    @Test
    public void alarmMessagesAreListedMarkedReadAndDeleted() {
        login(PlatformServer.DEMO_EMAIL, PlatformServer.DEMO_PASSWORD);
        List<MessageModel> list = alarms();
        // The stub server holds three alarm messages for this camera; the first is marked read and
        // the second deleted, both by remote id.
        assertEquals(3, list.size());
        String read = list.get(0).getRemoteId();
        String deleted = list.get(1).getRemoteId();
        ok(cb -> messages.updateMsgReadFlagById(server.url(), Collections.singletonList(read), cb));
        ok(cb -> messages.deleteMsgById(server.url(), Collections.singletonList(deleted), cb));

        list = alarms();
        // After the delete two remain, and the one marked read now has a read flag of 1.
        assertEquals(2, list.size());
        assertTrue(list.stream().noneMatch(m -> deleted.equals(m.getRemoteId())));
        assertTrue(list.stream().anyMatch(m -> read.equals(m.getRemoteId()) && m.getFlagRead() == 1));
    }

    @Test
    public void systemMessagesAreListedAndMarkedRead() {
        login(PlatformServer.DEMO_PHONE, PlatformServer.DEMO_PASSWORD);
        List<SystemMessageModel> list = systemMessages();
        assertEquals(2, list.size());
        // Marks the first system message read; the check below relies on the list keeping the same
        // order, so index 0 is still that message.
        ok(cb -> messages.updateSystemMsgById(list.get(0).getId(), cb));
        assertEquals(1, systemMessages().get(0).getIsRead());
    }

    @Test
    public void cloudRecordsOfTheMonthAndOfADay() {
        login(PlatformServer.DEMO_EMAIL, PlatformServer.DEMO_PASSWORD);
        Calendar yesterday = Calendar.getInstance(); // a whole day of clips that have ended
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        Got<ArrayList<Integer>> days = new Got<>();
        // The month is formatted as yyyyMM with Locale.US so the digits do not depend on the
        // default locale.
        ZtAppSdk.getInstance().getCloudManager().getCloudMonthRecord(server.url(), uid,
                new SimpleDateFormat("yyyyMM", Locale.US).format(yesterday.getTime()), "app", "secret", new IIntArrayListCallback() {
                    @Override public void onSuccess(ArrayList<Integer> l) { days.ok(l); }
                    @Override public void onError(int code, String msg) { days.err(code, msg); }
                });
        // The list is indexed from 0, one entry per day, so day 15 is element 14; the test expects
        // 1 there for yesterday.
        assertEquals(1, (int) await(days).value.get(yesterday.get(Calendar.DAY_OF_MONTH) - 1));

        Got<GetDeviceListRes.CameraModel> camera = new Got<>();
        ZtAppSdk.getInstance().getDeviceManagerManager().getDeviceDetailInfo(uid, new IDeviceDetailInfoCallback() {
            @Override public void onSuccess(GetDeviceListRes.CameraModel m) { camera.ok(m); }
            @Override public void onError(int code, String msg) { camera.err(code, msg); }
        });
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(yesterday.getTime());
        // The first lookup has no cached row for that day, so the CloudLoadModel row read below
        // comes from this call; the stub's day gives four clips in the first record group.
        assertEquals(4, clips(await(camera).value, date));

        // as if that visit had been made during that day: the next visit adds the rest of the day to the
        // cached clips, and the one after is answered from the cache alone
        CloudLoadModel cached = LitePal.where("uid = ? and date = ?", uid, date).findFirst(CloudLoadModel.class);
        // Only the hour is set, so minutes and seconds keep the current time's values; the count
        // must stay four after the merge, so no clip may be counted twice.
        yesterday.set(Calendar.HOUR_OF_DAY, 21);
        cached.setLastRequestTime(yesterday.getTimeInMillis());
        cached.save();
        assertEquals(4, clips(await(camera).value, date));
        // Third lookup: the same count, now from the cache alone.
        assertEquals(4, clips(await(camera).value, date));
    }

    private int clips(GetDeviceListRes.CameraModel camera, String date) {
        Got<BatchServerRecordModel> records = new Got<>();
        ZtAppSdk.getInstance().getCloudManager().getBatchCloudRecord(RuntimeEnvironment.getApplication(), camera, date, -1, "app", "secret",
                new IBatchCloudVideoListCallback() {
                    @Override public void onSuccess(BatchServerRecordModel m) { records.ok(m); }
                    @Override public void onError(int code, String msg) { records.err(code, msg); }
                });
        // Counts only the first group in getRecordFile.
        return await(records).value.getRecordFile().get(0).size();
    }

    private List<MessageModel> alarms() {
        Got<List<MessageModel>> got = new Got<>();
        // The time range runs from 0 to a minute past now, so every message stored up to the call
        // falls inside it.
        messages.getAlarmMsgWithSyncDuration(server.url(), uid, "0", String.valueOf(System.currentTimeMillis() + 60_000),
                "all", 20, 0, 0, 0, "app", "secret", new ILocalMessageListCallback() {
                    @Override public void onSuccess(List<MessageModel> l) { got.ok(l); }
                    @Override public void onError(int code, String msg) { got.err(code, msg); }
                });
        return await(got).value;
    }

    private List<SystemMessageModel> systemMessages() {
        Got<List<SystemMessageModel>> got = new Got<>();
        messages.getSystemMessage(1, 20, new ISystemMessageListCallback() {
            @Override public void onSuccess(List<SystemMessageModel> l) { got.ok(l); }
            @Override public void onError(int code, String msg) { got.err(code, msg); }
        });
        return await(got).value;
    }
}
