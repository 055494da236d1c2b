/*
 * Writes incoming H.264 or H.265 video frames and AAC-encoded audio into an MP4 file through
 * MediaMuxer. write() builds the video track from the first parameter sets it finds, queues video
 * frames into mediaFrameQueue, and passes audio to the inner AudioEncoder, whose thread appends
 * encoded AAC frames to that same queue. A muxing thread started by the constructor creates the
 * muxer, waits until isStarted is set, then drains the queue into the matching track. The muxer
 * starts once the video track is added, or, with audio enabled, once the encoder reports its
 * output format and the audio track is added. release() interrupts and joins the muxing thread,
 * which then stops and releases the muxer, and afterwards shuts down the encoder.
 */
package com.selvenex.ipcam.mediaplayer;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import com.selvenex.ipcam.MyLog;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentLinkedQueue;

public class MediaRecorder {

    private static final String TAG 			= "MediaRecorder";
    /**
     * Created on the muxing thread, so it stays null until that thread runs; write() skips track
     * setup while it is null and retries on a later frame.
     */
    private MediaMuxer mMuxer                   = null;
    /**
     * -1 means no video track yet; it is set once from write() and checked before any video sample
     * is written or queued.
     */
    private int videoTrackIndex                 = -1;					
    /**
     * Set by the encoder thread when the AAC output format first becomes known; until then encoded
     * audio is discarded.
     */
    private int audioTrackIndex				    = -1;		
    /**
     * 0 selects H.264 parameter parsing and key-frame detection, any other value H.265; every
     * video write() overwrites it.
     */
    private int     mCodec                      = 0; //default H264

    /**
     * Cleared by release() so later write() calls return at once; the muxing thread is stopped by
     * interruption instead.
     */
    private boolean isRun                       = true;
    /**
     * Set together with mMuxer.start(); until then the muxing thread only sleeps and leaves queued
     * frames in place.
     */
    private boolean isStarted                   = false;
    private boolean bAudio                      = false; //支持音频
    private Thread mMuxeThread;
    private AudioEncoder mAudioEncoder          = null;
    /**
     * Fed by write() with video (mType 0) and by the encoder thread with AAC (mType 1); drained
     * only by the muxing thread.
     */
    private ConcurrentLinkedQueue<FrameData> mediaFrameQueue = new ConcurrentLinkedQueue<>();

    /**
     * Holds H.264 parameter sets gathered by checkFrame; the video track is built from its msps
     * and mpps bytes and the width and height in mspsData.
     */
    private SpsPps mSpsPps                      = new SpsPps();
    private VpsSpsPps mVpsSpsPps                = new VpsSpsPps();

    private String mRecorderPath                = null;

    /**
     * The muxing thread starts immediately; if creating the MP4 muxer at the given path throws
     * IOException, the thread ends with mMuxer null and no track is ever added.
     */
    public MediaRecorder(String path, boolean bIsAudio)
    {
        isRun 					= true;
        isStarted				= false;
        bAudio                  = bIsAudio;

        mRecorderPath           = path;
        mMuxeThread = new Thread()
        {

            @Override
            public void run() {
                try {
                    mMuxer = new MediaMuxer(mRecorderPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }

                // An interrupt from release() ends this loop either here or through a sleep below,
                // and control falls through to stopping the muxer.
                while(!Thread.interrupted())
                {

                    // Samples cannot be written before the muxer is started, so the thread checks
                    // every 100 ms and leaves frames queued.
                    if(isStarted == false)
                    {
                        try
                        {
                            Thread.sleep(100);
                        }
                        catch (InterruptedException e)
                        {
                            e.printStackTrace();
                            break;
                        }
                        continue;
                    }


                    FrameData frame = null;
                    if(mediaFrameQueue != null)
                    {
                        frame = mediaFrameQueue.poll();
                    }

                    if(frame != null)
                    {
                        if(frame.mType == 0)
                        {
                            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                            bufferInfo.offset = 0;
                            bufferInfo.size = frame.mData.length;

                            // A sample is marked as a sync sample when its data contains an IDR
                            // slice or a parameter set.
                            if((mCodec == 0 ? isKeyFrame(frame.mData) : isKeyFrameH265(frame.mData)) == 1)
                            {
                                bufferInfo.flags = MediaCodec.BUFFER_FLAG_KEY_FRAME;
                            }
                            // Queue timestamps are milliseconds and the muxer takes microseconds,
                            // so 40 ms becomes 40000 us.
                            bufferInfo.presentationTimeUs = frame.mTimestamp*1000;

                            // The frame is copied into a heap buffer; bufferInfo describes it as
                            // starting at offset 0 with the full array length.
                            ByteBuffer buffer = ByteBuffer.allocate(frame.mData.length);
                            buffer.put(frame.mData);

                            // A frame is written only if its track has been added.
                            if(videoTrackIndex != -1){
                                mMuxer.writeSampleData(videoTrackIndex, buffer, bufferInfo);
                            }
                        }
                        else
                        {
                            // Audio samples carry no key-frame flag.
                            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                            bufferInfo.offset = 0;
                            bufferInfo.size = frame.mData.length;
                            bufferInfo.presentationTimeUs = frame.mTimestamp*1000;

                            ByteBuffer buffer = ByteBuffer.allocate(frame.mData.length);
                            buffer.put(frame.mData);

                            if(audioTrackIndex != -1){
                                mMuxer.writeSampleData(audioTrackIndex, buffer, bufferInfo);
                            }
                        }
                    }
                    else
                    {
                        //空队列
                        try
                        {
                            // With the queue empty the thread waits 100 ms before polling again;
                            // an interrupt during the wait ends the loop.
                            Thread.sleep(100);
                        }
                        catch (InterruptedException e)
                        {
                            e.printStackTrace();
                            break;
                        }
                    }
                }

                // Runs on the muxing thread after the loop, so no sample write can overlap it;
                // each call is caught separately so a stop that throws, such as on a muxer that
                // was never started, still lets release run.
                if(mMuxer != null){
                    try{
                        mMuxer.stop();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try{
                        mMuxer.release();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    mMuxer = null;
                }
            }
        };
        mMuxeThread.start();
    }

    /**
     * The muxing thread is joined first so the file is finished before the encoder is released and
     * the queue is dropped; afterwards write() returns at once because isRun is false.
     */
    public void release()
    {
        isRun = false;

        if(mMuxeThread != null)
        {
            try
            {
                mMuxeThread.interrupt();
                mMuxeThread.join();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            mMuxeThread = null;
        }

        if(mAudioEncoder != null)
        {
            mAudioEncoder.release();
            mAudioEncoder = null;
        }

        if(mediaFrameQueue != null)
        {
            mediaFrameQueue.clear();
            mediaFrameQueue = null;
        }
    }

    /**
     * type 0 is video and any other value audio; codec 0 is H.264 and any other value H.265; time
     * is in milliseconds. Video arriving before its track exists is dropped, and audio is ignored
     * unless bAudio is set and the video track exists.
     */
    public void write(int type, int codec, byte[] data, long time)
    {
        if(!isRun)
        {
            return;
        }

        if(type == 0)
        {
            mCodec = codec;
            if(mCodec == 0)
            {
                // checkFrame runs only until both SPS and PPS are found; later frames skip the
                // search.
                if(mSpsPps.mspsData == null
                    || mSpsPps.mppsData == null)
                    mSpsPps.checkFrame(data);
                if(mSpsPps.mspsData != null && mSpsPps.mppsData != null)
                {
                    // The track is added only once; if the muxing thread has not yet created
                    // mMuxer, setup is retried with the next frame.
                    if(videoTrackIndex == -1 && mMuxer != null)
                    {
                        MediaFormat vformat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, mSpsPps.mspsData.width, mSpsPps.mspsData.height);
                        // csd-0 and csd-1 carry the SPS and PPS that an AVC track needs as
                        // codec-specific data.
                        vformat.setByteBuffer("csd-0", ByteBuffer.wrap(mSpsPps.msps));
                        vformat.setByteBuffer("csd-1", ByteBuffer.wrap(mSpsPps.mpps));
                        videoTrackIndex = mMuxer.addTrack(vformat);
                        MyLog.i(TAG, "add video "+vformat);
                        if(bAudio == false)
                        {
                            // Without audio the video track is the only track, so the muxer starts
                            // here.
                            isStarted = true;
                            mMuxer.start();
                        }
                    }
                }
            }
            else
            {
                // For H.265 the combined parameter-set block goes into csd-0 as one buffer, as
                // HEVC tracks take all parameter sets there.
                if(mVpsSpsPps.mVpsSpsPpsData == null){
                    mVpsSpsPps.checkFrame(data);
                }

                if(mVpsSpsPps.mVpsSpsPpsData != null){
                    if(videoTrackIndex == -1 && mMuxer != null)
                    {
                        MediaFormat vformat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_HEVC, mVpsSpsPps.mspsData.width, mVpsSpsPps.mspsData.height);
                        vformat.setByteBuffer("csd-0", ByteBuffer.wrap(mVpsSpsPps.mVpsSpsPpsData));
                        videoTrackIndex = mMuxer.addTrack(vformat);
                        MyLog.i(TAG, "add video "+vformat);
                        if(bAudio == false)
                        {
                            isStarted = true;
                            mMuxer.start();
                        }
                    }
                }
            }

            // Video is queued only once its track exists, so frames before the first parameter
            // sets are dropped. When more than 10 frames are waiting and a key frame arrives, the
            // whole queue is emptied, including waiting audio, before that key frame is queued.
            if(videoTrackIndex != -1){
                FrameData frame = new FrameData(0, time, data);

                if(mCodec == 0)
                {
                    if(mediaFrameQueue.size() > 10 && frame.mType == 0 && isKeyFrame(frame.mData)==1)
                    {
                        mediaFrameQueue.clear();
                    }
                }
                else
                {
                    if(mediaFrameQueue.size() > 10 && frame.mType == 0 && isKeyFrameH265(frame.mData)==1)
                    {
                        mediaFrameQueue.clear();
                    }
                }
                mediaFrameQueue.add(frame);
            }
        }
        else
        {
            if(bAudio == true)
            {
                //audio
                if(audioTrackIndex == -1 && videoTrackIndex != -1)
                {
                    // The encoder is configured with this format: AAC-LC, 8000 Hz, one channel,
                    // 48000 bit/s, input buffers up to 16384 bytes.
                    MediaFormat aformat = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 8000, 1);
                    aformat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
                    aformat.setInteger(MediaFormat.KEY_BIT_RATE, 48000);
                    aformat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 16384);

                    // The encoder is created only after the video track exists, so the audio track
                    // is always added second.
                    mAudioEncoder = new AudioEncoder(aformat);
                }

                if(mAudioEncoder != null){
                    FrameData frame = new FrameData(1, time, data);
                    mAudioEncoder.write(frame);
                }
            }
        }
    }

    /**
     * Returns 1 on the first NAL unit, found after a 4-byte start code, whose type (low 5 bits of
     * the next byte) is IDR (5), SPS (7) or PPS (8), otherwise 0. Example: 00 00 00 01 65 gives
     * 0x65 & 0x1F = 5, so 1.
     */
    private int isKeyFrame (byte[] data)	//is h264 I-Frame, SPS or PPS
    {
        int remain = data.length;
        byte[] key_flag = {0x00, 0x00, 0x00, 0x01};

        int filed = 0;
        int nal_type = 0;
        final int NALU_TYPE_IDR = 5;		//I-Frame
        final int NALU_TYPE_SPS = 7;
        final int NALU_TYPE_PPS = 8;

        int offset = 0;
        while(remain >= 4)
        {
            offset = ByteArrayUtils.indexOf(data, key_flag, offset);
            if(offset == -1)
            {
                break;
            }
            filed = data[offset + 4] & 0x1F;
            nal_type = filed;

            if(nal_type == NALU_TYPE_IDR || nal_type == NALU_TYPE_SPS || nal_type == NALU_TYPE_PPS)
            {
                return 1;
            }
            // Stepping past the start code makes indexOf find the next one; remain is recomputed
            // so the loop ends when fewer than 4 bytes are left.
            offset += 4;
            remain = data.length - offset;
        }

        return 0;
    }

    /**
     * The H.265 NAL type is bits 1 to 6 of the first header byte. Example: 0x26 & 0x7E = 0x26,
     * shifted right by one gives 19, inside 16 to 21, so 1; 0x40 gives 32 (VPS), also 1.
     */
    private int isKeyFrameH265(byte[] data)				//use for h265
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

        int offset = 0;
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
            else if(nal_type == NALU_TYPE_VPS || nal_type == NALU_TYPE_SPS || nal_type == NALU_TYPE_PPS)
            {
                return 1;
            }
            offset += 4;
            remain = data.length - offset;
        }

        return 0;
    }



    /**
     * Owns an AAC MediaCodec encoder running on its own thread: write() queues input frames, the
     * thread feeds them to the codec and moves encoded output into the outer mediaFrameQueue, and
     * on the first output format change it adds the audio track and starts the muxer. It is an
     * inner class and uses the outer class's muxer, track index and queue directly.
     */
    public class AudioEncoder
    {
        public  MediaFormat mediaFormat 								= null;
        private MediaCodec audioCodec 									= null;
        private Thread thread = null;
        private ConcurrentLinkedQueue<FrameData> audioFrameQueue = new ConcurrentLinkedQueue<FrameData>();

        public AudioEncoder(MediaFormat format){
            mediaFormat = format;
            thread = new Thread() {

                @Override
                public void run() {

                    try {
                        // The codec is created on the encoder thread; until then audioCodec is
                        // null and write() discards frames.
                        audioCodec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
                        audioCodec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                        audioCodec.start();
                    } catch (IOException e)
                    {
                        if(audioCodec != null){
                            audioCodec.release();
                            audioCodec = null;
                        }

                        e.printStackTrace();
                        return;
                    }

                    // Each pass offers at most one input buffer and takes at most one output
                    // buffer, each wait lasting up to 1000 us.
                    while(!Thread.interrupted())
                    {
                        try{
                            ByteBuffer[] inputBuffers  = audioCodec.getInputBuffers();
                            int inputBufferIndex = audioCodec.dequeueInputBuffer(1000);
                            if(inputBufferIndex >= 0)
                            {
                                ByteBuffer inputBuffer = inputBuffers[inputBufferIndex];
                                FrameData frameData = null;
                                if(audioFrameQueue != null){
                                    frameData = audioFrameQueue.poll();
                                }
                                if(frameData != null && frameData.mType == 1)
                                {
                                    // fill inputBuffer with valid data
                                    ((Buffer) inputBuffer).clear();
                                    inputBuffer.put(frameData.mData);
                                    ((Buffer) inputBuffer).position(0);
                                    audioCodec.queueInputBuffer(inputBufferIndex, 0, frameData.mData.length, frameData.mTimestamp*1000, 0);
                                }
                                else
                                {
                                    // With no audio waiting, the input buffer is returned with
                                    // size 0 and time 0 so the slot goes back to the codec.
                                    audioCodec.queueInputBuffer(inputBufferIndex, 0, 0, 0, 0);
                                }
                            }

                            ByteBuffer[] outputBuffers = audioCodec.getOutputBuffers();
                            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                            int outputBufferIndex = audioCodec.dequeueOutputBuffer(bufferInfo, 1000);
                            if(outputBufferIndex >= 0)
                            {
                                ByteBuffer outputBuffer = outputBuffers[outputBufferIndex];
                                ((Buffer) outputBuffer).position(bufferInfo.offset);
                                ((Buffer) outputBuffer).limit(bufferInfo.offset + bufferInfo.size);

                                // Output produced before the audio track exists is released
                                // without being kept. The timestamp is turned back into
                                // milliseconds because the muxing thread multiplies it by 1000.
                                if(audioTrackIndex != -1){
                                    byte[] frameData = new byte[bufferInfo.size];
                                    outputBuffer.get(frameData);

                                    FrameData frame = new FrameData(1, bufferInfo.presentationTimeUs/1000, frameData);
                                    mediaFrameQueue.add(frame);
                                }

                                audioCodec.releaseOutputBuffer(outputBufferIndex, false);

                            }
                            else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED)
                            {
                                MyLog.d(TAG, "Audio INFO_OUTPUT_BUFFERS_CHANGED");
                            }
                            else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED)
                            {
                                // The output format carries the encoder's codec-specific data,
                                // which the audio track needs. The video track already existed
                                // when this encoder was created, so adding audio completes the
                                // track set and the muxer can start.
                                mediaFormat = audioCodec.getOutputFormat();
                                MediaMuxer muxer = mMuxer;
                                if(audioTrackIndex == -1 && muxer != null)
                                {
                                    audioTrackIndex = muxer.addTrack(mediaFormat);
                                    MyLog.i(TAG, "add audio "+mediaFormat);
                                    muxer.start();
                                    isStarted       = true;
                                }
                            }
                        }
                        catch (IllegalStateException e)
                        {
                            // A codec in the wrong state ends the loop, after which the codec is
                            // stopped and released.
                            e.printStackTrace();
                            break;
                        }
                    }


                    if(audioCodec != null){
                        try{
                            audioCodec.stop();
                            audioCodec.release();
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        audioCodec = null;
                    }
                }
            };

            thread.start();
        }

        /**
         * Frames are discarded while the codec does not yet exist. If the queue then holds more
         * than 10 frames, the whole queue is cleared, including the frame just added.
         */
        public void write(FrameData frame)
        {
            if(audioCodec != null)
            {
                if(audioFrameQueue != null)
                {
                    audioFrameQueue.add(frame);

                    if(audioFrameQueue.size() > 10)
                    {
                        audioFrameQueue.clear();
                    }
                }
            }
        }

        /**
         * The interrupt ends the encoder loop, and join waits until the codec has been stopped and
         * released before the queue is dropped.
         */
        public void release()
        {
            if(thread != null)
            {
                try
                {
                    thread.interrupt();
                    thread.join();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                thread = null;
            }

            if(audioFrameQueue != null)
            {
                audioFrameQueue.clear();
                audioFrameQueue = null;
            }
        }
    }
}
