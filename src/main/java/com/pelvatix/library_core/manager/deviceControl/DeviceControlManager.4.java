package com.pelvatix.library_core.manager.deviceControl;
import com.pelvatix.library_core.callback.IDeviceUploadParamCallback;
import com.pelvatix.library_core.callback.IMotionAndPersonDetectStatusCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.model.MotionAndPersonDetectStatusModel;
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
 * Sends single device settings as signed "set" commands through the ipcTransmitForGet channel and
 * reads detection settings back through getUploadParam. Every setter builds its payload, signs it
 * and maps the reply in the same way. A change to that pattern has to be made in each method.
 */
public class DeviceControlManager implements IDeviceControlManager {

    private static final String TAG;

    /**
     * Turns the device indicator on or off. The boolean is sent as an int, so true becomes
     * {"dev_indicator":1} and false becomes {"dev_indicator":0}. The callback gets exactly one
     * onSuccess or onError call per request.
     */
    @Override
    public void switchIndicatorEnable(String ddnsHost, String uid, boolean enable, final IResultCallback callback) {
        JSONObject json = new JSONObject();
        // The key is a non-null literal and the value is an int, so put cannot throw here in
        // practice. If it ever did, the command would still go out with an empty payload, because
        // the exception is only printed.
        try {
            json.put("dev_indicator", enable ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The setting name goes in twice, once inside json and once as the second argument. Every
        // setter passes the same literal to both places, so keep them matched when adding a
        // setting.
        final String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "dev_indicator", json);
        // The signature covers this exact string, this timestamp, "transdata" and uid, and the
        // request sends those same values. Build the payload and timestamp once, before signing.
        // Any value changed after signing no longer matches the sign sent with it. The timestamp
        // is the millisecond clock as a decimal string, so it is 13 digits for current times.
        String timestamp = String.valueOf(System.currentTimeMillis());
        String transDataSign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", uid);

        ZtLog.getInstance().d(TAG,"<switchIndicatorEnable> ddnsHost="+ddnsHost+"uid="+uid+"ipcTransmitForGetJsonStr="+ipcTransmitForGetJsonStr);
        // The network call runs on the io scheduler. The reply is handed back on the Android main
        // thread, so callback methods may touch UI directly.
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timestamp, "transdata", uid, transDataSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    // The Disposable is not kept. The request cannot be cancelled from here, and
                    // the callback can still fire after the caller has gone away.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG,"<switchIndicatorEnable> res="+res.toString());
                        // The reply's result field decides the outcome. Result 1 means the device
                        // answered, and the device's own code is then checked. Result 2 means the
                        // device is waking up (10141399). Result 3 means the device failed to
                        // respond (10141366). Any other value, including 0 or a negative one, is
                        // reported as offline (10141337).
                        if (res.getResult()==1){
                            // A device code of 0 is the only success. A non-zero code is passed on
                            // as 10191011 together with the device's own message text.
                            if (res.getMsg().getCode()==0){
                                callback.onSuccess();
                            }else {
                                callback.onError(10191011, res.getMsg().getMessage());
                            }
                        }else if (res.getResult()==2){
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        }else if (res.getResult()==3){
                            callback.onError(10141366, "设备响应失败，请稍候重试");
                        }else{
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    // This covers failures where no usable reply arrived, such as transport errors
                    // or a response that could not be parsed. They are reported as 10191010 with
                    // the exception text, which keeps them apart from the device-side codes above.
                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG,"<switchIndicatorEnable> res="+e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    // Left empty because the outcome was already reported in onNext or onError.
                    // Calling the callback here would report the request a second time.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Turns the screen on or off, sent as screen_status 1 or 0. The reply handling matches
     * switchIndicatorEnable.
     */
    @Override
    public void switchScreenEnable(String ddnsHost, String uid, boolean enable, final IResultCallback callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("screen_status", enable ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "screen_status", json);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String transDataSign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", uid);

        ZtLog.getInstance().d(TAG,"<switchScreenEnable> ddnsHost="+ddnsHost+"uid="+uid+"ipcTransmitForGetJsonStr="+ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timestamp, "transdata", uid, transDataSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG,"<switchScreenEnable> res="+res.toString());
                        if (res.getResult()==1){
                            if (res.getMsg().getCode()==0){
                                callback.onSuccess();
                            }else {
                                callback.onError(10191011, res.getMsg().getMessage());
                            }
                        }else if (res.getResult()==2){
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        }else if (res.getResult()==3){
                            callback.onError(10141366, "设备响应失败，请稍候重试");
                        }else{
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG,"<switchScreenEnable> res="+e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends battery_model with the int exactly as given. No range check is made here, so any
     * limits on valid values are up to the device, which signals rejection through a non-zero
     * message code.
     */
    @Override
    public void setBatteryModel(String ddnsHost, String uid, int value, final IResultCallback callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("battery_model", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "battery_model", json);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String transDataSign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", uid);

        ZtLog.getInstance().d(TAG,"<setBatteryModel> ddnsHost="+ddnsHost+"uid="+uid+"ipcTransmitForGetJsonStr="+ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timestamp, "transdata", uid, transDataSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG,"<setBatteryModel> res="+res.toString());
                        if (res.getResult()==1){
                            if (res.getMsg().getCode()==0){
                                callback.onSuccess();
                            }else {
                                callback.onError(10191011, res.getMsg().getMessage());
                            }
                        }else if (res.getResult()==2){
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        }else if (res.getResult()==3){
                            callback.onError(10141366, "设备响应失败，请稍候重试");
                        }else{
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG,"<setBatteryModel> res="+e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends normal_rec_mode with the given int unchanged. The request and reply handling are the
     * same as in the other setters.
     */
    @Override
    public void setNormalRecModel(String ddnsHost, String uid, int value, final IResultCallback callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("normal_rec_mode", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "normal_rec_mode", json);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String transDataSign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", uid);

        ZtLog.getInstance().d(TAG,"<setNormalRecModel> ddnsHost="+ddnsHost+"uid="+uid+"ipcTransmitForGetJsonStr="+ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timestamp, "transdata", uid, transDataSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG,"<setNormalRecModel> res="+res.toString());
                        if (res.getResult()==1){
                            if (res.getMsg().getCode()==0){
                                callback.onSuccess();
                            }else {
                                callback.onError(10191011, res.getMsg().getMessage());
                            }
                        }else if (res.getResult()==2){
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        }else if (res.getResult()==3){
                            callback.onError(10141366, "设备响应失败，请稍候重试");
                        }else{
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG,"<setBatteryModel> res="+e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends dev_dormancy_timeout with the given int unchanged. Whatever units the device uses, the
     * caller must already be supplying them, since no conversion happens here.
     */
    @Override
    public void setDevDormancyTimeout(String ddnsHost, String uid, int value, final IResultCallback callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("dev_dormancy_timeout", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "dev_dormancy_timeout", json);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String transDataSign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", uid);

        ZtLog.getInstance().d(TAG,"<setDevDormancyTimeout> ddnsHost="+ddnsHost+"uid="+uid+"ipcTransmitForGetJsonStr="+ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timestamp, "transdata", uid, transDataSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG,"<setDevDormancyTimeout> res="+res.toString());
                        if (res.getResult()==1){
                            if (res.getMsg().getCode()==0){
                                callback.onSuccess();
                            }else {
                                callback.onError(10191011, res.getMsg().getMessage());
                            }
                        }else if (res.getResult()==2){
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        }else if (res.getResult()==3){
                            callback.onError(10141366, "设备响应失败，请稍候重试");
                        }else{
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG,"<setDevDormancyTimeout> res="+e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Starts an automatic PTZ calibration. There is no value parameter: auto_calibration is always
     * sent as 1, so this acts as a trigger rather than a switch.
     */
    @Override
    public void setCameraPtzCalibration(String ddnsHost, String uid, final IResultCallback callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("auto_calibration", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "auto_calibration", json);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String transDataSign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", uid);

        ZtLog.getInstance().d(TAG,"<setCameraPtzCalibration> ddnsHost="+ddnsHost+"uid="+uid+"ipcTransmitForGetJsonStr="+ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timestamp, "transdata", uid, transDataSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG,"<setCameraPtzCalibration> res="+res.toString());
                        if (res.getResult()==1){
                            if (res.getMsg().getCode()==0){
                                callback.onSuccess();
                            }else {
                                callback.onError(10191011, res.getMsg().getMessage());
                            }
                        }else if (res.getResult()==2){
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        }else if (res.getResult()==3){
                            callback.onError(10141366, "设备响应失败，请稍候重试");
                        }else{
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG,"<setCameraPtzCalibration> res="+e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends nightvision_mode with the given int unchanged. Valid modes are decided by the device.
     */
    @Override
    public void setCameraNightVisionMode(String ddnsHost, String uid, int value, final IResultCallback callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("nightvision_mode", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "nightvision_mode", json);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String transDataSign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", uid);

        ZtLog.getInstance().d(TAG,"<setCameraNightVisionMode> ddnsHost="+ddnsHost+"uid="+uid+"ipcTransmitForGetJsonStr="+ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timestamp, "transdata", uid, transDataSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG,"<setCameraNightVisionMode> res="+res.toString());
                        if (res.getResult()==1){
                            if (res.getMsg().getCode()==0){
                                callback.onSuccess();
                            }else {
                                callback.onError(10191011, res.getMsg().getMessage());
                            }
                        }else if (res.getResult()==2){
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        }else if (res.getResult()==3){
                            callback.onError(10141366, "设备响应失败，请稍候重试");
                        }else{
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG,"<setCameraNightVisionMode> res="+e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends time_offset with the given int unchanged. A negative value is passed through as is.
     */
    @Override
    public void setCameraTimeOffset(String ddnsHost, String uid, int value, final IResultCallback callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("time_offset", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "time_offset", json);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String transDataSign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", uid);

        ZtLog.getInstance().d(TAG,"<setCameraTimeOffset> ddnsHost="+ddnsHost+"uid="+uid+"ipcTransmitForGetJsonStr="+ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timestamp, "transdata", uid, transDataSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG,"<setCameraTimeOffset> res="+res.toString());
                        if (res.getResult()==1){
                            if (res.getMsg().getCode()==0){
                                callback.onSuccess();
                            }else {
                                callback.onError(10191011, res.getMsg().getMessage());
                            }
                        }else if (res.getResult()==2){
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        }else if (res.getResult()==3){
                            callback.onError(10141366, "设备响应失败，请稍候重试");
                        }else{
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG,"<setCameraTimeOffset> res="+e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reads eight detection and alert settings in a single getUploadParam request and returns them
     * as one model. Unlike the setters, this method takes no ddnsHost.
     */
    @Override
    public void getMotionAndPersonDetectStatus(String uid, final IMotionAndPersonDetectStatusCallback callback) {
        // Each key here has a matching getter read below. A key added or removed on one side must
        // be added or removed on the other, or that model field will not reflect the device.
        String[] keys = new String[]{"motion_detect", "motion_sensitivity", "alerts_interval",
                "person_detect", "person_detect_sensitivity", "motion_track",
                "sound_light_alerts_enable", "sound_light_alerts_mode"};
        ZtLog.getInstance().d(TAG,"<getMotionAndPersonDetectStatus> uid="+uid);
        getUploadParam(uid, keys, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam param) {
                ZtLog.getInstance().d(TAG,"<getMotionAndPersonDetectStatus> res="+param);
                int motionDetect = param.getMotion_detect();
                int motionSensitivity = param.getMotion_sensitivity();
                int alertsInterval = param.getAlerts_interval();
                int personDetect = param.getPerson_detect();
                int personDetectSensitivity = param.getPerson_detect_sensitivity();
                int motionTrack = param.getMotion_track();
                int soundLightAlertsEnable = param.getSound_light_alerts_enable();
                int soundLightAlertsMode = param.getSound_light_alerts_mode();

                // All eight arguments are ints, so a swapped order still compiles but silently
                // puts values in the wrong fields. The order must follow the
                // MotionAndPersonDetectStatusModel constructor exactly.
                MotionAndPersonDetectStatusModel model = new MotionAndPersonDetectStatusModel(motionDetect, motionSensitivity, alertsInterval,
                        personDetect, personDetectSensitivity, motionTrack, soundLightAlertsEnable, soundLightAlertsMode);
                callback.onSuccess(model);
            }

            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG,"<getMotionAndPersonDetectStatus> cod="+code+", error="+error);
                // The error code and text from getUploadParam are forwarded unchanged, so callers
                // see the same codes that getUploadParam produces.
                callback.onError(code, error);
            }
        });
    }

}
