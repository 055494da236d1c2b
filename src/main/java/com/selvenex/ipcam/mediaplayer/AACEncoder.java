/*
 * Feeds raw audio into an Android MediaCodec encoder and drains every finished output buffer on
 * the same call, so push both submits input and delivers output. Instances go through a fixed
 * order: construct with format, channel count and sample rate; call start to build and configure
 * the codec; call push repeatedly; then call release. The codec, its BufferInfo and the format
 * settings are shared between start and push. Output timestamps are turned back into milliseconds
 * before they are handed on.
 */
package com.selvenex.ipcam.mediaplayer;

import android.media.AudioFormat;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Wraps a MediaCodec audio encoder. Each encoded AAC buffer is handed to the callback with a 7-byte
 * ADTS header in front; G.711 (format 1) buffers are handed on without one.
 */
public class AACEncoder {
    private final static String TAG = "AACEncoder";

    /**
     * The default onData does nothing, so a subclass overrides it to receive each encoded buffer.
     */
    public abstract static class aacDataCallback {
        public void onData(byte[] data, long timestamp) {}
    }

    private MediaCodec mEncoder;
    private MediaCodec.BufferInfo mBufferInfo;
    /**
     * A value of 1 selects G.711 A-law; any other value selects AAC-LC.
     */
    private int mFormat;
    private int mChannel;
    private int mSampleRate;

    /**
     * Only stores the settings; until start succeeds, mEncoder is null and push does nothing.
     */
    public AACEncoder(int format, int channel, int sampleRate) {
        this.mFormat = format;
        this.mChannel = channel;
        this.mSampleRate = sampleRate;
    }
    public void start() throws IOException {
        int channelConfig;
        // Only 1 and 2 are mapped; any other count falls back to a mono channel mask for
        // createAudioFormat.
        switch (mChannel) {
            case 1:
                channelConfig = AudioFormat.CHANNEL_IN_MONO;
                break;
            case 2:
                channelConfig = AudioFormat.CHANNEL_IN_STEREO;
                break;
            default:
                Log.i(TAG, "Invalid channel count " + mChannel + ", use default mono");
                channelConfig = AudioFormat.CHANNEL_IN_MONO;
                break;
        }
        mBufferInfo = new MediaCodec.BufferInfo();
        String mime = mFormat == 1 ? "audio/g711-alaw" : "audio/mp4a-latm";
        MediaFormat mediaFormat = MediaFormat.createAudioFormat(mime, mSampleRate, channelConfig);
        if (mFormat != 1) {
            mediaFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        }
        mediaFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, mSampleRate);
        // KEY_CHANNEL_COUNT uses mChannel as given, not the mono fallback chosen above.
        mediaFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, mChannel);
        // The bit rate is twice the sample rate, for example 16000 Hz gives 32000 bits per second.
        mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, mSampleRate * 2);
        // push copies the whole input array into one codec buffer, so each input must fit that
        // buffer's capacity; otherwise ByteBuffer.put throws BufferOverflowException.
        mediaFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 16384);
        mEncoder = MediaCodec.createEncoderByType(mime);
        mEncoder.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        mEncoder.start();
    }
    /**
     * Writes a 7-byte ADTS header with no CRC. packetLen must include the header itself, and the
     * 13-bit frame length is split across bytes 3, 4 and 5.
     */
    private void addADTStoPacket(byte[] packet, int packetLen, int sampleRate, int channel) {
        int profile = 2; // AAC LC
        int freqIdx = getFreqIdx(sampleRate);
        int channelCfg = channel;

        // fill in ADTS data
        packet[0] = (byte) 0xFF;
        packet[1] = (byte) 0xF9;
        // Example: AAC-LC (profile 2), 16000 Hz (index 8) and mono give (1<<6)+(8<<2)+0 = 0x60.
        packet[2] = (byte) (((profile - 1) << 6) + (freqIdx << 2) + (channelCfg >> 2));
        packet[3] = (byte) (((channelCfg & 3) << 6) + (packetLen >> 11));
        // Example: 200 encoded bytes give packetLen 207. Byte 3 gets 207>>11 = 0, byte 4 gets
        // 207>>3 = 0x19, and byte 5 gets ((207&7)<<5)+0x1F = 0xFF.
        packet[4] = (byte) ((packetLen & 0x7FF) >> 3);
        // The low five bits and byte 6 set buffer fullness to all ones, and the last two bits say
        // the frame holds one raw data block.
        packet[5] = (byte) (((packetLen & 7) << 5) + 0x1F);
        packet[6] = (byte) 0xFC;
    }
    public void push(byte[] inputData, long timestamp, aacDataCallback callback) {
        // An empty array skips both the encode step and the drain step, so pending output waits
        // for the next non-empty push.
        if (mEncoder != null && inputData.length != 0) {
            ByteBuffer[] inputBuffers = mEncoder.getInputBuffers();
            // A timeout of -1 blocks until an input buffer frees up, so push can stall the calling
            // thread.
            int inputBufferIndex = mEncoder.dequeueInputBuffer(-1);
            if (inputBufferIndex >= 0) {
                ByteBuffer inputBuffer = inputBuffers[inputBufferIndex];
                inputBuffer.clear();
                inputBuffer.put(inputData);
                // 编码数据
                mEncoder.queueInputBuffer(inputBufferIndex, 0, inputData.length, timestamp * 1000, 0); // 时间戳是微秒
            }
            ByteBuffer[] outputBuffers = mEncoder.getOutputBuffers();

            int outputBufferIndex;
            // The loop keeps draining until the codec reports no output ready within the timeout,
            // so one push can deliver zero, one or several encoded buffers.
            do {
                // Waits at most 1000 microseconds for each output buffer.
                outputBufferIndex = mEncoder.dequeueOutputBuffer(mBufferInfo, 1000);
                if (outputBufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    break;
                } else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    outputBuffers = mEncoder.getOutputBuffers();
                } else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    MediaFormat newFormat = mEncoder.getOutputFormat();
                    Log.d(TAG, "encoder output format changed: " + newFormat);
                } else if (outputBufferIndex < 0) {
                    Log.w(TAG, "unexpected result from encoder.dequeueOutputBuffer: " + outputBufferIndex);
                } else {
                    ByteBuffer outputBuffer = outputBuffers[outputBufferIndex];
                    if (outputBuffer == null) {
                        throw new RuntimeException("encoderOutputBuffer " + outputBufferIndex + " was null");
                    }

                    if (mBufferInfo.size >= 0) {
                        // 获取编码后的数据
                        outputBuffer.position(mBufferInfo.offset);
                        outputBuffer.limit(mBufferInfo.offset + mBufferInfo.size);
                        // adts header size 7, AAC only: G.711 has no ADTS header
                        if (callback != null && (mBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) {
                            int size = outputBuffer.remaining();
                            int headerSize = mFormat == 1 ? 0 : 7;
                            byte[] aacData = new byte[size + headerSize];
                            if (headerSize == 7) {
                                addADTStoPacket(aacData, size + 7, mSampleRate, mChannel);
                            }
                            outputBuffer.get(aacData, headerSize, size);
                            // Example: an input timestamp of 40 was queued as 40000 µs and comes
                            // back here as 40.
                            callback.onData(aacData, mBufferInfo.presentationTimeUs / 1000);
                        }
                        // Each dequeued buffer is handed back to the codec whether or not it was
                        // delivered, so the codec does not run out of output buffers.
                        mEncoder.releaseOutputBuffer(outputBufferIndex, false);
                    }
                }
            } while (true);
        }
    }
    /**
     * Setting mEncoder to null makes repeated release calls and later push calls no-ops.
     */
    public void release() {
        if (mEncoder != null) {
            mEncoder.stop();
            mEncoder.release();
            mEncoder = null;
            Log.i(TAG, "Release AACEncoder");
        }
    }

    /**
     * These are the ADTS sampling-frequency indices. Any rate not listed, including 8000 Hz,
     * returns 11, which is the index the ADTS table gives to 8000 Hz.
     */
    private int getFreqIdx(int frequency) {
        switch (frequency) {
            case 96000:
                return 0;
            case 88200:
                return 1;
            case 64000:
                return 2;
            case 48000:
                return 3;
            case 44100:
                return 4;
            case 32000:
                return 5;
            case 24000:
                return 6;
            case 22050:
                return 7;
            case 16000:
                return 8;
            case 12000:
                return 9;
            case 11025:
                return 10;
            case 7350:
                return 12;
            default:
                return 11;
        }
    }
}
