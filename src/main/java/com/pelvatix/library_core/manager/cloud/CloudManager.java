/*
 * Loads a camera's cloud recording index for one day from the platform and caches it as a JSON
 * file plus a LitePal row per uid and date. It then turns the per-channel RecordFile lists into
 * CloudRecordFileModel groups. Those groups feed either an HLS playlist of presigned S3 URLs with
 * local black-screen placeholders, or an FFmpegKit job that cuts and joins a time range into MP4,
 * one channel at a time. The usual order is getBatchCloudRecord, then processRecordFileModes or
 * processRecordFileModes2, then processRealTimeM3u8 or conCatVideoFile. The remaining methods each
 * wrap a single platform request and map its response code onto a callback.
 */
package com.pelvatix.library_core.manager.cloud;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.pelvatix.library_core.callback.CreateCloudOrderCallback;
import com.pelvatix.library_core.callback.CurrentCloudCallback;
import com.pelvatix.library_core.callback.IBatchCloudVideoListCallback;
import com.pelvatix.library_core.callback.ICloudDownloadCallback;
import com.pelvatix.library_core.callback.ICloudOrderListCallback;
import com.pelvatix.library_core.callback.ICloudStatusCallback;
import com.pelvatix.library_core.callback.ICloudVideoListCallback;
import com.pelvatix.library_core.callback.IDeviceCheckTrialCallback;
import com.pelvatix.library_core.callback.IDeviceCloudCallback;
import com.pelvatix.library_core.callback.IDeviceIsCloudNewCallback;
import com.pelvatix.library_core.callback.IIntArrayListCallback;
import com.pelvatix.library_core.callback.IIntCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.callback.PackageListCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.PlatformManager;
import com.pelvatix.library_core.platform.bean.request.CreateOrderReq;
import com.pelvatix.library_core.platform.bean.request.CreateTrialOrderReq;
import com.pelvatix.library_core.platform.bean.request.GetOrderListReq;
import com.pelvatix.library_core.platform.bean.request.GetPayResultReq;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.GetTrialOrderRes;
import com.pelvatix.library_core.platform.bean.response.cloud.BatchServerRecordModel;
import com.pelvatix.library_core.platform.bean.response.cloud.CloudServer;
import com.pelvatix.library_core.platform.bean.response.cloud.CreateOrderRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetBatchCloudRecordRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetCloudMonthRecordRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetCloudRecordRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetCloudStatusRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetCurrentDevicePackageRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetDeviceCheckTrialRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetDeviceIsCloudNewRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetDevicesCloudRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetOrderListRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetPackageListRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetPayResultRes;
import com.pelvatix.library_core.platform.bean.response.cloud.RecordFile;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.pelvatix.library_core.utils.SignUtils;
import com.amazonaws.ClientConfiguration;
import com.amazonaws.Protocol;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.amazonaws.services.s3.model.GeneratePresignedUrlRequest;
import com.arthenica.ffmpegkit.FFmpegKit;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.stream.Collectors;

import org.apache.commons.lang3.time.DateUtils;
import org.litepal.LitePal;

/**
 * Across calls the instance keeps only getCloudVideoListTime and two per-thread date formatters.
 * Results leave through return codes, callbacks, or the lists the caller passes in.
 */
public class CloudManager implements ICloudManager {
    private static final String TAG = "CloudManager";

    /**
     * Upper bound on RecordFile entries per group. processRecordFileModes2 closes a stream once it
     * holds this many files. processRecordFileModes starts a new group when its counter reaches a
     * multiple of this value.
     */
    private static final int maxSize = 20;
    /**
     * Largest gap in milliseconds between one primary file's end and the next file's begin that
     * processRecordFileModes2 still treats as one stream. A gap of 1500 ms splits the stream; a
     * gap of 1000 ms does not.
     */
    private static final int maxSlopFirst = 1000;
    /**
     * Alignment tolerance in milliseconds for processRecordFileModes. Files on different channels
     * whose begin times differ by this much or more are realigned. For example, 100000 against
     * 84000 differ by 16000 and get realigned; 100000 against 90000 do not.
     */
    private static final int maxSlop = 15000;

    /**
     * Request time stamped into the cache. Each batch request sets it to the current time minus
     * one minute just before subscribing. The response handler then copies whatever the field
     * holds at that moment into CloudLoadModel.lastRequestTime.
     */
    long getCloudVideoListTime = 0;


    /**
     * Returns the record index for one camera and day, from the cache or the network. With no
     * cache row or no file path, it fetches and creates a row. If the row's file is unreadable or
     * lacks servers or files, it fetches and rewrites that row. If the day is complete, it answers
     * from the file without a request. Otherwise it fetches and merges the new records into the
     * cached ones. Network results arrive on an RxJava io thread, so a callback that touches views
     * must switch threads itself. selectTime has to be in yyyy-MM-dd form for the completeness
     * check.
     */
    @Override
    public void getBatchCloudRecord(Application context, GetDeviceListRes.CameraModel cameraModel, String selectTime, long lastTime, String appKey, String appSecret, IBatchCloudVideoListCallback callback) {
        // The request uid lists one id per channel, separated by commas. For uid ABC, a
        // three-screen camera sends ABC_0,ABC_1,ABC_2, a two-channel camera sends ABC_0,ABC_1, and
        // any other camera sends plain ABC. The same string is signed, so the signature and the
        // request must use the same value.
        String uid = "";
        if (CameraModelHelp.isRealThreeScreen(cameraModel)) {
            uid = cameraModel.getUid() + "_0," + cameraModel.getUid() + "_1," + cameraModel.getUid() + "_2";
        } else if (CameraModelHelp.isDoubleScreenWithFlow(cameraModel)) {
            uid = cameraModel.getUid() + "_0," + cameraModel.getUid() + "_1";
        } else {
            uid = cameraModel.getUid();
        }
        ZtLog.getInstance().e(TAG, "<getBatchCloudRecord> uid=" + uid);
        // The cache key uses the plain camera uid, not the composite one, so all channels of a
        // camera share one row per date.
        CloudLoadModel cloudLoadModel = LitePal.where("uid = ? and date = ?", cameraModel.getUid(), selectTime).findFirst(CloudLoadModel.class);
        if (cloudLoadModel == null || cloudLoadModel.getJsonDataPath() == null || cloudLoadModel.getJsonDataPath().isEmpty()) {
            ZtLog.getInstance().e(TAG, "<getCloudVideoList> 没有本地数据");
            // The stored time is one minute before the request, so a day only counts as complete
            // when it was fetched at least a minute after it ended. A fetch 30 s after the day
            // ends stores a time 30 s before the end, so the next call requests again.
            getCloudVideoListTime = System.currentTimeMillis() - 1000 * 60;
            // The signature covers the composite uid, the day, lastTime as a decimal string, the
            // app key and the app secret, in that order. Changing any request argument without
            // re-signing makes the two disagree.
            PlatformManager.getRequestService().getBatchCloudRecordV2(cameraModel.getCloudHost(), uid, selectTime, lastTime,
                            appKey, SignUtils.getCloudSign(uid, selectTime, String.valueOf(lastTime), appKey, appSecret))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new Observer<GetBatchCloudRecordRes>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(GetBatchCloudRecordRes res) {
                            ZtLog.getInstance().e(TAG, "<getBatchCloudRecord> res=" + res);
                            // For this cloud-host endpoint a code of 0 marks success, unlike the
                            // package and order endpoints further down, which expect 200.
                            if (res.getCode() == 0) {
                                Gson gson = new Gson();
                                String text = gson.toJson(res.getData());
                                // Each save writes a new file named after the day and the current
                                // millisecond, in a folder per camera uid under the app's external
                                // files directory. An older file therefore has to be deleted
                                // separately or it stays on disk.
                                String textFileName = selectTime + "_" + System.currentTimeMillis() + ".txt";
                                String path = context.getExternalFilesDir(null).getPath() + "/" + cameraModel.getUid() + "/" + textFileName;
                                FileUtils.createFileByDeleteOldFile(path);
                                FileIOUtils.writeFileFromString(path, text, false);
                                // A fresh row is created here. Its lastRequestTime is the field
                                // value set just before the request.
                                CloudLoadModel loadModel = new CloudLoadModel();
                                loadModel.setUid(cameraModel.getUid());
                                loadModel.setDate(selectTime);
                                loadModel.setJsonDataPath(path);
                                loadModel.setLastRequestTime(getCloudVideoListTime);
                                loadModel.save();


                                if (callback != null) {
                                    // The caller receives the server model as parsed, the same
                                    // content just written to the file.
                                    callback.onSuccess(res.getData());
                                }
                            } else {
                                if (callback != null) {
                                    callback.onError(res.getCode(), res.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ZtLog.getInstance().e(TAG, "<getBatchCloudRecord> res=" + e.toString());
                            if (callback != null) {
                                // Transport and parsing failures are reported with the fixed code
                                // 10191010 and the exception text, kept apart from server-side
                                // codes.
                                callback.onError(10191010, e.toString());
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            // A row with a file path exists, so the file is read back and parsed into the same
            // model type the network returns.
            ZtLog.getInstance().e(TAG, "<getCloudVideoList> 有本地数据");
            Gson gson = new Gson();
            String file2String = FileIOUtils.readFile2String(cloudLoadModel.getJsonDataPath());
            ZtLog.getInstance().e(TAG, file2String == null ? "file2String == null" : file2String);
            // A null read result becomes a null model, which the check below handles like an empty
            // cache.
            BatchServerRecordModel databaseModel = file2String == null ? null : gson.fromJson(file2String, BatchServerRecordModel.class);
            ZtLog.getInstance().e(TAG, "<getCloudVideoList> from database onSuccess size=" + databaseModel);
            // A cache with no server list or no record list cannot be played, so the whole day is
            // fetched again. The existing row is updated rather than a second one being added.
            if (databaseModel == null || databaseModel.getCloudServer() == null || databaseModel.getRecordFile() == null || databaseModel.getCloudServer().isEmpty() || databaseModel.getRecordFile().isEmpty()) {
                getCloudVideoListTime = System.currentTimeMillis() - 1000 * 60;
                PlatformManager.getRequestService().getBatchCloudRecordV2(cameraModel.getCloudHost(), uid, selectTime, lastTime,
                                appKey, SignUtils.getCloudSign(uid, selectTime, String.valueOf(lastTime), appKey, appSecret))
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new Observer<GetBatchCloudRecordRes>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(GetBatchCloudRecordRes res) {
                                ZtLog.getInstance().e(TAG, "<getBatchCloudRecord> res=" + res);
                                if (res.getCode() == 0) {
                                    // The old JSON file is removed before the new one is written,
                                    // so the row points to exactly one file and stale files do not
                                    // pile up.
                                    FileUtils.delete(cloudLoadModel.getJsonDataPath());

                                    Gson gson = new Gson();
                                    String text = gson.toJson(res.getData());
                                    String textFileName = selectTime + "_" + System.currentTimeMillis() + ".txt";
                                    String path = context.getExternalFilesDir(null).getPath() + "/" + cameraModel.getUid() + "/" + textFileName;
                                    FileUtils.createFileByDeleteOldFile(path);
                                    FileIOUtils.writeFileFromString(path, text, false);
                                    // Updating the loaded row and saving it again keeps a single
                                    // row per uid and date.
                                    cloudLoadModel.setUid(cameraModel.getUid());
                                    cloudLoadModel.setDate(selectTime);
                                    cloudLoadModel.setJsonDataPath(path);
                                    cloudLoadModel.setLastRequestTime(getCloudVideoListTime);
                                    cloudLoadModel.save();
                                    if (callback != null) {
                                        callback.onSuccess(res.getData());
                                    }
                                } else {
                                    if (callback != null) {
                                        callback.onError(res.getCode(), res.getMessage());
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                ZtLog.getInstance().e(TAG, "<getBatchCloudRecord> res=" + e.toString());
                                if (callback != null) {
                                    callback.onError(10191010, e.toString());
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } else {
                // End of the selected day in epoch milliseconds. toDate2 parses yyyy-MM-dd as
                // local midnight, and adding 86,400,000 ms gives the next midnight.
                long lastSelectTime = toDate2(selectTime).getTime() + 24 * 60 * 60 * 1000;
                // A stored request time at or after that point means the request came after the
                // whole day had passed. The file then already holds every record, and no request
                // is sent.
                if (cloudLoadModel.getLastRequestTime() >= lastSelectTime) {
                    if (callback != null) {
                        callback.onSuccess(databaseModel);
                    }
                    ZtLog.getInstance().e(TAG, "<getCloudVideoList> 已包含选中时间所有数据");
                } else {
                    getCloudVideoListTime = System.currentTimeMillis() - 1000 * 60;
                    // The anonymous observer can only capture effectively final locals, hence this
                    // copy. The merge writes into this cached model in place.
                    BatchServerRecordModel finalServerRecordModel = databaseModel;
                    PlatformManager.getRequestService().getBatchCloudRecordV2(cameraModel.getCloudHost(), uid, selectTime, lastTime,
                                    appKey, SignUtils.getCloudSign(uid, selectTime, String.valueOf(lastTime), appKey, appSecret))
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .subscribe(new Observer<GetBatchCloudRecordRes>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(GetBatchCloudRecordRes res) {
                                    ZtLog.getInstance().e(TAG, "<getBatchCloudRecord> res=" + res);
                                    if (res.getCode() == 0) {
                                        // The mode passed to the merge is the highest channel
                                        // index: 2 for three channels, 1 for two, 0 for one. It
                                        // must fit the number of inner lists in both models,
                                        // because the merge reads that many lists by index.
                                        if (CameraModelHelp.isRealThreeScreen(cameraModel)) {
                                            processMergeServerRecordModel(finalServerRecordModel, res.getData(), 2);
                                        } else if (CameraModelHelp.isDoubleScreenWithFlow(cameraModel)) {
                                            processMergeServerRecordModel(finalServerRecordModel, res.getData(), 1);
                                        } else {
                                            processMergeServerRecordModel(finalServerRecordModel, res.getData(), 0);
                                        }

                                        // The previous file is deleted before the merged model is
                                        // written under a new name.
                                        FileUtils.delete(cloudLoadModel.getJsonDataPath());

                                        Gson gson = new Gson();
                                        // The file receives the merged model: cached records plus
                                        // new ones, with duplicates removed. The callback below
                                        // gets only the network response.
                                        String text = gson.toJson(finalServerRecordModel);
                                        String textFileName = selectTime + "_" + System.currentTimeMillis() + ".txt";
                                        String path = context.getExternalFilesDir(null).getPath() + "/" + cameraModel.getUid() + "/" + textFileName;
                                        FileUtils.createFileByDeleteOldFile(path);
                                        FileIOUtils.writeFileFromString(path, text, false);
                                        cloudLoadModel.setUid(cameraModel.getUid());
                                        cloudLoadModel.setDate(selectTime);
                                        cloudLoadModel.setJsonDataPath(path);
                                        cloudLoadModel.setLastRequestTime(getCloudVideoListTime);
                                        cloudLoadModel.save();

                                        if (callback != null) {
                                            callback.onSuccess(res.getData());
                                        }
                                    } else {
                                        if (callback != null) {
                                            callback.onError(res.getCode(), res.getMessage());
                                        }
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ZtLog.getInstance().e(TAG, "<getBatchCloudRecord> res=" + e.toString());
                                    if (callback != null) {
                                        callback.onError(10191010, e.toString());
                                    }
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }
            }
        }
    }

    /**
     * mode 0 单通道  1 双通道  2 三通道
     */
    private void processMergeServerRecordModel(BatchServerRecordModel databaseModel, BatchServerRecordModel networkModel, int mode) {
        // Merges network records into the cached model in place, channel by channel up to the
        // given mode, then merges the server lists. Each channel list gets the new entries
        // appended and is rebuilt with distinct(). distinct() relies on equals and hashCode and
        // keeps the first occurrence, so cached entries stay ahead of new ones. For example,
        // cached [A, B] plus network [B, C] gives [A, B, C] when the two B entries are equal. The
        // outer list is rebuilt with exactly mode + 1 channels.
        if (mode == 0) {
            // addAll changes the cached inner list itself. The distinct copy made next is what
            // ends up in the model.
            databaseModel.getRecordFile().get(0).addAll(networkModel.getRecordFile().get(0));
            ArrayList<RecordFile> cloudVideoList2 = databaseModel.getRecordFile().get(0).stream()
                    .distinct()
                    .collect(Collectors.toCollection(() -> new ArrayList<>()));

            ArrayList<ArrayList<RecordFile>> sortedCloudVideoList = new ArrayList<>();
            sortedCloudVideoList.add(cloudVideoList2);
            databaseModel.setRecordFile(sortedCloudVideoList);

            // Server entries are merged the same way, so getServerCloud can resolve a server id
            // taken from either response.
            databaseModel.getCloudServer().addAll(networkModel.getCloudServer());
            ArrayList<CloudServer> cloudServer = databaseModel.getCloudServer().stream()
                    .distinct()
                    .collect(Collectors.toCollection(() -> new ArrayList<>()));
            databaseModel.setCloudServer(cloudServer);
        }
        // Same steps for two channels, indices 0 and 1. Both models need at least two inner lists.
        if (mode == 1) {
            databaseModel.getRecordFile().get(0).addAll(networkModel.getRecordFile().get(0));
            ArrayList<RecordFile> f = databaseModel.getRecordFile().get(0).stream()
                    .distinct()
                    .collect(Collectors.toCollection(() -> new ArrayList<>()));

            databaseModel.getRecordFile().get(1).addAll(networkModel.getRecordFile().get(1));
            ArrayList<RecordFile> r = databaseModel.getRecordFile().get(1).stream()
                    .distinct()
                    .collect(Collectors.toCollection(() -> new ArrayList<>()));

            ArrayList<ArrayList<RecordFile>> sortedCloudVideoList = new ArrayList<>();
            sortedCloudVideoList.add(f);
            sortedCloudVideoList.add(r);
            databaseModel.setRecordFile(sortedCloudVideoList);

            databaseModel.getCloudServer().addAll(networkModel.getCloudServer());
            ArrayList<CloudServer> cloudServer = databaseModel.getCloudServer().stream()
                    .distinct()
                    .collect(Collectors.toCollection(() -> new ArrayList<>()));
            databaseModel.setCloudServer(cloudServer);
        }
        // Same steps for three channels, indices 0, 1 and 2. Both models need at least three inner
        // lists.
        if (mode == 2) {
            databaseModel.getRecordFile().get(0).addAll(networkModel.getRecordFile().get(0));
            ArrayList<RecordFile> f = databaseModel.getRecordFile().get(0).stream()
                    .distinct()
                    .collect(Collectors.toCollection(() -> new ArrayList<>()));

            databaseModel.getRecordFile().get(1).addAll(networkModel.getRecordFile().get(1));
            ArrayList<RecordFile> r = databaseModel.getRecordFile().get(1).stream()
                    .distinct()
                    .collect(Collectors.toCollection(() -> new ArrayList<>()));

            databaseModel.getRecordFile().get(2).addAll(networkModel.getRecordFile().get(2));
            ArrayList<RecordFile> l = databaseModel.getRecordFile().get(2).stream()
                    .distinct()
                    .collect(Collectors.toCollection(() -> new ArrayList<>()));

            ArrayList<ArrayList<RecordFile>> sortedCloudVideoList = new ArrayList<>();
            sortedCloudVideoList.add(f);
            sortedCloudVideoList.add(r);
            sortedCloudVideoList.add(l);
            databaseModel.setRecordFile(sortedCloudVideoList);

            databaseModel.getCloudServer().addAll(networkModel.getCloudServer());
            ArrayList<CloudServer> cloudServer = databaseModel.getCloudServer().stream()
                    .distinct()
                    .collect(Collectors.toCollection(() -> new ArrayList<>()));
            databaseModel.setCloudServer(cloudServer);
        }
    }

    /**
     * Reports whether the first file of channel 0 is shorter than interval milliseconds. Any
     * interval of 5000 or less is replaced by 14000. So a 10000 ms file returns true for interval
     * 3000, which is raised to 14000, but false for interval 8000. Only the first file is checked.
     * A null model, a null record list, or a null or empty first channel gives false.
     */
    @Override
    public boolean isSmallTimeSlotCloud(BatchServerRecordModel serverRecordModel, int interval) {
        if (interval <= 5000) {
            interval = 14000;
        }
        if (serverRecordModel != null && serverRecordModel.getRecordFile() != null && serverRecordModel.getRecordFile().get(0) != null && !serverRecordModel.getRecordFile().get(0).isEmpty() && serverRecordModel.getRecordFile().get(0).get(0).getEndTime() - serverRecordModel.getRecordFile().get(0).get(0).getBeginTime() < interval) {
            return true;
        }
        return false;
    }

    /**
     * Builds playback groups from channel 0 and fills the other channels to match. Channel 0 is
     * cut into streams at gaps over 1000 ms or after 20 files, and streams spanning less than 3000
     * ms are dropped. Each kept stream becomes one group in the first output list, plus one padded
     * group in the second or third list for each extra channel present, so the lists grow in step.
     * Results are appended to the caller's lists, which are not cleared first.
     */
    @Override
    public int processRecordFileModes2(BatchServerRecordModel cloudVideoList, ArrayList<CloudRecordFileModel> cloudRecordFileModelArrayList, ArrayList<CloudRecordFileModel> cloudRecordFileModelArrayList2, ArrayList<CloudRecordFileModel> cloudRecordFileModelArrayList3) {
        // Returns -1 for a null model, a null or empty record list, or an empty first channel.
        if (cloudVideoList == null || cloudVideoList.getRecordFile() == null || cloudVideoList.getRecordFile().isEmpty() || cloudVideoList.getRecordFile().get(0).isEmpty()) {
            return -1; // 参数无效
        }

        final long MAX_GAP = maxSlopFirst;   // 文件时间间隔阈值（1秒）
        final long MIN_DURATION = 3000;     // 最小有效时长（3秒）
        final int MAX_FILES = maxSize;      // 每组最大文件数

        // ============== 第一阶段：分组有效文件流 ==============
        List<List<RecordFile>> validStreams = new ArrayList<>();
        // Grouping compares each file only with its neighbour in list order, so the list has to be
        // sorted by begin time. The input list itself is not modified.
        List<RecordFile> primaryFiles = cloudVideoList.getRecordFile().get(0);

        if (!primaryFiles.isEmpty()) {
            List<RecordFile> currentStream = new ArrayList<>();
            currentStream.add(primaryFiles.get(0)); // 添加第一个文件

            // 遍历分组文件
            for (int i = 1; i < primaryFiles.size(); i++) {
                // A file ending at 2000 followed by one beginning at 2500 leaves a 500 ms gap, so
                // both stay in the stream. A next file beginning at 3500 leaves 1500 ms and closes
                // the stream. A stream that already holds 20 files is also closed, whatever the
                // gap.
                RecordFile prevFile = primaryFiles.get(i - 1);
                RecordFile currFile = primaryFiles.get(i);

                // 条件1: 时间间隔或文件数超过限制
                if (currFile.getBeginTime() - prevFile.getEndTime() > MAX_GAP || currentStream.size() >= MAX_FILES) {
                    // 提交当前流进行验证
                    long streamDuration = currentStream.get(currentStream.size() - 1).getEndTime() - currentStream.get(0).getBeginTime();
                    // A stream's span runs from its first begin to its last end, with inner gaps
                    // included. Files 0–1200 and 1800–2500 span 2500 ms and are dropped. Files
                    // 0–1500 and 2000–3200 span 3200 ms and are kept.
                    if (streamDuration >= MIN_DURATION) {
                        validStreams.add(currentStream);
                    }
                    // The current file is added right after this, so no stream is empty. A closed
                    // stream is either kept or discarded, never joined to the next one.
                    currentStream = new ArrayList<>(); // 开始新流
                }
                currentStream.add(currFile);
            }

            // 处理最后一个流
            if (!currentStream.isEmpty()) {
                // The loop only closes a stream when a later file breaks it, so the last stream is
                // checked here. With a single file, this is the only stream.
                long finalDuration = currentStream.get(currentStream.size() - 1).getEndTime() - currentStream.get(0).getBeginTime();
                if (finalDuration >= MIN_DURATION) {
                    validStreams.add(currentStream);
                }
            }
        }

        // ============== 第二阶段：创建并填充分组 ==============
        int maxStartIndex2 = 0, maxStartIndex3 = 0;

        // maxStartIndex2 and maxStartIndex3 are declared outside this loop. The secondary scans
        // for one stream therefore resume near where the previous stream's matches ended, not at
        // index 0.
        for (List<RecordFile> stream : validStreams) {
            if (stream.isEmpty()) continue;

            // 计算分组时间范围
            long minStartTime = stream.get(0).getBeginTime();
            // The group range comes from the first begin and the last end. This matches the true
            // minimum and maximum only when the stream is sorted.
            long maxEndTime = stream.get(stream.size() - 1).getEndTime();

            // 创建主视角分组
            CloudRecordFileModel primaryGroup = new CloudRecordFileModel();
            long primaryTotalDuration = 0;

            // 添加主视角文件到分组
            for (RecordFile file : stream) {
                // Each entry carries the CloudServer whose id matches, or null when the model
                // lists no such server. processRealTimeM3u8 stops with -3 on a null server.
                CloudServer server = getServerCloud(cloudVideoList, file.getServerId());
                CloudRecordFileModel entry = new CloudRecordFileModel(
                        file.getBeginTime(),
                        file.getEndTime(),
                        file.getType(),
                        file.getFilePath(),
                        server,
                        false
                );
                primaryGroup.getSubList().add(entry);
                // The total sums file lengths only, so gaps are left out. Files 0–2000 and
                // 2500–4000 give 3500, while the group spans 4000.
                primaryTotalDuration += file.getEndTime() - file.getBeginTime();
            }

            // 设置主视角分组属性
            primaryGroup.setBeginTime(minStartTime);
            primaryGroup.setEndTime(maxEndTime);
            primaryGroup.setTotalDuration(primaryTotalDuration);
            cloudRecordFileModelArrayList.add(primaryGroup);

            // ===== 双画面处理 =====
            if (cloudVideoList.getRecordFile().size() > 1) {
                // 时间范围匹配次视角
                List<RecordFile> secondFiles = cloudVideoList.getRecordFile().get(1);
                List<RecordFile> secondSelected = new ArrayList<>();
                // The scan restarts five entries before the last match, so a file near the
                // boundary of two neighbouring streams can be picked up for both. For example, a
                // last match at index 12 starts the next scan at 7.
                for (int m = Math.max(0, maxStartIndex2 - 5); m < secondFiles.size(); m++) {
                    RecordFile file = secondFiles.get(m);
                    long start = file.getBeginTime();
                    long end = file.getEndTime();
                    // On a list sorted by begin time, the first file beginning at or after the
                    // group end means no later file can overlap.
                    if (start >= maxEndTime) break;  // 超过整体时间
                    // 检查三种重叠情况
                    boolean overlap = (start < minStartTime && end > minStartTime) ||
                            (start >= minStartTime && end <= maxEndTime) ||
                            (start < maxEndTime && end >= maxEndTime);
                    // A file counts when it straddles the group start, lies inside the range, or
                    // straddles the end. For a group 10000–20000, files 8000–12000, 12000–15000
                    // and 18000–25000 match, and so does 5000–25000 through the first test;
                    // 5000–9000 does not.
                    if (overlap) {
                        // Remembers the latest matching index as the next stream's starting point.
                        maxStartIndex2 = m;
                        secondSelected.add(file);
                    }
                }
                // 处理并添加次视角分组
                processAndAddSubGroup(secondSelected, minStartTime, maxEndTime, cloudRecordFileModelArrayList2, cloudVideoList);
            }

            // ===== 三画面处理 =====
            if (cloudVideoList.getRecordFile().size() > 2) {
                // 时间范围匹配第三视角
                List<RecordFile> thirdFiles = cloudVideoList.getRecordFile().get(2);
                List<RecordFile> thirdSelected = new ArrayList<>();
                // The third channel uses the same scan with its own restart index. Its last
                // overlap test uses a strict end > maxEndTime. A file ending exactly at the group
                // end is still caught by one of the first two tests.
                for (int n = Math.max(0, maxStartIndex3 - 5); n < thirdFiles.size(); n++) {
                    RecordFile file = thirdFiles.get(n);
                    long start = file.getBeginTime();
                    long end = file.getEndTime();
                    if (start >= maxEndTime) break;
                    // 检查三种重叠情况
                    boolean overlap = (start < minStartTime && end > minStartTime) ||
                            (start >= minStartTime && end <= maxEndTime) ||
                            (start < maxEndTime && end > maxEndTime);
                    if (overlap) {
                        maxStartIndex3 = n;
                        thirdSelected.add(file);
                    }
                }
                // 处理并添加第三视角分组
                processAndAddSubGroup(thirdSelected, minStartTime, maxEndTime, cloudRecordFileModelArrayList3, cloudVideoList);
            }
        }

        // Returns 1 even when no stream was long enough and the output lists stayed unchanged.
        return 1; // 处理成功
    }

    /**
     * 处理并添加次要/第三视角分组的辅助方法
     */
    private void processAndAddSubGroup(
            List<RecordFile> selectedFiles,
            long startTime,
            long endTime,
            List<CloudRecordFileModel> targetList,
            BatchServerRecordModel cloudVideoList) {

        // Pads one secondary channel's files into a group aligned with a primary group, turning
        // uncovered time before, between and after the files into black placeholder segments. For
        // a group 10000–20000 with files 12000–15000 and 16000–18000, the result is black
        // 10000–12000, file, black 15000–16000, file, black 18000–20000. With no files, the whole
        // range is a single black segment. Each call appends exactly one group to targetList.
        CloudRecordFileModel subGroupModel = new CloudRecordFileModel();
        ArrayList<CloudRecordFileModel> subGroupSegments = new ArrayList<>();

        // ============== 情况1: 无可用文件 - 填充整个黑屏 ==============
        if (selectedFiles.isEmpty()) {
            // Placeholders have type 0, a fixed file name, no server, and the black-screen flag
            // set. processRealTimeM3u8 writes a local empty TS file for them, and
            // processRealTimeMp4 leaves them out of the download list.
            CloudRecordFileModel blackScreen = new CloudRecordFileModel(startTime, endTime, 0, "black_screen_placeholder.mp4", null, true);
            subGroupSegments.add(blackScreen);
            ZtLog.getInstance().e(TAG, "insert black screen " + "subGroupSegments.isEmpty() beginTime: " + stamp2Time(startTime) + ", endTime: " + stamp2Time(endTime));
        }
        // ============== 情况2: 处理实际文件流 ==============
        else {
            // 2.1 处理起始黑屏（如果第一个文件开始时间晚于分组开始时间）
            RecordFile firstFile = selectedFiles.get(0);
            // No leading pad is added when the first file starts at or before the group start. For
            // example, file 8000–12000 in a group starting at 10000 gets no pad, and the group
            // then begins at 8000.
            if (firstFile.getBeginTime() > startTime) {
                CloudRecordFileModel startBlack = new CloudRecordFileModel(startTime, firstFile.getBeginTime(), 0, "black_screen_placeholder.mp4", null, true);
                subGroupSegments.add(startBlack);
                ZtLog.getInstance().e(TAG, "insert black screen " + "Pad at the start beginTime: " + stamp2Time(startTime) + ", endTime: " + stamp2Time(firstFile.getBeginTime()));
            }
            // 2.2 处理文件和间隔黑屏
            for (int i = 0; i < selectedFiles.size(); i++) {
                RecordFile currentFile = selectedFiles.get(i);
                CloudServer server = getServerCloud(cloudVideoList, currentFile.getServerId());
                // 添加当前文件
                CloudRecordFileModel fileModel = new CloudRecordFileModel(currentFile.getBeginTime(), currentFile.getEndTime(), currentFile.getType(), currentFile.getFilePath(), server, false);
                subGroupSegments.add(fileModel);
                // 检查是否需要添加黑屏间隔（当不是最后一个文件时）
                if (i < selectedFiles.size() - 1) {
                    RecordFile nextFile = selectedFiles.get(i + 1);
                    // 如果下一文件开始晚于当前文件结束
                    if (nextFile.getBeginTime() > currentFile.getEndTime()) {
                        // A pad is inserted only for a positive gap. Files that touch or overlap
                        // follow each other with no segment between them.
                        CloudRecordFileModel middleBlack = new CloudRecordFileModel(currentFile.getEndTime(), nextFile.getBeginTime(), 0, "black_screen_placeholder.mp4", null, true);
                        subGroupSegments.add(middleBlack);
                        ZtLog.getInstance().e(TAG, "insert black screen " + "Add segments and pad in the middle beginTime: " + stamp2Time(currentFile.getEndTime()) + ", endTime: " + stamp2Time(nextFile.getBeginTime()));
                    }
                }
            }
            // 2.3 添加结束黑屏（如果最后一个文件结束早于分组结束时间）
            RecordFile lastSegment = selectedFiles.get(selectedFiles.size() - 1);
            // A file running past the group end gets no trailing pad. For example, file
            // 18000–25000 with a group end of 20000 makes this group end at 25000.
            if (lastSegment.getEndTime() < endTime) {
                CloudRecordFileModel endBlack = new CloudRecordFileModel(lastSegment.getEndTime(), endTime, 0, "black_screen_placeholder.mp4", null, true);
                subGroupSegments.add(endBlack);
                ZtLog.getInstance().e(TAG, "insert black screen " + "Pad at the end lastSegment beginTime: " + stamp2Time(lastSegment.getEndTime()) + ", endTime: " + stamp2Time(endTime));
            }
        }

        // ============== 总是添加子分组 ==============
        subGroupModel.setSubList(subGroupSegments);
        // 设置整体时间范围（从第一个段的开始到最后一个段的结束）
        subGroupModel.setBeginTime(subGroupSegments.get(0).getBeginTime());
        // Begin and end come from the first and last segment, so they can fall outside the primary
        // group's range when a file straddles it.
        subGroupModel.setEndTime(subGroupSegments.get(subGroupSegments.size() - 1).getEndTime());
        // 计算总时长
        long totalDuration = 0;
        // The total includes black placeholders. Overlapping files are not trimmed, so their
        // shared time is counted once per file.
        for (CloudRecordFileModel segment : subGroupSegments) {
            totalDuration += segment.getEndTime() - segment.getBeginTime();
        }
        subGroupModel.setTotalDuration(totalDuration);
        targetList.add(subGroupModel);
    }

    /**
     * Older grouping that walks channels 0, 1 and 2 together with indices i, k and q. Before each
     * step, the indices are realigned when begin times differ by 15000 ms or more, skipping a file
     * on whichever side is earlier. Channel 0 decides grouping: a new group starts at the first
     * file, after a channel-0 gap above 5000 ms, or when the counter reaches 20. Every channel
     * closes and opens its group at the same step. Returns 1 after processing, or a negative code
     * for invalid input.
     */
    @Override
    public int processRecordFileModes(BatchServerRecordModel cloudVideoList, ArrayList<CloudRecordFileModel> cloudRecordFileModelArrayList, ArrayList<CloudRecordFileModel> cloudRecordFileModelArrayList2, ArrayList<CloudRecordFileModel> cloudRecordFileModelArrayList3) {
        //过滤无效数据
        if (cloudVideoList != null && cloudVideoList.getRecordFile() != null) {
            // Input checks by channel count. One channel needs a non-empty list 0 (else -2). Two
            // channels need both lists non-empty (else -3). Three channels need all three
            // non-empty (else -4). Any other count gives -5. A null model or null record list
            // returns -1 from the else branch at the end.
            if (cloudVideoList.getRecordFile().size() == 1) {
                if (cloudVideoList.getRecordFile().get(0) == null || cloudVideoList.getRecordFile().get(0).size() <= 0) {
                    return -2;
                }
            } else if (cloudVideoList.getRecordFile().size() == 2) {
                if (cloudVideoList.getRecordFile().get(0) == null || cloudVideoList.getRecordFile().get(0).size() <= 0 || cloudVideoList.getRecordFile().get(1) == null || cloudVideoList.getRecordFile().get(1).size() <= 0) {
                    return -3;
                }
            } else if (cloudVideoList.getRecordFile().size() == 3) {
                if (cloudVideoList.getRecordFile().get(0) == null || cloudVideoList.getRecordFile().get(0).size() <= 0) {
                    return -4;
                }
                if (cloudVideoList.getRecordFile().get(1) == null || cloudVideoList.getRecordFile().get(1).size() <= 0) {
                    return -4;
                }
                if (cloudVideoList.getRecordFile().get(2) == null || cloudVideoList.getRecordFile().get(2).size() <= 0) {
                    return -4;
                }
            } else {
                return -5;
            }


            // Entries collected for the group currently open on each channel. Each list is handed
            // to its group when the group closes, then replaced by a new list.
            ArrayList<CloudRecordFileModel> cloudRecordFileModelArrayForCombine0 = new ArrayList<>();
            ArrayList<CloudRecordFileModel> cloudRecordFileModelArrayForCombine1 = new ArrayList<>();
            ArrayList<CloudRecordFileModel> cloudRecordFileModelArrayForCombine2 = new ArrayList<>();

            // cloudRecordFileModel0, 1 and 2 are the open groups. They stay null until the first
            // group opens; until then, tag is true.
            CloudRecordFileModel cloudRecordFileModel0 = null;
            // i, k and q index channels 0, 1 and 2. Note that the log lines print k under the name
            // j and q under the name k.
            int i = 0;
            int k = 0;
            int q = 0;

            boolean complete = false;
            // count is incremented before the split test and reset to 0 when a group opens. So in
            // the main steps, a new group is forced after 20 files, each time the counter reaches
            // a multiple of maxSize.
            int count = 0;
            // tagI, tagJ and tagK hold the indices of the files added last. A group being closed
            // takes its end time from them rather than from the current indices.
            int tagI = 0;
            int tagJ = 0;
            int tagK = 0;
            boolean tag = true;

            CloudRecordFileModel cloudRecordFileModel1 = null;
            CloudRecordFileModel cloudRecordFileModel2 = null;
            // Outer walk over channel 0. The indices also advance inside the realignment loops, so
            // one pass can move i by more than one.
            while (i <= cloudVideoList.getRecordFile().get(0).size() - 1) {
                // 检测主视频和次视频的时间是否一致，不一致就移位,以主视频为标准，双画面的情况
                if (cloudVideoList.getRecordFile().size() == 2) {
                    // Two channels: while the begin times at i and k differ by 15000 ms or more,
                    // the index on the earlier side moves on. For example, channel 0 at 100000 and
                    // channel 1 at 80000 differ by 20000 with channel 0 later, so k steps past the
                    // unmatched channel-1 file. With the values swapped, i steps instead.
                    while (i <= cloudVideoList.getRecordFile().get(0).size() - 1 && k <= cloudVideoList.getRecordFile().get(1).size() - 1 && Math.abs(cloudVideoList.getRecordFile().get(0).get(i).getBeginTime() - cloudVideoList.getRecordFile().get(1).get(k).getBeginTime()) >= maxSlop) {
                        if (cloudVideoList.getRecordFile().get(0).get(i).getBeginTime() - cloudVideoList.getRecordFile().get(1).get(k).getBeginTime() >= maxSlop) {
                            k++;
                            ZtLog.getInstance().e(TAG, "第一路缺失,第二路下标增加 j = " + k);
                        } else {
                            i++;
                            ZtLog.getInstance().e(TAG, "第二路缺失,第一路下标增加 i = " + i);
                        }
                    }
                }
                // 检测主视频和次视频和3的时间是否一致，不一致就移位,以主视频为标准，三画面的情况
                if (cloudVideoList.getRecordFile().size() == 3) {
                    // Three channels: the outer condition tests all three pairs. The inner loops
                    // first align channel 1 to channel 0, then channel 2 to channel 0, each time
                    // moving the earlier side. Channels 1 and 2 are only ever moved against
                    // channel 0.
                    while (i <= cloudVideoList.getRecordFile().get(0).size() - 1 && k <= cloudVideoList.getRecordFile().get(1).size() - 1 && q <= cloudVideoList.getRecordFile().get(2).size() - 1 &&
                            (Math.abs(cloudVideoList.getRecordFile().get(0).get(i).getBeginTime() - cloudVideoList.getRecordFile().get(1).get(k).getBeginTime()) >= maxSlop ||
                                    Math.abs(cloudVideoList.getRecordFile().get(0).get(i).getBeginTime() - cloudVideoList.getRecordFile().get(2).get(q).getBeginTime()) >= maxSlop ||
                                    Math.abs(cloudVideoList.getRecordFile().get(1).get(k).getBeginTime() - cloudVideoList.getRecordFile().get(2).get(q).getBeginTime()) >= maxSlop
                            )
                    ) {
                        while (i <= cloudVideoList.getRecordFile().get(0).size() - 1 && k <= cloudVideoList.getRecordFile().get(1).size() - 1 && Math.abs(cloudVideoList.getRecordFile().get(0).get(i).getBeginTime() - cloudVideoList.getRecordFile().get(1).get(k).getBeginTime()) >= maxSlop) {
                            if (i <= cloudVideoList.getRecordFile().get(0).size() - 1 && k <= cloudVideoList.getRecordFile().get(1).size() - 1 && cloudVideoList.getRecordFile().get(0).get(i).getBeginTime() - cloudVideoList.getRecordFile().get(1).get(k).getBeginTime() >= maxSlop) {
                                k++;
                                ZtLog.getInstance().e(TAG, "第一路缺失,第二路下标增加 j = " + k);
                            } else {
                                i++;
                                ZtLog.getInstance().e(TAG, "第二路缺失,第一路下标增加 i = " + i);
                            }
                        }
                        while (i <= cloudVideoList.getRecordFile().get(0).size() - 1 && q <= cloudVideoList.getRecordFile().get(2).size() - 1 && Math.abs(cloudVideoList.getRecordFile().get(0).get(i).getBeginTime() - cloudVideoList.getRecordFile().get(2).get(q).getBeginTime()) >= maxSlop) {
                            if (cloudVideoList.getRecordFile().get(0).get(i).getBeginTime() - cloudVideoList.getRecordFile().get(2).get(q).getBeginTime() >= maxSlop) {
                                q++;
                                ZtLog.getInstance().e(TAG, "第一路缺失,第三路下标增加 k = " + q);
                            } else {
                                i++;
                                ZtLog.getInstance().e(TAG, "第三路缺失,第一路下标增加 i = " + i);
                            }
                        }
                    }
                }
                //单画面的情况时不再去比较数据
                if (cloudVideoList.getRecordFile().size() == 1) {
                    // complete becomes true as soon as any index in use reaches or passes the last
                    // element of its list. The final step is then handled by the closing branch
                    // below, after which the walk ends.
                    if (i >= cloudVideoList.getRecordFile().get(0).size() - 1) {
                        complete = true;
                        ZtLog.getInstance().e(TAG, "数据处理结束 --> i = " + i);
                    }
                } else if (cloudVideoList.getRecordFile().size() == 2) {
                    //双画面的情况时，第二路匹配结束了就不再匹配，以第一路为准
                    if (i >= cloudVideoList.getRecordFile().get(0).size() - 1 || k >= cloudVideoList.getRecordFile().get(1).size() - 1) {
                        complete = true;
                        ZtLog.getInstance().e(TAG, "数据处理结束 --> i = " + i + ",j = " + k);
                    }
                } else if (cloudVideoList.getRecordFile().size() == 3) {
                    //3画面的情况时，第二路匹配结束了就不再匹配，以第一路为准
                    if (i >= cloudVideoList.getRecordFile().get(0).size() - 1 || k >= cloudVideoList.getRecordFile().get(1).size() - 1 || q >= cloudVideoList.getRecordFile().get(2).size() - 1) {
                        complete = true;
                        ZtLog.getInstance().e(TAG, "数据处理结束 --> i = " + i + ",j = " + k + ",k = " + q);
                    }
                }

                // Normal step: this is not the last file on any channel.
                if (!complete) {
                    count++;
                    // A new group opens at the first step, when channel 0's current file begins
                    // more than 5000 ms after the end of the file just before it in that list, or
                    // when count reaches a multiple of maxSize. For example, a file ending at
                    // 60000 and a next one beginning at 60500 stay together. A next file beginning
                    // at 70000 opens a new group.
                    if (tag || cloudVideoList.getRecordFile().get(0).get(i).getBeginTime() - cloudVideoList.getRecordFile().get(0).get(i - 1).getEndTime() > 5000 || count % maxSize == 0) {
                        // Closes the open groups. Each one gets its entry list and the end time of
                        // the file last added on its channel, then goes to its output list, so
                        // every output list in use grows by one group here.
                        if (!tag) {
                            cloudRecordFileModel0.setHasM3u8Path(false);
                            cloudRecordFileModel0.setEndTime(cloudVideoList.getRecordFile().get(0).get(tagI).getEndTime());
                            cloudRecordFileModel0.setSubList(cloudRecordFileModelArrayForCombine0);
                            cloudRecordFileModelArrayForCombine0 = new ArrayList<>();
                            cloudRecordFileModelArrayList.add(cloudRecordFileModel0);


                            if (cloudVideoList.getRecordFile().size() == 2 || cloudVideoList.getRecordFile().size() == 3) {
                                cloudRecordFileModel1.setHasM3u8Path(false);
                                cloudRecordFileModel1.setEndTime(cloudVideoList.getRecordFile().get(1).get(tagJ).getEndTime());
                                cloudRecordFileModel1.setSubList(cloudRecordFileModelArrayForCombine1);
                                cloudRecordFileModelArrayForCombine1 = new ArrayList<>();
                                cloudRecordFileModelArrayList2.add(cloudRecordFileModel1);
                            }
                            if (cloudVideoList.getRecordFile().size() == 3) {
                                cloudRecordFileModel2.setHasM3u8Path(false);
                                cloudRecordFileModel2.setEndTime(cloudVideoList.getRecordFile().get(2).get(tagK).getEndTime());
                                cloudRecordFileModel2.setSubList(cloudRecordFileModelArrayForCombine2);
                                cloudRecordFileModelArrayForCombine2 = new ArrayList<>();
                                cloudRecordFileModelArrayList3.add(cloudRecordFileModel2);
                            }
                        }
                        // The new group on each channel copies begin time, cover path, server id
                        // and type from the file at the current index, and starts with an empty
                        // playlist path.
                        cloudRecordFileModel0 = new CloudRecordFileModel();
                        cloudRecordFileModel0.setBeginTime(cloudVideoList.getRecordFile().get(0).get(i).getBeginTime());
                        cloudRecordFileModel0.setCoverPath(cloudVideoList.getRecordFile().get(0).get(i).getCoverPath());
                        cloudRecordFileModel0.setServerId(cloudVideoList.getRecordFile().get(0).get(i).getServerId());
                        cloudRecordFileModel0.setType(cloudVideoList.getRecordFile().get(0).get(i).getType());
                        cloudRecordFileModel0.setM3u8Path("");

                        if (cloudVideoList.getRecordFile().size() == 2 || cloudVideoList.getRecordFile().size() == 3) {
                            cloudRecordFileModel1 = new CloudRecordFileModel();
                            cloudRecordFileModel1.setBeginTime(cloudVideoList.getRecordFile().get(1).get(k).getBeginTime());
                            cloudRecordFileModel1.setCoverPath(cloudVideoList.getRecordFile().get(1).get(k).getCoverPath());
                            cloudRecordFileModel1.setServerId(cloudVideoList.getRecordFile().get(1).get(k).getServerId());
                            cloudRecordFileModel1.setType(cloudVideoList.getRecordFile().get(1).get(k).getType());
                            cloudRecordFileModel1.setM3u8Path("");
                        }
                        if (cloudVideoList.getRecordFile().size() == 3) {
                            cloudRecordFileModel2 = new CloudRecordFileModel();
                            cloudRecordFileModel2.setBeginTime(cloudVideoList.getRecordFile().get(2).get(q).getBeginTime());
                            cloudRecordFileModel2.setCoverPath(cloudVideoList.getRecordFile().get(2).get(q).getCoverPath());
                            cloudRecordFileModel2.setServerId(cloudVideoList.getRecordFile().get(2).get(q).getServerId());
                            cloudRecordFileModel2.setType(cloudVideoList.getRecordFile().get(2).get(q).getType());
                            cloudRecordFileModel2.setM3u8Path("");
                        }

                        // From here on a group is open, and the counter starts over for that
                        // group.
                        tag = false;
                        count = 0;
                    }
                    //添加主视频的数据
                    CloudServer cloudServer = getServerCloud(cloudVideoList, cloudVideoList.getRecordFile().get(0).get(i).getServerId());
                    // Each entry copies the begin, end, type, file path and resolved server of one
                    // file, with the black-screen flag off. The open group's end time follows the
                    // newest file.
                    cloudRecordFileModelArrayForCombine0.add(new CloudRecordFileModel(cloudVideoList.getRecordFile().get(0).get(i).getBeginTime(), cloudVideoList.getRecordFile().get(0).get(i).getEndTime(), cloudVideoList.getRecordFile().get(0).get(i).getType(), cloudVideoList.getRecordFile().get(0).get(i).getFilePath(), cloudServer, false));
                    cloudRecordFileModel0.setEndTime(cloudVideoList.getRecordFile().get(0).get(i).getEndTime());
                    //添加次视频的数据
                    if (cloudVideoList.getRecordFile().size() == 2 || cloudVideoList.getRecordFile().size() == 3) {
                        CloudServer cloudServer1 = getServerCloud(cloudVideoList, cloudVideoList.getRecordFile().get(1).get(k).getServerId());
                        cloudRecordFileModelArrayForCombine1.add(new CloudRecordFileModel(cloudVideoList.getRecordFile().get(1).get(k).getBeginTime(), cloudVideoList.getRecordFile().get(1).get(k).getEndTime(), cloudVideoList.getRecordFile().get(1).get(k).getType(), cloudVideoList.getRecordFile().get(1).get(k).getFilePath(), cloudServer1, false));
                        cloudRecordFileModel1.setEndTime(cloudVideoList.getRecordFile().get(1).get(k).getEndTime());
                    }
                    if (cloudVideoList.getRecordFile().size() == 3) {
                        CloudServer cloudServer2 = getServerCloud(cloudVideoList, cloudVideoList.getRecordFile().get(2).get(q).getServerId());
                        cloudRecordFileModelArrayForCombine2.add(new CloudRecordFileModel(cloudVideoList.getRecordFile().get(2).get(q).getBeginTime(), cloudVideoList.getRecordFile().get(2).get(q).getEndTime(), cloudVideoList.getRecordFile().get(2).get(q).getType(), cloudVideoList.getRecordFile().get(2).get(q).getFilePath(), cloudServer2, false));
                        cloudRecordFileModel2.setEndTime(cloudVideoList.getRecordFile().get(2).get(q).getEndTime());
                    }
                    // These indices supply the end time when this group is later closed.
                    tagJ = k;
                    tagK = q;
                    tagI = i;
                }

                // Final step: the current files are added to the open group or to a new one, then
                // every open group is closed and appended.
                if (complete) {
                    // tag still being true means no group was opened before, as when channel 0
                    // holds a single file. A group is opened and filled from the current indices.
                    if (tag) {
                        cloudRecordFileModel0 = new CloudRecordFileModel();
                        cloudRecordFileModel0.setBeginTime(cloudVideoList.getRecordFile().get(0).get(i).getBeginTime());
                        cloudRecordFileModel0.setCoverPath(cloudVideoList.getRecordFile().get(0).get(i).getCoverPath());
                        cloudRecordFileModel0.setServerId(cloudVideoList.getRecordFile().get(0).get(i).getServerId());
                        cloudRecordFileModel0.setType(cloudVideoList.getRecordFile().get(0).get(i).getType());
                        cloudRecordFileModel0.setM3u8Path("");

                        if (cloudVideoList.getRecordFile().size() == 2 || cloudVideoList.getRecordFile().size() == 3) {
                            cloudRecordFileModel1 = new CloudRecordFileModel();
                            cloudRecordFileModel1.setBeginTime(cloudVideoList.getRecordFile().get(1).get(k).getBeginTime());
                            cloudRecordFileModel1.setCoverPath(cloudVideoList.getRecordFile().get(1).get(k).getCoverPath());
                            cloudRecordFileModel1.setServerId(cloudVideoList.getRecordFile().get(1).get(k).getServerId());
                            cloudRecordFileModel1.setType(cloudVideoList.getRecordFile().get(1).get(k).getType());
                            cloudRecordFileModel1.setM3u8Path("");
                        }
                        if (cloudVideoList.getRecordFile().size() == 3) {
                            cloudRecordFileModel2 = new CloudRecordFileModel();
                            cloudRecordFileModel2.setBeginTime(cloudVideoList.getRecordFile().get(2).get(q).getBeginTime());
                            cloudRecordFileModel2.setCoverPath(cloudVideoList.getRecordFile().get(2).get(q).getCoverPath());
                            cloudRecordFileModel2.setServerId(cloudVideoList.getRecordFile().get(2).get(q).getServerId());
                            cloudRecordFileModel2.setType(cloudVideoList.getRecordFile().get(2).get(q).getType());
                            cloudRecordFileModel2.setM3u8Path("");
                        }

                        //添加主视频的数据
                        CloudServer cloudServer = getServerCloud(cloudVideoList, cloudVideoList.getRecordFile().get(0).get(i).getServerId());
                        cloudRecordFileModelArrayForCombine0.add(new CloudRecordFileModel(cloudVideoList.getRecordFile().get(0).get(i).getBeginTime(), cloudVideoList.getRecordFile().get(0).get(i).getEndTime(), cloudVideoList.getRecordFile().get(0).get(i).getType(), cloudVideoList.getRecordFile().get(0).get(i).getFilePath(), cloudServer, false));
                        cloudRecordFileModel0.setEndTime(cloudVideoList.getRecordFile().get(0).get(i).getEndTime());
                        //添加次视频的数据
                        if (cloudVideoList.getRecordFile().size() == 2 || cloudVideoList.getRecordFile().size() == 3) {
                            CloudServer cloudServer1 = getServerCloud(cloudVideoList, cloudVideoList.getRecordFile().get(1).get(k).getServerId());
                            cloudRecordFileModelArrayForCombine1.add(new CloudRecordFileModel(cloudVideoList.getRecordFile().get(1).get(k).getBeginTime(), cloudVideoList.getRecordFile().get(1).get(k).getEndTime(), cloudVideoList.getRecordFile().get(1).get(k).getType(), cloudVideoList.getRecordFile().get(1).get(k).getFilePath(), cloudServer1, false));
                            cloudRecordFileModel1.setEndTime(cloudVideoList.getRecordFile().get(1).get(k).getEndTime());
                        }
                        if (cloudVideoList.getRecordFile().size() == 3) {
                            CloudServer cloudServer2 = getServerCloud(cloudVideoList, cloudVideoList.getRecordFile().get(2).get(q).getServerId());
                            cloudRecordFileModelArrayForCombine2.add(new CloudRecordFileModel(cloudVideoList.getRecordFile().get(2).get(q).getBeginTime(), cloudVideoList.getRecordFile().get(2).get(q).getEndTime(), cloudVideoList.getRecordFile().get(2).get(q).getType(), cloudVideoList.getRecordFile().get(2).get(q).getFilePath(), cloudServer2, false));
                            cloudRecordFileModel2.setEndTime(cloudVideoList.getRecordFile().get(2).get(q).getEndTime());
                        }

                    } else {
                        // Otherwise the current files join the open group when the gap and count
                        // rules allow it. Each channel is skipped once its index has run past its
                        // list.
                        if (cloudVideoList.getRecordFile().isEmpty() || i < cloudVideoList.getRecordFile().get(0).size()) {
                            if (!(cloudVideoList.getRecordFile().size() >= 2 && k >= cloudVideoList.getRecordFile().get(1).size())) {
                                if (!(cloudVideoList.getRecordFile().size() >= 3 && q >= cloudVideoList.getRecordFile().get(2).size()))
                                    if (cloudVideoList.getRecordFile().get(0).get(i).getBeginTime() - cloudVideoList.getRecordFile().get(0).get(i - 1).getEndTime() <= 5000 && count % maxSize != 0) {
                                        if (i < cloudVideoList.getRecordFile().get(0).size()) {
                                            //添加主视频的数据
                                            CloudServer cloudServer = getServerCloud(cloudVideoList, cloudVideoList.getRecordFile().get(0).get(i).getServerId());
                                            cloudRecordFileModelArrayForCombine0.add(new CloudRecordFileModel(cloudVideoList.getRecordFile().get(0).get(i).getBeginTime(), cloudVideoList.getRecordFile().get(0).get(i).getEndTime(), cloudVideoList.getRecordFile().get(0).get(i).getType(), cloudVideoList.getRecordFile().get(0).get(i).getFilePath(), cloudServer, false));
                                            cloudRecordFileModel0.setEndTime(cloudVideoList.getRecordFile().get(0).get(i).getEndTime());
                                        }
                                        //添加次视频的数据
                                        if ((cloudVideoList.getRecordFile().size() == 2 || cloudVideoList.getRecordFile().size() == 3) && (k < cloudVideoList.getRecordFile().get(1).size())) {
                                            CloudServer cloudServer1 = getServerCloud(cloudVideoList, cloudVideoList.getRecordFile().get(1).get(k).getServerId());
                                            cloudRecordFileModelArrayForCombine1.add(new CloudRecordFileModel(cloudVideoList.getRecordFile().get(1).get(k).getBeginTime(), cloudVideoList.getRecordFile().get(1).get(k).getEndTime(), cloudVideoList.getRecordFile().get(1).get(k).getType(), cloudVideoList.getRecordFile().get(1).get(k).getFilePath(), cloudServer1, false));
                                            cloudRecordFileModel1.setEndTime(cloudVideoList.getRecordFile().get(1).get(k).getEndTime());
                                        }
                                        //添加第三路视频的数据
                                        if ((cloudVideoList.getRecordFile().size() == 3) && (q < cloudVideoList.getRecordFile().get(2).size())) {
                                            CloudServer cloudServer2 = getServerCloud(cloudVideoList, cloudVideoList.getRecordFile().get(2).get(q).getServerId());
                                            cloudRecordFileModelArrayForCombine2.add(new CloudRecordFileModel(cloudVideoList.getRecordFile().get(2).get(q).getBeginTime(), cloudVideoList.getRecordFile().get(2).get(q).getEndTime(), cloudVideoList.getRecordFile().get(2).get(q).getType(), cloudVideoList.getRecordFile().get(2).get(q).getFilePath(), cloudServer2, false));
                                            cloudRecordFileModel2.setEndTime(cloudVideoList.getRecordFile().get(2).get(q).getEndTime());
                                        }
                                    } else {
                                        // The gap or count rule fails on the last step. The open
                                        // groups are closed, and new groups are opened and filled
                                        // with the current files, so the last file ends up in a
                                        // group of its own.
                                        if (cloudRecordFileModel0 != null) {
                                            cloudRecordFileModel0.setHasM3u8Path(false);
                                            cloudRecordFileModel0.setSubList(cloudRecordFileModelArrayForCombine0);
                                            cloudRecordFileModelArrayForCombine0 = new ArrayList<>();
                                            cloudRecordFileModelArrayList.add(cloudRecordFileModel0);
                                        }
                                        if ((cloudVideoList.getRecordFile().size() == 2 || cloudVideoList.getRecordFile().size() == 3) && (cloudRecordFileModel1 != null)) {
                                            cloudRecordFileModel1.setHasM3u8Path(false);
                                            cloudRecordFileModel1.setSubList(cloudRecordFileModelArrayForCombine1);
                                            cloudRecordFileModelArrayForCombine1 = new ArrayList<>();
                                            cloudRecordFileModelArrayList2.add(cloudRecordFileModel1);
                                        }
                                        if (cloudVideoList.getRecordFile().size() == 3 && cloudRecordFileModel2 != null) {
                                            cloudRecordFileModel2.setHasM3u8Path(false);
                                            cloudRecordFileModel2.setSubList(cloudRecordFileModelArrayForCombine2);
                                            cloudRecordFileModelArrayForCombine2 = new ArrayList<>();
                                            cloudRecordFileModelArrayList3.add(cloudRecordFileModel2);
                                        }


                                        if (i < cloudVideoList.getRecordFile().get(0).size()) {
                                            cloudRecordFileModel0 = new CloudRecordFileModel();
                                            cloudRecordFileModel0.setBeginTime(cloudVideoList.getRecordFile().get(0).get(i).getBeginTime());
                                            cloudRecordFileModel0.setCoverPath(cloudVideoList.getRecordFile().get(0).get(i).getCoverPath());
                                            cloudRecordFileModel0.setServerId(cloudVideoList.getRecordFile().get(0).get(i).getServerId());
                                            cloudRecordFileModel0.setType(cloudVideoList.getRecordFile().get(0).get(i).getType());
                                            cloudRecordFileModel0.setM3u8Path("");
                                        }

                                        if ((cloudVideoList.getRecordFile().size() == 2 || cloudVideoList.getRecordFile().size() == 3) && (k < cloudVideoList.getRecordFile().get(1).size())) {
                                            if ((cloudVideoList.getRecordFile().size() == 2 || cloudVideoList.getRecordFile().size() == 3)) {
                                                cloudRecordFileModel1 = new CloudRecordFileModel();
                                                cloudRecordFileModel1.setBeginTime(cloudVideoList.getRecordFile().get(1).get(k).getBeginTime());
                                                cloudRecordFileModel1.setCoverPath(cloudVideoList.getRecordFile().get(1).get(k).getCoverPath());
                                                cloudRecordFileModel1.setServerId(cloudVideoList.getRecordFile().get(1).get(k).getServerId());
                                                cloudRecordFileModel1.setType(cloudVideoList.getRecordFile().get(1).get(k).getType());
                                                cloudRecordFileModel1.setM3u8Path("");
                                            }
                                        }

                                        if (cloudVideoList.getRecordFile().size() == 3 && (q < cloudVideoList.getRecordFile().get(2).size())) {
                                            if (cloudVideoList.getRecordFile().size() == 3) {
                                                cloudRecordFileModel2 = new CloudRecordFileModel();
                                                cloudRecordFileModel2.setBeginTime(cloudVideoList.getRecordFile().get(2).get(q).getBeginTime());
                                                cloudRecordFileModel2.setCoverPath(cloudVideoList.getRecordFile().get(2).get(q).getCoverPath());
                                                cloudRecordFileModel2.setServerId(cloudVideoList.getRecordFile().get(2).get(q).getServerId());
                                                cloudRecordFileModel2.setType(cloudVideoList.getRecordFile().get(2).get(q).getType());
                                                cloudRecordFileModel2.setM3u8Path("");
                                            }
                                        }


                                        if (i < cloudVideoList.getRecordFile().get(0).size()) {
                                            //添加主视频的数据
                                            CloudServer cloudServer = getServerCloud(cloudVideoList, cloudVideoList.getRecordFile().get(0).get(i).getServerId());
                                            cloudRecordFileModelArrayForCombine0.add(new CloudRecordFileModel(cloudVideoList.getRecordFile().get(0).get(i).getBeginTime(), cloudVideoList.getRecordFile().get(0).get(i).getEndTime(), cloudVideoList.getRecordFile().get(0).get(i).getType(), cloudVideoList.getRecordFile().get(0).get(i).getFilePath(), cloudServer, false));
                                            cloudRecordFileModel0.setEndTime(cloudVideoList.getRecordFile().get(0).get(i).getEndTime());
                                        }
                                        //添加次视频的数据
                                        if ((cloudVideoList.getRecordFile().size() == 2 || cloudVideoList.getRecordFile().size() == 3) && (k < cloudVideoList.getRecordFile().get(1).size())) {
                                            CloudServer cloudServer1 = getServerCloud(cloudVideoList, cloudVideoList.getRecordFile().get(1).get(k).getServerId());
                                            cloudRecordFileModelArrayForCombine1.add(new CloudRecordFileModel(cloudVideoList.getRecordFile().get(1).get(k).getBeginTime(), cloudVideoList.getRecordFile().get(1).get(k).getEndTime(), cloudVideoList.getRecordFile().get(1).get(k).getType(), cloudVideoList.getRecordFile().get(1).get(k).getFilePath(), cloudServer1, false));
                                            cloudRecordFileModel1.setEndTime(cloudVideoList.getRecordFile().get(1).get(k).getEndTime());
                                        }
                                        //添加第三路视频的数据
                                        if ((cloudVideoList.getRecordFile().size() == 3) && (q < cloudVideoList.getRecordFile().get(2).size())) {
                                            CloudServer cloudServer2 = getServerCloud(cloudVideoList, cloudVideoList.getRecordFile().get(2).get(q).getServerId());
                                            cloudRecordFileModelArrayForCombine2.add(new CloudRecordFileModel(cloudVideoList.getRecordFile().get(2).get(q).getBeginTime(), cloudVideoList.getRecordFile().get(2).get(q).getEndTime(), cloudVideoList.getRecordFile().get(2).get(q).getType(), cloudVideoList.getRecordFile().get(2).get(q).getFilePath(), cloudServer2, false));
                                            cloudRecordFileModel2.setEndTime(cloudVideoList.getRecordFile().get(2).get(q).getEndTime());
                                        }
                                    }
                            }
                        }
                    }

                    // Sets i past the end so the outer loop stops after this pass.
                    i = cloudVideoList.getRecordFile().get(0).size();

                    // Closing flush: the open group on each channel, including one just opened
                    // above, gets its entries and is appended.
                    if (cloudRecordFileModel0 != null) {
                        cloudRecordFileModel0.setHasM3u8Path(false);
                        cloudRecordFileModel0.setSubList(cloudRecordFileModelArrayForCombine0);
                        cloudRecordFileModelArrayForCombine0 = new ArrayList<>();
                        cloudRecordFileModelArrayList.add(cloudRecordFileModel0);
                    }

                    if ((cloudVideoList.getRecordFile().size() == 2 || cloudVideoList.getRecordFile().size() == 3) && cloudRecordFileModel1 != null) {
                        cloudRecordFileModel1.setHasM3u8Path(false);
                        cloudRecordFileModel1.setSubList(cloudRecordFileModelArrayForCombine1);
                        cloudRecordFileModelArrayForCombine1 = new ArrayList<>();
                        cloudRecordFileModelArrayList2.add(cloudRecordFileModel1);
                    }

                    if ((cloudVideoList.getRecordFile().size() == 3) && cloudRecordFileModel2 != null) {
                        cloudRecordFileModel2.setHasM3u8Path(false);
                        cloudRecordFileModel2.setSubList(cloudRecordFileModelArrayForCombine2);
                        cloudRecordFileModelArrayForCombine2 = new ArrayList<>();
                        cloudRecordFileModelArrayList3.add(cloudRecordFileModel2);
                    }
                }

                // All three indices move together each pass, so files at the same position are
                // paired unless realignment moved one of them. In single-channel use, k and q
                // advance unused.
                i++;
                k++;
                q++;
            }


            return 1;
        } else {
            return -1;
        }
    }


    /**
     * Linear search of the model's server list by id. The first match wins, and null means no
     * entry; the playlist builder turns that null into -3.
     */
    private CloudServer getServerCloud(BatchServerRecordModel cloudVideoList, int serverId) {
        for (CloudServer serverCloud : cloudVideoList.getCloudServer()) {
            if (serverCloud.getCloudServerId() == serverId) {
                return serverCloud;
            }
        }
        return null;
    }


    /**
     * Formats epoch milliseconds in the device time zone, for log lines only. A new formatter is
     * created on each call, so no instance is shared between threads.
     */
    private String stamp2Time(long second) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return simpleDateFormat.format(new Date(second));
        } catch (NumberFormatException e) {
            Log.e("TimeUtil", "stampToDate_record --> NumberFormatException");
            return "";
        }
    }

    /**
     * SimpleDateFormat instances are not meant to be shared between threads, so each thread gets
     * its own. getBatchCloudRecord uses this formatter on the caller's thread.
     */
    private final ThreadLocal<SimpleDateFormat> dateFormater2 = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };

    /**
     * Parses yyyy-MM-dd as midnight in the device time zone. A string that cannot be parsed gives
     * null.
     */
    private Date toDate2(String str) {
        try {
            return dateFormater2.get().parse(str);
        } catch (ParseException e) {
            return null;
        }
    }


    /**
     * Program date times for the playlist are written in UTC, with milliseconds and a literal Z
     * suffix, the form EXT-X-PROGRAM-DATE-TIME uses.
     */
    private final ThreadLocal<SimpleDateFormat> dateFormaterISO8601 = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            return simpleDateFormat;
        }
    };


    // 生成M3U8文件，标准HLS协议
    @Override
    public int processRealTimeM3u8(Context context, CloudRecordFileModel cloudRecordFileModel, String path, boolean httpProxy) {
        // Writes a playlist for one group's subList to path and records the path on the group.
        // Segments are written in order. A real segment gets its start time, its length in seconds
        // and a presigned S3 URL valid for one day. A black placeholder gets a discontinuity
        // marker and a local empty TS file. The text reaches disk only after the last segment, so
        // returning -3 for a segment without a server leaves the newly created file empty while
        // the group already holds the path. Returns -1 for no segments, -2 for a null, empty or
        // non-.m3u8 path, and 1 on success.
        ZtLog.getInstance().e(TAG, "start processRealTimeM3u8 m3u8Path = " + path + ", needProxy = " + httpProxy + ", cloudRecordFileModel=" + cloudRecordFileModel);
        if (cloudRecordFileModel == null || cloudRecordFileModel.getSubList() == null || cloudRecordFileModel.getSubList().size() <= 0) {
            return -1;
        }
        if (path == null) {
            return -2;
        }

        if (path.isEmpty()) {
            return -2;
        }
        if (!path.endsWith(".m3u8")) {
            return -2;
        }

        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < cloudRecordFileModel.getSubList().size(); i++) {
            CloudRecordFileModel tempModel = cloudRecordFileModel.getSubList().get(i);
            if (i == 0) {
                // The file is recreated empty at the first segment. That is why the single write
                // at the end can use append mode and still produce exactly one playlist.
                FileUtils.createFileByDeleteOldFile(path);
                // Header: HLS version 3, a fixed target duration of 120 seconds whatever the
                // segment lengths, and media sequence 0.
                stringBuffer.append("#EXTM3U\n" + "#EXT-X-VERSION:3\n" + "#EXT-X-TARGETDURATION:120\n" + "#EXT-X-MEDIA-SEQUENCE:0\n");
                cloudRecordFileModel.setM3u8Path(path);
            }
            if (tempModel.isLocalBlackScreen()) {
                // 黑屏片段 - 生成本地视频

                long blackStartTime = tempModel.getBeginTime();
                long blackEndTime = tempModel.getEndTime();
                // Black segment length is cut to whole seconds: 3500 ms gives 3 and the line
                // #EXTINF:3.0,. The placeholder file is named after this length and the previous
                // segment's end time, or 0 for a first segment.
                long blackDuration = (blackEndTime - blackStartTime) / 1000;

                // 生成或获取黑屏视频文件

                String blackScreenPath = generateBlackScreenVideoIfNeeded(context, (int) blackDuration, i > 0 ? cloudRecordFileModel.getSubList().get(i - 1).getEndTime() : 0);

                // 写入 EXT-X-DISCONTINUITY 标记
                stringBuffer.append("#EXT-X-DISCONTINUITY\n");

                // 写入 program date time
                stringBuffer.append("#EXT-X-PROGRAM-DATE-TIME:");
                // The program date time uses the placeholder's own begin, so each segment carries
                // its wall-clock start even after a discontinuity.
                stringBuffer.append(dateFormaterISO8601.get().format(new Date(blackStartTime))).append("\n");

                // 写入 extinf
                stringBuffer.append("#EXTINF:");
                stringBuffer.append(blackDuration).append(".0,\n");

                // 写入文件路径
                stringBuffer.append(blackScreenPath).append("\n");
            } else {
                // 正常视频片段
                if (i > 0 && cloudRecordFileModel.getSubList().get(i - 1).isLocalBlackScreen()) {
                    // 如果前一个片段是黑屏，需要添加 EXT-X-DISCONTINUITY 标记
                    stringBuffer.append("#EXT-X-DISCONTINUITY\n");
                }

                // 写入 program date time
                stringBuffer.append("#EXT-X-PROGRAM-DATE-TIME:");
                // A real segment gets a discontinuity marker before it only when the previous
                // segment was a black placeholder. Its date time is its own begin.
                stringBuffer.append(dateFormaterISO8601.get().format(new Date(tempModel.getBeginTime()))).append("\n");

                // 写入 extinf
                stringBuffer.append("#EXTINF:" + (tempModel.getEndTime() - tempModel.getBeginTime()) / 1000f + ",\n");

                // 写入文件路径
                CloudServer cloudServer = tempModel.getCloudServer();
                // The EXTINF line keeps fractions: 61500 ms becomes 61.5. A segment without a
                // resolved server cannot be signed, so building stops with -3.
                if (cloudServer == null) {
                    return -3;
                }

                AmazonS3Client amazonS3Client = null;
                // With httpProxy, the speed server host is used as the endpoint when it is set and
                // is not the text null. Otherwise, and always without a proxy, the regular
                // endpoint is used.
                if (httpProxy) {
                    if (cloudServer.getSpeedServer() != null && !cloudServer.getSpeedServer().isEmpty() && !cloudServer.getSpeedServer().equalsIgnoreCase("null")) {
                        amazonS3Client = getAmazonS3NewClient(cloudServer.getPathStyle(), cloudServer.getSignVersion(), cloudServer.getProtocol(),
                                cloudServer.getSpeedServer(), cloudServer.getAccessKeyId(), cloudServer.getAccessSecretKey());
                    } else {
                        amazonS3Client = getAmazonS3NewClient(cloudServer.getPathStyle(), cloudServer.getSignVersion(), cloudServer.getProtocol(),
                                cloudServer.getEndPoint(), cloudServer.getAccessKeyId(), cloudServer.getAccessSecretKey());
                    }
                } else {
                    amazonS3Client = getAmazonS3NewClient(cloudServer.getPathStyle(), cloudServer.getSignVersion(), cloudServer.getProtocol(),
                            cloudServer.getEndPoint(), cloudServer.getAccessKeyId(), cloudServer.getAccessSecretKey());
                }
                // URLs are presigned for the bucket and file path and expire one day from now, so
                // a playlist kept longer than that refers to expired links.
                Date expirationDate = DateUtils.addDays(new Date(), 1);
                GeneratePresignedUrlRequest request = new GeneratePresignedUrlRequest(cloudServer.getBucket(), tempModel.getFilePath());
                request.setExpiration(expirationDate);
                URL url = amazonS3Client.generatePresignedUrl(request);
                Log.d(TAG, "processRealTimeM3u8: fileUrl=" + url);
                // With a proxy and a virtual-hosted server (path style 0), the bucket is removed
                // from the URL. The code removes the first occurrence of the bucket name followed
                // by a dot; failing that, the first occurrence followed by a slash.
                if (httpProxy) {
                    if (cloudServer.getPathStyle() == 0) {
                        Log.d(TAG, "processRealTimeM3u8: 11");
                        if (url.toString().contains(cloudServer.getBucket().concat("."))) {
                            String replaceUrl = url.toString().replaceFirst(cloudServer.getBucket().concat("."), "");
                            stringBuffer.append(replaceUrl).append("\n");
                        } else if (url.toString().contains(cloudServer.getBucket().concat("/"))) {
                            String replaceUrl = url.toString().replaceFirst(cloudServer.getBucket().concat("/"), "");
                            stringBuffer.append(replaceUrl).append("\n");
                        }
                    } else {
                        Log.d(TAG, "processRealTimeM3u8: 222");
                        stringBuffer.append(url.toString()).append("\n");
                    }
                } else {
                    Log.d(TAG, "processRealTimeM3u8: 222");
                    stringBuffer.append(url.toString()).append("\n");
                }
            }

            Log.d(TAG, "processRealTimeM3u8: " + stringBuffer);

            // After the last segment, the end-list tag closes the playlist, the whole text is
            // written once, and the group is marked as having a playlist.
            if (i == cloudRecordFileModel.getSubList().size() - 1) {
                stringBuffer.append("#EXT-X-ENDLIST");
                FileIOUtils.writeFileFromString(path, stringBuffer.toString(), true);
                cloudRecordFileModel.setHasM3u8Path(true);
            }
        }
        ZtLog.getInstance().e(TAG, "end processRealTimeM3u8 cloudRecordFileModel=" + cloudRecordFileModel);
        return 1;
    }


    /**
     * Same as the four-argument form with no proxy, so URLs always use the regular endpoint.
     */
    @Override
    public int processRealTimeM3u8(Context context, CloudRecordFileModel cloudRecordFileModel, String path) {
        return processRealTimeM3u8(context, cloudRecordFileModel, path, false);
    }

    /**
     * Builds a new S3 client from one server's settings. Signature version 1 selects the SDK's
     * S3SignerType signer; any other value keeps the SDK default. The protocol is HTTPS only for
     * the exact lowercase text https, otherwise HTTP. Path style 1 forces path-style addressing
     * and 0 forces virtual-hosted addressing; other values leave the client options untouched.
     * Both explicit cases also turn payload signing on.
     */
    private AmazonS3Client getAmazonS3NewClient(int pathStyle, int signatureVersion, String protocol, String endPoint, String accessKeyId, String accessKeySecret) {
        BasicAWSCredentials awsCredentials = new BasicAWSCredentials(accessKeyId, accessKeySecret);
        AmazonS3Client amazonS3Client = null;
        if (signatureVersion == 1) {
            ClientConfiguration clientConfiguration = new ClientConfiguration();
            clientConfiguration.setSignerOverride("S3SignerType");
            if (protocol != null && protocol.equals("https")) {
                clientConfiguration.setProtocol(Protocol.HTTPS);
            } else {
                clientConfiguration.setProtocol(Protocol.HTTP);
            }
            amazonS3Client = new AmazonS3Client(awsCredentials, clientConfiguration);
        } else {
            ClientConfiguration clientConfiguration = new ClientConfiguration();
            if (protocol != null && protocol.equals("https")) {
                clientConfiguration.setProtocol(Protocol.HTTPS);
            } else {
                clientConfiguration.setProtocol(Protocol.HTTP);
            }
            amazonS3Client = new AmazonS3Client(awsCredentials, clientConfiguration);
        }
        // The endpoint is set after construction, so requests and presigned URLs use this host
        // instead of the SDK default.
        amazonS3Client.setEndpoint(endPoint);
        if (1 == pathStyle) {   //path
            S3ClientOptions options = S3ClientOptions.builder().setPathStyleAccess(true).setPayloadSigningEnabled(true).build();
            amazonS3Client.setS3ClientOptions(options);
        } else if (pathStyle == 0) {
            S3ClientOptions options = S3ClientOptions.builder().setPathStyleAccess(false).setPayloadSigningEnabled(true).build();
            amazonS3Client.setS3ClientOptions(options);
        }
        return amazonS3Client;
    }


    // 生成临时黑屏文件
    private String generateBlackScreenVideoIfNeeded(Context context, int durationSeconds, long startTime) {
        // 简化方案：创建一个空的TS文件

        String cacheDir = context.getExternalFilesDir(null).getPath();
        String blackScreenFileName = "/local_black_" + durationSeconds + "s_" + startTime + ".ts";
        String blackScreenPath = cacheDir + blackScreenFileName;

        // 创建空的TS文件（作为占位符）
        FileUtils.createOrExistsFile(blackScreenPath);

        // 返回 file:// 协议格式的URL
        return "file://" + blackScreenPath;
    }


    /**
     * Cuts the range beginSlopTime to endSlopTime out of the grouped records and joins it into MP4
     * files with FFmpegKit. Channel 1 goes to path, channel 2 to the _2.mp4 variant and channel 3
     * to the _3.mp4 variant. Channels run one after another, each started from the previous one's
     * success, and progress is split between them. Group and segment positions are found once on
     * the first list and reused as the same indices on the other two. Input errors return codes -1
     * to -9 through the callback before anything runs.
     */
    @Override
    public void conCatVideoFile(GetDeviceListRes.CameraModel cameraModel, ArrayList<CloudRecordFileModel> taskRecordFileModels1, ArrayList<CloudRecordFileModel> taskRecordFileModels2, ArrayList<CloudRecordFileModel> taskRecordFileModels3, long beginSlopTime, long endSlopTime, String path, boolean httpProxy, ICloudDownloadCallback callback) {
        // Channel 1 is always required. Channels 2 and 3 are required only for the camera types
        // that use them.
        if (taskRecordFileModels1 == null || taskRecordFileModels1.size() <= 0) {
            callback.onError(-1, "输入数据集异常");
            return;
        }

        if ((taskRecordFileModels2 == null || taskRecordFileModels2.size() <= 0) && (CameraModelHelp.isDoubleScreenWithFlow(cameraModel) || CameraModelHelp.isRealThreeScreen(cameraModel))) {
            callback.onError(-1, "输入数据集异常");
            return;
        }

        if ((taskRecordFileModels3 == null || taskRecordFileModels3.size() <= 0) && (CameraModelHelp.isRealThreeScreen(cameraModel))) {
            callback.onError(-1, "输入数据集异常");
            return;
        }

        // The range must be positive and from 4 seconds to 10 minutes long. 3000 ms gives -3,
        // 600001 ms gives -4, and 600000 ms passes.
        if (beginSlopTime >= endSlopTime) {
            callback.onError(-2, "开始时间>=结束时间");
            return;
        }

        if ((endSlopTime - beginSlopTime) < 4 * 1000) {
            callback.onError(-3, "选择录像时间小于4秒");
            return;
        }

        if ((endSlopTime - beginSlopTime) > 10 * 60 * 1000) {
            callback.onError(-4, "选择录像时间大于10分钟");
            return;
        }

        // The path has to end in .mp4, also because the other channel paths are made by replacing
        // that suffix.
        if (path == null) {
            callback.onError(-5, "视频存储路径为空或格式异常");
            return;
        }

        if (path.isEmpty()) {
            callback.onError(-5, "视频存储路径为空或格式异常");
            return;
        }

        if (!path.endsWith(".mp4")) {
            callback.onError(-5, "视频存储路径为空或格式异常");
            return;
        }
        ZtLog.getInstance().e(TAG, "卡录像下载 startTime = " + beginSlopTime + ", endTime = " + endSlopTime + ", offset = " + 0 + " , savePath = " + path);

        int index1GroupStart = -1;
        int index1SmallTimePoint = -1;
        // Finds the first group whose end lies after the requested begin, then the first segment
        // in it with the same property. A begin at or after every group end gives -6.
        for (int i = 0; i < taskRecordFileModels1.size(); i++) {
            if (taskRecordFileModels1.get(i).getEndTime() > beginSlopTime) {
                index1GroupStart = i;
                break;
            }
        }
        if (index1GroupStart == -1) {
            callback.onError(-6, "输入开始时间错误");
            return;
        }

        for (int i = 0; i < taskRecordFileModels1.get(index1GroupStart).getSubList().size(); i++) {
            if (taskRecordFileModels1.get(index1GroupStart).getSubList().get(i).getEndTime() > beginSlopTime) {
                index1SmallTimePoint = i;
                break;
            }
        }
        if (index1SmallTimePoint == -1) {
            callback.onError(-7, "输入开始时间错误");
            return;
        }
        // Offset of the begin inside that segment, clamped to 0 when the begin falls in a gap
        // before the segment.
        long beginSlopTimeOffset = beginSlopTime - taskRecordFileModels1.get(index1GroupStart).getSubList().get(index1SmallTimePoint).getBeginTime();
        if (beginSlopTimeOffset <= 0) {
            beginSlopTimeOffset = 0;
        }

        // Milliseconds become a fraction by dividing by 10, so 456 gives .45. A remainder under 99
        // gives .000, and 999 drops the fraction.
        long millisecondsOffset = beginSlopTimeOffset % 1000;
        String millisecondsStr = ".000";
        if (millisecondsOffset >= 99 && millisecondsOffset < 999) {
            millisecondsStr = "." + millisecondsOffset / 10;
        } else if (millisecondsOffset >= 999) {
            millisecondsStr = "";
        }

        // Whole seconds are rounded down to a multiple of 4, then split into whole minutes, kept
        // in hour, and remaining seconds, kept in minute, giving 00:MM:SS. For example, an offset
        // of 75456 ms gives 75 s, rounded down to 72, so hour is 1, minute is 12, and the start
        // string is 00:01:12.45.
        int minute = (int) ((beginSlopTimeOffset / 1000) - ((beginSlopTimeOffset / 1000) % 4));
        int hour = 0;
        if (minute >= 60) {
            hour += minute / 60;
        }
        minute %= 60;
        String timeStart;
        if (hour == 0) {
            timeStart = "00:00:" + (minute >= 10 ? minute : "0" + minute) + millisecondsStr;
        } else {
            timeStart = "00:" + (hour >= 10 ? hour : "0" + hour) + ":" + (minute >= 10 ? minute : "0" + minute) + millisecondsStr;
        }
        String timeStart2 = "";
        if (CameraModelHelp.isRealThreeScreen(cameraModel) || CameraModelHelp.isDoubleScreenWithFlow(cameraModel)) {
            // Channel 2 builds its own start string with the same offset and formatting rules,
            // using the group and segment indices found on channel 1.
            long beginSlopTimeOffset2 = beginSlopTime - taskRecordFileModels2.get(index1GroupStart).getSubList().get(index1SmallTimePoint).getBeginTime();
            if (beginSlopTimeOffset2 <= 0) {
                beginSlopTimeOffset2 = 0;
            }
            long millisecondsOffset2 = beginSlopTimeOffset2 % 1000;
            String millisecondsStr2 = ".000";
            if (millisecondsOffset2 >= 99 && millisecondsOffset2 < 999) {
                millisecondsStr2 = "." + millisecondsOffset2 / 10;
            } else if (millisecondsOffset2 >= 999) {
                millisecondsStr2 = "";
            }
            int minute2 = (int) ((beginSlopTimeOffset2 / 1000) - ((beginSlopTimeOffset2 / 1000) % 4));
            int hour2 = 0;
            if (minute2 >= 60) {
                hour2 += minute2 / 60;
            }
            minute2 = minute2 % 60;
            if (hour2 == 0) {
                timeStart2 = "00:00:" + (minute2 >= 10 ? minute2 : "0" + minute2) + millisecondsStr2;
            } else {
                timeStart2 = "00:" + (hour2 >= 10 ? hour2 : "0" + hour2) + ":" + (minute2 >= 10 ? minute2 : "0" + minute2) + millisecondsStr2;
            }
        }

        String timeStart3 = "";
        if (CameraModelHelp.isRealThreeScreen(cameraModel)) {
            // Channel 3 builds its start string the same way, again with channel 1's indices.
            long beginSlopTimeOffset3 = beginSlopTime - taskRecordFileModels3.get(index1GroupStart).getSubList().get(index1SmallTimePoint).getBeginTime();
            if (beginSlopTimeOffset3 <= 0) {
                beginSlopTimeOffset3 = 0;
            }
            long millisecondsOffset3 = beginSlopTimeOffset3 % 1000;
            String millisecondsStr3 = ".000";
            if (millisecondsOffset3 >= 99 && millisecondsOffset3 < 999) {
                millisecondsStr3 = "." + millisecondsOffset3 / 10;
            } else if (millisecondsOffset3 >= 999) {
                millisecondsStr3 = "";
            }
            int minute3 = (int) ((beginSlopTimeOffset3 / 1000) - ((beginSlopTimeOffset3 / 1000) % 4));
            int hour3 = 0;
            if (minute3 >= 60) {
                hour3 += minute3 / 60;
            }
            minute3 = minute3 % 60;
            if (hour3 == 0) {
                timeStart3 = "00:00:" + (minute3 >= 10 ? minute3 : "0" + minute3) + millisecondsStr3;
            } else {
                timeStart3 = "00:" + (hour3 >= 10 ? hour3 : "0" + hour3) + ":" + (minute3 >= 10 ? minute3 : "0" + minute3) + millisecondsStr3;
            }
        }


        int index1GroupEnd = -1;
        int index1SmallTimePointEnd = -1;
        // Scanning backwards from the last group, the test is true exactly when a group begins
        // before endSlopTime (for groups whose begin precedes their end). So the last such group
        // is chosen, and -8 means every group begins at or after endSlopTime.
        for (int i = taskRecordFileModels1.size() - 1; i >= 0; i--) {
            if (taskRecordFileModels1.get(i).getEndTime() <= endSlopTime || ((taskRecordFileModels1.get(i).getEndTime() > endSlopTime) && (taskRecordFileModels1.get(i).getBeginTime() < endSlopTime))) {
                index1GroupEnd = i;
                break;
            }
        }

        if (index1GroupEnd == -1) {
            callback.onError(-8, "输入结束时间错误");
            return;
        }

        // Same rule inside that group's segments; -9 when none begins before endSlopTime.
        for (int i = taskRecordFileModels1.get(index1GroupEnd).getSubList().size() - 1; i >= 0; i--) {
            if (taskRecordFileModels1.get(index1GroupEnd).getSubList().get(i).getEndTime() <= endSlopTime || (taskRecordFileModels1.get(index1GroupEnd).getSubList().get(i).getEndTime() > endSlopTime) && (taskRecordFileModels1.get(index1GroupEnd).getSubList().get(i).getBeginTime() < endSlopTime)) {
                index1SmallTimePointEnd = i;
                break;
            }
        }

        if (index1SmallTimePointEnd == -1) {
            callback.onError(-9, "输入结束时间错误");
            return;
        }
        // Whole seconds from the last chosen segment's begin to endSlopTime, used as -to on the
        // last input. Example: begin 100000 and end 130000 give 30, so "00:00:30".
        minute = (int) ((endSlopTime - taskRecordFileModels1.get(index1GroupEnd).getSubList().get(index1SmallTimePointEnd).getBeginTime()) / 1000);
        hour = 0;
        if (minute >= 60) {
            hour += minute / 60;
        }
        minute %= 60;
        String timeEnd;
        if (hour == 0) {
            timeEnd = "00:00:" + (minute >= 10 ? minute : "0" + minute);
        } else {
            timeEnd = "00:" + (hour >= 10 ? hour : "0" + hour) + ":" + (minute >= 10 ? minute : "0" + minute);
        }
        // Segments from the start point to the end point are collected in order across groups: the
        // tail of the first group, any groups in between whole, and the head of the last group.
        ArrayList<CloudRecordFileModel> taskRecordFileModelsForDownload = new ArrayList<>();
        if (index1GroupStart == index1GroupEnd) {
            // subList excludes its end index, hence the + 1 to include the end segment.
            taskRecordFileModelsForDownload.addAll(taskRecordFileModels1.get(index1GroupStart).getSubList().subList(index1SmallTimePoint, index1SmallTimePointEnd + 1));
        } else {
            taskRecordFileModelsForDownload.addAll(taskRecordFileModels1.get(index1GroupStart).getSubList().subList(index1SmallTimePoint, taskRecordFileModels1.get(index1GroupStart).getSubList().size()));
            for (int i = index1GroupStart + 1; i < index1GroupEnd; i++) {
                taskRecordFileModelsForDownload.addAll(taskRecordFileModels1.get(i).getSubList());
            }
            taskRecordFileModelsForDownload.addAll(taskRecordFileModels1.get(index1GroupEnd).getSubList().subList(0, index1SmallTimePointEnd + 1));
        }
        ArrayList<String> videoPathList = new ArrayList<>();
        // Turns the selected segments into presigned URLs. Black placeholders produce no URL, so
        // videoPathList can be shorter than the segment list.
        processRealTimeMp4(taskRecordFileModelsForDownload, videoPathList, httpProxy);
        // Sum of the full lengths of the selected segments, used as the denominator of encoding
        // progress. It covers whole segments, not only the requested range.
        long totalRealSelectTime = 0;
        for (int i = 0; i < taskRecordFileModelsForDownload.size(); i++) {
            totalRealSelectTime += (taskRecordFileModelsForDownload.get(i).getEndTime() - taskRecordFileModelsForDownload.get(i).getBeginTime());
        }
        // Progress is reported as 0 before the first FFmpeg session starts.
        callback.onProcess(0.0);

        // Final copies so the nested callbacks can read these values.
        int finalIndex1GroupStart = index1GroupStart;
        int finalIndex1GroupEnd = index1GroupEnd;
        int finalIndex1SmallTimePoint = index1SmallTimePoint;
        int finalIndex1SmallTimePointEnd = index1SmallTimePointEnd;
        String finalTimeStart2 = timeStart2;
        String finalTimeStart3 = timeStart3;
        long finalTotalRealSelectTime = totalRealSelectTime;

        // needConCatThreeScreen is true for both two- and three-channel cameras and triggers
        // channel 2. needConCatTwoScreen is true only for three-channel cameras and triggers
        // channel 3.
        boolean needConCatThreeScreen = CameraModelHelp.isRealThreeScreen(cameraModel) || CameraModelHelp.isDoubleScreenWithFlow(cameraModel);
        boolean needConCatTwoScreen = CameraModelHelp.isRealThreeScreen(cameraModel);
        // Channel 1 is joined with audio; channels 2 and 3 are joined as video only.
        conCatVideoFile(videoPathList, timeStart, timeEnd, path, true, totalRealSelectTime, new ICloudDownloadCallback() {
            @Override
            public void onSuccess() {
                // Channel 2 starts only after channel 1 has finished, so the sessions never
                // overlap.
                if (needConCatThreeScreen) {
                    ArrayList<CloudRecordFileModel> taskRecordFileModelsForDownload2 = new ArrayList<>();
                    if (finalIndex1GroupStart == finalIndex1GroupEnd) {
                        taskRecordFileModelsForDownload2.addAll(taskRecordFileModels2.get(finalIndex1GroupStart).getSubList().subList(finalIndex1SmallTimePoint, finalIndex1SmallTimePointEnd + 1));
                    } else {
                        taskRecordFileModelsForDownload2.addAll(taskRecordFileModels2.get(finalIndex1GroupStart).getSubList().subList(finalIndex1SmallTimePoint, taskRecordFileModels2.get(finalIndex1GroupStart).getSubList().size()));
                        for (int i = finalIndex1GroupStart + 1; i < finalIndex1GroupEnd; i++) {
                            taskRecordFileModelsForDownload2.addAll(taskRecordFileModels2.get(i).getSubList());
                        }
                        taskRecordFileModelsForDownload2.addAll(taskRecordFileModels2.get(finalIndex1GroupEnd).getSubList().subList(0, finalIndex1SmallTimePointEnd + 1));
                    }
                    ArrayList<String> videoPathList2 = new ArrayList<>();
                    processRealTimeMp4(taskRecordFileModelsForDownload2, videoPathList2, httpProxy);

                    // String.replace swaps every .mp4 in the path, so a path ending in clip.mp4
                    // gives clip_2.mp4.
                    String path2 = path.replace(".mp4", "_2.mp4");
                    conCatVideoFile(videoPathList2, finalTimeStart2, timeEnd, path2, false, finalTotalRealSelectTime, new ICloudDownloadCallback() {
                        @Override
                        public void onSuccess() {
                            if (needConCatTwoScreen) {
                                ArrayList<CloudRecordFileModel> taskRecordFileModelsForDownload3 = new ArrayList<>();
                                if (finalIndex1GroupStart == finalIndex1GroupEnd) {
                                    taskRecordFileModelsForDownload3.addAll(taskRecordFileModels3.get(finalIndex1GroupStart).getSubList().subList(finalIndex1SmallTimePoint, finalIndex1SmallTimePointEnd + 1));
                                } else {
                                    taskRecordFileModelsForDownload3.addAll(taskRecordFileModels3.get(finalIndex1GroupStart).getSubList().subList(finalIndex1SmallTimePoint, taskRecordFileModels3.get(finalIndex1GroupStart).getSubList().size()));
                                    for (int i = finalIndex1GroupStart + 1; i < finalIndex1GroupEnd; i++) {
                                        taskRecordFileModelsForDownload3.addAll(taskRecordFileModels3.get(i).getSubList());
                                    }
                                    taskRecordFileModelsForDownload3.addAll(taskRecordFileModels3.get(finalIndex1GroupEnd).getSubList().subList(0, finalIndex1SmallTimePointEnd + 1));
                                }
                                ArrayList<String> videoPathList3 = new ArrayList<>();
                                processRealTimeMp4(taskRecordFileModelsForDownload3, videoPathList3, httpProxy);

                                String path3 = path.replace(".mp4", "_3.mp4");
                                conCatVideoFile(videoPathList3, finalTimeStart3, timeEnd, path3, false, finalTotalRealSelectTime, new ICloudDownloadCallback() {
                                    @Override
                                    public void onSuccess() {
                                        ZtLog.getInstance().e(TAG, "下载成功");
                                        // Overall success is reported only after the last channel
                                        // the camera has.
                                        callback.onSuccess();
                                    }

                                    // For example, channel 3 at 0.5 reports 0.5 × 0.33 + 0.66 =
                                    // 0.825, and the highest value reachable is 0.99.
                                    @Override
                                    public void onProcess(double process) {
                                        // 第三路：66%基础 + 33%×第三路进度
                                        callback.onProcess(process * 0.33 + 0.66);
                                    }

                                    @Override
                                    public void onError(int code, String errMsg) {
                                        ZtLog.getInstance().e(TAG, "第三路下载失败");
                                        // The inner code and message are dropped. The caller sees
                                        // -12 for a channel 3 failure, -11 for channel 2 and -10
                                        // for channel 1.
                                        callback.onError(-12, "第三路下载失败");
                                    }
                                });
                            } else {
                                ZtLog.getInstance().e(TAG, "下载成功");
                                callback.onSuccess();
                            }
                        }

                        @Override
                        public void onProcess(double process) {
                            // Channel 2 at 0.4 reports 0.7 on a two-channel camera and 0.462 on a
                            // three-channel one.
                            if (CameraModelHelp.isDoubleScreenWithFlow(cameraModel)) {
                                // 双画面第二路：50%基础 + 50%×第二路进度
                                callback.onProcess(process * 0.50 + 0.50);
                            } else {
                                if (CameraModelHelp.isRealThreeScreen(cameraModel)) {
                                    // 第二路转进度条/3：33%基础 + 33%×第二路进度
                                    callback.onProcess(process * 0.33 + 0.33);
                                }
                            }
                        }

                        @Override
                        public void onError(int code, String errMsg) {
                            ZtLog.getInstance().e(TAG, "第二路下载失败");
                            callback.onError(-11, "第二路下载失败");
                        }
                    });
                } else {
                    ZtLog.getInstance().e(TAG, "下载成功");
                    callback.onSuccess();
                }
            }

            @Override
            public void onProcess(double process) {
                // Channel 1 covers the first half of the bar on two-channel cameras, the first
                // third on three-channel ones, and all of it otherwise.
                if (CameraModelHelp.isDoubleScreenWithFlow(cameraModel)) {
                    // 双画面时第一路是总体的50%
                    callback.onProcess(process * 0.50);
                } else {
                    if (CameraModelHelp.isRealThreeScreen(cameraModel)) {
                        // 第一路转进度条/3：总体的33%
                        callback.onProcess(process * 0.33);
                    } else {
                        callback.onProcess(process);
                    }
                }
            }

            @Override
            public void onError(int code, String errMsg) {
                ZtLog.getInstance().e(TAG, "下载失败");
                callback.onError(-10, "下载失败");
            }
        });

    }

    /**
     * Overload that passes httpProxy as false.
     */
    @Override
    public void conCatVideoFile(GetDeviceListRes.CameraModel cameraModel, ArrayList<CloudRecordFileModel> taskRecordFileModels1, ArrayList<CloudRecordFileModel> taskRecordFileModels2, ArrayList<CloudRecordFileModel> taskRecordFileModels3, long beginSlopTime, long endSlopTime, String path, ICloudDownloadCallback callback) {
        conCatVideoFile(cameraModel, taskRecordFileModels1, taskRecordFileModels2, taskRecordFileModels3, beginSlopTime, endSlopTime, path, false, callback);
    }

    @Override
    public void stopCatVideFile() {
        // Cancels running FFmpegKit sessions. Later channels start only from a success callback.
        FFmpegKit.cancel();
    }

    /**
     * Appends one presigned URL per non-placeholder segment, in order, building an S3 client for
     * each segment from that segment's server. The proxy rules match processRealTimeM3u8: the
     * speed server host when one is set, and bucket removal for virtual-hosted servers. Returns -1
     * for a null or empty list, otherwise 1.
     */
    private int processRealTimeMp4(ArrayList<CloudRecordFileModel> cloudRecordFileModels, ArrayList<String> videoPathList, boolean httpProxy) {
        ZtLog.getInstance().e(TAG, "start processRealTimeMp4 taskRecordFileModelsForDownload=" + cloudRecordFileModels);
        if (cloudRecordFileModels == null || cloudRecordFileModels.size() <= 0) {
            return -1;
        }
        AmazonS3Client amazonS3Client = null;
        for (int i = 0; i < cloudRecordFileModels.size(); i++) {
            if (!cloudRecordFileModels.get(i).isLocalBlackScreen()) {
                CloudServer cloudServer = cloudRecordFileModels.get(i).getCloudServer();

                if (httpProxy) {
                    if (cloudServer.getSpeedServer() != null && !cloudServer.getSpeedServer().isEmpty() && !cloudServer.getSpeedServer().equalsIgnoreCase("null")) {
                        amazonS3Client = getAmazonS3NewClient(cloudServer.getPathStyle(), cloudServer.getSignVersion(), cloudServer.getProtocol(),
                                cloudServer.getSpeedServer(), cloudServer.getAccessKeyId(), cloudServer.getAccessSecretKey());
                    } else {
                        amazonS3Client = getAmazonS3NewClient(cloudServer.getPathStyle(), cloudServer.getSignVersion(), cloudServer.getProtocol(),
                                cloudServer.getEndPoint(), cloudServer.getAccessKeyId(), cloudServer.getAccessSecretKey());
                    }
                } else {
                    amazonS3Client = getAmazonS3NewClient(cloudServer.getPathStyle(), cloudServer.getSignVersion(), cloudServer.getProtocol(),
                            cloudServer.getEndPoint(), cloudServer.getAccessKeyId(), cloudServer.getAccessSecretKey());
                }

                // Links are valid for one day from the time they are built.
                Date expirationDate = DateUtils.addDays(new Date(), 1);
                GeneratePresignedUrlRequest request = new GeneratePresignedUrlRequest(cloudServer.getBucket(), cloudRecordFileModels.get(i).getFilePath());
                request.setExpiration(expirationDate);
                URL url = amazonS3Client.generatePresignedUrl(request);

                if (httpProxy) {
                    if (cloudServer.getPathStyle() == 0) {
                        if (url.toString().contains(cloudServer.getBucket().concat("."))) {
                            String replaceUrl = url.toString().replaceFirst(cloudServer.getBucket().concat("."), "");
                            videoPathList.add(replaceUrl);
                        } else if (url.toString().contains(cloudServer.getBucket().concat("/"))) {
                            String replaceUrl = url.toString().replaceFirst(cloudServer.getBucket().concat("/"), "");
                            videoPathList.add(replaceUrl);
                        }
                    } else {
                        videoPathList.add(url.toString());
                    }
                } else {
                    videoPathList.add(url.toString());
                }

            }
        }
        ZtLog.getInstance().e(TAG, "end processRealTimeMp4 videoPathList=" + videoPathList);
        return 1;
    }

    private void getFrameInfo() {

    }

    /**
     * Runs one FFmpegKit session that reads every URL, cuts the start of the first input and the
     * end of the last, and concatenates the inputs into path. The output is 15 fps H.264 at 2000
     * kbit/s, with AAC audio when hasAudio is true. Progress has two phases: up to 50 percent
     * while inputs are opened, counted from log lines, then the rest scaled by encoded time over
     * totalRealSelectTime. The callback is invoked from FFmpegKit's asynchronous callbacks.
     */
    private void conCatVideoFile(ArrayList<String> videoPathList, String timeStart, String timeEnd, String path, boolean hasAudio, long totalRealSelectTime, ICloudDownloadCallback callback) {
        final double[] videoProgress = {0.0};
        // 根据文件数量动态计算进度增量
        double progressIncrement;
        // Fewer inputs get a larger step per counted log line. If each input yields one such line,
        // 8 files at 3.0 reach 24 percent, 15 files at 2.0 reach 30, and 60 files at 1.0 stop at
        // the 50 percent cap.
        int fileCount = videoPathList.size();
        if (fileCount <= 10) {
            progressIncrement = 3.0;
        } else if (fileCount <= 20) {
            progressIncrement = 2.0;
        } else if (fileCount <= 30) {
            progressIncrement = 1.3;
        } else if (fileCount <= 40) {
            progressIncrement = 1.2;
        } else {
            progressIncrement = 1.0;
        }

        // Only these protocols may be opened, which covers the remote HTTPS URLs as well as local
        // files.
        List<String> arguments = new ArrayList<>(Arrays.asList("-protocol_whitelist", "tls,tcp,file,http,https"));
        StringBuilder command2 = new StringBuilder();
        for (int i = 0; i < videoPathList.size(); i++) {
            // -ss is an input option here, so it goes before the first -i only: reading of the
            // first input starts at timeStart, the requested begin inside that segment (whole
            // seconds taken down to a multiple of 4).
            if (i == 0) {
                arguments.add("-ss");
                arguments.add(timeStart);
            }
            // -to is an input option here, so it goes before the last -i only. It stops reading
            // the final input at timeEnd, measured from that segment's own start, also when -ss
            // seeks in that same input.
            if (i == videoPathList.size() - 1) {
                arguments.add("-to");
                arguments.add(timeEnd);
            }
            arguments.add("-i");
            arguments.add(videoPathList.get(i));
            if (hasAudio) {
                // With audio, each input contributes its first video stream and its first audio
                // stream to the concat filter, so every channel 1 input needs an audio track for
                // the filter graph to match.
                command2.append("[").append(i).append(":v:0][").append(i).append(":a:0]");
            } else {
                command2.append("[").append(i).append(":v]");
            }
        }
        // Output frame rate of 15, set ahead of the filter and codec options.
        arguments.add("-r");
        arguments.add("15");
        arguments.add("-filter_complex");
        if (hasAudio) {
            // The concat filter takes n equal to the input count and produces [v] and [a], which
            // are mapped to the output.
            arguments.add(command2 + "concat=n=" + videoPathList.size() + ":v=1:a=1[v][a]");
            arguments.addAll(Arrays.asList("-map", "[v]", "-map", "[a]", "-b:v", "2000k", "-c:v", "libx264", "-c:a", "aac"));
        } else {
            arguments.add(command2 + "concat=n=" + videoPathList.size() + ":v=1[v]");
            arguments.addAll(Arrays.asList("-map", "[v]", "-b:v", "2000k", "-c:v", "libx264"));
        }
        arguments.add(path);
        arguments.add("-timeout");
        arguments.add("600000");
        // The joined string is built only for the log. The session receives the argument array, so
        // a URL is never split at spaces.
        String command = TextUtils.join(" ", arguments);
        ZtLog.getInstance().e(TAG, "conCatVideoFile command = " + command);
        FFmpegKit.executeWithArgumentsAsync(arguments.toArray(new String[0]),
                sessionCallback -> {
                    ZtLog.getInstance().e(TAG, String.format("FFmpeg process exited with state %s and rc %s.%s", sessionCallback.getState(), sessionCallback.getReturnCode(), sessionCallback.getFailStackTrace()));
                    if (callback != null) {
                        // Return code 0 means success; otherwise the code and the fail stack trace
                        // go to onError.
                        if (sessionCallback.getReturnCode().getValue() == 0) {
                            callback.onSuccess();
                        } else {
                            callback.onError(sessionCallback.getReturnCode().getValue(), sessionCallback.getFailStackTrace());
                        }
                    }
                },
                log -> {
                    ZtLog.getInstance().e(TAG, String.format("FFmpeg  CALLED WHEN SESSION PRINTS LOGS --> %s", log));
                    // Each log line containing both from and AWSAccessKeyId raises the first-phase
                    // progress by progressIncrement percent, capped at 50.
                    if (log.getMessage().contains("from") && log.getMessage().contains("AWSAccessKeyId")) {
                        videoProgress[0] += progressIncrement;
                        if (videoProgress[0] >= 50) {
                            videoProgress[0] = 50;
                        }
                        callback.onProcess(videoProgress[0] / 100);
                    }
                },
                statistics -> {
                    // 视频合并阶段：根据实际进度值动态调整基础进度
                    // 进度规则：基础进度 + 当前进度 ×(100 - 基础) / 100
                    double p = videoProgress[0];
                    double time = statistics.getTime();

                    // For example, with 24 percent from the first phase and 15000 ms encoded of
                    // 30000, this gives 0.24 + 0.5 × 0.76 = 0.62.
                    double callbackValue = p / 100.0 + (time / totalRealSelectTime) * (100.0 - p) / 100.0;
                    callback.onProcess(callbackValue);


                    ZtLog.getInstance().e(TAG, String.format("FFmpeg  CALLED WHEN SESSION GENERATES STATISTICS --> %s", statistics));
                }
        );
    }


    /**
     * Fetches a month summary for one device from the cloud host. The signature puts an empty
     * string in the lastTime position. As on the other cloud-host calls, code 0 means success, and
     * here the callback runs on the Android main thread.
     */
    @Override
    public void getCloudMonthRecord(String host, String deviceSn, String date, String appKey, String appSecret, IIntArrayListCallback callback) {
        ZtLog.getInstance().e(TAG, "<getCloudMonthRecord> uid=" + deviceSn + "date=" + date);
        PlatformManager.getRequestService().getCloudMonthRecord(host, deviceSn, date, appKey, SignUtils.getCloudSign(deviceSn, date, "", appKey, appSecret))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetCloudMonthRecordRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetCloudMonthRecordRes res) {
                        ZtLog.getInstance().e(TAG, "<getCloudMonthRecord> res=" + res);
                        if (res.getCode() == 0) {
                            callback.onSuccess(res.getData());
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<getCloudMonthRecord> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void snapCoverImage(String flvUrl, String path, IResultCallback resultCallback) {
        // -ss 4 follows the input, so it applies to the output: FFmpeg skips the first 4 seconds
        // of decoded video, -frames:v 1 stops after one frame, and -f image2 writes that frame as
        // a picture to path.
        String[] ffmpegArguments = {"-protocol_whitelist", "tls,tcp,file,http,https", "-i", flvUrl, "-ss", "4", "-frames:v", "1", "-f", "image2", path};
        String ffmpegCommand = TextUtils.join(" ", ffmpegArguments);
        ZtLog.getInstance().e(TAG, String.format("FFmpeg  snapCoverImage  --> %s", ffmpegCommand));
        FFmpegKit.executeWithArgumentsAsync(ffmpegArguments,
                session -> {
                    ZtLog.getInstance().e(TAG, String.format("FFmpeg process exited with state %s and rc %s.%s", session.getState(), session.getReturnCode(), session.getFailStackTrace()));
                    // The result callback is invoked from FFmpegKit's completion callback.
                    if (session.getReturnCode().getValue() == 0) {
                        resultCallback.onSuccess();
                    } else {
                        resultCallback.onError(session.getReturnCode().getValue(), session.getFailStackTrace());
                    }
                },
                log -> ZtLog.getInstance().e(TAG, String.format("FFmpeg  CALLED WHEN SESSION PRINTS LOGS --> %s", log)),
                statistics -> ZtLog.getInstance().e(TAG, String.format("FFmpeg  CALLED WHEN SESSION GENERATES STATISTICS --> %s", statistics))
        );
    }

    /**
     * Platform call rather than cloud-host call: no signature, code 200 means success, and the
     * callback runs on the main thread. The calls below follow the same pattern, each mapping
     * transport failures to 10191010.
     */
    @Override
    public void getDeviceCloud(List<String> uids, IDeviceCloudCallback callback) {
        ZtLog.getInstance().d(TAG, "<getDeviceCloud> uid=" + uids);
        PlatformManager.getRequestService().getDevicesPackage(uids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetDevicesCloudRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetDevicesCloudRes res) {
                        ZtLog.getInstance().d(TAG, "<getDeviceCloud> res=" + res);
                        if (res.getCode() == 200) {
                            callback.onSuccess(res.getData());
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<getDeviceCloud> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Asks the platform for one device's current package and passes the data on unchanged.
     */
    @Override
    public void getCurrentCloud(String uid, CurrentCloudCallback callback) {
        ZtLog.getInstance().d(TAG, "<getCurrentCloud> uid=" + uid);
        PlatformManager.getRequestService().getCurrentDevicePackage(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetCurrentDevicePackageRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetCurrentDevicePackageRes res) {
                        ZtLog.getInstance().d(TAG, "<getCurrentCloud> res=" + res);
                        if (res.getCode() == 200) {
                            callback.onSuccess(res.getData());
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<getCurrentCloud> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Checks trial eligibility for one uid. A non-200 code goes to onError with the server's own
     * code and message.
     */
    @Override
    public void checkTrialPackage(String uid, IDeviceCheckTrialCallback callback) {
        ZtLog.getInstance().d(TAG, "<checkTrialPackage>");
        PlatformManager.getRequestService().checkTrialPackage(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetDeviceCheckTrialRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetDeviceCheckTrialRes res) {
                        ZtLog.getInstance().d(TAG, "<checkTrialPackage> res=" + res);
                        if (res.getCode() == 200) {
                            callback.onSuccess(res.getData());
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<checkTrialPackage> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Queries checkIsCloudNew for one uid and forwards the returned data as it is.
     */
    @Override
    public void checkIsCloudNew(String uid, IDeviceIsCloudNewCallback callback) {
        ZtLog.getInstance().d(TAG, "<checkIsCloudNew>");
        PlatformManager.getRequestService().checkIsCloudNew(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetDeviceIsCloudNewRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetDeviceIsCloudNewRes res) {
                        ZtLog.getInstance().d(TAG, "<checkIsCloudNew> res=" + res);
                        if (res.getCode() == 200) {
                            callback.onSuccess(res.getData());
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<checkIsCloudNew> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Queries cloud status for one uid. Non-200 codes go to onError with the server message.
     */
    @Override
    public void getCloudStatus(String uid, ICloudStatusCallback callback) {
        ZtLog.getInstance().d(TAG, "<getCloudStatus>");
        PlatformManager.getRequestService().getCloudStatus(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetCloudStatusRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetCloudStatusRes res) {
                        ZtLog.getInstance().d(TAG, "<getCloudStatus> res=" + res);
                        if (res.getCode() == 200) {
                            callback.onSuccess(res.getData());
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<getCloudStatus> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests a trial order. Success carries no data, so onSuccess takes no arguments.
     */
    @Override
    public void orderTrialPackage(String uid, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<orderTrialPackage>");
        PlatformManager.getRequestService().orderTrialPackage(new CreateTrialOrderReq(uid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetTrialOrderRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetTrialOrderRes res) {
                        ZtLog.getInstance().d(TAG, "<orderTrialPackage> res=" + res);
                        if (res.getCode() == 200) {
                            callback.onSuccess();
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<orderTrialPackage> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Lists the available packages; the request takes no device argument.
     */
    @Override
    public void getPackageList(PackageListCallback callback) {
        ZtLog.getInstance().d(TAG, "<getPackageList>");
        PlatformManager.getRequestService().getPackageList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetPackageListRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetPackageListRes res) {
                        ZtLog.getInstance().d(TAG, "<getPackageList> res=" + res);
                        if (res.getCode() == 200) {
                            callback.onSuccess(res.getData());
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<getPackageList> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Creates an order from the uid, package id and payWay. On success, the callback gets the
     * created order data.
     */
    @Override
    public void createCloudOrder(String uid, int packageId, int payWay, CreateCloudOrderCallback callback) {
        ZtLog.getInstance().d(TAG, "<createCloudOrder> uid=" + uid);
        PlatformManager.getRequestService().createOrder(new CreateOrderReq(uid, packageId, payWay))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CreateOrderRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CreateOrderRes res) {
                        ZtLog.getInstance().d(TAG, "<createCloudOrder> res=" + res);
                        if (res.getCode() == 200) {
                            callback.onSuccess(res.getData());
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<createCloudOrder> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getPayResult(String orderNo, IIntCallback callback) {
        ZtLog.getInstance().d(TAG, "<getPayResult> orderId=" + orderNo);
        PlatformManager.getRequestService().getPayResult(new GetPayResultReq(orderNo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetPayResultRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetPayResultRes res) {
                        ZtLog.getInstance().d(TAG, "<getPayResult> res=" + res);
                        if (res.getCode() == 200) {
                            // Only the isPay field of the result is forwarded, not the whole
                            // response data.
                            callback.onSuccess(res.getData().getIsPay());
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<getPayResult> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches a device's orders, with the page number and size passed straight into the request.
     */
    @Override
    public void getCloudOrderList(String uid, int page, int size, ICloudOrderListCallback callback) {
        ZtLog.getInstance().d(TAG, "<getCloudOrderList> uid=" + uid);
        PlatformManager.getRequestService().getOrderList(new GetOrderListReq(uid, page, size))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetOrderListRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetOrderListRes res) {
                        ZtLog.getInstance().d(TAG, "<getCloudOrderList> res=" + res);
                        if (res.getCode() == 200) {
                            callback.onSuccess(res.getData());
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<getCloudOrderList> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Single-list variant of the record query. It uses the same signing and code-0 rule as
     * getBatchCloudRecord, but with no cache and the uid sent as given. Results arrive on an io
     * thread rather than the main thread.
     */
    @Override
    public void getCloudRecord(String host, String uid, String date, long lastTime, String appKey, String appSecret, ICloudVideoListCallback callback) {

        ZtLog.getInstance().e(TAG, "<getCloudRecord> uid=" + uid);
        PlatformManager.getRequestService().getCloudRecordV2(host, uid, date, lastTime,
                        appKey, SignUtils.getCloudSign(uid, date, String.valueOf(lastTime), appKey, appSecret))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<GetCloudRecordRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetCloudRecordRes res) {
                        ZtLog.getInstance().e(TAG, "<getCloudRecord> res=" + res);
                        if (res.getCode() == 0) {
                            callback.onSuccess(res.getData());
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<getCloudRecord> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
