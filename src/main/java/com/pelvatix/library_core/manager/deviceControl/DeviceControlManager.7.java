package com.pelvatix.library_core.manager.deviceControl;

import com.pelvatix.library_core.callback.IAutoMaintenanceStatusCallback;
import com.pelvatix.library_core.callback.IDeviceUploadParamCallback;
import com.pelvatix.library_core.callback.IIntArrayListCallback;
import com.pelvatix.library_core.callback.IIntCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.model.AutoMaintenanceStatusModel;
import com.pelvatix.library_core.platform.PlatformManager;
import com.pelvatix.library_core.platform.bean.response.WakeupBellRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForGetRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForPostRes;
import com.pelvatix.library_core.utils.SignUtils;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Device settings and queries go out either through the signed transmit endpoint, addressed by
 * ddnsHost and uid, or through getUploadParam, addressed by uid alone. Each result reaches the
 * caller's callback on the main thread.
 */
public class DeviceControlManager implements IDeviceControlManager {

    private static final String TAG;

    @Override
    public void checkTheVideoByMonth(String ddnsHost, String uid, String date, IIntArrayListCallback requestCallback) {
        JSONObject obj = new JSONObject();
        // A JSONException is only printed; if one were thrown the request would still go out
        // without this field.
        try {
            obj.put("queryrec_bymonth", date);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("get", "queryrec_bymonth", obj);
        // ts is wall-clock milliseconds as a decimal string. The signature is computed from the
        // payload, ts, "transdata" and uid, and the same four values go out with the request, so
        // both calls must stay in step.
        String ts = String.valueOf(System.currentTimeMillis());
        String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, ts, "transdata", uid);
        ZtLog.getInstance().d(TAG, "<checkTheVideoByMonth> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        // Work runs on the io scheduler and every callback is delivered on the Android main
        // thread. The Disposable is not kept, so the request cannot be cancelled from this class.
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, ts, "transdata", uid, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<checkTheVideoByMonth> res=" + res.toString());
                        // Result 1 only means the request reached the device; the device's own
                        // verdict is msg.code, where 0 is success. Result 2 maps to 10141399
                        // (device waking), 3 maps to 10141366 (device did not respond), and every
                        // other value, including 0 or a negative one, is reported as offline with
                        // 10141337. The setters below follow the same mapping.
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {
                                // A successful reply without data is reported as error -1 rather
                                // than as an empty list.
                                if (res.getMsg().getData() != null) {
                                    requestCallback.onSuccess(res.getMsg().getData().getQueryrec_bymonth());
                                } else {
                                    requestCallback.onError(-1, "设备返回数据异常");
                                }
                            } else {
                                // A non-zero device code is reported as 10191011 with the device's
                                // own message text.
                                requestCallback.onError(10191011, res.getMsg().getMessage());
                            }
                        } else if (res.getResult() == 2) {
                            requestCallback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (res.getResult() == 3) {
                            requestCallback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {
                            requestCallback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<checkTheVideoByMonth> res=" + e.toString());
                        // Anything the observable emits as an error is reported as 10191010 with
                        // the throwable's text; this is the only error path not driven by a device
                        // reply.
                        requestCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    @Override
    public void setCameraSdFormat(String ddnsHost, String uid, IResultCallback requestCallback) {
        JSONObject obj = new JSONObject();
        try {
            // The value 1 is fixed and sent with action set; the caller supplies no argument.
            obj.put("sd_format", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "sd_format", obj);
        String ts = String.valueOf(System.currentTimeMillis());
        String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, ts, "transdata", uid);
        ZtLog.getInstance().d(TAG, "<setCameraSdFormat> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, ts, "transdata", uid, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<setCameraSdFormat> res=" + res.toString());
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {
                                // result == 1 且 code=0才真正表示请求成功
                                requestCallback.onSuccess();
                            } else {
                                requestCallback.onError(10191011, res.getMsg().getMessage());
                            }
                        } else if (res.getResult() == 2) {
                            requestCallback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (res.getResult() == 3) {
                            requestCallback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {
                            requestCallback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<setCameraSdFormat> res=" + e.toString());
                        requestCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    @Override
    public void getAutoMaintenanceStatus(String uid, IAutoMaintenanceStatusCallback requestCallback) {
        String[] keys = {"auto_maintenance"};
        ZtLog.getInstance().d(TAG, "<getAutoMaintenanceStatus> uid=" + uid);
        // Reads go through getUploadParam with only the uid and the requested keys; no ddnsHost is
        // involved.
        getUploadParam(uid, keys, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<getAutoMaintenanceStatus> res=" + res);
                // If the reply has no auto_maintenance block, every field falls back to 0 or an
                // empty string, so the caller gets a model with enable 0 and cycle 0 instead of an
                // error.
                int enable = res.getAuto_maintenance() != null ? res.getAuto_maintenance().getEnable() : 0;
                String startTime = res.getAuto_maintenance() != null ? res.getAuto_maintenance().getStarttime() : "";
                String endTime = res.getAuto_maintenance() != null ? res.getAuto_maintenance().getEndtime() : "";
                int cycle = res.getAuto_maintenance() != null ? res.getAuto_maintenance().getCycle() : 0;
                String lastTime = res.getAuto_maintenance() != null ? res.getAuto_maintenance().getLasttime() : "";
                AutoMaintenanceStatusModel model = new AutoMaintenanceStatusModel(enable, startTime, endTime, cycle, lastTime);
                requestCallback.onSuccess(model);
            }

            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG, "<getAutoMaintenanceStatus> cod=" + code + ", error=" + error);
                requestCallback.onError(code, error);
            }
        });
    }

    @Override
    public void switchCameraAutoMaintenanceEnable(String ddnsHost, String uid, boolean enable, String startTime, String endTime, int cycle, String lastTime, IResultCallback requestCallback) {
        JSONObject obj = new JSONObject();
        JSONObject alarm = new JSONObject();
        try {
            // The wire value is inverted here: enable=true is sent as 0 and false as 1, while the
            // voice and gesture switches send true as 1. getAutoMaintenanceStatus passes the
            // device's enable value through unchanged, so a caller that reads a model and writes
            // it back must apply this mapping itself.
            alarm.put("enable", enable ? 0 : 1);
            alarm.put("starttime", startTime);
            alarm.put("endtime", endTime);
            alarm.put("cycle", cycle);
            alarm.put("lasttime", lastTime);
            obj.put("auto_maintenance", alarm);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This is the only setter that passes the extra true argument to
        // getIpcTransmitForGetJsonStr; its value is a nested object rather than a single scalar.
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "auto_maintenance", obj, true);
        String ts = String.valueOf(System.currentTimeMillis());
        String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, ts, "transdata", uid);
        ZtLog.getInstance().d(TAG, "<switchCameraAutoMaintenanceEnable> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, ts, "transdata", uid, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<switchCameraAutoMaintenanceEnable> res=" + res.toString());
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {
                                // result == 1 且 code=0才真正表示请求成功
                                requestCallback.onSuccess();
                            } else {
                                requestCallback.onError(10191011, res.getMsg().getMessage());
                            }
                        } else if (res.getResult() == 2) {
                            requestCallback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (res.getResult() == 3) {
                            requestCallback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {
                            requestCallback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<switchCameraAutoMaintenanceEnable> res=" + e.toString());
                        requestCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    @Override
    public void getOffScreenCdStatus(String uid, IIntCallback requestCallback) {
        String[] keys = {"off_screen_cd"};
        ZtLog.getInstance().d(TAG, "<getOffScreenCd> uid=" + uid);
        getUploadParam(uid, keys, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<getOffScreenCd> res=" + res);
                // The value is passed to the caller exactly as parsed from the reply.
                int second = res.getOff_screen_cd();
                requestCallback.onSuccess(second);
            }

            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG, "<getOffScreenCd> cod=" + code + ", error=" + error);
                requestCallback.onError(code, error);
            }
        });
    }

    @Override
    public void setCameraOffScreenCd(String ddnsHost, String uid, int second, IResultCallback requestCallback) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("off_screen_cd", second);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "off_screen_cd", obj);
        String ts = String.valueOf(System.currentTimeMillis());
        String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, ts, "transdata", uid);
        ZtLog.getInstance().d(TAG, "<setCameraOffScreenCd> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, ts, "transdata", uid, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<setCameraOffScreenCd> res=" + res.toString());
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {
                                // result == 1 且 code=0才真正表示请求成功
                                requestCallback.onSuccess();
                            } else {
                                requestCallback.onError(10191011, res.getMsg().getMessage());
                            }
                        } else if (res.getResult() == 2) {
                            requestCallback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (res.getResult() == 3) {
                            requestCallback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {
                            requestCallback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<setCameraOffScreenCd> res=" + e.toString());
                        requestCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    @Override
    public void getCameraAiAllStatus(String uid, IIntArrayListCallback requestCallback) {
        String[] keys = {"SpeechRecognition", "GestureRecognition"};
        ZtLog.getInstance().d(TAG, "<getCameraAiAllStatus> uid=" + uid + ", " + keys);
        getUploadParam(uid, keys, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<getCameraAiAllStatus> res=" + res);
                int speech = res.getSpeechRecognition();
                int gesture = res.getGestureRecognition();
                // Order is fixed: index 0 is SpeechRecognition and index 1 is GestureRecognition,
                // matching the keys array; callers read by position.
                ArrayList<Integer> list = new ArrayList<>();
                list.add(speech);
                list.add(gesture);
                requestCallback.onSuccess(list);
            }

            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG, "<getCameraAiAllStatus> code=" + code + ", error=" + error);
                requestCallback.onError(code, error);
            }
        });
    }

    @Override
    public void getCameraAiVoiceStatus(String uid, IIntCallback requestCallback) {
        String[] keys = {"SpeechRecognition"};
        ZtLog.getInstance().d(TAG, "<getCameraAiStatus> uid=" + uid);
        getUploadParam(uid, keys, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<getCameraAiStatus> res=" + res);
                int voice = res.getSpeechRecognition();
                requestCallback.onSuccess(voice);
            }

            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG, "<getCameraAiStatus> code=" + code + ", error=" + error);
                requestCallback.onError(code, error);
            }
        });
    }


    @Override
    public void switchCameraAiVoiceEnable(String ddnsHost, String uid, boolean enable, IResultCallback requestCallback) {
        JSONObject obj = new JSONObject();
        try {
            // true is sent as 1 and false as 0, the same as the gesture switch.
            obj.put("SpeechRecognition", enable ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "SpeechRecognition", obj);
        String ts = String.valueOf(System.currentTimeMillis());
        String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, ts, "transdata", uid);
        ZtLog.getInstance().d(TAG, "<switchCameraAiVoiceEnable> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, ts, "transdata", uid, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<switchSirenEnable> res=" + res.toString());
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {
                                // result == 1 且 code=0才真正表示请求成功
                                requestCallback.onSuccess();
                            } else {
                                requestCallback.onError(10191011, res.getMsg().getMessage());
                            }
                        } else if (res.getResult() == 2) {
                            requestCallback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (res.getResult() == 3) {
                            requestCallback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {
                            requestCallback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<switchSirenEnable> res=" + e.toString());
                        requestCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    @Override
    public void switchCameraAiGestureEnable(String ddnsHost, String uid, boolean enable, IResultCallback requestCallback) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("GestureRecognition", enable ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "GestureRecognition", obj);
        String ts = String.valueOf(System.currentTimeMillis());
        String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, ts, "transdata", uid);
        ZtLog.getInstance().d(TAG, "<switchCameraAiGestureEnable> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, ts, "transdata", uid, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<switchCameraAiGestureEnable> res=" + res.toString());
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {
                                // result == 1 且 code=0才真正表示请求成功
                                requestCallback.onSuccess();
                            } else {
                                requestCallback.onError(10191011, res.getMsg().getMessage());
                            }
                        } else if (res.getResult() == 2) {
                            requestCallback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (res.getResult() == 3) {
                            requestCallback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {
                            requestCallback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<switchCameraAiGestureEnable> res=" + e.toString());
                        requestCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    @Override
    public void wakeupBell(String ddnsHost, String uid, IResultCallback requestCallback) {
        ZtLog.getInstance().d(TAG, "<wakeupBell> ddnsHost=" + ddnsHost + "uid=" + uid);
        // Wake-up uses its own endpoint with only host and uid; no payload, timestamp or signature
        // is built.
        PlatformManager.getRequestService().wakeupBell(ddnsHost, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WakeupBellRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(WakeupBellRes res) {
                        ZtLog.getInstance().d(TAG, "<wakeupBell> res=" + res.toString());
                        if (res.getResult() == 1) {
                            requestCallback.onSuccess();
                        } else {
                            // Unlike the transmit calls, a failed wake-up reports the raw result
                            // value as the error code, so callers can see small codes such as 0 or
                            // 2 instead of the 1014xxxx values.
                            requestCallback.onError(res.getResult(), "唤醒失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<wakeupBell> res=" + e.toString());
                        requestCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
