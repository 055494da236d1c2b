/*
 * Declares the device-side camera control surface: loading a camera session, live streaming, talk
 * and audio, playback, search and download of recordings stored on the device, and a long run of
 * getters and setters for individual camera settings. Setting calls mostly take a device id and a
 * camera id and report through IResultCallback, while status getters each use their own callback
 * type. A group of methods, including the vod, live stream, talk and ptz calls, take no device
 * identifier at all. Which camera those act on is therefore fixed by state inside the
 * implementation rather than by their arguments.
 */
package com.pelvatix.library_core.manager.deviceControl;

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
import com.pelvatix.library_core.platform.bean.request.CallSettingReq;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.DefenseModel;
import com.selvenex.ipcam.MediaFetch;

import java.util.ArrayList;
import java.util.logging.Handler;

public interface IDeviceControlManager {

    /**
     * Returns synchronously, keyed by serial number, unlike the callback-based calls around it.
     */
    MediaFetch getMediaFetch(String serialNumber);

    /**
     * preLoadIpcCamera and rePreLoadIpcCamera share one parameter list, so only the method name
     * separates a first load from a reload.
     */
    void preLoadIpcCamera(String uid, GetDeviceListRes.CameraModel camModel, IpcCameraCallback callback);

    void rePreLoadIpcCamera(String uid, GetDeviceListRes.CameraModel camModel, IpcCameraCallback ipcCameraCallback);

    /**
     * Takes the same three parameters as preLoadIpcCamera but returns a boolean straight away as
     * well as taking the callback.
     */
    boolean setIpcCameraCallback(String uid, GetDeviceListRes.CameraModel camModel, IpcCameraCallback callback);

    void checkTheVideoByMonth(String sNo, String channelId, String monthDate, IIntArrayListCallback callback);

    /**
     * year, hour and minute are short while month and day are String; Java does not narrow
     * arguments in a method call, so an int value such as 9 for the hour must be written (short)
     * 9.
     */
    void vodSearch(short year, String month, String day, short hour, short minute, IResultCallback callback);

    /**
     * Takes no arguments, returns nothing and has no callback parameter, so its result cannot come
     * back through this call.
     */
    void getVodSearchData();

    void setVodSearchCallback(IResultCallback callback);

    void vodStartPlayRecord(String recordTime, IResultCallback callback);

    /**
     * Speed is an int here, while setRecordePlaybackSpeed takes it as a String together with
     * device and camera ids.
     */
    void vodSpeedPlayRecord(int speed, IResultCallback callback);

    void vodPauseResumePlayRecord(int pauseOrResume, IResultCallback callback);

    void vodStopPlayRecord(IResultCallback callback);

    void vodDownloadData(long timestamp, IDeviceDownLoadDataCallback callback);

    void vodGetCurrentTimestamp(IIntCallback callback);

    void vodGetRecordTotalTime(IIntCallback callback);

    /**
     * Overloaded on double and int: vodSeekPlayRecord(50, cb) binds to the int form and
     * vodSeekPlayRecord(50.0, cb) to the double form, so the argument's static type picks which
     * method runs.
     */
    void vodSeekPlayRecord(double progress, IResultCallback callback);

    void vodSeekPlayRecord(int progress, IResultCallback callback);

    /**
     * The two overloads differ only in the callback type, IDeviceVodDownCallback or
     * IResultCallback, so the declared type of the callback passed decides which one runs.
     */
    void vodStartDownload(String recordTime, int vodDownloadTaskId, String fileName, IDeviceVodDownCallback callback);

    void vodStartDownload(String recordTime, int vodDownloadTaskId, String fileName, IResultCallback callback);

    /**
     * taskId is a long while vodStartDownload takes an int task id; an int widens to long without
     * a cast, so the start id can be passed here directly.
     */
    void vodStopDownload(long taskId, IResultCallback callback);

    void openCamera(IResultCallback callback);

    /**
     * Overload of openCamera that also takes two byte arrays, keyByte and ivByte.
     */
    void openCamera(byte[] keyByte, byte[] ivByte, IResultCallback callback);

    void queryCameraStatus(ICameraStatusCallback callback);

    /**
     * openCamera has two overloads but closeCamera only one, taking no byte arrays.
     */
    void closeCamera(IResultCallback callback);

    void getUploadParam(String id, String[] names, IDeviceUploadParamCallback callback);

    void getTheCallList(String id, String cameraId, IDeviceCallSettingCallback callback);

    void getPirStatus(String id, IPirStatusCallback callback);

    /**
     * Presets are addressed by an int presetId in the save, delete, default and rename calls; save
     * carries both a name and a value string.
     */
    void saveDevicePreset(String id, int presetId, String name, String value, IResultCallback callback);

    void deleteDevicePreset(String id, int presetId, IResultCallback callback);

    void updateDevicePresetIsDefault(String id, int presetId, int select, IResultCallback callback);

    void updateDevicePresetName(String id, int presetId, String name, IResultCallback callback);

    void getDevicePresetList(String id, IDevicePresetListCallback callback);

    void endTalk(IResultCallback callback);

    void startTalk(IResultCallback callback);

    void setRecordePlaybackSpeed(String id, String cameraId, String speed, IResultCallback callback);

    void startAudio(IResultCallback callback);

    void endAudio(IResultCallback callback);

    void switchIndicatorEnable(String id, String cameraId, boolean enable, IResultCallback callback);

    void switchPersonDetect(String id, String cameraId, boolean enable, IResultCallback callback);

    void getBasicFunctionsStatus(String id, IBaseicFunctonsStatusCallback callback);

    void getScrSaverOptStatus(String id, IScrSaverOptStatusCallback callback);

    void getMotionAndPersonDetectStatus(String id, IMotionAndPersonDetectStatusCallback callback);

    void getSoundAlertsConfig(String id, ISoundAlertsConfigCallback callback);

    void getCameraSdStatusAndSdStorageMode(String id, ICameraSDStatusAndSdStorageModelCallback callback);

    void getAutoMaintenanceStatus(String id, IAutoMaintenanceStatusCallback callback);

    void getBatteryAndCruiseStatus(String id, IBatteryAndCruiseStatusCallback callback);

    void getBatteryAndPowerThresholdStatus(String id, IBatteryAndPowerThresholdCallback callback);

    void getCameraAiAllStatus(String id, IIntArrayListCallback callback);

    void switchSoftAgcEnable(String id, String cameraId, boolean enable, IResultCallback callback);

    void switchWhiteLightEnable(String id, String cameraId, boolean enable, IResultCallback callback);

    void switchScreenEnable(String id, String cameraId, boolean enable, IResultCallback callback);

    void switchSirenEnable(String id, String cameraId, boolean enable, IResultCallback callback);

    void switchCameraHumanEnable(String id, String cameraId, boolean enable, IResultCallback callback);

    void switchCameraSoundLightAlertsEnable(String id, String cameraId, boolean enable, IResultCallback callback);

    void switchCameraTimeWaterMarking(String id, String cameraId, boolean enable, IResultCallback callback);

    void switchCameraMotionTrack(String id, String cameraId, boolean enable, IResultCallback callback);

    void switchCameraMotionDetect(String id, String cameraId, boolean enable, IResultCallback callback);

    void switchCameraPrivacyModel(String id, String cameraId, boolean enable, IResultCallback callback);


    void switchCameraAiGestureEnable(String id, String cameraId, boolean enable, IResultCallback callback);

    void switchCameraCruiseEnable(String id, String cameraId, boolean enable, IResultCallback callback);

    void switchCameraSdStorageEnable(String id, String cameraId, boolean enable, IResultCallback callback);

    void switchCameraDirection(String id, String cameraId, boolean enable, IResultCallback callback);

    /**
     * Besides enable it takes a second flag, isDefenseOpen, and an int time, unlike the plain
     * enable-only switches around it.
     */
    void switchCameraPirDefenseEnable(String id, String cameraId, boolean enable, boolean isDefenseOpen, int time, IResultCallback callback);

    /**
     * Carries the maintenance schedule with the switch: task cycle, device time zone and language
     * as strings, and the hour as an int.
     */
    void switchCameraAutoMaintenanceEnable(String id, String cameraId, boolean enable, String taskCycle, String deviceTimeZone, int hour, String deviceLanguage, IResultCallback callback);

    void switchCameraPirLightEnable(String id, String cameraId, boolean enable, IResultCallback callback);

    void switchCameraAiVoiceEnable(String id, String cameraId, boolean enable, IResultCallback callback);

    void switchCameraPirAlarmEnable(String id, String cameraId, boolean enable, IResultCallback callback);

    void switchCameraPirEnable(String id, String cameraId, boolean enable, boolean isPir, IResultCallback callback);

    void switchDevMute(String id, String cameraId, boolean enable, IResultCallback callback);

    /**
     * msg is passed as a bare int; several setters below use the same parameter name for different
     * settings.
     */
    void setNormalRecModel(String id, String cameraId, int msg, IResultCallback callback);

    /**
     * distressTime is a two-dimensional int array; its type does not fix its shape, so rows may
     * differ in length.
     */
    void setSoundAlertsConfig(String id, String cameraId, int soundEnable, int[][] distressTime, IResultCallback callback);

    void setDevDormancyTimeout(String id, String cameraId, int timeAlice, IResultCallback callback);

    void ptzGo(int type, IResultCallback callback);

    void getCamRoi(String id, ICamRoiCallback callback);

    void setCamRoi(String id, String cameraId, ArrayList<Integer> test, ArrayList<ArrayList<ArrayList<Float>>> temp, IResultCallback callback);

    void setCameraAntiFlicker(String id, String cameraId, int antiFlickerTime, IResultCallback callback);

    /**
     * Unlike the other status getters, it also sends an int battery value in.
     */
    void getBatteryAndSingleStatus(String id, int battery, IBatteryAndSingleStatusCallback callback);

    void getBatteryStatus(String id, IBatteryStatusCallback callback);

    void getBcImageList(IDeviceScreenBackgroundCallback callback);

    /**
     * Add and edit take a whole DefenseModel, while delCameraPirDefense identifies the entry only
     * by an int defId.
     */
    void addCameraPirDefense(String id, String cameraId, boolean switchStatus, DefenseModel model, IResultCallback callback);

    void editCameraPirDefense(String id, String cameraId, boolean switchStatus, DefenseModel model, IResultCallback callback);

    void delCameraPirDefense(String id, String cameraId, boolean switchStatus, int defId, IResultCallback callback);

    void forceDormancy(String id, String cameraId, IResultCallback callback);

    /**
     * Sets the enable flag, start and end strings, hour and minutes in one call;
     * setCameraCruiseTime takes only start and end strings.
     */
    void setCameraCruiseData(String id, String cameraId, boolean isEnable, String start, String end, int hour, int minutes, IResultCallback callback);

    void setCameraCruiseTime(String id, String cameraId, String startTimeStr, String end, IResultCallback callback);

    void setCameraForceIframe(String id, String cameraId, int mode, IResultCallback callback);

    void setCameraTimeOffset(String id, String cameraId, int offset, IResultCallback callback);

    void setCameraNightVisionMode(String id, String cameraId, int mode, IResultCallback callback);

    void setCameraCruiseTimeMode(String id, String cameraId, int mode, IResultCallback callback);

    void setCameraCruiseMode(String id, String cameraId, int model, IResultCallback callback);

    void setCameraResolution(String id, String cameraId, int quality, IResultCallback callback);

    /**
     * Takes only a device id and a status, with no camera id.
     */
    void setRecordState(String id, int status, IResultCallback callback);

    void getOffScreenCdStatus(String id, IIntCallback callback);

    void setCameraOffScreenCd(String id, String cameraId, int cd, IResultCallback callback);


    void answerVideoCall(String trimmedId, String strCallId, int answer, IResultCallback iResultCallback);


    /**
     * Registers a callback without any device id, and getVideoData likewise takes only its
     * callback.
     */
    void setEncryptCallback(IDeviceEncryptCallback callback);

    void getVideoData(IDeviceVideoCallback callback);

    /**
     * Named as a getter, but reports through IResultCallback, unlike getDeviceIsOnline and the
     * later getters that use IIntCallback.
     */
    void getCameraVolume(String id, String cameraId, IResultCallback callback);

    void getDeviceIsOnline(String id, String cameraId, IIntCallback callback);


    void getCameraAiVoiceStatus(String id, IIntCallback callback);

    void getDevActiveBind(String id, String cameraId, IIntCallback callback);

    void getWakeupStatus(String id, String cameraId, IIntCallback callback);

    void keepAliveLowDevice(String id, String cameraId, IResultCallback callback);

    void rebootDevice(String id, String cameraId, IResultCallback callback);

    void getCallStatus(String id, String cameraId, IIntCallback callback);

    void getVideoCodec(IIntCallback callback);

    /**
     * Of the four live-view calls, only openRealStream and startRealPlay take a channel id;
     * stopRealPlay and closeRealStream take none.
     */
    void openRealStream(int channelID, IResultCallback callback);

    void startRealPlay(int channelID, IResultCallback callback);

    void stopRealPlay(IResultCallback callback);

    void closeRealStream(IResultCallback callback);

    void startRecord(String filePath, IResultCallback callback);

    void stopRecord(IResultCallback callback);

    /**
     * Takes no argument and no callback, so the caller gets no result or error from this call.
     */
    void snap();

    void sendTalkData(byte[] g711Data, IResultCallback iResultCallback);


    /**
     * Handler comes from the java.util.logging import, so this parameter is a logging Handler, not
     * android.os.Handler.
     */
    void setHandler(Handler mHandler, IResultCallback callback);


    /**
     * Takes the call list as CallSettingReq items, while getTheCallList reports through
     * IDeviceCallSettingCallback and also takes a camera id.
     */
    void setTheCallList(String deviceId, ArrayList<CallSettingReq> pos, IResultCallback callback);


    void callDevice(String parentId, String id, IResultCallback callback);

    void setCancelCall(String parentId, String id, IResultCallback callback);


    void wakeupBell(String id, String deviceCode, IResultCallback callback);


    void setCameraVolume(String deviceId, String cameraId, int volume, IResultCallback callback);


    /**
     * The PIR sensitivity and interval setters both take a disArm flag along with the value;
     * setCameraPirAlarmVolume does not.
     */
    void setCameraPirSensitivity(String deviceId, String cameraId, boolean disArm, int pir, IResultCallback callback);


    void setCameraPirInterval(String deviceId, String cameraId, boolean disArm, int interval, IResultCallback callback);


    void setCameraPirAlarmVolume(String deviceId, String cameraId, int pir, IResultCallback callback);


    void setNetworkReConnection(String trimmedId, String id, int nwReConn, IResultCallback callback);


    void setCameraMotionSensitivity(String trimmedId, String cameraId, int msg, IResultCallback callback);

    void setCameraSoundLightAlertsMode(String trimmedId, String cameraId, int mode, IResultCallback callback);


    void setCameraSdFormat(String trimmedId, String cameraId, IResultCallback callback);


    void setCameraPersonDetectSensitivity(String trimmedId, String cameraId, int msg, IResultCallback callback);


    void setCameraSdStorageMode(String trimmedId, String cameraId, int msg, IResultCallback callback);


    void setHighPowerThreshold(String trimmedId, String cameraId, int msg, IResultCallback callback);


    void setLowPowerThreshold(String trimmedId, String cameraId, int msg, IResultCallback callback);

    void setCameraPtzCalibration(String trimmedId, String cameraId, IResultCallback callback);


    void setBatteryModel(String trimmedId, String cameraId, int msg, IResultCallback callback);


    void setCameraAlertsInterval(String trimmedId, String cameraId, int msg, IResultCallback callback);


    /**
     * enabled is an int here rather than a boolean, and startMin and endMin are passed as plain
     * ints.
     */
    void setCameraScrSaverOpt(String trimmedId, String cameraId, int enabled, int startMin, int endMin, IResultCallback callback);
}
