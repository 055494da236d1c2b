/*
 * Declares the cloud recording and subscription operations: month and range record queries, cover
 * snapshots, sorting batch server records into three lists of CloudRecordFileModel, building m3u8
 * playlists, merging files for download, and cloud plan, order and payment calls. Most methods
 * return void and deliver results through a callback. The process methods and isSmallTimeSlotCloud
 * answer synchronously with an int or boolean.
 */
package com.pelvatix.library_core.manager.cloud;

import android.app.Application;
import android.content.Context;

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
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.cloud.BatchServerRecordModel;

import java.util.ArrayList;
import java.util.List;

public interface ICloudManager {
    void getCloudMonthRecord(String deviceId, String date, String endTime, String zonePad, String now, IIntArrayListCallback callback);

    void getBatchCloudRecord(Application sApplication, GetDeviceListRes.CameraModel currentCamModel, String devId, long timestamp, String startTime, String endTime, IBatchCloudVideoListCallback callback);

    /**
     * beginTime is a String but endTime a long, so the two ends of the range are passed in
     * different forms.
     */
    void getCloudRecord(String uid, String devId, String beginTime, long endTime, String type, String zonePad, ICloudVideoListCallback callback);


    void snapCoverImage(String filePath, String coverPath, IResultCallback callback);


    /**
     * Takes the same trio of CloudRecordFileModel lists that conCatVideoFile accepts, alongside
     * one BatchServerRecordModel, and returns an int directly instead of through a callback.
     */
    int processRecordFileModes2(BatchServerRecordModel model, ArrayList<CloudRecordFileModel> list0, ArrayList<CloudRecordFileModel> list1, ArrayList<CloudRecordFileModel> list2);

    /**
     * Has exactly the same signature as processRecordFileModes2, so only the method name tells a
     * caller which one runs.
     */
    int processRecordFileModes(BatchServerRecordModel model, ArrayList<CloudRecordFileModel> list0, ArrayList<CloudRecordFileModel> list1, ArrayList<CloudRecordFileModel> list2);

    int processRealTimeM3u8(Context context, CloudRecordFileModel model, String pubNum);


    /**
     * Same as the three-argument form plus an explicit proxy flag, matching the proxy flag a
     * CloudRecordFileModel carries.
     */
    int processRealTimeM3u8(Context context, CloudRecordFileModel model, String pubNum, boolean isProxyMode);

    void conCatVideoFile(GetDeviceListRes.CameraModel currentCamModel, ArrayList<CloudRecordFileModel> list0, ArrayList<CloudRecordFileModel> list1, ArrayList<CloudRecordFileModel> list2, long startTime, long endTime, String mergeFilePath, ICloudDownloadCallback callback);

    /**
     * Differs from the other overload only by the hasSyn flag before the callback.
     */
    void conCatVideoFile(GetDeviceListRes.CameraModel currentCamModel, ArrayList<CloudRecordFileModel> list0, ArrayList<CloudRecordFileModel> list1, ArrayList<CloudRecordFileModel> list2, long startTimeTmp, long endTime, String filePath, boolean hasSyn, ICloudDownloadCallback callback);

    /**
     * Takes no arguments or callback, so nothing here says which merge it stops, and nothing is
     * reported back to the caller.
     */
    void stopCatVideFile();
    /**
     * Answers synchronously from a BatchServerRecordModel and an hour value, with no callback.
     */
    boolean isSmallTimeSlotCloud(BatchServerRecordModel model, int currentSettingHour);

    void getCurrentCloud(String deviceId, CurrentCloudCallback callback);

    void getCloudStatus(String devId, ICloudStatusCallback callback);

    void checkIsCloudNew(String deviceId, IDeviceIsCloudNewCallback callback);

    void getDeviceCloud(List<String> ids, IDeviceCloudCallback callback);

    void getCloudOrderList(String deviceId, int pageIndex, int pageSize, ICloudOrderListCallback callback);

    void getPackageList(PackageListCallback callback);

    void orderTrialPackage(String devId, IResultCallback callback);

    void checkTrialPackage(String devId, IDeviceCheckTrialCallback callback);

    /**
     * orderId is a String here and in getPayResult, which reports an int through IIntCallback.
     */
    void createCloudOrder(String orderId, int pkgId, int type, CreateCloudOrderCallback callback);
    void getPayResult(String orderId, IIntCallback callback);
}
