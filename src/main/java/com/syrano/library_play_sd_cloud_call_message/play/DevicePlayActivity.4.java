package com.syrano.library_play_sd_cloud_call_message.play;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import androidx.recyclerview.widget.GridLayoutManager;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.ICardDetailsBeiWeiCallback;
import com.pelvatix.library_core.callback.ICardDetailsCallback;
import com.pelvatix.library_core.callback.ICustomerContactInfoCallback;
import com.pelvatix.library_core.platform.bean.response.GetCardInfoBeiweiRes;
import com.pelvatix.library_core.platform.bean.response.GetCardInfoRes;
import com.pelvatix.library_core.platform.bean.response.GetCustomerContactRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.GetPresetPointListRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.blankj.utilcode.util.BrightnessUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.album.MediaDatabaseHelper;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityDevicePlayBinding;
import com.syrano.library_play_sd_cloud_call_message.util.DensityUtils;
import com.syrano.library_play_sd_cloud_call_message.util.JwtUtils;
import com.syrano.library_play_sd_cloud_call_message.util.LocalUserInfoUtil;
import com.syrano.library_play_sd_cloud_call_message.util.UtilTool;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.BaseDialog;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.CommonDialog;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DevicePlayActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG;

    private ActivityDevicePlayBinding binding;

    //设备相关的参数
    GetDeviceListRes.CameraModel cameraModel;

    protected CommonDialog commonDialog;

    //分屏类型 0 -2
    private int screenType = 0;
    //本地可切换的分屏类型 0 -2
    private int selectScreenType = 0;
    //当前设备支持分屏类型
    private ArrayList<Integer> supportScreenType = new ArrayList<>();

    //是否休眠
    public static boolean isDormancy;

    //分屏的缩放比
    private int splitWidth = 16;//宽
    private int splitHeight = 9;//高
    private float splitRate = 16f / 9;//比例

    //是否护眼
    private boolean isShowEyeAlert = false;

    //screen
    private int screenHeight;
    private int screenWidth;
    private float density;
    private int toolbarHeight;
    private int titleHeight;
    private int bottomHeight;//底部

    private int brightness = 0;

    private boolean isShowBrightness = false;

    private ArrayList<GetPresetPointListRes.CollectionModel> collectionList;
    private CollectionAdapter collectionAdapter = null;

    // 消息 1：刷新流量卡倒计时
    private final Handler myHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Log.e(TAG, "msg:" + msg.what);
            // Message 1 re-enters initCountDown, which posts message 1 again while the reminder
            // applies. This repeats the refresh once a minute.
            if (msg.what == 1) {
                initCountDown();
            }
            return false;
        }
    });


    @Override
    protected void initData() {
        //screen
        screenWidth = ScreenUtils.getScreenWidth();
        screenHeight = ScreenUtils.getScreenHeight();
        density = getApplicationContext().getResources().getDisplayMetrics().density;
        // These dp heights are converted to pixels once, for later layout calculations.
        titleHeight = DensityUtils.dip2px(density, 79f);
        toolbarHeight = DensityUtils.dip2px(density, 66f);
        bottomHeight = DensityUtils.dip2px(density, 64f);

        //页面
        cameraModel = (GetDeviceListRes.CameraModel) getIntent().getSerializableExtra("INTENT_KEY_CAMERA_MODE");
        isShowEyeAlert = SPStaticUtils.getBoolean("SP_KEY_EYE_CARE", false)&&!CameraModelHelp.isWifiDevice(cameraModel);
        // The literal contains "aikanyun", so this branch always runs and the split ratio is taken
        // from the device's first split region.
        if ("aikanyunpro_hongjing".contains("aikanyun")) {
            if (CameraModelHelp.isFakeThreeScreen(cameraModel)) {
                ArrayList<ArrayList<Integer>> points = CameraModelHelp.getSplitPoints(cameraModel);
                if (points.size() > 0) {
                    // Entries 1 to 4 of the first point list are used as two corners: width is
                    // entry 3 minus entry 1 and height is entry 4 minus entry 2. Each list needs
                    // at least five entries or get() throws.
                    splitWidth = (points.get(0).get(3) - points.get(0).get(1));//宽
                    splitHeight = (points.get(0).get(4) - points.get(0).get(2));//高
                    // Both sides are treated as percentages of a 16:9 frame. For example, width
                    // 100 and height 50 give (1.0 * 16) / (0.5 * 9) ≈ 3.56, while the default 16/9
                    // gives ≈ 1.78. The division is in float, so a zero height gives Infinity
                    // rather than an exception.
                    splitRate = ((float) (splitWidth / 100f * 16) / (splitHeight / 100f * 9));//比例
                }
            }
        }
        // The stored screen type is kept per device, because the key is the device uid followed by
        // a fixed suffix. This needs cameraModel to be non-null.
        screenType = SPUtils.getInstance().getInt(cameraModel.getUid().concat("sp_key_three_screen_play_type"), 0);
        //0 1 不区分
        selectScreenType = SPUtils.getInstance().getInt(cameraModel.getUid().concat("sp_key_three_screen_play_type"), 0) == 1 ? 0 : SPUtils.getInstance().getInt(cameraModel.getUid().concat("sp_key_three_screen_play_type"), 0);


        // Fake and real three-screen devices both offer types 0 and 2. Every other device leaves
        // the list empty.
        if (CameraModelHelp.isFakeThreeScreen(cameraModel)) {
            supportScreenType.clear();
            supportScreenType.add(0);
            supportScreenType.add(2);
        } else if (CameraModelHelp.isThreeScreen(cameraModel)) {
            supportScreenType.clear();
            supportScreenType.add(0);
            supportScreenType.add(2);
        }

        // This is static, so the value is shared with every other instance and reader of the
        // class.
        isDormancy = cameraModel.getDevDormancy() == 1;
        initGridViewData();
        collectionList = new ArrayList<>();
        collectionAdapter = new CollectionAdapter(getContext(), collectionList);
        mediaDatabaseHelper = new MediaDatabaseHelper(this);
        ownName = getPackageName() + "_" + LocalUserInfoUtil.getPhone();
    }

    void getCustomerContact() {
        ZtAppSdk.getInstance().getDeviceManagerManager().getCustomerContact(cameraModel.getCardOrg(), new ICustomerContactInfoCallback() {
            @Override
            public void onSuccess(GetCustomerContactRes getCustomerContactRes) {
                Log.d(TAG, "onSuccess: " + getCustomerContactRes);
                // A null response, or one without customer service data, hides the service entry
                // instead of showing an empty one.
                if (getCustomerContactRes == null || getCustomerContactRes.getData().getCustomerServer() == null) {
                    binding.pdvCardService.setVisibility(View.GONE);
                    return;
                }
                contactPath = getCustomerContactRes.getData().getCustomerServer().getContactPath();
                binding.pdvCardService.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(int i, String s) {
                binding.pdvCardService.setVisibility(View.GONE);
                // The error toast is only shown while the page is resuming, so failures that
                // arrive in the background stay silent.
                if (!isOnResuming())
                    return;
                showToast(processError(i, s));

            }
        });
    }

    private String endTime;

    /**
     * Flow state codes used here are 0 usable, 1 not enabled or no data, 2 expired and 3 used up.
     * The dialog text in showFlowExpiresDialog follows the same codes.
     */
    private void getCardInfo() {
        switch (cameraModel.getCardOrg()) {
            case "04"://卡商是北微
                // For this card type the end time comes from UtilTool, and the countdown starts
                // before the card request returns.
                endTime  = UtilTool.backEndTime();
                Log.d(TAG, "onSuccess: "+endTime);
                initCountDown();
                try {
                    ZtAppSdk.getInstance().getDeviceManagerManager().get4gCardInfoForBeiWei(cameraModel.getIccid(), JwtUtils.createToken("YOUR_BEIWEI_APP_KEY", "YOUR_BEIWEI_APP_SECRET", "iotpine-openapi"), new ICardDetailsBeiWeiCallback() {
                        @Override
                        public void onSuccess(GetCardInfoBeiweiRes getCardInfoBeiweiRes) {
                            Log.d(TAG, "onSuccess: ");
                            if (getCardInfoBeiweiRes != null) {
                                if (getCardInfoBeiweiRes.getServiceExpired() != null) {
                                    //判断是否过期
                                    if (UtilTool.isEndTimeExpires(getCardInfoBeiweiRes.getServiceExpired())) {
                                        //过期了
                                        cameraModel.setFlowExpires(2);
                                        //显示弹窗，让去充值
                                        showFlowExpiresDialog(2);
                                    } else {
                                        cameraModel.setFlowExpires(0);
                                    }
                                } else {
                                    cameraModel.setFlowExpires(1);
                                    //显示弹窗，让去充值
                                    showFlowExpiresDialog(1);

                                }
                                updateOnlineStatus();
                            }
                        }

                        @Override
                        public void onError(int i, String s) {

                        }
                    });


                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "01"://卡商是中移
                ZtAppSdk.getInstance().getDeviceManagerManager().get4gCardInfoForZhongYi(cameraModel.getIccid(), new ICardDetailsCallback() {
                    @Override
                    public void onSuccess(GetCardInfoRes.DataDTO result) {
                        if (result != null) {
                            // A valid package marks the card usable whatever its end time is. In
                            // that case endTime is not set here, so initCountDown shows no
                            // countdown unless endTime was set earlier.
                            if (null != result.getHaveEffectPackage() && result.getHaveEffectPackage() == 1) {//如果流量卡流量还没用完，可以继续使用
                                cameraModel.setFlowExpires(0);
                            } else {
                                if (result.getEndTime() != null && !TextUtils.isEmpty(result.getEndTime())) {
                                    endTime = result.getEndTime();
                                    if (UtilTool.isEndTimeExpires(result.getEndTime())) {//如果过期
                                        cameraModel.setFlowExpires(2);
                                        //显示弹窗，让去充值
                                        showFlowExpiresDialog(2);
                                    } else {
                                        // This is reached only when the end time has not passed,
                                        // so 3 means the package is still in date but has no
                                        // traffic left.
                                        if (result.getResidualFlow() <= 0) {
                                            cameraModel.setFlowExpires(3);
                                            //显示弹窗，让去充值
                                            showFlowExpiresDialog(3);
                                        } else {
                                            cameraModel.setFlowExpires(0);
                                        }
                                    }
                                } else {
                                    cameraModel.setFlowExpires(1);
                                    //显示弹窗，让去充值
                                    showFlowExpiresDialog(1);
                                }
                            }
                        } else {
                            cameraModel.setFlowExpires(1);
                            //显示弹窗，让去充值
                            showFlowExpiresDialog(1);
                        }
                        updateOnlineStatus();
                        initCountDown();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        binding.pdvCardCountDown.setVisibility(View.VISIBLE);
                        binding.tvCardCountDown.setVisibility(View.GONE);
                    }
                });
                break;
            default:
                //不知道号卡类型
                endTime  = UtilTool.backEndTime();
                Log.d(TAG, "onSuccess: "+endTime);
                initCountDown();
                break;
        }
    }

    private void showFlowExpiresDialog(int errorCode) {
        // One dialog is reused, and its text and listener are replaced on every call.
        if (commonDialog == null) {
            commonDialog = new CommonDialog(this);
        }
        commonDialog.setDialogBtnText(getString(R.string.my_cancel), getString(R.string.my_sure));
        commonDialog.setDialogTitle(getString(R.string.app_optocloud_friendly_reminder));

        // Code 1 shows "not enabled" and 2 shows "expired". Any other code, including 3, shows
        // "used up".
        commonDialog.setDescText(errorCode == 1 ? getString(R.string.app_optocloud_traffic_not_enabled) : (errorCode == 2) ? getString(R.string.app_optocloud_traffic_has_expired) : getString(R.string.app_optocloud_traffic_use_up));
        commonDialog.setOnButtonClickListener(new BaseDialog.OnButtonClickListener() {
            @Override
            public void onLeftButtonClick() {
                commonDialog.dismiss();
            }

            @Override
            public void onRightButtonClick() {
                if ("aikanyunpro_hongjing".contains("shiyun")) {
                    UtilTool.recharge(DevicePlayActivity.this, cameraModel.getIccid(), cameraModel.getCardOrg());
                }
            }
        });

        commonDialog.show();
    }

    private void initCountDown() {
        // Nothing is shown until getCardInfo has supplied an end time.
        if (endTime == null) {
            return;
        }
        Log.d(TAG, "initCountDown: ");
        // The current time is formatted as yyyy-MM-dd HH:mm:ss before it is compared with endTime.
        String nowDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        if (CameraModelHelp.isRemindCountDown(cameraModel) && UtilTool.time_difference_boolean(nowDate, endTime)) {
            binding.pdvCardCountDown.setVisibility(View.VISIBLE);
            binding.tvCardCountDown.setVisibility(View.VISIBLE);
            String dayStr = UtilTool.time_differenceString(nowDate, endTime);
            binding.tvCardCountDown.setText(dayStr);
            // 60000 ms is one minute, which is the countdown refresh interval.
            myHandler.sendEmptyMessageDelayed(1, 60000L);
            Log.e("msg_dayStr", dayStr);
        } else {
            binding.pdvCardCountDown.setVisibility(View.VISIBLE);
            binding.tvCardCountDown.setVisibility(View.GONE);
            //没有开启提醒
        }
    }

    private String contactPath = "";

    private MediaDatabaseHelper mediaDatabaseHelper;
    private String ownName;


    @Override
    protected void initViews() {
        // The views are inflated here, so every binding use in the callbacks assumes this has
        // already run. cameraModel must already be set by initData.
        binding = ActivityDevicePlayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvTitle.setText(cameraModel.getName());
        binding.tvTitleThree.setText(cameraModel.getName());
        binding.tvUid.setText(cameraModel.getUid());


        boolean isSmartCamera = CameraModelHelp.isSmartCameraWithScreen(cameraModel);
        binding.ivCall.setBackgroundResource(isSmartCamera ? R.drawable.img_device_play_bottom_call : R.drawable.img_device_play_bottom_voice);
        initPtzLayout();
        initGridView();
        // collectionAdapter is built in initData and only attached here.
        binding.rcyCollection.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rcyCollection.setAdapter(collectionAdapter);

        if ("aikanyunpro_hongjing".contains("shiyun")) {
            binding.tvOfflineTime.setVisibility(View.VISIBLE);
        } else {
            binding.tvOfflineTime.setVisibility(View.GONE);
        }
        if ("aikanyunpro_hongjing".contains("aikanyun")) {
            binding.clPlayPlayBack.setVisibility(View.INVISIBLE);
            binding.llRecord.setVisibility(View.VISIBLE);
            binding.llCall.setVisibility(View.GONE);
            if (isSmartCamera) {
                binding.ivCallAikanyun.setImageResource(R.mipmap.icon_control_panel_call_off);
                binding.tvCallAikanyun.setText(getString(R.string.play_menu_video_call));
            } else {
                binding.ivCallAikanyun.setImageResource(R.mipmap.icon_control_panel_audio_off);
                binding.tvCallAikanyun.setText(getString(R.string.play_menu_video_call));
            }

            // This model shows a shut-down entry in place of the call entry.
            if ("C361C2L_CV0ZB".equals(cameraModel.getModel())) {
                binding.llCallAikanyun.setVisibility(View.GONE);
                binding.llShutDown.setVisibility(View.VISIBLE);
            } else {
                binding.llCallAikanyun.setVisibility(View.VISIBLE);
                binding.llShutDown.setVisibility(View.GONE);
            }
            binding.llCollection.setVisibility(View.GONE);
            // This overrides the VISIBLE set above, hiding recording for three-screen devices.
            binding.llRecord.setVisibility(CameraModelHelp.isThreeScreen(cameraModel) ? View.GONE : View.VISIBLE);
        }
        if ("aikanyunpro_hongjing".contains("shiyun")) {
            binding.llShutDown.setVisibility(View.GONE);
            binding.clPlayPlayBack.setVisibility(View.VISIBLE);
            binding.llRecord.setVisibility(View.GONE);
            binding.llCall.setVisibility(View.VISIBLE);
            binding.llCallAikanyun.setVisibility(View.GONE);
            binding.llCollection.setVisibility(
                    CameraModelHelp.isSupportPanTitle(cameraModel) && !CameraModelHelp.isThreeScreen(cameraModel) ?
                            View.VISIBLE : View.GONE);
            binding.llSiren.setVisibility(
                    CameraModelHelp.isThreeScreen(cameraModel) || CameraModelHelp.isSupportPanTitle(cameraModel) ?
                            View.GONE : View.VISIBLE);

        }
        binding.llScreen.setVisibility(CameraModelHelp.isThreeScreen(cameraModel) ? View.VISIBLE : View.GONE);

        resetScreenLayout();
        updateScreenUi();//面板重置
        registerNetWork();
        if ("01".equals(cameraModel.getCardOrg())) {
            getCustomerContact();

        }
        if ("aikanyunpro_hongjing".contains("shiyun")) {
            if (!CameraModelHelp.isWifiDevice(cameraModel)) {
                if (!cameraModel.getCardOrg().equals("99") && cameraModel.getIccid() != null) {
                    getCardInfo();
                }
            }
        }

        if ("aikanyunpro_hongjing".contains("shiyun")) {
            binding.pdvWhiteLight.setVisibility(CameraModelHelp.isShowWhiteLed(cameraModel) ? View.VISIBLE : View.GONE);
            binding.llWhiteLightFull.setVisibility(View.GONE);
        }
        if ("aikanyunpro_hongjing".contains("aikanyun")) {
            //1.权限
            //2.开关
            //4.权限是否过期
            //5.是否当天已经弹窗过
            if (SPStaticUtils.getBoolean("SP_KEY_CLOUD_AD", true) && CameraModelHelp.isSupportCloudStorage(cameraModel) && !CameraModelHelp.isWithinTheValidityOfCloudWithStatus(cameraModel) && CameraModelHelp.isSingleScreen(cameraModel)) {
                // The stored time is per device uid. The default 0 is never today, so a device
                // never dismissed before shows the banner.
                if (!TimeUtils.isToday(SPStaticUtils.getLong("SP_KEY_CLOUD_AD_TIME_" + cameraModel.getUid(), 0L))) {
                    binding.llCloudAd.setVisibility(View.VISIBLE);
                } else {
                    binding.llCloudAd.setVisibility(View.GONE);
                }
            } else {
                binding.llCloudAd.setVisibility(View.GONE);
            }
        }

        // For this model the large voice control is hidden after all the other visibility settings
        // have been applied.
        if ("C361C2L_CV0ZB".equals(cameraModel.getModel())) {
            binding.llVoiceBig.setVisibility(View.GONE);
        }

    }

    private void initBrightness() {
        binding.seekBar.setVisibility(isShowBrightness ? View.VISIBLE : View.GONE);
        //默认获取当前屏幕亮度
        brightness = BrightnessUtils.getWindowBrightness(this.getWindow());
        Log.d(TAG, "initBrightness: " + brightness);
        // The progress is set before the listener is attached, so this initial value does not
        // write the brightness back to the window.
        binding.seekBar.setProgress(brightness);

        // 设置进度变化监听器
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every progress change, whether from the user or from code, is applied straight
                // to the window brightness.
                brightness = progress;
                Log.d(TAG, "onProgressChanged: " + brightness);
                // 调用方法设置窗口亮度
                BrightnessUtils.setWindowBrightness(DevicePlayActivity.this.getWindow(), brightness);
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
        // Only disconnection is acted on. Reconnecting changes nothing in this listener.
        NetworkUtils.registerNetworkStatusChangedListener(new NetworkUtils.OnNetworkStatusChangedListener() {
            @Override
            public void onDisconnected() {
                onNetWorkDisConnected();
            }

            @Override
            public void onConnected(NetworkUtils.NetworkType networkType) {
            }
        });
    }

    private void onNetWorkDisConnected() {
        // The dormancy and reconnect overlays are hidden so that the network error panel is the
        // only status shown.
        stopCountDown();
        binding.llPlayBackNetworkError.setVisibility(View.VISIBLE);
        binding.rlDormancy.setVisibility(View.GONE);
        binding.rlReconnect.setVisibility(View.GONE);

        binding.llStatus.setVisibility(View.GONE);
    }

    /**
     * 初始化云台展示
     */
    private void initPtzLayout() {
        // The two pan-tilt layouts are mutually exclusive. Multi-screen devices use
        // llDevicePlayPtz and single-screen devices use rlContentPtz.
        binding.llDevicePlayPtz.setVisibility((CameraModelHelp.isSupportPanTitle(cameraModel)&&(CameraModelHelp.isDoubleScreen(cameraModel)||CameraModelHelp.isThreeScreen(cameraModel))) ?
                View.VISIBLE : View.GONE);
        binding.rlContentPtz.setVisibility(CameraModelHelp.isSupportPanTitle(cameraModel)&&!CameraModelHelp.isDoubleScreen(cameraModel)&&!CameraModelHelp.isThreeScreen(cameraModel) ?
                View.VISIBLE : View.GONE);
    }


    /**
     * 凹口机的头区域显示
     */
    //沉浸式
    @Override
    protected void initStatusBar() {
        // The cutout mode only exists from API 28. On older versions content simply stays out of
        // the cutout area.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // With SHORT_EDGES the window may draw into the cutout along the short edges of the
            // screen.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            //将修改的参数添加到window当中。
            getWindow().setAttributes(lp);
        }
    }



}
