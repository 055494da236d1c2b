package com.pelvatix.library_core.manager.deviceControl;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;
import com.pelvatix.library_core.callback.IBatteryStatusCallback;
import com.pelvatix.library_core.callback.IDeviceUploadParamCallback;
import com.pelvatix.library_core.callback.IIntCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.model.BatteryStatusModel;
import com.pelvatix.library_core.platform.PlatformManager;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.RebootRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForGetRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForPostRes;
import com.pelvatix.library_core.utils.SignUtils;
import com.selvenex.ipcam.MediaFetch;
import com.selvenex.ipcam.MediaFetchFactory;
import com.selvenex.ipcam.VideoInfo;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备相关操作的管理类
 */
public class DeviceControlManager implements IDeviceControlManager {

    private static final String TAG = "DeviceControlManager";
    private ConcurrentHashMap<String, MediaFetch> mediaFetchHashMap = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, IpcCameraCallback> ipcCameraCallbackHashMap = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, Integer> ipcConnectStatusHashMap = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, Handler> handlerHashMap = new ConcurrentHashMap<>();//uid对应的Handler，用于通过msg.getTarget()找到uid


    /**
     * 预连接摄像机：已有连接时直接回调当前连接状态，否则创建MediaFetch并打开摄像机。
     * 连接状态：19 连接中，20 连接成功，21/63 连接失败
     */
    @Override
    public synchronized void preLoadIpcCamera(String uid, final GetDeviceListRes.CameraModel cameraModel, IpcCameraCallback ipcCameraCallback) {

        // The method lock is released once the work is scheduled. The map lookup and inserts in
        // onNext run later on an io thread, outside that lock.
        Observable.just(cameraModel)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<GetDeviceListRes.CameraModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetDeviceListRes.CameraModel model) {
                        // An offline device (ddnsStatus 0) returns here without creating a
                        // connection and without calling the callback.
                        if (model.getDdnsStatus() == 0) {
                            Log.e(TAG, "preLoadIpcCamera -->" + model.getUid() + "  设备离线状态");
                            return;
                        }

                        // A connection is built only when no MediaFetch is stored for this uid.
                        // Otherwise the cached status is reported in the else branch.
                        MediaFetch mediaFetch = mediaFetchHashMap.get(cameraModel.getUid());
                        if (mediaFetch == null) {
                            final VideoInfo info = new VideoInfo();
                            info.setDdnsServer(cameraModel.getDdnsHost());
                            info.setDdnsname(cameraModel.getUid());
                            info.SetDistributeType(true);
                            info.setLinkTypeId(2);
                            info.setChannelId(model.getCameraId());
                            info.setUsername(cameraModel.getUserName());
                            info.setPassword(cameraModel.getPassword());

                            ZtLog.getInstance().e(TAG, "preLoadIpcCamera -->" + cameraModel.userName);
                            ZtLog.getInstance().e(TAG, "preLoadIpcCamera -->" + cameraModel.ddnsHost + " " + cameraModel.uid);

                            // Decoder type 2 is chosen only when the capability chain is fully
                            // present and camNum is 2 or 3. A missing capability set or any other
                            // camNum gives 1.
                            if (cameraModel.getDeviceCapabilitySet() != null &&
                                    cameraModel.getDeviceCapabilitySet().getCap() != null &&
                                    cameraModel.getDeviceCapabilitySet().getCap().getVideo() != null &&
                                    ((cameraModel.getDeviceCapabilitySet().getCap().getVideo().getCamNum() == 3) || (cameraModel.getDeviceCapabilitySet().getCap().getVideo().getCamNum() == 2))) {
                                info.setDecoderType(2);
                            } else {
                                info.setDecoderType(1);
                            }

                            // The callback is registered before the handler exists, so the first
                            // message delivered to the handler can already be forwarded.
                            ipcCameraCallbackHashMap.put(cameraModel.getUid(), ipcCameraCallback);

                            // Each uid gets its own HandlerThread named after it. Its looper runs
                            // handleMessage for everything MediaFetch posts to this handler.
                            HandlerThread handlerThread = new HandlerThread(model.getUid());
                            handlerThread.start();
                            Handler handler = new Handler(handlerThread.getLooper()) {
                                @Override
                                public void handleMessage(Message msg) {
                                    super.handleMessage(msg);

                                    // Every message is forwarded, not only status codes. The
                                    // callback is looked up at delivery time, so one replaced
                                    // later through setIpcCameraCallback or a repeat preload
                                    // receives all messages from then on.
                                    if (ipcCameraCallbackHashMap.get(model.getUid()) != null) {
                                        ipcCameraCallbackHashMap.get(model.getUid()).onMessage(msg);
                                        ZtLog.getInstance().e(TAG, "onMessage uid=" + model.getUid() + ",onMessage=" + msg);
                                    }

                                    switch (msg.what) {
                                        case 20:
                                            // The uid is recovered by matching this handler's
                                            // identity against handlerHashMap rather than taken
                                            // from the captured model, so each status is recorded
                                            // under whichever uid currently owns this handler. For
                                            // example, if the handler stored for "A" receives 20,
                                            // the map then holds A=20.
                                            handlerHashMap.forEach((k, v) -> {
                                                if (v == (Handler) msg.getTarget()) {
                                                    ZtLog.getInstance().e(TAG, "preLoadIpcCamera msg.getTarget() uid=" + k + ",handler=" + v.toString());
                                                    ipcConnectStatusHashMap.put(k, 20);
                                                    ZtLog.getInstance().e(TAG, "preLoadIpcCamera connect success uid=" + model.getUid());
                                                }
                                            });

                                            break;
                                        // Both 21 and 63 are stored as 21, so readers of
                                        // ipcConnectStatusHashMap only ever see 19, 20 or 21.
                                        case 21:
                                        case 63:
                                            handlerHashMap.forEach((k, v) -> {
                                                if (v == (Handler) msg.getTarget()) {
                                                    ipcConnectStatusHashMap.put(k, 21);
                                                    ZtLog.getInstance().e(TAG, "preLoadIpcCamera connect error uid=" + k + " code=" + msg.what);
                                                }
                                            });

                                            break;

                                    }
                                }

                            };

                            ZtLog.getInstance().e(TAG, "preLoadIpcCamera handleerHashMap.put uid=" + model.getUid() + ",handler=" + handler.toString());
                            // The handler is stored and the status set to 19 before makeMeidaFetch
                            // and opencamera. This way a status message arriving while the camera
                            // is opening finds its uid in handlerHashMap and overwrites the 19.
                            handlerHashMap.put(model.getUid(), handler);
                            ipcConnectStatusHashMap.put(model.getUid(), 19);
                            mediaFetch = MediaFetchFactory.makeMeidaFetch(handler, info);
                            mediaFetchHashMap.put(model.getUid(), mediaFetch);
                            // A result of 1 is treated as success. Any other value is reported to
                            // the callback right away with status 21, without waiting for a
                            // handler message.
                            int resultCode = mediaFetch.opencamera();
                            if (resultCode != 1) {
                                ipcConnectStatusHashMap.put(uid, 21);
                                IpcCameraCallback ipcCameraCallback = ipcCameraCallbackHashMap.get(model.getUid());
                                Message message = Message.obtain();
                                // The status is read back from the map, falling back to 21 when no
                                // entry exists.
                                message.what = ipcConnectStatusHashMap.get(model.getUid()) != null ? ipcConnectStatusHashMap.get(model.getUid()) : 21;
                                ipcCameraCallback.onMessage(message);
                                ZtLog.getInstance().e(TAG, "preLoadIpcCamera uid=" + model.getUid() + ",mediaFetch.opencamera() error=" + resultCode);
                            }


                        } else {
                            // With a connection already present, the new callback replaces the old
                            // one. It immediately receives the cached status (19, 20 or 21), or 21
                            // when none is stored.
                            ipcCameraCallbackHashMap.put(model.getUid(), ipcCameraCallback);
                            ZtLog.getInstance().e(TAG, "mediaFetchHashMap.get(cameraModel.getUid())!=null");
                            Message message = Message.obtain();
                            message.what = ipcConnectStatusHashMap.get(model.getUid()) != null ? ipcConnectStatusHashMap.get(model.getUid()) : 21;
                            ipcCameraCallback.onMessage(message);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 设置connectCallback 如果未获取到连接状态，会重新preload
     */
    @Override
    public boolean setIpcCameraCallback(String uid, final GetDeviceListRes.CameraModel cameraModel, IpcCameraCallback ipcCameraCallback) {
        ZtLog.getInstance().e(TAG, "setIpcCameraCallback uid=" + uid);
        // Returns false only when no MediaFetch exists for the uid. The caller then has to
        // preload. Otherwise true is returned, even when a reconnect is started below.
        if (mediaFetchHashMap.get(uid) == null) {
            ZtLog.getInstance().e(TAG, "setIpcCameraCallback mediaFetchHashMap.get(uid) == null & mediaFetchHashMap.size()=" + mediaFetchHashMap.size() + ",mediaFetchHashMap=" + mediaFetchHashMap);
            return false;
        }
        ipcCameraCallbackHashMap.put(uid, ipcCameraCallback);
        Message message = Message.obtain();
        message.what = ipcConnectStatusHashMap.get(uid) == null ? 21 : ipcConnectStatusHashMap.get(uid);
        // A missing or failed status triggers a full reconnect. Status 19 or 20 is passed to the
        // callback as is, and 19 is not retried.
        if (message.what == 21) {
            rePreLoadIpcCamera(uid, cameraModel, ipcCameraCallback);
        } else {
            ZtLog.getInstance().e(TAG, "setIpcCameraCallback uid=" + uid + ",message=" + message.what);
            ipcCameraCallback.onMessage(message);
        }

        return true;

    }

    @Override
    public MediaFetch getMediaFetch(String uid) {
        return mediaFetchHashMap.get(uid);
    }


    /**
     * 关闭已有连接并重新预连接
     */
    @Override
    public void rePreLoadIpcCamera(String uid, final GetDeviceListRes.CameraModel cameraModel, IpcCameraCallback ipcCameraCallback) {
        // The MediaFetch is removed before preloading, so preLoadIpcCamera finds no entry and
        // builds a new connection instead of reporting the old status.
        MediaFetch mediaFetch = mediaFetchHashMap.remove(uid);
        if (mediaFetch != null) {
            int resultcode = mediaFetch.closecamera();
            ZtLog.getInstance().e(TAG, "remove--->" + resultcode);
        }

        // Clearing the status keeps an earlier 20 or 21 from being reported for the new
        // connection. The callback and handler entries are left in place and get overwritten by
        // the new preload.
        ipcConnectStatusHashMap.remove(uid);
        ZtLog.getInstance().e(TAG, "RePreLoadIpcCamera");
        // preLoadIpcCamera schedules its work on an io thread, so this returns before the camera
        // is reopened.
        preLoadIpcCamera(uid, cameraModel, ipcCameraCallback);

    }


    /**
     * 获取设备是否在线
     */
    @Override
    public void getDeviceIsOnline(String ddnsHost, String uid, final IIntCallback backBoolean) {
        ZtLog.getInstance().d(TAG, "<getDeviceIsOnline> ddnsHost=" + ddnsHost + "uid=" + uid);
        PlatformManager.getRequestService()
                .getDeviceOnlineStatus(ddnsHost, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer res) {
                        ZtLog.getInstance().d(TAG, "<getDeviceIsOnline> res=" + res);
                        // The online status integer is passed through unchanged. Network or
                        // parsing failures arrive in onError as 10191010 with the exception text.
                        backBoolean.onSuccess(res);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<getDeviceIsOnline> res=" + e.toString());
                        backBoolean.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取设备唤醒状态
     */
    @Override
    public void getWakeupStatus(String ddnsHost, String uid, final IIntCallback backInt) {
        ZtLog.getInstance().d(TAG, "<getWakeupStatus> ddnsHost=" + ddnsHost + "uid=" + uid);
        PlatformManager.getRequestService()
                .getWakeupStatus(ddnsHost, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer res) {
                        ZtLog.getInstance().d(TAG, "<getWakeupStatus> res=" + res);
                        // The wakeup status integer is passed through unchanged. Failures map to
                        // 10191010 like the other requests.
                        backInt.onSuccess(res);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<getWakeupStatus> res=" + e.toString());
                        backInt.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 重启设备
     */
    @Override
    public void rebootDevice(String ddnsHost, String uid, final IResultCallback iResultCallback) {
        ZtLog.getInstance().d(TAG, "<rebootDevice> ddnsHost=" + ddnsHost + "uid=" + uid);
        PlatformManager.getRequestService()
                .reboot(ddnsHost, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RebootRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RebootRes res) {
                        ZtLog.getInstance().d(TAG, "<rebootDevice> res=" + res);
                        // Result 1 is success, 2 and 3 have their own codes, and every other value
                        // is reported as offline.
                        if (res.getResult() == 1) {
                            iResultCallback.onSuccess();
                        } else if (res.getResult() == 2) {
                            iResultCallback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (res.getResult() == 3) {
                            iResultCallback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {
                            iResultCallback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<rebootDevice> res=" + e.toString());
                        // Transport or parsing failures use 10191010 with the exception text,
                        // separate from the device result codes above.
                        iResultCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 摄像机采集 参数设置force_iframe
     */
    @Override
    public void setCameraForceIframe(String ddnsHost, String uid, int value, IResultCallback callback) {
        // A JSONException is only printed. The request is still sent with whatever paramsJson
        // holds.
        JSONObject paramsJson = new JSONObject();
        try {
            // value is sent to the device unchanged, with no range check here.
            paramsJson.put("force_iframe", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The same ts, "transdata" tag and uid are passed both to the signature and to the
        // request. Changing any one of them on only one side makes the sign not match the request.
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "force_iframe", paramsJson);
        // ts is the current time in milliseconds as a decimal string.
        String ts = String.valueOf(System.currentTimeMillis());
        String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, ts, "transdata", uid);

        ZtLog.getInstance().d(TAG, "<setCameraForceIframe> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);

        PlatformManager.getRequestService()
                .ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, ts, "transdata", uid, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<setCameraForceIframe> res=" + res.toString());
                        // Result 1 only means the device answered. Success additionally needs msg
                        // code 0, and any other code is reported as 10191011 with the device's own
                        // message.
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
                        ZtLog.getInstance().d(TAG, "<setCameraForceIframe> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 警笛开关
     */
    @Override
    public void switchSirenEnable(String ddnsHost, String uid, boolean isOpen, IResultCallback callback) {
        JSONObject paramsJson = new JSONObject();
        try {
            // The boolean is sent as 1 or 0, not as true or false.
            paramsJson.put("siren", isOpen ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "siren", paramsJson);
        String ts = String.valueOf(System.currentTimeMillis());
        String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, ts, "transdata", uid);

        ZtLog.getInstance().d(TAG, "<switchSirenEnable> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);

        PlatformManager.getRequestService()
                .ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, ts, "transdata", uid, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<switchSirenEnable> res=" + res.toString());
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
                        ZtLog.getInstance().d(TAG, "<switchSirenEnable> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 白光开关
     */
    @Override
    public void switchWhiteLightEnable(String ddnsHost, String uid, boolean isOpen, IResultCallback callback) {
        JSONObject paramsJson = new JSONObject();
        try {
            // The boolean is sent as 1 or 0, not as true or false.
            paramsJson.put("white_light", isOpen ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "white_light", paramsJson);
        String ts = String.valueOf(System.currentTimeMillis());
        String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, ts, "transdata", uid);

        ZtLog.getInstance().d(TAG, "<switchWhiteLightEnable> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);

        PlatformManager.getRequestService()
                .ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, ts, "transdata", uid, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<switchWhiteLightEnable> res=" + res.toString());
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
                        ZtLog.getInstance().d(TAG, "<switchWhiteLightEnable> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * 获取电池信息
     */

    @Override
    public void getBatteryStatus(String uid, IBatteryStatusCallback iListCallback) {

        ZtLog.getInstance().d(TAG, "<getBatteryStatus> uid=" + uid);
        // Only these two keys are requested. BatteryStatusModel is built from the two matching
        // fields of the response.
        String[] params = new String[]{"battery_level", "battery_status"};
        getUploadParam(uid, params, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam deviceUploadParam) {
                ZtLog.getInstance().d(TAG, "<getBatteryStatus> res=" + deviceUploadParam.toString());
                int battery_level = deviceUploadParam.getBattery_level();
                int battery_status = deviceUploadParam.getBattery_status();
                // Level and status are passed into BatteryStatusModel as returned, without range
                // checks.
                iListCallback.onSuccess(new BatteryStatusModel(battery_level, battery_status));
            }

            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG, "<getBatteryStatus> cod=" + code + ", error=" + error);
                // The error code and text from getUploadParam are forwarded unchanged.
                iListCallback.onError(code, error);
            }
        });
    }


}
