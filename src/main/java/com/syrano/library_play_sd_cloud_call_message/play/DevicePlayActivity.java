package com.syrano.library_play_sd_cloud_call_message.play;

import android.os.CountDownTimer;
import android.view.View;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.GetPresetPointListRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.CruiseData;
import com.blankj.utilcode.util.SPStaticUtils;
import com.syrano.library_play_sd_cloud_call_message.album.MediaDatabaseHelper;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.customer.ScaleTextureView;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityDevicePlayBinding;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.ChangeVoiceDialog;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.CommonDialog;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.EditNameDialog;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.EyeAlertDialog;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.OfflineHelpDialog;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.SelectCallDialog;
import com.selvenex.ipcam.MediaFetch;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.Timer;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.RelativeLayout;
import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.IpcCameraCallback;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.app.BaseApplication;
import com.syrano.library_play_sd_cloud_call_message.util.ImageUtils;
import com.syrano.library_play_sd_cloud_call_message.util.TimeUtil;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import com.pelvatix.library_core.callback.IResultCallback;
import com.selvenex.ipcam.MultiViewParams;
import java.util.TimerTask;
import android.os.Build;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.SeekBar;
import androidx.recyclerview.widget.GridLayoutManager;
import com.pelvatix.library_core.callback.ICardDetailsBeiWeiCallback;
import com.pelvatix.library_core.callback.ICardDetailsCallback;
import com.pelvatix.library_core.callback.ICustomerContactInfoCallback;
import com.pelvatix.library_core.platform.bean.response.GetCardInfoBeiweiRes;
import com.pelvatix.library_core.platform.bean.response.GetCardInfoRes;
import com.pelvatix.library_core.platform.bean.response.GetCustomerContactRes;
import com.blankj.utilcode.util.BrightnessUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.syrano.library_play_sd_cloud_call_message.util.DensityUtils;
import com.syrano.library_play_sd_cloud_call_message.util.JwtUtils;
import com.syrano.library_play_sd_cloud_call_message.util.LocalUserInfoUtil;
import com.syrano.library_play_sd_cloud_call_message.util.UtilTool;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.BaseDialog;
import java.text.SimpleDateFormat;
import java.util.Date;
import com.blankj.utilcode.util.ClickUtils;
import com.syrano.library_play_sd_cloud_call_message.call.DeviceCallPlayActivity;
import com.syrano.library_play_sd_cloud_call_message.customer.RockerView;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import com.syrano.library_play_sd_cloud_call_message.cloud.CloudWebViewActivity;
import org.greenrobot.eventbus.EventBus;
import android.view.ViewGroup;
import com.pelvatix.library_core.callback.IDeviceUpdateInfoCallback;
import com.pelvatix.library_core.platform.bean.response.GetDeviceSoftInfoRes;
import com.pelvatix.library_core.utils.PreferenceManager;
import com.syrano.library_play_sd_cloud_call_message.sd.DevicePlaybackActivity;
import android.content.res.Configuration;
import com.pelvatix.library_core.callback.IBatteryAndSingleStatusCallback;
import com.pelvatix.library_core.callback.IDeviceUploadParamCallback;
import com.pelvatix.library_core.callback.IIntCallback;
import com.pelvatix.library_core.manager.deviceControl.model.BatteryAndSingleStatusModel;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForPostRes;
import com.syrano.library_play_sd_cloud_call_message.call.MessageEvent;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.syrano.library_play_sd_cloud_call_message.util.permission.PermissionInterceptor;
import com.hjq.permissions.XXPermissions;
import java.io.File;
import com.syrano.library_play_sd_cloud_call_message.util.ReChargeUtils;
import android.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.OnVoiceChangeListener;
import com.pelvatix.library_core.callback.IDeviceDetailInfoCallback;
import com.pelvatix.library_core.callback.IDevicePresetListCallback;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.cloud.DeviceCloudPlayActivity;
import com.syrano.library_play_sd_cloud_call_message.message.views.MessageActivity;

/**
 * Live play screen; it acts as its own click listener for the views it wires up.
 *
 * Live view for one camera. It handles connection and playback events, manual snapshots for
 * single, double and three-view devices, and preset image upload.
 *
 * Live-view screen for one camera. Every click source is routed to this activity's onClick, the
 * joystick views send pan and tilt commands, and the collection list doubles as a preset picker
 * and a delete selector.
 *
 * Live view screen. One click handler serves the portrait, three-screen ("_three") and landscape
 * ("_big") layouts, and routes matching buttons to shared actions.
 *
 * Player screen that lays out one, two or three video windows according to the camera model, and
 * for three-screen models according to screenType.
 *
 * 设备播放
 *
 * Device playback screen that handles selection among the main window and up to two small video
 * windows, along with the shared zoom control.
 *
 * Plays a device's video in one, two or three windows and rebuilds the layout when switching
 * between portrait and landscape or enlarging a small window.
 *
 * This screen plays a device's live view and drives the battery, signal, quality label, online
 * status, cover snapshot and manual recording from cameraModel and the fields below.
 *
 * 设备播放页面
 */
public class DevicePlayActivity extends BaseActivity implements View.OnClickListener {
    private final static String TAG = DevicePlayActivity.class.getSimpleName();
    /****************************************************************************************
     * 公共变量
     ****************************************************************************************/
    private ActivityDevicePlayBinding binding;
    //设备相关的参数
    GetDeviceListRes.CameraModel cameraModel;
    /**
     * Each window may be null. Its initial zoom frame is only reset when it is non-null.
     */
    ScaleTextureView mVideoWindow;
    ScaleTextureView mVideoWindowSmall;//监控播放小屏
    ScaleTextureView mVideoWindowSmall2;//监控播放小屏
    // 当前设备是否处于直播状态
    boolean isPlay = false;
    private boolean isAudio = false;//是否开启声音
    private boolean isHighQuality = true;//是否高清
    //是否弹起的进度条
    private boolean isProgress = false;
    /**
     * Holds the resolution level last confirmed by the device. It is used as the starting point
     * when choosing the next level in switchStreamQuality.
     */
    private int change_resolution = 1;//目前显示的是否是高清，和流能力相关
    /**
     * Static, so one value is shared by every instance and survives this activity being recreated
     * while the process lives.
     */
    public static boolean isDormancy = false;
    protected MediaFetch mediaFetch;
    //是否在录像
    public boolean isRecording = false;
    public boolean isTalking = false;//对讲中
    //是否开启巡航
    private boolean isCruiseOpen = false;
    /**
     * Created up front, so it is non-null before any cruise settings arrive.
     */
    private CruiseData cruiseData = new CruiseData();//巡航配置
    private NetworkUtils.OnNetworkStatusChangedListener networkStatusChangedListener;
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
    // 预置点收藏列表
    private ArrayList<GetPresetPointListRes.CollectionModel> collectionList;
    private Timer timer;
    private int presetIndex;// 调用序号
    /****************************************************************************************
     * 界面逻辑
     ****************************************************************************************/
    private VideoPlayFunctionAdapter videoPlayFunctionAdapter;//功能菜单列表-适配器
    private ArrayList<GridViewItem> gridViewItemArrayList; // 功能列表
    private GridViewItem cruiseItem; // 巡航模式
    // ----------------------------- 功能项 -----------------------------
    private GridViewItem motionDetectItem;          // 移动侦测
    private GridViewItem personDetectItem; // 人形侦侧
    private GridViewItem trafficItem; // 驾驶舱
    private GridViewItem whiteLightItem; // 白光灯
    private GridViewItem ledItem; // 灯管
    private GridViewItem collectionItem; // 收藏
    private GridViewItem screenItem; // 全屏
    private GridViewItem settingItem; // 设置
    private GridViewItem dormancyItem; //免打扰模式
    private GridViewItem sirenItem; //鸣笛
    private GridViewItem deviceVolumeItem; //音量
    private GridViewItem antiFlickerItem; // 抗闪烁
    private GridViewItem shutDownItem; //关机
    private GridViewItem restartItem; //重启
    private GridViewItem sdPlayItem; //SD回放
    private int liuliangInt = 0;
    /**
     * 0 means charging, 1 means not charging.
     */
    private int battery_status = 0;//0是充电中 1是未充电
    /**
     * Starts at 100 until a real level is read.
     */
    public int battery_level = 100; //电池
    public int storageInt = 0; //信号
    /**
     * Chooses which rounded background the PTZ button gets: right-rounded when true, left-rounded
     * when false.
     */
    public boolean isPtzLeft = true;
    protected CommonDialog commonDialog;
    private String ownName;
    private SelectCallDialog mCallDialog;
    private boolean isExchangeScreen = false;
    /**
     * Shown in tvScale and tvScaleSuspend as "x 1.0". It is reset whenever the layout is rebuilt
     * and mVideoWindow exists.
     */
    private float videoScale = 1.0f;
    /**
     * Starts at -1, which is not a valid list index, before anything is picked.
     */
    private int lastSelectedIndex = -1;
    private CollectionAdapter collectionAdapter = null;
    /**
     * When true, the collection list switches from "go to / add preset" to selecting presets for
     * deletion.
     */
    private boolean isCollectionDelete = false;//是否收藏夹中的 删除操作
    /**
     * False after a load that returns no server records.
     */
    private boolean isCanDelete = true;
    protected String collection_name = "";
    protected String collection_filepath = "";
    /**
     * Non-empty only while a manual snapshot is waiting for its success reports.
     */
    private String manualSnapFilepath = "";
    private String manualVideoRecordPath = "";
    /**
     * This is a cold source, so each subscribe starts a new count: 0 after 1 s, 1 after 2 s, and
     * so on. Dispose recordTimeDisposable to stop it, or a later subscription runs alongside the
     * old one.
     */
    private Observable<Long> recordTimeObservable = Observable.interval(1000, TimeUnit.MILLISECONDS);
    /**
     * Emits nothing until subscribed; after that the first tick comes after 60 s and then every 60
     * s. The count of Integer.MAX_VALUE makes it run for as long as the subscription lives.
     * Dispose getBatteryAndSignalDisposable to stop it.
     */
    private Observable<Long> getBatteryAndSignalObservable = Observable.intervalRange(0, Integer.MAX_VALUE, 60000, 60000, TimeUnit.MILLISECONDS);
    private String contactPath = "";
    private String endTime;
    private long mRecordTime = 0;
    private boolean isBottomTabHide = false;
    private boolean isHideToolbar = false;
    /**
     * Vertical px left after the video region, title, toolbar and bottom bar. A value above 0
     * selects llToolbar over llToolbarThree.
     */
    private float heightSpace = 0.0f;
    private int titleHeight;
    /**
     * Total px height of the video region for the current layout. It keeps its previous value when
     * resetScreenLayout matches no branch, and starts at 0.
     */
    private int videoHeightSpace = 0;
    private int bottomHeight;
    private int toolbarHeight;
    /**
     * 1 selects mVideoWindowSmall and 2 selects mVideoWindowSmall2. Any other value makes
     * zoomOtherVideo do nothing.
     */
    private int zoomScreenType = 0;//判断放大档类型
    /**
     * 1 is single view. Any other value is handled as three-view for fake three-view snapshots.
     */
    private int screenType = 0;
    //本地可切换的分屏类型 0 -2
    private int selectScreenType = 0;
    //当前设备支持分屏类型
    private ArrayList<Integer> supportScreenType = new ArrayList<>();
    private boolean isFullPanelShowing = false;
    //分屏的缩放比
    private int splitWidth = 16;//宽
    private int splitHeight = 9;
    /**
     * Must stay equal to splitWidth / splitHeight: 16 / 9 = 1.7777778. Change all three together.
     */
    private float splitRate = 1.7777778f;
    private boolean isNeedWatermark = true;
    private int screenWidth;
    //screen
    private int screenHeight;
    private float density;
    /**
     * Atomic, so the flag can be tested and set in one step from any thread.
     */
    private AtomicBoolean getStatusing = new AtomicBoolean(false);
    private boolean isReversal = false;
    private ChangeVoiceDialog changeVoiceDialog;
    private EditNameDialog editNameDialog;
    //是否护眼
    private boolean isShowEyeAlert = false;
    private EyeAlertDialog eyeAlertDialog;
    /**
     * While set, the shutdown dialog is not offered.
     */
    private boolean isNoRealPlay = false;
    private CountDownTimer noRealPlayTimer;
    private Disposable getBatteryAndSignalDisposable;
    private Disposable recordTimeDisposable;
    private CountDownTimer countDownTimer;
    private int brightness = 0;
    private boolean isShowBrightness = false;
    private boolean isMagnifySmallScreen = false;
    /**
     * Read once when the instance is created and defaults to true when the key is absent. A later
     * change to the preference is not seen by an already created screen.
     */
    private boolean isSaveLocalPhoneAlbum = SPStaticUtils.getBoolean("SP_IS_SAVE_PHONE_ALBUM", true);
    private MediaDatabaseHelper mediaDatabaseHelper;
    private OfflineHelpDialog offlineHelpDialog;
    /**
     * Counts snapshot success reports for multi-view devices until every frame of one snapshot has
     * arrived.
     */
    private int snapNum;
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
    // Message 1 starts the countdown
    private final Handler myHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            Log.e(TAG, "msg:" + message.what);
            if (message.what == 1) {
                initCountDown();
            }
            return false;
        }
    });
    //当前设备音量
    private int devVolume = 0;
    private boolean isVolumeAgc = false;

    /**
     * Only in portrait, on a three-screen model, with screen 0 selected and the small-window
     * stroke hidden, does this select small window 1.
     */
    private void setNormalSelectScreen() {
        if (CameraModelHelp.isThreeScreen(cameraModel) && mVideoWindowSmall != null) {
            if (ScreenUtils.isPortrait() && selectScreenType == 0 && binding.rlPlaySmallStroke.getVisibility() != View.VISIBLE) {
                clickPlayContainer(1);
            }
        }
    }

    private void updateVideoTime() {
        // Ticks every 200 ms off the UI thread, so each tick posts its view updates through
        // runOnUiThread.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isNeedWatermark) {
                            // The OSD time minus one is passed as a string stamp to the formatter,
                            // and both small windows show the same value.
                            binding.tvPlaySmallTime.setText(TimeUtil.stampToDate_record(String.valueOf(mediaFetch.GetOSDTime() - 1)));
                            binding.tvPlaySmall2Time.setText(TimeUtil.stampToDate_record(String.valueOf(mediaFetch.GetOSDTime() - 1)));
                        } else {
                            binding.tvPlaySmallTime.setText("");
                            binding.tvPlaySmall2Time.setText("");
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }
                        }
                    }
                });
            }
        };
        // Only split three-screen models get the timer. For all others timer stays as it was.
        if (CameraModelHelp.isFakeThreeScreen(cameraModel)) {
            timer = new Timer();
            timer.schedule(timerTask, 0, 200);
        }
    }

    /**
     * Low-power devices are only woken and polled after 500 ms. The preload call below runs only
     * for devices that are not low-power.
     */
    private void reConnect() {
        // low-power devices have to be woken up first
        if (CameraModelHelp.isLowPowerConsumption(cameraModel)) {
            wakeupBell();
            getStatus(500);
            return;
        }
        ZtAppSdk.getInstance().getDeviceControlManager().rePreLoadIpcCamera(cameraModel.getUid(), cameraModel, ipcCameraCallback);
    }

    public void setOnScaleChangeListener() {
        if (mVideoWindow != null) {
            mVideoWindow.setOnScaleChangeListener(scale -> {
                videoScale = scale;
                // Rounds to one decimal for display. Example: 1.46 becomes 14.6, rounds to 15 and
                // shows as 1.5.
                videoScale = Math.round(scale * 10) / 10f;
                binding.tvScale.setText("x " + videoScale);
                binding.tvScaleSuspend.setText("x " + videoScale);
            });
        }
        if (mVideoWindowSmall != null) {
            mVideoWindowSmall.setOnScaleChangeListener(scale -> {
                // In portrait, zooming a small window that is not the zoom target first makes it
                // the selected container.
                if (zoomScreenType != 1 && ScreenUtils.isPortrait()) {
                    clickPlayContainer(1);
                }
                videoScale = scale;
                videoScale = Math.round(scale * 10) / 10f;
                binding.tvDeviceScale.setText(String.valueOf(videoScale));
            });
        }
        if (mVideoWindowSmall2 != null) {
            mVideoWindowSmall2.setOnScaleChangeListener(scale -> {
                if (zoomScreenType != 2 && ScreenUtils.isPortrait()) {
                    clickPlayContainer(2);
                }
                videoScale = scale;
                videoScale = Math.round(scale * 10) / 10f;
                binding.tvDeviceScale.setText(String.valueOf(videoScale));
            });
        }
    }

    /**
     * Channels come in even/odd pairs per lens. With multiChannelChange set and channelNo 1 the
     * odd ids 1, 3, 5 are used, otherwise the even ids 0, 2, 4. Example: channelNo 0 with
     * multiChannelChange true still plays 0, 2, 4. A flag of 1 skips updateUI.
     */
    private void startRealPlay(int channelNo, boolean multiChannelChange, int flag) {
        Log.d(TAG, "startRealPlay: channelNo=" + channelNo + "multiChannelChange=" + multiChannelChange + "index=" + flag);
        if (mediaFetch == null) {
            return;
        }
        // Any running countdown is stopped, and isPlay is reset, before a new start attempt.
        stopCountDown();
        // Stays 0 if no branch below calls StartRealPlay, for example a split camera id other than
        // 0 or 1, and the check at the end then counts that as failure.
        int result = 0;
        isPlay = false;
        if (flag == 1) {
            ZtLog.getInstance().e(TAG, "StartRealPlay  index == 1");
        } else {
            runOnUiThread(() -> {
                ZtLog.getInstance().e(TAG, "StartRealPlay updateUI");
                updateUI();
            });
        }
        if (CameraModelHelp.isThreeScreen(cameraModel)) {
            if (CameraModelHelp.isRealThreeScreen(cameraModel)) {
                // Each stream first gets a forced I-frame request on the same channel id it is
                // about to play. The callback only logs, and playback starts without waiting for
                // it.
                ZtAppSdk.getInstance().getDeviceControlManager().setCameraForceIframe(cameraModel.getDdnsHost(), cameraModel.getUid(), multiChannelChange && channelNo == 1 ? 1 : 0, new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        ZtLog.getInstance().e(TAG, "631 startRealPlay channel 0 setCameraForceIframe success");
                    }

                    @Override
                    public void onError(int code, String error) {
                        ZtLog.getInstance().e(TAG, "631 startRealPlay channel 0 setCameraForceIframe error");
                    }
                });
                // Each StartRealPlay overwrites result, so only the last call in a branch decides
                // the failure check at the end.
                result = mediaFetch.StartRealPlay(multiChannelChange && channelNo == 1 ? 1 : 0, mVideoWindow);
                ZtLog.getInstance().e(TAG, "真三目 startRealPlay channel 0 result = " + result);
                ZtAppSdk.getInstance().getDeviceControlManager().setCameraForceIframe(cameraModel.getDdnsHost(), cameraModel.getUid(), multiChannelChange && channelNo == 1 ? 3 : 2, new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        ZtLog.getInstance().e(TAG, "631 startRealPlay channel 2 setCameraForceIframe success");
                    }

                    @Override
                    public void onError(int code, String error) {
                        ZtLog.getInstance().e(TAG, "631 startRealPlay channel 2 setCameraForceIframe error");
                    }
                });
                // isReversal swaps which small window shows channel 2 and which shows channel 4.
                // The next call swaps them back the other way, so each window still gets exactly
                // one stream.
                result = mediaFetch.StartRealPlay(multiChannelChange && channelNo == 1 ? 3 : 2, isReversal ? mVideoWindowSmall2 : mVideoWindowSmall);
                ZtLog.getInstance().e(TAG, "真三目 startRealPlay channel 2 result = " + result);
                ZtAppSdk.getInstance().getDeviceControlManager().setCameraForceIframe(cameraModel.getDdnsHost(), cameraModel.getUid(), multiChannelChange && channelNo == 1 ? 5 : 4, new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        ZtLog.getInstance().e(TAG, "631 startRealPlay channel 4 setCameraForceIframe success");
                    }

                    @Override
                    public void onError(int code, String error) {
                        ZtLog.getInstance().e(TAG, "631 startRealPlay channel 4 setCameraForceIframe error");
                    }
                });
                result = mediaFetch.StartRealPlay(multiChannelChange && channelNo == 1 ? 5 : 4, isReversal ? mVideoWindowSmall : mVideoWindowSmall2);
                ZtLog.getInstance().e(TAG, "真三目 startRealPlay channel 4 result = " + result);
            } else {
                //获取分割摄像头和分割信息
                int splitTwo = CameraModelHelp.getSplitCameraId(cameraModel);
                // Each entry is read as [region id, left, top, right, bottom] in percent. Region 0
                // goes to the first small window and region 1 to the second.
                ArrayList<ArrayList<Integer>> arrayLists = CameraModelHelp.getSplitPoints(cameraModel);
                // Split on the main camera: channel 2 plays whole in the big window, and channel 0
                // is cut into the two small windows.
                if (splitTwo == 0) {
                    //第一条路视频流
                    ZtAppSdk.getInstance().getDeviceControlManager().setCameraForceIframe(cameraModel.getDdnsHost(), cameraModel.getUid(), multiChannelChange && channelNo == 1 ? 3 : 2, new IResultCallback() {
                        @Override
                        public void onSuccess() {
                            ZtLog.getInstance().e(TAG, "假三目 主摄像头分割 startRealPlay channel 2 setCameraForceIframe success");
                        }

                        @Override
                        public void onError(int code, String error) {
                            ZtLog.getInstance().e(TAG, "假三目 主摄像头分割 startRealPlay channel 2 setCameraForceIframe code = " + code + ",error = " + error);
                        }
                    });
                    result = mediaFetch.StartRealPlay(multiChannelChange && channelNo == 1 ? 3 : 2, mVideoWindow);
                    ZtLog.getInstance().e(TAG, "假三目 主摄像头分割 startRealPlay channel 2 result = " + result);
                    //第二条路
                    ZtAppSdk.getInstance().getDeviceControlManager().setCameraForceIframe(cameraModel.getDdnsHost(), cameraModel.getUid(), multiChannelChange && channelNo == 1 ? 1 : 0, new IResultCallback() {
                        @Override
                        public void onSuccess() {
                            ZtLog.getInstance().e(TAG, "假三目 主摄像头分割 startRealPlay channel 0 setCameraForceIframe success");
                        }

                        @Override
                        public void onError(int code, String error) {
                            ZtLog.getInstance().e(TAG, "假三目 主摄像头分割 startRealPlay channel 0  code = " + code + ",error = " + error);
                        }
                    });
                    MultiViewParams multiViewParams = new MultiViewParams();
                    multiViewParams.mChannelID = multiChannelChange && channelNo == 1 ? 1 : 0;
                    RectF mRect1 = null, mRect2 = null;
                    // Entries with any other region id are ignored. If an id appears twice, the
                    // later entry wins.
                    for (int i = 0; i < arrayLists.size(); i++) {
                        if (arrayLists.get(i).get(0) == 0) {
                            // Percent becomes a 0..1 fraction of the frame. Example: [0, 0, 50,
                            // 100, 100] gives RectF(0, 0.5, 1, 1), the lower half.
                            mRect1 = new RectF(arrayLists.get(i).get(1) / (float) 100, arrayLists.get(i).get(2) / (float) 100, arrayLists.get(i).get(3) / (float) 100, arrayLists.get(i).get(4) / (float) 100);
                        }
                        if (arrayLists.get(i).get(0) == 1) {
                            mRect2 = new RectF(arrayLists.get(i).get(1) / (float) 100, arrayLists.get(i).get(2) / (float) 100, arrayLists.get(i).get(3) / (float) 100, arrayLists.get(i).get(4) / (float) 100);
                        }
                    }
                    multiViewParams.mRect1 = mRect1;
                    multiViewParams.mView1 = mVideoWindowSmall;
                    multiViewParams.mRect2 = mRect2;
                    multiViewParams.mView2 = mVideoWindowSmall2;
                    result = mediaFetch.StartRealPlay(multiViewParams);
                    // Both regions 0 and 1 must be present in the split points, since these log
                    // lines read fields of both rects.
                    ZtLog.getInstance().e(TAG, "假三目 主摄像头分割 startRealPlay mRect1  = " + multiViewParams.mRect1.left + "," + multiViewParams.mRect1.top + "," + multiViewParams.mRect1.right + "," + multiViewParams.mRect1.bottom);
                    ZtLog.getInstance().e(TAG, "假三目 主摄像头分割 startRealPlay mRect2  = " + multiViewParams.mRect2.left + "," + multiViewParams.mRect2.top + "," + multiViewParams.mRect2.right + "," + multiViewParams.mRect2.bottom);
                }
                // Split on the secondary camera: roles swap, so channel 0 plays whole in the big
                // window and channel 2 is split.
                if (splitTwo == 1) {
                    //第一条路视频流
                    ZtAppSdk.getInstance().getDeviceControlManager().setCameraForceIframe(cameraModel.getDdnsHost(), cameraModel.getUid(), multiChannelChange && channelNo == 1 ? 1 : 0, new IResultCallback() {
                        @Override
                        public void onSuccess() {
                            ZtLog.getInstance().e(TAG, "假三目 副摄像头分割 startRealPlay channel 0 setCameraForceIframe success");
                        }

                        @Override
                        public void onError(int code, String error) {
                            ZtLog.getInstance().e(TAG, "假三目 副摄像头分割 startRealPlay channel 0 setCameraForceIframe error");
                        }
                    });
                    result = mediaFetch.StartRealPlay(multiChannelChange && channelNo == 1 ? 1 : 0, mVideoWindow);
                    ZtLog.getInstance().e(TAG, "假三目 副摄像头分割 startRealPlay channel 0 result = " + result);
                    //第二条路
                    ZtAppSdk.getInstance().getDeviceControlManager().setCameraForceIframe(cameraModel.getDdnsHost(), cameraModel.getUid(), multiChannelChange && channelNo == 1 ? 3 : 2, new IResultCallback() {
                        @Override
                        public void onSuccess() {
                            ZtLog.getInstance().e(TAG, "假三目 副摄像头分割 startRealPlay channel 2 setCameraForceIframe success");
                        }

                        @Override
                        public void onError(int code, String error) {
                            ZtLog.getInstance().e(TAG, "假三目 副摄像头分割 startRealPlay channel 2 setCameraForceIframe error");
                        }
                    });
                    MultiViewParams multiViewParams = new MultiViewParams();
                    multiViewParams.mChannelID = multiChannelChange && channelNo == 1 ? 3 : 2;
                    RectF mRect1 = null, mRect2 = null;
                    for (int i = 0; i < arrayLists.size(); i++) {
                        if (arrayLists.get(i).get(0) == 0) {
                            // The local names are crossed here and crossed back below. Region 0
                            // still ends in mView1 and region 1 in mView2, as in the branch above.
                            mRect2 = new RectF(arrayLists.get(i).get(1) / (float) 100, arrayLists.get(i).get(2) / (float) 100, arrayLists.get(i).get(3) / (float) 100, arrayLists.get(i).get(4) / (float) 100);
                        }
                        if (arrayLists.get(i).get(0) == 1) {
                            mRect1 = new RectF(arrayLists.get(i).get(1) / (float) 100, arrayLists.get(i).get(2) / (float) 100, arrayLists.get(i).get(3) / (float) 100, arrayLists.get(i).get(4) / (float) 100);
                        }
                    }
                    multiViewParams.mView1 = mVideoWindowSmall;
                    multiViewParams.mRect1 = mRect2;
                    multiViewParams.mView2 = mVideoWindowSmall2;
                    multiViewParams.mRect2 = mRect1;
                    result = mediaFetch.StartRealPlay(multiViewParams);
                    ZtLog.getInstance().e(TAG, "假三目 副摄像头分割 startRealPlay channel 2 result = " + result);
                }
            }
        } else if (CameraModelHelp.isDoubleScreenWithFlow(cameraModel)) {
            ZtAppSdk.getInstance().getDeviceControlManager().setCameraForceIframe(cameraModel.getDdnsHost(), cameraModel.getUid(), multiChannelChange && channelNo == 1 ? 1 : 0, new IResultCallback() {
                @Override
                public void onSuccess() {
                    ZtLog.getInstance().e(TAG, "631 startRealPlay channel 0 setCameraForceIframe success");
                }

                @Override
                public void onError(int code, String error) {
                    ZtLog.getInstance().e(TAG, "631 startRealPlay channel 0 setCameraForceIframe error");
                }
            });
            result = mediaFetch.StartRealPlay(multiChannelChange && channelNo == 1 ? 1 : 0, mVideoWindow);
            ZtLog.getInstance().e(TAG, "631 startRealPlay channel 0 result = " + result);

            ZtAppSdk.getInstance().getDeviceControlManager().setCameraForceIframe(cameraModel.getDdnsHost(), cameraModel.getUid(), multiChannelChange && channelNo == 1 ? 3 : 2, new IResultCallback() {
                @Override
                public void onSuccess() {
                    ZtLog.getInstance().e(TAG, "631 startRealPlay channel 2 setCameraForceIframe success");
                }

                @Override
                public void onError(int code, String error) {
                    ZtLog.getInstance().e(TAG, "631 startRealPlay channel 2 setCameraForceIframe error");
                }
            });
            result = mediaFetch.StartRealPlay(multiChannelChange && channelNo == 1 ? 3 : 2, mVideoWindowSmall);
            ZtLog.getInstance().e(TAG, "631 startRealPlay channel 2 result = " + result);
        } else {
            // The I-frame request uses channelNo only on double-channel models and channel 1
            // otherwise. StartRealPlay below always uses channelNo.
            ZtAppSdk.getInstance().getDeviceControlManager().setCameraForceIframe(cameraModel.getDdnsHost(), cameraModel.getUid(), CameraModelHelp.isDoubleChannelNum(cameraModel) ? channelNo : 1, new IResultCallback() {
                @Override
                public void onSuccess() {
                    ZtLog.getInstance().e(TAG, "StartRealPlay setCameraForceIframe");
                }

                @Override
                public void onError(int code, String error) {
                    ZtLog.getInstance().e(TAG, "StartRealPlay setCameraForceIframe onError code=" + code + ", error=" + error);
                }
            });
            // One stream is cut in half: the top half goes to the big window and the bottom half
            // to the small one.
            if (CameraModelHelp.isDoubleScreen(cameraModel)) {
                MultiViewParams multiViewParams = new MultiViewParams();
                multiViewParams.mChannelID = channelNo;
                multiViewParams.mRect1 = new RectF(0, 0, 1, 0.5f);
                multiViewParams.mView1 = mVideoWindow;
                multiViewParams.mRect2 = new RectF(0, 0.5f, 1, 1f);
                multiViewParams.mView2 = mVideoWindowSmall;
                ZtLog.getInstance().e(TAG, "302&401 startRealPlay mRect1  = " + multiViewParams.mRect1.left + "," + multiViewParams.mRect1.top + "," + multiViewParams.mRect1.right + "," + multiViewParams.mRect1.bottom);
                ZtLog.getInstance().e(TAG, "302&401 startRealPlay mRect2  = " + multiViewParams.mRect2.left + "," + multiViewParams.mRect2.top + "," + multiViewParams.mRect2.right + "," + multiViewParams.mRect2.bottom);
                result = mediaFetch.StartRealPlay(multiViewParams);
            } else {
                result = mediaFetch.StartRealPlay(channelNo, mVideoWindow);
            }
            ZtLog.getInstance().e(TAG, "StartRealPlay channelNo=" + channelNo);
        }
        // 1 is the only value treated as success.
        if (result != 1) {
            disMissProgress();
            ZtLog.getInstance().e(TAG, "StartRealPlay 播放失败");
            ZtLog.getInstance().e(TAG, "StartRealPlay  setView");
        }
    }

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
                    splitRate = (splitWidth / 100f * 16) / (splitHeight / 100f * 9);//比例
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
        NetworkUtils.registerNetworkStatusChangedListener(networkStatusChangedListener = new NetworkUtils.OnNetworkStatusChangedListener() {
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

    @Override
    public void onClick(View v) {
        Log.d(TAG, "onClick: " + v.getId());
        int id = v.getId();
        if (id == R.id.iv_back) {
            // Leaving is refused while a recording is in progress. The user is asked to end the
            // recording first.
            if (isRecording) {
                showToast(getString(R.string.app_optocloud_end_recording));
                return;
            }
            // Subscribers match this exact string, so it must not change without updating them. It
            // is posted before finish().
            EventBus.getDefault().post("LIVE_BACK_EVENT");
            finish();
        } else if (id == R.id.iv_back_three) {
            if (isRecording) {
                showToast(getString(R.string.app_optocloud_end_recording));
                return;
            }
            // In landscape, back returns to portrait instead of closing. An exchanged screen
            // layout is passed through switchFullScreen before rotating.
            if (ScreenUtils.isLandscape()) {
                if (isExchangeScreen) {
                    switchFullScreen();
                }
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                finish();
            }
        } else if (id == R.id.ll_camera_full || id == R.id.ll_camera_full_three) {
            // Rotation to landscape is blocked while isCameraErrorWithoutTalking reports true. The
            // same gate applies to calls and PTZ calibration.
            if (isCameraErrorWithoutTalking()) {
                return;
            }
            Log.d(TAG, "onClick: " + id);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (id == R.id.iv_camera_full_big) {
            if (isCameraErrorWithoutTalking()) {
                return;
            }
            // The same un-exchange step as the landscape back button, done before returning to
            // portrait.
            if (isExchangeScreen) {
                switchFullScreen();
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (id == R.id.tv_screen_type) {
            switchFullScreen();
        } else if (id == R.id.rl_play_container) {
            ZtLog.getInstance().e(TAG, "Click rl_play");
            // Container index: 0 is the main screen, 1 the first small screen, 2 the second small
            // screen.
            clickPlayContainer(0);
        } else if (id == R.id.rl_play_small_container) {
            ZtLog.getInstance().e(TAG, "Click rl_play_small");
            clickPlayContainer(1);
        } else if (id == R.id.rl_play_small_2_container) {
            ZtLog.getInstance().e(TAG, "Click rl_play_small2");
            clickPlayContainer(2);
        } else if (id == R.id.ll_camera_mute || id == R.id.ll_camera_mute_three || id == R.id.iv_camera_mute_big) {
            switchMute();
        } else if (id == R.id.ll_camera_quality || id == R.id.ll_camera_quality_three || id == R.id.tv_camera_quality_big) {
            switchStreamQuality();
        } else if (id == R.id.ll_voice_big) {
            videoVoice();
        } else if (id == R.id.ll_camera_video || id == R.id.ll_camera_video_three) {
            videoRecord();
        } else if (id == R.id.ll_record_big) {
            videoRecord();
        } else if (id == R.id.ll_camera_screenshot || id == R.id.ll_camera_screenshot_three) {
            videoPhoto();
        } else if (id == R.id.ll_photo_big) {
            videoPhoto();
        } else if (id == R.id.iv_panel_big) {
            showPanel();
        } else if (id == R.id.tv_reconnect) {
            if ("aikanyunpro_hongjing".contains("shiyun")) {
                if (cameraModel.getFlowExpires() == 0) {
                    Intent intent2 = new Intent(this, CloudWebViewActivity.class);
                    SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86);
                    String token = LocalUserInfoUtil.getToken();
                    String url = "https://app.camera-cloud.example/storage";
                    if (token != null) {
                        url = "https://app.camera-cloud.example/storage" + "#/offlineHelp?token=" + LocalUserInfoUtil.getToken();
                    }
                    if (cameraModel.getName() != null) {
                        url = url + "&name=" + cameraModel.getName();
                    }
                    if (cameraModel.getUid() != null) {
                        url = url + "&uid=" + cameraModel.getUid();
                    }
                    if (cameraModel.getModel() != null) {
                        url = url + "&modelName=" + cameraModel.getModel();
                    }
                    // type: 1 = low power, 3 = wifi, 2 = other
                    int type = CameraModelHelp.isLowPowerConsumption(cameraModel) ? 1 : (CameraModelHelp.isWifiDevice(cameraModel) ? 3 : 2);
                    url = url + "&type=" + String.valueOf(type) + "&signal="
                            + String.valueOf(CameraModelHelp.isWifiDevice(cameraModel) ? cameraModel.getWifiStrength() : cameraModel.getSignalStrength());
                    if (CameraModelHelp.isLowPowerConsumption(cameraModel)) {
                        url = url + "&elequant=" + (cameraModel.getBatteryLevel() != null ? cameraModel.getBatteryLevel() : "0");
                    }
                    if (cameraModel.getCardOrg() != null) {
                        url = url + "&cardCode=" + cameraModel.getCardOrg();
                    }
                    if (cameraModel.getIccid() != null) {
                        url = url + "&iccid=" + cameraModel.getIccid();
                    }
                    intent2.putExtra("INTENT_WEB_URL", url);
                    startActivity(intent2);
                } else {
                    gotoTraffic();
                }
            } else {
                // The offline help dialog uses its own type codes: 1 for low power, 0 for wifi and
                // 2 for other. This differs from the URL type above, where wifi is 3.
                int type = CameraModelHelp.isLowPowerConsumption(cameraModel) ? 1 : (CameraModelHelp.isWifiDevice(cameraModel) ? 0 : 2);
                showOfflineHelpDialog(type);
            }
        } else if (id == R.id.tv_stop_dormancy) {
            switchDormancy();
        } else if (id == R.id.ll_siren) {
            switchFragment(6);
        } else if (id == R.id.ll_screen) {
            switchFragment(5);
        } else if (id == R.id.ll_message) {
            switchFragment(1);
        } else if (id == R.id.ll_collection) {
            switchFragment(2);
        } else if (id == R.id.ll_cloud) {
            switchFragment(3);
        } else if (id == R.id.ll_more) {
            switchFragment(4);
        } else if (id == R.id.cl_play_play_back || id == R.id.ll_record) {
            gotoDevicePlayBack();
        } else if (id == R.id.iv_play_setting || id == R.id.iv_play_setting_three) {
            gotoDeviceSetting();
        } else if (id == R.id.iv_zoom_enlarge) {
            zoomVideo(true);
        } else if (id == R.id.iv_zoom_reduce) {
            zoomVideo(false);
        } else if (id == R.id.iv_play_close) {
            closeShortcut();
        } else if (id == R.id.iv_collection_close) {
            closeCollection();
        } else if (id == R.id.tv_dialog_screen_cancel) {
            closeScreenChangeDialog();
        } else if (id == R.id.tv_dialog_screen_sure) {
            changeScreenType();
        } else if (id == R.id.cl_dialog_screen_original) {
            selectScreenType(0);
        } else if (id == R.id.cl_dialog_screen_joint) {
            selectScreenType(1);
        } else if (id == R.id.cl_dialog_screen_three) {
            selectScreenType(2);
        } else if (id == R.id.ll_call || id == R.id.ll_call_aikanyun) {
            if (isCameraErrorWithoutTalking()) return;
            // A smart camera with a screen opens the call dialog only when no talk is running.
            // Every other case, including an ongoing talk, goes to videoVoice.
            if (CameraModelHelp.isSmartCameraWithScreen(cameraModel) && !isTalking) {
                showCallDialog();
            } else {
                videoVoice();
            }
        } else if (id == R.id.tv_collection_edit) {
            Log.d(TAG, "onClick: " + collectionList.size());
            // isCanDelete being false means there are no saved positions to edit.
            if (isCanDelete) {
                gotoDeleteCollection();
            } else {
                showToast("暂无收藏位置可编辑");
            }
        } else if (id == R.id.tv_collection_delete) {
            // Delete runs only with at least one preset selected. An empty selection just leaves
            // delete mode.
            if (collectionAdapter.getSelectPresetIndexes().size() > 0) {
                deleteCollectionItem(collectionAdapter.getSelectPresetIndexes());
            } else {
                exitDeleteCollection();
            }
        } else if (id == R.id.pdv_card_count_down) {
            gotoTraffic();
        } else if (id == R.id.tv_activity_play_abnormal_help) {
            gotoDeviceHelp();
        } else if (id == R.id.pdv_card_service) {
            gotoCardService();
        } else if (id == R.id.pdv_white_light || id == R.id.ll_white_light_full) {
            switchWhiteLight();
        } else if (id == R.id.iv_zoom_enlarge_suspend) {
            zoomVideo(true);
        } else if (id == R.id.iv_zoom_reduce_suspend) {
            zoomVideo(false);
        } else if (id == R.id.iv_device_zoom_enlarge) {
            zoomOtherVideo(true);
        } else if (id == R.id.iv_device_zoom_reduce) {
            zoomOtherVideo(false);
        } else if (id == R.id.ll_device_play_ptz) {
            showPtzSuspend();
        } else if (id == R.id.iv_ptz_suspend_close) {
            hidePtzSuspend();
        } else if (id == R.id.iv_play_screen_close) {
            // Closing a screen uses INVISIBLE, so the container keeps its space in the layout. The
            // cloud ad below uses GONE and collapses instead.
            binding.rlPlayContainer.setVisibility(View.INVISIBLE);
        } else if (id == R.id.iv_play_small_close) {
            binding.rlPlaySmallContainer.setVisibility(View.INVISIBLE);
        } else if (id == R.id.iv_play_small_2_close) {
            binding.rlPlaySmall2Container.setVisibility(View.INVISIBLE);
        } else if (id == R.id.ll_cloud_ad) {
            ZtLog.getInstance().e(TAG, "click:cloud add 跳转云存商城");
            Intent intent = new Intent(this, CloudWebViewActivity.class);
            int countryCode = SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86);
            // The country code defaults to 86 when the key was never stored. Any other code passes
            // an empty URL to the web view.
            String url = countryCode == 86 ? "https://app.camera-cloud.example/storage/#/packageOrder?focus=" + cameraModel.getUid() + "&token=" + LocalUserInfoUtil.getToken() : "";
            intent.putExtra("INTENT_WEB_URL", url);
            startActivity(intent);

        } else if (id == R.id.iv_cloud_ad_close) {
            binding.llCloudAd.setVisibility(View.GONE);
            // The dismissal time is stored per camera under the key prefix plus the uid, so
            // closing the ad for one device does not affect another.
            SPStaticUtils.put("SP_KEY_CLOUD_AD_TIME_" + cameraModel.getUid(), System.currentTimeMillis());
        } else if (id == R.id.ll_shut_down) {
            showShutDownDialog();
        } else if (id == R.id.iv_play_back_network_error) {
            // Without a network the tap does nothing, and the error panel stays visible.
            if (BaseApplication.isNetworkAvailable()) {
                binding.llPlayBackNetworkError.setVisibility(View.GONE);
                binding.llStatus.setVisibility(View.VISIBLE);
                resumePlay();
                // Playback resumes whenever the network is back, but reConnect is skipped while
                // isDormancy is set. isDormancy is static, so it is shared by every instance of
                // this screen.
                if (!isDormancy) {
                    reConnect();
                }
            }
        } else if (id == R.id.iv_brightness_big
                || id == R.id.ll_camera_bringhtness
                || id == R.id.ll_camera_bringhtness_three) {
            showOrHideBrightnessSeekbar();
        } else if (id == R.id.ll_ptz_calibration || id == R.id.ll_ptz_calibration_suspend) {
            devicePtzCalibration();
        } else if (id == R.id.iv_play_small_magnify) {
            magnifyScreen(true);
        } else if (id == R.id.iv_play_small_2_magnify) {
            magnifyScreen(false);
        }
    }

    void devicePtzCalibration() {
        if (!CameraModelHelp.isEnableOperation(cameraModel)) {
            showToast(getString(R.string.device_update_no_permission_hint));
            return;
        }
        if (isCameraErrorWithoutTalking()) return;
        if (CameraModelHelp.isLowPowerConsumption(cameraModel)) {
            // Low-power devices at 20 percent battery or less are refused. Exactly 20 is refused
            // too. Permission is checked first, then the camera error state.
            if (battery_level <= 20) {
                showToast(getString(R.string.app_optocloud_low_power_tips));
                return;
            }
        }
        // One CommonDialog instance is shared with the shutdown confirmation, so every use must
        // reset the button text, title, description and listener before show(), or it would keep
        // the other dialog's action.
        if (commonDialog == null) {
            commonDialog = new CommonDialog(this);
        }
        commonDialog.setDialogBtnText(getString(R.string.my_cancel), getString(R.string.sure));
        commonDialog.setDialogTitle(getString(R.string.tips));
        commonDialog.setDescText(getString(R.string.ipc_basic_calibration_hint));
        commonDialog.setOnButtonClickListener(new BaseDialog.OnButtonClickListener() {
            @Override
            public void onLeftButtonClick() {
                commonDialog.dismiss();
            }

            @Override
            public void onRightButtonClick() {
                ZtAppSdk.getInstance().getDeviceControlManager().setCameraPtzCalibration(cameraModel.getDdnsHost(), cameraModel.getUid(), new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        showToast(getString(R.string.ipc_basic_calibration_successful));
                    }

                    @Override
                    public void onError(int i, String s) {
                        showToast(processError(i, s));
                    }
                });
            }
        });
        commonDialog.show();
    }

    private void showOrHideBrightnessSeekbar() {
        // Each call flips visibility. bringToFront keeps the seek bar drawn above the video views
        // that share its parent.
        isShowBrightness = !isShowBrightness;

        binding.seekBar.setVisibility(isShowBrightness ? View.VISIBLE : View.GONE);
        if (isShowBrightness) {
            binding.seekBar.bringToFront();
        }
    }

    private void showShutDownDialog() {
        // Checks run in this order: standby, then offline, each with its own toast, then a silent
        // return while isNoRealPlay is set.
        if (CameraModelHelp.isStandby(cameraModel)) {
            showToast(getString(R.string.app_optocloud_device_waking_up));
            return;
        }
        if (CameraModelHelp.isOffline(cameraModel)) {
            showToast(getString(R.string.error_code_10141337));
            return;
        }
        if (isNoRealPlay) return;
        if (commonDialog == null) {
            commonDialog = new CommonDialog(this);
        }
        commonDialog.setDialogBtnText(getString(R.string.my_cancel), getString(R.string.my_sure));
        commonDialog.setDialogTitle(getString(R.string.tips));
        commonDialog.setDescText(getString(R.string.device_list_status_shutdown_hint_3));
        commonDialog.setOnButtonClickListener(new BaseDialog.OnButtonClickListener() {
            @Override
            public void onLeftButtonClick() {
                commonDialog.dismiss();
            }

            @Override
            public void onRightButtonClick() {
                // Recording and talk are ended before forcing dormancy so neither is left running
                // against a device that is going to sleep.
                showLoading();
                if (mediaFetch != null) {
                    if (isRecording) {
                        stopRecord();
                    }
                    if (isTalking) {
                        isTalking = false;
                        mediaFetch.endTalk();
                        changeTalkingStatus();
                    }
                    int ret;
                    // StopRealPlay is only called when QueryCameraStatus returns 2. isPlay is
                    // cleared whether or not the stream was stopped; a failed shutdown plays again.
                    if ((ret = mediaFetch.QueryCameraStatus()) == 2) {
                        ret = mediaFetch.StopRealPlay();
                        ZtLog.getInstance().e(TAG, "StopRealPlay result:" + ret);
                    }
                    isPlay = false;
                }
                ZtAppSdk.getInstance().getDeviceControlManager().forceDormancy(cameraModel.getDdnsHost(), cameraModel.getUid(), new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        ZtLog.getInstance().e(TAG, "关机成功");
                        // isAvailable guards both callbacks so a late result does not touch an
                        // activity that is already gone. On success the screen closes itself.
                        if (isAvailable()) {
                            dismissLoading();
                            finish();
                        }
                    }

                    @Override
                    public void onError(int i, String s) {
                        ZtLog.getInstance().e(TAG, "关机失败 code = " + i + "error = " + s);
                        if (isAvailable()) {
                            dismissLoading();
                            startRealPlay(0, false, 1);
                            // The error toast is posted with runOnUiThread; processError turns the
                            // code and message into the shown text.
                            runOnUiThread(() -> showToast(processError(i, s)));
                        }
                    }
                });
            }
        });
        commonDialog.show();
    }

    private void showPanel() {
        // Devices without pan-tilt get the panel and its button hidden, and the toggle flag is
        // left unchanged.
        if (!CameraModelHelp.isSupportPanTitle(cameraModel)) {
            binding.rvPanel.setVisibility(View.GONE);
            binding.ivPanelBig.setVisibility(View.INVISIBLE);
            return;
        }
        isFullPanelShowing = !isFullPanelShowing;
        if (isFullPanelShowing) {
            binding.rvPanel.setVisibility(View.VISIBLE);
            binding.ivPanelBig.setImageResource(R.drawable.iv_play_panel_on);
        } else {
            binding.rvPanel.setVisibility(View.GONE);
            binding.ivPanelBig.setImageResource(R.drawable.iv_play_panel_off);
        }
    }

    /**
     * PTZ  suspend off
     */
    private void hidePtzSuspend() {
        // Only pan-tilt devices change their PTZ views. Hide and show apply the same button
        // background, icon and text color, and differ only in panel visibility.
        if (CameraModelHelp.isSupportPanTitle(cameraModel)) {
            binding.llContentPtzSuspend.setVisibility(View.GONE);
            binding.llDevicePlayPtz.setBackgroundResource(isPtzLeft ? R.drawable.bg_blue_right_99 : R.drawable.bg_blue_left_99);
            binding.ivDevicePlayPtz.setBackgroundResource(R.drawable.img_device_play_ptz_show);
            binding.tvDevicePlayPtz.setTextColor(getColor(R.color.app_optocloud_white));
        }
    }

    /**
     * PTZ  suspend on
     */
    private void showPtzSuspend() {
        if (CameraModelHelp.isSupportPanTitle(cameraModel)) {
            binding.llContentPtzSuspend.setVisibility(View.VISIBLE);
            binding.llDevicePlayPtz.setBackgroundResource(isPtzLeft ? R.drawable.bg_blue_right_99 : R.drawable.bg_blue_left_99);
            binding.ivDevicePlayPtz.setBackgroundResource(R.drawable.img_device_play_ptz_show);
            binding.tvDevicePlayPtz.setTextColor(getColor(R.color.app_optocloud_white));
            binding.llContentPtzSuspend.bringToFront();
        }
        // switchFragment(0) runs even when the device has no pan-tilt support.
        switchFragment(0);
    }

    private void gotoCardService() {
        // Only a null path is skipped. The path is opened with ACTION_VIEW under request code
        // 10003.
        if (contactPath != null) {
            final Intent temp = new Intent();
            temp.setAction(Intent.ACTION_VIEW);
            temp.setData(Uri.parse(contactPath));
            temp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivityForResult(temp, 10003);
        }
    }

    /**
     * collectionAdapter must already exist; it starts as null.
     */
    private void exitDeleteCollection() {
        isCollectionDelete = false;
        binding.tvCollectionEdit.setVisibility(View.VISIBLE);
        binding.tvCollectionDelete.setVisibility(View.GONE);
        collectionAdapter.setShowCheckBox(isCollectionDelete);
        // Selections are cleared only when leaving delete mode. Entering it again starts with
        // nothing checked.
        collectionAdapter.clearSelectPresetIndex();
        collectionAdapter.notifyDataSetChanged();
    }

    private void gotoDeleteCollection() {
        isCollectionDelete = true;
        binding.tvCollectionEdit.setVisibility(View.GONE);
        binding.tvCollectionDelete.setVisibility(View.VISIBLE);
        collectionAdapter.setShowCheckBox(isCollectionDelete);
        collectionAdapter.notifyDataSetChanged();
    }

    private void gotoDeviceHelp() {
        // Talkback is checked before recording, so its message wins when both are active.
        if (isTalking) {
            showToast(getString(R.string.app_optocloud_please_finish_talkback));
            return;
        }
        if (isRecording) {
            showToast(getString(R.string.app_optocloud_end_recording));
            return;
        }
        Class<?> clazz = null;
        // The help screen only exists in the "shiyun" app build
        if ("aikanyunpro_hongjing".contains("shiyun")) {
            try {
                clazz = Class.forName("com.sightcloud.visioncloud.models.device.DeviceHelpActivity");
            } catch (ClassNotFoundException e) {
                clazz = null;
            }
        }
        if (clazz != null) {
            Intent intent = new Intent(this, clazz);
            intent.putExtra("INTENT_KEY_CAMERA_MODE", cameraModel);
            // 10002 identifies this screen's result when it comes back.
            startActivityForResult(intent, 10002);
        }
    }

    private void showCallDialog() {
        if (mCallDialog == null) {
            mCallDialog = new SelectCallDialog(this);
        }
        // The dialog is reused, so the callback is set again on every show. Position 0 opens the
        // device call; any other position starts video voice.
        mCallDialog.iSingleCallback = (position, extra) -> {
            if (position.intValue() == 0) {
                gotoDeviceCallActivity();
            } else {
                videoVoice();
            }
        };
        // The window flags are set again before every show, because the same dialog instance is
        // reused.
        mCallDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        mCallDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mCallDialog.setCanceledOnTouchOutside(true);
        mCallDialog.show();
    }

    private void showOfflineHelpDialog(int type) {
        if (offlineHelpDialog == null) {
            offlineHelpDialog = new OfflineHelpDialog(this);
        }
        offlineHelpDialog.setDeviceType(type);
        offlineHelpDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        offlineHelpDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        offlineHelpDialog.setCanceledOnTouchOutside(true);
        offlineHelpDialog.show();
    }

    /**
     * Closing any overlay panel returns the player to fragment 0.
     */
    private void closeCollection() {
        exitDeleteCollection();
        binding.llContentCollection.setVisibility(View.GONE);

        switchFragment(0);
    }

    private void closeShortcut() {
        binding.llContentShortcut.setVisibility(View.GONE);
        switchFragment(0);
    }

    private void closeScreenChangeDialog() {
        binding.llDevicePlayScreenChangeDialog.setVisibility(View.GONE);
        switchFragment(0);
    }

    /**
     * 0, 1 and 2 highlight the original, joint and three-screen options respectively, leaving the
     * other two white. Any other value is still stored but leaves the colours as they were.
     */
    private void selectScreenType(int type) {
        selectScreenType = type;
        switch (selectScreenType) {
            case 0:
                binding.clDialogScreenOriginal.setBackgroundResource(R.color.app_optocloud_blue_0F);
                binding.tvDialogScreenOriginal.setTextColor(getColor(R.color.app_optocloud_blue_3D));

                binding.clDialogScreenJoint.setBackgroundResource(R.color.app_optocloud_white);
                binding.tvDialogScreenJoint.setTextColor(getColor(R.color.app_optocloud_black_33));

                binding.clDialogScreenThree.setBackgroundResource(R.color.app_optocloud_white);
                binding.tvDialogScreenThree.setTextColor(getColor(R.color.app_optocloud_black_33));
                break;
            case 1:
                binding.clDialogScreenOriginal.setBackgroundResource(R.color.app_optocloud_white);
                binding.tvDialogScreenOriginal.setTextColor(getColor(R.color.app_optocloud_black_33));

                binding.clDialogScreenJoint.setBackgroundResource(R.color.app_optocloud_blue_0F);
                binding.tvDialogScreenJoint.setTextColor(getColor(R.color.app_optocloud_blue_3D));

                binding.clDialogScreenThree.setBackgroundResource(R.color.app_optocloud_white);
                binding.tvDialogScreenThree.setTextColor(getColor(R.color.app_optocloud_black_33));
                break;
            case 2:
                binding.clDialogScreenOriginal.setBackgroundResource(R.color.app_optocloud_white);
                binding.tvDialogScreenOriginal.setTextColor(getColor(R.color.app_optocloud_black_33));

                binding.clDialogScreenJoint.setBackgroundResource(R.color.app_optocloud_white);
                binding.tvDialogScreenJoint.setTextColor(getColor(R.color.app_optocloud_black_33));

                binding.clDialogScreenThree.setBackgroundResource(R.color.app_optocloud_blue_0F);
                binding.tvDialogScreenThree.setTextColor(getColor(R.color.app_optocloud_blue_3D));
                break;
        }
    }

    private void changeScreenType() {
        // selectScreenType only holds the choice made in the dialog; screenType changes only here,
        // and only when the choice differs from the current one.
        if (selectScreenType == screenType) {
            showToast("未切换屏幕类型");
            return;
        }
        screenType = selectScreenType;
        Log.d(TAG, "changeScreenType: " + screenType);
        // The brightness bar is dealt with before the relayout, and only when it is currently
        // showing.
        if (isShowBrightness) {
            showOrHideBrightnessSeekbar();
        }
        // The key prefixes the camera's uid, so each camera keeps its own screen type. cameraModel
        // and its uid must be set before this runs.
        SPUtils.getInstance().put(cameraModel.getUid().concat("sp_key_three_screen_play_type"), screenType);
        switchFragment(0);
        resetScreenLayout();
        resetSelectScreen();
        setNormalSelectScreen();
    }

    /**
     * Rebuilds the whole player layout from cameraModel and screenType. screenWidth, screenHeight,
     * titleHeight, toolbarHeight, bottomHeight and density must already hold real values, since
     * every size is derived from them. It clears titles, close and magnify icons, corner radius
     * and dragging first, so each call starts from the same base whatever the previous layout was.
     */
    private void resetScreenLayout() {
        binding.tvPlayTitle.setText("追踪球机");
        binding.tvPlayTitleSmall.setText("全景枪机");
        binding.tvPlayName.setText("追踪球机");
        binding.tvPlaySmallName.setText("全景枪机");
        binding.tvPlaySmall2Name.setText("全景枪机");
        binding.ivPlayScreenClose.setVisibility(View.GONE);
        binding.ivPlaySmallClose.setVisibility(View.GONE);
        binding.ivPlaySmall2Close.setVisibility(View.GONE);
        binding.ivPlayScreenMagnify.setVisibility(View.GONE);
        binding.ivPlaySmallMagnify.setVisibility(View.GONE);
        binding.ivPlaySmall2Magnify.setVisibility(View.GONE);

        binding.rlPlayContainer.setRadius(0);
        binding.rlPlaySmallContainer.setRadius(0);
        binding.rlPlaySmall2Container.setRadius(0);

        binding.rlPlayContainer.setCustomIsDrag(false);
        binding.rlPlaySmallContainer.setCustomIsDrag(false);
        binding.rlPlaySmall2Container.setCustomIsDrag(false);

        binding.rlPlayContainer.setIsDrug(false);
        binding.rlPlaySmallContainer.setIsDrug(false);
        binding.rlPlaySmall2Container.setIsDrug(false);
        // Three-screen is tested before double-screen, so a model matching both takes the
        // three-screen path. On a three-screen model, a screenType outside 0 to 2 resizes no
        // container and keeps the old videoHeightSpace.
        if (CameraModelHelp.isThreeScreen(cameraModel)) {
            if (screenType == 0) {// 平行1:2分屏
                binding.tvPlayTitle.setVisibility(View.VISIBLE);
                binding.tvPlayTitleSmall.setVisibility(View.VISIBLE);
                binding.tvPlayName.setVisibility(View.GONE);
                binding.tvPlaySmallName.setVisibility(View.GONE);
                binding.tvPlaySmall2Name.setVisibility(View.GONE);
                // screenWidth / 16 * 9 divides first in integer math, so 1080 gives 67 * 9 = 603
                // rather than 607.5. The lower row is half the width over splitRate, 540 / (16/9)
                // = 303.75. The 56dp covers the title rows above each video row. At 1080 that is
                // 603 + 303 + 56dp.
                videoHeightSpace = (int) (screenWidth / 16 * 9 + (float) (screenWidth / 2) / splitRate + (float) DensityUtils.dip2px(density, 56f));
                // Both dimensions are set on the existing params in place. They take effect on the
                // next layout pass.
                binding.cameraVideoViewRl.getLayoutParams().height = videoHeightSpace;
                binding.cameraVideoViewRl.getLayoutParams().width = screenWidth;
                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(screenWidth, DensityUtils.dip2px(density, 20f));
                params2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                params2.topMargin = DensityUtils.dip2px(density, 38f);
                binding.llStatus.setLayoutParams(params2);
                RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(screenWidth, screenWidth / 16 * 9);
                params3.addRule(RelativeLayout.BELOW, R.id.tv_play_title);
                binding.rlPlayContainer.setLayoutParams(params3);
                binding.rlPlayContainer.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(screenWidth, DensityUtils.dip2px(density, 28f));
                params4.addRule(RelativeLayout.BELOW, R.id.rl_play_container);
                binding.tvPlayTitleSmall.setLayoutParams(params4);
                // Two halves of screenWidth / 2 - 2 plus the 4px split fill the width: 538 + 4 +
                // 538 = 1080. An odd width leaves 1px over, since 1081 / 2 = 540.
                RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(screenWidth / 2 - 2, (int) ((float) (screenWidth / 2) / splitRate));
                params5.addRule(RelativeLayout.BELOW, R.id.tv_play_title_small);
                params5.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                params5.addRule(RelativeLayout.CENTER_VERTICAL);
                binding.rlPlaySmallContainer.setLayoutParams(params5);
                binding.rlPlaySmallContainer.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(4, (int) ((float) (screenWidth / 2) / splitRate));
                params6.addRule(RelativeLayout.BELOW, R.id.tv_play_title_small);
                params6.addRule(RelativeLayout.RIGHT_OF, R.id.rl_play_small_container);
                params6.addRule(RelativeLayout.CENTER_VERTICAL);
                binding.rlPlaySmallSplit.setLayoutParams(params6);
                binding.rlPlaySmallSplit.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams params7 = new RelativeLayout.LayoutParams(screenWidth / 2 - 2, (int) ((float) (screenWidth / 2) / splitRate));
                params7.addRule(RelativeLayout.BELOW, R.id.tv_play_title_small);
                params7.addRule(RelativeLayout.RIGHT_OF, R.id.rl_play_small_split);
                params7.addRule(RelativeLayout.CENTER_VERTICAL);
                binding.rlPlaySmall2Container.setLayoutParams(params7);
                binding.rlPlaySmall2Container.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams paramsSeekBar = new RelativeLayout.LayoutParams(DensityUtils.dip2px(density, 136f), DensityUtils.dip2px(density, 20f));
                paramsSeekBar.addRule(RelativeLayout.BELOW, R.id.ll_toolbar);
                paramsSeekBar.addRule(RelativeLayout.ALIGN_PARENT_END);
                paramsSeekBar.topMargin = DensityUtils.dip2px(density, 7f);
                paramsSeekBar.rightMargin = DensityUtils.dip2px(density, 87f);
                binding.seekBar.setLayoutParams(paramsSeekBar);
            } else if (screenType == 1) {// 上下双屏
                binding.tvPlayTitle.setVisibility(View.VISIBLE);
                binding.tvPlayTitleSmall.setVisibility(View.VISIBLE);
                binding.tvPlayName.setVisibility(View.GONE);
                binding.tvPlaySmallName.setVisibility(View.GONE);
                binding.tvPlaySmall2Name.setVisibility(View.GONE);
                // Two stacked full-width 16:9 windows plus the two title rows. At 1080 this is 603
                // * 2 + 56dp.
                videoHeightSpace = screenWidth / 16 * 9 * 2 + DensityUtils.dip2px(density, 56f);
                binding.cameraVideoViewRl.getLayoutParams().height = videoHeightSpace;
                binding.cameraVideoViewRl.getLayoutParams().width = screenWidth;
                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(screenWidth, DensityUtils.dip2px(density, 20f));
                params2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                params2.topMargin = DensityUtils.dip2px(density, 38f);
                binding.llStatus.setLayoutParams(params2);
                RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(screenWidth, screenWidth / 16 * 9);
                params3.addRule(RelativeLayout.BELOW, R.id.tv_play_title);
                binding.rlPlayContainer.setLayoutParams(params3);
                binding.rlPlayContainer.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(screenWidth, DensityUtils.dip2px(density, 28f));
                params4.addRule(RelativeLayout.BELOW, R.id.rl_play_container);
                binding.tvPlayTitleSmall.setLayoutParams(params4);
                RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(screenWidth, screenWidth / 16 * 9);
                params5.addRule(RelativeLayout.BELOW, R.id.tv_play_title_small);
                params5.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                params5.addRule(RelativeLayout.CENTER_VERTICAL);
                params5.topMargin = 0;
                binding.rlPlaySmallContainer.setLayoutParams(params5);
                binding.rlPlaySmallContainer.setVisibility(View.VISIBLE);
                binding.rlPlaySmallSplit.setVisibility(View.GONE);
                binding.rlPlaySmall2Container.setVisibility(View.GONE);
                RelativeLayout.LayoutParams paramsSeekBar = new RelativeLayout.LayoutParams(DensityUtils.dip2px(density, 136f), DensityUtils.dip2px(density, 20f));
                paramsSeekBar.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.rl_container);
                paramsSeekBar.addRule(RelativeLayout.ALIGN_PARENT_END);
                paramsSeekBar.bottomMargin = DensityUtils.dip2px(density, 86f);
                paramsSeekBar.rightMargin = DensityUtils.dip2px(density, 87f);
                binding.seekBar.setLayoutParams(paramsSeekBar);
            } else if (screenType == 2) {// 1:1:1分屏
                binding.tvPlayTitle.setVisibility(View.GONE);
                binding.tvPlayTitleSmall.setVisibility(View.GONE);
                binding.tvPlayName.setVisibility(View.VISIBLE);
                binding.tvPlaySmallName.setVisibility(View.VISIBLE);
                binding.tvPlaySmall2Name.setVisibility(View.VISIBLE);
                // There is no dp allowance, because the title rows are GONE in this mode and the
                // per-window name labels are used instead. At 1080 this is 603 + 607 + 607 = 1817.
                videoHeightSpace = (screenWidth / 16 * 9) + (int) ((float) screenWidth / splitRate) + (int) ((float) screenWidth / splitRate);
                binding.cameraVideoViewRl.getLayoutParams().height = videoHeightSpace;
                binding.cameraVideoViewRl.getLayoutParams().width = screenWidth;
                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(screenWidth, DensityUtils.dip2px(density, 20f));
                params2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                // A 10dp top margin instead of 38dp, because no title row sits above the first
                // window here.
                params2.topMargin = DensityUtils.dip2px(density, 10f);
                binding.llStatus.setLayoutParams(params2);
                // These params are changed in place, so any rules set on them by an earlier layout
                // stay attached.
                binding.rlPlayContainer.getLayoutParams().width = screenWidth;
                binding.rlPlayContainer.getLayoutParams().height = screenWidth / 16 * 9;
                RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(screenWidth, (int) ((float) screenWidth / splitRate));
                params3.addRule(RelativeLayout.BELOW, R.id.rl_play_container);
                params3.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                params3.addRule(RelativeLayout.CENTER_VERTICAL);
                params3.topMargin = 0;
                binding.rlPlaySmallContainer.setLayoutParams(params3);
                binding.rlPlaySmallContainer.setVisibility(View.VISIBLE);
                binding.rlPlaySmallSplit.setVisibility(View.GONE);
                RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(screenWidth, (int) ((float) screenWidth / splitRate));
                params4.addRule(RelativeLayout.BELOW, R.id.rl_play_small_container);
                params4.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                binding.rlPlaySmall2Container.setLayoutParams(params4);
                binding.rlPlaySmall2Container.setVisibility(View.VISIBLE);

                RelativeLayout.LayoutParams paramsSeekBar = new RelativeLayout.LayoutParams(DensityUtils.dip2px(density, 136f), DensityUtils.dip2px(density, 20f));
                paramsSeekBar.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.rl_container);
                paramsSeekBar.addRule(RelativeLayout.ALIGN_PARENT_END);
                paramsSeekBar.bottomMargin = DensityUtils.dip2px(density, 73f);
                paramsSeekBar.rightMargin = DensityUtils.dip2px(density, 87f);
                binding.seekBar.setLayoutParams(paramsSeekBar);
            }
        } else if (CameraModelHelp.isDoubleScreen(cameraModel)) {
            binding.tvPlayTitle.setVisibility(View.VISIBLE);
            binding.tvPlayTitleSmall.setVisibility(View.VISIBLE);
            binding.tvPlayName.setVisibility(View.GONE);
            binding.tvPlaySmallName.setVisibility(View.GONE);
            binding.tvPlaySmall2Name.setVisibility(View.GONE);
            // 16 * 18 gives the same height as two truncated 16:9 rows. At 1080 this is 67 * 18 =
            // 1206 = 2 * 603.
            videoHeightSpace = (screenWidth / 16 * 18) + DensityUtils.dip2px(density, 56f);
            binding.cameraVideoViewRl.getLayoutParams().height = videoHeightSpace;
            binding.cameraVideoViewRl.getLayoutParams().width = screenWidth;
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(screenWidth, DensityUtils.dip2px(density, 20f));
            params2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params2.topMargin = DensityUtils.dip2px(density, 38f);
            binding.llStatus.setLayoutParams(params2);
            RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(screenWidth, screenWidth / 16 * 9);
            params3.addRule(RelativeLayout.BELOW, R.id.tv_play_title);
            binding.rlPlayContainer.setLayoutParams(params3);
            binding.rlPlayContainer.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(screenWidth, DensityUtils.dip2px(density, 28f));
            params4.addRule(RelativeLayout.BELOW, R.id.rl_play_container);
            binding.tvPlayTitleSmall.setLayoutParams(params4);
            RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(screenWidth, screenWidth / 16 * 9);
            params5.addRule(RelativeLayout.BELOW, R.id.tv_play_title_small);
            params5.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params5.addRule(RelativeLayout.CENTER_VERTICAL);
            params5.topMargin = 0;
            binding.rlPlaySmallContainer.setLayoutParams(params5);
            binding.rlPlaySmallContainer.setVisibility(View.VISIBLE);
            binding.rlPlaySmallSplit.setVisibility(View.GONE);
            binding.rlPlaySmall2Container.setVisibility(View.GONE);
            RelativeLayout.LayoutParams paramsSeekBar = new RelativeLayout.LayoutParams(DensityUtils.dip2px(density, 136f), DensityUtils.dip2px(density, 20f));
            paramsSeekBar.addRule(RelativeLayout.BELOW, R.id.ll_toolbar);
            paramsSeekBar.addRule(RelativeLayout.ALIGN_PARENT_END);
            paramsSeekBar.topMargin = DensityUtils.dip2px(density, 7f);
            paramsSeekBar.rightMargin = DensityUtils.dip2px(density, 87f);
            binding.seekBar.setLayoutParams(paramsSeekBar);
        } else {
            binding.tvPlayTitle.setVisibility(View.GONE);
            binding.tvPlayTitleSmall.setVisibility(View.GONE);
            binding.tvPlayName.setVisibility(View.GONE);
            binding.tvPlaySmallName.setVisibility(View.GONE);
            binding.tvPlaySmall2Name.setVisibility(View.GONE);
            // Single screen: the video region is just one 16:9 window with no title rows, so the
            // status bar uses the 10dp margin.
            videoHeightSpace = screenWidth / 16 * 9;
            binding.cameraVideoViewRl.getLayoutParams().height = videoHeightSpace;
            binding.cameraVideoViewRl.getLayoutParams().width = screenWidth;
            binding.rlPlayContainer.getLayoutParams().width = screenWidth;
            binding.rlPlayContainer.getLayoutParams().height = screenWidth / 16 * 9;

            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(screenWidth, DensityUtils.dip2px(density, 20f));
            params2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params2.topMargin = DensityUtils.dip2px(density, 10f);
            binding.llStatus.setLayoutParams(params2);

            binding.rlPlaySmallContainer.setVisibility(View.GONE);
            binding.rlPlaySmall2Container.setVisibility(View.GONE);
            RelativeLayout.LayoutParams paramsSeekBar = new RelativeLayout.LayoutParams(DensityUtils.dip2px(density, 136f), DensityUtils.dip2px(density, 20f));
            paramsSeekBar.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.rl_container);
            paramsSeekBar.addRule(RelativeLayout.ALIGN_PARENT_END);
            // Seek bar offsets differ per layout: below ll_toolbar for the three-screen type 0 and
            // double-screen layouts, otherwise measured up from the bottom of rl_container by 86,
            // 73 or 20dp.
            paramsSeekBar.bottomMargin = DensityUtils.dip2px(density, 20f);
            paramsSeekBar.rightMargin = DensityUtils.dip2px(density, 87f);
            binding.seekBar.setLayoutParams(paramsSeekBar);
        }

        ZtLog.getInstance().e(TAG, "onResume ScreenUtils.getScreenHeight()" + ScreenUtils.getScreenHeight());
        ZtLog.getInstance().e(TAG, "onResume ScreenUtils.getScreenDensity()" + ScreenUtils.getScreenDensity());
        ZtLog.getInstance().e(TAG, "onResume DensityUtils.dip2px(density,100)" + DensityUtils.dip2px(density, 100f));
        // toolbarHeight is subtracted only here. The clamp for rlDevicePlay below leaves it out.
        heightSpace = (float) screenHeight - (float) videoHeightSpace - (float) titleHeight - (float) toolbarHeight - (float) bottomHeight;
        ZtLog.getInstance().e(TAG, "heightSpace" + heightSpace + " binding.llToolbarThree.getHeight()" + binding.llToolbarThree.getHeight());
        // Exactly 0 counts as no room left, so llToolbarThree is shown.
        if (heightSpace > 0.0f) {
            isHideToolbar = true;
        } else {
            isHideToolbar = false;
        }
        if (isHideToolbar) {
            binding.llToolbarThree.setVisibility(View.GONE);
            binding.llToolbar.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams layoutParams5 = (ViewGroup.MarginLayoutParams) binding.rlDevicePlay.getLayoutParams();
            layoutParams5.height = videoHeightSpace;
            binding.rlDevicePlay.setLayoutParams(layoutParams5);
            ViewGroup.MarginLayoutParams layoutParams7 = (ViewGroup.MarginLayoutParams) binding.tvCameraRecordTime.getLayoutParams();
            // 10dp where no title row sits above the video (single screen or type 2), otherwise
            // 38dp. This matches the llStatus top margin chosen above.
            layoutParams7.topMargin = DensityUtils.dip2px(density, CameraModelHelp.isSingleScreen(cameraModel) || screenType == 2 ? 10f : 38f);
            binding.tvCameraRecordTime.setLayoutParams(layoutParams7);
        } else {
            binding.llToolbarThree.setVisibility(View.VISIBLE);
            binding.llToolbar.setVisibility(View.GONE);

            ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) binding.rlDevicePlay.getLayoutParams();
            // 剩余空间不足时，播放区域高度不超过可用高度
            if ((screenHeight - titleHeight - bottomHeight - videoHeightSpace) > 0) {
                layoutParams2.height = videoHeightSpace;
            } else {
                layoutParams2.height = screenHeight - titleHeight - bottomHeight;
            }
            binding.rlDevicePlay.setLayoutParams(layoutParams2);
            Log.d(TAG, "resetScreenLayout: " + (screenHeight - titleHeight - bottomHeight));
            ViewGroup.MarginLayoutParams layoutParams6 = (ViewGroup.MarginLayoutParams) binding.tvCameraRecordTime.getLayoutParams();
            layoutParams6.topMargin = DensityUtils.dip2px(density, CameraModelHelp.isSingleScreen(cameraModel) || screenType == 2 ? 10f : 38f);
            binding.tvCameraRecordTime.setLayoutParams(layoutParams6);
        }
        if (mVideoWindow != null) {
            // The frame comes from screenWidth, not the view's measured size. Multiplying before
            // dividing gives 1080 * 9 / 16 / 2 = 303, together with 540.
            mVideoWindow.setInitScale_Frame(screenWidth / 2, screenWidth * 9 / 16 / 2);
            // 重置缩放比例为1.0
            videoScale = 1.0f;
            // Both scale labels are updated together so they stay consistent.
            binding.tvScale.setText("x " + videoScale);
            binding.tvScaleSuspend.setText("x " + videoScale);
        }

        if (mVideoWindowSmall != null) {
            // getWidth and getHeight return the size from the last completed layout pass, not the
            // params set above. Before the first layout they are 0, which passes 0, 0.
            mVideoWindowSmall.setInitScale_Frame(mVideoWindowSmall.getWidth() / 2, mVideoWindowSmall.getHeight() / 2);
        }
        if (mVideoWindowSmall2 != null) {
            mVideoWindowSmall2.setInitScale_Frame(mVideoWindowSmall2.getWidth() / 2, mVideoWindowSmall2.getHeight() / 2);
        }
    }

    /**
     * 显示屏幕切换弹窗
     */
    private void showScreenChangeDialog() {
        binding.llDevicePlayScreenChangeDialog.setVisibility(View.VISIBLE);
        // A choice left by a cancelled dialog is dropped: the pick starts at the current type.
        selectScreenType = screenType == 1 ? 0 : screenType;
        binding.clDialogScreenOriginal.setVisibility(supportScreenType.contains(0) ? View.VISIBLE : View.GONE);
        binding.clDialogScreenJoint.setVisibility(supportScreenType.contains(1) ? View.VISIBLE : View.GONE);
        binding.clDialogScreenThree.setVisibility(supportScreenType.contains(2) ? View.VISIBLE : View.GONE);

        binding.llDevicePlayScreenChangeDialog.bringToFront();//将弹窗置于最前层
        // Exactly one option is highlighted for screenType 0 to 2. Any other value leaves the
        // colours as they were.
        switch (screenType) {
            case 0:
                binding.clDialogScreenOriginal.setBackgroundResource(R.color.app_optocloud_blue_0F);
                binding.tvDialogScreenOriginal.setTextColor(getColor(R.color.app_optocloud_blue_3D));
                binding.clDialogScreenJoint.setBackgroundResource(R.color.app_optocloud_white);
                binding.tvDialogScreenJoint.setTextColor(getColor(R.color.app_optocloud_black_33));
                binding.clDialogScreenThree.setBackgroundResource(R.color.app_optocloud_white);
                binding.tvDialogScreenThree.setTextColor(getColor(R.color.app_optocloud_black_33));
                break;
            case 1:
                binding.clDialogScreenOriginal.setBackgroundResource(R.color.app_optocloud_white);
                binding.tvDialogScreenOriginal.setTextColor(getColor(R.color.app_optocloud_black_33));

                binding.clDialogScreenJoint.setBackgroundResource(R.color.app_optocloud_blue_0F);
                binding.tvDialogScreenJoint.setTextColor(getColor(R.color.app_optocloud_blue_3D));

                binding.clDialogScreenThree.setBackgroundResource(R.color.app_optocloud_white);
                binding.tvDialogScreenThree.setTextColor(getColor(R.color.app_optocloud_black_33));
                break;
            case 2:
                binding.clDialogScreenOriginal.setBackgroundResource(R.color.app_optocloud_white);
                binding.tvDialogScreenOriginal.setTextColor(getColor(R.color.app_optocloud_black_33));

                binding.clDialogScreenJoint.setBackgroundResource(R.color.app_optocloud_white);
                binding.tvDialogScreenJoint.setTextColor(getColor(R.color.app_optocloud_black_33));

                binding.clDialogScreenThree.setBackgroundResource(R.color.app_optocloud_blue_0F);
                binding.tvDialogScreenThree.setTextColor(getColor(R.color.app_optocloud_blue_3D));
                break;
            default:
                break;

        }
    }

    /**
     * 摄像头视频画面缩放
     */
    void zoomVideo(boolean isAdd) {
        // Error state and permission are checked before the window. A missing permission is both
        // logged and shown as a toast.
        if (isCameraError()) {
            return;
        }

        if (!CameraModelHelp.isEnableOperation(cameraModel)) {
            ZtLog.getInstance().e(TAG, getString(R.string.device_update_no_permission_hint));
            showToast(getString(R.string.device_update_no_permission_hint));
            return;
        }
        if (mVideoWindow == null) {
            return;
        }

        if (isAdd) {
            videoScale += 1;
        } else {
            videoScale -= 1;
        }
        // The scale moves in whole steps and is held to the range 1 to 5. For example, 5 + 1
        // becomes 5 and 1 - 1 becomes 1. The labels show a float, as in "x 3.0".
        if (videoScale > 5) {
            videoScale = 5;
        }
        if (videoScale < 1f) {
            videoScale = 1f;
        }
        mVideoWindow.setScaleOuter(videoScale);
        binding.tvScale.setText("x " + videoScale);
        binding.tvScaleSuspend.setText("x " + videoScale);

    }

    /**
     * 摄像头视频画面缩放
     */
    void zoomOtherVideo(boolean isAdd) {
        if (isCameraError()) {
            return;
        }

        if (!CameraModelHelp.isEnableOperation(cameraModel)) {
            ZtLog.getInstance().e(TAG, getString(R.string.device_update_no_permission_hint));
            showToast(getString(R.string.device_update_no_permission_hint));
            return;
        }
        if (this.zoomScreenType == 1) {
            float tempScale = mVideoWindowSmall.getScale();
            if (mVideoWindowSmall == null) {
                return;
            }

            if (isAdd) {
                tempScale += 1;
            } else {
                tempScale -= 1;
            }
            if (tempScale > 5) {
                tempScale = 5;
            }
            if (tempScale < 1f) {
                tempScale = 1f;
            }
            //保留小数点后一位
            float scaleValue = Math.round(tempScale * 10) / 10.0f;
            mVideoWindowSmall.setScaleOuter(scaleValue);
            binding.tvDeviceScale.setText(String.valueOf(scaleValue));

        } else if (this.zoomScreenType == 2) {
            float tempScale2 = mVideoWindowSmall2.getScale();
            if (mVideoWindowSmall2 == null) {
                return;
            }
            if (isAdd) {
                tempScale2 += 1;
            } else {
                tempScale2 -= 1;
            }
            if (tempScale2 > 5) {
                tempScale2 = 5;
            }
            if (tempScale2 < 1f) {
                tempScale2 = 1f;
            }
            //保留小数点后一位
            tempScale2 = Math.round(tempScale2 * 10) / 10.0f;
            mVideoWindowSmall2.setScaleOuter(tempScale2);
            binding.tvDeviceScale.setText(String.valueOf(tempScale2));

        }

    }

    /**
     * 跳转摄像头设置页
     */
    private void gotoDeviceSetting() {
        // Talk is checked before recording, so when both are active the talk message is shown.
        if (isTalking) {
            showToast(getString(R.string.app_optocloud_please_finish_talkback));
            return;
        }
        if (isRecording) {
            showToast(getString(R.string.app_optocloud_end_recording));
            return;
        }

        // The settings page is looked up by class name at run time. If it cannot be found,
        // settingActivity stays null and nothing opens.
        Class settingActivity = null;
        if ("aikanyunpro_hongjing".contains("aikanyun")) {
            try {
                settingActivity = Class.forName("com.rensatec.smartvision.overseas.device.setting.views.DeviceSettingActivity");
            } catch (ClassNotFoundException e) {
            }
        }
        if ("aikanyunpro_hongjing".contains("shiyun")) {
            try {
                settingActivity = Class.forName("com.sightcloud.visioncloud.models.device.SetupDeviceActivity");
            } catch (ClassNotFoundException e) {
            }
        }
        if (settingActivity != null) {
            Intent intent = new Intent(this, settingActivity);
            intent.putExtra("INTENT_KEY_CAMERA_MODE", cameraModel);
            startActivityForResult(intent, 10001);
        }

    }

    /**
     * 跳转摄像头回放页
     */
    private void gotoDevicePlayBack() {
        // The checks run in this order: network, talk, recording, online state. The first one that
        // fails decides which message is shown.
        if (!BaseApplication.isNetworkAvailable()) {
            showToast(getString(R.string.error_code_10191010));
            return;
        }
        if (isTalking) {
            showToast(getString(R.string.app_optocloud_please_finish_talkback));
            return;
        }
        if (isRecording) {
            showToast(getString(R.string.app_optocloud_end_recording));
            return;
        }

        if (!CameraModelHelp.isOnline(cameraModel)) {
            showToast(getString(R.string.error_code_10141337));
            return;
        }

        // Playback is opened only for a dormant device or one already playing. Otherwise the tap
        // is ignored without a message.
        if (!isDormancy && !isPlay) {
            return;
        }
        Intent intent = new Intent(this, DevicePlaybackActivity.class);
        intent.putExtra("INTENT_KEY_CAMERA_MODE", cameraModel);
        startActivityForResult(intent, 10005);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ZtLog.getInstance().e(TAG, "onPause");
        onRealPlayPause();
        // The keep-screen-on flag added when playback starts is cleared here.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        stopGetBatteryAndSignal();
        // Called only when the brightness bar is visible, so the bar is not left open across a
        // pause.
        if (isShowBrightness) {
            showOrHideBrightnessSeekbar();
        }
    }

    private void onRealPlayPause() {
        stopCountDown();

        if (mediaFetch != null) {
            ZtLog.getInstance().e(TAG, "onPause StopRealPlay");
            // Talk is ended before StopRealPlay. isPlay is cleared on every path, so
            // gotoInitDevice will start playback again on the next resume.
            if (isTalking) {
                mediaFetch.endTalk();
                isTalking = false;
                changeTalkingStatus();
            }
            mediaFetch.StopRealPlay();
            isPlay = false;
        } else {
            isPlay = false;
        }
    }

    // 启动 5 分钟倒计时
    public void startCountDown() {
        // Does nothing unless eye alerts are enabled. Any earlier timer is cancelled so only one
        // five-minute countdown runs at a time.
        if (!isShowEyeAlert) {
            return;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();  // 如果之前有倒计时，先取消
        }

        countDownTimer = new CountDownTimer(300000, 1000) { // 300000 毫秒 = 5 分钟
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // 倒计时完成时执行的操作
                Log.d(TAG, "Countdown finished!");
                // CountDownTimer calls back on the thread that created it. Posting to the UI
                // thread keeps the dialog on the main thread either way.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 在UI线程弹出护眼提示框
                        showEyeAlertDialog();
                    }
                });
            }
        };
        countDownTimer.start();  // 启动倒计时
    }

    public void stopCountDown() {
        // The timer is cancelled but kept, and cancelling it again has no effect.
        if (!isShowEyeAlert) {
            return;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();  // 取消倒计时
        }
    }

    //8秒没有实时播放时显示离线
    public void startNoRealPlayCountDown() {
        Log.d(TAG, "startNoRealPlayCountDown: ");
        if (noRealPlayTimer != null) {
            noRealPlayTimer.cancel();  // 如果之前有倒计时，先取消
        }

        // If the countdown is not stopped within 8 s, isNoRealPlay is set, the progress indicator
        // is hidden and the online status is redrawn.
        noRealPlayTimer = new CountDownTimer(8000, 1000) { // 8000 毫秒 = 8 秒
            @Override
            public void onTick(long millisUntilFinished) {
                Log.d(TAG, "noRealPlayTimer Seconds remaining: " + millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // 倒计时完成时执行的操作
                Log.d(TAG, "Countdown finished!");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isNoRealPlay = true;
                        disMissProgress();
                        updateOnlineStatus();
                    }
                });
            }
        };
        noRealPlayTimer.start();  // 启动倒计时
    }

    public void stopNoRealPlayCountDown() {
        // The flag is cleared before the cancel, so a stop always leaves the page out of the
        // no-playback state.
        isNoRealPlay = false;
        if (noRealPlayTimer != null) {
            noRealPlayTimer.cancel();  // 取消倒计时
        }
    }

    private void showEyeAlertDialog() {
        // Live play is stopped and any talk session ended before the dialog appears.
        // onRealPlayPause already cancels the countdown, so calling stopCountDown again does no
        // harm.
        onRealPlayPause();
        stopCountDown();
        if (isRecording) {
            stopRecord();

        }
        if (eyeAlertDialog == null) {
            eyeAlertDialog = new EyeAlertDialog(this);
        }
        // The listener is set again on each show because the dialog instance is reused. Left
        // closes the page and right reconnects.
        eyeAlertDialog.setOnButtonClickListener(new BaseDialog.OnButtonClickListener() {
            @Override
            public void onLeftButtonClick() {
                eyeAlertDialog.dismiss();
                finish();
            }

            @Override
            public void onRightButtonClick() {
                eyeAlertDialog.dismiss();
                reConnect();
            }
        });
        // The window type is set before show() so it applies when the dialog window is added.
        eyeAlertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        eyeAlertDialog.show();
    }

    @Override
    protected void onStop() {
        super.onStop();
        isAudio = false;
        ZtLog.getInstance().e(TAG, "onStop");
        if (isRecording) {
            stopRecord();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Preference keys are the camera uid plus a suffix, so each camera keeps its own settings.
        // cameraModel must already be set here.
        boolean isNeedBrightness = SPUtils.getInstance().getBoolean(cameraModel.getUid().concat("sp_key_is_need_brightness"), CameraModelHelp.isAutoBrightness(cameraModel));
        Log.d(TAG, "onResume: "+isNeedBrightness);
        if ("aikanyunpro_hongjing".contains("shiyun")) {
            if (isNeedBrightness) {
                // 255 is the highest window brightness value.
                BrightnessUtils.setWindowBrightness(getWindow(), 255);

            } else {
                BrightnessUtils.setWindowBrightness(getWindow(), BrightnessUtils.getBrightness());

            }
        }

        if ("aikanyunpro_hongjing".contains("shiyun")) {
            isAudio = PreferenceManager.getInstance().getBooleanValue(cameraModel.getUid().concat("sp_key_is_need_open_audio"), false);
            isHighQuality = PreferenceManager.getInstance().getBooleanValue(cameraModel.getUid().concat("sp_key_is_high_quality"), true);
            Log.d(TAG, "onResume: "+"isHighQuality"+isHighQuality);
        }


        initBrightness();
        resumePlay();
    }

    private void resumePlay() {
        // Without a network, the error panel is shown and no playback is requested.
        if (BaseApplication.isNetworkAvailable()) {
            binding.rlReconnect.setVisibility(View.GONE);
            binding.llPlayBackNetworkError.setVisibility(View.GONE);
            binding.llStatus.setVisibility(View.VISIBLE);
            ZtLog.getInstance().e(TAG, "onResume isPlay=" + isPlay + "isExchangeScreen" + isExchangeScreen);
            getInitStatus();
            getDeviceSoft();
            isReversal = SPUtils.getInstance().getBoolean(cameraModel.getUid().concat("sp_key_is_need_reversal"));
            //判断当前摄像头是否在线,是低功耗的话 先唤醒后播放 其他情况 直接请求播放
            gotoInitDevice();
        } else {
            binding.llPlayBackNetworkError.setVisibility(View.VISIBLE);
            binding.llStatus.setVisibility(View.GONE);

        }

    }

    private void gotoInitDevice() {
        // A dormant device that is online gets the dormancy panel and its timestamp instead of a
        // play request, and the progress indicator is dismissed.
        if (isDormancy && CameraModelHelp.isOnline(cameraModel)) {
            binding.rlDormancy.setVisibility(View.VISIBLE);

            updateDormancyTime();
            disMissProgress();
        } else if ((eyeAlertDialog == null || !eyeAlertDialog.isShowing()) && !isPlay) {
            if ("aikanyunpro_hongjing".contains("shiyun")) {
                isHighQuality = PreferenceManager.getInstance().getBooleanValue(cameraModel.getUid().concat("sp_key_is_high_quality"), true);
            } else {
                isHighQuality = true;
            }
            // A low-power camera is woken before the online check, which goes on to request
            // playback.
            if (CameraModelHelp.isLowPowerConsumption(cameraModel)) {
                wakeupBell();
            }
            getDeviceIsOnline(false);
            // The screen stays on while live play is being set up. onPause clears the flag.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        }
    }

    private void updateDormancyTime() {
        // The dormancy time is turned into a string before TimeUtil formats it.
        binding.tvDormancyTime.setText(getString(R.string.device_list_status_hibernate_time).concat("：").concat(TimeUtil.stampToDate_record(String.valueOf(cameraModel.getDdnsStatusTime()))));
    }

    @Override
    protected void onDestroy() {

        ZtLog.getInstance().e(TAG, "onDestroy");
        // The timer is cancelled and dropped before super.onDestroy. stopCountDown only acts when
        // eye alerts are enabled.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        stopCountDown();
        NetworkUtils.unregisterNetworkStatusChangedListener(networkStatusChangedListener);

        super.onDestroy();
    }

    void getDeviceSoft() {
        ZtAppSdk.getInstance().getUpgradeManager().getDeviceSoft(cameraModel.getUid(), new IDeviceUpdateInfoCallback() {
            @Override
            public void onSuccess(GetDeviceSoftInfoRes response) {
                // Only an isUpdate value of 1 shows the update badge. Any other value hides it.
                binding.ivDeviceVersionUpdate.setVisibility(response.getIsUpdate() == 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // Errors are shown as a toast only while isOnResuming() returns true.
                if (isOnResuming()) {
                    showToast(processError(errorCode, errorMessage));
                }
            }
        });
    }

    /*
     *  重新获取Ipc状态
     *
     *  参数  needWake 是否需要唤醒
     * */
    void getDeviceIsOnline(boolean needWake) {

        //网络错误提示显示中时不查询
        if (binding.llPlayBackNetworkError.getVisibility() == View.VISIBLE) return;

        //正在获取唤醒结果时放弃本次查询
        if (getStatusing.get()) {
            ZtLog.getInstance().e(TAG, "getDeviceIsOnline time --> " + System.currentTimeMillis() + ", 获取唤醒结果中,放弃本次查询");
            return;
        }
        ZtLog.getInstance().e(TAG, "getDeviceIsOnline time --> " + System.currentTimeMillis());

        // The emitted value is never read. The chain only hops through the io scheduler so the
        // check below runs on the main thread.
        Observable.just("123")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull String s) {
                        ZtLog.getInstance().e(TAG, "getDeviceIsOnline = " + isOnResuming());
                        //界面不在前台时不执行后续
                        if (isOnResuming()) {
                            // Checked again inside the callback because the activity may leave the
                            // foreground while the request is in flight.
                            ZtAppSdk.getInstance().getDeviceControlManager().getDeviceIsOnline(cameraModel.getDdnsHost(), cameraModel.getUid(), new IIntCallback() {

                                @Override
                                public void onSuccess(int model) {
                                    if (isOnResuming()) {
                                        changeOnlineStatus(model);
                                        ZtLog.getInstance().e(TAG, "getDeviceIsOnline() onSuccess --> model=" + model);
                                        // 1 is handled as online, 2 and 3 as sleeping, and any
                                        // other value as offline.
                                        switch (model) {
                                            case 1:
                                                // QueryCameraStatus() == 2 together with isPlay
                                                // counts as already playing. Reconnecting here would
                                                // restart the playing stream.
                                                if (mediaFetch != null
                                                        && mediaFetch.QueryCameraStatus() == 2
                                                        && isPlay) {
                                                    //已在播放,维持现状
                                                } else {
                                                    ZtLog.getInstance().e(TAG, "getDeviceIsOnline 在线");
                                                    showProgress(getString(R.string.device_list_connected));
                                                    // A false return from setIpcCameraCallback means the
                                                    // callback was not attached, so the camera is
                                                    // preloaded again with the same callback.
                                                    if (!ZtAppSdk.getInstance().getDeviceControlManager().setIpcCameraCallback(cameraModel.getUid(), cameraModel, ipcCameraCallback)) {
                                                        ZtAppSdk.getInstance().getDeviceControlManager().rePreLoadIpcCamera(cameraModel.getUid(), cameraModel, ipcCameraCallback);
                                                    }
                                                    startGetBatteryAndSignal();
                                                }
                                                break;
                                            case 2:
                                            case 3:
                                                showProgress(getString(R.string.device_list_wakeup));
                                                // needWake true sends a wake through reConnect.
                                                // false only polls the wake result after 4 s, on the
                                                // assumption that a wake is already under way.
                                                if (needWake) {
                                                    reConnect();
                                                    ZtLog.getInstance().e(TAG, "getDeviceIsOnline 休眠 & 重连");
                                                } else {
                                                    ZtLog.getInstance().e(TAG, "getDeviceIsOnline 休眠 & 直接获取状态");
                                                    getStatus(4000);
                                                }
                                                break;
                                            default:
                                                // This overrides the status that
                                                // changeOnlineStatus(model) just posted, so
                                                // subscribers see 0 for every unknown value.
                                                changeOnlineStatus(0);
                                                disMissProgress();
                                                updateOnlineStatus();
                                                break;
                                        }
                                    }
                                }

                                @Override
                                public void onError(int code, String error) {
                                    if (isOnResuming()) {
                                        ZtLog.getInstance().e(TAG, "getDeviceIsOnline() onError code=" + code + "error=" + error);
                                        //低功耗设备查询唤醒状态，其他设备重新查询在线状态
                                        if (CameraModelHelp.isLowPowerConsumption(cameraModel)) {
                                            getStatus(4000);
                                        } else {
                                            getDeviceIsOnline(needWake);
                                        }
                                    }
                                }
                            });
                        } else {
                            ZtLog.getInstance().e(TAG, "getDeviceIsOnline 非onResume状态 不在执行请求");
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Waits milles ms, then asks the SDK whether the device has woken. A result other than 1, or
     * an error, goes back to getDeviceIsOnline(true), which wakes again. This gives the loop wake,
     * wait, query, wake until the device reports 1 or the activity leaves the foreground.
     */
    void getStatus(int milles) {
        if (getStatusing.get()) {
            ZtLog.getInstance().e(TAG, "getStatus time --> " + System.currentTimeMillis() + ", 获取唤醒结果中,放弃本次查询");
            return;
        }
        ZtLog.getInstance().e(TAG, "getStatus time --> " + System.currentTimeMillis());
        // Set before the delay, so calls arriving during the wait are dropped rather than queued.
        getStatusing.set(true);
        Observable.just("123")
                .delay(milles, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull String s) {
                        ZtLog.getInstance().e(TAG, "getStatus isOnResuming() = " + isOnResuming());
                        //界面不在前台时不执行后续
                        if (isOnResuming()) {
                            ZtAppSdk.getInstance().getDeviceControlManager().getWakeupStatus(cameraModel.getDdnsHost(), cameraModel.getUid(), new IIntCallback() {
                                @Override
                                public void onSuccess(int model) {
                                    // Cleared before anything else, because
                                    // getDeviceIsOnline(true) below returns early while this flag
                                    // is set. Without it the re-wake would never run.
                                    getStatusing.set(false);
                                    if (isOnResuming()) {
                                        changeOnlineStatus(model);
                                        ZtLog.getInstance().e(TAG, "getWakeupStatus() onSuccess --> model=" + model);
                                        if (model != 1) {
                                            ZtLog.getInstance().e(TAG, "唤醒失败,自动重新唤醒 --> 唤醒 --> 查询唤醒结果");
                                            getDeviceIsOnline(true);
                                        } else {
                                            ZtLog.getInstance().e(TAG, "onResume isDormancy=" + isDormancy);
                                            if (!isDormancy) {
                                                if (mediaFetch != null
                                                        && mediaFetch.QueryCameraStatus() == 2
                                                        && isPlay) {
                                                    // Already playing, so neither reconnect nor restart
                                                    // the battery poll. getInitStatus is skipped on this
                                                    // path too.
                                                    return;
                                                }
                                                ZtLog.getInstance().e(TAG, "onResume setIpcCameraCallback");
                                                showProgress(getString(R.string.device_list_connected));
                                                // Low-power devices are always preloaded again after
                                                // waking. Other devices are preloaded only when
                                                // attaching the callback fails.
                                                if (CameraModelHelp.isLowPowerConsumption(cameraModel)) {
                                                    ZtAppSdk.getInstance().getDeviceControlManager().rePreLoadIpcCamera(cameraModel.getUid(), cameraModel, ipcCameraCallback);
                                                } else {
                                                    //设置回调失败时重新预加载
                                                    if (!ZtAppSdk.getInstance().getDeviceControlManager().setIpcCameraCallback(cameraModel.getUid(), cameraModel, ipcCameraCallback)) {
                                                        ZtAppSdk.getInstance().getDeviceControlManager().rePreLoadIpcCamera(cameraModel.getUid(), cameraModel, ipcCameraCallback);
                                                    }
                                                }
                                                startGetBatteryAndSignal();
                                            } else {
                                                //当前是休眠状态
                                                binding.rlDormancy.setVisibility(View.VISIBLE);
                                                updateDormancyTime();
                                                disMissProgress();
                                            }
                                            // Runs for both awake and dormant devices once the
                                            // wake status is 1.
                                            getInitStatus();
                                        }
                                    }
                                }

                                @Override
                                public void onError(int code, String error) {
                                    getStatusing.set(false);
                                    if (isOnResuming()) {
                                        ZtLog.getInstance().e(TAG, "getWakeupStatus() onError code=" + code + ",error=" + error);
                                        getDeviceIsOnline(true);
                                    }
                                }
                            });
                        } else {
                            // Cleared here as well, or the flag would stay set and block every
                            // later status query.
                            getStatusing.set(false);
                            ZtLog.getInstance().e(TAG, "getStatus 非onResume状态 不在执行请求");
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        getStatusing.set(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void changeOnlineStatus(int ddnsStatus) {
        cameraModel.setDdnsStatus(ddnsStatus);
        // Posts the new status together with the device uid as remark, so subscribers outside this
        // screen can update the matching device.
        MessageEvent event = new MessageEvent(4, String.valueOf(ddnsStatus));
        event.setRemark(cameraModel.getUid());
        EventBus.getDefault().post(event);
    }

    /**
     * 唤醒门铃
     */
    void wakeupBell() {
        ZtLog.getInstance().e(TAG, "wakeupBell time --> " + System.currentTimeMillis());
        ZtAppSdk.getInstance().getDeviceControlManager().wakeupBell(cameraModel.getDdnsHost(), cameraModel.getUid(), new IResultCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
            }
        });
    }

    private void getInitStatus() {
        String[] strings = new String[]{
                "battery_level",
                "video_watermark",
                "siren",
                "battery_status",
                "wifi_strength",
                "dev_dormancy",
                "anti_flicker",
                "signal_strength",
                "change_resolution",
                "sd_status",
                "dev_volume",
                "cruise",
                "motion_detect",
                "person_detect",
                "white_light",
                "dev_indicator",
                "screen_status",
                "soft_agc"
        };
        // Each key names one parameter to read back. The success handler reads a value for each of
        // them.
        ZtAppSdk.getInstance().getDeviceControlManager().getUploadParam(cameraModel.getUid(), strings, new IDeviceUploadParamCallback() {

            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam deviceUploadParam) {
                ZtLog.getInstance().e(TAG, "getInitStatus onSuccess --> " + deviceUploadParam.toString());
                // Wi-Fi devices report strength as wifi_strength and others as signal_strength.
                // Both end up in liuliangInt.
                if (CameraModelHelp.isWifiDevice(cameraModel)) {
                    liuliangInt = deviceUploadParam.getWifi_strength();
                } else {
                    liuliangInt = deviceUploadParam.getSignal_strength();
                }
                // Battery fields are only taken for low-power devices. Other devices keep
                // battery_level 100 and battery_status 0.
                if (CameraModelHelp.isLowPowerConsumption(cameraModel)) {
                    battery_level = deviceUploadParam.getBattery_level();
                    battery_status = deviceUploadParam.getBattery_status();
                }
                change_resolution = deviceUploadParam.getChange_resolution();
                isNeedWatermark = deviceUploadParam.getVideo_watermark() == 1;
                // getCruise() may be null. isCruiseOpen is then false, and cruiseData keeps its
                // last value.
                isCruiseOpen = deviceUploadParam.getCruise() != null && deviceUploadParam.getCruise().getCruise_enable() == 1;
                if (deviceUploadParam.getCruise() != null) {
                    cruiseData = deviceUploadParam.getCruise();
                }
                // gotoInitDevice runs only when dormancy actually changes, not on every refresh.
                if (isDormancy != (deviceUploadParam.getDev_dormancy() == 1)) {
                    isDormancy = deviceUploadParam.getDev_dormancy() == 1;
                    cameraModel.setDevDormancy(deviceUploadParam.getDev_dormancy());
                    gotoInitDevice();
                }
                isMotionOpen = deviceUploadParam.getMotion_detect() == 1;
                isWhiteLightOpen = deviceUploadParam.getWhite_light() == 1;
                isLedOpen = deviceUploadParam.getDev_indicator() == 1;
                isScreenOpen = deviceUploadParam.getScreen_status() == 1;
                storageInt = deviceUploadParam.getSd_status();
                isHumanoidSurveyOpen = deviceUploadParam.getPerson_detect() == 1;
                isDriveOpen = deviceUploadParam.getSiren() == 1;
                antiFlickerStatus = deviceUploadParam.getAnti_flicker();
                devVolume = deviceUploadParam.getDev_volume();
                // soft_agc is read only for devices that support it. Otherwise isVolumeAgc keeps
                // its last value.
                if (CameraModelHelp.isSupportSoftAgc(cameraModel)) {
                    isVolumeAgc = deviceUploadParam.getSoftAgc() == 1;
                }
                updateUI();
                updateGridView();
                // 更新底部警笛状态
                updateBottomView();
            }

            @Override
            public void onError(int code, String error) {
                if (isOnResuming()) {
                    showToast(processError(code, error));
                }
                ZtLog.getInstance().e(TAG, "getInitStatus onError code=" + code + ",error=" + error);
                ZtLog.getInstance().e(TAG, "onResume isDormancy=" + isDormancy);
            }
        });
    }

    // 底部设置
    private void updateBottomView() {
        if (binding.llSiren.getVisibility() == View.VISIBLE) {
            Log.d(TAG, "updateBottomView: " + isDriveOpen);
            binding.ivSiren.setSelected(isDriveOpen);
            binding.tvSiren.setTextColor(getColor(isDriveOpen ? R.color.app_optocloud_blue_3D : R.color.text_898e94));
        }
    }

    private void startGetBatteryAndSignal() {
        // Disposes any earlier poll first, so repeated calls from the status checks never leave
        // two timers running.
        if (getBatteryAndSignalDisposable != null) {
            if (!getBatteryAndSignalDisposable.isDisposed()) {
                getBatteryAndSignalDisposable.dispose();
            }
            getBatteryAndSignalDisposable = null;
        }
        getBatteryAndSignalObservable
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        // Kept so that stopGetBatteryAndSignal and the next start can cancel this
                        // subscription.
                        getBatteryAndSignalDisposable = d;
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Long aLong) {
                        // Ticks without a network are skipped, not queued. The next attempt
                        // happens a minute later.
                        if (!BaseApplication.isNetworkAvailable()) return;
                        ZtAppSdk.getInstance().getDeviceControlManager().getBatteryAndSingleStatus(cameraModel.getUid(),
                                CameraModelHelp.isWifiDevice(cameraModel) ? 1 : 0,
                                new IBatteryAndSingleStatusCallback() {
                                    @Override
                                    public void onSuccess(BatteryAndSingleStatusModel model) {
                                        ZtLog.getInstance().e(TAG, "getBatteryAndSignal onSuccess --> " + model.toString());
                                        battery_level = model.getBatteryLevel();
                                        battery_status = model.getBatteryStatus();
                                        liuliangInt = model.getSignal();
                                        updateUI();
                                    }

                                    @Override
                                    public void onError(int code, String error) {
                                        ZtLog.getInstance().e(TAG, "getBatteryAndSignal onError cod=" + code + "error=" + error);
                                        if (isOnResuming()) {
                                            showToast(processError(code, error));
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void stopGetBatteryAndSignal() {
        if (getBatteryAndSignalDisposable != null) {
            if (!getBatteryAndSignalDisposable.isDisposed()) {
                getBatteryAndSignalDisposable.dispose();
            }
            getBatteryAndSignalDisposable = null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //配置改变时先重置选中状态，再做横竖屏处理
        resetSelectScreen();
        if (ScreenUtils.isLandscape()) {
            ZtLog.getInstance().e(TAG, "横屏");
            landscapeScreen();
        } else if (ScreenUtils.isPortrait()) {
            ZtLog.getInstance().e(TAG, "竖屏");
            // Container sizes are restored before the portrait layout is applied.
            resetContainerInitial();
            verticalScreen();
        }
    }

    private void clickPlayContainer(int position) {
        Log.d(TAG, "clickPlayContainer: " + position);
        if (ScreenUtils.isPortrait()) {
            selectScreen(position);
        } else {
            /*  判断当前是否已放大两窗口播放
             *  1、是-根据点击的容器对两窗口进行屏幕切换
             *  2、否-切换全屏
             * */
            if (isMagnifySmallScreen) {
                Log.d(TAG, "clickPlayContainer: isMagnifySmallScreentrue");
                // Container 1 passes true and any other position passes false.
                magnifyScreen(position == 1 ? true : false);
            } else {
                switchFullScreen();
            }
        }
    }

    /**
     * Selects the main window (0), small window (1) or small window 2 (2). It updates the
     * outlines, the zoom control, the player height and the PTZ panel according to the camera
     * model and screenType. Models that are neither three- nor two-screen only record the number.
     */
    private void selectScreen(int screenNo) {
        zoomScreenType = screenNo;
        Log.d(TAG, "selectScreen: "+zoomScreenType);
        if (CameraModelHelp.isThreeScreen(cameraModel)) {
            Log.d(TAG, "selectScreen: screenType" + screenType + "zoom" + zoomScreenType);
            // Resets the zoom bar to its default look first. Layout 0 below overrides this with
            // the transparent background and dark text, while layouts 1 and 2 keep it.
            binding.llDeviceZoom.setBackgroundResource(R.drawable.img_bg_play_zoom_out);
            binding.tvDeviceScale.setTextColor(getColor(R.color.white));
            // 0 is a fully transparent ARGB colour.
            binding.cameraVideoViewRl.setBackgroundColor(0);

            switch (screenType) {
                case 0:
                    binding.llDeviceZoom.setBackgroundResource(R.drawable.img_bg_play_zoom_trans);
                    binding.tvDeviceScale.setTextColor(getColor(R.color.text_333333));
                    switch (zoomScreenType) {
                        case 0:
                            binding.rlPlaySmallStroke.setVisibility(View.GONE);
                            binding.rlPlaySmall2Stroke.setVisibility(View.GONE);
                            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.rlDevicePlay.getLayoutParams();
                            layoutParams.height = videoHeightSpace;
                            binding.rlDevicePlay.setLayoutParams(layoutParams);
                            binding.cameraVideoViewRl.getLayoutParams().height = videoHeightSpace;
                            binding.cameraVideoViewRl.getLayoutParams().width = screenWidth;
                            binding.llDeviceZoom.setVisibility(View.INVISIBLE);
                            // Tapping the main window toggles the PTZ panel each time.
                            if (binding.llContentPtzSuspend.getVisibility() == View.VISIBLE) {
                                hidePtzSuspend();
                            } else {
                                showPtzSuspend();
                            }
                            break;
                        case 1:
                            // Stroke visibility is the selection state. Tapping the already
                            // outlined small window deselects it and returns the player to
                            // videoHeightSpace, but zoomScreenType still holds the tapped number.
                            if (binding.rlPlaySmallStroke.getVisibility() == View.VISIBLE) {
                                binding.rlPlaySmallStroke.setVisibility(View.GONE);

                                layoutParams = (ViewGroup.MarginLayoutParams) binding.rlDevicePlay.getLayoutParams();
                                layoutParams.height = videoHeightSpace;
                                binding.rlDevicePlay.setLayoutParams(layoutParams);

                                binding.cameraVideoViewRl.getLayoutParams().height = videoHeightSpace;
                                binding.cameraVideoViewRl.getLayoutParams().width = screenWidth;

                                binding.llDeviceZoom.setVisibility(View.INVISIBLE);
                            } else {
                                binding.rlPlaySmallStroke.setVisibility(View.VISIBLE);
                                binding.rlPlaySmall2Stroke.setVisibility(View.GONE);

                                layoutParams = (ViewGroup.MarginLayoutParams) binding.rlDevicePlay.getLayoutParams();
                                // In layout 0, selecting small window 1 or 2 grows the player and
                                // the video container by 60dp, and the zoom control goes below the
                                // small window container. Deselecting restores videoHeightSpace.
                                layoutParams.height = videoHeightSpace + DensityUtils.dip2px(density, 60);
                                binding.rlDevicePlay.setLayoutParams(layoutParams);

                                binding.cameraVideoViewRl.getLayoutParams().height = videoHeightSpace + DensityUtils.dip2px(density, 60);
                                binding.cameraVideoViewRl.getLayoutParams().width = screenWidth;
                                binding.cameraVideoViewRl.setBackgroundColor(getColor(R.color.transparent));

                                //将放大缩小控件居中显示
                                RelativeLayout.LayoutParams rlLp = new RelativeLayout.LayoutParams(binding.llDeviceZoom.getWidth(), binding.llDeviceZoom.getHeight());
                                rlLp.addRule(RelativeLayout.BELOW, R.id.rl_play_small_container);
                                rlLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                                rlLp.topMargin = DensityUtils.dip2px(density, 16);
                                binding.llDeviceZoom.setLayoutParams(rlLp);

                                binding.llDeviceZoom.setVisibility(View.VISIBLE);
                                Log.d(TAG, "selectScreen: -----------------1");
                                if (mVideoWindowSmall != null) {
                                    // Shows the zoom factor rounded to one decimal. A scale of
                                    // 1.46 gives round(14.6) = 15, and 15 / 10.0 = 1.5, shown as
                                    // "1.5". A scale of 2 is shown as "2.0". With no window yet,
                                    // the text falls back to "1".
                                    binding.tvDeviceScale.setText(String.valueOf((Math.round(mVideoWindowSmall.getScale() * 10)) / 10.0f));
                                    Log.d(TAG, "selectScreen: ---------------mVideoWindowSmall不为空" + mVideoWindowSmall.getScale());
                                } else {
                                    Log.d(TAG, "selectScreen: ---------------mVideoWindowSmall为空");
                                    binding.tvDeviceScale.setText("1");
                                }
                            }
                            // In layouts 0 and 2 and in the two-screen path, a tap on either small
                            // window hides the PTZ panel, whether the tap selected or deselected
                            // it.
                            hidePtzSuspend();
                            break;
                        case 2:
                            if (binding.rlPlaySmall2Stroke.getVisibility() == View.VISIBLE) {
                                binding.rlPlaySmall2Stroke.setVisibility(View.GONE);

                                layoutParams = (ViewGroup.MarginLayoutParams) binding.rlDevicePlay.getLayoutParams();
                                layoutParams.height = videoHeightSpace;
                                binding.rlDevicePlay.setLayoutParams(layoutParams);

                                binding.cameraVideoViewRl.getLayoutParams().height = videoHeightSpace;
                                binding.cameraVideoViewRl.getLayoutParams().width = screenWidth;

                                binding.llDeviceZoom.setVisibility(View.INVISIBLE);
                            } else {
                                binding.rlPlaySmall2Stroke.setVisibility(View.VISIBLE);
                                binding.rlPlaySmallStroke.setVisibility(View.GONE);

                                layoutParams = (ViewGroup.MarginLayoutParams) binding.rlDevicePlay.getLayoutParams();
                                layoutParams.height = videoHeightSpace + DensityUtils.dip2px(density, 60);
                                binding.rlDevicePlay.setLayoutParams(layoutParams);

                                binding.cameraVideoViewRl.getLayoutParams().height = videoHeightSpace + DensityUtils.dip2px(density, 60);
                                binding.cameraVideoViewRl.getLayoutParams().width = screenWidth;
                                binding.cameraVideoViewRl.setBackgroundColor(getColor(R.color.transparent));

                                //将放大缩小控件居中显示
                                RelativeLayout.LayoutParams rlLp = new RelativeLayout.LayoutParams(binding.llDeviceZoom.getWidth(), binding.llDeviceZoom.getHeight());
                                rlLp.addRule(RelativeLayout.BELOW, R.id.rl_play_small_container);
                                rlLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                                rlLp.topMargin = DensityUtils.dip2px(density, 16);
                                binding.llDeviceZoom.setLayoutParams(rlLp);

                                binding.llDeviceZoom.setVisibility(View.VISIBLE);
                                Log.d(TAG, "selectScreen: -----------------2");
                                if (mVideoWindowSmall2 != null) {
                                    binding.tvDeviceScale.setText(String.valueOf((Math.round(mVideoWindowSmall2.getScale() * 10)) / 10.0f));
                                    Log.d(TAG, "selectScreen: -----------------mVideoWindowSmall2不为空" + mVideoWindowSmall2.getScale());
                                } else {
                                    Log.d(TAG, "selectScreen: -----------------mVideoWindowSmall2为空");
                                    binding.tvDeviceScale.setText("1");
                                }
                            }
                            hidePtzSuspend();
                            break;
                    }
                    break;
                case 1:
                    // Layout 1 changes no heights and leaves the PTZ panel as it is. It has no
                    // case for window 2, so selecting that window applies only the shared resets
                    // above.
                    switch (zoomScreenType) {
                        case 0:
                            binding.rlPlaySmallStroke.setVisibility(View.GONE);
                            binding.rlPlaySmall2Stroke.setVisibility(View.GONE);
                            binding.llDeviceZoom.setVisibility(View.INVISIBLE);
                            break;
                        case 1:

                            if (binding.rlPlaySmallStroke.getVisibility() == View.VISIBLE) {
                                binding.rlPlaySmallStroke.setVisibility(View.GONE);
                                binding.llDeviceZoom.setVisibility(View.INVISIBLE);
                            } else {
                                binding.rlPlaySmallStroke.setVisibility(View.VISIBLE);
                                binding.rlPlaySmall2Stroke.setVisibility(View.GONE);

                                //将放大缩小控件居中显示
                                RelativeLayout.LayoutParams rlLp = new RelativeLayout.LayoutParams(binding.llDeviceZoom.getWidth(), binding.llDeviceZoom.getHeight());
                                // Centres the zoom control horizontally, with its bottom edge 20dp
                                // above the bottom of small window 1's container.
                                rlLp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.rl_play_small_container);
                                rlLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                                rlLp.bottomMargin = DensityUtils.dip2px(density, 20);
                                binding.llDeviceZoom.setLayoutParams(rlLp);

                                binding.llDeviceZoom.setVisibility(View.VISIBLE);

                                if (mVideoWindowSmall != null) {
                                    binding.tvDeviceScale.setText(String.valueOf((Math.round(mVideoWindowSmall.getScale() * 10)) / 10.0f));
                                } else {
                                    binding.tvDeviceScale.setText("1");
                                }

                            }
                            break;
                    }
                    break;
                case 2:
                    // Layout 2 also keeps the heights. The zoom control sits at the top-right
                    // corner of the selected small window, 16dp down and 20dp in.
                    switch (zoomScreenType) {
                        case 0:
                            binding.rlPlaySmallStroke.setVisibility(View.GONE);
                            binding.rlPlaySmall2Stroke.setVisibility(View.GONE);
                            binding.llDeviceZoom.setVisibility(View.INVISIBLE);
                            if (binding.llContentPtzSuspend.getVisibility() == View.VISIBLE) {
                                hidePtzSuspend();
                            } else {
                                showPtzSuspend();
                            }
                            break;
                        case 1:
                            if (binding.rlPlaySmallStroke.getVisibility() == View.VISIBLE) {
                                binding.rlPlaySmallStroke.setVisibility(View.GONE);
                                binding.llDeviceZoom.setVisibility(View.INVISIBLE);
                            } else {
                                binding.rlPlaySmallStroke.setVisibility(View.VISIBLE);
                                binding.rlPlaySmall2Stroke.setVisibility(View.GONE);

                                //将放大缩小控件放在小窗右上角
                                RelativeLayout.LayoutParams rlLp = new RelativeLayout.LayoutParams(binding.llDeviceZoom.getWidth(), binding.llDeviceZoom.getHeight());
                                rlLp.addRule(RelativeLayout.ALIGN_TOP, R.id.rl_play_small_container);
                                rlLp.addRule(RelativeLayout.ALIGN_RIGHT, R.id.rl_play_small_container);
                                rlLp.topMargin = DensityUtils.dip2px(density, 16);
                                rlLp.rightMargin = DensityUtils.dip2px(density, 20);
                                binding.llDeviceZoom.setLayoutParams(rlLp);

                                binding.llDeviceZoom.setVisibility(View.VISIBLE);
                                if (mVideoWindowSmall != null) {
                                    binding.tvDeviceScale.setText(String.valueOf((Math.round(mVideoWindowSmall.getScale() * 10)) / 10.0f));
                                } else {
                                    binding.tvDeviceScale.setText("1");
                                }
                            }
                            hidePtzSuspend();
                            break;
                        case 2:
                            if (binding.rlPlaySmall2Stroke.getVisibility() == View.VISIBLE) {
                                binding.rlPlaySmall2Stroke.setVisibility(View.GONE);
                                binding.llDeviceZoom.setVisibility(View.INVISIBLE);
                            } else {
                                binding.rlPlaySmall2Stroke.setVisibility(View.VISIBLE);
                                binding.rlPlaySmallStroke.setVisibility(View.GONE);

                                //将放大缩小控件放在小窗2右上角
                                RelativeLayout.LayoutParams rlLp = new RelativeLayout.LayoutParams(binding.llDeviceZoom.getWidth(), binding.llDeviceZoom.getHeight());
                                rlLp.addRule(RelativeLayout.ALIGN_TOP, R.id.rl_play_small_2_container);
                                rlLp.addRule(RelativeLayout.ALIGN_RIGHT, R.id.rl_play_small_2_container);
                                rlLp.topMargin = DensityUtils.dip2px(density, 16);
                                rlLp.rightMargin = DensityUtils.dip2px(density, 20);
                                binding.llDeviceZoom.setLayoutParams(rlLp);

                                binding.llDeviceZoom.setVisibility(View.VISIBLE);
                                if (mVideoWindowSmall2 != null) {
                                    binding.tvDeviceScale.setText(String.valueOf((Math.round(mVideoWindowSmall2.getScale() * 10)) / 10.0f));
                                } else {
                                    binding.tvDeviceScale.setText("1");
                                }
                            }
                            hidePtzSuspend();
                            break;
                    }
                    break;
            }
        } else if (CameraModelHelp.isDoubleScreen(cameraModel)) {
            Log.d(TAG, "selectScreen: double");
            // Two-screen models handle only the main window and small window 1, and other numbers
            // do nothing. Unlike the three-screen path, this one does not reset the zoom bar
            // background or text colour.
            switch (zoomScreenType) {
                case 0:
                    binding.rlPlaySmallStroke.setVisibility(View.GONE);
                    binding.rlPlaySmall2Stroke.setVisibility(View.GONE);
                    // Only the player height is restored here, and the video container's size is
                    // left untouched.
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.rlDevicePlay.getLayoutParams();
                    layoutParams.height = videoHeightSpace;
                    binding.rlDevicePlay.setLayoutParams(layoutParams);
                    binding.llDeviceZoom.setVisibility(View.INVISIBLE);
                    if (binding.llContentPtzSuspend.getVisibility() == View.VISIBLE) {
                        hidePtzSuspend();
                    } else {
                        showPtzSuspend();
                    }
                    break;
                case 1:
                    if (binding.rlPlaySmallStroke.getVisibility() == View.VISIBLE) {
                        binding.rlPlaySmallStroke.setVisibility(View.GONE);
                        binding.llDeviceZoom.setVisibility(View.INVISIBLE);
                    } else {
                        binding.rlPlaySmallStroke.setVisibility(View.VISIBLE);
                        binding.rlPlaySmall2Stroke.setVisibility(View.GONE);

                        //将放大缩小控件居中显示
                        RelativeLayout.LayoutParams rlLp = new RelativeLayout.LayoutParams(binding.llDeviceZoom.getWidth(), binding.llDeviceZoom.getHeight());
                        rlLp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.rl_play_small_container);
                        rlLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        rlLp.bottomMargin = DensityUtils.dip2px(density, 20);
                        binding.llDeviceZoom.setLayoutParams(rlLp);

                        binding.llDeviceZoom.setVisibility(View.VISIBLE);

                        if (mVideoWindowSmall != null) {
                            binding.tvDeviceScale.setText(String.valueOf((Math.round(mVideoWindowSmall.getScale() * 10)) / 10.0f));
                        } else {
                            binding.tvDeviceScale.setText("1");
                        }

                    }
                    hidePtzSuspend();
                    break;
            }
        }


    }

    /**
     * Clears every selection: it hides all outlines and the zoom control, restores the blue
     * outline backgrounds and re-centres the scale frame of each existing small window.
     * zoomScreenType keeps its value.
     */
    private void resetSelectScreen() {
        binding.rlPlayStroke.setVisibility(View.GONE);
        binding.rlPlaySmallStroke.setVisibility(View.GONE);
        binding.rlPlaySmall2Stroke.setVisibility(View.GONE);
        binding.rlPlaySmallStroke.setBackgroundResource(R.drawable.img_bg_radius_blue_stroke);
        binding.rlPlaySmall2Stroke.setBackgroundResource(R.drawable.img_bg_radius_blue_stroke);
        binding.llDeviceZoom.setVisibility(View.INVISIBLE);
        // Moves the zoom control to the end of its parent's drawing order, so siblings added
        // earlier do not cover it.
        binding.llDeviceZoom.bringToFront();
        if (mVideoWindowSmall != null)
            mVideoWindowSmall.setInitScale_Frame(mVideoWindowSmall.getWidth() / 2, mVideoWindowSmall.getHeight() / 2);
        if (mVideoWindowSmall2 != null)
            mVideoWindowSmall2.setInitScale_Frame(mVideoWindowSmall2.getWidth() / 2, mVideoWindowSmall2.getHeight() / 2);
    }

    /**
     * Landscape layout: the main video fills the screen, the small windows float bottom-left and
     * are draggable, and the portrait title, toolbars and bottom bar are hidden.
     */
    private void landscapeScreen() {
        binding.llContainer.setBackgroundColor(getColor(R.color.black));
        binding.rlPlaySmallContainer.setCustomIsDrag(true);
        binding.rlPlaySmall2Container.setCustomIsDrag(true);

        // Width takes screenHeight and height takes screenWidth, so these fields keep their
        // portrait meaning after rotation.
        binding.rlDevicePlay.getLayoutParams().width = screenHeight;
        binding.rlDevicePlay.getLayoutParams().height = screenWidth;
        binding.cameraVideoViewRl.getLayoutParams().width = screenHeight;
        binding.cameraVideoViewRl.getLayoutParams().height = screenWidth;
        binding.rlPlayContainer.getLayoutParams().width = screenHeight;
        binding.rlPlayContainer.getLayoutParams().height = screenWidth;
        if (mVideoWindow != null) {
            mVideoWindow.setIsCanTouch(CameraModelHelp.isEnableOperation(cameraModel));
        }
        binding.rlPlayContainer.setDisPatchClick(false);
        binding.rlPlayContainer.setRadius(0);
        binding.rlPlayStroke.setVisibility(View.GONE);

        binding.sclDevicePlay.setNestedScrollingEnabled(false);

        RelativeLayout.LayoutParams llStatusPrams = new RelativeLayout.LayoutParams(screenHeight, DensityUtils.dip2px(density, 20));
        llStatusPrams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        llStatusPrams.topMargin = DensityUtils.dip2px(density, 10);
        binding.llStatus.setLayoutParams(llStatusPrams);

        if (CameraModelHelp.isThreeScreen(cameraModel) || CameraModelHelp.isDoubleScreen(cameraModel)) {
            // Divides before multiplying, so the width truncates early: a screenHeight of 2340
            // gives 2340/21 = 111, then 111*5 = 555.
            int smallWidth = screenHeight/21*5;
            int smallHeight = (int) (smallWidth / splitRate);
            RelativeLayout.LayoutParams smallParams = new RelativeLayout.LayoutParams(smallWidth, smallHeight);
            smallParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            smallParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            smallParams.bottomMargin = DensityUtils.dip2px(density, 81);
            smallParams.leftMargin = DensityUtils.dip2px(density, 30);
            // Small windows are pinned, rounded and not touchable here, so touch goes to the main
            // video only.
            binding.rlPlaySmallContainer.bringToFront();
            binding.rlPlaySmallContainer.setLayoutParams(smallParams);
            binding.rlPlaySmallContainer.setRadius(DensityUtils.dip2px(density, 8));
            binding.rlPlaySmallStroke.setVisibility(View.VISIBLE);
            binding.rlPlaySmallStroke.setBackgroundResource(R.drawable.img_bg_radius_white_stroke_8);
            if (mVideoWindowSmall != null) {
                mVideoWindowSmall.setIsCanTouch(false);
            }
            binding.rlPlaySmallContainer.setDisPatchClick(false);
        }
        if (CameraModelHelp.isThreeScreen(cameraModel)) {
            RelativeLayout.LayoutParams splitPrams = new RelativeLayout.LayoutParams(DensityUtils.dip2px(density, 8), DensityUtils.dip2px(density, 8));;
            splitPrams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            splitPrams.addRule(RelativeLayout.RIGHT_OF, R.id.rl_play_small_container);
            splitPrams.bottomMargin = DensityUtils.dip2px(density, 81);
            binding.rlPlaySmallSplit.setLayoutParams(splitPrams);
            // INVISIBLE keeps the 8dp spacer in the layout so the second small window, placed
            // RIGHT_OF it, stays 8dp away from the first. GONE is used only when screenType is 1,
            // which also hides the second window.
            binding.rlPlaySmallSplit.setVisibility(screenType == 1 ? View.GONE : View.INVISIBLE);
        }
        if (CameraModelHelp.isThreeScreen(cameraModel)) {
            int smallWidth = screenHeight/21*5;
            int smallHeight = (int) (smallWidth / splitRate);
            RelativeLayout.LayoutParams smallParams = new RelativeLayout.LayoutParams(smallWidth, smallHeight);
            smallParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            smallParams.addRule(RelativeLayout.RIGHT_OF, R.id.rl_play_small_split);
            smallParams.bottomMargin = DensityUtils.dip2px(density, 81);
            binding.rlPlaySmall2Container.bringToFront();
            binding.rlPlaySmall2Container.setLayoutParams(smallParams);
            binding.rlPlaySmall2Container.setRadius(DensityUtils.dip2px(density, 8));
            binding.rlPlaySmall2Container.setVisibility(screenType == 1 ? View.GONE : View.VISIBLE);
            binding.rlPlaySmall2Stroke.setVisibility(screenType == 1 ? View.GONE : View.VISIBLE);
            binding.rlPlaySmall2Stroke.setBackgroundResource(R.drawable.img_bg_radius_white_stroke_8);
            if (mVideoWindowSmall2 != null) {
                mVideoWindowSmall2.setIsCanTouch(false);
            }
            binding.rlPlaySmall2Container.setDisPatchClick(false);
        }

        RelativeLayout.LayoutParams playSeekBarParams = new RelativeLayout.LayoutParams(DensityUtils.dip2px(density, 136), DensityUtils.dip2px(density, 20));
        playSeekBarParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        playSeekBarParams.bottomMargin = DensityUtils.dip2px(density, 60);
        // Moves the seek bar further right when small windows sit bottom-left.
        playSeekBarParams.leftMargin = DensityUtils.dip2px(density, (CameraModelHelp.isThreeScreen(cameraModel) || CameraModelHelp.isDoubleScreen(cameraModel)) ? 184 : 115);
        binding.seekBar.setLayoutParams(playSeekBarParams);

        binding.tvPlayTitle.setVisibility(View.GONE);
        binding.tvPlayTitleSmall.setVisibility(View.GONE);
        binding.tvPlayName.setVisibility(View.GONE);
        binding.tvPlaySmallName.setVisibility(View.GONE);
        binding.tvPlaySmall2Name.setVisibility(View.GONE);
        binding.ivPlayScreenClose.setVisibility(View.GONE);
        binding.ivPlaySmallClose.setVisibility(View.VISIBLE);
        binding.ivPlaySmall2Close.setVisibility(View.VISIBLE);
        binding.rlTitle.setVisibility(View.GONE);
        binding.llToolbar.setVisibility(View.GONE);
        binding.llToolbarThree.setVisibility(View.GONE);
        binding.llToolbarFull.setVisibility(View.VISIBLE);
        binding.llToolbarBig.setVisibility(View.VISIBLE);
        binding.tvScreenType.setVisibility((CameraModelHelp.isThreeScreen(cameraModel) || CameraModelHelp.isDoubleScreen(cameraModel)) ? View.VISIBLE : View.GONE);
        binding.tvScreenType.setText("枪机镜头");
        binding.rvPanel.setVisibility(View.GONE);
        binding.llPlayBottom.setVisibility(View.GONE);
        binding.llCloudAd.setVisibility(View.GONE);

        binding.llDevicePlaySuspension.setVisibility(View.GONE);
        if ("aikanyunpro_hongjing".contains("shiyun")){
            binding.llWhiteLightFull.setVisibility(CameraModelHelp.isShowWhiteLed(cameraModel) ? View.VISIBLE : View.GONE);
            binding.pdvWhiteLight.setVisibility(View.GONE);
        }

        showPanel();
        hidePtzSuspend();
        closeCollection();
        closeShortcut();

        changeTalkingStatus();
        // In landscape only the large record-time label is used. Both labels stay hidden when not
        // recording.
        if (isRecording) {
            binding.tvCameraRecordTimeBig.setVisibility(View.VISIBLE);
            binding.tvCameraRecordTime.setVisibility(View.GONE);
        } else {
            binding.tvCameraRecordTimeBig.setVisibility(View.GONE);
            binding.tvCameraRecordTime.setVisibility(View.GONE);
        }

        if (mVideoWindow != null) {
            // Passes half the swapped width and height, which is the centre of the landscape
            // container.
            mVideoWindow.setInitScale_Frame(screenHeight / 2, screenWidth / 2);
            videoScale = 1;
            // videoScale is a float, so the label reads "x 1.0".
            binding.tvScale.setText("x " + videoScale);
            binding.tvScaleSuspend.setText("x " + videoScale);
        }
        if (mVideoWindowSmall != null){
            // getWidth and getHeight still report the last layout pass. The LayoutParams set above
            // are only applied on the next layout, so this centre uses the old size.
            mVideoWindowSmall.setInitScale_Frame(mVideoWindowSmall.getWidth() / 2, mVideoWindowSmall.getHeight() / 2);
        }
        if (mVideoWindowSmall2 != null){
            mVideoWindowSmall2.setInitScale_Frame(mVideoWindowSmall2.getWidth() / 2, mVideoWindowSmall2.getHeight() / 2);
        }
        ViewGroup.MarginLayoutParams titleThreeParams = (ViewGroup.MarginLayoutParams) binding.rlTitleThree.getLayoutParams();
        titleThreeParams.topMargin = 0;
        binding.rlTitleThree.setLayoutParams(titleThreeParams);
        binding.rlTitleThree.setVisibility(View.VISIBLE);
        // Top padding of 1 in landscape pairs with the 35dp that verticalScreen restores.
        binding.rlContainer.setPadding(binding.rlContainer.getPaddingLeft(), 1,
                binding.rlContainer.getPaddingRight(), binding.rlContainer.getPaddingBottom());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        myBringToFront();
    }

    /**
     * Portrait layout: undoes landscape and magnify state and restores touch and click dispatch on
     * every window according to whether the device allows operation.
     */
    private void verticalScreen() {
        // Cleared so a later landscape switch does not assume a small window is still enlarged.
        isMagnifySmallScreen = false;
        if (mVideoWindow != null) {
            mVideoWindow.setIsCanTouch(CameraModelHelp.isEnableOperation(cameraModel));
            binding.rlPlayContainer.setDisPatchClick(CameraModelHelp.isEnableOperation(cameraModel));
        }
        if (mVideoWindowSmall != null) {
            mVideoWindowSmall.setIsCanTouch(CameraModelHelp.isEnableOperation(cameraModel));
            binding.rlPlaySmallContainer.setDisPatchClick(CameraModelHelp.isEnableOperation(cameraModel));
        }
        if (mVideoWindowSmall2 != null) {
            mVideoWindowSmall2.setIsCanTouch(CameraModelHelp.isEnableOperation(cameraModel));
            binding.rlPlaySmall2Container.setDisPatchClick(CameraModelHelp.isEnableOperation(cameraModel));
        }
        binding.llContainer.setBackgroundColor(getColor(R.color.transparent));
        resetScreenLayout();

        binding.rlTitle.setVisibility(View.VISIBLE);
        binding.rlTitleThree.setVisibility(View.GONE);
        binding.llToolbarFull.setVisibility(View.GONE);
        binding.llToolbarBig.setVisibility(View.GONE);
        binding.rvPanel.setVisibility(View.GONE);
        binding.llDevicePlaySuspension.setVisibility(View.VISIBLE);
        // The bottom bar returns only if it was not hidden before. Landscape hides it without
        // changing isBottomTabHide.
        if (!isBottomTabHide) {
            binding.llPlayBottom.setVisibility(View.VISIBLE);
        }

        changeTalkingStatus();
        if (isRecording) {
            binding.tvCameraRecordTime.setVisibility(View.VISIBLE);
            binding.tvCameraRecordTimeBig.setVisibility(View.GONE);
        } else {
            binding.tvCameraRecordTime.setVisibility(View.GONE);
            binding.tvCameraRecordTimeBig.setVisibility(View.GONE);
        }
        binding.rlContainer.setPadding(binding.rlContainer.getPaddingLeft(), DensityUtils.dip2px(density, 35),
                binding.rlContainer.getPaddingRight(), binding.rlContainer.getPaddingBottom());
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Unlike landscape, which always shows the panel, portrait reopens it only if it was open.
        if (isFullPanelShowing) {
            showPanel();
        }

        if ("aikanyunpro_hongjing".contains("shiyun")){
            binding.pdvWhiteLight.setVisibility(CameraModelHelp.isShowWhiteLed(cameraModel) ? View.VISIBLE : View.GONE);
            binding.llWhiteLightFull.setVisibility(View.GONE);
        }

        // Cloud storage ad for single-screen devices without valid cloud service, unless its stored time is today
        if ("aikanyunpro_hongjing".contains("aikanyun") && (SPStaticUtils.getBoolean("SP_KEY_CLOUD_AD", true) && CameraModelHelp.isSupportCloudStorage(cameraModel)
                && !CameraModelHelp.isWithinTheValidityOfCloudWithStatus(cameraModel) && CameraModelHelp.isSingleScreen(cameraModel)
                && !TimeUtils.isToday(SPStaticUtils.getLong("SP_KEY_CLOUD_AD_TIME_" + cameraModel.getUid(), 0)))) {
            binding.llCloudAd.setVisibility(View.VISIBLE);
        } else {
            binding.llCloudAd.setVisibility(View.GONE);
        }
    }

    /**
     * Enlarges one small window to full size and hides the main one. The window named by isSmall2
     * (true = second, false = first) stays small, draggable and closable, and the other becomes
     * the full-size view.
     */
    private void magnifyScreen(boolean isSmall2) {
        isMagnifySmallScreen = true;
        resetContainerInitial();
        binding.rlPlaySmallContainer.setCustomIsDrag(!isSmall2);
        binding.rlPlaySmall2Container.setCustomIsDrag(isSmall2);
        binding.ivPlaySmallClose.setVisibility(isSmall2 ? View.GONE : View.VISIBLE);
        binding.ivPlaySmall2Close.setVisibility(isSmall2 ? View.VISIBLE : View.GONE);
        binding.ivPlayScreenMagnify.setVisibility(View.GONE);
        binding.ivPlaySmallMagnify.setVisibility(View.GONE);
        binding.ivPlaySmall2Magnify.setVisibility(View.GONE);
        binding.rlPlayContainer.setVisibility(View.GONE);
        // Sized with the landscape dimensions and placed below title_bar.
        RelativeLayout.LayoutParams bigParams = new RelativeLayout.LayoutParams(screenHeight, screenWidth);
        bigParams.addRule(RelativeLayout.BELOW, R.id.title_bar);

        int smallWidth = screenHeight/21*5;
        // Integer math here differs from landscapeScreen: 555/16*9 = 34*9 = 306, while 555 /
        // (16/9) gives 312.
        int smallHeight = smallWidth / 16 * 9;
        RelativeLayout.LayoutParams smallParams = new RelativeLayout.LayoutParams(smallWidth, smallHeight);
        smallParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        smallParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        smallParams.bottomMargin = DensityUtils.dip2px(density, 81);
        smallParams.leftMargin = DensityUtils.dip2px(density, 30);
        if (isSmall2) {
            // The first small window becomes the full-size view. It keeps touch if the device
            // allows operation, but clicks are not dispatched.
            binding.rlPlaySmallContainer.setLayoutParams(bigParams);
            binding.rlPlaySmallContainer.setRadius(0);
            binding.rlPlaySmallStroke.setVisibility(View.GONE);
            if (mVideoWindowSmall != null) {
                mVideoWindowSmall.setIsCanTouch(CameraModelHelp.isEnableOperation(cameraModel));
            }
            binding.rlPlaySmallContainer.setDisPatchClick(false);

            // Brought to front so the small overlay draws above the window that now fills the
            // area.
            binding.rlPlaySmall2Container.bringToFront();
            binding.rlPlaySmall2Container.setLayoutParams(smallParams);
            binding.rlPlaySmall2Container.setRadius(DensityUtils.dip2px(density, 8));
            binding.rlPlaySmall2Stroke.setVisibility(View.VISIBLE);
            binding.rlPlaySmall2Stroke.setBackgroundResource(R.drawable.img_bg_radius_white_stroke_8);
            if (mVideoWindowSmall2 != null) {
                mVideoWindowSmall2.setIsCanTouch(false);
            }
            binding.rlPlaySmall2Container.setDisPatchClick(false);
        } else {
            // Mirror of the branch above: the second small window fills the area and the first
            // becomes the overlay.
            binding.rlPlaySmall2Container.setLayoutParams(bigParams);
            binding.rlPlaySmall2Container.setRadius(0);
            binding.rlPlaySmall2Stroke.setVisibility(View.GONE);
            if (mVideoWindowSmall2 != null) {
                mVideoWindowSmall2.setIsCanTouch(CameraModelHelp.isEnableOperation(cameraModel));
            }
            binding.rlPlaySmall2Container.setDisPatchClick(false);

            binding.rlPlaySmallContainer.bringToFront();
            binding.rlPlaySmallContainer.setLayoutParams(smallParams);
            binding.rlPlaySmallContainer.setRadius(DensityUtils.dip2px(density, 8));
            binding.rlPlaySmallStroke.setVisibility(View.VISIBLE);
            binding.rlPlaySmallStroke.setBackgroundResource(R.drawable.img_bg_radius_white_stroke_8);
            if (mVideoWindowSmall != null) {
                mVideoWindowSmall.setIsCanTouch(false);
            }
            binding.rlPlaySmallContainer.setDisPatchClick(false);
        }

        // Resets zoom on all three windows, including the hidden main one, so none keeps a pinch
        // scale from the previous layout.
        if (mVideoWindow != null) {
            mVideoWindow.setInitScale();
        }
        if (mVideoWindowSmall != null){
            mVideoWindowSmall.setInitScale();
        }
        if (mVideoWindowSmall2 != null){
            mVideoWindowSmall2.setInitScale();
        }
        myBringToFront();
    }

    private void switchFullScreen() {
        isMagnifySmallScreen = false;
        //先恢复容器的初始状态
        resetContainerInitial();
        isExchangeScreen = !isExchangeScreen;
        Log.d(TAG, "clickPlayContainer switchFullScreen: " + isExchangeScreen);
        binding.rlPlayContainer.setVisibility(View.VISIBLE);
        binding.rlPlaySmallContainer.setVisibility(View.VISIBLE);
        binding.rlPlaySmall2Container.setVisibility(View.VISIBLE);

        //设置容器的拖拽属性
        if (isExchangeScreen) {
            binding.rlPlayContainer.setCustomIsDrag(true);
            binding.rlPlaySmallContainer.setCustomIsDrag(false);
            binding.rlPlaySmall2Container.setCustomIsDrag(false);
            binding.tvScreenType.setText("球机镜头");
            binding.ivPanelBig.setVisibility(View.INVISIBLE);//面板
            binding.ivPlayScreenClose.setVisibility(View.VISIBLE);//关闭副屏按钮
            binding.ivPlaySmallClose.setVisibility(View.GONE);//副屏关闭
            binding.ivPlaySmall2Close.setVisibility(View.GONE);//副屏关闭
            if ("aikanyunpro_hongjing".contains("shiyun") && CameraModelHelp.isThreeScreen(cameraModel)) {
                binding.ivPlayScreenMagnify.setVisibility(View.GONE);//放大按钮
                binding.ivPlaySmallMagnify.setVisibility(View.VISIBLE);//放大按钮
                binding.ivPlaySmall2Magnify.setVisibility(View.VISIBLE);//放大按钮
            }
            if (isFullPanelShowing) {
                showPanel();
            }
        } else {
            binding.rlPlayContainer.setCustomIsDrag(false);
            binding.rlPlaySmallContainer.setCustomIsDrag(true);
            binding.rlPlaySmall2Container.setCustomIsDrag(true);

            binding.tvScreenType.setText("枪机镜头");
            binding.ivPanelBig.setVisibility(View.VISIBLE);//面板
            binding.ivPlayScreenClose.setVisibility(View.GONE);//关闭副屏按钮
            binding.ivPlaySmallClose.setVisibility(View.VISIBLE);//显示关闭按钮
            binding.ivPlaySmall2Close.setVisibility(View.VISIBLE);//显示关闭按钮
            if ("aikanyunpro_hongjing".contains("shiyun") && CameraModelHelp.isThreeScreen(cameraModel)) {
                binding.ivPlayScreenMagnify.setVisibility(View.GONE);//放大按钮
                binding.ivPlaySmallMagnify.setVisibility(View.GONE);//放大按钮
                binding.ivPlaySmall2Magnify.setVisibility(View.GONE);//放大按钮
            }
            if (!isFullPanelShowing) {
                showPanel();
            }
        }
        // The three-screen layout is skipped when screenType is 1. Such a device falls through to
        // the double-screen branch only if isDoubleScreen also holds for it.
        if (CameraModelHelp.isThreeScreen(cameraModel) && screenType != 1) {
            if (isExchangeScreen) {
                // Each of the two side cameras gets half the screenHeight as width, and its height
                // follows splitRate (16:9). With screenHeight 1080 that is 540 by 303.
                RelativeLayout.LayoutParams smallParams = new RelativeLayout.LayoutParams(screenHeight / 2, (int) ((screenHeight / 2) / splitRate));
                smallParams.addRule(RelativeLayout.BELOW, R.id.title_bar);
                smallParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                smallParams.addRule(RelativeLayout.CENTER_VERTICAL);
                binding.rlPlaySmallContainer.bringToFront();
                binding.rlPlaySmallContainer.setLayoutParams(smallParams);
                binding.rlPlaySmallContainer.setRadius(0);
                binding.rlPlaySmallStroke.setVisibility(View.VISIBLE);
                binding.rlPlaySmallStroke.setBackgroundResource(R.drawable.img_bg_radius_white);
                if (mVideoWindowSmall != null) {
                    mVideoWindowSmall.setIsCanTouch(CameraModelHelp.isEnableOperation(cameraModel));
                }
                binding.rlPlaySmallContainer.setDisPatchClick(false);

                RelativeLayout.LayoutParams smallLine = new RelativeLayout.LayoutParams(1, (int) ((screenHeight / 2) / splitRate));
                smallLine.addRule(RelativeLayout.BELOW, R.id.title_bar);
                smallLine.addRule(RelativeLayout.RIGHT_OF, R.id.rl_play_small_container);
                smallLine.addRule(RelativeLayout.CENTER_VERTICAL);
                binding.rlPlaySmallSplit.bringToFront();
                binding.rlPlaySmallSplit.setLayoutParams(smallLine);
                binding.rlPlaySmallSplit.setVisibility(View.GONE);

                RelativeLayout.LayoutParams smallParams2 = new RelativeLayout.LayoutParams(screenHeight / 2, (int) ((screenHeight / 2) / splitRate));
                smallParams2.addRule(RelativeLayout.BELOW, R.id.title_bar);
                smallParams2.addRule(RelativeLayout.RIGHT_OF, R.id.rl_play_small_container);
                smallParams2.addRule(RelativeLayout.ALIGN_TOP, R.id.rl_play_small_container);
                smallParams2.addRule(RelativeLayout.CENTER_VERTICAL);
                binding.rlPlaySmall2Container.bringToFront();
                binding.rlPlaySmall2Container.setLayoutParams(smallParams2);
                binding.rlPlaySmall2Container.setRadius(0);
                binding.rlPlaySmall2Stroke.setVisibility(View.VISIBLE);
                binding.rlPlaySmall2Stroke.setBackgroundResource(R.drawable.img_bg_radius_white);
                if (mVideoWindowSmall2 != null) {
                    mVideoWindowSmall2.setIsCanTouch(CameraModelHelp.isEnableOperation(cameraModel));
                }
                binding.rlPlaySmall2Container.setDisPatchClick(false);

                // Integer division truncates at each step. With screenHeight 2100 the width is
                // 2100/21*5 = 500 and the height is 500/16*9 = 31*9 = 279, not 281.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenHeight / 21 * 5, screenHeight / 21 * 5 / 16 * 9);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                params.addRule(RelativeLayout.BELOW, R.id.title_bar);
                params.bottomMargin = DensityUtils.dip2px(density, 81);
                params.leftMargin = DensityUtils.dip2px(density, 30);
                binding.rlPlayContainer.bringToFront();
                binding.rlPlayContainer.setLayoutParams(params);
                binding.rlPlayContainer.setRadius(DensityUtils.dip2px(density, 8));
                binding.rlPlayStroke.setVisibility(View.VISIBLE);
                if (mVideoWindow != null) {
                    // The floating window takes no touch. Only the large view may take gestures,
                    // and only when isEnableOperation allows.
                    mVideoWindow.setIsCanTouch(false);
                }
                binding.rlPlayContainer.setDisPatchClick(false);
            } else {
                // The width takes screenHeight and the height takes screenWidth, so the container
                // fills the screen with its sides swapped from those two fields.
                RelativeLayout.LayoutParams bigParams = new RelativeLayout.LayoutParams(screenHeight, screenWidth);
                bigParams.addRule(RelativeLayout.BELOW, R.id.title_bar);
                binding.rlPlayContainer.setLayoutParams(bigParams);
                binding.rlPlayContainer.setRadius(0);
                binding.rlPlayStroke.setVisibility(View.GONE);
                if (mVideoWindow != null) {
                    mVideoWindow.setIsCanTouch(CameraModelHelp.isEnableOperation(cameraModel));
                }
                binding.rlPlayContainer.setDisPatchClick(false);

                // The floating windows here use splitRate for the height, not /16*9. With
                // screenHeight 2100 the width is 500 and the height is (int)(500/1.777…) = 281.
                RelativeLayout.LayoutParams smallParams = new RelativeLayout.LayoutParams(screenHeight / 21 * 5, (int) ((screenHeight / 21 * 5) / splitRate));
                smallParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                smallParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                smallParams.bottomMargin = DensityUtils.dip2px(density, 81);
                smallParams.leftMargin = DensityUtils.dip2px(density, 30);
                binding.rlPlaySmallContainer.bringToFront();
                binding.rlPlaySmallContainer.setLayoutParams(smallParams);
                binding.rlPlaySmallContainer.setRadius(DensityUtils.dip2px(density, 8));
                binding.rlPlaySmallStroke.setBackgroundResource(R.drawable.img_bg_radius_white_stroke_8);
                binding.rlPlaySmallStroke.setVisibility(View.VISIBLE);
                if (mVideoWindowSmall != null) {
                    mVideoWindowSmall.setIsCanTouch(false);
                }
                binding.rlPlaySmallContainer.setDisPatchClick(false);

                // This spacer is 8dp wide and keeps the second small window 8dp to the right of
                // the first. It is INVISIBLE, not GONE, so RIGHT_OF on the split still has a width
                // to lay out against.
                RelativeLayout.LayoutParams smallLine = new RelativeLayout.LayoutParams(DensityUtils.dip2px(density, 8), screenWidth);
                smallLine.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                smallLine.addRule(RelativeLayout.RIGHT_OF, R.id.rl_play_small_container);
                smallLine.bottomMargin = DensityUtils.dip2px(density, 81);
                binding.rlPlaySmallSplit.bringToFront();
                binding.rlPlaySmallSplit.setLayoutParams(smallLine);
                binding.rlPlaySmallSplit.setVisibility(View.INVISIBLE);

                RelativeLayout.LayoutParams smallParams2 = new RelativeLayout.LayoutParams(screenHeight / 21 * 5, (int) ((screenHeight / 21 * 5) / splitRate));
                smallParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                // Anchored to the split, not to the first small container, so the gap between the
                // two windows comes from the split's width.
                smallParams2.addRule(RelativeLayout.RIGHT_OF, R.id.rl_play_small_split);
                smallParams2.bottomMargin = DensityUtils.dip2px(density, 81);
                binding.rlPlaySmall2Container.bringToFront();
                binding.rlPlaySmall2Container.setLayoutParams(smallParams2);
                binding.rlPlaySmall2Container.setRadius(DensityUtils.dip2px(density, 8));
                binding.rlPlaySmall2Stroke.setBackgroundResource(R.drawable.img_bg_radius_white_stroke_8);
                binding.rlPlaySmall2Stroke.setVisibility(View.VISIBLE);
                if (mVideoWindowSmall2 != null) {
                    mVideoWindowSmall2.setIsCanTouch(false);
                }
                binding.rlPlaySmall2Container.setDisPatchClick(false);
            }
        } else if (CameraModelHelp.isDoubleScreen(cameraModel)) {
            if (isExchangeScreen) {
                RelativeLayout.LayoutParams bigParams = new RelativeLayout.LayoutParams(screenHeight, screenWidth);
                bigParams.addRule(RelativeLayout.BELOW, R.id.title_bar);
                binding.rlPlaySmallContainer.bringToFront();
                binding.rlPlaySmallContainer.setLayoutParams(bigParams);
                binding.rlPlaySmallContainer.setRadius(0);
                binding.rlPlaySmallStroke.setVisibility(View.GONE);
                if (mVideoWindowSmall != null) {
                    mVideoWindowSmall.setIsCanTouch(CameraModelHelp.isEnableOperation(cameraModel));
                }
                binding.rlPlaySmallContainer.setDisPatchClick(false);

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenHeight / 21 * 5, screenHeight / 21 * 5 / 16 * 9);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                params.addRule(RelativeLayout.BELOW, R.id.title_bar);
                params.bottomMargin = DensityUtils.dip2px(density, 81);
                params.leftMargin = DensityUtils.dip2px(density, 30);
                binding.rlPlayContainer.bringToFront();
                binding.rlPlayContainer.setLayoutParams(params);
                binding.rlPlayContainer.setRadius(DensityUtils.dip2px(density, 8));
                binding.rlPlayStroke.setVisibility(View.VISIBLE);
                if (mVideoWindow != null) {
                    mVideoWindow.setIsCanTouch(false);
                }
                binding.rlPlayContainer.setDisPatchClick(false);
            } else {
                RelativeLayout.LayoutParams bigParams = new RelativeLayout.LayoutParams(screenHeight, screenWidth);
                bigParams.addRule(RelativeLayout.BELOW, R.id.title_bar);
                binding.rlPlayContainer.setLayoutParams(bigParams);
                binding.rlPlayContainer.setRadius(0);
                binding.rlPlayStroke.setVisibility(View.GONE);
                if (mVideoWindow != null) {
                    mVideoWindow.setIsCanTouch(CameraModelHelp.isEnableOperation(cameraModel));
                }
                binding.rlPlayContainer.setDisPatchClick(false);

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenHeight / 21 * 5, screenHeight / 21 * 5 / 16 * 9);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                params.addRule(RelativeLayout.BELOW, R.id.title_bar);
                params.bottomMargin = DensityUtils.dip2px(density, 81);
                params.leftMargin = DensityUtils.dip2px(density, 30);
                binding.rlPlaySmallContainer.bringToFront();
                binding.rlPlaySmallContainer.setLayoutParams(params);
                binding.rlPlaySmallContainer.setRadius(DensityUtils.dip2px(density, 8));
                binding.rlPlaySmallStroke.setVisibility(View.VISIBLE);
                binding.rlPlaySmallStroke.setBackgroundResource(R.drawable.img_bg_radius_white_stroke_8);
                if (mVideoWindowSmall != null) {
                    mVideoWindowSmall.setIsCanTouch(false);
                }
                binding.rlPlaySmallContainer.setDisPatchClick(false);
            }
        }
        // The containers have just been resized, so each video view's scale is reset to fit its
        // new size.
        if (mVideoWindow != null) {
            mVideoWindow.setInitScale();
        }
        if (mVideoWindowSmall != null) {
            mVideoWindowSmall.setInitScale();
        }
        if (mVideoWindowSmall2 != null) {
            mVideoWindowSmall2.setInitScale();
        }
        // bringToFront on the video containers above moves them to the top of the stack. The
        // overlay controls must be raised again afterwards or the video covers them.
        myBringToFront();
    }

    /**
     * Returns all three containers to their initial state. This must run before new layout params
     * are set.
     */
    private void resetContainerInitial() {
        binding.rlPlayContainer.backInitial();
        binding.rlPlaySmallContainer.backInitial();
        binding.rlPlaySmall2Container.backInitial();
    }

    private void myBringToFront() {
        //关于其他布局的视频叠加
        binding.llStatus.bringToFront();
        binding.ivCameraFullBig.bringToFront();
        binding.llToolbarFull.bringToFront();
        binding.llWhiteLightFull.bringToFront();
        binding.ivCameraMuteBig.bringToFront();
        binding.tvCameraQualityBig.bringToFront();
        binding.tvCameraRecordTimeBig.bringToFront();
        binding.llToolbarBig.bringToFront();
        binding.rvPanel.bringToFront();
        binding.rlReconnect.bringToFront();
        binding.rlDormancy.bringToFront();
        binding.rlProgress.bringToFront();
        binding.llPlayBackNetworkError.bringToFront();
        binding.tvCameraRecordTime.bringToFront();
        binding.tvCameraQualityThree.bringToFront();
    }

    /**
     * Does nothing while the camera is in an error state. Otherwise it flips isAudio and keeps the
     * audio stream and the mute icons on all three toolbars in step with it.
     */
    private void switchMute() {
        if (!isCameraErrorWithoutTalking()) {
            if (isAudio) {
                isAudio = false;
                ZtLog.getInstance().e(TAG, "关闭声音");
                mediaFetch.endAudio();
                binding.ivCameraMute.setImageResource(R.drawable.img_device_play_volume_close);
                binding.ivCameraMuteThree.setImageResource(R.drawable.img_device_play_volume_close_full);
                binding.ivCameraMuteBig.setImageResource(R.drawable.img_device_play_volume_close_full);
            } else {
                isAudio = true;
                ZtLog.getInstance().e(TAG, "开启声音");
                mediaFetch.startAudio();
                binding.ivCameraMute.setImageResource(R.drawable.img_device_play_volume_open);
                binding.ivCameraMuteThree.setImageResource(R.drawable.img_device_play_volume_open_full);
                binding.ivCameraMuteBig.setImageResource(R.drawable.img_device_play_volume_open_full);
            }
            if ("aikanyunpro_hongjing".contains("shiyun")) {
                PreferenceManager.getInstance().setBooleanValue(cameraModel.getUid().concat("sp_key_is_need_open_audio"), isAudio);
            }
        }
    }

    //切换清晰度
    private void switchStreamQuality() {
        //错误状态下，不可点击切换分辨率
        if (isCameraErrorWithoutTalking() && !isNoRealPlay) {
            return;
        }
        // A switch is already in progress. Ignoring the tap keeps two resolution requests from
        // overlapping.
        if (isProgress) {
            return;
        }
        // Single-channel devices change resolution on the device itself. Double-channel devices
        // instead switch between the two channels below.
        if (!CameraModelHelp.isDoubleChannelNum(cameraModel)) {
            ArrayList<Integer> integers = CameraModelHelp.supportQuality(cameraModel);
            // An empty or one-entry list leaves nothing to switch to.
            if (integers.size() <= 1) {
                showToast(getString(R.string.app_optocloud_supports_only_one_resolution));
                return;
            }
            // The live stream is stopped and restarted here too, which would end a talkback and
            // leave a recording without frames, so the switch is refused while either runs.
            if (isTalking) {
                showToast(getString(R.string.app_optocloud_please_finish_talkback));
                return;
            } else if (isRecording) {
                showToast(getString(R.string.app_optocloud_end_recording));
                return;
            }
            Integer integer;
            // With three levels the next value is fixed: 0 goes to 2, 1 goes to 2, and 2 goes to
            // 1.
            if (integers.size() == 3) {
                integer = this.change_resolution == 0 ? 2 : 3 - this.change_resolution;
            } else {
                // Otherwise the next entry in the list is taken, wrapping at the end. If
                // change_resolution is not in the list, indexOf gives -1 and the first entry is
                // chosen.
                int position = integers.indexOf(change_resolution);
                integer = integers.get((position + 1) % integers.size());
            }
            showProgress(getString(R.string.ipc_resolution_switching));
            if (mediaFetch != null) {
                // The live stream is stopped before the device is asked to change resolution. It is
                // restarted in onSuccess and in onError.
                mediaFetch.StopRealPlay();
            }
            ZtAppSdk.getInstance().getDeviceControlManager().setCameraResolution(cameraModel.getDdnsHost(), cameraModel.getUid(), integer, new IResultCallback() {
                @Override
                public void onSuccess() {
                    disMissProgress();
                    ZtLog.getInstance().e(TAG, "setCameraResolution onSuccess");
                    // change_resolution is updated only on success, so a failed request leaves the
                    // recorded level as it was.
                    change_resolution = integer;
                    startRealPlay(0, false, 1);
                    updateUI();
                }

                @Override
                public void onError(int statusCode, String error) {
                    disMissProgress();
                    ZtLog.getInstance().e(TAG, "setCameraResolution onError code=" + statusCode + ",error=" + error);
                    startRealPlay(0, false, 1);
                    // The error toast is shown only while the activity is resumed, so it does not
                    // pop up after the user has left the screen.
                    if (isOnResuming()) {
                        showToast(processError(statusCode, error));
                    }
                }
            });
        } else {
            // Switching channels stops and restarts the real-time stream, so it is refused while
            // talkback or recording is using that stream.
            if (isTalking) {
                showToast(getString(R.string.app_optocloud_please_finish_talkback));
            } else if (isRecording) {
                showToast(getString(R.string.app_optocloud_end_recording));
            } else {
                // The flag is flipped before the stream restarts. High quality plays channel 0 and
                // low quality plays channel 1.
                isHighQuality = !isHighQuality;
                showProgress(getString(R.string.ipc_resolution_switching));
                if (mediaFetch != null) {
                    mediaFetch.StopRealPlay();
                }
                if (isHighQuality) {
                    // The no-real-play countdown is started only when switching to high quality.
                    startNoRealPlayCountDown();
                    startRealPlay(0, true, 2);
                } else {
                    startRealPlay(1, true, 2);
                }
                if ("aikanyunpro_hongjing".contains("shiyun")) {
                    PreferenceManager.getInstance().setBooleanValue(cameraModel.getUid().concat("sp_key_is_high_quality"), isHighQuality);
                }
            }
        }

    }

    /**
     * This refreshes every indicator from current state, so it can be called again after any field
     * changes.
     */
    private void updateUI() {
        if ("aikanyunpro_hongjing".contains("shiyun")) {
            binding.clPlayPlayBack.setVisibility(CameraModelHelp.isCardLessPromotion(cameraModel) ? View.GONE : View.VISIBLE);
        }
        // The battery block is shown only for low-power cameras that are online. Otherwise both
        // the battery frame and the charging icon are hidden.
        if (CameraModelHelp.isLowPowerConsumption(cameraModel) && CameraModelHelp.isOnline(cameraModel)) {
            binding.flBattery.setVisibility(View.VISIBLE);

            // Status 0 means charging. The defaults are status 0 and level 100, so a full,
            // charging battery is shown until real values are set.
            if (this.battery_status == 0) {
                binding.ivBatteryCharging.setVisibility(View.VISIBLE);
            } else {
                binding.ivBatteryCharging.setVisibility(View.GONE);
            }

            // Each step is an inclusive upper bound. For example, 35 shows the 40 icon, 90 shows
            // the 90 icon, and anything above 90, including values over 100, shows the 100 icon.
            // Zero or negative levels show the 10 icon.
            if (this.battery_level <= 10) {
                binding.ivBattery.setImageResource(R.drawable.app_optocloud_img_battery_vertical_10);
            } else if (this.battery_level <= 20) {
                binding.ivBattery.setImageResource(R.drawable.app_optocloud_img_battery_vertical_20);
            } else if (this.battery_level <= 30) {
                binding.ivBattery.setImageResource(R.drawable.app_optocloud_img_battery_vertical_30);
            } else if (this.battery_level <= 40) {
                binding.ivBattery.setImageResource(R.drawable.app_optocloud_img_battery_vertical_40);
            } else if (this.battery_level <= 50) {
                binding.ivBattery.setImageResource(R.drawable.app_optocloud_img_battery_vertical_50);
            } else if (this.battery_level <= 60) {
                binding.ivBattery.setImageResource(R.drawable.app_optocloud_img_battery_vertical_60);
            } else if (this.battery_level <= 70) {
                binding.ivBattery.setImageResource(R.drawable.app_optocloud_img_battery_vertical_70);
            } else if (this.battery_level <= 80) {
                binding.ivBattery.setImageResource(R.drawable.app_optocloud_img_battery_vertical_80);
            } else if (this.battery_level <= 90) {
                binding.ivBattery.setImageResource(R.drawable.app_optocloud_img_battery_vertical_90);
            } else {
                binding.ivBattery.setImageResource(R.drawable.app_optocloud_img_battery_vertical_100);
            }
            binding.tvBattery.setText(String.valueOf(battery_level));
        } else {
            binding.ivBatteryCharging.setVisibility(View.GONE);
            binding.flBattery.setVisibility(View.GONE);
        }

        //设置开关白光灯的背景
        binding.ivWhiteLight.setBackgroundResource(isWhiteLightOpen ? R.drawable.app_optocloud_img_white_light_on : R.drawable.app_optocloud_img_white_light_off);
        // flip 后 ：背景设置
        binding.ivWhiteLightFull.setBackgroundResource(isWhiteLightOpen ? R.drawable.app_optocloud_img_white_light_full_on : R.drawable.app_optocloud_img_white_light_full_off);

        if ("aikanyunpro_hongjing".contains("shiyun")) {
            binding.tvDeviceOperator.setVisibility(!CameraModelHelp.isWireDevice(cameraModel) && !CameraModelHelp.isWifiDevice(cameraModel) && CameraModelHelp.isOnline(cameraModel) ? View.VISIBLE : View.GONE);
            if (!CameraModelHelp.isWireDevice(cameraModel) && !CameraModelHelp.isWifiDevice(cameraModel) && CameraModelHelp.isOnline(cameraModel)) {
                switch (cameraModel.getCardType()) {
                    case 1://移动
                        binding.tvDeviceOperator.setText("中国移动");
                        break;
                    case 2://联通
                        binding.tvDeviceOperator.setText("中国联通");
                        break;
                    case 3://电信
                        binding.tvDeviceOperator.setText("中国电信");
                        break;
                    default:
                        binding.tvDeviceOperator.setText("");
                        break;
                }
            }
        }
        // The signal icon is hidden when the camera is offline or wired. The icon choice below
        // still runs either way.
        binding.ivSignal.setVisibility(!CameraModelHelp.isOnline(cameraModel) || CameraModelHelp.isWireDevice(cameraModel) ? View.GONE : View.VISIBLE);
        if ("aikanyunpro_hongjing".contains("shiyun")) {
            if (CameraModelHelp.isOnline(cameraModel)) {
                if (liuliangInt == 0) {
                    binding.ivSignal.setImageResource(CameraModelHelp.isWifiDevice(cameraModel) ? R.drawable.app_optocloud_img_network_wifi_zero : R.drawable.app_optocloud_img_network_zero);
                } else if (liuliangInt == 1) {
                    binding.ivSignal.setImageResource(CameraModelHelp.isWifiDevice(cameraModel) ? R.drawable.app_optocloud_img_network_wifi_one : R.drawable.app_optocloud_img_network_one);
                } else if (liuliangInt == 2) {
                    binding.ivSignal.setImageResource(CameraModelHelp.isWifiDevice(cameraModel) ? R.drawable.app_optocloud_img_network_wifi_two : R.drawable.app_optocloud_img_network_two);
                } else if (liuliangInt == 3) {
                    binding.ivSignal.setImageResource(CameraModelHelp.isWifiDevice(cameraModel) ? R.drawable.app_optocloud_img_network_wifi_three : R.drawable.app_optocloud_img_network_three);
                } else if (liuliangInt == 4) {
                    binding.ivSignal.setImageResource(CameraModelHelp.isWifiDevice(cameraModel) ? R.drawable.app_optocloud_img_network_wifi_four : R.drawable.app_optocloud_img_network_four);
                }
            } else {
                binding.ivSignal.setImageResource(CameraModelHelp.isWifiDevice(cameraModel) ? R.drawable.app_optocloud_img_network_wifi_zero : R.drawable.app_optocloud_img_network_zero);
            }
        } else if ("aikanyunpro_hongjing".contains("aikanyun")) {
            if (CameraModelHelp.isOnline(cameraModel)) {
                // Only values 0 to 4 are mapped. Any other liuliangInt leaves the icon as it was
                // last set.
                if (liuliangInt == 0) {
                    binding.ivSignal.setImageResource(CameraModelHelp.isWifiDevice(cameraModel) ? R.drawable.app_optocloud_img_list_network_wifi_zero : R.drawable.app_optocloud_img_list_network_zero);
                } else if (liuliangInt == 1) {
                    binding.ivSignal.setImageResource(CameraModelHelp.isWifiDevice(cameraModel) ? R.drawable.app_optocloud_img_list_network_wifi_one : R.drawable.app_optocloud_img_list_network_one);
                } else if (liuliangInt == 2) {
                    binding.ivSignal.setImageResource(CameraModelHelp.isWifiDevice(cameraModel) ? R.drawable.app_optocloud_img_list_network_wifi_two : R.drawable.app_optocloud_img_list_network_two);
                } else if (liuliangInt == 3) {
                    binding.ivSignal.setImageResource(CameraModelHelp.isWifiDevice(cameraModel) ? R.drawable.app_optocloud_img_list_network_wifi_three : R.drawable.app_optocloud_img_list_network_three);
                } else if (liuliangInt == 4) {
                    binding.ivSignal.setImageResource(CameraModelHelp.isWifiDevice(cameraModel) ? R.drawable.app_optocloud_img_list_network_wifi_four : R.drawable.app_optocloud_img_list_network_four);
                }
            } else {
                // An offline camera always gets the zero-bar icon. The Wi-Fi variant or the
                // cellular variant is chosen by device type.
                binding.ivSignal.setImageResource(CameraModelHelp.isWifiDevice(cameraModel) ? R.drawable.app_optocloud_img_list_network_wifi_zero : R.drawable.app_optocloud_img_list_network_zero);
            }
        }

        // Dual-channel cameras take their label from isHighQuality and never look at
        // change_resolution.
        if (CameraModelHelp.isDoubleChannelNum(cameraModel)) {
            if (isHighQuality) {
                binding.tvCameraQuality.setText(getString(R.string.ipc_resolution_uhd));
                binding.tvCameraQualityEn.setText("UHD");
                binding.tvCameraQualityThree.setText(getString(R.string.ipc_resolution_uhd));
                binding.tvCameraQualityEnThree.setText("UHD");
                binding.tvCameraQualityBig.setText(getString(R.string.ipc_resolution_uhd));
            } else {
                binding.tvCameraQuality.setText(getString(R.string.ipc_resolution_hd));
                binding.tvCameraQualityEn.setText("HD");
                binding.tvCameraQualityThree.setText(getString(R.string.ipc_resolution_hd));
                binding.tvCameraQualityEnThree.setText("HD");
                binding.tvCameraQualityBig.setText(getString(R.string.ipc_resolution_hd));
            }
        } else {

            if (CameraModelHelp.supportQuality(cameraModel).size() == 3) {
                // With three qualities, only change_resolution 2 counts as UHD. The default of 1
                // shows HD.
                if (change_resolution == 2) {
                    binding.tvCameraQuality.setText(getString(R.string.ipc_resolution_uhd));
                    binding.tvCameraQualityEn.setText("UHD");
                    binding.tvCameraQualityThree.setText(getString(R.string.ipc_resolution_uhd));
                    binding.tvCameraQualityEnThree.setText("UHD");
                    binding.tvCameraQualityBig.setText(getString(R.string.ipc_resolution_uhd));
                } else {
                    binding.tvCameraQuality.setText(getString(R.string.ipc_resolution_hd));
                    binding.tvCameraQualityEn.setText("HD");
                    binding.tvCameraQualityThree.setText(getString(R.string.ipc_resolution_hd));
                    binding.tvCameraQualityEnThree.setText("HD");
                    binding.tvCameraQualityBig.setText(getString(R.string.ipc_resolution_hd));
                }

            } else if (CameraModelHelp.supportQuality(cameraModel).size() == 2) {
                // With two qualities, UHD is shown only when change_resolution equals the second
                // listed quality. Every other value shows HD.
                if (change_resolution == CameraModelHelp.supportQuality(cameraModel).get(1)) {
                    binding.tvCameraQuality.setText(getString(R.string.ipc_resolution_uhd));
                    binding.tvCameraQualityEn.setText("UHD");
                    binding.tvCameraQualityThree.setText(getString(R.string.ipc_resolution_uhd));
                    binding.tvCameraQualityEnThree.setText("UHD");
                    binding.tvCameraQualityBig.setText(getString(R.string.ipc_resolution_uhd));
                } else {
                    binding.tvCameraQuality.setText(getString(R.string.ipc_resolution_hd));
                    binding.tvCameraQualityEn.setText("HD");
                    binding.tvCameraQualityThree.setText(getString(R.string.ipc_resolution_hd));
                    binding.tvCameraQualityEnThree.setText("HD");
                    binding.tvCameraQualityBig.setText(getString(R.string.ipc_resolution_hd));
                }
            } else {
                binding.tvCameraQuality.setText(getString(R.string.ipc_resolution_uhd));
                binding.tvCameraQualityEn.setText("UHD");
                binding.tvCameraQualityThree.setText(getString(R.string.ipc_resolution_uhd));
                binding.tvCameraQualityEnThree.setText("UHD");
                binding.tvCameraQualityBig.setText(getString(R.string.ipc_resolution_uhd));
            }
        }
    }

    /**
     * This decides between the status row and the reconnect panel, based on online state, the
     * no-real-play flag and the flow state.
     */
    private void updateOnlineStatus() {
        if (CameraModelHelp.isOnline(cameraModel)) {
            // An online camera that has no live play still uses the reconnect panel, with the
            // no-real-play tip and without the offline time or reconnect button.
            if (isNoRealPlay) {
                binding.llStatus.setVisibility(View.GONE);
                binding.rlReconnect.setVisibility(View.VISIBLE);
                binding.rlReconnect.bringToFront();
                binding.tvReconnectTitle.setText(getString(R.string.app_optocloud_no_real_play_tips));
                binding.tvOfflineTime.setVisibility(View.GONE);
                binding.tvReconnect.setVisibility(View.GONE);
            } else {
                binding.llStatus.setVisibility(View.VISIBLE);
                binding.ivStatus.setImageResource(R.drawable.shape_device_on);
                binding.tvStatus.setTextColor(getColor(R.color.device_status_on));
                binding.tvStatus.setText(getString(R.string.device_list_status_online));
            }
        } else {
            // The status row is hidden here, but it is still set to offline so it is correct if
            // something else shows it again.
            binding.llStatus.setVisibility(View.GONE);
            binding.ivStatus.setImageResource(R.drawable.shape_device_off);
            binding.tvStatus.setTextColor(getColor(R.color.device_status_off));
            binding.tvStatus.setText(getString(R.string.device_list_status_offline));

            binding.rlReconnect.setVisibility(View.VISIBLE);
            binding.rlReconnect.bringToFront();
            if ("aikanyunpro_hongjing".contains("shiyun")) {
                // Flow states 1, 2 and 3 replace the offline time with a recharge prompt. Any
                // other value falls through to the normal offline display.
                if (cameraModel.getFlowExpires() == 1) {
                    binding.ivReconnectFlowExpire.setVisibility(View.GONE);
                    binding.tvOfflineTime.setVisibility(View.GONE);
                    binding.tvReconnectTitle.setText(getString(R.string.app_optocloud_traffic_not_enabled));
                    binding.tvReconnect.setVisibility(View.VISIBLE);
                    binding.tvReconnect.setText(getString(R.string.app_optocloud_recharge));
                } else if (cameraModel.getFlowExpires() == 2) {
                    binding.ivReconnectFlowExpire.setVisibility(View.VISIBLE);
                    binding.tvOfflineTime.setVisibility(View.GONE);
                    binding.tvReconnectTitle.setText(getString(R.string.app_optocloud_traffic_has_expired));
                    binding.tvReconnect.setVisibility(View.VISIBLE);
                    binding.tvReconnect.setText(getString(R.string.app_optocloud_recharge));
                } else if (cameraModel.getFlowExpires() == 3) {
                    binding.ivReconnectFlowExpire.setVisibility(View.VISIBLE);
                    binding.tvOfflineTime.setVisibility(View.GONE);
                    binding.tvReconnectTitle.setText(getString(R.string.app_optocloud_traffic_use_up));
                    binding.tvReconnect.setVisibility(View.VISIBLE);
                    binding.tvReconnect.setText(getString(R.string.app_optocloud_recharge));
                } else {
                    binding.ivReconnectFlowExpire.setVisibility(View.GONE);
                    if (cameraModel.getDdnsStatusTime() == 0) {
                        binding.tvOfflineTime.setText(getString(R.string.device_list_status_offline_time).concat("：").concat(TimeUtil.stampToDate_record(String.valueOf(System.currentTimeMillis()))));
                    } else {
                        binding.tvOfflineTime.setText(getString(R.string.device_list_status_offline_time).concat("：").concat(TimeUtil.stampToDate_record(String.valueOf(cameraModel.getDdnsStatusTime()))));
                    }
                    // Low-power cameras get a help hint instead of the plain offline title.
                    if (CameraModelHelp.isLowPowerConsumption(cameraModel)) {
                        binding.tvReconnectTitle.setText(getString(R.string.device_list_status_offline_help_hint));
                    } else {
                        binding.tvReconnectTitle.setText(getString(R.string.device_list_status_offline));
                    }
                }
            } else {
                if (cameraModel.getDdnsStatusTime() == 0) {
                    binding.tvOfflineTime.setText(getString(R.string.device_list_status_offline_time).concat("：").concat(TimeUtil.stampToDate_record(String.valueOf(System.currentTimeMillis()))));
                } else {
                    binding.tvOfflineTime.setText(getString(R.string.device_list_status_offline_time).concat("：").concat(TimeUtil.stampToDate_record(String.valueOf(cameraModel.getDdnsStatusTime()))));
                }
                if (CameraModelHelp.isLowPowerConsumption(cameraModel)) {
                    binding.tvReconnectTitle.setText(getString(R.string.device_list_status_offline_help_hint));
                } else {
                    binding.tvReconnectTitle.setText(getString(R.string.device_list_status_offline));
                }
            }
        }
    }

    /**
     * 封面
     */
    private void takeCover() {
        // The cover is captured on a background thread so the 2 s wait does not block the UI
        // thread.
        new Thread(() -> {
            try {
                Thread.sleep(2000);
                // Timing starts after the sleep, so the logged duration leaves out the 2 s delay.
                long start = System.currentTimeMillis();
                String testFileDir = getExternalFilesDir(null).getPath() + "/" + cameraModel.getUid();
                File dir = new File(testFileDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // The cover is stored under the camera's uid folder as cover.jpg. That folder is
                // the same one manual recordings go to.
                String mCoverSavePath = testFileDir + "/cover.jpg";
                // Without a MediaFetch no snapshot is taken, but the success lines are still
                // logged.
                if (mediaFetch != null) {
                    if (!TextUtils.isEmpty(mCoverSavePath) && mCoverSavePath.length() > 0) {
                        snap(mCoverSavePath);
                    }
                }
                long end = System.currentTimeMillis();
                ZtLog.getInstance().e(TAG, "拍照成功,用时" + (end - start));
                ZtLog.getInstance().e(TAG, "封面路径=" + mCoverSavePath);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }).start();
    }

    private void videoRecord() {
        // The storage permission requested depends on the SDK level.
        String permission = Build.VERSION.SDK_INT >= 29 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.WRITE_EXTERNAL_STORAGE";
        XXPermissions.with(this)
                .permission(permission)
                .interceptor(new PermissionInterceptor())
                .from(2000)
                .request((permissions, all) -> {
                    // Nothing happens unless every requested permission is granted. No message is
                    // shown on denial here.
                    if (all) {
                        // The operation check, and for a start the camera-error check, run before
                        // the toggle, so a refused attempt never changes the recording state.
                        if (!CameraModelHelp.isEnableOperation(cameraModel)) {
                            showToast(getString(R.string.device_update_no_permission_hint));
                            return;
                        }
                        if (!isRecording && isCameraErrorWithoutTalking()) {
                            return;
                        }
                        // The same action toggles recording: stop if it is running, start
                        // otherwise.
                        if (isRecording) {
                            stopRecord();
                        } else {
                            startRecord();
                        }
                    }
                });

    }

    /**
     * Manual recordings start on one, two or three channels depending on the camera layout. The
     * main file path is kept in manualVideoRecordPath.
     */
    private void startRecord() {
        if (mediaFetch != null) {
            int flag = mediaFetch.QueryCameraStatus();
            // Recording starts only when the camera status is 2. Any other status returns without
            // a toast and leaves isRecording unchanged.
            if (flag == 2) {

                // currentTimeMillis is read once for all three names, so the lens files share the
                // stamp that stopRecord derives their paths from.
                long recordStamp = System.currentTimeMillis();
                String video_filePath = recordStamp + ".mp4";
                String video_filePath_2 = recordStamp + "_1.mp4";
                String video_filePath_4 = recordStamp + "_2.mp4";

                String testFileDir = getExternalFilesDir(null).getPath() + "/" + cameraModel.getUid();
                File dir = new File(testFileDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                manualVideoRecordPath = testFileDir + "/" + video_filePath;
                String mVideoSavePath_2 = testFileDir + "/" + video_filePath_2;
                String mVideoSavePath_4 = testFileDir + "/" + video_filePath_4;
                int ret = 0;
                // Each stream pair is numbered high-quality first: high gives channels 0, 2 and 4,
                // low gives 1, 3 and 5. Example: with isHighQuality false a real three-screen
                // camera records channels 1, 3 and 5.
                int whichChannel0 = !isHighQuality ? 1 : 0;
                int whichChannel2 = !isHighQuality ? 3 : 2;
                // The test is written the other way round from the two lines above, but it follows
                // the same rule: high quality uses 4 and low quality uses 5.
                int whichChannel4 = isHighQuality ? 4 : 5;
                // The checks run in this order and the first match wins, so a camera that passes
                // several of them is treated as the most specific layout.
                if (CameraModelHelp.isRealThreeScreen(cameraModel)) {
                    // ret is overwritten by each startRecord call, so the success check below sees
                    // only the channel started last.
                    ret = mediaFetch.startRecord(whichChannel0, manualVideoRecordPath);
                    ZtLog.getInstance().e(TAG, "startRecord 0: " + manualVideoRecordPath);
                    ret = mediaFetch.startRecord(whichChannel2, mVideoSavePath_2);
                    ZtLog.getInstance().e(TAG, "startRecord 2: " + mVideoSavePath_2);
                    ret = mediaFetch.startRecord(whichChannel4, mVideoSavePath_4);
                    ZtLog.getInstance().e(TAG, "startRecord 4: " + mVideoSavePath_4);
                } else if (CameraModelHelp.isThreeScreen(cameraModel)) {
                    ret = mediaFetch.startRecord(whichChannel0, manualVideoRecordPath);
                    ZtLog.getInstance().e(TAG, "startRecord 0: " + manualVideoRecordPath);
                    ret = mediaFetch.startRecord(whichChannel2, mVideoSavePath_2);
                    ZtLog.getInstance().e(TAG, "startRecord 2: " + mVideoSavePath_2);
                } else if (CameraModelHelp.isDoubleScreenWithFlow(cameraModel)) {
                    ret = mediaFetch.startRecord(whichChannel0, manualVideoRecordPath);
                    ZtLog.getInstance().e(TAG, "startRecord 0: " + manualVideoRecordPath);
                    ret = mediaFetch.startRecord(whichChannel2, mVideoSavePath_2);
                    ZtLog.getInstance().e(TAG, "startRecord 2: " + mVideoSavePath_2);
                } else if (CameraModelHelp.isDoubleChannelNum(cameraModel)) {//双通道
                    ZtLog.getInstance().e(TAG, "startRecord 支持双通道 isHighQuality = " + isHighQuality);
                    if (isHighQuality) {
                        ret = mediaFetch.startRecord(0, manualVideoRecordPath);
                    } else {
                        ret = mediaFetch.startRecord(1, manualVideoRecordPath);
                    }
                } else {
                    ZtLog.getInstance().e(TAG, "startRecord 单通道");
                    ret = mediaFetch.startRecord(0, manualVideoRecordPath);
                }

                // A return value of 1 counts as success. On any other value the path is reset to
                // "", so a non-empty manualVideoRecordPath goes with a recording that was started.
                if (ret == 1) {
                    isRecording = true;
                    ZtLog.getInstance().e(TAG, "发起录像请求" + ret);
                    changeRecordStatus();
                    startRecordTime();
                    ZtLog.getInstance().e(TAG, "录像开始" + System.currentTimeMillis());
                } else {
                    showToast(getString(R.string.app_optocloud_failed_to_start_recording));
                    manualVideoRecordPath = "";
                }
            }
        }
    }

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
        // The recorder is closed on the phone, so a lost camera link does not keep it open. This
        // early return is outside the try, so mRecordTime is not reset here.
        if (mediaFetch == null) {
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
                        mediaDatabaseHelper.addMediaFile(ownName, "1", manualVideoRecordPath, TimeUtil.getDateTakenAsString(System.currentTimeMillis()), String.valueOf(com.syrano.library_play_sd_cloud_call_message.util.FileUtils.getVideoDuration(manualVideoRecordPath)));
                        mediaDatabaseHelper.addMediaFile(ownName, "1", manualVideoRecordPath.replace(".mp4", "_1.mp4"), TimeUtil.getDateTakenAsString(System.currentTimeMillis()), String.valueOf(com.syrano.library_play_sd_cloud_call_message.util.FileUtils.getVideoDuration(manualVideoRecordPath.replace(".mp4", "_1.mp4"))));
                        mediaDatabaseHelper.addMediaFile(ownName, "1", manualVideoRecordPath.replace(".mp4", "_2.mp4"), TimeUtil.getDateTakenAsString(System.currentTimeMillis()), String.valueOf(com.syrano.library_play_sd_cloud_call_message.util.FileUtils.getVideoDuration(manualVideoRecordPath.replace(".mp4", "_2.mp4"))));
                    }
                    if (isSaveLocalPhoneAlbum) {
                        ImageUtils.saveFileToAlbum(BaseApplication.mInstance, manualVideoRecordPath);
                        ImageUtils.saveFileToAlbum(BaseApplication.mInstance, manualVideoRecordPath.replace(".mp4", "_1.mp4"));
                        ImageUtils.saveFileToAlbum(BaseApplication.mInstance, manualVideoRecordPath.replace(".mp4", "_2.mp4"));
                    }
                } else if (CameraModelHelp.isFakeThreeScreen(cameraModel) || CameraModelHelp.isDoubleScreenWithFlow(cameraModel)) {//两路文件
                    if ("aikanyunpro_hongjing".contains("shiyun")) {
                        //增加数据库的数据
                        mediaDatabaseHelper.addMediaFile(ownName, "1", manualVideoRecordPath, TimeUtil.getDateTakenAsString(System.currentTimeMillis()), String.valueOf(com.syrano.library_play_sd_cloud_call_message.util.FileUtils.getVideoDuration(manualVideoRecordPath)));
                        mediaDatabaseHelper.addMediaFile(ownName, "1", manualVideoRecordPath.replace(".mp4", "_1.mp4"), TimeUtil.getDateTakenAsString(System.currentTimeMillis()), String.valueOf(com.syrano.library_play_sd_cloud_call_message.util.FileUtils.getVideoDuration(manualVideoRecordPath.replace(".mp4", "_1.mp4"))));
                    }
                    if (isSaveLocalPhoneAlbum) {
                        ImageUtils.saveFileToAlbum(BaseApplication.mInstance, manualVideoRecordPath);
                        ImageUtils.saveFileToAlbum(BaseApplication.mInstance, manualVideoRecordPath.replace(".mp4", "_1.mp4"));
                    }
                } else {
                    if ("aikanyunpro_hongjing".contains("shiyun")) {
                        Log.d(TAG, "stopRecord: " + com.syrano.library_play_sd_cloud_call_message.util.FileUtils.getVideoDuration(manualVideoRecordPath));
                        //增加数据库的数据
                        mediaDatabaseHelper.addMediaFile(ownName, "1", manualVideoRecordPath, TimeUtil.getDateTakenAsString(System.currentTimeMillis()), String.valueOf(com.syrano.library_play_sd_cloud_call_message.util.FileUtils.getVideoDuration(manualVideoRecordPath)));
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

    /**
     * Toggles motion detection. Like the other toggles, it first passes isCameraError, which
     * requires the stream to be playing and no talkback in progress.
     */
    private void switchMovement() {
        //检查设备状态
        if (isCameraError()) {
            return;
        }
        // Every toggle sends the opposite of the cached flag and flips the flag only in onSuccess.
        // A failed request leaves the flag and the grid item unchanged.
        ZtAppSdk.getInstance().getDeviceControlManager().switchCameraMotionDetect(cameraModel.getDdnsHost(), cameraModel.getUid(), !isMotionOpen, new IResultCallback() {
            @Override
            public void onSuccess() {
                isMotionOpen = !isMotionOpen;
                if (motionDetectItem != null) {
                    motionDetectItem.setSelected(isMotionOpen);
                    videoPlayFunctionAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int code, String error) {
                // Errors are shown only while the screen is resumed, so a late callback does not
                // toast over another screen.
                if (isOnResuming()) showToast(processError(code, error));
            }
        });
    }

    //开关人形侦测
    private void switchHumanoidSurvey() {
        //检查设备状态
        if (isCameraError()) {
            return;
        }else {
            // 低功耗品牌则需要判断电量
            if (!isHumanoidSurveyOpen && CameraModelHelp.isLowPowerConsumption(cameraModel) && battery_level <= 30) {
                showToast(getString(R.string.ipc_basic_low_power_hint));
                return;
            }
        }
        ZtAppSdk.getInstance().getDeviceControlManager().switchPersonDetect(cameraModel.getDdnsHost(), cameraModel.getUid(), !isHumanoidSurveyOpen, new IResultCallback() {
            @Override
            public void onSuccess() {
                ZtLog.getInstance().e(TAG, "switchPersonDetect onSuccess");
                isHumanoidSurveyOpen = !isHumanoidSurveyOpen;
                if (personDetectItem != null) {
                    personDetectItem.setSelected(isHumanoidSurveyOpen);
                    videoPlayFunctionAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isOnResuming()) showToast(processError(code, error));
                ZtLog.getInstance().e(TAG, "switchPersonDetect onError code=" + code + ",error=" + error);
            }
        });
    }

    // 设备驱驶开关
    void switchDrive() {
        //检查设备状态
        if (isCameraError()) {
            return;
        }
        ZtAppSdk.getInstance().getDeviceControlManager().switchSirenEnable(cameraModel.getDdnsHost(), cameraModel.getUid(), !isDriveOpen, new IResultCallback() {
            @Override
            public void onSuccess() {
                ZtLog.getInstance().e(TAG, "switchSirenEnable onSuccess");
                isDriveOpen = !isDriveOpen;
                if (sirenItem != null) {
                    sirenItem.setSelected(isDriveOpen);
                    videoPlayFunctionAdapter.notifyDataSetChanged();
                }
                // The siren state also affects the bottom bar, so it is refreshed after the flag
                // flips.
                updateBottomView();
            }

            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().e(TAG, "switchSirenEnable onError code=" + code + ",error=" + error);
                if (isOnResuming()) showToast(processError(code, error));
            }
        });
    }

    // 白光开关
    void switchWhiteLight() {
        //是否支持设备操作
        if (!CameraModelHelp.isEnableOperation(cameraModel)) {
            // Devices that do not permit operation are refused before the connection checks run,
            // so they get this message instead of an offline one.
            showToast(getString(R.string.device_update_no_permission_hint));
            return;
        } else if (isCameraError()) // 判断设备是否连接
            return;
        else if (CameraModelHelp.isLowPowerConsumption(cameraModel) && (!isWhiteLightOpen && battery_level <= 20)) {//判断是否是低电量设备或者电量不足
            // The white light limit is lower than person detection's. At 25%, white light can
            // still be turned on but person detection cannot. At 20% or below neither can.
            showToast(getString(R.string.ipc_basic_low_power_hint));
            return;
        }
        ZtAppSdk.getInstance().getDeviceControlManager().switchWhiteLightEnable(cameraModel.getDdnsHost(), cameraModel.getUid(), !isWhiteLightOpen, new IResultCallback() {
            @Override
            public void onSuccess() {
                isWhiteLightOpen = !isWhiteLightOpen;
                if (whiteLightItem != null) {
                    whiteLightItem.setSelected(isWhiteLightOpen);
                    // Both overlay buttons follow the flag, but only when the grid item exists.
                    binding.ivWhiteLight.setBackgroundResource(isWhiteLightOpen ? R.drawable.app_optocloud_img_white_light_on : R.drawable.app_optocloud_img_white_light_off);
                    binding.ivWhiteLightFull.setBackgroundResource(isWhiteLightOpen ? R.drawable.app_optocloud_img_white_light_full_on : R.drawable.app_optocloud_img_white_light_full_off);
                    videoPlayFunctionAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isOnResuming()) showToast(processError(code, error));
            }
        });
    }

    // 休眠开关
    void switchDormancy() {
        // This skips isCameraError on purpose, because that check refuses any action while
        // isDormancy is true, which would make waking the device impossible.
        ZtAppSdk.getInstance().getDeviceControlManager().switchCameraPrivacyModel(cameraModel.getDdnsHost(), cameraModel.getUid(), !isDormancy, new IResultCallback() {
            @Override
            public void onSuccess() {
                isDormancy = !isDormancy;
                // The model is updated locally so later checks on cameraModel see the new sleep
                // state without reloading the device list.
                cameraModel.setDdnsStatusTime(System.currentTimeMillis());
                cameraModel.setDevDormancy(isDormancy ? 1 : 0);
                if (isDormancy) {
                    binding.rlDormancy.setVisibility(View.VISIBLE);
                    updateDormancyTime();
                }

                if (dormancyItem != null) {
                    dormancyItem.setSelected(isDormancy);
                    videoPlayFunctionAdapter.notifyDataSetChanged();
                }
                // Going to sleep tears down the local stream. Waking up reloads the camera through
                // ipcCameraCallback and keeps the screen on again.
                if (isDormancy) setDormancy();
                else {
                    //关闭休眠后重新预加载设备
                    ZtAppSdk.getInstance().getDeviceControlManager().rePreLoadIpcCamera(cameraModel.getUid(), cameraModel, ipcCameraCallback);
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
                // Other screens learn of the change through this event. The value is "1" for
                // asleep and "0" for awake, and the remark carries the device uid.
                MessageEvent messageEvent = new MessageEvent(5, String.valueOf(isDormancy ? 1 : 0));
                messageEvent.setRemark(cameraModel.getUid());
                EventBus.getDefault().post(messageEvent);
            }

            @Override
            public void onError(int code, String error) {
                if (isOnResuming()) showToast(processError(code, error));
            }
        });
    }

    // LED开关
    void switchLed() {
        //检查设备状态
        if (isCameraError()) {
            return;
        }
        ZtAppSdk.getInstance().getDeviceControlManager().switchIndicatorEnable(cameraModel.getDdnsHost(), cameraModel.getUid(), !isLedOpen, new IResultCallback() {
            @Override
            public void onSuccess() {
                isLedOpen = !isLedOpen;
                if (ledItem != null) {
                    ledItem.setSelected(isLedOpen);
                    videoPlayFunctionAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isOnResuming()) showToast(processError(code, error));
            }
        });
    }

    //屏幕开关
    void switchScreen() {
        //检查设备状态
        if (isCameraError()) {
            return;
        }
        ZtAppSdk.getInstance().getDeviceControlManager().switchScreenEnable(cameraModel.getDdnsHost(), cameraModel.getUid(), !isScreenOpen, new IResultCallback() {
            @Override
            public void onSuccess() {
                isScreenOpen = !isScreenOpen;
                if (screenItem != null) {
                    screenItem.setSelected(!isScreenOpen);
                    videoPlayFunctionAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isOnResuming()) showToast(processError(code, error));
            }
        });
    }

    // 抗闪烁选择对话框
    void showAntiFlickerDialog() {
        //检查设备状态
        if (isCameraError()) {
            return;
        }
        new AlertDialog.Builder(this).setItems(new String[]{getString(R.string.ipc_basic_anti_flicker_60hz), getString(R.string.ipc_basic_anti_flicker_50hz), getString(R.string.ipc_basic_night_vision_off)}, (di, position) -> {
            // The list position maps to a frequency: 0 gives 60, 1 gives 50, and 2 gives 0 (off).
            // The grid item shows as selected for 60 or 50.
            int typeStatus = position == 0 ? 60 : position == 1 ? 50 : 0;
            ZtAppSdk.getInstance().getDeviceControlManager().setCameraAntiFlicker(cameraModel.getDdnsHost(), cameraModel.getUid(), typeStatus, new IResultCallback() {
                @Override
                public void onSuccess() {
                    ZtLog.getInstance().e(TAG, "setCameraAntiFlicker onSuccess");
                    if (antiFlickerItem != null) {
                        antiFlickerItem.setSelected(typeStatus > 0);
                        videoPlayFunctionAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(int code, String error) {
                    ZtLog.getInstance().e(TAG, "setCameraAntiFlicker onError code=" + code + ",error=" + error);
                    if (isOnResuming()) showToast(processError(code, error));
                }
            });
        }).create().show();
    }

    //设备休眠
    private void setDormancy() {
        // Recording and talkback are ended before the stream is stopped. isPlay is cleared even
        // when the stream was not in status 2 and StopRealPlay was skipped.
        if (mediaFetch != null) {
            if (isRecording) {
                stopRecord();
            }
            // The flag is cleared before endTalk, so talkback is treated as ended even if endTalk
            // does not finish.
            if (isTalking) {
                isTalking = false;
                mediaFetch.endTalk();
                changeTalkingStatus();
            }
            if (mediaFetch.QueryCameraStatus() == 2) {
                int result = mediaFetch.StopRealPlay();
                ZtLog.getInstance().e(TAG, "StopRealPlay result:" + result);
            }
            isPlay = false;
        }
        disMissProgress();
    }

    // 音量调节对话框
    private void showVolumeDialog() {
        // The volume dialog is blocked only while asleep. None of the other isCameraError checks
        // apply here.
        if (isDormancy) {
            showToast(getString(R.string.app_optocloud_device_in_sleep_open_device));
            return;
        }

        // The dialog is built once and reused. The listener is replaced on every open so its
        // callbacks use the current cameraModel.
        if (changeVoiceDialog == null) changeVoiceDialog = new ChangeVoiceDialog(this);

        changeVoiceDialog.setOnViceChangeListener(new OnVoiceChangeListener() {
            @Override
            public void switchIncrease(boolean isSelected, AppCompatImageView ivAgc) {
                ZtAppSdk.getInstance().getDeviceControlManager().switchSoftAgcEnable(cameraModel.getDdnsHost(), cameraModel.getUid(), isSelected, new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        ZtLog.getInstance().e(TAG, "switchSoftAgcEnable onSuccess");
                        // The AGC flag is stored only after the device confirms it, and then the
                        // dialog is redrawn from the stored values.
                        isVolumeAgc = isSelected;
                        changeVoiceDialog.setVoiceData(devVolume, CameraModelHelp.isSupportSoftAgc(cameraModel), isVolumeAgc);
                    }

                    @Override
                    public void onError(int code, String error) {
                        ZtLog.getInstance().e(TAG, "switchSoftAgcEnable onError code=" + code + ",error=" + error);
                        if (isOnResuming()) showToast(processError(code, error));
                    }
                });
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Dragging only updates the local value and the dialog. The device volume is sent
                // once, in onStopTrackingTouch.
                devVolume = progress;
                changeVoiceDialog.setVoiceData(devVolume, CameraModelHelp.isSupportSoftAgc(cameraModel), isVolumeAgc);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ZtAppSdk.getInstance().getDeviceControlManager().setCameraVolume(cameraModel.getDdnsHost(), cameraModel.getUid(), devVolume, new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        ZtLog.getInstance().e(TAG, "setCameraVolume onSuccess");
                        if (deviceVolumeItem != null) {
                            // The speaker item shows as selected for any volume above 0. A volume
                            // of 0 shows it as unselected.
                            deviceVolumeItem.setSelected(devVolume > 0);
                            videoPlayFunctionAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                        ZtLog.getInstance().e(TAG, "setCameraVolume onError code=" + code + ",error=" + error);
                        if (isOnResuming()) showToast(processError(code, error));
                    }
                });
            }
        });
        // The dialog is filled from cached values before it is shown, and is forced full screen
        // with the navigation bar hidden.
        changeVoiceDialog.setVoiceData(devVolume, CameraModelHelp.isSupportSoftAgc(cameraModel), isVolumeAgc);
        changeVoiceDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        changeVoiceDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        changeVoiceDialog.setCanceledOnTouchOutside(true);
        changeVoiceDialog.show();
    }

    //重启对话框
    void gotoRestartDevice() {
        // The confirm dialog is reused. Its text and listener are set again on each call.
        if (commonDialog == null) commonDialog = new CommonDialog(this);
        commonDialog.setDialogBtnText(getString(R.string.my_cancel), getString(R.string.my_sure));
        commonDialog.setDialogTitle(getString(R.string.tips));
        commonDialog.setDescText(getString(R.string.ipc_restart_device_confirm));
        commonDialog.setOnButtonClickListener(new BaseDialog.OnButtonClickListener() {
            @Override
            public void onLeftButtonClick() {
                commonDialog.dismiss();
            }

            @Override
            public void onRightButtonClick() {
                ZtAppSdk.getInstance().getDeviceControlManager().rebootDevice(cameraModel.getDdnsHost(), cameraModel.getUid(), new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        ZtLog.getInstance().e(TAG, getString(R.string.ipc_restart_device_successfully));
                        // The success toast is shown even when the screen is not resumed, unlike
                        // the error path.
                        showToast(getString(R.string.ipc_restart_device_successfully));
                    }

                    @Override
                    public void onError(int code, String error) {
                        ZtLog.getInstance().e(TAG, "重启失败: code=" + code + ",error=" + error);
                        if (isOnResuming()) showToast(processError(code, error));
                    }
                });
            }
        });
        commonDialog.show();
    }

    /**
     * 检查设备
     */
    boolean isCameraError() {
        // 网络判断
        if (!BaseApplication.isNetworkAvailable()) {
            showToast(getString(R.string.error_code_10191010));
            return true;
        }
        // 待机判断
        if (CameraModelHelp.isStandby(cameraModel)) {
            showToast(getString(R.string.app_optocloud_device_waking_up));
            return true;
        }
        // 在线判断
        if (!CameraModelHelp.isOnline(cameraModel)) {
            showToast(getString(R.string.app_optocloud_device_offline));
            return true;
        }
        // The checks run in this order, and only the first failure is shown to the user: network,
        // standby, online, sleep, stream, playing, talkback.
        if (isDormancy) {
            showToast(getString(R.string.app_optocloud_device_in_sleep_open_device));
            return true;
        }
        // Only status 2 counts as a usable stream. When the stream is up but not playing, the
        // check fails silently without a toast.
        if (mediaFetch == null || mediaFetch.QueryCameraStatus() != 2) {
            showToast(getString(R.string.app_optocloud_device_offline));
            return true;
        } else if (!isPlay)
            return true;
        else if (isTalking) {
            showToast(getString(R.string.app_optocloud_please_finish_talkback));
            return true;
        }
        return false;
    }

    /**
     * 检查设备--对讲时使用不检查对讲
     */
    boolean isCameraErrorWithoutTalking() {
        // Same as isCameraError but without the talkback check, so controls used during talkback
        // still pass.
        Log.d(TAG, "isCameraErrorWithoutTalking: " + BaseApplication.isNetworkAvailable());
        // 网络判断
        if (!BaseApplication.isNetworkAvailable()) {
            showToast(getString(R.string.error_code_10191010));
            return true;
        }
        // 待机判断
        if (CameraModelHelp.isStandby(cameraModel)) {
            showToast(getString(R.string.app_optocloud_device_waking_up));
            return true;
        }
        // 在线判断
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
        } else return !isPlay;
    }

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

    /**
     * The parameter shadows the field: the parameter is the tapped tab and the field is the tab
     * currently shown. Tabs 1 and 3 only open another screen and leave the field unchanged. Tabs 2
     * and 4 toggle: tapping the shown tab again rewrites the parameter to 0, so this reset must
     * stay above the tab 0 block.
     */
    private void switchFragment(int lastSelectedIndex) {
        if (lastSelectedIndex == 1 && this.lastSelectedIndex != 1) {
            if (isTalking) {
                showToast(getString(R.string.app_optocloud_please_finish_talkback));
                return;
            }
            if (isRecording) {
                showToast(getString(R.string.app_optocloud_device_not_supported));
                return;
            }
            Intent intent = new Intent(DevicePlayActivity.this, MessageActivity.class);
            intent.putExtra("INTENT_KEY_CAMERA_MODE", cameraModel);
            startActivityForResult(intent, 10000);
        }
        if (lastSelectedIndex == 2 && this.lastSelectedIndex != 2) {
            if (!CameraModelHelp.isEnableOperation(cameraModel)) {
                showToast(getString(R.string.device_update_no_permission_hint));
                return;
            }
            if (isCameraErrorWithoutTalking()) {
                return;
            }
            //判断设备类型是否支持收藏功能
            if (!CameraModelHelp.isSupportPanTitle(cameraModel)) {
                showToast(getString(R.string.app_optocloud_device_not_supported));
                return;
            }
            getPresetList();
            this.lastSelectedIndex = 2;
            binding.llContentCollection.setVisibility(View.VISIBLE);
            binding.llDevicePlayScreenChangeDialog.setVisibility(View.GONE);
            binding.llContentShortcut.setVisibility(View.GONE);
            binding.ivMessage.setImageResource(R.drawable.img_device_play_bottom_message);
            binding.tvMessage.setTextColor(getColor(R.color.text_898e94));
            binding.ivCollection.setImageResource(R.drawable.img_device_play_bottom_collection_select);
            binding.tvCollection.setTextColor(getColor(R.color.app_optocloud_blue_3D));
            binding.ivCloud.setImageResource(R.drawable.img_device_play_bottom_cloud);
            binding.tvCloud.setTextColor(getColor(R.color.text_898e94));
            binding.ivMore.setImageResource(R.drawable.img_device_play_bottom_more_normal);
            binding.tvMore.setTextColor(getColor(R.color.text_898e94));
        } else if (lastSelectedIndex == 2 && this.lastSelectedIndex == 2) {
            // Tapping the open favorites tab again falls through to the tab 0 block below, which
            // hides the panel.
            lastSelectedIndex = 0;
        }
        if (lastSelectedIndex == 3 && this.lastSelectedIndex != 3) {
            if (!BaseApplication.isNetworkAvailable()) {
                showToast(getString(R.string.error_code_10191010));
                return;
            }
            if (isTalking) {
                showToast(getString(R.string.app_optocloud_please_finish_talkback));
                return;
            }
            if (isRecording) {
                showToast(getString(R.string.app_optocloud_end_recording));
                return;
            }
            // Devices that support cloud storage but fail the validity check go to the web page;
            // all others go to cloud playback.
            if ("viewcloudpro_partner".contains("viewcloud") && CameraModelHelp.isSupportCloudStorage(cameraModel) && !CameraModelHelp.isWithinTheValidityOfCloudWithStatus(cameraModel)) {
                Intent intent = new Intent(this, CloudWebViewActivity.class);
                String url = "";
                // An unset region reads as 86. For any other stored code the extra is an empty
                // string.
                if (SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86) == 86) {
                    url = "https://app.videocloud.example/storage/#/packageOrder?focus=" + cameraModel.getUid() + "&token=" + LocalUserInfoUtil.getToken();
                }
                intent.putExtra("INTENT_WEB_URL", url);
                startActivityForResult(intent, 10004);
            } else {
                Intent intent = new Intent(DevicePlayActivity.this, DeviceCloudPlayActivity.class);
                intent.putExtra("INTENT_KEY_CAMERA_MODE", cameraModel);
                startActivityForResult(intent, 10004);
            }
        }
        if (lastSelectedIndex == 4 && this.lastSelectedIndex != 4) {
            if (CameraModelHelp.isStandby(cameraModel)) {
                showToast(getString(R.string.app_optocloud_device_waking_up));
                return;
            }
            if (!CameraModelHelp.isOnline(cameraModel)) {
                showToast(getString(R.string.error_code_10141337));
                return;
            }
            if (isNoRealPlay) {
                return;
            }
            this.lastSelectedIndex = 4;
            binding.llContentCollection.setVisibility(View.GONE);
            binding.llDevicePlayScreenChangeDialog.setVisibility(View.GONE);
            binding.llContentShortcut.setVisibility(View.VISIBLE);
            binding.ivMessage.setImageResource(R.drawable.img_device_play_bottom_message);
            binding.tvMessage.setTextColor(getColor(R.color.text_898e94));
            binding.ivCollection.setImageResource(R.drawable.img_device_play_bottom_collection_normal);
            binding.tvCollection.setTextColor(getColor(R.color.text_898e94));
            binding.ivCloud.setImageResource(R.drawable.img_device_play_bottom_cloud);
            binding.tvCloud.setTextColor(getColor(R.color.text_898e94));
            binding.ivMore.setImageResource(R.drawable.img_device_play_bottom_more_select);
            binding.tvMore.setTextColor(getColor(R.color.app_optocloud_blue_3D));
        } else if (lastSelectedIndex == 4 && this.lastSelectedIndex == 4) {
            // Tapping the open shortcut tab again falls through to the tab 0 block and hides the
            // panel.
            lastSelectedIndex = 0;
        }
        if (lastSelectedIndex == 5 && this.lastSelectedIndex != 5) {
            if (isCameraErrorWithoutTalking()) {
                return;
            }
            this.lastSelectedIndex = 5;
            binding.llContentCollection.setVisibility(View.GONE);
            binding.llContentShortcut.setVisibility(View.GONE);
            showScreenChangeDialog();
            binding.ivMessage.setImageResource(R.drawable.img_device_play_bottom_message);
            binding.tvMessage.setTextColor(getColor(R.color.text_898e94));
            binding.ivCollection.setImageResource(R.drawable.img_device_play_bottom_collection_normal);
            binding.tvCollection.setTextColor(getColor(R.color.text_898e94));
            binding.ivCloud.setImageResource(R.drawable.img_device_play_bottom_cloud);
            binding.tvCloud.setTextColor(getColor(R.color.text_898e94));
            binding.ivMore.setImageResource(R.drawable.img_device_play_bottom_more_normal);
            binding.tvMore.setTextColor(getColor(R.color.text_898e94));
        }
        // Unlike the other tabs, this one runs switchDrive even when tab 6 is already selected.
        if (lastSelectedIndex == 6) {
            this.lastSelectedIndex = 6;
            switchDrive();
        }
        // The field starts at -1, so the first request for tab 0 also applies the default layout.
        if (lastSelectedIndex == 0 && this.lastSelectedIndex != 0) {
            this.lastSelectedIndex = 0;
            binding.llContentCollection.setVisibility(View.GONE);
            binding.llContentShortcut.setVisibility(View.GONE);
            binding.llDevicePlayScreenChangeDialog.setVisibility(View.GONE);
            updateScreenUi();
            if (CameraModelHelp.isFakeThreeScreen(cameraModel)) {
                updateMultiView();
            }
            binding.ivMessage.setImageResource(R.drawable.img_device_play_bottom_message);
            binding.tvMessage.setTextColor(getColor(R.color.text_898e94));
            binding.ivCollection.setImageResource(R.drawable.img_device_play_bottom_collection_normal);
            binding.tvCollection.setTextColor(getColor(R.color.text_898e94));
            binding.ivCloud.setImageResource(R.drawable.img_device_play_bottom_cloud);
            binding.tvCloud.setTextColor(getColor(R.color.text_898e94));
            binding.ivMore.setImageResource(R.drawable.img_device_play_bottom_more_normal);
            binding.tvMore.setTextColor(getColor(R.color.text_898e94));
        }
    }

    public void getPresetList() {
        // Cleared before every reload, so a path from an earlier save is not reused.
        collection_filepath = "";
        ZtAppSdk.getInstance().getDeviceControlManager().getDevicePresetList(cameraModel.getUid(), new IDevicePresetListCallback() {
            @Override
            public void onSuccess(GetPresetPointListRes.PresetPointInfo presetPointInfo) {
                // Cleared first so repeated loads do not stack slots.
                collectionList.clear();
                // Always six placeholder slots with preset indexes 1 to 6 and id -1. Server
                // records overwrite them below.
                for (int i = 1; i <= 6; i++) {
                    GetPresetPointListRes.CollectionModel items = new GetPresetPointListRes.CollectionModel(-1, i, 1,
                            DevicePlayActivity.this.getString(R.string.collection_collection_location) + i, "", "");
                    collectionList.add(items);
                }
                if (presetPointInfo.getRecords().size() > 0) {
                    isCanDelete = true;
                    for (GetPresetPointListRes.CollectionModel item : presetPointInfo.getRecords()) {
                        // Remove plus insert keeps the list at six entries. A record's preset
                        // index must be between 1 and 6 or this throws. If two records share an
                        // index, the later one wins.
                        collectionList.remove(item.getPresetIndex() - 1);
                        collectionList.add(item.getPresetIndex() - 1, item);
                    }
                } else {
                    isCanDelete = false;
                }
                collectionAdapter.notifyDataSetChanged();
                exitDeleteCollection();
                ZtLog.getInstance().e(TAG, "getPresetList:成功 " + collectionList.toString());

            }

            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().e(TAG, "getPresetList code=" + code + "error=" + error);
            }
        });
    }

    public void addCollection(GetPresetPointListRes.CollectionModel item) {
        // Kept in the field because preSet and saveDevicePreset read it later. It must not change
        // while an add is in progress.
        presetIndex = item.getPresetIndex();
        showEditOrModifyNameDialog(true, (getString(R.string.collection_collection_location) + presetIndex), null, 0);
    }

    /**
     * True if any entry carries the index. The loop does not stop at the first match.
     */
    private boolean isSelect(int index) {
        boolean isSelect = false;
        for (GetPresetPointListRes.CollectionModel items : collectionList) {
            if (items.getPresetIndex() == index) {
                isSelect = true;
            }
        }
        return isSelect;
    }

    /**
     * The dialog is reused, and its listener is replaced on every call.
     */
    public void deleteCollectionItem(ArrayList<Integer> indexes) {
        if (commonDialog == null)
            commonDialog = new CommonDialog(this);
        commonDialog.setDialogBtnText(getString(R.string.my_cancel), getString(R.string.my_sure));
        commonDialog.setDialogTitle(getString(R.string.tips));
        commonDialog.setDescText(getString(R.string.app_optocloud_confirm_delete_favorites));
        commonDialog.setOnButtonClickListener(new BaseDialog.OnButtonClickListener() {
            @Override
            public void onLeftButtonClick() {
                commonDialog.dismiss();
            }

            @Override
            public void onRightButtonClick() {
                showLoading();
                // Deletes the presets selected in the adapter, sending one request per index. Each
                // device-side success removes that index from the selection and reloads the list; a
                // device-side failure reloads it too.
                for (Integer presetIndex : collectionAdapter.getSelectPresetIndexes()) {
                    ZtAppSdk.getInstance().getDeviceControlManager().deleteDevicePreset(cameraModel.getUid(), presetIndex, new IResultCallback() {
                        @Override
                        public void onSuccess() {
                            // The server deletion counts only if the device-side delete also
                            // returns 1.
                            if (mediaFetch.preDel(presetIndex) == 1) {
                                dismissLoading();
                                showToast(getString(R.string.collection_del_success));
                                collectionAdapter.removeSelectPresetIndex(presetIndex);
                                getPresetList();
                                ZtLog.getInstance().e(TAG, "deleteItem position=" + String.valueOf(presetIndex) + "删除成功");
                            } else {
                                ZtLog.getInstance().e(TAG, "mediaFetch.preDel deleteItem position=" + String.valueOf(presetIndex) + "删除失败");
                                dismissLoading();
                                showToast(getString(R.string.collection_delete_failure));
                                getPresetList();
                            }
                        }

                        @Override
                        public void onError(int code, String error) {
                            dismissLoading();
                            ZtLog.getInstance().e(TAG, "deleteItem position=" + String.valueOf(presetIndex) + "删除失败; code=" + code + "error=" + error);
                            // Error toasts appear only while the activity is resumed.
                            if (isOnResuming()) {
                                DevicePlayActivity.this.showToast(processError(code, error));
                            }
                        }
                    });
                }
            }
        });
        commonDialog.show();
    }

    public void ptzToCollection(GetPresetPointListRes.CollectionModel item) {
        if (isCameraError()) {
            return;
        }

        // Low-power devices refuse a move at 20 percent battery or less. battery_level starts at
        // 100, so the check passes until a reading lowers it.
        if (CameraModelHelp.isLowPowerConsumption(cameraModel)) {
            if (battery_level <= 20) {
                showToast(getString(R.string.ipc_basic_low_power_hint));
                return;
            }
        }
        mediaFetch.preGo(item.getPresetIndex());
    }

    /**
     * 修改收藏点名称
     */
    public void showEditOrModifyNameDialog(boolean isAdd, String collection_name, GetPresetPointListRes.CollectionModel item, int position) {
        Log.d(TAG, "showEditOrModifyNameDialog: "+collection_name);
        if (editNameDialog == null) {
            editNameDialog = new EditNameDialog(this);
        }
        editNameDialog.setDialogTitle(DevicePlayActivity.this.getString(isAdd ? R.string.collection_add_favorites : R.string.collection_modify_favorites));
        editNameDialog.setDialogInputHint(DevicePlayActivity.this.getString(R.string.collection_modify_favorites));
        // When isAdd is false, item must be non-null because its current name fills the input.
        editNameDialog.setDialogInputValue(isAdd ? collection_name : item.getName());
        editNameDialog.setOnButtonClickListener(new BaseDialog.OnButtonClickListener() {
            @Override
            public void onLeftButtonClick() {
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        editNameDialog.iSingleCallback = (title, content) -> {
            // An empty name only shows a prompt and sends nothing. The loading shown here is
            // dismissed by the add or update path.
            if (!TextUtils.isEmpty(content)) {
                showLoading();
                if (isAdd) {
                    addCollectionPoint(content);
                } else {
                    updateCollectionName(content, item, position);
                }
            } else {
                showToast(DevicePlayActivity.this.getString(R.string.collection_enter_name));
            }
        };
        editNameDialog.show();
    }

    /**
     * position must index the same preset in collectionList. Both that entry and item are renamed
     * so the list and the caller's model stay in step.
     */
    private void updateCollectionName(String newCollectionName, GetPresetPointListRes.CollectionModel item, int position) {
        ZtAppSdk.getInstance().getDeviceControlManager().updateDevicePresetName(cameraModel.getUid(), item.getPresetIndex(), newCollectionName, new IResultCallback() {
            @Override
            public void onSuccess() {
                dismissLoading();
                item.setName(newCollectionName);
                collectionList.get(position).setName(newCollectionName);
                collectionAdapter.notifyDataSetChanged();
                showToast(getString(R.string.app_optocloud_alarm_modifying_succeeded));
                ZtLog.getInstance().e(TAG, "presetUpdateName position=" + position + "修改名称成功");
            }

            @Override
            public void onError(int code, String error) {
                dismissLoading();
                if (isOnResuming()) {
                    DevicePlayActivity.this.showToast(processError(code, error));
                }
                ZtLog.getInstance().e(TAG, "presetUpdateName position=" + position + "修改名称失败; code=" + code + "error=" + error);
            }
        });
    }

    /**
     * 添加收藏点
     */
    private void addCollectionPoint(final String collectionName) {
        // Without a player there is no way to set the preset on the device, so the user is asked
        // to leave and retry.
        if (mediaFetch == null) {
            showToast(getString(R.string.app_optocloud_exit_retry));
            return;
        }
        // Stored in the field so the later snapshot and upload steps can read it.
        collection_name = collectionName;
        // A result of 1 means the device stored the position. Any other value ends the add.
        int ret = mediaFetch.preSet(presetIndex);
        if (ret == 1) {
            addCollectionPointSuccess();
        } else {
            dismissLoading();
            showToast(getString(R.string.collection_collection_failed));
        }
    }

    private void addCollectionPointSuccess() {
        // Snapshots live in a folder per device uid. The millisecond timestamp keeps file names
        // distinct.
        FileUtils.createOrExistsDir(BaseApplication.mInstance.getFilesDir() + "/collection/" + cameraModel.getUid());
        //添加收藏点截图
        collection_filepath = BaseApplication.mInstance.getFilesDir() + "/collection/" + cameraModel.getUid() + "/" + System.currentTimeMillis() + ".jpg";

        // Double and triple screen devices take the frame from the texture view instead of calling
        // snap.
        if (CameraModelHelp.isDoubleScreen(cameraModel) || CameraModelHelp.isThreeScreen(cameraModel)) {
            if (mVideoWindow == null) {
                dismissLoading();
                showToast(getString(R.string.collection_collection_failed));
                return;
            }
            Bitmap bitmap;
            int compressWidth = 160;
            bitmap = mVideoWindow.getBitmap();
            if (bitmap == null) {
                dismissLoading();
                showToast(getString(R.string.collection_collection_failed));
                return;
            }
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            if (w > compressWidth) {
                // The height is scaled to keep the aspect ratio. For example, 1920x1080 becomes
                // 160 x 90.
                int dh = compressWidth * h / w;
                //宽度设置160转化高度
                Bitmap bitmapcompress = com.blankj.utilcode.util.ImageUtils.compressByScale(bitmap, compressWidth, dh);
                // The downscaled copy gets a new timestamp and a "_" suffix.
                collection_filepath = BaseApplication.mInstance.getFilesDir() + "/collection/" + cameraModel.getUid() + "/" + System.currentTimeMillis() + "_.jpg";
                com.blankj.utilcode.util.ImageUtils.save(bitmapcompress, collection_filepath, Bitmap.CompressFormat.JPEG);
                upLoadFilePresetSaveDevice(collection_name, collection_filepath);
            } else {
                com.blankj.utilcode.util.ImageUtils.save(bitmap, collection_filepath, Bitmap.CompressFormat.JPEG);
                upLoadFilePresetSaveDevice(collection_name, collection_filepath);
            }
        } else {
            // snap must return 1. On success nothing more happens in this method.
            if (snap(collection_filepath) != 1) {
                ZtLog.getInstance().e(TAG, "收藏点 snap-->" + collection_filepath);
                dismissLoading();
                showToast(getString(R.string.collection_collection_failed));
            }
        }
    }

    protected void upLoadFilePresetSaveDevice(String collection_name, String collection_filepath) {
        Log.d("TAG", "upLoadFilePresetSaveDevice: collectionName=" + collection_name + "collectionFilePath=" + collection_filepath);
        // presetIndex is the slot chosen in addCollection.
        ZtAppSdk.getInstance().getDeviceControlManager().saveDevicePreset(cameraModel.getUid(), presetIndex, collection_name, collection_filepath, new IResultCallback() {
            @Override
            public void onSuccess() {
                dismissLoading();
                // Reloads so the new entry replaces its placeholder slot.
                getPresetList();
                showToast(getString(R.string.collection_collection_success));
            }

            @Override
            public void onError(int code, String error) {
                dismissLoading();
                if (isOnResuming()) {
                    DevicePlayActivity.this.showToast(processError(code, error));
                }
            }
        });
    }

    /**
     * @param requestCode 请求code
     * @param resultCode  结果code
     * @param data        Intent
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ZtLog.getInstance().e(TAG, "onActivityResult requestCode = " + requestCode);
        // After returning from any of these request codes, a low-power device is woken again. This
        // class itself launches 10000 and 10004.
        if ((requestCode == 10000 || requestCode == 10001 || requestCode == 10002 || requestCode == 10003
                || requestCode == 10004 || requestCode == 10005)
                && CameraModelHelp.isLowPowerConsumption(cameraModel)) {
            wakeupBell();
        }
        // Only the name is refreshed after this request code.
        if (requestCode == 10001) {
            getDeviceDetail();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void getDeviceDetail() {
        ZtAppSdk.getInstance().getDeviceManagerManager().getDeviceDetailInfo(cameraModel.getUid(), new IDeviceDetailInfoCallback() {
            @Override
            public void onSuccess(GetDeviceListRes.CameraModel cameraModel) {
                // Only the name is copied onto the held model, and both title views are updated.
                // Errors are ignored.
                DevicePlayActivity.this.cameraModel.setName(cameraModel.getName());
                binding.tvTitle.setText(DevicePlayActivity.this.cameraModel.getName());
                binding.tvTitleThree.setText(DevicePlayActivity.this.cameraModel.getName());
            }

            @Override
            public void onError(int code, String error) {

            }
        });
    }

    @Override
    protected IBasePresenter setPresenter() {
        return null;
    }
}
