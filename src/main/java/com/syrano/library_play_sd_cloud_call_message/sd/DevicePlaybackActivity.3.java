package com.syrano.library_play_sd_cloud_call_message.sd;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.PowerManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.blankj.utilcode.util.BrightnessUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.album.MediaDatabaseHelper;
import com.syrano.library_play_sd_cloud_call_message.app.BaseApplication;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.cloud.CloudWebViewActivity;
import com.syrano.library_play_sd_cloud_call_message.cloud.DeviceCloudPlayActivity;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityDevicePlaybackBinding;
import com.syrano.library_play_sd_cloud_call_message.util.LocalUserInfoUtil;
import com.syrano.library_play_sd_cloud_call_message.util.TimeUtil;
import com.selvenex.ipcam.MediaFetch;
import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

/**
 * 设备SD卡录像回放界面
 */
public class DevicePlaybackActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG;

    private ActivityDevicePlaybackBinding binding;

    private GetDeviceListRes.CameraModel cameraModel;
    private MediaFetch mediaFetch;
    private MediaDatabaseHelper mediaDatabaseHelper;

    private int screenWidth;
    private int screenHeight;

    private float density;

    /**
     * While true, leaving landscape first calls switchFullScreen to undo the exchanged layout.
     */
    private boolean isExchangeScreen = false;
    /**
     * 是否正在播放(默认不播放)
     */
    boolean isPlay = false;
    private boolean isPause = false;

    //回放时使用的CPU唤醒锁
    PowerManager.WakeLock wakeLock = null;

    /**
     * 云存未生效时是否显示 ivPlayBack
     */
    private boolean isHaveFreeOpen = false;
    private boolean isShowCloudCard = false;
    /**
     * 是否关闭了云存卡片
     */
    private boolean isCloseCloud = false;


    private String seekTime;
    /**
     * Values other than 1 and 4 that are not listed still take the error branch of updateUi.
     */
    private int sdStatus = 0;//sd卡状态 0：无SD卡、2：SD卡异常、3：SD卡格式化中，1和4按正常回放处理

    private int screenType = 0;
    private ArrayList<Integer> supportScreenType = new ArrayList<>();
    private ArrayList<String> supportMultipleType = new ArrayList<>();

    //不同型号设备的分屏坐标解析后的宽度，默认16：9
    private int splitWidth = 16;
    private int splitHeight = 9;
    /**
     * The default rate is 16 / 9 ≈ 1.78 and is replaced only when split points exist.
     */
    private float splitRate = (16f / 9f);

    private boolean isShowEyeAlert = false;

    private int brightness = 0;
    private boolean isShowBrightness = false;


    /**
     * These fields start at the current date and are overwritten from the date label before the
     * calendar opens.
     */
    private int year = Calendar.getInstance().get(Calendar.YEAR);
    // 初始化月
    private int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
    //初始化day
    private int day = Calendar.getInstance().get(Calendar.DATE);


    private String ownName;

    @Override
    protected void initData() {

        screenWidth = ScreenUtils.getScreenWidth();
        screenHeight = ScreenUtils.getScreenHeight();
        density = getApplicationContext().getResources().getDisplayMetrics().density;
        Intent intent = getIntent();
        cameraModel = (GetDeviceListRes.CameraModel) intent.getSerializableExtra("INTENT_KEY_CAMERA_MODE");
        seekTime = intent.getStringExtra("INTENT_KEY_SEEK_TIME");

        // Eye-care alerts need the saved preference and a device that is not Wi-Fi.
        isShowEyeAlert = SPStaticUtils.getBoolean("SP_KEY_EYE_CARE", false) && !CameraModelHelp.isWifiDevice(cameraModel);

        // The fixed-string test holds, so only isFakeThreeScreen decides whether split points
        // replace the 16:9 defaults.
        if ("brandapro_partner".contains("branda") && CameraModelHelp.isFakeThreeScreen(cameraModel)) {
            ArrayList<ArrayList<Integer>> splitPointArray = CameraModelHelp.getSplitPoints(cameraModel);
            if (splitPointArray.size() > 0) {
                // Indices 1 to 4 of the first split entry are read as x1, y1, x2 and y2, so each
                // entry needs at least five values. Width is x2 - x1 and height is y2 - y1.
                splitWidth = splitPointArray.get(0).get(3) - splitPointArray.get(0).get(1);
                splitHeight = splitPointArray.get(0).get(4) - splitPointArray.get(0).get(2);
                // The span is divided by 100 and scaled onto a 16:9 frame. For example, points 0,0
                // to 100,50 give (1 × 16) / (0.5 × 9) ≈ 3.56. A zero height makes this float
                // division Infinity or NaN, not an exception.
                splitRate = (splitWidth / 100f * 16f) / (splitHeight / 100f * 9);
            }
        }

        // A stored type of 1 is read back as 0, and any other stored value is kept. The key is the
        // device uid plus a suffix, so each camera keeps its own choice. This needs a non-null
        // cameraModel.
        screenType = SPUtils.getInstance().getInt(cameraModel.getUid().concat("sp_key_three_screen_play_back_type"), 0) == 1
                ? 0 : SPUtils.getInstance().getInt(cameraModel.getUid().concat("sp_key_three_screen_play_back_type"), 0);

        // Both kinds of three-screen model allow only types 0 and 2. For other models the list
        // stays empty.
        if (CameraModelHelp.isFakeThreeScreen(cameraModel)) {
            supportScreenType.clear();

            supportScreenType.add(0);
            supportScreenType.add(2);
        } else if (CameraModelHelp.isThreeScreen(cameraModel)) {
            supportScreenType.clear();

            supportScreenType.add(0);
            supportScreenType.add(2);
        }

        supportMultipleType.clear();
        supportMultipleType.add("0.5");
        supportMultipleType.add("1");
        supportMultipleType.add("2");
        supportMultipleType.add("4");

        PowerManager pMgr = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // A partial wake lock keeps the CPU running while the screen may turn off. It is only
        // created here, not acquired.
        wakeLock = pMgr.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Record Play Lock");

        // The callback below uses binding, which is only created in initViews.
        registerNetWork();

        mediaDatabaseHelper = new MediaDatabaseHelper(this);
        // The owner name joins the package name and the user's phone with "_".
        ownName = getPackageName() + "_" + LocalUserInfoUtil.getPhone();
    }

    private void initBrightness() {

        binding.seekBar.setVisibility(isShowBrightness ? View.VISIBLE : View.GONE);
        brightness = BrightnessUtils.getWindowBrightness(getWindow());
        // setProgress runs before the listener is attached, so the starting value is not written
        // back to the window.
        binding.seekBar.setProgress(brightness);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                brightness = progress;

                // Every change, by drag or by code, is applied to this window's brightness at
                // once.
                BrightnessUtils.setWindowBrightness(getWindow(), brightness);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void registerNetWork() {

        NetworkUtils.registerNetworkStatusChangedListener(new NetworkUtils.OnNetworkStatusChangedListener() {
            @Override
            public void onDisconnected() {
                //当前无网络可用时, 一直显示无网络
                binding.llPlayBackNetworkError.setVisibility(View.VISIBLE);

                // Losing the network stops the countdown and greys the download icon.
                netWorkDisConnected();
            }

            @Override
            public void onConnected(NetworkUtils.NetworkType networkType) {

            }
        });
    }

    private void netWorkDisConnected() {
        stopCountDown();

        binding.ivActivityPlayBackDownload.setBackgroundResource(R.drawable.img_play_back_download_gray);
    }

    @Override
    protected void initViews() {

        binding = ActivityDevicePlaybackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvTitle.setText(cameraModel.getName());
        binding.tvTitleThree.setText(cameraModel.getName());
        ZtLog.getInstance().e(TAG, "initViews: " + sdStatus);

        ZtLog.getInstance().e(TAG, "onResume");
        if (seekTime != null) {
            String time = TimeUtil.stampToDate(seekTime);
            binding.videoDateText.setText(time);
            // seekTime is a millisecond timestamp in text form. It is moved back 4000 ms unless
            // that would fall on the previous day. For example, 1700000004000 becomes
            // 1700000000000. Non-numeric text makes parseLong throw.
            if (TimeUtil.isSameDay(Long.parseLong(seekTime), Long.parseLong(seekTime) - 4 * 1000L)) {
                seekTime = String.valueOf(Long.parseLong(seekTime) - 4 * 1000L);
            }
        } else {
            String time = TimeUtil.getTodayString();
            binding.videoDateText.setText(time);
        }


        updateScreenUi();
    }

    /**
     * 初始化/更新UI
     */
    private void updateUi() {
        binding.ivActivityPlayBackDownload.setVisibility(CameraModelHelp.isSupportRecordDownload(cameraModel) ? View.VISIBLE : View.GONE);

        // Model 2 hides the speed controls whatever the camera supports.
        if (binding.tsdPlayback.getModel() == 2) {
            binding.llPlayBackMultiple.setVisibility(View.GONE);
        } else {
            binding.llPlayBackMultiple.setVisibility(CameraModelHelp.isSupportRecordSpeed(cameraModel) ? View.VISIBLE : View.GONE);
        }

        binding.tvPlayBackFull.setVisibility(CameraModelHelp.isSupportRecordSpeed(cameraModel) ? View.VISIBLE : View.GONE);

        // Statuses other than 0, 2 and 3 that are not 1 or 4 still show the error panel, but with
        // no status-specific text.
        if (sdStatus == 1 || sdStatus == 4) {
            resetScreenLayout();
            binding.llPlayBack.setVisibility(View.VISIBLE);
            binding.rlPlayBackError.setVisibility(View.GONE);
            binding.llNoSdCard.setVisibility(View.GONE);
            initTimeAxisView();
        } else {
            disMissProgress();

            binding.llPlayBottomThree.setVisibility(View.GONE);
            binding.rlTitleThree.setVisibility(View.GONE);

            binding.rlPlayBackError.setVisibility(View.VISIBLE);
            binding.ivDeviceSdErrorLogo.setVisibility(View.GONE);
            binding.tvPlayBackErrorTips.setVisibility(View.GONE);
            binding.tvPlayBackError.setVisibility(View.VISIBLE);

            if (sdStatus == 0) {
                binding.llNoSdCard.setVisibility(View.VISIBLE);
                binding.tvNoSdCard.setText(getString(R.string.ipc_sdcard_status_no_card_2_help));
                binding.tvNoSdCardHint.setVisibility(View.VISIBLE);
                binding.tvPlayBackError.setText(getString(R.string.ipc_sdcard_status_no_card_2));
            }

            if (sdStatus == 2) {
                binding.llNoSdCard.setVisibility(View.VISIBLE);
                binding.tvNoSdCard.setText(getString(R.string.ipc_sdcard_status_abnormal_tips));
                binding.tvNoSdCardHint.setVisibility(View.GONE);

                StringBuilder errorString = new StringBuilder();
                errorString.append(getString(R.string.ipc_sdcard));
                // The span offsets are taken around the second append, so only the "abnormal" part
                // is coloured. For example, a 6-character prefix and a 4-character word give span
                // 6 to 10.
                int noAbnormalStart = errorString.length();
                errorString.append(getString(R.string.ipc_abnormal));
                int noAbnormalEnd = errorString.length();
                @SuppressLint("UseCompatLoadingForColorStateLists") ForegroundColorSpan abnormalSpan = new ForegroundColorSpan(getColor(R.color.app_optocloud_yellow_99));
                SpannableString abnormalSpan2 = new SpannableString(errorString.toString());
                abnormalSpan2.setSpan(abnormalSpan, noAbnormalStart, noAbnormalEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                binding.tvPlayBackError.setText(abnormalSpan2);
            }

            if (sdStatus == 3) {
                binding.llNoSdCard.setVisibility(View.VISIBLE);
                binding.tvNoSdCard.setText(getString(R.string.ipc_sdcard_status_formatting));
                binding.tvNoSdCardHint.setVisibility(View.GONE);
                binding.tvPlayBackError.setText(getString(R.string.ipc_sdcard_status_formatting));
            }
        }


        if (CameraModelHelp.isSupportCloudStorage(cameraModel) && "brandapro_partner".contains("brandb")) {

            binding.clPlayCloudVideoOrder.setVisibility(View.VISIBLE);

            if (CameraModelHelp.isWithinTheValidityOfCloudWithStatus(cameraModel)) {//查询到在云存套餐有效期
                isShowCloudCard = false;
                binding.clDevicePlaybackCloud.setVisibility(View.GONE);
                binding.ivPlayBack.setVisibility(View.GONE);
            } else {
                isShowCloudCard = true;

                // In landscape the cloud card keeps its current visibility. In portrait it shows
                // only for model 1 and only if the user has not closed it.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    if (binding.tsdPlayback.getModel() == 1) {
                        binding.clDevicePlaybackCloud.setVisibility(isCloseCloud ? View.GONE : View.VISIBLE);
                    } else {
                        binding.clDevicePlaybackCloud.setVisibility(View.GONE);
                    }
                }

                binding.ivPlayBack.setVisibility(isHaveFreeOpen ? View.VISIBLE : View.GONE);
            }
        } else {
            isShowCloudCard = false;
            binding.clPlayCloudVideoOrder.setVisibility(View.GONE);
            binding.clDevicePlaybackCloud.setVisibility(View.GONE);
        }

        // Every condition is re-checked on each updateUi call, so the ad follows orientation only
        // when updateUi runs again.
        if ("brandapro_partner".contains("branda") && CameraModelHelp.isSupportCloudStorage(cameraModel) && !CameraModelHelp.isWithinTheValidityOfCloudWithStatus(cameraModel) && CameraModelHelp.isSingleScreen(cameraModel) && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.llCloudAd.setVisibility(View.VISIBLE);
        } else {
            binding.llCloudAd.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initStatusBar() {
        //允许内容延伸到刘海区域
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // From API 28 on, the window may draw into the short-edge display cutout.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
    }

    @Override
    protected void initEvents() {

        // Debouncing drops repeated quick taps on each view, so one tap cannot trigger rotation,
        // download or navigation twice.
        ClickUtils.applySingleDebouncing(binding.ivBack, this);
        ClickUtils.applySingleDebouncing(binding.ivBackThree, this);
        ClickUtils.applySingleDebouncing(binding.rlPlay, this);
        ClickUtils.applySingleDebouncing(binding.rlPlaySmall, this);
        ClickUtils.applySingleDebouncing(binding.rlPlaySmall2, this);
        ClickUtils.applySingleDebouncing(binding.ivCameraFull, this);
        ClickUtils.applySingleDebouncing(binding.ivCameraMute, this);
        ClickUtils.applySingleDebouncing(binding.ivCameraMuteBig, this);
        ClickUtils.applySingleDebouncing(binding.ivCameraBringhtness, this);
        ClickUtils.applySingleDebouncing(binding.ivCameraBringhtnessBig, this);
        ClickUtils.applySingleDebouncing(binding.ivPhoto, this);
        ClickUtils.applySingleDebouncing(binding.ivPhotoBig, this);
        ClickUtils.applySingleDebouncing(binding.ivPlayPause, this);
        ClickUtils.applySingleDebouncing(binding.ivPlayPauseBig, this);
        ClickUtils.applySingleDebouncing(binding.tvReconnect, this);
        ClickUtils.applySingleDebouncing(binding.videoDateText, this);
        ClickUtils.applySingleDebouncing(binding.videoDateLeft, this);
        ClickUtils.applySingleDebouncing(binding.videoDateRight, this);
        ClickUtils.applySingleDebouncing(binding.ivPlaybackPortrait, this);
        ClickUtils.applySingleDebouncing(binding.clPlayCloudVideoOrder, this);
        ClickUtils.applySingleDebouncing(binding.tvDevicePlaybackCloudOrder, this);
        ClickUtils.applySingleDebouncing(binding.ivDevicePlaybackCloudClose, this);
        ClickUtils.applySingleDebouncing(binding.ivCameraScreen, this);
        ClickUtils.applySingleDebouncing(binding.tvPlayBackMultiple, this);
        ClickUtils.applySingleDebouncing(binding.tvPlayBackFull, this);
        ClickUtils.applySingleDebouncing(binding.ivActivityPlayBackDownload, this);
        ClickUtils.applySingleDebouncing(binding.clActivityPlayBackDownloadSure, this);
        ClickUtils.applySingleDebouncing(binding.clActivityPlayBackDownloadCancel, this);
        ClickUtils.applySingleDebouncing(binding.llCloudAd, this);
        ClickUtils.applySingleDebouncing(binding.llPlayBackNetworkError, this);



        // Registering lets this activity receive posted events. The bus holds a reference to it
        // until it is unregistered.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onClick(View v) {
        int itemId = v.getId();
        if (itemId == R.id.iv_back) {
            if (null != mediaFetch) {
                // Record playback is stopped before finishing so the fetch does not keep running
                // after the screen closes.
                mediaFetch.VODStopPlayRecord();
            }
            finish();

        } else if (itemId == R.id.iv_back_three) {
            // In landscape, back only returns to portrait and leaves the activity open. It leaves
            // exchanged screen mode first.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (isExchangeScreen) {
                    switchFullScreen();
                }
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return;
            }

            if (null != mediaFetch) {
                mediaFetch.VODStopPlayRecord();
            }
            finish();

        } else if (itemId == R.id.iv_camera_full || itemId == R.id.iv_camera_full_three) {
            //视频正在播放或暂停，才允许横屏全屏
            if (isPlay || isPause) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

        } else if (itemId == R.id.iv_playback_portrait) {
            // Exchanged screen mode is left before rotating, as with the landscape back button.
            if (isExchangeScreen) {
                switchFullScreen();
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        } else if (itemId == R.id.rl_play) {
            ZtLog.getInstance().e(TAG, "Click rl_play");
            switchFullScreen();
        } else if (itemId == R.id.rl_play_small || itemId == R.id.rl_play_small_2) {
            ZtLog.getInstance().e(TAG, "Click rl_play_small");
            switchFullScreen();
        } else if (itemId == R.id.iv_camera_mute || itemId == R.id.iv_camera_mute_three || itemId == R.id.iv_camera_mute_big) {
            switchMute();
        } else if (itemId == R.id.iv_photo || itemId == R.id.iv_photo_big) {
            videoPhoto();
        } else if (itemId == R.id.iv_play_pause || itemId == R.id.iv_play_pause_big) {
            // Play and pause are refused without a network, and the playback state is left
            // unchanged.
            if (!BaseApplication.isNetworkAvailable()) {
                showToast(getString(R.string.error_code_10191010));
                return;
            }
            playOrPause();
        } else if (itemId == R.id.tv_reconnect) {
            binding.rlReconnect.setVisibility(View.GONE);
            reConnect();
        } else if (itemId == R.id.video_date_text) {
            String timeRes = binding.videoDateText.getText().toString();
            // The label must be three dash-separated numbers. Otherwise the previous year, month
            // and day are kept. A non-numeric part makes valueOf throw.
            if (timeRes.split("-").length == 3) {
                year = Integer.valueOf(timeRes.split("-")[0]);
                month = Integer.valueOf(timeRes.split("-")[1]);
                day = Integer.valueOf(timeRes.split("-")[2]);
            }
            ZtLog.getInstance().e(TAG, "onClick video_date_text year=" + year + ",mont=" + month + ",day=" + day);
            showCalendarDialog();

        } else if (itemId == R.id.video_date_left) {
            searchPreDateVideo();

        } else if (itemId == R.id.video_date_right) {
            searchNextDateVideo();

        } else if (itemId == R.id.iv_camera_screen) {
            switchScreenType();

        } else if (itemId == R.id.cl_play_cloud_video_order) {
            if (!BaseApplication.isNetworkAvailable()) {
                showToast(getString(R.string.error_code_10191010));
                return;
            }

            Intent intent = new Intent(this, DeviceCloudPlayActivity.class);
            intent.putExtra("INTENT_KEY_CAMERA_MODE", cameraModel);
            startActivity(intent);

        } else if (itemId == R.id.tv_device_playback_cloud_order) {
            if ("brandapro_partner".contains("branda")) {
                String url = "";
                int REGION_CODE = SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86);
                // The region defaults to 86 when unset. Other regions open the web view with an
                // empty URL.
                if (REGION_CODE == 86) {
                    //显示云存储
                    url = "https://app.cloudstore.example/storage/#/package?token=" + LocalUserInfoUtil.getToken();
                }

                Intent intent = new Intent(DevicePlaybackActivity.this, CloudWebViewActivity.class);
                intent.putExtra("INTENT_WEB_URL", url);
                startActivity(intent);
            }
            if ("brandapro_partner".contains("brandb")) {
                SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86);
                String url = "https://app.cloudstore.example/storage".concat("/#/package?focus=")
                        .concat(cameraModel.getUid()).concat("&token=").concat(LocalUserInfoUtil.getToken());
                Intent intent = new Intent(this, CloudWebViewActivity.class);
                intent.putExtra("INTENT_WEB_URL", url);
                startActivity(intent);
            }

        } else if (itemId == R.id.iv_device_playback_cloud_close) {
            // Once closed, the cloud card stays hidden for the rest of this activity, because
            // updateUi checks this flag.
            isCloseCloud = true;
            binding.clDevicePlaybackCloud.setVisibility(View.GONE);

        } else if (itemId == R.id.tv_play_back_multiple || itemId == R.id.tv_play_back_full) {
            // The speed label and the full-screen speed control share one handler.
            switchMultiple(true);

        } else if (itemId == R.id.iv_activity_play_back_download) {
            gotoDownLoad();

        } else if (itemId == R.id.cl_activity_play_back_download_cancel) {
            cancelDownLoad();

        } else if (itemId == R.id.cl_activity_play_back_download_sure) {

            gotoDownLoadActivity();

        } else if (itemId == R.id.ll_cloud_ad) {
            ZtLog.getInstance().e(TAG, "click:cloud add 跳转云存商城");
            String url = "";
            int REGION_CODE = SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86);
            // As above, only region 86 gets a URL, and other regions pass an empty one.
            if (REGION_CODE == 86) {
                //显示中文云存储
                url = "https://app.cloudstore.example/storage/#/packageOrder?focus=" + cameraModel.getUid() + "&token=" + LocalUserInfoUtil.getToken();
            }
            Intent intent = new Intent(this, CloudWebViewActivity.class);
            intent.putExtra("INTENT_WEB_URL", url);
            startActivity(intent);

        } else if (itemId == R.id.ll_play_back_network_error) {
            //网络异常界面点击事件
            if (BaseApplication.isNetworkAvailable()) {
                binding.llPlayBackNetworkError.setVisibility(View.GONE);
                // After the network returns, a normal SD card (1 or 4) reconnects playback. Any
                // other status only refreshes the error UI.
                if (sdStatus == 1 || sdStatus == 4) {
                    reConnect();
                } else {
                    updateUi();
                }
            } else {
                showToast(getString(R.string.error_code_10191010));
            }
        } else if (itemId == R.id.iv_camera_bringhtness_big || itemId == R.id.iv_camera_bringhtness) {
            //亮度调节
            showOrHideBrightnessSeekbar();
        }
    }

    private void showOrHideBrightnessSeekbar() {
        // Each tap toggles the brightness bar.
        isShowBrightness = !isShowBrightness;
        binding.seekBar.setVisibility(isShowBrightness ? View.VISIBLE : View.GONE);
        // bringToFront draws the seek bar above its siblings so the video views do not cover it.
        if (isShowBrightness) {
            binding.seekBar.bringToFront();
        }
    }

}
