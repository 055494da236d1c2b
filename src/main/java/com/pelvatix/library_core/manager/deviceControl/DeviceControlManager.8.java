package com.pelvatix.library_core.manager.deviceControl;

import com.pelvatix.library_core.callback.IBatteryAndPowerThresholdCallback;
import com.pelvatix.library_core.callback.IDeviceUploadParamCallback;
import com.pelvatix.library_core.callback.IPirStatusCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.model.BatteryAndPowerThresholdStatusModel;
import com.pelvatix.library_core.manager.deviceControl.model.PirStatusModel;
import com.pelvatix.library_core.platform.PlatformManager;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.DefenseModel;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForGetRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForPostRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.PirData;
import com.pelvatix.library_core.utils.SignUtils;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends device settings through the platform's ipc transmit request. Each set builds a JSON
 * parameter object, signs it with a fresh millisecond timestamp, sends it to ddnsHost, and maps
 * the reply to callback error codes. Reads go through getUploadParam.
 */
public class DeviceControlManager implements IDeviceControlManager {

    private static final String TAG;

    /**
     * 通知低功耗设备保持在线
     *
     * @param ddnsHost ddnsHost
     * @param uid      设备ID
     * @param callback callback
     */
    @Override
    public void keepAliveLowDevice(String ddnsHost, String uid, IResultCallback callback) {
        // Keep-alive is a set of dev_low_power_keepalive to 1. The caller only learns success or
        // an error code, and no value comes back.
        String param = "dev_low_power_keepalive";
        JSONObject paramObj = new JSONObject();
        try {
            // JSONObject.put with a non-null key and an int value does not throw, so this catch
            // only satisfies the checked exception.
            paramObj.put(param, 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", param, paramObj);
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The signature covers this exact JSON string, the timestamp, "transdata" and uid. The
        // same values must be passed unchanged to the request, so the JSON has to be complete
        // before signing.
        String transDataSign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", uid);
        ZtLog.getInstance().d(TAG, "<keepAliveLowDevice> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        // The request runs on the io scheduler, and both onNext and onError are delivered on the
        // Android main thread, so callbacks may touch UI.
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timestamp, "transdata", uid, transDataSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<keepAliveLowDevice> res=" + res.toString());
                        // Result mapping: 1 means the device answered, and only msg code 0 counts
                        // as success; any other msg code becomes 10191011 with the device's own
                        // message. Result 2 becomes 10141399 (device waking up), 3 becomes
                        // 10141366 (device response failed), and any other value becomes 10141337
                        // (device offline).
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011, res.getMsg().getMessage());
                            }
                        } else if (res.getResult() == 2) {
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (res.getResult() == 3) {
                            callback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures of the request itself never reach onNext. They are reported as
                        // 10191010 with the exception text.
                        ZtLog.getInstance().d(TAG, "<keepAliveLowDevice> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取电池模式、低功耗电压阀值、高功耗电压阀值
     *
     * @param uid      设备ID
     * @param callback 回调接口
     */
    @Override
    public void getBatteryAndPowerThresholdStatus(String uid, IBatteryAndPowerThresholdCallback callback) {
        // The three values are passed through as getUploadParam returned them, and no check is
        // made here.
        String[] params = {"battery_model", "low_power_threshold", "high_power_threshold"};
        ZtLog.getInstance().d(TAG, "<getBatteryAndPowerThresholdStatus> uid=" + uid);
        getUploadParam(uid, params, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<getBatteryAndPowerThresholdStatus> res=" + res);
                int battery_model = res.getBattery_model();
                int low_power_threshold = res.getLow_power_threshold();
                int high_power_threshold = res.getHigh_power_threshold();
                callback.onSuccess(new BatteryAndPowerThresholdStatusModel(battery_model, low_power_threshold, high_power_threshold));
            }

            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG, "<getBatteryAndPowerThresholdStatus> cod=" + code + ", error=" + error);
                // Error codes from getUploadParam are forwarded unchanged.
                callback.onError(code, error);
            }
        });
    }

    /**
     * 设置电池电压阀值(高功耗)
     *
     * @param uid        设备ID
     * @param high_power int
     * @param callback   回调接口
     */
    @Override
    public void setHighPowerThreshold(String ddnsHost, String uid, int high_power, IResultCallback callback) {
        // Same request shape as keepAliveLowDevice, with the caller's threshold as the value. No
        // range check is made here.
        String param = "high_power_threshold";
        JSONObject paramObj = new JSONObject();
        try {
            paramObj.put(param, high_power);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", param, paramObj);
        String timestamp = String.valueOf(System.currentTimeMillis());
        // Signed over the same string and timestamp that are sent with the request below.
        String transDataSign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", uid);
        ZtLog.getInstance().d(TAG, "<setHighPowerThreshold> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timestamp, "transdata", uid, transDataSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<setHighPowerThreshold> res=" + res.toString());
                        // Same result mapping as keepAliveLowDevice.
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011, res.getMsg().getMessage());
                            }
                        } else if (res.getResult() == 2) {
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (res.getResult() == 3) {
                            callback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<setHighPowerThreshold> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 设置电池电压阀值(低功耗)
     *
     * @param uid       设备ID
     * @param low_power int
     * @param callback  callback
     */
    @Override
    public void setLowPowerThreshold(String ddnsHost, String uid, int low_power, IResultCallback callback) {
        // Same request shape as keepAliveLowDevice, with the caller's threshold as the value. No
        // range check is made here.
        String param = "low_power_threshold";
        JSONObject paramObj = new JSONObject();
        try {
            paramObj.put(param, low_power);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", param, paramObj);
        String timestamp = String.valueOf(System.currentTimeMillis());
        // Signed over the same string and timestamp that are sent with the request below.
        String transDataSign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", uid);
        ZtLog.getInstance().d(TAG, "<setLowPowerThreshold> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timestamp, "transdata", uid, transDataSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<setLowPowerThreshold> res=" + res.toString());
                        // Same result mapping as keepAliveLowDevice.
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011, res.getMsg().getMessage());
                            }
                        } else if (res.getResult() == 2) {
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (res.getResult() == 3) {
                            callback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<setLowPowerThreshold> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    // ==================== PIR ====================

    /**
     * 获取PIR状态
     *
     * @param uid      设备ID
     * @param callback 回调接口
     */
    @Override
    public void getPirStatus(String uid, IPirStatusCallback callback) {
        // The PIR status read also fetches battery_level, so one round trip fills the whole
        // PirStatusModel.
        String[] params = {"pir", "pir_sound_alerts_enable", "pir_sound_alerts_volume", "pir_light_alerts_enable", "motion_track", "battery_level"};
        ZtLog.getInstance().d(TAG, "<getPirStatus> uid=" + uid);
        getUploadParam(uid, params, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<getPirStatus> res=" + res);
                PirData pir = res.getPir();
                int pir_sound_alerts_enable = res.getPir_sound_alerts_enable();
                int pir_sound_alerts_volume = res.getPir_sound_alerts_volume();
                int pir_light_alerts_enable = res.getPir_light_alerts_enable();
                int motion_track = res.getMotion_track();
                int battery_level = res.getBattery_level();
                callback.onSuccess(new PirStatusModel(pir, pir_sound_alerts_enable, pir_sound_alerts_volume, pir_light_alerts_enable, motion_track, battery_level));
            }

            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG, "<getPirStatus> cod=" + code + ", error=" + error);
                // Error codes from getUploadParam are forwarded unchanged.
                callback.onError(code, error);
            }
        });
    }

    /**
     * 设置PIR
     *
     * @param uid                  设备ID
     * @param isSupportPirInterval 是否支持PIR间隔   true：支持  false：不支持
     * @param isOpen               是否开启PIR    true：开启  false：关闭
     * @param callback             callback
     */
    @Override
    public void switchCameraPirEnable(String ddnsHost, String uid, boolean isSupportPirInterval, boolean isOpen, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<switchCameraPirEnable> ddnsHost=" + ddnsHost + ",uid=" + uid + ",isOpen=" + isOpen);
        String[] params = {"pir"};
        // The current PIR settings are read first so the set request can send the device's
        // schedule, sensitivity and interval back alongside the new pir_enable. Only pir_enable
        // comes from the caller.
        getUploadParam(uid, params, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<switchCameraPirEnable-->getUploadParam> res=" + res);
                // Without the current pir object there is nothing to send back, so the caller gets
                // -1 and no set request is made.
                if (res.getPir() == null) {
                    //获取PIR数据为空
                    callback.onError(-1, "pir data is not obtained");
                    return;
                }

                ArrayList<DefenseModel> pir_deployed_scheme;
                if (res.getPir() != null && res.getPir().getPir_deployed_scheme() != null) {
                    pir_deployed_scheme = res.getPir().getPir_deployed_scheme();
                } else {
                    // 无布防计划时发送空列表
                    pir_deployed_scheme = new ArrayList<>();
                }

                String param = "pir";
                JSONObject paramObj = new JSONObject();
                JSONArray schemeArray = new JSONArray();
                try {
                    for (DefenseModel defenseModel : pir_deployed_scheme) {
                        JSONObject schemeJObj = new JSONObject();
                        JSONArray weekJArray = new JSONArray();
                        // An id of 0 is replaced by the number of schemes in the list. With three
                        // schemes, an entry holding id 0 is sent as id 3, and every entry with id
                        // 0 in that list gets the same value.
                        schemeJObj.put("id", (defenseModel.getId() == 0) ? pir_deployed_scheme.size() : defenseModel.getId());
                        schemeJObj.put("enable", defenseModel.getEnable());
                        // Week entries are copied in list order as plain ints.
                        for (Integer week : defenseModel.getWeek()) {
                            weekJArray.put(week.intValue());
                        }
                        schemeJObj.put("week", weekJArray);
                        schemeJObj.put("time_start", defenseModel.getTime_start());
                        schemeJObj.put("time_end", defenseModel.getTime_end());
                        schemeArray.put(schemeJObj);
                    }
                    // isOpen true is sent as 1 and false as 0.
                    paramObj.put("pir_enable", isOpen ? 1 : 0);
                    // A reported sensitivity of 0 is sent as 3. Any other value is sent back as
                    // the device reported it.
                    if (res.getPir().getPir_sensitivity() == 0) {
                        paramObj.put("pir_sensitivity", 3);
                    } else {
                        paramObj.put("pir_sensitivity", res.getPir().getPir_sensitivity());
                    }
                    // The current interval is sent back only when the caller says the device
                    // supports it. Otherwise the key is left out of the request.
                    if (isSupportPirInterval) {
                        paramObj.put("pir_interval", res.getPir().getPir_interval());
                    }
                    // The scheme array is always included, and it is empty when the device
                    // reported no schedule.
                    paramObj.put("pir_deployed_scheme", schemeArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The PIR object is sent as a whole, so every field built above goes out together
                // in one set request.
                String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", param, paramObj, true);
                String timestamp = String.valueOf(System.currentTimeMillis());
                // Signed over the same string and timestamp that are sent with the request below.
                String transDataSign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", uid);
                ZtLog.getInstance().d(TAG, "<switchCameraPirEnable> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
                PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timestamp, "transdata", uid, transDataSign)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<IpcTransmitForGetRes>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(IpcTransmitForGetRes res) {
                                ZtLog.getInstance().d(TAG, "<switchCameraPirEnable> res=" + res.toString());
                                // Same result mapping as keepAliveLowDevice.
                                if (res.getResult() == 1) {
                                    if (res.getMsg().getCode() == 0) {
                                        callback.onSuccess();
                                    } else {
                                        callback.onError(10191011, res.getMsg().getMessage());
                                    }
                                } else if (res.getResult() == 2) {
                                    callback.onError(10141399, "设备唤醒中，请稍后重试");
                                } else if (res.getResult() == 3) {
                                    callback.onError(10141366, "设备响应失败，请稍候重试");
                                } else {
                                    callback.onError(10141337, "设备离线，请稍后重试");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                ZtLog.getInstance().d(TAG, "<switchCameraPirEnable> res=" + e.toString());
                                callback.onError(10191010, e.toString());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG, "<switchCameraPirEnable-->getUploadParam> cod=" + code + ", error=" + error);
                // A failed read stops here, and no set request is sent.
                callback.onError(code, error);
            }
        });
    }

    /**
     * 设置摄像头PIR推送间隔
     *
     * @param ddnsHost             ddnsHost
     * @param uid                  设备ID
     * @param isSupportPirInterval 是否支持PIR间隔   true：支持  false：不支持
     * @param pirInterval          PIR间隔
     * @param callback             callback
     */
    @Override
    public void setCameraPirInterval(String ddnsHost, String uid, boolean isSupportPirInterval, int pirInterval, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<setCameraPirInterval> ddnsHost=" + ddnsHost + ",uid=" + uid + ",interval=" + pirInterval);
        String[] params = {"pir"};
        // Same read-then-set sequence as switchCameraPirEnable. Here pir_enable is copied from the
        // device, and only pir_interval comes from the caller.
        getUploadParam(uid, params, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<setCameraPirInterval-->getUploadParam> res=" + res);
                // Without the current pir object there is nothing to send back, so the caller gets
                // -1 and no set request is made.
                if (res.getPir() == null) {
                    //获取PIR数据为空
                    callback.onError(-1, "pir data is not obtained");
                    return;
                }

                ArrayList<DefenseModel> pir_deployed_scheme;
                if (res.getPir().getPir_deployed_scheme() != null) {
                    pir_deployed_scheme = res.getPir().getPir_deployed_scheme();
                } else {
                    // 无布防计划时发送空列表
                    pir_deployed_scheme = new ArrayList<>();
                }

                String param = "pir";
                JSONObject paramObj = new JSONObject();
                JSONArray schemeArray = new JSONArray();
                try {
                    for (DefenseModel defenseModel : pir_deployed_scheme) {
                        JSONObject schemeJObj = new JSONObject();
                        JSONArray wJArray = new JSONArray();
                        // Same id rule as in switchCameraPirEnable: an id of 0 becomes the list
                        // size, and other ids are sent unchanged.
                        schemeJObj.put("id", (defenseModel.getId() == 0) ? pir_deployed_scheme.size() : defenseModel.getId());
                        schemeJObj.put("enable", defenseModel.getEnable());
                        for (Integer week : defenseModel.getWeek()) {
                            wJArray.put(week.intValue());
                        }
                        schemeJObj.put("week", wJArray);
                        schemeJObj.put("time_start", defenseModel.getTime_start());
                        schemeJObj.put("time_end", defenseModel.getTime_end());
                        schemeArray.put(schemeJObj);
                    }
                    paramObj.put("pir_enable", res.getPir().getPir_enable());
                    // A reported sensitivity of 0 is sent as 3, and other values pass through
                    // unchanged.
                    if (res.getPir().getPir_sensitivity() == 0) {
                        paramObj.put("pir_sensitivity", 3);
                    } else {
                        paramObj.put("pir_sensitivity", res.getPir().getPir_sensitivity());
                    }
                    // When isSupportPirInterval is false, pirInterval is dropped, and the request
                    // only resends the current settings.
                    if (isSupportPirInterval) {
                        paramObj.put("pir_interval", pirInterval);
                    }
                    paramObj.put("pir_deployed_scheme", schemeArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", param, paramObj, true);
                String timestamp = String.valueOf(System.currentTimeMillis());
                // Signed over the same string and timestamp that are sent with the request below.
                String transDataSign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", uid);
                ZtLog.getInstance().d(TAG, "<setCameraPirInterval> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
                PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timestamp, "transdata", uid, transDataSign)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<IpcTransmitForGetRes>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(IpcTransmitForGetRes res) {
                                ZtLog.getInstance().d(TAG, "<setCameraPirInterval> res=" + res.toString());
                                // Same result mapping as keepAliveLowDevice.
                                if (res.getResult() == 1) {
                                    if (res.getMsg().getCode() == 0) {
                                        callback.onSuccess();
                                    } else {
                                        callback.onError(10191011, res.getMsg().getMessage());
                                    }
                                } else if (res.getResult() == 2) {
                                    callback.onError(10141399, "设备唤醒中，请稍后重试");
                                } else if (res.getResult() == 3) {
                                    callback.onError(10141366, "设备响应失败，请稍候重试");
                                } else {
                                    callback.onError(10141337, "设备离线，请稍后重试");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                ZtLog.getInstance().d(TAG, "<setCameraPirSensitivity> res=" + e.toString());
                                callback.onError(10191010, e.toString());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG, "<setCameraPirSensitivity-->getUploadParam> cod=" + code + ", error=" + error);
                // A failed read stops here, and no set request is sent.
                callback.onError(code, error);
            }
        });
    }

}
