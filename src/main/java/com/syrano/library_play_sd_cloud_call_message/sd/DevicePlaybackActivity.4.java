package com.syrano.library_play_sd_cloud_call_message.sd;

import android.os.Build;
import android.view.View;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.callback.IVodDownloadCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.album.MediaDatabaseHelper;
import com.syrano.library_play_sd_cloud_call_message.app.BaseApplication;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.customer.timershaft.TimerShaftRegionItem;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityDevicePlaybackBinding;
import com.syrano.library_play_sd_cloud_call_message.util.ImageUtils;
import com.syrano.library_play_sd_cloud_call_message.util.TimeUtil;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.BaseDialog;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.DevicePlayDownLoadDialog;
import com.syrano.library_play_sd_cloud_call_message.util.permission.PermissionInterceptor;
import com.hjq.permissions.XXPermissions;
import com.selvenex.ipcam.MediaFetch;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class DevicePlaybackActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG;

    private ActivityDevicePlaybackBinding binding;
    private GetDeviceListRes.CameraModel cameraModel;
    /**
     * 是否下载中
     */
    private boolean isDownloadVoding;
    private long downloadHandle;
    private int downloadNum;
    private MediaFetch mediaFetch;
    private double percent;
    /**
     * 是否保存到本地相册
     */
    private boolean isSaveLocalPhoneAlbum = SPStaticUtils.getBoolean("SP_IS_SAVE_PHONE_ALBUM", true);
    private MediaDatabaseHelper mediaDatabaseHelper;
    private String ownName;
    private boolean isShowCloudCard = false;
    /**
     * 是否关闭了云端存储
     */
    private boolean isCloseCloud = false;
    private DevicePlayDownLoadDialog devicePlayDownLoadDialog;
    /**
     * 下载完成
     */
    private boolean downloadFinish = false;

    private void initCutDownTime() {
        long zeroTime = TimeUtils.string2Millis(binding.videoDateText.getText().toString(), new SimpleDateFormat("yyyy-MM-dd")) / 1000L;
        // zeroTime cancels out in endSec - startSec. The shown length is just segmentTo -
        // segmentFrom in seconds.
        int startSec = (int) (zeroTime + binding.tsdPlayback.getSegmentFrom());
        int endSec = (int) (zeroTime + binding.tsdPlayback.getSegmentTo());
        binding.tvPlayBackCutDownTime.setText(getString(R.string.ipc_sdcard_editing_duration).concat("  ").concat(TimeUtil.secondForTime(endSec - startSec)));
    }

    /**
     * 录像下载
     */
    private void gotoDownLoadActivity() {
        // API 29 and above asks for READ_MEDIA_IMAGES and older versions ask for
        // WRITE_EXTERNAL_STORAGE. The download starts only if every requested permission is
        // granted.
        String permission = Build.VERSION.SDK_INT>=29?"android.permission.READ_MEDIA_IMAGES": "android.permission.WRITE_EXTERNAL_STORAGE";
        XXPermissions.with(this).permission(permission).interceptor(new PermissionInterceptor()).from(3000).request((permissions, all) -> {
            if (!all) return;
            handleDownLoad();
        });
    }

    private void handleDownLoad() {
        // zeroTime is the start of the displayed date in epoch seconds, and the segment bounds are
        // second offsets from it. Example: from 3600 and to 3900 gives a 300 s window, which
        // passes both the 10 s and 600 s limits.
        long zeroTime = TimeUtils.string2Millis(binding.videoDateText.getText().toString(), new SimpleDateFormat("yyyy-MM-dd")) / 1000L;
        int startSec = (int) (zeroTime + binding.tsdPlayback.getSegmentFrom());
        int endSec = (int) (zeroTime + binding.tsdPlayback.getSegmentTo());
        if ((endSec - startSec) > 600) {
            ToastUtils.showShort("最多只能下载剪辑框10分钟以内的录像，请重新选择");
            return;
        }
        if ((endSec - startSec) < 10) {
            ToastUtils.showShort("最少需要下载剪辑框10s以上的录像，请重新选择");
            return;
        }
        // Without the timeline items there is nothing to check the window against, so the request
        // is refused until they load.
        if (binding.tsdPlayback.getmTimeShaftItems() == null) {
            com.luck.picture.lib.utils.ToastUtils.showToast(this, "加载中，请稍后");
            return;
        }
        long realSelectTime = isHaveVideo(startSec, endSec);
        ZtLog.getInstance().e(TAG, "handleDownLoad:realSelectTime --> " + realSelectTime);
        if (realSelectTime == 0) {
            ToastUtils.showShort("该时间段内暂无录像，请重新选择");
            return;
        }
        // realSelectTime is in ms, so this requires at least 10 s of actual recording inside the
        // window, not just a 10 s window.
        if (realSelectTime < 10 * 1000) {
            ToastUtils.showShort("最少需要下载剪辑框10s以上的录像，请重新选择");
            return;
        }
        // Clips a segment start before the day's beginning to the day's start. This differs from
        // startSec only when getSegmentFrom() is negative.
        int startTime = (int) (zeroTime + Math.max(binding.tsdPlayback.getSegmentFrom(), 0));
        // getLastTime() is in ms. The end is capped to it in seconds, so the request never extends
        // past the last recorded time.
        int endTime = endSec > binding.tsdPlayback.getLastTime() / 1000 ? (int) (binding.tsdPlayback.getLastTime() / 1000) : endSec;
        ZtLog.getInstance().e(TAG, "gotoDownLoadActivity:startTime--> " + startTime + "endTime-->" + endTime + "binding.tsdPlayback.getLastTime()->" + binding.tsdPlayback.getLastTime());
        devicePlayDownLoadDialog = new DevicePlayDownLoadDialog(this);
        devicePlayDownLoadDialog.setOnButtonClickListener(new BaseDialog.OnButtonClickListener() {
            @Override
            public void onLeftButtonClick() {
                // Left button: stops the transfer, leaves download mode through cancelDownLoad,
                // and resumes playback. The right button stops and resumes, but keeps the current
                // panels.
                devicePlayDownLoadDialog.dismiss();
                vodStopDownload(new IResultCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(int code, String error) {

                    }
                });
                downloadFinish = true;
                cancelDownLoad();
                onResumePlayBack();
            }

            @Override
            public void onRightButtonClick() {
                downloadFinish = true;
                devicePlayDownLoadDialog.dismiss();
                vodStopDownload(new IResultCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(int code, String error) {

                    }
                });
                onResumePlayBack();
            }
        });
        devicePlayDownLoadDialog.getWindow().setType(1000);
        devicePlayDownLoadDialog.setCancelable(false);
        // Each file is named by the current time in ms. It goes under the app's external files
        // directory in a folder per camera uid, and the folder is created if needed.
        String name = System.currentTimeMillis() + ".mp4";
        String path = this.getExternalFilesDir(null).getPath() + "/" + cameraModel.getUid();
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        VODStartDownload(startTime, endTime, 0, path + "/" + name, new IVodDownloadCallback() {
            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().e(TAG, "onError: code:" + code + "error" + error);
                if (devicePlayDownLoadDialog != null) {
                    // Dialog updates are posted to the UI thread because these callbacks are not
                    // assumed to arrive on it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            devicePlayDownLoadDialog.onError(code, error);
                        }
                    });
                }
            }

            @Override
            public void onVODDownloadComplete(String filenames) {
                ZtLog.getInstance().e(TAG, "onVODDownloadComplete: filename" + filenames);
                if (devicePlayDownLoadDialog != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            devicePlayDownLoadDialog.onVODDownloadComplete();
                        }
                    });
                }
                // filenames may hold several comma-separated paths, one per lens. Each path is
                // recorded and optionally copied to the phone album on the callback's thread.
                for (String file : filenames.split(",")) {
                    ZtLog.getInstance().e(TAG, "onVODDownloadComplete: " + file);
                    boolean isShiYun = "aikanyunpro_hongjing".contains("shiyun");
                    if (isShiYun) {
                        mediaDatabaseHelper.addMediaFile(ownName, "1", file, TimeUtil.getDateTakenAsString(System.currentTimeMillis()), String.valueOf(com.syrano.library_play_sd_cloud_call_message.util.FileUtils.getVideoDuration(file)));
                    }
                    // Read once when the activity is created, with a default of true. A later
                    // preference change is not seen by this activity.
                    if (isSaveLocalPhoneAlbum) {
                        ImageUtils.saveFileToAlbum(BaseApplication.mInstance, file);
                    }
                }

            }

            @Override
            public void onVODDownloadProgress(double percent) {
                ZtLog.getInstance().e(TAG, "onVODDownloadProgress: percent" + percent);
                if (devicePlayDownLoadDialog != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            devicePlayDownLoadDialog.onVODDownloadProgress(percent);
                        }
                    });
                }
            }
        });
        devicePlayDownLoadDialog.show();
    }

    /**
     * 判断设置的时间段有没有录像
     *
     * @param startSec 选择的时间段
     * @param endSec   选择的时间段
     * @return realSelectTime 有录像的总时长
     */
    private long isHaveVideo(int startSec, int endSec) {
        // Sums, in milliseconds, how much of the window startSec..endSec is covered by timeline
        // items. startSec and endSec are in seconds and item times are in ms, hence the * 1000L.
        // Items that do not overlap the window add nothing. An empty list gives 0.
        ArrayList<TimerShaftRegionItem> realSelectList = new ArrayList<>();
        long realSelectTime = 0;
        ArrayList<TimerShaftRegionItem> mItems = binding.tsdPlayback.getmTimeShaftItems();
        if (mItems == null) return 0;
        for (int i = 0; i < mItems.size(); i++) {
            TimerShaftRegionItem item = mItems.get(i);
            if (item.getStartTime() >= startSec * 1000L && item.getEndTime() <= endSec * 1000L) {
                realSelectList.add(item);
                //整个 item 都在 startSec 跟 endSec 之间
                realSelectTime = realSelectTime + item.getEndTime() - item.getStartTime();
            } else if (item.getStartTime() >= startSec * 1000L && item.getStartTime() < endSec * 1000L && item.getEndTime() > endSec * 1000L) {
                //item 的开始时间 大于 startSec,item的结束时间 大于endSec
                realSelectList.add(item);
                // Returns at the first item that runs past endSec, so items after it in the list
                // are never counted. Example: window 100 to 200 s, item 150 to 250 s adds 200000 -
                // 150000 = 50000 ms to whatever was already summed.
                return realSelectTime + (endSec * 1000L - item.getStartTime());
            } else if (item.getStartTime() < startSec * 1000L && item.getEndTime() > startSec * 1000L && item.getEndTime() <= endSec * 1000L) {
                //item 的开始时间 小于 startSec,item的结束时间 大于startSec，item的结束时间 小于endSec
                realSelectList.add(item);
                // The item starts before the window, so only the part from startSec to its end
                // counts. Example: window 100 to 200 s, item 90 to 130 s adds 30000 ms.
                realSelectTime = realSelectTime + item.getEndTime() - startSec * 1000L;
            } else if (item.getStartTime() < startSec * 1000L && item.getEndTime() > endSec * 1000L) {
                //item 的开始时间 小于 startSec,item的结束时间 大于endSec
                realSelectList.add(item);
                // The window lies inside one item, so the whole window length counts. Example: 100
                // to 200 s gives 100000 ms.
                return (endSec - startSec) * 1000L;
            }
        }
        return realSelectTime;
    }

    private void VODStartDownload(int startTime, int endTime, int offset, String filename, IVodDownloadCallback vodDownloadCallback) {
        // Any running download is stopped first. If that stop fails, the caller gets -7 and no new
        // download starts. When mediaFetch is null or its status is not 2, vodStopDownload invokes
        // neither callback, so this whole chain does nothing and the caller hears nothing.
        vodStopDownload(new IResultCallback() {
            @Override
            public void onSuccess() {
                // Codes -1 to -6 repeat the checks made before calling, so a direct caller gets
                // the same limits: 10 to 600 s, start before end, and a .mp4 target.
                if (isDownloadVoding) {
                    vodDownloadCallback.onError(-1, getString(R.string.ipc_sdcard_replays_downloading));
                    return;
                }
                if (mediaFetch == null || mediaFetch.QueryCameraStatus() != 2) {
                    vodDownloadCallback.onError(-2, "相机为null或相机未连接");
                    return;
                }
                if (startTime >= endTime) {
                    vodDownloadCallback.onError(-3, "开始时间>=结束时间");
                    return;
                }
                if ((endTime - startTime) < 10) {
                    vodDownloadCallback.onError(-4, "选择录像时间小于10秒");
                    return;
                }
                if ((endTime - startTime) > 600) {
                    vodDownloadCallback.onError(-5, "最多只能下载剪辑框10分钟以内的录像，请重新选择");
                    return;
                }
                if (!filename.endsWith(".mp4")) {
                    vodDownloadCallback.onError(-6, "存储路径格式错误");
                    return;
                }

                ZtLog.getInstance().e(TAG, "卡录像下载 startTime = " + startTime + ", endTime = " + endTime + ", offset = " + 0 + " , savePath = " + filename);
                StringBuilder savePath = new StringBuilder();
                // Card playback is stopped before the download is requested. A failure here is
                // reported as -8.
                vodStopPlayRecord(new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        ZtLog.getInstance().e(TAG, "onSuccess: " + downloadHandle);
                        // The lambda parameters stay at their captured values. The offset argument
                        // is ignored, and 0 is always sent.
                        downloadHandle = mediaFetch.VODStartDownload(startTime, endTime, 0, filename, new MediaFetch.vodDownloadCallback() {
                            @Override
                            public void onVODDownloadData(int i) {
                                ZtLog.getInstance().e(TAG, "onVODDownloadData downloadsize = " + i);
                            }

                            @Override
                            public void onVODDownloadData(int i, int i1) {
                                ZtLog.getInstance().e(TAG, "onVODDownloadData downloadsize = " + i + ", totalsize = " + i1);
                            }

                            @Override
                            public void onVODDownloadComplete(String s) {
                                ZtLog.getInstance().e(TAG, "onVODDownloadComplete filename = " + s);
                                // Completions that arrive while no download is marked active only
                                // reset the counter and are not forwarded.
                                if (isDownloadVoding) {
                                    // A multi-lens camera reports one completion per lens: 3 for
                                    // real three-screen models and 2 for dual-screen models. The
                                    // file names are joined with commas and forwarded once, after
                                    // the last one. The consumer splits on ",".
                                    if (CameraModelHelp.isRealThreeScreen(cameraModel)) {//是真三目设备
                                        downloadNum++;
                                        savePath.append(s);
                                        ZtLog.getInstance().e(TAG, "真三目设备卡录像下载 downloadNum = " + downloadNum + ", filename = " + s);
                                        if (downloadNum == 3) {
                                            downloadNum = 0;
                                            isDownloadVoding = false;
                                            vodDownloadCallback.onVODDownloadComplete(savePath.toString());
                                        } else {
                                            savePath.append(",");
                                        }
                                    } else if (CameraModelHelp.isDoubleScreenWithFlow(cameraModel)) {//是双目设备
                                        downloadNum++;
                                        savePath.append(s);
                                        ZtLog.getInstance().e(TAG, "双目设备卡录像下载 downloadNum = " + downloadNum + ", filename = " + s);
                                        if (downloadNum == 2) {
                                            downloadNum = 0;
                                            isDownloadVoding = false;
                                            vodDownloadCallback.onVODDownloadComplete(savePath.toString());
                                        } else {
                                            savePath.append(",");
                                        }
                                    } else {//单目
                                        ZtLog.getInstance().e(TAG, "单目设备卡录像下载 downloadNum = " + downloadNum + ", filename = " + s);
                                        downloadNum = 0;
                                        isDownloadVoding = false;
                                        vodDownloadCallback.onVODDownloadComplete(s);
                                    }
                                } else {
                                    downloadNum = 0;
                                }
                            }

                            @Override
                            public void onVODDownloadProgress(double percent) {
                                ZtLog.getInstance().e(TAG, "onVODDownloadProgress percent = " + percent);
                                vodDownloadCallback.onVODDownloadProgress(percent);
                            }
                        });
                        // A handle of 0 means the start was refused. Only a non-zero handle marks
                        // the download as active, and vodStopDownload later uses that handle.
                        if (downloadHandle == 0) {
                            isDownloadVoding = false;
                            ZtLog.getInstance().e(TAG, "录像开始下载失败");
                            vodDownloadCallback.onError(-9, "相机开始录像下载失败");
                        } else {
                            ZtLog.getInstance().e(TAG, "录像开始下载成功 downloadHandle = " + downloadHandle);
                            isDownloadVoding = true;
                        }
                    }

                    @Override
                    public void onError(int i, String s) {
                        ZtLog.getInstance().e(TAG, "录像下载  VODStartDownload vodStopPlayRecord code = " + i + ", error = " + s);
                        vodDownloadCallback.onError(-8, "相机开始录像下载失败");
                    }
                });
            }

            @Override
            public void onError(int i, String s) {
                ZtLog.getInstance().e(TAG, "VODStartDownload vodStopDownload code = " + i + ", error = " + s);
                vodDownloadCallback.onError(-7, "相机开始录像下载失败");
            }
        });
    }

    private void vodStopPlayRecord(IResultCallback iResultCallback) {
        // Status 2 is the only state in which playback is stopped and success is reported.
        // Otherwise the caller gets -1.
        if (mediaFetch != null && mediaFetch.QueryCameraStatus() == 2) {
            cardplayStop();
            iResultCallback.onSuccess();
        } else {
            iResultCallback.onError(-1, "相机为null或相机未连接");
        }
    }


    /**
     * 停止下载录像
     */
    private void vodStopDownload(IResultCallback iResultCallback) {
        if (mediaFetch != null && mediaFetch.QueryCameraStatus() == 2) {
            // Only a return value of 1 counts as stopped. Any other value leaves isDownloadVoding
            // unchanged and reports -2.
            if (1 != mediaFetch.VODStopDownload(downloadHandle)) {
                ZtLog.getInstance().e(TAG, "结束下载卡录像 vodStopDownload failed downloadHandle = " + downloadHandle);
                iResultCallback.onError(-2, "相机停止下载录像失败");
                return;
            }
            isDownloadVoding = false;
            ZtLog.getInstance().e(TAG, "结束下载卡录像 vodStopDownload success downloadHandle = " + downloadHandle);
            iResultCallback.onSuccess();
        } else {
            ZtLog.getInstance().e(TAG, "相机为null或相机未连接 vodStopDownload failed downloadHandle = " + downloadHandle);
        }
    }

    /**
     * Leaves download mode: the cloud card is shown only under the stated conditions, the download
     * and cut panels are hidden, and the calendar is restored.
     */
    private void cancelDownLoad() {
        if (CameraModelHelp.isSupportCloudStorage(cameraModel)&& "aikanyunpro_hongjing".contains("shiyun")) {
            binding.clDevicePlaybackCloud.setVisibility(isShowCloudCard && !isCloseCloud ? View.VISIBLE : View.GONE);
        } else {
            binding.clDevicePlaybackCloud.setVisibility(View.GONE);
        }
        binding.tsdPlayback.setModel(1);
        binding.clPlayBackDownload.setVisibility(View.GONE);
        binding.clPlayBackCutDown.setVisibility(View.GONE);
        binding.clPlayBackCalender.setVisibility(View.VISIBLE);
        resetScreenLayout();
        resetToolBar(true);
    }
}
