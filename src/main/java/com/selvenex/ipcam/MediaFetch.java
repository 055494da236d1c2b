/*
 * Abstract base for a camera session: subclasses implement every operation, while the base keeps
 * the Handler and VideoInfo given at construction plus the listener and result fields they share.
 * Asynchronous results take two routes: status codes go through sendMessage to the Handler, and
 * data such as search results, SD-card info and Wi-Fi lists go to callback objects. The VOD search
 * listener is registered beforehand with setVodSearchCallback, whereas GetSDCardInfo and
 * GetDeviceWifiList take theirs as arguments. The long returned by VODStartDownload is the handle
 * that VODStopDownload and VODDownloadData take.
 */
package com.selvenex.ipcam;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.selvenex.ipcam.mediaplayer.VideoPlayer;

/**
 * One camera session as the app sees it: connect, live view, audio and talk, snapshots and
 * recordings, PTZ, SD-card search, playback and download. Results that come later are posted to
 * the Handler given at construction (what = status code, arg1/arg2/obj as documented by each
 * call); methods return 1 on success and 0 on failure unless noted.
 *
 * Status codes: 1 first frame shown, 3/4 error text, 20 connected, 21 connection broken, 22
 * download started, 23 playback started, 24 playback failed, 25 open video failed, 27/28 snapshot
 * saved/failed, 29 recording started, 31/32/33 talk busy/refused/opened, 34 no video data, 37
 * device data, 38/39/40 reverse video, 41 playback ended, 63 wrong user or password, 64/65/66
 * P2P connected/disconnected/failed, 67/68 P2P refused/unsupported, 69/70 Wi-Fi set/failed.
 */
public abstract class MediaFetch {
    /**
     * May be null, and sendMessage then drops every status message.
     */
    protected Handler mHandler;
    protected VideoInfo mVideoInfo;
    /**
     * mSearchResult and mSDCardInfo start as null, and the base class never sets them.
     */
    protected String mSearchResult = null;
    protected String mSDCardInfo = null;
    /**
     * Each field holds one listener at a time; setVodSearchCallback replaces any earlier search
     * listener rather than adding to it.
     */
    protected sdCardInfoCallback mSDCardInfoCallback = null;
    protected vodSearchCallback mVodSearchCallback = null;
    protected wifiListCallback mWifiListCallback = null;
    protected VideoPlayer.yuvDataCallback mYuvDataCallback = null;

    public MediaFetch(Handler handler, VideoInfo videoInfo) {
        mHandler = handler;
        mVideoInfo = videoInfo;
    }

    /**
     * Status path for subclasses: what is the status code, and arg1, arg2 and obj carry the
     * details that code defines.
     */
    protected void sendMessage(int what, int arg1, int arg2, String obj) {
        if (mHandler == null)
            return;
        // obtainMessage takes a Message from the shared pool with its target set to mHandler, so
        // it is handled on the thread of that Handler's Looper.
        Message msg = mHandler.obtainMessage(what, arg1, arg2, obj);
        mHandler.sendMessage(msg);
    }

    public void setVodSearchCallback(vodSearchCallback callback) {
        mVodSearchCallback = callback;
    }

    /**
     * All four methods default to doing nothing, so a listener overrides only the progress forms
     * it uses; the two onVODDownloadData overloads differ only by the added total size.
     */
    public abstract static class vodDownloadCallback {
        public void onVODDownloadData(int size) {
        }

        public void onVODDownloadData(int size, int totalSize) {
        }

        public void onVODDownloadComplete(String filePath) {
        }

        public void onVODDownloadProgress(double percent) {
        }
    }

    /**
     * This class and the two listener classes below are abstract but have empty default methods,
     * so an anonymous subclass overrides only what it needs.
     */
    public abstract static class vodSearchCallback {
        /**
         * JSON {"array":[{"TIME","SIZE","PATH"},...]}, or null when the device did not answer.
         */
        public void onVODSearchData(String data) {
        }

        public void onVODThumbnailData(int id, int index, int size, String time, byte[] data) {
        }
    }

    public abstract static class sdCardInfoCallback {
        public void onSDCardInfo(String info) {
        }
    }

    public abstract static class wifiListCallback {
        public void onWifiList(String list) {
        }
    }

    // connection
    public abstract int opencamera();
    public abstract int opencamera(String strData);
    public abstract int closecamera();
    public abstract int CameraReset();
    public abstract int QueryCameraStatus();
    public abstract int StartICE(String clientUser, String clientPass, String stunip, int stunPort, String localIp);
    public abstract int StopICE();
    public abstract int getSumSize();
    public abstract int setJitterFrameCount(int iValue);

    // live view
    public abstract int StartRealPlay(int channal, View mView1);
    /**
     * Live view starts either on a channel with one target View or from a MultiViewParams
     * describing the views; UpdateView later changes that description.
     */
    public abstract int StartRealPlay(MultiViewParams mInfo);
    public abstract int UpdateView(MultiViewParams info1);
    public abstract int StopRealPlay();
    public abstract int StopRealPlay(int channal);
    public abstract int getVideoType(int channal);
    public abstract int getVideoBitrate(int channal);
    public abstract int getVideoFramerate(int channal);
    public abstract int getVideoWidth(int channal);
    public abstract int getVideoHeight(int channal);

    // audio and talk
    public abstract int startAudio();
    public abstract int endAudio();
    public abstract int amplifyAudio(float multi);
    public abstract int getAudioFormat();
    public abstract int getAudioSamplerate();
    public abstract int getAudioBitwidth();
    public abstract int getAudioSoundmode();
    public abstract int startTalk();
    public abstract int pauseTalk();
    public abstract int resumeTalk();
    public abstract int endTalk();
    public abstract int amplifyTalk(float multi);
    public abstract int setTalkAgc(boolean bValue);
    public abstract int setTalkNs(boolean bValue);
    public abstract int setTalkMicFlag(int flag);
    /**
     * Returns nothing, so a caller gets no 1 or 0 back for the data it sends.
     */
    public abstract void sendTalkData(byte[] data);

    // reverse video (phone camera to device)
    public abstract int startReverVideo(int videoquality, int videoformat, int ip1, int ip2, int ip3);
    public abstract int endReverVideo();
    public abstract void sendReverVideoData(byte[] nv21, int videoformat, long timestamp);

    // snapshot and recording
    public abstract int snap(int channel, String strSavePath);
    public abstract int startRecord(int channel, String strSavePath);
    public abstract int stopRecord(int channel);
    public abstract int stopRecord();

    // PTZ and device controls
    public abstract int ptzGo(int direction);
    public abstract int preGo(int pos);
    public abstract int preSet(int pos);
    public abstract int preDel(int pos);
    public abstract int setCameraDirection(int s32Direction);
    public abstract int getCameraDirection();
    public abstract void light(boolean isOn);
    public abstract void aircondition(boolean isOn);
    public abstract void curtain(int action);
    public abstract int setRecordState(int recordState);
    public abstract int GetSDCardInfo(sdCardInfoCallback cbSDcard);
    public abstract int GetDeviceWifiList(wifiListCallback cbWifiList);
    public abstract int SetDeviceWifi(int id, String ssid, String pswd);

    // SD-card search, playback and download
    public abstract int VODSearch(short nType, String strStartTime, String strEndTime, short nStart, short nCnt);
    public abstract int VODSearchEx(short nType, String strStartTime, String strEndTime, short nStart, short nCnt, long nChannelmask);
    public abstract int VODSearchTN(short nType, String strStartTime, String strEndTime, short nStart, short nCnt);
    public abstract String getVODSearchData();
    public abstract int VODStartPlayRecord(String strName, View mView1);
    public abstract int VODStartPlayRecord(String strName, MultiViewParams[] mInfo);
    /**
     * Record playback is chosen by file name or by a start and end time, and goes into a single
     * View or an array of MultiViewParams.
     */
    public abstract int VODStartPlayRecord(int nStartTime, int nEndTime, View mView1);
    public abstract int VODStartPlayRecord(int nStartTime, int nEndTime, MultiViewParams[] mInfo);
    public abstract int VODMute();
    public abstract int VODUnMute();
    public abstract int VODPauseResumePlayRecord(int iPauseResumeFlag);
    public abstract int VODSeekPlayRecord(double dPos);
    public abstract int VODSeekPlayRecord(int iSpeedFlag);
    public abstract int VODSpeedPlayRecord(double dPos);
    public abstract int VODStopPlayRecord();
    public abstract int VODGetRecordTotalTime();
    public abstract int VODGetCurrentTimestamp();
    public abstract int GetOSDTime();
    /**
     * There are three download forms: by name and start time with a listener, by channel and time
     * range with a listener, or by name without one; each returns a long handle rather than 1 or
     * 0.
     */
    public abstract long VODStartDownload(String strName, int iStartTime, String strPath, vodDownloadCallback callback);
    public abstract long VODStartDownload(int channel, int start_time, int end_time, String save_file_path, vodDownloadCallback callback);
    public abstract long VODStartDownload(String strName, int iStartTime, String strPath);
    /**
     * Takes the handle that a VODStartDownload call returned.
     */
    public abstract int VODStopDownload(long iHandle);
    public abstract byte[] VODDownloadData(long iHandle);
}
