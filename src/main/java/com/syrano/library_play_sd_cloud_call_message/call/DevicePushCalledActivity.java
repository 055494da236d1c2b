/*
 * Handles a push payload opened on the phone: a transparent screen that wakes the device and shows
 * over the lock screen, reads the "payload" string extra, routes by its content and then, on most
 * paths, finishes itself. A payload holding flag, deviceId and logTime is parsed as a
 * VideoCallMessageMessage; unless its flag is "end", the call status is queried and, for a ringing
 * call, the device is checked before DeviceCallPlayActivity is started, or an EventBus event is
 * posted when a call screen is already in the stack. A SYSTEM_NOTIFY payload opens
 * SystemMessageActivity, and one with a colon is read as a device uid that opens MessageActivity.
 * Missing or unusable input falls back to a start screen found by reflection.
 */
package com.syrano.library_play_sd_cloud_call_message.call;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IDeviceDetailInfoCallback;
import com.pelvatix.library_core.callback.IIntCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.message.views.MessageActivity;
import com.syrano.library_play_sd_cloud_call_message.message.views.SystemMessageActivity;
import com.syrano.library_play_sd_cloud_call_message.util.LocalUserInfoUtil;
import com.syrano.mqtt.manager.VideoCallMessageMessage;
import com.google.gson.Gson;

import java.util.Vector;

import org.greenrobot.eventbus.EventBus;

/**
 * 设备回调，设备主动呼叫app端
 */
public class DevicePushCalledActivity extends AppCompatActivity {
    private static final String TAG = DevicePushCalledActivity.class.getSimpleName();
    public static Vector<VideoCallMessageMessage> callStartVector = new Vector<VideoCallMessageMessage>();
    public static Vector<VideoCallMessageMessage> lastCallStartVector = new Vector<VideoCallMessageMessage>();
    long currentTimeMillis = System.currentTimeMillis();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ZtLog.getInstance().e(TAG, "DevicePushCalledActivity onCreate 11111");

        // Reset at entry so the timing log measures from onCreate rather than from when the field
        // was first set at construction.
        currentTimeMillis = System.currentTimeMillis();
        ZtLog.getInstance().e(TAG, "tiem test 0:" + currentTimeMillis);

        super.onCreate(savedInstanceState);

        Window window = getWindow();
        //实现透明效果
        window.setBackgroundDrawable(new ColorDrawable(0));
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen edges and
        // FLAG_KEEP_SCREEN_ON keeps the display on while this window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD  // 键盘锁失效
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED        // 在键盘锁上显示
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON          // 点亮屏幕
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.layout_device_push_call);

        Intent intent = getIntent();
        ZtLog.getInstance().e(TAG, "onCreate: " + intent.toUri(0));
        // Without a payload there is nothing to route, so the user is sent to the start screen.
        if (intent.getStringExtra("payload") == null) {
            ZtLog.getInstance().e(TAG, "null == intent，跳转主界面");
            goSplashActivity();
        } else {
            String payload = intent.getStringExtra("payload");
            ZtLog.getInstance().e(TAG, "onCreate payload: " + intent.getStringExtra("payload"));
            setIntent(intent);

            // These are substring checks, not parsing, so any payload containing all three words
            // takes this branch; it must stay ahead of the colon check below, because a call
            // payload in JSON also contains colons and would otherwise be read as a uid.
            if (payload.contains("flag") && payload.contains("deviceId") && payload.contains("logTime")) {
                //这种格式代表是设备呼叫
                Gson gson = new Gson();
                VideoCallMessageMessage mqttCallMessage ;
                // Malformed JSON makes Gson throw; that case closes this screen without going to
                // the start screen.
                try {
                    mqttCallMessage = gson.fromJson(payload, VideoCallMessageMessage.class);
                } catch (Exception e) {
                    ZtLog.getInstance().e(TAG, "gson.fromJson 异常: " + e.toString());
                    finish();
                    return;
                }

                // Gson returns null for empty input and leaves flag null when the JSON has no such
                // field; both go to the start screen before getFlag() is dereferenced.
                if (mqttCallMessage == null || mqttCallMessage.getFlag() == null) {
                    ZtLog.getInstance().e(TAG, "mqttCallMessage == null，跳转主界面");
                    goSplashActivity();
                } else {
                    // An "end" flag means the call is already over, so no status is queried.
                    if (mqttCallMessage.getFlag().equals("end")) {
                        ZtLog.getInstance().e(TAG, "end call");
                        finish();
                    } else {
                        // Asks for this phone user's status on the device's call; the result
                        // chosen in the callback decides whether to ring, hand over to an open
                        // call screen, or close. The checks below are separate ifs over distinct
                        // values, so at most one of them runs.
                        ZtAppSdk.getInstance().getDeviceControlManager().getCallStatus(mqttCallMessage.getDeviceId(), LocalUserInfoUtil.getPhone(), new IIntCallback() {
                            @Override
                            public void onSuccess(int result) {
                                /**
                                 * 0：无状态
                                 * 1：有呼叫
                                 * 2：已被其他人接听
                                 * 3：已被自己接听
                                 */
                                if (result == 0) {
                                    ZtLog.getInstance().e(TAG, "end");
                                    ToastUtils.showShort("呼叫已结束");
                                    finish();
                                }
                                // When a DeviceCallPlayActivity is already in the stack, it
                                // receives a MessageEvent with code 7 and this device id instead
                                // of a second call screen being opened; otherwise the device is
                                // checked before ringing.
                                if (result == 1) {
                                    if (ActivityUtils.isActivityExistsInStack(DeviceCallPlayActivity.class)) {
                                        ZtLog.getInstance().e(TAG, "call other device");
                                        MessageEvent event = new MessageEvent(7, mqttCallMessage.getDeviceId());
                                        EventBus.getDefault().post(event);
                                        finish();
                                    } else {
                                        ZtLog.getInstance().e(TAG, "call");
                                        checkToken(mqttCallMessage);
                                    }
                                }

                                if (result == 2) {
                                    ZtLog.getInstance().e(TAG, "has_been_answered by other");
                                    ToastUtils.showShort(getString(R.string.app_optocloud_call_has_been_answered));
                                    finish();
                                }
                                if (result == 3) {
                                    ZtLog.getInstance().e(TAG, "has_been_answered by self");
                                    finish();
                                }
                            }

                            @Override
                            public void onError(int code, String error) {
                                ZtLog.getInstance().e(TAG, "getCallStatus onError code= " + code + ", error = " + error);
                                // A failed status query falls back to the start screen instead of
                                // ringing.
                                DevicePushCalledActivity.this.goSplashActivity();


                            }
                        });


                    }

                }

            } else if (payload.contains("SYSTEM_NOTIFY")) {
                ZtLog.getInstance().e(TAG, "系统通知 --> payload --> " + payload);
                Intent startIntent = new Intent(DevicePushCalledActivity.this, SystemMessageActivity.class);
                // The notice screen gets its own task flag and this screen finishes at once, so
                // going back does not return to this transparent window.
                startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(startIntent);
                finish ();

            } else if (payload.split(":").length >= 2) {
                //payload 形如 {"uid":"<uid>"}
                ZtLog.getInstance().e(TAG, "payload = " + payload);
                // For a payload {"uid":"ABC"}, splitting on colons gives {"uid" and "ABC"}, and
                // stripping quotes and the closing brace from the second part leaves ABC. Only
                // that second part is kept, so a uid that itself contains a colon is cut at it.
                String payloadUid = payload.split(":")[1].replace("\"", "").replace("}", "");
                ZtLog.getInstance().e(TAG, "payload split uid = " + payloadUid);
                checkTokenForAlarm(this, payloadUid);

            } else {
                goSplashActivity();
            }
        }

        ZtLog.getInstance().e(TAG, "DevicePushCalledActivity onCreate 22222");
    }

    /**
     * Looks up the device by uid together with its capability set. A device with a uid opens
     * MessageActivity carrying the CameraModel under INTENT_KEY_CAMERA_MODE; a null uid, which the
     * log reads as unbound or unshared, and a failed request both go to the start screen.
     */
    private void checkTokenForAlarm(Context context, String deviceuid) {
        ZtAppSdk.getInstance().getDeviceManagerManager().getDeviceDetailInfoWithCapabilitySet(deviceuid, new IDeviceDetailInfoCallback() {
            @Override
            public void onSuccess(GetDeviceListRes.CameraModel deviceInfo) {
                if (deviceInfo.getUid() == null) {
                    ZtLog.getInstance().e(TAG, "getDeviceDetailInfoResult camera.getUid() == null (unBind or unShare)");
                    goSplashActivity();
                    finish();
                } else {
                    ZtLog.getInstance().e(TAG, "checkTokenForAlarm --> getDeviceDetailInfo --> " + deviceInfo);
                    Intent intent = new Intent(context, MessageActivity.class);
                    // The receiving screen reads the CameraModel back under this same key, so the
                    // key string must match there.
                    intent.putExtra("INTENT_KEY_CAMERA_MODE", deviceInfo);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    finish();
                }

            }

            @Override
            public void onError(int code, String msg) {
                ZtLog.getInstance().e(TAG, "checkTokenForAlarm --> getDeviceDetailInfo code= " + code + ", error = " + msg);
                goSplashActivity();
            }
        });

    }

    /**
     * Picks the host app's start screen by reflection from a fixed appType. With the current value
     * only the "aikanyun" check matches, so the first class is tried; if it cannot be loaded,
     * classType stays null and this screen just finishes without starting anything.
     */
    private void goSplashActivity() {
        String appType = "aikanyunpro_hongjing";

        // 按应用类型反射查找启动页
        Class<?> classType = null;

        if (appType.contains("aikanyun")) {
            try {
                classType = Class.forName("com.rensatec.smartvision.overseas.splash.views.SplashActivity");
            } catch (ClassNotFoundException e) {
            }

        }

        // Both checks always run, so an appType containing both words would end with the second
        // class.
        if (appType.contains("shiyun")) {
            try {
                classType = Class.forName("com.sightcloud.visioncloud.models.welcome.WelcomeActivity");
            } catch (ClassNotFoundException e) {
            }

        }

        if(null != classType) {
            startActivity(new Intent(DevicePushCalledActivity.this, classType));
        }
        finish();
    }

    /**
     * Confirms the calling device is still reachable for this account before ringing: a null uid
     * goes to the start screen, while a failed lookup only closes this screen, so no call is
     * shown.
     */
    private void checkToken(VideoCallMessageMessage mqttCallMessage) {
        ZtAppSdk.getInstance().getDeviceManagerManager().getDeviceDetailInfoWithCapabilitySet(mqttCallMessage.getDeviceId(), new IDeviceDetailInfoCallback() {
            @Override
            public void onSuccess(GetDeviceListRes.CameraModel cameraModel) {
                ZtLog.getInstance().e(TAG, "getDeviceDetailInfo --> " + cameraModel);
                if (cameraModel.getUid() == null) {
                    ZtLog.getInstance().e(TAG, "getDeviceDetailInfoResult cameraModel.getUid() == null (unBind or unShare)");
                    goSplashActivity();
                    finish();
                } else {
                    doCall(mqttCallMessage, cameraModel);

                }

            }

            @Override
            public void onError(int code, String msg) {
                ZtLog.getInstance().e(TAG, "getDeviceDetailInfo onError code= " + code + ", error = " + msg);
                finish();
            }
        });

    }

    /**
     * Finds the host app's ad screen with the same appType rule as goSplashActivity; if that
     * screen is in the activity stack it is finished before the call screen is started, and this
     * screen then closes.
     */
    private void doCall(VideoCallMessageMessage pVideoCallMessage, final GetDeviceListRes.CameraModel camera) {
        Class<? extends Activity> adActivity = null;
        String appType = "aikanyunpro_hongjing";

        if (appType.contains("aikanyun")) {
            try {
                adActivity = Class.forName("com.rensatec.smartvision.overseas.ad.AdActivity").asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
            }

        }

        if (appType.contains("shiyun")) {
            try {
                adActivity = Class.forName("com.sightcloud.visioncloud.models.ad.AdActivity").asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
            }

        }
        if (ActivityUtils.isActivityExistsInStack(adActivity)) {
            ZtLog.getInstance().e(TAG, "clear kp ad");
            ActivityUtils.finishActivity(adActivity);
        }
        ZtLog.getInstance().e(TAG, "startCall");
        // The application context is passed because this activity finishes on the next line; the
        // last argument stamps the call with the current time.
        DeviceCallPlayActivity.startCall(DevicePushCalledActivity.this.getApplicationContext(), camera, true, true, System.currentTimeMillis());

        finish();
    }


}
