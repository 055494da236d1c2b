/*
 * Runs a two-way video or voice call between the phone and one camera device, either as an
 * incoming call that rings first or as an outgoing call the phone places itself. initData reads
 * the device model, the incoming flag and the push time from the intent. initViews then drops a
 * push that was already handled, and otherwise asks for permissions and shows either the ringing
 * layout or the live layout. The live layout path in updateCallUi builds the video windows and
 * registers ipcCameraCallback with the SDK device manager. Connection and stream events on that
 * callback then start real play, the local camera encoder, talk and the outgoing call request, in
 * that order. Hang-up, end, screen-off and remote events all leave through backPlayActivity, which
 * stops the media session and finishes the screen.
 */
package com.syrano.library_play_sd_cloud_call_message.call;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.media.AsyncPlayer;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IDeviceUploadParamCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.IpcCameraCallback;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForPostRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.syrano.encoder.IEncodedDataListener;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.app.BaseApplication;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.customer.RockerView;
import com.syrano.library_play_sd_cloud_call_message.customer.ScaleTextureView;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityDeviceCallPlayBinding;
import com.syrano.library_play_sd_cloud_call_message.sd.DevicePlaybackActivity;
import com.syrano.library_play_sd_cloud_call_message.util.LocalUserInfoUtil;
import com.syrano.library_play_sd_cloud_call_message.util.ScreenListener;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.BaseDialog;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.CommonDialog;
import com.syrano.library_play_sd_cloud_call_message.util.permission.PermissionInterceptor;
import com.syrano.library_play_sd_cloud_call_message.util.permission.PermissionUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.utils.DensityUtil;
import com.selvenex.ipcam.MediaFetch;
import com.selvenex.ipcam.MultiViewParams;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//正常启东配置：isCalled=false   lastPushCallTime=-1000L
public class DeviceCallPlayActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Device for this call, read from the intent in initData. Its uid keys every SDK call, every
     * per-device preference and every EventBus match in this class, so most paths assume it is
     * non-null.
     */
    GetDeviceListRes.CameraModel cameraModel;
    /**
     * Media session for the device. It is fetched from the device manager only when the connect
     * event arrives and stays null until then, which is why most user actions check it before use.
     */
    private MediaFetch mediaFetch;
    /**
     * Main video window. updateCallUi recreates it each time the live layout is built, and it also
     * carries the session for PTZ moves.
     */
    private ScaleTextureView mVideoWindow;
    /**
     * Extra windows used only by multi-lens models. updateCallUi creates them only for three-lens
     * and two-lens layouts, so on single-lens devices they stay null.
     */
    private ScaleTextureView mVideoWindowSmall, mVideoWindowSmall2;

    private static final String TAG = DeviceCallPlayActivity.class.getSimpleName();
    /**
     * Request code for the app settings screen opened from the permission dialog. onActivityResult
     * matches it and asks for permissions again.
     */
    private static final int RC_OVERLAY = 2;
    private AudioManager mAudioManager = null;
    private int screenWidth;
    private ActivityDeviceCallPlayBinding binding;
    /**
     * Target size the reverse video is encoded to. initData overwrites it from the device's
     * video-out size, with width and height swapped, and falls back to 320 by 240 when a value
     * comes back as 0.
     */
    private int widthDst = 320;
    private int heightDst = 240;
    /**
     * Size the local camera preview actually started at, as reported by onStartPreviewResult. Both
     * stay 0 until then, and startEncoder reads them as the source size.
     */
    private int mRealPreviewWidth = 0;
    private int mRealPreviewHeight = 0;
    /**
     * Lets only the first successful preview call startReverVideo. Later preview starts, after the
     * camera is switched off and on again, only refresh the preview size.
     */
    private boolean firstOpenCamera = true;
    /**
     * A start without a push time uses -1000, which the dedupe check in initViews always treats as
     * unhandled.
     */
    private long lastPushCallTime = -1000;
    /**
     * True when the intent marks this as an incoming call. False means the phone places the call
     * itself once media is up, through callDevice.
     */
    boolean isCalled = false;
    /**
     * Set just before callDevice in outgoing mode. sendMessage stays silent in outgoing mode until
     * this is true.
     */
    boolean isCalledConnect = false;
    /**
     * True while the ringing layout is shown. called() clears it, and the screen-off handler uses
     * it to choose between rejecting and ending the call.
     */
    boolean isShowCalled = false;
    /**
     * Set when the play request succeeds and cleared when it fails. PTZ commands are dropped
     * without a toast while it is false.
     */
    private boolean isPlay = false;
    /**
     * Desired microphone, speaker and camera states. They seed the selected state of the menu
     * items and are applied when the stream starts.
     */
    private boolean isMicrophone = true;
    private boolean isAudio = true;
    private boolean isOpenCamera = true;

    /**
     * Plays the ring in the background. Created in initData, started in updateCallUi, and stopped
     * on answer and in finishCall.
     */
    private AsyncPlayer ringPlayer;
    private boolean isShowVoice = false;
    private boolean isShowPtz = false;
    /**
     * Device volume from 1 to 100. The seek bar runs from 0 to 99 and each progress value is
     * stored plus one, so progress 49 means volume 50.
     */
    private int intVoice = 0;
    /**
     * Keeps repeated screen-off events from ending the call twice. It is cleared again when the
     * screen comes on or the user unlocks.
     */
    private boolean isScreenOff = false;
    /**
     * Set when the answer button is tapped. onActivityResult passes it back to showCallPlayLayout,
     * so returning from settings resumes the answer path instead of the plain layout path.
     */
    private boolean isAnswer = false;
    private CallPlayAdapter callPlayAdapter;
    private ArrayList<CallPlayItem> gridViewItemArrayList;
    private CallPlayItem microphoneItem, speakerItem, cameraItem, ptzItem, closeItem, overturnItem, spaceItem;
    private CommonDialog commonDialog;
    /**
     * Cleared on the first connect failure and never set back. As a result, each screen instance
     * makes at most one automatic reconnect.
     */
    private boolean isFirstConnectError = true;


    @Override
    protected IBasePresenter setPresenter() {
        return null;
    }

    //屏幕开关锁
    private ScreenListener.ScreenStateListener mScreenStateListener = new ScreenListener.ScreenStateListener() {
        @Override
        public void onScreenOn() {
            ZtLog.getInstance().d(TAG, "onScreenOn: ");
            isScreenOff = false;
        }

        @Override
        public void onScreenOff() {
            // Turning the screen off while this screen is up ends the call. A ringing incoming
            // call is rejected through hangUp, and any other state is ended through endCall. The
            // flag then holds back further screen-off events until the screen comes on.
            if (!isScreenOff) {
                if (isShowCalled) {
                    hangUp();
                } else {
                    endCall();
                }
                showToast(getString(R.string.app_optocloud_call_you_hung_up));
            }
            isScreenOff = true;
            ZtLog.getInstance().d(TAG, "onScreenOff: ");
        }

        @Override
        public void onUserPresent() {
            ZtLog.getInstance().d(TAG, "onUserPresent: ");
            isScreenOff = false;
        }
    };
    /**
     * Receives the SDK's connection and stream events, keyed by message.what. The same instance is
     * passed to setIpcCameraCallback, preLoadIpcCamera and rePreLoadIpcCamera. View changes here
     * are wrapped in runOnUiThread, or go through helpers that post themselves, so the callback is
     * not assumed to run on the main thread.
     */
    IpcCameraCallback ipcCameraCallback = message -> {
        Log.e(TAG, "ipcCameraCallback: " + message.what);
        switch (message.what) {
            case 20://连接成功
                ZtLog.getInstance().e(TAG, "ipcCameraCallback --> 连接成功");
                // startRealPlay needs the session, and the session can only be fetched after this
                // event, so both run together on the UI thread. Channel 1 is the value the
                // single-lens branch of startRealPlay uses directly.
                runOnUiThread(() -> {
                    mediaFetch = ZtAppSdk.getInstance().getDeviceControlManager().getMediaFetch(cameraModel.getUid());
                    startRealPlay(1);
                });
                break;
            case 19://连接中
                ZtLog.getInstance().e(TAG, "ipcCameraCallback --> 连接中");
                // showProgress posts its own view change to the UI thread, so this call needs no
                // wrapper.
                showProgress();
                break;
            case 21://连接失败
                ZtLog.getInstance().e(TAG, "ipcCameraCallback --> 连接失败");
                //重连一次,第二次失败后展示重连按钮
                if (isFirstConnectError && isOnResuming()) {
                    isFirstConnectError = false;
                    ZtLog.getInstance().e(TAG, "ipcCameraCallback --> 首次连接失败,自动重连");
                    reConnect();
                } else {
                    ZtLog.getInstance().e(TAG, "ipcCameraCallback --> 非首次连接失败,展示重连按钮,手动动重连");
                    disMissProgress();
                    runOnUiThread(() -> binding.llReconnect.setVisibility(View.VISIBLE));
                }
                break;
            case 1://直播请求成功
                disMissProgress();
                ZtLog.getInstance().e(TAG, "ipcCameraCallback --> 直播成功");
                // Marks the stream as playing, which lets ptzControl and ptzStop through. It then
                // applies the current speaker choice to the new session, so a speaker muted before
                // connecting stays muted.
                isPlay = true;
                if (mediaFetch != null) {
                    if (isAudio) {
                        ZtLog.getInstance().e(TAG, "startAudio");
                        mediaFetch.startAudio();
                    } else {
                        ZtLog.getInstance().e(TAG, "endAudio");
                        mediaFetch.endAudio();
                    }
                }
                if ("aikanyunpro_hongjing".contains("shiyun")) {
                    mVideoWindow.setMoveWithPtz(false);
                }
                // Hands the session to the main window. Its ptzControlOuter and ptzStop act on
                // this session.
                mVideoWindow.mediaFetch = mediaFetch;

                //设备为语音对讲时不开启摄像头
                if (!CameraModelHelp.isDevVoiceCall(cameraModel)) {
                    openCameraView();
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Voice-only devices send no reverse video, so the encoder view is
                            // hidden rather than left as an empty preview.
                            binding.cvEncoder.setVisibility(View.GONE);
                        }
                    });
                    if (isMicrophone) {
                        startTalk();
                    }
                    //主叫模式下等待连接成功后再执行呼叫操作
                    if (!isCalled) {
                        // Setting isCalledConnect before callDevice lets a later end or reject
                        // from sendMessage reach the device in outgoing mode.
                        isCalledConnect = true;
                        callDevice();
                    }
                }
                disMissProgress();
                break;
            case 4://直播请求失败
                ZtLog.getInstance().e(TAG, "ipcCameraCallback --> 直播失败");
                // A failed play request clears isPlay, so PTZ is blocked. It also shows the
                // reconnect button, which takes the same path as a repeated connect failure.
                isPlay = false;
                disMissProgress();
                runOnUiThread(() -> binding.llReconnect.setVisibility(View.VISIBLE));
                break;
            case 31://对讲通道被占用
                ZtLog.getInstance().e(TAG, "ipcCameraCallback --> 对讲通道被占用");
                // A busy device ends the attempt right away through backPlayActivity. No reconnect
                // is offered.
                showToast(getString(R.string.app_optocloud_call_device_busy));//忙，请稍后再试
                backPlayActivity();
                break;
            case 39:
                showToast(getString(R.string.app_optocloud_call_device_busy));//忙，请稍后再试
                backPlayActivity();
                break;
            case 38:
                // Starts talk if the microphone is on, then starts the encoder from the reported
                // preview size to the target size. The fixed parameters are the same ones
                // changeCameraView passes.
                if (isMicrophone) {
                    startTalk();
                }
                // This expects onStartPreviewResult to have run already. If it has not, both
                // source dimensions passed here are still 0.
                binding.cvEncoder.startEncoder("video/avc", mRealPreviewWidth, mRealPreviewHeight, widthDst, heightDst, 10, 192000, false);
                //主叫模式下等待连接成功后再执行呼叫操作
                if (!isCalled) {
                    isCalledConnect = true;
                    callDevice();
                }
                ZtLog.getInstance().e(TAG, binding.cvEncoder.getRealPreviewSize()[0] + " " + binding.cvEncoder.getRealPreviewSize()[1]);
                break;
            case 27://sdk截屏成功
                ZtLog.getInstance().e(TAG, "sdk截屏成功!!!");
                break;
            case 28://sdk截屏失败
                ZtLog.getInstance().e(TAG, "sdk截屏失败!!!");
                break;
            case 33:
                break;
            default:
                ZtLog.getInstance().e(TAG, "ipcCameraCallback --> message:" + message.toString());
                break;
        }
    };

    /**
     * Applies the per-device AGC flag, stored under the uid followed by "agc", before talk starts.
     * A missing key reads as false with SPUtils. mediaFetch must already be set when this runs.
     */
    private void startTalk() {
        //读取当前设备的音频AGC开关状态
        boolean agc = SPUtils.getInstance().getBoolean(cameraModel.getUid().concat("agc"));
        mediaFetch.setTalkAgc(agc);
        mediaFetch.startTalk();
    }

    /**
     * Shared exit for every way a call ends. finishCall tears down media, ringing and the screen
     * listener before the screen closes.
     */
    private void backPlayActivity() {
        finishCall();
        finish();
    }

    /**
     * Reads everything that comes from the intent before the views exist. For example, a video-out
     * of 1920 by 1080 gives widthDst 1080 and heightDst 1920, while a capability set without a
     * video-out entry keeps 320 by 240.
     */
    @Override
    protected void initData() {
        screenWidth = ScreenUtils.getScreenWidth();
        cameraModel = (GetDeviceListRes.CameraModel) getIntent().getSerializableExtra("INTENT_KEY_CAMERA_MODE");
        if (cameraModel != null
                && cameraModel.getDeviceCapabilitySet() != null
                && (cameraModel.getDeviceCapabilitySet().getCap() != null)
                && (cameraModel.getDeviceCapabilitySet().getCap().getVideo() != null)
                && (cameraModel.getDeviceCapabilitySet().getCap().getVideo().getVideoOut() != null)) {
            // The encoding width takes the device's output height; the block below fills the
            // height from the output width.
            widthDst = cameraModel.getDeviceCapabilitySet().getCap().getVideo().getVideoOut().getHeight();
        }
        // A capability set that reports 0 falls back to the default.
        if (widthDst == 0) {
            widthDst = 320;
        }

        if (cameraModel != null
                && cameraModel.getDeviceCapabilitySet() != null
                && (cameraModel.getDeviceCapabilitySet().getCap() != null)
                && (cameraModel.getDeviceCapabilitySet().getCap().getVideo() != null)
                && (cameraModel.getDeviceCapabilitySet().getCap().getVideo().getVideoOut() != null)) {
            heightDst = cameraModel.getDeviceCapabilitySet().getCap().getVideo().getVideoOut().getWidth();
        }
        if (heightDst == 0) {
            heightDst = 240;
        }
        ZtLog.getInstance().e(TAG, "能力集宽高（交换宽高） = " + widthDst + "x" + heightDst);

        // A missing flag defaults to outgoing mode.
        isCalled = getIntent().getBooleanExtra("INTENT_KEY_IS_CALLED", false);
        lastPushCallTime = getIntent().getLongExtra("INTENT_KEY_LAST_CALLED_TIME", -1000);
        // Created once per screen. updateCallUi plays on it, and called and finishCall stop it.
        ringPlayer = new AsyncPlayer(null);

        // When a playback screen is still in the stack, posts tag 10 with this uid. Event in this
        // class reacts only to tags 7, 8 and 9, so tag 10 is meant for other subscribers.
        if (ActivityUtils.isActivityExistsInStack(DevicePlaybackActivity.class)) {
            MessageEvent event = new MessageEvent(10, cameraModel.getUid());
            EventBus.getDefault().post(event);
        }
        initGridViewData();
    }

    /**
     * Builds the menu items whose integer ids the click listener in initEvents switches on. Each
     * item's selected state starts from the matching flag, so the flags must be set before this
     * runs.
     */
    private void initGridViewData() {
        gridViewItemArrayList = new ArrayList<>();
        microphoneItem = new CallPlayItem(getString(R.string.app_optocloud_call_microphone_on), R.drawable.app_optocloud_img_video_call_microphone_selector
                , 1, isMicrophone, true);
        speakerItem = new CallPlayItem(getString(R.string.app_optocloud_call_speaker_on), R.drawable.app_optocloud_img_video_call_speaker_selector
                , 2, isAudio, true);
        cameraItem = new CallPlayItem(getString(R.string.app_optocloud_call_camera_on), R.drawable.app_optocloud_img_video_call_camera_selector
                , 3, isOpenCamera, true);
        ptzItem = new CallPlayItem(getString(R.string.app_optocloud_ptz), R.drawable.app_optocloud_img_device_call_ptz
                , 4, isShowPtz, true);

        closeItem = new CallPlayItem("", R.drawable.app_optocloud_img_device_call_hang_up
                , 5, false, true);

        overturnItem = new CallPlayItem(getString(R.string.app_optocloud_call_overturn), R.drawable.app_optocloud_img_device_call_overturn
                , 6, false, true);

        // Id 7 is a filler cell with its last argument false. No click case handles it.
        spaceItem = new CallPlayItem(getString(R.string.app_optocloud_call_overturn), R.drawable.app_optocloud_img_device_call_overturn
                , 7, false, false);

        gridViewItemArrayList.clear();
        // The grid has three columns. The voice-only list fills row one with microphone, speaker
        // and PTZ, and row two with the filler and then hang-up. The video list gives microphone,
        // speaker and camera, then PTZ, hang-up and flip. In both lists hang-up sits in the middle
        // of the second row.
        if (CameraModelHelp.isDevVoiceCall(cameraModel)) {
            gridViewItemArrayList.add(microphoneItem);
            gridViewItemArrayList.add(speakerItem);
            gridViewItemArrayList.add(ptzItem);
            gridViewItemArrayList.add(spaceItem);
            gridViewItemArrayList.add(closeItem);
        } else {
            gridViewItemArrayList.add(microphoneItem);
            gridViewItemArrayList.add(speakerItem);
            gridViewItemArrayList.add(cameraItem);
            gridViewItemArrayList.add(ptzItem);
            gridViewItemArrayList.add(closeItem);
            gridViewItemArrayList.add(overturnItem);
        }
    }

    @Override
    protected void initViews() {
        // Binds the layout, configures the window for calls over the lock screen, and decides
        // whether this push still needs handling before any permission request starts.
        binding = ActivityDeviceCallPlayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Unmutes the system microphone when the screen is set up, so a mute left from an earlier
        // call does not carry over. closeMicrophone and endCall keep this state in step
        // afterwards.
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            mAudioManager.setMicrophoneMute(false);
        }
        // FLAG_TURN_SCREEN_ON is added only when the screen is off, so an incoming call wakes the
        // device and appears over the lock screen. Both branches keep the screen on for the length
        // of the call.
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (pm.isScreenOn()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Incoming calls start in the ringing state. The answer button or the screen-off handler
        // changes it later.
        isShowCalled = isCalled;
        isAnswer = false;
        binding.tvTitle.setText(cameraModel.getName());
        binding.llCalled.setVisibility(isCalled ? View.VISIBLE : View.GONE);
        binding.llCall.setVisibility(!isCalled ? View.VISIBLE : View.GONE);
        // Gives the encoder view the screen width and the target size before any preview starts.
        binding.cvEncoder.setDstSize(screenWidth, widthDst, heightDst);
        // The intent default is -1000 and the stored default is -2000. A launch without the extra
        // always counts as unhandled, and only a repeated push time goes to the splash screen
        // instead.
        if (lastPushCallTime == -1000 || lastPushCallTime != SPUtils.getInstance().getLong("INTENT_KEY_LAST_CALLED_TIME", -2000)) {
            ZtLog.getInstance().e(TAG, "未处理过的呼叫消息");
            SPUtils.getInstance().put("INTENT_KEY_LAST_CALLED_TIME", lastPushCallTime);//记录处理过的呼叫消息
            // Leads to updateCallUi once permissions pass. That shows the ringing layout for
            // incoming calls and the live layout for outgoing ones.
            showCallPlayLayout(false);
        } else {
            ZtLog.getInstance().e(TAG, "处理过的呼叫消息，跳转主界面");
            // An already handled push opens the start screen instead and closes this one.
            goSplashActivity();
            finish();
        }

        initGridView();
    }

    /**
     * Three columns with zero spacing. With no item animator, the notifyDataSetChanged calls after
     * each toggle redraw without change animations.
     */
    private void initGridView() {
        callPlayAdapter = new CallPlayAdapter(BaseApplication.mInstance, gridViewItemArrayList);
        callPlayAdapter.setHasStableIds(true);
        binding.rcyCallPlay.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rcyCallPlay.addItemDecoration(new GridSpacingItemDecoration(3,
                DensityUtil.dip2px(this, 0f), false));
        binding.rcyCallPlay.setItemAnimator(null);
        binding.rcyCallPlay.setAdapter(callPlayAdapter);
    }

    @Override
    protected void initStatusBar() {
        // On Android 9 and newer, content may extend into the display cutout along the short
        // edges. Older versions keep the default window layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes(); // 获取window的属性
            // 允许使用短边
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
    }

    @Override
    protected void initEvents() {
        // Debounced clicks on these views go to onClick. The menu grid has its own listener, set
        // further down.
        ClickUtils.applySingleDebouncing(binding.rlPlay, this);
        ClickUtils.applySingleDebouncing(binding.llReconnect, this);
        ClickUtils.applySingleDebouncing(binding.ivCameraMute, this);
        ClickUtils.applySingleDebouncing(binding.ivDeviceVideoPtzClose, this);
        ClickUtils.applySingleDebouncing(binding.ivDeviceVideoCalledConnect, this);
        ClickUtils.applySingleDebouncing(binding.ivDeviceVideoCalledHangUp, this);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Each progress value is stored plus one. The request is sent only when the touch
                // ends, so one drag sends one setVoice call.
                intVoice = i + 1;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                setVoice(intVoice);
            }
        });
        binding.rvPanel.setCallBackMode(RockerView.CallBackMode.CALL_BACK_MODE_STATE_CHANGE);
        // Each reported direction sends one PTZ move through ptzControl, and releasing the rocker
        // sends ptzStop. Directions not listed in the switch send nothing.
        binding.rvPanel.setOnShakeListener(RockerView.DirectionMode.DIRECTION_4_ROTATE_45, new RockerView.OnShakeListener() {

            @Override
            public void onStart() {
                ZtLog.getInstance().e(TAG, "开始摇动");
            }

            @Override
            public void direction(RockerView.Direction direction) {
                ZtLog.getInstance().e(TAG, "摇动方向 : " + direction);
                // 云台方向：0上 1下 2左 3右
                switch (direction) {
                    case DIRECTION_DOWN:
                        ptzControl(1);
                        break;
                    case DIRECTION_UP:
                        ptzControl(0);
                        break;
                    case DIRECTION_LEFT:
                        ptzControl(2);
                        break;
                    case DIRECTION_RIGHT:
                        ptzControl(3);
                        break;
                }
            }

            @Override
            public void onFinish() {
                ZtLog.getInstance().e(TAG, "停止摇动");
                ptzStop();
            }
        });
        // The preview result records the real preview size and starts reverse video once. onData
        // then forwards each encoded frame with the current time in milliseconds as its timestamp.
        binding.cvEncoder.setEncodeDataListener(new IEncodedDataListener() {
            @Override
            public void onStartPreviewResult(boolean bool, int width, int height) {
                if (bool) {
                    mRealPreviewWidth = width;
                    mRealPreviewHeight = height;
                    if (firstOpenCamera) {
                        firstOpenCamera = false;
                        // If the session is still null at this point, the flag has already been
                        // cleared above. Later previews will then not start reverse video either.
                        if (mediaFetch != null) {
                            mediaFetch.startReverVideo(1, widthDst, heightDst, 10, 192000);
                            ZtLog.getInstance().e(TAG, "开启反向视频 " + widthDst + " " + heightDst);
                        }
                    }
                }
            }

            @Override
            public void onData(int type, byte[] yuvData, int cameraId) {
                long llTimes = System.currentTimeMillis();
                mediaFetch.sendReverVideoData(yuvData, 1, llTimes);
            }
        });
        // The app-wide screen listener may be absent; in that case registration is skipped and
        // screen-off does not end the call.
        if (BaseApplication.screenListener != null) {
            BaseApplication.screenListener.addScreenStateListener(mScreenStateListener);
        }
        // Registered here and unregistered in onDestroy. Event receives MessageEvent instances on
        // the main thread.
        EventBus.getDefault().register(this);
        // Ids match those given in initGridViewData. Id 2 toggles the device's audio playback, and
        // id 6 flips the local camera.
        callPlayAdapter.setOnItemClickListener((view, id) -> {
            ZtLog.getInstance().e(TAG, "功能菜单点击 id=" + id);
            switch (id) {
                case 1:
                    changeMicrophone();
                    break;
                case 2:
                    cameraMute();
                    break;
                case 3:
                    changeCameraView();
                    break;
                case 4:
                    changePtzLayout();
                    break;
                case 5:
                    endCall();
                    break;
                case 6:
                    binding.cvEncoder.switchCamera();
                    break;
            }
        });
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_camera_mute) {
            changeVoiceLayout();//声音
        } else if (viewId == R.id.iv_device_video_called_connect) {
            //接听 点击接听按钮后，后续业务流程同主呼场景。
            isAnswer = true;
            // Answering runs the permission check again. called() runs from the grant callback
            // only when every permission, including the special ones, is granted.
            showCallPlayLayout(true);
        } else if (viewId == R.id.iv_device_video_called_hang_up) {
            //拒绝接听
            hangUp();
        } else if (viewId == R.id.ll_reconnect) {
            // Hides the button, asks the SDK to reconnect with the same callback, and shows
            // progress until the next connection event hides it.
            binding.llReconnect.setVisibility(View.GONE);
            reConnect();
            showProgress();
        } else if (viewId == R.id.iv_device_video_ptz_close) {
            changePtzLayout();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        ZtLog.getInstance().e(TAG, "onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        ZtLog.getInstance().e(TAG, "onStop");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZtLog.getInstance().e(TAG, "onCreate");
    }

    @Override
    protected void onResume() {
        ZtLog.getInstance().e(TAG, "onResume");
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Media teardown is not done here; it happens in finishCall on the exit paths. This method
        // only drops the screen listener and the EventBus registration.
        ZtLog.getInstance().e(TAG, "onDestroy");
        if (BaseApplication.screenListener != null) {
            BaseApplication.screenListener.removeScreenStateListener(mScreenStateListener);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
 
    /**
     * Stops talk, reverse video and real play only when the session reports status 2; otherwise
     * they are left as they are. Resetting isOpenCamera to true ends the empty-frame loop in
     * sendEmptyVideoData. Removing the screen listener keeps a later screen-off from running
     * hangUp on a call that has already ended.
     */
    private void finishCall() {
        isOpenCamera = true;
        if (mediaFetch != null && mediaFetch.QueryCameraStatus() == 2) {
            int in1 = mediaFetch.endTalk();
            int in2 = mediaFetch.endReverVideo();
            int in3 = mediaFetch.StopRealPlay();
            Log.e(TAG, "finishCall: mediaFetch.endTalk()--->" + in1 + " mediaFetch.endReverVideo()--->" + in2 + "mediaFetch.StopRealPlay()--->" + in3);
        }
        if (ringPlayer != null) {
            ringPlayer.stop();
        }
        if (BaseApplication.screenListener != null) {
            BaseApplication.screenListener.removeScreenStateListener(mScreenStateListener);
        }
    }

    /**
     * Queries the device's "dev_volume" value and shows it in both the label and the seek bar. For
     * example, volume 50 becomes label 50 and progress 49. A failure only shows a toast and leaves
     * both controls unchanged.
     */
    private void getDeviceVolume() {
        String[] keys = new String[]{"dev_volume"};
        ZtAppSdk.getInstance().getDeviceControlManager().getUploadParam(cameraModel.getUid(), keys, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam param) {
                intVoice = param.getDev_volume();
                binding.tvVolume.setText(String.valueOf(intVoice));
                binding.seekBar.setProgress(intVoice - 1);
            }

            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().e(TAG, "getDeviceVolume code=" + code + ",error=" + error);
                showToast(processError(code, error));
            }
        });
    }

    /**
     * On success the label and bar show intVoice. On failure the bar is restored from the label,
     * which holds the last confirmed volume. Integer.parseInt only sees digits this class wrote
     * with String.valueOf.
     */
    private void setVoice(int volume) {
        ZtAppSdk.getInstance().getDeviceControlManager().setCameraVolume(cameraModel.getDdnsHost(), cameraModel.getUid(), volume, new IResultCallback() {
            @Override
            public void onSuccess() {
                binding.tvVolume.setText(String.valueOf(intVoice));
                binding.seekBar.setProgress(intVoice - 1);
            }

            @Override
            public void onError(int code, String error) {
                showToast(processError(code, error));
                binding.seekBar.setProgress(Integer.parseInt(binding.tvVolume.getText().toString()) - 1);
            }
        });
    }

    /**
     * Chooses a channel layout from the device model. Each StartRealPlay is preceded by
     * setCameraForceIframe on the same channel, and that request's result is only logged. In
     * branches that open several channels, only the last StartRealPlay result is kept in
     * realPlayResult for the failure check.
     */
    private void startRealPlay(int mChannelID) {
        int realPlayResult = 0;
        if (mediaFetch != null) {
            if (CameraModelHelp.isThreeScreen(cameraModel)) {//真三目 & 假三目
                if (CameraModelHelp.isRealThreeScreen(cameraModel)) {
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
                    // The real three-lens model shows channel 0 in the main window and channels 2
                    // and 4 in the two small windows.
                    int realPlayResult0 = mediaFetch.StartRealPlay(0, mVideoWindow);
                    ZtLog.getInstance().e(TAG, "真三目 startRealPlay channel 0 result = " + realPlayResult0);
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
                    // The per-device "sp_key_is_need_reversal" flag swaps the small windows. When
                    // it is false, channel 2 goes to the left window and channel 4 to the right;
                    // when it is true, the sides are reversed.
                    int realPlayResult2 = mediaFetch.StartRealPlay(2, SPUtils.getInstance().getBoolean(cameraModel.getUid().concat("sp_key_is_need_reversal")) ? mVideoWindowSmall2 : mVideoWindowSmall);
                    ZtLog.getInstance().e(TAG, "真三目 startRealPlay channel 2 result = " + realPlayResult2);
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
                    realPlayResult = mediaFetch.StartRealPlay(4, SPUtils.getInstance().getBoolean(cameraModel.getUid().concat("sp_key_is_need_reversal")) ? mVideoWindowSmall : mVideoWindowSmall2);
                    ZtLog.getInstance().e(TAG, "真三目 startRealPlay channel 4 result = " + realPlayResult);
                } else {
                    // On split models one channel is shown whole in the main window and the other
                    // is cut into two small windows. Each splitPoints entry is an index followed
                    // by left, top, right and bottom in percent.
                    int splitCameraId = CameraModelHelp.getSplitCameraId(cameraModel);
                    ArrayList<ArrayList<Integer>> splitPoints = CameraModelHelp.getSplitPoints(cameraModel);
                    if (splitCameraId == 0) {//主摄像头分割成两个预览画面
                        ZtAppSdk.getInstance().getDeviceControlManager().setCameraForceIframe(cameraModel.getDdnsHost(), cameraModel.getUid(), 2, new IResultCallback() {
                            @Override
                            public void onSuccess() {
                                ZtLog.getInstance().e(TAG, "假三目 主摄像头分割 startRealPlay channel 2 setCameraForceIframe success");
                            }

                            @Override
                            public void onError(int code, String error) {
                                ZtLog.getInstance().e(TAG, "假三目 主摄像头分割 startRealPlay channel 2 setCameraForceIframe code = " +code +",error = " + error);
                            }
                        });
                        int realPlayResult1 = mediaFetch.StartRealPlay(2, mVideoWindow);
                        ZtLog.getInstance().e(TAG, "假三目 主摄像头分割 startRealPlay channel 2 result = " + realPlayResult1);
                        ZtAppSdk.getInstance().getDeviceControlManager().setCameraForceIframe(cameraModel.getDdnsHost(), cameraModel.getUid(), 0, new IResultCallback() {
                            @Override
                            public void onSuccess() {
                                ZtLog.getInstance().e(TAG, "假三目 主摄像头分割 startRealPlay channel 0 setCameraForceIframe success");
                            }

                            @Override
                            public void onError(int code, String error) {
                                ZtLog.getInstance().e(TAG, "假三目 主摄像头分割 startRealPlay channel 0  code = " +code +",error = " + error);
                            }
                        });
                        MultiViewParams mMultiViewParams = new MultiViewParams();
                        mMultiViewParams.mChannelID = 0;
                        RectF rect1, rect2;
                        rect1 = null;
                        rect2 = null;
                        for (int i = 0; i < splitPoints.size(); i++) {
                            if (splitPoints.get(i).get(0) == 0) {
                                // For example, the entry [0, 0, 0, 50, 100] becomes RectF(0, 0,
                                // 0.5, 1.0), the left half of the frame, which goes to the first
                                // small window.
                                rect1 = new RectF(splitPoints.get(i).get(1) / 100f, splitPoints.get(i).get(2) / 100f, splitPoints.get(i).get(3) / 100f, splitPoints.get(i).get(4) / 100f);
                            }
                            if (splitPoints.get(i).get(0) == 1) {
                                rect2 = new RectF(splitPoints.get(i).get(1) / 100f, splitPoints.get(i).get(2) / 100f, splitPoints.get(i).get(3) / 100f, splitPoints.get(i).get(4) / 100f);
                            }
                        }
                        mMultiViewParams.mRect1 = rect1;
                        mMultiViewParams.mView1 = mVideoWindowSmall;
                        mMultiViewParams.mRect2 = rect2;
                        mMultiViewParams.mView2 = mVideoWindowSmall2;
                        realPlayResult = mediaFetch.StartRealPlay(mMultiViewParams);
                        ZtLog.getInstance().e(TAG, "假三目 主摄像头分割 startRealPlay mRect1  = " + mMultiViewParams.mRect1.left + "," + mMultiViewParams.mRect1.top + "," + mMultiViewParams.mRect1.right + "," + mMultiViewParams.mRect1.bottom);
                        ZtLog.getInstance().e(TAG, "假三目 主摄像头分割 startRealPlay mRect2  = " + mMultiViewParams.mRect2.left + "," + mMultiViewParams.mRect2.top + "," + mMultiViewParams.mRect2.right + "," + mMultiViewParams.mRect2.bottom);
                    }
                    if (splitCameraId == 1) {//副摄像头分割成两个预览画面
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
                        int realPlayResult0 = mediaFetch.StartRealPlay(0, mVideoWindow);
                        ZtLog.getInstance().e(TAG, "假三目 副摄像头分割 startRealPlay channel 0 result = " + realPlayResult0);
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
                        MultiViewParams mMultiViewParams = new MultiViewParams();
                        mMultiViewParams.mChannelID = 2;
                        RectF rect1, rect2;
                        rect1 = null;
                        rect2 = null;
                        // The local names are used the other way round from the branch above.
                        // After assignment, entry 0 still lands in mRect1 with the first small
                        // window, and entry 1 in mRect2 with the second.
                        for (int i = 0; i < splitPoints.size(); i++) {
                            if (splitPoints.get(i).get(0) == 0) {
                                rect2 = new RectF(splitPoints.get(i).get(1) / 100f, splitPoints.get(i).get(2) / 100f, splitPoints.get(i).get(3) / 100f, splitPoints.get(i).get(4) / 100f);
                            }
                            if (splitPoints.get(i).get(0) == 1) {
                                rect1 = new RectF(splitPoints.get(i).get(1) / 100f, splitPoints.get(i).get(2) / 100f, splitPoints.get(i).get(3) / 100f, splitPoints.get(i).get(4) / 100f);
                            }
                        }
                        mMultiViewParams.mView1 = mVideoWindowSmall;
                        mMultiViewParams.mRect1 = rect2;
                        mMultiViewParams.mView2 = mVideoWindowSmall2;
                        mMultiViewParams.mRect2 = rect1;
                        realPlayResult = mediaFetch.StartRealPlay(mMultiViewParams);
                        ZtLog.getInstance().e(TAG, "假三目 副摄像头分割 startRealPlay channel 2 result = " + realPlayResult);
                    }
                }
            } else if (CameraModelHelp.isDoubleScreenWithFlow(cameraModel)) {//双目监控（带数据流）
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
                int realPlayResult0 = mediaFetch.StartRealPlay(0, mVideoWindow);
                ZtLog.getInstance().e(TAG, "631 startRealPlay channel 0 result = " + realPlayResult0);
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
                realPlayResult = mediaFetch.StartRealPlay(2, mVideoWindowSmall);
                ZtLog.getInstance().e(TAG, "631 startRealPlay channel 2 result = " + realPlayResult);
            } else {
                // The I-frame request goes to mChannelID only for double-channel models; all
                // others request channel 1. Since the connect handler passes 1, both cases
                // currently ask for channel 1.
                ZtAppSdk.getInstance().getDeviceControlManager().setCameraForceIframe(cameraModel.getDdnsHost(), cameraModel.getUid(), CameraModelHelp.isDoubleChannelNum(cameraModel) ? mChannelID : 1, new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        ZtLog.getInstance().e(TAG, "StartRealPlay setCameraForceIframe");
                    }

                    @Override
                    public void onError(int i, String s) {
                        ZtLog.getInstance().e(TAG, "StartRealPlay setCameraForceIframe onError code=" + i + ", error=" + s);
                    }
                });
                // A single stream is split vertically. The top half goes to the main window and
                // the bottom half to the small window below it.
                if (CameraModelHelp.isDoubleScreen(cameraModel)) {
                    MultiViewParams mMultiViewParams = new MultiViewParams();
                    mMultiViewParams.mChannelID = mChannelID;
                    mMultiViewParams.mRect1 = new RectF(0f, 0f, 1.0f, 0.5f);
                    mMultiViewParams.mView1 = mVideoWindow;
                    mMultiViewParams.mRect2 = new RectF(0f, 0.5f, 1.0f, 1.0f);
                    mMultiViewParams.mView2 = mVideoWindowSmall;

                    ZtLog.getInstance().e(TAG, "302&401 startRealPlay mRect1  = " + mMultiViewParams.mRect1.left + "," + mMultiViewParams.mRect1.top + "," + mMultiViewParams.mRect1.right + "," + mMultiViewParams.mRect1.bottom);
                    ZtLog.getInstance().e(TAG, "302&401 startRealPlay mRect2  = " + mMultiViewParams.mRect2.left + "," + mMultiViewParams.mRect2.top + "," + mMultiViewParams.mRect2.right + "," + mMultiViewParams.mRect2.bottom);

                    realPlayResult = mediaFetch.StartRealPlay(mMultiViewParams);
                } else {
                    realPlayResult = mediaFetch.StartRealPlay(mChannelID, mVideoWindow);
                }
                ZtLog.getInstance().e(TAG, "StartRealPlay channelNo=" + mChannelID);
            }
            // Any result other than 1 only hides progress and logs. This path does not show the
            // reconnect button.
            if (realPlayResult != 1) {
                disMissProgress();
                ZtLog.getInstance().e(TAG, "StartRealPlay 播放失败");
                ZtLog.getInstance().e(TAG, "StartRealPlay  setView");
                return;
            }
        }
    }

    /**
     * Toggles only while the session reports status 2; otherwise it shows the offline toast and
     * leaves the flag alone. The mute is applied through the system AudioManager, not through the
     * SDK talk channel.
     */
    private void changeMicrophone() {
        if (mediaFetch != null && mediaFetch.QueryCameraStatus() == 2) {
            if (!isMicrophone) {
                openMicrophone();
            } else {
                closeMicrophone();
            }
        } else {
            showToast(getString(R.string.app_optocloud_device_offline));
        }
    }

    /**
     * Updates the flag, the system microphone mute and the menu item together, so the grid label
     * matches the real state.
     */
    private void closeMicrophone() {
        isMicrophone = false;
        if (mAudioManager != null) {
            mAudioManager.setMicrophoneMute(true);
        }
        if (microphoneItem != null) {
            microphoneItem.setSelected(isMicrophone);
            microphoneItem.setName(getString(R.string.app_optocloud_call_microphone_off));
            callPlayAdapter.notifyDataSetChanged();
        }
    }

    private void openMicrophone() {
        isMicrophone = true;
        if (mAudioManager != null) {
            mAudioManager.setMicrophoneMute(false);
        }
        if (microphoneItem != null) {
            microphoneItem.setSelected(isMicrophone);
            microphoneItem.setName(getString(R.string.app_optocloud_call_microphone_on));
            callPlayAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Toggles playback of the device's audio with startAudio and endAudio. It uses the same status
     * 2 check as changeMicrophone.
     */
    void cameraMute() {
        if (mediaFetch != null && mediaFetch.QueryCameraStatus() == 2) {
            if (!isAudio) {
                openAudio();
            } else {
                closeAudio();
            }
        } else {
            showToast(getString(R.string.app_optocloud_device_offline));
        }
    }

    private void closeAudio() {
        isAudio = false;
        if (mediaFetch != null) {
            mediaFetch.endAudio();
        }
        if (speakerItem != null) {
            speakerItem.setSelected(isAudio);
            speakerItem.setName(getString(R.string.app_optocloud_call_speaker_off));
            callPlayAdapter.notifyDataSetChanged();
        }
    }

    private void openAudio() {
        isAudio = true;
        if (mediaFetch != null) {
            mediaFetch.startAudio();
        }
        if (speakerItem != null) {
            speakerItem.setSelected(isAudio);
            speakerItem.setName(getString(R.string.app_optocloud_call_speaker_on));
            callPlayAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Closing stops the encoder and starts the empty-frame loop. Opening restarts the preview and
     * then the encoder. The flag flips after either step, so the first empty-frame tick, which
     * comes 1000 ms later, already sees isOpenCamera as false.
     */
    void changeCameraView() {
        if (isOpenCamera) {
            closeCameraView();
        } else {
            openCameraView();
            // The encoder runs on an io thread and reads mRealPreviewWidth and mRealPreviewHeight
            // when that task runs. This can happen before the restarted preview reports its size.
            Observable.just("123").delay(0, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(String time) {
                    binding.cvEncoder.startEncoder("video/avc", mRealPreviewWidth, mRealPreviewHeight, widthDst, heightDst, 10, 192000, false);

                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {
                }
            });
        }
        isOpenCamera = !isOpenCamera;
        if (cameraItem != null) {
            cameraItem.setSelected(isOpenCamera);
            cameraItem.setName(getString(isOpenCamera ? R.string.app_optocloud_call_camera_on : R.string.app_optocloud_call_camera_off));
            callPlayAdapter.notifyDataSetChanged();
        }
    }

    private void closeCameraView() {
        binding.cvEncoder.setVisibility(View.INVISIBLE);
        binding.cvEncoder.stopEncoder();
        sendEmptyVideoData(1000);
    }

    /**
     * The view calls must run on the main thread, so the method posts itself when it is called
     * from the SDK callback.
     */
    void openCameraView() {
        if(ThreadUtils.isMainThread()) {
            binding.cvEncoder.setVisibility(View.VISIBLE);
            binding.cvEncoder.startPreviewOuter();
        }else {
            runOnUiThread(() -> {
                binding.cvEncoder.setVisibility(View.VISIBLE);
                binding.cvEncoder.startPreviewOuter();
            });
        }
    }

    /**
     * Runs every delay milliseconds on the main thread. While the camera is off and the session
     * exists, it sends a fixed five-byte reverse-video packet and schedules the next one. The loop
     * ends when the camera is reopened, when finishCall resets isOpenCamera, or when mediaFetch is
     * null.
     */
    private void sendEmptyVideoData(int delay) {
        Observable.just("123").delay(delay, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String data) {
                if (!isOpenCamera) {
                    long time2 = System.currentTimeMillis();
                    byte[] data3 = new byte[]{(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x01, (byte) 0x09};
                    ZtLog.getInstance().e("msg_EncoderYuvData", "111 5");
                    ZtLog.getInstance().e("msg_VideoCall", "发送模拟数据");
                    if (mediaFetch != null) {
                        mediaFetch.sendReverVideoData(data3, 1, time2);
                        sendEmptyVideoData(1000);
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

    /**
     * Requires operation permission on the device and a playing, online session. Direction codes
     * follow the rocker mapping in initEvents.
     */
    public void ptzControl(int direction) {
        if (!CameraModelHelp.isEnableOperation(cameraModel)) {
            showToast(getString(R.string.device_update_no_permission_hint));
            return;
        }
        if (!isCameraErrorWithoutTalking()) {
            if (mVideoWindow != null) {
                mVideoWindow.ptzControlOuter(direction);
            }
        }
    }

    /**
     * Uses the same two checks as ptzControl, so a stop is also dropped while the stream is not
     * playing.
     */
    public void ptzStop() {
        if (!CameraModelHelp.isEnableOperation(cameraModel)) {
            showToast(getString(R.string.device_update_no_permission_hint));
            return;
        }
        if (!isCameraErrorWithoutTalking()) {
            if (mVideoWindow != null) {
                mVideoWindow.ptzStop();
            }
        }
    }

    private boolean isCameraErrorWithoutTalking() {//未播放或设备不在线时返回true
        // Not playing returns true without a toast. Playing but offline, or with a status other
        // than 2, shows the offline toast and also returns true.
        if (!isPlay) {
            return true;
        }
        if (CameraModelHelp.isOnline(cameraModel)
                && mediaFetch != null && mediaFetch.QueryCameraStatus() == 2) {
            return false;
        } else {
            showToast(getString(R.string.app_optocloud_device_offline));
            return true;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallowing the back key means the call can only be left through the on-screen controls
        // or through events.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void showCallPlayLayout(boolean isAnswer) {
        // The isAnswer parameter here hides the field of the same name. Camera, audio and overlay
        // permissions are requested together through XXPermissions, with the interceptor in front
        // of the request.
        XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .permission(Permission.RECORD_AUDIO)
                .permission(Permission.SYSTEM_ALERT_WINDOW)
                //设置权限请求拦截器
                .from(6000)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Acts only when every permission was granted and the manufacturer checks
                        // pass. When a special permission is missing, checkSpecialPermission shows
                        // a dialog and the flow resumes from onActivityResult.
                        if (all && checkSpecialPermission()) {
                            if (isAnswer) {
                                called();
                            } else {
                                updateCallUi();
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // An incoming call is rejected with type 2 and the screen closes. When
                        // never is true, this callback does nothing further.
                        if (!never) {
                            ZtLog.getInstance().e(TAG, "拒绝授予权限");
                            if (isCalled) {
                                sendMessage(2);
                            }
                            finish();
                        }
                    }
                });
    }

    /**
     * Leaves the ringing state before updateCallUi runs, so the live layout is built and the
     * connection starts. It then sends type 1 to the device.
     */
    private void called() {
        isShowCalled = false;
        if (ringPlayer != null) {
            ringPlayer.stop();
        }
        updateCallUi();
        sendMessage(1);
    }

    private void updateCallUi() {
        // Ringing layout: dark title bar, answer and reject controls, and a looping ring from the
        // app's raw resource.
        if (isShowCalled) {
            binding.tvTitle.setText(cameraModel.getName());
            binding.tvTitle.setTextColor(getColor(R.color.white));
            binding.rlTitle.setBackgroundColor(getColor(R.color.black));
            binding.llBg.setBackgroundColor(getColor(R.color.black));
            binding.llCalled.setVisibility(View.VISIBLE);
            binding.llCall.setVisibility(View.GONE);
            Uri uri = Uri.parse("android.resource://" + this.getPackageName() + "/" + R.raw.app_optocloud_incoming_call_ring); // 铃声
            ringPlayer.play(this, uri, true, 2);
        } else {
            binding.llCalled.setVisibility(View.GONE);
            binding.llCall.setVisibility(View.VISIBLE);
            binding.tvTitle.setText(cameraModel.getName());
            binding.tvTitle.setTextColor(getColor(R.color.black));
            binding.rlTitle.setBackgroundColor(getColor(R.color.transparent));
            binding.llBg.setBackgroundColor(getColor(R.color.transparent));
            binding.llDeviceVideoVolume.setVisibility(isShowVoice ? View.VISIBLE : View.GONE);
            binding.tvVolume.setText(String.valueOf(intVoice));
            binding.seekBar.setMax(99);
            if (CameraModelHelp.isThreeScreen(cameraModel)) {//三目
                // For three-lens models, with a width of 1080, this gives 1080/16*9 = 603 for the
                // main view plus 540/16*9 = 297 for the small row, 900 in all. Integer division
                // runs left to right.
                binding.cameraVideoViewRl.getLayoutParams().height = screenWidth / 16 * 9 + screenWidth / 2 / 16 * 9;
                binding.cameraVideoViewRl.getLayoutParams().width = screenWidth;
                binding.rlPlay.getLayoutParams().width = screenWidth;
                binding.rlPlay.getLayoutParams().height = screenWidth / 16 * 9;
                RelativeLayout.LayoutParams layoutsmall = new RelativeLayout.LayoutParams(screenWidth / 2, screenWidth / 2 / 16 * 9);
                layoutsmall.addRule(RelativeLayout.BELOW, R.id.rl_play);
                layoutsmall.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                layoutsmall.addRule(RelativeLayout.CENTER_VERTICAL);
                binding.rlPlaySmall.setLayoutParams(layoutsmall);
                binding.rlPlaySmall.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutsmall2 = new RelativeLayout.LayoutParams(screenWidth / 2, screenWidth / 2 / 16 * 9);
                layoutsmall2.addRule(RelativeLayout.BELOW, R.id.rl_play);
                layoutsmall2.addRule(RelativeLayout.RIGHT_OF, R.id.rl_play_small);
                layoutsmall2.addRule(RelativeLayout.CENTER_VERTICAL);
                binding.rlPlaySmall2.setLayoutParams(layoutsmall2);
                binding.rlPlaySmall2.setVisibility(View.VISIBLE);
            } else if (CameraModelHelp.isDoubleScreen(cameraModel)) {//双目
                // For two-lens models, with a width of 1080, this gives 1080/16*18 = 67*18 = 1206,
                // two stacked 16:9 views.
                binding.cameraVideoViewRl.getLayoutParams().height = screenWidth / 16 * 18;
                binding.cameraVideoViewRl.getLayoutParams().width = screenWidth;
                binding.rlPlay.getLayoutParams().width = screenWidth;
                binding.rlPlay.getLayoutParams().height = screenWidth / 16 * 9;
                RelativeLayout.LayoutParams layoutsmall = new RelativeLayout.LayoutParams(screenWidth, screenWidth / 16 * 9);
                layoutsmall.addRule(RelativeLayout.BELOW, R.id.rl_play);
                layoutsmall.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                layoutsmall.addRule(RelativeLayout.CENTER_VERTICAL);
                layoutsmall.topMargin = 0;
                binding.rlPlaySmall.setLayoutParams(layoutsmall);
                binding.rlPlaySmall.setVisibility(View.VISIBLE);
                binding.rlPlaySmall2.setVisibility(View.GONE);
            } else {//单目
                binding.cameraVideoViewRl.getLayoutParams().width = screenWidth;
                // For single-lens models the multiplication comes first, so a width of 1080 gives
                // 1080*9/16 = 607.
                binding.cameraVideoViewRl.getLayoutParams().height = screenWidth * 9 / 16;
                binding.rlPlay.getLayoutParams().width = screenWidth;
                binding.rlPlay.getLayoutParams().height = screenWidth * 9 / 16;
                binding.rlPlaySmall.setVisibility(View.GONE);
                binding.rlPlaySmall2.setVisibility(View.GONE);
            }

            // The main window is rebuilt every time. The small windows are created only when their
            // container is empty, so earlier ones are reused.
            mVideoWindow = new ScaleTextureView(this);
            mVideoWindow.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mVideoWindow.setIsCanTouch(CameraModelHelp.isEnableOperation(cameraModel));
            binding.rlPlay.removeAllViews();
            binding.rlPlay.addView(mVideoWindow);
            if (CameraModelHelp.isThreeScreen(cameraModel)) {//三目
                if (binding.rlPlaySmall.getChildCount() == 0) {
                    mVideoWindowSmall = new ScaleTextureView(this);
                    mVideoWindowSmall.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    mVideoWindowSmall.setIsCanTouch(CameraModelHelp.isEnableOperation(cameraModel));
                    binding.rlPlaySmall.setBackgroundColor(getColor(R.color.black));
                    binding.rlPlaySmall.removeAllViews();
                    binding.rlPlaySmall.addView(mVideoWindowSmall);
                }
                if (binding.rlPlaySmall2.getChildCount() == 0) {
                    mVideoWindowSmall2 = new ScaleTextureView(this);
                    mVideoWindowSmall2.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    mVideoWindowSmall2.setIsCanTouch(CameraModelHelp.isEnableOperation(cameraModel));
                    binding.rlPlaySmall2.setBackgroundColor(getColor(R.color.black));
                    binding.rlPlaySmall2.removeAllViews();
                    binding.rlPlaySmall2.addView(mVideoWindowSmall2);
                }
            } else if (CameraModelHelp.isDoubleScreen(cameraModel)) {
                if (binding.rlPlaySmall.getChildCount() == 0) {
                    mVideoWindowSmall = new ScaleTextureView(this);
                    mVideoWindowSmall.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    mVideoWindowSmall.setIsCanTouch(CameraModelHelp.isEnableOperation(cameraModel));
                    binding.rlPlaySmall.removeAllViews();
                    binding.rlPlaySmall.addView(mVideoWindowSmall);
                }
            }
            if (mVideoWindow != null) {
                // The initial scale frame is half the view size. With a width of 1080 the main
                // window gets 540 by 303.
                mVideoWindow.setInitScale_Frame(screenWidth / 2, screenWidth * 9 / 16 / 2);
            }
            if (mVideoWindowSmall != null) {
                mVideoWindowSmall.setInitScale_Frame(binding.rlPlaySmall.getLayoutParams().width / 2, binding.rlPlaySmall.getLayoutParams().height / 2);
            }
            if (mVideoWindowSmall2 != null) {
                mVideoWindowSmall2.setInitScale_Frame(binding.rlPlaySmall2.getLayoutParams().width / 2, binding.rlPlaySmall2.getLayoutParams().height / 2);
            }
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // The volume is read when the live layout appears, so the label and seek bar match the
            // device before the user opens the volume panel.
            getDeviceVolume();
            // When setIpcCameraCallback returns false, preLoadIpcCamera is called with the same
            // callback. Either way, events then arrive on ipcCameraCallback.
            if(!ZtAppSdk.getInstance().getDeviceControlManager().setIpcCameraCallback(cameraModel.getUid(),
                    cameraModel, ipcCameraCallback)){
                ZtAppSdk.getInstance().getDeviceControlManager().preLoadIpcCamera(cameraModel.getUid(),
                        cameraModel, ipcCameraCallback);
            }
        }
    }

    /**
     * Sends the call answer type to the device: called sends 1, hangUp and the permission refusals
     * send 2, and endCall sends 3. An outgoing call sends nothing until callDevice has been
     * reached. Failures show a toast.
     */
    private void sendMessage(int type) {
        if (!isCalled && !isCalledConnect) {
            return;
        }

        ZtAppSdk.getInstance().getDeviceControlManager().answerVideoCall(cameraModel.getUid(), LocalUserInfoUtil.getPhone(), type, new IResultCallback() {
            @Override
            public void onSuccess() {
                ZtLog.getInstance().e(TAG, "sendMessage success type=" + type);
            }

            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().e(TAG, "sendMessage failed code=" + code + ",error=" + error);
                showToast(processError(code, error));
            }
        });
    }

    /**
     * Needs stored local user info; without it the call request is skipped and only logged.
     * Request failures are logged with no toast or retry.
     */
    private void callDevice() {
        if (LocalUserInfoUtil.getLocalUserInfo() != null) {
            ZtAppSdk.getInstance().getDeviceControlManager().callDevice(cameraModel.getUid(), LocalUserInfoUtil.getPhone(), new IResultCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(int code, String error) {
                    ZtLog.getInstance().e(TAG, "sendMessage failed code=" + code + ",error=" + error);
                }
            });
        } else {
            ZtLog.getInstance().e(TAG, "sendMessage failed no phone number");
        }
    }

    /**
     * Checks the background pop-up and lock-screen display settings for two manufacturers matched
     * by name, ignoring case; other devices pass. When both are missing, the background pop-up
     * message is shown first.
     */
    private boolean checkSpecialPermission() {
        boolean isBackPopSetting = true, isShowLockSetting = true;
        if ("xiaomi".equalsIgnoreCase(DeviceUtils.getManufacturer())) {
            isBackPopSetting = PermissionUtils.isAllowedBackPopPermissionXiaoMi(DeviceCallPlayActivity.this);
            isShowLockSetting = PermissionUtils.isAllowedShowLockViewPermissionXiaoMi(DeviceCallPlayActivity.this);
        } else if ("vivo".equalsIgnoreCase(DeviceUtils.getManufacturer())) {
            isBackPopSetting = PermissionUtils.isAllowedBackPopPermissionVivo(DeviceCallPlayActivity.this);
            isShowLockSetting = PermissionUtils.isAllowedShowLockViewPermissionVivo(DeviceCallPlayActivity.this);
        }
        if (isBackPopSetting && isShowLockSetting) {
            return true;
        } else if (!isBackPopSetting) {
            showCommonDialog(getString(R.string.app_optocloud_background_pop_up));
            return false;
        } else {
            showCommonDialog(getString(R.string.app_optocloud_lock_screen_display));
            return false;
        }
    }

    /**
     * The dialog is created once and reused. Cancel rejects an incoming call and closes the
     * screen. Confirm opens the app details settings, and the result comes back through
     * onActivityResult.
     */
    private void showCommonDialog(String content) {
        if (commonDialog == null) {
            commonDialog = new CommonDialog(this);
        }
        commonDialog.setDialogBtnText(getString(R.string.my_cancel), getString(R.string.my_sure));
        commonDialog.setTitle(getString(R.string.app_optocloud_permission_setting));
        commonDialog.setDescText(getString(R.string.app_optocloud_go_to_settings) + content + getString(R.string.app_optocloud_cannot_run));
        commonDialog.setOnButtonClickListener(new BaseDialog.OnButtonClickListener() {
            @Override
            public void onLeftButtonClick() {
                commonDialog.dismiss();
                if (isCalled) {
                    sendMessage(2);
                }
                finish();
            }

            @Override
            public void onRightButtonClick() {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // Points the settings screen at this app's own package.
                Uri uri = Uri.fromParts("package", getApplicationInfo().packageName, null);
                intent.setData(uri);
                startActivityForResult(intent, RC_OVERLAY);
                commonDialog.dismiss();
            }
        });
        commonDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case RC_OVERLAY:
                // Coming back from settings restarts the permission check with the stored answer
                // flag, whatever the result code.
                showCallPlayLayout(isAnswer);
                break;
            default:
                break;
        }
    }

    private void changePtzLayout() {
        // The PTZ panel and the menu grid swap places, so only one of them is visible at a time.
        isShowPtz = !isShowPtz;
        binding.llDeviceVideoPanelControl.setVisibility(isShowPtz ? View.VISIBLE : View.GONE);//摇杆
        binding.rcyCallPlay.setVisibility(isShowPtz ? View.GONE : View.VISIBLE);
    }

    private void changeVoiceLayout() {
        // Shows or hides the volume panel. updateCallUi reapplies the same flag when it builds the
        // live layout.
        isShowVoice = !isShowVoice;
        binding.llDeviceVideoVolume.setVisibility(isShowVoice ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void endCall() {
        // Unmutes the system microphone before leaving, so a mute set during the call does not
        // outlast it. It then sends type 3.
        if (mAudioManager != null) {
            mAudioManager.setMicrophoneMute(false);
        }
        sendMessage(3);
        backPlayActivity();
    }

    private void hangUp() {
        ZtLog.getInstance().e(TAG, "hangUp:");
        // Sends type 2, the same value used when permissions are refused, and then leaves.
        sendMessage(2);
        backPlayActivity();
    }

    private void showProgress() {
        ZtLog.getInstance().e(TAG, "showProgress:");
        // Posted to the UI thread because callers include the SDK callback.
        runOnUiThread(() -> binding.rlProgress.setVisibility(View.VISIBLE));
    }

    private void disMissProgress() {
        ZtLog.getInstance().e(TAG, "disMissProgress:");
        runOnUiThread(() -> binding.rlProgress.setVisibility(View.GONE));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        //呼叫接听界面不在栈顶,忽略
        Activity lastActivity = ActivityUtils.getTopActivity();
        if (lastActivity != null && !lastActivity.getLocalClassName().contains("DeviceCallPlayActivity")){
            ZtLog.getInstance().e(TAG, "非呼叫接听界面在栈顶,忽略!!!!");
            return;
        }
        if (event.getTag() == 9) {
            if (cameraModel.getUid().equals(event.getMessage())) {
                showToast(getString(R.string.app_optocloud_call_hang_up));//对方挂断
                ZtLog.getInstance().e(TAG, "对方挂断");
                backPlayActivity();
            }
        } else if (event.getTag() == 8) {
            if (cameraModel.getUid().equals(event.getMessage())) {
                showToast(getString(R.string.app_optocloud_call_has_been_answered));//已被其他人接听
                backPlayActivity();
            }
        } else if (event.getTag() == 7) {
            //接听中有其他设备的新呼叫进入,自动拒接
            if (!event.getMessage().equalsIgnoreCase(cameraModel.getUid())) {
                // The uid comparison ignores case. The other device's call is rejected with type 2
                // under its own uid, and this call continues.
                ZtAppSdk.getInstance().getDeviceControlManager().answerVideoCall(event.getMessage(), LocalUserInfoUtil.getPhone(), 2, new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        ZtLog.getInstance().e(TAG, "接听中新呼叫进入-->拒接接听");
                    }

                    @Override
                    public void onError(int code, String error) {
                        showToast(processError(code, error));
                        ZtLog.getInstance().e(TAG, "接听中新呼叫进入-->拒接接听 异常code=" + code + ",error=" + error);
                    }
                });
            }
        }
    }

    private void reConnect() {
        // Uses the same uid, model and callback as the first connect, so its results reach the
        // same handler.
        ZtAppSdk.getInstance().getDeviceControlManager().rePreLoadIpcCamera(cameraModel.getUid(),
                cameraModel, ipcCameraCallback);
    }

    /**
     * Static so it is shared by every launch in the process. -1 means no call has been started
     * yet.
     */
    public static long lastStartCallTime = -1;

    /**
     * Drops a launch within 1000 ms of the previous one. For example, calls at 5000 and 5600 start
     * only the first, while a call at 6200 starts again. The time is recorded only when a launch
     * goes ahead.
     */
    public static void startCall(Context context, GetDeviceListRes.CameraModel cameraModel, boolean isCalled,
                                 boolean isStartSplash, long lastPushCallTime) {
        long currentTimeMillis = System.currentTimeMillis();
        if (lastStartCallTime == -1) {
            lastStartCallTime = currentTimeMillis;
            Intent intent = new Intent(context, DeviceCallPlayActivity.class);
            intent.putExtra("INTENT_KEY_CAMERA_MODE", cameraModel);
            intent.putExtra("INTENT_KEY_IS_CALLED", isCalled);
            intent.putExtra("INTENT_KEY_LAST_CALLED_TIME", lastPushCallTime);
            ZtLog.getInstance().e(TAG, "startCall --> lastPushCallTime = " + lastPushCallTime);
            if (isStartSplash) {
                //必须添加FLAG_ACTIVITY_NEW_TASK标志位，否则报错：Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else {
            if (currentTimeMillis - lastStartCallTime < 1000) {
                ZtLog.getInstance().e(TAG, "呼叫重复启动");
                return;
            }
            lastStartCallTime = currentTimeMillis;
            Intent intent = new Intent(context, DeviceCallPlayActivity.class);
            intent.putExtra("INTENT_KEY_CAMERA_MODE", cameraModel);
            intent.putExtra("INTENT_KEY_IS_CALLED", isCalled);
            intent.putExtra("INTENT_KEY_LAST_CALLED_TIME", lastPushCallTime);
            ZtLog.getInstance().e(TAG, "startCall --> lastPushCallTime = " + lastPushCallTime);
            if (isStartSplash) {
                //必须添加FLAG_ACTIVITY_NEW_TASK标志位，否则报错：Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only logs. The new intent's extras are not read, so the screen keeps the call it already
        // has.
        ZtLog.getInstance().e(TAG, "onNewIntent");
    }

    private void goSplashActivity() {
        // Looks up a start screen class by name through reflection. When no class loads, aClass
        // stays null and nothing is started, while initViews still closes this screen.
        Class<?> aClass = null;
        if ("aikanyunpro_hongjing".contains("aikanyun")) {
            try {
                aClass = Class.forName("com.rensatec.smartvision.overseas.splash.views.SplashActivity");
            } catch (ClassNotFoundException e) {
                aClass = null;
            }
        }
        if ("aikanyunpro_hongjing".contains("shiyun")) {
            try {
                aClass = Class.forName("com.sightcloud.visioncloud.models.welcome.WelcomeActivity");
            } catch (ClassNotFoundException e) {
                // 未找到对应的启动页,保持原值
            }
        }
        if (aClass != null) {
            Intent intent = new Intent(DeviceCallPlayActivity.this, aClass);
            startActivity(intent);
        }
    }
}
