/*
 * Wraps a native peer-to-peer session from the "p2p" library in a Java object that keeps the
 * opaque session handle returned by Init. Each public method checks that handle. With a session it
 * calls the matching private native method; without one it returns a failure value without
 * touching native code: -1 for int results, 0 for the download handle, null for data buffers. The
 * handle lives from the constructor until release, which zeroes it so later calls take the same
 * failure path. Event messages reaching onEventMessage are logged and passed to the optional
 * EventCallback.
 */
package com.selvenex.ipcam.p2p;

import com.selvenex.ipcam.MyLog;

public class P2PClient {
    private static final String TAG = "P2PClient";

    /**
     * Opaque native session handle, where 0 means there is no session, either because Init failed
     * or because release has run. Every wrapper tests it before any native call.
     */
    private long mP2PHandle = 0;
    private EventCallback mCallback;

    static {
        // Runs once when the class is first loaded, so the native methods below resolve before any
        // constructor calls Init.
        System.loadLibrary("p2p");
    }

    public P2PClient(String server, String deviceId, String username, int chid, String password, EventCallback cb) {
        mCallback = cb;
        // A failed Init leaves the handle at 0 and only logs, so construction never throws;
        // callers learn of the failure only from the -1, 0 or null results of later calls.
        mP2PHandle = Init(server, deviceId, username, chid, password);
        if(mP2PHandle==0){
            MyLog.i(TAG, "=============webrtc init failed=============");
        }
    }

    public void release() {
        // Uninit gets the current handle, then the field is cleared so later wrapper calls return
        // their failure value instead of reaching a released session.
        Uninit(mP2PHandle);
        mP2PHandle = 0;
    }

    public void onEventMessage(int event, int state, String message){
        MyLog.i(TAG, "onEventMessage " + event +" "+state+" "+ message);
        // The callback is optional; with null the message is only logged.
        if (mCallback != null) {
            mCallback.onEventMessage(event, state, message);
        }
    }

    public void pushMsg(int msgtype, String msg){
        if (mP2PHandle == 0) { return; }
        PushMsg(mP2PHandle, msgtype, msg);
    }


    // 开始设备端实时数据
    public int startRealPlay(int chid) {
        if (mP2PHandle == 0) { return -1; }
        return StartRealPlay(mP2PHandle, chid);

    }

    // 停止设备端实时数据
    public int stopRealPlay(int chid) {
        if (mP2PHandle == 0) { return -1; }
        return StopRealPlay(mP2PHandle, chid);
    }

    public int startTalk(){
        if (mP2PHandle == 0) { return -1; }
        return StartTalk(mP2PHandle);
    }

    public int stopTalk(){
        if (mP2PHandle == 0) { return -1; }
        return StopTalk(mP2PHandle);
    }

    public int startReverVideo(int chid, int framewidth, int frameheight, int bitrate, int framerate) {
        if (mP2PHandle == 0) { return -1; }
        return StartReverVideo(mP2PHandle, chid, framewidth, frameheight, bitrate, framerate);
    }

    public int stopReverVideo() {
        if (mP2PHandle == 0) { return -1; }
        return StopReverVideo(mP2PHandle);
    }

    public int startPlayRecord(String name) {
        if (mP2PHandle == 0) { return -1; }
        return VODStartPlayRecord(mP2PHandle, name);
    }

    public int startPlayRecordChid(String name, int[] chids, int count) {
        if (mP2PHandle == 0) { return -1; }
        return VODStartPlayRecordChid(mP2PHandle, name, chids, count);
    }

    public int startPlayRecordByTime(int chid, int playtime) {
        if (mP2PHandle == 0) { return -1; }
        return VODStartPlayRecordByTime(mP2PHandle, chid, playtime);
    }

    public int startPlayRecordByTimeChid(int chid, int playtime, int[] chids, int count) {
        if (mP2PHandle == 0) { return -1; }
        return VODStartPlayRecordByTimeChid(mP2PHandle, chid, playtime, chids, count);
    }

    public int stopPlayRecord() {
        if (mP2PHandle == 0) { return -1; }
        return VODStopPlayRecord(mP2PHandle);
    }

    /**
     * Returns the download handle as a long, or 0 without a session. That handle is what
     * stopDownload and getVODDownloadByTimeData take to name this download.
     */
    public long startDownloadByTime(int chid, int begin, int end, String path){
        if (mP2PHandle == 0) { return 0; }
        return VODStartDownloadByTime(mP2PHandle, chid, begin, end, path);
    }

    public int stopDownload(long handle){
        if (mP2PHandle == 0) { return -1; }
        return VODStopDownload(mP2PHandle, handle);
    }

    /**
     * Returns null without a session; otherwise params is passed through to the native call
     * unchanged by this wrapper.
     */
    public byte[] getVideoData(int chid, long[] params) {
        if (mP2PHandle == 0) { return null; }
        return GetVideoData(mP2PHandle, chid, params);
    }

    public byte[] getAudioData(long[] params) {
        if (mP2PHandle == 0) { return null; }
        return GetAudioData(mP2PHandle, params);
    }

    public byte[] getVODDownloadByTimeData(long handle, long[] params){
        if (mP2PHandle == 0) { return null; }
        return GetVODDownloadByTimeData(mP2PHandle, handle, params);
    }

    public int sendVoiceData(byte[] data, int size) {
        if (mP2PHandle == 0) { return -1; }
        return SendVoiceData(mP2PHandle, data, size);
    }

    public int sendVoiceRefData(byte[] data, int size) {
        if (mP2PHandle == 0) { return -1; }
        return SendVoiceRefData(mP2PHandle, data, size);
    }

    public int amplifyVoice(float multi){
        if (mP2PHandle == 0) { return -1; }
        return AmplifyVoice(mP2PHandle, multi);
    }

    public int agcVoice(boolean open){
        if (mP2PHandle == 0) { return -1; }
        return AgcVoice(mP2PHandle, open);
    }

    public int nsVoice(boolean open){
        if (mP2PHandle == 0) { return -1; }
        return NsVoice(mP2PHandle, open);
    }

    public int setTalkAecDelay(int delay){
        if (mP2PHandle == 0) { return -1; }
        return SetTalkAecDelay(mP2PHandle, delay);
    }

    public int sendReverVideoData(byte[] data, int size, int type, long timestamp) {
        if (mP2PHandle == 0) { return -1; }
        return SendReverVideoData(mP2PHandle, data, size, type, timestamp);
    }

    /**
     * Concrete no-op default so a subclass overrides only what it needs; it receives the three
     * values given to onEventMessage in the same order.
     */
    public static abstract class EventCallback {
        public void onEventMessage(int client, int event, String message) {
        }
    }

    /**
     * Returns the session handle, and the constructor treats 0 as failure.
     */
    private native long Init(String server, String deviceId, String username, int chid, String password);
    private native void Uninit(long handle);

    private native void PushMsg(long handle, int msgtype, String msg);
    private native int StartRealPlay(long handle, int chid);
    private native int StopRealPlay(long handle, int chid);
    private native int StartTalk(long handle);
    private native int StopTalk(long handle);

    private native int StartReverVideo(long handle, int chid, int framewidth, int frameheight, int bitrate, int framerate);
    private native int StopReverVideo(long handle);

    private native int VODStartPlayRecord(long handle, String name);
    private native int VODStartPlayRecordChid(long handle, String name, int[] chids, int count);
    private native int VODStartPlayRecordByTime(long handle, int chid, int playtime);
    private native int VODStartPlayRecordByTimeChid(long handle, int chid, int playtime, int[] chids, int count);
    private native int VODStopPlayRecord(long handle);
    private native long VODStartDownloadByTime(long handle, int chid, int begin, int end, String path);
    private native int VODStopDownload(long handle, long DownloadHandle);
    private native byte[] GetVideoData(long handle, int chid, long[] params);
    private native byte[] GetAudioData(long handle, long[] params);
    private native byte[] GetVODDownloadByTimeData(long handle, long downloadhandle, long[] params);
    private native int SendVoiceData(long handle, byte[] data, int len);
    private native int SendVoiceRefData(long handle, byte[] data, int len);
    private native int AmplifyVoice(long handle, float multi);
    private native int AgcVoice(long handle, boolean open);
    private native int NsVoice(long handle, boolean open);
    private native int SetTalkAecDelay(long handle, int delay);
    private native int SendReverVideoData(long handle, byte[] data, int len, int type, long timestamp);
}
