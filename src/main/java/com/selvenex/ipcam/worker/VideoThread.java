/*
 * Pulls encoded frames for one channel from the SocketClient on its own thread, feeds them to a
 * VideoPlayer and, when set, a Recorder, and paces output by each frame's duration. The player is
 * created once the first view has a laid-out size and rebuilt when the codec changes. updateView
 * and setRecorder hand changes to the loop under this object's lock; close interrupts the loop,
 * waits for the player to be closed and drops the views.
 */
package com.selvenex.ipcam.worker;

import android.graphics.RectF;
import android.view.View;

import com.selvenex.ipcam.MultiViewParams;
import com.selvenex.ipcam.MyLog;
import com.selvenex.ipcam.mediaplayer.Recorder;
import com.selvenex.ipcam.mediaplayer.VideoPlayer;
import com.selvenex.ipcam.p2p.SocketClient;

public class VideoThread extends Thread{
    private static final String TAG = "VideoThread";
    private boolean bAudioStart = false;			//音频播放控制
    private SocketClient mSocketClient;				//网络对象
    private int mChannel = 0;						//当前播放的通道
    private View mView1 = null;                        	//绘图View
	private View mView2 = null;
    /**
     * Set by updateView and cleared by run after the player has taken the new views; read and
     * written only under this object's lock.
     */
    private boolean mUpdate = false;				//绘图参数更新
    private int mDecodeType;						//解码类型
    private VideoPlayer videoPlayer = null;
    private Recorder mRecorder = null;
    private boolean mIsVod = false;
    private videoThreadCallback mMsgCallback;
    private VideoPlayer.yuvDataCallback mYUVCallback;
    private RectF mRect1, mRect2;

    /**
     * onMsg has an empty default body, so callers override it only to receive messages; run sends
     * type 1 when playback starts.
     */
    public abstract static class videoThreadCallback {
        public void onMsg(int msgtype, int para1, int para2, String s) {
        }
    }

    public VideoThread(SocketClient sc, MultiViewParams params, int decodetype, boolean bAudio,
                       boolean bVod, videoThreadCallback callback,  VideoPlayer.yuvDataCallback dataCallback) {
        mSocketClient = sc;
        mChannel = params.mChannelID;
        mView1 = params.mView1;
		mView2 = params.mView2;
        mRect1 = params.mRect1;
        mRect2 = params.mRect2;
        mUpdate = false;
        mDecodeType = decodetype;

        bAudioStart = bAudio;
        mMsgCallback = callback;
        mYUVCallback = dataCallback;
        mIsVod = bVod;
    }
    
    public void run()
    {
        // Filled by getvideodata: index 0 is the codec, 1 the packet timestamp and 2 the frame
        // duration used for pacing.
        long[] timestamp = new long[3];
        boolean bShowNodata = false;
        int codec, duration;
        long pkttimestamp, starttime;

        starttime = System.currentTimeMillis();
        while(!Thread.interrupted()){
            try {
                byte[] videodata = mSocketClient.getvideodata(mChannel, timestamp, mIsVod);
                if(videodata.length == 0) {
                    Thread.sleep(10);
                    continue;
                }

                codec = (int)timestamp[0];
                pkttimestamp = timestamp[1];
                duration = (int)timestamp[2];

                long m_time = System.currentTimeMillis();
                if(starttime - m_time > 3000 && !bShowNodata) {
                    if(mMsgCallback != null)
                        mMsgCallback.onMsg(34, 0, 0, "没有收到视频数据");
                    bShowNodata = true;
                }


                // A codec change closes the old player so the next block builds one for the new
                // stream.
                if(videoPlayer != null && videoPlayer.getCodec() != codec) {
                    videoPlayer.close();
                    videoPlayer = null;
                }
                //创建播放器对象
                if (videoPlayer == null) {
                    // A view with zero width or height has not been laid out, so frames that
                    // arrive before then are dropped but still counted in sumSize.
                    if (mView1 != null && mView1.getWidth() > 0 && mView1.getHeight() > 0) {
                        videoPlayer = VideoPlayer.create(mChannel, mDecodeType, codec,
                                mView1, mView2, mRect1, mRect2, mYUVCallback);
                    }
                }

                if (videoPlayer != null) {
                    synchronized (this) {
                        if (mUpdate) {
                            videoPlayer.updateView(mView1, mView2, mRect1, mRect2);
                            mUpdate = false;
                        }
                    }
                    int keyframe = 0;
                    if(codec == 0)
                        keyframe = videoPlayer.isKeyFrameH264(videodata);
                    else
                        keyframe = videoPlayer.isKeyFrameH265(videodata);
                    // After a seek, frames are skipped until one is a key frame (result 1);
                    // continue also skips the byte count and the pacing sleep for them.
                    if(videoPlayer.bSeekPlay) {
                        MyLog.d(TAG, "bSeekPlay is true, need IFrame");
                        //Seek 过来的帧 一定要用关键帧开始显示
                        if(keyframe == 1)
                            videoPlayer.bSeekPlay = false;
                        else
                            continue;
                        MyLog.d(TAG, "Got Video IFrame");
                    }
                    try {
                        // Frames whose key-frame result is 2 are pushed but not counted in
                        // mVideoFrameNum.
                        if (keyframe != 2) {

                            videoPlayer.mVideoFrameNum++;
                        }
                        videoPlayer.push(codec, videodata, pkttimestamp, bAudioStart);
                        // setRecorder may swap or clear the recorder from another thread, so the
                        // null check and the push share its lock.
                        synchronized (this) {
                            if (mRecorder != null)
                                mRecorder.push(0, codec, videodata, pkttimestamp, bAudioStart);
                        }

                        // bPlayNotify lives on the player, so the start message is sent once per
                        // player, including a player rebuilt after a codec change.
                        if (!videoPlayer.bPlayNotify && videoPlayer.getPlayStatus() == 1) {
                            videoPlayer.bPlayNotify = true;

                            if(mMsgCallback != null)
                                mMsgCallback.onMsg(1, 0, 0, null);
                            MyLog.i(TAG, "handler sendMessage MSG_START_PLAY");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                mSocketClient.sumSize += videodata.length;

                int lapse = (int) (System.currentTimeMillis() - m_time);
                MyLog.v(TAG, mChannel + " onVideoData datalen " + videodata.length + ", timestamp "
                        + pkttimestamp + ", duration " + duration + ", lapse " + lapse);
                // Sleeps out the rest of the frame's duration, e.g. duration 40 with 15 ms spent
                // sleeps 25 ms; a late frame is not slept for.
                if(duration > lapse) {
                    Thread.sleep(duration - lapse);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                break;
            }
        }
        if(videoPlayer != null) {
            videoPlayer.close();
            videoPlayer = null;
        }
    }

    public VideoPlayer getPlayer() {
        return videoPlayer;
    }

    //窗口重绘
    public synchronized void updateView(MultiViewParams params)
    {
        if(params.mChannelID != mChannel)
            return;

        mView1 = params.mView1;
		mView2 = params.mView2;
        mRect1 = params.mRect1;
        mRect2 = params.mRect2;
        mUpdate = true;
    }
    
    // 设置录像器
    public synchronized void setRecorder(Recorder recorder)
    {
        mRecorder = recorder;
    }

    //设置音频标志
    public void setAudioFlag(boolean bAudio)
    {
        bAudioStart = bAudio;
    }

    //停止线程并释放绘图View
	public void close()
    {
        try {
            this.interrupt();
            this.join();
            mView1 = null;
			mView2 = null;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
