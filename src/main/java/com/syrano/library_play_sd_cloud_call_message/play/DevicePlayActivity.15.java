package com.syrano.library_play_sd_cloud_call_message.play;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.CruiseData;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.album.MediaDatabaseHelper;
import com.syrano.library_play_sd_cloud_call_message.app.BaseApplication;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityDevicePlayBinding;
import com.syrano.library_play_sd_cloud_call_message.util.FileUtils;
import com.syrano.library_play_sd_cloud_call_message.util.ImageUtils;
import com.syrano.library_play_sd_cloud_call_message.util.ReChargeUtils;
import com.syrano.library_play_sd_cloud_call_message.util.TimeUtil;
import com.syrano.library_play_sd_cloud_call_message.util.UtilTool;
import com.syrano.library_play_sd_cloud_call_message.util.permission.PermissionInterceptor;
import com.hjq.permissions.XXPermissions;
import com.selvenex.ipcam.MediaFetch;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class DevicePlayActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = DevicePlayActivity.class.getSimpleName();

    private ActivityDevicePlayBinding binding;

    GetDeviceListRes.CameraModel cameraModel;


    private boolean isAudio = false;
    private boolean isHighQuality = true;
    public boolean isRecording = false;

    public boolean isTalking = false;
    private Disposable recordTimeDisposable; // 声明 disposable 属性

    private boolean isCruiseOpen = false;

    private CruiseData cruiseData = new CruiseData();

    private boolean isDriveOpen = false;

    /**
     * Starts at 100, so the cruise battery check passes until a lower level is set.
     */
    public int battery_level = 100;

    private String manualSnapFilepath = "";

    private String manualVideoRecordPath = "";

    /**
     * interval is cold: each subscribe in startRecordTime starts its own count from 0.
     */
    private Observable<Long> recordTimeObservable = Observable.interval(1000, TimeUnit.MILLISECONDS);
    private long mRecordTime = 0;

    private MediaDatabaseHelper mediaDatabaseHelper;

    /**
     * Read once when the activity is created. A change to the preference takes effect only in a
     * new instance.
     */
    private boolean isSaveLocalPhoneAlbum = SPStaticUtils.getBoolean("SP_IS_SAVE_PHONE_ALBUM", true);

    protected MediaFetch mediaFetch;

    private VideoPlayFunctionAdapter videoPlayFunctionAdapter;

    private GridViewItem cruiseItem;

    private String ownName;

    private void startRecordTime() {
        // Cancels any running timer first so only one subscription updates the labels. The new
        // Disposable is stored in onSubscribe.
        if (recordTimeDisposable != null) {
            if (!recordTimeDisposable.isDisposed()) {
                recordTimeDisposable.dispose();
            }
            recordTimeDisposable = null;
        }
        recordTimeObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        recordTimeDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // interval emits 0 after the first second, so adding 1 turns the count
                        // into elapsed seconds. mRecordTime keeps that value for the
                        // minimum-length check in stopRecord.
                        aLong += 1;
                        mRecordTime = aLong;
                        ZtLog.getInstance().e(TAG, "Interval event received! Count: " + aLong);
                        String result;
                        if (aLong < 60) {
                            result = String.format("00:%02d", aLong);
                        } else if (aLong < 3600) {
                            result = String.format("%02d:%02d", aLong / 60, aLong % 60);
                        } else {
                            // Example: 3725 seconds gives hour 1, remainingSeconds 125, minute 2,
                            // second 5, so the label shows "1:02:05". Below an hour, 75 seconds
                            // shows "01:15".
                            int hour = (int) (aLong / 3600);
                            int remainingSeconds = (int) (aLong - (hour * 3600));
                            int minute = remainingSeconds / 60;
                            int second = remainingSeconds % 60;
                            result = String.format("%d:%02d:%02d", hour, minute, second);
                        }
                        binding.tvCameraRecordTime.setText(result);
                        binding.tvCameraRecordTimeBig.setText(result);
                    }


                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void stopRecord() {
        if (recordTimeDisposable != null) {
            if (!recordTimeDisposable.isDisposed()) {
                recordTimeDisposable.dispose();
            }
            recordTimeDisposable = null;
        }
        // Stops the SDK recording only when QueryCameraStatus() reports 2. Otherwise only the
        // timer is cancelled, and isRecording and the buttons are left as they were. This early
        // return is outside the try, so mRecordTime is not reset here.
        if (mediaFetch == null || mediaFetch.QueryCameraStatus() != 2) {
            return;
        }
        try {
            mediaFetch.stopRecord();
            isRecording = false;
            changeRecordStatus();
            //根据结束时间判断录像失败
            if (mRecordTime <= 5) {
                mRecordTime = 0;
                showToast(getString(R.string.app_optocloud_video_recording_failed_time));
                return;
            }
            showToast(getString("aikanyunpro_hongjing".contains("shiyun") ? R.string.save_video_successful : R.string.app_optocloud_video_recording_succeeded));
            //增加媒体库功能
            if (!TextUtils.isEmpty(manualVideoRecordPath) && !manualVideoRecordPath.isEmpty()) {
                // Multi-lens recordings write one file per lens next to the base path. For
                // example, "123.mp4" also gives "123_1.mp4" and "123_2.mp4". Real three-screen
                // models save three files; fake three-screen and double-screen-with-flow models
                // save the first two.
                if (CameraModelHelp.isRealThreeScreen(cameraModel)) {//真三路
                    if ("aikanyunpro_hongjing".contains("shiyun")) {
                        //增加数据库的数据
                        mediaDatabaseHelper.addMediaFile(ownName, "1", manualVideoRecordPath, TimeUtil.getDateTakenAsString(System.currentTimeMillis()), String.valueOf(FileUtils.getVideoDuration(manualVideoRecordPath)));
                        mediaDatabaseHelper.addMediaFile(ownName, "1", manualVideoRecordPath.replace(".mp4", "_1.mp4"), TimeUtil.getDateTakenAsString(System.currentTimeMillis()), String.valueOf(FileUtils.getVideoDuration(manualVideoRecordPath.replace(".mp4", "_1.mp4"))));
                        mediaDatabaseHelper.addMediaFile(ownName, "1", manualVideoRecordPath.replace(".mp4", "_2.mp4"), TimeUtil.getDateTakenAsString(System.currentTimeMillis()), String.valueOf(FileUtils.getVideoDuration(manualVideoRecordPath.replace(".mp4", "_2.mp4"))));
                    }
                    if (isSaveLocalPhoneAlbum) {
                        ImageUtils.saveFileToAlbum(BaseApplication.mInstance, manualVideoRecordPath);
                        ImageUtils.saveFileToAlbum(BaseApplication.mInstance, manualVideoRecordPath.replace(".mp4", "_1.mp4"));
                        ImageUtils.saveFileToAlbum(BaseApplication.mInstance, manualVideoRecordPath.replace(".mp4", "_2.mp4"));
                    }
                } else if (CameraModelHelp.isFakeThreeScreen(cameraModel) || CameraModelHelp.isDoubleScreenWithFlow(cameraModel)) {//两路文件
                    if ("aikanyunpro_hongjing".contains("shiyun")) {
                        //增加数据库的数据
                        mediaDatabaseHelper.addMediaFile(ownName, "1", manualVideoRecordPath, TimeUtil.getDateTakenAsString(System.currentTimeMillis()), String.valueOf(FileUtils.getVideoDuration(manualVideoRecordPath)));
                        mediaDatabaseHelper.addMediaFile(ownName, "1", manualVideoRecordPath.replace(".mp4", "_1.mp4"), TimeUtil.getDateTakenAsString(System.currentTimeMillis()), String.valueOf(FileUtils.getVideoDuration(manualVideoRecordPath.replace(".mp4", "_1.mp4"))));
                    }
                    if (isSaveLocalPhoneAlbum) {
                        ImageUtils.saveFileToAlbum(BaseApplication.mInstance, manualVideoRecordPath);
                        ImageUtils.saveFileToAlbum(BaseApplication.mInstance, manualVideoRecordPath.replace(".mp4", "_1.mp4"));
                    }
                } else {
                    if ("aikanyunpro_hongjing".contains("shiyun")) {
                        Log.d(TAG, "stopRecord: " + FileUtils.getVideoDuration(manualVideoRecordPath));
                        //增加数据库的数据
                        mediaDatabaseHelper.addMediaFile(ownName, "1", manualVideoRecordPath, TimeUtil.getDateTakenAsString(System.currentTimeMillis()), String.valueOf(FileUtils.getVideoDuration(manualVideoRecordPath)));
                    }
                    if (isSaveLocalPhoneAlbum) {
                        ImageUtils.saveFileToAlbum(BaseApplication.mInstance, manualVideoRecordPath);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path through the try, including the early return and an exception, so
            // the next recording's length starts from 0.
            mRecordTime = 0;
        }
    }

    private void changeRecordStatus() {
        if (isRecording) {
            binding.ivCameraVideo.setImageResource(R.drawable.img_device_play_video_selected);
            binding.tvCameraVideo.setTextColor(getColor(R.color.app_optocloud_blue_3D));
            binding.ivCameraVideoThree.setImageResource(R.drawable.img_device_play_video_selected);
            binding.tvCameraVideoThree.setTextColor(getColor(R.color.app_optocloud_blue_3D));
            binding.ivRecordBig.setImageResource(R.drawable.img_device_play_record_full_select);
            binding.tvRecordBig.setTextColor(getColor(R.color.app_optocloud_blue_3D));
            binding.tvCameraRecordTime.setText("00:00");
            binding.tvCameraRecordTimeBig.setText("00:00");
            // In landscape the big time label is shown; in portrait the small one. Both start at
            // "00:00" so a new recording never shows the last one's time.
            if (ScreenUtils.isLandscape()) {
                binding.tvCameraRecordTimeBig.setVisibility(View.VISIBLE);
                binding.tvCameraRecordTime.setVisibility(View.GONE);
                binding.tvCameraRecordTime.bringToFront();
            } else {
                binding.tvCameraRecordTime.setVisibility(View.VISIBLE);
                binding.tvCameraQualityThree.bringToFront();
                binding.tvCameraRecordTime.setVisibility(View.VISIBLE);
                binding.tvCameraRecordTimeBig.setVisibility(View.GONE);
            }
        } else {
            binding.ivCameraVideo.setImageResource(R.drawable.img_device_play_video_normal);
            binding.tvCameraVideo.setTextColor(getColor(R.color.text_898e94));
            binding.ivCameraVideoThree.setImageResource(R.drawable.img_device_play_record_full_normal);
            binding.tvCameraVideoThree.setTextColor(getColor(R.color.white));
            binding.ivRecordBig.setImageResource(R.drawable.img_device_play_record_full_normal);
            binding.tvRecordBig.setTextColor(getColor(R.color.white));
            binding.tvCameraRecordTime.setText("00:00");
            binding.tvCameraRecordTime.setVisibility(View.GONE);
            binding.tvCameraRecordTimeBig.setText("00:00");
            binding.tvCameraRecordTimeBig.setVisibility(View.GONE);
        }
    }

    private void videoPhoto() {
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?
                android.Manifest.permission.READ_MEDIA_IMAGES :
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
        XXPermissions.with(this).permission(permission).interceptor(new PermissionInterceptor())
                .from(2000)
                .request((permissions, all) -> {
                    if (all) {
                        if (!CameraModelHelp.isEnableOperation(cameraModel)) {
                            showToast(getString(R.string.device_update_no_permission_hint));
                            return;
                        }
                        if (isCameraErrorWithoutTalking()) {
                            return;
                        }
                        // Snapping and directory creation run off the main thread. Toasts are
                        // posted back with runOnUiThread because they touch the UI.
                        new Thread(() -> {
                            String fileName = System.currentTimeMillis() + ".jpg";
                            // Pictures are grouped in one folder per camera uid under the app's
                            // external files directory. The file name is the current time in
                            // milliseconds.
                            String savePath = getExternalFilesDir(null).getPath() + "/" + cameraModel.getUid();
                            File newFile = new File(savePath);
                            if (!newFile.exists()) {
                                newFile.mkdirs();
                            }
                            manualSnapFilepath = savePath + "/" + fileName;
                            int intSnap = snap(manualSnapFilepath);
                            ZtLog.getInstance().e(TAG, "videoPhoto: " + intSnap);
                            // Only a snap result of 1 counts as success.
                            if (intSnap == 1) {
                                runOnUiThread(() -> {
                                    showToast(getString("aikanyunpro_hongjing".contains("shiyun") ? R.string.save_image_successful : R.string.app_optocloud_screenshot_successful));
                                });
                            } else {
                                runOnUiThread(() -> {
                                    showToast(getString(R.string.app_optocloud_screenshot_failed));
                                });
                            }
                            ZtLog.getInstance().e(TAG, "manualSnapFilepath_拍照 " + manualSnapFilepath);
                        }).start();
                    }
                });
    }

    /**
     * Returns the SDK result of the last snap only. Earlier snaps of a multi-lens shot are not
     * checked. Paths not ending in ".jpg" give -1 on multi-lens models without taking any picture.
     */
    public int snap(String filepath) {
        if (CameraModelHelp.isRealThreeScreen(cameraModel)) {
            if (filepath.endsWith(".jpg")) {
                // The channel pairs pick high or low quality per lens: 0/1, 2/3 and 4/5. "123.jpg"
                // also produces "123_1.jpg" and "123_2.jpg".
                mediaFetch.snap(isHighQuality ? 0 : 1, filepath);
                ZtLog.getInstance().e(TAG, "snap: " + filepath);
                String secondPath = filepath.replace(".jpg", "_1.jpg");
                ZtLog.getInstance().e(TAG, "snap: " + secondPath);
                mediaFetch.snap(isHighQuality ? 2 : 3, secondPath);
                String thirdPath = filepath.replace(".jpg", "_2.jpg");
                ZtLog.getInstance().e(TAG, "snap: " + thirdPath);
                return mediaFetch.snap(isHighQuality ? 4 : 5, thirdPath);
            } else {
                return -1;
            }
        } else if (CameraModelHelp.isThreeScreen(cameraModel))
        {
            if (filepath.endsWith(".jpg")) {

                // When the split camera id is 0, the channel order is swapped. The base file then
                // comes from channels 2/3 and the "_flip" file from channels 0/1.
                if(CameraModelHelp.getSplitCameraId(cameraModel) == 0)
                {
                    ZtLog.getInstance().e(TAG, "snap: " + filepath);
                    mediaFetch.snap(isHighQuality ? 2 : 3, filepath);
                    filepath = filepath.replace(".jpg", "_flip.jpg");
                    ZtLog.getInstance().e(TAG, "snap: " + filepath);
                    return mediaFetch.snap(isHighQuality ? 0 : 1, filepath);
                }else
                {
                    ZtLog.getInstance().e(TAG, "snap: " + filepath);
                    mediaFetch.snap(isHighQuality ? 0 : 1, filepath);
                    filepath = filepath.replace(".jpg", "_flip.jpg");
                    ZtLog.getInstance().e(TAG, "snap: " + filepath);
                    return mediaFetch.snap(isHighQuality ? 2 : 3, filepath);
                }



            } else {
                return -1;
            }


        } else if (CameraModelHelp.isDoubleScreenWithFlow(cameraModel)) {
            if (filepath.endsWith(".jpg")) {
                mediaFetch.snap(isHighQuality ? 0 : 1, filepath);
                Log.d(TAG, "snap: " + filepath);
                filepath = filepath.replace(".jpg", "_1.jpg");
                Log.d(TAG, "snap: " + filepath);
                return mediaFetch.snap(isHighQuality ? 2 : 3, filepath);
            } else {
                return -1;
            }
        } else if (CameraModelHelp.isDoubleChannelNum(cameraModel)) {
            if (isHighQuality) {
                Log.d(TAG, "snap: isHighQuality");
                return mediaFetch.snap(0, filepath);
            } else {
                Log.d(TAG, "snap: isLowQuality");
                return mediaFetch.snap(1, filepath);
            }
        } else {
            // Other models always use channel 0, whatever isHighQuality says.
            Log.d(TAG, "snap: 0");
            return mediaFetch.snap(0, filepath);
        }
    }

    private void videoVoice() {
        XXPermissions.with(this).permission(android.Manifest.permission.RECORD_AUDIO).interceptor(new PermissionInterceptor())
                .from(2000)
                .request((permissions, all) -> {
                    if (all) {
                        if (isCameraErrorWithoutTalking()) {
                            return;
                        }
                        // A talk cannot start or stop while the siren is on.
                        if (isDriveOpen) {
                            showToast(getString(R.string.app_optocloud_turn_off_siren));
                            return;
                        }
                        // When audio is not playing, ending the talk also stops the audio stream
                        // and shows the muted icons in all three layouts.
                        if (isTalking) {
                            int intEndTalk = mediaFetch.endTalk();
                            Log.d(TAG, "videoVoice: intEndTalk->" + intEndTalk);
                            if (!isAudio) {
                                mediaFetch.endAudio();
                                binding.ivCameraMute.setImageResource(R.drawable.img_device_play_volume_close);
                                binding.ivCameraMuteThree.setImageResource(R.drawable.img_device_play_volume_close_full);
                                binding.ivCameraMuteBig.setImageResource(R.drawable.img_device_play_volume_close_full);
                            }
                            // An endTalk result of 1 means the talk ended. Any other result keeps
                            // isTalking true so the UI still shows the call as open.
                            if (intEndTalk == 1) {
                                isTalking = false;
                                changeTalkingStatus();
                            } else {
                                isTalking = true;
                                showToast(getString(R.string.app_optocloud_failed_closed_talking));
                                changeTalkingStatus();
                            }
                        } else {
                            Log.d(TAG, "videoVoice: startTalk->");
                            startTalk();
                        }
                    }
                });
    }

    private void startTalk() {
        // The AGC setting is stored per camera under the uid followed by "agc", and is false when
        // never saved. It is applied before startTalk so the talk uses it.
        boolean isOpenAgc = SPUtils.getInstance().getBoolean(cameraModel.getUid().concat("agc"));
        mediaFetch.setTalkAgc(isOpenAgc);
        mediaFetch.startTalk();
    }

    /**
     * 改变通话状态
     */
    private void changeTalkingStatus() {
        // The talk button colours and icons in all layouts follow isTalking, so call this after
        // every change to it.
        if (isTalking) {
            binding.ivVoiceBig.setImageResource(R.drawable.iv_play_voice_on_full);
            binding.tvVoiceBig.setTextColor(getColor("aikanyunpro_hongjing".contains("shiyun") ? R.color.app_optocloud_green_52 : R.color.app_optocloud_blue_3D));
        } else {
            binding.ivVoiceBig.setImageResource(R.drawable.iv_play_voice_off_full);
            binding.tvVoiceBig.setTextColor(getColor(R.color.app_optocloud_white));
        }
        if ("aikanyunpro_hongjing".contains("shiyun")) {
            binding.tvEndVoice.setVisibility(ScreenUtils.isPortrait() && isTalking ? View.VISIBLE : View.GONE);
            binding.ivCall.setBackgroundResource(isTalking ? R.drawable.img_device_play_bottom_voice_end : CameraModelHelp.isSmartCameraWithScreen(cameraModel) ? R.drawable.img_device_play_bottom_call : R.drawable.img_device_play_bottom_voice);
        }
        if ("aikanyunpro_hongjing".contains("aikanyun")) {
            binding.tvEndVoice.setVisibility(isTalking ? View.VISIBLE : View.GONE);
            if (isTalking) {
                binding.ivCallAikanyun.setImageResource(R.mipmap.icon_control_panel_audio_on);
                binding.tvCallAikanyun.setText(getString(R.string.play_menu_video_call));
            } else if (CameraModelHelp.isSmartCameraWithScreen(cameraModel)) {
                binding.ivCallAikanyun.setImageResource(R.mipmap.icon_control_panel_call_off);
                binding.tvCallAikanyun.setText(getString(R.string.play_menu_video_call));
            } else {
                binding.ivCallAikanyun.setImageResource(R.mipmap.icon_control_panel_audio_off);
                binding.tvCallAikanyun.setText(getString(R.string.play_menu_video_call));
            }
        }
    }


    /**
     * Static, so the value is shared by every instance of this activity and outlives any single
     * one.
     */
    public static boolean isDormancy = false;

    /**
     * 流量
     */
    private void gotoTraffic() {

        Log.d(TAG, "gotoTraffic:  cameraModel.getIccid()==" + cameraModel.getIccid() + "gotoTraffic: cameraModel.getCardOrg()==" + cameraModel.getCardOrg());
        // A sleeping device blocks the recharge page.
        if (isDormancy) {
            showToast(getString(R.string.app_optocloud_device_in_sleep_open_device));
            return;
        }
        if ("aikanyunpro_hongjing".contains("aikanyun")) {
            ReChargeUtils.recharge(this, cameraModel.getIccid(), cameraModel.getCardOrg(), cameraModel.getImei());
        }
        if ("aikanyunpro_hongjing".contains("shiyun")) {
            UtilTool.recharge(this, cameraModel.getIccid(), cameraModel.getCardOrg());
        }


    }

    /**
     * 巡航
     */
    public void switchCruise() {
        if (isCameraError()) {
            return;
        }
        if (!isCruiseOpen) {
            // The battery check applies only when turning cruise on for low-power models. A level
            // of 50 or less blocks it.
            if (CameraModelHelp.isLowPowerConsumption(cameraModel)) {
                if (battery_level <= 50) {
                    showToast(getString(R.string.app_optocloud_low_power_tips));
                    return;
                }
            }
        }
        // Sends the opposite of the current state with the stored cruise times and modes.
        // isCruiseOpen and the grid item change only in onSuccess, so a failed request leaves the
        // UI matching the last confirmed state.
        ZtAppSdk.getInstance().getDeviceControlManager().setCameraCruiseData(cameraModel.getDdnsHost(), cameraModel.getUid(), !isCruiseOpen, cruiseData.getCruise_time_start(), cruiseData.getCruise_time_end(), cruiseData.getCruise_mode(), cruiseData.getCruise_time_mode(), new IResultCallback() {
            @Override
            public void onSuccess() {
                isCruiseOpen = !isCruiseOpen;
                cruiseItem.setSelected(isCruiseOpen);
                videoPlayFunctionAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String error) {
                // Errors are shown only while the activity is resuming, so no toast appears after
                // leaving the screen.
                if (isOnResuming()) {
                    showToast(processError(code, error));
                }
            }
        });

    }

}
