package com.pelvatix.library_core.manager.deviceControl;
import com.pelvatix.library_core.callback.IDeviceUploadParamCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.callback.IScrSaverOptStatusCallback;
import com.pelvatix.library_core.callback.ISoundAlertsConfigCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.model.ScrSaverOptStatusModel;
import com.pelvatix.library_core.manager.deviceControl.model.SoundAlertsConfigModel;
import com.pelvatix.library_core.platform.PlatformManager;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.DefenseModel;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForGetRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForPostRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.PirData;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.ScrSaverOptData;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.SoundAlertsConfigData;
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
 * Sends signed "transdata" requests to a device identified by uid. The pir setters first read the
 * current block through getUploadParam, rebuild it in full and send it with ipcTransmitForGet.
 * Setter results are mapped to fixed error codes.
 */
public class DeviceControlManager implements IDeviceControlManager {
    private static final String TAG;

    @Override
    public void addCameraPirDefense(String ddnsHost, final String uid, final boolean supportInterval, final DefenseModel defenseModel, final IResultCallback callback) {

        ZtLog.getInstance().d(TAG, "<addCameraPirDefense> ddnsHost=" + ddnsHost + ",uid=" + uid + ",defenseModel=" + defenseModel);

        // Read-modify-write: the current pir settings are fetched first because the set request
        // replaces the whole block. If this read fails, nothing is sent to ddnsHost.
        getUploadParam(uid, new String[]{"pir"}, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {

                ZtLog.getInstance().d(TAG, "<addCameraPirDefense-->getUploadParam> res=" + res);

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
                    for (int i = 0; i < arrayList.size(); i++) {
                        DefenseModel model = arrayList.get(i);
                        JSONObject pir_deployed_scheme_array = new JSONObject();
                        JSONArray jsondayArray = new JSONArray();
                        // Ids are renumbered by position rather than copied, so the sent schedule
                        // is always numbered 1..n and the id on defenseModel is never used.
                        // Example: stored ids 2 and 5 plus the new entry are sent as 1, 2 and 3.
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
                    // The set request carries the whole pir block, so enable, sensitivity and
                    // interval are copied from the values just read. Only the schedule list
                    // differs from what the device reported. Anything changed on the device
                    // between the read and this write is overwritten.
                    object.put("pir_enable", res.getPir().getPir_enable());

                    // A stored sensitivity of 0 is sent as 3, and any other value passes through.
                    // Example: the device reports 0 and the request carries 3; it reports 5 and
                    // the request carries 5.
                    if (res.getPir().getPir_sensitivity() == 0) {
                        object.put("pir_sensitivity", 3);
                    } else {
                        object.put("pir_sensitivity", res.getPir().getPir_sensitivity());
                    }
                    // Without interval support the pir_interval key is left out of the request
                    // entirely, not sent as 0.
                    if (supportInterval) {
                        object.put("pir_interval", res.getPir().getPir_interval());
                    }

                    object.put("pir_deployed_scheme", jsonArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The bare pir object goes through the four-argument overload with true. The
                // delete and edit paths instead wrap the block under a "pir" key and use the
                // three-argument overload. Keep each object shape paired with its overload when
                // changing either path.
                String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "pir", object, true);
                // vCode is the current time in milliseconds as a decimal string. The same value is
                // signed with the payload, "transdata" and uid, and is also passed with the
                // request next to that sign.
                String vCode = String.valueOf(System.currentTimeMillis());
                String value = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, vCode, "transdata", uid);
                ZtLog.getInstance().d(TAG, "<addCameraPirDefense> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
                // The request runs on the io scheduler and results are delivered on the Android
                // main thread, so callback methods are invoked there. The Disposable is never
                // kept, so the request cannot be cancelled from this class once started.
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
                                // Result 1 means the device answered; then msg code 0 is success
                                // and any other code becomes 10191011 with the device's own
                                // message. Result 2 becomes 10141399, 3 becomes 10141366, and
                                // every other value, including 0, becomes 10141337.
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
                // Read-step errors are forwarded with their original code and text, so callers can
                // see codes other than those produced by the set request.
                ZtLog.getInstance().d(TAG, "<addCameraPirDefense-->getUploadParam> cod=" + code + ", error=" + error);
                callback.onError(code, error);
            }
        });
    }

    @Override
    public void delCameraPirDefense(String ddnsHost, final String uid, final boolean supportInterval, final int denfenceId, final IResultCallback callback) {

        ZtLog.getInstance().d(TAG, "<delCameraPirDefense> ddnsHost=" + ddnsHost + ",uid=" + uid + ",denfenceId=" + denfenceId);

        getUploadParam(uid, new String[]{"pir"}, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {

                ZtLog.getInstance().d(TAG, "<delCameraPirDefense-->getUploadParam> res=" + res);

                PirData pirData = res.getPir();
                // A missing schedule is treated as empty, so deleting on a device with no zones
                // sends an empty pir_deployed_scheme.
                ArrayList<DefenseModel> arrayList = pirData.getPir_deployed_scheme();
                if (arrayList == null) {
                    arrayList = new ArrayList<>();
                }
                int id = denfenceId;
                JSONObject object = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                try {
                    for (DefenseModel model : arrayList) {
                        // Kept entries keep their stored ids; only the add path renumbers. Every
                        // entry whose id equals denfenceId is dropped. If none matches, the device
                        // gets its current schedule back unchanged.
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

                // The rebuilt block is nested under a "pir" key before the request string is
                // built.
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

        ZtLog.getInstance().d(TAG, "<editCameraPirDefense> ddnsHost=" + ddnsHost + ",uid=" + uid + ",defenseModel=" + defenseModel);

        getUploadParam(uid, new String[]{"pir"}, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<editCameraPirDefense-->getUploadParam> res=" + res);

                PirData pirData = res.getPir();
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
                        // A stored entry whose id equals defenseModel's id is replaced in place,
                        // and list order is kept. If no id matches, nothing is added and the
                        // current schedule is resent as it was.
                        if (defenseModel.getId() == model.getId()) {
                            pir_deployed_scheme_array.put("id", defenseModel.getId());
                            pir_deployed_scheme_array.put("enable", defenseModel.getEnable());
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

                // Same nesting as the delete path: the block sits under a "pir" key.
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

        JSONObject object = new JSONObject();


        try {
            object.put("mode", mode);
            object.put("time", time);
            object.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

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

}
