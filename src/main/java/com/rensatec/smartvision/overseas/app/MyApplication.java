/*
 * Runs at app start in the main process to configure screen scaling and file logging, then
 * initializes the core device SDK against a region-specific host. Stored first-run and first-login
 * flags decide whether WeChat registration, a vendor push service, crash reporting and the ad SDK
 * start. For a logged-in user it then connects to an MQTT broker. Each incoming call signal
 * becomes a device-detail lookup, which leads to either opening the call screen or posting an
 * EventBus event to it. The static helpers use the inherited mInstance as their context. Region
 * code 86 from SharedPreferences, also the default when the key is missing, picks between the two
 * sets of server and broker hosts throughout.
 */
package com.rensatec.smartvision.overseas.app;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IDeviceDetailInfoCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.syrano.library_play_sd_cloud_call_message.app.BaseApplication;
import com.syrano.library_play_sd_cloud_call_message.call.DeviceCallPlayActivity;
import com.syrano.library_play_sd_cloud_call_message.call.MessageEvent;
import com.syrano.library_play_sd_cloud_call_message.util.LocalUserInfoUtil;
import com.syrano.library_play_sd_cloud_call_message.util.PushUtils;
import com.syrano.library_play_sd_cloud_call_message.util.SystemUtil;
import com.syrano.library_play_sd_cloud_call_message.util.TimeUtil;
import com.syrano.library_play_sd_cloud_call_message.util.UtilTool;
import com.syrano.mqtt.manager.MqttManager;
import com.syrano.mqtt.manager.MqttMessageCallback;
import com.syrano.mqtt.manager.VideoCallMessageMessage;
import com.google.gson.Gson;
import com.heytap.msp.push.HeytapPushManager;
import com.hihonor.push.sdk.HonorPushClient;
import com.huawei.hms.push.HmsMessaging;
import com.igexin.sdk.PushManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.rensatec.smartvision.overseas.R;
import com.vivo.push.PushClient;
import com.vivo.push.PushConfig;
import com.vivo.push.util.VivoPushException;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.yd.saas.ydsdk.manager.YdConfig;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.unit.Subunits;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

public class MyApplication extends BaseApplication {

    private static final String TAG = MyApplication.class.getSimpleName();
    /**
     * Static WeChat API handle, null until regToWx runs; onCreate reaches that only through
     * initThirdSDK once IS_FIRST is false, though any caller may invoke the public regToWx.
     */
    public static IWXAPI api;

    @Override
    public void onCreate() {
        // On API 28 and later WebView will not share one data directory between processes, so any
        // process not named after the package gets a directory suffix equal to its own process
        // name.
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        String currentProcessName = ProcessUtils.getCurrentProcessName();

        // Secondary processes, whose names contain a colon, stop here, so BaseApplication setup
        // and every SDK below run only in the main process; a null name falls through and is
        // treated as the main process.
        if (currentProcessName != null && currentProcessName.contains(":")) {
            return;
        }

        super.onCreate();

        //支持自定义Fragment适配
        AutoSizeConfig.getInstance().setCustomFragment(true);
        //关闭dp/sp适配，使用副单位mm
        AutoSizeConfig.getInstance().getUnitsManager().setSupportDP(false)
                .setSupportSP(false)
                .setSupportSubunits(Subunits.MM);
        // 初始化文件日志目录
        initLog();

        /**
         * 初始化核心SDK
         */
        if (SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86) == 86) {
            // IS_FIRST defaults to true, so until it is stored as false the SDK receives an empty
            // device ID instead of the ANDROID_ID; all other arguments are identical across the
            // four calls except the host.
            if (!SPStaticUtils.getBoolean("IS_FIRST", true)) {
                ZtAppSdk.getInstance().initialize(getMInstance(),
                        "https://app.cn-region.example",
                        "aivision",
                        "1.7.0.2",
                        String.valueOf(3),
                        getString(R.string.app_name),
                        getAndroidID(MyApplication.this));
            } else {
                ZtAppSdk.getInstance().initialize(getMInstance(),
                        "https://app.cn-region.example",
                        "aivision",
                        "1.7.0.2",
                        String.valueOf(3),
                        getString(R.string.app_name),
                        "");
            }
        } else {
            // Any stored region code other than 86 selects the overseas host; the device ID choice
            // mirrors the branch above.
            if (!SPStaticUtils.getBoolean("IS_FIRST", true)) {
                ZtAppSdk.getInstance().initialize(getMInstance(),
                        "https://app.overseas-region.example",
                        "aivision",
                        "1.7.0.2",
                        String.valueOf(3),
                        getString(R.string.app_name),
                        getAndroidID(MyApplication.this));
            } else {
                ZtAppSdk.getInstance().initialize(getMInstance(),
                        "https://app.overseas-region.example",
                        "aivision",
                        "1.7.0.2",
                        String.valueOf(3),
                        getString(R.string.app_name),
                        "");
            }
        }
        ZtLog.getInstance().e(TAG, "MyApplication initialize core SDK");


        // Third-party SDKs start only once IS_FIRST has been stored as false; on a fresh install
        // with no stored value they are skipped.
        if (!SPStaticUtils.getBoolean("IS_FIRST", true)) {
            //初始化第三方SDK
            initThirdSDK();
            // Ads additionally need IS_FIRST_LOGIN to be false, which is its value when unset, and
            // region code 86; other regions only log.
            if (!SPStaticUtils.getBoolean("IS_FIRST_LOGIN", false)) {
                ZtLog.getInstance().e(TAG, "MyApplication 非首次登录");
                if (SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86) == 86) {
                    initAd();
                    ZtLog.getInstance().e(TAG, "MyApplication 中国地区初始化广告");
                } else
                    ZtLog.getInstance().e(TAG, "MyApplication 非中国地区不初始化广告");
            }
        }

        //初始化呼叫SDK
        initVideoCall();
        // Asks LitePal for the database so it is opened, and created if absent, during startup
        // rather than on the first query.
        LitePal.getDatabase();

    }

    private void initLog() {
        // The log file sits in a folder named with today's yyyy-MM-dd date under the app's
        // external files directory, so each day gets a new runtime_log.txt while starts on the
        // same day share one path.
        String logDir = getExternalFilesDir(null).getPath() + "/" + TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
        String logFilePath = logDir + "/runtime_log.txt";
        // Creates the folder and file if missing so the SDK is given an existing path before file
        // logging is switched.
        FileUtils.createOrExistsFile(logFilePath);
        ZtAppSdk.getInstance().setFileLogPath(logFilePath);
        ZtAppSdk.getInstance().switchConsoleLog(true);
        // Console logging is always switched on; file logging follows the SP_KEY_OPEN_FILE_LOG
        // preference and stays off when it is unset.
        ZtAppSdk.getInstance().switchFileLog(SPStaticUtils.getBoolean("SP_KEY_OPEN_FILE_LOG", false));
    }

    public static void regToWx() {
        // 注册到微信
        String APP_ID = "YOUR_WX_APP_ID";
        // Creates the static api handle with the inherited application instance and registers the
        // app ID through it; other code reads MyApplication.api afterwards.
        api = WXAPIFactory.createWXAPI(mInstance, APP_ID, true);
        //将应用的appId注册到微信:
        api.registerApp(APP_ID);
    }

    /**
     * 初始化广告相关SDK
     */
    public static void initAd() {

        Log.e(TAG, "初始化广告");

        // Configured before init is called, so the setting is already in place when the ad SDK
        // starts.
        YdConfig.getInstance().setEnableCollectAppInstallStatus(false);

        // 初始化广告SDK
        YdConfig.getInstance().init(mInstance, "YOUR_YD_APP_KEY", "", true);

        // 初始化后参数设置
        String phone = LocalUserInfoUtil.getPhone();
        // The stored phone becomes the ad SDK's userId only when it is non-empty; otherwise no
        // custom map is set.
        if (!phone.isEmpty()) {
            Map<String, Object> map = new HashMap<>();
            map.put("userId", phone);
            YdConfig.getInstance().setCustomMap(map);
        }

        // Sends an initialization report carrying the stored phone, an app code derived from a
        // fixed key, the device brand and today's date string; the outcome is only logged, so a
        // failure does not block startup.
        ZtAppSdk.getInstance().getAdManager().adReport("https://log.ad-report.example",
                LocalUserInfoUtil.getPhone(),
                UtilTool.getAdReportAppCode("aikanyunpro_hongjing"),
                "1.7.0.2",
                "mediatom",
                SystemUtil.INSTANCE.getDeviceBrand(),
                0,
                TimeUtil.getTodayStringOfYYYYMMDD(),
                new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        ZtLog.getInstance().e(TAG, "埋点上报初始化SDK成功");
                    }

                    @Override
                    public void onError(int code, String error) {
                        ZtLog.getInstance().e(TAG, "埋点上报初始化SDK失败 code = " + code + ", error = " + error);
                    }
                });
    }

    /**
     * Runs WeChat registration, push, then crash reporting, each using mInstance as context.
     */
    public static void initThirdSDK() {
        regToWx();
        initPushSdk();
        initBugly();
    }

    /**
     * 推送SDK初始化
     */
    public static void initPushSdk() {
        /**
         * 根据手机厂商初始化对应厂商推送，其他机型使用个推
         */
        if (PushUtils.isHuaWei()) {
            // Vendor checks run in this order and only the first match is initialized, so a device
            // matching several checks is handled by the earliest branch; devices matching none
            // fall back to Getui in the final else.
            ZtLog.getInstance().e(TAG, "initPushSdk: HuaWei");
            // Only enables HMS auto-initialization; nothing here requests a token.
            HmsMessaging.getInstance(mInstance).setAutoInitEnabled(true);
        } else if (PushUtils.isHonor()) {
            ZtLog.getInstance().e(TAG, "initPushSdk: Honor");
            HonorPushClient.getInstance().init(mInstance, true);
        } else if (PushUtils.isXiaomi()) {
            ZtLog.getInstance().e(TAG, "initPushSdk: xiaomi");
            //注册小米推送
            MiPushClient.registerPush(mInstance, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");
        } else if (PushUtils.isOppo()) {
            HeytapPushManager.init(mInstance, true);
        } else if (PushUtils.isVivo()) {
            ZtLog.getInstance().e(TAG, "initPushSdk: vivo");
            try {
                // The privacy statement is passed as already agreed; a VivoPushException is caught
                // and logged so initThirdSDK continues on to crash reporting.
                PushClient.getInstance(mInstance).initialize(new PushConfig.Builder().agreePrivacyStatement(true).build());
            } catch (VivoPushException e) {
                e.printStackTrace();
                ZtLog.getInstance().e(TAG, "initPushSdk: vivo error" + e);
            }
        } else {
            // preInit runs ahead of the full initialize, and link merging is disabled afterwards
            // on the same context.
            ZtLog.getInstance().e(TAG, "initPushSdk: getui");
            //第三方通知推送初始化
            PushManager.getInstance().preInit(mInstance);
            //个推SDK初始化
            PushManager.getInstance().initialize(mInstance);
            //禁止链接合并
            PushManager.getInstance().setLinkMerge(mInstance, false);
        }

    }

    private static void onInitPushSdkResult(String brand) {
    }

    /**
     * 初始化bugly
     * 第三个参数为是否开启debug模式，true：开启 false：关闭
     */
    private static void initBugly() {
        CrashReport.initCrashReport(mInstance, "YOUR_BUGLY_APP_ID", false);
    }

    /**
     * 初始化MQTT呼叫信令监听
     */
    public static void initVideoCall() {
        // Without a stored phone the user counts as logged out and no MQTT connection is made;
        // MQTT then stays unconnected until initVideoCall is called again with a phone stored.
        if (android.text.TextUtils.isEmpty(LocalUserInfoUtil.getPhone())) {
            ZtLog.getInstance().e(TAG, "initVideoCall: not login");
            return;
        }
        // The client ID is computed once, saved under sp_key_mqtt_client_id and captured by the
        // callback, so the subscribed topic matches the ID used to connect.
        String mqttClientId = getMqttClientId();
        SPStaticUtils.put("sp_key_mqtt_client_id", mqttClientId);
        ZtLog.getInstance().e(TAG, "initVideoCall: start");

        // 启动 Mqtt
        MqttManager.getInstance().startMqtt(mInstance, mqttClientId,
                SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86) == 86 ? "tcp://mqtt.cn-region.example:1883" : "tcp://mqtt.overseas-region.example:1883",
                "app",
                "YOUR_MQTT_PASSWORD",
                new MqttMessageCallback() {
                    @Override
                    public void onMessage(String message) {
                        ZtLog.getInstance().e(TAG, "MQTT onMessage --> " + message.toString());
                        // Each message is parsed as VideoCallMessageMessage JSON; those missing
                        // flag or deviceId are logged and dropped.
                        VideoCallMessageMessage mqttCallMessage = new Gson().fromJson(message.toString(), VideoCallMessageMessage.class);
                        if (null != mqttCallMessage && null != mqttCallMessage.getFlag() && null != mqttCallMessage.getDeviceId()) {
                            //拿到设备对象
                            MyApplication.onCallMessage(mqttCallMessage);
                        } else {
                            ZtLog.getInstance().e(TAG, "MQTT onMessage --> message content error");
                        }
                    }

                    @Override
                    public void onPublishComplete() {
                    }

                    @Override
                    public void onConnectFailed() {
                        ZtLog.getInstance().e(TAG, "MQTT onConnectFailed");
                        // Retry delay is 60 s when mInstance.flag is set, otherwise 2 s if the
                        // network is connected and 60 s if not; each path emits one ignored value
                        // after the delay on the io scheduler and then calls reConnect.
                        if (mInstance.flag) {
                            Observable.just("123").delay(60L, TimeUnit.SECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(Schedulers.io()).subscribe(new Observer<String>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(String value) {
                                            MqttManager.getInstance().reConnect();
                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                        } else {
                            if (NetworkUtils.isConnected()) {
                                Observable.just("123").delay(2L, TimeUnit.SECONDS)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(Schedulers.io()).subscribe(new Observer<String>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {

                                            }

                                            @Override
                                            public void onNext(String value) {
                                                MqttManager.getInstance().reConnect();
                                            }

                                            @Override
                                            public void onError(Throwable e) {

                                            }

                                            @Override
                                            public void onComplete() {

                                            }
                                        });
                            } else {
                                Observable.just("123").delay(60L, TimeUnit.SECONDS)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(Schedulers.io()).subscribe(new Observer<String>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {

                                            }

                                            @Override
                                            public void onNext(String value) {
                                                MqttManager.getInstance().reConnect();
                                            }

                                            @Override
                                            public void onError(Throwable e) {

                                            }

                                            @Override
                                            public void onComplete() {

                                            }
                                        });
                            }

                        }
                    }

                    @Override
                    public void onConnectSuccess() {
                        // The topic is notify/ followed by the same client ID used to connect,
                        // e.g. notify/u1@89abcdef; QoS 2 is MQTT's exactly-once delivery level.
                        ZtLog.getInstance().e(TAG, "MQTT onConnectSuccess subscribe notify/" + mqttClientId);
                        // 连接成功后才订阅
                        MqttManager.getInstance().subscribe("notify/" + mqttClientId, 2);

                    }
                });
    }

    /**
     * Builds phone@suffix. The suffix is the last 8 characters of the ANDROID_ID, or the whole ID
     * if it is shorter, or the first 8 characters of a random UUID when the ID is empty or null.
     * For example, phone u1 with ID 0123456789abcdef gives u1@89abcdef, and ID abc gives u1@abc.
     * Without an ANDROID_ID the client ID therefore differs on each start.
     */
    private static String getMqttClientId() {
        String androidID = getAndroidID(mInstance);
        ZtLog.getInstance().e(TAG, "getMqttClientId: " + LocalUserInfoUtil.getPhone());

        if (!TextUtils.isEmpty(androidID)) {
            if (androidID.length() < 8) {
                return LocalUserInfoUtil.getPhone() + "@" + androidID;
            } else {
                return LocalUserInfoUtil.getPhone() + "@" + androidID.substring(androidID.length() - 8);
            }
        } else {
            return LocalUserInfoUtil.getPhone() + "@" + UUID.randomUUID().toString().substring(0, 8);
        }
    }


    /**
     * Returns Settings.Secure.ANDROID_ID as stored; getMqttClientId guards against an empty or
     * null result, while onCreate passes it straight to the core SDK.
     */
    private static String getAndroidID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 主逻辑  对信令进行处理跳转
     */
    private static void onCallMessage(VideoCallMessageMessage mqttCallMessage) {

        ZtLog.getInstance().e(TAG, "onCallMessage --> " + mqttCallMessage.toString());

        // Flag and deviceId are checked again here, so an incomplete message never reaches the
        // device lookup.
        if (null != mqttCallMessage.getFlag() && null != mqttCallMessage.getDeviceId()) {
            /**
             * 查询设备详情
             */
            ZtAppSdk.getInstance().getDeviceManagerManager().getDeviceDetailInfoWithCapabilitySet(mqttCallMessage.getDeviceId(),
                    new IDeviceDetailInfoCallback() {
                        @Override
                        public void onSuccess(GetDeviceListRes.CameraModel deviceDetailInfo) {


                            // The call is handled only after the device detail arrives, because
                            // the call screen is started with that camera model; a lookup error is
                            // logged and the signal is dropped.
                            ZtLog.getInstance().e(TAG, "onCallMessage getDeviceDetailInfo --> " + deviceDetailInfo);
                            doCall(mqttCallMessage, deviceDetailInfo);
                        }

                        @Override
                        public void onError(int code, String error) {
                            ZtLog.getInstance().e(TAG, "onCallMessage getDeviceDetailInfo error --> code= " + code + ", error = " + error);
                        }
                    });
        }
    }

    private static void doCall(VideoCallMessageMessage mqttCallMessage, GetDeviceListRes.CameraModel deviceDetailInfo) {

        // The flag is non-null here because onCallMessage checked it, and a null would throw in a
        // string switch; unknown flags reach default and are ignored.
        switch (mqttCallMessage.getFlag()) {
            case "start": // 呼入
                // A start signal opens the call screen only when none is in the back stack; if one
                // already is, event code 7 with the new device ID goes to it over EventBus instead
                // of opening a second screen.
                if (!ActivityUtils.isActivityExistsInStack(DeviceCallPlayActivity.class)) {
                    ZtLog.getInstance().e(TAG, "doCall call");
                    DeviceCallPlayActivity.startCall(mInstance,deviceDetailInfo, true,true,mqttCallMessage.getLogTime());
                } else {
                    ZtLog.getInstance().e(TAG, "doCall Answering in progress other device call");
                    MessageEvent messageEvent = new MessageEvent(7, mqttCallMessage.getDeviceId());
                    EventBus.getDefault().post(messageEvent);
                }
                break;
            case "videoCallAfter": // 结束
                ZtLog.getInstance().e(TAG, "doCall videoCallAfter");
                // videoCallAfter posts code 8 and end posts code 9, each only while the call
                // screen is in the stack, so both are dropped when no call is showing.
                if (ActivityUtils.isActivityExistsInStack(DeviceCallPlayActivity.class)) {
                    MessageEvent messageEvent = new MessageEvent(8, mqttCallMessage.getDeviceId());
                    EventBus.getDefault().post(messageEvent);
                }
                break;
            case "end": // 结束
                ZtLog.getInstance().e(TAG, "doCall end");
                if (ActivityUtils.isActivityExistsInStack(DeviceCallPlayActivity.class)) {
                    MessageEvent messageEvent = new MessageEvent(9, mqttCallMessage.getDeviceId());
                    EventBus.getDefault().post(messageEvent);
                }
                break;
            default:
                break;
        }
    }

}
