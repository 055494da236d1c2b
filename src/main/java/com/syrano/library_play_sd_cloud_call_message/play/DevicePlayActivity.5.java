package com.syrano.library_play_sd_cloud_call_message.play;
import android.view.View;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.GetPresetPointListRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.blankj.utilcode.util.ClickUtils;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.call.DeviceCallPlayActivity;
import com.syrano.library_play_sd_cloud_call_message.customer.RockerView;
import com.syrano.library_play_sd_cloud_call_message.customer.ScaleTextureView;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityDevicePlayBinding;
import java.util.ArrayList;

/**
 * Live-view screen for one camera. Every click source is routed to this activity's onClick, the
 * joystick views send pan and tilt commands, and the collection list doubles as a preset picker
 * and a delete selector.
 */
public class DevicePlayActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = DevicePlayActivity.class.getSimpleName();
    /****************************************************************************************
     * 公共变量
     ****************************************************************************************/
    private ActivityDevicePlayBinding binding;
    /**
     * Every permission, online and power check on this screen reads this model, so it must be set
     * before any control is used.
     */
    GetDeviceListRes.CameraModel cameraModel;
    /****************************************************************************************
     * 界面逻辑
     ****************************************************************************************/
    private VideoPlayFunctionAdapter videoPlayFunctionAdapter;//功能菜单列表-适配器

    public boolean isRecording = false;//是否正在录像
    public boolean isTalking = false;//是否正在对讲
    /**
     * Starts at 100, so the low-power joystick gate (20 or below) never blocks before a real
     * battery level is stored here.
     */
    public int battery_level = 100;//电池电量

    private ArrayList<GetPresetPointListRes.CollectionModel> collectionList;//收藏列表
    private CollectionAdapter collectionAdapter = null;//收藏列表-Adapter
    /**
     * When true, the collection list switches from "go to / add preset" to selecting presets for
     * deletion.
     */
    private boolean isCollectionDelete = false;//是否收藏夹中的 删除操作

    @Override
    protected void initEvents() {
        binding.ivBack.setOnClickListener(this);
        binding.ivBackThree.setOnClickListener(this);
        binding.rlPlayContainer.setOnClickListener(this);
        binding.rlPlaySmallContainer.setOnClickListener(this);
        binding.rlPlaySmall2Container.setOnClickListener(this);
        binding.tvScreenType.setOnClickListener(this);
        binding.ivPlayScreenClose.setOnClickListener(this);
        binding.ivPlaySmallClose.setOnClickListener(this);
        binding.ivPlaySmall2Close.setOnClickListener(this);
        binding.ivPlaySmallMagnify.setOnClickListener(this);
        binding.ivPlaySmall2Magnify.setOnClickListener(this);
        binding.llCameraFull.setOnClickListener(this);
        binding.ivCameraFullBig.setOnClickListener(this);
        binding.llCameraMute.setOnClickListener(this);
        binding.ivCameraMuteBig.setOnClickListener(this);
        binding.llCameraQuality.setOnClickListener(this);
        binding.tvCameraQualityBig.setOnClickListener(this);
        binding.llVoiceBig.setOnClickListener(this);
        binding.llRecordBig.setOnClickListener(this);
        binding.llPhotoBig.setOnClickListener(this);
        binding.tvReconnect.setOnClickListener(this);
        binding.ivPanelBig.setOnClickListener(this);
        //菜单按钮
        binding.llScreen.setOnClickListener(this);
        binding.llMessage.setOnClickListener(this);
        binding.llCollection.setOnClickListener(this);
        binding.llSiren.setOnClickListener(this);
        binding.llCloud.setOnClickListener(this);
        binding.llShutDown.setOnClickListener(this);
        binding.llMore.setOnClickListener(this);
        binding.tvStopDormancy.setOnClickListener(this);
        //回放/录制/设置
        binding.clPlayPlayBack.setOnClickListener(this);
        binding.llRecord.setOnClickListener(this);
        binding.ivPlaySetting.setOnClickListener(this);
        binding.ivPlaySettingThree.setOnClickListener(this);
        //变焦/校准
        binding.ivZoomEnlarge.setOnClickListener(this);
        binding.ivZoomReduce.setOnClickListener(this);
        binding.llPtzCalibration.setOnClickListener(this);
        binding.llPtzCalibrationSuspend.setOnClickListener(this);
        binding.ivZoomReduce.setOnClickListener(this);
        //关闭
        binding.ivPlayClose.setOnClickListener(this);
        binding.ivCollectionClose.setOnClickListener(this);
        //收藏夹
        binding.tvCollectionEdit.setOnClickListener(this);
        binding.tvCollectionDelete.setOnClickListener(this);
        //通话
        binding.llCall.setOnClickListener(this);
        // This button is debounced instead of taking a plain listener, so a quick double tap
        // starts only one call screen.
        ClickUtils.applySingleDebouncing(binding.llCallAikanyun, this);
        //截屏 录像
        binding.llCameraScreenshot.setOnClickListener(this);
        binding.llCameraVideo.setOnClickListener(this);
        //SD卡提示框
        binding.pdvCardCountDown.setOnClickListener(this);
        binding.pdvCardService.setOnClickListener(this);
        //照明灯开关提示框
        binding.pdvWhiteLight.setOnClickListener(this);
        //白光补光灯提示
        binding.llWhiteLightFull.setOnClickListener(this);
        //操作摇杆/方向箭头
        binding.llDevicePlayPtz.setOnClickListener(this);
        binding.ivPtzSuspendClose.setOnClickListener(this);
        binding.ivZoomEnlargeSuspend.setOnClickListener(this);
        binding.ivZoomReduceSuspend.setOnClickListener(this);
        //画面切换
        binding.tvDialogScreenCancel.setOnClickListener(this);
        binding.tvDialogScreenSure.setOnClickListener(this);
        binding.clDialogScreenOriginal.setOnClickListener(this);
        binding.clDialogScreenJoint.setOnClickListener(this);
        binding.clDialogScreenThree.setOnClickListener(this);
        binding.llCameraScreenshotThree.setOnClickListener(this);
        binding.llCameraVideoThree.setOnClickListener(this);
        binding.llCameraQualityThree.setOnClickListener(this);
        binding.llCameraMuteThree.setOnClickListener(this);
        binding.llCameraFullThree.setOnClickListener(this);
        //三目相机变焦
        binding.ivDeviceZoomEnlarge.setOnClickListener(this);
        binding.ivDeviceZoomReduce.setOnClickListener(this);
        //云存储广告
        binding.llCloudAd.setOnClickListener(this);
        binding.ivCloudAdClose.setOnClickListener(this);
        //回放断开连接按钮
        binding.ivPlayBackNetworkError.setOnClickListener(this);
        //调整亮度
        binding.ivBrightnessBig.setOnClickListener(this);
        binding.llCameraBringhtness.setOnClickListener(this);
        binding.llCameraBringhtnessThree.setOnClickListener(this);

        // Positions are fixed menu ids, not list indexes. Any id without a case, such as 0 or 5,
        // is ignored after being logged.
        videoPlayFunctionAdapter.setOnItemClickListener((v, position) -> {
            ZtLog.getInstance().e(TAG, "功能菜单点击 id=" + position);
            switch (position) {
                case 1:
                    videoPhoto();//拍照
                    break;
                case 2:
                    videoRecord();//录像
                    break;
                case 3:
                    videoVoice();//语音
                    break;
                case 4:
                    gotoTraffic();//流量
                    break;
                case 6:
                    switchCruise();//巡航
                    break;
                case 7:
                    switchMovement();//移动侦测
                    break;
                case 8:
                    switchHumanoidSurvey();//人形侦测
                    break;
                case 9:
                    switchDrive();
                    break;
                case 10:
                    switchWhiteLight();//白光补光灯
                    break;
                case 11:
                    switchLed();//开关照明灯
                    break;
                case 12:
                    switchScreen();//画面切换
                    break;
                case 13:
                    gotoRestartDevice();//重启设备
                    break;
                case 14:
                    switchDormancy();//设备休眠
                    break;
                case 15:
                    gotoDeviceSetting();//设备设置
                    break;
                case 16://视频通话
                    gotoDeviceCallActivity();
                    break;
                case 17://调整频闪
                    showAntiFlickerDialog();
                    break;
                case 18://调整音量
                    showVolumeDialog();
                    break;
                case 19:
                    switchFragment(2);
                    break;
                case 20:
                    gotoDevicePlayBack();//回放
                    break;
                case 21:
                    showShutDownDialog();//关机
                    break;
            }
        });
        // Records which side the PTZ panel is attached to and switches its background to match.
        // isPtzLeft keeps its default of true until this fires.
        binding.llDevicePlayPtz.setOnItemAttachListener(isLeft -> {
            isPtzLeft = isLeft;
            binding.llDevicePlayPtz.setBackgroundResource(isPtzLeft ? R.drawable.bg_blue_right_99 : R.drawable.bg_blue_left_99);
        });

        // The three joysticks map directions identically. A change to one mapping has to be
        // repeated in the other two, or they will steer differently.
        binding.rvPanelVerticalSuspend.setCallBackMode(RockerView.CallBackMode.CALL_BACK_MODE_STATE_CHANGE);
        binding.rvPanelVerticalSuspend.setOnShakeListener(RockerView.DirectionMode.DIRECTION_4_ROTATE_45, new RockerView.OnShakeListener() {
            @Override
            public void onStart() {
                ZtLog.getInstance().e(TAG, "开始摇动");
            }

            @Override
            public void direction(RockerView.Direction direction) {
                ZtLog.getInstance().e(TAG, "摇动方向 : " + direction);
                // Only low-power models at 20 or below are blocked: 20 refuses the move, 21 allows
                // it. onFinish still sends ptzStop, so releasing the stick always issues a stop
                // even when the moves were refused.
                if (CameraModelHelp.isLowPowerConsumption(cameraModel) && battery_level <= 20) {
                    showToast(getString(R.string.ipc_basic_low_power_hint));
                    return;
                }
                // Direction codes sent to ptzControl are 0 up, 1 down, 2 left, 3 right. Any other
                // direction from the rocker sends nothing.
                switch (direction) {
                    case DIRECTION_UP:
                        ptzControl(0);//上
                        break;
                    case DIRECTION_LEFT:
                        ptzControl(2);//左
                        break;
                    case DIRECTION_DOWN:
                        ptzControl(1);//下
                        break;
                    case DIRECTION_RIGHT:
                        ptzControl(3);//右
                        break;
                }
            }

            @Override
            public void onFinish() {
                ZtLog.getInstance().e(TAG, "停止摇动");
                ptzStop();
            }
        });
        binding.rvPanelVertical.setCallBackMode(RockerView.CallBackMode.CALL_BACK_MODE_STATE_CHANGE);
        binding.rvPanelVertical.setOnShakeListener(RockerView.DirectionMode.DIRECTION_4_ROTATE_45, new RockerView.OnShakeListener() {
            @Override
            public void onStart() {
                ZtLog.getInstance().e(TAG, "开始摇动");
            }

            @Override
            public void direction(RockerView.Direction direction) {
                ZtLog.getInstance().e(TAG, "摇动方向 : " + direction);
                if (CameraModelHelp.isLowPowerConsumption(cameraModel) && battery_level <= 20) {
                    showToast(getString(R.string.ipc_basic_low_power_hint));
                    return;
                }
                switch (direction) {
                    case DIRECTION_UP:
                        ptzControl(0);//上
                        break;
                    case DIRECTION_LEFT:
                        ptzControl(2);//左
                        break;
                    case DIRECTION_DOWN:
                        ptzControl(1);//下
                        break;
                    case DIRECTION_RIGHT:
                        ptzControl(3);//右
                        break;
                }
            }

            @Override
            public void onFinish() {
                ZtLog.getInstance().e(TAG, "停止摇动");
                ptzStop();
            }
        });
        binding.rvPanel.setCallBackMode(RockerView.CallBackMode.CALL_BACK_MODE_STATE_CHANGE);
        binding.rvPanel.setOnShakeListener(RockerView.DirectionMode.DIRECTION_4_ROTATE_45, new RockerView.OnShakeListener() {
            @Override
            public void onStart() {
                ZtLog.getInstance().e(TAG, "开始摇动");
            }

            @Override
            public void direction(RockerView.Direction direction) {
                ZtLog.getInstance().e(TAG, "摇动方向 : " + direction);
                if (CameraModelHelp.isLowPowerConsumption(cameraModel) && battery_level <= 20) {
                    showToast(getString(R.string.ipc_basic_low_power_hint));
                    return;
                }
                switch (direction) {
                    case DIRECTION_UP:
                        ptzControl(0);//上
                        break;
                    case DIRECTION_LEFT:
                        ptzControl(2);//左
                        break;
                    case DIRECTION_DOWN:
                        ptzControl(1);//下
                        break;
                    case DIRECTION_RIGHT:
                        ptzControl(3);//右
                        break;
                }
            }

            @Override
            public void onFinish() {
                ZtLog.getInstance().e(TAG, "停止摇动");
                ptzStop();
            }
        });


        collectionAdapter.setOnItemClickListener(new CollectionAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                // An id of -1 marks the "add" entry rather than a saved preset. While delete mode
                // is on, tapping either kind of entry does nothing.
                if (collectionList.get(position).getId() == -1) {//添加
                    if (!isCollectionDelete) {
                        addCollection(collectionList.get(position));
                    }
                } else {//收藏
                    if (!isCollectionDelete) {
                        ptzToCollection(collectionList.get(position));
                    }
                }
            }

            @Override
            public void onNameClick(int position) {
                // Renaming is offered only for saved presets, and only outside delete mode. The
                // "add" entry never opens the name dialog.
                if (!isCollectionDelete) {
                    if (collectionList.get(position).getId() != -1) {
                        showEditOrModifyNameDialog(false, "", collectionList.get(position), position);
                    }
                }
            }

            @Override
            public void onCheckClick(int position) {
                // Checkboxes act only in delete mode. Selection is tracked by presetIndex, not
                // list position, so it stays correct if the list is rebuilt. Each tap toggles that
                // index.
                if (isCollectionDelete) {
                    if (collectionList.get(position).getId() != -1) {
                        if (collectionAdapter.getSelectPresetIndexes().contains(collectionList.get(position).getPresetIndex())) {
                            collectionAdapter.removeSelectPresetIndex(collectionList.get(position).getPresetIndex());
                            collectionAdapter.notifyDataSetChanged();
                        } else {
                            collectionAdapter.addSelectPresetIndex(collectionList.get(position).getPresetIndex());
                            collectionAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    public boolean isPtzLeft = true;

    /**
     * 控制云台方向
     */
    public void ptzControl(int type) {
        // The permission check comes first, so a user without operate rights gets the toast even
        // when no video window exists yet.
        if (!CameraModelHelp.isEnableOperation(cameraModel)) {
            showToast(getString(R.string.device_update_no_permission_hint));
            return;
        }
        //摇动期间，假如出现异常，不处理
        if (!isCameraErrorWithoutTalking() && null != mVideoWindow) {
            mVideoWindow.ptzControlOuter(type);
        }
    }

    /**
     * 停止摇动
     */
    public void ptzStop() {
        // Uses the same gates as ptzControl. A stop is sent only when a move could have been sent.
        if (!CameraModelHelp.isEnableOperation(cameraModel)) {
            showToast(getString(R.string.device_update_no_permission_hint));
            return;
        }
        if (!isCameraErrorWithoutTalking() && null != mVideoWindow) {
            mVideoWindow.ptzStop();
        }
    }

    /**
     * Static, so the sleep state is shared by every instance of this screen and read without an
     * instance. It must be cleared explicitly, because a new activity does not reset it.
     */
    public static boolean isDormancy;//是否设备休眠

    /*****************************************************************************************
     * 底部菜单
     *****************************************************************************************/
    private void gotoDeviceCallActivity() {
        // The checks run in this order, so an offline device reports offline even if it is also
        // asleep, recording or talking. Only the first failing condition is shown.
        if (!CameraModelHelp.isOnline(cameraModel)) {
            showToast(getString(R.string.app_optocloud_device_offline));
            return;
        }
        if (isDormancy) {
            showToast(getString(R.string.app_optocloud_device_in_sleep_open_device));
            return;
        }
        // A call cannot start while local recording or talkback is active. The user must end those
        // first.
        if (isRecording) {
            showToast(getString(R.string.app_optocloud_end_recording));
            return;
        }
        if (isTalking) {
            showToast(getString(R.string.app_optocloud_please_finish_talkback));
            return;
        }
        // The two false flags and the current time are passed through unchanged to the call
        // screen. The timestamp is taken at the moment of the tap.
        DeviceCallPlayActivity.startCall(this, cameraModel, false, false, System.currentTimeMillis());
    }

    ScaleTextureView mVideoWindow;
}
