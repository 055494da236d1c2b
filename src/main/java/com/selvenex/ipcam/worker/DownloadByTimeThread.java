/*
 * Pulls time-range download data for one handle from a SocketClient and writes it into one
 * Recorder per channel. The four params slots filled with each buffer give channel, frame type,
 * timestamp and current time. Progress is derived from the current time against the begin–end
 * range and reported through the callback. A 4-byte type 0 frame ends the download with one
 * completion callback per file.
 */
package com.selvenex.ipcam.worker;

import com.selvenex.ipcam.MyLog;
import com.selvenex.ipcam.mediaplayer.Recorder;
import com.selvenex.ipcam.p2p.SocketClient;

import java.util.HashMap;
import java.util.Map;

public class DownloadByTimeThread extends Thread {
    private final static String TAG = "DownloadByTimeThread";

    private SocketClient mSocketClient = null;
    private long mDownloadHandle = 0;
    public int mVideotype = 0;
    public int mStarttime = 0;
    public int mEndtime = 0;
    public int mDuration = 0;
    public int mFramecount = 0;
    public double mPercent = 0.0;
    public int mBitRate = 1024;
    public int mFrameRate = 20;
    public int mWidth = 1920;
    public int mHeight = 1080;
    public int mFormat = 1;
    public int mSamplerate = 8000;
    public int mBitwidth = 16;
    public int mSoundmode = 1;
    private String mFileName = null;

    private vodDownloadByTimeCallback mCallback = null;
    private HashMap<Integer, Recorder> mRecorderList = new HashMap<Integer, Recorder>();

    public DownloadByTimeThread(SocketClient client, long DownloadHandle, int begin, int end,
                                String filename, vodDownloadByTimeCallback cb) {
        mSocketClient = client;
        mFileName = filename;
        mCallback = cb;
        mDownloadHandle = DownloadHandle;
        mStarttime = begin;
        mEndtime = end;
        // This span is in the same units as begin and end, and the percent below divides by end -
        // begin.
        mDuration = end - begin;
        mFramecount = 0;
    }

    @Override
    public void run() {
        long[] params = new long[4];
        while (!Thread.interrupted()) {
            try {
                byte[] buf = mSocketClient.VODGetDownloadDataByTime(mDownloadHandle, params);
                if (buf.length==0) {
                    Thread.sleep(10);
                    continue;
                }

                int Channelid = (int) params[0];
                int Type = (int) params[1];
                long TimeStamp = params[2];
                int CurTime = (int) params[3];
                // Type 1 buffers go to every recorder created so far and skip progress and end
                // handling. Any that arrive before the first buffer of another type go nowhere,
                // because the map is still empty.
                if (Type == 1) {
                    for (Map.Entry<Integer, Recorder> entry : mRecorderList.entrySet()) {
                        Integer key = entry.getKey();
                        Recorder value = entry.getValue();
                        if (value == null) {
                            continue;
                        }
                        value.push(Type, mFormat, buf, TimeStamp, true);
                    }
                    continue;
                } else {
                    Recorder recorder;
                    recorder = mRecorderList.get(Channelid);
                    if (recorder == null) {
                        // Builds a per-channel file name, so "clip.mp4" on channel 2 becomes
                        // "clip_2.mp4".
                        String filename = mFileName.replace(".mp4", "_" + Channelid + ".mp4");
                        // Video type, size and sample settings are read from the public fields at
                        // this moment, so they must be set before a channel's first buffer
                        // arrives.
                        recorder = Recorder.create(mVideotype, mWidth, mHeight, mSamplerate, mSoundmode, filename, true, null);
                        mRecorderList.put(Channelid, recorder);
                    }

                    if (Type == 0) {
                        mFramecount++ ;
                    }

                    // Computed in integer arithmetic, then stored as a double: begin 1000, end
                    // 1200 and current 1050 give 50 * 100 / 200 = 25. A result of exactly 100 is
                    // reported as 99, and only values past the end are clamped to 100.
                    mPercent = (CurTime - mStarttime) * 100 / (mEndtime - mStarttime);
                    if (mPercent < 0) {
                        mPercent = 0;
                    }
                    if (mPercent == 100.0) {
                        mPercent = 99;
                    }
                    if (mPercent > 100) {
                        mPercent = 100.0;
                    }
                    // mFramecount grows only on type 0, so this fires on every 20th type 0 frame.
                    // It also fires on each buffer while the count sits at a multiple of 20,
                    // including 0.
                    if (mFramecount % 20 == 0) {
                        MyLog.v(TAG, mFileName + " download update percent " + mPercent);
                        if (mCallback != null) {
                            mCallback.onVODDownloadProgress(mPercent);
                        }
                    }

                    // Each recorder is closed and its path reported before the loop is left.
                    if (buf.length == 4 && Type == 0){
                        for (Map.Entry<Integer, Recorder> entry : mRecorderList.entrySet()) {
                            Integer key = entry.getKey();
                            Recorder value = entry.getValue();
                            value.close();
                            if (mCallback != null) {
                                mCallback.onVODDownloadComplete(value.mRecorderPath);
                                MyLog.i(TAG, value.mRecorderPath + " download complete");
                            }
                        }
                        // a 4-byte video frame marks the end of the download
                        break;
                    } else {
                        MyLog.v(TAG, "onDownloadByTime datalen " + buf.length + ", chid " + Channelid
                                + ", type " + Type + ", timestamp " + TimeStamp + ", framecount " + mFramecount
                                + ", percent " + mPercent);
                        if (recorder != null) {
                            recorder.push(Type, mVideotype, buf, TimeStamp, true);
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception, including an interrupt during the sleep, stops the download
                // rather than retrying.
                e.printStackTrace();
                break;
            }
        }

        // This cleanup runs after the end marker, an interrupt or an exception, so every recorder
        // created is closed and the map is emptied.
        for (Map.Entry<Integer, Recorder> entry : mRecorderList.entrySet()) {
            Integer key = entry.getKey();
            Recorder value = entry.getValue();
            value.close();
        }
        mRecorderList.clear();
    }

    public void close() {
        try {
            interrupt();
            join();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static abstract class vodDownloadByTimeCallback {
        public void onVODDownloadProgress(double percent) {
        }

        public void onVODDownloadComplete(String path) {
        }
    }
}
