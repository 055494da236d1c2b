/*
 * Captures 8 kHz mono 16-bit PCM from the microphone on its own thread and sends each read to the
 * SocketClient as voice data. run holds a communication audio route throughout, opens a
 * VOICE_COMMUNICATION recorder with the platform echo canceler when available, and loops until
 * interrupted before freeing the canceler, recorder and route. setTalkFlag pauses sending from
 * other threads; close ends the loop.
 */
package com.selvenex.ipcam.worker;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.AutomaticGainControl;
import android.media.audiofx.NoiseSuppressor;
import android.util.Log;

import com.selvenex.ipcam.MyLog;
import com.selvenex.ipcam.mediaplayer.AudioRouteManager;
import com.selvenex.ipcam.p2p.SocketClient;

public class TalkThread extends Thread {
    private static final String TAG = "TalkThread";
    private SocketClient mSocketClient = null;  //网络对象
    private AudioRecord m_in_rec;		//系统录音对象
    private int m_in_size = 1024;		//缓冲长度
	/**
	 * Written by other threads through setTalkFlag, hence volatile; when true, audio is still read
	 * but dropped.
	 */
	private volatile boolean bTalkPause = false;
	private int mMicFlag = 0;
	NoiseSuppressor mNS;
	private AcousticEchoCanceler mCanceler;
	private AutomaticGainControl mAGC;

	public TalkThread(SocketClient sc, int micFlag)
    {
        mSocketClient = sc;
		mMicFlag = micFlag;
    }
    
    public void run()
    {
		int audioFormat = AudioFormat.CHANNEL_IN_MONO;
        m_in_size = android.media.AudioRecord.getMinBufferSize(8000, audioFormat, android.media.AudioFormat.ENCODING_PCM_16BIT);

		// Every exit below, including the constructor failure, releases this route under the same
		// tag.
		AudioRouteManager.acquireCommunicationRoute("TalkThread");
		try {
			m_in_rec = new AudioRecord(android.media.MediaRecorder.AudioSource.VOICE_COMMUNICATION, 8000,
					audioFormat,
					AudioFormat.ENCODING_PCM_16BIT,
					m_in_size);

			// 尝试创建回声消除
			if (AcousticEchoCanceler.isAvailable()) {
				mCanceler = AcousticEchoCanceler.create(m_in_rec.getAudioSessionId());
				if (mCanceler != null) {
					mCanceler.setEnabled(true);
					MyLog.i(TAG, "System AcousticEchoCanceler enabled, source " + android.media.MediaRecorder.AudioSource.VOICE_COMMUNICATION);
				} else {
					MyLog.e(TAG, "System AcousticEchoCanceler create failed");
				}
			} else {
				MyLog.i(TAG, "System AcousticEchoCanceler not available, source " + android.media.MediaRecorder.AudioSource.VOICE_COMMUNICATION);
			}
		}
		catch (java.lang.IllegalArgumentException e) {
			AudioRouteManager.releaseCommunicationRoute("TalkThread");
			e.printStackTrace();
			return;
		}
        Log.i(TAG, "open mic size " + m_in_size);

		int len;
		//循环录音过程中缓存数据的临时缓冲区
		byte[] buffer = new byte[m_in_size];
		try
		{
			m_in_rec.startRecording();
			while(!Thread.interrupted())
			{
				len = m_in_rec.read(buffer, 0, m_in_size);
				if(len > 0) {
					// Rounds an odd byte count down so only whole 16-bit samples are sent, e.g. a
					// read of 321 bytes sends 320.
					if((len&1) != 0)
						len--;
					if(len > 0 && !bTalkPause) {
						// A short read is copied into an exact-length array so stale tail bytes of
						// the reused buffer are not sent.
						if(len == m_in_size) {
							mSocketClient.sendvoicedata(buffer);
						} else {
							byte[] newData = new byte[len];
							System.arraycopy(buffer, 0, newData, 0, len);
							mSocketClient.sendvoicedata(newData);
						}
					}
				}
			}
			m_in_rec.stop();
		}
		catch (Exception e){
			e.printStackTrace();
		}
		// Released before the recorder whose session it is bound to; nulling the recorder makes
		// getSessionid return -1.
		if (mCanceler != null) {
			mCanceler.release();
			mCanceler = null;
		}
        if(m_in_rec != null) {
            m_in_rec.release();
            m_in_rec = null;
        }
		AudioRouteManager.releaseCommunicationRoute("TalkThread");
    }

	public int getSessionid() {
		if(m_in_rec != null)
			return m_in_rec.getAudioSessionId();
		else
			return -1;
	}

	public void setTalkFlag(boolean bStatus) {
		bTalkPause = bStatus;
	}

	public void setMicFlag(int flag) {
		mMicFlag = flag;
	}

    /**
     * Interrupts the loop and waits, so the cleanup in run has finished once this returns
     * normally.
     */
    public void close()
    {
        try{
            this.interrupt();
            this.join();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

	// 按倍率修改16位小端PCM采样值，超出范围时截断
	private int amplifyPCMData(byte[] rawData, int size, byte[] destData, float volumeRatio) {
		for (int i = 0; i < size; i += 2) {
			// E.g. bytes 0x00, 0x40 read as 16384; at ratio 2.5 that is 40960, clipped to 32767
			// and written back as 0xFF, 0x7F.
			short int16 = (short)(((rawData[i]) & 0xff) | ((rawData[i + 1]) << 8));
			float out_float = (float)int16;
			out_float *= volumeRatio;
			if(out_float < 32767 && out_float > -32768)
				int16 = (short) out_float;    // 简单的粗犷型模型，大于极值直接削成方波
			else
			{
				if (out_float > 32767)
					int16 = 32767;
				else if (out_float < -32768)
					int16 = -32768;
			}

			destData[i] = (byte)(int16 & 0xff);
			destData[i + 1] = (byte)((int16 >> 8) & 0xff);
		}

		return 0;
	}
}
