package com.pelvatix.library_core.manager.deviceControl;

import com.pelvatix.library_core.callback.IIntCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.PlatformManager;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForGetRes;
import com.pelvatix.library_core.utils.SignUtils;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.TimeUnit;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds device control requests, sends them through the request service and maps the results
 * to callbacks.
 */
public class DeviceControlManager implements IDeviceControlManager{
    private static final String TAG;

    /**
     * Sends a "set" of video_flip to the device over the transdata channel. The outcome is
     * reported once on iResultCallback, on the main thread.
     */
    @Override
    public void switchCameraDirection(String ddnsHost, String uid , boolean isOpen , IResultCallback iResultCallback) {
        JSONObject value = new JSONObject();
        // Enabled maps to 180 and disabled to 0 for this field. The other switches here send 1 and
        // 0.
        int openValue = isOpen ? 180 : 0;
        try {
            value.put("video_flip" , openValue);
        } catch (JSONException e) {
            // A failed put is only printed. The request below is still built and sent with
            // whatever the object holds.
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set" , "video_flip" , value);

        // The same timestamp, "transdata" and uid go into both the sign and the request, and the
        // sign is built over the exact JSON string sent. None of them may change between these two
        // calls.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr , timeStamp , "transdata" , uid);

        ZtLog.getInstance().d(TAG , "<switchCameraDirection> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        // The service call runs on the io scheduler and the observer on the Android main thread,
        // so the callback can touch UI directly.
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost , ipcTransmitForGetJsonStr , timeStamp , "transdata" , uid , sign)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    // The Disposable is not kept, so nothing here can cancel the request. The
                    // callback may fire after the caller is gone.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG , "<switchCameraDirection> res=" + res.toString());
                        // Result 1 means the device answered, and only then is msg.code checked.
                        // Code 0 is the only success; any other code reports 10191011 with the
                        // device's own message.
                        if(res.getResult() == 1){
                            if(res.getMsg().getCode() == 0){
                                iResultCallback.onSuccess();
                            }else {
                                iResultCallback.onError(10191011 , res.getMsg().getMessage());
                            }
                        }else if(res.getResult() == 2){
                            // Results 2, 3 and any other value each map to a distinct error code,
                            // so callers can tell these cases apart by code alone.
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
                        // Failures of the request itself arrive here rather than in onNext. They
                        // are reported as 10191010 with the throwable's text.
                        iResultCallback.onError(10191010 , e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Same flow as switchCameraDirection, using video_watermark with 1 for enabled and 0 for
     * disabled.
     */
    @Override
    public void switchCameraTimeWaterMarking(String ddnsHost, String uid , boolean isOpen , IResultCallback iResultCallback) {
        JSONObject value = new JSONObject();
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

    /**
     * Same flow as switchCameraDirection, using dev_dormancy with 1 for enabled and 0 for
     * disabled.
     */
    @Override
    public void switchCameraPrivacyModel(String ddnsHost, String uid , boolean isOpen , IResultCallback iResultCallback) {
        JSONObject value = new JSONObject();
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

    /**
     * Sets force_dormancy. The value is always 1, so this method cannot clear it.
     */
    @Override
    public void forceDormancy(String ddnsHost, String uid, IResultCallback iResultCallback) {
        JSONObject value = new JSONObject();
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
        // delay sits after observeOn, and delay(long, TimeUnit) runs on RxJava's computation
        // scheduler. So onNext runs on a computation thread about 3 seconds after the response,
        // not on the main thread. Errors are not delayed by default and reach onError on the main
        // thread at once. Placing delay before observeOn would put the delayed onNext back on the
        // main thread.
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost , ipcTransmitForGetJsonStr , timeStamp , "transdata" , uid , sign)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).delay(3 , TimeUnit.SECONDS)
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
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

    /**
     * Sends value as anti_flicker unchanged. No range check happens here, so whatever int the
     * caller passes reaches the device.
     */
    @Override
    public void setCameraAntiFlicker(String ddnsHost, String uid, int value, IResultCallback iResultCallback) {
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

    /**
     * Sends value as dev_volume unchanged, with no range check here. For example, -5 or 1000 is
     * sent as is.
     */
    @Override
    public void setCameraVolume(String ddnsHost, String uid, int value, IResultCallback iResultCallback) {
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

    /**
     * Same flow as switchCameraDirection, using soft_agc with 1 for enabled and 0 for disabled.
     */
    @Override
    public void switchSoftAgcEnable(String ddnsHost, String uid, boolean isOpen, IResultCallback iResultCallback) {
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

    /**
     * Queries dev_volume but reports only success or failure. The volume in the response is never
     * passed to the callback.
     */
    @Override
    public void getCameraVolume(String ddnsHost, String uid, IResultCallback iResultCallback) {
        JSONObject data = new JSONObject();
        try {
            // In this "get" request the 1 only names dev_volume in the query; no volume is set.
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
                        // msg.code is not checked for this query. Result 2 also counts as success
                        // here, while the setters report it as 10141399.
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

    /**
     * Queries dev_activebind and hands the device's answer to an IIntCallback rather than a plain
     * success.
     */
    @Override
    public void getDevActiveBind(String ddnsHost, String uid, IIntCallback iResultCallback) {
        JSONObject data = new JSONObject();
        try {
            // As in getCameraVolume, the 1 only names the field being queried.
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
                            // msg.code is the queried value here, not a status. It is passed to
                            // onSuccess as is, so 0 is a valid answer rather than a success
                            // marker, and any other code also counts as success.
                            iResultCallback.onSuccess(res.getMsg().getCode());
                        }else if(res.getResult() == 2){
                            // Error mapping for results other than 1 matches the setters, so the
                            // same codes mean the same cases across this class.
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

}
