package com.syrano.library_play_sd_cloud_call_message.play;

import android.content.pm.ActivityInfo;
import android.graphics.RectF;
import android.util.Log;
import android.view.View;
import androidx.recyclerview.widget.GridLayoutManager;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.blankj.utilcode.util.ScreenUtils;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.app.BaseApplication;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.customer.ScaleTextureView;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityDevicePlayBinding;
import com.selvenex.ipcam.MediaFetch;
import com.selvenex.ipcam.MultiViewParams;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class DevicePlayActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG;
    private ActivityDevicePlayBinding binding;
    GetDeviceListRes.CameraModel cameraModel;
    protected MediaFetch mediaFetch;
    //是否弹起的进度条
    private boolean isProgress = false;
    //是否在录像
    public boolean isRecording = false;
    //是否开启巡航
    private boolean isCruiseOpen = false;
    //是否开启移动检测
    private boolean isMotionOpen = false;
    //是否开启人形检测
    private boolean isHumanoidSurveyOpen = false;
    //是否开启驱鸟
    private boolean isDriveOpen = false;
    //是否开启夜视补光灯
    private boolean isWhiteLightOpen =false;
    //是否打开指示灯
    private boolean isLedOpen = false;
    //是否显示合集列表
    private boolean isCollectionLayoutShow = false;
    //是否打开灭屏
    private boolean isScreenOpen = false;
    //防闪烁状态
    private int antiFlickerStatus = 0;

    //当前设备音量
    private int devVolume = 0;

    ScaleTextureView mVideoWindowSmall, mVideoWindowSmall2;

    private VideoPlayFunctionAdapter videoPlayFunctionAdapter;

    private GridViewItem cruiseItem;// 巡航
    private GridViewItem motionDetectItem;//移动检测
    private GridViewItem personDetectItem;//人形检测
    private GridViewItem sirenItem;// 驱鸟
    private GridViewItem whiteLightItem; //夜景模式 开/关
    private GridViewItem ledItem; //指示灯  开/关 需要机型符合
    private GridViewItem screenItem; //开灭屏
    private GridViewItem restartItem;//设备重启
    private GridViewItem dormancyItem;//设备休眠
    private GridViewItem settingItem;// 系统
    private GridViewItem sdPlayItem;
    private GridViewItem deviceVolumeItem;//设备音量
    private GridViewItem trafficItem;//流量
    private GridViewItem antiFlickerItem; //防闪烁设置
    private GridViewItem collectionItem;// 合集列表
    private GridViewItem shutDownItem;// 设备关机
    private ArrayList<GridViewItem> gridViewItemArrayList;

    //屏幕类型
    private int screenType = 0;
    /**
     * This is static, so the dormancy state is shared by every instance of this activity and
     * outlives any single one.
     */
    public static boolean isDormancy;



    @Override
    public void onBackPressed() {
        // In landscape, Back only returns the screen to portrait and does not leave. A swapped
        // full-screen layout is switched back first so that portrait opens in the normal layout.
        if (ScreenUtils.isLandscape()) {
            if (isExchangeScreen) {
                switchFullScreen();
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (isRecording) {
            showToast(getString(R.string.app_optocloud_end_recording));
        } else {
            // LIVE_BACK_EVENT is posted before super.onBackPressed(), so subscribers are told
            // before the activity finishes.
            EventBus.getDefault().post("LIVE_BACK_EVENT");
            super.onBackPressed();
        }
    }

    private boolean isExchangeScreen = false;

    private void showProgress(final String txt) {
        ZtLog.getInstance().e(TAG, "showProgress:");
        // UI changes are posted to the main thread, so this can be called from any thread.
        // bringToFront keeps the overlay above the video views.
        runOnUiThread(() -> {
            isProgress = true;
            binding.rlProgress.setVisibility(View.VISIBLE);
            binding.rlProgress.bringToFront();
            binding.llStatus.setVisibility(View.INVISIBLE);
            binding.tvProgressHint.setText(txt);
        });
    }

    private void disMissProgress() {
        ZtLog.getInstance().e(TAG,"disMissProgress:");
        runOnUiThread(() -> {
            isProgress = false;

            // Undoes showProgress: the overlay is removed from layout and the status bar is shown
            // again.
            binding.rlProgress.setVisibility(View.GONE);
            binding.llStatus.setVisibility(View.VISIBLE);
        });
    }


    /**
     * 初始化动态小图标
     */
    private void initGridView() {
        // initGridViewData must run first. It creates gridViewItemArrayList, which is null until
        // then.
        videoPlayFunctionAdapter = new VideoPlayFunctionAdapter(BaseApplication.mInstance, gridViewItemArrayList);
        videoPlayFunctionAdapter.setHasStableIds(true);
        // The literal contains "aikanyun", so the grid always has 5 columns. A string without it
        // would give 4.
        binding.rcyPlay.setLayoutManager(new GridLayoutManager(DevicePlayActivity.this, "aikanyunpro_hongjing".contains("aikanyun") ? 5 : 4));
        binding.rcyPlay.setAdapter(videoPlayFunctionAdapter);
    }


    /**
     * 初始化gridview数据
     *
     */
    private void initGridViewData() {
        gridViewItemArrayList = new ArrayList<>();
        // Each item's selected state comes from the current flags when it is built. Later changes
        // go through updateGridView.
        motionDetectItem = new GridViewItem(getString(R.string.play_menu_motion_detection), R.drawable.app_optocloud_img_control_panel_movement_selector, 7, isMotionOpen);
        personDetectItem = new GridViewItem(getString(R.string.play_menu_human_detection), R.drawable.app_optocloud_img_control_panel_humanoid_survey_selector, 8, isHumanoidSurveyOpen);
        sirenItem = new GridViewItem(getString(R.string.play_menu_siren), R.drawable.app_optocloud_img_control_panel_drive_selector, 9, isDriveOpen);
        whiteLightItem = new GridViewItem(getString(R.string.play_menu_illuminator), R.drawable.app_optocloud_img_control_panel_white_light_selector, 10, isWhiteLightOpen);
        // The screen item is selected when the screen is off (isScreenOpen false), the inverse of
        // the other toggles.
        screenItem = new GridViewItem(getString(R.string.play_menu_screen_off), R.drawable.app_optocloud_img_control_panel_screen_selector, 12, !isScreenOpen);
        restartItem = new GridViewItem(getString(R.string.play_menu_reboot), R.drawable.app_optocloud_img_control_panel_restart_selector, 13, false);
        dormancyItem =  new GridViewItem(getString(R.string.play_menu_dormancy), R.drawable.app_optocloud_img_control_panel_do_not_disturb_selector, 14, isDormancy);
        trafficItem = new GridViewItem(getString(R.string.play_menu_data_usage), R.drawable.app_optocloud_img_control_panel_traffic_selector, 4, false);
        cruiseItem = new GridViewItem(getString(R.string.play_menu_cruise_mode), R.drawable.app_optocloud_img_control_panel_cruise_selector, 6, isCruiseOpen);
        antiFlickerItem = new GridViewItem(getString(R.string.play_menu_anti_flicker), R.drawable.app_optocloud_img_control_panel_anti_flicker_selector, 17, antiFlickerStatus > 0);
        deviceVolumeItem = new GridViewItem(getString(R.string.play_menu_device_volume), R.drawable.app_optocloud_img_control_panel_volume_selector, 18, devVolume > 0);
        sdPlayItem = new GridViewItem(getString(R.string.device_list_menu_playback), R.mipmap.icon_control_panel_sd_play_on, 20, false);
        settingItem = new GridViewItem(getString(R.string.play_menu_settings), R.drawable.app_optocloud_img_control_panel_setting_selector, 15, false);
        ledItem = new GridViewItem(getString(R.string.play_menu_pilot_lamp), R.drawable.app_optocloud_img_control_panel_led_selector, 11, isLedOpen);
        collectionItem = new GridViewItem(getString(R.string.play_tab_collection), R.drawable.app_optocloud_img_control_panel_collection_selector, 19, isCollectionLayoutShow);
        shutDownItem =  new GridViewItem(getString(R.string.device_list_status_shutdown), R.mipmap.icon_control_panel_shut_down_on, 21, false);
        gridViewItemArrayList.clear();
        // The order of the adds is the order of the icons in the grid. The removals below only
        // filter this list.
        if ("aikanyunpro_hongjing".contains("aikanyun")) {
            gridViewItemArrayList.add(collectionItem);

            if (CameraModelHelp.isThreeScreen(cameraModel)) {
                gridViewItemArrayList.add(sdPlayItem);
            }
            gridViewItemArrayList.add(cruiseItem);
            gridViewItemArrayList.add(motionDetectItem);
            gridViewItemArrayList.add(personDetectItem);
            gridViewItemArrayList.add(sirenItem);
            gridViewItemArrayList.add(whiteLightItem);
            gridViewItemArrayList.add(ledItem);
            gridViewItemArrayList.add(screenItem);

            gridViewItemArrayList.add(dormancyItem);
            gridViewItemArrayList.add(trafficItem);
            gridViewItemArrayList.add(antiFlickerItem);
            gridViewItemArrayList.add(deviceVolumeItem);
            gridViewItemArrayList.add(settingItem);

        }

        if ("aikanyunpro_hongjing".contains("shiyun")) {
            if (CameraModelHelp.isThreeScreen(cameraModel) || CameraModelHelp.isSupportPanTitle(cameraModel)) {
                gridViewItemArrayList.add(sirenItem);
            }

            if (CameraModelHelp.isSupportFullColor(cameraModel)) {
                gridViewItemArrayList.add(whiteLightItem);
            }

            gridViewItemArrayList.add(dormancyItem);
            gridViewItemArrayList.add(deviceVolumeItem);
            gridViewItemArrayList.add(motionDetectItem);
            gridViewItemArrayList.add(personDetectItem);
            gridViewItemArrayList.add(cruiseItem);
            gridViewItemArrayList.add(screenItem);

            if (CameraModelHelp.isThreeScreen(cameraModel)  && CameraModelHelp.isSupportPanTitle(cameraModel)) {
                gridViewItemArrayList.add(collectionItem);
            }
        }

        // Wired and Wi-Fi devices have no traffic entry. remove() on an item that is not in the
        // list does nothing, so the removals below need no contains check.
        if (CameraModelHelp.isWireDevice(cameraModel) || CameraModelHelp.isWifiDevice(cameraModel)) {
            gridViewItemArrayList.remove(trafficItem);
        }

        if (CameraModelHelp.isEnableOperation(cameraModel)) {
            //移动检测
            if (CameraModelHelp.isSupportMotionDetect(cameraModel)) {
                // Low-power devices lose motion detection even when it is supported.
                if (CameraModelHelp.isLowPowerConsumption(cameraModel)) {
                    gridViewItemArrayList.remove(motionDetectItem);
                }
            } else {
                gridViewItemArrayList.remove(motionDetectItem);
            }

            //人形检测
            if (CameraModelHelp.isSupportPersonDetect(cameraModel)) {
                //低功耗
                if (CameraModelHelp.isLowPowerConsumption(cameraModel)) {
                    gridViewItemArrayList.remove(personDetectItem);
                }
            } else {
                gridViewItemArrayList.remove(personDetectItem);
            }
            //驱鸟
            if (!CameraModelHelp.isSupportSiren(cameraModel)) {
                gridViewItemArrayList.remove(sirenItem);
            }
            //led
            if (!CameraModelHelp.isSupportLed(cameraModel)) {
                gridViewItemArrayList.remove(ledItem);
            }
            //巡航
            if (CameraModelHelp.isSupportCruise(cameraModel)) {
                if (CameraModelHelp.isLowPowerConsumption(cameraModel)) {
                    gridViewItemArrayList.remove(cruiseItem);
                } else {
                    if (!CameraModelHelp.isSupportPanTitle(cameraModel)) {
                        gridViewItemArrayList.remove(cruiseItem);
                    }
                }
            } else {
                gridViewItemArrayList.remove(cruiseItem);

            }
            //灭屏
            if (!CameraModelHelp.isSupportScreenTurnOff(cameraModel)) {
                gridViewItemArrayList.remove(screenItem);
            }
            if (CameraModelHelp.isLowPowerConsumption(cameraModel)) {
                gridViewItemArrayList.remove(dormancyItem);
            }

        } else {

            // When operations are disabled, every control item is dropped. Only the collection, SD
            // playback (three-screen models) and settings items can remain.
            gridViewItemArrayList.remove(motionDetectItem);
            gridViewItemArrayList.remove(personDetectItem);
            gridViewItemArrayList.remove(sirenItem);
            gridViewItemArrayList.remove(whiteLightItem);
            gridViewItemArrayList.remove(screenItem);
            gridViewItemArrayList.remove(restartItem);
            gridViewItemArrayList.remove(dormancyItem);
            gridViewItemArrayList.remove(trafficItem);
            gridViewItemArrayList.remove(cruiseItem);
            gridViewItemArrayList.remove(antiFlickerItem);
            gridViewItemArrayList.remove(deviceVolumeItem);
            gridViewItemArrayList.remove(ledItem);
            gridViewItemArrayList.remove(shutDownItem);
        }
        // cameraModel must be non-null here because getModel() is called on it directly. Both
        // models lose the illuminator and collection items, and C361C2L_CV0ZB also loses the siren
        // and volume items.
        if ("C361C2L_CV0ZB".equals(cameraModel.getModel()) || "C361C2M_CV0ZB".equals(cameraModel.getModel())) {
            gridViewItemArrayList.remove(whiteLightItem);
            gridViewItemArrayList.remove(collectionItem);
            if ("C361C2L_CV0ZB".equals(cameraModel.getModel())) {
                //移除驱鸟、设备音量
                gridViewItemArrayList.remove(sirenItem);
                gridViewItemArrayList.remove(deviceVolumeItem);
            }
        }
    }

    /**
     * Requires initGridView to have run, because the adapter is used without a null check. Items
     * that are still null are skipped.
     */
    private void updateGridView() {
        // 按钮选中状态
        if (cruiseItem != null) {
            cruiseItem.setSelected(isCruiseOpen);
        }
        if (motionDetectItem != null) {
            motionDetectItem.setSelected(isMotionOpen);
        }
        if (personDetectItem != null) {
            personDetectItem.setSelected(isHumanoidSurveyOpen);
        }
        if (sirenItem != null) {
            sirenItem.setSelected(isDriveOpen);
        }
        if (whiteLightItem != null) {
            whiteLightItem.setSelected(isWhiteLightOpen);
        }
        if (ledItem != null) {
            ledItem.setSelected(isLedOpen);
        }
        if (screenItem != null) {
            // Inverted like in initGridViewData: selected means the screen is off.
            screenItem.setSelected(!isScreenOpen);
        }
        if (dormancyItem != null) {
            dormancyItem.setSelected(isDormancy);
        }
        if (antiFlickerItem != null) {
            antiFlickerItem.setSelected(antiFlickerStatus > 0);
        }
        if (deviceVolumeItem != null) {
            deviceVolumeItem.setSelected(devVolume > 0);
        }

        // The whole list is redrawn, since any of the states above may have changed.
        videoPlayFunctionAdapter.notifyDataSetChanged();
    }


    /**
     * 单双屏显示界面的UI变更
     */
    private void updateScreenUi() {
        // 画面分割预览
        switch (screenType) {
            // screenType is 0 for the original view, 1 for stitched and 2 for three screens. Any
            // other value leaves the icon and label unchanged.
            case 0: {
                binding.ivScreen.setImageResource(R.drawable.img_device_play_bottom_screen_original_normal);
                binding.tvScreen.setText("原图");
            }
            break;
            case 1: {
                binding.ivScreen.setImageResource(R.drawable.img_device_play_bottom_screen_joint_normal);
                binding.tvScreen.setText("拼接");
            }
            break;
            case 2: {
                binding.ivScreen.setImageResource(R.drawable.img_device_play_bottom_screen_three_normal);
                binding.tvScreen.setText("三屏");
            }
            break;
        }
    }

    /**
     * 分割窗口
     */
    private void updateMultiView() {

        // splitPoints entries are read as [view index, left, top, right, bottom], with coordinates
        // in percent of the frame.
        int splitCameraId = CameraModelHelp.getSplitCameraId(cameraModel);
        ArrayList<ArrayList<Integer>> splitPoints = CameraModelHelp.getSplitPoints(cameraModel);

        switch (screenType) {
            // Stitched mode uses fixed rects instead of splitPoints. Channel 0 is used when
            // splitCameraId is 0, otherwise channel 2. View 1 shows the whole frame and view 2 the
            // lower half (top at 0.5).
            case 1: {
                MultiViewParams mMultiViewParams;
                // 拼接
                mMultiViewParams = new MultiViewParams();
                if (splitCameraId == 0) {
                    mMultiViewParams.mChannelID = 0;
                } else {
                    mMultiViewParams.mChannelID = 2;
                }

                mMultiViewParams.mRect1 = new RectF(0.f, 0.0f, 1.f, 1.f);
                mMultiViewParams.mView1 = mVideoWindowSmall;

                mMultiViewParams.mRect2 = new RectF(0.f, 0.5f, 1.f, 1.f);
                mMultiViewParams.mView2 = mVideoWindowSmall2;
                if (null != mediaFetch) {
                    mediaFetch.UpdateView(mMultiViewParams);
                }
                Log.d(TAG, "updateMultiView    screenType == 1");
            }
            break;
            // Case 0 falls through into case 2, so the original and three-screen modes share the
            // split-point layout.
            case 0:
                // 原图
            case 2: {
                // 三屏
                if (splitCameraId == 0) {
                    MultiViewParams mMultiViewParams;
                    mMultiViewParams = new MultiViewParams();
                    mMultiViewParams.mChannelID = 0;

                    RectF mRectF  = null;
                    RectF mRectF2 = null;
                    // Dividing by 100f gives fractions of the frame. For example, [1, 0, 50, 100,
                    // 100] becomes RectF(0, 0.5, 1, 1), the lower half, for view 2. If an index
                    // appears twice, the last entry wins. If an index is missing, its rect stays
                    // null. Each entry needs at least five values.
                    for (int i = 0; i < splitPoints.size(); i++) {
                        // The Integer is unboxed for the comparison, so this compares values, not
                        // references.
                        if (splitPoints.get(i).get(0) == 0) {
                            mRectF = new RectF(splitPoints.get(i).get(1) / 100f, splitPoints.get(i).get(2) / 100f, splitPoints.get(i).get(3) / 100f, splitPoints.get(i).get(4) / 100f);
                        }
                        if (splitPoints.get(i).get(0) == 1) {
                            mRectF2 = new RectF(splitPoints.get(i).get(1) / 100f, splitPoints.get(i).get(2) / 100f, splitPoints.get(i).get(3) / 100f, splitPoints.get(i).get(4) / 100f);
                        }
                    }
                    mMultiViewParams.mRect1 = mRectF;
                    mMultiViewParams.mView1 = mVideoWindowSmall;
                    mMultiViewParams.mRect2 = mRectF2;
                    mMultiViewParams.mView2 = mVideoWindowSmall2;
                    mediaFetch.UpdateView(mMultiViewParams);
                    Log.d(TAG, "updateMultiView    splitCameraId == 0");
                }

                if (splitCameraId == 1) {
                    MultiViewParams mMultiViewParams;
                    mMultiViewParams = new MultiViewParams();
                    mMultiViewParams.mChannelID = 2;

                    RectF mRectF = null;
                    RectF mRectF2 = null;
                    for (int i = 0; i < splitPoints.size(); i++) {
                        if (splitPoints.get(i).get(0) == 0) {
                            mRectF = new RectF(splitPoints.get(i).get(1) / 100f, splitPoints.get(i).get(2) / 100f, splitPoints.get(i).get(3) / 100f, splitPoints.get(i).get(4) / 100f);
                        }
                        if (splitPoints.get(i).get(0) == 1) {
                            mRectF2 = new RectF(splitPoints.get(i).get(1) / 100f, splitPoints.get(i).get(2) / 100f, splitPoints.get(i).get(3) / 100f, splitPoints.get(i).get(4) / 100f);
                        }
                    }

                    mMultiViewParams.mView1 = mVideoWindowSmall;
                    mMultiViewParams.mRect1 = mRectF;

                    mMultiViewParams.mView2 = mVideoWindowSmall2;
                    mMultiViewParams.mRect2 = mRectF2;
                    if (null != mediaFetch) {
                        mediaFetch.UpdateView(mMultiViewParams);
                    }
                    Log.d(TAG, "updateMultiView    splitCameraId == 1");
                }
            }
            break;
        }
    }

}
