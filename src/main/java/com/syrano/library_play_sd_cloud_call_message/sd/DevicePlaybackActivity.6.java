package com.syrano.library_play_sd_cloud_call_message.sd;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.PowerManager;
import android.view.View;
import android.view.WindowManager;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.ICameraSDStatusAndSdStorageModelCallback;
import com.pelvatix.library_core.callback.IDeviceDetailInfoCallback;
import com.pelvatix.library_core.callback.IDeviceIsCloudNewCallback;
import com.pelvatix.library_core.callback.IIntCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.model.CameraSDStatusAndSdStorageModel;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.cloud.DeviceIsCloudNewModel;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.blankj.utilcode.util.BrightnessUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.app.BaseApplication;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.call.MessageEvent;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityDevicePlaybackBinding;
import com.syrano.library_play_sd_cloud_call_message.service.MyService;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.DevicePlayDownLoadDialog;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.EyeAlertDialog;
import com.selvenex.ipcam.MediaFetch;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Timer;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DevicePlaybackActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = DevicePlaybackActivity.class.getSimpleName();
    private ActivityDevicePlaybackBinding binding;
    private GetDeviceListRes.CameraModel cameraModel;
    private boolean check;
    private int sdStatus = 0;
    private boolean isExchangeScreen = false;
    private MediaFetch mediaFetch;
    boolean isPlay = false;//表示开始播放
    private ArrayList<Record> recordList = new ArrayList<>();
    private int screenType = 0; // 0 原始 1 拼接 2 三分屏
    private ArrayList<Integer> supportScreenType = new ArrayList<>();
    private int currentPosition =0;
    private boolean isPause = false;
    PowerManager.WakeLock wakeLock = null;
    private boolean isPausePlay = false;
    private Timer timer;
    private boolean isHaveFreeOpen = false;
    /**
     * Guards the delayed wake-status query: set in getStatus before the delay and cleared on every
     * exit path (success, error, not resumed, stream error). While it is set, both getStatus and
     * getDeviceIsOnline return at once, so only one poll runs at a time.
     */
    private AtomicBoolean getStatusing = new AtomicBoolean(false);
    private boolean isFirstOpen = true;
    private boolean isReversal =false;

    private boolean eyeAlertDialogIsShow = false;
    private EyeAlertDialog eyeAlertDialog;

    private boolean isShowBrightness = false;

    private boolean downloadFinish = false;// 回放文件下载结束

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
     * Cycles through supportScreenType and stores the choice per device uid. With [0, 2] and
     * current 2: the index is 1, then (1+1)%2 = 0, giving 0. A screenType missing from the list
     * gives index -1, which becomes 0, the first entry. The list must not be empty, or the modulo
     * divides by zero.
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
            // The brightness seekbar is hidden before the layout is reset.
            if(isShowBrightness){
                showOrHideBrightnessSeekbar();
            }
            resetScreenLayout();
            return;
        }
        showToast(getString(R.string.app_optocloud_device_offline));
    }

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

    private void onResumePlayBack() {
        // While the download dialog is open nothing is refreshed, and even the reconnect layout
        // keeps its visibility.
        if (devicePlayDownLoadDialog!=null && devicePlayDownLoadDialog.isShowing()){
            return;
        }
        binding.rlReconnect.setVisibility(View.GONE);
        isReversal = SPUtils.getInstance().getBoolean(cameraModel.getUid().concat("sp_key_is_need_reversal"));
        // The eye alert is still open. The flag records this, and the status queries are skipped.
        if (eyeAlertDialog!=null && eyeAlertDialog.isShowing()){
            eyeAlertDialogIsShow = true;
            return;
        }
        initSdStatus();
        // 获取云存状态
        initCloudStatus();
    }

    private void initCloudStatus() {
        if(CameraModelHelp.isSupportCloudStorage(cameraModel)){
            getDeviceDetail();
        }else{
            updateUi();
        }
    }

    /**
     * A failed detail fetch still goes on to the cloud check with the cached model, so updateUi
     * always runs once.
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

    private void checkIsCloudNew(GetDeviceListRes.CameraModel cameraModel) {
        ZtAppSdk.getInstance().getCloudManager().checkIsCloudNew(cameraModel.getUid(), new IDeviceIsCloudNewCallback() {
            @Override
            public void onSuccess(DeviceIsCloudNewModel model) {
                // Left unchanged on error; updateUi then uses the previous value.
                isHaveFreeOpen = model.getIsCloudNew() == 1;
                updateUi();
            }

            @Override
            public void onError(int i, String s) {
                updateUi();
            }
        });
    }

    private void initSdStatus(){
        ZtAppSdk.getInstance().getDeviceControlManager().getCameraSdStatusAndSdStorageMode(cameraModel.getUid(), new ICameraSDStatusAndSdStorageModelCallback() {
            @Override
            public void onSuccess(CameraSDStatusAndSdStorageModel model) {
                // On error sdStatus keeps its last value (0 at start), and updateStatus still
                // runs.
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
     * Only SD status 1 or 4 starts the connect flow; every status refreshes the UI. Low-power
     * devices get the bell on each call, but the keep-alive starts only on the first pass.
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

    @Override
    protected void onPause() {
        super.onPause();
        ZtLog.getInstance().e(TAG,"onPause");
        if(mediaFetch!=null){
            // isPausePlay marks playback that was running when the page was left, so initStatus
            // can resume it after onResume.
            check = false;
            if(isPlay){
                cardplayPause();
                isPausePlay = true;
            }
        }
        // Released only if held, because onResume acquires it each time and a second release would
        // throw.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer!=null){
            timer.cancel();
            timer = null;
        }
        // Playback stops and EventBus is unregistered here, so a stop event arriving after destroy
        // is not delivered.
        stopPlayRecord();
        stopCountDown();
        if("project_alpha_flavor".contains("partner_six")){
            MyService.stopKeepDeviceAlive(getContext(),cameraModel.getUid(),4);
        }

        EventBus.getDefault().unregister(this);

        ZtLog.getInstance().e(TAG,"onDestroy");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        ZtLog.getInstance().e(TAG,"Event: "+ event.getMessage());
        // Tag 10 stops playback only when the message carries this device's uid.
        if (event.getTag() == 10){
            if(cameraModel.getUid().equals(event.getMessage())){
                stopPlayRecord();
            }
        }
    }

    public void stopPlayRecord() {
        if(mediaFetch!=null){
            // Cleared so a later initStatus does not try to resume a stopped record.
            isPausePlay = false;
            mediaFetch.VODStopPlayRecord();
            ZtLog.getInstance().e(TAG,"VODStopPlayRecord");
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape, back only leaves the exchanged screen and returns to portrait; the
        // activity stays open.
        if (ScreenUtils.isLandscape()){
            if(isExchangeScreen){
                switchFullScreen();
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }else {
            if (mediaFetch!=null){
                // Stops the record directly and leaves isPausePlay unchanged before finishing.
                mediaFetch.VODStopPlayRecord();
            }
            super.onBackPressed();
        }
    }

    /**
     * Entry to the connect flow. The result decides the path: 1 goes to initStatus, 2 or 3 either
     * reconnects (needWake) or polls the wake status after 4000 ms, and anything else hides the
     * progress and shows the reconnect layout.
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
        // The single item only hops through the io scheduler back to the main thread. The SDK call
        // and the resume check then run on the main thread.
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

                        @Override
                        public void onError(int code,String error) {
                            if (isOnResuming()){
                                ZtLog.getInstance().e(TAG,"getDeviceIsOnline() onError code="+code+"error="+error);
                                if(CameraModelHelp.isLowPowerConsumption(cameraModel)){
                                    // 低功耗设备，直接查询唤醒状态，不重连
                                    getStatus(4000);
                                }else{
                                    // For devices that are not low-power, an error retries at once
                                    // with no delay. The loop stops only when the activity is no
                                    // longer resumed.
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
     * Waits delay ms, then asks for the wake result. Any result other than 1, or an error, goes
     * back to getDeviceIsOnline(true). For a low-power device that leads to reConnect and
     * getStatus(500), so the cycle repeats every half second while the activity stays resumed.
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
                            // Cleared before the resume check, so a later query is not blocked
                            // even when this result is dropped.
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
     * Low-power devices are woken with the bell and then polled after 500 ms instead of having the
     * camera reloaded.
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
     * Either restores the playback that onPause suspended, or registers the camera callback for a
     * fresh connection. Never both.
     */
    private void initStatus() {
        // 检查播放进度
        checkProgress();
        ZtLog.getInstance().e(TAG,"initStatus --> isPausePlay = "+isPausePlay);
        // 离开页面时暂停过回放，恢复之前的播放状态
        if(isPausePlay){
            // Status 2 is the only value treated as connected here and in switchScreenType. With
            // any other value the code falls through to register the callback.
            if (mediaFetch!=null && mediaFetch.QueryCameraStatus()==2){
                ZtLog.getInstance().e(TAG,"initStatus -->继续播放");
                isPausePlay = false;
                if(!isPlay){
                    if (isPause){
                        // A download finished while paused, so the current record is played again
                        // from the start rather than resumed.
                        if (downloadFinish){
                            downloadFinish = false;
                            // currentPosition can be outside the list, for example when recordList
                            // is empty; then nothing plays.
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
                // Returning here skips the callback registration, because the existing session is
                // reused.
                return;
            }
        }
        // A false result means the callback could not be attached to a loaded camera, so the
        // camera is reloaded with the same callback.
        if(!ZtAppSdk.getInstance().getDeviceControlManager().setIpcCameraCallback(cameraModel.getUid(),cameraModel,ipcCameraCallback)){
            ZtAppSdk.getInstance().getDeviceControlManager().rePreLoadIpcCamera(cameraModel.getUid(),cameraModel,ipcCameraCallback);
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The orientation is read from the current resources. Values other than landscape or
        // portrait change nothing.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ZtLog.getInstance().e(TAG,"横屏");
            landscapeScreen();
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            ZtLog.getInstance().e(TAG,"竖屏");
            verticalScreen();
        }
    }

    private DevicePlayDownLoadDialog devicePlayDownLoadDialog;

}
