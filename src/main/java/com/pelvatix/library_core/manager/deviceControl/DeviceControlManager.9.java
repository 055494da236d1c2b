package com.pelvatix.library_core.manager.deviceControl;

import com.pelvatix.library_core.callback.IDeviceUploadParamCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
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
 * @description :  设备控制实现类
 */
public class DeviceControlManager implements IDeviceControlManager{

    private static final String TAG;

    /**
     * Sets the PIR sensitivity by rewriting the device's full pir block. The callback gets exactly
     * one onSuccess or onError.
     */
    @Override
    public void setCameraPirSensitivity(String ddnsHost, String uid, boolean isSuportPirInterval,int pirSensitivity,final IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<setCameraPirSensitivity> " +
                "ddnsHost=" +  ddnsHost + ",uid=" + uid + ",pirSensitivity=" + pirSensitivity);

        // Reads the device's current pir block first, because the set command resends the whole
        // block (enable, sensitivity, optional interval and schedules) with only one value
        // changed.
        getUploadParam(uid, new String[]{"pir"}, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<setCameraPirSensitivity-->getUploadParam> res=" + res);
                // Without current pir data the block cannot be rebuilt, so this reports -1 and
                // sends no request.
                if (res.getPir() == null) {
                    callback.onError(-1, "pir data is not obtained");
                    return;
                }

                ArrayList<DefenseModel> pirDeployedScheme;
                // A missing schedule list is treated as empty, and an empty pir_deployed_scheme
                // array is sent.
                if (res.getPir().getPir_deployed_scheme() != null) {
                    pirDeployedScheme = res.getPir().getPir_deployed_scheme();
                }else {
                    pirDeployedScheme = new ArrayList<>();
                }

                JSONObject object = new JSONObject();
                JSONArray scheme = new JSONArray();
                try {
                    for (DefenseModel defenseModel : pirDeployedScheme) {
                        JSONObject tempJson = new JSONObject();
                        JSONArray weekJsonArray = new JSONArray();

                        // A scheme whose id is 0 is sent with the list size as its id instead. For
                        // example, with two schemes where one has id 0, that one goes out with id
                        // 2. Other ids are sent unchanged.
                        tempJson.put("id",defenseModel.getId() == 0 ? pirDeployedScheme.size() : defenseModel.getId());
                        tempJson.put("enable",defenseModel.getEnable());
                        for(Integer weekValue : defenseModel.getWeek()){
                            // Each boxed week value is unboxed to a plain int for the JSON array.
                            weekJsonArray.put((int)weekValue);
                        }
                        tempJson.put("week",weekJsonArray);
                        tempJson.put("time_start",defenseModel.getTime_start());
                        tempJson.put("time_end",defenseModel.getTime_end());
                        scheme.put(tempJson);
                    }
                    object.put("pir_enable", res.getPir().getPir_enable());
                    if (res.getPir().getPir_sensitivity() == 0) {
                        object.put("pir_sensitivity", 3);
                    } else {
                        object.put("pir_sensitivity", pirSensitivity);
                    }
                    // pir_interval is only included when the caller says the device supports it.
                    // Otherwise the key is left out entirely.
                    if (isSuportPirInterval) {
                        object.put("pir_interval", res.getPir().getPir_interval());
                    }
                    object.put("pir_deployed_scheme", scheme);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // This is the only call here that uses the four-argument overload, with true.
                String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set","pir",object, true);
                // The time in milliseconds is taken once, so the signed value and the sent value
                // are the same.
                String timestamp = String.valueOf(System.currentTimeMillis());
                // The signature covers the exact JSON string, the timestamp, "transdata" and uid.
                // The request below must pass these same values, so sign only after the body is
                // final.
                String sing = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr,timestamp,"transdata",uid);
                ZtLog.getInstance().d(TAG,"<setCameraPirSensitivity> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
                PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr,timestamp,
                        "transdata",uid,sing)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<IpcTransmitForGetRes>() {
                            // The Disposable is not kept, so nothing in this class can cancel the
                            // request once subscribed.
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(IpcTransmitForGetRes res) {
                                ZtLog.getInstance().d(TAG, "<setCameraPirSensitivity> res=" + res.toString());

                                // Result 1 means the device answered, and success also needs msg
                                // code 0; any other code is passed on as 10191011 with the
                                // device's message. Result 2 means the device is waking (10141399)
                                // and 3 means the response failed (10141366). Any other result,
                                // including unknown ones, is reported as offline (10141337).
                                if (res.getResult() == 1) {
                                    if (res.getMsg().getCode() == 0) {
                                        callback.onSuccess();
                                    }else {
                                        callback.onError(10191011,res.getMsg().getMessage());
                                    }
                                }else if (res.getResult() == 2) {
                                    callback.onError(10141399,"设备唤醒中，请稍后重试");
                                }else if (res.getResult() == 3) {
                                    callback.onError(10141366,"设备响应失败，请稍候重试");
                                }else {
                                    callback.onError(10141337,"设备离线，请稍后重试");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                ZtLog.getInstance().d(TAG, "<setCameraPirSensitivity> res=" + e.toString());
                                // A transport or parsing failure is reported as 10191010 with the
                                // exception text.
                                callback.onError(10191010,e.toString());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

            @Override
            public void onError(int code, String mes) {
                // A failure to read the current parameters is forwarded with its own code and
                // message, and no set request is made.
                ZtLog.getInstance().d(TAG, "<setCameraPirSensitivity-->getUploadParam> cod=" + code + ", error=" + mes);
                callback.onError(code,mes);
            }
        });

    }


    /**
     * Turns the PIR sound alert on or off with a single-field set command. No current parameters
     * are read first.
     */
    @Override
    public void switchCameraPirAlarmEnable(String ddnsHost, String uid, boolean isOpen,final IResultCallback callback) {

        JSONObject object = new JSONObject();
        try {
            // The device expects 1 or 0, not a JSON boolean.
            object.put("pir_sound_alerts_enable", isOpen ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Uses the three-argument overload, so the object goes out as the single-field body for
        // this key.
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set","pir_sound_alerts_enable",object);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String sing = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr,timestamp,"transdata",uid);
        ZtLog.getInstance().d(TAG,"<switchCameraPirAlarmEnable> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr,timestamp,
                "transdata",uid,sing)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<switchCameraPirAlarmEnable> res=" + res.toString());

                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            }else {
                                callback.onError(10191011,res.getMsg().getMessage());
                            }
                        }else if (res.getResult() == 2) {
                            callback.onError(10141399,"设备唤醒中，请稍后重试");
                        }else if (res.getResult() == 3) {
                            callback.onError(10141366,"设备响应失败，请稍候重试");
                        }else {
                            callback.onError(10141337,"设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<switchCameraPirAlarmEnable> res=" + e.toString());
                        callback.onError(10191010,e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Turns the human filter on or off with a single-field set command. It sends 1 or 0, and the
     * result is mapped in the same way as the other set calls.
     */
    @Override
    public void switchCameraHumanEnable(String ddnsHost, String uid, boolean isOpen, IResultCallback callback) {

        JSONObject object = new JSONObject();
        try {
            object.put("humanfilter_enable", isOpen ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set","humanfilter_enable",object);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String sing = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr,timestamp,"transdata",uid);
        ZtLog.getInstance().d(TAG,"<switchCameraHumanEnable> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr,timestamp,
                "transdata",uid,sing)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<switchCameraHumanEnable> res=" + res.toString());

                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            }else {
                                callback.onError(10191011,res.getMsg().getMessage());
                            }
                        }else if (res.getResult() == 2) {
                            callback.onError(10141399,"设备唤醒中，请稍后重试");
                        }else if (res.getResult() == 3) {
                            callback.onError(10141366,"设备响应失败，请稍候重试");
                        }else {
                            callback.onError(10141337,"设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<switchCameraPirAlarmEnable> res=" + e.toString());
                        callback.onError(10191010,e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sets the PIR sound alert volume. voice is sent exactly as given, with no range check here.
     */
    @Override
    public void setCameraPirAlarmVolume(String ddnsHost, String uid, int voice, IResultCallback callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("pir_sound_alerts_volume", voice);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set","pir_sound_alerts_volume",object);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String sing = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr,timestamp,"transdata",uid);
        ZtLog.getInstance().d(TAG,"<setCameraPirAlarmVolume> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr,timestamp,
                "transdata",uid,sing)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<setCameraPirAlarmVolume> res=" + res.toString());

                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            }else {
                                callback.onError(10191011,res.getMsg().getMessage());
                            }
                        }else if (res.getResult() == 2) {
                            callback.onError(10141399,"设备唤醒中，请稍后重试");
                        }else if (res.getResult() == 3) {
                            callback.onError(10141366,"设备响应失败，请稍候重试");
                        }else {
                            callback.onError(10141337,"设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<setCameraPirAlarmVolume> res=" + e.toString());
                        callback.onError(10191010,e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Turns the PIR light alert on or off, sending 1 or 0 under pir_light_alerts_enable.
     */
    @Override
    public void switchCameraPirLightEnable(String ddnsHost, String uid, boolean isSwitch, final IResultCallback callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("pir_light_alerts_enable", isSwitch ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set","pir_light_alerts_enable",object);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String sing = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr,timestamp,"transdata",uid);
        ZtLog.getInstance().d(TAG,"<switchCameraPirLightEnable> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr,timestamp,
                "transdata",uid,sing)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<switchCameraPirLightEnable> res=" + res.toString());

                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            }else {
                                callback.onError(10191011,res.getMsg().getMessage());
                            }
                        }else if (res.getResult() == 2) {
                            callback.onError(10141399,"设备唤醒中，请稍后重试");
                        }else if (res.getResult() == 3) {
                            callback.onError(10141366,"设备响应失败，请稍候重试");
                        }else {
                            callback.onError(10141337,"设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<switchCameraPirLightEnable> res=" + e.toString());
                        callback.onError(10191010,e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Enables or disables one PIR schedule, identified by defendId. It reads the current pir block
     * and resends it with only that schedule's enable value changed.
     */
    @Override
    public void switchCameraPirDefenseEnable(String ddnsHost, String uid, boolean isSuportPirInterval, boolean enable, int defendId, final IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<switchCameraPirDefenseEnable> " +
                "ddnsHost=" +  ddnsHost + ",uid=" + uid + ",isOpen=" + enable + ",denfenceId=" + defendId);

        getUploadParam(uid, new String[]{"pir"}, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<switchCameraPirDefenseEnable-->getUploadParam> res=" + res);

                // Same guard as in setCameraPirSensitivity: without current pir data, this reports
                // -1 and sends nothing.
                PirData pirData = res.getPir();
                if (pirData == null) {
                    callback.onError(-1, "pir data is not obtained");
                    return;
                }
                ArrayList<DefenseModel> pirDeployedScheme = pirData.getPir_deployed_scheme();
                // A missing schedule list becomes an empty array, so no schedule can match
                // defendId.
                if (pirDeployedScheme == null) {
                    pirDeployedScheme = new ArrayList<>();
                }

                JSONObject jt = new JSONObject();
                JSONArray scheme = new JSONArray();
                try {
                    for (DefenseModel defenseModel : pirDeployedScheme) {
                        JSONObject tempJson = new JSONObject();
                        JSONArray weekJsonArray = new JSONArray();

                        // Ids are sent as the device reported them, with no replacement of 0,
                        // unlike setCameraPirSensitivity.
                        tempJson.put("id",defenseModel.getId());

                        // Only the scheme whose id equals defendId gets the new enable value, sent
                        // as 1 or 0. If no id matches, every scheme is resent as it was and the
                        // request is still sent.
                        if (defendId == defenseModel.getId()) {
                            tempJson.put("enable",enable ? 1 : 0);
                        }else {
                            tempJson.put("enable",defenseModel.getEnable());
                        }

                        for(Integer weekValue : defenseModel.getWeek()){
                            weekJsonArray.put((int)weekValue);
                        }

                        tempJson.put("week",weekJsonArray);
                        tempJson.put("time_start",defenseModel.getTime_start());
                        tempJson.put("time_end",defenseModel.getTime_end());
                        scheme.put(tempJson);
                    }

                    jt.put("pir_enable",pirData.getPir_enable());
                    // A sensitivity of 0 from the device is sent as 3. Any other value is resent
                    // unchanged, because this call only changes a schedule's enable flag.
                    if (pirData.getPir_sensitivity() == 0) {
                        jt.put("pir_sensitivity",3);
                    }else {
                        jt.put("pir_sensitivity",pirData.getPir_sensitivity());
                    }
                    // As in setCameraPirSensitivity, pir_interval is only sent when the device
                    // supports it.
                    if (isSuportPirInterval) {
                        jt.put("pir_interval",pirData.getPir_interval());
                    }
                    jt.put("pir_deployed_scheme",scheme);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The pir settings are nested under a "pir" key here and sent through the
                // three-argument overload. setCameraPirSensitivity instead passes the flat object
                // together with an extra true argument.
                JSONObject object = new JSONObject();
                try {
                    object.put("pir", jt);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set","pir",object);
                String timestamp = String.valueOf(System.currentTimeMillis());
                // The signature covers the wrapped string exactly as it is sent, together with the
                // same timestamp.
                String sing = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr,timestamp,"transdata",uid);
                ZtLog.getInstance().d(TAG,"<switchCameraPirDefenseEnable> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
                PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr,timestamp,
                        "transdata",uid,sing)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<IpcTransmitForGetRes>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(IpcTransmitForGetRes res) {
                                ZtLog.getInstance().d(TAG, "<switchCameraPirDefenseEnable> res=" + res.toString());

                                if (res.getResult() == 1) {
                                    if (res.getMsg().getCode() == 0) {
                                        callback.onSuccess();
                                    }else {
                                        callback.onError(10191011,res.getMsg().getMessage());
                                    }
                                }else if (res.getResult() == 2) {
                                    callback.onError(10141399,"设备唤醒中，请稍后重试");
                                }else if (res.getResult() == 3) {
                                    callback.onError(10141366,"设备响应失败，请稍候重试");
                                }else {
                                    callback.onError(10141337,"设备离线，请稍后重试");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                ZtLog.getInstance().d(TAG, "<switchCameraPirDefenseEnable> res=" + e.toString());
                                callback.onError(10191010,e.toString());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

            @Override
            public void onError(int code, String mes) {
                ZtLog.getInstance().d(TAG, "<switchCameraPirDefenseEnable-->getUploadParam> cod=" + code + ", error=" + mes);
                callback.onError(code,mes);
            }
        });
    }

}
