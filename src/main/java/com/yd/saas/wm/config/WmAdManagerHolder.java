/*
 * Starts the WM ad SDK once per process, passes the result to every caller that asked while
 * start-up was running, and turns an ad object's material fields into the shared material record.
 * After a successful start, init answers at once through sInit. Otherwise, under the class lock,
 * the first caller sets isInitStart and queues its callback, and later callers only queue theirs.
 * The first caller then runs initSdk on a pool thread or inline, as ConfigHelper decides. The
 * SDK's answer reaches disposeResult, which drains callbacksList and clears isInitStart so that a
 * failed start can be tried again.
 */
package com.yd.saas.wm.config;

import android.content.Context;

import com.wangmai.appsdkdex.WMAdSdk;
import com.wangmai.appsdkdex.WMCustomPrivateController;
import com.wangmai.common.bean.WMLocation;
import com.yd.saas.base.bean.MediaReturnMaterialBean;
import com.yd.saas.base.interfaces.AdMaterial;
import com.yd.saas.base.rest.ConfigHelper;
import com.yd.saas.common.util.ReflectUtils;
import com.yd.saas.common.util.feature.Consumer;
import com.yd.saas.config.utils.DeviceUtil;
import com.yd.saas.config.utils.LogcatUtil;
import com.yd.saas.config.utils.OaidUtils;
import com.yd.saas.config.utils.json.Yson;
import com.yd.saas.config.utils.net.ThreadPoolManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class WmAdManagerHolder {
    private static final String TAG = "YdSDK-WM";
    /**
     * Callbacks waiting for the current start attempt; created lazily inside init's lock and
     * emptied by disposeResult after each delivery.
     */
    private static List<Consumer<Boolean>> callbacksList;
    /**
     * True while a start attempt is running. Set under the class lock by the first caller and
     * reset by disposeResult, so it stops initSdk from being launched twice, but not a new attempt
     * after a failure.
     */
    private static AtomicBoolean isInitStart = new AtomicBoolean(false);

    /**
     * Calls callback with true at once if the SDK is already up; otherwise queues it, and only the
     * caller that opens the attempt launches initSdk. A null callback is accepted and simply not
     * queued. Example: A and B call before the SDK answers; A sets isInitStart and launches, B
     * only queues; on success both get true through disposeResult.
     */
    public static void init(Context context, String appId, String appKey, Consumer<Boolean> callback) {
        // Unlocked check so calls after a successful start skip the lock; it is repeated inside
        // the lock because another thread may finish starting in between.
        if (sInit) {
            if (callback != null) {
                callback.accept(true);
            }
            return;
        }
        synchronized (WmAdManagerHolder.class) {
            if (sInit) {
                if (callback != null) {
                    callback.accept(true);
                }
                return;
            }
            if (callbacksList == null) {
                callbacksList = new ArrayList<>();
            }
            // An attempt is already running, so this caller only waits for its result.
            boolean isStart = isInitStart.get();
            if (isStart) {
                if (callback != null) {
                    callbacksList.add(callback);
                }
                return;
            }
            isInitStart.set(true);
            if (callback != null) {
                callbacksList.add(callback);
            }
        }
        // Launched outside the synchronized block, so building the SDK never holds the class lock;
        // 26 is the same value WMMixNativeHandler declares in its @Advertiser.
        if (ConfigHelper.getInstance().canThreadInit(26)) {
            LogcatUtil.d(TAG, "init in sub thread");
            ThreadPoolManager.getInstance().addTask(() -> initSdk(context, appId, appKey));
        } else {
            LogcatUtil.d(TAG, "init in main thread");
            initSdk(context, appId, appKey);
        }
    }

    /**
     * Builds the SDK with appId as token, appKey as key, debug logging tied to LogcatUtil.isDebug
     * and the privacy controller below, then starts it; the outcome arrives through the anonymous
     * callback.
     */
    private static void initSdk(Context context, String appId, String appKey) {
        new WMAdSdk.Builder()
                .setToken(appId)
                .setkey(appKey)
                .debug(LogcatUtil.isDebug)
                .setPrivateController(getCustomerController())
                .build(context)
                .init(new WMAdSdk.IInitCallback() {
                    @Override
                    public void onSuccess() {
                        LogcatUtil.d(TAG, "start success");
                        // sInit is set before the callbacks are handed off, so any init call
                        // arriving afterwards takes the fast path instead of queueing onto a list
                        // that is about to be cleared.
                        sInit = true;
                        // Success delivery goes through DeviceUtil.postUI rather than running in
                        // the SDK callback.
                        DeviceUtil.postUI(() -> disposeResult(true));
                    }

                    @Override
                    public void onFail(String message) {
                        LogcatUtil.d(TAG, "start fail msg: " + message);
                        // On failure sInit stays false and disposeResult runs directly in the SDK
                        // callback; clearing isInitStart there lets the next init call open a
                        // fresh attempt.
                        disposeResult(false);
                    }
                });
    }

    /**
     * Delivers result to each queued callback in order, then empties the list and clears
     * isInitStart. It locks the same class object as init's block, so no callback can be queued
     * between delivery and clearing. Returns at once if init has never created the list.
     */
    public synchronized static void disposeResult(boolean result) {
        if (callbacksList == null) {
            return;
        }
        // Size is read once, so the loop covers only the callbacks present when delivery began.
        int size = callbacksList.size();
        for (int i = 0; i < size; i++) {
            Consumer<Boolean> fccb = callbacksList.get(i);
            if (fccb != null) {
                fccb.accept(result);
            }
        }
        callbacksList.clear();
        isInitStart.set(false);
    }

    /**
     * Answers the SDK's privacy questions from DeviceUtil and OaidUtils flags read at each call,
     * so changes to those settings take effect on the SDK's next query.
     */
    private static WMCustomPrivateController getCustomerController() {

        return new WMCustomPrivateController() {

            /**
             * 是否允许SDK主动使用地理位置信息，true可以获取，false禁止获取
             *
             * @return
             */
            @Override
            public boolean isCanUseLocation() {
                return DeviceUtil.isCanUseLocation;
            }

            /**
             * 提供地理位置信息，需重写isCanUseLocation，且不禁止API获取的情况下
             * @return
             */
            @Override
            public WMLocation getLocation() {
                // With location off, null is returned without consulting the default
                // implementation.
                if (!DeviceUtil.isCanUseLocation) {
                    return null;
                }
                return super.getLocation();
            }

            @Override
            public boolean isCanUsePermissionRecordAudio() {
                    // Audio recording permission is always refused.
                    return false;
            }


            /**
             * 开发者是否允许SDK主动获取手机设备信息，true可以获，false禁止获取
             *
             * @return
             */
            @Override
            public boolean isCanUsePhoneState() {
                return DeviceUtil.isCanUseIMEI;
            }

            /**
             * 提供IMEI信息，需重写isCanUsePhoneState，且不禁止API获取的情况下
             *
             * @return
             */
            @Override
            public String getDevImei() {
                return DeviceUtil.getImei();
            }

            /**
             * 开发者是否允许SDK主动获取oaid码，true可以获取，false禁止获取
             *
             * @return
             */
            @Override
            public boolean isCanUseOaid() {
                return OaidUtils.isIsCanUseOAID();
            }

            /**
             * 提供oaid，在开发者允许SDK获取oaid的情况下，可以使用自己通过合法途径获取的oaid
             *
             * @return
             */
            @Override
            public String getDevOaid() {
                if (!OaidUtils.isIsCanUseOAID()) {
                    return OaidUtils.getOaid();
                }
                return super.getDevOaid();
            }


            /**
             * 开发者是否允许SDK获取wifi的MAC地址
             */
            @Override
            public boolean isCanUseWifiState() {
                return DeviceUtil.isCanUseMac;
            }

            /**
             * 获取MAC地址，需重写isCanUseWifiState，且不禁止API获取的情况下
             */
            @Override
            public String getDevMacAddress() {
                return DeviceUtil.getMacAddress();
            }

            /**
             * 开发者是否允许SDK获取联网状态
             */
            @Override
            public boolean isCanUseNetworkState() {
                // Network state access is left to the controller's default answer.
                return super.isCanUseNetworkState();
            }


            /**
             * 开发者是否允许SDK获取已安装应用列表的权限
             */
            @Override
            public boolean isCanUseAppList() {
                return DeviceUtil.enableCollectAppInstallStatus;
            }

            @Override
            public boolean isCanUseWriteExternal() {
                // Writing to external storage is always refused.
                return false;
            }
        };
    }

    /**
     * Set only by a successful start and never cleared here; init reads it without the lock on its
     * fast path.
     */
    public static boolean sInit;

    /**
     * Reads a nested field of data along keys via ReflectUtils. If that field is a HashMap, it
     * copies the first materialUrls entry, adTitle and AdDescription into a
     * MediaReturnMaterialBean and serializes the bean with Yson. A null data, a non-map value or
     * any exception leaves jsonString as first assigned, and the record is still created with 15
     * and the SDK version.
     */
    public static AdMaterial.AdMaterialData parseAdMaterialData(Object data, String... keys) {
        String jsonString = "";
        try {
            if (data != null) {
                Object object = ReflectUtils.getFieldRecursionValue(data, keys);
                if (object instanceof HashMap) {
                    HashMap hashMap = (HashMap) object;
                    MediaReturnMaterialBean mediaReturnMaterialBean = new MediaReturnMaterialBean();
                    Object imageUrls = hashMap.get("materialUrls");
                    if (imageUrls instanceof ArrayList) {
                        List<String> urls = (ArrayList<String>) imageUrls;
                        if (!urls.isEmpty()) {
                            // Only the first URL is used; one containing "mp4" anywhere, such as
                            // "clip.mp4?x=1", becomes the video URL, while "pic.jpg" becomes the
                            // image URL.
                            if (urls.get(0).contains("mp4")) {
                                mediaReturnMaterialBean.setVideoUrl(urls.get(0));
                            } else {
                                mediaReturnMaterialBean.setImageUrl(urls.get(0));
                            }
                        }
                    }
                    // These casts throw if the map holds non-strings under these keys; the catch
                    // below absorbs that and keeps the JSON from being built.
                    mediaReturnMaterialBean.setTitle((String) hashMap.get("adTitle"));
                    mediaReturnMaterialBean.setDesc((String) hashMap.get("AdDescription"));
                    jsonString = new Yson().toJson(mediaReturnMaterialBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return AdMaterial.AdMaterialData.create(15, WMAdSdk.getSdkVersion(), jsonString);
    }

}
