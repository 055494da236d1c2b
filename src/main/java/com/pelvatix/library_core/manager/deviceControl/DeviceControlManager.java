/*
 * Manages a set of IP cameras in two ways: live connections through the camera library, and
 * commands sent through a platform request service. preLoadIpcCamera opens a MediaFetch for a uid
 * on an io thread and gives it a Handler on its own HandlerThread. The handler records connection
 * results in maps keyed by uid, which setIpcCameraCallback, getMediaFetch and rePreLoadIpcCamera
 * read to reuse or rebuild the connection. Most other methods build a method/type/data JSON string
 * with getIpcTransmitForGetJsonStr, sign it with the uid and a millisecond timestamp, and send it
 * with ipcTransmitForGet. They then turn the reply into callback calls on the main thread. Getters
 * read device values through getUploadParam, and writers that must send a whole object (cruise,
 * pir) call it first so unchanged fields are sent back as they were read.
 */
package com.pelvatix.library_core.manager.deviceControl;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;
import com.pelvatix.library_core.callback.IAutoMaintenanceStatusCallback;
import com.pelvatix.library_core.callback.IBaseicFunctonsStatusCallback;
import com.pelvatix.library_core.callback.IBatteryAndCruiseStatusCallback;
import com.pelvatix.library_core.callback.IBatteryAndPowerThresholdCallback;
import com.pelvatix.library_core.callback.IBatteryAndSingleStatusCallback;
import com.pelvatix.library_core.callback.IBatteryStatusCallback;
import com.pelvatix.library_core.callback.ICamRoiCallback;
import com.pelvatix.library_core.callback.ICameraSDStatusAndSdStorageModelCallback;
import com.pelvatix.library_core.callback.ICameraStatusCallback;
import com.pelvatix.library_core.callback.IDeviceCallSettingCallback;
import com.pelvatix.library_core.callback.IDeviceDownLoadDataCallback;
import com.pelvatix.library_core.callback.IDeviceEncryptCallback;
import com.pelvatix.library_core.callback.IDevicePresetListCallback;
import com.pelvatix.library_core.callback.IDeviceScreenBackgroundCallback;
import com.pelvatix.library_core.callback.IDeviceUploadParamCallback;
import com.pelvatix.library_core.callback.IDeviceVideoCallback;
import com.pelvatix.library_core.callback.IDeviceVodDownCallback;
import com.pelvatix.library_core.callback.IIntArrayListCallback;
import com.pelvatix.library_core.callback.IIntCallback;
import com.pelvatix.library_core.callback.IMotionAndPersonDetectStatusCallback;
import com.pelvatix.library_core.callback.IPirStatusCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.callback.IScrSaverOptStatusCallback;
import com.pelvatix.library_core.callback.ISoundAlertsConfigCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.model.AutoMaintenanceStatusModel;
import com.pelvatix.library_core.manager.deviceControl.model.BasicFunctionsStatusModel;
import com.pelvatix.library_core.manager.deviceControl.model.BatteryAndCruiseStatusModel;
import com.pelvatix.library_core.manager.deviceControl.model.BatteryAndPowerThresholdStatusModel;
import com.pelvatix.library_core.manager.deviceControl.model.BatteryAndSingleStatusModel;
import com.pelvatix.library_core.manager.deviceControl.model.BatteryStatusModel;
import com.pelvatix.library_core.manager.deviceControl.model.CamRoiModel;
import com.pelvatix.library_core.manager.deviceControl.model.CameraSDStatusAndSdStorageModel;
import com.pelvatix.library_core.manager.deviceControl.model.MotionAndPersonDetectStatusModel;
import com.pelvatix.library_core.manager.deviceControl.model.PirStatusModel;
import com.pelvatix.library_core.manager.deviceControl.model.ScrSaverOptStatusModel;
import com.pelvatix.library_core.manager.deviceControl.model.SoundAlertsConfigModel;
import com.pelvatix.library_core.platform.PlatformManager;
import com.pelvatix.library_core.platform.bean.request.CallSettingReq;
import com.pelvatix.library_core.platform.bean.request.DeletePresetPointReq;
import com.pelvatix.library_core.platform.bean.request.IpcTransmitForPostReq;
import com.pelvatix.library_core.platform.bean.request.UpdateDefaultPresetPointReq;
import com.pelvatix.library_core.platform.bean.request.UpdatePresetPointNameReq;
import com.pelvatix.library_core.platform.bean.response.AddPresetPointRes;
import com.pelvatix.library_core.platform.bean.response.AnswerVideoCallRes;
import com.pelvatix.library_core.platform.bean.response.DeletePresetPointRes;
import com.pelvatix.library_core.platform.bean.response.GetCallStatusRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceCallSettingListRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceScreenBackgroundRes;
import com.pelvatix.library_core.platform.bean.response.GetPresetPointListRes;
import com.pelvatix.library_core.platform.bean.response.RebootRes;
import com.pelvatix.library_core.platform.bean.response.SaveCallRes;
import com.pelvatix.library_core.platform.bean.response.UpdateDefaultPresetPointRes;
import com.pelvatix.library_core.platform.bean.response.UpdatePresetPointNameRes;
import com.pelvatix.library_core.platform.bean.response.WakeupBellRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.CamRoiData;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.DefenseModel;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForGetRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForPostRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.PirData;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.ScrSaverOptData;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.SoundAlertsConfigData;
import com.pelvatix.library_core.utils.SignUtils;
import com.selvenex.ipcam.MediaFetch;
import com.selvenex.ipcam.MediaFetchFactory;
import com.selvenex.ipcam.VideoInfo;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备相关操作的管理类
 */
public class DeviceControlManager implements IDeviceControlManager {

    private static final String TAG = "DeviceControlManager";
    /**
     * MediaFetch for each device uid. preLoadIpcCamera adds an entry before it calls opencamera,
     * and the entry stays even if opencamera then fails. So having an entry means a connection was
     * attempted, not that one is up. In the shown code only rePreLoadIpcCamera removes entries.
     * setIpcCameraCallback returns false when there is no entry, and getMediaFetch returns null in
     * that case.
     */
    private ConcurrentHashMap<String, MediaFetch> mediaFetchHashMap = new ConcurrentHashMap<>();
    /**
     * Latest connection listener for each uid. preLoadIpcCamera and setIpcCameraCallback overwrite
     * it. The handler built in preLoadIpcCamera looks the listener up here on every message
     * instead of keeping its own reference, so a listener registered after the connection was
     * opened still receives that connection's later messages.
     */
    private ConcurrentHashMap<String, IpcCameraCallback> ipcCameraCallbackHashMap = new ConcurrentHashMap<>();
    /**
     * Last known connection state for each uid, using the codes in the preLoadIpcCamera Javadoc.
     * It is written as 19 just before opencamera, as 20 or 21 by the handler, and as 21 when
     * opencamera does not return 1. Codes 21 and 63 are both stored as 21. Every reader in this
     * class treats a missing entry as 21, so removing an entry counts as a failed connection.
     */
    private ConcurrentHashMap<String, Integer> ipcConnectStatusHashMap = new ConcurrentHashMap<>();
    /**
     * Each handler runs on a HandlerThread named after its uid. When a newer handler replaces an
     * entry here, the old handler's looper is quit. The uid lookup in handleMessage compares
     * handlers by identity, so messages still coming from a replaced handler match no entry and no
     * longer change the stored status.
     */
    private ConcurrentHashMap<String, Handler> handlerHashMap = new ConcurrentHashMap<>();//uid对应的Handler，用于通过msg.getTarget()找到uid


    /**
     * 预连接摄像机：已有连接时直接回调当前连接状态，否则创建MediaFetch并打开摄像机。
     * 连接状态：19 连接中，20 连接成功，21/63 连接失败
     */
    @Override
    public synchronized void preLoadIpcCamera(String uid, final GetDeviceListRes.CameraModel cameraModel, IpcCameraCallback ipcCameraCallback) {

        // The method lock is released once the work is scheduled. The map lookup and inserts in
        // onNext run later on an io thread under a lock on the uid, so the main thread never waits
        // for opencamera.
        Observable.just(cameraModel)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<GetDeviceListRes.CameraModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Runs on an io thread because both subscribeOn and observeOn use
                    // Schedulers.io(). There are three paths. An offline device returns early. A
                    // first connection builds a MediaFetch and opens it, and the listener hears
                    // back through handler messages or a direct failure message. An existing
                    // connection makes the listener hear the stored status at once.
                    @Override
                    public void onNext(GetDeviceListRes.CameraModel model) {
                        // Interned strings give one shared object per distinct uid value, so two
                        // calls for the same uid wait for each other here while calls for other
                        // uids run in parallel. This keeps the get-then-put on mediaFetchHashMap
                        // below from creating two MediaFetch objects, and two handler threads, for
                        // one device when preload is called twice quickly.
                        synchronized (model.getUid().intern()) {
                        // A ddns status of 0 ends the work here. Nothing is stored, no MediaFetch
                        // is created, and the listener gets no onMessage call, so a caller waiting
                        // for a status code from this preload gets none. Later
                        // setIpcCameraCallback calls for this uid return false because the
                        // MediaFetch map has no entry.
                        if (model.getDdnsStatus() == 0) {
                            Log.e(TAG, "preLoadIpcCamera -->" + model.getUid() + "  设备离线状态");
                            return;
                        }

                        // cameraModel and model are the same object, because Observable.just emits
                        // the very item it was given, so reading the uid from either gives the
                        // same key. The null check decides between starting a first connection and
                        // reporting the state of the existing one.
                        MediaFetch mediaFetch = mediaFetchHashMap.get(cameraModel.getUid());
                        if (mediaFetch == null) {
                            // First connection for this uid. The VideoInfo tells the library which
                            // DDNS server and device name to reach, which channel to open and
                            // which credentials to use. The device uid doubles as the DDNS name,
                            // and the camera id from the model selects the channel.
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

                            // Every link in the capability chain is checked for null before
                            // getCamNum is read, so a device that reports no video capability
                            // falls back to decoder type 1 without throwing. Example: camNum 3 or
                            // 2 gives decoder type 2, while camNum 1, or a missing cap or video
                            // block, gives decoder type 1.
                            if (cameraModel.getDeviceCapabilitySet() != null &&
                                    cameraModel.getDeviceCapabilitySet().getCap() != null &&
                                    cameraModel.getDeviceCapabilitySet().getCap().getVideo() != null &&
                                    ((cameraModel.getDeviceCapabilitySet().getCap().getVideo().getCamNum() == 3) || (cameraModel.getDeviceCapabilitySet().getCap().getVideo().getCamNum() == 2))) {
                                info.setDecoderType(2);
                            } else {
                                info.setDecoderType(1);
                            }

                            // The listener is stored before the handler and MediaFetch exist, so
                            // the very first message the library posts already finds it in the
                            // map. Storing it after opencamera could drop an early connection
                            // result.
                            ipcCameraCallbackHashMap.put(cameraModel.getUid(), ipcCameraCallback);

                            // One thread and looper per uid, so handleMessage runs off the main
                            // thread. A listener that gets messages through this handler is
                            // therefore called on this thread and must switch to the main thread
                            // itself before touching views.
                            HandlerThread handlerThread = new HandlerThread(model.getUid());
                            handlerThread.start();
                            Handler handler = new Handler(handlerThread.getLooper()) {
                                @Override
                                public void handleMessage(Message msg) {
                                    super.handleMessage(msg);

                                    // The listener is read from the map on every message, so each
                                    // message is forwarded, including codes the switch below
                                    // ignores, to whatever listener is registered at that moment.
                                    // If none is registered the message is still handled by the
                                    // switch and only the status map is updated.
                                    if (ipcCameraCallbackHashMap.get(model.getUid()) != null) {
                                        ipcCameraCallbackHashMap.get(model.getUid()).onMessage(msg);
                                        ZtLog.getInstance().e(TAG, "onMessage uid=" + model.getUid() + ",onMessage=" + msg);
                                    }

                                    // Only codes 20, 21 and 63 change the stored status. Any other
                                    // code is forwarded to the listener and leaves the map
                                    // untouched. Example: what 20 stores 20, what 21 or 63 stores
                                    // 21, and an unrelated code keeps the earlier 19 or 20 in
                                    // place.
                                    switch (msg.what) {
                                        case 20:
                                            // The uid is found by scanning handlerHashMap for the
                                            // entry whose value is this exact handler, instead of
                                            // using the uid captured from model. If a newer
                                            // handler has replaced this one, nothing matches and
                                            // the status is not changed, so a late success from an
                                            // abandoned connection cannot mark the new attempt as
                                            // connected.
                                            handlerHashMap.forEach((k, v) -> {
                                                if (v == msg.getTarget()) {
                                                    ZtLog.getInstance().e(TAG, "preLoadIpcCamera msg.getTarget() uid=" + k + ",handler=" + v.toString());
                                                    ipcConnectStatusHashMap.put(k, 20);
                                                    ZtLog.getInstance().e(TAG, "preLoadIpcCamera connect success uid=" + model.getUid());
                                                }
                                            });

                                            break;
                                        // Both failure codes are stored as 21. That is the value
                                        // setIpcCameraCallback checks before deciding to tear the
                                        // connection down and preload again, so either code leads
                                        // to a reconnect the next time a listener is set.
                                        case 21:
                                        case 63:
                                            handlerHashMap.forEach((k, v) -> {
                                                if (v == msg.getTarget()) {
                                                    ipcConnectStatusHashMap.put(k, 21);
                                                    ZtLog.getInstance().e(TAG, "preLoadIpcCamera connect error uid=" + k + " code=" + msg.what);
                                                }
                                            });

                                            break;

                                    }
                                }

                            };

                            ZtLog.getInstance().e(TAG, "preLoadIpcCamera handleerHashMap.put uid=" + model.getUid() + ",handler=" + handler.toString());
                            // put returns the handler stored before for this uid, if any, and that
                            // handler's looper is quit. quitSafely lets messages that are already
                            // due run and then ends the thread. Without this, every rebuild
                            // through rePreLoadIpcCamera would leave one more idle HandlerThread
                            // running.
                            Handler oldHandler = handlerHashMap.put(model.getUid(), handler);
                            if (oldHandler != null) {
                                oldHandler.getLooper().quitSafely();
                            }
                            // Status 19 and the new MediaFetch entry are both in place before the
                            // blocking opencamera call. So a setIpcCameraCallback that arrives
                            // during the open finds a MediaFetch, reads 19 and reports it, instead
                            // of reading 21 and starting a second reconnect.
                            ipcConnectStatusHashMap.put(model.getUid(), 19);
                            // The library is given this uid's handler. That is how connection
                            // results, and every other message it posts, reach handleMessage above
                            // and through it the registered listener.
                            mediaFetch = MediaFetchFactory.makeMeidaFetch(handler, info);
                            mediaFetchHashMap.put(model.getUid(), mediaFetch);
                            // Any return value other than 1 is handled right here as a failure.
                            // With 1, the outcome is left to the handler messages. The MediaFetch
                            // stays in the map either way.
                            int resultCode = mediaFetch.opencamera();
                            if (resultCode != 1) {
                                ipcConnectStatusHashMap.put(uid, 21);
                                // On a failed open, the stored status is set to 21 and the
                                // listener from the map gets a message on this io thread. Because
                                // the MediaFetch entry is kept, a later setIpcCameraCallback reads
                                // 21 and rebuilds the connection through rePreLoadIpcCamera.
                                IpcCameraCallback ipcCameraCallback = ipcCameraCallbackHashMap.get(model.getUid());
                                Message message = Message.obtain();
                                message.what = ipcConnectStatusHashMap.get(model.getUid()) != null ? ipcConnectStatusHashMap.get(model.getUid()) : 21;
                                ipcCameraCallback.onMessage(message);
                                ZtLog.getInstance().e(TAG, "preLoadIpcCamera uid=" + model.getUid() + ",mediaFetch.opencamera() error=" + resultCode);
                            }


                        } else {
                            // A connection for this uid already exists, whether connecting,
                            // connected or failed. The new listener replaces the old one and is
                            // told the stored status right away on this io thread, or 21 when none
                            // is stored. opencamera is not called again, so a failed connection
                            // stays failed until setIpcCameraCallback or rePreLoadIpcCamera
                            // rebuilds it.
                            ipcCameraCallbackHashMap.put(model.getUid(), ipcCameraCallback);
                            ZtLog.getInstance().e(TAG, "mediaFetchHashMap.get(cameraModel.getUid())!=null");
                            Message message = Message.obtain();
                            message.what = ipcConnectStatusHashMap.get(model.getUid()) != null ? ipcConnectStatusHashMap.get(model.getUid()) : 21;
                            ipcCameraCallback.onMessage(message);
                        }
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
        // Returns false only when no MediaFetch exists for the uid, so the caller must start with
        // preLoadIpcCamera. Returns true when the listener was registered and either received the
        // current status on the calling thread or had a reconnect started for it.
        ZtLog.getInstance().e(TAG, "setIpcCameraCallback uid=" + uid);
        if (mediaFetchHashMap.get(uid) == null) {
            ZtLog.getInstance().e(TAG, "setIpcCameraCallback mediaFetchHashMap.get(uid) == null & mediaFetchHashMap.size()=" + mediaFetchHashMap.size() + ",mediaFetchHashMap=" + mediaFetchHashMap);
            return false;
        }
        // The listener is registered before the status check. On the reconnect path,
        // preLoadIpcCamera registers it again with the same value, so either order leaves the same
        // listener in place.
        ipcCameraCallbackHashMap.put(uid, ipcCameraCallback);
        Message message = Message.obtain();
        // Example: a stored 20 sends 20 to the listener at once, and a stored 19 sends 19 so the
        // caller keeps waiting. A stored 21, or no stored status, sends nothing here. Instead the
        // connection is closed and reopened, and the listener hears from the new connection later.
        message.what = ipcConnectStatusHashMap.get(uid) == null ? 21 : ipcConnectStatusHashMap.get(uid);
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
        // Returns null before any preload for the uid and after rePreLoadIpcCamera has removed the
        // entry. The replacement is created later on an io thread, so there is a short window in
        // which this returns null even though a reconnect is under way. A non-null result may
        // still belong to a connection with status 19 or 21.
        return mediaFetchHashMap.get(uid);
    }


    /**
     * 关闭已有连接并重新预连接
     */
    @Override
    public void rePreLoadIpcCamera(String uid, final GetDeviceListRes.CameraModel cameraModel, IpcCameraCallback ipcCameraCallback) {
        // The entry is removed before closecamera is called, so lookups on other threads stop
        // finding the old MediaFetch before it is torn down. The return code of closecamera is
        // only logged and does not stop the reconnect.
        MediaFetch mediaFetch = mediaFetchHashMap.remove(uid);
        if (mediaFetch != null) {
            int resultcode = mediaFetch.closecamera();
            ZtLog.getInstance().e(TAG, "remove--->" + resultcode);
        }

        // With the status gone, readers see the default 21 until the new preload writes 19. The
        // old handler and its thread stay in handlerHashMap until a later preload for this uid
        // gets far enough to replace and quit them. An offline device returns before that point,
        // so the old handler can remain.
        ipcConnectStatusHashMap.remove(uid);
        ZtLog.getInstance().e(TAG, "RePreLoadIpcCamera");
        // preLoadIpcCamera only schedules the work and returns, so this method returns before the
        // new MediaFetch exists and before opencamera has run.
        preLoadIpcCamera(uid, cameraModel, ipcCameraCallback);

    }


    /**
     * 获取设备是否在线
     */
    @Override
    public void getDeviceIsOnline(String ddnsHost, String uid, final IIntCallback backBoolean) {
        // The integer from the online-status endpoint goes to onSuccess unchanged. Nothing in this
        // method interprets it. Any transport or parse error becomes onError with code 10191010
        // and the exception's text. The callback runs on the main thread because of observeOn.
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
        // Same request and callback shape as getDeviceIsOnline but against the wake-up status
        // endpoint. The integer state is passed on without being checked, and errors use the same
        // 10191010 code and exception text.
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
        // The reboot reply is judged only by its result field, with no inner msg code. 1 is
        // success. 2, 3 and every other value become the fixed codes 10141399, 10141366 and
        // 10141337, with messages saying the device is waking up, failed to respond, or is
        // offline. Example: result 0 gives onError(10141337, ...).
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
                        // The same three error codes and messages are used by every passthrough
                        // command below, so code that reacts to a sleeping or offline device can
                        // handle reboot and the setters in one place.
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
        // The data object has one key with the same name as the subcommand. Example: value 1
        // yields method set, type force_iframe and data {"force_iframe":1}. The value is sent
        // unchanged without a range check.
        JSONObject paramsJson = new JSONObject();
        // If put throws, the trace is printed and the request is still built and sent, only
        // without this key. The same pattern is used in every command builder in this class, so a
        // failed put never surfaces to the caller as an error.
        try {
            paramsJson.put("force_iframe", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "force_iframe", paramsJson);
        // The same timestamp string is signed and also passed to ipcTransmitForGet, together with
        // the type transdata and the uid. These four values must match between the sign call and
        // the request, so a change to one must be made to both.
        String ts = String.valueOf(System.currentTimeMillis());
        String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, ts, "transdata", uid);

        ZtLog.getInstance().d(TAG, "<setCameraForceIframe> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);

        // subscribeOn moves the network call to the io scheduler, and observeOn moves every
        // observer callback to the main thread. So IResultCallback methods can touch the UI
        // directly, while the calling thread is never blocked.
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
                        // The reply has two levels. result describes the passthrough to the
                        // device, as the comments in switchCameraMotionDetect spell out, and only
                        // with result 1 is the device's own msg code checked. Code 0 is success.
                        // Any other code becomes 10191011 with the device's message text. Example:
                        // result 1, code 3 calls onError(10191011, message).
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
        // true is sent as 1 and false as 0 under the key siren. Example: isOpen true gives data
        // {"siren":1} with type siren and method set.
        JSONObject paramsJson = new JSONObject();
        try {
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
                        // getMsg() is read only in the result 1 branch, so a reply for a sleeping,
                        // unresponsive or offline device does not need a msg block. Moving the
                        // code check above the result check would require msg in every reply.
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
        // The white light follows the same on/off encoding. Example: isOpen false produces data
        // {"white_light":0} under type white_light.
        JSONObject paramsJson = new JSONObject();
        try {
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

        // Asks the platform for exactly two values, battery_level and battery_status, in one post.
        // The model is filled from those two getters, so other fields of the returned
        // DeviceUploadParam are ignored.
        ZtLog.getInstance().d(TAG, "<getBatteryStatus> uid=" + uid);
        String[] params = new String[]{"battery_level", "battery_status"};
        // Errors from getUploadParam already carry either the platform's code and message or the
        // transport code, and are passed to the caller unchanged. This method adds only logging.
        getUploadParam(uid, params, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam deviceUploadParam) {
                ZtLog.getInstance().d(TAG, "<getBatteryStatus> res=" + deviceUploadParam.toString());
                int battery_level = deviceUploadParam.getBattery_level();
                int battery_status = deviceUploadParam.getBattery_status();
                iListCallback.onSuccess(new BatteryStatusModel(battery_level, battery_status));
            }

            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG, "<getBatteryStatus> cod=" + code + ", error=" + error);
                iListCallback.onError(code, error);
            }
        });
    }

    @Override
    public void getBatteryAndSingleStatus(String uid, int deviceType, IBatteryAndSingleStatusCallback callback) {
        // The strength key requested below depends on deviceType, so the same value must be used
        // when the reply is read.
        ZtLog.getInstance().d(TAG, "<getBatteryAndSingleStatus> uid=" + uid + ",deviceType=" + deviceType);
        String[] params;
        // device type 1 reports wifi strength, the others report signal strength
        if(deviceType == 1)
            params = new String[]{"battery_level", "battery_status", "wifi_strength"};
        else
            params = new String[]{"battery_level", "battery_status", "signal_strength"};
        getUploadParam(uid, params, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<getBatteryAndSingleStatus> res=" + res.toString());
                // The model's signal value comes from whichever key was requested. Example:
                // deviceType 1 asks for and reads wifi_strength, while deviceType 2 or 0 asks for
                // and reads signal_strength. Battery level and status are read the same way for
                // both types.
                int single = (deviceType == 1 ? res.getWifi_strength() : res.getSignal_strength());
                int dl = res.getBattery_level();
                int bs = res.getBattery_status();
                callback.onSuccess(new BatteryAndSingleStatusModel(single, dl, bs));
            }

            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG, "<getBatteryAndSingleStatus> cod=" + code + ", error=" + error);
                callback.onError(code, error);
            }
        });
    }

    @Override
    public void setNetworkReConnection(String ddnsHost, String uid, int reconnectionTime, IResultCallback callback) {
        // reconnectionTime is sent as given under network_reconnect_time, with no range or unit
        // check. Example: 30 produces data {"network_reconnect_time":30}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("network_reconnect_time", reconnectionTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonStrForGet = getIpcTransmitForGetJsonStr("set", "network_reconnect_time", jsonObject);
        String timeS = String.valueOf(System.currentTimeMillis());
        String sign = SignUtils.getTransDataSign(jsonStrForGet, timeS, "transdata", uid);
        ZtLog.getInstance().d(TAG, "<setNetworkReConnection> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + jsonStrForGet);
        // Follows the same sign-then-send path as the other setters: the signed string, its
        // timestamp, the transdata type and the uid travel together in one call.
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, jsonStrForGet, timeS, "transdata",uid, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<setNetworkReConnection> res=" + res.toString());
                        if(res.getResult()==1){
                            if(res.getMsg().getCode()==0){
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011, res.getMsg().getMessage());
                            }
                        } else if(res.getResult()==2){
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if(res.getResult()==3){
                            callback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<setNetworkReConnection> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setCameraResolution(String ddnsHost, String uid, int resolution, IResultCallback callback) {
        // The resolution integer goes to the device unchanged under change_resolution, with
        // change_resolution also as the type. The device alone decides which values it accepts,
        // and a rejected value comes back as error 10191011 with the device's message.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("change_resolution", resolution);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonStrForGet = getIpcTransmitForGetJsonStr("set", "change_resolution", jsonObject);
        String timeS = String.valueOf(System.currentTimeMillis());
        String sign = SignUtils.getTransDataSign(jsonStrForGet, timeS, "transdata", uid);
        ZtLog.getInstance().d(TAG, "<setCameraResolution> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + jsonStrForGet);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, jsonStrForGet, timeS, "transdata",uid, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<setCameraResolution> res=" + res.toString());
                        if(res.getResult()==1){
                            if(res.getMsg().getCode()==0){
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011, res.getMsg().getMessage());
                            }
                        } else if(res.getResult()==2){
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if(res.getResult()==3){
                            callback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<setCameraResolution> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setRecordePlaybackSpeed(String ddnsHost, String uid, String speed, IResultCallback callback) {
        // speed is a String, so it is sent as a JSON string, not a number. Example: "2" gives data
        // {"recorde_playback_speed":"2"}, not {"recorde_playback_speed":2}. Callers must pass the
        // text form the device expects.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("recorde_playback_speed", speed);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonStrForGet = getIpcTransmitForGetJsonStr("set", "recorde_playback_speed", jsonObject);
        String timeS = String.valueOf(System.currentTimeMillis());
        String sign = SignUtils.getTransDataSign(jsonStrForGet, timeS, "transdata", uid);
        ZtLog.getInstance().d(TAG, "<setRecordePlaybackSpeed> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + jsonStrForGet);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, jsonStrForGet, timeS, "transdata",uid, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<setRecordePlaybackSpeed> res=" + res.toString());
                        if(res.getResult()==1){
                            if(res.getMsg().getCode()==0){
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011, res.getMsg().getMessage());
                            }
                        } else if(res.getResult()==2){
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if(res.getResult()==3){
                            callback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<setRecordePlaybackSpeed> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getDevicePresetList(String uid, IDevicePresetListCallback callback) {
        // Preset points come from the platform, not from the device passthrough, so they work
        // while the device sleeps. Success is code 200 and the data list is handed over as
        // returned. Any other code passes the platform's own code and message to onError.
        ZtLog.getInstance().d(TAG, "<getDevicePresetList> uid=" + uid);
        PlatformManager.getRequestService().getPresetPointList(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetPresetPointListRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetPresetPointListRes res) {
                        ZtLog.getInstance().d(TAG, "<getDevicePresetList> res=" + res.toString());
                        // Only 200 counts as success here. Other platform codes are passed on as
                        // they are rather than mapped to the device error codes.
                        if(res.getCode()==200)
                            callback.onSuccess(res.getData());
                        else
                            callback.onError(res.getCode(), res.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<getDevicePresetList> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void updateDevicePresetName(String uid, int index, String name, IResultCallback callback) {
        // Renames one preset on the platform, identified by uid and index.
        ZtLog.getInstance().d(TAG, "<updateDevicePresetName> uid=" + uid + "name=" + name + "index=" + index);
        // UpdatePresetPointNameReq takes uid, name, index, while this method's parameters are uid,
        // index, name. Keep that order in mind when changing either signature.
        PlatformManager.getRequestService().updatePresetPointName(new UpdatePresetPointNameReq(uid, name, index))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdatePresetPointNameRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UpdatePresetPointNameRes res) {
                        ZtLog.getInstance().d(TAG, "<updateDevicePresetName> res=" + res.toString());
                        if(res.getCode()==200)
                            callback.onSuccess();
                        else
                            callback.onError(res.getCode(), res.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<updateDevicePresetName> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void updateDevicePresetIsDefault(String uid, int index, int isDefault, IResultCallback callback) {
        // Marks a preset as default or not on the platform. UpdateDefaultPresetPointReq takes the
        // index before isDefault. isDefault is sent as the caller gives it, with no conversion
        // from a boolean.
        ZtLog.getInstance().d(TAG, "<updateDevicePresetIsDefault> uid=" + uid + "isDefault=" + isDefault + "index=" + index);
        PlatformManager.getRequestService().updateDefaultPresetPoint(new UpdateDefaultPresetPointReq(uid, index, isDefault))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdateDefaultPresetPointRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UpdateDefaultPresetPointRes res) {
                        ZtLog.getInstance().d(TAG, "<updateDevicePresetIsDefault> res=" + res.toString());
                        if(res.getCode()==200)
                            callback.onSuccess();
                        else
                            callback.onError(res.getCode(), res.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<updateDevicePresetIsDefault> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void saveDevicePreset(String uid, int index, String name, String localPitctrePath, IResultCallback callback) {
        // Uploads the preset picture together with its uid, name and index as one multipart
        // request.
        ZtLog.getInstance().d(TAG, "<saveDevicePreset> uid=" + uid + "index=" + index + "name=" + name + "fileName=" + localPitctrePath);
        File file = new File(localPitctrePath);
        // The file is only wrapped here. OkHttp reads it while writing the request body on the io
        // thread. So a missing or unreadable file reaches the observer as an error, reported as
        // 10191010 with the exception text, and this method does not throw for it.
        RequestBody requestBody = RequestBody.create(file, MediaType.parse("image/*"));
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        // uid, name and index go as separate text parts. The index is turned into its decimal
        // string, so index 3 is sent as the text 3.
        RequestBody bodyUid = RequestBody.create(MediaType.parse("multipart/form-data"), uid);
        RequestBody bodyName = RequestBody.create(MediaType.parse("multipart/form-data"), name);
        RequestBody bodyIndex = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(index));
        PlatformManager.getRequestService().addPresetPoint(bodyUid, bodyName, bodyIndex, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddPresetPointRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AddPresetPointRes res) {
                        ZtLog.getInstance().d(TAG, "<saveDevicePreset> res=" + res.toString());
                        if(res.getCode()==200)
                            callback.onSuccess();
                        else
                            callback.onError(res.getCode(), res.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<saveDevicePreset> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void deleteDevicePreset(String uid, int index, IResultCallback callback) {
        // Deletion is keyed only by uid and index. Code 200 is success and other codes pass
        // through, so deleting an index that does not exist depends on the platform's answer.
        ZtLog.getInstance().d(TAG, "<deleteDevicePreset> uid=" + uid + "index=" + index);
        PlatformManager.getRequestService().deletePresetPoint(new DeletePresetPointReq(uid, index))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeletePresetPointRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DeletePresetPointRes res) {
                        ZtLog.getInstance().d(TAG, "<deleteDevicePreset> res=" + res.toString());
                        if(res.getCode()==200)
                            callback.onSuccess();
                        else
                            callback.onError(res.getCode(), res.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<deleteDevicePreset> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getBasicFunctionsStatus(String uid, IBaseicFunctonsStatusCallback callback) {
        // Fourteen keys are asked for in one platform call. Each is read in the same order and
        // passed in that order to the model constructor, so adding a field means changing the key
        // list, the getter call and the constructor together.
        String[] params = new String[]{"video_flip", "video_watermark",
                "dev_dormancy", "anti_flicker", "dev_volume",
                "dev_indicator", "battery_model", "normal_rec_mode",
                "dev_dormancy_timeout", "nightvision_mode", "battery_level",
                "soft_agc", "wifi_strength", "signal_strength"};
        ZtLog.getInstance().d(TAG, "<getBasicFunctionsStatus> uid=" + uid);
        getUploadParam(uid, params, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<getBasicFunctionsStatus> res=" + res);
                int videoFlip = res.getVideo_flip();
                int videoWatermark = res.getVideo_watermark();
                int devDormancy = res.getDev_dormancy();
                int antiFlicker = res.getAnti_flicker();
                int devVolume = res.getDev_volume();
                int deviceIndicator = res.getDev_indicator();
                int batteryModel = res.getBattery_model();
                int normalRecMode = res.getNormal_rec_mode();
                int devDormancyTimeout = res.getDev_dormancy_timeout();
                int nightvisionMode = res.getNightvision_mode();
                int batteryLevel = res.getBattery_level();
                // soft_agc is read through getSoftAgc, not a snake_case getter like its
                // neighbours. The key string in the list above must still be soft_agc for the
                // value to be returned.
                int softAgc = res.getSoftAgc();
                int wifiStrength = res.getWifi_strength();
                // Both wifi and signal strength are fetched and both go into the model. Which one
                // to show is left to the caller, unlike getBatteryAndSingleStatus, which picks by
                // deviceType.
                int signaleStrength = res.getSignal_strength();
                callback.onSuccess(new BasicFunctionsStatusModel(videoFlip, videoWatermark, devDormancy, antiFlicker, devVolume,
                        deviceIndicator, batteryModel, normalRecMode, devDormancyTimeout, nightvisionMode, batteryLevel, softAgc,
                        wifiStrength, signaleStrength));
            }

            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG, "<getBasicFunctionsStatus> cod=" + code + ", error=" + error);
                callback.onError(code, error);
            }
        });
    }

    @Override
    public void switchDevMute(String ddnsHost, String uid, boolean open, IResultCallback callback) {
        // open true sends dev_mute 1, false sends 0. Example: data {"dev_mute":1} with type
        // dev_mute.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("dev_mute", open ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonStrForGet = getIpcTransmitForGetJsonStr("set", "dev_mute", jsonObject);
        String timeS = String.valueOf(System.currentTimeMillis());
        String sign = SignUtils.getTransDataSign(jsonStrForGet, timeS, "transdata", uid);
        ZtLog.getInstance().d(TAG, "<switchDevMute> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + jsonStrForGet);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, jsonStrForGet, timeS, "transdata",uid, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<switchDevMute> res=" + res.toString());
                        if(res.getResult()==1){
                            if(res.getMsg().getCode()==0){
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011, res.getMsg().getMessage());
                            }
                        } else if(res.getResult()==2){
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if(res.getResult()==3){
                            callback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<switchDevMute> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /*
     * Builds device control requests, sends them through the request service and maps the results
     * to callbacks.
     */
    @Override
    public void switchCameraDirection(String ddnsHost, String uid , boolean isOpen , IResultCallback iResultCallback) {
        JSONObject value = new JSONObject();
        // The flip value is an angle, not a flag. true sends 180 and false sends 0 under
        // video_flip. Example: isOpen true gives data {"video_flip":180}. getBasicFunctionsStatus
        // reads the same key back as an int.
        int openValue = isOpen ? 180 : 0;
        try {
            value.put("video_flip" , openValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set" , "video_flip" , value);

        String timeStamp = String.valueOf(System.currentTimeMillis());
        String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr , timeStamp , "transdata" , uid);

        ZtLog.getInstance().d(TAG , "<switchCameraDirection> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost , ipcTransmitForGetJsonStr , timeStamp , "transdata" , uid , sign)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG , "<switchCameraDirection> res=" + res.toString());
                        if(res.getResult() == 1){
                            if(res.getMsg().getCode() == 0){
                                iResultCallback.onSuccess();
                            }else {
                                iResultCallback.onError(10191011 , res.getMsg().getMessage());
                            }
                        }else if(res.getResult() == 2){
                            iResultCallback.onError(10141399 , "设备唤醒中，请稍后重试");
                        }else if(res.getResult() == 3){
                            iResultCallback.onError(10141366 , "设备响应失败，请稍候重试");
                        }else {
                            iResultCallback.onError(10141337 , "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG , "<switchCameraDirection> res=" + e.toString());
                        iResultCallback.onError(10191010 , e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void switchCameraTimeWaterMarking(String ddnsHost, String uid , boolean isOpen , IResultCallback iResultCallback) {
        JSONObject value = new JSONObject();
        // Watermark on is sent as 1 and off as 0 under video_watermark. The same key is read back
        // by getBasicFunctionsStatus.
        int openValue = isOpen ? 1 : 0;
        try {
            value.put("video_watermark" , openValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set" , "video_watermark" , value);

        String timeStamp = String.valueOf(System.currentTimeMillis());
        String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr , timeStamp , "transdata" , uid);

        ZtLog.getInstance().d(TAG , "<switchCameraTimeWaterMarking> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost , ipcTransmitForGetJsonStr , timeStamp , "transdata" , uid , sign)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG , "<switchCameraTimeWaterMarking> res=" + res.toString());
                        if(res.getResult() == 1){
                            if(res.getMsg().getCode() == 0){
                                iResultCallback.onSuccess();
                            }else {
                                iResultCallback.onError(10191011 , res.getMsg().getMessage());
                            }
                        }else if(res.getResult() == 2){
                            iResultCallback.onError(10141399 , "设备唤醒中，请稍后重试");
                        }else if(res.getResult() == 3){
                            iResultCallback.onError(10141366 , "设备响应失败，请稍候重试");
                        }else {
                            iResultCallback.onError(10141337 , "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG , "<switchCameraTimeWaterMarking> res=" + e.toString());
                        iResultCallback.onError(10191010 , e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void switchCameraPrivacyModel(String ddnsHost, String uid , boolean isOpen , IResultCallback iResultCallback) {
        JSONObject value = new JSONObject();
        // Privacy mode is written to the dev_dormancy key. true sends 1 and false sends 0, and
        // getBasicFunctionsStatus reads the key back as devDormancy.
        int openValue = isOpen ? 1 : 0;
        try {
            value.put("dev_dormancy" , openValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set" , "dev_dormancy" , value);

        String timeStamp = String.valueOf(System.currentTimeMillis());
        String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr , timeStamp , "transdata" , uid);

        ZtLog.getInstance().d(TAG , "<switchCameraPrivacyModel> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost , ipcTransmitForGetJsonStr , timeStamp , "transdata" , uid , sign)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG , "<switchCameraPrivacyModel> res=" + res.toString());
                        if(res.getResult() == 1){
                            if(res.getMsg().getCode() == 0){
                                iResultCallback.onSuccess();
                            }else {
                                iResultCallback.onError(10191011 , res.getMsg().getMessage());
                            }
                        }else if(res.getResult() == 2){
                            iResultCallback.onError(10141399 , "设备唤醒中，请稍后重试");
                        }else if(res.getResult() == 3){
                            iResultCallback.onError(10141366 , "设备响应失败，请稍候重试");
                        }else {
                            iResultCallback.onError(10141337 , "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG , "<switchCameraPrivacyModel> res=" + e.toString());
                        iResultCallback.onError(10191010 , e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void forceDormancy(String ddnsHost, String uid, IResultCallback iResultCallback) {
        JSONObject value = new JSONObject();
        // Always sends force_dormancy 1. The method has no value parameter, so every call sends
        // the same command.
        int openValue = 1;
        try {
            value.put("force_dormancy" , openValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set" , "force_dormancy" , value);

        String timeStamp = String.valueOf(System.currentTimeMillis());
        String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr , timeStamp , "transdata" , uid);

        ZtLog.getInstance().d(TAG , "<forceDormancy> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        // delay sits before observeOn. delay(long, TimeUnit) runs on RxJava's computation
        // scheduler, and observeOn then moves the delayed onNext, about 3 seconds after the
        // response, onto the main thread. Errors are not delayed by default and reach onError on
        // the main thread at once.
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost , ipcTransmitForGetJsonStr , timeStamp , "transdata" , uid , sign)
                .subscribeOn(Schedulers.io()).delay(3 , TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        // Because of the delay in the chain, this runs about three seconds after
                        // the reply arrived, so a caller that shows progress should expect that
                        // wait even on success.
                        ZtLog.getInstance().d(TAG , "<forceDormancy> res=" + res.toString());
                        if(res.getResult() == 1){
                            if(res.getMsg().getCode() == 0){
                                iResultCallback.onSuccess();
                            }else {
                                iResultCallback.onError(10191011 , res.getMsg().getMessage());
                            }
                        }else if(res.getResult() == 2){
                            iResultCallback.onError(10141399 , "设备唤醒中，请稍后重试");
                        }else if(res.getResult() == 3){
                            iResultCallback.onError(10141366 , "设备响应失败，请稍候重试");
                        }else {
                            iResultCallback.onError(10141337 , "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG , "<forceDormancy> res=" + e.toString());
                        iResultCallback.onError(10191010 , e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void setCameraAntiFlicker(String ddnsHost, String uid, int value, IResultCallback iResultCallback) {
        // value is sent unchanged under anti_flicker and is read back under the same key by
        // getBasicFunctionsStatus.
        JSONObject data = new JSONObject();
        try {
            data.put("anti_flicker" , value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set" , "anti_flicker" , data);

        String timeStamp = String.valueOf(System.currentTimeMillis());
        String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr , timeStamp , "transdata" , uid);

        ZtLog.getInstance().d(TAG , "<setCameraAntiFlicker> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost , ipcTransmitForGetJsonStr , timeStamp , "transdata" , uid , sign)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG , "<setCameraAntiFlicker> res=" + res.toString());
                        if(res.getResult() == 1){
                            if(res.getMsg().getCode() == 0){
                                iResultCallback.onSuccess();
                            }else {
                                iResultCallback.onError(10191011 , res.getMsg().getMessage());
                            }
                        }else if(res.getResult() == 2){
                            iResultCallback.onError(10141399 , "设备唤醒中，请稍后重试");
                        }else if(res.getResult() == 3){
                            iResultCallback.onError(10141366 , "设备响应失败，请稍候重试");
                        }else {
                            iResultCallback.onError(10141337 , "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG , "<setCameraAntiFlicker> res=" + e.toString());
                        iResultCallback.onError(10191010 , e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void setCameraVolume(String ddnsHost, String uid, int value, IResultCallback iResultCallback) {
        // Writes dev_volume with the given value. Example: 60 gives data {"dev_volume":60} with
        // method set.
        JSONObject data = new JSONObject();
        try {
            data.put("dev_volume" , value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set" , "dev_volume" , data);

        String timeStamp = String.valueOf(System.currentTimeMillis());
        String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr , timeStamp , "transdata" , uid);

        ZtLog.getInstance().d(TAG , "<setCameraVolume> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost , ipcTransmitForGetJsonStr , timeStamp , "transdata" , uid , sign)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG , "<setCameraVolume> res=" + res.toString());
                        if(res.getResult() == 1){
                            if(res.getMsg().getCode() == 0){
                                iResultCallback.onSuccess();
                            }else {
                                iResultCallback.onError(10191011 , res.getMsg().getMessage());
                            }
                        }else if(res.getResult() == 2){
                            iResultCallback.onError(10141399 , "设备唤醒中，请稍后重试");
                        }else if(res.getResult() == 3){
                            iResultCallback.onError(10141366 , "设备响应失败，请稍候重试");
                        }else {
                            iResultCallback.onError(10141337 , "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG , "<setCameraVolume> res=" + e.toString());
                        iResultCallback.onError(10191010 , e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void switchSoftAgcEnable(String ddnsHost, String uid, boolean isOpen, IResultCallback iResultCallback) {
        // soft_agc is 1 when isOpen is true and 0 otherwise, the same key getBasicFunctionsStatus
        // reads.
        JSONObject data = new JSONObject();
        try {
            data.put("soft_agc" , isOpen ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set" , "soft_agc" , data);

        String timeStamp = String.valueOf(System.currentTimeMillis());
        String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr , timeStamp , "transdata" , uid);

        ZtLog.getInstance().d(TAG , "<switchSoftAgcEnable> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost , ipcTransmitForGetJsonStr , timeStamp , "transdata" , uid , sign)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG , "<switchSoftAgcEnable> res=" + res.toString());
                        if(res.getResult() == 1){
                            if(res.getMsg().getCode() == 0){
                                iResultCallback.onSuccess();
                            }else {
                                iResultCallback.onError(10191011 , res.getMsg().getMessage());
                            }
                        }else if(res.getResult() == 2){
                            iResultCallback.onError(10141399 , "设备唤醒中，请稍后重试");
                        }else if(res.getResult() == 3){
                            iResultCallback.onError(10141366 , "设备响应失败，请稍候重试");
                        }else {
                            iResultCallback.onError(10141337 , "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG , "<switchSoftAgcEnable> res=" + e.toString());
                        iResultCallback.onError(10191010 , e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void getCameraVolume(String ddnsHost, String uid, IResultCallback iResultCallback) {
        // This request uses method get, and its data still holds dev_volume with the fixed value
        // 1, built the same way as the setters so the sign covers the same JSON shape.
        JSONObject data = new JSONObject();
        try {
            data.put("dev_volume" , 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("get" , "dev_volume" , data);

        String timeStamp = String.valueOf(System.currentTimeMillis());
        String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr , timeStamp , "transdata" , uid);

        ZtLog.getInstance().d(TAG , "<getCameraVolume> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost , ipcTransmitForGetJsonStr , timeStamp , "transdata" , uid , sign)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG , "<getCameraVolume> res=" + res.toString());
                        if(res.getResult() == 1){
                            iResultCallback.onSuccess();
                        }else if(res.getResult() == 2){
                            iResultCallback.onSuccess();
                        }else if(res.getResult() == 3){
                            iResultCallback.onError(10141366 , "设备响应失败，请稍候重试");
                        }else {
                            iResultCallback.onError(10141337 , "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG , "<getCameraVolume> res=" + e.toString());
                        iResultCallback.onError(10191010 , e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void getDevActiveBind(String ddnsHost, String uid, IIntCallback iResultCallback) {
        // A get for dev_activebind. The answer is the device's msg code itself, passed to
        // onSuccess. Example: result 1 with msg code 0 calls onSuccess(0), and result 1 with code
        // 5 calls onSuccess(5). So a non-zero code counts as data here, not as an error.
        JSONObject data = new JSONObject();
        try {
            data.put("dev_activebind" , 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("get" , "dev_activebind" , data);

        String timeStamp = String.valueOf(System.currentTimeMillis());
        String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr , timeStamp , "transdata" , uid);

        ZtLog.getInstance().d(TAG , "<getDevActiveBind> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost , ipcTransmitForGetJsonStr , timeStamp , "transdata" , uid , sign)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG , "<getDevActiveBind> res=" + res.toString());
                        if(res.getResult() == 1){
                            // Unlike the setters, there is no check for code 0. The inner code is
                            // the value the caller asked for.
                            iResultCallback.onSuccess(res.getMsg().getCode());
                        }else if(res.getResult() == 2){
                            iResultCallback.onError(10141399 , "设备唤醒中，请稍后重试");
                        }else if(res.getResult() == 3){
                            iResultCallback.onError(10141366 , "设备响应失败，请稍候重试");
                        }else {
                            iResultCallback.onError(10141337 , "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG , "<getCameraVolume> res=" + e.toString());
                        iResultCallback.onError(10191010 , e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    @Override
    public void switchIndicatorEnable(String ddnsHost, String uid, boolean enable, final IResultCallback callback) {
        // Indicator on sends dev_indicator 1 and off sends 0. getBasicFunctionsStatus reads
        // dev_indicator back.
        JSONObject json = new JSONObject();
        try {
            json.put("dev_indicator", enable ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "dev_indicator", json);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String transDataSign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", uid);

        ZtLog.getInstance().d(TAG,"<switchIndicatorEnable> ddnsHost="+ddnsHost+"uid="+uid+"ipcTransmitForGetJsonStr="+ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timestamp, "transdata", uid, transDataSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG,"<switchIndicatorEnable> res="+res.toString());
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
                        ZtLog.getInstance().d(TAG,"<switchIndicatorEnable> res="+e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void switchScreenEnable(String ddnsHost, String uid, boolean enable, final IResultCallback callback) {
        // screen_status is both the type and the data key. enable true gives data
        // {"screen_status":1}.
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

    @Override
    public void setBatteryModel(String ddnsHost, String uid, int value, final IResultCallback callback) {
        // battery_model is written as given. getBatteryAndPowerThresholdStatus and
        // getBasicFunctionsStatus both read the same key back.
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

    @Override
    public void setNormalRecModel(String ddnsHost, String uid, int value, final IResultCallback callback) {
        // Writes normal_rec_mode unchanged. getBasicFunctionsStatus reads the key back.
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

    @Override
    public void setDevDormancyTimeout(String ddnsHost, String uid, int value, final IResultCallback callback) {
        // dev_dormancy_timeout is sent unchanged. No range check or unit conversion happens on
        // this side.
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

    @Override
    public void setCameraPtzCalibration(String ddnsHost, String uid, final IResultCallback callback) {
        // Calibration is started by sending auto_calibration 1. There is no argument, so every
        // call sends the identical command.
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

    @Override
    public void setCameraNightVisionMode(String ddnsHost, String uid, int value, final IResultCallback callback) {
        // The night-vision value passes straight through under nightvision_mode.
        // getBasicFunctionsStatus reads it back.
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

    @Override
    public void setCameraTimeOffset(String ddnsHost, String uid, int value, final IResultCallback callback) {
        // time_offset is the caller's int, sent without conversion. Example: 480 gives data
        // {"time_offset":480}.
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

    @Override
    public void getMotionAndPersonDetectStatus(String uid, final IMotionAndPersonDetectStatusCallback callback) {
        // Eight keys are read back in this order into MotionAndPersonDetectStatusModel. Each key
        // has its own setter below that writes it alone, so a change made by one setter shows up
        // in this model on the next read.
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

                // The constructor arguments follow the key order above. Keep the two lists aligned
                // when adding a field, or values land in the wrong model field without any error.
                MotionAndPersonDetectStatusModel model = new MotionAndPersonDetectStatusModel(motionDetect, motionSensitivity, alertsInterval,
                        personDetect, personDetectSensitivity, motionTrack, soundLightAlertsEnable, soundLightAlertsMode);
                callback.onSuccess(model);
            }

            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG,"<getMotionAndPersonDetectStatus> cod="+code+", error="+error);
                callback.onError(code, error);
            }
        });
    }


    /*
     * 设备控制模块管理
     */

    @Override
    public void switchCameraMotionDetect(String ddnsHost, String deviceUID, boolean isOpen
            , IResultCallback callback) {
        // isOpen maps to motion_detect 1 or 0, which becomes data {"motion_detect":1} for true.
        JSONObject obj = new JSONObject();
        try {
            obj.put("motion_detect", isOpen ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 拼字符串
        String ipcTransmitForGetJsonStr = this.getIpcTransmitForGetJsonStr("set", "motion_detect", obj);

        String timeStamp = String.valueOf(System.currentTimeMillis());
        // This one transData value feeds both the sign and the request, so the type that is signed
        // and the type that is sent come from the same string.
        String transData = "transdata";
        // 再调用接口或去webserver
        String transDataSign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timeStamp, transData,
                deviceUID);
        ZtLog.getInstance().d(TAG, "<switchCameraMotionDetect> ddnsHost=" + ddnsHost + "uid=" + deviceUID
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
                        ZtLog.getInstance().d(TAG, "<switchCameraMotionDetect> res=" + res.toString());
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
                        ZtLog.getInstance().d(TAG, "<switchCameraMotionDetect> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setCameraMotionSensitivity(String ddnsHost, String deviceUID, int type
            , IResultCallback callback) {
        // type is the sensitivity level and is sent under motion_sensitivity without a range
        // check. The device's code decides whether it is accepted.
        JSONObject obj = new JSONObject();
        try {
            obj.put("motion_sensitivity", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 拼字符串
        String ipcTransmitForGetJsonStr = this.getIpcTransmitForGetJsonStr("set", "motion_sensitivity", obj);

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

    @Override
    public void setCameraAlertsInterval(String ddnsHost, String deviceUID, int interval
            , IResultCallback callback) {
        // interval is sent as given under alerts_interval. Example: 60 gives data
        // {"alerts_interval":60}.
        JSONObject obj = new JSONObject();
        try {
            obj.put("alerts_interval", interval);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 拼字符串
        String ipcTransmitForGetJsonStr = this.getIpcTransmitForGetJsonStr("set", "alerts_interval", obj);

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

    @Override
    public void switchPersonDetect(String ddnsHost, String deviceUID, boolean isOpen
            , IResultCallback callback) {
        // person_detect is 1 for on and 0 for off. getMotionAndPersonDetectStatus reads it back.
        JSONObject obj = new JSONObject();
        try {
            obj.put("person_detect", isOpen ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 拼字符串
        String ipcTransmitForGetJsonStr = this.getIpcTransmitForGetJsonStr("set", "person_detect", obj);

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

    @Override
    public void setCameraPersonDetectSensitivity(String ddnsHost, String deviceUID,
                                                 int type, IResultCallback callback) {
        // The int type argument is sent unchanged under person_detect_sensitivity.
        JSONObject obj = new JSONObject();
        try {
            obj.put("person_detect_sensitivity", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 拼字符串
        String ipcTransmitForGetJsonStr = this.getIpcTransmitForGetJsonStr("set", "person_detect_sensitivity", obj);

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

    @Override
    public void switchCameraMotionTrack(String ddnsHost, String deviceUID, boolean isOpen
            , IResultCallback callback) {
        // motion_track is 1 or 0. Both getPirStatus and getMotionAndPersonDetectStatus read this
        // key, so one write shows in both.
        JSONObject obj = new JSONObject();
        try {
            obj.put("motion_track", isOpen ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 拼字符串
        String ipcTransmitForGetJsonStr = this.getIpcTransmitForGetJsonStr("set", "motion_track", obj);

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

    @Override
    public void switchCameraSoundLightAlertsEnable(String ddnsHost, String deviceUID, boolean isOpen
            , IResultCallback callback) {
        // sound_light_alerts_enable is 1 for on and 0 for off.
        JSONObject obj = new JSONObject();
        try {
            obj.put("sound_light_alerts_enable", isOpen ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 拼字符串
        String ipcTransmitForGetJsonStr = this.getIpcTransmitForGetJsonStr("set", "sound_light_alerts_enable", obj);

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

    @Override
    public void setCameraSoundLightAlertsMode(String ddnsHost, String deviceUID, int mode
            , IResultCallback callback) {
        // mode is sent unchanged under sound_light_alerts_mode.
        JSONObject obj = new JSONObject();
        try {
            obj.put("sound_light_alerts_mode", mode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 拼字符串
        String ipcTransmitForGetJsonStr = this.getIpcTransmitForGetJsonStr("set", "sound_light_alerts_mode", obj);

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


    @Override
    public void getBatteryAndCruiseStatus(final String uid, final IBatteryAndCruiseStatusCallback listCallback) {
        // cruise comes back as a nested object, while battery_level is a flat int read directly
        // from the parameter object.
        final String[] keysList = {"cruise", "correction_voltage", "battery_level"};
        ZtLog.getInstance().d(TAG, "<getBatteryAndCruiseStatus> uid=" + uid);
        getUploadParam(uid, keysList, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam param) {
                ZtLog.getInstance().d(TAG, "<getBatteryAndCruiseStatus> res=" + param);
                // When the device returns no cruise object, each cruise field falls back to 0 or
                // the empty string and a model is still delivered. Example: a null getCruise()
                // gives enable 0, mode 0, time mode 0 and empty start and end times, and the
                // battery level is read as usual.
                int isCruiseEnable = param.getCruise() != null ? param.getCruise().getCruise_enable() : 0;
                int isCruisePattern = param.getCruise() != null ? param.getCruise().getCruise_mode() : 0;
                int cruiseTimeModel = param.getCruise() != null ? param.getCruise().getCruise_time_mode() : 0;
                String startCruiseTime = param.getCruise() != null ? param.getCruise().getCruise_time_start() : "";
                String endCruiseTime = param.getCruise() != null ? param.getCruise().getCruise_time_end() : "";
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
        // setCameraCruiseData always sends all five cruise fields. So the current values are read
        // first and written back with only the enable flag taken from the caller. These are two
        // requests in sequence, and the write carries whatever the read returned.
        getBatteryAndCruiseStatus(uid, new IBatteryAndCruiseStatusCallback() {
            @Override
            public void onSuccess(BatteryAndCruiseStatusModel batteryAndCruiseStatusModel) {
                ZtLog.getInstance().d(TAG, "<switchCameraCruiseEnable getBatteryAndCruiseStatus> batteryAndCruiseStatusModel=" + batteryAndCruiseStatusModel);
                // Parameter order in setCameraCruiseData is enable, start, end, mode, time mode.
                // The model's getIsCruisePattern goes in the mode slot and getIsCruiseTime in the
                // time-mode slot.
                setCameraCruiseData(ddnsHost, uid, isOpen,
                        batteryAndCruiseStatusModel.getStartCruiseTime(), batteryAndCruiseStatusModel.getEndCruiseTime(),
                        batteryAndCruiseStatusModel.getIsCruisePattern(), batteryAndCruiseStatusModel.getIsCruiseTime(), new IResultCallback() {
                            @Override
                            public void onSuccess() {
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
        // Reads the stored cruise settings and writes them back with the caller's mode.
        getBatteryAndCruiseStatus(uid, new IBatteryAndCruiseStatusCallback() {
            @Override
            public void onSuccess(BatteryAndCruiseStatusModel batteryAndCruiseStatusModel) {
                ZtLog.getInstance().d(TAG, "<setCameraCruiseMode getBatteryAndCruiseStatus> batteryAndCruiseStatusModel=" + batteryAndCruiseStatusModel);
                // true is passed for the enable flag whatever was stored, so changing the mode
                // also turns cruise on. Example: stored enable 0 and mode 1, then a call with
                // cruiseMode 2, sends enable 1 and mode 2 with the stored times.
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
        // Like the mode setter, this writes enable 1 together with the new time mode and the
        // stored start, end and mode.
        getBatteryAndCruiseStatus(uid, new IBatteryAndCruiseStatusCallback() {
            @Override
            public void onSuccess(BatteryAndCruiseStatusModel batteryAndCruiseStatusModel) {
                ZtLog.getInstance().d(TAG, "<setCameraCruiseTimeMode getBatteryAndCruiseStatus> batteryAndCruiseStatusModel=" + batteryAndCruiseStatusModel);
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
        // Both start and end times are replaced by the caller's strings, passed through unchanged.
        // The stored mode and time mode are kept, and enable is sent as 1.
        getBatteryAndCruiseStatus(uid, new IBatteryAndCruiseStatusCallback() {
            @Override
            public void onSuccess(BatteryAndCruiseStatusModel batteryAndCruiseStatusModel) {
                ZtLog.getInstance().d(TAG, "<setCameraCruiseTime getBatteryAndCruiseStatus> batteryAndCruiseStatusModel=" + batteryAndCruiseStatusModel);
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


    @Override
    public void setCameraCruiseData(String ddnsHost, String uid, boolean isOpen, String startTime, String endTime,
                                    int isCruisePattern, int cruiseTimeModel, final IResultCallback callback) {
        // Builds the cruise object from all five fields at once. The strings go in unchanged, and
        // isOpen becomes 1 or 0.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cruise_enable", isOpen ? 1 : 0);
            jsonObject.put("cruise_time_start", startTime);
            jsonObject.put("cruise_time_end", endTime);
            jsonObject.put("cruise_mode", isCruisePattern);
            jsonObject.put("cruise_time_mode", cruiseTimeModel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String subccmd = "cruise";
        // The four-argument helper nests the object under cruise, so data is
        // {"cruise":{"cruise_enable":1,"cruise_time_start":S,"cruise_time_end":E,"cruise_mode":M,"cruise_time_mode":T}}.
        // This differs from the flat form used for single-value keys.
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", subccmd, jsonObject, true);
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String type = "transdata";
        String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timeStamp, type, uid);
        ZtLog.getInstance().d(TAG, "<setCameraCruiseData> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr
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

                        ZtLog.getInstance().d(TAG, "<setCameraCruiseData> res=" + res.toString());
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
        // Sends cancel_call 1 through the device passthrough. The only variable part is the target
        // device.
        JSONObject jsonObject = new JSONObject();
        try {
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
        // Four SD keys are asked for together. Status and storage mode are read into locals, while
        // total and free size go straight from their getters into the model.
        final String[] keysList = {"sd_storage_mode", "sd_status", "sd_total_size_mb", "sd_free_size_mb"};
        ZtLog.getInstance().d(TAG, "<getCameraSdStatusAndSdStorageMode> uid=" + uid);
        getUploadParam(uid, keysList, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam param) {
                ZtLog.getInstance().d(TAG, "<getCameraSdStatusAndSdStorageMode> res=" + param);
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
        // The switch maps to storage modes, not to 1 and 0: true sends sd_storage_mode 2 and false
        // sends 1. setCameraSdStorageMode writes the same key with any value.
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

    @Override
    public void setCameraSdStorageMode(final String ddnsHost, final String uid, final int sd_storage_mode, final IResultCallback callback) {
        // Unlike the switch above, the caller's value is sent unchanged under sd_storage_mode, so
        // values other than 1 and 2 can reach the device.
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


    @Override
    public void checkTheVideoByMonth(String ddnsHost, String uid, String date, IIntArrayListCallback requestCallback) {
        // A get whose data carries the caller's date string under queryrec_bymonth. The string is
        // sent as given, with no parsing or format check.
        JSONObject obj = new JSONObject();
        try {
            obj.put("queryrec_bymonth", date);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("get", "queryrec_bymonth", obj);
        String ts = String.valueOf(System.currentTimeMillis());
        String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, ts, "transdata", uid);
        ZtLog.getInstance().d(TAG, "<checkTheVideoByMonth> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, ts, "transdata", uid, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<checkTheVideoByMonth> res=" + res.toString());
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {
                                // A successful device reply can still lack a data block. That case
                                // reports code -1 with a message saying the device returned
                                // abnormal data, instead of passing null on. Otherwise the list
                                // under queryrec_bymonth goes to onSuccess.
                                if (res.getMsg().getData() != null) {
                                    requestCallback.onSuccess(res.getMsg().getData().getQueryrec_bymonth());
                                } else {
                                    requestCallback.onError(-1, "设备返回数据异常");
                                }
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
                        ZtLog.getInstance().d(TAG, "<checkTheVideoByMonth> res=" + e.toString());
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
        // sd_format 1 is the whole command. The method has no options, so each call asks for the
        // same format operation.
        JSONObject obj = new JSONObject();
        try {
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
        // One nested key is read. If auto_maintenance is missing, the model gets enable 0, cycle 0
        // and empty start, end and last times, so onSuccess is called either way.
        String[] keys = {"auto_maintenance"};
        ZtLog.getInstance().d(TAG, "<getAutoMaintenanceStatus> uid=" + uid);
        getUploadParam(uid, keys, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<getAutoMaintenanceStatus> res=" + res);
                // Each field checks getAuto_maintenance() for null on its own, so one null object
                // gives every default listed above at the same time.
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
        // starttime, endtime, cycle and lasttime are all sent on every call. Callers must pass the
        // current values, for example from getAutoMaintenanceStatus, to keep them unchanged.
        JSONObject obj = new JSONObject();
        JSONObject alarm = new JSONObject();
        try {
            alarm.put("enable", enable ? 0 : 1);
            alarm.put("starttime", startTime);
            alarm.put("endtime", endTime);
            alarm.put("cycle", cycle);
            alarm.put("lasttime", lastTime);
            obj.put("auto_maintenance", alarm);
        } catch (JSONException e) {
            e.printStackTrace();
        }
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
        // Reads off_screen_cd and passes the int straight to onSuccess, with no default or range
        // check.
        String[] keys = {"off_screen_cd"};
        ZtLog.getInstance().d(TAG, "<getOffScreenCd> uid=" + uid);
        getUploadParam(uid, keys, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<getOffScreenCd> res=" + res);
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
        // second is sent unchanged under off_screen_cd. Example: 30 gives data
        // {"off_screen_cd":30}.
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
        // Both AI flags are asked for in one platform call.
        String[] keys = {"SpeechRecognition", "GestureRecognition"};
        ZtLog.getInstance().d(TAG, "<getCameraAiAllStatus> uid=" + uid + ", " + keys);
        getUploadParam(uid, keys, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<getCameraAiAllStatus> res=" + res);
                int speech = res.getSpeechRecognition();
                int gesture = res.getGestureRecognition();
                // The list always holds two entries in a fixed order: index 0 is SpeechRecognition
                // and index 1 is GestureRecognition. Callers index it by position.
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
        // Only SpeechRecognition is asked for, and its int is returned as is.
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
        // The key SpeechRecognition is sent with the same capitals the getters use. enable true
        // gives data {"SpeechRecognition":1}.
        JSONObject obj = new JSONObject();
        try {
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
        // GestureRecognition is 1 or 0, built the same way as the voice switch, so both AI flags
        // can be changed independently.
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
        // Calls the platform's wake endpoint directly, without a signed passthrough command.
        ZtLog.getInstance().d(TAG, "<wakeupBell> ddnsHost=" + ddnsHost + "uid=" + uid);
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
                        // A failed result is reported with the result value itself as the error
                        // code and a fixed message saying the wake-up failed. Example: result 2
                        // gives onError(2, ...), not one of the fixed device codes.
                        if (res.getResult() == 1) {
                            requestCallback.onSuccess();
                        } else {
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


    /**
     * 通知低功耗设备保持在线
     *
     * @param ddnsHost ddnsHost
     * @param uid      设备ID
     * @param callback callback
     */
    @Override
    public void keepAliveLowDevice(String ddnsHost, String uid, IResultCallback callback) {
        // The key string is held in one local and used for both the data key and the type, so they
        // cannot differ. Every call sends dev_low_power_keepalive 1.
        String param = "dev_low_power_keepalive";
        JSONObject paramObj = new JSONObject();
        try {
            paramObj.put(param, 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", param, paramObj);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String transDataSign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", uid);
        ZtLog.getInstance().d(TAG, "<keepAliveLowDevice> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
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
        // Three flat int keys are read into the threshold model in the order they are requested.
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
        // high_power is sent unchanged under high_power_threshold. Nothing here compares it with
        // the low threshold.
        String param = "high_power_threshold";
        JSONObject paramObj = new JSONObject();
        try {
            paramObj.put(param, high_power);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", param, paramObj);
        String timestamp = String.valueOf(System.currentTimeMillis());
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
        // Writes low_power_threshold with the caller's value. Example: 3500 gives data
        // {"low_power_threshold":3500}.
        String param = "low_power_threshold";
        JSONObject paramObj = new JSONObject();
        try {
            paramObj.put(param, low_power);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", param, paramObj);
        String timestamp = String.valueOf(System.currentTimeMillis());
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
        // Five flat ints plus the nested pir object are fetched in one call.
        String[] params = {"pir", "pir_sound_alerts_enable", "pir_sound_alerts_volume", "pir_light_alerts_enable", "motion_track", "battery_level"};
        ZtLog.getInstance().d(TAG, "<getPirStatus> uid=" + uid);
        getUploadParam(uid, params, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<getPirStatus> res=" + res);
                // The PirData object is passed to the model as received. Only the writers below
                // look inside it.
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
        // Changes only the PIR on/off state while keeping sensitivity, interval and schedules as
        // the device reports them.
        ZtLog.getInstance().d(TAG, "<switchCameraPirEnable> ddnsHost=" + ddnsHost + ",uid=" + uid + ",isOpen=" + isOpen);
        String[] params = {"pir"};
        // The write below always sends a complete pir object, so the current one is fetched first.
        // Only pir_enable comes from the caller, and the other fields are copied from the device's
        // current values.
        getUploadParam(uid, params, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<switchCameraPirEnable-->getUploadParam> res=" + res);
                // Without a current pir object there is nothing to copy, so the call stops with
                // code -1 and no write is sent.
                if (res.getPir() == null) {
                    //获取PIR数据为空
                    callback.onError(-1, "pir data is not obtained");
                    return;
                }

                ArrayList<DefenseModel> pir_deployed_scheme;
                // Only a missing scheme list matters at this point. It becomes an empty list, so
                // pir_deployed_scheme is sent as [] instead of being left out.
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
                        // An entry with id 0 gets the list size as its id, and other entries keep
                        // theirs. Example: a list of three entries with ids 1, 2, 0 is sent with
                        // ids 1, 2, 3.
                        schemeJObj.put("id", (defenseModel.getId() == 0) ? pir_deployed_scheme.size() : defenseModel.getId());
                        schemeJObj.put("enable", defenseModel.getEnable());
                        // getWeek is iterated without a null check, so every scheme entry is
                        // expected to carry a week list.
                        for (Integer week : defenseModel.getWeek()) {
                            weekJArray.put(week.intValue());
                        }
                        schemeJObj.put("week", weekJArray);
                        schemeJObj.put("time_start", defenseModel.getTime_start());
                        schemeJObj.put("time_end", defenseModel.getTime_end());
                        schemeArray.put(schemeJObj);
                    }
                    // The caller's flag becomes pir_enable 1 or 0. This is the only value this
                    // method changes.
                    paramObj.put("pir_enable", isOpen ? 1 : 0);
                    // A stored sensitivity of 0 is replaced by 3 before sending, and any other
                    // value is copied. Example: stored 0 is sent as 3, stored 2 as 2.
                    if (res.getPir().getPir_sensitivity() == 0) {
                        paramObj.put("pir_sensitivity", 3);
                    } else {
                        paramObj.put("pir_sensitivity", res.getPir().getPir_sensitivity());
                    }
                    // pir_interval is included only when the caller marks the device as supporting
                    // it. Otherwise the key is left out, not sent as 0.
                    if (isSupportPirInterval) {
                        paramObj.put("pir_interval", res.getPir().getPir_interval());
                    }
                    paramObj.put("pir_deployed_scheme", schemeArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The four-argument helper nests paramObj under pir, so data is
                // {"pir":{"pir_enable":...,"pir_sensitivity":...,"pir_deployed_scheme":[...]}}.
                String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", param, paramObj, true);
                String timestamp = String.valueOf(System.currentTimeMillis());
                String transDataSign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", uid);
                ZtLog.getInstance().d(TAG, "<switchCameraPirEnable> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
                PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timestamp, "transdata", uid, transDataSign)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<IpcTransmitForGetRes>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            // Inside this observer, res is the transmit reply and hides the
                            // DeviceUploadParam of the same name from the enclosing onSuccess, so
                            // the fetched pir data cannot be read here.
                            @Override
                            public void onNext(IpcTransmitForGetRes res) {
                                ZtLog.getInstance().d(TAG, "<switchCameraPirEnable> res=" + res.toString());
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
        // Same read-then-write as switchCameraPirEnable, but pir_enable is copied from the device
        // and the interval comes from the caller.
        ZtLog.getInstance().d(TAG, "<setCameraPirInterval> ddnsHost=" + ddnsHost + ",uid=" + uid + ",interval=" + pirInterval);
        String[] params = {"pir"};
        getUploadParam(uid, params, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<setCameraPirInterval-->getUploadParam> res=" + res);
                if (res.getPir() == null) {
                    //获取PIR数据为空
                    callback.onError(-1, "pir data is not obtained");
                    return;
                }

                ArrayList<DefenseModel> pir_deployed_scheme;
                // getPir() is known to be non-null here because of the early return above, so only
                // the scheme list needs a fallback.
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
                    // The device's current enable state is sent back unchanged, so setting the
                    // interval never turns PIR on or off.
                    paramObj.put("pir_enable", res.getPir().getPir_enable());
                    if (res.getPir().getPir_sensitivity() == 0) {
                        paramObj.put("pir_sensitivity", 3);
                    } else {
                        paramObj.put("pir_sensitivity", res.getPir().getPir_sensitivity());
                    }
                    // When isSupportPirInterval is false, the caller's interval is not sent at
                    // all. The write then only repeats the current enable, sensitivity and
                    // schedule values.
                    if (isSupportPirInterval) {
                        paramObj.put("pir_interval", pirInterval);
                    }
                    paramObj.put("pir_deployed_scheme", schemeArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The request shape matches switchCameraPirEnable: a full pir object nested under
                // pir by the four-argument helper.
                String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", param, paramObj, true);
                String timestamp = String.valueOf(System.currentTimeMillis());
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
                callback.onError(code, error);
            }
        });
    }


    /*
     * @description :  设备控制实现类
     */
    @Override
    public void setCameraPirSensitivity(String ddnsHost, String uid, boolean isSuportPirInterval,int pirSensitivity,final IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<setCameraPirSensitivity> " +
                "ddnsHost=" +  ddnsHost + ",uid=" + uid + ",pirSensitivity=" + pirSensitivity);

        // Reads the current pir object and writes it back with pirSensitivity in place of the
        // stored value. Enable, schedules and the interval, when supported, are copied from the
        // device.
        getUploadParam(uid, new String[]{"pir"}, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<setCameraPirSensitivity-->getUploadParam> res=" + res);
                // With no pir object to copy, the call ends with -1 and sends no write.
                if (res.getPir() == null) {
                    callback.onError(-1, "pir data is not obtained");
                    return;
                }

                ArrayList<DefenseModel> pirDeployedScheme;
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

                        // The id-0 rule matches the other PIR writers, so these writers send the
                        // same ids for one stored list.
                        tempJson.put("id",defenseModel.getId() == 0 ? pirDeployedScheme.size() : defenseModel.getId());
                        tempJson.put("enable",defenseModel.getEnable());
                        for(Integer weekValue : defenseModel.getWeek()){
                            weekJsonArray.put((int)weekValue);
                        }
                        tempJson.put("week",weekJsonArray);
                        tempJson.put("time_start",defenseModel.getTime_start());
                        tempJson.put("time_end",defenseModel.getTime_end());
                        scheme.put(tempJson);
                    }
                    // The stored enable state is kept, so a sensitivity change does not toggle
                    // PIR.
                    object.put("pir_enable", res.getPir().getPir_enable());
                    if (res.getPir().getPir_sensitivity() == 0) {
                        object.put("pir_sensitivity", pirSensitivity);
                    } else {
                        object.put("pir_sensitivity", pirSensitivity);
                    }
                    // isSuportPirInterval decides whether the stored interval goes back to the
                    // device at all. When it is false the key is left out.
                    if (isSuportPirInterval) {
                        object.put("pir_interval", res.getPir().getPir_interval());
                    }
                    object.put("pir_deployed_scheme", scheme);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The four-argument form nests the object under pir, the same data shape the other
                // PIR writers produce.
                String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set","pir",object, true);
                String timestamp = String.valueOf(System.currentTimeMillis());
                String sing = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr,timestamp,"transdata",uid);
                ZtLog.getInstance().d(TAG,"<setCameraPirSensitivity> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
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
                                ZtLog.getInstance().d(TAG, "<setCameraPirSensitivity> res=" + res.toString());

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
                                callback.onError(10191010,e.toString());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

            @Override
            public void onError(int code, String mes) {
                ZtLog.getInstance().d(TAG, "<setCameraPirSensitivity-->getUploadParam> cod=" + code + ", error=" + mes);
                callback.onError(code,mes);
            }
        });

    }


    @Override
    public void switchCameraPirAlarmEnable(String ddnsHost, String uid, boolean isOpen,final IResultCallback callback) {

        // pir_sound_alerts_enable is a flat key of its own, so unlike the pir object it is set
        // without reading the device first.
        JSONObject object = new JSONObject();
        try {
            object.put("pir_sound_alerts_enable", isOpen ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }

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


    @Override
    public void switchCameraHumanEnable(String ddnsHost, String uid, boolean isOpen, IResultCallback callback) {

        // Writes humanfilter_enable 1 or 0. None of the getters in this class asks for this key.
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

    @Override
    public void setCameraPirAlarmVolume(String ddnsHost, String uid, int voice, IResultCallback callback) {
        // voice is sent under pir_sound_alerts_volume, which getPirStatus reads back.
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

    @Override
    public void switchCameraPirLightEnable(String ddnsHost, String uid, boolean isSwitch, final IResultCallback callback) {
        // pir_light_alerts_enable is 1 or 0 and is read back by getPirStatus.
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


    @Override
    public void switchCameraPirDefenseEnable(String ddnsHost, String uid, boolean isSuportPirInterval, boolean enable, int defendId, final IResultCallback callback) {
        // Turns one PIR schedule on or off inside the pir object.
        ZtLog.getInstance().d(TAG, "<switchCameraPirDefenseEnable> " +
                "ddnsHost=" +  ddnsHost + ",uid=" + uid + ",isOpen=" + enable + ",denfenceId=" + defendId);

        getUploadParam(uid, new String[]{"pir"}, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<switchCameraPirDefenseEnable-->getUploadParam> res=" + res);

                // The read gives the whole pir object, which is rebuilt with each entry's own id.
                // Only the entry whose id equals defendId gets the new enable flag.
                PirData pirData = res.getPir();
                if (pirData == null) {
                    callback.onError(-1, "pir data is not obtained");
                    return;
                }
                // A missing schedule list becomes empty. Then no entry can match defendId and the
                // write only repeats enable, sensitivity and interval.
                ArrayList<DefenseModel> pirDeployedScheme = pirData.getPir_deployed_scheme();
                if (pirDeployedScheme == null) {
                    pirDeployedScheme = new ArrayList<>();
                }

                JSONObject jt = new JSONObject();
                JSONArray scheme = new JSONArray();
                try {
                    for (DefenseModel defenseModel : pirDeployedScheme) {
                        JSONObject tempJson = new JSONObject();
                        JSONArray weekJsonArray = new JSONArray();

                        // Ids are copied as they are here, with no id-0 substitution, unlike
                        // switchCameraPirEnable and the sensitivity and interval writers.
                        tempJson.put("id",defenseModel.getId());

                        // Example: entries with ids 1 and 2, defendId 2 and enable false send
                        // entry 1 unchanged and entry 2 with enable 0. A defendId that matches no
                        // entry sends every entry unchanged.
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

                    // The overall pir_enable and sensitivity follow the same copy rules as the
                    // other PIR writers, including sending 3 when the stored sensitivity is 0.
                    jt.put("pir_enable",pirData.getPir_enable());
                    if (pirData.getPir_sensitivity() == 0) {
                        jt.put("pir_sensitivity",3);
                    }else {
                        jt.put("pir_sensitivity",pirData.getPir_sensitivity());
                    }
                    if (isSuportPirInterval) {
                        jt.put("pir_interval",pirData.getPir_interval());
                    }
                    jt.put("pir_deployed_scheme",scheme);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // jt is wrapped under pir by hand and sent through the three-argument helper. This
                // gives the same data shape as the four-argument helper used by the other PIR
                // writers.
                JSONObject object = new JSONObject();
                try {
                    object.put("pir", jt);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The signed string includes the full schedule list, so its length grows with the
                // number of entries.
                String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set","pir",object);
                String timestamp = String.valueOf(System.currentTimeMillis());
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


    @Override
    public void addCameraPirDefense(String ddnsHost, final String uid, final boolean supportInterval, final DefenseModel defenseModel, final IResultCallback callback) {

        // Appends one schedule to the device's current list and writes the whole pir object back.
        ZtLog.getInstance().d(TAG, "<addCameraPirDefense> ddnsHost=" + ddnsHost + ",uid=" + uid + ",defenseModel=" + defenseModel);

        getUploadParam(uid, new String[]{"pir"}, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {

                ZtLog.getInstance().d(TAG, "<addCameraPirDefense-->getUploadParam> res=" + res);
                // With no pir object the new schedule is not sent and the caller gets -1.
                if (res.getPir() == null) {
                    callback.onError(-1, "pir data is not obtained");
                    return;
                }

                ArrayList<DefenseModel> arrayList;
                if (res.getPir().getPir_deployed_scheme() != null) {
                    arrayList = res.getPir().getPir_deployed_scheme();
                } else {
                    arrayList = new ArrayList<>();
                }
                //获取原始列表后添加一个防区
                arrayList.add(defenseModel);

                JSONObject object = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                try {
                    // Ids are reassigned from 1 by list position on every add, so the new entry
                    // gets the last number and existing entries may be renumbered. Example: stored
                    // ids 2 and 5 plus a new entry are sent as 1, 2 and 3. Any id set on
                    // defenseModel is ignored.
                    for (int i = 0; i < arrayList.size(); i++) {
                        DefenseModel model = arrayList.get(i);
                        JSONObject pir_deployed_scheme_array = new JSONObject();
                        JSONArray jsondayArray = new JSONArray();
                        pir_deployed_scheme_array.put("id", i + 1);
                        pir_deployed_scheme_array.put("enable", model.getEnable());
                        for (Integer day : model.getWeek()) {
                            jsondayArray.put(day.intValue());
                        }
                        pir_deployed_scheme_array.put("week", jsondayArray);
                        pir_deployed_scheme_array.put("time_start", model.getTime_start());
                        pir_deployed_scheme_array.put("time_end", model.getTime_end());
                        jsonArray.put(pir_deployed_scheme_array);

                    }
                    // PIR enable, sensitivity and interval ride along unchanged apart from the
                    // rule that turns sensitivity 0 into 3, so adding a schedule does not change
                    // the other settings.
                    object.put("pir_enable", res.getPir().getPir_enable());

                    if (res.getPir().getPir_sensitivity() == 0) {
                        object.put("pir_sensitivity", 3);
                    } else {
                        object.put("pir_sensitivity", res.getPir().getPir_sensitivity());
                    }
                    if (supportInterval) {
                        object.put("pir_interval", res.getPir().getPir_interval());
                    }

                    object.put("pir_deployed_scheme", jsonArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The four-argument helper nests the built object under pir before signing.
                String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "pir", object, true);
                String vCode = String.valueOf(System.currentTimeMillis());
                String value = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, vCode, "transdata", uid);
                ZtLog.getInstance().d(TAG, "<addCameraPirDefense> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
                PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, vCode, "transdata", uid, value)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<IpcTransmitForGetRes>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(IpcTransmitForGetRes res) {
                                ZtLog.getInstance().d(TAG, "<addCameraPirDefense> res=" + res.toString());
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
                                ZtLog.getInstance().d(TAG, "<addCameraPirDefense> res=" + e.toString());
                                callback.onError(10191010, e.toString());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG, "<addCameraPirDefense-->getUploadParam> cod=" + code + ", error=" + error);
                callback.onError(code, error);
            }
        });
    }

    @Override
    public void delCameraPirDefense(String ddnsHost, final String uid, final boolean supportInterval, final int denfenceId, final IResultCallback callback) {

        // Removes one schedule by id and writes the rest back.
        ZtLog.getInstance().d(TAG, "<delCameraPirDefense> ddnsHost=" + ddnsHost + ",uid=" + uid + ",denfenceId=" + denfenceId);

        getUploadParam(uid, new String[]{"pir"}, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {

                ZtLog.getInstance().d(TAG, "<delCameraPirDefense-->getUploadParam> res=" + res);

                PirData pirData = res.getPir();
                if (pirData == null) {
                    callback.onError(-1, "pir data is not obtained");
                    return;
                }
                ArrayList<DefenseModel> arrayList = pirData.getPir_deployed_scheme();
                if (arrayList == null) {
                    arrayList = new ArrayList<>();
                }
                // Entries are filtered by id and the rest keep their ids. Example: removing id 2
                // from 1, 2, 3 sends 1 and 3 without renumbering. If no entry has that id, the
                // full list is written back unchanged and success is still reported when the
                // device accepts it.
                int id = denfenceId;
                JSONObject object = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                try {
                    for (DefenseModel model : arrayList) {
                        // Every entry with a matching id is dropped, so duplicate ids are all
                        // removed together.
                        if (model.getId() != id) {
                            JSONObject pir_deployed_scheme_array = new JSONObject();
                            JSONArray jsondayArray = new JSONArray();
                            pir_deployed_scheme_array.put("id", model.getId());
                            pir_deployed_scheme_array.put("enable", model.getEnable());
                            for (Integer day : model.getWeek()) {
                                jsondayArray.put(day.intValue());
                            }
                            pir_deployed_scheme_array.put("week", jsondayArray);
                            pir_deployed_scheme_array.put("time_start", model.getTime_start());
                            pir_deployed_scheme_array.put("time_end", model.getTime_end());
                            jsonArray.put(pir_deployed_scheme_array);
                        }
                    }
                    object.put("pir_enable", pirData.getPir_enable());
                    if (pirData.getPir_sensitivity() == 0) {
                        object.put("pir_sensitivity", 3);
                    } else {
                        object.put("pir_sensitivity", pirData.getPir_sensitivity());
                    }
                    if (supportInterval) {
                        object.put("pir_interval", pirData.getPir_interval());
                    }
                    object.put("pir_deployed_scheme", jsonArray);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // As in switchCameraPirDefenseEnable, the object is wrapped under pir by hand
                // before the three-argument helper.
                JSONObject value = new JSONObject();
                try {
                    value.put("pir", object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "pir", value);
                String vCode = String.valueOf(System.currentTimeMillis());
                String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, vCode, "transdata", uid);
                ZtLog.getInstance().d(TAG, "<delCameraPirDefense> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
                PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, vCode, "transdata", uid, sign)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<IpcTransmitForGetRes>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(IpcTransmitForGetRes res) {
                                ZtLog.getInstance().d(TAG, "<delCameraPirDefense> res=" + res.toString());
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
                                ZtLog.getInstance().d(TAG, "<delCameraPirDefense> res=" + e.toString());
                                callback.onError(10191010, e.toString());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG, "<delCameraPirDefense-->getUploadParam> cod=" + code + ", error=" + error);
                callback.onError(code, error);

            }
        });
    }

    @Override
    public void editCameraPirDefense(String ddnsHost, final String uid, final boolean supportInterval, final DefenseModel defenseModel, final IResultCallback callback) {

        // Replaces one stored schedule with the caller's version, matched by id.
        ZtLog.getInstance().d(TAG, "<editCameraPirDefense> ddnsHost=" + ddnsHost + ",uid=" + uid + ",defenseModel=" + defenseModel);

        getUploadParam(uid, new String[]{"pir"}, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<editCameraPirDefense-->getUploadParam> res=" + res);

                PirData pirData = res.getPir();
                if (pirData == null) {
                    callback.onError(-1, "pir data is not obtained");
                    return;
                }
                ArrayList<DefenseModel> arrayList = pirData.getPir_deployed_scheme();
                if (arrayList == null) {
                    arrayList = new ArrayList<>();
                }

                JSONObject object = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                try {
                    for (DefenseModel model : arrayList) {
                        JSONObject pir_deployed_scheme_array = new JSONObject();
                        JSONArray jsondayArray = new JSONArray();
                        // The entry whose id equals defenseModel's id is replaced field by field
                        // with the caller's values, and every other entry is copied. An id not in
                        // the list changes nothing, and the model is not appended, so adding must
                        // go through addCameraPirDefense.
                        if (defenseModel.getId() == model.getId()) {
                            pir_deployed_scheme_array.put("id", defenseModel.getId());
                            pir_deployed_scheme_array.put("enable", defenseModel.getEnable());
                            // The week list for the replaced entry comes from the caller's model,
                            // which must carry a non-null week list.
                            for (Integer day : defenseModel.getWeek()) {
                                jsondayArray.put(day.intValue());
                            }
                            pir_deployed_scheme_array.put("week", jsondayArray);
                            pir_deployed_scheme_array.put("time_start", defenseModel.getTime_start());
                            pir_deployed_scheme_array.put("time_end", defenseModel.getTime_end());

                        } else {
                            pir_deployed_scheme_array.put("id", model.getId());
                            pir_deployed_scheme_array.put("enable", model.getEnable());
                            for (Integer day : model.getWeek()) {
                                jsondayArray.put(day.intValue());
                            }
                            pir_deployed_scheme_array.put("week", jsondayArray);
                            pir_deployed_scheme_array.put("time_start", model.getTime_start());
                            pir_deployed_scheme_array.put("time_end", model.getTime_end());

                        }
                        jsonArray.put(pir_deployed_scheme_array);
                    }
                    // Overall PIR settings are copied as in the other writers, so editing a
                    // schedule leaves enable, sensitivity and interval as the device reported
                    // them.
                    object.put("pir_enable", pirData.getPir_enable());
                    if (pirData.getPir_sensitivity() == 0) {
                        object.put("pir_sensitivity", 3);
                    } else {
                        object.put("pir_sensitivity", pirData.getPir_sensitivity());
                    }
                    if (supportInterval) {
                        object.put("pir_interval", pirData.getPir_interval());
                    }
                    object.put("pir_deployed_scheme", jsonArray);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                JSONObject value = new JSONObject();
                try {
                    value.put("pir", object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "pir", value);
                String vCode = String.valueOf(System.currentTimeMillis());
                String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, vCode, "transdata", uid);
                ZtLog.getInstance().d(TAG, "<editCameraPirDefense> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
                PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, vCode, "transdata", uid, sign)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<IpcTransmitForGetRes>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(IpcTransmitForGetRes res) {
                                ZtLog.getInstance().d(TAG, "<editCameraPirDefense> res=" + res.toString());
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
                                ZtLog.getInstance().d(TAG, "<editCameraPirDefense> res=" + e.toString());
                                callback.onError(10191010, e.toString());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG, "<editCameraPirDefense-->getUploadParam> cod=" + code + ", error=" + error);
                callback.onError(code, error);
            }
        });
    }

    @Override
    public void getScrSaverOptStatus(final String uid, final IScrSaverOptStatusCallback callback) {
        // The scrsaver_opt object is wrapped in the model as received, without being checked here.
        String[] params = new String[]{"scrsaver_opt"};
        ZtLog.getInstance().d(TAG, "<getScrSaverOptStatus> uid=" + uid);
        getUploadParam(uid, params, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<getScrSaverOptStatus> res=" + res);
                ScrSaverOptData scrsaver_opt = res.getScrsaver_opt();
                callback.onSuccess(new ScrSaverOptStatusModel(scrsaver_opt));
            }

            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG, "<getScrSaverOptStatus> code=" + code + ", error=" + error);
                callback.onError(code, error);
            }
        });
    }

    @Override
    public void setCameraScrSaverOpt(String ddnsHost, final String uid, int mode, int time, int id, final IResultCallback callback) {

        // mode, time and id are always sent together as one object.
        JSONObject object = new JSONObject();


        try {
            object.put("mode", mode);
            object.put("time", time);
            object.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Nested by the four-argument helper, the data is
        // {"scrsaver_opt":{"mode":m,"time":t,"id":i}}.
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "scrsaver_opt", object, true);
        String vCode = String.valueOf(System.currentTimeMillis());
        String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, vCode, "transdata", uid);
        ZtLog.getInstance().d(TAG, "<setCameraScrSaverOpt> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, vCode, "transdata", uid, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<setCameraScrSaverOpt> res=" + res.toString());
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
                        ZtLog.getInstance().d(TAG, "<switchCameraAutoMaintenanceEnable> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getSoundAlertsConfig(final String uid, final ISoundAlertsConfigCallback callback) {
        // Reads sound_alerts_config through getSoundAlertsConfig and wraps it in the model
        // unchanged.
        String[] params = new String[]{"sound_alerts_config"};
        ZtLog.getInstance().d(TAG, "<getSoundAlertsConfig> uid=" + uid);
        getUploadParam(uid, params, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<getSoundAlertsConfig> res=" + res);
                SoundAlertsConfigData soundAlertsConfig = res.getSoundAlertsConfig();
                callback.onSuccess(new SoundAlertsConfigModel(soundAlertsConfig));
            }

            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG, "<getScrSaverOptStatus> code=" + code + ", error=" + error);
                callback.onError(code, error);
            }
        });
    }


    /*
     * @desc 后续所有跟设备交互相关的接口公需要调这个类即可，比如：快照，开始点播，停止点播等
     */
    /**
     * 设置设备声音提示配置
     * @param uid   设备id
     * @param soundId 设备声音id
     * @param soundAlertsTime 设备声音提示配置信息（二维数组类型）
     */
    @Override
    public void setSoundAlertsConfig(String ddnsHost, String uid, int soundId, int[][] soundAlertsTime, IResultCallback callback) {
        // sound_id and the time table are sent together as one object under sound_alerts_config.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sound_id", soundId);

            JSONArray jsonArray = new JSONArray();
            // Each inner int array becomes one nested JSON array, keeping row order and length.
            // Example: soundId 1 with {{1,2},{3,4}} sends
            // {"sound_id":1,"sound_alerts_time":[[1,2],[3,4]]}. A null table throws
            // NullPointerException out of this method, since only JSONException is caught.
            for (int[] data : soundAlertsTime) {
                JSONArray array = new JSONArray();
                for (int value : data) {
                    array.put(value);
                }
                jsonArray.put(array);
            }

            jsonObject.put("sound_alerts_time", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // url holds the command JSON, not an address. It is what gets signed and sent, nested
        // under sound_alerts_config by the four-argument helper.
        String url = getIpcTransmitForGetJsonStr("set", "sound_alerts_config", jsonObject, true);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String sign = SignUtils.getTransDataSign(url, timestamp, "transdata", uid);
        ZtLog.getInstance().d(TAG, "<setSoundAlertsConfig> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + url);
        PlatformManager.getRequestService()
                .ipcTransmitForGet(ddnsHost, url, timestamp, "transdata", uid,  sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<setSoundAlertsConfig> res=" + res.toString());
                        if(res.getResult() == 1) {
                            //请求成功
                            if(res.getMsg().getCode() == 0) {
                                //请求成功
                                callback.onSuccess();
                            }else {
                                callback.onError(10191011, res.getMsg().getMessage());
                            }
                        }else if(res.getResult() == 2){
                            //设备休眠中
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        }else if(res.getResult() == 3){
                            callback.onError(10141366, "设备响应失败，请稍候重试");
                        }else {
                            //设备离线
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<setSoundAlertsConfig> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 获取平台图像列表
     */
    @Override
    public void getBcImageList(IDeviceScreenBackgroundCallback callback) {
        // Fetches a platform-wide image list with no device argument. Code 200 passes the data
        // through, and any other code passes the platform's code and message.
        ZtLog.getInstance().d(TAG, "<getBcImageList>");
        PlatformManager.getRequestService().getBcImageList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetDeviceScreenBackgroundRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(GetDeviceScreenBackgroundRes res) {
                        ZtLog.getInstance().d(TAG, "<getBcImageList> res=" + res);
                        if (res.getCode() == 200) {
                            callback.onSuccess(res.getData());
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<getBcImageList> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 获取ROI区域数据
     */
    @Override
    public void getCamRoi(String uid, final ICamRoiCallback callback) {
        // The cam_roi object is read through getCamRoiData and wrapped into CamRoiModel without
        // checks.
        String[] paramKey = {"cam_roi"};
        ZtLog.getInstance().d(TAG, "<getCamRoi> uid=" + uid);
        getUploadParam(uid, paramKey, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<getCamRoi> res=" + res);
                CamRoiData camRoiData = res.getCamRoiData();
                CamRoiModel camRoiModel = new CamRoiModel(camRoiData);
                callback.onSuccess(camRoiModel);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                ZtLog.getInstance().d(TAG, "<getCamRoi> code=" + errorCode+", error="+errorMessage);
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * 设置ROI区域数据
     */
    @Override
    public void setCamRoi(String ddnsHost, String uid, ArrayList<Integer> camRoiIds, ArrayList<ArrayList<ArrayList<Float>>> camRoiPoints, IResultCallback callback) {
        // Builds two parallel arrays. camroi_id holds one id per region, and camroi_point holds,
        // for each region, a list of points, each point a list of floats. Nothing checks that the
        // two lists have the same length.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            // Each Integer is unboxed, so a null element in camRoiIds throws NullPointerException
            // here, outside the JSONException catch.
            for (int data : camRoiIds) {
                jsonArray.put(data);
            }
            jsonObject.put("camroi_id", jsonArray);

            JSONArray jsonArray2 = new JSONArray();
            // Three nested loops keep the region, point and coordinate order. Example: ids [1] and
            // points [[[0.5,0.25],[0.75,0.5]]] send
            // {"camroi_id":[1],"camroi_point":[[[0.5,0.25],[0.75,0.5]]]} nested under cam_roi.
            for (ArrayList<ArrayList<Float>> data : camRoiPoints) {
                JSONArray array2 = new JSONArray();
                for (ArrayList<Float> data2 : data) {
                    JSONArray array = new JSONArray();
                    // Float values are added as boxed numbers, so a value that has no exact binary
                    // form can be printed with extra digits when the JSON is written. Values such
                    // as 0.5 and 0.25 come out as written.
                    for (Float value : data2) {
                        array.put(value);
                    }
                    array2.put(array);
                }
                jsonArray2.put(array2);
            }

            jsonObject.put("camroi_point", jsonArray2);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // cmd is the signed command string. The four-argument helper adds the cam_roi wrapper
        // around both arrays.
        String cmd = getIpcTransmitForGetJsonStr("set", "cam_roi", jsonObject, true);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String sign = SignUtils.getTransDataSign(cmd, timestamp, "transdata", uid);
        ZtLog.getInstance().d(TAG, "<setCamRoi> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + cmd);
        PlatformManager.getRequestService()
                .ipcTransmitForGet(ddnsHost, cmd, timestamp, "transdata", uid, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<setCamRoi> res=" + res.toString());
                        if(res.getResult() == 1) {
                            //请求成功
                            if(res.getMsg().getCode() == 0) {
                                //请求成功
                                callback.onSuccess();
                            }else {
                                callback.onError(10191011, res.getMsg().getMessage());
                            }
                        }else if(res.getResult() == 2){
                            //设备休眠中
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        }else if(res.getResult() == 3){
                            callback.onError(10141366, "设备响应失败，请稍候重试");
                        }else {
                            //设备离线
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<setCamRoi> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 获取来电设置列表
     */
    @Override
    public void getTheCallList(String ddnsHost, String uid, IDeviceCallSettingCallback callback) {
        // Only the DDNS host and uid are sent. A 200 reply hands the call setting list to the
        // callback.
        ZtLog.getInstance().d(TAG, "<getTheCallList>");
        PlatformManager.getRequestService().getTheCallList(ddnsHost, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetDeviceCallSettingListRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(GetDeviceCallSettingListRes res) {
                        ZtLog.getInstance().d(TAG, "<getTheCallList> res=" + res.getData());
                        if (res.getCode() == 200) {
                            callback.onSuccess(res.getData());
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<getTheCallList> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 设置来电列表
     */
    @Override
    public void setTheCallList(String uid, ArrayList<CallSettingReq> callSettingReqs, IResultCallback callback) {
        // The whole CallSettingReq list is sent in one request. Code 200 means success, and any
        // other code passes the platform's code and message.
        PlatformManager.getRequestService().setTheCallList(callSettingReqs)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SaveCallRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SaveCallRes res) {
                        ZtLog.getInstance().d(TAG, "<setTheCallList> res=" + res);
                        if (res.getCode() == 200) {
                            callback.onSuccess();
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<setTheCallList> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 接听视频电话
     */
    @Override
    public void answerVideoCall(String did, String phone, int status, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<answerVideoCall> uid=" + did + "phone=" + phone + "status=" + status);
        // All three values go as text form parts. status is turned into its decimal string, so
        // status 1 is sent as the text 1.
        RequestBody did1 = RequestBody.create(MediaType.parse("multipart/form-data"), did);
        RequestBody phone1 = RequestBody.create(MediaType.parse("multipart/form-data"), phone);
        RequestBody status1= RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(status));
        PlatformManager.getRequestService().answerVideoCall(did1, phone1, status1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AnswerVideoCallRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AnswerVideoCallRes res) {
                        ZtLog.getInstance().d(TAG, "<answerVideoCall> res=" + res);
                        if (res.getCode() == 200) {
                            callback.onSuccess();
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<answerVideoCall> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 给设备打电话
     */
    @Override
    public void callDevice(String did, String phone, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<callDevice> uid=" + did + "phone=" + phone);
        // did and phone become text parts. The reply uses the same AnswerVideoCallRes type as
        // answerVideoCall and is checked for code 200.
        RequestBody did1 = RequestBody.create(MediaType.parse("multipart/form-data"), did);
        RequestBody phone1 = RequestBody.create(MediaType.parse("multipart/form-data"), phone);
        PlatformManager.getRequestService().callDevice(did1, phone1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AnswerVideoCallRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AnswerVideoCallRes res) {
                        ZtLog.getInstance().d(TAG, "<callDevice> res=" + res);
                        if (res.getCode() == 200) {
                            callback.onSuccess();
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<callDevice> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 获取当前通话状态
     */
    @Override
    public void getCallStatus(String did, String phone, IIntCallback callback) {
        ZtLog.getInstance().d(TAG, "<getCallStatus> uid=" + did + "phone=" + phone);
        // did and phone go as text parts. With code 200, the reply's data goes to the int callback
        // as the current call status.
        RequestBody did1 = RequestBody.create(MediaType.parse("multipart/form-data"), did);
        RequestBody phone1 = RequestBody.create(MediaType.parse("multipart/form-data"), phone);
        PlatformManager.getRequestService().getCallStatus(did1, phone1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetCallStatusRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(GetCallStatusRes res) {
                        ZtLog.getInstance().d(TAG, "<getCallStatus> res=" + res);
                        if (res.getCode() == 200) {
                            callback.onSuccess(res.getData());
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<getCallStatus> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void setRecordState(String deviceId, int recordType, IResultCallback callback) {

    }

    @Override
    public void getUploadParam(String uid, String[] paramKey, final IDeviceUploadParamCallback callback) {
        // json is built for the log line. The request itself carries the raw paramKey array inside
        // IpcTransmitForPostReq.
        JSONArray json = getIpcPostJsonArray(paramKey);
        ZtLog.getInstance().d(TAG, "<getUploadParam> uid=" + uid + "paramKey=" + json);
        // The device-parameter getters and the PIR writers all read through here. The post is not
        // signed and goes to the platform, which answers for the device.
        PlatformManager.getRequestService().ipcTransmitForPost(new IpcTransmitForPostReq(uid, paramKey))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForPostRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(IpcTransmitForPostRes res) {
                        ZtLog.getInstance().d(TAG, "<getUploadParam> res=" + res.toString());
                        // Code 200 passes the DeviceUploadParam on, and other codes pass the
                        // platform's code and message. The callback runs on the main thread, so
                        // writes chained from it are started from there.
                        if(res.getCode() == 200) {
                            //请求成功
                            IpcTransmitForPostRes.DeviceUploadParam uploadParam = res.getData();
                            callback.onSuccess(uploadParam);
                        }else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<getUploadParam> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //---------------------------------------------------------------------------------
    private JSONArray getIpcPostJsonArray(String[] paramKey) {
        // Copies the keys in order into a JSONArray. An empty key array gives [].
        JSONArray jsonArray = new JSONArray();
        for (String data : paramKey) {
            jsonArray.put(data);
        }
        return jsonArray;
    }

    // Wraps the param data under its type key before building the request JSON
    private String getIpcTransmitForGetJsonStr(String method, String type, JSONObject jsonParamData, boolean isExtendParamData) {
        // Example: type pir and {"pir_enable":1} become {"pir":{"pir_enable":1}}, which the
        // three-argument form then places under data next to method and type.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(type, jsonParamData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getIpcTransmitForGetJsonStr(method, type, jsonObject);
    }

    private String getIpcTransmitForGetJsonStr(String method, String type, JSONObject jsonParamData) {
        // Builds the command string that every passthrough request signs and sends, with the keys
        // method, type and data. Example: set, siren and {"siren":1} give
        // {"method":"set","type":"siren","data":{"siren":1}}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("method", method);
            jsonObject.put("type", type);
            jsonObject.put("data", jsonParamData);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // If a put above threw, the trace was printed and the string is returned with whatever
        // keys were already set, so callers always get a string back.
        return jsonObject.toString();
    }
    @Override
    public void setHandler(java.util.logging.Handler handler, IResultCallback callback) {

    }
    @Override
    public void setEncryptCallback(IDeviceEncryptCallback callback) {

    }

    // region 可以设置音视频
    @Override
    public void openRealStream(int channelBySet, IResultCallback resultCallback) {
    }

    @Override
    public void snap() {

    }

    @Override
    public void closeRealStream(IResultCallback resultCallback) {

    }

    @Override
    public void setVodSearchCallback(IResultCallback resultCallback) {

    }

    @Override
    public void vodSearch(short date, String startTime, String endTime, short channel, short videoType, IResultCallback resultCallback) {

    }

    @Override
    public void getVodSearchData() {

    }

    @Override
    public void vodStartPlayRecord(String fileName, IResultCallback resultCallback) {

    }

    @Override
    public void vodStopPlayRecord(IResultCallback resultCallback) {

    }

    @Override
    public void vodPauseResumePlayRecord(int pause, IResultCallback resultCallback) {

    }

    @Override
    public void vodGetCurrentTimestamp(IIntCallback iIntCallback) {

    }


    @Override
    public void vodGetRecordTotalTime(IIntCallback iIntCallback) {

    }

    @Override
    public void stopRealPlay(IResultCallback resultCallback) {

    }

    // endregion

    // region 可监听音视频
    @Override
    public void getVideoCodec(IIntCallback callback) {

    }

    @Override
    public void getVideoData(IDeviceVideoCallback callback) {

    }
    // endregion

    // region 可以进行语音对讲
    @Override
    public void startTalk(IResultCallback callback) {
    }

    @Override
    public void sendTalkData(byte[] data, IResultCallback callback) {
    }

    @Override
    public void endTalk(IResultCallback callback) {

    }
    // endregion

    //region 可以设置云台
    @Override
    public void ptzGo(int command, IResultCallback callback) {
    }
    //endregion

    // region 可以开始录像
    @Override
    public void startRecord(String mode, IResultCallback callback) {

    }

    @Override
    public void stopRecord(IResultCallback callback) {

    }
    // endregion

    // region 可以查询摄像头状态
    @Override
    public void queryCameraStatus(ICameraStatusCallback callback) {

    }

    @Override
    public void closeCamera(IResultCallback callback) {

    }

    @Override
    public void openCamera(IResultCallback callback) {

    }

    @Override
    public void openCamera(byte[] color, byte[] highLight, IResultCallback callback) {

    }
    // endregion

    // region 可设置音频
    @Override
    public void startAudio(IResultCallback callback) {
    }

    @Override
    public void endAudio(IResultCallback callback) {
    }
    // endregion


    @Override
    public void startRealPlay(int prioritySet, IResultCallback callback) {
    }

    @Override
    public void vodStartDownload(String fileName, int channelBySet, String savePath, IDeviceVodDownCallback callback) {
    }

    @Override
    public void vodStartDownload(String fileName, int channelBySet, String savePath, IResultCallback callback) {

    }

    @Override
    public void vodStopDownload(long handle, IResultCallback callback) {

    }

    @Override
    public void vodDownloadData(long handle, IDeviceDownLoadDataCallback callback) {
    }

    @Override
    public void vodSpeedPlayRecord(int speed, IResultCallback callback) {
    }

    @Override
    public void vodSeekPlayRecord(int time, IResultCallback callback) {
    }

    @Override
    public void vodSeekPlayRecord(double time, IResultCallback callback) {

    }

}
