/*
 * Manages one camera connection through a SocketClient. It looks the device up over HTTP, opens
 * the session, and then drives live view, recorded-video playback, downloads, two-way talk,
 * reverse video, local recording, PTZ and Wi-Fi requests. Public methods send a request and mostly
 * return 1 for success and 0 for failure. The device answers later through mEventCallback, through
 * JSON carried in transdata events (parseTransJson), or through the P2PClient ICE callback. Those
 * answers finish the request: they restart the audio thread with the reported format, start talk
 * or download threads, or post codes to the UI handler. Video threads and recorders are kept per
 * channel, with one shared audio thread.
 */
package com.selvenex.ipcam.p2p;

import android.graphics.RectF;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.selvenex.ipcam.MediaFetch;
import com.selvenex.ipcam.MultiViewParams;
import com.selvenex.ipcam.MyLog;
import com.selvenex.ipcam.VideoInfo;
import com.selvenex.ipcam.dev;
import com.selvenex.ipcam.http.HttpApiClient;
import com.selvenex.ipcam.mediaplayer.AudioPlayer;
import com.selvenex.ipcam.mediaplayer.Recorder;
import com.selvenex.ipcam.mediaplayer.VideoPlayer;
import com.selvenex.ipcam.worker.AudioThread;
import com.selvenex.ipcam.worker.DownloadByTimeThread;
import com.selvenex.ipcam.worker.DownloadThread;
import com.selvenex.ipcam.worker.TalkThread;
import com.selvenex.ipcam.worker.VideoThread;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Fields such as mVideoInfo, mSearchResult, mSDCardInfo and the YUV, search, SD card and Wi-Fi
 * callbacks are used here without being declared, so they are inherited from MediaFetch, as is
 * sendMessage, which posts (what, arg1, arg2, text) to the UI handler.
 */
public class MediaFetchRayCommP2P extends MediaFetch {
    private static final String TAG = "MediaFetchRayCommP2P";

    /**
     * Created once in the constructor and bound to mEventCallback, so every device event for this
     * camera enters through that callback; closecamera closes it at the end of the session.
     */
    private SocketClient mSocket;
    /**
     * Connection details recorded by StartICE just before it builds a new P2PClient from them.
     */
    private String mP2PUser = null;
    private String mP2PPassword = null;
    private String mP2PStunip = null;
    private int mP2PStunPort = 0;
    private String mLocalIP = null;
    /**
     * Set by StartICE to the current time in whole seconds and sent as p2pid with every offer_ice
     * candidate message.
     */
    private int mP2PId = 0;
    /**
     * True from a successful VODStartPlayRecord until VODStopPlayRecord; pause, seek, speed, mute
     * and unmute all return 0 while it is false.
     */
    private boolean bRecordPlay = false;
    /**
     * Set as soon as the request is accepted, before the device confirms; the confirmation
     * handlers read it to decide whether to stop a stream the user has already cancelled.
     */
    private boolean bReverVideoStart = false;
    /**
     * sendTalkData forwards voice only while bTalkStart is true and bTalkPause is false.
     */
    private boolean bTalkStart = false;
    private boolean bTalkPause = false;
    /**
     * Kept so that a TalkThread created later, when the device confirms talk, starts with the most
     * recent microphone flag.
     */
    private int mMicFlag = 0;
    /**
     * Created only when the device confirms talk (event 5 or p2p_talk_start_resp), not in
     * startTalk, and closed and cleared by endTalk.
     */
    private TalkThread mTalkthread = null;
    /**
     * Whether audio should be audible; it is passed to every new VideoThread and AudioThread and
     * pushed into running ones by startAudio, endAudio and the VOD mute methods.
     */
    private boolean bAudioStart = false;

    /**
     * Channel whose audio the single AudioThread plays: the first live channel opened while no
     * audio thread existed, or 0 during playback.
     */
    private int mAudioChannel = 0;
    /**
     * Stored so that an audio thread replaced after a format event keeps the gain the user set,
     * not the default 1.0.
     */
    private float mAudioMulti = 1.0f;
    /**
     * At most one audio thread at a time; it is created unstarted and replaced by a started one
     * once the device reports the audio format.
     */
    private AudioThread mAudioThread = null;
    /**
     * Nonzero while a download is open; closecamera uses it to decide whether VODStopDownload must
     * run.
     */
    private long mVodDownloadHandle = 0;
    /**
     * Caller's callback; VODStopDownload sets it to null, and the forwarders below check it on
     * every call, so progress arriving after a stop is dropped.
     */
    private vodDownloadCallback mVodDownloadCallback = null;
    /**
     * Set only by the name-based VODStartDownload with a callback; while it exists VODDownloadData
     * returns null.
     */
    private DownloadThread mVodDownloadThread = null;
    /**
     * Created unstarted by the time-range VODStartDownload and started when the download-start
     * event or response supplies the stream parameters.
     */
    private DownloadByTimeThread mVodDownloadByTimeThread = null;
    /**
     * Keyed by channel id with at most one thread per channel; StartRealPlay refuses a channel
     * that is already present.
     */
    private HashMap<Integer, VideoThread> mVideoThreadList = new HashMap<>();
    /**
     * One recorder per channel, keyed the same way as mVideoThreadList; startRecord refuses a
     * second recorder on a channel.
     */
    private HashMap<Integer, Recorder> mRecorderList = new HashMap<>();

    /**
     * Passes VideoThread messages to the UI handler unchanged.
     */
    private VideoThread.videoThreadCallback mVideoCallback = new VideoThread.videoThreadCallback() {
        @Override
        public void onMsg(int what, int arg1, int arg2, String obj) {
            sendMessage(what, arg1, arg2, obj);
        }
    };
    /**
     * Hands decoded frames to the inherited mYuvDataCallback when one is registered; with none
     * set, frames are dropped here.
     */
    private VideoPlayer.yuvDataCallback mYUVCallback = new VideoPlayer.yuvDataCallback() {
        @Override
        public void onData(int format, int size, byte[] yuv) {
            if (mYuvDataCallback != null) {
                mYuvDataCallback.onData(format, size, yuv);
            }
        }
    };
    /**
     * Reads mVodDownloadCallback on each call, not once at creation, so clearing it in
     * VODStopDownload stops the forwarding at once.
     */
    private DownloadThread.vodDownloadCallback mDownloadCallback = new DownloadThread.vodDownloadCallback() {
        @Override
        public void onVODDownloadData(int nDataLen) {
            if (mVodDownloadCallback != null) {
                mVodDownloadCallback.onVODDownloadData(nDataLen);
            }
        }
    };

    /**
     * Relays completion and progress of a time-range download to the caller's callback, with the
     * same per-call null check as above.
     */
    private DownloadByTimeThread.vodDownloadByTimeCallback mDownloadByTimeCallback = new DownloadByTimeThread.vodDownloadByTimeCallback() {
        @Override
        public void onVODDownloadComplete(String filePath) {
            if (mVodDownloadCallback != null) {
                mVodDownloadCallback.onVODDownloadComplete(filePath);
            }
        }

        @Override
        public void onVODDownloadProgress(double pos) {
            if (mVodDownloadCallback != null) {
                mVodDownloadCallback.onVODDownloadProgress(pos);
            }
        }
    };

    /**
     * Receives ICE events from the P2PClient created by StartICE; the integer what selects the
     * event and event carries its text.
     */
    private P2PClient.EventCallback mP2PCallback = new P2PClient.EventCallback() {
        @Override
        public void onEventMessage(int what, int arg, String event) {
            super.onEventMessage(what, arg, event);
            switch (what) {
                // A local ICE candidate: it is wrapped with the p2pid into an offer_ice JSON and
                // sent as transdata; the device replies with answer_ice, handled in
                // parseTransJson.
                case 0: {
                    JSONObject jsonObj = new JSONObject();
                    try {
                        jsonObj.put("type", "offer_ice");
                        jsonObj.put("candidate", event);
                        jsonObj.put("p2pid", mP2PId);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                        return;
                    }
                    MyLog.i(TAG, "p2p SendTransData " + jsonObj);
                    mSocket.SendTransData(jsonObj.toString());
                }
                break;
                case 1: {
                    // The socket is told first, so it can use the P2P path before the UI learns of
                    // the connection.
                    MyLog.i(TAG, "p2p event " + arg + ", ice connected");
                    mSocket.onP2PConnected();
                    sendMessage(64, 0, 0, null);
                }
                break;
                case 2: {
                    // The client is detached before release so the socket no longer refers to it;
                    // detach returns null when StopICE or a failed answer_ice already removed it.
                    MyLog.i(TAG, "p2p event " + arg + ", ice disconnected");
                    P2PClient c = mSocket.detachP2PClient();
                    if (c != null) {
                        c.release();
                    }
                    sendMessage(65, 0, 0, null);
                }
                break;
                case 3: {
                    // Handled like a disconnect, but reported to the handler with its own code.
                    MyLog.i(TAG, "p2p event " + arg + ", ice failed");
                    P2PClient c = mSocket.detachP2PClient();
                    if (c != null) {
                        c.release();
                    }
                    sendMessage(66, 0, 0, null);
                }
                break;
                // Reported with the same handler code, 41, as device event 14.
                case 10: {
                    MyLog.i(TAG, mVideoInfo.getDdnsname() + " Receive vodplay end event ntf.");
                    sendMessage(41, 0, 0, null);
                }
                break;
                default:
                    break;
            }
        }
    };

    /**
     * Entry point for every device event on mSocket; what selects the event and event is often a
     * comma-separated field list whose layout differs per event.
     */
    private dev.eventCallback mEventCallback = new dev.eventCallback() {
        @Override
        public void onEventMessage(int what, int arg, String event) {
            super.onEventMessage(what, arg, event);
            int arrayCount = 0;
            switch (what) {
                case 3: {
                    MyLog.i(TAG, mVideoInfo.getDdnsname() + " Receive open camera video success event ntf " + event);
                    if (null != event && event.length() > 0) {
                        String[] resultStr = event.split(",");
                        int videoid = Integer.parseInt(resultStr[0]);
                        int width = Integer.parseInt(resultStr[1]);
                        int height = Integer.parseInt(resultStr[2]);
                        int framerate = Integer.parseInt(resultStr[3]);
                        int decodetype = Integer.parseInt(resultStr[4]);
                    }
                }
                break;
                // Live audio confirmed; this is where the unstarted audio thread made by
                // StartRealPlay is replaced, because the event is handled only while an audio
                // thread exists.
                case 4: {
                    MyLog.i(TAG, mVideoInfo.getDdnsname() + " Receive open camera listen success event ntf.");
                    if (null != event && event.length() > 0 && mAudioThread != null) {
                        // Fields 0 to 3 are format, sample rate, bit width and sound mode; a
                        // shorter list makes parseInt or the array index throw out of this
                        // callback.
                        String[] resultStr = event.split(",");
                        mAudioThread.mFormat = Integer.parseInt(resultStr[0]);
                        mAudioThread.mSamplerate = Integer.parseInt(resultStr[1]);
                        mAudioThread.mBitwidth = Integer.parseInt(resultStr[2]);
                        mAudioThread.mSoundmode = Integer.parseInt(resultStr[3]);
                        try {
                            if (mAudioThread != null) {
                                mAudioThread.close();
                            }
                            // The new thread is built for mAudioChannel in live mode (false) with
                            // the current audio flag and gain, and every active recorder is
                            // re-registered so local recordings keep receiving audio.
                            mAudioThread = new AudioThread(mSocket, mAudioChannel, bAudioStart, false, mAudioMulti);
                            for (Recorder rc : mRecorderList.values()) {
                                mAudioThread.addRecorder(rc);
                            }
                            mAudioThread.start();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e(TAG, "重启音频线程失败: " + e.getMessage());
                        }
                    }
                }
                break;
                case 9: {
                    // Live audio could not be opened; reported to the UI with code 3 and an error
                    // text.
                    MyLog.i(TAG, mVideoInfo.getDdnsname() + " Receive open camera listen failed event ntf.");
                    sendMessage(3, 0, 0, "打开摄像头监听失败......");
                }
                break;

                case 5: {
                    // Talk confirmed. If endTalk ran before the confirmation arrived, bTalkStart
                    // is false and the device-side voice channel is stopped instead of starting a
                    // thread.
                    if (!bTalkStart) {
                        int ret = mSocket.stopvoice();
                        if (0 != ret) {
                            MyLog.e(TAG, "关闭摄像头对讲失败......");
                            return;
                        }
                    } else {
                        // The null check keeps a repeated confirmation from starting a second
                        // TalkThread.
                        if (null == mTalkthread) {
                            mTalkthread = new TalkThread(mSocket, mMicFlag);
                            mTalkthread.start();
                        }
                        sendMessage(33, 0, 0, null);
                        MyLog.i(TAG, mVideoInfo.getDdnsname() + " Receive open camera talk success event ntf.");
                    }
                }
                break;
                case 10: {
                    // endTalk clears local state first; arg then selects the code: 2 gives 31, 7
                    // gives 32, and any other value gives code 3 with an error text.
                    endTalk();
                    MyLog.i(TAG, mVideoInfo.getDdnsname() + " Receive open camera talk failed event ntf.");
                    if (arg == 2) {
                        sendMessage(31, 0, 0, null);
                    } else if (arg == 7) {
                        sendMessage(32, 0, 0, null);
                    } else {
                        sendMessage(3, 0, 0, "打开摄像头对讲失败......");
                    }
                }
                break;
                case 1: {
                    // Session opened; reported as code 20.
                    MyLog.i(TAG, mVideoInfo.getDdnsname() + " Receive open camera success event ntf");
                    sendMessage(20, 0, 0, null);
                }
                break;
                case 28: {
                    // Playback is torn down before the UI gets code 24 with the device's arg, so
                    // state is already clear when the UI reacts.
                    VODStopPlayRecord();
                    MyLog.i(TAG, mVideoInfo.getDdnsname() + " Receive vodplay failed event ntf, arg is " + arg);
                    sendMessage(24, arg, 0, null);
                }
                break;

                case 7: {
                    // Playback started. Fields 6 to 9 carry the audio format in the same order as
                    // event 4; fields 0 to 5 are not read here.
                    sendMessage(23, 0, 0, null);
                    if ((null != event) && (event.length() > 0) && (null != mAudioThread)) {
                        String[] resultStr = event.split(",");
                        mAudioThread.mFormat = Integer.parseInt(resultStr[6]);
                        mAudioThread.mSamplerate = Integer.parseInt(resultStr[7]);
                        mAudioThread.mBitwidth = Integer.parseInt(resultStr[8]);
                        mAudioThread.mSoundmode = Integer.parseInt(resultStr[9]);
                        try {
                            if (mAudioThread != null) {
                                mAudioThread.close();
                            }
                            // The true flag builds the thread in playback mode, matching the
                            // unstarted one made by VODStartPlayRecord that it replaces.
                            mAudioThread = new AudioThread(mSocket, mAudioChannel, bAudioStart, true, mAudioMulti);
                            mAudioThread.start();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e(TAG, "重启音频线程失败: " + e.getMessage());
                        }
                    }
                    MyLog.i(TAG, mVideoInfo.getDdnsname() + " Receive record start play event ntf.");
                }
                break;
                case 6: {
                    // 下载录像开始，启动下载
                    sendMessage(22, 0, 0, null);
                    // The ten fields, in the order videotype, duration, bitrate, frame rate,
                    // width, height, audio format, sample rate, bit width and sound mode,
                    // configure the thread before start, so the download is written with them from
                    // the first byte.
                    if ((null != event) && (event.length() > 0) && null != mVodDownloadByTimeThread) {
                        String[] resultStr = event.split(",");
                        mVodDownloadByTimeThread.mVideotype = Integer.parseInt(resultStr[0]);
                        mVodDownloadByTimeThread.mDuration = Integer.parseInt(resultStr[1]);
                        mVodDownloadByTimeThread.mBitRate = Integer.parseInt(resultStr[2]);
                        mVodDownloadByTimeThread.mFrameRate = Integer.parseInt(resultStr[3]);
                        mVodDownloadByTimeThread.mWidth = Integer.parseInt(resultStr[4]);
                        mVodDownloadByTimeThread.mHeight = Integer.parseInt(resultStr[5]);
                        mVodDownloadByTimeThread.mFormat = Integer.parseInt(resultStr[6]);
                        mVodDownloadByTimeThread.mSamplerate = Integer.parseInt(resultStr[7]);
                        mVodDownloadByTimeThread.mBitwidth = Integer.parseInt(resultStr[8]);
                        mVodDownloadByTimeThread.mSoundmode = Integer.parseInt(resultStr[9]);
                        mVodDownloadByTimeThread.start();
                    }
                    MyLog.i(TAG, mVideoInfo.getDdnsname() + " Receive download start event ntf.");
                }
                break;
                case 11: {
                    // Download failed; reported as code 3 with an error text.
                    sendMessage(3, 0, 0, "下载录像文件失败");
                }
                break;
                case 14: {
                    // Playback reached its end; reported as code 41.
                    MyLog.i(TAG, mVideoInfo.getDdnsname() + " Receive vodplay end event ntf.");
                    sendMessage(41, 0, 0, null);
                }
                break;
                case 18: {
                    // Cached for getVODSearchData and pushed to the search callback if one is set.
                    mSearchResult = event;
                    if (mVodSearchCallback != null) {
                        mVodSearchCallback.onVODSearchData(event);
                    }
                    MyLog.i(TAG, mVideoInfo.getDdnsname() + " Receive search result event ntf.");
                }
                break;
                case 19: {
                    // Thumbnail search result. The length of its "array" decides whether
                    // thumbnails are fetched; bad JSON leaves arrayCount at 0, so no fetch thread
                    // starts.
                    mSearchResult = event;
                    if (event != null && !event.isEmpty()) {
                        try {
                            JSONObject resultObj = new JSONObject(event);
                            if (resultObj.has("array")) {
                                arrayCount = resultObj.getJSONArray("array").length();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (mVodSearchCallback != null) {
                        mVodSearchCallback.onVODSearchData(event);
                    }


                    MyLog.i(TAG, "VODSearchTN return size " + arrayCount);

                    // A thread is started for each result with entries; it polls the socket for
                    // thumbnails until the end marker, the time budget or an interrupt ends it.
                    if (arrayCount > 0) {
                        new Thread() {
                            @Override
                            public void run() {
                                // Both arrays are output parameters: getthumbnaildata fills
                                // nListID with the record ids, of which the first three go to the
                                // callback, and strTime[0] with the thumbnail's time.
                                final int[] nListID = new int[4];
                                final String[] strTime = new String[1];
                                long time1 = System.currentTimeMillis();
                                do {
                                    // Thread.interrupted also clears the flag; leaving here skips
                                    // the final null callback that the other exits send.
                                    if (Thread.interrupted() == true) {
                                        break;
                                    }

                                    try {
                                        long time2 = System.currentTimeMillis();
                                        // The 10-second budget runs from the start of the thread.
                                        // It is checked before every fetch, whether or not a
                                        // thumbnail has been delivered.
                                        if (time2 - time1 >= 10 * 1000) {
                                            MyLog.i(TAG, "getthumbnaildata thread timeout exit");
                                            if (mVodSearchCallback != null) {
                                                mVodSearchCallback.onVODThumbnailData(nListID[0], nListID[1], nListID[2], null, null);
                                            }
                                            return;
                                        }
                                        byte[] thumbnail = mSocket.getthumbnaildata(nListID, strTime);
                                        // An empty array means no thumbnail is ready yet; the 10
                                        // ms sleep keeps the loop from spinning while it waits.
                                        if (thumbnail.length == 0) {
                                            Thread.sleep(10);
                                            continue;
                                        }
                                        // A four-byte result marks the end; the callback with null
                                        // time and data signals the end, the same way as the
                                        // timeout branch.
                                        if (thumbnail.length == 4) {//获取缩略图已完成
                                            MyLog.i(TAG, "getthumbnaildata thread complete");
                                            if (mVodSearchCallback != null) {
                                                mVodSearchCallback.onVODThumbnailData(nListID[0], nListID[1], nListID[2], null, null);
                                            }
                                            return;
                                        }
                                        if (mVodSearchCallback != null) {
                                            // Each real thumbnail is delivered with its ids and
                                            // time string; the loop then goes straight on to the
                                            // next fetch.
                                            mVodSearchCallback.onVODThumbnailData(nListID[0], nListID[1], nListID[2], strTime[0], thumbnail);
                                        }
                                    } catch (InterruptedException e) {
                                        // An interrupt during the sleep ends the thread without
                                        // the final null callback.
                                        e.printStackTrace();
                                        return;
                                    }
                                } while (true);
                            }
                        }.start();

                    }


                    MyLog.i(TAG, mVideoInfo.getDdnsname() + " Receive search result event ntf. Array size: " + arrayCount);
                }
                break;
                case 20: {
                    // The callback is one-shot: it is cleared after use, so each GetSDCardInfo
                    // call gets one answer, while mSDCardInfo keeps the latest text.
                    mSDCardInfo = event;
                    if (mSDCardInfoCallback != null) {
                        mSDCardInfoCallback.onSDCardInfo(event);
                        mSDCardInfoCallback = null;
                    }
                    MyLog.i(TAG, mVideoInfo.getDdnsname() + " Receive sd info event ntf.");
                }
                break;
                case 25: {
                    // Transdata from the device. JSON objects go to parseTransJson; any text it
                    // rejects or does not recognise, and any non-JSON text, reaches the UI raw as
                    // code 37 with the event's arg.
                    MyLog.i(TAG, mVideoInfo.getDdnsname() + " transdata " + event);
                    if (event != null && !event.isEmpty() && isValidJson(event)) {
                        int parseret = parseTransJson(event);
                        if (parseret != 0) {
                            sendMessage(37, arg, 0, event);
                            MyLog.i(TAG, "tans data json parse error");
                        }
                    } else {
                        sendMessage(37, arg, 0, event);
                        MyLog.i(TAG, "tans data not json");
                    }
                }
                break;
                case 26: {
                    // Reverse video confirmed; the same late-cancel check as talk: if
                    // endReverVideo already ran, the device stream is stopped instead.
                    if (!bReverVideoStart) {
                        int ret = mSocket.stoprevervideo();
                        if (0 != ret) {
                            MyLog.e(TAG, "关闭摄像头反向视频失败......");
                            return;
                        }
                    } else {
                        sendMessage(38, 0, 0, null);
                        MyLog.i(TAG, mVideoInfo.getDdnsname() + " Receive open camera reverse video success event ntf.");
                    }
                }
                break;
                case 27: {
                    // Local state is reset first; arg 2 gives code 39, 7 gives 40, and anything
                    // else gives code 3 with an error text.
                    endReverVideo();
                    MyLog.i(TAG, mVideoInfo.getDdnsname() + " Receive open camera reverse video failed event ntf.");
                    if (arg == 2) {
                        sendMessage(39, 0, 0, null);
                    } else if (arg == 7) {
                        sendMessage(40, 0, 0, null);
                    } else {
                        sendMessage(3, 0, 0, "打开摄像头反向视频失败......");
                    }
                }
                break;
                case 0: {
                    // Session broke; reported as code 21 with an error text.
                    MyLog.i(TAG, mVideoInfo.getDdnsname() + " Receive session break event ntf.");
                    sendMessage(21, 0, 0, "连接失败，用户名密码错误或设备离线!");
                }
                break;
                case 8: {
                    // Video open failed; the device's arg travels with code 25.
                    MyLog.i(TAG, mVideoInfo.getDdnsname() + " Receive open camera failed event ntf.");
                    sendMessage(25, arg, 0, "打开视频错误，可能已断开......");
                }
                break;
                case 17: {
                    // Credential check failed; reported as code 63 with arg.
                    MyLog.i(TAG, mVideoInfo.getDdnsname() + " Receive user or password check failed event ntf.");
                    sendMessage(63, arg, 0, null);
                }
                break;

                default: {
                    // Unknown events are only logged.
                    MyLog.i(TAG, mVideoInfo.getDdnsname() + " Receive Unknown event type " + what);
                }
            }
        }
    };

    public MediaFetchRayCommP2P(Handler handler, VideoInfo videoInfo) {
        // The socket is built from the camera's DDNS server, name and credentials, with
        // mEventCallback as its event sink.
        super(handler, videoInfo);
        mSocket = new SocketClient(videoInfo.getDdnsServer(), videoInfo.getDdnsname(),
                videoInfo.getUsername(), videoInfo.getPassword(), mEventCallback);

    }

    @Override
    public int CameraReset() {

        // Returns 1 without contacting the device.
        return 1;
    }

    @Override
    public int preGo(int pos) {
        // Across preGo, preSet and preDel the preset number must be positive, and the second
        // socket argument selects the action: 0 go, 1 set, 2 delete. A return of 1 means the
        // request was sent; the device's result is not checked.
        if (pos > 0) {
            mSocket.ptzctrlControl(pos, 0);
            return 1;
        } else {
            MyLog.e(TAG, "Device ptz ctrl go failed.");
            return 0;
        }
    }

    @Override
    public int preSet(int pos) {
        if (pos > 0) {
            mSocket.ptzctrlControl(pos, 1);
            return 1;
        } else {
            MyLog.e(TAG, "Device ptz ctrl set failed.");
            return 0;
        }
    }

    @Override
    public int preDel(int pos) {
        if (pos > 0) {
            mSocket.ptzctrlControl(pos, 2);
            return 1;
        } else {
            MyLog.e(TAG, "Device ptz ctrl del failed.");
            return 0;
        }
    }

    @Override
    public int ptzGo(int direction) {
        // Maps UI direction codes to socket commands; 9 and 10 zoom with setZoom(1) and
        // setZoom(0). Codes with no case, such as 11 and 12, send nothing yet still return 1.
        switch (direction) {
            case 0:
                mSocket.ptzctrlstandard(SocketClient.COM_AVD_DEV_CTRL_PTZ_UP, 0);
                break;
            case 1:
                mSocket.ptzctrlstandard(SocketClient.COM_AVD_DEV_CTRL_PTZ_DOWN, 0);
                break;
            case 2:
                mSocket.ptzctrlstandard(SocketClient.COM_AVD_DEV_CTRL_PTZ_LEFT, 0);
                break;
            case 3:
                mSocket.ptzctrlstandard(SocketClient.COM_AVD_DEV_CTRL_PTZ_RIGHT, 0);
                break;
            case 4:
                mSocket.ptzctrlstandard(SocketClient.COM_AVD_DEV_CTRL_PTZ_LEFTDOWN, 0);
                break;
            case 5:
                mSocket.ptzctrlstandard(SocketClient.COM_AVD_DEV_CTRL_PTZ_LEFTUP, 0);
                break;
            case 7:
                mSocket.ptzctrlstandard(SocketClient.COM_AVD_DEV_CTRL_PTZ_RIGHTDOWN, 0);
                break;
            case 8:
                mSocket.ptzctrlstandard(SocketClient.COM_AVD_DEV_CTRL_PTZ_RIGHTUP, 0);
                break;
            case 6:
                mSocket.ptzctrlstandard(SocketClient.COM_AVD_DEV_CTRL_PTZ_STOP, 0);
                break;
            case 9:
                mSocket.setZoom(1);
                break;
            case 10:
                mSocket.setZoom(0);
                break;
            case 13:
                mSocket.ptzctrlstandard(SocketClient.COM_AVD_DEV_DIRECTON_ON, 0);
                break;
            case 14:
                mSocket.ptzctrlstandard(SocketClient.COM_AVD_DEV_DIRECTON_OFF, 0);
                break;
            case 15:
                mSocket.ptzctrlstandard(SocketClient.COM_AVD_DEV_AUTO_MOVE, 0);
                break;
        }

        return 1;
    }

    @Override
    public void sendTalkData(byte[] data) {
        // Voice captured while talk is paused or before startTalk succeeds is dropped here.
        if (bTalkStart && !bTalkPause) {
            mSocket.sendvoicedata(data);
        }
    }

    @Override
    public synchronized int startAudio() {
        // Only changes whether audio is heard; device-side listening is opened by StartRealPlay.
        // The flag is also pushed into each video thread, and synchronization keeps the map from
        // changing during the loop.
        this.bAudioStart = true;
        MyLog.i(TAG, "startAudio");

        if (mAudioThread != null) {
            mAudioThread.setAudioFlag(this.bAudioStart);
        }
        for (Map.Entry<Integer, VideoThread> entry : mVideoThreadList.entrySet()) {
            Integer key = entry.getKey();
            VideoThread vt = entry.getValue();
            vt.setAudioFlag(this.bAudioStart);
        }

        return 1;
    }

    @Override
    public synchronized int endAudio() {
        // Mirror of startAudio: the flag goes false on the audio thread and every video thread;
        // device listening stays open.
        this.bAudioStart = false;
        MyLog.i(TAG, "endAudio");

        if (mAudioThread != null) {
            mAudioThread.setAudioFlag(this.bAudioStart);
        }
        for (Map.Entry<Integer, VideoThread> entry : mVideoThreadList.entrySet()) {
            Integer key = entry.getKey();
            VideoThread vt = entry.getValue();
            vt.setAudioFlag(this.bAudioStart);
        }

        return 1;
    }

    @Override
    public int startTalk() {
        // A second call while talk is active returns 0. The flags are set only after the socket
        // accepts the request; the TalkThread starts later, when event 5 or p2p_talk_start_resp
        // confirms.
        if (bTalkStart) {
            return 0;
        }

        int ret = mSocket.startvoice();
        if (0 != ret) {
            MyLog.e(TAG, "打开摄像头对讲失败......");
            return 0;
        }

        bTalkStart = true;
        bTalkPause = false;

        return 1;
    }

    @Override
    public int pauseTalk() {
        // Sets the paused state so sendTalkData drops data, and tells a running talk thread with
        // setTalkFlag(true); returns 0 when talk never started.
        if (!bTalkStart) {
            return 0;
        }

        bTalkPause = true;

        if (null != mTalkthread) {
            mTalkthread.setTalkFlag(true);
        }

        return 1;
    }

    @Override
    public int resumeTalk() {
        // Reverses pauseTalk with setTalkFlag(false); it too requires talk to be started.
        if (!bTalkStart) {
            return 0;
        }

        bTalkPause = false;
        if (null != mTalkthread) {
            mTalkthread.setTalkFlag(false);
        }

        return 1;
    }

    @Override
    public int amplifyAudio(float multi) {
        // Stored as well as applied, so a later audio thread keeps the same gain; for example 2.0f
        // stays in force across a format restart.
        mAudioMulti = multi;

        if (mAudioThread != null) {
            mAudioThread.setAudioMulti(multi);
        }

        return 1;
    }

    @Override
    public int amplifyTalk(float multi) {
        // The talk gain, AGC and noise-suppression settings go straight to the socket, and 1 is
        // returned whatever it does with them.
        mSocket.amplifyvoice(multi);
        return 1;
    }

    @Override
    public int setTalkAgc(boolean bValue) {
        mSocket.agcvoice(bValue);
        return  1;
    }

    @Override
    public int setTalkNs(boolean bValue) {
        mSocket.nsvoice(bValue);
        return 1;
    }

    @Override
    public int setTalkMicFlag(int flag) {
        // Stored for a TalkThread created later and applied to a running one at once.
        mMicFlag = flag;
        if (mTalkthread != null) {
            mTalkthread.setMicFlag(mMicFlag);
        }
        return 1;
    }

    @Override
    public int setJitterFrameCount(int iValue) {
        // Passed straight to the socket; 1 is returned regardless.
        mSocket.jitterframecount(iValue);

        return 1;
    }

    @Override
    public int endTalk() {
        // Calling it when talk is not active returns 1, so closecamera and the failure events can
        // call it freely.
        if (!bTalkStart) {
            return 1;
        }

        // The flags are cleared before the device is told, so a confirmation arriving late sees
        // bTalkStart false and stops voice instead of starting a thread. The return value reflects
        // only stopvoice.
        bTalkPause = false;
        bTalkStart = false;

        if (null != mTalkthread) {
            mTalkthread.close();
            mTalkthread = null;
        }

        int ret = mSocket.stopvoice();
        if (0 != ret) {
            MyLog.e(TAG, "关闭摄像头对讲失败......");
            return 0;
        }

        return 1;
    }

    @Override
    public int startReverVideo(int videoquality, int videoformat, int ip1, int ip2, int ip3) {
        // Returns 0 if already started. The flag is set only once the socket accepts the request;
        // the confirmation arrives as event 26 or 27, or as p2p_revervideo_start_resp.
        if (bReverVideoStart) {
            return 0;
        }

        //需要传入音视频的流格式和分辨率
        int ret = mSocket.startrevervideo(videoquality, videoformat, ip1, ip2, ip3);
        if (0 != ret) {
            MyLog.e(TAG, "打开摄像头反向视频失败......");
            return 0;
        }

        bReverVideoStart = true;

        return 1;
    }

    @Override
    public int endReverVideo() {
        // Returns 1 when not active; the flag is cleared before the device call so late
        // confirmations stop the stream.
        if (!bReverVideoStart) {
            return 1;
        }

        bReverVideoStart = false;

        int ret = mSocket.stoprevervideo();
        if (0 != ret) {
            MyLog.e(TAG, "关闭摄像头反向视频失败......");
            return 0;
        }

        return 1;
    }

    @Override
    public void sendReverVideoData(byte[] nv21, int videoformat, long timestamp) {
        // Frames are dropped until startReverVideo succeeds.
        if (!bReverVideoStart) {
            return;
        }
        mSocket.sendrevervideodata(nv21, videoformat, timestamp);
    }

    @Override
    public synchronized int snap(int channel, String strSavePath) {
        // Needs a running video thread with a player for the channel and a non-empty path. An
        // existing file is deleted first, and the directory part must already exist. The image
        // result arrives in onSnap as code 27 or 28.
        if (mVideoThreadList.size() == 0) {
            return 0;
        }

        VideoThread vt = mVideoThreadList.get(channel);
        if (vt == null) {
            MyLog.e(TAG, channel + " realplay not started");
            return 0;
        }

        VideoPlayer avPlayer = vt.getPlayer();
        if (avPlayer == null) {
            MyLog.e(TAG, "avPlayer is null");
            return 0;
        }

        if (strSavePath == null || strSavePath.length() == 0) {
            MyLog.e(TAG, "strSavePath error");
            return 0;
        }
        MyLog.i(TAG, "snap " + strSavePath);

        File bitmapFile = new File(strSavePath);
        if (bitmapFile.exists()) {
            if (!bitmapFile.delete()) {
                sendMessage(4, 0, 0, "截图失败，该图片已存在");
                MyLog.e(TAG, "snap file already exist");
                return 0;
            }
        }

        // Everything before the last '/' is the directory: "/sdcard/DCIM/a.jpg" gives
        // "/sdcard/DCIM". A path with no '/' makes lastIndexOf return -1 and substring throw.
        String strDir = strSavePath.substring(0, strSavePath.lastIndexOf("/"));
        File fileDir = new File(strDir);
        if (!fileDir.exists()) {
            sendMessage(28, 0, 0, "截图失败，保存路径不存在");
            MyLog.e(TAG, "directory not exist " + fileDir);
            return 0;
        }

        int ret = avPlayer.snapShot(strSavePath, new VideoPlayer.snapCompleteCallback() {
            @Override
            public void onSnap(int errorCode,String savePath) {
                super.onSnap(errorCode, savePath);
                if (errorCode == 0) {
                    sendMessage(27, 0, 0, "图片已保存到"+savePath);
                    MyLog.i(TAG, "picture saved "+savePath);
                } else {
                    sendMessage(28, 0, 0, "截图失败");
                    MyLog.i(TAG, "snap failed");
                }
            }
        });
        // A nonzero start result is reported as code 28, yet the method still returns 1, so
        // callers learn the outcome from the handler.
        if (ret != 0) {
            sendMessage(28, 0, 0, "截图失败");
            MyLog.i(TAG, "snap return failed");
        }

        return 1;
    }

    @Override
    public int getSumSize() {
        // Socket counter that StartRealPlay (when it creates the audio thread) and each
        // VODStartPlayRecord reset to 0.
        return mSocket.sumSize;
    }

    @Override
    public int setCameraDirection(int s32Direction) {
        // The value goes to setImgFlip unchanged; getCameraDirection below returns 0 without
        // asking the device.
        mSocket.setImgFlip(s32Direction);
        return 1;
    }

    @Override
    public int getCameraDirection() {
        return 0;
    }

    @Override
    public void light(boolean isOn) {
        // Light and air conditioning map true and false to on and off commands; curtain maps 0 to
        // close, 1 to open and any other value to stop.
        if (true == isOn) {
            mSocket.ptzctrlstandard(SocketClient.COM_AVD_DEV_CTRL_PTZ_LIGHT_ON, 0);
        } else {
            mSocket.ptzctrlstandard(SocketClient.COM_AVD_DEV_CTRL_PTZ_LIGHT_OFF, 0);
        }

    }

    @Override
    public void aircondition(boolean isOn) {
        if (true == isOn) {
            mSocket.ptzctrlstandard(SocketClient.COM_AVD_DEV_CTRL_AIR_ON, 0);
        } else {
            mSocket.ptzctrlstandard(SocketClient.COM_AVD_DEV_CTRL_AIR_OFF, 0);
        }
    }

    @Override
    public void curtain(int action) {
        if (action == 0) {
            mSocket.ptzctrlstandard(SocketClient.COM_AVD_DEV_CTRL_CURTAIN_CLOSE, 0);
        } else if (action == 1) {
            mSocket.ptzctrlstandard(SocketClient.COM_AVD_DEV_CTRL_CURTAIN_OPEN, 0);
        } else {
            mSocket.ptzctrlstandard(SocketClient.COM_AVD_DEV_CTRL_CURTAIN_STOP, 0);
        }
    }

    @Override
    public int opencamera() {
        // Returns 1 on success, -7 if the distributed open fails, or the negative code from
        // getdeviceinfo or gettcpinfo.
        MyLog.i("TAG", "opencamera ddns:" + mVideoInfo.getDdnsServer() + ", uid:" + mVideoInfo.getDdnsname());
        // A TCP server already in the video info skips both HTTP lookups and connects directly.
        if (null != mVideoInfo.getTcpServer()) {
            if (1 != opencamerabyDistribute(mVideoInfo.getDdnsServer(), mVideoInfo.getDdnsname(), mVideoInfo.getTcpServer(), mVideoInfo.getTcpPort(),
                    mVideoInfo.getUsername(), mVideoInfo.getPassword(), 0)) {
                MyLog.e(TAG, "opencamerabyDistribute Device init failed:" + mVideoInfo.getDdnsname());
                return -7;
            } else {
                return 1;
            }
        }
        // Fills the video info from the DDNS server; any nonzero result is returned as is.
        int ret = getdeviceinfo(mVideoInfo.getDdnsServer(), mVideoInfo.getDdnsname());
        if (ret != 0) {
            return ret;
        }

        // In distribute mode gettcpinfo must fill the TCP server and port before the connect.
        // Outside that mode the method returns 1 after the device lookup alone.
        if (mVideoInfo.GetDistributeType() == true)
        {
            ret = gettcpinfo(mVideoInfo.getDdnsServer(), mVideoInfo.getDdnsname());
            if (ret != 0) {
                return ret;
            }
            if (1 != opencamerabyDistribute(mVideoInfo.getDdnsServer(), mVideoInfo.getDdnsname(), mVideoInfo.getTcpServer(), mVideoInfo.getTcpPort(),
                    mVideoInfo.getUsername(), mVideoInfo.getPassword(), 0)) {
                MyLog.e(TAG, "opencamerabyDistribute Device init failed:" + mVideoInfo.getDdnsname());
                return -7;
            }
        }

        return 1;
    }

    @Override
    public int opencamera(String strData) {
        MyLog.i("TAG", "opencamera ddns:" + mVideoInfo.getDdnsServer() + ", uid:" + mVideoInfo.getDdnsname());
        int ret = getdeviceinfo(mVideoInfo.getDdnsServer(), mVideoInfo.getDdnsname());
        if (ret != 0) {
            return ret;
        }

        if (mVideoInfo.GetDistributeType() == true)
        {
            ret = gettcpinfo(mVideoInfo.getDdnsServer(), mVideoInfo.getDdnsname());
            if (ret != 0) {
                return ret;
            }

            if (1 != opencamerabyDistribute(mVideoInfo.getDdnsServer(), mVideoInfo.getDdnsname(), mVideoInfo.getTcpServer(), mVideoInfo.getTcpPort(),
                    mVideoInfo.getUsername(), mVideoInfo.getPassword(), strData, mVideoInfo.getChannelId())) {
                MyLog.e(TAG, "opencamerabyDistribute Device init failed:" + mVideoInfo.getDdnsname());
                return -7;
            }

        }
        else
        {
            // Outside distribute mode, -2 is returned when both turn and stun were set by
            // getdeviceinfo; otherwise 1.
            if ((mVideoInfo.getTurn() != null) && (mVideoInfo.getStun() != null)) {
                return -2;
            }
        }

        return 1;
    }

    @Override
    public int closecamera() {
        // Stopping the last live channel also stops audio listening, talk and reverse video; the
        // later checks catch talk or reverse video left on without live play. Recordings, ICE,
        // downloads and playback are closed before the device session and socket, so no worker is
        // left attached to them.
        if (mVideoThreadList.size() > 0) {
            StopRealPlay();
        }

        if (mRecorderList.size() > 0) {
            this.stopRecord();
        }

        // 关闭ICE链接
        StopICE();

        if (mVodDownloadHandle != 0) {
            VODStopDownload(mVodDownloadHandle);
        }
        if (bRecordPlay) {
            MyLog.i(TAG, "Device record has play, will be closed.");
            VODStopPlayRecord();
        }
        if (bTalkStart) {
            MyLog.i(TAG, "Device talk has opened, will be closed.");
            endTalk();
        }
        if (bReverVideoStart) {
            MyLog.i(TAG, "Device revervideo has opened, will be closed.");
            endReverVideo();
        }
        mSocket.closecamera();
        mSocket.close();

        MyLog.i(TAG, "Close process all resource has released.");
        return 1;
    }

    @Override
    public synchronized int startRecord(int channel, String strSavePath) {
        if (mVideoThreadList.size() == 0) {
            return 0;
        }
        Recorder rc = mRecorderList.get(channel);
        if (rc != null) {
            MyLog.e(TAG, "recorder already started");
            return 0;
        }
        VideoThread vt = mVideoThreadList.get(channel);
        VideoPlayer avPlayer = null;
        if (vt != null) {
            avPlayer = vt.getPlayer();
        }
        if (strSavePath == null || strSavePath.length() == 0 || avPlayer == null)
            return 0;

        // Defaults when no audio player exists yet: 8000 Hz and one channel.
        int channels = 1;
        int samplerate = 8000;
        // The current audio thread is read once into a local, so both checks and the reads act on
        // the same thread.
        AudioThread at = mAudioThread;
        if (at != null) {
            AudioPlayer ap = at.getPlayer();
            if (ap != null) {
                samplerate = ap.mSamplerate;
                channels = ap.mSoundMode;
            }
        }

        rc = Recorder.create(avPlayer.getCodec(), avPlayer.getWidth(), avPlayer.getHeight(), samplerate, channels, strSavePath,false,new Recorder.eventCallback() {
            @Override
            public void onEvent(int what, String strInfo) {
                super.onEvent(what, strInfo);
            }
        });
        if (rc == null) {
            MyLog.e(TAG, "录像失败");
            return 0;
        }
        // The recorder is stored before it is attached, so stopRecord can find it. Video frames
        // come from the channel's thread and audio from the shared thread; code 29 tells the UI
        // the target path.
        mRecorderList.put(channel, rc);

        vt.setRecorder(rc);
        if (mAudioThread != null) {
            mAudioThread.addRecorder(rc);
        }
        sendMessage(29, 0, 0, "录像已保存到" + strSavePath);
        MyLog.i(TAG, "startRecord " + strSavePath);
        return 1;
    }

    @Override
    public synchronized int stopRecord(int channel) {
        // The recorder is detached from the video and audio threads before close, so neither
        // writes into a closed recorder.
        Recorder rc = mRecorderList.get(channel);
        if (rc == null) {
            MyLog.e(TAG, "recorder not started");
            return 0;
        }

        VideoThread vt = mVideoThreadList.get(channel);
        if (vt != null) {
            vt.setRecorder(null);
        }
        if (mAudioThread != null) {
            mAudioThread.delRecorder(rc);
        }

        mRecorderList.remove(channel);
        rc.close();

        return 1;
    }

    @Override
    public synchronized int stopRecord() {
        // Takes the first entry each time because stopRecord(channel) removes it; removing while
        // looping over the map would throw ConcurrentModificationException.
        while (mRecorderList.size() > 0) {
            Map.Entry<Integer, Recorder> entry = mRecorderList.entrySet().iterator().next();
            stopRecord(entry.getKey());
        }
        return 1;
    }

    @Override
    public int VODSearch(short nType, String strStartTime, String strEndTime, short nStart, short nCnt) {
        // Both times must be non-empty or no request is sent. The cached result is cleared, so
        // getVODSearchData returns null until event 18 or 19 arrives.
        if ((strStartTime != null && strStartTime.length()!=0) && (strEndTime != null && strEndTime.length()!=0)) {
            mSearchResult = null;
            int nRet = mSocket.VODSearch(nType, strStartTime, strEndTime, nStart, nCnt);
            if (nRet == 0)
                return 1;
        }
        return 0;
    }
    @Override
    public int VODSearchEx(short nType, String strStartTime, String strEndTime, short nStart, short nCnt,long nChannelmask) {
        if ((strStartTime != null && strStartTime.length()!=0) && (strEndTime != null && strEndTime.length()!=0)) {
            mSearchResult = null;
            int nRet = mSocket.VODSearchEx(nType, strStartTime, strEndTime, nStart, nCnt,nChannelmask);
            if (nRet == 0)
                return 1;
        }
        return 0;
    }

    @Override
    public int VODSearchTN(short nType, String strStartTime, String strEndTime, short nStart, short nCnt) {
        if ((strStartTime != null && strStartTime.length()!=0) && (strEndTime != null && strEndTime.length()!=0)) {
            mSearchResult = null;
            int nRet = mSocket.VODSearchTN(nType, strStartTime, strEndTime, nStart, nCnt);
            if (nRet == 0)
                return 1;
        }
        return 0;
    }

    @Override
    public String getVODSearchData() {
        return mSearchResult;
    }

    @Override
    public long VODStartDownload(String strName, int iStartTime, String strPath, vodDownloadCallback callback) {
        // Only one name-based download at a time; returns 0 while one runs. The thread starts only
        // with a callback and a positive handle; otherwise the caller pulls data through
        // VODDownloadData.
        if (mVodDownloadThread != null) {
            return 0;
        }
        mVodDownloadCallback = callback;
        mVodDownloadHandle = mSocket.VODStartDownload(strName, iStartTime);
        if (mVodDownloadCallback != null && mVodDownloadHandle > 0) {
            mVodDownloadThread = new DownloadThread(mSocket, mVodDownloadHandle, strPath, mDownloadCallback);
            mVodDownloadThread.start();
        }

        return mVodDownloadHandle;
    }

    @Override
    public long VODStartDownload(int channel,int start_time,int end_time,String save_file_path, vodDownloadCallback callback)
    {
        // Returns 0 while another time-range download exists or when the socket returns handle 0.
        // The thread is created unstarted; event 6 or p2p_download_start_resp sets its stream
        // parameters and starts it.
        if (mVodDownloadByTimeThread != null) {
            return 0;
        }
        mVodDownloadCallback = callback;
        mVodDownloadHandle = mSocket.VODStartDownload(channel, start_time, end_time);
        if (mVodDownloadHandle==0)
            return 0;
        mVodDownloadByTimeThread = new DownloadByTimeThread(mSocket,mVodDownloadHandle,channel,start_time,save_file_path,mDownloadByTimeCallback);

        return mVodDownloadHandle;
    }

    @Override
    public long VODStartDownload(String strName, int iStartTime, String strPath) {
        // No thread or callback; the caller polls VODDownloadData with the returned handle. The
        // stored handle is overwritten.
        mVodDownloadHandle = mSocket.VODStartDownload(strName, iStartTime);
        return mVodDownloadHandle;
    }

    @Override
    public int VODStopDownload(long iHandle) {
        // Both thread types are closed and all download state reset whatever handle is passed; the
        // return value reflects only the socket stop.
        if (mVodDownloadThread != null) {
            mVodDownloadThread.close();
            mVodDownloadThread = null;
        }
        if (mVodDownloadByTimeThread != null) {
            mVodDownloadByTimeThread.close();
            mVodDownloadByTimeThread = null;
        }
        mVodDownloadHandle = 0;
        mVodDownloadCallback = null;

        int nRet = -1;
        nRet = mSocket.VODStopDownload(iHandle);
        if (nRet == 0)
            return 1;
        return 0;
    }

    @Override
    public byte[] VODDownloadData(long iHandle) {
        byte[] bytRet = null;
        // Returns null while a DownloadThread exists, since that thread reads the same stream;
        // otherwise it reads directly from the socket.
        if (mVodDownloadThread == null) {
            bytRet = mSocket.VODGetDownloadData(iHandle);
        }
        return bytRet;
    }

    @Override
    public synchronized int VODStartPlayRecord(String strName, View mView1) {
        // A null or empty name returns 0 without a request.
        if (strName == null || strName.length()==0)
            return 0;
        MyLog.i(TAG, "VODStartPlayRecord " + strName);
        // Playback cannot share the socket with live view or other playback: any video or audio
        // thread rejects it.
        if (mVideoThreadList.size() > 0 || mAudioThread != null) {
            MyLog.e(TAG, "video or audio thread already started");
            return 0;
        }

        int nRet = -1;
        nRet = mSocket.VODStartPlayRecord(strName);
        if (nRet != 0) {
            bRecordPlay = false;
            MyLog.e(TAG, "VODStartPlayRecord " + strName + " failed");
            return 0;
        }

        bRecordPlay = true;
        // Counter restarts at 0, so getSumSize counts from this playback.
        mSocket.sumSize = 0;

        // Playback audio is on by default; one video thread on channel 0 fills the whole view.
        bAudioStart = true;
        MultiViewParams info1 = new MultiViewParams();
        info1.mChannelID = 0;
        info1.mView1 = mView1;
        info1.mRect1 = new RectF(0, 0, 1, 1);
        VideoThread vt = new VideoThread(mSocket, info1, mVideoInfo.getDecoderType(), bAudioStart, true, mVideoCallback, mYUVCallback);
        mVideoThreadList.put(0, vt);
        vt.start();

        mAudioChannel = 0;
        // Created unstarted in playback mode; event 7 or p2p_vod_start_resp replaces it with a
        // started one once the audio format is known.
        mAudioThread = new AudioThread(mSocket, mAudioChannel, bAudioStart, true, mAudioMulti);

        return 1;
    }

    @Override
    public synchronized int VODStartPlayRecord(String strName, MultiViewParams[] mInfo) {
        // Multi-view playback: the channel ids are sent to the device in array order, and one
        // video thread per entry is keyed by its channel id.
        if (strName == null || strName.length()==0)
            return 0;

        MyLog.i(TAG, "VODStartPlayRecord " + strName + " channel count " + mInfo.length);

        if (mVideoThreadList.size() > 0 || mAudioThread != null) {
            MyLog.e(TAG, "video or audio thread already started");
            return 0;
        }

        int nRet = -1;
        int[] iChannels = new int[mInfo.length];
        for (int i = 0; i < mInfo.length; i++) {
            iChannels[i] = mInfo[i].mChannelID;
        }
        nRet = mSocket.VODStartPlayRecord(strName,iChannels);
        if (nRet != 0) {
            bRecordPlay = false;
            MyLog.e(TAG, "VODStartPlayRecord " + strName + " failed");
            return 0;
        }

        bRecordPlay = true;
        mSocket.sumSize = 0;

        bAudioStart = true;
        for (int i = 0; i < mInfo.length; i++) {
            VideoThread vt = new VideoThread(mSocket, mInfo[i], mVideoInfo.getDecoderType(), bAudioStart, true, mVideoCallback, mYUVCallback);
            mVideoThreadList.put(mInfo[i].mChannelID, vt);
            vt.start();
        }
        mAudioChannel = 0;
        mAudioThread = new AudioThread(mSocket, mAudioChannel, bAudioStart, true, mAudioMulti);
        return 1;
    }


    @Override
    public synchronized int VODStartPlayRecord(int nStartTime, int nEndTime, View mView1) {
        MyLog.i(TAG, "VODStartPlayRecord starttime " + nStartTime + " endtime " + nEndTime);
        if (mVideoThreadList.size() > 0 || mAudioThread != null) {
            MyLog.e(TAG, "video or audio thread already started");
            return 0;
        }

        int nRet = -1;
        nRet = mSocket.VODStartPlayRecord(nStartTime, nEndTime);
        if (nRet != 0) {
            bRecordPlay = false;
            MyLog.e(TAG, "VODStartPlayRecord " + nStartTime + " to " + nEndTime + " failed");
            return 0;
        }

        bRecordPlay = true;
        mSocket.sumSize = 0;

        bAudioStart = true;
        MultiViewParams info1 = new MultiViewParams();
        info1.mChannelID = 0;
        info1.mView1 = mView1;
        info1.mRect1 = new RectF(0, 0, 1, 1);
        VideoThread vt = new VideoThread(mSocket, info1, mVideoInfo.getDecoderType(), bAudioStart, true, mVideoCallback, mYUVCallback);
        mVideoThreadList.put(0, vt);
        vt.start();

        mAudioChannel = 0;
        mAudioThread = new AudioThread(mSocket, mAudioChannel, bAudioStart, true, mAudioMulti);
        return 1;
    }

    @Override
    public synchronized int VODStartPlayRecord(int nStartTime, int nEndTime, MultiViewParams[] mInfo) {
        MyLog.i(TAG, "VODStartPlayRecord starttime " + nStartTime + " endtime " + nEndTime + " channel count " + mInfo.length);

        if (mVideoThreadList.size() > 0 || mAudioThread != null) {
            MyLog.e(TAG, "video or audio thread already started");
            return 0;
        }

        int nRet = -1;
        int[] iChannels = new int[mInfo.length];
        for (int i = 0; i < mInfo.length; i++) {
            iChannels[i] = mInfo[i].mChannelID;
        }
        nRet = mSocket.VODStartPlayRecord(nStartTime, nEndTime, iChannels);
        if (nRet != 0) {
            bRecordPlay = false;
            MyLog.e(TAG, "VODStartPlayRecord " + nStartTime + " to " + nEndTime + " failed");
            return 0;
        }

        bRecordPlay = true;
        mSocket.sumSize = 0;

        bAudioStart = true;
        for (int i = 0; i < mInfo.length; i++) {
            VideoThread vt = new VideoThread(mSocket, mInfo[i], mVideoInfo.getDecoderType(), bAudioStart, true, mVideoCallback, mYUVCallback);
            mVideoThreadList.put(mInfo[i].mChannelID, vt);
            vt.start();
        }

        mAudioChannel = 0;
        mAudioThread = new AudioThread(mSocket, mAudioChannel, bAudioStart, true, mAudioMulti);
        return 1;
    }

    @Override
    public  synchronized int VODMute()
    {
        // Only during playback; silences the audio thread and every video thread without stopping
        // the stream.
        if (!bRecordPlay) {
            return 0;
        }

        this.bAudioStart = false;

        if (mAudioThread != null) {
            mAudioThread.setAudioFlag(false);
        }
        for (Map.Entry<Integer, VideoThread> entry : mVideoThreadList.entrySet()) {
            Integer key = entry.getKey();
            VideoThread vt = entry.getValue();
            vt.setAudioFlag(this.bAudioStart);
        }

        return 1;
    }

    @Override
    public  synchronized int VODUnMute()
    {
        // Counterpart of VODMute, again only while bRecordPlay is true.
        if (!bRecordPlay) {
            return 0;
        }

        this.bAudioStart = true;

        if (mAudioThread != null) {
            mAudioThread.setAudioFlag(true);
        }
        for (Map.Entry<Integer, VideoThread> entry : mVideoThreadList.entrySet()) {
            Integer key = entry.getKey();
            VideoThread vt = entry.getValue();
            vt.setAudioFlag(this.bAudioStart);
        }

        return 1;
    }

    @Override
    public int VODPauseResumePlayRecord(int iPauseResumeFlag) {
        // The flag goes to the socket unchanged; 1 means the socket returned 0.
        if (!bRecordPlay) {
            return 0;
        }

        int nRet = -1;
        nRet = mSocket.VODPauseResumePlayRecord(iPauseResumeFlag);
        if (nRet == 0) {
            return 1;
        }
        return 0;
    }

    @Override
    public int VODSeekPlayRecord(double dPos) {
        // Position seek; the value goes to the socket unchanged.
        if (!bRecordPlay) {
            return 0;
        }

        int nRet = -1;
        nRet = mSocket.VODSeekPlayRecord(dPos);
        if (nRet == 0) {
            return 1;
        }
        return 0;
    }
    @Override
    public int VODSpeedPlayRecord(double dPos) {
        // The double is passed to VODSpeedPlayRecord as the playback speed.
        if (!bRecordPlay) {
            return 0;
        }

        int nRet = -1;
        nRet = mSocket.VODSpeedPlayRecord(dPos);
        if (nRet == 0) {
            return 1;
        }
        return 0;
    }

    @Override
    public int VODSeekPlayRecord(int iSpeedFlag) {
        if (!bRecordPlay) {
            return 0;
        }

        int nRet = -1;
        nRet = mSocket.VODSeekPlayRecord(iSpeedFlag);
        if (nRet == 0) {
            return 1;
        }
        return 0;
    }

    @Override
    public synchronized int VODStopPlayRecord() {
        // Returns 0 when playback is not active. Every video thread is closed before the map is
        // cleared, since closing does not change the map. The audio thread and flags are reset
        // before the socket stop, and the return reflects only that stop.
        if (!bRecordPlay) {
            return 0;
        }

        for (Map.Entry<Integer, VideoThread> entry : mVideoThreadList.entrySet()) {
            Integer key = entry.getKey();
            VideoThread vt = entry.getValue();
            vt.close();
        }
        mVideoThreadList.clear();

        if (mAudioThread != null) {
            mAudioThread.close();
            mAudioThread = null;
        }

        bAudioStart = false;
        bRecordPlay = false;

        int nRet = -1;
        nRet = mSocket.VODStopPlayRecord();
        if (nRet == 0) {
            return 1;
        }
        return 0;

    }

    @Override
    public int VODGetRecordTotalTime() {
        int nRet = -1;
        nRet = mSocket.VODGetRecordTotalTime();
        // Negative socket values, such as error codes, are reported as 0.
        if (nRet < 0) {
            nRet = 0;
        }

        return nRet;
    }

    @Override
    public int VODGetCurrentTimestamp() {
        long iRet = -1;
        // Negative values become 0; the long is then cast to int, so values above
        // Integer.MAX_VALUE wrap.
        iRet = mSocket.VODGetCurrentTimestamp();
        if (iRet < 0) {
            return 0;
        }

        return (int) iRet;
    }

    @Override
    public int GetOSDTime() {
        int nRet = -1;
        nRet = mSocket.GetOSDTime();
        // Negative socket values are clamped to 0, as for the total time.
        if (nRet < 0) {
            nRet = 0;
        }

        return nRet;
    }

    @Override
    public int GetSDCardInfo(sdCardInfoCallback cbSDcard) {
        // The cache is cleared and the callback stored; event 20 answers it once and clears it.
        mSDCardInfo = null;
        mSDCardInfoCallback = cbSDcard;

        int nRet = -1;
        nRet = mSocket.QuerySDCardInfo();
        if (nRet == 0) {
            return 1;
        }

        return 0;
    }

    @Override
    public int UpdateView(MultiViewParams info1) {
        // Passes new view parameters to the channel's running thread; returns 0 when the channel
        // is not playing.
        VideoThread vt = mVideoThreadList.get(info1.mChannelID);
        if (vt == null) {
            MyLog.e(TAG, info1.mChannelID + " realplay not started");
            return 0;
        }

        vt.updateView(info1);
        return 1;
    }

    @Override
    public synchronized int StartRealPlay(int channal, View mView1) {
        // A channel already playing returns 0. After the device accepts, a video thread fills the
        // whole view; when no audio thread exists yet this channel becomes the audio channel and
        // device listening is opened.
        VideoThread vt = mVideoThreadList.get(channal);
        if (vt != null) {
            MyLog.e(TAG, channal + " realplay already started");
            return 0;
        }

        int ret = mSocket.StartRealPlay(channal);
        if (0 != ret) {
            MyLog.e(TAG, "打开视频失败");
            return 0;
        }

        MultiViewParams info1 = new MultiViewParams();
        info1.mChannelID = channal;
        info1.mView1 = mView1;
        info1.mRect1 = new RectF(0, 0, 1, 1);
        vt = new VideoThread(mSocket, info1, mVideoInfo.getDecoderType(), bAudioStart, false, mVideoCallback, mYUVCallback);
        mVideoThreadList.put(channal, vt);
        vt.start();

        // 支持打开多个视频服务时没有必要启动多个声音，因此只有当前没有声音播放时才启动它
        if (mAudioThread == null) {
            mAudioChannel = channal;
            // Created unstarted; event 4 or p2p_video_start_resp replaces it with a started thread
            // once the audio format is known.
            mAudioThread = new AudioThread(mSocket, mAudioChannel, bAudioStart, false, mAudioMulti);
            mSocket.sumSize = 0;
            // If listening cannot be opened, everything this call set up is undone, the device
            // stream included, and 0 is returned, so live view never runs without its audio.
            if (mSocket.startaudiolisten(channal) != 0) {
                MyLog.e(TAG, "打开摄像头监听失败......");
                mVideoThreadList.remove(channal);
                vt.close();
                mAudioThread.close();
                mAudioThread = null;
                mSocket.StopRealPlay(channal);
                return 0;
            }
        }


        return 1;
    }

    @Override
    public synchronized int StartRealPlay(MultiViewParams mInfo) {
        VideoThread vt = mVideoThreadList.get(mInfo.mChannelID);
        if (vt != null) {
            MyLog.e(TAG, mInfo.mChannelID + " realplay already started");
            return 0;
        }

        int ret = mSocket.StartRealPlay(mInfo.mChannelID);
        if (0 != ret) {
            MyLog.e(TAG, "打开视频失败");
            return 0;
        }

        vt = new VideoThread(mSocket, mInfo, mVideoInfo.getDecoderType(), bAudioStart, false, mVideoCallback, mYUVCallback);
        mVideoThreadList.put(mInfo.mChannelID, vt);
        vt.start();

        // 支持打开多个视频服务时没有必要启动多个声音，因此只有当前没有声音播放时才启动它
        if (mAudioThread == null) {
            mAudioChannel = mInfo.mChannelID;
            mAudioThread = new AudioThread(mSocket, mAudioChannel, bAudioStart, false, mAudioMulti);
            mSocket.sumSize = 0;
            if (mSocket.startaudiolisten(mInfo.mChannelID) != 0) {
                MyLog.e(TAG, "打开摄像头监听失败......");
                mVideoThreadList.remove(mInfo.mChannelID);
                vt.close();
                mAudioThread.close();
                mAudioThread = null;
                mSocket.StopRealPlay(mInfo.mChannelID);
                return 0;
            }
        }

        return 1;
    }

    @Override
    public synchronized int StopRealPlay() {
        // Takes the first entry each time because StopRealPlay(channel) removes it, which avoids
        // changing the map while iterating.
        while (mVideoThreadList.size() > 0) {
            Map.Entry<Integer, VideoThread> entry = mVideoThreadList.entrySet().iterator().next();
            StopRealPlay(entry.getKey());
        }

        return 1;
    }

    @Override
    public synchronized int StopRealPlay(int channal) {
        // A channel with no local thread is still sent a device stop below.
        VideoThread vt = mVideoThreadList.get(channal);
        if (vt != null) {
            mVideoThreadList.remove(channal);
            vt.close();
        }

        int result = 1;
        // Shared audio ends only when the last channel closes, and on the audio thread's own
        // channel: open 1 then 2, and audio stays on 1 until 2, the last, is closed.
        if (mVideoThreadList.size() == 0) {
            if (mAudioThread != null) {

                if (mSocket.stopaudiolisten(mAudioThread.mChannalID) != 0) {
                    MyLog.e(TAG, "关闭摄像头监听失败......");
                    result = 0;
                }

                mAudioThread.close();
                mAudioThread = null;
            }
        }

        // Talk and reverse video are ended along with the last live channel.
        if (mVideoThreadList.size() == 0 && bTalkStart) {
            MyLog.i(TAG, "Device talk has opened, will be closed.");
            endTalk();
        }

        if (mVideoThreadList.size() == 0 && bReverVideoStart) {
            MyLog.i(TAG, "Device revervideo has opened, will be closed.");
            endReverVideo();
        }

        int ret = mSocket.StopRealPlay(channal);
        // A failed device stop returns 0; otherwise the result is 0 only if stopping audio
        // listening failed.
        if (0 != ret) {
            MyLog.e(TAG, "关闭视频失败");
            return 0;
        }

        return result;
    }

    @Override
    public int StartICE(String clientUser, String clientPass, String stunip, int stunPort, String localIp) {
        // Returns 0 when ICE is already connected or no TCP server is known. The STUN host is
        // taken from the video info's TCP server and the port is fixed at 13478.
        if (mSocket.isP2PConnected()) {
            MyLog.i(TAG, "ice already connected");
            return 0;
        }
        if (mVideoInfo.getTcpServer() == null) {
            MyLog.e(TAG, "tcp server is null");
            return 0;
        }

        mP2PId = (int) (System.currentTimeMillis() / 1000);
        mP2PUser = clientUser;
        mP2PPassword = clientPass;
        mP2PStunip = mVideoInfo.getTcpServer();
        mP2PStunPort = 13478;
        mLocalIP = localIp;

        // Any previous client is detached and released before the new one is attached. A return of
        // 1 means only that the client was created; the connection outcome arrives through
        // mP2PCallback.
        P2PClient c = mSocket.detachP2PClient();
        if (c != null) {
            c.release();
        }
        mSocket.setP2PClient(new P2PClient(mP2PUser, mP2PPassword, mP2PStunip, mP2PStunPort, mLocalIP, mP2PCallback));
        return 1;
    }

    @Override
    public int StopICE() {
        // Calling it with no client attached is harmless and returns 1.
        P2PClient c = mSocket.detachP2PClient();
        if (c != null) {
            c.release();
        }
        return 1;
    }

    @Override
    public int GetDeviceWifiList(wifiListCallback cbWifiList) {
        // The callback is stored before sending; the device's list arrives as transdata
        // scan_wifi_lists_resp. Returns -1 only if the JSON cannot be built.
        mWifiListCallback = cbWifiList;

        //构建json
        final JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("type", "scan_wifi_lists_req");
            mSocket.SendTransData(jsonObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            return -1;
        }
        return 1;
    }

    @Override
    public int SetDeviceWifi(int id, String ssid, String pswd) {
        // Sends
        // {"type":"wifiDev_switch_ap_req","data":{"wifiDev_switch_ap":{"id","ssid","pswd"}}}; the
        // outcome arrives as wifiDev_switch_ap_resp, which posts code 69 or 70.
        try {
            JSONObject value = new JSONObject();
            value.put("id", id);
            value.put("ssid", ssid);
            value.put("pswd", pswd);

            JSONObject data = new JSONObject();
            data.put("wifiDev_switch_ap", value);

            JSONObject jsonObj = new JSONObject();
            jsonObj.put("type", "wifiDev_switch_ap_req");
            jsonObj.put("data", data);

            mSocket.SendTransData(jsonObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            return -1;
        }
        return 1;
    }

    @Override
    public int QueryCameraStatus() {
        int nRet = -1;
        // Unlike most methods here, the socket's result is returned unconverted.
        nRet = mSocket.QueryCameraStatus();
        return nRet;
    }

    @Override
    public int setRecordState(int recordState) {

        int nRet = -1;
        // Socket 0 becomes 1; any other result becomes 0.
        nRet = mSocket.setRecordState(recordState);
        if (nRet == 0) {
            return 1;
        }
        return 0;
    }

    @Override
    public synchronized int getVideoType(int channal) {
        // These video getters read the live player of the channel's thread and return 0 when
        // nothing plays on that channel or the player is not ready.
        if (mVideoThreadList.size() == 0) {
            return 0;
        }

        VideoThread vt = mVideoThreadList.get(channal);
        if (vt == null) {
            return 0;
        }

        VideoPlayer player = vt.getPlayer();
        if (player != null) {
            return player.getCodec();
        }

        return 0;
    }

    @Override
    public synchronized int getVideoBitrate(int channal) {
        if (mVideoThreadList.size() == 0) {
            return 0;
        }

        VideoThread vt = mVideoThreadList.get(channal);
        if (vt == null) {
            return 0;
        }

        VideoPlayer player = vt.getPlayer();
        if (player != null) {
            return player.mRealbitrate;
        }

        return 0;
    }

    @Override
    public synchronized int getVideoFramerate(int channal) {
        if (mVideoThreadList.size() == 0) {
            return 0;
        }

        VideoThread vt = mVideoThreadList.get(channal);
        if (vt == null) {
            return 0;
        }

        VideoPlayer player = vt.getPlayer();
        if (player != null) {
            return player.mRealframerate;
        }

        return 0;
    }

    @Override
    public synchronized int getVideoWidth(int channal) {
        if (mVideoThreadList.size() == 0) {
            return 0;
        }

        VideoThread vt = mVideoThreadList.get(channal);
        if (vt == null) {
            return 0;
        }

        VideoPlayer player = vt.getPlayer();
        if (player != null) {
            return player.mWidth;
        }

        return 0;
    }

    @Override
    public synchronized int getVideoHeight(int channal) {
        if (mVideoThreadList.size() == 0) {
            return 0;
        }

        VideoThread vt = mVideoThreadList.get(channal);
        if (vt == null) {
            return 0;
        }

        VideoPlayer player = vt.getPlayer();
        if (player != null) {
            return player.mHeight;
        }

        return 0;
    }

    @Override
    public synchronized int getAudioFormat() {
        // These audio getters read the shared audio thread's player and return 0 when there is no
        // thread or player yet.
        if (mAudioThread == null) {
            return 0;
        }

        AudioPlayer player = mAudioThread.getPlayer();
        if (player != null) {
            return player.mFomart;
        }

        return 0;
    }

    @Override
    public synchronized int getAudioSamplerate() {
        if (mAudioThread == null) {
            return 0;
        }

        AudioPlayer player = mAudioThread.getPlayer();
        if (player != null) {
            return player.mSamplerate;
        }

        return 0;
    }

    @Override
    public synchronized int getAudioBitwidth() {
        if (mAudioThread == null) {
            return 0;
        }

        AudioPlayer player = mAudioThread.getPlayer();
        if (player != null) {
            return player.mBitWidth;
        }

        return 0;
    }

    @Override
    public synchronized int getAudioSoundmode() {
        if (mAudioThread == null) {
            return 0;
        }

        AudioPlayer player = mAudioThread.getPlayer();
        if (player != null) {
            return player.mSoundMode;
        }

        return 0;
    }

    private int getdeviceinfo(String ddns, String deviceid) {
        // Returns 0 on success, -1 for a negative device status, -5 for a non-200 reply or bad
        // JSON, and -4 for an I/O error. When result is not 1 the video info is left as it was and
        // 0 is still returned.
        try {
            HttpApiClient api = new HttpApiClient(ddns);
            Response<String> response = api.getDeviceInfo(deviceid, "2", "1");
            MyLog.i(TAG, "Http getDeviceInfo result " + response.code() + ", body = " + response.body());
            if (200 == response.code()) {
                try {
                    JSONObject jsonObj = new JSONObject(response.body());
                    int nresult = jsonObj.getInt("result");
                    if (1 == nresult) {
                        JSONObject objdevice = jsonObj.getJSONObject("device");
                        // The status is checked before any field is stored, so an offline device
                        // leaves the video info unchanged.
                        int status = objdevice.optInt("status");
                        if (status < 0) {
                            Log.i(TAG, "httpGet status is error " + status);
                            return -1;
                        }

                        int linkTypeId = objdevice.optInt("linkTypeId");
                        int factoryTypeId = objdevice.optInt("factoryTypeId");
                        int deviceTypeId = objdevice.optInt("deviceTypeId");
                        int webPort = objdevice.optInt("webPort");
                        status = objdevice.optInt("status");
                        String ip = objdevice.optString("ip");
                        int port = objdevice.optInt("port");
                        int rtmpPort = objdevice.optInt("rtmpPort");

                        mVideoInfo.setLinkTypeId(linkTypeId);
                        mVideoInfo.setFactoryTypeId(factoryTypeId);
                        mVideoInfo.setDeviceTypeId(deviceTypeId);
                        mVideoInfo.setWebPort(webPort);
                        mVideoInfo.setStatus(status);
                        mVideoInfo.setIp(ip);
                        mVideoInfo.setPort(port);
                        mVideoInfo.setRtmpPort(rtmpPort);
                        // A missing "server" object is only logged; device fields already set stay
                        // set and the method still succeeds.
                        try {
                            JSONObject objserver = jsonObj.getJSONObject("server");
                            String turn = objserver.optString("turn");
                            String stun = objserver.optString("stun");
                            mVideoInfo.setTurn(turn);
                            mVideoInfo.setStun(stun);
                        } catch (JSONException e) {

                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return -5;
                }
            } else {
                MyLog.e(TAG, "httpGet response is error " + response.code());
                return -5;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return -4;
        }

        return 0;
    }

    private int gettcpinfo(String ddns, String deviceid) {
        // Two lookups. The DDNS reply gives a host and port for a second server, which returns the
        // camera's TCP host and port. Returns 0 on success, -5 for a bad first reply, -3 for a bad
        // second reply, and -4 for any exception, parse errors included.
        try {
            HttpApiClient api = new HttpApiClient(ddns);
            Response<String> response = api.getTcpServer(deviceid);
            MyLog.i(TAG, "Http getTcpServer result " + response.code() + ", " + response.body());
            if (200 == response.code()) {
                String strServer = response.body();
                // Commas are removed and the "{result=ok}" prefix cut off:
                // "{result=ok},host:10005" becomes "host:10005", giving port 10005.
                strServer = strServer.replace(",", "");
                if (strServer.contains("{result=ok}")) {
                    strServer = strServer.substring("{result=ok}".length());
                    String portstr = strServer;
                    int tcpport = Integer.parseInt(portstr.split(":")[1]);
                    int tcpportdiff = 0;
                    // Ports above 9999 add their excess to the final port: 10005 gives a
                    // difference of 6, so a TCP info reply "tcphost:10001" stores port 10007.
                    if (tcpport > 9999) {
                        tcpportdiff = tcpport - 9999;
                    }
                    strServer = "http://" + strServer;
                    api = new HttpApiClient(strServer);
                    response = api.getTcpInfo(deviceid);
                    MyLog.i(TAG, "Http getTcpInfo result " + response.code() + ", " + response.body());
                    if (200 == response.code()) {
                        String[] ret = response.body().split(":");
                        String tcpserver = ret[0];
                        tcpport = Integer.parseInt(ret[1]) + tcpportdiff;
                        MyLog.i(TAG, "Get Tcp Info, host " + tcpserver + ", port " + tcpport);
                        mVideoInfo.setTcpServer(tcpserver);
                        mVideoInfo.setTcpPort(tcpport);
                    } else {
                        MyLog.e(TAG, "httpGet response is error " + response.code());
                        return -3;
                    }
                } else {
                    return -5;
                }
            } else {
                MyLog.e(TAG, "httpGet response is error " + response.code());
                return -5;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -4;
        }

        return 0;
    }

    private long opencamerabyDistribute(String ddns, String deviceid, String tcpServer, int nTcpPort, String username, String password, int channal) {
        // Converts the socket's 0-on-success result into 1 for success and 0 for failure, which
        // opencamera checks against 1.
        long ret = mSocket.opencamerabydistribute(ddns, deviceid, tcpServer, nTcpPort, username, password, channal);
        if (0 != ret) {
            MyLog.e(TAG, "Device init failed.");
            return 0;
        }
        return 1;
    }

    private long opencamerabyDistribute(String ddns, String deviceid, String tcpServer, int nTcpPort, String username, String password, String strData, int channal) {
        // Same conversion for the overload that also carries strData.
        long ret = mSocket.opencamerabydistribute(ddns, deviceid, tcpServer, nTcpPort, username, password, strData, channal);
        if (0 != ret) {
            MyLog.e(TAG, "Device init failed.");
            return 0;
        }
        return 1;
    }


    /***
     * 判断字符串是否是一个json
     */
    private boolean isValidJson(String json) {
        // Only JSON objects pass; arrays and bare values fail the JSONObject constructor, so event
        // 25 forwards such text raw.
        try {
            new JSONObject(json);
        } catch (JSONException ex) {
            return false;
        }
        return true;
    }

    private int parseTransJson(String strJson) {
        // Returns 0 when the type is handled and -1 for an unknown type or any missing or mistyped
        // field, which makes event 25 forward the text raw. Each response mirrors one of the
        // device event paths above.
        try {
            JSONObject json = new JSONObject(strJson);
            String type = json.optString("type");
            switch (type) {
                case "p2p_video_start_resp": {
                    // Result 0 is success; then the audio thread is replaced in live mode with
                    // recorders re-registered, as in event 4. Any other result becomes code 25
                    // with that result.
                    int ret = json.getInt("result");
                    MyLog.i(TAG, json.getInt("cmd_camid") + " p2p_video_start_resp return " + ret);
                    if (ret == 0) {
                        // 打开视频成功，启动音视频的解码和播放
                        if (null != mAudioThread) {
                            mAudioThread.mFormat = json.getInt("format");
                            mAudioThread.mSamplerate = json.getInt("samplerate");
                            mAudioThread.mBitwidth = json.getInt("bitwidth");
                            mAudioThread.mSoundmode = json.getInt("soundmode");

                            try {
                                if (mAudioThread != null) {
                                    mAudioThread.close();
                                }
                                mAudioThread = new AudioThread(mSocket, mAudioChannel, bAudioStart, false, mAudioMulti);
                                for (Recorder rc : mRecorderList.values()) {
                                    mAudioThread.addRecorder(rc);
                                }
                                mAudioThread.start();
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e(TAG, "重启音频线程失败: " + e.getMessage());
                            }
                        }
                    } else {
                        MyLog.i(TAG, mVideoInfo.getDdnsname() + " Receive open camera failed event ntf.");
                        sendMessage(25, ret, 0, "打开视频错误，可能已断开......");
                    }
                }
                break;
                case "p2p_download_start_resp": {
                    int ret = json.getInt("result");
                    MyLog.i(TAG, "p2p_download_start_resp return " + ret);
                    // Mirrors event 6 with named fields. A failure result, or no time-range
                    // download pending, is reported as code 3 with the result.
                    if (ret == 0 && null != mVodDownloadByTimeThread) {
                        // 下载录像开始，启动下载
                        mVodDownloadByTimeThread.mVideotype = json.getInt("videotype");
                        mVodDownloadByTimeThread.mDuration = json.getInt("duration");
                        mVodDownloadByTimeThread.mBitRate = json.getInt("bitRate");
                        mVodDownloadByTimeThread.mFrameRate = json.getInt("frameRate");
                        mVodDownloadByTimeThread.mWidth = json.getInt("width");
                        mVodDownloadByTimeThread.mHeight = json.getInt("height");
                        mVodDownloadByTimeThread.mFormat = json.getInt("format");
                        mVodDownloadByTimeThread.mSamplerate = json.getInt("samplerate");
                        mVodDownloadByTimeThread.mBitwidth = json.getInt("bitwidth");
                        mVodDownloadByTimeThread.mSoundmode = json.getInt("soundmode");
                        mVodDownloadByTimeThread.start();
                    } else {
                        sendMessage(3, ret, 0, "下载录像文件失败");
                    }
                }
                break;
                case "p2p_revervideo_start_resp": {
                    int ret = json.getInt("result");
                    MyLog.i(TAG, "p2p_revervideo_start_resp return " + ret);
                    if (ret == 0) {
                        // Mirrors events 26 and 27. The inner break leaves the switch, so a failed
                        // stop still returns 0 and the text is not forwarded raw.
                        if (!bReverVideoStart) {
                            int retval = mSocket.stoprevervideo();
                            if (0 != retval) {
                                MyLog.e(TAG, "关闭摄像头反向视频失败......");
                                break;
                            }
                        } else {
                            sendMessage(38, 0, 0, null);
                            MyLog.i(TAG, mVideoInfo.getDdnsname() + " Receive p2p reverse video success event ntf.");
                        }

                    } else {
                        endReverVideo();
                        if (ret == 2) {
                            sendMessage(39, 0, 0, null);
                        } else if (ret == 7) {
                            sendMessage(40, 0, 0, null);
                        } else {
                            sendMessage(3, 0, 0, "打开摄像头反向视频失败......");
                        }
                    }
                }
                break;
                case "p2p_vod_start_resp": {
                    int ret = json.getInt("result");
                    MyLog.i(TAG, "p2p_vod_start_resp return " + ret);
                    if (ret == 0) {
                        // 打开视频成功，启动音视频的解码和播放
                        if (null != mAudioThread) {
                            mAudioThread.mFormat = json.getInt("format");
                            mAudioThread.mSamplerate = json.getInt("samplerate");
                            mAudioThread.mBitwidth = json.getInt("bitwidth");
                            mAudioThread.mSoundmode = json.getInt("soundmode");

                            try {
                                if (mAudioThread != null) {
                                    mAudioThread.close();
                                }
                                mAudioThread = new AudioThread(mSocket, mAudioChannel, bAudioStart, true, mAudioMulti);
                                mAudioThread.start();
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e(TAG, "重启音频线程失败: " + e.getMessage());
                            }
                        }
                    } else {
                        MyLog.i(TAG, mVideoInfo.getDdnsname() + " Receive open camera failed event ntf.");
                        sendMessage(25, ret, 0, "打开视频错误，可能已断开......");
                    }
                }
                break;
                case "p2p_talk_start_resp": {
                    int ret = json.getInt("result");
                    MyLog.i(TAG, "p2p_talk_start_resp return " + ret);
                    if (0 == ret) {
                        // Mirrors events 5 and 10, including the late-cancel stop and the single
                        // TalkThread.
                        if (!bTalkStart) {
                            int retval = mSocket.stopvoice();
                            if (0 != retval) {
                                MyLog.e(TAG, "关闭摄像头对讲失败......");
                                break;
                            }
                        } else {
                            if (null == mTalkthread) {
                                mTalkthread = new TalkThread(mSocket, mMicFlag);
                                mTalkthread.start();
                            }
                            sendMessage(33, 0, 0, null);
                            MyLog.i(TAG, mVideoInfo.getDdnsname() + " Receive p2p talk success event ntf.");
                        }
                    } else {
                        endTalk();
                        if (ret == 2) {
                            sendMessage(31, 0, 0, null);
                        } else if (ret == 7) {
                            sendMessage(32, 0, 0, null);
                        } else {
                            sendMessage(3, 0, 0, "打开摄像头对讲失败......");
                        }
                    }
                }
                break;
                case "scan_wifi_lists_resp": {
                    int ret = json.getInt("result");
                    MyLog.i(TAG, "scan_wifi_lists_resp return " + ret);
                    // The data string goes to the callback as received, or null on failure. The
                    // callback is not cleared, so later scans reuse it.
                    if (null != mWifiListCallback) {
                        if (ret == 0) {
                            String array = json.getString("data");
                            mWifiListCallback.onWifiList(array);
                        } else {
                            mWifiListCallback.onWifiList(null);
                        }
                    }
                }
                break;
                case "wifiDev_switch_ap_resp": {
                    int ret = json.getInt("result");
                    MyLog.i(TAG, "wifiDev_switch_ap_resp return " + ret);
                    if (ret == 0) {
                        // Result 0 is code 69; any other result is code 70, with the result as
                        // arg.
                        sendMessage(69, ret, 0, "wifi设置成功");
                    } else {
                        sendMessage(70, ret, 0, "wifi设置失败");
                    }
                }
                break;
                case "answer_ice": {
                    // Handled only while a P2P client is attached. A result other than "p2p_ok"
                    // tears the client down; "p2p_not_support" gives code 68 and anything else 67.
                    P2PClient p2pClient = mSocket.getP2PClient();
                    if (null != p2pClient) {
                        String result = json.getString("result");
                        if (!result.equals("p2p_ok")) {
                            MyLog.e(TAG, "answer_ice return " + result);
                            P2PClient c = mSocket.detachP2PClient();
                            if (c != null) {
                                c.release();
                            }
                            if (result.equals("p2p_not_support")) {
                                sendMessage(68, 0, 0, null);
                            } else {
                                sendMessage(67, 0, 0, null);
                            }
                        } else {
                            String strCandidate = json.getString("candidate");
                            // The device's candidate goes to the client as message type 0,
                            // completing the offer_ice exchange started in mP2PCallback.
                            p2pClient.pushMsg(0, strCandidate);
                        }
                    }
                }
                break;
                default:
                    // Unknown types return -1 so event 25 sends the raw text to the UI as code 37.
                    return -1;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }
}
