/*
 * Pulls audio buffers from a SocketClient in a loop, decodes G.711 A-law when mFormat is 1,
 * optionally amplifies the samples, and hands each frame to an AudioPlayer and to every registered
 * Recorder. The player is created inside run from the public format fields, so those must be set
 * before start. bAudioStart and mAudioMulti are volatile, so other threads can switch playback or
 * gain while the loop runs. close interrupts the loop, waits for it, then closes the player.
 */
package com.selvenex.ipcam.worker;

import com.selvenex.ipcam.MyLog;
import com.selvenex.ipcam.mediaplayer.AudioPlayer;
import com.selvenex.ipcam.mediaplayer.G711;
import com.selvenex.ipcam.mediaplayer.Recorder;
import com.selvenex.ipcam.p2p.SocketClient;

import java.util.ArrayList;
import java.util.List;

public class AudioThread extends Thread {
    private final static String TAG = "AudioThread";

    private SocketClient mSocketClient = null;
    private volatile boolean bAudioStart = false;
    public int mChannalID = 0;
    public int mSessionID = 0;
    public int mFormat = 1;
    public int mSamplerate = 8000;
    public int mBitwidth = 16;
    public int mSoundmode = 1;
    public volatile float mAudioMulti = 1.0f;
    private boolean mIsVod = false;

    private AudioPlayer audioPlayer = null;
    private List<Recorder> mRecorderList = new ArrayList<>();

    public AudioThread(SocketClient client, int chid, boolean started, boolean isvod, float AudioMulti){
        mSocketClient = client;
        mChannalID = chid;
        bAudioStart = started;
        mAudioMulti = AudioMulti;
        mIsVod = isvod;
    }

    @Override
    public void run() {
        long[] params = new long[2];
        long timestamp = 0;
        audioPlayer = AudioPlayer.create(mChannalID, mSessionID, mFormat, mSamplerate, mBitwidth, mSoundmode);

        if (audioPlayer != null) {
            int talkAecDelayMs = audioPlayer.getTalkAecDelayMs();
            // The delay the player reports is given to the socket client before any audio is read,
            // so it applies from the first frame.
            mSocketClient.settalkaecdelay(talkAecDelayMs);
            MyLog.i(TAG, "set talk aec delay " + talkAecDelayMs + " ms");
        }
        while (!Thread.interrupted()) {
            try {
                byte[] buf = mSocketClient.getaudiodata(params, mIsVod);
                // An empty buffer means nothing is ready. Sleeping 10 ms avoids a busy spin, and
                // an interrupt during this sleep ends the loop.
                if (buf.length == 0) {
                    Thread.sleep(10);
                    continue;
                }
                timestamp = params[1];
                MyLog.v(TAG, "onAudioData datalen " + buf.length + ", timestamp " + timestamp);
                if (audioPlayer != null) {
                    byte[] alawdata = null;
                    if (mFormat == 0x01) {
                        alawdata = G711.decodeALaw(buf);
                        if (mAudioMulti != 1.0) {
                            // Amplifies in place; for example, with mAudioMulti 2.0 a sample of
                            // 1000 becomes 2000. Format 3 buffers are neither decoded nor
                            // amplified.
                            amplifyPCMData(alawdata, alawdata.length, alawdata, mAudioMulti);
                        }
                    }

                    try {
                        audioPlayer.mAudioFrameNum++;

                        // With the flag off, frames are still decoded, counted and recorded but
                        // not played. The decoded PCM goes to sendvoicerefdata only when it is
                        // also pushed to the player.
                        if (bAudioStart) {
                            if (mFormat == 0x01) {
                                audioPlayer.push(0, alawdata, timestamp);
                                mSocketClient.sendvoicerefdata(alawdata);
                            } else if (mFormat == 0x3) {
                                audioPlayer.push(0, buf, timestamp);
                            }
                        }

                        // Uses the same monitor as addRecorder and delRecorder, so the list cannot
                        // change during iteration.
                        synchronized (this) {
                            if (mRecorderList != null) {
                                for (Recorder recorder : mRecorderList) {
                                    if (mFormat == 0x01) {
                                        recorder.push(1, mFormat, alawdata, timestamp, bAudioStart);
                                    } else if (mFormat == 0x3) {
                                        recorder.push(1, mFormat, buf, timestamp, bAudioStart);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                mSocketClient.sumSize += buf.length;
            } catch (InterruptedException e) {
                e.printStackTrace();
                break;
            }
        }
    }

    public AudioPlayer getPlayer() {
        return audioPlayer;
    }

    public synchronized void addRecorder(Recorder recorder) {
        mRecorderList.add(recorder);
    }

    public synchronized void delRecorder(Recorder recorder) {
        mRecorderList.remove(recorder);
    }

    public void setAudioFlag(boolean start) {
        bAudioStart = start;
    }

    public void setAudioMulti(float multi) {
        mAudioMulti = multi;
    }

    public void close() {
        try {
            interrupt();
            // join waits for run to leave its loop, so the player is closed only after nothing
            // pushes to it any more.
            join();
            if (audioPlayer != null) {
                audioPlayer.close();
                audioPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int amplifyPCMData(final byte[] aBuf, int aBufSize, byte[] aOutBuf, float aMultiple) {
        short volume = 0;
        int index = 0;
        for (index = 0; index < aBufSize; index += 2) {
            // Reads a little-endian 16-bit sample, with the low byte masked to unsigned and the
            // high byte shifted with its sign.
            volume = (short)((aBuf[index] & 0xFF) | (aBuf[index + 1] << 8));

            float v = volume * aMultiple;

            // Scaled values are clipped to the 16-bit range. For example, 20000 times 2.0 gives
            // 40000, which is stored as 32767, and -20000 times 2.0 is stored as -32768.
            if (v < 32767.0f && v > -32768.0f) {
                volume = (short) (int) v;
            } else if (v >= 32767.0f) {
                volume = 32767;
            } else if (v <= -32768.0f) {
                volume = -32768;
            }

            aOutBuf[index] = (byte)(0xFF & volume);
            aOutBuf[index + 1] = (byte)(0xFF & (volume >> 8));
        }

        return 0;
    }
}
