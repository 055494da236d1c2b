package com.pelvatix.library_core.manager.deviceControl;

import com.pelvatix.library_core.callback.ICamRoiCallback;
import com.pelvatix.library_core.callback.ICameraStatusCallback;
import com.pelvatix.library_core.callback.IDeviceCallSettingCallback;
import com.pelvatix.library_core.callback.IDeviceDownLoadDataCallback;
import com.pelvatix.library_core.callback.IDeviceEncryptCallback;
import com.pelvatix.library_core.callback.IDeviceScreenBackgroundCallback;
import com.pelvatix.library_core.callback.IDeviceUploadParamCallback;
import com.pelvatix.library_core.callback.IDeviceVideoCallback;
import com.pelvatix.library_core.callback.IDeviceVodDownCallback;
import com.pelvatix.library_core.callback.IIntCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.model.CamRoiModel;
import com.pelvatix.library_core.platform.PlatformManager;
import com.pelvatix.library_core.platform.bean.request.CallSettingReq;
import com.pelvatix.library_core.platform.bean.request.IpcTransmitForPostReq;
import com.pelvatix.library_core.platform.bean.response.AnswerVideoCallRes;
import com.pelvatix.library_core.platform.bean.response.GetCallStatusRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceCallSettingListRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceScreenBackgroundRes;
import com.pelvatix.library_core.platform.bean.response.SaveCallRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.CamRoiData;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForGetRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForPostRes;
import com.pelvatix.library_core.utils.SignUtils;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 后续所有跟设备交互相关的接口公需要调这个类即可，比如：快照，开始点播，停止点播等
 */

public class DeviceControlManager implements IDeviceControlManager {

    private static final String TAG;

    /**
     * 设置设备声音提示配置
     * @param uid   设备id
     * @param soundId 设备声音id
     * @param soundAlertsTime 设备声音提示配置信息（二维数组类型）
     */
    @Override
    public void setSoundAlertsConfig(String ddnsHost, String uid, int soundId, int[][] soundAlertsTime, IResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sound_id", soundId);

            JSONArray jsonArray = new JSONArray();
            // A null soundAlertsTime throws NullPointerException here and nothing is sent. An
            // empty array sends "sound_alerts_time": []. Each row becomes one inner array with its
            // values in order, and rows may differ in length.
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

        // The four-argument overload first nests the payload under its type key. For soundId 3 and
        // {{8,0},{20,30}} the sent string is
        // {"method":"set","type":"sound_alerts_config","data":{"sound_alerts_config":{"sound_id":3,"sound_alerts_time":[[8,0],[20,30]]}}}.
        String url = getIpcTransmitForGetJsonStr("set", "sound_alerts_config", jsonObject, true);
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The signature covers this exact command string and timestamp, and both are passed
        // unchanged to the request below. Changing the string after signing, or reading
        // currentTimeMillis a second time for the request, would make the signed and sent values
        // differ.
        String sign = SignUtils.getTransDataSign(url, timestamp, "transdata", uid);
        ZtLog.getInstance().d(TAG, "<setSoundAlertsConfig> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + url);
        // The request runs on the IO scheduler, and the callback is always delivered on the
        // Android main thread.
        PlatformManager.getRequestService()
                .ipcTransmitForGet(ddnsHost, url, timestamp, "transdata", uid,  sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    // The Disposable is not kept, so this class never cancels the call. The
                    // callback fires whenever the response or error arrives.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<setSoundAlertsConfig> res=" + res.toString());
                        // The transmit result is read in two layers. Result 1 means the device
                        // answered, and only then does msg code 0 count as success. Result 2 maps
                        // to 10141399 (device waking), 3 to 10141366 (device failed to respond),
                        // and every other value to 10141337 (offline).
                        if(res.getResult() == 1) {
                            //请求成功
                            if(res.getMsg().getCode() == 0) {
                                //请求成功
                                callback.onSuccess();
                            }else {
                                // The device answered but reported a failure, so 10191011 carries
                                // the device's own message rather than a fixed text.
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
                        // Network, HTTP and parse failures all arrive here. They are reported as
                        // 10191010 with the exception text, the same code every request in this
                        // class uses for transport errors.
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
                        // 200 is the platform's success code. Other codes and messages from the
                        // server reach the caller as they are, and transport failures use
                        // 10191010.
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
        String[] paramKey = {"cam_roi"};
        ZtLog.getInstance().d(TAG, "<getCamRoi> uid=" + uid);
        // This asks for the single "cam_roi" key through the generic upload-parameter request and
        // wraps the returned data in a CamRoiModel. Error code and message pass through unchanged.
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
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            // Each Integer is unboxed here, so a null element throws NullPointerException before
            // anything is sent. A null camRoiIds or camRoiPoints list fails the same way.
            for (int data : camRoiIds) {
                jsonArray.put(data);
            }
            jsonObject.put("camroi_id", jsonArray);

            JSONArray jsonArray2 = new JSONArray();
            // All three levels are kept as nested arrays in their original order. Each outer
            // element becomes one array of float lists, and each float list becomes one inner
            // array.
            for (ArrayList<ArrayList<Float>> data : camRoiPoints) {
                JSONArray array2 = new JSONArray();
                for (ArrayList<Float> data2 : data) {
                    JSONArray array = new JSONArray();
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

        // For ids [1] and one entry holding two points, the result is
        // {"method":"set","type":"cam_roi","data":{"cam_roi":{"camroi_id":[1],"camroi_point":[[[0.1,0.2],[0.5,0.2]]]}}}.
        String cmd = getIpcTransmitForGetJsonStr("set", "cam_roi", jsonObject, true);
        String timestamp = String.valueOf(System.currentTimeMillis());
        // This is signed over the same cmd and timestamp that are sent, so cmd must not be rebuilt
        // or altered between signing and the call.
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
                        // This uses the same result mapping as setSoundAlertsConfig. Result 1 with
                        // msg code 0 is success, 1 with another code gives 10191011, 2 gives
                        // 10141399, 3 gives 10141366, and anything else gives 10141337.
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
                        ZtLog.getInstance().d(TAG, "<getTheCallList> res=" + res.getData().toString());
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
        // Each value goes as its own multipart/form-data part. Status is sent as decimal text, so
        // 1 becomes "1".
        RequestBody did1 = RequestBody.create(MediaType.parse("multipart/form-data"), did);
        RequestBody phone1 = RequestBody.create(MediaType.parse("multipart/form-data"), phone);
        RequestBody status1= RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(status));
        // Success is code 200, other server codes and messages reach the caller as they are, and
        // transport failures use 10191010.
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
        RequestBody did1 = RequestBody.create(MediaType.parse("multipart/form-data"), did);
        RequestBody phone1 = RequestBody.create(MediaType.parse("multipart/form-data"), phone);
        // Both values go as separate multipart/form-data parts, and the response is read as an
        // AnswerVideoCallRes with the same 200 success rule.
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
        // This array is built only for the log line. The request carries paramKey itself through
        // IpcTransmitForPostReq.
        JSONArray json = getIpcPostJsonArray(paramKey);
        ZtLog.getInstance().d(TAG, "<getUploadParam> uid=" + uid + "paramKey=" + json);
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
                        // The platform's success code is 200. Any other code and message are
                        // passed to the caller unchanged.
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
        // Keys keep their order. An empty paramKey gives [], and a null one throws
        // NullPointerException.
        JSONArray jsonArray = new JSONArray();
        for (String data : paramKey) {
            jsonArray.put(data);
        }
        return jsonArray;
    }

    // Wraps the param data under its type key before building the request JSON
    private String getIpcTransmitForGetJsonStr(String method, String type, JSONObject jsonParamData, boolean isExtendParamData) {
        JSONObject jsonObject = new JSONObject();
        try {
            // This wraps the payload as {type: payload}. With type "cam_roi" and payload
            // {"camroi_id":[1]}, the result is {"cam_roi":{"camroi_id":[1]}}. The boolean
            // parameter selects this overload over the three-argument one.
            jsonObject.put(type, jsonParamData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getIpcTransmitForGetJsonStr(method, type, jsonObject);
    }

    private String getIpcTransmitForGetJsonStr(String method, String type, JSONObject jsonParamData) {
        // This builds the envelope sent to the device,
        // {"method":method,"type":type,"data":payload}, and returns it as a compact string with no
        // whitespace.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("method", method);
            jsonObject.put("type", type);
            jsonObject.put("data", jsonParamData);
        } catch (JSONException e) {
            e.printStackTrace();
        }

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
