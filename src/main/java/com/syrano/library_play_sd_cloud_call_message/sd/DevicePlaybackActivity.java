/*
 * Plays back one camera's SD-card recordings for a chosen day on a timeline, with clip download,
 * snapshots, speed, mute, brightness, an eye-care timer and one-, two- or three-window layouts.
 * onResume queries SD and cloud status, checks whether the device is online or must be woken, then
 * attaches ipcCameraCallback; its message 20 creates the video views, obtains mediaFetch and pages
 * the day's recordings 30 at a time. VODSearchSuccess sorts recordList, builds the index-aligned
 * timerShaftRegionItems and plays the record at currentPosition. Timeline stops, the play button
 * and end-of-record messages then pick records and seek percentages, while isPlay, isPause and
 * isPausePlay carry playback state across pauses and resumes.
 */
package com.syrano.library_play_sd_cloud_call_message.sd;

import android.os.CountDownTimer;
import android.os.PowerManager;
import android.view.View;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.blankj.utilcode.util.SPStaticUtils;
import com.syrano.library_play_sd_cloud_call_message.album.MediaDatabaseHelper;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.customer.ScaleTextureView;
import com.syrano.library_play_sd_cloud_call_message.customer.timershaft.TimerShaftRegionItem;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityDevicePlaybackBinding;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.DevicePlayDownLoadDialog;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.EyeAlertDialog;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.SelectCalendarDialog;
import com.selvenex.ipcam.MediaFetch;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;
import android.content.res.Configuration;
import android.widget.RelativeLayout;
import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.IpcCameraCallback;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.blankj.utilcode.util.FileUtils;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.app.BaseApplication;
import com.syrano.library_play_sd_cloud_call_message.util.ImageUtils;
import com.syrano.library_play_sd_cloud_call_message.util.TimeUtil;
import com.google.gson.Gson;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.WindowManager;
import android.widget.SeekBar;
import com.blankj.utilcode.util.BrightnessUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syrano.library_play_sd_cloud_call_message.cloud.CloudWebViewActivity;
import com.syrano.library_play_sd_cloud_call_message.cloud.DeviceCloudPlayActivity;
import com.syrano.library_play_sd_cloud_call_message.util.LocalUserInfoUtil;
import org.greenrobot.eventbus.EventBus;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.callback.IVodDownloadCallback;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.BaseDialog;
import com.syrano.library_play_sd_cloud_call_message.util.permission.PermissionInterceptor;
import com.hjq.permissions.XXPermissions;
import java.io.File;
import java.text.SimpleDateFormat;
import android.graphics.RectF;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.syrano.library_play_sd_cloud_call_message.util.DensityUtils;
import com.selvenex.ipcam.MultiViewParams;
import com.pelvatix.library_core.callback.ICameraSDStatusAndSdStorageModelCallback;
import com.pelvatix.library_core.callback.IDeviceDetailInfoCallback;
import com.pelvatix.library_core.callback.IDeviceIsCloudNewCallback;
import com.pelvatix.library_core.callback.IIntCallback;
import com.pelvatix.library_core.manager.deviceControl.model.CameraSDStatusAndSdStorageModel;
import com.pelvatix.library_core.platform.bean.response.cloud.DeviceIsCloudNewModel;
import com.syrano.library_play_sd_cloud_call_message.call.MessageEvent;
import com.syrano.library_play_sd_cloud_call_message.service.MyService;
import java.util.concurrent.TimeUnit;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import com.syrano.library_play_sd_cloud_call_message.customer.timershaft.TimeAxisUtil;
import com.syrano.library_play_sd_cloud_call_message.customer.timershaft.TimerShaftBar;
import com.syrano.library_play_sd_cloud_call_message.util.CompareUtil;
import com.syrano.library_play_sd_cloud_call_message.util.DateUtils;
import com.syrano.library_play_sd_cloud_call_message.widget.view.TimeShaftDurView;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Objects;
import android.view.Window;
import com.pelvatix.library_core.callback.IIntArrayListCallback;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.OnCalendarDialogClickListener;
import com.haibin.calendarview.CalendarView;

/**
 * Plays back recordings from a device's SD card. It reacts to connection, search, playback and
 * snapshot events delivered through ipcCameraCallback.
 *
 * 设备SD卡录像回放界面
 *
 * Playback screen that lays out one main video window and up to two small windows. The layout
 * depends on the camera model and on portrait or landscape orientation.
 *
 * Playback of SD card recordings on a timeline.
 */
public class DevicePlaybackActivity extends BaseActivity implements
        View.OnClickListener {
    /**
     * View binding inflated and set as content in initViews; all view access in this class goes
     * through it.
     */
    private ActivityDevicePlaybackBinding binding;
    private static final String TAG = "DevicePlaybackActivity";
    private GetDeviceListRes.CameraModel cameraModel;
    /**
     * Loop flag for the progress thread started in checkProgress: set true there and false in
     * onPause. It is volatile because that worker thread reads it after each one-second sleep
     * while the main thread writes it, so a write in onPause ends the loop after at most one more
     * sleep.
     */
    private volatile boolean check;
    /**
     * Video surfaces created on message 20 and placed in rlPlay, rlPlaySmall and rlPlaySmall2. The
     * second is created for two- and three-window models, the third only for three-window ones, so
     * each stays null until that message and on models without that window.
     */
    private ScaleTextureView mVideoWindow, mVideoWindowSmall, mVideoWindowSmall2;
    /**
     * Owner key for rows written to mediaDatabaseHelper, built in initData as package name, an
     * underscore and the logged-in phone value.
     */
    private String ownName;
    /**
     * Eye-care countdown; non-null only while running. startCountDown returns early when it is
     * set, so at most one timer runs at a time, and stopCountDown cancels and clears it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Playback handle for this camera, fetched by uid on message 20 and, for low-power models,
     * refreshed there even when isOnResuming() is false. It is null until then, which is why most
     * playback paths test it before use.
     */
    private MediaFetch mediaFetch;
    /**
     * Current position on the timeline. Set from timeline stops, date picks and setCurrCalendar,
     * and read by onCardActionStop and playOrPause to find the segment to play.
     */
    private Calendar currCalendar;
    /**
     * Day chosen through onDatePick; rollTime uses its time of day together with selectTime.
     */
    private Date selectDate;
    /**
     * 是否下载中
     */
    private boolean isDownloadVoding;
    /**
     * Guards end-of-record handling: playNext sets it before posting to the UI thread, so a second
     * message 41 arriving before playback restarts is ignored. playSuccess and playPause clear it.
     */
    private boolean isPlayNext;
    /**
     * Date text captured in VODSearchSuccess, used by rollTime as the date part of the time string
     * it parses.
     */
    private String selectTime;
    /**
     * Epoch-millisecond string from the intent. initViews moves it 4 s earlier when that stays on
     * the same day, and VODSearchSuccess seeks to it once and then sets it to null so later
     * searches start from the current record.
     */
    private String seekTime;
    /**
     * Calendar dialog created lazily in showCalendarDialog and reused; its listener is set again
     * on each open.
     */
    private SelectCalendarDialog selectCalendarDialog;
    private int sdStatus = 0;//sd卡状态 0：无SD卡、2：SD卡异常、3：SD卡格式化中，1和4按正常回放处理
    /**
     * --------------------------------------------------三目---------------------------------------------
     */
    //屏幕宽
    private int screenWidth;
    //屏幕高
    private int screenHeight;
    /**
     * Landscape only: false shows the main window full screen with small windows in a corner, true
     * swaps them. switchFullScreen toggles it and does nothing in portrait, so the back and
     * portrait buttons call switchFullScreen before rotating to put the layout back.
     */
    private boolean isExchangeScreen = false;
    /**
     * 是否正在播放(默认不播放)
     */
    boolean isPlay = false;
    /**
     * Seek target in percent (0 to 100) of the current record. A non-zero value is applied with
     * VODSeekPlayRecord after the next successful start, or directly when the same record is
     * already playing, and is reset to 0 afterwards.
     */
    private double percent;
    /**
     * Desired audio state. Toggled by switchMute and reapplied on message 23, so audio follows the
     * user's choice across each record start.
     */
    private boolean isAudio = false;
    /**
     * Mirrors whether rlProgress is shown; set inside the posted UI runnables of showProgress and
     * disMissProgress.
     */
    private boolean isProgress = false;
    /**
     * Set by playFailed and cleared by playSuccess; while set, gotoDownLoad returns silently
     * without entering clip mode.
     */
    private boolean isPlayFailed = false;
    /* 设备是否处于休眠状态 */
    public boolean isDormancy = false;
    /**
     * Page size sent to VODSearch. The search callback decides whether another page exists by
     * comparing the page length with the literal 30, so both must stay equal: with a different
     * page size, full pages would be taken for the last page or the other way round.
     */
    private int PAGE_SIZE = 30;
    /**
     * All records found for the day, appended page by page and sorted in VODSearchSuccess.
     * recordList2AxisList removes records shorter than 4000 from it while building
     * timerShaftRegionItems, so after each search both lists have the same length and order and
     * currentPosition indexes both.
     */
    private ArrayList<Record> recordList = new ArrayList<>();
    //轴上的数据
    private ArrayList<TimerShaftRegionItem> timerShaftRegionItems = new ArrayList<>();
    //当前正在播放录像序列
    private int currentPosition = 0;
    /**
     * Offset of the next search page: reset to 0 in searchCardDataWithTime and raised by 30 after
     * each full page. Example: 65 records are fetched with offsets 0, 30 and 60, and the last page
     * of 5 ends the search.
     */
    private int intOffset = 0;
    /**
     * Set when a date is confirmed in the calendar dialog; after the search completes with items
     * or finds nothing, rollTime runs and clears it.
     */
    private boolean isSelectTime = false;
    /**
     * -----------------------------------------------暂停播放-------------------------------------------
     */
    private boolean isPause = false;
    private String videoPath = "";
    /**
     * True from the first timeline drag until the chosen position is applied; while true,
     * notifyCardProgress stops moving the timeline so it does not fight the user's finger.
     */
    private boolean isRoll = false;
    /**
     * While true, notifyCardProgress returns at once; playSuccess clears it.
     */
    private boolean isFrameSeek = false;
    //回放时使用的CPU唤醒锁
    PowerManager.WakeLock wakeLock = null;
    /**
     * Album database for snapshots and downloads; rows are written only behind the fixed string
     * tests in the snapshot and download paths.
     */
    private MediaDatabaseHelper mediaDatabaseHelper;
    /**
     * True from the start of a day's search until its last page or an empty result is handled;
     * while true the previous, next and calendar date changes are refused with a toast.
     */
    private boolean isLoadingFile;
    /**
     * Counts snapshot-success messages for multi-channel models. Each channel's snap reports
     * separately, so files are saved only when the count reaches the model's channel count (3 for
     * real three-window, otherwise 2), then it returns to 0; message 28 also resets it.
     */
    private int snapNum;
    /**
     * Counts per-channel download completions for multi-channel models; the joined file list is
     * reported when it reaches 3 or 2, depending on the model.
     */
    private int downloadNum;
    /**
     * Handle returned by VODStartDownload and passed to VODStopDownload; 0 after a start means the
     * download did not begin.
     */
    private long downloadHandle;
    /**
     * Records that playback was paused by onPause or by the user so initStatus resumes it after
     * reconnecting. stopPlayRecord clears it, and isCameraErrorWithoutTalking accepts it in place
     * of isPlay.
     */
    private boolean isPausePlay = false;
    /**
     * 云存未生效时是否显示 ivPlayBack
     */
    private boolean isHaveFreeOpen = false;
    /**
     * Computed in updateUi: true when cloud storage is supported but not currently valid.
     * cancelDownLoad and verticalScreen combine it with isCloseCloud to restore the cloud card.
     */
    private boolean isShowCloudCard = false;
    /**
     * 是否关闭了云存卡片
     */
    private boolean isCloseCloud = false;
    /**
     * Path of the snapshot in progress. The snapshot thread writes it before calling snap, the
     * message 27 handler reads it, derives the other channels' file names by suffix and then
     * empties it; an empty value makes that handler ignore the message.
     */
    private String manualSnapFilepath = "";
    /**
     * Vertical space left under the video in portrait, computed in resetScreenLayout's pre-draw
     * listener; a negative value means the content does not fit.
     */
    private float heightSpace = 0;
    /**
     * Portrait height of the whole video area for the current model and screen type, set by
     * resetScreenLayout before its pre-draw listener reads it.
     */
    private int videoHeightSpace = 0;
    /**
     * Split layout type; the layout code treats 0 as three panes, 1 as one split pane and 2 as two
     * stacked panes. Persisted per camera uid in switchScreenType.
     */
    private int screenType = 0;//分屏布局的类型
    /**
     * Screen types switchScreenType cycles through, in order. initData fills it with 0 and 2 only
     * for three-window models and leaves it empty otherwise.
     */
    private ArrayList<Integer> supportScreenType = new ArrayList<>();
    /**
     * ------------------------------------------------录像倍速 ---------------------------------------------
     */
    private String multipleType = "1";
    /**
     * Playback speeds offered, in cycle order; switchMultiple advances through them and wraps.
     */
    private ArrayList<String> supportMultipleType = new ArrayList<>();
    // Default video aspect ratio 16:9
    private int splitWidth = 16;
    private int splitHeight = 9;
    /**
     * Aspect of one split region as width over height: 16 / 9 = 1.7777778 by default. initData
     * recomputes it for fake three-window models from the first split row.
     */
    private float splitRate = 1.7777778F;
    /**
     * Guards the wake-status poll: getStatus sets it before scheduling and every outcome clears
     * it, and getDeviceIsOnline also returns early while it is set, so only one poll chain is
     * active.
     */
    private AtomicBoolean getStatusing = new AtomicBoolean(false);
    /**
     * Ensures the low-power keep-alive is started once per activity, on the first normal SD
     * status.
     */
    private boolean isFirstOpen = true;
    /**
     * Read from preferences per uid on resume; in play it swaps which small window shows channel 2
     * and which shows channel 4 on real three-window models.
     */
    private boolean isReversal = false;
    /**
     * Computed once in initData; when false, startCountDown and stopCountDown return at once, so
     * no eye-care timer exists.
     */
    private boolean isShowEyeAlert = false;
    /**
     * Created lazily by showEyeAlertDialog and reused for later reminders.
     */
    private EyeAlertDialog eyeAlertDialog;
    //屏幕密度
    private float density;
    private Timer timer;
    /**
     * Registered in registerNetWork and unregistered in onDestroy; the reference is kept for that
     * pairing.
     */
    private NetworkUtils.OnNetworkStatusChangedListener networkStatusChangedListener;
    /**
     * Worker started by checkProgress; a new one is created only when the previous thread has
     * ended.
     */
    private Thread progressThread;
    /**
     * Time the last search page was requested; used only to log how long the search took.
     */
    private long beforeTimeMillis;
    /**
     * Set when onResumePlayBack finds the eye-care dialog open and stops early; the dialog's right
     * button then runs the skipped status queries instead of toggling playback. playPause clears
     * it.
     */
    private boolean eyeAlertDialogIsShow = false;
    /**
     * Window brightness last set from the seek bar; initBrightness reloads it from the window on
     * every resume.
     */
    private int brightness = 0;
    /**
     * ----------------------------------------------- 亮度----------------------------------------------
     */
    private boolean isShowBrightness = false;
    /**
     * 下载完成
     */
    private boolean downloadFinish = false;
    /**
     * Clip download progress dialog, recreated by each handleDownLoad. While it is showing,
     * onResumePlayBack does nothing, and message 21 fails it with code -2.
     */
    private DevicePlayDownLoadDialog devicePlayDownLoadDialog;
    /**
     * Read once when the activity is constructed, so a change to the setting takes effect on the
     * next instance of this screen.
     */
    private boolean isSaveLocalPhoneAlbum = SPStaticUtils.getBoolean("SP_IS_SAVE_PHONE_ALBUM", true);
    /**
     * Receives connection, search-trigger, play, snapshot and end-of-record messages, dispatched
     * by msg.what. View work is wrapped in runOnUiThread, so the handler does not depend on the
     * thread it is called on.
     */
    IpcCameraCallback ipcCameraCallback = msg -> {
        ZtLog.getInstance().e(TAG, "ipcCameraCallback --> message.what" + msg.what + "ipcCameraCallback --> message.arg1" + msg.arg1);
        // When isOnResuming() is false only two messages act: message 20 on a low-power model
        // refreshes mediaFetch so a later resume uses the current handle, and message 1 calls
        // cardplayPause when mediaFetch exists and isAvailable() is true; every other message is
        // dropped.
        if (!isOnResuming()) {
            ZtLog.getInstance().e(TAG, "\u975eonResum\u72b6\u6001 \u4e0d\u505a\u5904\u7406\u975e\u8fde\u63a5\u6210\u529f\u4ee5\u5916\u7684\u56de\u8c03 ipcCameraCallback:message-> " + msg.what);
            if (msg.what == 20 && CameraModelHelp.isLowPowerConsumption(cameraModel)) {
                mediaFetch = ZtAppSdk.getInstance().getDeviceControlManager().getMediaFetch(cameraModel.getUid());
            }
            if (msg.what == 1 && mediaFetch != null && isAvailable()) {
                cardplayPause();
            }
            return;
        }
        switch (msg.what) {
            case 20:
                ZtLog.getInstance().e(TAG, "ipcCameraCallback --> \u8fde\u63a5\u6210\u529f");
                runOnUiThread(() -> {
                    // Each window is created only when its container is empty, so repeated message
                    // 20 deliveries reuse the existing views instead of stacking surfaces.
                    if (binding.rlPlay.getChildCount() == 0) {
                        mVideoWindow = new ScaleTextureView(this);
                        mVideoWindow.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                        // Touch (zoom) follows operation permission: in portrait every window gets
                        // it, in landscape only the window that is currently large, which is the
                        // main one when isExchangeScreen is false and the small ones when it is
                        // true.
                        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
                            mVideoWindow.setIsCanTouch(CameraModelHelp.isEnableOperation(cameraModel));
                        }else{
                            if(!isExchangeScreen){
                                mVideoWindow.setIsCanTouch(CameraModelHelp.isEnableOperation(cameraModel));
                            }
                        }
                        binding.rlPlay.removeAllViews();
                        binding.rlPlay.addView(mVideoWindow);
                    }
                    // Three-window models get both small windows, two-window models only the
                    // first; single-window models create none here.
                    if(CameraModelHelp.isThreeScreen(cameraModel)){
                        if (binding.rlPlaySmall.getChildCount() == 0) {
                            mVideoWindowSmall = new ScaleTextureView(this);
                            mVideoWindowSmall.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                            if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
                                mVideoWindowSmall.setIsCanTouch(CameraModelHelp.isEnableOperation(cameraModel));
                            }else{
                                if(isExchangeScreen){
                                    mVideoWindowSmall.setIsCanTouch(CameraModelHelp.isEnableOperation(cameraModel));
                                }
                            }
                            binding.rlPlaySmall.removeAllViews();
                            binding.rlPlaySmall.addView(mVideoWindowSmall);
                        }
                        if (binding.rlPlaySmall2.getChildCount() == 0) {
                            mVideoWindowSmall2 = new ScaleTextureView(this);
                            mVideoWindowSmall2.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                            if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
                                mVideoWindowSmall2.setIsCanTouch(CameraModelHelp.isEnableOperation(cameraModel));
                            }else{
                                if(isExchangeScreen){
                                    mVideoWindowSmall2.setIsCanTouch(CameraModelHelp.isEnableOperation(cameraModel));
                                }
                            }
                            binding.rlPlaySmall2.removeAllViews();
                            binding.rlPlaySmall2.addView(mVideoWindowSmall2);
                        }
                    }else if(CameraModelHelp.isDoubleScreen(cameraModel)){
                        if (binding.rlPlaySmall.getChildCount() == 0) {
                            mVideoWindowSmall = new ScaleTextureView(this);
                            mVideoWindowSmall.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                            if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
                                mVideoWindowSmall.setIsCanTouch(CameraModelHelp.isEnableOperation(cameraModel));
                            }else{
                                if(isExchangeScreen){
                                    mVideoWindowSmall.setIsCanTouch(CameraModelHelp.isEnableOperation(cameraModel));
                                }
                            }
                            binding.rlPlaySmall.removeAllViews();
                            binding.rlPlaySmall.addView(mVideoWindowSmall);
                        }
                    }
                    // clearRecordList posts to the UI thread, and this code already runs there, so
                    // the list and timeline are emptied before the new search starts.
                    clearRecordList();
                    // A fresh handle is fetched on each connect and its search callback installed
                    // again, so the results of the following search reach this callback.
                    mediaFetch = ZtAppSdk.getInstance().getDeviceControlManager().getMediaFetch(cameraModel.getUid());
                    mediaFetch.setVodSearchCallback(new MediaFetch.vodSearchCallback() {
                        @Override
                        public void onVODSearchData(String data) {
                            // RxJava refuses null items, so a null result is passed as an empty
                            // string and the handler tests the captured data, not the emitted
                            // value, to detect the timeout. The hop through io and back to the
                            // main thread puts all list and view work on the UI thread.
                            Observable.just(data != null ? data : "")
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<String>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(String s) {
                                            ZtLog.getInstance().e(TAG, "onVODSearchData, data:" + data);
                                            //null 表示请求超时
                                            if (data == null) {
                                                ZtLog.getInstance().e(TAG, "onVODSearchData --> \u8bf7\u6c42\u8d85\u65f6");
                                                disMissProgress();
                                                showToast(getString(R.string.app_optocloud_request_record_timeout));
                                                return;
                                            }
                                            RecordList rList = new Gson().fromJson(data, RecordList.class);
                                            if (rList != null && rList.data != null && rList.data.size() > 0) {
                                                binding.videoSearchNoData.setVisibility(View.GONE);
                                                binding.rlPlayBackError.setVisibility(View.GONE);
                                                // A page shorter than 30 is the last one; a full
                                                // page asks for the next with offset + 30. Example
                                                // with exactly 60 records: pages of 30 and 30 lead
                                                // to a third request, its empty answer falls to the
                                                // else branch, and because recordList is not empty
                                                // it still finishes through VODSearchSuccess.
                                                if (rList.data.size() < 30) {
                                                    isLoadingFile = false;
                                                    if(rList.data.size() > 0){
                                                        recordList.addAll(rList.data);
                                                    }
                                                    VODSearchSuccess();
                                                } else{
                                                    recordList.addAll(rList.data);
                                                    intOffset += 30;
                                                    videoSearch();
                                                }
                                                ZtLog.getInstance().e(TAG, "\u67e5\u8be2\u6570\u636e\uff1a" + recordList.size() + "\t\u67e5\u8be2\u7528\u65f6\uff1a" + ((System.currentTimeMillis() - beforeTimeMillis) * 1.0f / 1000) + "\u79d2");
                                            } else {
                                                if(recordList != null && recordList.size() != 0){
                                                    isLoadingFile = false;
                                                    VODSearchSuccess();
                                                    return;
                                                }
                                                // Nothing found for the day: stop the eye-care
                                                // timer, show the not-found panel and, if a calendar
                                                // pick is pending, run rollTime, which then reports
                                                // that no video exists at that point because
                                                // recordList is empty.
                                                disMissProgress();
                                                stopCountDown();
                                                showToast(getString(R.string.app_optocloud_not_found_record));
                                                binding.rlPlayBackError.setVisibility(View.VISIBLE);
                                                binding.ivDeviceSdErrorLogo.setVisibility(View.GONE);
                                                binding.tvPlayBackErrorTips.setVisibility(View.GONE);
                                                binding.tvPlayBackError.setVisibility(View.VISIBLE);
                                                binding.tvPlayBackError.setText(getString(R.string.app_optocloud_not_found_record));
                                                isLoadingFile = false;
                                                if(isSelectTime){
                                                    rollTime();
                                                }
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                        }
                    });
                    // The search starts only after the callback is installed; if the connection
                    // dropped meanwhile, searchCardDataWithTime reloads the camera instead, which
                    // leads back to message 20.
                    searchCardDataWithTime();
                });
                break;
            case 19:
                ZtLog.getInstance().e(TAG, "ipcCameraCallback --> \u8fde\u63a5\u4e2d");
                showProgress(getString(R.string.device_list_connected));
                break;
            case 21:
                ZtLog.getInstance().e(TAG, "ipcCameraCallback --> \u8fde\u63a5\u5931\u8d25");
                // A connection failure during a clip download ends the dialog with code -2, the
                // same code VODStartDownload uses for an unconnected camera;
                // getDeviceIsOnline(true) then retries with wake-up allowed.
                if (devicePlayDownLoadDialog != null && devicePlayDownLoadDialog.isShowing()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            devicePlayDownLoadDialog.onError(-2, "\u76f8\u673a\u4e3anull\u6216\u76f8\u673a\u672a\u8fde\u63a5");
                        }
                    });
                }
                if (isOnResuming()) {
                    ZtLog.getInstance().e(TAG, "ipcCameraCallback --> SDK\u56de\u8c03\u8fde\u63a5\u5931\u8d25,\u81ea\u52a8\u91cd\u8fde");
                    getDeviceIsOnline(true);
                } else {
                    disMissProgress();
                    ZtLog.getInstance().e(TAG, "ipcCameraCallback --> \u8fde\u63a5\u5931\u8d25");
                    runOnUiThread(() -> binding.rlReconnect.setVisibility(View.VISIBLE));
                }
                break;
            // Message 1 marks playback active; message 4 below reverses this and re-checks the
            // device, waking it when needed.
            case 1:
                disMissProgress();
                ZtLog.getInstance().e(TAG, "ipcCameraCallback --> \u76f4\u64ad\u6210\u529f");
                isPlay = true;
                break;
            case 4:
                ZtLog.getInstance().e(TAG, "ipcCameraCallback --> \u76f4\u64ad\u5931\u8d25");
                isPlay = false;
                getDeviceIsOnline(true);
                break;
            // Snapshot success. Nothing happens unless a manual snapshot is pending; multi-channel
            // models wait for one message per channel and then check that the expected files exist
            // before saving. Example: pending '/d/uid/123.jpg' on a real three-window model needs
            // '123.jpg', '123_1.jpg' and '123_2.jpg', the names snap writes for channels 0, 2 and
            // 4.
            case 27:
                ZtLog.getInstance().e(TAG, "sdk\u622a\u5c4f\u6210\u529f!!!");
                if (!manualSnapFilepath.isEmpty()) {
                    if (CameraModelHelp.isRealThreeScreen(cameraModel)) {
                        snapNum++;
                        ZtLog.getInstance().e(TAG, "\u771f\u4e09\u76ee\u8bbe\u5907\u622a\u5c4f snapNum = " + snapNum);
                        if (snapNum != 3) {
                            return;
                        }
                        snapNum = 0;
                        boolean fileExists = FileUtils.isFileExists(manualSnapFilepath);
                        boolean fileExists_1 = FileUtils.isFileExists(manualSnapFilepath.replace(".jpg", "_1.jpg"));
                        boolean fileExists_2 = FileUtils.isFileExists(manualSnapFilepath.replace(".jpg", "_2.jpg"));
                        ZtLog.getInstance().e(TAG, "\u771f\u4e09\u76ee\u8bbe\u5907\u622a\u5c4f fileExists=" + fileExists + ",fileExists_1=" + fileExists_1);
                        if (fileExists && fileExists_1 && fileExists_2 ) {
                            // Database rows depend on the fixed string test, album copies on
                            // isSaveLocalPhoneAlbum; the two are decided independently.
                            if ("aikanyunpro_hongjing".contains("shiyun")) {
                                mediaDatabaseHelper.addMediaFile(ownName, "0", manualSnapFilepath,TimeUtil.getDateTakenAsString(System.currentTimeMillis()),"0");
                                mediaDatabaseHelper.addMediaFile(ownName, "0", manualSnapFilepath.replace(".jpg", "_1.jpg"),TimeUtil.getDateTakenAsString(System.currentTimeMillis()),"0");
                                mediaDatabaseHelper.addMediaFile(ownName, "0", manualSnapFilepath.replace(".jpg", "_2.jpg"),TimeUtil.getDateTakenAsString(System.currentTimeMillis()),"0");
                            }
                            if (isSaveLocalPhoneAlbum) {
                                ImageUtils.saveFileToAlbum(BaseApplication.mInstance, manualSnapFilepath);
                                ImageUtils.saveFileToAlbum(BaseApplication.mInstance, manualSnapFilepath.replace(".jpg", "_1.jpg"));
                                ImageUtils.saveFileToAlbum(BaseApplication.mInstance, manualSnapFilepath.replace(".jpg", "_2.jpg"));
                            }
                        }
                    }else if (CameraModelHelp.isThreeScreen(cameraModel)) {
                        snapNum++;
                        ZtLog.getInstance().e(TAG, "\u5047\u4e09\u76ee\u8bbe\u5907\u622a\u5c4f snapNum = " + snapNum);
                        if (snapNum != 2) {
                            return;
                        }
                        snapNum = 0;
                        boolean fileExists = FileUtils.isFileExists(manualSnapFilepath);
                        boolean fileExists_1 = FileUtils.isFileExists(manualSnapFilepath.replace(".jpg", "_flip_1.jpg"));
                        boolean fileExists_2 = FileUtils.isFileExists(manualSnapFilepath.replace(".jpg", "_flip_2.jpg"));
                        ZtLog.getInstance().e(TAG, "\u5047\u4e09\u76ee\u8bbe\u5907\u622a\u5c4f fileExists=" + fileExists + ",fileExists_1=" + fileExists_1);
                        // With one split pane shown, only the main file is required before saving;
                        // the other screen types require all three names checked above.
                        if (screenType == 1) {
                            if (fileExists) {
                                if ("aikanyunpro_hongjing".contains("shiyun")) {
                                    mediaDatabaseHelper.addMediaFile(ownName, "0", manualSnapFilepath,TimeUtil.getDateTakenAsString(System.currentTimeMillis()),"0");
                                    mediaDatabaseHelper.addMediaFile(ownName, "0", manualSnapFilepath.replace(".jpg", "_flip.jpg"),TimeUtil.getDateTakenAsString(System.currentTimeMillis()),"0");
                                }
                                if (isSaveLocalPhoneAlbum) {
                                    ImageUtils.saveFileToAlbum(BaseApplication.mInstance, manualSnapFilepath);
                                    ImageUtils.saveFileToAlbum(BaseApplication.mInstance, manualSnapFilepath.replace(".jpg", "_flip.jpg"));
                                }
                            }
                        } else {
                            if (fileExists && fileExists_1 && fileExists_2) {
                                if ("aikanyunpro_hongjing".contains("shiyun")) {
                                    mediaDatabaseHelper.addMediaFile(ownName, "0", manualSnapFilepath,TimeUtil.getDateTakenAsString(System.currentTimeMillis()),"0");
                                    mediaDatabaseHelper.addMediaFile(ownName, "0", manualSnapFilepath.replace(".jpg", "_flip_1.jpg"),TimeUtil.getDateTakenAsString(System.currentTimeMillis()),"0");
                                    mediaDatabaseHelper.addMediaFile(ownName, "0", manualSnapFilepath.replace(".jpg", "_flip_2.jpg"),TimeUtil.getDateTakenAsString(System.currentTimeMillis()),"0");
                                }
                                if (isSaveLocalPhoneAlbum) {
                                    ImageUtils.saveFileToAlbum(BaseApplication.mInstance, manualSnapFilepath);
                                    ImageUtils.saveFileToAlbum(BaseApplication.mInstance, manualSnapFilepath.replace(".jpg", "_flip_1.jpg"));
                                    ImageUtils.saveFileToAlbum(BaseApplication.mInstance, manualSnapFilepath.replace(".jpg", "_flip_2.jpg"));
                                }
                            }
                        }
                    }else if(CameraModelHelp.isDoubleScreenWithFlow(cameraModel)){
                        snapNum++;
                        ZtLog.getInstance().e(TAG, "\u53cc\u76ee\u8bbe\u5907\u622a\u5c4f snapNum = " + snapNum);
                        if (snapNum != 2) {
                            return;
                        }
                        snapNum = 0;
                        boolean fileExists = FileUtils.isFileExists(manualSnapFilepath);
                        boolean fileExists_1 = FileUtils.isFileExists(manualSnapFilepath.replace(".jpg", "_1.jpg"));
                        ZtLog.getInstance().e(TAG, "\u53cc\u76ee\u8bbe\u5907\u622a\u5c4f fileExists=" + fileExists + ",fileExists_1=" + fileExists_1);
                        if (fileExists && fileExists_1) {
                            // Two-window models hand the base path to saveFileToAlbumForDouble
                            // together with the album setting instead of saving each file here.
                            ImageUtils.saveFileToAlbumForDouble(BaseApplication.mInstance, manualSnapFilepath,isSaveLocalPhoneAlbum);
                            if ("aikanyunpro_hongjing".contains("shiyun")) {
                                mediaDatabaseHelper.addMediaFile(ownName, "0", manualSnapFilepath,TimeUtil.getDateTakenAsString(System.currentTimeMillis()),"0");
                            }
                        }
                    }else{
                        if ("aikanyunpro_hongjing".contains("shiyun")) {
                            mediaDatabaseHelper.addMediaFile(ownName, "0", manualSnapFilepath,TimeUtil.getDateTakenAsString(System.currentTimeMillis()),"0");
                        }
                        if (isSaveLocalPhoneAlbum) {
                            ImageUtils.saveFileToAlbum(BaseApplication.mInstance, manualSnapFilepath);
                        }
                    }
                    // Emptying the path makes later stray success messages no-ops, since the
                    // handler tests isEmpty first.
                    manualSnapFilepath = "";
                    ZtLog.getInstance().e(TAG, "\u53cc\u76ee\u8bbe\u5907\u622a\u5c4f manualSnapFilepath = "+manualSnapFilepath);
                }
                break;
            case 28:
                // A failed snapshot abandons the whole set: the counter and pending path are reset
                // so the next snapshot starts counting from zero.
                snapNum = 0;
                if (!manualSnapFilepath.isEmpty()) {
                    manualSnapFilepath = "";
                }
                ZtLog.getInstance().e(TAG, "sdk\u622a\u5c4f\u5931\u8d25!!!");
                break;
            case 23:
                // Playback started: the audio state is reapplied to the new stream, then
                // playSuccess finishes on the UI thread with seek, speed and icons.
                if (mediaFetch != null ) {
                    if (isAudio) {
                        ZtLog.getInstance().e(TAG, "startAudio");
                        mediaFetch.startAudio();
                    } else {
                        ZtLog.getInstance().e(TAG, "endAudio");
                        mediaFetch.endAudio();
                    }
                }
                runOnUiThread(() -> playSuccess());
                break;
            case 24:
                playFailed(msg);
                isPlay = false;
                break;
            case 41:
                ZtLog.getInstance().e(TAG, "\u64ad\u653e\u5b8c\u6210\uff0c\u64ad\u653e\u4e0b\u4e00\u4e2a\u89c6\u9891");
                // A finished record advances to the next one unless playNext is already in flight.
                if (!isPlayNext) {
                    playNext();
                }
                break;
            default:
                ZtLog.getInstance().e(TAG, "ipcCameraCallback --> message:" + msg.toString());
                break;
        }
    };
    /**
     * Days with recordings for the month the calendar shows, replaced by each month query's result
     * list.
     */
    private ArrayList<Integer> calendarList = new ArrayList<>();
    /**
     * Year of the month the calendar tracks; starts at the current year and moves with month
     * scrolling and date-text parsing.
     */
    private int year = Calendar.getInstance().get(Calendar.YEAR);
    /**
     * Calendar month as 1 to 12; Calendar.MONTH counts from 0, hence the + 1 here and in the other
     * month calculations.
     */
    private int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
    //初始化day
    private int day = Calendar.getInstance().get(Calendar.DATE);

    /**
     * Reads the camera model and optional seek time from the intent, screen metrics and settings,
     * and prepares the split ratio, screen type cycle, speed list, wake lock, network listener and
     * media database. initViews reads cameraModel and seekTime, so this must have run first.
     */
    @Override
    protected void initData() {

        // Both values are captured once and not refreshed; the layout code uses screenWidth as the
        // portrait width and, in landscape, screenHeight as the width.
        screenWidth = ScreenUtils.getScreenWidth();
        screenHeight = ScreenUtils.getScreenHeight();
        density = getApplicationContext().getResources().getDisplayMetrics().density;
        Intent intent = getIntent();
        cameraModel = (GetDeviceListRes.CameraModel) intent.getSerializableExtra("INTENT_KEY_CAMERA_MODE");
        seekTime = intent.getStringExtra("INTENT_KEY_SEEK_TIME");

        // Eye-care reminders need the saved preference and a model that is not a Wi-Fi device; the
        // value gates both timer methods for the activity's life.
        isShowEyeAlert = SPStaticUtils.getBoolean("SP_KEY_EYE_CARE", false) && !CameraModelHelp.isWifiDevice(cameraModel);

        // Behind the fixed string test, fake three-window models take the first split row as [id,
        // left, top, right, bottom] in percent. Example: row [0, 0, 0, 50, 100] gives width 50 and
        // height 100, so splitRate = (0.5 × 16) / (1.0 × 9) ≈ 0.889, a region taller than wide
        // once placed in a 16:9 frame.
        if ("brandapro_partner".contains("branda") && CameraModelHelp.isFakeThreeScreen(cameraModel)) {
            ArrayList<ArrayList<Integer>> splitPointArray = CameraModelHelp.getSplitPoints(cameraModel);
            if (splitPointArray.size() > 0) {
                splitWidth = splitPointArray.get(0).get(3) - splitPointArray.get(0).get(1);
                splitHeight = splitPointArray.get(0).get(4) - splitPointArray.get(0).get(2);
                splitRate = (splitWidth / 100f * 16f) / (splitHeight / 100f * 9);
            }
        }

        // The saved type for this uid is restored, except that 1 becomes 0. Example: saved 2 stays
        // 2, saved 1 opens as 0.
        screenType = SPUtils.getInstance().getInt(cameraModel.getUid().concat("sp_key_three_screen_play_back_type"), 0) == 1
                ? 0 : SPUtils.getInstance().getInt(cameraModel.getUid().concat("sp_key_three_screen_play_back_type"), 0);

        // Both three-window kinds cycle through types 0 and 2; other models leave the list empty.
        if (CameraModelHelp.isFakeThreeScreen(cameraModel)) {
            supportScreenType.clear();

            supportScreenType.add(0);
            supportScreenType.add(2);
        } else if (CameraModelHelp.isThreeScreen(cameraModel)) {
            supportScreenType.clear();

            supportScreenType.add(0);
            supportScreenType.add(2);
        }

        // Cycle order used by switchMultiple: 0.5, 1, 2, 4, then back to 0.5.
        supportMultipleType.clear();
        supportMultipleType.add("0.5");
        supportMultipleType.add("1");
        supportMultipleType.add("2");
        supportMultipleType.add("4");

        PowerManager pMgr = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Partial wake lock that keeps the CPU running during playback; acquired in onResume and
        // released in onPause when held, so acquire and release stay paired.
        wakeLock = pMgr.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Record Play Lock");

        registerNetWork();

        mediaDatabaseHelper = new MediaDatabaseHelper(this);
        // Key used as the owner of every media database row this screen writes.
        ownName = getPackageName() + "_" + LocalUserInfoUtil.getPhone();
    }

    /**
     * Shows the slider per isShowBrightness, loads the window's brightness into it and writes each
     * change back to this window's attributes, so system brightness is left alone. Runs on every
     * resume, so a value changed in between is picked up.
     */
    private void initBrightness() {

        binding.seekBar.setVisibility(isShowBrightness ? View.VISIBLE : View.GONE);
        brightness = BrightnessUtils.getWindowBrightness(getWindow());
        binding.seekBar.setProgress(brightness);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                brightness = progress;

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

        // Only loss of network reacts: the error panel is shown and the download button greyed.
        // Recovery is not automatic; tapping the panel, a timeline stop or a date pick hides it
        // once the network is back.
        networkStatusChangedListener = new NetworkUtils.OnNetworkStatusChangedListener() {
            @Override
            public void onDisconnected() {
                //当前无网络可用时, 一直显示无网络
                binding.llPlayBackNetworkError.setVisibility(View.VISIBLE);

                netWorkDisConnected();
            }

            @Override
            public void onConnected(NetworkUtils.NetworkType networkType) {

            }
        };
        NetworkUtils.registerNetworkStatusChangedListener(networkStatusChangedListener);
    }

    /**
     * Stops the eye-care timer and greys the download button; playSuccess restores the normal
     * icon.
     */
    private void netWorkDisConnected() {
        stopCountDown();

        binding.ivActivityPlayBackDownload.setBackgroundResource(R.drawable.img_play_back_download_gray);
    }

    /**
     * Inflates the layout, sets the titles and the shown date from the seek time or today, and
     * sets the screen-type icon. The seek time is moved 4 s earlier unless that crosses midnight;
     * example: a seek 2 s after midnight stays as is, one at 10:00:10 becomes 10:00:06.
     */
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
        // Sets toolbar, error, cloud and ad visibility from the model, sdStatus and cloud state.
        // Only statuses 1 and 4 show the timeline, lay out the video area and attach the timeline
        // listeners; any other status shows the error panel and hides the bottom bar, with
        // specific texts for 0, 2 and 3.
        binding.ivActivityPlayBackDownload.setVisibility(CameraModelHelp.isSupportRecordDownload(cameraModel) ? View.VISIBLE : View.GONE);

        // In clip-download mode (model 2) the speed control is hidden regardless of support.
        if (binding.tsdPlayback.getModel() == 2) {
            binding.llPlayBackMultiple.setVisibility(View.GONE);
        } else {
            binding.llPlayBackMultiple.setVisibility(CameraModelHelp.isSupportRecordSpeed(cameraModel) ? View.VISIBLE : View.GONE);
        }

        binding.tvPlayBackFull.setVisibility(CameraModelHelp.isSupportRecordSpeed(cameraModel) ? View.VISIBLE : View.GONE);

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

                // Builds the two-part message and colours only the second part. Example: a first
                // part of 3 characters and a second of 2 give a span over indices 3 to 5,
                // exclusive at both ends, so text inserted next to it is not coloured.
                StringBuilder errorString = new StringBuilder();
                errorString.append(getString(R.string.ipc_sdcard));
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


        // The cloud-recording entry depends on cloud support and the fixed string test. Without a
        // valid package the promo card shows in portrait normal mode unless the user closed it,
        // and ivPlayBack follows isHaveFreeOpen.
        if (CameraModelHelp.isSupportCloudStorage(cameraModel) && "brandapro_partner".contains("brandb")) {

            binding.clPlayCloudVideoOrder.setVisibility(View.VISIBLE);

            if (CameraModelHelp.isWithinTheValidityOfCloudWithStatus(cameraModel)) {//查询到在云存套餐有效期
                isShowCloudCard = false;
                binding.clDevicePlaybackCloud.setVisibility(View.GONE);
                binding.ivPlayBack.setVisibility(View.GONE);
            } else {
                isShowCloudCard = true;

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

        // The cloud ad needs the fixed string test, cloud support without a valid package, a
        // single-window model and portrait.
        if ("brandapro_partner".contains("branda") && CameraModelHelp.isSupportCloudStorage(cameraModel) && !CameraModelHelp.isWithinTheValidityOfCloudWithStatus(cameraModel) && CameraModelHelp.isSingleScreen(cameraModel) && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.llCloudAd.setVisibility(View.VISIBLE);
        } else {
            binding.llCloudAd.setVisibility(View.GONE);
        }
    }

    /**
     * From API 28 the window may draw into the display cutout on the short edges, so full-screen
     * video can use that area.
     */
    @Override
    protected void initStatusBar() {
        //允许内容延伸到刘海区域
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
    }

    /**
     * Every control gets a debounced click routed to onClick. The EventBus registration here is
     * undone in onDestroy.
     */
    @Override
    protected void initEvents() {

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



        EventBus.getDefault().register(this);
    }

    /**
     * Dispatches all clicks by view id; several ids share a branch because the portrait and
     * landscape toolbars carry the same actions.
     */
    @Override
    public void onClick(View v) {
        int itemId = v.getId();
        // VOD playback is stopped before the activity finishes.
        if (itemId == R.id.iv_back) {
            if (null != mediaFetch) {
                mediaFetch.VODStopPlayRecord();
            }
            finish();

        } else if (itemId == R.id.iv_back_three) {
            // In landscape the title-bar back button only returns to portrait, first undoing any
            // window swap; in portrait it leaves like iv_back.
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
            if (isExchangeScreen) {
                switchFullScreen();
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        } else if (itemId == R.id.rl_play) {
            ZtLog.getInstance().e(TAG, "Click rl_play");
            // switchFullScreen returns at once in portrait, so tapping a window swaps windows only
            // in landscape.
            switchFullScreen();
        } else if (itemId == R.id.rl_play_small || itemId == R.id.rl_play_small_2) {
            ZtLog.getInstance().e(TAG, "Click rl_play_small");
            switchFullScreen();
        } else if (itemId == R.id.iv_camera_mute || itemId == R.id.iv_camera_mute_three || itemId == R.id.iv_camera_mute_big) {
            switchMute();
        } else if (itemId == R.id.iv_photo || itemId == R.id.iv_photo_big) {
            videoPhoto();
        } else if (itemId == R.id.iv_play_pause || itemId == R.id.iv_play_pause_big) {
            if (!BaseApplication.isNetworkAvailable()) {
                showToast(getString(R.string.error_code_10191010));
                return;
            }
            playOrPause();
        } else if (itemId == R.id.tv_reconnect) {
            binding.rlReconnect.setVisibility(View.GONE);
            reConnect();
        } else if (itemId == R.id.video_date_text) {
            // The calendar opens at the shown date: text split on '-' into exactly three parts
            // fills year, month and day; other text keeps the previous fields.
            String timeRes = binding.videoDateText.getText().toString();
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
                // The link is filled in only for region code 86, the default; any other region
                // passes an empty address to the web screen. The second branch adds this camera's
                // uid as the focus.
                int REGION_CODE = SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86);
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
            // Remembered so updateUi, cancelDownLoad and verticalScreen keep the card hidden for
            // the rest of this activity's life.
            isCloseCloud = true;
            binding.clDevicePlaybackCloud.setVisibility(View.GONE);

        } else if (itemId == R.id.tv_play_back_multiple || itemId == R.id.tv_play_back_full) {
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
        // Toggles the slider; bringToFront keeps it above the video surfaces it overlaps.
        isShowBrightness = !isShowBrightness;
        binding.seekBar.setVisibility(isShowBrightness ? View.VISIBLE : View.GONE);
        if (isShowBrightness) {
            binding.seekBar.bringToFront();
        }
    }

    /**
     * Shows the clip length. zeroTime is the shown day's midnight in seconds and the segment
     * bounds are second offsets from it, so the length is segmentTo − segmentFrom. Example: bounds
     * 3600 and 3900 give 300 seconds.
     */
    private void initCutDownTime() {
        long zeroTime = TimeUtils.string2Millis(binding.videoDateText.getText().toString(), new SimpleDateFormat("yyyy-MM-dd")) / 1000L;
        int startSec = (int) (zeroTime + binding.tsdPlayback.getSegmentFrom());
        int endSec = (int) (zeroTime + binding.tsdPlayback.getSegmentTo());
        binding.tvPlayBackCutDownTime.setText(getString(R.string.ipc_sdcard_editing_duration).concat("  ").concat(TimeUtil.secondForTime(endSec - startSec)));
    }

    /**
     * 录像下载
     */
    private void gotoDownLoadActivity() {
        // Storage permission depends on the API level: READ_MEDIA_IMAGES from 29,
        // WRITE_EXTERNAL_STORAGE below; the download proceeds only when every requested permission
        // is granted.
        String permission = Build.VERSION.SDK_INT>=29?"android.permission.READ_MEDIA_IMAGES": "android.permission.WRITE_EXTERNAL_STORAGE";
        XXPermissions.with(this).permission(permission).interceptor(new PermissionInterceptor()).from(3000).request((permissions, all) -> {
            if (!all) return;
            handleDownLoad();
        });
    }

    /**
     * Validates the clip selection, then opens the progress dialog and starts the download to a
     * new mp4 in this camera's app folder. Checks run in order: length between 10 and 600 s,
     * timeline loaded, and at least 10 000 ms of recording inside the selection.
     */
    private void handleDownLoad() {
        long zeroTime = TimeUtils.string2Millis(binding.videoDateText.getText().toString(), new SimpleDateFormat("yyyy-MM-dd")) / 1000L;
        int startSec = (int) (zeroTime + binding.tsdPlayback.getSegmentFrom());
        int endSec = (int) (zeroTime + binding.tsdPlayback.getSegmentTo());
        // Example: a selection from 00:10:00 to 00:25:00 is 900 s and is refused; 00:10:00 to
        // 00:15:00 is 300 s and passes.
        if ((endSec - startSec) > 600) {
            ToastUtils.showShort("最多只能下载剪辑框10分钟以内的录像，请重新选择");
            return;
        }
        if ((endSec - startSec) < 10) {
            ToastUtils.showShort("最少需要下载剪辑框10s以上的录像，请重新选择");
            return;
        }
        if (binding.tsdPlayback.getmTimeShaftItems() == null) {
            com.luck.picture.lib.utils.ToastUtils.showToast(this, "加载中，请稍后");
            return;
        }
        // isHaveVideo returns milliseconds actually covered by recordings, so a 5-minute selection
        // over only 8 s of video is refused below by the 10 000 ms check.
        long realSelectTime = isHaveVideo(startSec, endSec);
        ZtLog.getInstance().e(TAG, "handleDownLoad:realSelectTime --> " + realSelectTime);
        if (realSelectTime == 0) {
            ToastUtils.showShort("该时间段内暂无录像，请重新选择");
            return;
        }
        if (realSelectTime < 10 * 1000) {
            ToastUtils.showShort("最少需要下载剪辑框10s以上的录像，请重新选择");
            return;
        }
        // The start is clamped to midnight when the selection begins before the day; the end is
        // cut to the last recording's end, getLastTime() in ms converted to s. Example: if the
        // last recording ends at L ms and endSec is later, endTime = L / 1000.
        int startTime = (int) (zeroTime + Math.max(binding.tsdPlayback.getSegmentFrom(), 0));
        int endTime = endSec > binding.tsdPlayback.getLastTime() / 1000 ? (int) (binding.tsdPlayback.getLastTime() / 1000) : endSec;
        ZtLog.getInstance().e(TAG, "gotoDownLoadActivity:startTime--> " + startTime + "endTime-->" + endTime + "binding.tsdPlayback.getLastTime()->" + binding.tsdPlayback.getLastTime());
        devicePlayDownLoadDialog = new DevicePlayDownLoadDialog(this);
        devicePlayDownLoadDialog.setOnButtonClickListener(new BaseDialog.OnButtonClickListener() {
            // Left button: stop the download, leave clip mode and resume playback; the right
            // button does the same but stays in clip mode. downloadFinish makes the resume restart
            // the current record instead of continuing a paused stream.
            @Override
            public void onLeftButtonClick() {
                devicePlayDownLoadDialog.dismiss();
                vodStopDownload(new IResultCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(int code, String error) {

                    }
                });
                downloadFinish = true;
                cancelDownLoad();
                onResumePlayBack();
            }

            @Override
            public void onRightButtonClick() {
                downloadFinish = true;
                devicePlayDownLoadDialog.dismiss();
                vodStopDownload(new IResultCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(int code, String error) {

                    }
                });
                onResumePlayBack();
            }
        });
        devicePlayDownLoadDialog.getWindow().setType(1000);
        devicePlayDownLoadDialog.setCancelable(false);
        // The file name is the current millisecond time plus .mp4, under the app's external files
        // folder, one folder per camera uid, created when missing.
        String name = System.currentTimeMillis() + ".mp4";
        String path = this.getExternalFilesDir(null).getPath() + "/" + cameraModel.getUid();
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        // Dialog updates are posted with runOnUiThread so they run on the main thread whichever
        // thread reports progress, errors or completion.
        VODStartDownload(startTime, endTime, 0, path + "/" + name, new IVodDownloadCallback() {
            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().e(TAG, "onError: code:" + code + "error" + error);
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
            public void onVODDownloadComplete(String filenames) {
                ZtLog.getInstance().e(TAG, "onVODDownloadComplete: filename" + filenames);
                if (devicePlayDownLoadDialog != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            devicePlayDownLoadDialog.onVODDownloadComplete();
                        }
                    });
                }
                // Multi-channel downloads report one comma-separated list built in
                // VODStartDownload; each file gets its own album copy and, behind the fixed string
                // test, a database row with its duration.
                for (String file : filenames.split(",")) {
                    ZtLog.getInstance().e(TAG, "onVODDownloadComplete: " + file);
                    boolean isShiYun = "aikanyunpro_hongjing".contains("shiyun");
                    if (isShiYun) {
                        mediaDatabaseHelper.addMediaFile(ownName, "1", file, TimeUtil.getDateTakenAsString(System.currentTimeMillis()), String.valueOf(com.syrano.library_play_sd_cloud_call_message.util.FileUtils.getVideoDuration(file)));
                    }
                    if (isSaveLocalPhoneAlbum) {
                        ImageUtils.saveFileToAlbum(BaseApplication.mInstance, file);
                    }
                }

            }

            @Override
            public void onVODDownloadProgress(double percent) {
                ZtLog.getInstance().e(TAG, "onVODDownloadProgress: percent" + percent);
                if (devicePlayDownLoadDialog != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            devicePlayDownLoadDialog.onVODDownloadProgress(percent);
                        }
                    });
                }
            }
        });
        devicePlayDownLoadDialog.show();
    }

    /**
     * 判断设置的时间段有没有录像
     *
     * @param startSec 选择的时间段
     * @param endSec   选择的时间段
     * @return realSelectTime 有录像的总时长
     */
    private long isHaveVideo(int startSec, int endSec) {
        // Sums, in milliseconds, how much of [startSec, endSec] is covered by timeline items; they
        // come from the sorted record list, so the first item running past the end can return at
        // once. Example for 100–200 s: item 90–120 s adds 20 000, 130–150 s adds 20 000, and
        // 180–250 s returns 40 000 + 20 000 = 60 000.
        ArrayList<TimerShaftRegionItem> realSelectList = new ArrayList<>();
        long realSelectTime = 0;
        ArrayList<TimerShaftRegionItem> mItems = binding.tsdPlayback.getmTimeShaftItems();
        if (mItems == null) return 0;
        for (int i = 0; i < mItems.size(); i++) {
            TimerShaftRegionItem item = mItems.get(i);
            if (item.getStartTime() >= startSec * 1000L && item.getEndTime() <= endSec * 1000L) {
                realSelectList.add(item);
                //整个 item 都在 startSec 跟 endSec 之间
                realSelectTime = realSelectTime + item.getEndTime() - item.getStartTime();
            } else if (item.getStartTime() >= startSec * 1000L && item.getStartTime() < endSec * 1000L && item.getEndTime() > endSec * 1000L) {
                //item 的开始时间 大于 startSec,item的结束时间 大于endSec
                realSelectList.add(item);
                // An item starting inside and ending after the range closes the sum with its
                // covered part; later items start even later, so the loop stops here.
                return realSelectTime + (endSec * 1000L - item.getStartTime());
            } else if (item.getStartTime() < startSec * 1000L && item.getEndTime() > startSec * 1000L && item.getEndTime() <= endSec * 1000L) {
                //item 的开始时间 小于 startSec,item的结束时间 大于startSec，item的结束时间 小于endSec
                realSelectList.add(item);
                realSelectTime = realSelectTime + item.getEndTime() - startSec * 1000L;
            } else if (item.getStartTime() < startSec * 1000L && item.getEndTime() > endSec * 1000L) {
                //item 的开始时间 小于 startSec,item的结束时间 大于endSec
                realSelectList.add(item);
                // An item covering the whole range makes the answer the full range length, e.g.
                // 100 000 ms for 100–200 s.
                return (endSec - startSec) * 1000L;
            }
        }
        return realSelectTime;
    }

    /**
     * Validates and starts a device-side clip download. After the initial stop, errors are -1
     * already downloading, -2 not connected, -3 start not before end, -4 under 10 s, -5 over 600 s
     * and -6 not an mp4 path; playback is then stopped (-8 on failure) and a zero handle gives -9.
     */
    private void VODStartDownload(int startTime, int endTime, int offset, String filename, IVodDownloadCallback vodDownloadCallback) {
        // Any running download is stopped first. If that stop fails, the caller gets -7 and no new
        // download starts. When mediaFetch is null or its status is not 2, vodStopDownload reports
        // an error, so the caller also gets -7.
        vodStopDownload(new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isDownloadVoding) {
                    vodDownloadCallback.onError(-1, getString(R.string.ipc_sdcard_replays_downloading));
                    return;
                }
                if (mediaFetch == null || mediaFetch.QueryCameraStatus() != 2) {
                    vodDownloadCallback.onError(-2, "相机为null或相机未连接");
                    return;
                }
                // Times are absolute seconds; these checks repeat handleDownLoad's range rules on
                // the clipped times, so clipping to the last recording can still push the length
                // under 10 s and fail with -4.
                if (startTime >= endTime) {
                    vodDownloadCallback.onError(-3, "开始时间>=结束时间");
                    return;
                }
                if ((endTime - startTime) < 10) {
                    vodDownloadCallback.onError(-4, "选择录像时间小于10秒");
                    return;
                }
                if ((endTime - startTime) > 600) {
                    vodDownloadCallback.onError(-5, "最多只能下载剪辑框10分钟以内的录像，请重新选择");
                    return;
                }
                if (!filename.endsWith(".mp4")) {
                    vodDownloadCallback.onError(-6, "存储路径格式错误");
                    return;
                }

                ZtLog.getInstance().e(TAG, "卡录像下载 startTime = " + startTime + ", endTime = " + endTime + ", offset = " + 0 + " , savePath = " + filename);
                // Shared by the per-channel completion callbacks below to join file names; it
                // lives for this one download.
                StringBuilder savePath = new StringBuilder();
                vodStopPlayRecord(new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        ZtLog.getInstance().e(TAG, "onSuccess: " + downloadHandle);
                        downloadHandle = mediaFetch.VODStartDownload(startTime, endTime, 0, filename, new MediaFetch.vodDownloadCallback() {
                            @Override
                            public void onVODDownloadData(int i) {
                                ZtLog.getInstance().e(TAG, "onVODDownloadData downloadsize = " + i);
                            }

                            @Override
                            public void onVODDownloadData(int i, int i1) {
                                ZtLog.getInstance().e(TAG, "onVODDownloadData downloadsize = " + i + ", totalsize = " + i1);
                            }

                            @Override
                            public void onVODDownloadComplete(String s) {
                                ZtLog.getInstance().e(TAG, "onVODDownloadComplete filename = " + s);
                                // Completions count only while a download is active. Multi-channel
                                // models join names with commas and report when all have arrived;
                                // example on a real three-window model: 'a.mp4', then 'b.mp4',
                                // then 'c.mp4' gives 'a.mp4,b.mp4,c.mp4' on the third. If the
                                // download was stopped, the counter is just reset.
                                if (isDownloadVoding) {
                                    if (CameraModelHelp.isRealThreeScreen(cameraModel)) {//是真三目设备
                                        downloadNum++;
                                        savePath.append(s);
                                        ZtLog.getInstance().e(TAG, "真三目设备卡录像下载 downloadNum = " + downloadNum + ", filename = " + s);
                                        if (downloadNum == 3) {
                                            downloadNum = 0;
                                            isDownloadVoding = false;
                                            vodDownloadCallback.onVODDownloadComplete(savePath.toString());
                                        } else {
                                            savePath.append(",");
                                        }
                                    } else if (CameraModelHelp.isDoubleScreenWithFlow(cameraModel)) {//是双目设备
                                        downloadNum++;
                                        savePath.append(s);
                                        ZtLog.getInstance().e(TAG, "双目设备卡录像下载 downloadNum = " + downloadNum + ", filename = " + s);
                                        if (downloadNum == 2) {
                                            downloadNum = 0;
                                            isDownloadVoding = false;
                                            vodDownloadCallback.onVODDownloadComplete(savePath.toString());
                                        } else {
                                            savePath.append(",");
                                        }
                                    } else {//单目
                                        ZtLog.getInstance().e(TAG, "单目设备卡录像下载 downloadNum = " + downloadNum + ", filename = " + s);
                                        downloadNum = 0;
                                        isDownloadVoding = false;
                                        vodDownloadCallback.onVODDownloadComplete(s);
                                    }
                                } else {
                                    downloadNum = 0;
                                }
                            }

                            @Override
                            public void onVODDownloadProgress(double percent) {
                                ZtLog.getInstance().e(TAG, "onVODDownloadProgress percent = " + percent);
                                vodDownloadCallback.onVODDownloadProgress(percent);
                            }
                        });
                        // isDownloadVoding becomes true only once the SDK returns a non-zero
                        // handle, so the check at the top refuses a second start only for a
                        // download that really began.
                        if (downloadHandle == 0) {
                            isDownloadVoding = false;
                            ZtLog.getInstance().e(TAG, "录像开始下载失败");
                            vodDownloadCallback.onError(-9, "相机开始录像下载失败");
                        } else {
                            ZtLog.getInstance().e(TAG, "录像开始下载成功 downloadHandle = " + downloadHandle);
                            isDownloadVoding = true;
                        }
                    }

                    @Override
                    public void onError(int i, String s) {
                        ZtLog.getInstance().e(TAG, "录像下载  VODStartDownload vodStopPlayRecord code = " + i + ", error = " + s);
                        vodDownloadCallback.onError(-8, "相机开始录像下载失败");
                    }
                });
            }

            @Override
            public void onError(int i, String s) {
                ZtLog.getInstance().e(TAG, "VODStartDownload vodStopDownload code = " + i + ", error = " + s);
                vodDownloadCallback.onError(-7, "相机开始录像下载失败");
            }
        });
    }

    /**
     * Succeeds only when mediaFetch exists and reports status 2, the state this class treats as
     * connected; the stop itself runs through cardplayStop, which also resets the play icons.
     */
    private void vodStopPlayRecord(IResultCallback iResultCallback) {
        if (mediaFetch != null && mediaFetch.QueryCameraStatus() == 2) {
            cardplayStop();
            iResultCallback.onSuccess();
        } else {
            iResultCallback.onError(-1, "相机为null或相机未连接");
        }
    }

    /**
     * 停止下载录像
     */
    private void vodStopDownload(IResultCallback iResultCallback) {
        // Stops the active download by handle. A return other than 1 from VODStopDownload is a
        // failure (-2) and leaves isDownloadVoding unchanged; an unconnected camera gives -1.
        if (mediaFetch != null && mediaFetch.QueryCameraStatus() == 2) {
            if (1 != mediaFetch.VODStopDownload(downloadHandle)) {
                ZtLog.getInstance().e(TAG, "结束下载卡录像 vodStopDownload failed downloadHandle = " + downloadHandle);
                iResultCallback.onError(-2, "相机停止下载录像失败");
                return;
            }
            isDownloadVoding = false;
            ZtLog.getInstance().e(TAG, "结束下载卡录像 vodStopDownload success downloadHandle = " + downloadHandle);
            iResultCallback.onSuccess();
        } else {
            ZtLog.getInstance().e(TAG, "相机为null或相机未连接 vodStopDownload failed downloadHandle = " + downloadHandle);
            iResultCallback.onError(-1, "相机为null或相机未连接");
        }
    }

    /**
     * Leaves clip mode: timeline back to model 1, calendar row instead of the cut row, full
     * toolbar and the portrait layout recomputed. The cloud card comes back, behind the fixed
     * string test, only when it was showing and not closed.
     */
    private void cancelDownLoad() {
        if (CameraModelHelp.isSupportCloudStorage(cameraModel)&& "aikanyunpro_hongjing".contains("shiyun")) {
            binding.clDevicePlaybackCloud.setVisibility(isShowCloudCard && !isCloseCloud ? View.VISIBLE : View.GONE);
        } else {
            binding.clDevicePlaybackCloud.setVisibility(View.GONE);
        }
        binding.tsdPlayback.setModel(1);
        binding.clPlayBackDownload.setVisibility(View.GONE);
        binding.clPlayBackCutDown.setVisibility(View.GONE);
        binding.clPlayBackCalender.setVisibility(View.VISIBLE);
        resetScreenLayout();
        resetToolBar(true);
    }

    /**
     * Enters clip-download mode after checks that each toast a reason: network, operation
     * permission, standby, online, sleep and connection; an empty record list toasts too, while a
     * failed playback just returns. Model 2 also makes updateUi hide the speed control and
     * resetScreenLayout hide the screen-switch button.
     */
    private void gotoDownLoad() {
        if (!BaseApplication.isNetworkAvailable()) {
            showToast(getString(R.string.error_code_10191010));
            return;
        }
        if (!CameraModelHelp.isEnableOperation(cameraModel)) {
            showToast(getString(R.string.device_update_no_permission_hint));
            return;
        }

        if (CameraModelHelp.isStandby(cameraModel)) {
            showToast(getString(R.string.app_optocloud_device_waking_up));
            return;
        }

        if (!CameraModelHelp.isOnline(cameraModel)) {
            showToast(getString(R.string.app_optocloud_device_offline));
            return;
        }
        if (isDormancy) {
            showToast(getString(R.string.app_optocloud_device_in_sleep_open_device));
            return;
        }
        if (mediaFetch == null || mediaFetch.QueryCameraStatus() != 2) {
            showToast(getString(R.string.app_optocloud_device_offline));
            return;
        }
        if (recordList == null || recordList.size() == 0) {
            showToast(getString(R.string.app_optocloud_not_found_record));
            return;
        }
        if (isPlayFailed) {
            return;
        }

        binding.clDevicePlaybackCloud.setVisibility(View.GONE);
        binding.tsdPlayback.setModel(2);//移动端下载
        binding.clPlayBackCalender.setVisibility(View.GONE);
        binding.clPlayBackCutDown.setVisibility(View.VISIBLE);
        binding.clPlayBackDownload.setVisibility(View.VISIBLE);
        initCutDownTime();
        resetScreenLayout();
        resetToolBar(false);
    }

    /**
     * With isShowAll false only play/pause stays; speed, photo, mute, brightness, screen switch
     * and full screen are hidden, so those actions are not offered from this toolbar in clip mode.
     */
    private void resetToolBar(boolean isShowAll) {
        binding.llToolbar.setVisibility(View.VISIBLE);
        binding.llPlayPause.setVisibility(View.VISIBLE);
        binding.llPlayBackMultiple.setVisibility(isShowAll && CameraModelHelp.isSupportRecordSpeed(cameraModel) ? View.VISIBLE : View.GONE); //支持倍速的标识
        binding.llPhoto.setVisibility(isShowAll ? View.VISIBLE : View.GONE);
        binding.llCameraMute.setVisibility(isShowAll ? View.VISIBLE : View.GONE);
        binding.llCameraBringhtness.setVisibility(isShowAll ? View.VISIBLE : View.GONE);
        binding.seekBar.setVisibility(isShowBrightness && isShowAll ? View.VISIBLE : View.GONE);

        //如果是三目设备 显示切换屏幕按钮
        binding.llCameraScreen.setVisibility(isShowAll && CameraModelHelp.isThreeScreen(cameraModel) ? View.VISIBLE : View.GONE);
        binding.ivCameraFull.setVisibility(isShowAll ? View.VISIBLE : View.GONE);//下载的时候无法全屏
    }

    /**
     * -------------------------------------------------录像倍速------------------------------------------------------
     */
    private void switchMultiple(boolean isSwitch) {
        // Sends a speed to the device: the next one in the cycle when isSwitch is true, otherwise
        // the current one again, which playSuccess uses to re-apply speed to each started record.
        // Example: '2' is at index 2, (2 + 1) % 4 = 3 gives '4', and '4' wraps to '0.5'. The label
        // changes only after the device accepts, and a paused stream is resumed.
        if (!BaseApplication.isNetworkAvailable()) {
            showToast(getString(R.string.error_code_10191010));
            return;
        }
        int index = supportMultipleType.indexOf(multipleType);
        String nextMultiple = supportMultipleType.get((index + 1) % supportMultipleType.size());
        ZtAppSdk.getInstance().getDeviceControlManager().setRecordePlaybackSpeed(cameraModel.getDdnsHost(), cameraModel.getUid(), isSwitch ? nextMultiple : multipleType, new IResultCallback() {

            @Override
            public void onSuccess() {
                if (isSwitch) {
                    multipleType = nextMultiple;
                }
                updateMultipleUi();
                if (isPause) {
                    playPause();
                }
            }

            @Override
            public void onError(int code, String message) {
                ZtLog.getInstance().e(TAG, "onError: ");
            }
        });

    }

    private void updateMultipleUi() {
        // The label is the speed value with X appended, e.g. '0.5X', on both toolbars.
        binding.tvPlayBackMultiple.setText(multipleType.concat("X"));
        binding.tvPlayBackFull.setText(multipleType.concat("X"));
    }

    /**
     * --------------------------------------------------三目----------------------------------------------------------
     */
    private void updateMultiView() {
        // Remaps the fake three-window stream onto the two small windows after a screen type
        // change. Split rows [region, left, top, right, bottom] in percent become RectF fractions;
        // example [1, 50, 0, 100, 100] becomes (0.5, 0, 1, 1). splitCameraId picks channel 0 or 2
        // as the source; type 1 sends the whole frame to the first window and its lower half to
        // the second.
        int splitCameraId = CameraModelHelp.getSplitCameraId(cameraModel);
        ArrayList<ArrayList<Integer>> splitPoints = CameraModelHelp.getSplitPoints(cameraModel);
        switch (screenType) {
            case 0:
            case 2:
                if (splitCameraId == 0) {
                    MultiViewParams params = new MultiViewParams();
                    params.mChannelID = 0;
                    RectF rect1 = null, rect2 = null;
                    for (int i = 0; i < splitPoints.size(); i++) {
                        if (splitPoints.get(i).get(0) == 0) {
                            rect1 = new RectF((float) splitPoints.get(i).get(1) / 100, (float) splitPoints.get(i).get(2) / 100,
                                    (float) splitPoints.get(i).get(3) / 100, (float) splitPoints.get(i).get(4) / 100);
                        }
                        if (splitPoints.get(i).get(0) == 1) {
                            rect2 = new RectF((float) splitPoints.get(i).get(1) / 100, (float) splitPoints.get(i).get(2) / 100,
                                    (float) splitPoints.get(i).get(3) / 100, (float) splitPoints.get(i).get(4) / 100);
                        }
                    }
                    params.mRect1 = rect1;
                    params.mView1 = mVideoWindowSmall;
                    params.mRect2 = rect2;
                    params.mView2 = mVideoWindowSmall2;

                    mediaFetch.UpdateView(params);
                    ZtLog.getInstance().e(TAG, "updateMultiView    splitCameraId == 0");
                }

                if (splitCameraId == 1) { //取通道2的数据填充
                    MultiViewParams params = new MultiViewParams();
                    params.mChannelID = 2;
                    RectF rect1 = null, rect2 = null;
                    for (int i = 0; i < splitPoints.size(); i++) {
                        if (splitPoints.get(i).get(0) == 0) {
                            rect1 = new RectF((float) splitPoints.get(i).get(1) / 100, (float) splitPoints.get(i).get(2) / 100,
                                    (float) splitPoints.get(i).get(3) / 100, (float) splitPoints.get(i).get(4) / 100);
                        }
                        if (splitPoints.get(i).get(0) == 1) {
                            rect2 = new RectF((float) splitPoints.get(i).get(1) / 100, (float) splitPoints.get(i).get(2) / 100,
                                    (float) splitPoints.get(i).get(3) / 100, (float) splitPoints.get(i).get(4) / 100);
                        }
                    }

                    params.mView1 = mVideoWindowSmall;
                    params.mRect1 = rect1;
                    params.mView2 = mVideoWindowSmall2;
                    params.mRect2 = rect2;

                    mediaFetch.UpdateView(params);
                    ZtLog.getInstance().e(TAG, "updateMultiView    splitCameraId == 1");
                }
                break;
            case 1:
                MultiViewParams params = new MultiViewParams();
                params.mChannelID = splitCameraId == 0 ? 0 : 2;
                params.mRect1 = new RectF(0, 0, 1, 1);
                params.mView1 = mVideoWindowSmall;
                params.mRect2 = new RectF(0, 0.5f, 1, 1);
                params.mView2 = mVideoWindowSmall2;
                mediaFetch.UpdateView(params);
                ZtLog.getInstance().e(TAG, "updateMultiView    screenType == 1");
                break;
        }
    }

    /**
     * Sizes the portrait video area per model and screen type, then after the next layout pass
     * fits the scroll view, overlaps the bottom bar and places the brightness slider; in landscape
     * it only swaps title bars. Heights use integer division, so with screenWidth 1080 the main
     * window is 1080 / 16 × 9 = 67 × 9 = 603.
     */
    private void resetScreenLayout() {
        ZtLog.getInstance().e(TAG, "resetScreenLayout: screenWidth" + screenWidth + "screenHeight=" + screenHeight);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (binding.tsdPlayback.getModel() == 2) { //移动端下载
                binding.llCameraScreen.setVisibility(View.GONE);
            } else {
                //如果是三目设备 显示切换屏幕按钮
                binding.llCameraScreen.setVisibility(CameraModelHelp.isThreeScreen(cameraModel) ? View.VISIBLE : View.GONE);
            }
            binding.rlTitleThree.setVisibility(View.GONE);
            binding.titleBar.setVisibility(View.VISIBLE);
            binding.llPlayBottomThree.setVisibility(View.VISIBLE);
            if (CameraModelHelp.isThreeScreen(cameraModel)) { //三目
                ZtLog.getInstance().e(TAG, "resetScreenLayout: 假三目");
                if (screenType == 0) { //三分屏
                    // Three panes: main 16:9 on top and two panes below, each width / 2 − 2 wide
                    // with a 4 px divider, so 538 + 4 + 538 = 1080. Example with 1080 and
                    // splitRate 16/9: 603 + 540 / 1.778 = 603 + 303.75, cast to 906.
                    videoHeightSpace = (int) (screenWidth / 16 * 9 + screenWidth / 2 / splitRate);
                    binding.cameraVideoViewRl.getLayoutParams().height = videoHeightSpace;
                    binding.cameraVideoViewRl.getLayoutParams().width = screenWidth;

                    binding.rlPlay.getLayoutParams().width = screenWidth;
                    binding.rlPlay.getLayoutParams().height = screenWidth / 16 * 9;
                    RelativeLayout.LayoutParams layoutParamsSplit1 = new RelativeLayout.LayoutParams(screenWidth / 2 - 2, (int) (screenWidth / 2 / splitRate));
                    layoutParamsSplit1.addRule(RelativeLayout.BELOW, R.id.rl_play);
                    layoutParamsSplit1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    layoutParamsSplit1.addRule(RelativeLayout.CENTER_VERTICAL);
                    binding.rlPlaySmallContainer.setLayoutParams(layoutParamsSplit1);
                    binding.rlPlaySmallContainer.setVisibility(View.VISIBLE);

                    RelativeLayout.LayoutParams layoutParamsSplit = new RelativeLayout.LayoutParams(4, (int) (screenWidth / 2 / splitRate));
                    layoutParamsSplit.addRule(RelativeLayout.BELOW, R.id.rl_play);
                    layoutParamsSplit.addRule(RelativeLayout.RIGHT_OF, R.id.rl_play_small_container);
                    layoutParamsSplit.addRule(RelativeLayout.CENTER_VERTICAL);
                    binding.rlPlaySmallSplit.setLayoutParams(layoutParamsSplit);
                    binding.rlPlaySmallSplit.setVisibility(View.VISIBLE);

                    RelativeLayout.LayoutParams layoutParamsSplit2 = new RelativeLayout.LayoutParams(screenWidth / 2 - 2, (int) (screenWidth / 2 / splitRate));
                    layoutParamsSplit2.addRule(RelativeLayout.BELOW, R.id.rl_play);
                    layoutParamsSplit2.addRule(RelativeLayout.RIGHT_OF, R.id.rl_play_small_split);
                    layoutParamsSplit2.addRule(RelativeLayout.CENTER_VERTICAL);
                    binding.rlPlaySmall2Container.setLayoutParams(layoutParamsSplit2);
                    binding.rlPlaySmall2Container.setVisibility(View.VISIBLE);
                } else if (screenType == 1) { //只显示一个分屏
                    // One split pane under the main window, both 16:9: 1080 / 16 × 18 = 67 × 18 =
                    // 1206, the same as two 603 rows.
                    videoHeightSpace = screenWidth / 16 * 18;
                    binding.cameraVideoViewRl.getLayoutParams().height = videoHeightSpace;
                    binding.cameraVideoViewRl.getLayoutParams().width = screenWidth;

                    binding.rlPlay.getLayoutParams().width = screenWidth;
                    binding.rlPlay.getLayoutParams().height = screenWidth / 16 * 9;

                    RelativeLayout.LayoutParams layoutParamsInters = new RelativeLayout.LayoutParams(screenWidth, screenWidth / 16 * 9);
                    layoutParamsInters.addRule(RelativeLayout.BELOW, R.id.rl_play);
                    layoutParamsInters.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    layoutParamsInters.addRule(RelativeLayout.CENTER_VERTICAL);
                    layoutParamsInters.topMargin = 0;
                    binding.rlPlaySmallContainer.setLayoutParams(layoutParamsInters);
                    binding.rlPlaySmallContainer.setVisibility(View.VISIBLE);

                    binding.rlPlaySmallSplit.setVisibility(View.GONE);

                    binding.rlPlaySmall2Container.getLayoutParams().width = screenWidth;
                    binding.rlPlaySmall2Container.getLayoutParams().height = screenWidth / 16 * 9;
                    binding.rlPlaySmall2Container.setVisibility(View.GONE);

                } else if (screenType == 2) { //双分屏
                    // Two full-width panes stacked under the main window: 603 + 607 + 607 = 1817
                    // with screenWidth 1080 and splitRate 16/9, each pane height cast to int
                    // separately.
                    videoHeightSpace = screenWidth / 16 * 9 + (int) (screenWidth / splitRate) + (int) (screenWidth / splitRate);
                    binding.cameraVideoViewRl.getLayoutParams().height = videoHeightSpace;
                    binding.cameraVideoViewRl.getLayoutParams().width = screenWidth;

                    binding.rlPlay.getLayoutParams().width = screenWidth;
                    binding.rlPlay.getLayoutParams().height = screenWidth / 16 * 9;
                    RelativeLayout.LayoutParams layoutParamsSplit1 = new RelativeLayout.LayoutParams(screenWidth, (int) (screenWidth / splitRate));
                    layoutParamsSplit1.addRule(RelativeLayout.BELOW, R.id.rl_play);
                    layoutParamsSplit1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    layoutParamsSplit1.addRule(RelativeLayout.CENTER_VERTICAL);
                    layoutParamsSplit1.topMargin = 0;
                    binding.rlPlaySmallContainer.setLayoutParams(layoutParamsSplit1);
                    binding.rlPlaySmallContainer.setVisibility(View.VISIBLE);
                    binding.rlPlaySmallSplit.setVisibility(View.GONE);

                    RelativeLayout.LayoutParams layoutParamsSplit = new RelativeLayout.LayoutParams(screenWidth, (int) (screenWidth / splitRate));
                    layoutParamsSplit.addRule(RelativeLayout.BELOW, R.id.rl_play_small_container);
                    layoutParamsSplit.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    binding.rlPlaySmall2Container.setLayoutParams(layoutParamsSplit);
                    binding.rlPlaySmall2Container.setVisibility(View.VISIBLE);
                }
            } else {
                if (CameraModelHelp.isDoubleScreen(cameraModel)) { // 双目
                    ZtLog.getInstance().e(TAG, "resetScreenLayout: 双目");
                    // Two-window models stack two 16:9 windows, 1206 high for a 1080 width, and
                    // hide the second small container.
                    videoHeightSpace = screenWidth / 16 * 18;
                    binding.cameraVideoViewRl.getLayoutParams().height = screenWidth / 16 * 18;
                    binding.cameraVideoViewRl.getLayoutParams().width = screenWidth;

                    binding.rlPlay.getLayoutParams().width = screenWidth;
                    binding.rlPlay.getLayoutParams().height = screenWidth / 16 * 9;

                    RelativeLayout.LayoutParams layoutParamsInters = new RelativeLayout.LayoutParams(screenWidth, screenWidth / 16 * 9);
                    layoutParamsInters.addRule(RelativeLayout.BELOW, R.id.rl_play);
                    layoutParamsInters.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    layoutParamsInters.addRule(RelativeLayout.CENTER_VERTICAL);
                    layoutParamsInters.topMargin = 0;
                    binding.rlPlaySmallContainer.setLayoutParams(layoutParamsInters);
                    binding.rlPlaySmallContainer.setVisibility(View.VISIBLE);

                    binding.rlPlaySmall2Container.getLayoutParams().width = screenWidth;
                    binding.rlPlaySmall2Container.getLayoutParams().height = screenWidth / 16 * 9;
                    binding.rlPlaySmall2Container.setVisibility(View.GONE);

                } else { //单目
                    ZtLog.getInstance().e(TAG, "resetScreenLayout: 单目");
                    // A single window is 16:9, 603 high for a 1080 width; both small containers
                    // are hidden.
                    videoHeightSpace = screenWidth / 16 * 9;
                    binding.cameraVideoViewRl.getLayoutParams().height = videoHeightSpace;
                    binding.cameraVideoViewRl.getLayoutParams().width = screenWidth;

                    binding.rlPlay.getLayoutParams().width = screenWidth;
                    binding.rlPlay.getLayoutParams().height = screenWidth / 16 * 9;

                    binding.rlPlaySmallContainer.setVisibility(View.GONE);

                    binding.rlPlaySmall2Container.getLayoutParams().width = screenWidth;
                    binding.rlPlaySmall2Container.getLayoutParams().height = screenWidth / 16 * 9;
                    binding.rlPlaySmall2Container.setVisibility(View.GONE);

                }

            }

            ViewTreeObserver viewTreeObserver = binding.llPlayBottomThree.getViewTreeObserver(); // 由于在oncreate获取不到控件的高等信息 控件的高等信息是在绘制完成才有记录的
            viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The observer taken before the view was attached is merged into the window's
                    // and dies, so the listener is removed from the view's current one.
                    binding.llPlayBottomThree.getViewTreeObserver().removeOnPreDrawListener(this);// 避免重复监听，所以将监听移除

                    ZtLog.getInstance().e(TAG, "resetScreenLayout: videoHeight" + videoHeightSpace);
                    // Free height below the video: screen height minus video, title bar and bottom
                    // block. Example: 2340 − 1817 − 150 − 500 = −127, so the scroll view is
                    // limited to 2340 − 150 − 500 = 1690 and the panes scroll; with room to spare
                    // the scroll view is exactly the video height.
                    heightSpace = screenHeight - videoHeightSpace - binding.titleBar.getHeight() - binding.llPlayBottomThree.getMeasuredHeight(); //预留高度
                    ZtLog.getInstance().e(TAG, "resetScreenLayout: heightSpace" + heightSpace + "binding.titleBar.getHeight()" + binding.titleBar.getHeight());

                    if (heightSpace < 0) {
                        ZtLog.getInstance().e(TAG, "resetScreenLayout: " + heightSpace);
                        ViewGroup.MarginLayoutParams scrollViewLayoutParams = (ViewGroup.MarginLayoutParams) binding.sclPlayBack.getLayoutParams();
                        scrollViewLayoutParams.height = screenHeight - binding.titleBar.getHeight() - binding.llPlayBottomThree.getMeasuredHeight();
                        binding.sclPlayBack.setLayoutParams(scrollViewLayoutParams);
                    } else {
                        ZtLog.getInstance().e(TAG, "resetScreenLayout1: " + heightSpace);
                        ViewGroup.MarginLayoutParams scrollViewLayoutParams = (ViewGroup.MarginLayoutParams) binding.sclPlayBack.getLayoutParams();
                        scrollViewLayoutParams.height = videoHeightSpace;
                        binding.sclPlayBack.setLayoutParams(scrollViewLayoutParams);
                    }

                    int tabViewWidth = binding.llToolbar.getMeasuredWidth();
                    int tabViewHeight = binding.llToolbar.getMeasuredHeight();
                    ZtLog.getInstance().e(TAG, "onPreDraw: viewWidth:" + tabViewWidth + "viewHeight:" + tabViewHeight);
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.llPlayBottomThree.getLayoutParams();
                    // A negative top margin equal to the toolbar height pulls the bottom block up
                    // so its toolbar sits over the lower edge of the video.
                    layoutParams.topMargin = -tabViewHeight;
                    layoutParams.topToBottom = R.id.scl_play_back;
                    binding.llPlayBottomThree.setLayoutParams(layoutParams);

                    ConstraintLayout.LayoutParams seekBarLayoutParams = new ConstraintLayout.LayoutParams(DensityUtils.dip2px(density, 136), DensityUtils.dip2px(density, 20));
                    seekBarLayoutParams.bottomToTop = R.id.ll_play_bottom_three;
                    seekBarLayoutParams.rightToRight = R.id.cl_play_back;
                    // The slider sits above the bottom block, right-aligned with a 75 dp margin on
                    // three-window models, where the screen-switch button is shown, and 39 dp
                    // otherwise.
                    seekBarLayoutParams.rightMargin = DensityUtils.dip2px(density, CameraModelHelp.isThreeScreen(cameraModel) ? 75 : 39);
                    binding.seekBar.setLayoutParams(seekBarLayoutParams);

                    return true;
                }
            });

            if (mVideoWindow != null) {
                // The zoom centre is the middle of the main window: with screenWidth 1080, x = 540
                // and y = 1080 × 9 / 16 / 2 = 607 / 2 = 303, multiplying before dividing here
                // unlike the layout heights.
                mVideoWindow.setInitScale_Frame(screenWidth / 2, screenWidth * 9 / 16 / 2); //屏幕中的设备虚拟屏幕的初始化缩放中心点和边框都在屏幕的中心。
            }
            if (mVideoWindowSmall != null) {
                mVideoWindowSmall.setInitScale_Frame(mVideoWindowSmall.getWidth() / 2, mVideoWindowSmall.getHeight() / 2); //屏幕中的设备虚拟屏幕的初始化缩放中心点和边框都在屏幕的中心。
            }
            if (mVideoWindowSmall2 != null) {
                mVideoWindowSmall2.setInitScale_Frame(mVideoWindowSmall2.getWidth() / 2, mVideoWindowSmall2.getHeight() / 2); //屏幕中的设备虚拟屏幕的初始化缩放中心点和边框都在屏幕的中心。
            }
        } else {
            binding.titleBar.setVisibility(View.GONE);
            binding.rlTitleThree.setVisibility(View.VISIBLE);
            binding.llPlayBottomThree.setVisibility(View.GONE);
        }
    }

    /**
     * Icon for the current screen type; a type other than 0 to 2 keeps the previous icon.
     */
    private void updateScreenUi() {
        switch (screenType){
            case 0:
                binding.ivCameraScreen.setImageResource(R.drawable.img_device_play_bottom_screen_original);
                break;
            case 1:
                binding.ivCameraScreen.setImageResource(R.drawable.img_device_play_bottom_screen_joint);
                break;
            case 2:
                binding.ivCameraScreen.setImageResource(R.drawable.img_device_play_bottom_screen_three);
                break;
        }
    }

    /**
     * Works only while connected: advances to the next supported type and saves it per uid, remaps
     * fake three-window video, hides the brightness slider and redoes the portrait layout. Example
     * with [0, 2]: 0 → 2 → 0.
     */
    private void switchScreenType() {
        if(!BaseApplication.isNetworkAvailable()){
            showToast(getString(R.string.error_code_10191010));
            return;
        }
        if(mediaFetch!=null && mediaFetch.QueryCameraStatus() == 2){
            int index = supportScreenType.indexOf(screenType);
            index= (index+1)%supportScreenType.size();
            screenType = supportScreenType.get(index);
            SPUtils.getInstance().put(cameraModel.getUid().concat("sp_key_three_screen_play_back_type"),screenType);
            updateScreenUi();
            if(CameraModelHelp.isFakeThreeScreen(cameraModel)){
                updateMultiView();
            }
            if(isShowBrightness){
                showOrHideBrightnessSeekbar();
            }
            resetScreenLayout();
            return;
        }
        showToast(getString(R.string.app_optocloud_device_offline));
    }

    /**
     * Keeps the CPU and screen awake while visible, sets window brightness to 255 when the fixed
     * string test and the per-camera preference allow, reloads the slider and restarts the status
     * chain in onResumePlayBack.
     */
    @Override
    protected void onResume() {
        super.onResume();
        wakeLock.acquire();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        boolean isNeedAutoBrightness = SPUtils.getInstance().getBoolean(cameraModel.getUid().concat("sp_key_is_need_brightness"),CameraModelHelp.isAutoBrightness(cameraModel));
        if("project_alpha_flavor".contains("partner_six")&& isNeedAutoBrightness){
            BrightnessUtils.setWindowBrightness(getWindow(),255);
        }
        initBrightness();
        onResumePlayBack();
    }

    /**
     * Restarts the status chain: SD status then device connection, plus cloud status, all
     * asynchronous. It stops early while the download dialog is up and, when the eye-care dialog
     * is open, only records that fact so the dialog's right button can run the queries later.
     * isReversal is re-read so a setting changed elsewhere applies to the next play.
     */
    private void onResumePlayBack() {
        if (devicePlayDownLoadDialog!=null && devicePlayDownLoadDialog.isShowing()){
            return;
        }
        binding.rlReconnect.setVisibility(View.GONE);
        isReversal = SPUtils.getInstance().getBoolean(cameraModel.getUid().concat("sp_key_is_need_reversal"));
        if (eyeAlertDialog!=null && eyeAlertDialog.isShowing()){
            eyeAlertDialogIsShow = true;
            return;
        }
        initSdStatus();
        // 获取云存状态
        initCloudStatus();
    }

    /**
     * Cloud-capable models refresh cloud details before updateUi; others redraw at once.
     */
    private void initCloudStatus() {
        if(CameraModelHelp.isSupportCloudStorage(cameraModel)){
            getDeviceDetail();
        }else{
            updateUi();
        }
    }

    /**
     * Copies only the isCloud flag into the shared cameraModel; an error still continues to the
     * new-cloud check so the UI is drawn either way.
     */
    private void getDeviceDetail() {
        ZtAppSdk.getInstance().getDeviceManagerManager().getDeviceDetailInfo(cameraModel.getUid(), new IDeviceDetailInfoCallback() {
            @Override
            public void onSuccess(GetDeviceListRes.CameraModel model) {
                cameraModel.setIsCloud(model.getIsCloud());
                checkIsCloudNew(cameraModel);
            }

            @Override
            public void onError(int i, String s) {
                checkIsCloudNew(cameraModel);
            }
        });
    }

    /**
     * The parameter shadows the field but is the same object. isHaveFreeOpen is set only on
     * success; on error the previous value is kept and the UI redrawn.
     */
    private void checkIsCloudNew(GetDeviceListRes.CameraModel cameraModel) {
        ZtAppSdk.getInstance().getCloudManager().checkIsCloudNew(cameraModel.getUid(), new IDeviceIsCloudNewCallback() {
            @Override
            public void onSuccess(DeviceIsCloudNewModel model) {
                isHaveFreeOpen = model.getIsCloudNew() == 1;
                updateUi();
            }

            @Override
            public void onError(int i, String s) {
                updateUi();
            }
        });
    }

    /**
     * Stores the reported SD status and continues to updateStatus. On error the previous value is
     * kept (0 at first, which shows the no-card panel) and a toast appears only when
     * isOnResuming() is true.
     */
    private void initSdStatus(){
        ZtAppSdk.getInstance().getDeviceControlManager().getCameraSdStatusAndSdStorageMode(cameraModel.getUid(), new ICameraSDStatusAndSdStorageModelCallback() {
            @Override
            public void onSuccess(CameraSDStatusAndSdStorageModel model) {
                if(sdStatus!=model.getSdCardStatus()){
                    sdStatus = model.getSdCardStatus();
                }
                updateStatus();
            }

            @Override
            public void onError(int i, String s) {
                if(isOnResuming()){
                    showToast(processError(i,s));
                }
                updateStatus();
            }
        });
    }

    /**
     * Statuses 1 and 4 start connecting: low-power models are woken first and, on the first normal
     * status of this activity, kept alive either by the service (fixed string test) or by the 3 s
     * keep-alive loop. updateUi runs in every case.
     */
    private void updateStatus() {
        if(sdStatus==1 || sdStatus==4){
            if(CameraModelHelp.isLowPowerConsumption(cameraModel)){
                // 保活
                wakeupBell();
                // 首次进入播放页面时保活
                if(isFirstOpen){
                    isFirstOpen = false;
                    if("project_alpha_flavor".contains("partner_six")){
                        MyService.startKeepDeviceAlive(getContext(),cameraModel.getDdnsHost(),cameraModel.getUid(), 4);
                    }else{
                        delayKeepAlive(3);
                    }
                }
            }
            getDeviceIsOnline(false);
        }
        updateUi();
    }

    /**
     * Ends the progress loop, pauses a playing record and marks isPausePlay so initStatus resumes
     * it, releases the wake lock taken in onResume and hides the brightness slider.
     */
    @Override
    protected void onPause() {
        super.onPause();
        ZtLog.getInstance().e(TAG,"onPause");
        if(mediaFetch!=null){
            check = false;
            if(isPlay){
                cardplayPause();
                isPausePlay = true;
            }
        }
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }

        if(isShowBrightness){
            showOrHideBrightnessSeekbar();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        ZtLog.getInstance().e(TAG,"onStop");
    }

    /**
     * Stops the record and the eye-care timer, ends the service keep-alive behind the fixed string
     * test and removes the EventBus and network listeners registered in initEvents and initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer!=null){
            timer.cancel();
            timer = null;
        }
        stopPlayRecord();
        stopCountDown();
        if("project_alpha_flavor".contains("partner_six")){
            MyService.stopKeepDeviceAlive(getContext(),cameraModel.getUid(),4);
        }

        EventBus.getDefault().unregister(this);
        NetworkUtils.unregisterNetworkStatusChangedListener(networkStatusChangedListener);

        ZtLog.getInstance().e(TAG,"onDestroy");
    }

    /**
     * A message with tag 10 carrying this camera's uid stops playback; the subscription runs on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        ZtLog.getInstance().e(TAG,"Event: "+ event.getMessage());
        if (event.getTag() == 10){
            if(cameraModel.getUid().equals(event.getMessage())){
                stopPlayRecord();
            }
        }
    }

    /**
     * Clearing isPausePlay first keeps initStatus from resuming a record that was stopped on
     * purpose.
     */
    public void stopPlayRecord() {
        if(mediaFetch!=null){
            isPausePlay = false;
            mediaFetch.VODStopPlayRecord();
            ZtLog.getInstance().e(TAG,"VODStopPlayRecord");
        }
    }

    /**
     * Back in landscape returns to portrait, undoing any window swap first; only in portrait does
     * it stop playback and leave.
     */
    @Override
    public void onBackPressed() {
        if (ScreenUtils.isLandscape()){
            if(isExchangeScreen){
                switchFullScreen();
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }else {
            if (mediaFetch!=null){
                mediaFetch.VODStopPlayRecord();
            }
            super.onBackPressed();
        }
    }

    /**
     * Asks the device's online state and routes the answer: 1 shows connecting and runs
     * initStatus, 2 or 3 shows waking and then reconnects (needWake) or polls wake status after 4
     * s, anything else shows the reconnect panel. It does nothing while the network panel is up or
     * a wake poll is pending. The Rx hop through io back to the main thread defers the request
     * until after this call returns.
     */
    void getDeviceIsOnline(boolean needWake){
        if (binding.llPlayBackNetworkError.getVisibility() == View.VISIBLE){
            return;
        }
        if(getStatusing.get()){
            ZtLog.getInstance().e(TAG,"getDeviceIsOnline time --> "+System.currentTimeMillis()+", 获取唤醒结果中,放弃本次查询");
            return;
        }
        ZtLog.getInstance().e(TAG,"getDeviceIsOnline time --> "+System.currentTimeMillis());
        Observable.just("123").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                ZtLog.getInstance().e(TAG,"getDeviceIsOnline = "+isOnResuming());
                if(isOnResuming()){
                    ZtAppSdk.getInstance().getDeviceControlManager().getDeviceIsOnline(cameraModel.getDdnsHost(), cameraModel.getUid(), new IIntCallback() {
                        @Override
                        public void onSuccess(int model) {
                            cameraModel.setDdnsStatus(model);
                            ZtLog.getInstance().e(TAG,"getDeviceIsOnline() onSuccess --> model="+model);
                            switch (model) {
                                case 1://在线
                                    showProgress(getString(R.string.device_list_connected));
                                    ZtLog.getInstance().e(TAG,"getDeviceIsOnline 在线");
                                    // 初始化设备状体
                                    initStatus();
                                    break;
                                case 2:
                                case 3://休眠
                                    showProgress(getString(R.string.device_list_wakeup));
                                    if(needWake){
                                        reConnect();
                                        ZtLog.getInstance().e(TAG,"getDeviceIsOnline 休眠 & 重连");
                                    }else{
                                        ZtLog.getInstance().e(TAG,"getDeviceIsOnline 休眠 & 直接获取状态");
                                        getStatus(4000);
                                    }
                                    break;
                                default://默认断线
                                    disMissProgress();
                                    binding.rlReconnect.setVisibility(View.VISIBLE);
                                    break;
                            }
                        }

                        // Errors on low-power models switch to polling wake status; other models
                        // retry at once with the same needWake, repeating for as long as
                        // isOnResuming() stays true.
                        @Override
                        public void onError(int code,String error) {
                            if (isOnResuming()){
                                ZtLog.getInstance().e(TAG,"getDeviceIsOnline() onError code="+code+"error="+error);
                                if(CameraModelHelp.isLowPowerConsumption(cameraModel)){
                                    // 低功耗设备，直接查询唤醒状态，不重连
                                    getStatus(4000);
                                }else{
                                    getDeviceIsOnline(needWake);
                                }
                            }
                        }
                    });
                }else{
                    ZtLog.getInstance().e(TAG,"getDeviceIsOnline 非onResume状态 不在执行请求");
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Polls wake status after delay ms. The guard flag is set before scheduling and cleared on
     * every path, including the not-resumed and Rx error paths, before any retry; otherwise the
     * retry's getDeviceIsOnline would see the flag and end the chain. Wake status 1 leads to
     * initStatus, anything else back to getDeviceIsOnline(true), forming the wake, poll and check
     * loop.
     */
    void getStatus(int delay){
        if(getStatusing.get()){
            ZtLog.getInstance().e(TAG,"getStatus time --> "+System.currentTimeMillis()+", 获取唤醒结果中,放弃本次查询");
            return;
        }
        ZtLog.getInstance().e(TAG,"getStatus time --> "+System.currentTimeMillis());
        getStatusing.set(true);
        Observable.just("123").delay(delay,TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                if(isOnResuming()){
                    ZtAppSdk.getInstance().getDeviceControlManager().getWakeupStatus(cameraModel.getDdnsHost(), cameraModel.getUid(), new IIntCallback() {
                        @Override
                        public void onSuccess(int model) {
                            getStatusing.set(false);
                            cameraModel.setDdnsStatus(model);
                            if(isOnResuming()) {
                                ZtLog.getInstance().e(TAG, "getWakeupStatus() onSuccess --> model=" + model);
                                if (model == 1) {
                                    ZtLog.getInstance().e(TAG, "onResume setIpcCameraCallback");
                                    showProgress(getString(R.string.device_list_connected));
                                    // 初始化设备状态
                                    initStatus();
                                } else {
                                    ZtLog.getInstance().e(TAG,"唤醒失败,自动重新唤醒 --> 唤醒 --> 查询唤醒结果");
                                    getDeviceIsOnline(true);
                                }
                            }
                        }

                        @Override
                        public void onError(int code, String error) {
                            getStatusing.set(false);
                            ZtLog.getInstance().e(TAG,"getWakeupStatus() onError code="+code+",error="+error);
                            if(isOnResuming()) {
                                ZtLog.getInstance().e(TAG,"唤醒失败,自动重新唤醒 --> 唤醒 --> 查询唤醒结果");
                                getDeviceIsOnline(true);
                            }
                        }
                    });
                }else{
                    getStatusing.set(false);
                    ZtLog.getInstance().e(TAG,"getStatus 非onResume状态 不在执行请求");
                }
            }

            @Override
            public void onError(Throwable e) {
                getStatusing.set(false);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends a wake request and ignores the result; callers follow it with getStatus to learn
     * whether the device woke.
     */
    void wakeupBell(){
        ZtLog.getInstance().e(TAG,"wakeupBell time --> "+System.currentTimeMillis());
        ZtAppSdk.getInstance().getDeviceControlManager().wakeupBell(cameraModel.getDdnsHost(), cameraModel.getUid(),new IResultCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code,String error) {
            }
        });
    }

    /**
     * Low-power models are woken and polled after 500 ms; others reload the camera with
     * ipcCameraCallback, which leads to message 20 and a new search.
     */
    private void reConnect(){
        if(CameraModelHelp.isLowPowerConsumption(cameraModel)){
            wakeupBell();
            getStatus(500);
            return ;
        }
        ZtAppSdk.getInstance().getDeviceControlManager().rePreLoadIpcCamera(cameraModel.getUid(),cameraModel,ipcCameraCallback);
    }

    /**
     * Starts the progress loop, then either resumes a record paused on leaving, when connected, or
     * attaches ipcCameraCallback. Attaching leads to message 20, which searches the day again.
     */
    private void initStatus() {
        // 检查播放进度
        checkProgress();
        ZtLog.getInstance().e(TAG,"initStatus --> isPausePlay = "+isPausePlay);
        // 离开页面时暂停过回放，恢复之前的播放状态
        if(isPausePlay){
            if (mediaFetch!=null && mediaFetch.QueryCameraStatus()==2){
                ZtLog.getInstance().e(TAG,"initStatus -->继续播放");
                isPausePlay = false;
                // Resume cases when not already playing: paused after a clip download restarts the
                // current record from its start; otherwise a paused stream continues through
                // playPause; a stopped stream restarts the current record. currentPosition is
                // range-checked because the list may have been cleared meanwhile.
                if(!isPlay){
                    if (isPause){
                        if (downloadFinish){
                            downloadFinish = false;
                            if (currentPosition >= 0 && currentPosition < recordList.size()) {
                                play(recordList.get(currentPosition).path);
                            }
                        }else{
                            playPause();
                        }
                    }else{
                        if (currentPosition >= 0 && currentPosition < recordList.size()) {
                            play(recordList.get(currentPosition).path);
                        }
                    }
                }
                return;
            }
        }
        // When setIpcCameraCallback returns false, the camera is reloaded with rePreLoadIpcCamera
        // so the callback is attached that way.
        if(!ZtAppSdk.getInstance().getDeviceControlManager().setIpcCameraCallback(cameraModel.getUid(),cameraModel,ipcCameraCallback)){
            ZtAppSdk.getInstance().getDeviceControlManager().rePreLoadIpcCamera(cameraModel.getUid(),cameraModel,ipcCameraCallback);
        }

    }

    /**
     * Re-lays out the video area for the new orientation: landscapeScreen for landscape,
     * verticalScreen for portrait.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ZtLog.getInstance().e(TAG,"横屏");
            landscapeScreen();
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            ZtLog.getInstance().e(TAG,"竖屏");
            verticalScreen();
        }
    }

    /**
     * Landscape layout: the main window fills the screen, using screenHeight as width, and small
     * windows sit in the bottom-left corner, 81 dp up and 30 dp in, without touch. Small width is
     * screenHeight / 21 × 5; example with 2340: 111 × 5 = 555, height 555 / 16 × 9 = 34 × 9 = 306,
     * or 555 / 1.778 = 312 for a fake three-window model with a 16:9 split.
     */
    private void landscapeScreen() {
        binding.sclPlayBack.getLayoutParams().width = screenHeight;
        binding.sclPlayBack.getLayoutParams().height = screenWidth;
        binding.cameraVideoViewRl.getLayoutParams().width = screenHeight;
        binding.cameraVideoViewRl.getLayoutParams().height = screenWidth;
        binding.rlPlay.getLayoutParams().width = screenHeight;
        binding.rlPlay.getLayoutParams().height = screenWidth;

        if (CameraModelHelp.isFakeThreeScreen(cameraModel)) {
            int smallWidth = screenHeight / 21 * 5;
            int smallHeight = (int) (smallWidth / splitRate);
            //处理小屏位置
            RelativeLayout.LayoutParams smallLayoutParams = new RelativeLayout.LayoutParams(smallWidth, smallHeight);
            smallLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            smallLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            smallLayoutParams.bottomMargin = DensityUtils.dip2px(density, 81);
            smallLayoutParams.leftMargin = DensityUtils.dip2px(density, 30);
            binding.rlPlaySmallContainer.bringToFront();
            binding.rlPlaySmallContainer.setLayoutParams(smallLayoutParams);
            if (mVideoWindowSmall != null) {
                mVideoWindowSmall.setIsCanTouch(false);
            }

            //处理分割线
            RelativeLayout.LayoutParams splitLayoutParams = new RelativeLayout.LayoutParams(2, smallHeight);
            splitLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            splitLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.rl_play_small_container);
            splitLayoutParams.bottomMargin = DensityUtils.dip2px(density, 81);
            binding.rlPlaySmallSplit.setLayoutParams(splitLayoutParams);
            binding.rlPlaySmallSplit.setVisibility(View.VISIBLE);
        } else if (CameraModelHelp.isRealThreeScreen(cameraModel) || CameraModelHelp.isDoubleScreen(cameraModel)) {
            int smallWidth = screenHeight / 21 * 5;
            int smallHeight = smallWidth / 16 * 9;
            //处理小屏位置
            RelativeLayout.LayoutParams smallLayoutParams = new RelativeLayout.LayoutParams(smallWidth, smallHeight);
            smallLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            smallLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            smallLayoutParams.bottomMargin = DensityUtils.dip2px(density, 81);
            smallLayoutParams.leftMargin = DensityUtils.dip2px(density, 30);
            binding.rlPlaySmallContainer.bringToFront();
            binding.rlPlaySmallContainer.setLayoutParams(smallLayoutParams);
            if (mVideoWindowSmall != null) {
                mVideoWindowSmall.setIsCanTouch(false);
            }
        }

        //处理右侧小屏
        if (CameraModelHelp.isFakeThreeScreen(cameraModel)) {
            int smallWidth = screenHeight / 21 * 5;
            int smallHeight = (int) (smallWidth / splitRate);
            RelativeLayout.LayoutParams smallLayoutParams2 = new RelativeLayout.LayoutParams(smallWidth, smallHeight);
            smallLayoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            smallLayoutParams2.addRule(RelativeLayout.RIGHT_OF, R.id.rl_play_small_split);
            smallLayoutParams2.bottomMargin = DensityUtils.dip2px(density, 81);
            binding.rlPlaySmall2Container.bringToFront();
            binding.rlPlaySmall2Container.setLayoutParams(smallLayoutParams2);
            if (mVideoWindowSmall2 != null) {
                mVideoWindowSmall2.setIsCanTouch(false);
            }
        } else if (CameraModelHelp.isRealThreeScreen(cameraModel)) {
            int smallWidth = screenHeight / 21 * 5;
            int smallHeight = smallWidth / 16 * 9;
            RelativeLayout.LayoutParams smallLayoutParams2 = new RelativeLayout.LayoutParams(smallWidth, smallHeight);
            smallLayoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            smallLayoutParams2.addRule(RelativeLayout.RIGHT_OF, R.id.rl_play_small_container);
            smallLayoutParams2.bottomMargin = DensityUtils.dip2px(density, 81);
            binding.rlPlaySmall2Container.bringToFront();
            binding.rlPlaySmall2Container.setLayoutParams(smallLayoutParams2);
            if (mVideoWindowSmall2 != null) {
                mVideoWindowSmall2.setIsCanTouch(false);
            }
        }

        // brightness seek bar position
        ConstraintLayout.LayoutParams seekBarLayoutParams = new ConstraintLayout.LayoutParams(
                DensityUtils.dip2px(density, 136), DensityUtils.dip2px(density, 20));
        // Landscape slider position: 52 dp above the bottom and 284 dp from the left when the
        // speed button is present, 204 dp otherwise.
        seekBarLayoutParams.bottomToBottom = R.id.cl_play_back;
        seekBarLayoutParams.startToStart = R.id.cl_play_back;
        seekBarLayoutParams.bottomMargin = DensityUtils.dip2px(density, 52);
        seekBarLayoutParams.leftMargin = DensityUtils.dip2px(density,
                CameraModelHelp.isSupportRecordSpeed(cameraModel) ? 284 : 204);
        binding.seekBar.setLayoutParams(seekBarLayoutParams);

        if (mVideoWindow != null) {
            // The main window's zoom centre becomes the screen centre, (screenHeight / 2,
            // screenWidth / 2), e.g. (1170, 540) for 2340 × 1080.
            mVideoWindow.setInitScale_Frame(screenHeight / 2, screenWidth / 2);
        }
        if (mVideoWindowSmall != null) {
            mVideoWindowSmall.setInitScale();
        }
        if (mVideoWindowSmall2 != null) {
            mVideoWindowSmall2.setInitScale();
        }

        binding.titleBar.setVisibility(View.GONE);
        ViewGroup.MarginLayoutParams titleLayoutParams = (ViewGroup.MarginLayoutParams) binding.rlTitleThree.getLayoutParams();
        titleLayoutParams.topMargin = DensityUtils.dip2px(density, 20);
        binding.rlTitleThree.setLayoutParams(titleLayoutParams);
        binding.rlTitleThree.setVisibility(View.VISIBLE);
        binding.llPlayBottomThree.setVisibility(View.GONE);
        binding.llToolbarFull.setVisibility(View.VISIBLE);
        binding.clDevicePlaybackCloud.setVisibility(View.GONE);
        binding.llCloudAd.setVisibility(View.GONE);
        // Hides the status bar and raises the overlays so they stay above the repositioned video
        // containers.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        myBringToFront();
    }

    /**
     * Leaves full screen, restores touch by permission and recomputes the portrait layout, then
     * restores the cloud card and ad by their own rules; resetScreenLayout runs before the zoom
     * reset so the frames are centred on the new sizes.
     */
    private void verticalScreen() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (mVideoWindowSmall != null) {
            mVideoWindowSmall.setIsCanTouch(CameraModelHelp.isEnableOperation(cameraModel));
        }
        if (mVideoWindowSmall2 != null) {
            mVideoWindowSmall2.setIsCanTouch(CameraModelHelp.isEnableOperation(cameraModel));
        }
        resetScreenLayout();
        if (mVideoWindow != null) {
            mVideoWindow.setInitScale_Frame(screenWidth / 2, screenWidth * 9 / 16 / 2);
        }
        if (mVideoWindowSmall != null) {
            mVideoWindowSmall.setInitScale();
        }
        if (mVideoWindowSmall2 != null) {
            mVideoWindowSmall2.setInitScale();
        }
        binding.llToolbarFull.setVisibility(View.GONE);
        binding.clDevicePlaybackCloud.setVisibility(isShowCloudCard && !isCloseCloud ? View.VISIBLE : View.GONE);
        if ("aikanyunpro_hongjing".contains("aikanyun") && CameraModelHelp.isSupportCloudStorage(cameraModel) && !CameraModelHelp.isWithinTheValidityOfCloudWithStatus(cameraModel) && CameraModelHelp.isSingleScreen(cameraModel)) {
            binding.llCloudAd.setVisibility(View.VISIBLE);
        } else {
            binding.llCloudAd.setVisibility(View.GONE);
        }
        if (mVideoWindow != null) {
            mVideoWindow.setInitScale();
        }
        if (mVideoWindowSmall != null) {
            mVideoWindowSmall.setInitScale();
        }
    }

    /**
     * Landscape only: swaps which window fills the screen. For three-window models outside type 1,
     * true puts both small windows side by side across the screen and shrinks the main one into
     * the corner, while false restores the main window full screen; two-window models swap the
     * first small window with the main one. Zoom is reset afterwards so no window keeps a scale
     * from its old size.
     */
    private void switchFullScreen() {

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            return;
        }
        isExchangeScreen = !isExchangeScreen;

        if (CameraModelHelp.isThreeScreen(cameraModel) && screenType != 1) {
            if (isExchangeScreen) {//全屏左区域播放
                binding.cameraVideoViewRl.getLayoutParams().width = screenHeight;
                binding.cameraVideoViewRl.getLayoutParams().height = screenWidth;
                if (CameraModelHelp.isFakeThreeScreen(cameraModel)) {
                    // Side-by-side panes are screenHeight / 2 − 2 wide with a 4 px divider.
                    // Example with 2340: 1168 + 4 + 1168 = 2340, so the left margin (2340 − 2336)
                    // / 2 − 2 is 0.
                    int smallWidth = screenHeight / 2 - 2;
                    int smallHeight = (int) (smallWidth / splitRate);
                    //处理小屏位置
                    RelativeLayout.LayoutParams smallLayoutParams = new RelativeLayout.LayoutParams(
                            smallWidth, smallHeight);
                    smallLayoutParams.addRule(RelativeLayout.BELOW, R.id.title_bar);
                    smallLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    smallLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    //计算距离左边的空隙
                    int spaceLength = (screenHeight - smallWidth * 2) / 2 - 2;
                    smallLayoutParams.leftMargin = spaceLength;
                    binding.rlPlaySmallContainer.bringToFront();
                    binding.rlPlaySmallContainer.setLayoutParams(smallLayoutParams);
                    mVideoWindowSmall.setIsCanTouch(true);


                    //处理分割线
                    RelativeLayout.LayoutParams splitLayoutParams = new RelativeLayout.LayoutParams(
                            4, smallHeight);
                    splitLayoutParams.addRule(RelativeLayout.BELOW, R.id.title_bar);
                    splitLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.rl_play_small_container);
                    binding.rlPlaySmallSplit.bringToFront();
                    binding.rlPlaySmallSplit.setLayoutParams(splitLayoutParams);
                    binding.rlPlaySmallSplit.setVisibility(View.VISIBLE);

                    //处理右侧小屏
                    RelativeLayout.LayoutParams smallLayoutParams2 = new RelativeLayout.LayoutParams(
                            smallWidth, smallHeight);
                    smallLayoutParams2.addRule(RelativeLayout.BELOW, R.id.title_bar);
                    smallLayoutParams2.addRule(RelativeLayout.RIGHT_OF, R.id.rl_play_small_split);
                    smallLayoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
                    binding.rlPlaySmall2Container.bringToFront();
                    binding.rlPlaySmall2Container.setLayoutParams(smallLayoutParams2);
                    mVideoWindowSmall2.setIsCanTouch(true);

                } else {
                    int smallWidth = screenHeight / 2 - 2;
                    int smallHeight = smallWidth / 16 * 9;
                    //处理小屏位置
                    RelativeLayout.LayoutParams smallLayoutParams = new RelativeLayout.LayoutParams(
                            smallWidth, smallHeight);
                    smallLayoutParams.addRule(RelativeLayout.BELOW, R.id.title_bar);
                    smallLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    smallLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    //计算距离左边的空隙
                    int spaceLength = (screenHeight - smallWidth * 2) / 2 - 2;
                    smallLayoutParams.leftMargin = spaceLength;
                    binding.rlPlaySmallContainer.bringToFront();
                    binding.rlPlaySmallContainer.setLayoutParams(smallLayoutParams);
                    mVideoWindowSmall.setIsCanTouch(true);


                    //处理分割线
                    RelativeLayout.LayoutParams splitLayoutParams = new RelativeLayout.LayoutParams(
                            4, smallHeight);
                    splitLayoutParams.addRule(RelativeLayout.BELOW, R.id.title_bar);
                    splitLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.rl_play_small_container);
                    binding.rlPlaySmallSplit.bringToFront();
                    binding.rlPlaySmallSplit.setLayoutParams(splitLayoutParams);
                    binding.rlPlaySmallSplit.setVisibility(View.VISIBLE);

                    //处理右侧小屏
                    RelativeLayout.LayoutParams smallLayoutParams2 = new RelativeLayout.LayoutParams(
                            smallWidth, smallHeight);
                    smallLayoutParams2.addRule(RelativeLayout.BELOW, R.id.title_bar);
                    smallLayoutParams2.addRule(RelativeLayout.RIGHT_OF, R.id.rl_play_small_split);
                    smallLayoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
                    binding.rlPlaySmall2Container.bringToFront();
                    binding.rlPlaySmall2Container.setLayoutParams(smallLayoutParams2);
                    mVideoWindowSmall2.setIsCanTouch(true);
                }



                //处理大屏位置
                int width = screenHeight / 21 * 5;
                int height = width / 16 * 9;
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        width, height);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                layoutParams.addRule(RelativeLayout.BELOW, R.id.title_bar);
                layoutParams.bottomMargin = DensityUtils.dip2px(density, 81);
                layoutParams.leftMargin = DensityUtils.dip2px(density, 30);
                // The main window becomes the corner window and loses touch while both panes get
                // it.
                binding.rlPlay.bringToFront();
                binding.rlPlay.setLayoutParams(layoutParams);
                mVideoWindow.setIsCanTouch(false);


            } else {//全屏右区域播放
                binding.cameraVideoViewRl.getLayoutParams().width = screenHeight;
                binding.cameraVideoViewRl.getLayoutParams().height = screenWidth;
                //处理大屏位置
                if (CameraModelHelp.isThreeScreen(cameraModel) || CameraModelHelp.isDoubleScreen(cameraModel)) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            screenHeight, screenWidth);
                    layoutParams.addRule(RelativeLayout.BELOW, R.id.title_bar);
                    binding.rlPlay.setLayoutParams(layoutParams);
                    mVideoWindow.setIsCanTouch(true);
                }

                if (CameraModelHelp.isFakeThreeScreen(cameraModel)) {
                    int smallWidth = screenHeight / 21 * 5;
                    int smallHeight = (int) (smallWidth / splitRate);
                    //处理小屏位置
                    RelativeLayout.LayoutParams smallLayoutParams = new RelativeLayout.LayoutParams(smallWidth, smallHeight);
                    smallLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    smallLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    smallLayoutParams.addRule(RelativeLayout.BELOW, R.id.title_bar);
                    smallLayoutParams.bottomMargin = DensityUtils.dip2px(density, 81);
                    smallLayoutParams.leftMargin = DensityUtils.dip2px(density, 30);
                    binding.rlPlaySmallContainer.bringToFront();
                    binding.rlPlaySmallContainer.setLayoutParams(smallLayoutParams);
                    mVideoWindowSmall.setIsCanTouch(false);


                    //处理分割线
                    RelativeLayout.LayoutParams splitLayoutParams = new RelativeLayout.LayoutParams(
                            2, smallHeight);
                    splitLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    splitLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.rl_play_small_container);
                    splitLayoutParams.addRule(RelativeLayout.BELOW, R.id.title_bar);
                    splitLayoutParams.bottomMargin = DensityUtils.dip2px(density, 81);
                    binding.rlPlaySmallSplit.bringToFront();
                    binding.rlPlaySmallSplit.setLayoutParams(splitLayoutParams);
                    binding.rlPlaySmallSplit.setVisibility(View.VISIBLE);


                    //处理右侧小屏
                    RelativeLayout.LayoutParams smallLayoutParams2 = new RelativeLayout.LayoutParams(smallWidth, smallHeight);
                    smallLayoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    smallLayoutParams2.addRule(RelativeLayout.RIGHT_OF, R.id.rl_play_small_split);
                    smallLayoutParams2.addRule(RelativeLayout.BELOW, R.id.title_bar);
                    smallLayoutParams2.bottomMargin = DensityUtils.dip2px(density, 81);
                    binding.rlPlaySmall2Container.bringToFront();
                    binding.rlPlaySmall2Container.setLayoutParams(smallLayoutParams2);
                    mVideoWindowSmall2.setIsCanTouch(false);
                } else {
                    // Corner size for real three-window models: height 2340 / 21 × 5 / 16 × 9 =
                    // 555 / 16 × 9 = 34 × 9 = 306 and width 306 / 9 × 16 = 34 × 16 = 544, a little
                    // narrower than the 555 used elsewhere because of the integer steps.
                    int smallHeight = screenHeight / 21 * 5 / 16 * 9;
                    int smallWidth = smallHeight / 9 * 16;
                    //处理小屏位置
                    RelativeLayout.LayoutParams smallLayoutParams = new RelativeLayout.LayoutParams(
                            smallWidth, smallHeight);
                    smallLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    smallLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    smallLayoutParams.addRule(RelativeLayout.BELOW, R.id.title_bar);
                    smallLayoutParams.bottomMargin = DensityUtils.dip2px(density, 81);
                    smallLayoutParams.leftMargin = DensityUtils.dip2px(density, 30);
                    binding.rlPlaySmallContainer.bringToFront();
                    binding.rlPlaySmallContainer.setLayoutParams(smallLayoutParams);
                    mVideoWindowSmall.setIsCanTouch(false);


                    //处理分割线
                    RelativeLayout.LayoutParams splitLayoutParams = new RelativeLayout.LayoutParams(
                            2, smallHeight);
                    splitLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    splitLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.rl_play_small_container);
                    splitLayoutParams.addRule(RelativeLayout.BELOW, R.id.title_bar);
                    splitLayoutParams.bottomMargin = DensityUtils.dip2px(density, 81);
                    binding.rlPlaySmallSplit.bringToFront();
                    binding.rlPlaySmallSplit.setLayoutParams(splitLayoutParams);
                    binding.rlPlaySmallSplit.setVisibility(View.VISIBLE);


                    //处理右侧小屏
                    RelativeLayout.LayoutParams smallLayoutParams2 = new RelativeLayout.LayoutParams(
                            smallWidth, smallHeight);
                    smallLayoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    smallLayoutParams2.addRule(RelativeLayout.RIGHT_OF, R.id.rl_play_small_split);
                    smallLayoutParams2.addRule(RelativeLayout.BELOW, R.id.title_bar);
                    smallLayoutParams2.bottomMargin = DensityUtils.dip2px(density, 81);
                    binding.rlPlaySmall2Container.bringToFront();
                    binding.rlPlaySmall2Container.setLayoutParams(smallLayoutParams2);
                    mVideoWindowSmall2.setIsCanTouch(false);
                }
            }
        } else {

            if (isExchangeScreen) {//全屏左区域播放
                binding.cameraVideoViewRl.getLayoutParams().width = screenHeight;
                binding.cameraVideoViewRl.getLayoutParams().height = screenWidth;
                //处理大屏位置
                if (CameraModelHelp.isDoubleScreen(cameraModel)) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            screenHeight, screenWidth);
                    layoutParams.addRule(RelativeLayout.BELOW, R.id.title_bar);
                    binding.rlPlaySmallContainer.bringToFront();
                    binding.rlPlaySmallContainer.setLayoutParams(layoutParams);
                    mVideoWindowSmall.setIsCanTouch(true);
                }

                if (CameraModelHelp.isDoubleScreen(cameraModel)) {
                    int smallWidth = screenHeight / 21 * 5;
                    int smallHeight = smallWidth / 16 * 9;
                    //处理小屏位置
                    RelativeLayout.LayoutParams smallLayoutParams = new RelativeLayout.LayoutParams(smallWidth, smallHeight);
                    smallLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    smallLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    smallLayoutParams.addRule(RelativeLayout.BELOW, R.id.title_bar);
                    smallLayoutParams.bottomMargin = DensityUtils.dip2px(density, 81);
                    smallLayoutParams.leftMargin = DensityUtils.dip2px(density, 30);
                    binding.rlPlay.bringToFront();
                    binding.rlPlay.setLayoutParams(smallLayoutParams);
                    mVideoWindow.setIsCanTouch(false);
                }

            } else {//全屏右区域播放
                binding.cameraVideoViewRl.getLayoutParams().width = screenHeight;
                binding.cameraVideoViewRl.getLayoutParams().height = screenWidth;
                //处理大屏位置
                if (CameraModelHelp.isDoubleScreen(cameraModel)) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            screenHeight, screenWidth);
                    layoutParams.addRule(RelativeLayout.BELOW, R.id.title_bar);
                    binding.rlPlay.setLayoutParams(layoutParams);
                    mVideoWindow.setIsCanTouch(true);
                }

                if (CameraModelHelp.isDoubleScreen(cameraModel)) {
                    int smallWidth = screenHeight / 21 * 5;
                    int smallHeight = smallWidth / 16 * 9;
                    //处理小屏位置
                    RelativeLayout.LayoutParams smallLayoutParams = new RelativeLayout.LayoutParams(smallWidth, smallHeight);
                    smallLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    smallLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    smallLayoutParams.addRule(RelativeLayout.BELOW, R.id.title_bar);
                    smallLayoutParams.bottomMargin = DensityUtils.dip2px(density, 81);
                    smallLayoutParams.leftMargin = DensityUtils.dip2px(density, 30);
                    binding.rlPlaySmallContainer.bringToFront();
                    binding.rlPlaySmallContainer.setLayoutParams(smallLayoutParams);
                    mVideoWindowSmall.setIsCanTouch(false);
                }
            }
        }

        if (mVideoWindow != null) {
            mVideoWindow.setInitScale();
        }
        if (mVideoWindowSmall != null) {
            mVideoWindowSmall.setInitScale();
        }
        if (mVideoWindowSmall2 != null) {
            mVideoWindowSmall2.setInitScale();
        }

        myBringToFront();
    }

    /**
     * Order matters: each bringToFront call puts that view on top, so the last one raised wins;
     * the slider is raised only while shown.
     */
    private void myBringToFront() {
        // 将所有控件置顶
        binding.llToolbarFull.bringToFront();
        binding.rlReconnect.bringToFront();
        binding.rlProgress.bringToFront();
        binding.llPlayBackNetworkError.bringToFront();
        if (isShowBrightness) binding.seekBar.bringToFront();
    }

    //初始化轴的博动回调
    private void initTimeAxisView() {
        // Timeline listeners: a drag sets isRoll so progress updates pause; a stop copies the
        // time, plays or seeks there and re-centres the clip range; zoom and range changes refresh
        // the clip length. Called from updateUi, so each call sets them again.
        binding.tsdPlayback.setTimerShaftLayoutListener(new TimerShaftBar.TimerShaftBarListener() {
            @Override
            public void onTimerShaftBarPosChanged(Calendar currentCalendar) {
                isRoll = true;
            }

            @Override
            public void onTimerShaftBarUp() {

            }

            @Override
            public void onScaleEnd() {
                binding.tsdPlayback.resetRangeSlider();
                initCutDownTime();
            }

            @Override
            public void onTimerShaftBarDown() {
            }

            @Override
            public void onTimerShaftBarStop(Calendar calendar) {
                currCalendar = (Calendar) calendar.clone();
                ZtLog.getInstance().e(TAG, "onTimerShaftBarStop()当前时间=" + currCalendar.getTime().toString());
                selectTimeVideo();
                binding.tsdPlayback.resetRangeSlider();
                initCutDownTime();
            }
        });
        binding.tsdPlayback.setRangeChangeListener(new TimeShaftDurView.IOnRangeChangeListener() {
            @Override
            public void onCutViewUp(int startRatio, int endRatio) {
                initCutDownTime();
            }

            @Override
            public void onCutViewDown() {
            }
        });
    }

    /**
     * 重新定位搜索
     */
    private void searchCardDataWithTime() {
        // 摄像机状态为2时直接搜索，否则重新连接
        if (mediaFetch != null && mediaFetch.QueryCameraStatus() == 2) {
            // A search from here starts at page offset 0 with loading set, so date changes are
            // refused until it finishes; a disconnected camera is reloaded instead, and message 20
            // then repeats the search.
            isLoadingFile = true;
            intOffset = 0;
            videoSearch();
        } else {
            binding.rlReconnect.setVisibility(View.GONE);
            ZtAppSdk.getInstance().getDeviceControlManager().rePreLoadIpcCamera(cameraModel.getUid(), cameraModel, ipcCameraCallback);
        }

    }

    /**
     * Requests one page for the shown day. '00:00-23:59' loses its colons, giving begin 'yyyyMMdd'
     * + '0000' + '00' and end 'yyyyMMdd' + '2359' + '59', the whole day to the second. Offset and
     * page size are passed as shorts, and a return other than 1 ends the spinner and clears the
     * list.
     */
    private void videoSearch() {
        ZtLog.getInstance().e(TAG, "videoSearch :偏移量=" + intOffset + ";时间=" + "00:00-23:59");
        String time = "00:00-23:59";
        time = time.replace(":", "");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");

        String format = simpleDateFormat.format(TimeUtil.toDate2(binding.videoDateText.getText().toString()));

        String[] split = time.split("-");
        if (split.length == 2) {
            String beginTime = String.format("%s%s", format, split[0] + "00");
            String endTime = String.format("%s%s", format, split[1] + "59");

            ZtLog.getInstance().e(TAG, "videoSearch --> 发起搜索请求");
            beforeTimeMillis = System.currentTimeMillis();
            ZtLog.getInstance().e(TAG, "videoSearch --> 发起搜索请求 beginTime = " + beginTime + ", endTime = " + endTime);
            if (mediaFetch.VODSearch((short) 0, beginTime, endTime, (short) intOffset, (short) PAGE_SIZE) != 1) {
                disMissProgress();
                clearRecordList();
            }
        }
    }

    /**
     * Finishes a search: sorts records with CompareUtil, builds the aligned timeline items, shows
     * them and moves the timeline to the start of the current segment, resetting currentPosition
     * to 0 when it is out of range or −1. A pending calendar pick then rolls to its time. Playback
     * starts only when isOnResuming() is true: at the seek time when one came with the intent,
     * else the current record from its start.
     */
    private void VODSearchSuccess() {
        ZtLog.getInstance().e(TAG, "录像查询成功");
        CompareUtil compareUtil = new CompareUtil();
        Collections.sort(recordList, compareUtil);
        timerShaftRegionItems = recordList2AxisList();
        Log.d(TAG, "VODSearchSuccess: recordList" + recordList.size() + "timerShaftRegionItems" + timerShaftRegionItems.size());
        disMissProgress();
        selectTime = binding.videoDateText.getText().toString();
        binding.tsdPlayback.setTimeShaftItems(timerShaftRegionItems);
        binding.videoSearchNoData.setVisibility(View.GONE);
        isLoadingFile = false;
        if (timerShaftRegionItems != null && !timerShaftRegionItems.isEmpty()) {
            if (currentPosition > timerShaftRegionItems.size() - 1 || currentPosition == -1) {
                currentPosition = 0;
            }
            Calendar calendarStartCalendar = (Calendar) timerShaftRegionItems.get(currentPosition).getStartCalendar().clone();
            calendarStartCalendar.set(Calendar.SECOND, calendarStartCalendar.get(Calendar.SECOND));
            setCurrCalendar(calendarStartCalendar);
            // In clip mode the timeline is reset so the cut range matches the new items.
            if (binding.tsdPlayback.getModel() == 2) { //下载模式
                binding.tsdPlayback.resetTimeShaft();
            }
            if (isSelectTime) {
                rollTime();
            }
        }
        if (!recordList.isEmpty() && currentPosition <= recordList.size()) {
            if (!isOnResuming()) {
                return;
            }
            if (seekTime == null) {
                play(recordList.get(currentPosition).path);
            } else {
                Calendar calendar = new GregorianCalendar();
                calendar.setTimeInMillis(Long.parseLong(seekTime));
                currCalendar = (Calendar) calendar.clone();
                Log.d(TAG, "VODSearchSuccess: " + calendar);
                selectTimeVideo();

                // Cleared after first use so a later search, such as after a reconnect, plays the
                // current record instead of jumping to the intent time again.
                seekTime = null;
            }
        }
    }

    /**
     * @return 返回数据列表
     */
    private ArrayList<TimerShaftRegionItem> recordList2AxisList() {
        // Turns each record into a timeline item from its file name: the parts after the first and
        // second '_' are start and end numbers, the end cut at the first '.'. Example:
        // 'r_1000_6000.mp4' gives 1000 and 6000, a span of 5000, which is kept; spans under 4000
        // are removed from recordList too so indices stay aligned. Returns null when there are no
        // records.
        if (recordList != null && !recordList.isEmpty()) {
            Log.d(TAG, "recordList2AxisList: recordList.size" + recordList.size());
            ArrayList<TimerShaftRegionItem> axisList = new ArrayList<>();
            Iterator<Record> iterator = recordList.iterator();
            while (iterator.hasNext()) {
                Record record = iterator.next();
                String pathName = record.path;
                String[] split = pathName.split("_");
                String startString = split[1];
                String endString = split[2];
                endString = endString.substring(0, endString.indexOf("."));
                ZtLog.getInstance().e(TAG, startString + "  " + endString);
                long endTime = Long.parseLong(endString);
                long startTime = Long.parseLong(startString);
                long creatTime = endTime - startTime;
                if (creatTime < 4000) {
                    Log.d(TAG, "recordList2AxisList: 片段小于4s");
                    iterator.remove();
                    continue;
                }

                String startTimeString = TimeUtil.stampToDate_record(startString);
                String endTimeString = TimeUtil.stampToDate_record(endString);
                Date startTimeDate = TimeUtil.toDate(startTimeString);
                Date endTimeStringDate = TimeUtil.toDate(endTimeString);
                TimerShaftRegionItem timerShaftRegionItem = new TimerShaftRegionItem(startTimeDate.getTime(), endTimeStringDate.getTime(), 10);
                axisList.add(timerShaftRegionItem);
            }


            return axisList;
        }

        return null;
    }

    /**
     * 清理录像列表数据
     */
    private void clearRecordList() {
        // Posted to the UI thread so the timeline and list are emptied together; called from a
        // background thread, the clearing happens later, not at the call.
        runOnUiThread(() -> {
            binding.tsdPlayback.clear();
            recordList.clear();
        });
    }

    /**
     * 转动到选择的时间点
     */
    void rollTime() {
        // Moves the timeline to the picked day plus selectDate's time of day, formatted 'HH:mm:ss'
        // and joined to selectTime with a space, then plays there. When either value or
        // currCalendar is missing nothing moves, but selectTimeVideo still runs and the flag is
        // cleared.
        if (selectTime != null && selectDate != null) {
            String h = getTimeH(selectDate);
            String time = selectTime + " " + h;
            ZtLog.getInstance().e(TAG, time);
            if (currCalendar != null) {
                currCalendar.setTime(Objects.requireNonNull(TimeUtil.toDate(time)));
                setCurrCalendar(currCalendar);
            }
        }
        selectTimeVideo();
        isSelectTime = false;
    }

    /**
     * 将date转成 yyyy-MM-dd HH:mm:ss
     */
    private String getTime(Date date) {
        // Formats the date as 'yyyy-MM-dd HH:mm:ss' in the default time zone after logging its
        // millisecond value.
        ZtLog.getInstance().e(TAG, "getTime() --> choice date millis: " + date.getTime());
        String dateStr = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dateStr = sdf.format(date);
        return dateStr;
    }

    /**
     * Time of day as 'HH:mm:ss' in the default time zone; rollTime appends it to the date text.
     */
    private String getTimeH(Date date) {
        String dateStr = "";
        ZtLog.getInstance().e(TAG, "getTimeH choice date millis: " + date.getTime());
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        dateStr = sdf.format(date);
        return dateStr;
    }

    /**
     * 根据当前的时间显示录像
     */
    private void selectTimeVideo() {
        // Entry point for jumping to currCalendar. If the network came back while the error panel
        // is still visible, the panel is hidden and the camera reconnected instead of seeking.
        // With no records currentPosition becomes −1, which playOrPause later treats as picking
        // the segment near currCalendar.
        if (binding.llPlayBackNetworkError.getVisibility() == View.VISIBLE && BaseApplication.isNetworkAvailable()) {
            binding.llPlayBackNetworkError.setVisibility(View.GONE);
            reConnect();
            return;
        }

        if (!recordList.isEmpty()) {
            onCardActionStop();
        } else {
            currentPosition = -1;
            showToast(getString(R.string.app_optocloud_no_video_at_that_point));
        }
    }

    /**
     * Plays or seeks to currCalendar. Inside a segment the seek percentage is the offset over the
     * segment length; example: a 10:00:00–10:10:00 segment is 600 000 ms, 10:02:30 is 150 000 ms
     * in, giving 25.0. The same record is sought directly (resumed first if paused); another
     * record is started and playSuccess applies the percentage. Outside every segment the stream
     * stops and the record at getBeforeNearPosition_new plays from its start, or a negative result
     * shows the no-video-after panel.
     */
    private void onCardActionStop() {
        ArrayList<TimerShaftRegionItem> shaftRegionItems = binding.tsdPlayback.getmTimeShaftItems();
        if (!isSearched()) { //未查询过则先查询录像
            clearRecordList();
            showProgress("");
            searchCardData();
        } else {
            if (shaftRegionItems == null || shaftRegionItems.isEmpty()) {
                return;
            }
            if (TimeAxisUtil.isInVideoArea(shaftRegionItems, currCalendar)) {
                currentPosition = TimeAxisUtil.getBeforeNearPosition(shaftRegionItems, currCalendar);
                Calendar shaftRegionItemStartCalendar = shaftRegionItems.get(currentPosition).getStartCalendar();
                Calendar shaftRegionItemEndCalendar = shaftRegionItems.get(currentPosition).getEndCalendar();
                //需要播放的视频的总时长
                long totalTime = shaftRegionItemEndCalendar.getTimeInMillis() - shaftRegionItemStartCalendar.getTimeInMillis();
                //当前播放的时间
                long currentTime = currCalendar.getTimeInMillis() - shaftRegionItemStartCalendar.getTimeInMillis();
                Record record = recordList.get(currentPosition);
                ZtLog.getInstance().e(TAG, "currentTime:" + currentTime + "  totalTime:" + totalTime + "   endTime:" + shaftRegionItemEndCalendar.getTimeInMillis() + " startTime:" + shaftRegionItemStartCalendar.getTimeInMillis());
                ZtLog.getInstance().e(TAG, "currentTime:" + currCalendar.getTimeInMillis() + "   startTime:" + shaftRegionItemStartCalendar.getTimeInMillis());

                percent = currentTime * 100.0 / totalTime;
                //获取播放进度
                ZtLog.getInstance().e(TAG, "currentTime:" + currentTime + "   totalTime:" + totalTime + ", percent:" + percent);
                showProgress("");
                ZtLog.getInstance().e(TAG, "onCardActionStop: videoPath" + videoPath + "record.path=" + record.path);
                // videoPath records which record the stream last started from here, so a second
                // stop inside the same record seeks instead of restarting the stream.
                if (!videoPath.equals(record.path)) {
                    //播放指定的视频
                    play(record.path);
                } else {
                    // At exactly the segment start the percentage is 0 and the playing record is
                    // left as it is.
                    if (percent != 0) { // 判断播放进度是否需要更改
                        disMissProgress();
                        //播放视频的进度
                        //暂停状态下先恢复播放再跳转
                        if (isPause) {
                            playPause();
                        }
                        // The seek is applied at once here, so percent and isRoll are reset here
                        // rather than in playSuccess.
                        int intFetch = mediaFetch.VODSeekPlayRecord(percent);
                        ZtLog.getInstance().e(TAG, "播放回放进度percent_sq=" + percent + " intFetch:" + intFetch);
                        percent = 0;//将录像进度置为0
                        isRoll = false;//将滚动状态置为false
                    }
                }
                videoPath = record.path;
                binding.rlPlayBackError.setVisibility(View.GONE);
                binding.tvPlayBackError.setText(getString(R.string.app_optocloud_not_found_record));
            } else {
                videoPath = "";
                cardPause();
                cardplayStop();
                currentPosition = -1;
                setCurrCalendar(currCalendar);
                int position = TimeAxisUtil.getBeforeNearPosition_new(shaftRegionItems, currCalendar);
                ZtLog.getInstance().e(TAG, "msg_beforeNearPosition-->" + position);
                if (position >= 0) {
                    currentPosition = position;
                    Record record2 = recordList.get(position);
                    percent = 0;
                    showProgress("");
                    play(record2.path);
                    videoPath = record2.path;
                    binding.rlPlayBackError.setVisibility(View.GONE);
                    binding.tvPlayBackError.setText(getString(R.string.app_optocloud_not_found_record));
                } else {
                    binding.rlPlayBackError.setVisibility(View.VISIBLE);
                    binding.tvPlayBackError.setText(getString(R.string.app_optocloud_no_video_after_that_point));
                }
            }
        }
    }

    /**
     * Marks playback stopped and captures the current position as a percentage for a later seek;
     * example: 30 of 120 gives 25.0, while a total of 0 leaves percent unchanged. It sends no
     * pause to the device; onCardActionStop follows it with cardplayStop, and playNext uses it
     * when no later record exists.
     */
    private void cardPause() {
        isPlay = false;
        stopCountDown();
        runOnUiThread(() -> {
            binding.ivPlayPause.setImageResource(R.mipmap.iv_playback_play);
            binding.ivPlayPauseBig.setImageResource(R.mipmap.iv_playback_play);
        });
        if (mediaFetch != null) {
            int totalTime = mediaFetch.VODGetRecordTotalTime();
            int currentTime = mediaFetch.VODGetCurrentTimestamp();
            if (totalTime != 0) {
                percent = currentTime * 100.0 / totalTime;
                ZtLog.getInstance().e(TAG, "暂停回放进度percent=" + percent);
            }
        }

    }

    /**
     * Pauses the stream with VODPauseResumePlayRecord(1) (playPause resumes with 0), sets isPause
     * so the play button resumes instead of restarting, and refreshes the timeline once at the
     * paused position.
     */
    private void cardplayPause() {
        stopCountDown();
        isPlay = false;
        isPause = true;
        runOnUiThread(() -> {
            binding.ivPlayPause.setImageResource(R.mipmap.iv_playback_play);
            binding.ivPlayPauseBig.setImageResource(R.mipmap.iv_playback_play);
        });
        if (mediaFetch != null) {
            ZtLog.getInstance().e(TAG, "cardplayPause");
            mediaFetch.VODPauseResumePlayRecord(1);
            notifyCardProgress();
        }
    }

    /**
     * Stops the stream and resets the icons; isPause is left as it is.
     */
    private void cardplayStop() {
        isPlay = false;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.ivPlayPause.setImageResource(R.mipmap.iv_playback_play);
                binding.ivPlayPauseBig.setImageResource(R.mipmap.iv_playback_play);
            }
        });
        stopCountDown();
        if (mediaFetch != null) {
            mediaFetch.VODStopPlayRecord();
        }
    }

    /**
     * 区分是否被查询过
     **/
    private boolean isSearched() {
        // A non-empty record list is taken as proof that the day was searched.
        return recordList != null && recordList.size() != 0;
    }

    //检测Progress
    private void checkProgress() {
        // The flag is set before the liveness check, so a thread still sleeping after onPause
        // carries on instead of ending; a new thread is started only when none is alive. Each
        // second it posts notifyCardProgress while isPlay is true.
        check = true;
        if (progressThread != null && progressThread.isAlive()) {
            return;
        }
        progressThread = new Thread(() -> {
            while (check) {
                try {
                    Thread.sleep(1000);
                    if (isPlay) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                notifyCardProgress();
                            }
                        });
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        progressThread.start();
    }

    /**
     * Moves the timeline to the playing position: segment start plus the stream's current
     * timestamp added to the seconds field. Example: start 10:00:50 plus 25 sets SECOND to 75,
     * which the lenient Calendar rolls to 10:01:15. Skipped during drags, seeks and network
     * errors, at or past the record's end, and when currentPosition is outside the timeline items.
     */
    private void notifyCardProgress() {

        if (isFrameSeek || binding.llPlayBackNetworkError.getVisibility() == View.VISIBLE) return;
        if (mediaFetch == null) return;
        int totalTime = mediaFetch.VODGetRecordTotalTime();
        int currentTime = mediaFetch.VODGetCurrentTimestamp();
        ZtLog.getInstance().e(TAG, "notifyCardProgress: totalTime=" + totalTime + "currentTime=" + currentTime);
        if (totalTime > 0 && currentTime >= totalTime) {
            return;
        }
        if (recordList == null || recordList.isEmpty() || isRoll || currentPosition < 0 || currentPosition >= timerShaftRegionItems.size() || currentTime < 0) {
            return;
        }
        TimerShaftRegionItem timerShaftRegionItem = timerShaftRegionItems.get(currentPosition);
        Calendar startCalendar = (Calendar) timerShaftRegionItem.getStartCalendar().clone();//片段开始时间
        //加上已播放的秒数
        int s = currentTime;
        startCalendar.set(Calendar.SECOND, startCalendar.get(Calendar.SECOND) + s);
        setCurrCalendar(startCalendar);
    }

    /**
     * isPlayNext is set before the UI post so duplicate end messages are ignored. A later record
     * plays from its start; at the last record the stream is marked stopped instead.
     */
    void playNext() {
        isPlayNext = true;
        runOnUiThread(() -> {
            if ((currentPosition >= 0
                    && currentPosition < recordList.size() - 1)) {
                currentPosition++;
                Record record = recordList.get(currentPosition);
                percent = 0;
                play(record.path);
            } else {
                cardPause();
            }
        });


    }

    /**
     * Shows the play-failure panel, stops the eye-care timer and greys the download button;
     * isPlayFailed blocks clip mode until a later start succeeds.
     */
    private void playFailed(Message msg) {
        disMissProgress();
        ZtLog.getInstance().e(TAG, "playFailed: " + msg);
        stopCountDown();
        runOnUiThread(() -> {
            isPlayFailed = true;
            binding.rlPlayBackError.setVisibility(View.VISIBLE);
            binding.ivDeviceSdErrorLogo.setVisibility(View.VISIBLE);
            binding.tvPlayBackErrorTips.setVisibility(View.VISIBLE);
            binding.tvPlayBackError.setVisibility(View.VISIBLE);
            binding.tvPlayBackError.setText(getString(R.string.app_optocloud_play_failure));
            binding.ivActivityPlayBackDownload.setBackgroundResource(R.drawable.img_play_back_download_gray);
        });


    }

    /**
     * Runs on the UI thread after message 23. A pending seek percent is posted with zero delay, so
     * it runs after this method returns, and then percent and isRoll are reset. Speed is re-sent
     * for models that support it, once per started record.
     */
    private void playSuccess() {
        binding.ivActivityPlayBackDownload.setBackgroundResource(R.drawable.img_play_back_download);
        isPlayFailed = false;
        ZtLog.getInstance().e(TAG, "播放成功 --> percent = " + percent);
        binding.llPlayBackNetworkError.setVisibility(View.GONE);
        isFrameSeek = false;
        startCountDown();
        if (percent != 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mediaFetch != null) {
                        int intFetch = mediaFetch.VODSeekPlayRecord(percent);
                        ZtLog.getInstance().e(TAG, "播放回放进度percent_sq=" + percent + " intFetch:" + intFetch);
                    }
                    percent = 0; //将录像进度置为0
                    isRoll = false; //将滚动状态置为false
                }
            }, 0);

        } else {
            isRoll = false;
        }

        disMissProgress();
        binding.rlPlayBackError.setVisibility(View.GONE);
        isPlay = true;

        if (CameraModelHelp.isSupportRecordSpeed(cameraModel)) {
            switchMultiple(false);
        }
        isPlayNext = false;
        binding.ivPlayPause.setImageResource(R.mipmap.iv_playback_pause);
        binding.ivPlayPauseBig.setImageResource(R.mipmap.iv_playback_pause);
    }

    /**
     * Resumes a paused stream with VODPauseResumePlayRecord(0) on the UI thread, restarts the
     * eye-care timer and clears isPause, isPlayNext and eyeAlertDialogIsShow.
     */
    private void playPause() {
        runOnUiThread(() -> {
            isPause = false;
            ZtLog.getInstance().e(TAG, "播放成功");
            eyeAlertDialogIsShow = false;
            startCountDown();
            mediaFetch.VODPauseResumePlayRecord(0);
            disMissProgress();
            isPlay = true;
            isPlayNext = false;
            binding.ivPlayPause.setImageResource(R.mipmap.iv_playback_pause);
            binding.ivPlayPauseBig.setImageResource(R.mipmap.iv_playback_pause);

        });
    }

    /**
     * Refused while a search is loading; otherwise moves the shown date back one day and searches
     * it.
     */
    void searchPreDateVideo() {
        if (isLoadingFile) {
            showToast(getString(R.string.app_optocloud_updating_video));
            return;
        }
        Date mDate = TimeUtil.toDate2(binding.videoDateText.getText().toString());
        Date date = DateUtils.addDays(mDate, -1);
        onDatePick(date);
    }

    /**
     * Refused while loading and when the shown text is today, so today is the newest day that can
     * be reached.
     */
    void searchNextDateVideo() {
        if (isLoadingFile) {
            showToast(getString(R.string.app_optocloud_updating_video));
            return;
        }
        String currentText = binding.videoDateText.getText().toString();
        Date mDate = TimeUtil.toDate2(currentText);
        if (TimeUtil.isToday(currentText)) {
            com.luck.picture.lib.utils.ToastUtils.showToast(this, getString(R.string.app_optocloud_cannot_choose_future_date));
            return;
        }
        Date nextDate = DateUtils.addDays(mDate, 1);
        onDatePick(nextDate);
    }

    /**
     * Shows the new date, resets currentPosition to 0, clears the list and searches that day, then
     * leaves clip mode if it was active. selectDate keeps the picked value for rollTime.
     */
    private void onDatePick(Date date) {
        String dateText = TimeUtil.dateToString(date);
        ZtLog.getInstance().e(TAG, "onDatePick --> " + dateText);

        binding.videoDateText.setText(dateText); //设置当前日期文本
        if (currCalendar != null) {
            currCalendar.setTime(date);
        }
        selectDate = date;
        currentPosition = 0;
        clearRecordList();
        dateText = dateText.replace("-", "");
        searchVideo();
        if (BaseApplication.isNetworkAvailable()) {
            binding.llPlayBackNetworkError.setVisibility(View.GONE);
        }
        if (binding.tsdPlayback.getModel() == 2) { //下载模式
            cancelDownLoad();
        }
    }

    /**
     * 视频
     */
    private void searchVideo() {
        //摄像机断网
        if (cameraModel.ddnsStatus != 1) {
            return;
        }

        // Requires ddnsStatus 1, set by the online and wake checks. A playing stream is stopped
        // before searching so the previous day's record is not left playing.
        if (isPlay && mediaFetch != null) {
            isPlay = false;
            isPause = false;
            mediaFetch.VODStopPlayRecord();
        }

        isPlay = false;
        binding.ivPlayPause.setImageResource(R.mipmap.iv_playback_play);
        binding.ivPlayPauseBig.setImageResource(R.mipmap.iv_playback_play);
        binding.videoSearchNoData.setVisibility(View.GONE);

        showProgress("");
        searchCardData();

    }

    /**
     * Clears the list and starts a search at offset 0; the spinner is skipped for low-power
     * models.
     */
    void searchCardData() {
        // region 摄像机数据检测
        if (cameraModel.ddnsStatus != 1) {
            return;
        }
        //省电状态不转菊花
        if (!CameraModelHelp.isLowPowerConsumption(cameraModel)) {
            showProgress("");
        }

        clearRecordList();
        searchCardDataWithTime();
    }

    /**
     * Updates the timeline on the UI thread and stores the passed object as currCalendar, not a
     * copy, so callers that change a calendar afterwards pass a clone. The two small time labels
     * behind the fixed string test show the same time.
     */
    private void setCurrCalendar(Calendar calendar) {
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
        // Starts a record on the UI thread, stopping any current one first, with a
        // channel-to-window mapping per model: real three-window maps channels 0, 2 and 4 to the
        // main and two small windows; fake three-window splits one channel over both small windows
        // and shows the other in the main one; two-window with separate streams maps 0 and 2;
        // other two-window models split channel 0; single models use one view. Screen type 1 skips
        // both three-window mappings.
        runOnUiThread(() -> {
            if (mediaFetch == null) {
                return;
            }

            ZtLog.getInstance().e(TAG, "播放设备本地录像 --> " + path);

            isPlay = true;
            binding.ivPlayPause.setImageResource(R.mipmap.iv_playback_pause);
            binding.ivPlayPauseBig.setImageResource(R.mipmap.iv_playback_pause);
            mediaFetch.VODStopPlayRecord();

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

                // The three mappings are passed together, so one start call feeds all three
                // windows.
                mediaFetch.VODStartPlayRecord(path,
                        new MultiViewParams[]{multiViewParams_ch0,
                                multiViewParams_ch2, multiViewParams_ch4});
                return;
            }
            //拟三屏单屏，大屏时用
            if (CameraModelHelp.isThreeScreen(cameraModel) && screenType != 1) {
                int splitCameraId = CameraModelHelp.getSplitCameraId(cameraModel); //0: 0前1后  1：1前0后
                ArrayList<ArrayList<Integer>> splitPoints = CameraModelHelp.getSplitPoints(cameraModel);

                if (splitCameraId == 0) {
                    //创建c1通道流映射
                    MultiViewParams multiViewParams_ch0 = new MultiViewParams();
                    multiViewParams_ch0.mChannelID = 0;
                    RectF rect1 = null;
                    RectF rect2 = null;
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

                // For splitCameraId 1 the channels trade places: channel 2 is split and channel 0
                // fills the main window. Region 0 still goes to the first small window and region
                // 1 to the second; only the local variable names are swapped.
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
                // Channel 0 carries both images stacked: the top half (0, 0, 1, 0.5) goes to the
                // main window and the bottom half (0, 0.5, 1, 1) to the small one.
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
        // Needs a connected stream that is playing or paused on leave; toggles audio on the stream
        // and both icons. isAudio is reapplied at each new start by message 23.
        if (isCameraErrorWithoutTalking()) {
            return;
        }

        //视频在线并在播放过程中
        if (mediaFetch != null && mediaFetch.QueryCameraStatus() == 2) {
            if (isAudio) {
                isAudio = false;
                ZtLog.getInstance().e(TAG, "关闭声音");
                mediaFetch.endAudio();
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

        // After storage permission, operation permission and connection checks, a new thread names
        // the file by millisecond time, stores the path in manualSnapFilepath before calling snap
        // so the message 27 handler can find the files, and posts the result toast. Success means
        // snap returned 1.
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
        // Requests one image per channel and returns only the last call's result. Real
        // three-window: channels 0, 2 and 4 to the base, '_1' and '_2' names; fake three-window:
        // base and '_flip' from channels 2 and 0, swapped when splitCameraId is 1; two-window with
        // streams: 0 and 2 to base and '_1'. Example: '/d/1.jpg' also gives '/d/1_1.jpg'.
        // Three-window models reject non-.jpg paths with −1.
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
                return -1;
            }
        } else if (CameraModelHelp.isThreeScreen(cameraModel)) {
            if (filepath.endsWith(".jpg")) {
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
                return mediaFetch.snap(0, filepath);
            }
        } else {
            return mediaFetch.snap(0, filepath);
        }
    }

    /**
     * Play button logic. With currentPosition −1 it plays the record at getBeforeNearPosition_new
     * for currCalendar from its start. Otherwise an out-of-range index becomes 0, a playing stream
     * is paused (and isPausePlay set so a reconnect resumes it), a paused one resumed and a
     * stopped one restarted.
     */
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
            int msg_beforeNearPosition = TimeAxisUtil.getBeforeNearPosition_new(mTimeShaftItems, currCalendar);
            ZtLog.getInstance().e(TAG, "msg_beforeNearPosition-->" + msg_beforeNearPosition);
            if (msg_beforeNearPosition < 0) {
                return;
            }
            currentPosition = msg_beforeNearPosition;
            Record msg_video_bean = recordList.get(msg_beforeNearPosition);
            percent = 0;
            showProgress("");
            play(msg_video_bean.path);
            videoPath = msg_video_bean.path;
            return;
        }

        if (!(currentPosition < recordList.size())) {
            currentPosition = 0;
        }

        if (isPlay) {
            cardplayPause();
            isPausePlay = true;
        } else {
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

        // Five minutes (300 000 ms) with one-second ticks that only log; at the end the eye-care
        // dialog is shown on the UI thread. No second timer starts while one exists.
        if (!isShowEyeAlert){
            return;
        }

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
        if (!isShowEyeAlert){
            return;
        }

        // Cancelling and clearing lets the next startCountDown create a fresh timer, so each
        // resume of playback starts the full five minutes again.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 展示护眼弹窗
     */
    private void showEyeAlertDialog() {

        // Pauses through playOrPause and stops the timer. The right button runs the status queries
        // skipped by onResumePlayBack when eyeAlertDialogIsShow is set, else toggles playback back
        // on; the left one only closes. The listener is set on each show, and the dialog appears
        // only when isAvailable() is true.
        playOrPause(); //暂停播放
        stopCountDown(); //结束倒计时

        if (eyeAlertDialog == null) {
            eyeAlertDialog = new EyeAlertDialog(this);
        }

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
                    playOrPause();
                }
            }
        });

        // 设置弹窗类型为 TYPE_APPLICATION_PANEL
        Window popupWindow = eyeAlertDialog.getWindow();
        popupWindow.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);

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
        // Checks run in order: network, standby, online, sleep, connection, then playing. Each
        // failure toasts except the last, where a stream neither playing nor paused on leave
        // returns true silently.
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
        if (!isPlay && !isPausePlay) {
            return true;
        }
        return false;
    }

    /**
     * Posted to the UI thread so ipcCameraCallback can call it directly; p is the hint text, often
     * empty.
     */
    private void showProgress(String p) {
        ZtLog.getInstance().e(TAG, "showProgress:");
        runOnUiThread(() -> {
            isProgress = true;
            binding.rlProgress.setVisibility(View.VISIBLE);
            binding.tvProgressHint.setText(p);
        });

    }

    private void disMissProgress() {
        ZtLog.getInstance().e(TAG, "disMissProgress:");
        runOnUiThread(() -> {
            isProgress = false;
            binding.rlProgress.setVisibility(View.GONE);
        });

    }

    /**
     * 显示日历弹框
     */
    public void showCalendarDialog() {
        // Reuses one dialog, sets its listeners, marks the tracked year, month and day, asks the
        // device which days of that month have recordings and scrolls to the day. The day list
        // arrives asynchronously and is applied with setData when it returns. Confirming a date is
        // refused while a search loads; otherwise it picks the date and sets isSelectTime so the
        // search rolls to it.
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

            @Override
            public void onSure(String dateString) {
                if (dateString == null) {
                    showToast(getString(R.string.app_optocloud_not_selected_time));
                    return;
                }
                Date timeDate2 = TimeUtil.toDate2(dateString);
                if (isLoadingFile) {
                    showToast(getString(R.string.app_optocloud_updating_video));
                    return;
                }
                onDatePick(timeDate2);
                isSelectTime = true;
                selectCalendarDialog.dismiss();

            }

            @Override
            public void scrollToPre(int year, int month, CalendarView calendarView) {
                scrollToPreMonth(year, month, calendarView);
            }

            @Override
            public void scrollToNext(int year, int month, CalendarView calendarView) {
                scrollToNextMonth(year, month, calendarView);
            }

            @Override
            public void scrollToCurrent(CalendarView calendarView) {
                scrollToCurrentDay(calendarView);
            }
        });
        ZtLog.getInstance().e(TAG, "autoScrollToDay year=" + year + ",mont=" + month + ",day=" + day);
        selectCalendarDialog.setExceptionDay(year, month, day);
        //获取当月有录像的日期
        getTheDataOfCalendar();
        selectCalendarDialog.autoScrollToDay(year, month, day);
        selectCalendarDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        selectCalendarDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        selectCalendarDialog.setCanceledOnTouchOutside(true);
        selectCalendarDialog.show();

    }

    /**
     * Moves the tracked month back one, wrapping January to December of the year before; example:
     * (Y, 1) becomes (Y − 1, 12). The calendar scrolls only after the month's days arrive, so a
     * failed query leaves the view where it was.
     */
    private void scrollToPreMonth(int year, int month, CalendarView calendarView) {
        this.year = year;
        this.month = month;
        if (month == 1) {
            this.year = year - 1;
            this.month = 12;
        } else {
            this.month = month - 1;
        }
        getIsHaveVideo(this.year, this.month, new IIntArrayListCallback() {
            @Override
            public void onSuccess(ArrayList<Integer> list) {
                calendarList.clear();
                calendarList = list;
                selectCalendarDialog.setData(2, DevicePlaybackActivity.this.year, DevicePlaybackActivity.this.month, calendarList);
                calendarView.scrollToPre();
            }

            @Override
            public void onError(int errorNo, String errorMsg) {
                if (isOnResuming()) {
                    showToast(processError(errorNo, errorMsg));
                }
            }
        });
    }

    /**
     * Refuses to go past the current month: when the shown month is this month a toast appears.
     * Otherwise it advances one month, wrapping December to January of the next year, for example
     * (Y, 12) becomes (Y + 1, 1), and scrolls after the day list arrives.
     */
    private void scrollToNextMonth(int year, int selectMonth, CalendarView calendarView) {
        ZtLog.getInstance().e(TAG, "scrollToNextMonth: selectYear=" + year + "selectMonth=" + selectMonth + "year=" + this.year + "month=" + month);
        if (year == Calendar.getInstance().get(Calendar.YEAR)
                && selectMonth == Calendar.getInstance().get(Calendar.MONTH) + 1) {
            showToast(getString(R.string.app_optocloud_cannot_switch_to_future));
            return;
        }
        if (selectMonth == 12) {
            this.year = year + 1;
            month = 1;
        } else {
            this.year = year;
            month = selectMonth + 1;
        }
        getIsHaveVideo(this.year, month, new IIntArrayListCallback() {
            @Override
            public void onSuccess(ArrayList<Integer> list) {
                calendarList.clear();
                calendarList = list;
                selectCalendarDialog.setData(2, DevicePlaybackActivity.this.year, DevicePlaybackActivity.this.month, calendarList);
                calendarView.scrollToNext();
            }

            @Override
            public void onError(int errorNo, String errorMsg) {
                if (isOnResuming()) {
                    showToast(processError(errorNo, errorMsg));
                }
            }
        });
    }

    /**
     * Returns the tracked month to today's and scrolls there once the day list arrives;
     * calendarView may be null, and then only the data is updated.
     */
    private void scrollToCurrentDay(CalendarView calendarView) {
        year = Calendar.getInstance().get(Calendar.YEAR);
        month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        ZtLog.getInstance().d(TAG, "scrollToCurrentDay: " + year + month + Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        getIsHaveVideo(year, month, new IIntArrayListCallback() {
            @Override
            public void onSuccess(ArrayList<Integer> list) {
                calendarList.clear();
                calendarList = list;
                selectCalendarDialog.setData(2, DevicePlaybackActivity.this.year, DevicePlaybackActivity.this.month, calendarList);
                if (calendarView != null) {
                    calendarView.scrollToCurrent();
                }
            }

            @Override
            public void onError(int errorNo, String errorMsg) {
                if (isOnResuming()) {
                    showToast(processError(errorNo, errorMsg));
                }

            }
        });
    }

    /**
     * Fetches the tracked month's recording days and passes them to the dialog without scrolling.
     */
    private void getTheDataOfCalendar() {
        ZtLog.getInstance().e(TAG, "getTheDataOfCalendar year = " + year + ",month = " + month);
        getIsHaveVideo(year, month, new IIntArrayListCallback() {
            @Override
            public void onSuccess(ArrayList<Integer> list) {
                calendarList.clear();
                calendarList = list;
                ZtLog.getInstance().e(TAG, "getTheDataOfCalendar = " + calendarList.toString());
                selectCalendarDialog.setData(2, DevicePlaybackActivity.this.year, DevicePlaybackActivity.this.month, calendarList);
            }

            @Override
            public void onError(int errorNo, String errorMsg) {
                if (isOnResuming()) {
                    showToast(processError(errorNo, errorMsg));
                }
            }
        });
    }

    /**
     * Builds 'yyyyMM' with a leading zero for months below 10: a four-digit year followed by '03'
     * for month 3 and '11' for month 11, then forwards the device's answer unchanged.
     */
    private void getIsHaveVideo(int tYear, int tMonth, IIntArrayListCallback iListCallback) {
        //按月查询设备上有录像的日期，月份格式为 yyyyMM
        String date = "";
        if (tMonth < 10) {
            date = tYear + "0" + tMonth;
        } else {
            date = "" + tYear + tMonth;
        }
        ZtAppSdk.getInstance().getDeviceControlManager().checkTheVideoByMonth(cameraModel.getDdnsHost(), cameraModel.getUid(), date, new IIntArrayListCallback() {
            @Override
            public void onSuccess(ArrayList<Integer> list) {
                iListCallback.onSuccess(list);
            }

            @Override
            public void onError(int errorNo, String errorMsg) {
                iListCallback.onError(errorNo, errorMsg);
            }
        });
    }

    /**
     * Sends a low-power keep-alive every delaySecond seconds on io threads; each answer, success
     * or error, schedules the next. The chain ends when the network panel is up or isAvailable()
     * is false, checked when scheduling and again when the delay expires.
     */
    private void delayKeepAlive(int delaySecond) {
        if (binding.llPlayBackNetworkError.getVisibility() == View.VISIBLE) {
            return;
        }
        if (!isAvailable()) {
            return;
        }
        Observable.just("123").delay(delaySecond, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(String s) {
                if (isAvailable()) {
                    ZtAppSdk.getInstance().getDeviceControlManager().keepAliveLowDevice(cameraModel.getDdnsHost(), cameraModel.getUid(), new IResultCallback() {
                        @Override
                        public void onSuccess() {
                            ZtLog.getInstance().e(TAG, "keepAliveLowDeviceResult success");
                            delayKeepAlive(3);
                        }

                        @Override
                        public void onError(int errorNo, String errorMsg) {
                            ZtLog.getInstance().e(TAG, "keepAliveLowDeviceResult code=" + errorNo + ",error=" + errorMsg);
                            delayKeepAlive(3);
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * No presenter is used; this screen calls the SDK managers directly.
     */
    @Override
    protected IBasePresenter setPresenter() {
        return null;
    }
}
