package com.pelvatix.library_core.manager.deviceControl;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.PlatformManager;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForGetRes;
import com.pelvatix.library_core.utils.SignUtils;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备控制模块管理
 */
@SuppressWarnings("ALL")
public class DeviceControlManager implements IDeviceControlManager {

    /**
     * Every method here follows one pattern: build a one-key JSON body, wrap it as a "set"
     * command, sign it, send it through ipcTransmitForGet and turn the reply into an
     * IResultCallback call. The reply mapping is repeated in each method, so a change to it must
     * be made in all of them.
     */
    private static final String TAG = DeviceControlManager.class.getSimpleName();

    /**
     * Turns motion detection on or off. It returns at once, and the outcome arrives later through
     * callback. callback is not null-checked, so a null callback throws when the reply or error is
     * delivered.
     */
    @Override
    public void switchCameraMotionDetect(String ddnsHost, String deviceUID, boolean isOpen
            , IResultCallback callback) {
        JSONObject obj = new JSONObject();
        // With a literal key and an int value, JSONObject.put does not throw. The catch is there
        // only because the exception is checked, and obj would stay empty if it ever ran.
        try {
            // The flag is sent as the integer 1 or 0, not as a JSON boolean.
            obj.put("motion_detect", isOpen ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 拼字符串
        String ipcTransmitForGetJsonStr = this.getIpcTransmitForGetJsonStr("set", "motion_detect", obj);

        // This is milliseconds since the epoch as a decimal string, currently 13 digits. The same
        // string goes to both the signer and the request, because the sign is computed over it. A
        // second currentTimeMillis call for the request would give a sign that does not match.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        // This fixed literal is also part of the signed input, so the request must carry exactly
        // this value.
        String transData = "transdata";
        // 再调用接口或去webserver
        String transDataSign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timeStamp, transData,
                deviceUID);
        // The log line is written after signing, so it shows the exact JSON string that was signed
        // and sent.
        ZtLog.getInstance().d(TAG, "<switchCameraMotionDetect> ddnsHost=" + ddnsHost + "uid=" + deviceUID
                + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        // The request runs on the IO scheduler, and every observer method below runs on the
        // Android main thread. Code in callback may therefore touch views directly but must not
        // block.
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timeStamp, transData,
                deviceUID, transDataSign).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    // The Disposable is not kept, so nothing here can cancel the request. callback
                    // still fires when the reply arrives, even if the caller has gone away.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<switchCameraMotionDetect> res=" + res.toString());
                        // result tells how far the pass-through got. getMsg is read only when
                        // result is 1, which is when the device itself answered.
                        if (res.getResult() == 1) {
                            // Device code 0 is the only success. Any other code passes the
                            // device's own message on with 10191011.
                            if (res.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011, res.getMsg().getMessage());
                            }
                        } else if (res.getResult() == 2) {// 透传成功，但设备处于休眠
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (res.getResult() == 3) {// 透传成功，但设备无响应
                            callback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {// 透传失败，设备离线
                            // Any result other than 1, 2 or 3, including 0 or a negative value, is
                            // reported as device offline.
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<switchCameraMotionDetect> res=" + e.toString());
                        // Transport and parse failures arrive here instead of in onNext. The text
                        // given to callback is the throwable's toString, which is its class name
                        // followed by its message.
                        callback.onError(10191010, e.toString());
                    }

                    // The outcome has already been reported from onNext, so completion needs no
                    // action.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the motion sensitivity level. type is put into the body as given, and no range is
     * checked here. The signing, threading and reply mapping are the same as in
     * switchCameraMotionDetect.
     */
    @Override
    public void setCameraMotionSensitivity(String ddnsHost, String deviceUID, int type
            , IResultCallback callback) {
        JSONObject obj = new JSONObject();
        try {
            // Any int, including 0 or a negative value, is sent unchanged.
            obj.put("motion_sensitivity", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 拼字符串
        String ipcTransmitForGetJsonStr = this.getIpcTransmitForGetJsonStr("set", "motion_sensitivity", obj);

        // The same timestamp string must feed both the sign and the request.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String transData = "transdata";
        // 再调用接口或去webserver
        String transDataSign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timeStamp, transData,
                deviceUID);
        ZtLog.getInstance().d(TAG, "<setCameraMotionSensitivity> ddnsHost=" + ddnsHost + "uid=" + deviceUID
                + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timeStamp, transData,
                deviceUID, transDataSign).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<setCameraMotionSensitivity> res=" + res.toString());
                        // The result mapping matches switchCameraMotionDetect, and the codes must
                        // stay in step with it.
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011, res.getMsg().getMessage());
                            }
                        } else if (res.getResult() == 2) {// 透传成功，但设备处于休眠
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (res.getResult() == 3) {// 透传成功，但设备无响应
                            callback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {// 透传失败，设备离线
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<setCameraMotionSensitivity> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the alerts interval. interval is forwarded as given, with no range or unit check here.
     * The signing, threading and reply mapping are the same as in switchCameraMotionDetect.
     */
    @Override
    public void setCameraAlertsInterval(String ddnsHost, String deviceUID, int interval
            , IResultCallback callback) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("alerts_interval", interval);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 拼字符串
        String ipcTransmitForGetJsonStr = this.getIpcTransmitForGetJsonStr("set", "alerts_interval", obj);

        // The same timestamp string must feed both the sign and the request.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String transData = "transdata";
        // 再调用接口或去webserver
        String transDataSign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timeStamp, transData,
                deviceUID);
        ZtLog.getInstance().d(TAG, "<setCameraAlertsInterval> ddnsHost=" + ddnsHost + "uid=" + deviceUID
                + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timeStamp, transData,
                deviceUID, transDataSign).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<setCameraAlertsInterval> res=" + res.toString());
                        // The result mapping matches switchCameraMotionDetect, and the codes must
                        // stay in step with it.
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011, res.getMsg().getMessage());
                            }
                        } else if (res.getResult() == 2) {// 透传成功，但设备处于休眠
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (res.getResult() == 3) {// 透传成功，但设备无响应
                            callback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {// 透传失败，设备离线
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<setCameraAlertsInterval> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Turns person detection on or off, sent as 1 or 0. The signing, threading and reply mapping
     * are the same as in switchCameraMotionDetect.
     */
    @Override
    public void switchPersonDetect(String ddnsHost, String deviceUID, boolean isOpen
            , IResultCallback callback) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("person_detect", isOpen ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 拼字符串
        String ipcTransmitForGetJsonStr = this.getIpcTransmitForGetJsonStr("set", "person_detect", obj);

        // The same timestamp string must feed both the sign and the request.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String transData = "transdata";
        // 再调用接口或去webserver
        String transDataSign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timeStamp, transData,
                deviceUID);
        ZtLog.getInstance().d(TAG, "<switchPersonDetect> ddnsHost=" + ddnsHost + "uid=" + deviceUID
                + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timeStamp, transData,
                deviceUID, transDataSign).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<switchPersonDetect> res=" + res.toString());
                        // The result mapping matches switchCameraMotionDetect, and the codes must
                        // stay in step with it.
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011, res.getMsg().getMessage());
                            }
                        } else if (res.getResult() == 2) {// 透传成功，但设备处于休眠
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (res.getResult() == 3) {// 透传成功，但设备无响应
                            callback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {// 透传失败，设备离线
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<switchPersonDetect> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the person detection sensitivity. type is put into the body unchanged, with no range
     * check here. The signing, threading and reply mapping are the same as in
     * switchCameraMotionDetect.
     */
    @Override
    public void setCameraPersonDetectSensitivity(String ddnsHost, String deviceUID,
                                                 int type, IResultCallback callback) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("person_detect_sensitivity", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 拼字符串
        String ipcTransmitForGetJsonStr = this.getIpcTransmitForGetJsonStr("set", "person_detect_sensitivity", obj);

        // The same timestamp string must feed both the sign and the request.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String transData = "transdata";
        // 再调用接口或去webserver
        String transDataSign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timeStamp, transData,
                deviceUID);
        ZtLog.getInstance().d(TAG, "<setCameraPersonDetectSensitivity> ddnsHost=" + ddnsHost + "uid=" + deviceUID
                + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timeStamp, transData,
                deviceUID, transDataSign).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<setCameraPersonDetectSensitivity> res=" + res.toString());
                        // The result mapping matches switchCameraMotionDetect, and the codes must
                        // stay in step with it.
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011, res.getMsg().getMessage());
                            }
                        } else if (res.getResult() == 2) {// 透传成功，但设备处于休眠
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (res.getResult() == 3) {// 透传成功，但设备无响应
                            callback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {// 透传失败，设备离线
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<setCameraPersonDetectSensitivity> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Turns motion tracking on or off, sent as 1 or 0 under the key motion_track. The signing,
     * threading and reply mapping are the same as in switchCameraMotionDetect.
     */
    @Override
    public void switchCameraMotionTrack(String ddnsHost, String deviceUID, boolean isOpen
            , IResultCallback callback) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("motion_track", isOpen ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 拼字符串
        String ipcTransmitForGetJsonStr = this.getIpcTransmitForGetJsonStr("set", "motion_track", obj);

        // The same timestamp string must feed both the sign and the request.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String transData = "transdata";
        // 再调用接口或去webserver
        String transDataSign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timeStamp, transData,
                deviceUID);
        ZtLog.getInstance().d(TAG, "<setCameraPersonDetectSensitivity> ddnsHost=" + ddnsHost + "uid=" + deviceUID
                + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timeStamp, transData,
                deviceUID, transDataSign).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<setCameraPersonDetectSensitivity> res=" + res.toString());
                        // The result mapping matches switchCameraMotionDetect, and the codes must
                        // stay in step with it.
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011, res.getMsg().getMessage());
                            }
                        } else if (res.getResult() == 2) {// 透传成功，但设备处于休眠
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (res.getResult() == 3) {// 透传成功，但设备无响应
                            callback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {// 透传失败，设备离线
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<setCameraPersonDetectSensitivity> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Turns sound and light alerts on or off, sent as 1 or 0. The signing, threading and reply
     * mapping are the same as in switchCameraMotionDetect.
     */
    @Override
    public void switchCameraSoundLightAlertsEnable(String ddnsHost, String deviceUID, boolean isOpen
            , IResultCallback callback) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("sound_light_alerts_enable", isOpen ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 拼字符串
        String ipcTransmitForGetJsonStr = this.getIpcTransmitForGetJsonStr("set", "sound_light_alerts_enable", obj);

        // The same timestamp string must feed both the sign and the request.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String transData = "transdata";
        // 再调用接口或去webserver
        String transDataSign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timeStamp, transData,
                deviceUID);
        ZtLog.getInstance().d(TAG, "<switchCameraSoundLightAlertsEnable> ddnsHost=" + ddnsHost + "uid=" + deviceUID
                + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timeStamp, transData,
                deviceUID, transDataSign).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<switchCameraSoundLightAlertsEnable> res=" + res.toString());
                        // The result mapping matches switchCameraMotionDetect, and the codes must
                        // stay in step with it.
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011, res.getMsg().getMessage());
                            }
                        } else if (res.getResult() == 2) {// 透传成功，但设备处于休眠
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (res.getResult() == 3) {// 透传成功，但设备无响应
                            callback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {// 透传失败，设备离线
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<switchCameraSoundLightAlertsEnable> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the sound and light alert mode. mode is forwarded as given, and no value set is
     * checked here. The signing, threading and reply mapping are the same as in
     * switchCameraMotionDetect.
     */
    @Override
    public void setCameraSoundLightAlertsMode(String ddnsHost, String deviceUID, int mode
            , IResultCallback callback) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("sound_light_alerts_mode", mode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 拼字符串
        String ipcTransmitForGetJsonStr = this.getIpcTransmitForGetJsonStr("set", "sound_light_alerts_mode", obj);

        // The same timestamp string must feed both the sign and the request.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String transData = "transdata";
        // 再调用接口或去webserver
        String transDataSign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timeStamp, transData,
                deviceUID);
        ZtLog.getInstance().d(TAG, "<setCameraSoundLightAlertsMode> ddnsHost=" + ddnsHost + "uid=" + deviceUID
                + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timeStamp, transData,
                deviceUID, transDataSign).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<setCameraSoundLightAlertsMode> res=" + res.toString());
                        // The result mapping matches switchCameraMotionDetect, and the codes must
                        // stay in step with it.
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011, res.getMsg().getMessage());
                            }
                        } else if (res.getResult() == 2) {// 透传成功，但设备处于休眠
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (res.getResult() == 3) {// 透传成功，但设备无响应
                            callback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {// 透传失败，设备离线
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<setCameraSoundLightAlertsMode> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
