/*
 * Keeps app-wide state for an Android app: a static handle to the application, a cached network
 * flag, a screen-off flag, and the logic that decides whether to launch a splash ad when the app
 * comes back to the foreground. onCreate wires up three listeners: screen state, activity
 * lifecycle and network status. The lifecycle callbacks count started activities and mark the app
 * as backgrounded when that count reaches zero. The next resume then runs a chain of
 * preference-based checks before it starts the ad activity. The policy methods turn a server
 * AdvertPolicy into a five-bit style and store each bit as a preference flag, which the resume
 * check reads.
 */
package com.syrano.library_play_sd_cloud_call_message.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.AdvertPolicy;
import com.pelvatix.library_core.platform.bean.response.deviceImagePath.Record;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.syrano.library_play_sd_cloud_call_message.util.ScreenListener;
import com.syrano.library_play_sd_cloud_call_message.util.UtilTool;

import java.util.ArrayList;

public class BaseApplication extends MultiDexApplication {
    private static final String TAG = BaseApplication.class.getSimpleName();

    public static ArrayList<Record> records = new ArrayList<>();

    //从前台切到后台的标记
    public boolean flag;
    //开屏广告间隔(秒)
    private int GD_SLEEP_TIME;
    //回到前台的时间
    private static long currentGGTime;
    //上次开屏广告的时间
    private static long startGGTime;
    //切到后台的时间
    public long frontToBackTime;
    private static long backToFrontTime;
    //app 置于后台
    private boolean background;
    //锁屏状态
    private static boolean isScreenOff = false;
    public static ScreenListener screenListener;


    @Override
    public void onCreate() {
        super.onCreate();
        // The static instance is set before any listener is registered, so code reached from those
        // callbacks can already use mInstance.
        setMInstance(this);

        //开屏广告间隔
        GD_SLEEP_TIME = SPStaticUtils.getInt("SP_KEY_PLATFORM_KP_INTERVAL", 60);
        // Seeding the last-splash time with the launch time means the first return to the
        // foreground also has to wait out the full interval. With the default of 60 seconds,
        // coming back 30 seconds after launch shows no splash ad.
        startGGTime = System.currentTimeMillis();
        screenListener = new ScreenListener(BaseApplication.this);
        screenListener.begin();
        // isScreenOff is the only state these callbacks change. Both screen-on and user-present
        // clear it, and the resume check reads it to suppress the ad.
        screenListener.addScreenStateListener(new ScreenListener.ScreenStateListener() {
            @Override
            public void onScreenOn() {
                isScreenOff = false;
                ZtLog.getInstance().e(TAG,"screenListener --> onScreenOn "+"isScreenOff = "+isScreenOff);
            }

            @Override
            public void onScreenOff() {
                isScreenOff = true;
                ZtLog.getInstance().e(TAG,"screenListener --> onScreenOff "+"isScreenOff = "+isScreenOff);
            }

            @Override
            public void onUserPresent() {
                isScreenOff = false;
                ZtLog.getInstance().e(TAG,"screenListener --> onUserPresent "+"isScreenOff = "+isScreenOff);
            }
        });

        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ZtLog.getInstance().e(TAG,"onActivityCreated --> "+activity.getLocalClassName());
            }

            @Override
            public void onActivityStarted(Activity activity) {
                ZtLog.getInstance().e(TAG,"onActivityStarted --> "+activity.getLocalClassName());
                // mActivityCount counts activities that are started but not yet stopped. It is
                // paired with the decrement in onActivityStopped.
                mActivityCount++;
                ZtLog.getInstance().e(TAG,"onActivityStarted --> "+"mActivityCount="+mActivityCount);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                ZtLog.getInstance().e(TAG,"onActivityResumed --> "+activity.getLocalClassName() + ", background: " + background + ", flag: " + flag);
                // flag is set by onActivityStopped when the count drops to zero, so this branch
                // runs only on the first resume after the app left the foreground. Both markers
                // are cleared at once, so later resumes within the same session skip the whole
                // check.
                if (background || flag) {
                    background = false;
                    flag = false;
                    sAppState = STATE_BACK_TO_FRONT;
                    // Both timestamps are taken on entry, before any early return. currentGGTime
                    // is what the interval test below compares against startGGTime.
                    backToFrontTime = System.currentTimeMillis();
                    currentGGTime = System.currentTimeMillis();
                    //审核中,不显示广告
                    if(SPStaticUtils.getBoolean("SP_KEY_PLATFORM_AD_EXAMINE", false)){
                        // Each early exit resets sAppState to STATE_NORMAL, undoing the
                        // STATE_BACK_TO_FRONT set above, so the state only stays "back to front"
                        // while an ad may still be shown.
                        sAppState = STATE_NORMAL;
                        ZtLog.getInstance().e(TAG, "审核中不开启广告");
                        return;
                    }

                    //从平台获取是否关闭广告展示
                    if (UtilTool.isCloseFromPlatform(false)) {
                        sAppState = STATE_NORMAL;
                        ZtLog.getInstance().e(TAG, "不显示广告");
                        return;
                    }

                    //没有开屏 就不允许展示
                    if(!SPStaticUtils.getBoolean("SP_KEY_PLATFORM_AD_KP", false)){
                        ZtLog.getInstance().e(TAG, "不显示广告");
                        sAppState = STATE_NORMAL;
                        return;
                    }

                    // The decision looks at the current top activity rather than the resumed one.
                    // The whitelist below then matches on that activity's local class name.
                    Activity top = ActivityUtils.getTopActivity();
                    ZtLog.getInstance().e(TAG, "onActivityResumed: top->" + top.getLocalClassName());
                    //锁屏状态下不允许展示引导页广告
                    if (isScreenOff) {
                        ZtLog.getInstance().e(TAG, "锁屏状态下不展示广告");
                        sAppState = STATE_NORMAL;

                        //广告白名单
                    } else if (top.getLocalClassName().contains("DeviceCallPlayActivity")||
                            top.getLocalClassName().contains("PermissionManagerActivity")||
                            top.getLocalClassName().contains("ScanCodeActivity")||
                            top.getLocalClassName().contains("SelectWiFiActivity")||
                            top.getLocalClassName().contains("DevicePushCalledActivity")||
                            ("aikanyunpro_hongjing".contains("aikanyun")&&top.getLocalClassName().contains("DevicePlayActivity"))||
                            ("aikanyunpro_hongjing".contains("aikanyun")&&top.getLocalClassName().contains("DevicePlaybackActivity"))||
                            ("aikanyunpro_hongjing".contains("aikanyun")&&top.getLocalClassName().contains("DeviceCloudPlayActivity"))||
                            top.getLocalClassName().contains("AdActivity")||top.getLocalClassName().contains("SplashActivity") ||
                            top.getLocalClassName().contains("WelcomeActivity")||
                            top.getLocalClassName().contains("LoginActivity")||top.getLocalClassName().contains("RegisterActivity")
                            ||top.getLocalClassName().contains("PhoneLoginActivity")||top.getLocalClassName().contains("PhoneLoginWithEmailActivity")||
                            top.getLocalClassName().contains("PictureSelectorSupporterActivity")||top.getLocalClassName().contains("CloudWebViewActivity")) {
                        // The whitelist uses contains on the local class name, so a single entry
                        // covers every name that includes it. For example, "PhoneLoginActivity"
                        // would already match "LoginActivity".
                        ZtLog.getInstance().e(TAG, "广告白名单不显示广告");
                        sAppState = STATE_NORMAL;

                    } else {
                        // The region code defaults to 86 when nothing is stored, so the ad path is
                        // open until another code is saved.
                        if (SPStaticUtils.getInt("COUNTRY_REGION_CODE",86) == 86) {
                            //距上次开屏广告超过间隔时间 才开启引导页广告
                            if ((currentGGTime - startGGTime) > GD_SLEEP_TIME * 1000) {
                                // Reached only when the elapsed time is greater than GD_SLEEP_TIME
                                // seconds. For example, with an interval of 60, GD_SLEEP_TIME *
                                // 1000 is 60000 ms, so a return 45000 ms after the last splash
                                // gives 45000 > 60000, which is false, and no ad is shown.
                                ZtLog.getInstance().e(TAG, "开启开屏广告");
                                SPStaticUtils.put("SP_KEY_KP_AD", true);
                                // Resetting startGGTime here makes the interval restart from this
                                // ad, not from the last return to the foreground.
                                startGGTime = System.currentTimeMillis();
                              //跳转开屏广告界面
                                Class cl = null;
                                // The ad activity class is loaded by name with Class.forName,
                                // chosen by substring checks on a constant string. The second
                                // check runs after the first, so if both matched, the second class
                                // would win.
                                if ("aikanyunpro_hongjing".contains("aikanyun")) {
                                    try {
                                        cl = Class.forName("com.rensatec.smartvision.overseas.ad.AdActivity");
                                    } catch (ClassNotFoundException e) {
                                    }
                                }
                                if ("aikanyunpro_hongjing".contains("shiyun")) {
                                    try {
                                        cl = Class.forName("com.sightcloud.visioncloud.models.ad.AdActivity");
                                    } catch (ClassNotFoundException e) {
                                    }
                                }

                                Intent intent = new Intent(activity, cl);
                                intent.putExtra("FROM_TYPE_KEY", 999);
                                activity.startActivity(intent);
                            } else {
                                ZtLog.getInstance().e(TAG, "不需要开启广告，时间还在1分钟内");
                                sAppState = STATE_NORMAL;
                            }
                        } else {
                            ZtLog.getInstance().e(TAG, "非中国地区 不显示广告");
                        }
                    }
                }


            }

            @Override
            public void onActivityPaused(Activity activity) {
                ZtLog.getInstance().e(TAG,"onActivityPaused --> "+activity.getLocalClassName());
            }

            @Override
            public void onActivityStopped(Activity activity) {
                ZtLog.getInstance().e(TAG,"onActivityStopped --> "+activity.getLocalClassName());
                mActivityCount--;
                ZtLog.getInstance().e(TAG,"onActivityStopped --> "+"mActivityCount="+mActivityCount);
                // A count of zero means no activity of the app is started. Moving between two of
                // its own activities does not hit zero, because Android starts the incoming
                // activity before it stops the outgoing one.
                if (mActivityCount == 0) {
                    sAppState = STATE_FRONT_TO_BACK;
                    // frontToBackTime and flag are public. The timestamp records when the app went
                    // to the background, and flag arms the check in onActivityResumed.
                    frontToBackTime = System.currentTimeMillis();
                    flag = true;
                    ZtLog.getInstance().e(TAG, "onStop: STATE_FRONT_TO_BACK");
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                ZtLog.getInstance().e(TAG,"onActivitySaveInstanceState --> "+activity.getLocalClassName());
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ZtLog.getInstance().e(TAG,"onActivityDestroyed --> "+activity.getLocalClassName());
            }
        });

        // The cache is seeded with the current connectivity before the listener is registered.
        // From then on, the callbacks keep it up to date.
        isNetworkAvailable = NetworkUtils.isConnected();
        NetworkUtils.registerNetworkStatusChangedListener(new NetworkUtils.OnNetworkStatusChangedListener() {
            @Override
            public void onDisconnected() {
                isNetworkAvailable = false;
                ZtLog.getInstance().e(TAG,"网络断开");
            }

            @Override
            public void onConnected(NetworkUtils.NetworkType networkType) {
                isNetworkAvailable = true;
                ZtLog.getInstance().e(TAG,"网络连接");
            }
        });
    }



    public static boolean isNetworkAvailable = false;
    /**
     * A cached true is returned as is. A cached false triggers a fresh NetworkUtils.isConnected
     * query, so a missed connect event is corrected on the next read.
     */
    public static boolean isNetworkAvailable(){
        if (!isNetworkAvailable){
            isNetworkAvailable = NetworkUtils.isConnected();
        }
        return isNetworkAvailable;
    }
    /**
     * Overrides the cached value until the next network callback or false-path re-query replaces
     * it.
     */
    public static void setIsNetworkAvailable(boolean available) {
        BaseApplication.isNetworkAvailable = available;
    }

    /*---------------------------------------------------广告------------------------------------------------*/
    private int mActivityCount = 0;
    public static final int STATE_NORMAL = 0;           //正常状态
    public static final int STATE_BACK_TO_FRONT = 1;    //回到前台时的状态
    public static final int STATE_FRONT_TO_BACK = 2;    //从前台切换到后台时的状态
    /**
     * Written only by the lifecycle callbacks. It becomes FRONT_TO_BACK when the last activity
     * stops, BACK_TO_FRONT at the start of the resume check, and NORMAL when that check decides
     * against an ad.
     */
    private static int sAppState = STATE_NORMAL;

    public int getActivityCount() {
        return mActivityCount;
    }

    /*
     *获取单例的
     */
    public static BaseApplication mInstance;
    /**
     * Returns the static instance stored in onCreate. It is an instance method, so the caller
     * already needs a BaseApplication reference.
     */
    public final BaseApplication getMInstance() {
        return mInstance;
    }
    private final void setMInstance(BaseApplication mInstance) {
        BaseApplication.mInstance = mInstance;
    }

    /**
     * Defaults to the time this object was constructed, until setRegTime replaces it.
     */
    private long regTime = System.currentTimeMillis();

    public long getRegTime() {
        return regTime;
    }

    public void setRegTime(long regTime) {
        this.regTime = regTime;
    }

    private int advertStatus = 0;
    public int getAdvertStatus() {
        return advertStatus;
    }

    /**
     * Status 1 turns all five ad-type flags off in preferences immediately. Other values are only
     * stored, and they take effect when setLocalAdStatus reads advertStatus.
     */
    public void setAdvertStatus(int advertStatus) {
        this.advertStatus = advertStatus;
        if(advertStatus == 1){
            SPStaticUtils.put("SP_KEY_PLATFORM_AD_KP",false);
            SPStaticUtils.put("SP_KEY_PLATFORM_AD_CP",false);
            SPStaticUtils.put("SP_KEY_PLATFORM_AD_FLOW",false);
            SPStaticUtils.put("SP_KEY_PLATFORM_AD_HF",false);
            SPStaticUtils.put("SP_KEY_PLATFORM_AD_JL",false);
        }
    }

    private ArrayList<AdvertPolicy> advertPolicies = new ArrayList<>();

    public ArrayList<AdvertPolicy> getAdvertPolicies() {
        return advertPolicies;
    }

    public void setAdvertPolicies(ArrayList<AdvertPolicy> advertPolicies) {
        this.advertPolicies = advertPolicies;
    }

    /**
     * With no lower policy, returns the first policy whose id equals higher. Otherwise it needs
     * that id and a strictly greater level, and falls back to lower. For example, if lower has
     * level 2 and the matching policy also has level 2, lower is returned.
     */
    public AdvertPolicy getHigherLevelPolicy(AdvertPolicy lower, int higher) {
        if(advertPolicies == null||advertPolicies.isEmpty()){
            // 如果协议列表为空，直接返回
            return lower;
        }
        if(lower == null){
            for (int i = 0; i < advertPolicies.size(); i++) {
                if (advertPolicies.get(i).getId() == higher) {
                    return advertPolicies.get(i);
                }
            }
        }else {
            for (int i = 0; i < advertPolicies.size(); i++) {
                if (advertPolicies.get(i).getId() == higher && advertPolicies.get(i).getLevel() > lower.getLevel()) {
                    return advertPolicies.get(i);
                }
            }
        }
        return lower;
    }

    /**
     * The style starts at 0 (every ad type off) and stays 0 when noDevice is set or advertStatus
     * is 1. A null policy gives 31, which sets all five low bits and so turns every type on.
     */
    public void setLocalAdStatus(boolean noDevice, boolean cloudNoAd, AdvertPolicy advertPolicy){
        Log.d(TAG, "setLocalAdStatus: noDevice="+noDevice+"cloudNoAd="+cloudNoAd+"advertPolicy="+advertPolicy+"advertStatus="+advertStatus);
        int adsStyle = 0;
        if (noDevice) {
            //暂停广告
        } else {
            if(advertStatus == 1){
                //暂停广告
            }else {
                //正常策略
                if (advertPolicy == null) {
                    //空策略默认全开
                    adsStyle = 31;
                } else if (cloudNoAd) {
                    //无周期广告
                    adsStyle = advertPolicy.getCloudStyle();
                } else {
                    if(advertPolicy != null){
                        // Status 2 picks the limit style and 3 the user style. Any other status,
                        // including 0, falls to the open style.
                        switch (advertStatus) {
                            case 2:
                                //已过期
                                adsStyle = advertPolicy.getLimitStyle();
                                break;
                            case 3:
                                //用户状态
                                adsStyle = advertPolicy.getUserStyle();
                                break;
                            default:
                                //未购买
                                adsStyle = advertPolicy.getOpenStyle();
                                break;
                        }
                    }
                }
            }
        }
        if(advertPolicy != null){
            // Both intervals are written to preferences. GD_SLEEP_TIME is re-read right away, so
            // the next foreground return already uses the new splash interval.
            SPStaticUtils.put("SP_KEY_PLATFORM_KP_INTERVAL", advertPolicy.getRuleDetail().getSplashAd().getIntervalSeconds());
            GD_SLEEP_TIME = SPStaticUtils.getInt("SP_KEY_PLATFORM_KP_INTERVAL", 60);
            SPStaticUtils.put("SP_KEY_PLATFORM_CP_INTERVAL",advertPolicy.getRuleDetail().getInterstitialAd().getIntervalSeconds());
            Log.d(TAG, "setLocalAdStatus: 1"+advertPolicy.getRuleDetail().getInterstitialAd().getIntervalSeconds());
            // The list-page rule is optional. When it is null, the two list-page preferences keep
            // whatever values they held before.
            if(advertPolicy.getRuleDetail().getInterstitialAd().getListPageDisplayRule() != null){
                SPStaticUtils.put("SP_KEY_PLATFORM_CP_DO_WITHOUT_FORM_LIVE",advertPolicy.getRuleDetail().getInterstitialAd().getListPageDisplayRule().isEnabled());
                Log.d(TAG, "setLocalAdStatus: 2"+advertPolicy.getRuleDetail().getInterstitialAd().getListPageDisplayRule().isEnabled());
                SPStaticUtils.put("SP_KEY_PLATFORM_CP_MIN_REGISTRATION_DAYS",advertPolicy.getRuleDetail().getInterstitialAd().getListPageDisplayRule().getMinRegistrationDays());
            }
        }
        // Runs on every path, so a style of 0 actively writes all five flags as false instead of
        // leaving old values in place.
        setAdsStyle(adsStyle);
    }

    // 低5位依次对应 开屏/插屏/信息流/横幅/激励 广告开关
    private void setAdsStyle(int style) {
        // Only the low five bits count. The string is reversed into bits, so bits[0] is the least
        // significant bit. For example, 21 is 10101, which gives splash on, interstitial off, feed
        // on, banner off and rewarded on.
        int adsStyle = style & 31;
        String binaryString = Integer.toBinaryString(adsStyle);
        // Pads to five digits by reading the binary digits as a decimal number and formatting it
        // with %05d. For example, 3 becomes "11", then 11, then "00011". The largest case, 11111,
        // still fits in an int.
        binaryString = String.format("%05d", Integer.parseInt(binaryString));

        int[] bits = new int[binaryString.length()];

        for (int i = binaryString.length() - 1; i >= 0; i--) {
            char bitChar = binaryString.charAt(i);
            int bitValue = Character.getNumericValue(bitChar);
            ZtLog.getInstance().e(TAG, "Bit " + (bits.length - 1 - i) + ": " + bitValue);
            bits[bits.length - 1 - i] = bitValue;
        }

        SPStaticUtils.put("SP_KEY_PLATFORM_AD_KP", bits[0] == 1);
        SPStaticUtils.put("SP_KEY_PLATFORM_AD_CP", bits[1] == 1);
        SPStaticUtils.put("SP_KEY_PLATFORM_AD_FLOW", bits[2] == 1);
        SPStaticUtils.put("SP_KEY_PLATFORM_AD_HF", bits[3] == 1);
        SPStaticUtils.put("SP_KEY_PLATFORM_AD_JL", bits[4] == 1);
    }

    /**
     * Returns the first policy with isDefault equal to 1. An empty list, or one with no such
     * entry, yields null.
     */
    public AdvertPolicy getDefaultAdvertPolicy() {
        for (int i=0;i<advertPolicies.size();i++){
            if(advertPolicies.get(i).getIsDefault() == 1){
                return advertPolicies.get(i);
            }
        }
        return null;
    }

    /*--------------------------------------广告--------------------------------------------*/

}
