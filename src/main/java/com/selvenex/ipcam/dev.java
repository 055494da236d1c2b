/*
 * Loads the native ipcsdk library and declares the JNI entry points for camera sessions: opening
 * through distribute servers, live view, two-way talk, playback search and control, downloads,
 * PTZ, and sending video back to the device. Events reach Java through onEventMessage, which logs
 * them and hands them to the eventCallback supplied at construction. Most calls return an int and
 * take a long session value as their first argument.
 */
package com.selvenex.ipcam;

public class dev {
    private final static String TAG = "dev";

    static {
        // Runs once when the class is initialized, so the library is loaded before any native
        // method can be called; if it cannot be found, class initialization fails with
        // UnsatisfiedLinkError.
        System.loadLibrary("ipcsdk");
    }

    /**
     * Gives a no-op default so subclasses override only the events they care about.
     */
    public abstract static class eventCallback {
        public void onEventMessage(int sessionId, int cmd, String message) {}
    }

    private eventCallback mCallback;
    public dev(eventCallback callback) {
        this.mCallback = callback;
    }
    /**
     * Each event is logged first and then forwarded. With a null callback, events are only logged.
     */
    public void onEventMessage(int sessionId, int cmd, String message) {
        MyLog.i(TAG, "onEventMessage " + sessionId + " " + cmd + " " + message);
        if (mCallback != null)
            mCallback.onEventMessage(sessionId, cmd, message);
    }

    /**
     * Both open methods return a long, the same type every other method here takes as hSession;
     * the token variant adds a token argument before appkey.
     */
    public native long OpenCameraByDistribute(String stun, String turn, String ddns, int channelId, String appId, String appkey, int taskId);
    public native long OpenCameraByDistributeToken(String stun, String turn, String ddns, int channelId, String appId, String token, String appkey, int taskId);
    public native int StartRealPlay(long hSession, int streamType);
    public native int StopRealPlay(long hSession);
    public native int StopRealPlayChid(long hSession, int channelId); 
    public native int SetTalkAecDelay(long hSession, int delay);
    public native int StartTalk(long hSession);
    public native int SendVoiceData(long hSession, byte[] data, int len);
    public native int SendVoiceRefData(long hSession, byte[] data, int len);
    public native int StopTalk(long hSession);
    public native int StartListenIn(long hSession, int channelId);
    public native int StopListenIn(long hSession, int channelId);
    /**
     * timestamp is an array parameter, so the native side can write a value into its elements for
     * the caller to read after the call, alongside the returned bytes.
     */
    public native byte[] GetVideoData(long hSession, int nsize, long[] timestamp);
    public native byte[] GetAudioData(long hSession, long[] timestamp);
    public native int AgcVoice(long hSession, boolean enable);
    public native int AmplifyVoice(long hSession, float value);
    public native int NsVoice(long hSession, boolean enable);
    /**
     * Channel, record type and stream type are shorts here, so int values from callers need an
     * explicit cast.
     */
    public native int VODSearchEx(long hSession, short nChannel, String begintime, String endtime, short recordType, short streamType, long searchId);
    public native int VODSearch(long hSession, short nChannel, String begintime, String endtime, short recordType, short streamType);
    public native int VODSearchTN(long hSession, short nChannel, String begintime, String endtime, short recordType, short streamType);
    public native int VODStartPlayRecord(long hSession, String begintime);
    public native int VODStartPlayRecordByTime(long hSession, int startTime, int endTIme);
    public native int VODStartPlayRecordChid(long hSession, String begintime, int[] channelid, int len);
    public native int VODStartPlayRecordByTimeChid(long hSession, int startTime, int endTIme, int[] channelid, int len);
    public native int VODGetRecordTotalTime(long hSession);
    public native long VODGetCurrentTimestamp(long hSession);
    public native int VODSeekPlayRecord(long hSession, int time);
    public native int VODSeekPlayRecordDouble(long hSession, double time);
    public native int VODStopPlayRecord(long hSession);
    public native int VODPauseResumePlayRecord(long hSession, int type);
    public native int VODSpeedPlayRecord(long hSession, double type);
    /**
     * Both download starts return a long, and the stop, data and size calls below take a long id
     * together with the session.
     */
    public native long VODStartDownload(long hSession, String time, int channelid, String savepath);
    public native long VODStartDownloadByTime(long hSession, int startTime, int endtime, int channelid, String savepath);
    public native int VODStopDownload(long hSession, long id);
    public native byte[] GetVODDownloadData(long hSession, long id);
    public native byte[] GetVODDownloadByTimeData(long hSession, long id, long[] timestamp);
    public native int GetVODDownloadTotalSize(long hSession, long id);
    public native int QuerySDCardInfo(long hSession);
    /**
     * isize and filename are arrays, so values can be written into their elements as well as
     * returned as the byte result.
     */
    public native byte[] GetThumbnailData(long hSession, int[] isize, String[] filename);
    public native int QueryCameraStatus(long hSession);
    public native int PTZCtrlStandard(long hSession, int param1, int param2);
    public native int PTZZoom(long hSession, int param1);
    public native int PTZCtrlPreset(long hSession, int channel, int command);
    public native int CloseCamera(long hSession);
    public native int GetOSDTime(long hSession);
    public native int setRecordState(long hSession, int state);
    public native int setImgFlip(long hSession, int state);
    public native int SendTransData(long hSession, String data);
    public native int JitterFrameCount(long hSession, int iframe);
    public native int StartReverVideo(long hSession, int channel, int width, int height, int frameRate, int bitRate);
    public native int StopReverVideo(long hSession);
    public native int SendReverVideoData(long hSession, byte[] data, int len, int tagType, long timestamp);

}
