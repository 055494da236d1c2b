/*
 * Feeds video and audio frames into a native recorder that writes to the given file, and can
 * encode raw PCM audio to AAC in Java first. The constructor creates the native handle and, for
 * audio format 3, starts an AACEncoder. push sends each frame to pushData, and release shuts the
 * encoder down before freeing the native handle.
 */
package com.selvenex.ipcam.mediaplayer;

import com.selvenex.ipcam.MyLog;

import java.io.IOException;

public class JNIRecorder {
    private static final String TAG = "JNIRecorder";
    /**
     * Native recorder handle returned by Init. A value of 0 means no recorder and is also the
     * value after release.
     */
    private long mRecorderHandle = 0L;
    private AACEncoder mAACEnc;

    public JNIRecorder(int mode, int audioFormat, int sampleRate, int channels, int bitRate, int frameInterval, String fileName) {
        mRecorderHandle = Init(mode, audioFormat, bitRate, sampleRate, channels, fileName);
        // Construction goes on even when Init fails, and later native calls are then given a
        // handle of 0.
        if (mRecorderHandle == 0L) {
            MyLog.i(TAG, "=============recorder init failed=============");
        }
        // Audio format 3 is AAC
        if (audioFormat == 3) {
            // A start failure is printed and the encoder is released and cleared, so push no longer
            // routes PCM through it.
            mAACEnc = new AACEncoder(audioFormat, frameInterval, bitRate);
            try {
                mAACEnc.start();
            } catch (IOException e) {
                e.printStackTrace();
                mAACEnc.release();
                mAACEnc = null;
            }
        }
    }

    // type 0 is video, anything else is audio; codec 1 is PCM, 3 is AAC
    public void push(int type, int codec, byte[] buffer, long timeStamp) {
        if (type == 0) {
            // Video frames go to the native side unchanged, with their own byte length.
            pushData(mRecorderHandle, type, buffer, buffer.length, timeStamp);
            return;
        }
        if (codec == 1) {
            // While an encoder is running, raw PCM is handed to it. Each encoded chunk comes back
            // through the callback and is pushed as audio type 1 with the encoder's timestamp.
            if (mAACEnc != null) {
                mAACEnc.push(buffer, timeStamp, new AACEncoder.aacDataCallback() {
                    @Override
                    public void onData(byte[] data, long stamp) {
                        super.onData(data, stamp);
                        pushData(mRecorderHandle, 1, data, data.length, stamp);
                    }
                });
            } else {
                // Without an encoder, the raw PCM itself is pushed as audio.
                pushData(mRecorderHandle, 1, buffer, buffer.length, timeStamp);
            }
        } else if (codec == 3) {
            // Audio that is already AAC is passed through unchanged. Any other codec value is
            // dropped.
            pushData(mRecorderHandle, 1, buffer, buffer.length, timeStamp);
        }
    }

    /**
     * Releases the encoder before Uninit, then clears the handle to 0.
     */
    public void release() {
        if (mAACEnc != null) {
            mAACEnc.release();
            mAACEnc = null;
        }
        Uninit(mRecorderHandle);
        mRecorderHandle = 0L;
    }

    private native long Init(int mode, int audioFormat, int iBitRate, int iSampleRate, int iChannelCount, String fileName);
    private native void Uninit(long recorderHandle);
    private native void pushData(long recorderHandle, int iType, byte[] pData, int iDataSize, long iTimeStamp);

    static {
        // Loads the native library when the class is first used, before any of the native methods
        // can be called.
        System.loadLibrary("ffmpeg");
    }
}
