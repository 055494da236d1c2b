/*
 * Gates a stream for a JNIRecorder so recording begins at the first video key frame, and assigns
 * timestamps to video and audio frames. push() discards video until isKeyFrameH264 or
 * isKeyFrameH265 accepts a frame; it then marks recording as started and notifies the callback.
 * From then on each frame is passed on with either the caller's timestamp or a locally derived
 * one. create() rejects an empty path and attaches the callback, and close() releases the
 * JNIRecorder.
 */
package com.selvenex.ipcam.mediaplayer;

import android.util.Log;

import com.selvenex.ipcam.MyLog;

import java.util.Arrays;

public class Recorder
{
    public static final int RECORDING_STARTED = 1;

    private static final String TAG = "Recorder";

    protected JNIRecorder mRecorder = null;
    protected eventCallback mEventCallback = null;
    /**
     * mSoundMode defaults to 1, and the constructor replaces 0 with 1.
     */
    protected int mCodec, mWidth, mHeight, mSampleRate, mSoundMode = 1;
    protected boolean mForceTimeStamp = false;
    public String mRecorderPath = null;
    /**
     * Stays false until the first accepted video frame; audio pushed before then is dropped.
     */
    protected boolean mGetVideoIFrame = false;

    protected long mRecordAudioTimeStamp = 0;
    /**
     * Holds the remainder of each 1024000 / mSampleRate division so fractional milliseconds are
     * not lost between frames.
     */
    private long mRecordAudioTimeRemainder = 0;
    protected long mRecordVideoTimeStamp = 0;

    /**
     * Returns null for a null or empty path.
     */
    public static Recorder create(int codec, int width, int height, int sampleRate, int soundMode, String path, boolean forceTimeStamp, eventCallback callback)
    {
        if (path == null || path.length() == 0)
            return null;
        Recorder r;
        {
            r = new Recorder(codec, width, height, sampleRate, soundMode, forceTimeStamp, path);
        }
        Log.i(TAG, "recorder create codec " + codec + " " + width + "x" + height + ", savepath " + path);
        r.mEventCallback = callback;
        return r;
    }

    public Recorder(int codec, int width, int height, int sampleRate, int soundMode, boolean forceTimeStamp, String path)
    {
        mCodec = codec;
        mWidth = width;
        mHeight = height;
        mSampleRate = sampleRate;
        mSoundMode = soundMode != 0 ? soundMode : 1;
        mForceTimeStamp = forceTimeStamp;
        mRecorderPath = path;
        mRecorder = new JNIRecorder(mCodec, 3, mWidth, mHeight, sampleRate, soundMode, mRecorderPath);
    }

    public void close()
    {
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
        MyLog.i(TAG, "Recorder close");
    }

    /**
     * @param type data type: 0 for video, otherwise audio
     * @param timeStamp  in ms
     */
    public void push(int type, int codec, byte[] data, long timeStamp, boolean frameEnd)
    {
        // After close() mRecorder is null, so every push is ignored.
        if (mRecorder == null)
            return;
        if (type == 0)
        {
            // Video time counts from the first accepted frame, so that frame gets 0 and a frame
            // arriving 40 ms later gets 40.
            long disTime = System.currentTimeMillis();
            if (!mGetVideoIFrame)
            {
                // A result of 2 (parameter sets only, or SEI for H.265) also starts recording, not
                // just an I-frame.
                if (!((codec == 0 ? isKeyFrameH264(data) == 1 || isKeyFrameH264(data) == 2
                                : isKeyFrameH265(data) == 1 || isKeyFrameH265(data) == 2))) //not video I-Frame
                    return;

                mGetVideoIFrame = true;
                mRecordVideoTimeStamp = disTime;
                if(mEventCallback != null){
                    mEventCallback.onEvent(RECORDING_STARTED, mRecorderPath);
                }
            }
            mRecorder.push(type, codec, data, mForceTimeStamp ? timeStamp : disTime - mRecordVideoTimeStamp);
        } else {
            if (mGetVideoIFrame)
            {
                // When frameEnd is false the caller's array is zeroed in place, so silence is
                // recorded while the audio time still advances.
                if (!frameEnd)
                    Arrays.fill(data, (byte)0);
                mRecorder.push(type, codec, data, mForceTimeStamp ? timeStamp : mRecordAudioTimeStamp);
                // With codec 1 the time advances by the PCM duration at 2 bytes per sample: 320
                // bytes at 8000 Hz gives 320*1000/16000 = 20 ms. Otherwise one frame is 1024
                // samples: 8000 Hz gives 128 ms, and the sub-millisecond leftover is carried forward.
                if (codec == 1)
                    mRecordAudioTimeStamp += (long) (data.length * 1000 / (mSampleRate * 2));
                else
                {
                    // At 44100 Hz: 1024000 / 44100 = 23 ms with 9700 left over, which is added to
                    // the next frame.
                    mRecordAudioTimeRemainder += 1024l * 1000;
                    mRecordAudioTimeStamp += mRecordAudioTimeRemainder / mSampleRate;
                    mRecordAudioTimeRemainder %= mSampleRate;
                }
            }
        }
    }

    /**
     * Returns 1 as soon as an IDR NAL unit is found, 2 if only SPS or PPS units were seen, and 0
     * otherwise. It keeps scanning past parameter sets so a later IDR still yields 1.
     */
    public int isKeyFrameH264(byte[] data)
    {
        int remain = data.length;
        byte[] key_flag = {0x00, 0x00, 0x00, 0x01};

        int filed = 0;
        int nal_type = 0;
        final int NALU_TYPE_IDR = 5;		//I-Frame
        final int NALU_TYPE_SPS = 7;
        final int NALU_TYPE_PPS = 8;

        int offset = 0;
        int ret = 0;
        while(remain >= 4)
        {
            offset = ByteArrayUtils.indexOf(data, key_flag, offset);
            if(offset == -1)
            {
                break;
            }
            filed = data[offset + 4] & 0x1F;
            nal_type = filed;

            if(nal_type == NALU_TYPE_IDR)
            {
                return 1;
            }
            else if(nal_type == NALU_TYPE_SPS || nal_type == NALU_TYPE_PPS)
                ret = 2;
            offset += 4;
            remain = data.length - offset;
        }

        return ret;
    }

    /**
     * Same scan for H.265: 1 for types 16 to 21, and 2 when only VPS, SPS, PPS or SEI (39) units
     * were seen.
     */
    public int isKeyFrameH265(byte[] data)				//use for h265
    {
        int remain = data.length;
        byte[] key_flag = {0x00, 0x00, 0x00, 0x01};

        int filed = 0;
        int nal_type = 0;
        final int NALU_TYPE_IDR_RANGE_BEGIN = 16;		//I-Frame
        final int NALU_TYPE_IDR_RANGE_END 	= 21;		//I-Frame
        final int NALU_TYPE_VPS 			= 32;
        final int NALU_TYPE_SPS 			= 33;
        final int NALU_TYPE_PPS 			= 34;
        final int NALU_TYPE_SEI 			= 39;

        int offset = 0;
        int ret = 0;
        while(remain >= 4)
        {
            offset = ByteArrayUtils.indexOf(data, key_flag, offset);
            if(offset == -1)
            {
                break;
            }

            filed = data[offset + 4] & 0x7E;
            nal_type = filed >> 1;

            if(nal_type >= NALU_TYPE_IDR_RANGE_BEGIN && nal_type <= NALU_TYPE_IDR_RANGE_END)
            {
                return 1;
            }
            else if(nal_type == NALU_TYPE_VPS || nal_type == NALU_TYPE_SPS || nal_type == NALU_TYPE_PPS || nal_type == NALU_TYPE_SEI)
                ret = 2;
            offset += 4;
            remain = data.length - offset;
        }

        return ret;
    }

    /**
     * onEvent does nothing by default; push() calls it once, with RECORDING_STARTED and the
     * recorder path, when the first accepted video frame arrives.
     */
    public static abstract class eventCallback
    {
        public void onEvent(int state, String path)
        {

        }
    }
}
