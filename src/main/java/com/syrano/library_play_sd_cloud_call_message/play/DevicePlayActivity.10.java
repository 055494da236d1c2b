package com.syrano.library_play_sd_cloud_call_message.play;

import android.content.res.Configuration;
import android.util.Log;
import android.view.View;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IBatteryAndSingleStatusCallback;
import com.pelvatix.library_core.callback.IDeviceUploadParamCallback;
import com.pelvatix.library_core.callback.IIntCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.model.BatteryAndSingleStatusModel;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.CruiseData;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForPostRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.blankj.utilcode.util.ScreenUtils;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.app.BaseApplication;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.call.MessageEvent;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityDevicePlayBinding;
import com.selvenex.ipcam.MediaFetch;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;

public class DevicePlayActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = DevicePlayActivity.class.getSimpleName();
    private ActivityDevicePlayBinding binding;
    GetDeviceListRes.CameraModel cameraModel;
    protected MediaFetch mediaFetch;
    boolean isPlay = false;
    private int change_resolution = 1;
    private boolean isCruiseOpen = false;
    private CruiseData cruiseData = new CruiseData();
    private boolean isMotionOpen = false;
    private boolean isHumanoidSurveyOpen = false;
    private boolean isDriveOpen = false;
    private boolean isWhiteLightOpen = false;
    private boolean isLedOpen = false;
    private boolean isScreenOpen = false;
    private int antiFlickerStatus = 0;
    private int devVolume = 0;
    private boolean isVolumeAgc = false;
    private int liuliangInt = 0;
    private int battery_status = 0;
    public int battery_level = 100;
    public int storageInt = 0;
    /**
     * Static, so the value is shared by every instance and outlives this activity. getInitStatus
     * compares against it to detect a change in dormancy.
     */
    public static boolean isDormancy = false;
    private Disposable getBatteryAndSignalDisposable;
    /**
     * The first tick comes after 60 s, then one every 60 s. A count of Integer.MAX_VALUE ticks at
     * one per minute is about 4,000 years, so in practice polling runs until the subscription is
     * disposed.
     */
    private Observable<Long> getBatteryAndSignalObservable = Observable.intervalRange(0, Integer.MAX_VALUE, 60000, 60000, TimeUnit.MILLISECONDS);
    private boolean isNeedWatermark = true;
    /**
     * Guards the wake-status query. It is set before the delayed query starts, and every path of
     * getStatus clears it again: SDK success, SDK error, not in foreground, and Rx error. While it
     * is set, both getStatus and getDeviceIsOnline return at once, so only one wake poll is ever
     * pending.
     */
    private AtomicBoolean getStatusing = new AtomicBoolean(false);
    private boolean isMagnifySmallScreen = false;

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
                // getCruise() may be null. isCruiseOpen is then false, and cruiseData is set to
                // null on the next line.
                isCruiseOpen = deviceUploadParam.getCruise() != null && deviceUploadParam.getCruise().getCruise_enable() == 1;
                cruiseData = deviceUploadParam.getCruise();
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
}
