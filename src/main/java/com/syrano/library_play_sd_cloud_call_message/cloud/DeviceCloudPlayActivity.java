/*
 * Plays one camera's cloud recordings for a selected day, for up to three synchronized video
 * streams. A time axis, a five-day strip and a month calendar are used to pick the day and the
 * moment. Picking a day calls getCloudVideoList, which asks the SDK cloud manager for the day's
 * records and splits them into three index-aligned per-stream segment lists. initTimeAxisViewData
 * then draws the axis and starts the first segment. Stopping a drag on the axis ends in
 * onCardActionStop, which maps the instant to a segment index and a fraction within it; each
 * player's onPlay callback later seeks to that fraction. A one-second ticker moves the axis with
 * playback, a countdown switches to proxy playlists when the first direct play does not start, and
 * a clip mode joins a 10 to 600 second range into local MP4 files.
 */
package com.syrano.library_play_sd_cloud_call_message.cloud;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IBatchCloudVideoListCallback;
import com.pelvatix.library_core.callback.ICloudDownloadCallback;
import com.pelvatix.library_core.callback.IDeviceDetailInfoCallback;
import com.pelvatix.library_core.callback.IDeviceIsCloudNewCallback;
import com.pelvatix.library_core.callback.IIntArrayListCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.cloud.CloudRecordFileModel;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.cloud.BatchServerRecordModel;
import com.pelvatix.library_core.platform.bean.response.cloud.DeviceIsCloudNewModel;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.pelvatix.library_player.IScreenChangeListener;
import com.pelvatix.library_player.NiceVideoPlayer;
import com.pelvatix.library_player.TxVideoPlayerController;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.BrightnessUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.album.MediaDatabaseHelper;
import com.syrano.library_play_sd_cloud_call_message.app.BaseApplication;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.bean.CalendarItem;
import com.syrano.library_play_sd_cloud_call_message.customer.timershaft.TimeAxisUtil;
import com.syrano.library_play_sd_cloud_call_message.customer.timershaft.TimerShaftBar;
import com.syrano.library_play_sd_cloud_call_message.customer.timershaft.TimerShaftRegionItem;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityPlayCloudVideoBinding;
import com.syrano.library_play_sd_cloud_call_message.util.DensityUtils;
import com.syrano.library_play_sd_cloud_call_message.util.FileUtils;
import com.syrano.library_play_sd_cloud_call_message.util.ImageUtils;
import com.syrano.library_play_sd_cloud_call_message.util.LocalUserInfoUtil;
import com.syrano.library_play_sd_cloud_call_message.util.NetworkUtil;
import com.syrano.library_play_sd_cloud_call_message.util.TimeUtil;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.BaseDialog;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.DevicePlayDownLoadDialog;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.OnCalendarDialogClickListener;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.SelectCalendarDialog;
import com.syrano.library_play_sd_cloud_call_message.util.permission.PermissionInterceptor;
import com.syrano.library_play_sd_cloud_call_message.widget.view.TimeShaftDurView;
import com.haibin.calendarview.CalendarView;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * The hooks initData, initViews and initEvents are overrides of BaseActivity, and initData has to
 * run before initViews, because updateScreenUi reads screenType and initRecyclerData parses
 * selectTime, both set in initData. The lists taskRecordFileModels0/1/2, the axis items and
 * currentPosition must stay index-aligned. Axis item i is built from entry i of
 * taskRecordFileModels0, and the same index picks the matching segment of streams 1 and 2.
 */
public class DeviceCloudPlayActivity extends BaseActivity implements View.OnClickListener {

    private final static String TAG = "DeviceCloudPlayActivity";
    private ActivityPlayCloudVideoBinding myBinding;
    /**
     * Instant the time axis points at. initViews zeroes its hour, minute and second; axis stops
     * and setCurrCalendar replace it; onCardActionStop and playNext measure segment fractions from
     * it.
     */
    private Calendar currCalendar;
    private CalenderAdapter calenderAdapter;
    private ArrayList<CalendarItem> calendarItems;
    private GetDeviceListRes.CameraModel cameraModel;
    private float density;
    private SelectCalendarDialog selectCalendarDialog;
    /**
     * Per-day record markers for the month shown in the calendar dialog, replaced as a whole by
     * each getIsHaveCloudVideo result.
     */
    private ArrayList<Integer> calendarList = new ArrayList<>();
    /**
     * Year, one-based month and day the calendar dialog opens on. onClick refreshes them from
     * selectTime, and the month scroll handlers move year and month.
     */
    private int year = Calendar.getInstance().get(Calendar.YEAR);
    private int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
    private int day = Calendar.getInstance().get(Calendar.DATE);
    /**
     * True while the user drags the axis, so notifyProgress does not move the axis under the
     * finger; it is cleared when the drag stops.
     */
    private boolean isRoll = false;
    /**
     * Segment lists of streams 0, 1 and 2 for the selected day, filled by the SDK in
     * getCloudVideoList. Index i of each list covers the same stretch of time, and list 0 also
     * drives the time axis.
     */
    private ArrayList<CloudRecordFileModel> taskRecordFileModels0;
    private ArrayList<CloudRecordFileModel> taskRecordFileModels1;
    private ArrayList<CloudRecordFileModel> taskRecordFileModels2;
    /**
     * Selected day as a yyyy-MM-dd string. onClick splits it on '-', and handleDownLoad,
     * initCutDownTime and getCloudVideoList parse it with that pattern.
     */
    private String selectTime;
    /**
     * Index of the segment now loaded in the players. -1 means none, and it is set to 0 whenever a
     * new day's lists arrive.
     */
    private int currentPosition = -1;
    /**
     * Set from checkIsCloudNew; when the cloud plan is not valid, it decides whether updateUi
     * offers the free-receive button or the open button.
     */
    private boolean isHaveFreeOpen = false;
    /**
     * False when the selected day has no usable records. In that case gotoDownLoad refuses clip
     * mode and updateUi shows the no-video panel.
     */
    private boolean isHaveData = true;
    private boolean isProgress = false;
    /**
     * Height left after the video area, the title bar and the bottom bar, computed in
     * resetPlayLayout's pre-draw pass. A negative value means the video does not fit.
     */
    private float heightSpace = 0;
    /**
     * Optional millisecond timestamp from the intent. initTimeAxisViewData jumps to it once, after
     * the first list load, and then clears it.
     */
    private String seekTime;
    /**
     * Portrait height of the video area, chosen in resetPlayLayout from the stream count and
     * screenType.
     */
    private int videoHeightSpace = 0;
    /**
     * Whether playlists are generated in proxy mode. It is read from preferences here and again in
     * changeSelectTime, and the countdown forces it to true when direct playback does not start.
     */
    private boolean isProxyPlayMode = SPStaticUtils.getBoolean("SP_KEY_CLOUD_RECORD_SPEED");
    /**
     * Set by the first stream's onPlay. The countdown checks it to decide whether to fall back to
     * proxy mode, and changeSelectTime clears it.
     */
    private boolean isPlaySuccess = false;
    /**
     * Window brightness mirrored by the seek bar. isShowBrightness tracks whether the bar is
     * visible and is flipped only by showOrHideBrightnessSeekbar.
     */
    private int brightness = 0;
    private boolean isShowBrightness = false;
    /**
     * Screen size read once in initData. resetPlayLayout uses the two values as read, while
     * landscapeScreen and switchFullScreen use screenHeight as the width and screenWidth as the
     * height.
     */
    private int screenHeight;
    private int screenWidth;
    //画面 0原画 1拼接 2三屏
    private int screenType = 0;
    /**
     * Screen types the layout button cycles through; initData fills it only for three-screen
     * cameras.
     */
    private ArrayList<Integer> supportScreenType = new ArrayList<>();
    /**
     * Current playback speed as text. switchMultiple cycles it through supportMultipleType, and it
     * is parsed with Float.parseFloat before each setSpeed.
     */
    private String multipleType = "1";
    private ArrayList<String> supportMultipleType = new ArrayList<>();
    /**
     * Whether finished clips are also copied into the phone album; read once from preferences,
     * with a default of true.
     */
    private boolean isSaveLocalPhoneAlbum = SPStaticUtils.getBoolean("SP_IS_SAVE_PHONE_ALBUM", true);

    @Override
    protected void initData() {
        // Both sizes are taken once, here, and reused by every layout method afterwards.
        screenWidth = ScreenUtils.getScreenWidth();
        screenHeight = ScreenUtils.getScreenHeight();
        Intent intent = getIntent();
        // The intent must carry this extra; its uid is read a few lines below and by nearly every
        // later method.
        cameraModel = (GetDeviceListRes.CameraModel) intent.getSerializableExtra("INTENT_KEY_CAMERA_MODE");
        seekTime = getIntent().getStringExtra("INTENT_KEY_SEEK_TIME");
        // With a jump target, the first day shown is the target's day; otherwise it is today.
        if (seekTime != null) {
            selectTime = TimeUtil.stampToDate(seekTime);
        } else {
            selectTime = TimeUtil.getTodayString();
        }
        DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
        density = dm.density;
        // Restores the per-device screen type, with a stored 1 mapped to 0. For example, a stored
        // 2 gives 2, while a stored 1 or no stored value gives 0.
        screenType = SPUtils.getInstance().getInt(cameraModel.getUid().concat("sp_key_three_screen_cloud_play_back_type"), 0) == 1 ? 0 : SPUtils.getInstance().getInt(cameraModel.getUid().concat("sp_key_three_screen_cloud_play_back_type"), 0);
        // Only three-screen cameras get choices: original (0) and three-screen (2).
        if (CameraModelHelp.isThreeScreen(cameraModel)) {
            supportScreenType.clear();
            supportScreenType.add(0);
            supportScreenType.add(2);
        }
        taskRecordFileModels0 = new ArrayList<>();
        taskRecordFileModels1 = new ArrayList<>();
        taskRecordFileModels2 = new ArrayList<>();
        // Speeds in cycle order; switchMultiple wraps from the last entry back to the first.
        supportMultipleType.clear();
        supportMultipleType.add("0.5");
        supportMultipleType.add("1");
        supportMultipleType.add("2");
        supportMultipleType.add("4");
        // The listener is removed again in onDestroy.
        registerNetWork();
        mediaDatabaseHelper = new MediaDatabaseHelper(this);
        // Owner key for the rows written to the media database after a clip download.
        ownName = getPackageName() + "_" + LocalUserInfoUtil.getPhone();
    }

    private void initBrightness() {
        // Called on every onResume, so the bar's visibility and position are refreshed from the
        // current window brightness each time.
        myBinding.seekBar.setVisibility(isShowBrightness ? View.VISIBLE : View.GONE);
        brightness = BrightnessUtils.getWindowBrightness(getWindow());
        myBinding.seekBar.setProgress(brightness);
        myBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //修改画面亮度
                brightness = progress;
                // Each movement applies the value straight to this activity's window, not to the
                // system brightness setting.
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

    //网络监听
    private void registerNetWork() {
        NetworkUtils.registerNetworkStatusChangedListener(networkStatusChangedListener);
    }

    /**
     * Only disconnection is handled. Reconnection is left to the network-error button, which calls
     * updateUi and onResumePlay.
     */
    private NetworkUtils.OnNetworkStatusChangedListener networkStatusChangedListener = new NetworkUtils.OnNetworkStatusChangedListener() {
        @Override
        public void onDisconnected() {
            onNetWorkDisConnected();
        }

        @Override
        public void onConnected(NetworkUtils.NetworkType networkType) {

        }
    };

    private void onNetWorkDisConnected() {
        // The view update is posted to the UI thread before the players are paused.
        runOnUiThread(() -> {
            updateUi();
        });
        pauseVideoPlayer();
    }

    @Override
    protected void initViews() {
        // Inflates the binding first; every later view access goes through myBinding.
        myBinding = ActivityPlayCloudVideoBinding.inflate(getLayoutInflater());
        setContentView(myBinding.getRoot());
        // The axis calendar starts at today with hour, minute and second zeroed, until data
        // arrives and setCurrCalendar moves it to a segment start.
        currCalendar = Calendar.getInstance();
        currCalendar.set(Calendar.HOUR_OF_DAY, 0);
        currCalendar.set(Calendar.MINUTE, 0);
        currCalendar.set(Calendar.SECOND, 0);
        // screenType and selectTime from initData must already be set here.
        updateScreenUi();
        initRecyclerView();
        initTimeAxisView();
    }

    private void initRecyclerView() {
        calendarItems = new ArrayList<>();
        calenderAdapter = new CalenderAdapter(this, calendarItems);
        // Taps go through itemClick, which ignores them while a day's list is loading.
        calenderAdapter.setOnItemClickListener(position -> {
            itemClick(calendarItems.get(position));
        });
        calenderAdapter.setHasStableIds(true);
        myBinding.rcyFragmentCloud.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        myBinding.rcyFragmentCloud.addItemDecoration(new HorItemDecoration());
        myBinding.rcyFragmentCloud.setAdapter(calenderAdapter);
        initRecyclerData();
    }

    //初始化最近5天日期
    private void initRecyclerData() {
        // Builds a five-day strip ending today, oldest first, and marks the day that matches
        // selectTime.
        Date selectDate = TimeUtil.toDate2(selectTime);
        Date today = TimeUtil.toDate2(TimeUtil.getTodayString());
        // Whole days between the selected day and today. The item i days before today is marked
        // when i equals this span, so a selection more than four days back marks no item.
        long selectDateDiff = TimeUtils.getTimeSpan(today, selectDate, TimeConstants.DAY);
        calendarItems.clear();
        // i counts down from 4 to 0, so index 0 is four days ago and the last index is today.
        for (int i = 4; i >= 0; i--) {
            CalendarItem item = new CalendarItem();
            // Date.getDate() is the day of the month. If subtracting i leaves a positive value,
            // the item falls in the current month.
            if (today.getDate() - i > 0) {
                item.setDay(today.getDate() - i);
                // getYear() is years since 1900 and is stored as is; itemClick passes it back
                // through setYear, so the round trip stays consistent.
                item.setYear(today.getYear());
                item.setMonth(today.getMonth() + 1);
            } else {
                // The day would be zero or negative, so it rolls back into the previous month. In
                // January (getMonth() == 0) it becomes December of the previous year with 31 days;
                // for example, on the 2nd with i = 4 the day is 2 + 31 - 4 = 29.
                if (today.getMonth() == 0) {
                    item.setDay(today.getDate() + 31 - i);
                    item.setYear(today.getYear() - 1);
                    item.setMonth(12);
                } else {
                    // Otherwise the value TimeUtil.getMonthOfDay returns for the zero-based
                    // current month index is added. The stored one-based month is then the
                    // previous month: in March, getMonth() is 2 and month 2 is stored.
                    item.setDay(today.getDate() + TimeUtil.getMonthOfDay(today.getYear(), today.getMonth()) - i);
                    item.setYear(today.getYear());
                    item.setMonth(today.getMonth());
                }
            }
            item.setSelected(i == selectDateDiff);
            calendarItems.add(item);
        }
        calenderAdapter.notifyDataSetChanged();
        // Scrolls so that today, the last item, is visible.
        myBinding.rcyFragmentCloud.scrollToPosition(calendarItems.size() - 1);
    }

    private boolean isLoadingFile = false;

    private void itemClick(CalendarItem item) {
        // Blocks day changes while getCloudVideoList is in flight. Its own guard would drop a
        // second load, and the strip would then mark a day that was never loaded.
        if (isLoadingFile) {
            showToast(getString(R.string.app_optocloud_cloud_updating_video));
            ZtLog.getInstance().e(TAG, "itemClick isLoadingFile = " + isLoadingFile);
            return;
        }
        Date date = new Date();
        // Starts from the current moment and replaces year, month and day. The item holds the
        // Date-style year (years since 1900) and a one-based month, hence the minus one.
        date.setYear(item.getYear());
        date.setMonth(item.getMonth() - 1);
        date.setDate(item.getDay());
        changeSelectTime(date);
    }

    public void changeSelectTime(Date date) {
        // Resets per-day playback state before loading. The countdown may fire again, the proxy
        // flag goes back to the stored preference, and needReset is cleared before
        // getCloudVideoList stops the players.
        isPlaySuccess = false;
        isProxyPlayMode = SPStaticUtils.getBoolean("SP_KEY_CLOUD_RECORD_SPEED");
        Log.d(TAG, "changeSelectTime: " + isProxyPlayMode);
        needReset = false;
        // updateUi runs while isHaveData still reflects the old day; the load below sets it again.
        updateUi();
        selectTime = TimeUtil.dateToString(date);
        // getCloudVideoList reads selectTime, so it has to be assigned first; the strip is rebuilt
        // afterwards to move the highlight.
        getCloudVideoList();
        initRecyclerData();
    }

    private void initTimeAxisView() {
        myBinding.tsdPlayCloud.setTimerShaftLayoutListener(new TimerShaftBar.TimerShaftBarListener() {
            @Override
            public void onTimerShaftBarPosChanged(Calendar calendar) {
                // Fires while dragging. Only the flag is set, so notifyProgress stops moving the
                // axis during the drag.
                isRoll = true;
            }

            @Override
            public void onTimerShaftBarStop(final Calendar calendar) {
                // Cloned so that later changes to the listener's Calendar do not alter the stored
                // instant.
                currCalendar = (Calendar) calendar.clone();
                ZtLog.getInstance().e(TAG, "onTimerShaftBarStop()当前时间=" + currCalendar.getTime());
                // selectTimeVideo seeks within the loaded segment or switches segment for the new
                // instant; the clip slider and its length label are then reset.
                selectTimeVideo();
                isRoll = false;
                myBinding.tsdPlayCloud.resetRangeSlider();
                initCutDownTime();
            }

            @Override
            public void onTimerShaftBarDown() {
            }

            @Override
            public void onTimerShaftBarUp() {
            }

            @Override
            public void onScaleEnd() {
                // After a zoom, the clip slider is reset and its length label recomputed.
                myBinding.tsdPlayCloud.resetRangeSlider();
                initCutDownTime();
            }
        });
        myBinding.tsdPlayCloud.setRefereshPlayTimeWithPlayer();
        myBinding.tsdPlayCloud.setRangeChangeListener(new TimeShaftDurView.IOnRangeChangeListener() {
            @Override
            public void onCutViewDown() {
            }

            @Override
            public void onCutViewUp(int from, int to) {
                // Releasing a clip handle only refreshes the length label; from and to are read
                // again from the axis view.
                initCutDownTime();
            }
        });
    }

    @Override
    protected void initStatusBar() {
        // From API 28, the window may extend into the display cutout on the short edges, so
        // landscape video can use the full width.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
    }

    private void switchMultiple() {
        // Speed changes need the network, like the other playback controls.
        if (!BaseApplication.isNetworkAvailable()) {
            showToast(getString(R.string.error_code_10191010));
            return;
        }
        // Cycles 0.5, 1, 2, 4 and back. From "4" the index is 3 and (3 + 1) % 4 = 0, so the next
        // speed is "0.5".
        int index = supportMultipleType.indexOf(multipleType);
        String nextMultiple = supportMultipleType.get((index + 1) % supportMultipleType.size());
        // Only visible players get the new speed here. Streams 1 and 2 also apply multipleType in
        // their onPlay once their position is within tolerance.
        if (myBinding.clPlayVideoPlayer.getVisibility() == View.VISIBLE) {
            myBinding.clPlayVideoPlayer.setSpeed(Float.parseFloat(nextMultiple));
        }
        if (myBinding.clPlayVideoPlayer1.getVisibility() == View.VISIBLE) {
            myBinding.clPlayVideoPlayer1.setSpeed(Float.parseFloat(nextMultiple));
        }
        if (myBinding.clPlayVideoPlayer2.getVisibility() == View.VISIBLE) {
            myBinding.clPlayVideoPlayer2.setSpeed(Float.parseFloat(nextMultiple));
        }
        multipleType = nextMultiple;
        updateMultipleUi();
        // A paused stream is resumed so the change takes effect at once.
        if (myBinding.clPlayVideoPlayer.isPaused()) {
            restartPlay();
        }
    }

    private void updateMultipleUi() {
        // The portrait and landscape labels show the same text, for example "2X".
        myBinding.tvPlayBackMultiple.setText(multipleType.concat("X"));
        myBinding.tvPlayBackMultipleFull.setText(multipleType.concat("X"));
    }

    @Override
    protected void initEvents() {
        // Most targets use the library's single-click debouncing, so repeated taps within its
        // interval run once. The two zoom buttons use plain listeners, so every tap zooms.
        ClickUtils.applySingleDebouncing(myBinding.ivBack, this);
        ClickUtils.applySingleDebouncing(myBinding.ivBackThree, this);
        ClickUtils.applySingleDebouncing(myBinding.clFragmentCloudCalendar, this);
        ClickUtils.applySingleDebouncing(myBinding.clPlayCloudVideoOrder, this);
        ClickUtils.applySingleDebouncing(myBinding.clFragmentCloudFreeReceive, this);
        ClickUtils.applySingleDebouncing(myBinding.clFragmentCloudOpen, this);
        ClickUtils.applySingleDebouncing(myBinding.ivPlayPause, this);
        ClickUtils.applySingleDebouncing(myBinding.ivPlaybackBringhtness, this);
        ClickUtils.applySingleDebouncing(myBinding.ivCameraBringhtness, this);
        ClickUtils.applySingleDebouncing(myBinding.ivCameraFull, this);
        ClickUtils.applySingleDebouncing(myBinding.clPlayVideoPlayer, this);
        ClickUtils.applySingleDebouncing(myBinding.clPlayVideoPlayer1, this);
        ClickUtils.applySingleDebouncing(myBinding.clPlayVideoPlayer2, this);
        ClickUtils.applySingleDebouncing(myBinding.ivPlayPauseBig, this);
        ClickUtils.applySingleDebouncing(myBinding.ivPlaybackPortrait, this);
        ClickUtils.applySingleDebouncing(myBinding.ivActivityPlayCloudDownload, this);
        ClickUtils.applySingleDebouncing(myBinding.clActivityPlayCloudDownloadCancel, this);
        ClickUtils.applySingleDebouncing(myBinding.clActivityPlayCloudDownloadSure, this);
        ClickUtils.applySingleDebouncing(myBinding.ivPlayBackNetworkError, this);
        ClickUtils.applySingleDebouncing(myBinding.ivCameraScreen, this);
        myBinding.ivZoomEnlarge.setOnClickListener(this);
        myBinding.ivZoomReduce.setOnClickListener(this);
        ClickUtils.applySingleDebouncing(myBinding.tvPlayBackMultiple, this);
        ClickUtils.applySingleDebouncing(myBinding.tvPlayBackMultipleFull, this);
        ClickUtils.applySingleDebouncing(myBinding.tvCloudGoActivate, this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back in landscape only returns to portrait; the activity finishes only from portrait.
        // onKeyUp applies the same rule to the hardware key.
        if (id == R.id.iv_back || id == R.id.iv_back_three) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //横屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                finish();
            }
        } else if (id == R.id.iv_camera_screen) {
            switchScreenType();
        } else if (id == R.id.iv_play_pause || id == R.id.iv_play_pause_big) {
            // Buffering counts as playing or paused, so the button toggles from those states too.
            // Any other state, such as completed or idle, is ignored.
            if (myBinding.clPlayVideoPlayer.isPlaying() || myBinding.clPlayVideoPlayer.isBufferingPlaying()) {
                pauseVideoPlayer();
            } else if (myBinding.clPlayVideoPlayer.isPaused() || myBinding.clPlayVideoPlayer.isBufferingPaused()) {
                restartPlay();
            }
        } else if (id == R.id.iv_camera_full || id == R.id.iv_playback_portrait) {//全屏
            // Rotation is offered only when the device supports cloud storage and its plan is
            // within validity.
            if (CameraModelHelp.isSupportCloudStorage(cameraModel) && CameraModelHelp.isWithinTheValidityOfCloudWithStatus(cameraModel)) {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    //横屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
        } else if (id == R.id.cl_play_video_player) {
            // Tapping any player asks switchFullScreen to swap which stream is large; it does
            // nothing in portrait.
            switchFullScreen();
        } else if (id == R.id.cl_play_video_player1) {
            switchFullScreen();
        } else if (id == R.id.cl_play_video_player2) {
            switchFullScreen();

        } else if (id == R.id.cl_fragment_cloud_calendar) {
            // Takes the dialog's starting year, month and day from selectTime (yyyy-MM-dd). If the
            // string does not split into three parts, the previous values are kept.
            if (selectTime.split("-").length == 3) {
                year = Integer.valueOf(selectTime.split("-")[0]);
                month = Integer.valueOf(selectTime.split("-")[1]);
                day = Integer.valueOf(selectTime.split("-")[2]);
            }
            ZtLog.getInstance().e(TAG, "onClick 全部日期 year=" + year + ",mont=" + month + ",day=" + day);
            showCalendarDialog();
        } else if (id == R.id.cl_fragment_cloud_free_receive || id == R.id.cl_fragment_cloud_open || id == R.id.cl_play_cloud_video_order) {
            // The three purchase entries open CloudWebViewActivity with a web address that carries
            // the device uid and the login token. While offline they only show a toast.
            if (!BaseApplication.isNetworkAvailable()) {
                showToast(getString(R.string.error_code_10191010));
                return;
            }
            if ("brandapro_partner".contains("branda")) {
                Intent intent = new Intent(this, CloudWebViewActivity.class);
                String url = "";

                // The query part depends on whether the plan can be upgraded. When
                // COUNTRY_REGION_CODE is not 86 (its default), the address is left empty.
                if (CameraModelHelp.isCloudPackageCanUpgrade(cameraModel)) { // 可升级
                    url = SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86) == 86
                            ? "https://app.cloud-vendor.example/storage/#/packageOrder?focus=" + cameraModel.getUid() + "&recordType=" + cameraModel.getCloudRecordType() + "&policy=" + cameraModel.getCloudPolicy() + "&token=" + LocalUserInfoUtil.getToken()
                            : "";
                } else {
                    url = SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86) == 86
                            ? "https://app.cloud-vendor.example/storage/#/packageOrder?focus=" + cameraModel.getUid() + "&token=" + LocalUserInfoUtil.getToken()
                            : "";
                }

                intent.putExtra("INTENT_WEB_URL",
                        url);
                startActivity(intent);
            }
            if ("brandapro_partner".contains("brandb")) {
                Intent intent = new Intent(this, CloudWebViewActivity.class);
                SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86);
                String buyUrl = "https://app.cloud-vendor.example/storage";
                intent.putExtra("INTENT_WEB_URL",
                        buyUrl.concat("/#/package?focus=").concat(cameraModel.getUid()).concat("&token=").concat(LocalUserInfoUtil.getToken())
                );
                startActivity(intent);
            }

        } else if (id == R.id.tv_cloud_go_activate) {
            // Opens the activation page for this device, with the token, in the same web activity.
            Intent intent = new Intent(this, CloudWebViewActivity.class);
            SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86);
            String buyUrl = "https://app.cloud-vendor.example/storage";
            intent.putExtra("INTENT_WEB_URL",
                    buyUrl.concat("/#/PackRecord/").concat(cameraModel.getUid()).concat("?token=").concat(LocalUserInfoUtil.getToken()).concat("&entra=true")
            );
            startActivity(intent);
        } else if (id == R.id.iv_activity_play_cloud_download) {//下载
            gotoDownLoad();
        } else if (id == R.id.cl_activity_play_cloud_download_cancel) {
            cancelDownLoad();
        } else if (id == R.id.cl_activity_play_cloud_download_sure) {
            gotoDownLoadActivity();

        } else if (id == R.id.iv_play_back_network_error) {
            // The error overlay's retry button does nothing while offline. Online, it redraws and
            // resumes the same way onResume does.
            if (BaseApplication.isNetworkAvailable()) {
                updateUi();
                onResumePlay();
            }
        } else if (id == R.id.iv_playback_bringhtness || id == R.id.iv_camera_bringhtness) {
            showOrHideBrightnessSeekbar();
        } else if (id == R.id.iv_zoom_enlarge) {
            if (!BaseApplication.isNetworkAvailable()) {
                showToast(getString(R.string.error_code_10191010));
                return;
            }
            // Zoom rescales the axis; onScaleEnd then resets the clip slider.
            myBinding.tsdPlayCloud.zoomEnlarge();
        } else if (id == R.id.iv_zoom_reduce) {
            if (!BaseApplication.isNetworkAvailable()) {
                showToast(getString(R.string.error_code_10191010));
                return;
            }
            myBinding.tsdPlayCloud.zoomReduce();
        } else if (id == R.id.tv_play_back_multiple || id == R.id.tv_play_back_multiple_full) {
            switchMultiple();

        }

    }

    private void updateScreenUi() {
        // The icon follows screenType: 0 original, 1 joint, 2 three-screen. Other values leave the
        // icon unchanged.
        switch (screenType) {
            case 0:
                myBinding.ivCameraScreen.setImageResource(R.drawable.img_device_play_bottom_screen_original);
                break;
            case 1:
                myBinding.ivCameraScreen.setImageResource(R.drawable.img_device_play_bottom_screen_joint);
                break;
            case 2:
                myBinding.ivCameraScreen.setImageResource(R.drawable.img_device_play_bottom_screen_three);
                break;
        }
    }

    private void switchScreenType() {
        if (!BaseApplication.isNetworkAvailable()) {
            showToast(getString(R.string.error_code_10191010));
            return;
        }
        // Moves to the next supported type and saves it for this device. For three-screen cameras,
        // 0 goes to 2 (index 0, next index 1) and 2 goes back to 0 ((1 + 1) % 2 = 0).
        int index = supportScreenType.indexOf(screenType);
        int nextScreen = supportScreenType.get((index + 1) % supportScreenType.size());
        screenType = nextScreen;
        SPUtils.getInstance().put(cameraModel.getUid().concat("sp_key_three_screen_cloud_play_back_type"), screenType);
        updateScreenUi();
        // The brightness bar is hidden before the layout is rebuilt.
        if (isShowBrightness) {
            showOrHideBrightnessSeekbar();
        }
        // resetPlayLayout reads the new screenType to size the players.
        resetPlayLayout();
    }

    //显示或隐藏亮度调节
    private void showOrHideBrightnessSeekbar() {
        // Toggles the bar. bringToFront keeps it above the players, which are themselves raised in
        // the landscape layouts.
        isShowBrightness = !isShowBrightness;
        myBinding.seekBar.setVisibility(isShowBrightness ? View.VISIBLE : View.GONE);
        if (isShowBrightness) {
            myBinding.seekBar.bringToFront();
        }
    }

    /**
     * Created in initData; clip downloads register their files here.
     */
    private MediaDatabaseHelper mediaDatabaseHelper;
    private String ownName;

    private void gotoDownLoadActivity() {
        String[] p;
        // On Android 10 and later the media-image read permission is requested, and before that
        // the external-storage write permission. handleDownLoad runs only when all are granted; a
        // refusal leaves clip mode open.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            p = new String[]{Permission.READ_MEDIA_IMAGES};
        } else {
            p = new String[]{Permission.WRITE_EXTERNAL_STORAGE};
        }
        XXPermissions.with(this)
                .permission(p)
                .interceptor(new PermissionInterceptor())
                .from(4000)
                .request((permissions, allGranted) -> {
                            if (!allGranted) {
                                return;
                            }
                            handleDownLoad();
                        }
                );
    }

    private void handleDownLoad() {
        // Midnight of the selected day in epoch seconds. The axis segment bounds are second
        // offsets from it, so a clip from 3600 to 3900 becomes midnight + 3600 to midnight + 3900.
        long dayStartTimeSec = TimeUtils.string2Millis(selectTime, new SimpleDateFormat("yyyy-MM-dd")) / 1000L;
        int startTime = (int) (dayStartTimeSec + myBinding.tsdPlayCloud.getSegmentFrom());
        int endTime = (int) (dayStartTimeSec + myBinding.tsdPlayCloud.getSegmentTo());
        // The unclamped range must overlap a recorded region; this is checked before any clamping.
        if (!isHaveVideo(startTime, endTime)) {
            ToastUtils.showShort("该时间段内暂无录像，请重新选择");
            return;
        }
        // Span limits in seconds: more than 600 or fewer than 10 is rejected, so 300 passes while
        // 5 and 700 do not.
        int limitTime = endTime - startTime;
        if (limitTime > 600) {
            ToastUtils.showShort("最多只能下载剪辑框10分钟以内的录像，请重新选择");
            return;
        }
        if (limitTime < 10) {
            ToastUtils.showShort("最多需要下载剪辑框10s以上的录像，请重新选择");
            return;
        }
        // A start handle before midnight is clamped to the day start. The end is clamped to the
        // axis's last time, which is in milliseconds, hence the / 1000.
        startTime = (int) (dayStartTimeSec + Math.max(myBinding.tsdPlayCloud.getSegmentFrom(), 0));
        if (endTime > myBinding.tsdPlayCloud.getLastTime() / 1000) {
            endTime = (int) (myBinding.tsdPlayCloud.getLastTime() / 1000);
        }
        Log.d(TAG, "gotoDownLoadActivity:startTime--> " + startTime + "endTime-->" + endTime + "binding.tsdPlayback.getLastTime()->" + myBinding.tsdPlayCloud.getLastTime());
        // A new dialog is built each time. The field lets the download callbacks and onResumePlay
        // find it.
        devicePlayDownLoadDialog = new DevicePlayDownLoadDialog(this);
        devicePlayDownLoadDialog.setOnButtonClickListener(new BaseDialog.OnButtonClickListener() {
            @Override
            public void onLeftButtonClick() {
                // The left button aborts: it stops the concatenation and leaves clip mode. The
                // right button only stops the concatenation and stays in clip mode. Both resume
                // stream 0 if it was paused for the download.
                devicePlayDownLoadDialog.dismiss();
                cancelDownLoad();
                if (myBinding.clPlayVideoPlayer.isPaused()) {
                    restartPlay();
                }
            }

            @Override
            public void onRightButtonClick() {
                devicePlayDownLoadDialog.dismiss();
                ZtAppSdk.getInstance().getCloudManager().stopCatVideFile();
                if (myBinding.clPlayVideoPlayer.isPaused()) {
                    restartPlay();
                }
            }
        });
        devicePlayDownLoadDialog.getWindow().setType(WindowManager.LayoutParams.FIRST_SUB_WINDOW);
        // Not cancelable, so back presses and outside taps do not close it during the download.
        devicePlayDownLoadDialog.setCancelable(false);
        // The output name is the current millisecond count plus _concat.mp4, in a per-device
        // folder under app-specific external storage; the folder is created if it is missing.
        String tempFileName = System.currentTimeMillis() + "_concat.mp4";
        String path = getExternalFilesDir(null).getPath() + "/" + cameraModel.getUid();
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        // Playback pauses for the download; the dialog buttons resume it.
        pauseVideoPlayer();
        String finalFilename = path + "/" + tempFileName;
        // Effectively final copies, so the anonymous callback can read them.
        int finalStartTime = startTime;
        int finalEndTime = endTime;
        downloadCloudVideo(taskRecordFileModels0, taskRecordFileModels1, taskRecordFileModels2, finalStartTime, finalEndTime,
                finalFilename, new ICloudDownloadCallback() {
                    @Override
                    public void onError(int code, String error) {
                        // These callbacks may arrive off the UI thread, so every dialog update is
                        // posted.
                        Log.d(TAG, "onError: code:" + code + "error" + error);
                        if (devicePlayDownLoadDialog != null) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    devicePlayDownLoadDialog.onError(code, error);
                                }
                            });
                        }
                    }

                    @Override
                    public void onSuccess() {
                        Log.d(TAG, "onVODDownloadComplete: filename" + finalFilename);
                        if (devicePlayDownLoadDialog != null) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    devicePlayDownLoadDialog.onVODDownloadComplete();
                                }
                            });
                        }
                        // Extra streams are written next to the main file with _2 or _3 inserted
                        // before .mp4; for example, 123_concat.mp4 gives 123_concat_2.mp4. The _3
                        // file exists only for real three-screen cameras, the _2 file for
                        // dual-stream and three-screen ones.
                        if (CameraModelHelp.isRealThreeScreen(cameraModel)) {
                            if ("brandapro_partner".contains("brandb")) {
                                mediaDatabaseHelper.addMediaFile(ownName, "1", finalFilename.replace(".mp4", "_3.mp4"), TimeUtil.getDateTakenAsString(System.currentTimeMillis()), String.valueOf(FileUtils.getVideoDuration(finalFilename.replace(".mp4", "_3.mp4"))));
                            }
                            // A file is copied to the album only when isSaveLocalPhoneAlbum is
                            // set.
                            if (isSaveLocalPhoneAlbum) {
                                ImageUtils.saveFileToAlbum(getContext(), finalFilename.replace(".mp4", "_3.mp4"));
                            }
                        }
                        if (CameraModelHelp.isDoubleScreenWithFlow(cameraModel) || CameraModelHelp.isRealThreeScreen(cameraModel)) {
                            if ("brandapro_partner".contains("brandb")) {
                                mediaDatabaseHelper.addMediaFile(ownName, "1", finalFilename.replace(".mp4", "_2.mp4"), TimeUtil.getDateTakenAsString(System.currentTimeMillis()), String.valueOf(FileUtils.getVideoDuration(finalFilename.replace(".mp4", "_2.mp4"))));
                            }
                            if (isSaveLocalPhoneAlbum) {
                                ImageUtils.saveFileToAlbum(getContext(), finalFilename.replace(".mp4", "_2.mp4"));
                            }
                        }
                        // The main stream's file goes through the same steps after the extra
                        // streams.
                        if ("brandapro_partner".contains("brandb")) {
                            mediaDatabaseHelper.addMediaFile(ownName, "1", finalFilename, TimeUtil.getDateTakenAsString(System.currentTimeMillis()), String.valueOf(FileUtils.getVideoDuration(finalFilename)));
                        }
                        if (isSaveLocalPhoneAlbum) {
                            ImageUtils.saveFileToAlbum(getContext(), finalFilename);
                        }
                    }

                    @Override
                    public void onProcess(double percent) {
                        Log.d(TAG, "onVODDownloadProgress: percent" + percent);
                        if (devicePlayDownLoadDialog != null) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The SDK reports a fraction, so 0.42 is shown as 42.
                                    devicePlayDownLoadDialog.onVODDownloadProgress(percent * 100);
                                }
                            });
                        }
                    }
                });
        devicePlayDownLoadDialog.show();
    }

    private void cancelDownLoad() {
        // Undoes gotoDownLoad. It stops any concatenation, puts the axis back with setModel(1),
        // swaps the clip panels for the title and tags, and restores the normal toolbar.
        ZtAppSdk.getInstance().getCloudManager().stopCatVideFile();
        myBinding.tsdPlayCloud.setModel(1);
        myBinding.clPlayCloudDownload.setVisibility(View.GONE);
        myBinding.clPlayCloudCutDown.setVisibility(View.GONE);
        myBinding.clFragmentCloudTitle.setVisibility(View.VISIBLE);
        myBinding.clPlayCloudTag.setVisibility(View.VISIBLE);
        resetPlayLayout();
        resetToolBar(true);
    }

    private void gotoDownLoad() {
        // Clip mode needs operation permission on the device, a network and a day with records,
        // checked in that order.
        if (!CameraModelHelp.isEnableOperation(cameraModel)) {
            showToast(getString(R.string.device_update_no_permission_hint));
            return;
        }
        if (!BaseApplication.isNetworkAvailable()) {
            showToast(getString(R.string.error_code_10191010));
            return;
        }
        if (!isHaveData) {
            showToast("暂无云录像");
            return;
        }
        // setModel(2) is undone by the setModel(1) call in cancelDownLoad.
        myBinding.tsdPlayCloud.setModel(2);
        myBinding.clFragmentCloudTitle.setVisibility(View.GONE);
        myBinding.clPlayCloudTag.setVisibility(View.GONE);
        myBinding.clPlayCloudCutDown.setVisibility(View.VISIBLE);
        myBinding.clPlayCloudDownload.setVisibility(View.VISIBLE);
        initCutDownTime();
        resetPlayLayout();
        // resetToolBar(false) hides the playback controls and leaves only the zoom group.
        resetToolBar(false);
    }

    private void resetToolBar(boolean isReset) {
        // With isReset true, the playback controls return; the screen switch appears only for real
        // three-screen cameras, and the brightness bar only if it was shown. With false, only the
        // zoom group stays visible.
        myBinding.llToolbar.setVisibility(View.VISIBLE);
        myBinding.llCameraScreen.setVisibility(isReset && CameraModelHelp.isRealThreeScreen(cameraModel) ? View.VISIBLE : View.GONE);
        myBinding.seekBar.setVisibility(isReset && isShowBrightness ? View.VISIBLE : View.GONE);
        myBinding.llCameraBringhtness.setVisibility(isReset ? View.VISIBLE : View.GONE);
        myBinding.llPlayBackMultiple.setVisibility(isReset ? View.VISIBLE : View.GONE);
        myBinding.ivCameraFull.setVisibility(isReset ? View.VISIBLE : View.GONE);
        myBinding.llZoom.setVisibility(isReset ? View.GONE : View.VISIBLE);

    }

    private boolean isHaveVideo(int startTime, int endTime) {
        // Arguments are epoch seconds, compared with region bounds in milliseconds. A region
        // counts when it starts inside the range, ends inside it, or covers it, which together
        // match any overlap of positive length; touching at one edge does not count. For a region
        // 10:00–10:05 and a range 10:03–10:10, the end 10:05 lies in (10:03, 10:10], so the result
        // is true. An empty axis returns false.
        ArrayList<TimerShaftRegionItem> mTimeShaftItems = myBinding.tsdPlayCloud.getmTimeShaftItems();
        boolean isHave = false;
        for (int index = 0; index < mTimeShaftItems.size(); index++) {
            TimerShaftRegionItem item = mTimeShaftItems.get(index);
            boolean startInRange = item.getStartTime() >= startTime * 1000L && item.getStartTime() < endTime * 1000L;
            boolean endInRange = item.getEndTime() > startTime * 1000L && item.getEndTime() <= endTime * 1000L;
            boolean coversRange = item.getStartTime() <= startTime * 1000L && item.getEndTime() >= endTime * 1000L;
            Log.d(TAG, "isHaveVideo:getStartTime -->" + item.getStartTime() + "isHaveVideo:getEndTime -->" + item.getEndTime());
            Log.d(TAG, "startTime -->" + startTime + "endTime" + endTime);
            if (coversRange || endInRange || startInRange) {
                isHave = true;
            } else {
                isHave = false;
            }
            // Stops at the first overlapping region.
            if (isHave) {
                break;
            }

        }
        Log.d(TAG, "isHaveVideo: " + isHave);
        return isHave;
    }

    private void initCutDownTime() {
        // The day start cancels out in the subtraction, so the label shows segmentTo minus
        // segmentFrom in seconds (for example 300), formatted by TimeUtil.secondForTime.
        long dayStartTimeSec = TimeUtils.string2Millis(selectTime, new SimpleDateFormat("yyyy-MM-dd")) / 1000L;
        int startTime = (int) (dayStartTimeSec + myBinding.tsdPlayCloud.getSegmentFrom());
        int endTime = (int) (dayStartTimeSec + myBinding.tsdPlayCloud.getSegmentTo());
        myBinding.tvPlayCloudCutDownTime.setText(getString(R.string.ipc_sdcard_editing_duration).concat("  ").concat(TimeUtil.secondForTime(endTime - startTime)));

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back in landscape returns to portrait and consumes the key; in portrait the activity
        // finishes. Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //横屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return true;
            }
            finish();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    //日历
    public void showCalendarDialog() {
        // The dialog is created once and reused. The listener is set again on every show, so it
        // always uses the current fields.
        if (selectCalendarDialog == null) {
            selectCalendarDialog = new SelectCalendarDialog(this);
        }
        selectCalendarDialog.setOnCalendarDialogClickListener(new OnCalendarDialogClickListener() {
            @Override
            public void onCancel() {
                if (selectCalendarDialog.isShowing()) {
                    selectCalendarDialog.dismiss();
                }
            }

            //确认选择的日期
            @Override
            public void onSure(String selectTimeFormat) {
                // A null result means no day was picked, so nothing changes.
                if (selectTimeFormat == null) {
                    ToastUtils.showShort(getString(R.string.app_optocloud_not_selected_time));
                    return;
                }
                // Same guard as itemClick: the day cannot change while a list is loading, and the
                // dialog stays open.
                if (isLoadingFile) {
                    showToast(getString(R.string.app_optocloud_cloud_updating_video));
                    ZtLog.getInstance().e(TAG, "itemClick isLoadingFile = " + isLoadingFile);
                    return;
                }
                Date date = TimeUtil.toDate2(selectTimeFormat);
                changeSelectTime(date);
                selectCalendarDialog.dismiss();
            }

            //上个月点击
            @Override
            public void scrollToPre(int selectYear, int selectMonth, CalendarView calendarView) {
                scrollToPreMonth(selectYear, selectMonth, calendarView);
            }

            //下个月点击
            @Override
            public void scrollToNext(int selectYear, int selectMonth, CalendarView calendarView) {
                scrollToNextMonth(selectYear, selectMonth, calendarView);
            }

            @Override
            public void scrollToCurrent(CalendarView calendarView) {
                scrollToCurrentDay(calendarView);
            }
        });
        selectCalendarDialog.setExceptionDay(year, month, day);
        // Markers for the opening month are fetched asynchronously and applied on success; a
        // failure leaves the dialog without markers.
        getIsHaveCloudVideo(year, month, new IIntArrayListCallback() {

            @Override
            public void onSuccess(ArrayList<Integer> result) {
                calendarList.clear();
                calendarList = result;
                ZtLog.getInstance().e(TAG, "getTheDataOfCalendar = " + calendarList.size());
                selectCalendarDialog.setData(2, year, month, calendarList);
            }

            @Override
            public void onError(int code, String error) {

            }
        });
        ZtLog.getInstance().e(TAG, "autoScrollToDay year=" + year + ",mont=" + month + ",day=" + day);
        // Scrolls right away, before the markers arrive.
        selectCalendarDialog.autoScrollToDay(year, month, day);
        // Hides the navigation bar and makes the dialog window full screen before it is shown.
        selectCalendarDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        selectCalendarDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        selectCalendarDialog.setCanceledOnTouchOutside(true);
        selectCalendarDialog.show();
    }

    private void scrollToPreMonth(int selectYear,
                                  int selectMonth,
                                  final CalendarView calendarView) {
        ZtLog.getInstance().e(TAG, "scrollToPreMonth: selectYear=" + selectYear + "selectMonth=" + selectMonth + "year=" + year + "month=" + month);
        // year and month become the previous month, with January rolling back to December of the
        // previous year. Month 1 gives month 12 and year - 1; month 5 gives month 4.
        year = selectYear;
        month = selectMonth;
        if (selectMonth == 1) {
            year = selectYear - 1;
            month = 12;
        } else {
            month = selectMonth - 1;
        }
        getIsHaveCloudVideo(year, month, new IIntArrayListCallback() {
            @Override
            public void onSuccess(ArrayList<Integer> result) {
                calendarList.clear();
                calendarList = result;
                selectCalendarDialog.setData(2, year, month, calendarList);
                // The calendar view moves only after the markers arrive, so a failed request
                // leaves it on the current month and shows a toast.
                calendarView.scrollToPre();
            }

            @Override
            public void onError(int code, String error) {
                showToast(processError(code, error));
            }
        });
    }

    //滑动到下个月
    private void scrollToNextMonth(int selectYear,
                                   int selectMonth,
                                   final CalendarView calendarView) {
        ZtLog.getInstance().e(TAG, "scrollToNextMonth: selectYear=" + selectYear + "selectMonth=" + selectMonth + "year=" + year + "month=" + month);
        // Moving past the current month is refused, so the calendar never shows a future month;
        // year and month are left as they were.
        if (selectYear == Calendar.getInstance().get(Calendar.YEAR) && selectMonth == (Calendar.getInstance().get(Calendar.MONTH) + 1)) {
            ToastUtils.showShort(getString(R.string.app_optocloud_cannot_switch_to_future));

            return;
        }
        // December rolls forward to January of the next year; any other month increases by one.
        if (selectMonth == 12) {
            year = selectYear + 1;
            month = 1;
        } else {
            year = selectYear;
            month = selectMonth + 1;
        }
        getIsHaveCloudVideo(year, month, new IIntArrayListCallback() {
            @Override
            public void onSuccess(ArrayList<Integer> result) {
                calendarList.clear();
                calendarList = result;
                selectCalendarDialog.setData(2, year, month, calendarList);
                calendarView.scrollToNext();
            }

            @Override
            public void onError(int code, String error) {
                showToast(processError(code, error));
            }
        });
    }

    //滑动到当前天数
    private void scrollToCurrentDay(CalendarView calendarView) {
        // Resets to the current month, fetches its markers, then scrolls. calendarView may be
        // null, in which case only the markers are applied.
        year = Calendar.getInstance().get(Calendar.YEAR);
        month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        ZtLog.getInstance().e(TAG, "scrollToCurrentDay: " + year + month + Calendar.getInstance().get(Calendar.DATE));
        getIsHaveCloudVideo(year, month, new IIntArrayListCallback() {
            @Override
            public void onSuccess(ArrayList<Integer> result) {
                calendarList.clear();
                calendarList = result;
                selectCalendarDialog.setData(2, year, month, calendarList);
                if (calendarView != null) {
                    calendarView.scrollToCurrent();
                }
            }

            @Override
            public void onError(int code, String error) {
                showToast(processError(code, error));
            }
        });

    }

    public void showProgress() {
        ZtLog.getInstance().e(TAG, "showProgress: ");
        // Posted to the UI thread because SDK callbacks call this. The progress overlay also hides
        // the no-record panel.
        runOnUiThread(() -> {
            isProgress = true;
            myBinding.clRecordNoCard.setVisibility(View.GONE);
            myBinding.rlProgress.setVisibility(View.VISIBLE);
        });
    }

    public void disMissProgress() {
        // Called when stream 0 reaches its target position or gives up seeking, and when a load
        // ends without playable records.
        ZtLog.getInstance().e(TAG, "disMissProgress: ");
        runOnUiThread(() -> {
            isProgress = false;
            myBinding.rlProgress.setVisibility(View.GONE);
        });
    }

    public void initVideoPlayer(com.pelvatix.library_core.manager.cloud.CloudRecordFileModel cloudRecordFileModel, int screenType) {
        // Builds a fresh controller and starts one player. The screenType argument picks the
        // stream (0, 1 or 2) and hides the layout field of the same name.
        runOnUiThread(() -> {
            if (screenType == 0) {
                // The controller length is the segment's end time minus its begin time.
                long duration = cloudRecordFileModel.getEndTime() - cloudRecordFileModel.getBeginTime();
                ZtLog.getInstance().e(TAG, "第一路云存 initVideoPlayer: url = " + cloudRecordFileModel.getM3u8Path());
                // The previous source is stopped before setUp. needReset stays false until some
                // stream reports onPlay after the last day change.
                myBinding.clPlayVideoPlayer.stopPlay(needReset);
                myBinding.clPlayVideoPlayer.setPlayerType(111);
                myBinding.clPlayVideoPlayer.setUp(cloudRecordFileModel.getM3u8Path(), null);
                TxVideoPlayerController controller = new TxVideoPlayerController(this);
                controller.setTitle("");
                controller.setLenght(duration);
                controller.setScreenChangeListener(new IScreenChangeListener() {
                    @Override
                    public void onExitFullScreen() {

                    }

                    @Override
                    public void onFullScreen() {

                    }

                    @Override
                    public void onSwitchScreen() {

                    }

                    @Override
                    public void onComplete() {
                        ZtLog.getInstance().e(TAG, "第一路云存 onComplete");
                        // Only stream 0 moves on to the next segment; streams 1 and 2 follow
                        // because playNext loads the same index for them.
                        playNext();
                    }

                    @Override
                    public void onPlay() {
                        // Marks the first successful start of stream 0. The proxy countdown then
                        // does nothing, and later stopPlay calls pass needReset = true.
                        isPlaySuccess = true;
                        needReset = true;
                        ZtLog.getInstance().e(TAG, "第一路云存 onPlay needSeek = " + needSeek + ",isFirst = " + isFirst);
                        // A jump to a new segment is pending, so it seeks once to the stored
                        // fraction; with a duration of 60000 ms and percent 0.25, it seeks to
                        // 15000 ms.
                        if (needSeek) {
                            ZtLog.getInstance().e(TAG, "第一路云存 onCardActionStop duration = " + myBinding.clPlayVideoPlayer.getDuration() + ", percent = " + percent);
                            myBinding.clPlayVideoPlayer.seekTo((long) (myBinding.clPlayVideoPlayer.getDuration() * percent));
                            needSeek = false;
                        } else if (CameraModelHelp.isSingleScreen(cameraModel) && isFirst) {
                            ZtLog.getInstance().e(TAG, "第一路云存 单目 onPlay = seek to begin");
                            myBinding.clPlayVideoPlayer.seekTo(0);
                            isFirst = false;
                        } else {
                            // An onPlay right after onPause is a resume, not the result of a seek,
                            // so it only consumes the flag.
                            if (isPause) {
                                isPause = false;
                                return;
                            }
                            // Otherwise it checks that the position matches percent within 0.01.
                            // If not, it seeks again, at most five times, then gives up and hides
                            // the progress. For example, 20000 of 60000 is 0.333 against 0.5, off
                            // by 0.167, so it seeks to 30000. Within tolerance, the chosen speed
                            // is applied and the progress hidden.
                            long position = myBinding.clPlayVideoPlayer.getCurrentPosition();
                            long duration = myBinding.clPlayVideoPlayer.getDuration();
                            float progress = ((float) position) / duration;
                            ZtLog.getInstance().e(TAG, "第一路云存 seek -->  position = " + position + ", duration = " + duration + ", progress = " + progress);
                            if (Math.abs(progress - percent) > 0.01) {
                                seekCount++;
                                if (seekCount > 5) {
                                    seekCount = 0;
                                    disMissProgress();
                                    return;
                                }
                                myBinding.clPlayVideoPlayer.seekTo((long) (myBinding.clPlayVideoPlayer.getDuration() * percent));
                            } else {
                                myBinding.clPlayVideoPlayer.setSpeed(Float.parseFloat(multipleType));
                                disMissProgress();
                            }
                        }
                    }

                    @Override
                    public void onPause() {
                        isPause = true;
                    }
                });
                myBinding.clPlayVideoPlayer.setController(controller);
                // An empty playlist path is not started, and isFirst is raised only when playback
                // does start.
                if (!cloudRecordFileModel.getM3u8Path().isEmpty()) {
                    myBinding.clPlayVideoPlayer.start();
                    isFirst = true;
                }
            }
            // Stream 1 repeats stream 0's logic with needSeek2, percent2, isPause2 and seekCount2.
            // It does not advance on completion, does not set isPlaySuccess, and does not hide the
            // progress overlay.
            if (screenType == 1) {
                long duration = cloudRecordFileModel.getEndTime() - cloudRecordFileModel.getBeginTime();
                ZtLog.getInstance().e(TAG, "第二路云存 initVideoPlayer: url = " + cloudRecordFileModel.getM3u8Path());
                myBinding.clPlayVideoPlayer1.stopPlay(needReset);
                myBinding.clPlayVideoPlayer1.setPlayerType(111);
                myBinding.clPlayVideoPlayer1.setUp(cloudRecordFileModel.getM3u8Path(), null);
                TxVideoPlayerController controller = new TxVideoPlayerController(this);
                controller.setTitle("");
                controller.setLenght(duration);
                controller.setScreenChangeListener(new IScreenChangeListener() {
                    @Override
                    public void onExitFullScreen() {

                    }

                    @Override
                    public void onFullScreen() {

                    }

                    @Override
                    public void onSwitchScreen() {

                    }

                    @Override
                    public void onComplete() {
                        ZtLog.getInstance().e(TAG, "第二路云存 onComplete");
                    }

                    @Override
                    public void onPlay() {
                        needReset = true;
                        ZtLog.getInstance().e(TAG, "第二路云存 onPlay needSeek = " + needSeek2);
                        if (needSeek2) {
                            ZtLog.getInstance().e(TAG, "第二路云存 onCardActionStop duration 1= " + myBinding.clPlayVideoPlayer1.getDuration() + ", percent2 = " + percent2);
                            myBinding.clPlayVideoPlayer1.seekTo((long) (myBinding.clPlayVideoPlayer1.getDuration() * percent2));
                            needSeek2 = false;
                        } else {
                            if (isPause2) {
                                isPause2 = false;
                                return;
                            }
                            long position = myBinding.clPlayVideoPlayer1.getCurrentPosition();
                            long duration = myBinding.clPlayVideoPlayer1.getDuration();
                            float progress = ((float) position) / duration;
                            ZtLog.getInstance().e(TAG, "第二路云存 seek -->  position = " + position + ", duration = " + duration + ", progress = " + progress);
                            if (Math.abs(progress - percent2) > 0.01) {
                                seekCount2++;
                                if (seekCount2 > 5) {
                                    seekCount2 = 0;
                                    return;
                                }
                                myBinding.clPlayVideoPlayer1.seekTo((long) (myBinding.clPlayVideoPlayer1.getDuration() * percent2));
                            } else {
                                myBinding.clPlayVideoPlayer1.setSpeed(Float.parseFloat(multipleType));
                            }
                        }
                    }

                    @Override
                    public void onPause() {
                        isPause2 = true;
                    }
                });
                myBinding.clPlayVideoPlayer1.setController(controller);
                if (!cloudRecordFileModel.getM3u8Path().isEmpty()) {
                    myBinding.clPlayVideoPlayer1.start();
                }
            }
            // Stream 2 follows the same pattern with the fields ending in 3.
            if (screenType == 2) {
                long duration = cloudRecordFileModel.getEndTime() - cloudRecordFileModel.getBeginTime();
                ZtLog.getInstance().e(TAG, "第三路云存 initVideoPlayer: url = " + cloudRecordFileModel.getM3u8Path());
                myBinding.clPlayVideoPlayer2.stopPlay(needReset);
                myBinding.clPlayVideoPlayer2.setPlayerType(111);
                myBinding.clPlayVideoPlayer2.setUp(cloudRecordFileModel.getM3u8Path(), null);
                TxVideoPlayerController controller = new TxVideoPlayerController(this);
                controller.setTitle("");
                controller.setLenght(duration);
                controller.setScreenChangeListener(new IScreenChangeListener() {
                    @Override
                    public void onExitFullScreen() {

                    }

                    @Override
                    public void onFullScreen() {

                    }

                    @Override
                    public void onSwitchScreen() {

                    }

                    @Override
                    public void onComplete() {
                        ZtLog.getInstance().e(TAG, "第三路云存 onComplete");
                    }

                    @Override
                    public void onPlay() {
                        needReset = true;
                        ZtLog.getInstance().e(TAG, "第三路云存 onPlay needSeek = " + needSeek3);
                        if (needSeek3) {
                            ZtLog.getInstance().e(TAG, "第三路云存 onCardActionStop duration 2= " + myBinding.clPlayVideoPlayer2.getDuration() + ", percent3 = " + percent3);
                            myBinding.clPlayVideoPlayer2.seekTo((long) (myBinding.clPlayVideoPlayer2.getDuration() * percent3));
                            needSeek3 = false;
                        } else {
                            if (isPause3) {
                                isPause3 = false;
                                return;
                            }
                            long position = myBinding.clPlayVideoPlayer2.getCurrentPosition();
                            long duration = myBinding.clPlayVideoPlayer2.getDuration();
                            float progress = ((float) position) / duration;
                            ZtLog.getInstance().e(TAG, "第三路云存 seek -->  position = " + position + ", duration = " + duration + ", progress = " + progress);
                            if (Math.abs(progress - percent3) > 0.01) {
                                seekCount3++;
                                if (seekCount3 > 5) {
                                    seekCount3 = 0;
                                    return;
                                }
                                myBinding.clPlayVideoPlayer2.seekTo((long) (myBinding.clPlayVideoPlayer2.getDuration() * percent3));
                            } else {
                                myBinding.clPlayVideoPlayer2.setSpeed(Float.parseFloat(multipleType));
                            }
                        }
                    }

                    @Override
                    public void onPause() {
                        isPause3 = true;
                    }
                });
                myBinding.clPlayVideoPlayer2.setController(controller);
                if (!cloudRecordFileModel.getM3u8Path().isEmpty()) {
                    myBinding.clPlayVideoPlayer2.start();
                }
            }
        });
    }

    /**
     * Per-stream state for onPlay. needSeek* asks for one seek to percent* on the next start, and
     * percent* is the target fraction of the segment. seekCount* counts correction seeks, and
     * isPause* marks that the next onPlay is a resume.
     */
    private boolean needSeek = false;
    private boolean needSeek2 = false;
    private boolean needSeek3 = false;

    private float percent;
    private float percent2;
    private float percent3;
    private int seekCount = 0;
    private int seekCount2 = 0;
    private int seekCount3 = 0;
    private boolean isPause = false;
    private boolean isPause2 = false;
    private boolean isPause3 = false;
    /**
     * Marks the first onPlay after start() on stream 0; used for the single-stream rewind.
     */
    private boolean isFirst = false;
    /**
     * Passed to every stopPlay. It becomes true once any stream has played after the last
     * changeSelectTime.
     */
    private boolean needReset = false;

    private void playNext() {
        runOnUiThread(() -> {
            // Advances only when a segment is loaded and it is not the last one; otherwise it
            // shows the last-item toast and pauses.
            if (currentPosition >= 0 && !taskRecordFileModels0.isEmpty() && currentPosition < taskRecordFileModels0.size() - 1) {
                ++currentPosition;
                // The next main segment plays from its start.
                percent = 0;
                // With aligned lists, the other streams also start at 0. With smallTimeSlotCloud,
                // their segments are placed by clock time as (currCalendar - begin) /
                // totalDuration, floored at 0; 30000 past the begin of a segment with total
                // duration 60000 gives 0.5.
                if (!smallTimeSlotCloud) {
                    percent2 = 0;
                    percent3 = 0;
                } else {
                    if (CameraModelHelp.isDoubleScreenWithFlow(cameraModel) || CameraModelHelp.isRealThreeScreen(cameraModel)) {
                        if (taskRecordFileModels1.size() > currentPosition) {
                            percent2 = (float) (currCalendar.getTimeInMillis() - taskRecordFileModels1.get(currentPosition).getBeginTime()) /
                                    taskRecordFileModels1.get(currentPosition).getTotalDuration();
                            if (percent2 < 0) {
                                percent2 = 0;
                            }
                            needSeek2 = true;
                        }
                    }
                    if (CameraModelHelp.isRealThreeScreen(cameraModel)) {
                        if (taskRecordFileModels2.size() > currentPosition) {
                            percent3 = (float) (currCalendar.getTimeInMillis() - taskRecordFileModels2.get(currentPosition).getBeginTime()) /
                                    taskRecordFileModels2.get(currentPosition).getTotalDuration();
                            if (percent3 < 0) {
                                percent3 = 0;
                            }
                            needSeek3 = true;
                        }
                    }
                }
                // Using the same index for every stream keeps them aligned; streams 1 and 2 play
                // only when their lists are long enough.
                showProgress();
                playItem(taskRecordFileModels0.get(currentPosition), 0, isProxyPlayMode);
                if (currentPosition >= 0 && !taskRecordFileModels1.isEmpty() && currentPosition <= taskRecordFileModels1.size() - 1) {
                    playItem(taskRecordFileModels1.get(currentPosition), 1, isProxyPlayMode);
                }
                if (currentPosition >= 0 && !taskRecordFileModels2.isEmpty() && currentPosition <= taskRecordFileModels2.size() - 1) {
                    playItem(taskRecordFileModels2.get(currentPosition), 2, isProxyPlayMode);
                }
            } else {
                ToastUtils.showShort("已播放到最后一个");
                pauseVideoPlayer();
            }

        });
    }

    public NiceVideoPlayer getVideoPlayerStatus() {
        // The stream 0 player, which notifyProgress treats as the clock for the axis.
        return myBinding.clPlayVideoPlayer;
    }

    /**
     * Pauses stream 0 and whichever secondary players the camera type has, and sets both play
     * icons to the play image.
     */
    public void pauseVideoPlayer() {
        myBinding.clPlayVideoPlayer.pause();
        myBinding.ivPlayPause.setImageResource(R.mipmap.iv_playback_play);
        myBinding.ivPlayPauseBig.setImageResource(R.mipmap.iv_playback_play);
        if (CameraModelHelp.isDoubleScreenWithFlow(cameraModel)) {
            myBinding.clPlayVideoPlayer1.pause();
        }
        if (CameraModelHelp.isRealThreeScreen(cameraModel)) {
            myBinding.clPlayVideoPlayer1.pause();
            myBinding.clPlayVideoPlayer2.pause();
        }
    }

    public void selectTimeVideo() {
        // Needs the network. A visible error overlay is cleared first once the network is back.
        // With no segments for the day, currentPosition becomes -1 and a toast is shown.
        if (!NetworkUtil.isNetAvailable(this)) {
            ToastUtils.showShort(getString(R.string.app_optocloud_network_unavailable));
            return;
        }
        if (myBinding.llPlayBackNetworkError.getVisibility() == View.VISIBLE) {
            if (BaseApplication.isNetworkAvailable()) {
                updateUi();
            }
        }
        if (!taskRecordFileModels0.isEmpty()) {
            onCardActionStop();
        } else {
            currentPosition = -1;
            ToastUtils.showShort(getString(R.string.app_optocloud_no_video_at_that_point));
        }
    }

    /**
     * Turns currCalendar into a segment index and fractions, then either seeks within the loaded
     * segment or loads another.
     */
    private void onCardActionStop() {
        ArrayList<TimerShaftRegionItem> mTimeShaftItems = myBinding.tsdPlayCloud.getmTimeShaftItems();
        // Nothing to do until the axis has items.
        if (mTimeShaftItems == null || mTimeShaftItems.isEmpty()) {
            return;
        }
        // The previous index shows whether the player already holds the right segment.
        int prePosition = currentPosition;
        // Inside a recorded region, it takes the nearest index and the fraction of the way through
        // it. A region from 10:00:00 to 10:02:00 (120000 ms) and a stop at 10:00:30 give 30000 /
        // 120000 = 0.25.
        boolean inCloudVideoArea = TimeAxisUtil.isInCloudVideoArea(mTimeShaftItems, currCalendar);
        if (inCloudVideoArea) {
            currentPosition = TimeAxisUtil.getNearPosition(mTimeShaftItems, currCalendar);
            Calendar startCalendar = mTimeShaftItems.get(currentPosition).getStartCalendar();
            Calendar endCalendar = mTimeShaftItems.get(currentPosition).getEndCalendar();
            long start = startCalendar.getTimeInMillis();
            long end = endCalendar.getTimeInMillis();
            long totalTime = endCalendar.getTimeInMillis() - startCalendar.getTimeInMillis();
            long currentTime = currCalendar.getTimeInMillis() - startCalendar.getTimeInMillis();
            percent = ((float) currentTime) / totalTime;
            // Aligned lists reuse the same fraction for streams 1 and 2; with smallTimeSlotCloud
            // the fractions are computed by clock time, as in playNext.
            if (!smallTimeSlotCloud) {
                percent2 = percent;
                percent3 = percent;
            } else {
                if (CameraModelHelp.isDoubleScreenWithFlow(cameraModel) || CameraModelHelp.isRealThreeScreen(cameraModel)) {
                    if (taskRecordFileModels1.size() > currentPosition) {
                        percent2 = (float) (currCalendar.getTimeInMillis() - taskRecordFileModels1.get(currentPosition).getBeginTime()) /
                                taskRecordFileModels1.get(currentPosition).getTotalDuration();
                        if (percent2 < 0) {
                            percent2 = 0;
                        }
                    }
                }
                if (CameraModelHelp.isRealThreeScreen(cameraModel)) {
                    if (taskRecordFileModels2.size() > currentPosition) {
                        percent3 = (float) (currCalendar.getTimeInMillis() - taskRecordFileModels2.get(currentPosition).getBeginTime()) /
                                taskRecordFileModels2.get(currentPosition).getTotalDuration();
                        if (percent3 < 0) {
                            percent3 = 0;
                        }
                    }
                }
            }
            ZtLog.getInstance().e(TAG, "onCardActionStop prePosition = " + prePosition + ", currentPosition = " + currentPosition);
            // Same segment, so nothing is reloaded. Paused players resume as they are, a completed
            // stream 0 reloads its playlist, and a playing one seeks each stream to its fraction.
            if (currentPosition == prePosition) {
                ZtLog.getInstance().e(TAG, "onCardActionStop 同一个片段直接,计算进度值直接seek");
                if (myBinding.clPlayVideoPlayer.isBufferingPaused() || myBinding.clPlayVideoPlayer.isPaused()) {
                    ZtLog.getInstance().e(TAG, "onCardActionStop 同一个片段直接,计算进度值直接seek 暂停状态");
                    myBinding.clPlayVideoPlayer.restart();
                    myBinding.ivPlayPause.setImageResource(R.mipmap.iv_playback_pause);
                    myBinding.ivPlayPauseBig.setImageResource(R.mipmap.iv_playback_pause);
                    if (CameraModelHelp.isDoubleScreenWithFlow(cameraModel) || CameraModelHelp.isRealThreeScreen(cameraModel)) {
                        if (taskRecordFileModels1.size() > currentPosition) {
                            ZtLog.getInstance().e(TAG, "onCardActionStop isPaused 2 begTime = " + start + ",endTime = " + end +
                                    ",totalTime = " + totalTime + ",currentTime = " + currentTime);
                            myBinding.clPlayVideoPlayer1.restart();
                        }
                    }
                    if (CameraModelHelp.isRealThreeScreen(cameraModel)) {
                        if (taskRecordFileModels2.size() > currentPosition) {
                            ZtLog.getInstance().e(TAG, "onCardActionStop isPaused 3 begTime = " + start + ",endTime = " + end +
                                    ",totalTime = " + totalTime + ",currentTime = " + currentTime);
                            myBinding.clPlayVideoPlayer2.restart();
                        }
                    }

                } else if (myBinding.clPlayVideoPlayer.isCompleted()) {
                    //播放完成
                    ZtLog.getInstance().e(TAG, "onCardActionStop 同一个片段直接,计算进度值直接seek 播放完成状态");
                    // A completed stream 0 is set up again with the same playlist and started; the
                    // secondary streams follow when their lists reach the index.
                    showProgress();
                    myBinding.clPlayVideoPlayer.stopPlay(needReset);
                    myBinding.clPlayVideoPlayer.setUp(taskRecordFileModels0.get(currentPosition).getM3u8Path(), null);
                    ZtLog.getInstance().e(TAG, "onCardActionStop isCompleted begTime = " + start + ",endTime = " + end + ",totalTime = " + totalTime + ",currentTime = " + currentTime);
                    myBinding.clPlayVideoPlayer.start();
                    myBinding.ivPlayPause.setImageResource(R.mipmap.iv_playback_pause);
                    myBinding.ivPlayPauseBig.setImageResource(R.mipmap.iv_playback_pause);
                    if (CameraModelHelp.isDoubleScreenWithFlow(cameraModel) || CameraModelHelp.isRealThreeScreen(cameraModel)) {
                        if (taskRecordFileModels1.size() > currentPosition) {
                            myBinding.clPlayVideoPlayer1.stopPlay(needReset);
                            myBinding.clPlayVideoPlayer1.setUp(taskRecordFileModels1.get(currentPosition).getM3u8Path(), null);
                            ZtLog.getInstance().e(TAG, "onCardActionStop isCompleted 2 begTime = " + start + ",endTime = " + end + ",totalTime = " + totalTime + ",currentTime = " + currentTime);
                            myBinding.clPlayVideoPlayer1.start();
                        }
                    }
                    if (CameraModelHelp.isRealThreeScreen(cameraModel)) {
                        if (taskRecordFileModels2.size() > currentPosition) {
                            myBinding.clPlayVideoPlayer2.stopPlay(needReset);
                            myBinding.clPlayVideoPlayer2.setUp(taskRecordFileModels2.get(currentPosition).getM3u8Path(), null);
                            ZtLog.getInstance().e(TAG, "onCardActionStop isCompleted 3 begTime = " + start + ",endTime = " + end + ",totalTime = " + totalTime + ",currentTime = " + currentTime);
                            myBinding.clPlayVideoPlayer2.start();
                        }
                    }
                } else {
                    //播放状态
                    ZtLog.getInstance().e(TAG, "onCardActionStop 同一个片段直接,计算进度值直接seek 播放状态");
                    // The seek target is duration times fraction, so 0.25 of 120000 ms is 30000
                    // ms.
                    myBinding.clPlayVideoPlayer.seekTo((long) (myBinding.clPlayVideoPlayer.getDuration() * percent));
                    myBinding.ivPlayPause.setImageResource(R.mipmap.iv_playback_pause);
                    myBinding.ivPlayPauseBig.setImageResource(R.mipmap.iv_playback_pause);
                    if (CameraModelHelp.isDoubleScreenWithFlow(cameraModel) || CameraModelHelp.isRealThreeScreen(cameraModel)) {
                        myBinding.clPlayVideoPlayer1.seekTo((long) (myBinding.clPlayVideoPlayer1.getDuration() * percent2));
                    }
                    if (CameraModelHelp.isRealThreeScreen(cameraModel)) {
                        myBinding.clPlayVideoPlayer2.seekTo((long) (myBinding.clPlayVideoPlayer2.getDuration() * percent3));
                    }
                }
            } else {
                // Different segment: stop, build the playlist if needed, set up, start, and raise
                // needSeek so that onPlay performs the seek.
                ZtLog.getInstance().e(TAG, "onCardActionStop 不同片段,start(position)带进度值播放");
                if (taskRecordFileModels0.size() > currentPosition) {
                    long beginTime = System.currentTimeMillis();
                    ZtLog.getInstance().e(TAG, "onCardActionStop 耗时 begTime = " + beginTime);
                    showProgress();
                    myBinding.clPlayVideoPlayer.stopPlay(needReset);
                    // Playlists are generated lazily, on the first play of each segment, and again
                    // when proxy mode needs a proxy playlist.
                    if (!taskRecordFileModels0.get(currentPosition).isHasM3u8Path() || (isProxyPlayMode && !taskRecordFileModels0.get(currentPosition).isProxyMode())) {
                        // Runs synchronously before setUp, so getM3u8Path below returns the new
                        // file.
                        processRealTimeM3u8(taskRecordFileModels0.get(currentPosition), isProxyPlayMode);
                    }
                    myBinding.clPlayVideoPlayer.setUp(taskRecordFileModels0.get(currentPosition).getM3u8Path(), null);
                    ZtLog.getInstance().e(TAG, "onCardActionStop begTime = " + start + ",endTime = " + end + ",totalTime = " + totalTime + ",currentTime = " + currentTime);
                    myBinding.clPlayVideoPlayer.start();
                    ZtLog.getInstance().e(TAG, "onCardActionStop 耗时 endTime = " + (System.currentTimeMillis() - beginTime));
                    myBinding.ivPlayPause.setImageResource(R.mipmap.iv_playback_pause);
                    myBinding.ivPlayPauseBig.setImageResource(R.mipmap.iv_playback_pause);
                    needSeek = true;
                    if (CameraModelHelp.isDoubleScreenWithFlow(cameraModel) || CameraModelHelp.isRealThreeScreen(cameraModel)) {
                        // Streams 1 and 2 load the same index only when their lists reach it.
                        if (taskRecordFileModels1.size() > currentPosition) {
                            ZtLog.getInstance().e(TAG, "onCardActionStop 不同片段,taskRecordFileModels1.size() > currentPosition");
                            myBinding.clPlayVideoPlayer1.stopPlay(needReset);
                            if (!taskRecordFileModels1.get(currentPosition).isHasM3u8Path() || (isProxyPlayMode && !taskRecordFileModels1.get(currentPosition).isProxyMode())) {
                                processRealTimeM3u8(taskRecordFileModels1.get(currentPosition), isProxyPlayMode);
                            }
                            ZtLog.getInstance().e(TAG, "onCardActionStop 不同片段,url = " + taskRecordFileModels1.get(currentPosition).getM3u8Path());
                            myBinding.clPlayVideoPlayer1.setUp(taskRecordFileModels1.get(currentPosition).getM3u8Path(), null);
                            myBinding.clPlayVideoPlayer1.start();
                            needSeek2 = true;
                        } else {
                            ZtLog.getInstance().e(TAG, "onCardActionStop 不同片段,taskRecordFileModels1.size() <= currentPosition");
                        }
                    }
                    if (CameraModelHelp.isRealThreeScreen(cameraModel)) {
                        if (taskRecordFileModels2.size() > currentPosition) {
                            myBinding.clPlayVideoPlayer2.stopPlay(needReset);
                            if (!taskRecordFileModels2.get(currentPosition).isHasM3u8Path() || (isProxyPlayMode && !taskRecordFileModels2.get(currentPosition).isProxyMode())) {
                                processRealTimeM3u8(taskRecordFileModels2.get(currentPosition), isProxyPlayMode);
                            }
                            myBinding.clPlayVideoPlayer2.setUp(taskRecordFileModels2.get(currentPosition).getM3u8Path(), null);
                            myBinding.clPlayVideoPlayer2.start();
                            needSeek3 = true;
                        }
                    }

                }
            }
        } else {
            // Outside any region, it jumps to the next region after the instant and moves the axis
            // there.
            prePosition = currentPosition;
            currentPosition = TimeAxisUtil.getAfterNearPosition(mTimeShaftItems, currCalendar);
            ZtLog.getInstance().e(TAG, "onCardActionStop 寻找最近一条 prePosition = " + prePosition + ", currentPosition = " + currentPosition);
            // An index past the end of list 0 means nothing later that day, so it shows a toast
            // and leaves playback unchanged.
            if (taskRecordFileModels0.size() > currentPosition) {
                if (myBinding.tsdPlayCloud.getmTimeShaftItems().size() > currentPosition) {
                    // currCalendar becomes the region start, so the fraction below is 0 whenever
                    // this branch runs.
                    Calendar calendarClone = (Calendar) myBinding.tsdPlayCloud.getmTimeShaftItems().get(currentPosition).getStartCalendar().clone();
                    calendarClone.set(Calendar.SECOND, Math.toIntExact(calendarClone.get(Calendar.SECOND)));
                    ZtLog.getInstance().e(TAG, "calendar:" + calendarClone.getTimeInMillis());
                    setCurrCalendar(calendarClone);
                }
                Calendar startCalendar = mTimeShaftItems.get(currentPosition).getStartCalendar();
                Calendar endCalendar = mTimeShaftItems.get(currentPosition).getEndCalendar();
                long start = startCalendar.getTimeInMillis();
                long end = endCalendar.getTimeInMillis();
                long totalTime = endCalendar.getTimeInMillis() - startCalendar.getTimeInMillis();
                long currentTime = currCalendar.getTimeInMillis() - startCalendar.getTimeInMillis();
                // A zero-length region would divide by zero, so all fractions become 0 instead.
                if (totalTime != 0) {
                    percent = ((float) currentTime) / totalTime;
                    if (!smallTimeSlotCloud) {
                        percent2 = percent;
                        percent3 = percent;
                    } else {
                        if (CameraModelHelp.isDoubleScreenWithFlow(cameraModel) || CameraModelHelp.isRealThreeScreen(cameraModel)) {
                            if (taskRecordFileModels1.size() > currentPosition) {
                                percent2 = (float) (currCalendar.getTimeInMillis() - taskRecordFileModels1.get(currentPosition).getBeginTime()) /
                                        taskRecordFileModels1.get(currentPosition).getTotalDuration();
                                if (percent2 < 0) {
                                    percent2 = 0;
                                }
                            }
                        }
                        if (CameraModelHelp.isRealThreeScreen(cameraModel)) {
                            if (taskRecordFileModels2.size() > currentPosition) {
                                percent3 = (float) (currCalendar.getTimeInMillis() - taskRecordFileModels2.get(currentPosition).getBeginTime()) /
                                        taskRecordFileModels2.get(currentPosition).getTotalDuration();
                                if (percent3 < 0) {
                                    percent3 = 0;
                                }
                            }
                        }
                    }
                } else {
                    percent = 0;
                    percent2 = 0;
                    percent3 = 0;
                }
                ZtLog.getInstance().e(TAG, "onCardActionStop prePosition = " + prePosition + ", currentPosition = " + currentPosition);
                // If the next region is the one already loaded, the same three cases as above
                // apply.
                if (currentPosition == prePosition) {
                    ZtLog.getInstance().e(TAG, "onCardActionStop 不在播放区域 同一个片段,计算进度值直接seek");
                    if (myBinding.clPlayVideoPlayer.isBufferingPaused() || myBinding.clPlayVideoPlayer.isPaused()) {
                        ZtLog.getInstance().e(TAG, "onCardActionStop 不在播放区域 同一个片段,计算进度值直接seek 暂停状态");
                        myBinding.clPlayVideoPlayer.restart();
                        myBinding.ivPlayPause.setImageResource(R.mipmap.iv_playback_pause);
                        myBinding.ivPlayPauseBig.setImageResource(R.mipmap.iv_playback_pause);
                        if (CameraModelHelp.isDoubleScreenWithFlow(cameraModel) || CameraModelHelp.isRealThreeScreen(cameraModel)) {
                            if (taskRecordFileModels1.size() > currentPosition) {
                                ZtLog.getInstance().e(TAG, "onCardActionStop isPaused 2 begTime = " + start + ",endTime = " + end +
                                        ",totalTime = " + totalTime + ",currentTime = " + currentTime);
                                myBinding.clPlayVideoPlayer1.restart();
                            }
                        }
                        if (CameraModelHelp.isRealThreeScreen(cameraModel)) {
                            if (taskRecordFileModels2.size() > currentPosition) {
                                ZtLog.getInstance().e(TAG, "onCardActionStop isPaused 3 begTime = " + start + ",endTime = " + end +
                                        ",totalTime = " + totalTime + ",currentTime = " + currentTime);
                                myBinding.clPlayVideoPlayer2.restart();
                            }
                        }

                    } else if (myBinding.clPlayVideoPlayer.isCompleted()) {
                        ZtLog.getInstance().e(TAG, "onCardActionStop 不在播放区域 同一个片段,计算进度值直接seek 播放完成状态");
                        showProgress();
                        myBinding.clPlayVideoPlayer.stopPlay(needReset);
                        myBinding.clPlayVideoPlayer.setUp(taskRecordFileModels0.get(currentPosition).getM3u8Path(), null);
                        ZtLog.getInstance().e(TAG, "onCardActionStop isCompleted begTime = " + start + ",endTime = " + end + ",totalTime = " + totalTime + ",currentTime = " + currentTime);
                        myBinding.clPlayVideoPlayer.start();
                        myBinding.ivPlayPause.setImageResource(R.mipmap.iv_playback_pause);
                        myBinding.ivPlayPauseBig.setImageResource(R.mipmap.iv_playback_pause);
                        if (CameraModelHelp.isDoubleScreenWithFlow(cameraModel) || CameraModelHelp.isRealThreeScreen(cameraModel)) {
                            if (taskRecordFileModels1.size() > currentPosition) {
                                myBinding.clPlayVideoPlayer1.stopPlay(needReset);
                                myBinding.clPlayVideoPlayer1.setUp(taskRecordFileModels1.get(currentPosition).getM3u8Path(), null);
                                ZtLog.getInstance().e(TAG, "onCardActionStop isCompleted 2 begTime = " + start + ",endTime = " + end + ",totalTime = " + totalTime + ",currentTime = " + currentTime);
                                myBinding.clPlayVideoPlayer1.start();
                            }
                        }
                        if (CameraModelHelp.isRealThreeScreen(cameraModel)) {
                            if (taskRecordFileModels2.size() > currentPosition) {
                                myBinding.clPlayVideoPlayer2.stopPlay(needReset);
                                myBinding.clPlayVideoPlayer2.setUp(taskRecordFileModels2.get(currentPosition).getM3u8Path(), null);
                                ZtLog.getInstance().e(TAG, "onCardActionStop isCompleted 3 begTime = " + start + ",endTime = " + end + ",totalTime = " + totalTime + ",currentTime = " + currentTime);
                                myBinding.clPlayVideoPlayer2.start();
                            }
                        }
                    } else {
                        ZtLog.getInstance().e(TAG, "onCardActionStop 不在播放区域 同一个片段,计算进度值直接seek 播放状态");
                        myBinding.clPlayVideoPlayer.seekTo((long) (myBinding.clPlayVideoPlayer.getDuration() * percent));
                        myBinding.ivPlayPause.setImageResource(R.mipmap.iv_playback_pause);
                        myBinding.ivPlayPauseBig.setImageResource(R.mipmap.iv_playback_pause);
                        if (CameraModelHelp.isDoubleScreenWithFlow(cameraModel) || CameraModelHelp.isRealThreeScreen(cameraModel)) {
                            myBinding.clPlayVideoPlayer1.seekTo((long) (myBinding.clPlayVideoPlayer1.getDuration() * percent2));
                        }
                        if (CameraModelHelp.isRealThreeScreen(cameraModel)) {
                            myBinding.clPlayVideoPlayer2.seekTo((long) (myBinding.clPlayVideoPlayer2.getDuration() * percent3));
                        }
                    }
                } else {
                    ZtLog.getInstance().e(TAG, "onCardActionStop 不在播放区域 不同片段,start(position)带进度值播放");
                    if (taskRecordFileModels0.size() > currentPosition) {
                        showProgress();
                        myBinding.clPlayVideoPlayer.stopPlay(needReset);
                        // Generates a playlist when it is missing, or when proxy mode is on and
                        // the file was built without it.
                        if (!taskRecordFileModels0.get(currentPosition).isHasM3u8Path()) {
                            processRealTimeM3u8(taskRecordFileModels0.get(currentPosition), isProxyPlayMode);
                        } else if (isProxyPlayMode && !taskRecordFileModels0.get(currentPosition).isProxyMode()) {
                            processRealTimeM3u8(taskRecordFileModels0.get(currentPosition), isProxyPlayMode);
                        }
                        myBinding.clPlayVideoPlayer.setUp(taskRecordFileModels0.get(currentPosition).getM3u8Path(), null);
                        ZtLog.getInstance().e(TAG, "onCardActionStop begTime = " + start + ",endTime = " + end + ",totalTime = " + totalTime + ",currentTime = " + currentTime);
                        myBinding.clPlayVideoPlayer.start();
                        myBinding.ivPlayPause.setImageResource(R.mipmap.iv_playback_pause);
                        myBinding.ivPlayPauseBig.setImageResource(R.mipmap.iv_playback_pause);
                        needSeek = true;
                        if (CameraModelHelp.isDoubleScreenWithFlow(cameraModel) || CameraModelHelp.isRealThreeScreen(cameraModel)) {
                            if (taskRecordFileModels1.size() > currentPosition) {
                                myBinding.clPlayVideoPlayer1.stopPlay(needReset);
                                if (!taskRecordFileModels1.get(currentPosition).isHasM3u8Path()) {
                                    processRealTimeM3u8(taskRecordFileModels1.get(currentPosition), isProxyPlayMode);
                                } else if (isProxyPlayMode && !taskRecordFileModels1.get(currentPosition).isProxyMode()) {
                                    processRealTimeM3u8(taskRecordFileModels1.get(currentPosition), isProxyPlayMode);
                                }
                                myBinding.clPlayVideoPlayer1.setUp(taskRecordFileModels1.get(currentPosition).getM3u8Path(), null);
                                myBinding.clPlayVideoPlayer1.start();
                                needSeek2 = true;
                            }
                        }
                        if (CameraModelHelp.isRealThreeScreen(cameraModel)) {
                            if (taskRecordFileModels2.size() > currentPosition) {
                                myBinding.clPlayVideoPlayer2.stopPlay(needReset);
                                if (!taskRecordFileModels2.get(currentPosition).isHasM3u8Path()) {
                                    processRealTimeM3u8(taskRecordFileModels2.get(currentPosition), isProxyPlayMode);
                                } else if (isProxyPlayMode && !taskRecordFileModels2.get(currentPosition).isProxyMode()) {
                                    processRealTimeM3u8(taskRecordFileModels2.get(currentPosition), isProxyPlayMode);
                                }
                                myBinding.clPlayVideoPlayer2.setUp(taskRecordFileModels2.get(currentPosition).getM3u8Path(), null);
                                myBinding.clPlayVideoPlayer2.start();
                                needSeek3 = true;
                            }
                        }
                    }
                }
            } else {
                ToastUtils.showShort(getString(R.string.app_optocloud_no_video_at_that_point));
            }
        }
    }

    /**
     * Moves the axis cursor, stores the same Calendar object as currCalendar, and resets the clip
     * slider.
     */
    private void setCurrCalendar(Calendar calendar) {
        myBinding.tsdPlayCloud.setPlayCalendarDirect(calendar);
        currCalendar = calendar;
        myBinding.tsdPlayCloud.resetRangeSlider();
    }

    /**
     * Proxy mode regenerates the playlist unless it already exists in proxy form. Direct mode
     * builds it only if it is missing and, for stream 0 before any success, starts the countdown
     * that may switch to proxy mode. The player then starts on the model's playlist.
     */
    private void playItem(CloudRecordFileModel cloudRecordFileModel, int screenType, boolean isProxyMode) {
        ZtLog.getInstance().e(TAG, "playItem: index = " + screenType + ", needProxy = " + isProxyMode + ",cloudRecordFileModel = " + cloudRecordFileModel.toString());
        if (isProxyMode) {
            if (!cloudRecordFileModel.isHasM3u8Path() || !cloudRecordFileModel.isProxyMode()) {
                processRealTimeM3u8(cloudRecordFileModel, isProxyMode);
            }
        } else {
            if (screenType == 0 && !isPlaySuccess) {
                startCountdown();
            }
            if (!cloudRecordFileModel.isHasM3u8Path()) {
                processRealTimeM3u8(cloudRecordFileModel, isProxyMode);
            }
        }
        initVideoPlayer(cloudRecordFileModel, screenType);
    }

    /**
     * Chooses what covers the video. An unsupported device gets the not-supported panel. An
     * expired or absent plan gets the purchase panel, with free-receive when isHaveFreeOpen. A
     * valid plan while offline gets the network-error panel and a grey download icon. Valid and
     * online shows the toolbar, or the no-video panel when isHaveData is false.
     */
    private void updateUi() {
        ZtLog.getInstance().e(TAG, "updateUi: " + isHaveFreeOpen);
        // The title bar is reset to the light style on every call; the expired-plan branch
        // switches it to dark.
        myBinding.titleBar.setBackgroundColor(getColor(R.color.app_optocloud_white));
        myBinding.ivBack.setImageResource(R.mipmap.iv_back);
        myBinding.tvTitle.setTextColor(getColor(R.color.text_333333));
        myBinding.tvTitle.setText(cameraModel.getName());
        myBinding.tvTitleThree.setText(cameraModel.getName());
        if (CameraModelHelp.isSupportCloudStorage(cameraModel)) {
            myBinding.llPlayBackNetworkError.setVisibility(View.GONE);
            myBinding.ivActivityPlayCloudDownload.setBackgroundResource(R.drawable.img_play_back_download);
            if (CameraModelHelp.isWithinTheValidityOfCloudWithStatus(cameraModel)) {
                // In portrait, the player layout is rebuilt for the current screen type.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    resetPlayLayout();
                }
                if (!BaseApplication.isNetworkAvailable()) {
                    myBinding.clActivityPlayAbnormalView.setVisibility(View.GONE);
                    myBinding.clRecordNoCard.setVisibility(View.GONE);
                    myBinding.clPlayCloudNotSupported.setVisibility(View.GONE);
                    myBinding.clCloudToOpen.setVisibility(View.GONE);
                    myBinding.llToolbar.setVisibility(View.INVISIBLE);
                    myBinding.videoSearchNodata.setVisibility(View.GONE);
                    myBinding.clRecordNoCard.setVisibility(View.GONE);
                    // The brightness bar is hidden so it does not sit on top of the error overlay.
                    if (isShowBrightness) {
                        showOrHideBrightnessSeekbar();
                    }
                    myBinding.llPlayBackNetworkError.setVisibility(View.VISIBLE);
                    myBinding.ivActivityPlayCloudDownload.setBackgroundResource(R.drawable.img_play_back_download_gray);
                    return;
                }
                // Whether the order entry shows depends on the fixed string test and, when that
                // passes, on whether the plan can be upgraded.
                if ("brandapro_partner".contains("branda")) {
                    if (CameraModelHelp.isCloudPackageCanUpgrade(cameraModel)) {
                        myBinding.clPlayCloudVideoOrder.setVisibility(View.VISIBLE);
                    } else {
                        myBinding.clPlayCloudVideoOrder.setVisibility(View.GONE);
                    }
                } else {
                    myBinding.clPlayCloudVideoOrder.setVisibility(View.VISIBLE);
                }

                myBinding.clActivityPlayAbnormalView.setVisibility(View.GONE);
                myBinding.clRecordNoCard.setVisibility(View.GONE);
                myBinding.clPlayCloudNotSupported.setVisibility(View.GONE);
                myBinding.clCloudToOpen.setVisibility(View.GONE);
                if (isHaveData) {
                    myBinding.videoSearchNodata.setVisibility(View.GONE);
                    myBinding.clRecordNoCard.setVisibility(View.GONE);
                    myBinding.llToolbar.setVisibility(View.VISIBLE);
                } else {
                    myBinding.llToolbar.setVisibility(View.INVISIBLE);
                    myBinding.videoSearchNodata.setVisibility(View.GONE);
                    myBinding.clRecordNoCard.setVisibility(View.VISIBLE);
                    myBinding.tvRecordNoCard.setText(getString(R.string.app_optocloud_no_video_now));
                }
            } else {
                myBinding.titleBar.setBackgroundColor(getColor(R.color.app_optocloud_bg_black));
                myBinding.ivBack.setImageResource(R.mipmap.iv_back);
                myBinding.tvTitle.setTextColor(getColor(R.color.white));
                myBinding.clPlayCloudVideoOrder.setVisibility(View.GONE);
                myBinding.clActivityPlayAbnormalView.setVisibility(View.GONE);
                myBinding.clRecordNoCard.setVisibility(View.GONE);
                myBinding.clCloudToOpen.setVisibility(View.VISIBLE);
                myBinding.clPlayCloudNotSupported.setVisibility(View.GONE);
                if (isHaveFreeOpen) {
                    myBinding.clFragmentCloudFreeReceive.setVisibility(View.VISIBLE);
                    myBinding.clFragmentCloudOpen.setVisibility(View.GONE);
                } else {
                    myBinding.clFragmentCloudFreeReceive.setVisibility(View.GONE);
                    myBinding.clFragmentCloudOpen.setVisibility(View.VISIBLE);
                }
                if ("brandapro_partner".contains("brandb")) {
                    myBinding.tvCloudIsPayed.setVisibility(View.VISIBLE);
                    myBinding.tvCloudGoActivate.setVisibility(View.VISIBLE);
                }
            }
        } else {
            myBinding.clPlayCloudVideoOrder.setVisibility(View.GONE);

            myBinding.clActivityPlayAbnormalView.setVisibility(View.GONE);
            myBinding.clRecordNoCard.setVisibility(View.VISIBLE);
            myBinding.tvActivityPlayAbnormalHelp.setVisibility(View.GONE);
            myBinding.tvRecordNoCard.setText(getString(R.string.app_optocloud_not_support_cloud));
            myBinding.clPlayCloudNotSupported.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ZtLog.getInstance().e(TAG, "onResume: " + myBinding.clPlayVideoPlayer.isPaused());
        //读取本地存储是否需要自动亮度模式
        boolean isNeedBrightness = SPUtils.getInstance().getBoolean(cameraModel.getUid().concat("sp_key_is_need_brightness"), CameraModelHelp.isAutoBrightness(cameraModel));
        // When the stored per-device flag is set (its default comes from
        // CameraModelHelp.isAutoBrightness) and the string test passes, the window is set to 255
        // first.
        if ("brandapro_partner".contains("brandb") && isNeedBrightness) {
            BrightnessUtils.setWindowBrightness(getWindow(), 255);
        }
        // initBrightness reads the window brightness after it may have been forced, so the bar
        // matches it.
        initBrightness();
        onResumePlay();

    }

    private void onResumePlay() {
        // && binds tighter than ||, so this returns when the download dialog is showing or when
        // stream 0 has completed.
        if (devicePlayDownLoadDialog != null && devicePlayDownLoadDialog.isShowing() || myBinding.clPlayVideoPlayer.isCompleted()) {
            return;
        }
        // A paused player simply resumes. Otherwise the device details are refreshed, which goes
        // on to load the day's list when the plan is valid.
        if (myBinding.clPlayVideoPlayer.isPaused()) {
            Log.d(TAG, "onResume: 11111");
            restartPlay();
        } else {
            if (CameraModelHelp.isSupportCloudStorage(cameraModel)) {
                getDeviceDetail();
                Log.d(TAG, "onResume: 22222");
            } else {
                updateUi();
                Log.d(TAG, "onResume: 333333");
            }
        }
    }

    private void restartPlay() {
        // Resumes stream 0 and the secondary players, sets the pause icons, then starts a new
        // progress ticker; the newest ticker retires older ones.
        myBinding.clPlayVideoPlayer.restart();
        myBinding.ivPlayPause.setImageResource(R.mipmap.iv_playback_pause);
        myBinding.ivPlayPauseBig.setImageResource(R.mipmap.iv_playback_pause);
        // For dual-stream cameras, stream 1 resumes only if it is paused; for three-screen
        // cameras, both secondary players resume unconditionally.
        if (CameraModelHelp.isDoubleScreenWithFlow(cameraModel) && myBinding.clPlayVideoPlayer1.isPaused()) {
            myBinding.clPlayVideoPlayer1.restart();
        }
        if (CameraModelHelp.isRealThreeScreen(cameraModel)) {
            myBinding.clPlayVideoPlayer1.restart();
            myBinding.clPlayVideoPlayer2.restart();
        }
        checkVideoPlayStatus();
    }

    private void getDeviceDetail() {
        // Only the cloud flag is copied from the fresh details, and on error the cached model is
        // used. Either way, checkCloudStatus decides the next step.
        ZtAppSdk.getInstance().getDeviceManagerManager().getDeviceDetailInfo(cameraModel.getUid(), new IDeviceDetailInfoCallback() {
            @Override
            public void onSuccess(GetDeviceListRes.CameraModel result) {
                cameraModel.setIsCloud(result.getIsCloud());
                checkCloudStatus();
            }

            @Override
            public void onError(int code, String error) {
                checkCloudStatus();
            }
        });
    }

    private void checkCloudStatus() {
        // With a valid plan it redraws, loads the day's list and starts the ticker. Otherwise it
        // asks whether the device counts as new (getIsCloudNew() == 1) to choose the purchase
        // button.
        if (CameraModelHelp.isWithinTheValidityOfCloudWithStatus(cameraModel)) {
            updateUi();
            getCloudVideoList();
            checkVideoPlayStatus();
        } else {
            checkCloudIsNew(cameraModel);
        }
    }

    private void checkCloudIsNew(GetDeviceListRes.CameraModel cameraModel) {
        ZtAppSdk.getInstance().getCloudManager().checkIsCloudNew(cameraModel.getUid(), new IDeviceIsCloudNewCallback() {
            @Override
            public void onSuccess(DeviceIsCloudNewModel result) {
                isHaveFreeOpen = result.getIsCloudNew() == 1;
                updateUi();
            }

            @Override
            public void onError(int code, String error) {
                updateUi();
            }
        });

    }

    /**
     * check stops the ticker loop, and checkThread names the live ticker, so a loop whose thread
     * is no longer the newest exits at its next wake. Both are volatile because the ticker thread
     * reads them.
     */
    private volatile boolean check;
    private volatile Thread checkThread;

    private void checkVideoPlayStatus() {
        check = true;
        checkThread = new Thread(() -> {
            // Each second the UI thread runs notifyProgress. An interrupt only prints the stack
            // trace, and the loop continues.
            while (check && Thread.currentThread() == checkThread) {
                try {
                    Thread.sleep(1000);
                    runOnUiThread(this::notifyProgress);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        checkThread.start();
    }

    private void notifyProgress() {
        // Skipped when offline, when there are no segments, or while the axis is being dragged.
        if (!BaseApplication.isNetworkAvailable() || taskRecordFileModels0.isEmpty() || isRoll) {
            return;
        }
        long currentPosition = getVideoPlayerStatus().getCurrentPosition();
        long duration = getVideoPlayerStatus().getDuration();
        // The local currentPosition is the player's playback time in milliseconds;
        // this.currentPosition is the segment index.
        if (myBinding.clPlayVideoPlayer.isPlaying() && myBinding.tsdPlayCloud.getmTimeShaftItems() != null && 0 != duration && this.currentPosition >= 0) {
            // Whole seconds played are added to the segment's start second, and the lenient
            // Calendar normalises the overflow. For example, start second 50 plus 25 gives 75,
            // which becomes second 15 of the next minute.
            preTotal = (int) (currentPosition / 1000);
            if (myBinding.tsdPlayCloud.getmTimeShaftItems().size() > this.currentPosition) {
                Calendar calendarClone = (Calendar) myBinding.tsdPlayCloud.getmTimeShaftItems().get(this.currentPosition).getStartCalendar().clone();
                calendarClone.set(Calendar.SECOND, Math.toIntExact(calendarClone.get(Calendar.SECOND) + preTotal));
                setCurrCalendar(calendarClone);
            }
        }
    }

    /**
     * Whole seconds played in the current segment, as last computed by notifyProgress.
     */
    private int preTotal = 0;

    @Override
    public void onPause() {
        super.onPause();
        // Stops the ticker, pauses all streams and hides the brightness bar; onResume restarts
        // playback through onResumePlay.
        check = false;
        pauseVideoPlayer();
        if (isShowBrightness) {
            showOrHideBrightnessSeekbar();
        }
        ZtLog.getInstance().e(TAG, "onPause: ");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkUtils.unregisterNetworkStatusChangedListener(networkStatusChangedListener);
        // The players are stopped on an io-scheduler thread; the emitted value itself is ignored.
        Observable.just("123").subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()).subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        ZtLog.getInstance().e(TAG, "onDestroy: stopPlay & release");
                        myBinding.clPlayVideoPlayer.stopPlay(needReset);
                        if (CameraModelHelp.isDoubleScreenWithFlow(cameraModel)) {
                            myBinding.clPlayVideoPlayer1.stopPlay(needReset);
                        }
                        if (CameraModelHelp.isRealThreeScreen(cameraModel)) {
                            myBinding.clPlayVideoPlayer1.stopPlay(needReset);
                            myBinding.clPlayVideoPlayer2.stopPlay(needReset);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Removes any pending countdown step so it cannot run after destruction.
        stopCountdown();

    }

    private void getCloudVideoList() {
        // One load at a time; callers that change the day check isLoadingFile themselves.
        if (isLoadingFile) {
            ZtLog.getInstance().e(TAG, "getCloudVideoList isLoadingFile = " + isLoadingFile);
            return;
        }
        isLoadingFile = true;
        isHaveData = true;
        // The players are stopped before the request, so old segments do not keep playing under
        // the new day.
        myBinding.clPlayVideoPlayer.stopPlay(needReset);
        if (CameraModelHelp.isDoubleScreenWithFlow(cameraModel) || CameraModelHelp.isRealThreeScreen(cameraModel)) {
            myBinding.clPlayVideoPlayer1.stopPlay(needReset);
        }
        if (CameraModelHelp.isRealThreeScreen(cameraModel)) {
            myBinding.clPlayVideoPlayer2.stopPlay(needReset);
        }
        showProgress();
        // The owner time is cut to midnight by formatting and re-parsing with yyyy-MM-dd, so it
        // compares with selectTime by day.
        long ownerTime = TimeUtils.string2Millis(TimeUtils.millis2String(cameraModel.getOwnerTime(), TimeUtils.getSafeDateFormat("yyyy-MM-dd")),
                TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
        long selectTimeLong = TimeUtils.string2Millis(selectTime, TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
        // For a day before the owner's day, the lists and the axis are cleared and the no-video
        // view is shown without any request.
        if (selectTimeLong < ownerTime) {
            taskRecordFileModels0.clear();
            taskRecordFileModels1.clear();
            taskRecordFileModels2.clear();
            currentPosition = 0;
            isHaveData = false;
            myBinding.tsdPlayCloud.clear();
            disMissProgress();
            runOnUiThread(() -> {
                updateUi();
            });
            isLoadingFile = false;
            return;
        }
        // On the owner's day the exact owner timestamp is passed; on any other day, -1.
        long selectTimeStamp = -1;
        if (selectTimeLong == ownerTime) {
            selectTimeStamp = cameraModel.getOwnerTime();
        }
        ZtAppSdk.getInstance().getCloudManager().getBatchCloudRecord(BaseApplication.mInstance, cameraModel, selectTime, selectTimeStamp,
                "YOUR_CLOUD_APP_ID", "YOUR_CLOUD_APP_SECRET", new IBatchCloudVideoListCallback() {
                    @Override
                    public void onSuccess(BatchServerRecordModel result) {
                        ZtLog.getInstance().e(TAG, "<getCloudVideoList> res=" + result);
                        // Results are applied only when isOnResuming() reports true; isLoadingFile
                        // is cleared in both cases.
                        if (isOnResuming()) {
                            taskRecordFileModels0.clear();
                            taskRecordFileModels1.clear();
                            taskRecordFileModels2.clear();
                            currentPosition = 0;
                            // 14000 is passed to the SDK check as is. The result picks which
                            // splitter fills the three lists, and how playNext and
                            // onCardActionStop place streams 1 and 2.
                            smallTimeSlotCloud = ZtAppSdk.getInstance().getCloudManager().isSmallTimeSlotCloud(result, 14000);
                            int code = 1;
                            if (smallTimeSlotCloud) {
                                code = ZtAppSdk.getInstance().getCloudManager().processRecordFileModes2(result, taskRecordFileModels0, taskRecordFileModels1, taskRecordFileModels2);
                            } else {
                                code = ZtAppSdk.getInstance().getCloudManager().processRecordFileModes(result, taskRecordFileModels0, taskRecordFileModels1, taskRecordFileModels2);
                            }
                            // Any code other than 1 means failure: no data and an empty axis.
                            if (code != 1) {
                                ZtLog.getInstance().e(TAG, "<getCloudVideoList> processRecordFileModes error code = " + code);
                                isHaveData = false;
                                myBinding.tsdPlayCloud.clear();
                            } else {
                                // The axis and first playback are set up on the UI thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        initTimeAxisViewData();
                                    }
                                });
                            }
                            runOnUiThread(() -> {
                                updateUi();
                            });
                            isLoadingFile = false;
                        } else {
                            ZtLog.getInstance().e(TAG, "<getCloudVideoList> res= 播放界面不在 onResume状态");
                            isLoadingFile = false;
                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                        ZtLog.getInstance().e(TAG, "getCloudVideoList onError code=" + code + ",error=" + error);
                        if (isOnResuming()) {
                            disMissProgress();
                            isLoadingFile = false;
                        } else {
                            ZtLog.getInstance().e(TAG, "<getCloudVideoList> res= 播放界面不在 onResume状态");
                            isLoadingFile = false;
                        }
                    }
                });
    }

    private boolean smallTimeSlotCloud;

    private void initTimeAxisViewData() {
        ArrayList<TimerShaftRegionItem> timerShaftRegionItems;
        ZtLog.getInstance().e(TAG, "initTimeAxisViewData: taskRecordFileModels0.size() = " + taskRecordFileModels0.size());
        // With segments, it clears the axis, starts segment 0 of each stream the camera has,
        // builds axis items from list 0, and moves the cursor to the current segment's start.
        if (!taskRecordFileModels0.isEmpty()) {
            myBinding.tsdPlayCloud.clear();
            myBinding.ivPlayPause.setImageResource(R.mipmap.iv_playback_pause);
            myBinding.ivPlayPauseBig.setImageResource(R.mipmap.iv_playback_pause);
            playItem(taskRecordFileModels0.get(0), 0, isProxyPlayMode);
            if (CameraModelHelp.isRealThreeScreen(cameraModel) || CameraModelHelp.isDoubleScreenWithFlow(cameraModel)) {
                if (!taskRecordFileModels1.isEmpty()) {
                    playItem(taskRecordFileModels1.get(0), 1, isProxyPlayMode);
                }
            }
            if (CameraModelHelp.isRealThreeScreen(cameraModel)) {
                if (!taskRecordFileModels2.isEmpty()) {
                    playItem(taskRecordFileModels2.get(0), 2, isProxyPlayMode);

                }
            }
            // Axis items come from list 0 only, so axis index i and list index i are the same
            // segment.
            timerShaftRegionItems = recordList2AxisList(taskRecordFileModels0);
            myBinding.tsdPlayCloud.setTimeShaftItems(timerShaftRegionItems);
            if (timerShaftRegionItems != null && !timerShaftRegionItems.isEmpty() && currentPosition <= timerShaftRegionItems.size() && currentPosition >= 0) {
                Calendar calendarClone = (Calendar) timerShaftRegionItems.get(currentPosition).getStartCalendar().clone();
                calendarClone.set(Calendar.SECOND, calendarClone.get(Calendar.SECOND));
                setCurrCalendar(calendarClone);
            }
            // 跳转到传入的定位时间
            if (seekTime != null) {
                // The intent's jump target is in milliseconds. currCalendar is set to it and
                // selectTimeVideo picks the segment; it is then cleared so later reloads do not
                // jump again.
                Calendar calendar = new GregorianCalendar();
                calendar.setTimeInMillis(Long.parseLong(seekTime));
                currCalendar = (Calendar) calendar.clone();
                Log.d(TAG, "VODSearchSuccess: " + calendar);
                selectTimeVideo();
                seekTime = null;
            }
        } else {
            // No segments: stream 0 is stopped and the progress hidden.
            myBinding.clPlayVideoPlayer.stopPlay(needReset);
            disMissProgress();
        }
        isLoadingFile = false;
    }

    private ArrayList<TimerShaftRegionItem> recordList2AxisList(ArrayList<CloudRecordFileModel> taskRecordFileModels0) {
        // Returns null for an empty list. Each model becomes one region with its begin, end and
        // type; models with a sub-list also get one sub-region per entry. Order is kept, so the
        // indices match.
        if (taskRecordFileModels0 == null || taskRecordFileModels0.isEmpty()) {
            return null;
        }
        ArrayList<TimerShaftRegionItem> itemList = new ArrayList<>();
        for (int i = 0; i < taskRecordFileModels0.size(); i++) {
            if (!taskRecordFileModels0.get(i).getSubList().isEmpty()) {
                TimerShaftRegionItem item = new TimerShaftRegionItem(taskRecordFileModels0.get(i).beginTime, taskRecordFileModels0.get(i).endTime, taskRecordFileModels0.get(i).getType());
                item.setHasSubRegion(true);
                ArrayList<TimerShaftRegionItem> nestRegions = new ArrayList<>();
                for (int j = 0; j < taskRecordFileModels0.get(i).getSubList().size(); j++) {
                    CloudRecordFileModel nestRegion = taskRecordFileModels0.get(i).getSubList().get(j);
                    nestRegions.add(new TimerShaftRegionItem(nestRegion.beginTime, nestRegion.endTime, nestRegion.getType()));
                }
                item.setSubTimeRegionList(nestRegions);
                itemList.add(item);
            } else {
                TimerShaftRegionItem item = new TimerShaftRegionItem(taskRecordFileModels0.get(i).beginTime, taskRecordFileModels0.get(i).endTime, taskRecordFileModels0.get(i).getType());
                item.setHasSubRegion(false);
                itemList.add(item);
            }
        }
        return itemList;
    }

    private void processRealTimeM3u8(CloudRecordFileModel cloudRecordFileModel, boolean isProxyMode) {
        long start = System.currentTimeMillis();
        ZtLog.getInstance().e(TAG, "processRealTimeM3u8 耗时 start time = " + start);
        // Each call writes a new file named selectTime_<current ms>.m3u8 in the per-device folder,
        // deleting any file of that name first. It runs on the calling thread, which is the UI
        // thread when onCardActionStop calls it.
        String tempFileName = selectTime + "_" + System.currentTimeMillis() + ".m3u8";
        String path = getExternalFilesDir(null).getPath() + "/" + cameraModel.getUid();
        tempFileName = path + "/" + tempFileName;
        com.blankj.utilcode.util.FileUtils.createFileByDeleteOldFile(tempFileName);
        int code = ZtAppSdk.getInstance().getCloudManager().processRealTimeM3u8(BaseApplication.mInstance, cloudRecordFileModel, tempFileName, isProxyMode);
        // The path is stored even when the SDK returns a code other than 1. hasM3u8Path and
        // proxyMode are set only on code 1, so a failed playlist is generated again on the next
        // play.
        cloudRecordFileModel.setM3u8Path(tempFileName);
        if (code != 1) {
            ZtLog.getInstance().e(TAG, "processRealTimeM3u8 error code = " + code);
        } else {
            cloudRecordFileModel.setHasM3u8Path(true);
            if (isProxyMode) {
                cloudRecordFileModel.setProxyMode(true);
            }
        }
        ZtLog.getInstance().e(TAG, "processRealTimeM3u8 耗时 end time = " + (System.currentTimeMillis() - start));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Rebuilds the layout after a rotation: landscape goes full screen, and portrait restores
        // the stacked layout.
        super.onConfigurationChanged(newConfig);
        //当前为横向
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ZtLog.getInstance().e(TAG, "横屏");
            landscapeScreen();
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            ZtLog.getInstance().e(TAG, "竖屏");
            verticalScreen();
        }
    }

    private void landscapeScreen() {
        // Uses screenHeight as the landscape width and screenWidth as the height, both as read in
        // initData.
        myBinding.sclPlayCloud.getLayoutParams().width = screenHeight;
        myBinding.sclPlayCloud.getLayoutParams().height = screenWidth;
        myBinding.cameraVideoViewRl.getLayoutParams().width = screenHeight;
        myBinding.cameraVideoViewRl.getLayoutParams().height = screenWidth;
        ConstraintLayout.LayoutParams layout = new ConstraintLayout.LayoutParams(screenHeight, screenWidth);
        myBinding.llPlayBackNetworkError.setLayoutParams(layout);
        ConstraintLayout.LayoutParams layoutCLRecordNoCard = new ConstraintLayout.LayoutParams(screenHeight, screenWidth);
        myBinding.clRecordNoCard.setLayoutParams(layoutCLRecordNoCard);
        ConstraintLayout.LayoutParams layoutV = new ConstraintLayout.LayoutParams(screenHeight, screenWidth);
        myBinding.rlProgress.setLayoutParams(layoutV);
        ConstraintLayout.LayoutParams layout3 = new ConstraintLayout.LayoutParams(screenHeight, screenWidth);
        myBinding.clActivityPlayAbnormalView.setLayoutParams(layout3);
        //多路播放布局
        myBinding.clPlayVideoPlayer.getLayoutParams().width = screenHeight;
        myBinding.clPlayVideoPlayer.getLayoutParams().height = screenWidth;
        // Stream 0 fills the screen with zoom and pan and is made non-clickable. The thumbnails
        // stay clickable, and tapping one goes to switchFullScreen.
        myBinding.clPlayVideoPlayer.setClickable(false);
        myBinding.clPlayVideoPlayer.setZoomAndPanEnabled(true);
        if (CameraModelHelp.isRealThreeScreen(cameraModel) || CameraModelHelp.isDoubleScreenWithFlow(cameraModel)) {
            // Thumbnails are a quarter of the landscape width at 16:9 with integer division;
            // screenHeight 2400 gives width 600 and height 600 / 16 * 9 = 37 * 9 = 333. They sit
            // 100 dp from the top, stream 1 at 80 dp from the left and stream 2 to its right.
            int width = screenHeight / 4;
            int height = (int) ((width / 16 * 9) + 0.5);
            RelativeLayout.LayoutParams layout2 =
                    new RelativeLayout.LayoutParams(width, height);
            layout2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layout2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layout2.topMargin = com.blankj.utilcode.util.ConvertUtils.dp2px(100.0f);
            layout2.leftMargin = com.blankj.utilcode.util.ConvertUtils.dp2px(80.0f);
            myBinding.clPlayVideoPlayer1.bringToFront();
            myBinding.clPlayVideoPlayer1.setLayoutParams(layout2);
            myBinding.clPlayVideoPlayer1.setClickable(true);
            myBinding.clPlayVideoPlayer1.setZoomAndPanEnabled(false);
        } else {
            myBinding.clPlayVideoPlayer1.setVisibility(View.GONE);
        }

        if (CameraModelHelp.isRealThreeScreen(cameraModel)) {
            int width = screenHeight / 4;
            int height = (int) ((width / 16 * 9) + 0.5);
            RelativeLayout.LayoutParams layout2 =
                    new RelativeLayout.LayoutParams(width, height);
            layout2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layout2.addRule(RelativeLayout.RIGHT_OF, R.id.cl_play_video_player1);
            layout2.topMargin = com.blankj.utilcode.util.ConvertUtils.dp2px(100.0f);
            myBinding.clPlayVideoPlayer2.bringToFront();
            myBinding.clPlayVideoPlayer2.setLayoutParams(layout2);
            myBinding.clPlayVideoPlayer2.setClickable(true);
            myBinding.clPlayVideoPlayer2.setZoomAndPanEnabled(false);
        } else {
            myBinding.clPlayVideoPlayer2.setVisibility(View.GONE);
        }

        //亮度控制条
        ConstraintLayout.LayoutParams ilParams = new ConstraintLayout.LayoutParams(DensityUtils.dip2px(density, 136), DensityUtils.dip2px(density, 20));
        // The brightness bar is pinned 147 dp from the start and 52 dp above the bottom of the
        // play area.
        ilParams.bottomToBottom = R.id.cl_play_back;
        ilParams.startToStart = R.id.cl_play_back;
        ilParams.leftMargin = DensityUtils.dip2px(density, 147);
        ilParams.bottomMargin = DensityUtils.dip2px(density, 52);
        myBinding.seekBar.setLayoutParams(ilParams);
        myBinding.titleBar.setVisibility(View.GONE);
        myBinding.llPlayBottomThree.setVisibility(View.GONE);
        myBinding.rlTitleThree.setVisibility(View.VISIBLE);
        myBinding.rlTitleThree.setVisibility(View.VISIBLE);
        myBinding.llToolbarFull.setVisibility(View.VISIBLE);

        // The full-screen flag hides the status bar; verticalScreen clears it again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Each player is reset after its new size is applied, then the overlays are raised above
        // them.
        myBinding.clPlayVideoPlayer.reset();
        myBinding.clPlayVideoPlayer1.reset();
        myBinding.clPlayVideoPlayer2.reset();
        myBringToFront();
    }

    private void verticalScreen() {
        //清除全屏
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The landscape-only bars are hidden and the portrait title and bottom bars return before
        // resetPlayLayout sizes the players.
        myBinding.llToolbarFull.setVisibility(View.GONE);
        myBinding.rlTitleThree.setVisibility(View.GONE);
        myBinding.titleBar.setVisibility(View.VISIBLE);
        myBinding.llPlayBottomThree.setVisibility(View.VISIBLE);
        resetPlayLayout();

    }

    private void resetPlayLayout() {
        // Heights use integer division: with screenWidth 1080, 1080 / 16 = 67, and a 16:9 row is
        // 67 * 9 = 603 px.
        myBinding.llCameraScreen.setVisibility(CameraModelHelp.isRealThreeScreen(cameraModel) ? View.VISIBLE : View.GONE);
        RelativeLayout.LayoutParams layoutParams;
        if (CameraModelHelp.isRealThreeScreen(cameraModel)) {
            // In the three-screen original layout, stream 0 is full width with streams 1 and 2
            // side by side at half size below it, 27/32 of the width: 67 * 27 / 2 = 904. Three
            // stacked rows give 67 * 27 = 1809, two dual rows 67 * 18 = 1206, and single 603.
            if (screenType == 0) {
                videoHeightSpace = screenWidth / 16 * 27 / 2;
            } else {
                videoHeightSpace = screenWidth / 16 * 27;
            }
            layoutParams = new RelativeLayout.LayoutParams(screenWidth, videoHeightSpace);
        } else if (CameraModelHelp.isDoubleScreenWithFlow(cameraModel)) {
            videoHeightSpace = screenWidth / 16 * 18;
            layoutParams = new RelativeLayout.LayoutParams(screenWidth, videoHeightSpace);
        } else {
            videoHeightSpace = screenWidth / 16 * 9;
            layoutParams = new RelativeLayout.LayoutParams(screenWidth, screenWidth / 16 * 9);
        }
        // The video area sits below the title bar, and the overlays get the same size so they
        // cover it exactly.
        layoutParams.addRule(RelativeLayout.BELOW, R.id.title_bar);
        myBinding.cameraVideoViewRl.setLayoutParams(layoutParams);
        ConstraintLayout.LayoutParams layout = new ConstraintLayout.LayoutParams(screenWidth, videoHeightSpace);
        myBinding.llPlayBackNetworkError.setLayoutParams(layout);
        ConstraintLayout.LayoutParams layoutCLRecordNoCard = new ConstraintLayout.LayoutParams(screenWidth, videoHeightSpace);
        myBinding.clRecordNoCard.setLayoutParams(layoutCLRecordNoCard);
        ConstraintLayout.LayoutParams layoutV = new ConstraintLayout.LayoutParams(screenWidth, videoHeightSpace);
        myBinding.rlProgress.setLayoutParams(layoutV);
        ConstraintLayout.LayoutParams layout3 = new ConstraintLayout.LayoutParams(screenWidth, videoHeightSpace);
        myBinding.clActivityPlayAbnormalView.setLayoutParams(layout3);
        RelativeLayout.LayoutParams layout2Play = new RelativeLayout.LayoutParams(screenWidth, screenWidth / 16 * 9);
        myBinding.clPlayVideoPlayer.setLayoutParams(layout2Play);
        myBinding.clPlayVideoPlayer.setZoomAndPanEnabled(true);
        if (CameraModelHelp.isRealThreeScreen(cameraModel)) {
            if (screenType == 0) {
                // Screen type 0 uses half-size tiles, 540 by 301 for a 1080 px width (1080 / 2 and
                // 603 / 2); otherwise each stream is a full-width row stacked below the one
                // before.
                RelativeLayout.LayoutParams layout2 =
                        new RelativeLayout.LayoutParams(screenWidth / 2, screenWidth / 16 * 9 / 2);
                layout2.addRule(RelativeLayout.BELOW, R.id.cl_play_video_player);
                layout2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                layout2.addRule(RelativeLayout.CENTER_VERTICAL);
                myBinding.clPlayVideoPlayer1.setLayoutParams(layout2);
                myBinding.clPlayVideoPlayer1.setVisibility(View.VISIBLE);
                myBinding.clPlayVideoPlayer1.setZoomAndPanEnabled(true);
            } else {
                RelativeLayout.LayoutParams layout2 =
                        new RelativeLayout.LayoutParams(screenWidth, screenWidth / 16 * 9);
                layout2.addRule(RelativeLayout.BELOW, R.id.cl_play_video_player);
                myBinding.clPlayVideoPlayer1.setLayoutParams(layout2);
                myBinding.clPlayVideoPlayer1.setVisibility(View.VISIBLE);
                myBinding.clPlayVideoPlayer1.setZoomAndPanEnabled(true);
            }
        } else if (CameraModelHelp.isDoubleScreenWithFlow(cameraModel)) {
            RelativeLayout.LayoutParams layout2 =
                    new RelativeLayout.LayoutParams(screenWidth, screenWidth / 16 * 9);
            layout2.addRule(RelativeLayout.BELOW, R.id.cl_play_video_player);
            myBinding.clPlayVideoPlayer1.setLayoutParams(layout2);
            myBinding.clPlayVideoPlayer1.setVisibility(View.VISIBLE);
            myBinding.clPlayVideoPlayer1.setZoomAndPanEnabled(true);
        } else {
            myBinding.clPlayVideoPlayer1.setVisibility(View.GONE);
        }
        if (CameraModelHelp.isRealThreeScreen(cameraModel)) {
            if (screenType == 0) {
                RelativeLayout.LayoutParams layout2 =
                        new RelativeLayout.LayoutParams(screenWidth / 2, screenWidth / 16 * 9 / 2);
                layout2.addRule(RelativeLayout.BELOW, R.id.cl_play_video_player);
                layout2.addRule(RelativeLayout.RIGHT_OF, R.id.cl_play_video_player1);
                layout2.addRule(RelativeLayout.CENTER_VERTICAL);
                myBinding.clPlayVideoPlayer2.setLayoutParams(layout2);
                myBinding.clPlayVideoPlayer2.setVisibility(View.VISIBLE);
                myBinding.clPlayVideoPlayer2.setZoomAndPanEnabled(true);
            } else {
                RelativeLayout.LayoutParams layout2 =
                        new RelativeLayout.LayoutParams(screenWidth, screenWidth / 16 * 9);
                layout2.addRule(RelativeLayout.BELOW, R.id.cl_play_video_player1);
                myBinding.clPlayVideoPlayer2.setLayoutParams(layout2);
                myBinding.clPlayVideoPlayer2.setVisibility(View.VISIBLE);
                myBinding.clPlayVideoPlayer2.setZoomAndPanEnabled(true);
            }
        } else {
            myBinding.clPlayVideoPlayer2.setVisibility(View.GONE);
        }
        myBinding.clPlayVideoPlayer.reset();
        myBinding.clPlayVideoPlayer1.reset();
        myBinding.clPlayVideoPlayer2.reset();
        // The final heights depend on the measured bars, so the rest runs in a one-shot pre-draw
        // listener.
        ViewTreeObserver viewTreeObserver = myBinding.llPlayBottomThree.getViewTreeObserver();
        viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // the observer taken before the view was attached is merged into the window's and dies
                if (myBinding.llPlayBottomThree.getViewTreeObserver().isAlive()) {
                    myBinding.llPlayBottomThree.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                Log.d(TAG, "resetScreenLayout: videoHeight" + videoHeightSpace);
                // Space left over: screen height minus the video area, the title bar and the
                // bottom bar.
                heightSpace = screenHeight - videoHeightSpace - myBinding.titleBar.getHeight() - myBinding.llPlayBottomThree.getMeasuredHeight();
                Log.d(TAG, "resetScreenLayout: heightSpace" + heightSpace + "binding.titleBar.getHeight()" + myBinding.titleBar.getHeight());
                // If the video would not fit, the scroll container is limited to the room between
                // the bars; otherwise it is exactly the video height.
                if (heightSpace < 0) {
                    Log.d(TAG, "resetScreenLayout: " + heightSpace);
                    ViewGroup.MarginLayoutParams cameraVideoViewRLParams = (ViewGroup.MarginLayoutParams) myBinding.sclPlayCloud.getLayoutParams();
                    cameraVideoViewRLParams.height = screenHeight - myBinding.titleBar.getHeight() - myBinding.llPlayBottomThree.getMeasuredHeight();
                    myBinding.sclPlayCloud.setLayoutParams(cameraVideoViewRLParams);
                } else {
                    Log.d(TAG, "resetScreenLayout1: " + heightSpace);
                    ViewGroup.MarginLayoutParams cameraVideoViewRLParams = (ViewGroup.MarginLayoutParams) myBinding.sclPlayCloud.getLayoutParams();
                    cameraVideoViewRLParams.height = videoHeightSpace;
                    myBinding.sclPlayCloud.setLayoutParams(cameraVideoViewRLParams);
                }
                int viewWidth = myBinding.llToolbar.getMeasuredWidth();
                int viewHeight = myBinding.llToolbar.getMeasuredHeight();
                Log.d(TAG, "onPreDraw: viewWidth:" + viewWidth + "viewHeight:" + viewHeight);
                //获取底部栏的布局参数
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) myBinding.llPlayBottomThree.getLayoutParams();
                //设置负边距
                layoutParams.topMargin = -viewHeight;
                // A negative top margin equal to the toolbar's measured height pulls the bottom
                // bar up by that amount, anchored below the scroll container.
                layoutParams.topToBottom = R.id.scl_play_cloud;
                //将修改后的布局参数应用回底部栏
                myBinding.llPlayBottomThree.setLayoutParams(layoutParams);
                // The brightness bar, 136 by 20 dp, sits just above the bottom bar and overlaps it
                // by its own height through the -20 dp margin. It is centered for three-screen
                // cameras and otherwise placed 68 dp from the end.
                ConstraintLayout.LayoutParams ilParams = new ConstraintLayout.LayoutParams(DensityUtils.dip2px(density, 136), DensityUtils.dip2px(density, 20));
                ilParams.bottomToTop = R.id.ll_play_bottom_three;
                ilParams.bottomMargin = -DensityUtils.dip2px(density, 20);
                if (CameraModelHelp.isRealThreeScreen(cameraModel)) {
                    ilParams.startToStart = R.id.cl_play_back;
                    ilParams.endToEnd = R.id.cl_play_back;
                } else {
                    ilParams.endToEnd = R.id.cl_play_back;
                    ilParams.rightMargin = DensityUtils.dip2px(density, 50 + 18);
                }
                myBinding.seekBar.setLayoutParams(ilParams);
                // Returning true lets this frame draw.
                return true;
            }
        });

    }

    /**
     * Whether the landscape layout shows the secondary streams large and stream 0 as a thumbnail;
     * it is toggled by tapping a player.
     */
    private boolean isExchangeScreen = false;

    private void switchFullScreen() {
        // Orientation 1 is portrait, where taps on players do nothing.
        if (getResources().getConfiguration().orientation == 1) {
            return;
        }
        isExchangeScreen = !isExchangeScreen;
        if (CameraModelHelp.isRealThreeScreen(cameraModel)) {
            // Three-screen swapped: streams 1 and 2 share the width at half size each
            // (screenHeight 2400 gives 1200 by 1200 / 16 * 9 = 675), and stream 0 becomes a
            // quarter-width thumbnail at 100 dp by 80 dp.
            if (isExchangeScreen) {
                myBinding.cameraVideoViewRl.getLayoutParams().width = screenHeight;
                myBinding.cameraVideoViewRl.getLayoutParams().height = screenWidth;
                int width = screenHeight / 2;
                int height = width / 16 * 9;
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                layoutParams.addRule(RelativeLayout.BELOW, R.id.title_bar);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                myBinding.clPlayVideoPlayer1.bringToFront();
                myBinding.clPlayVideoPlayer1.setLayoutParams(layoutParams);
                myBinding.clPlayVideoPlayer1.setClickable(false);
                myBinding.clPlayVideoPlayer1.setZoomAndPanEnabled(true);
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(width, height);
                layoutParams2.addRule(RelativeLayout.BELOW, R.id.title_bar);
                layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
                myBinding.clPlayVideoPlayer2.bringToFront();
                myBinding.clPlayVideoPlayer2.setLayoutParams(layoutParams2);
                myBinding.clPlayVideoPlayer2.setClickable(false);
                myBinding.clPlayVideoPlayer2.setZoomAndPanEnabled(true);

                int width1 = screenHeight / 4;
                int height1 = (int) ((width1 / 16 * 9) + 0.5);
                RelativeLayout.LayoutParams layout2 =
                        new RelativeLayout.LayoutParams(width1, height1);
                layout2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                layout2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                layout2.addRule(RelativeLayout.BELOW, R.id.title_bar);
                layout2.topMargin = com.blankj.utilcode.util.ConvertUtils.dp2px(100.0f);
                layout2.leftMargin = com.blankj.utilcode.util.ConvertUtils.dp2px(80.0f);
                myBinding.clPlayVideoPlayer.bringToFront();
                myBinding.clPlayVideoPlayer.setLayoutParams(layout2);
                myBinding.clPlayVideoPlayer.setClickable(true);
                myBinding.clPlayVideoPlayer.setZoomAndPanEnabled(false);
            } else {
                // Unswapped: stream 0 fills the screen, and streams 1 and 2 are thumbnails side by
                // side.
                myBinding.cameraVideoViewRl.getLayoutParams().width = screenHeight;
                myBinding.cameraVideoViewRl.getLayoutParams().height = screenWidth;
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenHeight, screenWidth);
                layoutParams.addRule(RelativeLayout.BELOW, R.id.title_bar);
                myBinding.clPlayVideoPlayer.setLayoutParams(layoutParams);
                myBinding.clPlayVideoPlayer.setClickable(false);
                myBinding.clPlayVideoPlayer.setZoomAndPanEnabled(true);

                int width1 = screenHeight / 4;
                int height1 = (int) ((width1 / 16 * 9) + 0.5);
                RelativeLayout.LayoutParams layout2 =
                        new RelativeLayout.LayoutParams(width1, height1);
                layout2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                layout2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                layout2.addRule(RelativeLayout.BELOW, R.id.title_bar);
                layout2.topMargin = com.blankj.utilcode.util.ConvertUtils.dp2px(100.0f);
                layout2.leftMargin = com.blankj.utilcode.util.ConvertUtils.dp2px(80.0f);
                myBinding.clPlayVideoPlayer1.bringToFront();
                myBinding.clPlayVideoPlayer1.setLayoutParams(layout2);
                myBinding.clPlayVideoPlayer1.setClickable(true);
                myBinding.clPlayVideoPlayer1.setZoomAndPanEnabled(false);

                RelativeLayout.LayoutParams layout2Three =
                        new RelativeLayout.LayoutParams(width1, height1);
                layout2Three.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                layout2Three.addRule(RelativeLayout.RIGHT_OF, R.id.cl_play_video_player1);
                layout2Three.addRule(RelativeLayout.BELOW, R.id.title_bar);
                layout2Three.topMargin = com.blankj.utilcode.util.ConvertUtils.dp2px(100.0f);
                myBinding.clPlayVideoPlayer2.bringToFront();
                myBinding.clPlayVideoPlayer2.setLayoutParams(layout2Three);
                myBinding.clPlayVideoPlayer2.setClickable(true);
                myBinding.clPlayVideoPlayer2.setZoomAndPanEnabled(false);

            }
        } else {
            // For dual-stream cameras, swapping puts stream 1 full screen and stream 0 in a
            // thumbnail 2 px taller than 16:9 (600 by 37 * 9 + 2 = 335 for screenHeight 2400);
            // unswapping reverses it. Single-stream cameras only flip the flag.
            if (isExchangeScreen) {
                myBinding.cameraVideoViewRl.getLayoutParams().width = screenHeight;
                myBinding.cameraVideoViewRl.getLayoutParams().height = screenWidth;
                if (CameraModelHelp.isDoubleScreenWithFlow(cameraModel)) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenHeight, screenWidth);
                    layoutParams.addRule(RelativeLayout.BELOW, R.id.title_bar);
                    myBinding.clPlayVideoPlayer1.bringToFront();
                    myBinding.clPlayVideoPlayer1.setLayoutParams(layoutParams);
                    myBinding.clPlayVideoPlayer1.setClickable(false);
                    myBinding.clPlayVideoPlayer1.setZoomAndPanEnabled(true);
                }
                if (CameraModelHelp.isDoubleScreenWithFlow(cameraModel)) {
                    int width = screenHeight / 4;
                    int height = width / 16 * 9 + 2;
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    layoutParams.addRule(RelativeLayout.BELOW, R.id.title_bar);
                    layoutParams.topMargin = com.blankj.utilcode.util.ConvertUtils.dp2px(100.0f);
                    layoutParams.leftMargin = com.blankj.utilcode.util.ConvertUtils.dp2px(80.0f);

                    myBinding.clPlayVideoPlayer.bringToFront();
                    myBinding.clPlayVideoPlayer.setLayoutParams(layoutParams);
                    myBinding.clPlayVideoPlayer.setClickable(true);
                    myBinding.clPlayVideoPlayer.setZoomAndPanEnabled(false);
                }
            } else {
                myBinding.cameraVideoViewRl.getLayoutParams().width = screenHeight;
                myBinding.cameraVideoViewRl.getLayoutParams().height = screenWidth;
                if (CameraModelHelp.isDoubleScreenWithFlow(cameraModel)) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenHeight, screenWidth);
                    layoutParams.addRule(RelativeLayout.BELOW, R.id.title_bar);
                    myBinding.clPlayVideoPlayer.setLayoutParams(layoutParams);
                    myBinding.clPlayVideoPlayer.setClickable(false);
                    myBinding.clPlayVideoPlayer.setZoomAndPanEnabled(true);
                }
                if (CameraModelHelp.isDoubleScreenWithFlow(cameraModel)) {
                    int width = screenHeight / 4;
                    int height = width / 16 * 9 + 2;
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    layoutParams.addRule(RelativeLayout.BELOW, R.id.title_bar);
                    layoutParams.topMargin = com.blankj.utilcode.util.ConvertUtils.dp2px(100.0f);
                    layoutParams.leftMargin = com.blankj.utilcode.util.ConvertUtils.dp2px(80.0f);

                    myBinding.clPlayVideoPlayer1.bringToFront();
                    myBinding.clPlayVideoPlayer1.setLayoutParams(layoutParams);
                    myBinding.clPlayVideoPlayer1.setClickable(true);
                    myBinding.clPlayVideoPlayer1.setZoomAndPanEnabled(false);
                }
            }
        }
        // Players are reset after resizing, then the overlays are raised above the players that
        // were brought forward.
        myBinding.clPlayVideoPlayer.reset();
        myBinding.clPlayVideoPlayer1.reset();
        myBinding.clPlayVideoPlayer2.reset();
        myBringToFront();
    }

    private void myBringToFront() {
        // Each call lifts its view to the top, so the order sets the stacking: the abnormal view,
        // and the brightness bar when shown, end up on top.
        myBinding.llToolbarFull.bringToFront();
        myBinding.rlTitleThree.bringToFront();
        myBinding.llPlayBackNetworkError.bringToFront();
        myBinding.clRecordNoCard.bringToFront();
        myBinding.rlProgress.bringToFront();
        myBinding.clActivityPlayAbnormalView.bringToFront();
        if (isShowBrightness) {
            myBinding.seekBar.bringToFront();
        }

    }

    //获取有记录日期
    private void getIsHaveCloudVideo(int year, int month, IIntArrayListCallback iListCallback) {
        // The owner date is split into calendar parts; Date.getYear() counts from 1900 and
        // getMonth() from 0, hence the adjustments.
        Date ownerTimeDate = TimeUtils.getDate(cameraModel.getOwnerTime(), 0, 1);
        int ownerTimeYear = ownerTimeDate.getYear() + 1900;
        int ownerTimeMonth = ownerTimeDate.getMonth() + 1;
        int ownerTimeDay = ownerTimeDate.getDate();
        // The month key is the year followed by a two-digit month, so month 3 is written 03 and
        // month 11 as 11.
        String selectTimeDate = month < 10 ? year + "0" + month : year + "" + month;
        ZtLog.getInstance().e(TAG, "ownerTimeDate = " + ownerTimeYear + "-" + ownerTimeMonth + "-" + ownerTimeDay + " selectTimeDate = " + selectTimeDate);
        // Multi-stream devices query with "_0" appended to the uid; single-stream devices use the
        // uid alone.
        ZtAppSdk.getInstance().getCloudManager().getCloudMonthRecord(cameraModel.getCloudHost(),
                CameraModelHelp.isSingleScreen(cameraModel) ? cameraModel.getUid() : cameraModel.getUid().concat("_0"),
                selectTimeDate, "YOUR_CLOUD_APP_ID", "YOUR_CLOUD_APP_SECRET", new IIntArrayListCallback() {
                    @Override
                    public void onSuccess(ArrayList<Integer> result) {
                        // Days before the owner date are zeroed in place: a whole earlier month,
                        // or, in the owner's month, each index i whose day i + 1 is below the
                        // owner day. An owner day of 10 zeroes indices 0 to 8.
                        if (year < ownerTimeYear) {
                            for (int i = 0; i < result.size(); i++) {
                                result.set(i, 0);
                            }
                        } else if (year == ownerTimeYear) {
                            if (month < ownerTimeMonth) {
                                for (int i = 0; i < result.size(); i++) {
                                    result.set(i, 0);
                                }
                            } else if (month == ownerTimeMonth) {
                                for (int i = 0; i < result.size(); i++) {
                                    if (i + 1 < ownerTimeDay) {
                                        result.set(i, 0);
                                    }
                                }
                            }
                        }
                        ZtLog.getInstance().e(TAG, "getCloudMonthRecord = " + result.toString());
                        iListCallback.onSuccess(result);
                    }

                    @Override
                    public void onError(int code, String error) {
                        ZtLog.getInstance().e(TAG, "getCloudMonthRecord onError code = " + code + ", error = " + error);
                        iListCallback.onError(code, error);
                    }
                });
    }

    private void downloadCloudVideo(ArrayList<CloudRecordFileModel> model0,
                                    ArrayList<CloudRecordFileModel> model1,
                                    ArrayList<CloudRecordFileModel> model2,
                                    long startTime, long endTime, String filename, ICloudDownloadCallback iCloudDownloadCallback) {
        // Seconds are converted to milliseconds for the SDK. Any running concatenation is stopped
        // before a new one starts, and the current proxy flag is passed along.
        ZtLog.getInstance().e(TAG, "点击 开始下载startTime=" + (startTime * 1000) + "endTime=" + (endTime * 1000));
        ZtAppSdk.getInstance().getCloudManager().stopCatVideFile();
        ZtAppSdk.getInstance().getCloudManager().conCatVideoFile(cameraModel, model0, model1, model2, (startTime * 1000), (endTime * 1000), filename,
                isProxyPlayMode, new ICloudDownloadCallback() {
                    @Override
                    public void onSuccess() {
                        ZtLog.getInstance().e(TAG, "云录像下载成功");
                        if (iCloudDownloadCallback != null) {
                            iCloudDownloadCallback.onSuccess();
                        }
                    }

                    @Override
                    public void onProcess(double percent) {
                        ZtLog.getInstance().e(TAG, "云录像下载进度 percent = " + percent);
                        if (iCloudDownloadCallback != null) {
                            iCloudDownloadCallback.onProcess(percent);
                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                        ZtLog.getInstance().e(TAG, "云录像下载失败 code = " + code + ", error = " + error);
                        if (iCloudDownloadCallback != null) {
                            iCloudDownloadCallback.onError(code, error);
                        }
                    }
                });
    }

    @Override
    protected IBasePresenter setPresenter() {
        return null;
    }

    private DevicePlayDownLoadDialog devicePlayDownLoadDialog;
    /**
     * Created along with the activity on the UI thread, so countdown steps run there.
     */
    private Handler handler = new Handler();
    /**
     * Countdown steps left; see startCountdown.
     */
    private int countdownTime = 4;
    private Runnable countDownRunnable;

    private void startCountdown() {
        // Only one countdown exists, since the previous runnable is removed first. The first step
        // runs after 1 s and each of the four decrements reschedules another second, so the final
        // check runs about 5 s after the start.
        stopCountdown();
        countdownTime = 4;
        countDownRunnable = new Runnable() {
            @Override
            public void run() {
                if (countdownTime > 0) {
                    countdownTime--;
                    ZtLog.getInstance().e(TAG, "倒计时: " + countdownTime + "秒");
                    handler.postDelayed(this, 1000);
                } else {
                    ZtLog.getInstance().e(TAG, "倒计时结束");
                    // If the activity is resumed, stream 0 has not played and direct mode is
                    // active, proxy mode is turned on and the current segment of each stream is
                    // replayed. It stays on until changeSelectTime reloads the preference.
                    if (isOnResuming()) {
                        if (!isPlaySuccess) {
                            if (!isProxyPlayMode) {
                                ZtLog.getInstance().e(TAG, "非代理模式倒计时结束 播放未成功 改走代理模式 111111111111");
                                isProxyPlayMode = true;
                                ZtLog.getInstance().e(TAG, "非代理模式倒计时结束 播放未成功 改走代理模式 22222222");
                                // Same bounds check as playNext; an out-of-range index pauses
                                // playback instead.
                                if (currentPosition >= 0 && !taskRecordFileModels0.isEmpty() && currentPosition <= taskRecordFileModels0.size() - 1) {
                                    showProgress();
                                    playItem(taskRecordFileModels0.get(currentPosition), 0, isProxyPlayMode);
                                    if (currentPosition >= 0 && !taskRecordFileModels1.isEmpty() && currentPosition <= taskRecordFileModels1.size() - 1) {
                                        playItem(taskRecordFileModels1.get(currentPosition), 1, isProxyPlayMode);
                                    }
                                    if (currentPosition >= 0 && !taskRecordFileModels2.isEmpty() && currentPosition <= taskRecordFileModels2.size() - 1) {
                                        playItem(taskRecordFileModels2.get(currentPosition), 2, isProxyPlayMode);
                                    }
                                } else {
                                    ToastUtils.showShort("已播放到最后一个");
                                    pauseVideoPlayer();
                                }
                            } else {
                                ZtLog.getInstance().e(TAG, "代理模式倒计时结束 播放未成功");
                            }
                        } else {
                            ZtLog.getInstance().e(TAG, "倒计时结束 播放成功 播放模式 == " + isProxyPlayMode);
                        }

                    } else {
                        ZtLog.getInstance().e(TAG, "倒计时结束 播放未成功");
                    }

                }
            }
        };
        handler.postDelayed(countDownRunnable, 1000);

    }

    private void stopCountdown() {
        // Removes the pending steps of the last countdown. countdownTime is left as it is, and the
        // next start resets it.
        if (countDownRunnable != null) {
            handler.removeCallbacks(countDownRunnable);
            ZtLog.getInstance().e(TAG, "倒计时停止");

        }
    }
}
