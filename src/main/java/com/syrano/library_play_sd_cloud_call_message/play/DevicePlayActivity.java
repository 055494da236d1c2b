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

/**
 * Live play screen; it acts as its own click listener for the views it wires up.
 */
public class DevicePlayActivity extends BaseActivity implements View.OnClickListener {

    private final static String TAG = DevicePlayActivity.class.getSimpleName();
    private ActivityDevicePlayBinding binding;

    GetDeviceListRes.CameraModel cameraModel;
    ScaleTextureView mVideoWindow;//监控播放
    ScaleTextureView mVideoWindowSmall;//监控播放小屏
    ScaleTextureView mVideoWindowSmall2;//监控播放小屏
    boolean isPlay = false;//是否监控播放中
    private boolean isAudio = false;//是否开启声音
    private boolean isHighQuality = true;//是否高清
    private boolean isProgress = false;//功能操作中
    private int change_resolution = 1;//切换高清标清
    /**
     * Static, so one value is shared by every instance and survives this activity being recreated
     * while the process lives.
     */
    public static boolean isDormancy = false;

    protected MediaFetch mediaFetch;
    public boolean isRecording = false;//录屏中
    public boolean isTalking = false;//对讲中

    private boolean isCruiseOpen = false;//巡航模式
    /**
     * Created up front, so it is non-null before any cruise settings arrive.
     */
    private CruiseData cruiseData = new CruiseData();//巡航配置
    private boolean isMotionOpen = false;//移动侦测
    private boolean isHumanoidSurveyOpen = false;//人形侦测
    private boolean isDriveOpen = false; //驾驶舱
    private boolean isWhiteLightOpen = false;//白光
    private boolean isLedOpen = false;//灯管
    private boolean isCollectionLayoutShow = false;//收藏布局是否显示
    private boolean isScreenOpen = false;//全屏
    private int antiFlickerStatus = 0;//抗闪烁
    // 预置点收藏列表
    private ArrayList<GetPresetPointListRes.CollectionModel> collectionList;

    private Timer timer;
    private int presetIndex;// 调用序号
    private VideoPlayFunctionAdapter videoPlayFunctionAdapter;
    private ArrayList<GridViewItem> gridViewItemArrayList; // 功能列表
    private GridViewItem cruiseItem; // 巡航模式
    private GridViewItem motionDetectItem; // 移动侦测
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

    private int battery_status = 0; //是否在充电
    /**
     * Starts at 100 until a real level is read.
     */
    public int battery_level = 100; //电池
    public int storageInt = 0; //信号

    public boolean isPtzLeft = true;
    protected CommonDialog commonDialog;
    private String ownName;
    private SelectCallDialog mCallDialog;
    private boolean isExchangeScreen = false;
    private float videoScale = 1.0f;

    /**
     * Starts at -1, which is not a valid list index, before anything is picked.
     */
    private int lastSelectedIndex = -1;
    private CollectionAdapter collectionAdapter = null;
    private boolean isCollectionDelete = false; // 是否展开删除
    private boolean isCanDelete = true; // 是否可以操作，默认可以
    protected String collection_name = "";
    protected String collection_filepath = "";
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
    private float heightSpace = 0;
    private int titleHeight;
    private int videoHeightSpace = 0;
    private int bottomHeight;
    private int toolbarHeight;
    private int zoomScreenType = 0;
    private int screenType = 0;
    private int selectScreenType = 0;
    private ArrayList<Integer> supportScreenType = new ArrayList<>();
    private boolean isFullPanelShowing = false;
    private int splitWidth = 16;
    private int splitHeight = 9;
    /**
     * Must stay equal to splitWidth / splitHeight: 16 / 9 = 1.7777778. Change all three together.
     */
    private float splitRate = 1.7777778f;

    private boolean isNeedWatermark = true;
    private int screenWidth;
    private int screenHeight;
    private float density;
    /**
     * Atomic, so the flag can be tested and set in one step from any thread.
     */
    private AtomicBoolean getStatusing = new AtomicBoolean(false);
    private boolean isReversal = false;

    private ChangeVoiceDialog changeVoiceDialog;
    private EditNameDialog editNameDialog;
    private boolean isShowEyeAlert = false;
    private EyeAlertDialog eyeAlertDialog;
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

}
