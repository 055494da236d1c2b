/*
 * Plays raw PCM audio through a streaming AudioTrack set up for voice communication, and holds a
 * shared communication audio route for as long as the player is open. The constructor takes the
 * route, sizes the track at the platform minimum buffer, sends output to the speaker and starts
 * playback. push writes data, close releases the track and the route, and getTalkAecDelayMs
 * estimates playback delay from the same buffer size and format.
 */
package com.selvenex.ipcam.mediaplayer;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

import com.selvenex.ipcam.MyLog;

public class AudioPlayer {
    private final static String TAG = "AudioPlayer";
    protected AudioTrack mAudioTrack = null;
    protected int mSessionID;
    /**
     * Stays 0 when construction fails before getMinBufferSize, which makes getTalkAecDelayMs
     * return its fallback.
     */
    protected int mMinBufSize = 0; 
    public long mAudioFrameNum = 0; 
    public int mFomart;
    public int mSamplerate;
    public int mBitWidth;
    public int mSoundMode = 0;
    protected int mChannalID;
   private int mChannelConfig = 0;
    private int mAudioFormat = 0;
    private boolean mRouteHeld = false;

    public AudioPlayer(int channelId, int sessionId, int format, int sampleRate, int sampleBits, int track)
    {
        this.mChannalID = channelId;
        this.mSessionID = sessionId;    
        this.mFomart = format;
        this.mSamplerate = sampleRate;
        this.mBitWidth = sampleBits;
        // A track value of 0 is treated as mono.
        if (track == 0)
        	track = 1;
        this.mSoundMode = track;
        // Only 1 gives mono; any other track value, such as 3, gives stereo.
        mChannelConfig = (track == 1) ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
        // Only 16 gives 16-bit PCM; every other bit width is played as 8-bit.
        mAudioFormat =  (sampleBits == 16) ? AudioFormat.ENCODING_PCM_16BIT : AudioFormat.ENCODING_PCM_8BIT;
        try
        {
        	AudioRouteManager.acquireCommunicationRoute(TAG);
        	// The flag lets close release the route only when this instance still holds it.
        	mRouteHeld = true;
            mMinBufSize = AudioTrack.getMinBufferSize(mSamplerate, mChannelConfig, mAudioFormat);
            AudioAttributes.Builder attributeBuilder = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION).setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .setLegacyStreamType(AudioManager.STREAM_VOICE_CALL);
             AudioFormat.Builder formatBuilder = new AudioFormat.Builder()
                    .setSampleRate(mSamplerate)
                    .setChannelMask(mChannelConfig)
                    .setEncoding(mAudioFormat);
            AudioTrack.Builder trackBuilder = new AudioTrack.Builder().setAudioAttributes(attributeBuilder.build());
            trackBuilder.setAudioFormat(formatBuilder.build());
            trackBuilder.setBufferSizeInBytes(mMinBufSize);
            trackBuilder.setTransferMode(AudioTrack.MODE_STREAM);
            // A session id of zero or less leaves the session for the builder to choose.
            if (mSessionID > 0)
               trackBuilder.setSessionId(mSessionID);
            mAudioTrack = trackBuilder.build();
            AudioRouteManager.forceSpeakerOutput(mAudioTrack, TAG);
            mAudioTrack.play();
        } catch (Exception e)
        {
            // If any step fails, the route is released here. mAudioTrack remains null if the
            // failure happens before build returns, and push then drops all data.
            AudioRouteManager.releaseCommunicationRoute(TAG);
            mRouteHeld = false;
            e.printStackTrace();
        }
            
    }
    
    public static AudioPlayer create(int channelId,int sessionId, int format, int sampleRate, int sampleBits, int track) {
    	Log.i(TAG, "audioplayer create channel " + channelId + " sessionid " + sessionId);
    	return new AudioPlayer(channelId, sessionId, format, sampleRate, sampleBits, track);
    }
    
    public void close()
    {
        if (mAudioTrack != null) {
            mAudioTrack.release();
            mAudioTrack = null;
        }
        if (mRouteHeld) {
            AudioRouteManager.releaseCommunicationRoute(TAG);
            mRouteHeld = false;
        }
        MyLog.i(TAG, "AudioPlayer close");
    }
    /**
     * channelId and timestamp are ignored. In stream mode, write blocks until the whole buffer has
     * been queued.
     */
    public void push(int channelId, byte[] buffer, long timestamp) {
        if (mAudioTrack != null)
        	mAudioTrack.write(buffer, 0, buffer.length);
    }

    // speaker 播放延迟近似值（毫秒）
    public int getTalkAecDelayMs() {
        // Example: 8000 Hz mono 16-bit is 16000 bytes per second, so a 1280-byte buffer gives 80
        // ms plus 20, which is 100 ms, kept within 40..200.
        int channels = (mSoundMode == 1) ? 1 : 2;
        int bytesPerSample = (mBitWidth == 16) ? 2 : 1;
        int bytesPerSec = mSamplerate * channels * bytesPerSample;
        if (bytesPerSec > 0 && mMinBufSize > 0) {
            int delay = mMinBufSize * 1000 / bytesPerSec;
            delay += 20;
            if (delay < 40) delay = 40;
            if (delay > 200) delay = 200;
            return delay;
        }
        // This fallback covers a zero sample rate and a minimum buffer size that is zero or
        // negative, for example an error code from getMinBufferSize.
        return 60;
    }
}
