package com.syrano.library_play_sd_cloud_call_message.sd;
import android.graphics.RectF;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.app.BaseApplication;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.customer.ScaleTextureView;
import com.syrano.library_play_sd_cloud_call_message.customer.timershaft.TimeAxisUtil;
import com.syrano.library_play_sd_cloud_call_message.customer.timershaft.TimerShaftRegionItem;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityDevicePlaybackBinding;
import com.syrano.library_play_sd_cloud_call_message.util.TimeUtil;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.BaseDialog;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.EyeAlertDialog;
import com.syrano.library_play_sd_cloud_call_message.util.permission.PermissionInterceptor;
import com.hjq.permissions.XXPermissions;
import com.selvenex.ipcam.MediaFetch;
import com.selvenex.ipcam.MultiViewParams;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

public class DevicePlaybackActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG;

    private ActivityDevicePlaybackBinding binding;

    private GetDeviceListRes.CameraModel cameraModel;

    private MediaFetch mediaFetch;

    private ScaleTextureView mVideoWindow;

    private ScaleTextureView mVideoWindowSmall;

    private ScaleTextureView mVideoWindowSmall2;

    boolean isPlay = false;

    private boolean isAudio = false;

    private boolean isProgress = false;

    /* 设备是否处于休眠状态 */
    public boolean isDormancy = false;

    private Calendar currCalendar;// 当前时间轴日期

    private ArrayList<Record> recordList = new ArrayList<>();

    /**
     * Index into recordList. -1 means no record is selected, and playOrPause then picks one from
     * the time axis.
     */
    private int currentPosition = 0;

    private boolean isPause = false;

    private String videoPath = "";

    private boolean isPausePlay = false;

    private String manualSnapFilepath = "";

    private int screenType = 0;

    private boolean isReversal = false;

    private boolean isShowEyeAlert = false;

    private EyeAlertDialog eyeAlertDialog;

    private CountDownTimer countDownTimer;

    private double percent;

    private boolean eyeAlertDialogIsShow = false;


    /**
     * 视频
     */
    private void searchVideo() {
        //摄像机断网
        if (cameraModel.ddnsStatus != 1) {
            return;
        }

        // The current record is stopped before a new search so the list can be replaced under it.
        if (isPlay && mediaFetch != null) {
            isPlay = false;
            isPause = false;
            mediaFetch.VODStopPlayRecord();
        }

        isPlay = false;
        binding.ivPlayPause.setImageResource(R.mipmap.iv_playback_play);
        binding.ivPlayPauseBig.setImageResource(R.mipmap.iv_playback_play);
        binding.videoSearchNoData.setVisibility(View.GONE);

        // searchCardData may show the progress again; showing it twice is harmless since it only
        // sets visibility.
        showProgress("");
        searchCardData();

    }

    void searchCardData() {
        // region 摄像机数据检测
        if (cameraModel.ddnsStatus != 1) {
            return;
        }
        //省电状态不转菊花
        if (!CameraModelHelp.isLowPowerConsumption(cameraModel)) {
            showProgress("");
        }

        // The old list is cleared before the search, so playOrPause reports no video until results
        // arrive.
        clearRecordList();
        searchCardDataWithTime();
    }


    private void setCurrCalendar(Calendar calendar) {
        // Everything, including currCalendar, is updated on the UI thread. Code reading
        // currCalendar right after this call may still see the old date.
        runOnUiThread(() -> {
            binding.tsdPlayback.setPlayCalendarDirect(calendar);
            //拟三屏下，显示大小屏对应时间
            if ("aikanyunpro_hongjing".contains("shiyun") && CameraModelHelp.isFakeThreeScreen(cameraModel)) {
                binding.tvPlaySmallTime.setText(TimeUtil.stampToDate_record(String.valueOf(calendar.getTimeInMillis())));
                binding.tvPlaySmall2Time.setText(TimeUtil.stampToDate_record(String.valueOf(calendar.getTimeInMillis())));
            }
            this.currCalendar = calendar;
            binding.tsdPlayback.resetRangeSlider();
        });
    }

    /**
     * 播放
     */
    void play(String path) {
        runOnUiThread(() -> {
            if (mediaFetch == null) {
                return;
            }

            ZtLog.getInstance().e(TAG, "播放设备本地录像 --> " + path);

            // isPlay and the pause icons are set before the start call, whatever branch the start
            // call then takes.
            isPlay = true;
            binding.ivPlayPause.setImageResource(R.mipmap.iv_playback_pause);
            binding.ivPlayPauseBig.setImageResource(R.mipmap.iv_playback_pause);
            // Any running record is stopped before the new one starts, so only one playback feeds
            // the windows.
            mediaFetch.VODStopPlayRecord();

            // When screenType is 1, three-screen models skip both three-screen layouts and fall
            // through to the double or single screen handling below.
            if (CameraModelHelp.isRealThreeScreen(cameraModel) && screenType != 1) {
                //创建c1通道流映射
                MultiViewParams multiViewParams_ch0 = new MultiViewParams();
                multiViewParams_ch0.mChannelID = 0;
                multiViewParams_ch0.mRect1 = new RectF(0, 0, 1, 1);
                multiViewParams_ch0.mView1 = mVideoWindow;
                multiViewParams_ch0.mRect2 = new RectF(0, 0, 1, 1);
                multiViewParams_ch0.mView2 = null;

                //创建c2通道流映射
                MultiViewParams multiViewParams_ch2 = new MultiViewParams();
                multiViewParams_ch2.mChannelID = 2;
                multiViewParams_ch2.mRect1 = new RectF(0, 0, 1, 1);
                // isReversal swaps which small window shows channel 2 and which shows channel 4.
                // The main window always keeps channel 0.
                multiViewParams_ch2.mView1 = isReversal ? mVideoWindowSmall2 : mVideoWindowSmall;
                multiViewParams_ch2.mRect2 = new RectF(0, 0, 1, 1);
                multiViewParams_ch2.mView2 = null;

                //创建c3通道流映射
                MultiViewParams multiViewParams_ch4 = new MultiViewParams();
                multiViewParams_ch4.mChannelID = 4;
                multiViewParams_ch4.mRect1 = new RectF(0, 0, 1, 1);
                multiViewParams_ch4.mView1 = isReversal ? mVideoWindowSmall : mVideoWindowSmall2;
                multiViewParams_ch4.mRect2 = new RectF(0, 0, 1, 1);
                multiViewParams_ch4.mView2 = null;

                mediaFetch.VODStartPlayRecord(path,
                        new MultiViewParams[]{multiViewParams_ch0,
                                multiViewParams_ch2, multiViewParams_ch4});
                return;
            }
            //拟三屏单屏，大屏时用
            if (CameraModelHelp.isThreeScreen(cameraModel) && screenType != 1) {
                int splitCameraId = CameraModelHelp.getSplitCameraId(cameraModel); //0: 0前1后  1：1前0后
                ArrayList<ArrayList<Integer>> splitPoints = CameraModelHelp.getSplitPoints(cameraModel);

                // With splitCameraId 0, channel 0 is cut into two regions for the small windows
                // and channel 2 fills the main window. With 1, the channels swap roles. Any other
                // value starts nothing, yet the branch still returns.
                if (splitCameraId == 0) {
                    //创建c1通道流映射
                    MultiViewParams multiViewParams_ch0 = new MultiViewParams();
                    multiViewParams_ch0.mChannelID = 0;
                    RectF rect1 = null;
                    RectF rect2 = null;
                    // Each splitPoints entry reads as [region id, left, top, right, bottom] in
                    // percent, scaled here to 0..1, e.g. [1, 0, 50, 100, 100] gives RectF(0, 0.5,
                    // 1, 1). A region id with no entry leaves its rect null.
                    for (int i = 0; i < splitPoints.size(); i++) {
                        if (splitPoints.get(i).get(0) == 0) {
                            rect1 = new RectF(splitPoints.get(i).get(1) / 100f, splitPoints.get(i).get(2) / 100f, splitPoints.get(i).get(3) / 100f, splitPoints.get(i).get(4) / 100f);
                        }
                        if (splitPoints.get(i).get(0) == 1) {
                            rect2 = new RectF(splitPoints.get(i).get(1) / 100f, splitPoints.get(i).get(2) / 100f, splitPoints.get(i).get(3) / 100f, splitPoints.get(i).get(4) / 100f);
                        }
                    }
                    multiViewParams_ch0.mRect1 = rect1;
                    multiViewParams_ch0.mView1 = mVideoWindowSmall;
                    multiViewParams_ch0.mRect2 = rect2;
                    multiViewParams_ch0.mView2 = mVideoWindowSmall2;

                    //创建c2通道流映射
                    MultiViewParams multiViewParams_ch2 = new MultiViewParams();
                    multiViewParams_ch2.mChannelID = 2;
                    multiViewParams_ch2.mRect1 = new RectF(0, 0, 1, 1);
                    multiViewParams_ch2.mView1 = mVideoWindow;
                    multiViewParams_ch2.mRect2 = new RectF(0, 0, 1, 1);
                    multiViewParams_ch2.mView2 = null;
                    mediaFetch.VODStartPlayRecord(path, new MultiViewParams[]{multiViewParams_ch0, multiViewParams_ch2});
                }

                if (splitCameraId == 1) {
                    //创建c2通道流映射
                    MultiViewParams multiViewParams_ch0 = new MultiViewParams();
                    multiViewParams_ch0.mChannelID = 2;
                    RectF rect1 = null;
                    RectF rect2 = null;
                    for (int i = 0; i < splitPoints.size(); i++) {
                        if (splitPoints.get(i).get(0) == 0) {
                            rect2 = new RectF(splitPoints.get(i).get(1) / 100f, splitPoints.get(i).get(2) / 100f, splitPoints.get(i).get(3) / 100f, splitPoints.get(i).get(4) / 100f);
                        }
                        if (splitPoints.get(i).get(0) == 1) {
                            rect1 = new RectF(splitPoints.get(i).get(1) / 100f, splitPoints.get(i).get(2) / 100f, splitPoints.get(i).get(3) / 100f, splitPoints.get(i).get(4) / 100f);
                        }
                    }
                    multiViewParams_ch0.mRect1 = rect2;
                    multiViewParams_ch0.mView1 = mVideoWindowSmall;
                    multiViewParams_ch0.mRect2 = rect1;
                    multiViewParams_ch0.mView2 = mVideoWindowSmall2;

                    //创建c1通道流映射
                    MultiViewParams multiViewParams_ch2 = new MultiViewParams();
                    multiViewParams_ch2.mChannelID = 0;
                    multiViewParams_ch2.mRect1 = new RectF(0, 0, 1, 1);
                    multiViewParams_ch2.mView1 = mVideoWindow;
                    multiViewParams_ch2.mRect2 = new RectF(0, 0, 1, 1);
                    multiViewParams_ch2.mView2 = null;
                    mediaFetch.VODStartPlayRecord(path, new MultiViewParams[]{multiViewParams_ch0, multiViewParams_ch2});
                }
                return;
            }

            if (CameraModelHelp.isDoubleScreenWithFlow(cameraModel)) {
                //创建c1通道流映射
                MultiViewParams multiViewParams_ch0 = new MultiViewParams();
                multiViewParams_ch0.mChannelID = 0;
                multiViewParams_ch0.mRect1 = new RectF(0, 0, 1, 1);
                multiViewParams_ch0.mView1 = mVideoWindow;
                multiViewParams_ch0.mRect2 = new RectF(0, 0, 1, 1);
                multiViewParams_ch0.mView2 = null;

                //创建c2通道流映射
                MultiViewParams multiViewParams_ch2 = new MultiViewParams();
                multiViewParams_ch2.mChannelID = 2;
                multiViewParams_ch2.mRect1 = new RectF(0, 0, 1, 1);
                multiViewParams_ch2.mView1 = mVideoWindowSmall;
                multiViewParams_ch2.mRect2 = new RectF(0, 0, 1, 1);
                multiViewParams_ch2.mView2 = null;
                mediaFetch.VODStartPlayRecord(path, new MultiViewParams[]{multiViewParams_ch0, multiViewParams_ch2});
            } else if (CameraModelHelp.isDoubleScreen(cameraModel)) {
                //创建c1通道流映射
                MultiViewParams multiViewParams_ch0 = new MultiViewParams();
                multiViewParams_ch0.mChannelID = 0;
                // This model sends one stream holding both pictures. Its top half goes to the main
                // window and its bottom half to the small window.
                multiViewParams_ch0.mRect1 = new RectF(0, 0, 1, 0.5f);
                multiViewParams_ch0.mView1 = mVideoWindow;
                multiViewParams_ch0.mRect2 = new RectF(0, 0.5f, 1, 1);
                multiViewParams_ch0.mView2 = mVideoWindowSmall;

                mediaFetch.VODStartPlayRecord(path, new MultiViewParams[]{multiViewParams_ch0});
            } else {
                mediaFetch.VODStartPlayRecord(path, mVideoWindow);
            }
        });
    }

    /**
     * 切换声音
     */
    private void switchMute() {
        if (isCameraErrorWithoutTalking()) {
            return;
        }

        //视频在线并在播放过程中
        if (mediaFetch != null && mediaFetch.QueryCameraStatus() == 2) {
            if (isAudio) {
                isAudio = false;
                ZtLog.getInstance().e(TAG, "关闭声音");
                mediaFetch.endAudio();
                // The normal and full-screen mute icons are kept in step.
                binding.ivCameraMute.setImageResource(R.drawable.img_device_play_volume_close_full);
                binding.ivCameraMuteBig.setImageResource(R.drawable.img_device_play_volume_close_full);
            } else {
                isAudio = true;
                ZtLog.getInstance().e(TAG, "开启声音");
                mediaFetch.startAudio();
                binding.ivCameraMute.setImageResource(R.drawable.img_device_play_volume_open_full);
                binding.ivCameraMuteBig.setImageResource(R.drawable.img_device_play_volume_open_full);
            }
        } else {
            showToast(getString(R.string.app_optocloud_device_offline));
        }
    }

    /**
     * 拍照
     */
    private void videoPhoto() {

        String permission;
        if (Build.VERSION.SDK_INT >= 29) {
            permission = "android.permission.READ_MEDIA_IMAGES";
        } else {
            permission = "android.permission.WRITE_EXTERNAL_STORAGE";
        }

        XXPermissions
                .with(this)
                .permission(permission)
                .interceptor(new PermissionInterceptor())
                .from(3000)
                .request((permissions, allGranted) -> {
                    if (!allGranted) {
                        return;
                    }

                    if (!CameraModelHelp.isEnableOperation(cameraModel)) {
                        showToast(getString(R.string.device_update_no_permission_hint));
                        return;
                    }

                    if (isCameraErrorWithoutTalking()) {
                        return;
                    }

                    // The snapshot runs off the UI thread. Its toasts are posted back to it. A
                    // result of 1 counts as success.
                    new Thread(() -> {
                        //文件名称

                        String name = System.currentTimeMillis() + ".jpg";

                        //文件地址
                        String filePath = this.getExternalFilesDir(null).getPath() + "/" + cameraModel.getUid();

                        File file = new File(filePath);
                        if (!file.exists()) {
                            file.mkdirs();
                        }

                        manualSnapFilepath = filePath + "/" + name;
                        int state = snap(manualSnapFilepath);
                        if (state == 1) {
                            runOnUiThread(() -> showToast(getString("aikanyunpro_hongjing".contains("shiyun") ? R.string.save_image_successful : R.string.app_optocloud_screenshot_successful)));
                        } else {
                            runOnUiThread(() -> showToast(getString(R.string.app_optocloud_screenshot_failed)));
                        }

                        ZtLog.getInstance().e(TAG, "manualSnapFilepath_拍照 " + manualSnapFilepath);
                    }).start();
                });
    }

    /**
     * 截图
     * snap(0,path);
     * snap(2,path);
     * snap(4,path);
     */
    public int snap(String filepath) {
        // Real three-screen writes three files, base, "_1" and "_2", for channels 0, 2 and 4. Only
        // the result of the last snap is returned, so an earlier failure goes unreported.
        if (CameraModelHelp.isRealThreeScreen(cameraModel)) {
            if (filepath.endsWith(".jpg")) {
                mediaFetch.snap(0, filepath);
                ZtLog.getInstance().e(TAG, "snap: " + filepath);
                String filepath1 = filepath.replace(".jpg", "_1.jpg");
                ZtLog.getInstance().e(TAG, "snap: " + filepath1);
                mediaFetch.snap(2, filepath1);
                String filepath2 = filepath.replace(".jpg", "_2.jpg");
                ZtLog.getInstance().e(TAG, "snap: " + filepath2);
                return mediaFetch.snap(4, filepath2);
            } else {
                // Multi-channel models need a ".jpg" path to derive the extra file names; any
                // other path returns -1 without snapping.
                return -1;
            }
        } else if (CameraModelHelp.isThreeScreen(cameraModel)) {
            if (filepath.endsWith(".jpg")) {
                // The split model writes the base file and a "_flip" file. Which channel lands in
                // the base file depends on splitCameraId. Only the second snap's result is
                // returned.
                if (CameraModelHelp.getSplitCameraId(cameraModel) == 0) {
                    ZtLog.getInstance().e(TAG, "snap: " + filepath);
                    mediaFetch.snap(2, filepath);
                    String filepath1 = filepath.replace(".jpg", "_flip.jpg");
                    ZtLog.getInstance().e(TAG, "snap: " + filepath1);
                    return mediaFetch.snap(0, filepath1);
                } else {
                    ZtLog.getInstance().e(TAG, "snap: " + filepath);
                    mediaFetch.snap(0, filepath);
                    String filepath1 = filepath.replace(".jpg", "_flip.jpg");
                    ZtLog.getInstance().e(TAG, "snap: " + filepath1);
                    return mediaFetch.snap(2, filepath1);
                }
            } else {
                return -1;
            }
        } else if (CameraModelHelp.isDoubleScreenWithFlow(cameraModel)) {
            if (filepath.endsWith(".jpg")) {
                mediaFetch.snap(0, filepath);
                ZtLog.getInstance().e(TAG, "snap: " + filepath);
                String filepath1 = filepath.replace(".jpg", "_1.jpg");
                ZtLog.getInstance().e(TAG, "snap: " + filepath1);
                return mediaFetch.snap(2, filepath1);
            } else {
                // Without a ".jpg" suffix only channel 0 is captured.
                return mediaFetch.snap(0, filepath);
            }
        } else {
            return mediaFetch.snap(0, filepath);
        }
    }

    private void playOrPause() {
        if (recordList.isEmpty()) {
            showToast(getString(R.string.app_optocloud_no_video_to_play));
            return;
        }

        if (currentPosition == -1) {
            ArrayList<TimerShaftRegionItem> mTimeShaftItems = binding.tsdPlayback.getmTimeShaftItems();
            if (mTimeShaftItems == null || mTimeShaftItems.isEmpty()) {
                return;
            }
            // currentPosition -1 means no record is selected. The nearest record before the
            // current axis time is picked, and that index is used directly into recordList, so the
            // axis items and recordList must stay in the same order.
            int msg_beforeNearPosition = TimeAxisUtil.getBeforeNearPosition_new(mTimeShaftItems, currCalendar);
            ZtLog.getInstance().e(TAG, "msg_beforeNearPosition-->" + msg_beforeNearPosition);
            if (msg_beforeNearPosition < 0) {
                return;
            }
            currentPosition = msg_beforeNearPosition;
            Record msg_video_bean = recordList.get(msg_beforeNearPosition);
            // Progress restarts at zero for a record chosen from the time axis.
            percent = 0;
            showProgress("");
            play(msg_video_bean.path);
            videoPath = msg_video_bean.path;
            return;
        }

        // A position past the end of the list wraps back to the first record.
        if (!(currentPosition < recordList.size())) {
            currentPosition = 0;
        }

        if (isPlay) {
            cardplayPause();
            // isPausePlay marks a pause made by the user, so isCameraErrorWithoutTalking still
            // accepts snapshot and mute while paused.
            isPausePlay = true;
        } else {
            // A paused record resumes in place; only a stopped one is restarted from its path.
            if (isPause) {
                playPause();
            } else {
                showProgress("");
                play(recordList.get(currentPosition).path);
            }
        }
    }

    /**
     * 开启倒计时
     */
    public void startCountDown() {

        if (!isShowEyeAlert){
            return;
        }

        // A running timer is left as is, so repeated calls do not restart the five minutes.
        if (countDownTimer != null) {
            return;
        }
        // 倒计时5分钟，每秒回调一次
        countDownTimer = new CountDownTimer(5 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                ZtLog.getInstance().e(TAG, "Seconds remaining: " + millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // 倒计时结束
                ZtLog.getInstance().e(TAG, "Countdown finished!");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showEyeAlertDialog();
                    }
                });
            }
        }.start();
    }

    /**
     * 停止倒计时
     */
    public void stopCountDown() {
        // Like startCountDown, this is a no-op unless the eye alert feature is on.
        if (!isShowEyeAlert){
            return;
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Nulling the timer is what lets startCountDown create a new one.
            countDownTimer = null;
        }
    }

    /**
     * 展示护眼弹窗
     */
    private void showEyeAlertDialog() {

        // playOrPause toggles, so this pauses only while a record is playing. The timer is then
        // cleared so a later startCountDown can arm a fresh one.
        playOrPause(); //暂停播放
        stopCountDown(); //结束倒计时

        if (eyeAlertDialog == null) {
            eyeAlertDialog = new EyeAlertDialog(this);
        }

        // The dialog is reused, and its listener is replaced each time so the handlers see the
        // current eyeAlertDialogIsShow value.
        eyeAlertDialog.setOnButtonClickListener(new BaseDialog.OnButtonClickListener() {
            @Override
            public void onLeftButtonClick() {
                eyeAlertDialog.dismiss();
            }

            @Override
            public void onRightButtonClick() {
                eyeAlertDialog.dismiss();
                if (eyeAlertDialogIsShow) {
                    initSdStatus();
                    initCloudStatus();
                } else {
                    // The second toggle resumes the record paused when the dialog opened.
                    playOrPause();
                }
            }
        });

        // 设置弹窗类型为 TYPE_APPLICATION_PANEL
        Window popupWindow = eyeAlertDialog.getWindow();
        popupWindow.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);

        // The dialog is shown only while isAvailable allows it. It is still built and configured
        // either way.
        if (isAvailable()) {
            eyeAlertDialog.show();
        }
    }

    /**
     * 判断当前摄像机是否不在线或者是否异常
     *
     * @return true：不在线或异常状态，不是true：正常状态
     */
    boolean isCameraErrorWithoutTalking() {
        // The checks run in this order, so the first failing condition decides which toast is
        // shown.
        if (!BaseApplication.isNetworkAvailable()) {
            showToast(getString(R.string.error_code_10191010));
            return true;
        }

        if (CameraModelHelp.isStandby(cameraModel)) {
            showToast(getString(R.string.app_optocloud_device_waking_up));
            return true;
        }

        if (!CameraModelHelp.isOnline(cameraModel)) {
            showToast(getString(R.string.app_optocloud_device_offline));
            return true;
        }

        if (isDormancy) {
            showToast(getString(R.string.app_optocloud_device_in_sleep_open_device));
            return true;
        }

        if (mediaFetch == null || mediaFetch.QueryCameraStatus() != 2) {
            showToast(getString(R.string.app_optocloud_device_offline));
            return true;
        }

        Log.d(TAG, "isCameraErrorWithoutTalking: isPlay=" + isPlay + "isPausePlay=" + isPausePlay);
        // This last check returns true without a toast when nothing is playing and there was no
        // user pause.
        if (!isPlay && !isPausePlay) {
            return true;
        }
        return false;
    }

    private void showProgress(String p) {
        ZtLog.getInstance().e(TAG, "showProgress:");
        // This may be called from any thread. isProgress and the overlay change together on the UI
        // thread.
        runOnUiThread(() -> {
            isProgress = true;
            binding.rlProgress.setVisibility(View.VISIBLE);
            binding.tvProgressHint.setText(p);
        });

    }

    private void disMissProgress() {
        ZtLog.getInstance().e(TAG, "disMissProgress:");
        // Like showProgress, this posts to the UI thread, so isProgress stays in step with the
        // overlay.
        runOnUiThread(() -> {
            isProgress = false;
            binding.rlProgress.setVisibility(View.GONE);
        });

    }
}
