package com.syrano.library_play_sd_cloud_call_message.play;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.IpcCameraCallback;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.album.MediaDatabaseHelper;
import com.syrano.library_play_sd_cloud_call_message.app.BaseApplication;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.customer.ScaleTextureView;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityDevicePlayBinding;
import com.syrano.library_play_sd_cloud_call_message.util.ImageUtils;
import com.syrano.library_play_sd_cloud_call_message.util.TimeUtil;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.EyeAlertDialog;
import com.selvenex.ipcam.MediaFetch;

/**
 * Live view for one camera. It handles connection and playback events, manual snapshots for
 * single, double and three-view devices, and preset image upload.
 */
public class DevicePlayActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = DevicePlayActivity.class.getSimpleName();
    private ActivityDevicePlayBinding binding;
    ScaleTextureView mVideoWindow;
    ScaleTextureView mVideoWindowSmall;
    ScaleTextureView mVideoWindowSmall2;
    GetDeviceListRes.CameraModel cameraModel;
    // 当前设备是否处于直播状态
    boolean isPlay = false;
    private boolean isAudio = false, isHighQuality = true;
    public boolean isTalking = false;
    private boolean isExchangeScreen = false;

    protected MediaFetch mediaFetch;
    private float videoScale = 1.0f;
    private int lastSelectedIndex = -1;
    protected String collection_name = "";
    protected String collection_filepath = "";
    private MediaDatabaseHelper mediaDatabaseHelper;
    /**
     * Non-empty only while a manual snapshot is waiting for its success reports.
     */
    private String manualSnapFilepath = "";
    private String ownName;
    private EyeAlertDialog eyeAlertDialog;
    /**
     * Counts snapshot success reports for multi-view devices until every frame of one snapshot has
     * arrived.
     */
    private int snapNum;
    /**
     * 1 is single view. Any other value is handled as three-view for fake three-view snapshots.
     */
    private int screenType = 0;
    /**
     * Read once when the activity is created, with true as the default. Later changes to the
     * preference do not reach this instance.
     */
    private boolean isSaveLocalPhoneAlbum = SPStaticUtils.getBoolean("SP_IS_SAVE_PHONE_ALBUM", true);

    /**
     * Device event callback, keyed by message.what. UI changes are posted with runOnUiThread, so
     * the code does not assume the UI thread.
     */
    IpcCameraCallback ipcCameraCallback = (message) -> {

        // While the activity is not resumed, only two events are acted on, and only for low-power
        // devices. Connection success still stores the MediaFetch, so a later stop has a handle.
        // Live-play success stops the stream at once, ending any talk first.
        if (!isOnResuming()) {
            ZtLog.getInstance().e(TAG, "非onResum状态 不做处理非连接成功以外的回调 ipcCameraCallback:message-> " + message.what);
            //处理在低功耗中的获取MediaFetch
            if (message.what == 20 && CameraModelHelp.isLowPowerConsumption(cameraModel)) {
                mediaFetch = ZtAppSdk.getInstance().getDeviceControlManager().getMediaFetch(cameraModel.getUid());
            }
            //低功耗结束直播
            if (message.what == 1 && CameraModelHelp.isLowPowerConsumption(cameraModel)) {
                if (mediaFetch != null) {
                    if (isTalking) {
                        mediaFetch.endTalk();
                    }
                    mediaFetch.StopRealPlay();
                }
            }

        } else {
            Log.d(TAG, "ipcCameraCallback:message-> " + message.what);
            switch (message.what) {
                case 1: // 直播成功
                    disMissProgress();
                    startCountDown();
                    stopNoRealPlayCountDown();
                    ZtLog.getInstance().e(TAG, "ipcCameraCallback --> 直播成功");
                    runOnUiThread(() -> {
                        binding.rlReconnect.setVisibility(View.GONE);
                        binding.rlDormancy.setVisibility(View.GONE);
                    });
                    isPlay = true;
                    // The saved mute choice is applied again on every live-play success, so it
                    // survives reconnects. The three mute icons are kept in step.
                    if (mediaFetch != null) {
                        if (isAudio) {
                            ZtLog.getInstance().e(TAG, "startAudio");
                            mediaFetch.startAudio();
                            runOnUiThread(() -> {
                                binding.ivCameraMute.setImageResource(R.drawable.img_device_play_volume_open);
                                binding.ivCameraMuteThree.setImageResource(R.drawable.img_device_play_volume_open_full);
                                binding.ivCameraMuteBig.setImageResource(R.drawable.img_device_play_volume_open_full);
                            });
                        } else {
                            ZtLog.getInstance().e(TAG, "endAudio");
                            mediaFetch.endAudio();
                            runOnUiThread(() -> {
                                binding.ivCameraMute.setImageResource(R.drawable.img_device_play_volume_close);
                                binding.ivCameraMuteThree.setImageResource(R.drawable.img_device_play_volume_close_full);
                                binding.ivCameraMuteBig.setImageResource(R.drawable.img_device_play_volume_close_full);
                            });
                        }
                    }

                    if ("aikanyunpro_hongjing".contains("shiyun")) {
                        updateVideoTime();
                        mVideoWindow.setMoveWithPtz(false);
                    }

                    // mVideoWindow is created in the connection-success branch, so live-play
                    // success relies on that event arriving first.
                    mVideoWindow.mediaFetch = mediaFetch;
                    takeCover();

                    break;
                case 4: // 直播失败
                    ZtLog.getInstance().e(TAG, "ipcCameraCallback --> 直播失败");
                    isPlay = false;
                    // A live-play failure checks the device online state again, with the flag set
                    // to true.
                    getDeviceIsOnline(true);
                    break;

                case 31: // 设备忙
                    // The flag is cleared before the UI refresh so changeTalkingStatus sees talk
                    // as ended.
                    isTalking = false;
                    mediaFetch.endTalk();
                    runOnUiThread(() -> {
                        showToast(getString(R.string.app_optocloud_call_device_busy));
                        changeTalkingStatus();
                    });
                    break;
                case 33: // 开始对讲
                    isTalking = true;
                    runOnUiThread(() -> {
                        // When muted, starting talk turns playback audio on and switches the
                        // icons, but isAudio stays false.
                        if (!isAudio) {
                            mediaFetch.startAudio();
                            binding.ivCameraMute.setImageResource(R.drawable.img_device_play_volume_open);
                            binding.ivCameraMuteThree.setImageResource(R.drawable.img_device_play_volume_open_full);
                            binding.ivCameraMuteBig.setImageResource(R.drawable.img_device_play_volume_open_full);
                        }
                        changeTalkingStatus();
                    });
                    break;
                case 27: // 截屏成功
                    ZtLog.getInstance().e(TAG, "sdk截屏成功!!!");
                    if (!manualSnapFilepath.isEmpty()) {
//                        保存时需要判断是否为三目
                        if (CameraModelHelp.isRealThreeScreen(cameraModel)) {
                            snapNum++;
                            ZtLog.getInstance().e(TAG, "真三目设备截屏 snapNum = " + snapNum);
                            // The SDK reports one success per captured frame, so a real three-view
                            // device reports it three times per snapshot. Until the third report,
                            // this return leaves the whole callback, which also skips the
                            // collection upload and the path reset below. The counter then goes
                            // back to zero for the next snapshot.
                            if (snapNum != 3) {
                                return;
                            }
                            snapNum = 0;

                            boolean fileExists = FileUtils.isFileExists(manualSnapFilepath);
                            // String.replace swaps every ".jpg" in the path, so the base path must
                            // contain it only as the extension. For example, a.jpg gives a_1.jpg
                            // and a_2.jpg.
                            boolean fileExists_1 = FileUtils.isFileExists(manualSnapFilepath.replace(".jpg", "_1.jpg"));
                            boolean fileExists_2 = FileUtils.isFileExists(manualSnapFilepath.replace(".jpg", "_2.jpg"));
                            ZtLog.getInstance().e(TAG, "真三目设备截屏 fileExists=" + fileExists + ",fileExists_1=" + fileExists_1);

                            // Nothing is saved unless all three frames were written. The counter
                            // is already reset either way.
                            if (fileExists && fileExists_1 && fileExists_2) {
                                if ("aikanyunpro_hongjing".contains("shiyun")) {
                                    mediaDatabaseHelper.addMediaFile(ownName, "0", manualSnapFilepath, TimeUtil.getDateTakenAsString(System.currentTimeMillis()), "0");
                                    mediaDatabaseHelper.addMediaFile(ownName, "0", manualSnapFilepath.replace(".jpg", "_1.jpg"), TimeUtil.getDateTakenAsString(System.currentTimeMillis()), "0");
                                    mediaDatabaseHelper.addMediaFile(ownName, "0", manualSnapFilepath.replace(".jpg", "_2.jpg"), TimeUtil.getDateTakenAsString(System.currentTimeMillis()), "0");
                                }

                                if (isSaveLocalPhoneAlbum) {
                                    ImageUtils.saveFileToAlbum(BaseApplication.mInstance, manualSnapFilepath);
                                    ImageUtils.saveFileToAlbum(BaseApplication.mInstance, manualSnapFilepath.replace(".jpg", "_1.jpg"));
                                    ImageUtils.saveFileToAlbum(BaseApplication.mInstance, manualSnapFilepath.replace(".jpg", "_2.jpg"));
                                }
                            }
                        } else if (CameraModelHelp.isThreeScreen(cameraModel)) {
                            snapNum++;
                            ZtLog.getInstance().e(TAG, "假三目设备截屏 snapNum = " + snapNum);
                            // A fake three-view device reports success twice per snapshot, so
                            // saving waits for the second report.
                            if (snapNum != 2) {
                                return;
                            }
                            snapNum = 0;

                            boolean fileExists = FileUtils.isFileExists(manualSnapFilepath);
                            boolean fileExists_1 = FileUtils.isFileExists(manualSnapFilepath.replace(".jpg", "_flip_1.jpg"));
                            boolean fileExists_2 = FileUtils.isFileExists(manualSnapFilepath.replace(".jpg", "_flip_2.jpg"));
                            ZtLog.getInstance().e(TAG, "假三目设备截屏 fileExists=" + fileExists + ",fileExists_1=" + fileExists_1);

                            // In single view only the base file is checked before its flipped copy
                            // is saved as well. In three-view all three files must exist.
                            if (screenType == 1) {     // 单宫情况下
                                if (fileExists) {
                                    if ("aikanyunpro_hongjing".contains("shiyun")) {
                                        mediaDatabaseHelper.addMediaFile(ownName, "0", manualSnapFilepath, TimeUtil.getDateTakenAsString(System.currentTimeMillis()), "0");
                                        mediaDatabaseHelper.addMediaFile(ownName, "0", manualSnapFilepath.replace(".jpg", "_flip.jpg"), TimeUtil.getDateTakenAsString(System.currentTimeMillis()), "0");
                                    }

                                    if (isSaveLocalPhoneAlbum) {
                                        ImageUtils.saveFileToAlbum(BaseApplication.mInstance, manualSnapFilepath);
                                        ImageUtils.saveFileToAlbum(BaseApplication.mInstance, manualSnapFilepath.replace(".jpg", "_flip.jpg"));
                                    }
                                }
                            } else {   // 三宫情况下
                                if (fileExists && fileExists_1 && fileExists_2) {
                                    if ("aikanyunpro_hongjing".contains("shiyun")) {
                                        mediaDatabaseHelper.addMediaFile(ownName, "0", manualSnapFilepath, TimeUtil.getDateTakenAsString(System.currentTimeMillis()), "0");
                                        mediaDatabaseHelper.addMediaFile(ownName, "0", manualSnapFilepath.replace(".jpg", "_flip_1.jpg"), TimeUtil.getDateTakenAsString(System.currentTimeMillis()), "0");
                                        mediaDatabaseHelper.addMediaFile(ownName, "0", manualSnapFilepath.replace(".jpg", "_flip_2.jpg"), TimeUtil.getDateTakenAsString(System.currentTimeMillis()), "0");
                                    }

                                    if (isSaveLocalPhoneAlbum) {
                                        ImageUtils.saveFileToAlbum(BaseApplication.mInstance, manualSnapFilepath);
                                        ImageUtils.saveFileToAlbum(BaseApplication.mInstance, manualSnapFilepath.replace(".jpg", "_flip_1.jpg"));
                                        ImageUtils.saveFileToAlbum(BaseApplication.mInstance, manualSnapFilepath.replace(".jpg", "_flip_2.jpg"));
                                    }
                                }
                            }

                        } else if (CameraModelHelp.isDoubleScreenWithFlow(cameraModel)) {
                            snapNum++;
                            ZtLog.getInstance().e(TAG, "双目设备截屏 snapNum = " + snapNum);
                            // A double-view device with flow reports success twice per snapshot.
                            // Both files must exist before one combined album save runs.
                            if (snapNum != 2) {
                                return;
                            }
                            snapNum = 0;

                            boolean fileExists = FileUtils.isFileExists(manualSnapFilepath);
                            boolean fileExists_1 = FileUtils.isFileExists(manualSnapFilepath.replace(".jpg", "_1.jpg"));
                            ZtLog.getInstance().e(TAG, "双目设备截屏 fileExists=" + fileExists + ",fileExists_1=" + fileExists_1);

                            if (fileExists && fileExists_1) {
                                ImageUtils.saveFileToAlbumForDouble(BaseApplication.mInstance, manualSnapFilepath, isSaveLocalPhoneAlbum);
                                if ("aikanyunpro_hongjing".contains("shiyun")) {
                                    mediaDatabaseHelper.addMediaFile(ownName, "0", manualSnapFilepath, TimeUtil.getDateTakenAsString(System.currentTimeMillis()), "0");
                                }
                            }

                        } else {
                            if ("aikanyunpro_hongjing".contains("shiyun")) {
                                mediaDatabaseHelper.addMediaFile(ownName, "0", manualSnapFilepath, TimeUtil.getDateTakenAsString(System.currentTimeMillis()), "0");
                            }

                            if (isSaveLocalPhoneAlbum) {
                                ImageUtils.saveFileToAlbum(BaseApplication.mInstance, manualSnapFilepath);
                            }
                        }

                        // Clearing the path marks the manual snapshot as handled. Later success
                        // reports with an empty path skip this whole block.
                        manualSnapFilepath = "";
                        ZtLog.getInstance().e(TAG, "双目设备截屏 manualSnapFilepath = " + manualSnapFilepath);
                    }

                    // When the collection tab is selected and a collection image path is set, a
                    // snapshot success also uploads that image as a preset.
                    if (lastSelectedIndex == 2 && !collection_filepath.isEmpty()) {

                        Bitmap bitmap = com.blankj.utilcode.util.ImageUtils.getBitmap(collection_filepath);
//                        判断图片宽度是否大于160
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        // Images 160 pixels wide or narrower are uploaded unchanged.
                        if (width <= 160) {
                            upLoadFilePresetSaveDevice(collection_name, collection_filepath);
                        } else {
                            //        等比压缩一下图片，返回一个新的图片
                            Bitmap scaleBitmap = com.blankj.utilcode.util.ImageUtils.compressByScale(bitmap, 160, height * 160 / width);
                            // collection_filepath is overwritten with the scaled copy, so the
                            // upload below sends the scaled file and not the source image.
                            collection_filepath = getFilesDir() + "/collection/" + cameraModel.getUid() + "/" + System.currentTimeMillis() + "_" + ".jpg";
                            com.blankj.utilcode.util.ImageUtils.save(scaleBitmap, collection_filepath, Bitmap.CompressFormat.JPEG);
                            //                    上传图片
                            upLoadFilePresetSaveDevice(collection_name, collection_filepath);
                        }

                    }

                    break;
                case 28: // 截屏失败
                    // A failure drops the pending path and the frame counter. The next snapshot
                    // then starts counting from zero and does not mix with frames from the failed
                    // one.
                    if (!manualSnapFilepath.isEmpty()) {
                        manualSnapFilepath = "";
                    }
                    snapNum = 0;
                    ZtLog.getInstance().e(TAG, "sdk截屏失败!!!");
                    break;
                case 19: // 连接中
                    ZtLog.getInstance().e(TAG, "ipcCameraCallback --> 连接中");
                    showProgress(getString(R.string.device_list_connected));
                    break;
                case 20: // 连接成功
                    ZtLog.getInstance().e(TAG, "ipcCameraCallback --> 连接成功");
//                    双通道设备在高清模式下启动无直播倒计时
                    if (CameraModelHelp.isDoubleChannelNum(cameraModel) && isHighQuality) {
                        startNoRealPlayCountDown();
                    }
                    runOnUiThread(() -> {
                        // The video views are created only while their container is empty. On
                        // reconnect the existing view is kept and its zoom is reset around its
                        // center.
                        if (binding.rlPlay.getChildCount() == 0) {
                            mVideoWindow = new ScaleTextureView(DevicePlayActivity.this);
                            mVideoWindow.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                            setOnScaleChangeListener();
                            if (ScreenUtils.isPortrait()) {
                                mVideoWindow.setIsCanTouch(CameraModelHelp.isEnableOperation(cameraModel));
                                binding.rlPlayContainer.setDisPatchClick(CameraModelHelp.isEnableOperation(cameraModel));
                            } else {
                                // In landscape the main window takes touch only when the screens
                                // are not exchanged. The small windows take it only when they are
                                // exchanged. Container click dispatch is off in landscape.
                                if (!isExchangeScreen) {
                                    mVideoWindow.setIsCanTouch(CameraModelHelp.isEnableOperation(cameraModel));
                                }
                                binding.rlPlayContainer.setDisPatchClick(false);
                            }
                            binding.rlPlay.setBackgroundColor(getColor(R.color.black));
                            binding.rlPlay.removeAllViews();
                            binding.rlPlay.addView(mVideoWindow);
                        } else if (mVideoWindow != null) {
                            mVideoWindow.setInitScale_Frame(mVideoWindow.getWidth() / 2, mVideoWindow.getHeight() / 2);
                        }

                        //三目设备小窗口处理
                        if (CameraModelHelp.isThreeScreen(cameraModel)) {
                            if (binding.rlPlaySmall.getChildCount() == 0) {
                                mVideoWindowSmall = new ScaleTextureView(DevicePlayActivity.this);
                                mVideoWindowSmall.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                                setOnScaleChangeListener();
                                if (ScreenUtils.isPortrait()) {
                                    mVideoWindowSmall.setIsCanTouch(CameraModelHelp.isEnableOperation(cameraModel));
                                    binding.rlPlaySmallContainer.setDisPatchClick(CameraModelHelp.isEnableOperation(cameraModel));
                                } else {
                                    if (isExchangeScreen) {
                                        mVideoWindowSmall.setIsCanTouch(CameraModelHelp.isEnableOperation(cameraModel));
                                    }
                                    binding.rlPlaySmallContainer.setDisPatchClick(false);

                                }
                                binding.rlPlaySmall.setBackgroundColor(getColor(R.color.black));
                                binding.rlPlaySmall.removeAllViews();
                                binding.rlPlaySmall.addView(mVideoWindowSmall);
                            } else if (mVideoWindowSmall != null) {
                                mVideoWindowSmall.setInitScale_Frame(mVideoWindowSmall.getWidth() / 2, mVideoWindowSmall.getHeight() / 2);
                            }
                            if (binding.rlPlaySmall2.getChildCount() == 0) {
                                mVideoWindowSmall2 = new ScaleTextureView(DevicePlayActivity.this);
                                mVideoWindowSmall2.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                                setOnScaleChangeListener();
                                if (ScreenUtils.isPortrait()) {
                                    mVideoWindowSmall2.setIsCanTouch(CameraModelHelp.isEnableOperation(cameraModel));
                                    binding.rlPlaySmall2Container.setDisPatchClick(CameraModelHelp.isEnableOperation(cameraModel));
                                } else {
                                    if (isExchangeScreen) {
                                        mVideoWindowSmall2.setIsCanTouch(CameraModelHelp.isEnableOperation(cameraModel));
                                    }
                                    binding.rlPlaySmall2Container.setDisPatchClick(false);
                                }
                                binding.rlPlaySmall2.setBackgroundColor(getColor(R.color.black));
                                binding.rlPlaySmall2.removeAllViews();
                                binding.rlPlaySmall2.addView(mVideoWindowSmall2);
                            } else if (mVideoWindowSmall2 != null) {
                                mVideoWindowSmall2.setInitScale_Frame(mVideoWindowSmall2.getWidth() / 2, mVideoWindowSmall2.getHeight() / 2);
                            }
                        } else if (CameraModelHelp.isDoubleScreen(cameraModel)) {
                            if (binding.rlPlaySmall.getChildCount() == 0) {
                                mVideoWindowSmall = new ScaleTextureView(DevicePlayActivity.this);
                                mVideoWindowSmall.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                                setOnScaleChangeListener();
                                if (ScreenUtils.isPortrait()) {
                                    mVideoWindowSmall.setIsCanTouch(CameraModelHelp.isEnableOperation(cameraModel));
                                    binding.rlPlaySmallContainer.setDisPatchClick(CameraModelHelp.isEnableOperation(cameraModel));
                                } else {
                                    if (isExchangeScreen) {
                                        mVideoWindowSmall.setIsCanTouch(CameraModelHelp.isEnableOperation(cameraModel));
                                    }
                                    binding.rlPlaySmallContainer.setDisPatchClick(false);
                                }
                                binding.rlPlaySmall.removeAllViews();
                                binding.rlPlaySmall.addView(mVideoWindowSmall);
                            } else if (mVideoWindowSmall != null) {
                                mVideoWindowSmall.setInitScale_Frame(mVideoWindowSmall.getWidth() / 2, mVideoWindowSmall.getHeight() / 2);
                            }
                        }

                        // Every successful connection resets zoom to 1.0, and all three scale
                        // labels show it, for example "x 1.0".
                        videoScale = 1.0f;
                        binding.tvScale.setText("x " + videoScale);
                        binding.tvScaleSuspend.setText("x " + videoScale);
                        binding.tvDeviceScale.setText(String.valueOf(videoScale));

                        setNormalSelectScreen();

                        // The MediaFetch is fetched after the views exist and before live play
                        // starts, because play and the audio calls in later events use it.
                        mediaFetch = ZtAppSdk.getInstance().getDeviceControlManager().getMediaFetch(cameraModel.getUid());

//                    进行直播
                        startRealPlay(isHighQuality ? 0 : 1, true, 1);
                    });
                    break;
                case 21: // 连接失败
                    stopNoRealPlayCountDown();
                    ZtLog.getInstance().e(TAG, "ipcCameraCallback --> 连接失败");
                    // While the alert dialog is showing, a connection failure is ignored and no
                    // reconnect is started.
                    if (eyeAlertDialog != null && eyeAlertDialog.isShowing()) {
                        return;
                    }
                    if (isOnResuming()) {
                        ZtLog.getInstance().e(TAG, "ipcCameraCallback --> SDK回调连接失败,自动重连");
                        getDeviceIsOnline(true);
                    } else {
                        disMissProgress();
                        ZtLog.getInstance().e(TAG, "ipcCameraCallback --> 连接失败");
                        runOnUiThread(() -> {
                            binding.rlReconnect.setVisibility(View.VISIBLE);
                            binding.tvReconnectTitle.setText(getString(R.string.device_list_status_connect_hint));
                        });
                    }
                    break;

                default:
                    ZtLog.getInstance().e(TAG, "ipcCameraCallback --> message:" + message.toString());
                    break;
            }
        }
    };
}
