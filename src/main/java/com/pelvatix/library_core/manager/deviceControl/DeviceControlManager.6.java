package com.pelvatix.library_core.manager.deviceControl;
import com.pelvatix.library_core.callback.IBatteryAndCruiseStatusCallback;
import com.pelvatix.library_core.callback.ICameraSDStatusAndSdStorageModelCallback;
import com.pelvatix.library_core.callback.IDeviceUploadParamCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.model.BatteryAndCruiseStatusModel;
import com.pelvatix.library_core.manager.deviceControl.model.CameraSDStatusAndSdStorageModel;
import com.pelvatix.library_core.platform.PlatformManager;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForGetRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForPostRes;
import com.pelvatix.library_core.utils.SignUtils;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds device commands as signed "transdata" requests and reads device state through upload
 * parameters. Every method reports its result through the callback passed in.
 */
public class DeviceControlManager implements IDeviceControlManager {
    private static final String TAG;


    @Override
    public void getBatteryAndCruiseStatus(final String uid, final IBatteryAndCruiseStatusCallback listCallback) {
        // Upload parameter keys fetched from the device. The success branch reads the cruise block
        // and battery_level from the returned param.
        final String[] keysList = {"cruise", "correction_voltage", "battery_level"};
        ZtLog.getInstance().d(TAG, "<getBatteryAndCruiseStatus> uid=" + uid);
        getUploadParam(uid, keysList, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam param) {
                ZtLog.getInstance().d(TAG, "<getBatteryAndCruiseStatus> res=" + param);
                // A missing cruise block reads as 0 for the flags and "" for the times. A later
                // set built from this model sends those defaults back to the device.
                int isCruiseEnable = param.getCruise() != null ? param.getCruise().getCruise_enable() : 0;
                int isCruisePattern = param.getCruise() != null ? param.getCruise().getCruise_mode() : 0;
                int cruiseTimeModel = param.getCruise() != null ? param.getCruise().getCruise_time_mode() : 0;
                String startCruiseTime = param.getCruise() != null ? param.getCruise().getCruise_time_start() : "";
                String endCruiseTime = param.getCruise() != null ? param.getCruise().getCruise_time_end() : "";
                // Battery level is read even when the cruise block is missing.
                int batteryLevel = param.getBattery_level();
                listCallback.onSuccess(new BatteryAndCruiseStatusModel(isCruiseEnable, isCruisePattern, cruiseTimeModel,
                        startCruiseTime, endCruiseTime, batteryLevel));
            }

            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG, "<getBatteryAndCruiseStatus> cod=" + code + ", error=" + error);
                listCallback.onError(code, error);
            }
        });
    }

    @Override
    public void switchCameraCruiseEnable(final String ddnsHost, final String uid, final boolean isOpen, final IResultCallback callback) {
        // Reads the current cruise state first so the set in the success branch resends the
        // unchanged start time, end time, pattern and time mode. If this read fails, nothing is
        // sent and the read's code and message go to the caller.
        getBatteryAndCruiseStatus(uid, new IBatteryAndCruiseStatusCallback() {
            @Override
            public void onSuccess(BatteryAndCruiseStatusModel batteryAndCruiseStatusModel) {
                ZtLog.getInstance().d(TAG, "<switchCameraCruiseEnable getBatteryAndCruiseStatus> batteryAndCruiseStatusModel=" + batteryAndCruiseStatusModel);
                // Only the enable flag changes. The other fields come from the state just read.
                setCameraCruiseData(ddnsHost, uid, isOpen,
                        batteryAndCruiseStatusModel.getStartCruiseTime(), batteryAndCruiseStatusModel.getEndCruiseTime(),
                        batteryAndCruiseStatusModel.getIsCruisePattern(), batteryAndCruiseStatusModel.getIsCruiseTime(), new IResultCallback() {
                            @Override
                            public void onSuccess() {
                                // The caller is notified before the log line, so an exception
                                // thrown in the callback skips the log.
                                callback.onSuccess();
                                ZtLog.getInstance().d(TAG, "<switchCameraCruiseEnable > success");
                            }

                            @Override
                            public void onError(int code, String error) {
                                callback.onError(code, error);
                                ZtLog.getInstance().d(TAG, "<switchCameraCruiseEnable > code=" + code + ", error=" + error);
                            }
                        });

            }

            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG, "<switchCameraCruiseEnable getBatteryAndCruiseStatus> cod=" + code + ", error=" + error);
                callback.onError(code, error);
            }
        });


    }

    @Override
    public void setCameraCruiseMode(final String ddnsHost, final String uid, final int cruiseMode, final IResultCallback callback) {
        getBatteryAndCruiseStatus(uid, new IBatteryAndCruiseStatusCallback() {
            @Override
            public void onSuccess(BatteryAndCruiseStatusModel batteryAndCruiseStatusModel) {
                ZtLog.getInstance().d(TAG, "<setCameraCruiseMode getBatteryAndCruiseStatus> batteryAndCruiseStatusModel=" + batteryAndCruiseStatusModel);
                // Always sends cruise_enable as 1, so changing the mode also turns cruising on,
                // whatever the stored enable flag was.
                setCameraCruiseData(ddnsHost, uid, true,
                        batteryAndCruiseStatusModel.getStartCruiseTime(), batteryAndCruiseStatusModel.getEndCruiseTime(),
                        cruiseMode, batteryAndCruiseStatusModel.getIsCruiseTime(), new IResultCallback() {
                            @Override
                            public void onSuccess() {
                                callback.onSuccess();
                                ZtLog.getInstance().d(TAG, "<setCameraCruiseMode > success");
                            }

                            @Override
                            public void onError(int code, String error) {
                                callback.onError(code, error);
                                ZtLog.getInstance().d(TAG, "<setCameraCruiseMode > code=" + code + ", error=" + error);
                            }
                        });
            }

            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG, "<setCameraCruiseMode getBatteryAndCruiseStatus> code=" + code + ", error=" + error);
                callback.onError(code, error);
            }
        });
    }

    @Override
    public void setCameraCruiseTimeMode(final String ddnsHost, final String uid, final int cruiseTimeMode, final IResultCallback callback) {
        getBatteryAndCruiseStatus(uid, new IBatteryAndCruiseStatusCallback() {
            @Override
            public void onSuccess(BatteryAndCruiseStatusModel batteryAndCruiseStatusModel) {
                ZtLog.getInstance().d(TAG, "<setCameraCruiseTimeMode getBatteryAndCruiseStatus> batteryAndCruiseStatusModel=" + batteryAndCruiseStatusModel);
                // Always sends cruise_enable as 1, so changing the time mode also turns cruising
                // on.
                setCameraCruiseData(ddnsHost, uid, true,
                        batteryAndCruiseStatusModel.getStartCruiseTime(), batteryAndCruiseStatusModel.getEndCruiseTime(),
                        batteryAndCruiseStatusModel.getIsCruisePattern(), cruiseTimeMode, new IResultCallback() {
                            @Override
                            public void onSuccess() {
                                callback.onSuccess();
                                ZtLog.getInstance().d(TAG, "<setCameraCruiseTimeMode > success");
                            }

                            @Override
                            public void onError(int code, String error) {
                                callback.onError(code, error);
                                ZtLog.getInstance().d(TAG, "<setCameraCruiseTimeMode > code=" + code + ", error=" + error);
                            }
                        });
            }

            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG, "<setCameraCruiseTimeMode getBatteryAndCruiseStatus> cod=" + code + ", error=" + error);
                callback.onError(code, error);
            }
        });
    }


    @Override
    public void setCameraCruiseTime(final String ddnsHost, final String uid, final String cruiseStartTime, final String cruiseEndTime,
                                    final IResultCallback callback) {
        getBatteryAndCruiseStatus(uid, new IBatteryAndCruiseStatusCallback() {
            @Override
            public void onSuccess(BatteryAndCruiseStatusModel batteryAndCruiseStatusModel) {
                ZtLog.getInstance().d(TAG, "<setCameraCruiseTime getBatteryAndCruiseStatus> batteryAndCruiseStatusModel=" + batteryAndCruiseStatusModel);
                // Always sends cruise_enable as 1, so setting the time window also turns cruising
                // on.
                setCameraCruiseData(ddnsHost, uid, true,
                        cruiseStartTime, cruiseEndTime,
                        batteryAndCruiseStatusModel.getIsCruisePattern(), batteryAndCruiseStatusModel.getIsCruiseTime(), new IResultCallback() {
                            @Override
                            public void onSuccess() {
                                callback.onSuccess();
                                ZtLog.getInstance().d(TAG, "<setCameraCruiseTime > success");
                            }

                            @Override
                            public void onError(int code, String error) {
                                callback.onError(code, error);
                                ZtLog.getInstance().d(TAG, "<setCameraCruiseTime > code=" + code + ", error=" + error);
                            }
                        });
            }

            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG, "<setCameraCruiseTime getBatteryAndCruiseStatus> cod=" + code + ", error=" + error);
                callback.onError(code, error);
            }
        });
    }


    /**
     * Sends all five cruise fields in one "cruise" set, so every cruise setter has to supply the
     * values it does not change. Callers pass the current values read back from the device.
     */
    @Override
    public void setCameraCruiseData(String ddnsHost, String uid, boolean isOpen, String startTime, String endTime,
                                    int isCruisePattern, int cruiseTimeModel, final IResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The device field takes 1 for enabled and 0 for disabled, not a boolean.
            jsonObject.put("cruise_enable", isOpen ? 1 : 0);
            jsonObject.put("cruise_time_start", startTime);
            jsonObject.put("cruise_time_end", endTime);
            jsonObject.put("cruise_mode", isCruisePattern);
            jsonObject.put("cruise_time_mode", cruiseTimeModel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String subccmd = "cruise";
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", subccmd, jsonObject, true);
        // Millisecond wall-clock time as a decimal string, also part of the signature.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String type = "transdata";
        // The signer and the request get the same JSON string, timestamp, type and uid. Anything
        // changed after this line makes the signature disagree with what is sent.
        String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timeStamp, type, uid);
        ZtLog.getInstance().d(TAG, "<setCameraCruiseData> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr
        );
        // The literal here must stay equal to type, because type went into the signature.
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timeStamp, "transdata", uid, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    // The Disposable is not kept, so the request cannot be cancelled from here and
                    // the callback fires whenever the request ends.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {

                        ZtLog.getInstance().d(TAG, "<setCameraCruiseData> res=" + res.toString());
                        // Maps the response to callback codes. Result 1 means the device answered,
                        // and its msg code 0 is the only success; any other msg code gives
                        // 10191011 with the device's message. Result 2 gives 10141399 (device
                        // waking up), 3 gives 10141366 (device response failed), and every other
                        // value gives 10141337 (device offline). The caller receives exactly one
                        // callback per response.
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
                        // A transport or parsing failure, not a device answer, is reported as
                        // 10191010 with the throwable's text.
                        ZtLog.getInstance().d(TAG, "<setCameraCruiseData> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setCancelCall(final String ddnsHost, final String uid, final IResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The device field is set to 1 to request cancelling the call.
            jsonObject.put("cancel_call", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String subccmd = "cancel_call";
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", subccmd, jsonObject);
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String type = "transdata";
        String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timeStamp, type, uid);
        ZtLog.getInstance().d(TAG, "<setCancelCall> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr
        );
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timeStamp, "transdata", uid, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {

                        ZtLog.getInstance().d(TAG, "<setCancelCall> res=" + res.toString());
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
                        ZtLog.getInstance().d(TAG, "<setCancelCall> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void getCameraSdStatusAndSdStorageMode(final String uid, final ICameraSDStatusAndSdStorageModelCallback callback) {
        // Upload parameter keys fetched. The success branch builds the model from exactly these
        // four fields.
        final String[] keysList = {"sd_storage_mode", "sd_status", "sd_total_size_mb", "sd_free_size_mb"};
        ZtLog.getInstance().d(TAG, "<getCameraSdStatusAndSdStorageMode> uid=" + uid);
        getUploadParam(uid, keysList, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam param) {
                ZtLog.getInstance().d(TAG, "<getCameraSdStatusAndSdStorageMode> res=" + param);
                // The size fields are passed through unchanged, in megabytes as the key names
                // state.
                int sdStatus = param.getSd_status();
                int sdStorageMode = param.getSd_storage_mode();
                callback.onSuccess(new CameraSDStatusAndSdStorageModel(sdStatus, sdStorageMode,
                        param.getSd_total_size_mb(), param.getSd_free_size_mb()));
            }

            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG, "<getCameraSdStatusAndSdStorageMode> cod=" + code + ", error=" + error);
                callback.onError(code, error);
            }
        });


    }

    @Override
    public void switchCameraSdStorageEnable(final String ddnsHost, final String uid, final boolean isOpen, final IResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        // Maps the switch to storage modes: on sends 2 and off sends 1.
        int sd_storage_mode = isOpen ? 2 : 1;
        try {
            jsonObject.put("sd_storage_mode", sd_storage_mode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String subccmd = "sd_storage_mode";
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", subccmd, jsonObject);
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String type = "transdata";
        String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timeStamp, type, uid);
        ZtLog.getInstance().d(TAG, "<switchCameraSdStorageEnable> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr
        );
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timeStamp, "transdata", uid, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {

                        ZtLog.getInstance().d(TAG, "<switchCameraSdStorageEnable> res=" + res.toString());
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
                        ZtLog.getInstance().d(TAG, "<switchCameraSdStorageEnable> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the caller's value as is, with no range check, unlike the two-value switch above.
     */
    @Override
    public void setCameraSdStorageMode(final String ddnsHost, final String uid, final int sd_storage_mode, final IResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sd_storage_mode", sd_storage_mode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String subccmd = "sd_storage_mode";
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", subccmd, jsonObject);
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String type = "transdata";
        String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timeStamp, type, uid);
        ZtLog.getInstance().d(TAG, "<setCameraSdStorageMode> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr
        );
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timeStamp, "transdata", uid, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<setCameraSdStorageMode> res=" + res.toString());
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
                        ZtLog.getInstance().d(TAG, "<setCameraSdStorageMode> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

}
