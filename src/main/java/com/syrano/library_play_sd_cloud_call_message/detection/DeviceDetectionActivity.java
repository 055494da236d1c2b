/*
 * Lets the user draw, edit and save motion-detection regions over a camera's live picture, for
 * single-, double- and three-view devices. initData reads the camera model from the intent.
 * initViews builds the portrait layout and loads the saved regions. Each onResume starts a chain:
 * read the sleep setting, check whether the device is online or awake, wake low-power devices,
 * connect, and start the streams into texture views. The chain shares state in isPlay, isDormancy,
 * mediaFetch and the getStatusing flag, and its steps retry by calling each other while the
 * activity stays resumed. Edits on the three polygon views set isChange, and setCamRoi sends all
 * of them in one request.
 */
package com.syrano.library_play_sd_cloud_call_message.detection;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.ICamRoiCallback;
import com.pelvatix.library_core.callback.IDeviceUploadParamCallback;
import com.pelvatix.library_core.callback.IIntCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.IpcCameraCallback;
import com.pelvatix.library_core.manager.deviceControl.model.CamRoiModel;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForPostRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.app.BaseApplication;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.cloud.CloudWebViewActivity;
import com.syrano.library_play_sd_cloud_call_message.customer.ScaleTextureView;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityDeviceDetectionBinding;
import com.syrano.library_play_sd_cloud_call_message.util.DensityUtils;
import com.syrano.library_play_sd_cloud_call_message.util.LocalUserInfoUtil;
import com.syrano.library_play_sd_cloud_call_message.util.TimeUtil;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.BaseDialog;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.CommonDialog;
import com.selvenex.ipcam.MediaFetch;
import com.selvenex.ipcam.MultiViewParams;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Registered as the click listener for every debounced control in initEvents; onClick dispatches
 * by view id.
 */
public class DeviceDetectionActivity extends BaseActivity implements View.OnClickListener{

    private static final String TAG = DeviceDetectionActivity.class.getSimpleName();

    /**
     * Main video surface, created when the connection-success message arrives and its container is
     * still empty; it is handed the stream handle once live play is confirmed.
     */
    ScaleTextureView mVideoWindow;
    /**
     * The two small surfaces stay null until message 20 creates them, which happens only when the
     * model reports double or three views.
     */
    ScaleTextureView mVideoWindowSmall;
    ScaleTextureView mVideoWindowSmall2;
    /**
     * Stream handle fetched from the device control manager by uid. It is null until the first
     * connection success, and it is checked before each play, stop or status query.
     */
    protected MediaFetch mediaFetch ;
    GetDeviceListRes.CameraModel cameraModel;
    private ActivityDeviceDetectionBinding binding;
    /**
     * Set while a delayed wake-status poll is pending or running. Both getStatus and
     * getDeviceIsOnline return early while it is set, so only one poll runs at a time, and the
     * poll clears it on each of its result paths.
     */
    private AtomicBoolean getStatusing = new AtomicBoolean(false);
    /**
     * True only after the SDK reports live success (message 1). It is cleared when play starts,
     * when the activity pauses and on live failure, and it lets the online and wake checks skip
     * reconnecting while a stream is running.
     */
    boolean isPlay = false;
    /**
     * resetScreenLayout derives it from selectScreen and switchScreen flips it after each tap, so
     * it tracks which small view the three-view portrait toggle shows next.
     */
    private boolean isExchangeScreen = false; //是否切换画面

    private int screenWidth;
    private int screenHeight;
    private float density;

    /**
     * Mirrors the device's dev_dormancy parameter, where 1 means sleeping. It is flipped locally
     * after a successful privacy-mode switch; while true, no stream is started and isCameraError
     * refuses editing actions.
     */
    private boolean isDormancy = false; //是否处于休眠模式

    /**
     * Set by whichever branch of resetScreenLayout runs, then applied to the outer play
     * container's height at the end of that method.
     */
    private int videoHeightSpace = 0;   //视频区域高度

    private int splitWidth = 16;
    private int splitHeight = 9;
    /**
     * Width-to-height ratio of the small split views, used for both small containers in the
     * three-view portrait layout. With the default and a 1080 px wide screen, the height is 1080 /
     * 1.7777 = 607.5, cast to 607 px.
     */
    private float splitRate = 16.0f/9.0f;//分屏比例 默认16:9
    /**
     * Read from shared preferences, keyed by uid, in resumePlay. When true, startRealPlay swaps
     * which small view receives channels 2 and 4 on real three-view models.
     */
    private boolean isReversal = false;     //小画面上下反转

    /**
     * addPolygon refuses a fourth region per view: with 3 polygons present, 3 < 3 fails and a
     * toast is shown instead.
     */
    private int maxPolygonSize = 3; //侦测区域数量限制
    
    /**
     * Camera ids, compared against 0, 1 and 2 below, whose view accepts regions. initPolygon and
     * setCamRoi only read or write a view whose id is in this list.
     */
    private ArrayList<Integer> supportAlarmRoiCamId;
    /**
     * Parallel to camRoiPoint: the regions for camera id k are at
     * camRoiPoint.get(camRoiId.indexOf(k)). Both stay null until getCamRoi succeeds with a
     * non-null id list.
     */
    private ArrayList<Integer> camRoiId;
    private ArrayList<ArrayList<ArrayList<Float>>> camRoiPoint;
    /**
     * 0 is the main view, 1 the first small view and 2 the second. Add, delete and clear act on
     * this view, and it decides which title is highlighted and which container is shown in
     * landscape.
     */
    private int selectScreen = 0; //选中的画面

    /**
     * Set by any add, delete, confirmed clear or drag start on a polygon view. It gates
     * savePolygon and makes leaving the screen ask whether to save.
     */
    private boolean isChange = false; //数据是否改变

    /**
     * Kept in a field so onDestroy can unregister the same instance that was registered.
     */
    private NetworkUtils.OnNetworkStatusChangedListener networkStatusChangedListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Screen size is captured once here; landscapeScreen and changeScreenWithFull use screenHeight
     * as the landscape width instead of reading the size again.
     */
    @Override
    protected void initData() {
        screenWidth = ScreenUtils.getScreenWidth();
        screenHeight = ScreenUtils.getScreenHeight();
        Log.d(TAG, "initData: screenWidth="+screenWidth+"screenHeight="+screenHeight);
        density = getApplicationContext().getResources().getDisplayMetrics().density;
        // The model is read as a Serializable extra under this key; every later step takes uid,
        // host and type flags from it.
        cameraModel = (GetDeviceListRes.CameraModel) getIntent().getSerializableExtra("INTENT_KEY_CAMERA_MODE");
        if ("examplecloudpro_partner".contains("examplecloud") && CameraModelHelp.isFakeThreeScreen(cameraModel)) {
            // Each split-point entry is read as [cameraId, left, top, right, bottom];
            // startRealPlay divides the four edges by 100 to get view fractions.
            ArrayList<ArrayList<Integer>> mSplitPoints = CameraModelHelp.getSplitPoints(cameraModel);
            // With no split entries the 16:9 defaults stay in place.
            if (mSplitPoints.size() > 0) {
                // Only the first entry sets the ratio: its width is right minus left and its
                // height is bottom minus top.
                splitWidth = mSplitPoints.get(0).get(3) - mSplitPoints.get(0).get(1);
                splitHeight = mSplitPoints.get(0).get(4) - mSplitPoints.get(0).get(2);
                splitRate = (float)splitWidth/100.0f*16.0f/(float)(splitHeight/100*9);
            }

        }
        // Fetched once; initPolygon and setCamRoi test this list before touching a view.
        supportAlarmRoiCamId = CameraModelHelp.supportAlarmRoiCamId(cameraModel);
    }


    /**
     * The binding is inflated and set first because every later step writes to its views.
     * getAlarmRoi runs last, so the polygon views exist when the saved regions arrive.
     */
    @Override
    protected void initViews() {
        binding = ActivityDeviceDetectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initTipsView();
        resetScreenLayout();
        registerNetWork();
        getAlarmRoi();
    }

    /**
     * Only disconnection is handled. On reconnect nothing restarts until the user taps the
     * network-error icon, which calls resumePlay.
     */
    private void registerNetWork(){
        networkStatusChangedListener = new NetworkUtils.OnNetworkStatusChangedListener() {
            @Override
            public void onDisconnected() {
                onNetWorkDisConnected();
            }

            @Override
            public void onConnected(NetworkUtils.NetworkType networkType) {

            }
        };
        NetworkUtils.registerNetworkStatusChangedListener(networkStatusChangedListener);

    }

    /**
     * 网络断开时
     */
    private void onNetWorkDisConnected(){
        // getDeviceIsOnline tests this panel's visibility and stops while it shows, so showing it
        // halts the retry chain.
        binding.llPlayBackNetworkError.setVisibility(View.VISIBLE);
        // The sleep and reconnect panels are hidden so the network-error panel is the only
        // overlay.
        binding.rlDormancy.setVisibility(View.GONE);
        binding.rlReconnect.setVisibility(View.GONE);
    }

    /**
     * Each tip is plain text plus a stressed suffix. The red span runs from the length before the
     * suffix to the length after it: for a 10-character tip and a 4-character suffix the span is
     * [10, 14).
     */
    private void initTipsView(){
        String tipsOne     = getString(R.string.ipc_alarm_detection_area_set_tips_one);
        String tipsOneHint = getString(R.string.ipc_alarm_detection_area_set_tips_one_stress);
        StringBuilder builder = new StringBuilder();
        builder.append(tipsOne);
        int startIndex = builder.length();
        builder.append(tipsOneHint); //追加的字符串,就是要设置颜色的字符串
        int endIndex = builder.length();
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getColor(R.color.text_tips_red));
        SpannableString spannableString = new SpannableString(builder.toString());
        spannableString.setSpan(foregroundColorSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvDeviceDetectionTipsOne.setText(spannableString);

        String tipsTwo     = getString(R.string.ipc_alarm_detection_area_set_tips_two);
        String tipsTwoHint = getString(R.string.ipc_alarm_detection_area_set_tips_two_stress);
        builder = new StringBuilder();
        builder.append(tipsTwo);
        startIndex = builder.length();
        builder.append(tipsTwoHint); //追加的字符串,就是要设置颜色的字符串
        endIndex = builder.length();
        foregroundColorSpan = new ForegroundColorSpan(getColor(R.color.text_tips_red));
        spannableString = new SpannableString(builder.toString());
        spannableString.setSpan(foregroundColorSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvDeviceDetectionTipsTwo.setText(spannableString);
    }

    /**
     * Both progress helpers post to the UI thread because they are called from SDK callbacks whose
     * thread is not fixed here.
     */
    private void showProgress(String hint){
        ZtLog.getInstance().e(TAG,"showProgress:");
        runOnUiThread(()->{
            binding.rlProgress.setVisibility(View.VISIBLE);
            // Raised so the overlay covers the video and the other panels.
            binding.rlProgress.bringToFront();
            binding.tvProgressHint.setText(hint);
        });
    }

    private void disMissProgress(){
        ZtLog.getInstance().e(TAG,"disMissProgress:");
        runOnUiThread(()->{
            binding.rlProgress.setVisibility(View.GONE);
        });
    }


    /**
     * Receives SDK connection and play events by message.what. Following the case comments, 1 is
     * live success, 4 live failure, 19 connecting, 20 connected and 21 connection failed. It is
     * registered through setIpcCameraCallback or rePreLoadIpcCamera.
     */
    IpcCameraCallback ipcCameraCallback = message -> {
        // Outside the resumed state only two cases still act, and only for low-power devices. On
        // connect the stream handle is stored, and if live play then succeeds it is stopped at
        // once, so a device connected in the background does not keep streaming.
        if (!isOnResuming()){
            ZtLog.getInstance().e(TAG,"非onResum状态 不做处理非连接成功以外的回调 ipcCameraCallback:message-> "+message.what);
            if(message.what == 20 && CameraModelHelp.isLowPowerConsumption(cameraModel)){
                // Stored here so the stop in the next check has a handle to call.
                mediaFetch = ZtAppSdk.getInstance().getDeviceControlManager().getMediaFetch(cameraModel.getUid());
            }
            if(message.what == 1 && CameraModelHelp.isLowPowerConsumption(cameraModel)){
                if (mediaFetch != null){
                    mediaFetch.StopRealPlay();
                }
            }
            return;
        }
        Log.d(TAG, "ipcCameraCallback:message-> " + message.what);
        switch (message.what) {
            case 1://直播成功
                disMissProgress();
                ZtLog.getInstance().e(TAG,"ipcCameraCallback --> 直播成功");
                runOnUiThread(()->{
                    binding.rlReconnect.setVisibility(View.GONE);
                    binding.rlDormancy.setVisibility(View.GONE);
                });

                // Marks the stream as running, so the online and wake checks leave it alone.
                isPlay = true;
                // The main surface gets the handle only once play is confirmed.
                mVideoWindow.mediaFetch = mediaFetch;
                break;
            case 4://直播失败
                ZtLog.getInstance().e(TAG,"ipcCameraCallback --> 直播失败");
                isPlay = false;//停止直播自动获取状态
                // true lets a sleeping or standby answer trigger a wake and reconnect instead of
                // only polling.
                getDeviceIsOnline(true);
                break;
            case 19://连接中
                ZtLog.getInstance().e(TAG,"ipcCameraCallback --> 连接中");
                String hint = getString(R.string.device_list_connected);
                showProgress(hint);
                break;
            case 20://连接成功
                ZtLog.getInstance().e(TAG,"ipcCameraCallback --> 连接成功");
                runOnUiThread(()->{
                    // Surfaces are created only when their container is empty, so repeated
                    // connection events reuse the views already in place.
                    if (binding.rlPlay.getChildCount() == 0){
                        mVideoWindow = new ScaleTextureView(this);
                        mVideoWindow.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                        binding.rlPlay.setBackgroundColor(getColor(R.color.black));
                        binding.rlPlay.removeAllViews();
                        binding.rlPlay.addView(mVideoWindow);
                    }
                    // The first small view is needed by both double- and three-view models; the
                    // second only by three-view models.
                    if ((CameraModelHelp.isThreeScreen(cameraModel)||CameraModelHelp.isDoubleScreen(cameraModel)) && binding.rlPlaySmall.getChildCount() == 0){
                        mVideoWindowSmall = new ScaleTextureView(this);
                        mVideoWindowSmall.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                        binding.rlPlaySmall.setBackgroundColor(getColor(R.color.black));
                        binding.rlPlaySmall.removeAllViews();
                        binding.rlPlaySmall.addView(mVideoWindowSmall);
                    }
                    if (CameraModelHelp.isThreeScreen(cameraModel) && binding.rlPlaySmall2.getChildCount() == 0){
                        mVideoWindowSmall2 = new ScaleTextureView(this);
                        mVideoWindowSmall2.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                        binding.rlPlaySmall2.setBackgroundColor(getColor(R.color.black));
                        binding.rlPlaySmall2.removeAllViews();
                        binding.rlPlaySmall2.addView(mVideoWindowSmall2);
                    }
                    // The handle is fetched after the surfaces exist, in the same runnable, so
                    // startRealPlay receives the views just added.
                    mediaFetch = ZtAppSdk.getInstance().getDeviceControlManager().getMediaFetch(cameraModel.getUid());
                    startRealPlay();
                });


                break;
            case 21://连接失败
                ZtLog.getInstance().e(TAG,"ipcCameraCallback --> 连接失败");
                // The top of the callback already returned when not resumed, so the else branch
                // runs only if the activity left the resumed state between the two checks.
                if (isOnResuming()){
                    ZtLog.getInstance().e(TAG,"ipcCameraCallback --> SDK回调连接失败,自动重连");
                    getDeviceIsOnline(true);
                } else {
                    disMissProgress();
                    ZtLog.getInstance().e(TAG,"ipcCameraCallback --> 连接失败");
                    runOnUiThread(()->{
                        binding.rlReconnect.setVisibility(View.VISIBLE);
                        binding.tvReconnectTitle.setText(getString(R.string.device_list_status_connect_hint));
                    });
                }
                break;
            default:
                ZtLog.getInstance().e(TAG,"ipcCameraCallback --> message:" + message.toString());
                break;
        }
    };


    /**
     * Loads the saved regions once. A null model, region block or id list leaves all three views
     * empty. An error shows a toast only while the activity is usable.
     */
    private void getAlarmRoi() {
        ZtAppSdk.getInstance().getDeviceControlManager().getCamRoi(cameraModel.getUid(), new ICamRoiCallback() {
            @Override
            public void onSuccess(CamRoiModel camRoiModel) {
                if (camRoiModel == null || camRoiModel.getCam_roi() == null || camRoiModel.getCam_roi().getCamroi_id() == null) return;
                Log.d(TAG, "onSuccess: "+camRoiModel);
                camRoiId = camRoiModel.getCam_roi().getCamroi_id();
                camRoiPoint = camRoiModel.getCam_roi().getCamroi_point();
                // initPolygon reads the two fields set just above, so they must be assigned first.
                initPolygon();

            }

            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().e(TAG, "getCamRoi code = "+code + "error = " + error);
                if (isAvailable()){
                    runOnUiThread(() -> {
                        showToast(processError(code, error));
                    });
                }
            }
        });
    }


    /**
     * Runs on every resume and after the network-error retry. With a network it clears the error
     * panels and starts getInitStatus, which leads to gotoInitDevice and then getDeviceIsOnline.
     * Without one it only shows the error panel, which also stops getDeviceIsOnline.
     */
    private void resumePlay(){
        if (BaseApplication.isNetworkAvailable()){
            binding.rlReconnect.setVisibility(View.GONE);
            binding.llPlayBackNetworkError.setVisibility(View.GONE);
            getInitStatus();
            // Re-read on each resume; startRealPlay uses whatever value is stored when it runs.
            isReversal = SPUtils.getInstance().getBoolean(cameraModel.getUid().concat("sp_key_is_need_reversal"));

        } else {
            binding.llPlayBackNetworkError.setVisibility(View.VISIBLE);
        }
    }



    /**
     * A sleeping device that is online gets the sleep panel and no stream. Otherwise, unless a
     * stream is already running, a low-power device is sent a wake request and the online check
     * starts without the wake flag; the screen is kept on until onPause clears the flag.
     */
    private void gotoInitDevice() {
        // Both conditions are required: an offline device with the sleep flag set falls through to
        // the online check instead.
        if (isDormancy && CameraModelHelp.isOnline(cameraModel)){//休眠状态, 不启动直播
            binding.rlDormancy.setVisibility(View.VISIBLE);
            updateDormancyTime();
            disMissProgress();
        } else {
            if (!isPlay) {
                if (CameraModelHelp.isLowPowerConsumption(cameraModel)){
                    wakeupBell();
                }
                // false makes a sleeping or standby answer poll wake status rather than reconnect,
                // since a wake request was just sent for low-power devices.
                getDeviceIsOnline(false);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }

    // 唤醒设备,低功耗
    void wakeupBell(){
        // The wake result is ignored and not awaited; callers follow this with getDeviceIsOnline
        // or a delayed getStatus poll.
        long wakeupLowPowerConsumptionCameraTime = System.currentTimeMillis();
        ZtLog.getInstance().e(TAG,"wakeupBell time --> " + wakeupLowPowerConsumptionCameraTime);
        ZtAppSdk.getInstance().getDeviceControlManager().wakeupBell(cameraModel.getDdnsHost(),cameraModel.getUid(), new IResultCallback() {
            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    /**
     * Low-power devices are woken and polled after 500 ms. Other devices have their connection
     * reloaded with ipcCameraCallback registered again.
     */
    private void reConnect(){
        if (CameraModelHelp.isLowPowerConsumption(cameraModel)){//连接 直播
            wakeupBell();
            // 500 ms passes before the first status poll after the wake; the retry polls elsewhere
            // wait 4000 ms.
            getStatus(500);
        } else {
            ZtAppSdk.getInstance().getDeviceControlManager().rePreLoadIpcCamera(cameraModel.getUid(),cameraModel,ipcCameraCallback);
        }

    }

    /**
     * Asks the SDK for the device state and branches on it. Offline shows the reconnect panel,
     * online connects unless already streaming, and sleeping or standby either reconnects
     * (isNeedWakeup true) or polls wake status after 4 s. It returns at once while the
     * network-error panel shows or a wake poll is pending.
     */
    void getDeviceIsOnline(boolean isNeedWakeup){
        if(binding.llPlayBackNetworkError.getVisibility() == View.VISIBLE){
            return;//网络异常
        }
        if (getStatusing.get()){
            ZtLog.getInstance().e(TAG,"getDeviceIsOnline time --> " + System.currentTimeMillis() + ", 获取唤醒结果中,放弃本次查询");
            return;
        }
        long getDeviceIsOnlineTime = System.currentTimeMillis();
        ZtLog.getInstance().e(TAG,"getDeviceIsOnline time --> " + getDeviceIsOnlineTime);
        // The emitted value is ignored; the Observable only moves the work onto the main thread,
        // where isOnResuming is read before the SDK is called.
        Observable.just("123").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                ZtLog.getInstance().e(TAG,"getDeviceIsOnline = "+isOnResuming());
                if (isOnResuming()){
                    ZtAppSdk.getInstance().getDeviceControlManager().getDeviceIsOnline(cameraModel.getDdnsHost(),cameraModel.getUid(),new IIntCallback(){
                        @Override
                        public void onError(int code, String error) {
                            // Errors retry only while resumed: low-power devices poll wake status
                            // after 4000 ms, and others call this method again straight away with
                            // the same flag.
                            if (isOnResuming()){
                                ZtLog.getInstance().e(TAG,"getDeviceIsOnline() onError code="+code+"error="+error);
                                if (CameraModelHelp.isLowPowerConsumption(cameraModel)){
                                    getStatus(4000);
                                } else {
                                    getDeviceIsOnline(isNeedWakeup);
                                }
                            }
                        }

                        @Override
                        public void onSuccess(int status) {
                            if (isOnResuming()) {
                                // The raw status is written into the model first; the offline
                                // branch then overwrites it with 0.
                                changeOnlineStatus(status);
                                ZtLog.getInstance().e(TAG, "getDeviceIsOnline() onSuccess --> model=" + status);
                                switch (status) {
                                    // Any status other than 1, 2 or 3 lands here and is stored as
                                    // offline.
                                    default://离线
                                        changeOnlineStatus(0);
                                        disMissProgress();
                                        updateOnlineStatus();
                                        break;
                                    case 1://在线
                                        // Reconnects when there is no handle, the handle's status
                                        // is not 2, or isPlay is false. Only a handle at status 2
                                        // with isPlay set is left alone.
                                        if ((mediaFetch == null || mediaFetch.QueryCameraStatus() != 2)||!isPlay) {//控制引擎关闭
                                            ZtLog.getInstance().e(TAG,"getDeviceIsOnline 在线");
                                            String hint = getString(R.string.device_list_connected);
                                            showProgress(hint);
                                            // If the existing connection cannot take the callback,
                                            // setIpcCameraCallback returns false and the
                                            // connection is reloaded instead.
                                            if (!ZtAppSdk.getInstance().getDeviceControlManager().setIpcCameraCallback(cameraModel.getUid(),cameraModel,ipcCameraCallback)){
                                                ZtAppSdk.getInstance().getDeviceControlManager().rePreLoadIpcCamera(cameraModel.getUid(),cameraModel,ipcCameraCallback);
                                            }
                                        }
                                        break;
                                    case 2:
                                    case 3://需要唤醒 && 待机
                                        String hint = getString(R.string.device_list_wakeup);
                                        showProgress(hint);
                                        if (isNeedWakeup) {
                                            reConnect();
                                            ZtLog.getInstance().e(TAG,"getDeviceIsOnline 休眠 & 重连");
                                        } else {
                                            ZtLog.getInstance().e(TAG,"getDeviceIsOnline 休眠 & 直接获取状态");
                                            getStatus(4000);
                                        }
                                        break;
                                }
                            }
                        }
                    });
                } else {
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
     * Returns early when the model reports online. Otherwise shows the reconnect panel, stamped
     * with the model's status time, and picks a different title for low-power devices.
     */
    private void updateOnlineStatus(){
        if (CameraModelHelp.isOnline(cameraModel)){
            return;
        }
        binding.rlReconnect.setVisibility(View.VISIBLE);
        binding.rlReconnect.bringToFront();
        binding.ivReconnectFlowExpire.setVisibility(View.GONE);
        // A status time of 0 is shown as the current time.
        if (cameraModel.getDdnsStatusTime() == 0)
            binding.tvOfflineTime.setText(getString(R.string.device_list_status_offline_time).concat("：").concat(TimeUtil.stampToDate_record(String.valueOf(System.currentTimeMillis()))));
        else
            binding.tvOfflineTime.setText(getString(R.string.device_list_status_offline_time).concat("：").concat(TimeUtil.stampToDate_record(String.valueOf(cameraModel.getDdnsStatusTime()))));
        if (CameraModelHelp.isLowPowerConsumption(cameraModel)){
            binding.tvReconnectTitle.setText(getString(R.string.device_list_status_offline_help_hint));
        } else {
            binding.tvReconnectTitle.setText(getString(R.string.device_list_status_offline));
        }

    }

    /**
     * Waits delay ms on an io thread, then asks the SDK for the wake status on the main thread.
     * Status 1 connects, unless the device is sleeping or already streaming, and then re-reads the
     * sleep parameter. Any other status, or an error, goes back to getDeviceIsOnline(true), so
     * wake, poll and check repeat until the device answers or the activity leaves the resumed
     * state.
     */
    void getStatus(int delay){
        if (getStatusing.get()){
            ZtLog.getInstance().e(TAG,"getStatus time --> " + System.currentTimeMillis() + ", 获取唤醒结果中,放弃本次查询");
            return;
        }
        long wakeupLowPowerConsumptionCameraTime = System.currentTimeMillis();
        ZtLog.getInstance().e(TAG,"getStatus time --> " + wakeupLowPowerConsumptionCameraTime);
        // Set before scheduling, so a second caller during the delay is turned away.
        getStatusing.set(true);
        Observable.just("123").delay(delay, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                ZtLog.getInstance().e(TAG,"getStatus isOnResuming() = "+isOnResuming());
                if (isOnResuming()){
                    ZtAppSdk.getInstance().getDeviceControlManager().getWakeupStatus(cameraModel.getDdnsHost(),cameraModel.getUid(),new IIntCallback(){
                        @Override
                        public void onError(int code, String error) {
                            // Cleared before the retry below, since getDeviceIsOnline would
                            // otherwise return at once.
                            getStatusing.set(false);
                            if (isOnResuming()){
                                ZtLog.getInstance().e(TAG,"getWakeupStatus() onError code="+code+",error="+error);
                                getDeviceIsOnline(true);
                            }
                        }

                        @Override
                        public void onSuccess(int status) {
                            getStatusing.set(false);
                            if (isOnResuming()) {
                                ZtLog.getInstance().e(TAG,"getWakeupStatus() onSuccess --> model=" + status);
                                changeOnlineStatus(status);
                                // Only 1 counts as awake; any other value restarts the online
                                // check with waking allowed.
                                if (status == 1){
                                    ZtLog.getInstance().e(TAG,"onResume isDormancy="+ isDormancy);
                                    if (!isDormancy) {//处于休眠模式不获取码流
                                        // Already streaming: returns without re-reading the sleep
                                        // parameter below.
                                        if (mediaFetch != null && mediaFetch.QueryCameraStatus() == 2 && isPlay) {//已在直播
                                            return;
                                        }
                                        ZtLog.getInstance().e(TAG,"onResume setIpcCameraCallback");
                                        String hint = getString(R.string.device_list_connected);
                                        showProgress(hint);
                                        // Low-power devices always reload the connection; others
                                        // first try to attach the callback to the existing one.
                                        if (CameraModelHelp.isLowPowerConsumption(cameraModel)) {//功耗设备 每次重新调用直接预加载
                                            ZtAppSdk.getInstance().getDeviceControlManager().rePreLoadIpcCamera(cameraModel.getUid(), cameraModel, ipcCameraCallback);
                                        } else if (!ZtAppSdk.getInstance().getDeviceControlManager().setIpcCameraCallback(cameraModel.getUid(), cameraModel, ipcCameraCallback)) {//注册旧回调失败直接重新注册
                                            ZtAppSdk.getInstance().getDeviceControlManager().rePreLoadIpcCamera(cameraModel.getUid(), cameraModel, ipcCameraCallback);
                                        }
                                    } else {//处于休眠模式直接显示
                                        binding.rlDormancy.setVisibility(View.VISIBLE);
                                        updateDormancyTime();
                                        disMissProgress();
                                    }
                                    // Re-reads dev_dormancy, which leads back to gotoInitDevice;
                                    // while isPlay is still false there, another online check
                                    // starts.
                                    getInitStatus();
                                } else {//唤醒失败 重新查询在线状态
                                    ZtLog.getInstance().e(TAG,"唤醒失败,自动重新唤醒 --> 唤醒 --> 查询唤醒结果");
                                    getDeviceIsOnline(true);
                                }
                            }
                        }
                    });

                } else {
                    // Cleared here as well; otherwise a pause during the delay would leave the
                    // flag set and block every later poll.
                    getStatusing.set(false);
                    ZtLog.getInstance().e(TAG,"getStatus 非onResume状态 不在执行请求");
                }

            }

            @Override
            public void onError(Throwable e) {
                // Also cleared if the Rx chain itself fails.
                getStatusing.set(false);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Uses the model's status time, which switchDormancy sets to the current time after a
     * successful switch.
     */
    private void updateDormancyTime(){
        binding.tvDormancyTime.setText(getString(R.string.device_list_status_hibernate_time).concat("：").concat(TimeUtil.stampToDate_record(String.valueOf(cameraModel.getDdnsStatusTime()))));
    }

    /**
     * 获取设备休眠参数
     */
    private void getInitStatus() {
        // Only dev_dormancy is requested, and 1 means sleeping. The model is updated only when the
        // value changes. gotoInitDevice runs after both success and error; on error the previous
        // isDormancy is kept.
        String[] codes = {"dev_dormancy"};
        ZtAppSdk.getInstance().getDeviceControlManager().getUploadParam(cameraModel.getUid(),codes,new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam deviceUploadParam) {
                ZtLog.getInstance().e(TAG,"getInitStatus onSuccess --> "+deviceUploadParam.toString());
                if (isDormancy != (deviceUploadParam.getDev_dormancy() == 1)){
                    isDormancy = (deviceUploadParam.getDev_dormancy() == 1);
                    cameraModel.setDevDormancy(deviceUploadParam.getDev_dormancy());
                }
                gotoInitDevice();
            }

            @Override
            public void onError(int code, String error) {
                if (isOnResuming())
                    showToast(processError(code,error));
                gotoInitDevice();
                ZtLog.getInstance().e(TAG,"getInitStatus onError code="+code+",error="+error);
                ZtLog.getInstance().e(TAG,"onResume isDormancy="+ isDormancy);
            }
        });
    }

    /**
     * Chooses a layout by model type and starts either one stream per channel or one stream split
     * over two views. Each play call is preceded by a setCameraForceIframe request whose callback
     * only logs. isPlay is cleared first and set again only when message 1 arrives.
     */
    private void startRealPlay() {
        if (mediaFetch != null) {
            int result = 0;
            // result is overwritten by each play call, so only the last call of a branch reaches
            // the check at the end.
            isPlay = false;//是否正在直播标志位

            if(CameraModelHelp.isThreeScreen(cameraModel)){//多画面设备
                // Channel 0 goes to the main view and channels 2 and 4 to the small views. With
                // isReversal false, channel 2 feeds mVideoWindowSmall and channel 4
                // mVideoWindowSmall2; with true, the two are swapped.
                if (CameraModelHelp.isRealThreeScreen(cameraModel)){//真三目
                    ZtAppSdk.getInstance().getDeviceControlManager().setCameraForceIframe(cameraModel.getDdnsHost(), cameraModel.getUid(), 0, new IResultCallback() {
                        @Override
                        public void onSuccess() {
                            ZtLog.getInstance().e(TAG, "631 startRealPlay channel 0 setCameraForceIframe success");
                        }

                        @Override
                        public void onError(int code, String error) {
                            ZtLog.getInstance().e(TAG, "631 startRealPlay channel 0 setCameraForceIframe error");
                        }
                    });
                    result = mediaFetch.StartRealPlay(0,mVideoWindow);
                    ZtLog.getInstance().e(TAG, "真三目 startRealPlay channel 0 result = "+result);

                    ZtAppSdk.getInstance().getDeviceControlManager().setCameraForceIframe(cameraModel.getDdnsHost(), cameraModel.getUid(), 2, new IResultCallback() {
                        @Override
                        public void onSuccess() {
                            ZtLog.getInstance().e(TAG, "631 startRealPlay channel 2 setCameraForceIframe success");
                        }

                        @Override
                        public void onError(int code, String error) {
                            ZtLog.getInstance().e(TAG, "631 startRealPlay channel 2 setCameraForceIframe error");
                        }
                    });
                    result = mediaFetch.StartRealPlay(2,isReversal?mVideoWindowSmall2:mVideoWindowSmall);
                    ZtLog.getInstance().e(TAG, "真三目 startRealPlay channel 2 result = "+result);

                    ZtAppSdk.getInstance().getDeviceControlManager().setCameraForceIframe(cameraModel.getDdnsHost(), cameraModel.getUid(), 4, new IResultCallback() {
                        @Override
                        public void onSuccess() {
                            ZtLog.getInstance().e(TAG, "631 startRealPlay channel 4 setCameraForceIframe success");
                        }

                        @Override
                        public void onError(int code, String error) {
                            ZtLog.getInstance().e(TAG, "631 startRealPlay channel 4 setCameraForceIframe error");
                        }
                    });
                    result = mediaFetch.StartRealPlay(4,isReversal?mVideoWindowSmall:mVideoWindowSmall2);
                    ZtLog.getInstance().e(TAG, "真三目 startRealPlay channel 4 result = "+result);
                } else {//假三目处理
                    // The split camera id decides which channel is cut in two. With 0, channel 2
                    // fills the main view and channel 0 is split. With 1, channel 0 fills the main
                    // view and channel 2 is split. Any other value starts no stream, so result
                    // stays 0.
                    int covertCameraId = CameraModelHelp.getSplitCameraId(cameraModel);
                    ArrayList<ArrayList<Integer>> mSplitPoints = CameraModelHelp.getSplitPoints(cameraModel);
                    if (covertCameraId == 0){
                        ZtAppSdk.getInstance().getDeviceControlManager().setCameraForceIframe(cameraModel.getDdnsHost(), cameraModel.getUid(), 2, new IResultCallback() {
                            @Override
                            public void onSuccess() {
                                ZtLog.getInstance().e(TAG, "假三目 主摄像头分割 startRealPlay channel 2 setCameraForceIframe success");
                            }

                            @Override
                            public void onError(int code, String error) {
                                ZtLog.getInstance().e(TAG, "假三目 主摄像头分割 startRealPlay channel 2 setCameraForceIframe code = "+code+",error = "+error);
                            }
                        });
                        result = mediaFetch.StartRealPlay(2,mVideoWindow);
                        ZtLog.getInstance().e(TAG, "假三目 主摄像头分割 startRealPlay channel 2 result = "+result);

                        ZtAppSdk.getInstance().getDeviceControlManager().setCameraForceIframe(cameraModel.getDdnsHost(), cameraModel.getUid(), 0, new IResultCallback() {
                            @Override
                            public void onSuccess() {
                                ZtLog.getInstance().e(TAG, "假三目 主摄像头分割 startRealPlay channel 0 setCameraForceIframe success");
                            }

                            @Override
                            public void onError(int code, String error) {
                                ZtLog.getInstance().e(TAG, "假三目 主摄像头分割 startRealPlay channel 0  code = "+code+",error = "+error);
                            }
                        });
                        MultiViewParams params = new MultiViewParams();
                        params.mChannelID = 0;
                        RectF mRect1 = null;
                        RectF mRect2 = null;
                        // An entry with camera id 0 gives the first small view's rectangle, and
                        // one with id 1 the second's. Edges are divided by 100, so [0, 0, 0, 50,
                        // 100] becomes RectF(0, 0, 0.5, 1).
                        for (int i=0;i<mSplitPoints.size();i++){
                           if (mSplitPoints.get(i).get(0) == 0){
                               mRect1 = new RectF((float)mSplitPoints.get(i).get(1)/100,(float) mSplitPoints.get(i).get(2)/100,
                                       (float)mSplitPoints.get(i).get(3)/100,(float)mSplitPoints.get(i).get(4)/100);
                           }
                           if (mSplitPoints.get(i).get(0) == 1){
                               mRect2 = new RectF((float)mSplitPoints.get(i).get(1)/100,(float) mSplitPoints.get(i).get(2)/100,
                                       (float)mSplitPoints.get(i).get(3)/100,(float)mSplitPoints.get(i).get(4)/100);
                           }
                        }
                        params.mRect1 = mRect1;
                        params.mView1 = mVideoWindowSmall;
                        params.mRect2 = mRect2;
                        params.mView2 = mVideoWindowSmall2;
                        // One call renders both rectangles of channel 0 into the two small views.
                        result = mediaFetch.StartRealPlay(params);
                        ZtLog.getInstance().e(TAG, "假三目 主摄像头分割 startRealPlay mRect1  = "+params.mRect1.left +","+params.mRect1.top+ ","+params.mRect1.right+","+params.mRect1.bottom);
                        ZtLog.getInstance().e(TAG, "假三目 主摄像头分割 startRealPlay mRect2  = "+params.mRect2.left +","+params.mRect2.top+ ","+params.mRect2.right+","+params.mRect2.bottom);
                    }
                    if (covertCameraId == 1){
                        ZtAppSdk.getInstance().getDeviceControlManager().setCameraForceIframe(cameraModel.getDdnsHost(), cameraModel.getUid(), 0, new IResultCallback() {
                            @Override
                            public void onSuccess() {
                                ZtLog.getInstance().e(TAG, "假三目 副摄像头分割 startRealPlay channel 0 setCameraForceIframe success");
                            }

                            @Override
                            public void onError(int code, String error) {
                                ZtLog.getInstance().e(TAG, "假三目 副摄像头分割 startRealPlay channel 0 setCameraForceIframe error");
                            }
                        });
                        // Channel 0 goes whole to the main view; channel 2 is split below.
                        result = mediaFetch.StartRealPlay(0,mVideoWindow);
                        ZtLog.getInstance().e(TAG, "假三目 副摄像头分割 startRealPlay channel 0 result = "+result);

                        ZtAppSdk.getInstance().getDeviceControlManager().setCameraForceIframe(cameraModel.getDdnsHost(), cameraModel.getUid(), 2, new IResultCallback() {
                            @Override
                            public void onSuccess() {
                                ZtLog.getInstance().e(TAG, "假三目 副摄像头分割 startRealPlay channel 2 setCameraForceIframe success");
                            }

                            @Override
                            public void onError(int code, String error) {
                                ZtLog.getInstance().e(TAG, "假三目 副摄像头分割 startRealPlay channel 2 setCameraForceIframe error");
                            }
                        });
                        MultiViewParams params = new MultiViewParams();
                        params.mChannelID = 2;
                        RectF mRect1 = null;
                        RectF mRect2 = null;
                        for (int i=0;i<mSplitPoints.size();i++){
                            if (mSplitPoints.get(i).get(0) == 0){
                                mRect2 = new RectF((float)mSplitPoints.get(i).get(1)/100,(float) mSplitPoints.get(i).get(2)/100,
                                        (float)mSplitPoints.get(i).get(3)/100,(float)mSplitPoints.get(i).get(4)/100);
                            }
                            if (mSplitPoints.get(i).get(0) == 1){
                                mRect1 = new RectF((float)mSplitPoints.get(i).get(1)/100,(float) mSplitPoints.get(i).get(2)/100,
                                        (float)mSplitPoints.get(i).get(3)/100,(float)mSplitPoints.get(i).get(4)/100);
                            }
                        }
                        // The local names are swapped in the loop above, and these assignments
                        // undo it: entry id 0 still goes to mVideoWindowSmall and entry id 1 to
                        // mVideoWindowSmall2, as in the other branch.
                        params.mView1 = mVideoWindowSmall;
                        params.mRect1 = mRect2;
                        params.mView2 = mVideoWindowSmall2;
                        params.mRect2 = mRect1;
                        result = mediaFetch.StartRealPlay(params);
                        ZtLog.getInstance().e(TAG, "假三目 副摄像头分割 startRealPlay channel 2 result = "+result);

                    }
                }
            } else if (CameraModelHelp.isDoubleScreenWithFlow(cameraModel)){
                // Two separate channels: 0 feeds the main view and 2 the first small view.
                ZtAppSdk.getInstance().getDeviceControlManager().setCameraForceIframe(cameraModel.getDdnsHost(), cameraModel.getUid(), 0, new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        ZtLog.getInstance().e(TAG, "631 startRealPlay channel 0 setCameraForceIframe success");
                    }

                    @Override
                    public void onError(int code, String error) {
                        ZtLog.getInstance().e(TAG, "631 startRealPlay channel 0 setCameraForceIframe error");
                    }
                });
                result = mediaFetch.StartRealPlay(0,mVideoWindow);
                ZtLog.getInstance().e(TAG, "631 startRealPlay channel 0 result = "+result);

                ZtAppSdk.getInstance().getDeviceControlManager().setCameraForceIframe(cameraModel.getDdnsHost(), cameraModel.getUid(), 2, new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        ZtLog.getInstance().e(TAG, "631 startRealPlay channel 2 setCameraForceIframe success");
                    }

                    @Override
                    public void onError(int code, String error) {
                        ZtLog.getInstance().e(TAG, "631 startRealPlay channel 2 setCameraForceIframe error");
                    }
                });
                result = mediaFetch.StartRealPlay(2,mVideoWindowSmall);
                ZtLog.getInstance().e(TAG, "631 startRealPlay channel 2 result = "+result);

            } else {

                // The force-frame request targets channel 0 on double-channel models and channel 1
                // otherwise, while play below uses channel 0 in both cases.
                ZtAppSdk.getInstance().getDeviceControlManager().setCameraForceIframe(cameraModel.getDdnsHost(), cameraModel.getUid(), CameraModelHelp.isDoubleChannelNum(cameraModel)?0:1, new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        ZtLog.getInstance().e(TAG, "StartRealPlay setCameraForceIframe");
                    }

                    @Override
                    public void onError(int errCode, String msg) {
                        ZtLog.getInstance().e(TAG, "StartRealPlay setCameraForceIframe onError code=" + errCode + ", error=" + msg);
                    }
                    });
                    // One channel is cut in half: the top half (y from 0 to 0.5) goes to the main
                    // view and the bottom half to the small view.
                    if (CameraModelHelp.isDoubleScreen(cameraModel)) {//一主一副
                        MultiViewParams params = new MultiViewParams();
                        params.mChannelID = 0;
                        params.mRect1 = new RectF(0.0f, 0.0f, 1.0f, 0.5f);
                        params.mView1 = mVideoWindow;
                        params.mRect2 = new RectF(0.0f, 0.5f, 1.0f, 1.0f);
                        params.mView2 = mVideoWindowSmall;
                        ZtLog.getInstance().e(TAG, "302&401 startRealPlay mRect1  = "+params.mRect1.left +","+params.mRect1.top+ ","+ params.mRect1.right+","+params.mRect1.bottom);
                        ZtLog.getInstance().e(TAG, "302&401 startRealPlay mRect2  = "+params.mRect2.left +","+params.mRect2.top+ ","+params.mRect2.right+","+params.mRect2.bottom);
                        result = mediaFetch.StartRealPlay(params);
                    } else {//单画面
                        result = mediaFetch.StartRealPlay(0, mVideoWindow);
                    }
                    ZtLog.getInstance().e(TAG, "StartRealPlay channelNo=0");
            }

            // Any result other than 1 is treated as failure here, and the progress overlay is
            // removed.
            if (result != 1) {
                disMissProgress();
                ZtLog.getInstance().e(TAG, "StartRealPlay 播放失败");
                ZtLog.getInstance().e(TAG, "StartRealPlay  setView");
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Orientation is read from ScreenUtils rather than from newConfig.
        if(ScreenUtils.isLandscape()){
            ZtLog.getInstance().e(TAG,"横屏");
            landscapeScreen();
        } else if(ScreenUtils.isPortrait()){
            ZtLog.getInstance().e(TAG,"竖屏");
            verticalScreen();
        }

    }

    /**
     * 横屏布局调整
     */
    private void landscapeScreen(){
        binding.llContainer.setBackgroundColor(getColor(R.color.black));
        // The landscape width is the portrait height captured in initData, so each container fills
        // the rotated screen.
        binding.rlDevicePlay.getLayoutParams().width = screenHeight;
        binding.rlDevicePlay.getLayoutParams().height = screenWidth;
        binding.cameraVideoViewRl.getLayoutParams().width = screenHeight;
        binding.cameraVideoViewRl.getLayoutParams().height = screenWidth;
        binding.rlPlayContainer.getLayoutParams().width = screenHeight;
        binding.rlPlayContainer.getLayoutParams().height = screenWidth;
        binding.rlPlaySmallContainer.getLayoutParams().width = screenHeight;
        binding.rlPlaySmallContainer.getLayoutParams().height = screenWidth;
        binding.rlPlaySmall2Container.getLayoutParams().width = screenHeight;
        binding.rlPlaySmall2Container.getLayoutParams().height = screenWidth;

        // Only the container matching selectScreen stays visible.
        binding.rlPlayContainer.setVisibility(selectScreen == 0? View.VISIBLE:View.GONE);
        binding.rlPlaySmallContainer.setVisibility(selectScreen == 1? View.VISIBLE:View.GONE);
        binding.rlPlaySmall2Container.setVisibility(selectScreen == 2? View.VISIBLE:View.GONE);


        binding.tvPlayTitle.setVisibility(View.GONE);
        binding.tvPlayTitleSmall.setVisibility(View.GONE);
        binding.clChangeScreen.setVisibility(View.GONE);


        binding.rlTitle.setVisibility(View.GONE);
        binding.llToolbarFull.setVisibility(View.VISIBLE);
        // The screen-type label, which switches between views through changeScreenWithFull, is
        // hidden on single-view models.
        binding.tvDeviceDetectionScreenType.setVisibility(CameraModelHelp.isSingleScreen(cameraModel)?View.GONE:View.VISIBLE);

        if (CameraModelHelp.isDoubleScreen(cameraModel)){
            binding.tvDeviceDetectionScreenType.setText(selectScreen == 0?"枪机镜头":"球机镜头");
        } else {
            binding.tvDeviceDetectionScreenType.setText(selectScreen == 0?"枪机镜头1":(selectScreen == 1?"枪机镜头2":"球机镜头"));
        }

        // Top padding drops to 1 px in landscape; verticalScreen restores it to 35 dp.
        binding.rlContainer.setPadding(binding.rlContainer.getPaddingLeft(), 1, binding.rlContainer.getPaddingRight(), binding.rlContainer.getPaddingBottom());

        // Full-screen flag is set here and cleared in verticalScreen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        myBringToFront();
    }

    /**
     * Raises the toolbar and overlays in this order, so each later view is raised after the
     * earlier ones and the network-error panel is raised last.
     */
    private void myBringToFront(){
        binding.llToolbarFull.bringToFront();
        binding.rlReconnect.bringToFront();
        binding.rlDormancy.bringToFront();
        binding.rlProgress.bringToFront();
        binding.llPlayBackNetworkError.bringToFront();
    }

    private void verticalScreen(){
        // Returning to portrait rebuilds the whole layout from selectScreen rather than undoing
        // landscape changes one by one.
        binding.llContainer.setBackgroundColor(getColor(R.color.transparent));
        resetScreenLayout();

        binding.rlTitle.setVisibility(View.VISIBLE);
        binding.llToolbarFull.setVisibility(View.GONE);

        binding.rlContainer.setPadding(binding.rlContainer.getPaddingLeft(), DensityUtils.dip2px(density,35), binding.rlContainer.getPaddingRight(), binding.rlContainer.getPaddingBottom());

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 重置画面布局
     */
    private void resetScreenLayout() {
        // Rebuilds the portrait layout for the model type. Three-view: a 16:9 main view, one of
        // two stacked small views sized by splitRate, and a 38 dp switch bar. Double-view: two
        // 16:9 views with a 28 dp title between them. Single-view: one 16:9 view.
        updateSelectTextTitle();
        binding.tvPlayTitle.setText("追踪球机");
        binding.tvPlayTitleSmall.setText("全景枪机");

        // Ties the toggle to the current selection, so switchScreen shows the other small view
        // next.
        isExchangeScreen = selectScreen == 2;
        binding.tvScreenTitle.setText(selectScreen != 2 ?"全景枪机1":"全景枪机2");
        if (CameraModelHelp.isRealThreeScreen(cameraModel)){
            binding.tvPlayTitle.setVisibility(View.VISIBLE);
            binding.tvPlayTitleSmall.setVisibility(View.GONE);
            binding.clChangeScreen.setVisibility(View.VISIBLE);

            // Integer division comes first: on a 1080 px screen, 1080 / 16 = 67, so the total is
            // 67 * 18 = 1206 px plus 66 dp, and a 16:9 view is 67 * 9 = 603 px.
            videoHeightSpace = (screenWidth /16) * 18 + DensityUtils.dip2px(density,66);
            binding.cameraVideoViewRl.getLayoutParams().height = videoHeightSpace;
            binding.cameraVideoViewRl.getLayoutParams().width = screenWidth;

            RelativeLayout.LayoutParams pParams = new RelativeLayout.LayoutParams(screenWidth, screenWidth /16*9);
            pParams.addRule(RelativeLayout.BELOW,R.id.tv_play_title);
            binding.rlPlayContainer.setLayoutParams(pParams);
            binding.rlPlayContainer.setVisibility(View.VISIBLE);

            // Both small containers are placed at the same spot below the main view, and only one
            // of them is visible, chosen by selectScreen.
            RelativeLayout.LayoutParams pParams2_1 = new RelativeLayout.LayoutParams(screenWidth, (int) (screenWidth/splitRate));
            pParams2_1.addRule(RelativeLayout.BELOW,R.id.rl_play_container);
            pParams2_1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            binding.rlPlaySmallContainer.setLayoutParams(pParams2_1);
            binding.rlPlaySmallContainer.setVisibility(selectScreen == 2 ? View.GONE : View.VISIBLE);

            RelativeLayout.LayoutParams pParams2_2 = new RelativeLayout.LayoutParams(screenWidth, (int) (screenWidth/splitRate));
            pParams2_2.addRule(RelativeLayout.BELOW,R.id.rl_play_container);
            pParams2_2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            binding.rlPlaySmall2Container.setLayoutParams(pParams2_2);
            binding.rlPlaySmall2Container.setVisibility(selectScreen == 2 ? View.VISIBLE : View.GONE);

            // The switch bar is pinned to the bottom of the video area.
            RelativeLayout.LayoutParams cParams = new RelativeLayout.LayoutParams(screenWidth,DensityUtils.dip2px(density,38));
            cParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            binding.clChangeScreen.setLayoutParams(cParams);
        } else if (CameraModelHelp.isDoubleScreen(cameraModel)){
            binding.tvPlayTitle.setVisibility(View.VISIBLE);
            binding.tvPlayTitleSmall.setVisibility(View.VISIBLE);
            binding.clChangeScreen.setVisibility(View.GONE);

            videoHeightSpace = (screenWidth /16) * 18 + DensityUtils.dip2px(density,56);
            binding.cameraVideoViewRl.getLayoutParams().height = videoHeightSpace;
            binding.cameraVideoViewRl.getLayoutParams().width = screenWidth;

            RelativeLayout.LayoutParams pParams = new RelativeLayout.LayoutParams(screenWidth, screenWidth /16*9);
            pParams.addRule(RelativeLayout.BELOW,R.id.tv_play_title);
            binding.rlPlayContainer.setLayoutParams(pParams);
            binding.rlPlayContainer.setVisibility(View.VISIBLE);


            // This rule moves the small title below the main video, and the second view is placed
            // below that title.
            RelativeLayout.LayoutParams pParams2_1 = new RelativeLayout.LayoutParams(screenWidth, DensityUtils.dip2px(density,28));
            pParams2_1.addRule(RelativeLayout.BELOW,R.id.rl_play_container);
            binding.tvPlayTitleSmall.setLayoutParams(pParams2_1);


            RelativeLayout.LayoutParams pParams2_2 = new RelativeLayout.LayoutParams(screenWidth, screenWidth /16*9);
            pParams2_2.addRule(RelativeLayout.BELOW,R.id.tv_play_title_small);
            pParams2_2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            pParams2_2.addRule(RelativeLayout.CENTER_VERTICAL);

            binding.rlPlaySmallContainer.setLayoutParams(pParams2_2);
            binding.rlPlaySmallContainer.setVisibility(View.VISIBLE);

            binding.rlPlaySmall2Container.setVisibility(View.GONE);
        } else {
            binding.tvPlayTitle.setVisibility(View.GONE);
            binding.tvPlayTitleSmall.setVisibility(View.GONE);
            binding.clChangeScreen.setVisibility(View.GONE);

            // Same truncation as above: 1080 px wide gives 603 px.
            videoHeightSpace = (screenWidth /16) * 9;
            binding.cameraVideoViewRl.getLayoutParams().height = videoHeightSpace;
            binding.cameraVideoViewRl.getLayoutParams().width = screenWidth;
            binding.rlPlayContainer.getLayoutParams().width = screenWidth;
            binding.rlPlayContainer.getLayoutParams().height = (screenWidth /16) * 9;

            binding.rlPlaySmallContainer.setVisibility(View.GONE);
            binding.rlPlaySmall2Container.setVisibility(View.GONE);
        }


        // Applied last, so the outer container matches the height set by whichever branch ran.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.rlDevicePlay.getLayoutParams();
        layoutParams.height = videoHeightSpace;
        binding.rlDevicePlay.setLayoutParams(layoutParams);
    }

    /**
     * Gate for editing and orientation actions. Checks run in order, and the first failure shows
     * its toast and returns true. The final isPlay check blocks without a toast, for example while
     * a stream is still connecting.
     */
    boolean isCameraError(){
        if (!BaseApplication.isNetworkAvailable()){
            showToast(getString(R.string.error_code_10191010));
            return true;
        }
        if (CameraModelHelp.isStandby(cameraModel)){
            showToast(getString(R.string.app_optocloud_device_waking_up));
            return true;
        }
        if (!CameraModelHelp.isOnline(cameraModel)){
            showToast(getString(R.string.app_optocloud_device_offline));
            return true;
        }
        if (isDormancy ){
            showToast(getString(R.string.app_optocloud_device_in_sleep_open_device));
            return true;
        }
        // Status 2 has the same meaning as in the online checks; any other value counts as not
        // connected.
        if (mediaFetch == null || mediaFetch.QueryCameraStatus() != 2){
            showToast(getString(R.string.app_optocloud_device_offline));
            return true;
        }
        if (!isPlay){
            return true;
        }
        return false;
    }

    /**
     * 更新设备在线状态
     */
    private void changeOnlineStatus(int status){
        // Only the model is changed; callers update the panels.
        cameraModel.setDdnsStatus(status);
    }

    @Override
    public void onBackPressed() {
        // In landscape the back key returns to portrait instead of leaving.
        if (ScreenUtils.isLandscape()){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            backSettingActivity();
            // With unsaved edits the save dialog decides whether to leave; the default back
            // handling runs only when nothing changed.
            if (!isChange) super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        ZtLog.getInstance().e(TAG,"onPause");
        // Stopping play here pairs with onResume, which restarts the whole chain through
        // resumePlay.
        onRealPlayPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ZtLog.getInstance().e(TAG,"onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerNetWork, which registers this listener from initViews.
        if (networkStatusChangedListener != null) {
            NetworkUtils.unregisterNetworkStatusChangedListener(networkStatusChangedListener);
        }
    }

    /**
     * isPlay is cleared whether or not a handle exists, so the next resume treats the stream as
     * stopped.
     */
    private void onRealPlayPause() {
        if (mediaFetch != null) {
            ZtLog.getInstance().e(TAG, "onPause StopRealPlay");
            mediaFetch.StopRealPlay();
            isPlay = false;
        } else {
            isPlay = false;
        }
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected IBasePresenter setPresenter() {
        // No presenter; this screen calls the SDK directly.
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumePlay();

    }

    /**
     * Each control uses single debouncing with this activity as the listener. Starting a drag on
     * any of the three polygon views marks the data changed and selects that view, so add, delete
     * and clear then act on it.
     */
    @Override
    protected void initEvents() {
        ClickUtils.applySingleDebouncing(binding.ivBack,this);
        ClickUtils.applySingleDebouncing(binding.tvDeviceDetectionSave,this);
        ClickUtils.applySingleDebouncing(binding.llDeviceDetectionAdd,this);
        ClickUtils.applySingleDebouncing(binding.ivDeviceDetectionFullAdd,this);
        ClickUtils.applySingleDebouncing(binding.llDeviceDetectionDelete,this);
        ClickUtils.applySingleDebouncing(binding.ivDeviceDetectionFullDelete,this);
        ClickUtils.applySingleDebouncing(binding.llDeviceDetectionFullscreen,this);
        ClickUtils.applySingleDebouncing(binding.ivDeviceDetectionFull,this);
        ClickUtils.applySingleDebouncing(binding.tvDeviceDetectionClear,this);
        ClickUtils.applySingleDebouncing(binding.tvDeviceDetectionFullClear,this);
        ClickUtils.applySingleDebouncing(binding.tvDeviceDetectionScreenType,this);
        ClickUtils.applySingleDebouncing(binding.tvReconnect,this);
        ClickUtils.applySingleDebouncing(binding.tvStopDormancy,this);
        ClickUtils.applySingleDebouncing(binding.ivPlayBackNetworkError,this);

        ClickUtils.applySingleDebouncing(binding.tvScreenChange,this);
        ClickUtils.applySingleDebouncing(binding.rlPlayContainer,this);
        ClickUtils.applySingleDebouncing(binding.rlPlaySmallContainer,this);
        ClickUtils.applySingleDebouncing(binding.rlPlaySmall2Container,this);

        binding.dpvPlay.setOnPolygonClickListener(new DragPolygonView.OnPolygonClickListener() {
            @Override
            public void onPolygonClick(int position) {
                Log.d(TAG, "onPolygonClick: "+position);
            }
        });

        binding.dpvPlay.setOnChangeListener(new DragPolygonView.OnChangeListener() {
            @Override
            public void onStartTrackingTouch(int position) {
                Log.d(TAG, "onStartTrackingTouch: "+position);
                isChange = true;
                // Dragging in the main view selects screen 0; the other two views below select 1
                // and 2 the same way.
                selectScreen = 0;
                updateSelectTextTitle();

            }

            @Override
            public void onChanged(int position, boolean isChanged) {
                Log.d(TAG, "onChanged: position="+position+"fromUser="+isChanged);

            }

            @Override
            public void onStopTrackingTouch(int position) {
                Log.d(TAG, "onStopTrackingTouch: "+position);

            }
        });

        binding.dpvPlaySmall.setOnPolygonClickListener(new DragPolygonView.OnPolygonClickListener() {
            @Override
            public void onPolygonClick(int position) {
                Log.d(TAG, "onPolygonClick: "+position);
            }
        });

        binding.dpvPlaySmall.setOnChangeListener(new DragPolygonView.OnChangeListener() {
            @Override
            public void onStartTrackingTouch(int position) {
                Log.d(TAG, "onStartTrackingTouch: "+position);
                isChange = true;
                selectScreen = 1;
                updateSelectTextTitle();

            }

            @Override
            public void onChanged(int position, boolean isChanged) {
                Log.d(TAG, "onChanged: position="+position+"fromUser="+isChanged);

            }

            @Override
            public void onStopTrackingTouch(int position) {
                Log.d(TAG, "onStopTrackingTouch: "+position);

            }
        });

        binding.dpvPlaySmall2.setOnPolygonClickListener(new DragPolygonView.OnPolygonClickListener() {
            @Override
            public void onPolygonClick(int position) {
                Log.d(TAG, "onPolygonClick: "+position);
            }
        });

        binding.dpvPlaySmall2.setOnChangeListener(new DragPolygonView.OnChangeListener() {
            @Override
            public void onStartTrackingTouch(int position) {
                Log.d(TAG, "onStartTrackingTouch: "+position);
                isChange = true;
                selectScreen = 2;
                updateSelectTextTitle();

            }

            @Override
            public void onChanged(int position, boolean isChanged) {
                Log.d(TAG, "onChanged: position="+position+"fromUser="+isChanged);

            }

            @Override
            public void onStopTrackingTouch(int position) {
                Log.d(TAG, "onStopTrackingTouch: "+position);

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Editing and orientation controls pass isCameraError first; back, screen type, help,
        // sleep, network retry and view selection do not.
        int id = v.getId();
        if (id == R.id.iv_back){
            backSettingActivity();
        } else if (id == R.id.tv_device_detection_save){
            if(isCameraError()){
                return;
            }
            savePolygon();
        } else if (id == R.id.ll_device_detection_add || id == R.id.iv_device_detection_full_add){
            if(isCameraError()){
                return;
            }
            addPolygon();
        } else if (id == R.id.ll_device_detection_delete || id == R.id.iv_device_detection_full_delete){
            if(isCameraError()){
                return;
            }
            deletePolygon();
        } else if (id == R.id.ll_device_detection_fullscreen){
            if(isCameraError()){
                return;
            }
            Log.d(TAG, "onClick: "+id);
            // Rotating fires onConfigurationChanged, which applies the landscape layout.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (id == R.id.iv_device_detection_full){
            if(isCameraError()){
                return;
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (id == R.id.tv_device_detection_clear || id == R.id.tv_device_detection_full_clear){
            if(isCameraError()){
                return;
            }
            clearPolygon();
        } else if (id == R.id.tv_device_detection_screen_type){
            // Works in landscape only, since its label is shown only there.
            changeScreenWithFull();
        } else if (id == R.id.tv_reconnect) {//售后指南
            Intent intent = new Intent(this, CloudWebViewActivity.class);
            SPStaticUtils.getInt("COUNTRY_REGION_CODE",86);
            String urlHelpAddress =  "https://app.vendor.example/storage";
            // The help page address is built step by step: the token part is added only when a
            // token exists, each later field only when it is non-null, and text values are
            // URI-encoded.
            String token = LocalUserInfoUtil.getToken();
            if (token != null){
                urlHelpAddress = urlHelpAddress.concat("#/offlineHelp?token=").concat(LocalUserInfoUtil.getToken());
            }


            if (cameraModel.getName() != null)  urlHelpAddress = urlHelpAddress.concat("&name=").concat(Uri.encode(cameraModel.getName()));
            if (cameraModel.getUid() != null) urlHelpAddress = urlHelpAddress.concat("&uid=").concat(Uri.encode(cameraModel.getUid()));
            if (cameraModel.getModel() != null) urlHelpAddress = urlHelpAddress.concat("&modelName=").concat(Uri.encode(cameraModel.getModel()));

            // Low-power is tested first, so a low-power wifi device sends 1.
            urlHelpAddress = urlHelpAddress.concat("&type=").concat(String.valueOf(CameraModelHelp.isLowPowerConsumption(cameraModel)?1:(CameraModelHelp.isWifiDevice(cameraModel)?3:2))); //type： 低功耗:1, wifi:3, 其他:2
            // Signal comes from the wifi strength on wifi models and from the other strength field
            // otherwise.
            if (CameraModelHelp.isWifiDevice(cameraModel)) {
                urlHelpAddress = urlHelpAddress.concat("&signal=").concat(String.valueOf(cameraModel.getWifiStrength()));
            } else {
                urlHelpAddress = urlHelpAddress.concat("&signal=").concat(String.valueOf(cameraModel.getSignalStrength()));

            }
            if (CameraModelHelp.isLowPowerConsumption(cameraModel)){
                // A null battery level is sent as 0.
                urlHelpAddress = urlHelpAddress.concat("&elequant=").concat(cameraModel.getBatteryLevel() == null?"0":cameraModel.getBatteryLevel());
            }
            if (cameraModel.getCardOrg() != null) urlHelpAddress = urlHelpAddress.concat("&cardCode=").concat(Uri.encode(cameraModel.getCardOrg()));
            if (cameraModel.getIccid() != null) urlHelpAddress = urlHelpAddress.concat("&iccid=").concat(Uri.encode(cameraModel.getIccid()));

            intent.putExtra("INTENT_WEB_URL", urlHelpAddress);
            startActivity(intent);
        } else if (id == R.id.tv_stop_dormancy){
            // No isCameraError check here, so the switch works while the device sleeps.
            switchDormancy();
        } else if (id == R.id.iv_play_back_network_error) {
            // Does nothing while there is still no network, leaving the error panel up.
            if (BaseApplication.isNetworkAvailable()) {
                binding.llPlayBackNetworkError.setVisibility(View.GONE);
                resumePlay();
            }
        }  else if (id == R.id.tv_screen_change) {
            // Toggles between the two small views in the three-view portrait layout.
            switchScreen();
        } else if (id == R.id.rl_play_container) {
            // Tapping a container selects it without changing what is visible.
            selectScreen = 0;
            updateSelectTextTitle();
        } else if (id == R.id.rl_play_small_container) {
            selectScreen = 1;
            updateSelectTextTitle();
        } else if (id == R.id.rl_play_small_2_container) {
            selectScreen = 2;
            updateSelectTextTitle();
        }
    }

    /**
     * Shared by the save-before-leaving and clear-confirm dialogs; each use resets its texts and
     * replaces the button listener.
     */
    protected CommonDialog commonDialog;
    /**
     * With unsaved edits, cancel leaves without saving and confirm calls setCamRoi, which finishes
     * only if the save succeeds. Without edits it finishes at once.
     */
    private void backSettingActivity(){
        if(isChange){
            if (commonDialog == null)
                commonDialog = new CommonDialog(this);
            commonDialog.setDialogBtnText(this.getString(R.string.my_cancel), this.getString(R.string.my_sure));
            commonDialog.setDialogTitle("");
            commonDialog.setDescText("是否保存当前设置?");
            commonDialog.setOnButtonClickListener(new BaseDialog.OnButtonClickListener() {
                @Override
                public void onLeftButtonClick() {
                    finish();
                }

                @Override
                public void onRightButtonClick() {
                    setCamRoi();
                }
            });
            commonDialog.show();
        } else {
            finish();
        }
    }


    /**
     * Highlights the selected view's title in blue and greys the other. Double-view models use the
     * small title for view 1; three-view models use the switchable screen title for views 1 and 2.
     * On a single-view model, selecting 0 changes nothing.
     */
    private void updateSelectTextTitle(){
        if (selectScreen == 0){
            if (!CameraModelHelp.isSingleScreen(cameraModel)){
                binding.tvPlayTitle.setTextColor(getColor(R.color.app_optocloud_blue_3D));
                if (CameraModelHelp.isDoubleScreen(cameraModel)){
                    binding.tvPlayTitleSmall.setTextColor(getColor(R.color.text_333333));
                } else {
                    binding.tvScreenTitle.setTextColor(getColor(R.color.text_333333));
                }
            }
        } else if (selectScreen == 1){
            binding.tvPlayTitle.setTextColor(getColor(R.color.text_333333));
            if (CameraModelHelp.isDoubleScreen(cameraModel)){
                binding.tvPlayTitleSmall.setTextColor(getColor(R.color.app_optocloud_blue_3D));
            } else {
                binding.tvScreenTitle.setTextColor(getColor(R.color.app_optocloud_blue_3D));
            }
        } else if (selectScreen == 2){
            binding.tvPlayTitle.setTextColor(getColor(R.color.text_333333));
            binding.tvScreenTitle.setTextColor(getColor(R.color.app_optocloud_blue_3D));
        }

    }


    /**
     * Nothing is sent unless something was edited; a toast says so instead.
     */
    private void savePolygon(){
        if(isChange){
            Log.d(TAG, "savePolygon: "+binding.dpvPlaySmall.getPolygons());

            setCamRoi();
        } else {
            showToast("暂未修改侦测区域");
        }
    }

    /**
     * Builds two parallel lists. camroi_id holds each supported camera id whose view has polygons,
     * and camroi_point at the same index holds that view's polygons, each flattened to x0, y0, x1,
     * y1 and so on. Views with no polygons are left out, so when every view is empty the request
     * carries two empty lists.
     */
    private void setCamRoi(){
        ArrayList<Integer> camroi_id = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<Float>>> camroi_point = new ArrayList<>();
        // Id 0 is appended first. If a view is left out, the later ids move down: when only view 1
        // has polygons, camroi_id is [1] and its points are at index 0.
        if (supportAlarmRoiCamId.contains(0) && !binding.dpvPlay.getPolygons().isEmpty()){
            List<DragPolygonView.Polygon> polygons = binding.dpvPlay.getPolygons();
            camroi_id.add(0);
            camroi_point.add(new ArrayList<>());
            int indexPolygon = 0;
            for (DragPolygonView.Polygon p : polygons){
                // Polygons without points are skipped, and indexPolygon counts only added
                // polygons, so get(indexPolygon) reaches the list just added.
                if (!Arrays.asList(p.getPoints()).isEmpty()){
                    camroi_point.get(camroi_id.indexOf(0)).add(new ArrayList<>());//先添加
                    for (PointF pf : p.getPoints()){
                        // For example, 33.47 becomes round(334.7) = 335, then 335 / 10 = 33.5.
                        camroi_point.get(camroi_id.indexOf(0)).get(indexPolygon).add((float)Math.round(pf.x*10)/10);//保留一位小数
                        camroi_point.get(camroi_id.indexOf(0)).get(indexPolygon).add((float)Math.round(pf.y*10)/10);
                    }
                    indexPolygon++;
                }
            }
        }
        if (supportAlarmRoiCamId.contains(1) && !binding.dpvPlaySmall.getPolygons().isEmpty()){
            List<DragPolygonView.Polygon> polygons = binding.dpvPlaySmall.getPolygons();
            camroi_id.add(1);
            camroi_point.add(new ArrayList<>());
            int indexPolygon = 0;
            for (DragPolygonView.Polygon p : polygons){
                if (!Arrays.asList(p.getPoints()).isEmpty()){
                    camroi_point.get(camroi_id.indexOf(1)).add(new ArrayList<>());//先添加
                    for (PointF pf : p.getPoints()){
                        camroi_point.get(camroi_id.indexOf(1)).get(indexPolygon).add((float)Math.round(pf.x*10)/10);//保留一位小数
                        camroi_point.get(camroi_id.indexOf(1)).get(indexPolygon).add((float)Math.round(pf.y*10)/10);
                    }
                    indexPolygon++;
                }
            }
        }
        if (supportAlarmRoiCamId.contains(2) && !binding.dpvPlaySmall2.getPolygons().isEmpty()){
            List<DragPolygonView.Polygon> polygons = binding.dpvPlaySmall2.getPolygons();
            camroi_id.add(2);
            camroi_point.add(new ArrayList<>());
            int indexPolygon = 0;
            for (DragPolygonView.Polygon p : polygons){
                if (!Arrays.asList(p.getPoints()).isEmpty()){
                    camroi_point.get(camroi_id.indexOf(2)).add(new ArrayList<>());//先添加
                    for (PointF pf : p.getPoints()){
                        camroi_point.get(camroi_id.indexOf(2)).get(indexPolygon).add((float)Math.round(pf.x*10)/10);//保留一位小数
                        camroi_point.get(camroi_id.indexOf(2)).get(indexPolygon).add((float)Math.round(pf.y*10)/10);
                    }
                    indexPolygon++;
                }
            }
        }
        Log.d(TAG, "savePolygon:camroi_id="+camroi_id);
        Log.d(TAG, "savePolygon: camroi_point="+camroi_point);
        // Cleared before the request is sent. Success closes the screen; an error sets it again
        // and shows a toast.
        isChange = false;
        // Host, uid and both lists go in one request covering every view.
        ZtAppSdk.getInstance().getDeviceControlManager().setCamRoi(cameraModel.getDdnsHost(), cameraModel.getUid(), camroi_id, camroi_point, new IResultCallback() {

            @Override
            public void onSuccess() {
                ZtLog.getInstance().e(TAG, "保存成功");
                showToast("保存成功");
                // Success closes the screen straight away.
                finish();
            }
            @Override
            public void onError(int code, String error) {
                isChange = true;
                if (isOnResuming()){
                    showToast(processError(code,error));
                }
            }
        });
    }

    /**
     * Refuses with a toast when the selected view has no polygon with points. Otherwise it asks
     * for confirmation; only the confirm button clears that view and marks the data changed.
     */
    private void clearPolygon(){
        if (selectScreen == 0){//若为空提示
            List<DragPolygonView.Polygon> polygons = binding.dpvPlay.getPolygons();
            ArrayList<Integer> list = new ArrayList<>();
            for (int i=0;i<polygons.size();i++){
                if (!Arrays.asList(polygons.get(i).getPoints()).isEmpty())
                    list.add(i);
            }
            if (list.isEmpty()){
                showToast("暂未设置侦测区域");
                return;
            }

        }
        if (selectScreen == 1){//若为空提示
            List<DragPolygonView.Polygon> polygons = binding.dpvPlaySmall.getPolygons();
            ArrayList<Integer> list = new ArrayList<>();
            for (int i=0;i<polygons.size();i++){
                if (!Arrays.asList(polygons.get(i).getPoints()).isEmpty())
                    list.add(i);
            }
            if (list.isEmpty()){
                showToast("暂未设置侦测区域");
                return;
            }

        }
        if (selectScreen == 2){//若为空提示
            List<DragPolygonView.Polygon> polygons = binding.dpvPlaySmall2.getPolygons();
            ArrayList<Integer> list = new ArrayList<>();
            for (int i=0;i<polygons.size();i++){
                if (!Arrays.asList(polygons.get(i).getPoints()).isEmpty())
                    list.add(i);
            }
            if (list.isEmpty()){
                showToast("暂未设置侦测区域");
                return;
            }

        }



        // The dialog instance is reused from backSettingActivity, and this listener replaces the
        // one set there.
        if (commonDialog == null)
            commonDialog = new CommonDialog(this);
        commonDialog.setDialogBtnText(this.getString(R.string.my_cancel), this.getString(R.string.my_sure));
        commonDialog.setDialogTitle("确定清空所选画面的所有侦测区域吗？");
        commonDialog.setDescText("清空后将以整个画面作为侦测区域");
        commonDialog.setOnButtonClickListener(new BaseDialog.OnButtonClickListener() {
            @Override
            public void onLeftButtonClick() {
                commonDialog.dismiss();
            }

            @Override
            public void onRightButtonClick() {
                if (selectScreen == 0)binding.dpvPlay.clearPolygon();
                if (selectScreen == 1)binding.dpvPlaySmall.clearPolygon();
                if (selectScreen == 2)binding.dpvPlaySmall2.clearPolygon();
                // Set only on confirm, so cancelling leaves the unsaved state as it was.
                isChange = true;
            }
        });
        commonDialog.show();

    }

    /**
     * A position of -1 from getPolygonSelectedPosition means no polygon is selected, and only a
     * toast is shown.
     */
    private void deletePolygon(){
        if (selectScreen == 0){
            int position = binding.dpvPlay.getPolygonSelectedPosition();
            Log.d(TAG, "deletePolygon: "+position);
            if (position == -1){
                showToast("请选中一个侦测区域");
            }else {
                binding.dpvPlay.removePolygon(position);
            }
        }
        if (selectScreen == 1){
            int position = binding.dpvPlaySmall.getPolygonSelectedPosition();
            Log.d(TAG, "deletePolygon: ");
            if (position == -1){
                showToast("请选中一个侦测区域");
            }else {
                binding.dpvPlaySmall.removePolygon(position);
            }
        }
        if (selectScreen == 2){
            int position = binding.dpvPlaySmall2.getPolygonSelectedPosition();
            Log.d(TAG, "deletePolygon: ");
            if (position == -1){
                showToast("请选中一个侦测区域");
            }else {
                binding.dpvPlaySmall2.removePolygon(position);
            }
        }

        // Set in every case, including when nothing was removed.
        isChange = true;
    }

    /**
     * 初始化区域拖拽控件
     */
    private void initPolygon(){
        // For each camera id that is both supported and present in the loaded data, adds every
        // saved polygon to the matching view. Only entries of exactly 16 floats, eight x/y pairs,
        // become polygons; others are skipped without notice.
        Log.d(TAG, "initPolygon: "+camRoiPoint);
        // indexOf maps the camera id to its position in the points list.
        if (supportAlarmRoiCamId.contains(0) && camRoiId.contains(0)){
            ArrayList<ArrayList<Float>> polygonList = camRoiPoint.get(camRoiId.indexOf(0));
            for (int i=0;i<polygonList.size();i++){
                ArrayList<Float> polygon = polygonList.get(i);
                if (polygon.size() == 16){
                    Log.d(TAG, "initPolygon: add"+i);
                    binding.dpvPlay.addPolygon(creatPolygon(polygon));

                }
            }
        }
        if (supportAlarmRoiCamId.contains(1) && camRoiId.contains(1)){
            ArrayList<ArrayList<Float>> polygonList = camRoiPoint.get(camRoiId.indexOf(1));
            for (int i=0;i<polygonList.size();i++){
                ArrayList<Float> polygon = polygonList.get(i);
                if (polygon.size() == 16){
                    Log.d(TAG, "initPolygon: add"+i);
                    binding.dpvPlaySmall.addPolygon(creatPolygon(polygon));

                }
            }
        }
        if (supportAlarmRoiCamId.contains(2) && camRoiId.contains(2)){
            ArrayList<ArrayList<Float>> polygonList = camRoiPoint.get(camRoiId.indexOf(2));
            for (int i=0;i<polygonList.size();i++){
                ArrayList<Float> polygon = polygonList.get(i);
                if (polygon.size() == 16){
                    Log.d(TAG, "initPolygon: add"+i);
                    binding.dpvPlaySmall2.addPolygon(creatPolygon(polygon));

                }
            }
        }

    }


    /**
     * Reads the flat list as x, y pairs: indices 0-1 are the first point, 2-3 the second, and so
     * on up to 14-15 for the eighth, the same order setCamRoi writes them in.
     */
    private DragPolygonView.Polygon creatPolygon(ArrayList<Float> get){
        PointF top = new PointF(get.get(0),get.get(1));
        PointF topRight = new PointF(get.get(2),get.get(3));
        PointF right = new PointF(get.get(4),get.get(5));
        PointF rightBottom = new PointF(get.get(6),get.get(7));
        PointF bottom = new PointF(get.get(8),get.get(9));
        PointF bottomLeft = new PointF(get.get(10),get.get(11));
        PointF left = new PointF(get.get(12),get.get(13));
        PointF leftTop = new PointF(get.get(14),get.get(15));
        return new DragPolygonView.Polygon(top,topRight,right,rightBottom,bottom,bottomLeft,left,leftTop);
    }

    private void addPolygon(){
        if (selectScreen == 0){
            List<DragPolygonView.Polygon> polygons = binding.dpvPlay.getPolygons();
            // The limit is checked per view.
            if (polygons.size()<maxPolygonSize){
                binding.dpvPlay.addPolygon(getNewPolygon());

            }else {
                showToast("区域添加已达上限");
            }

        }
        if (selectScreen == 1){
            List<DragPolygonView.Polygon> polygons = binding.dpvPlaySmall.getPolygons();

            if (polygons.size()<maxPolygonSize){
                binding.dpvPlaySmall.addPolygon(getNewPolygon());

            }else {
                showToast("区域添加已达上限");
            }

        }
        if (selectScreen == 2){
            List<DragPolygonView.Polygon> polygons = binding.dpvPlaySmall2.getPolygons();
            if (polygons.size()<maxPolygonSize){
                binding.dpvPlaySmall2.addPolygon(getNewPolygon());
            }else {
                showToast("区域添加已达上限");
            }


        }
        // Set even when the limit toast was shown.
        isChange = true;
    }

    /**
     * Default region: a square from 30 to 70 on both axes, with a point at each corner and at the
     * middle of each side, listed around the square starting at (30, 30) along the top edge.
     */
    private DragPolygonView.Polygon getNewPolygon(){
        PointF p1 = new PointF(30,30);
        PointF p2 = new PointF(50,30);
        PointF p3 = new PointF(70,30);
        PointF p4 = new PointF(70,50);
        PointF p5 = new PointF(70,70);
        PointF p6 = new PointF(50,70);
        PointF p7 = new PointF(30,70);
        PointF p8 = new PointF(30,50);
        return new DragPolygonView.Polygon(p1,p2,p3,p4,p5,p6,p7,p8);
    }


    /**
     * Landscape-only cycle that shows the next view at full size. Double-view models go 0 to 1 and
     * back to 0; three-view models go 0, 1, 2 and back to 0. The new container takes the portrait
     * height as its width and is pinned to the top.
     */
    private void changeScreenWithFull(){
        if (selectScreen == 0){
            if (CameraModelHelp.isDoubleScreen(cameraModel)){
                binding.tvDeviceDetectionScreenType.setText("球机镜头");
            } else {
                binding.tvDeviceDetectionScreenType.setText("枪机镜头2");
            }
            binding.rlPlayContainer.setVisibility(View.GONE);
            binding.rlPlaySmallContainer.setVisibility(View.VISIBLE);
            binding.rlPlaySmall2Container.setVisibility(View.GONE);

            RelativeLayout.LayoutParams pParams = new RelativeLayout.LayoutParams(screenHeight, screenWidth);
            pParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            binding.rlPlaySmallContainer.setLayoutParams(pParams);
            selectScreen = 1;
        } else if (selectScreen == 1){
            if (CameraModelHelp.isDoubleScreen(cameraModel)){
                binding.tvDeviceDetectionScreenType.setText("枪机镜头");
                binding.rlPlayContainer.setVisibility(View.VISIBLE);
                binding.rlPlaySmallContainer.setVisibility(View.GONE);
                binding.rlPlaySmall2Container.setVisibility(View.GONE);

                RelativeLayout.LayoutParams pParams = new RelativeLayout.LayoutParams(screenHeight, screenWidth);
                pParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                binding.rlPlayContainer.setLayoutParams(pParams);
                // Double-view models have no view 2, so they return to the main view here.
                selectScreen = 0;
            } else {
                binding.tvDeviceDetectionScreenType.setText("球机镜头");
                binding.rlPlayContainer.setVisibility(View.GONE);
                binding.rlPlaySmallContainer.setVisibility(View.GONE);
                binding.rlPlaySmall2Container.setVisibility(View.VISIBLE);

                RelativeLayout.LayoutParams pParams = new RelativeLayout.LayoutParams(screenHeight, screenWidth);
                pParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                binding.rlPlaySmall2Container.setLayoutParams(pParams);
                selectScreen = 2;
            }

        } else {
            binding.tvDeviceDetectionScreenType.setText("枪机镜头1");
            binding.rlPlayContainer.setVisibility(View.VISIBLE);
            binding.rlPlaySmallContainer.setVisibility(View.GONE);
            binding.rlPlaySmall2Container.setVisibility(View.GONE);

            RelativeLayout.LayoutParams pParams = new RelativeLayout.LayoutParams(screenHeight, screenWidth);
            pParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            binding.rlPlayContainer.setLayoutParams(pParams);
            selectScreen = 0;

        }


    }

    private void switchScreen(){
        Log.d(TAG, "switchScreen: "+ isExchangeScreen);
        // The title shows the view that will be visible after this tap.
        binding.tvScreenTitle.setText(isExchangeScreen?"全景枪机1":"全景枪机2");

        // With the flag true, view 1 is shown and selected; with it false, view 2 is. The flag
        // flips at the end for the next tap.
        if (isExchangeScreen){
            selectScreen = 1;
            binding.rlPlaySmallContainer.setVisibility(View.VISIBLE);
            binding.rlPlaySmall2Container.setVisibility(View.GONE);
        } else {
            selectScreen = 2;
            binding.rlPlaySmallContainer.setVisibility(View.GONE);
            binding.rlPlaySmall2Container.setVisibility(View.VISIBLE);
        }
        updateSelectTextTitle();
        isExchangeScreen = !isExchangeScreen;
    }


    /**
     * Asks the device to enter or leave privacy mode, the opposite of isDormancy. On success the
     * local flag, status time and model are updated, and the connection is reloaded with
     * ipcCameraCallback.
     */
    void switchDormancy(){
        ZtAppSdk.getInstance().getDeviceControlManager().switchCameraPrivacyModel(cameraModel.getDdnsHost(),cameraModel.getUid(), !isDormancy,new IResultCallback(){
            @Override
            public void onSuccess() {
                // Flipped only after the device confirms, so a failed request leaves the local
                // state unchanged.
                isDormancy = !isDormancy;
                cameraModel.setDdnsStatusTime(System.currentTimeMillis());
                cameraModel.setDevDormancy(isDormancy?1:0);
                ZtAppSdk.getInstance().getDeviceControlManager().rePreLoadIpcCamera(cameraModel.getUid(), cameraModel, ipcCameraCallback);//预加载
                // Keep-on is set again because the reload may start a stream; onPause clears it.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }

            @Override
            public void onError(int code, String error) {
                if (isOnResuming())
                    showToast(processError(code,error));
            }
        });
    }


}
