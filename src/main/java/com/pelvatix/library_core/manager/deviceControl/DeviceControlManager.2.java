package com.pelvatix.library_core.manager.deviceControl;
import com.pelvatix.library_core.callback.IBaseicFunctonsStatusCallback;
import com.pelvatix.library_core.callback.IBatteryAndSingleStatusCallback;
import com.pelvatix.library_core.callback.IDevicePresetListCallback;
import com.pelvatix.library_core.callback.IDeviceUploadParamCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.model.BasicFunctionsStatusModel;
import com.pelvatix.library_core.manager.deviceControl.model.BatteryAndSingleStatusModel;
import com.pelvatix.library_core.platform.PlatformManager;
import com.pelvatix.library_core.platform.bean.request.DeletePresetPointReq;
import com.pelvatix.library_core.platform.bean.request.UpdateDefaultPresetPointReq;
import com.pelvatix.library_core.platform.bean.request.UpdatePresetPointNameReq;
import com.pelvatix.library_core.platform.bean.response.AddPresetPointRes;
import com.pelvatix.library_core.platform.bean.response.DeletePresetPointRes;
import com.pelvatix.library_core.platform.bean.response.GetPresetPointListRes;
import com.pelvatix.library_core.platform.bean.response.UpdateDefaultPresetPointRes;
import com.pelvatix.library_core.platform.bean.response.UpdatePresetPointNameRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForGetRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForPostRes;
import com.pelvatix.library_core.utils.SignUtils;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Device settings go to the device through the ipc-transmit endpoint on the given ddnsHost, signed
 * per request. Preset points go through the platform REST service, and status reads go through
 * getUploadParam. Every callback receives exactly one onSuccess or onError per call.
 */
public class DeviceControlManager implements IDeviceControlManager {
    private static final String TAG;

    @Override
    public void getBatteryAndSingleStatus(String uid, int deviceType, IBatteryAndSingleStatusCallback callback) {
        ZtLog.getInstance().d(TAG, "<getBatteryAndSingleStatus> uid=" + uid + ",deviceType=" + deviceType);
        String[] params;
        // device type 1 reports wifi strength, the others report signal strength
        if(deviceType == 1)
            params = new String[]{"battery_level", "battery_status", "wifi_strength"};
        else
            params = new String[]{"battery_level", "battery_status", "signal_strength"};
        // The callback errors pass through unchanged, so callers see the same codes as any other
        // getUploadParam user.
        getUploadParam(uid, params, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<getBatteryAndSingleStatus> res=" + res.toString());
                // This must choose the same strength field that the params array above requested.
                // Type 1 reads wifi_strength and every other type reads signal_strength, so
                // changing one side without the other returns an unrequested field.
                int single = (deviceType == 1 ? res.getWifi_strength() : res.getSignal_strength());
                int dl = res.getBattery_level();
                int bs = res.getBattery_status();
                // The model is built in the order strength, battery level, battery status.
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
        JSONObject jsonObject = new JSONObject();
        try {
            // Only this one key is sent. The same key string is also passed as the command name
            // below, so both must change together.
            jsonObject.put("network_reconnect_time", reconnectionTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The "set" action paired with the key name and the value object forms the payload that is
        // signed and transmitted.
        String jsonStrForGet = getIpcTransmitForGetJsonStr("set", "network_reconnect_time", jsonObject);
        // The same millisecond timestamp string must go into both the signature and the request.
        // If it is regenerated between the two calls, the signature no longer matches what is
        // sent.
        String timeS = String.valueOf(System.currentTimeMillis());
        // The signature covers the JSON string, the timestamp, the "transdata" literal and the
        // uid. The request below has to pass exactly these values unchanged.
        String sign = SignUtils.getTransDataSign(jsonStrForGet, timeS, "transdata", uid);
        ZtLog.getInstance().d(TAG, "<setNetworkReConnection> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + jsonStrForGet);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, jsonStrForGet, timeS, "transdata",uid, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    // The Disposable is not kept, so nothing here can cancel the request. The
                    // callback fires whenever the response arrives, even if the caller no longer
                    // needs it.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<setNetworkReConnection> res=" + res.toString());
                        // A result of 1 means the device answered, and msg code 0 is its success.
                        // A nonzero code is reported as 10191011 with the device's own message.
                        // Result 2 means the device is still waking up, 3 means it failed to
                        // respond, and any other value is treated as offline. Each case has its
                        // own error code so callers can tell whether a retry makes sense.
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
                        // Transport or parsing failures, as opposed to device answers, are always
                        // reported as 10191010 with the exception text.
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setCameraResolution(String ddnsHost, String uid, int resolution, IResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The resolution value is passed through as given. No range is checked on this side.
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
        JSONObject jsonObject = new JSONObject();
        try {
            // Unlike the other setters, the speed is stored as a string in the payload.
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
                        // The platform signals success with code 200. Any other code is forwarded
                        // unchanged together with the server's message, and the data is only
                        // delivered on 200.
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
        ZtLog.getInstance().d(TAG, "<updateDevicePresetName> uid=" + uid + "name=" + name + "index=" + index);
        // The request object takes uid, name, index in that order, while this method takes uid,
        // index, name. Keep the mapping when editing.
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
        ZtLog.getInstance().d(TAG, "<updateDevicePresetIsDefault> uid=" + uid + "isDefault=" + isDefault + "index=" + index);
        // The request object takes uid, index, isDefault, which matches this method's order.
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
        ZtLog.getInstance().d(TAG, "<saveDevicePreset> uid=" + uid + "index=" + index + "name=" + name + "fileName=" + localPitctrePath);
        File file = new File(localPitctrePath);
        // OkHttp reads the file only when the request body is written on the io thread, not here.
        // The file at localPitctrePath must still exist until the upload finishes.
        RequestBody requestBody = RequestBody.create(file, MediaType.parse("image/*"));
        // The image goes in the multipart part named "file" and keeps the local file's own name.
        // uid, name and index follow as separate text parts, with index sent as a decimal string,
        // for example 3 becomes "3".
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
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
        ZtLog.getInstance().d(TAG, "<deleteDevicePreset> uid=" + uid + "index=" + index);
        // Deletion is keyed only by uid and preset index.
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
        // Every field read in onSuccess below must appear in this list. Both wifi_strength and
        // signal_strength are requested so that the model carries both regardless of device type.
        String[] params = new String[]{"video_flip", "video_watermark",
                "dev_dormancy", "anti_flicker", "dev_volume",
                "dev_indicator", "battery_model", "normal_rec_mode",
                "dev_dormancy_timeout", "nightvision_mode", "battery_level",
                "soft_agc", "wifi_strength", "signal_strength"};
        ZtLog.getInstance().d(TAG, "<getBasicFunctionsStatus> uid=" + uid);
        // Errors from the parameter query are passed to the caller with their code and message
        // unchanged.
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
                int softAgc = res.getSoftAgc();
                int wifiStrength = res.getWifi_strength();
                int signaleStrength = res.getSignal_strength();
                // Argument order must match the model constructor exactly. Most of these are ints,
                // so a swap still compiles and silently mixes fields.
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
        JSONObject jsonObject = new JSONObject();
        try {
            // true is sent as 1 and false as 0.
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

}
