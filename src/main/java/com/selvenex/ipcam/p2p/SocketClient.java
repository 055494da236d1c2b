/*
 * Wraps one camera connection behind a single API that can reach the device in one of two ways:
 * through a native handle from the dev wrapper, or through an attached P2PClient. Most media calls
 * take the lock, read the P2P client, its connection status and mMediaState, then use the P2P
 * client only when it is connected and no native live stream is active. Otherwise they fall back
 * to the native call on iDeviceHandle. The P2P control messages are small JSON commands sent over
 * the native SendTransData channel, so both paths need a handle from opencamerabydistribute.
 * Playback, download, PTZ and query calls always go to the native wrapper.
 */
package com.selvenex.ipcam.p2p;

import com.selvenex.ipcam.MyLog;
import com.selvenex.ipcam.dev;

import org.json.JSONException;
import org.json.JSONObject;

public class SocketClient {
	private static final String TAG = "SocketClient";
	public dev devJNI = null;
	/**
	 * Guards mP2P, mP2PStatus and mMediaState together, so a reader always sees a client, its
	 * status and the stream state that belong to each other.
	 */
	private final Object mP2PStateLock = new Object();
	private P2PClient mP2P = null;
	/**
	 * Set to connected only by onP2PConnected, and only while a client is attached. Attaching or
	 * detaching a client always puts it back to disconnected.
	 */
	private int mP2PStatus = P2P_STATUS_DISCONNECTED;
	public static final int P2P_STATUS_DISCONNECTED = -1;
	public static final int P2P_STATUS_CONNECTED = 0;
	// which transport currently carries the live stream
	private int mMediaState = MEDIA_STATE_NONE;
	/**
	 * Moved to TRANS after a native StartRealPlay succeeds, and to P2P after a P2P start succeeds
	 * while the same client is still connected. It returns to NONE on a matching stop, or on a
	 * client change unless it is TRANS.
	 */
	public static final int MEDIA_STATE_NONE = 0;
	public static final int MEDIA_STATE_TRANS = 1;
	public static final int MEDIA_STATE_P2P = 2;
	
	/**
	 * These codes are public and not final, so any caller can reassign them. They are never read
	 * inside this class.
	 */
	public static int  ERR_NO_CAMERA     = 9999;
	public static int  ERR_NO_SERVER     = 9998;

	/**
	 * Command codes kept as public non-final statics; nothing in this class reads them, and
	 * callers pick which one to pass.
	 */
	public static int  COM_AVD_DEV_CTRL_PTZ_LEFTUP        =14;
	public static int  COM_AVD_DEV_CTRL_PTZ_LEFT          =6;
	public static int  COM_AVD_DEV_CTRL_PTZ_LEFTDOWN      =  12;
	public static int  COM_AVD_DEV_CTRL_PTZ_DOWN          = 0;
	public static int  COM_AVD_DEV_CTRL_PTZ_RIGHTDOWN     =16;
	public static int  COM_AVD_DEV_CTRL_PTZ_RIGHT        = 4;
	public static int  COM_AVD_DEV_CTRL_PTZ_RIGHTUP       = 18;
	public static int  COM_AVD_DEV_CTRL_PTZ_UP           =2;

	public static int  COM_AVD_DEV_CTRL_PTZ_STOP         = -1;
	public static int  COM_AVD_DEV_DIRECTON_ON            =10;
	public static int  COM_AVD_DEV_DIRECTON_OFF         =11;
	public static int  COM_AVD_DEV_CTRL_PTZ_LIGHT_ON      =64;
	public static int  COM_AVD_DEV_CTRL_PTZ_LIGHT_OFF     =65;
	public static int COM_AVD_DEV_CTRL_AIR_ON                        = 66;
	public static int COM_AVD_DEV_CTRL_AIR_OFF                      = 67;

	public static int  COM_AVD_DEV_CTRL_CURTAIN_OPEN      =68;
	public static int  COM_AVD_DEV_CTRL_CURTAIN_CLOSE     =69;
	public static int  COM_AVD_DEV_CTRL_CURTAIN_STOP      =70;

	public static int COM_AVD_DEV_AUTO_MOVE              =20;
	
	/**
	 * Only reset by close(); nothing else in this class reads or updates it.
	 */
	public int sumSize = 0;

	/**
	 * Holds the native device handle, where 0 means not opened. Every native wrapper below checks
	 * it first and returns its failure value instead of calling into native code with 0.
	 */
	public long iDeviceHandle = 0;
	
	private String ddnsServer;
	private String deviceUid;
	private String strUsername;
	private String strPassword;
	
	/**
	 * Builds the native wrapper with the event callback but opens nothing, so iDeviceHandle stays
	 * 0 until an opencamerabydistribute call succeeds.
	 */
	public SocketClient(String host, String sysID, String user, String pwd, dev.eventCallback ec) {
		ddnsServer = host; deviceUid = sysID; strUsername = user; strPassword = pwd;

		devJNI = new dev(ec);

	}
	
	public P2PClient getP2PClient(){
		synchronized(mP2PStateLock){
			return mP2P;
		}
	}
	
	/**
	 * Returns the client only when it is both attached and marked connected. A client that is set
	 * but still handshaking yields null.
	 */
	public P2PClient getConnectedP2PClient(){
		synchronized(mP2PStateLock){
			if(mP2P!=null&&mP2PStatus == P2P_STATUS_CONNECTED){
				return mP2P;
			}
			return null;
		}
	}
	
	public boolean isP2PConnected(){
		synchronized(mP2PStateLock){
			return (mP2P!=null&&mP2PStatus == P2P_STATUS_CONNECTED);
		}
	}
	
	/**
	 * Ignored when no client is attached, so a connect notice that arrives after detachP2PClient
	 * cannot mark a missing client as connected.
	 */
	public void onP2PConnected(){
		synchronized(mP2PStateLock){
			if(mP2P!=null){
				mP2PStatus = P2P_STATUS_CONNECTED;
			}
		}
	}
	
	/**
	 * A new client always starts disconnected and must be confirmed by onP2PConnected. A TRANS
	 * media state is kept because that stream runs over the native handle and does not depend on
	 * the P2P client.
	 */
	public void setP2PClient(P2PClient mNewP2PClient){
		synchronized(mP2PStateLock){
			mP2P = mNewP2PClient;
			mP2PStatus = P2P_STATUS_DISCONNECTED;
			if(mMediaState!=MEDIA_STATE_TRANS){
				mMediaState = MEDIA_STATE_NONE;
			}
		}
	}
	
	/**
	 * Hands the old client back to the caller, who then owns shutting it down. The state reset
	 * follows the same rule as setP2PClient.
	 */
	public P2PClient detachP2PClient() {
		synchronized (mP2PStateLock) {
			P2PClient mClient = mP2P;
			mP2P = null;
			mP2PStatus = P2P_STATUS_DISCONNECTED;
			if (mMediaState != MEDIA_STATE_TRANS) {
				mMediaState = MEDIA_STATE_NONE;
			}
			return mClient;
		}
	}
	
	/**
	 * Only clears sumSize. The native handle and the P2P client are left as they are, so
	 * closecamera and detachP2PClient are still needed for those.
	 */
	public void close(){
		sumSize = 0;
	}

	/**
	 * Stores the native result in iDeviceHandle and maps it to 0 for success or -1 for a zero
	 * handle. On failure the field is overwritten with 0, which marks the device as closed.
	 */
	public long opencamerabydistribute(String szDeviceUid, String szUsername, String szPassword,int nDeviceID, String ip, String port, int p2psId) {
		iDeviceHandle = devJNI.OpenCameraByDistribute(szDeviceUid , szUsername, szPassword, nDeviceID, ip, port, p2psId);
		if (0 == iDeviceHandle){
			MyLog.e(TAG, "JNI wrapper call OpenCameraByDistribute failed.");
			return -1L;
		}
		MyLog.i(TAG, "JNI wrapper call OpenCameraByDistribute success.");
		return 0L;
	}

	/**
	 * Same as the overload above, but opens through the token variant of the native call.
	 */
	public long opencamerabydistribute(String szDeviceUid, String szUsername, String szPassword,int nDeviceID, String ip, String port, String token, int p2psId) {
		iDeviceHandle = devJNI.OpenCameraByDistributeToken(szDeviceUid , szUsername, szPassword, nDeviceID, ip, port, token, p2psId);
		if (0 == iDeviceHandle){
			MyLog.e(TAG, "JNI wrapper call OpenCameraByDistribute failed.");
			return -1L;
		}
		MyLog.i(TAG, "JNI wrapper call OpenCameraByDistribute success.");
		return 0L;
	}

	/**
	 * The handle is zeroed even when CloseCamera returns an error, so a second call returns -1
	 * rather than closing the same handle again.
	 */
	public int closecamera() {
		int ret = -1;
		if (0 == iDeviceHandle){
			MyLog.e(TAG, "The devcie what will be closed has not opened.");
			return ret;
		}
		ret = devJNI.CloseCamera(iDeviceHandle);
		iDeviceHandle = 0;
		
		if(ret!=0){
			MyLog.e(TAG, "JNI wrapper call CloseCamera failed.");
		}else{
			MyLog.i(TAG, "JNI wrapper call CloseCamera success.");
		}
		
		return ret;
	}
	
	/**
	 * When the P2P path is chosen this returns 0 and starts nothing. Only the native path actually
	 * calls StartListenIn.
	 */
	public int startaudiolisten(int nDeviceID){
		P2PClient mLocalP2P = null;
		// Chooses the transport. For example, if a client is connected but mMediaState is TRANS,
		// mLocalP2P is cleared and the native path is used. The same gate is repeated in most
		// media methods below.
		synchronized (mP2PStateLock) {
			mLocalP2P = mP2P;
			if (mLocalP2P != null && mP2PStatus == P2P_STATUS_CONNECTED) {
				if (mMediaState == MEDIA_STATE_NONE || mMediaState == MEDIA_STATE_P2P) {
				} else {
					mLocalP2P = null;
				}
			} else {
				mLocalP2P = null;
			}
		}
		if(mLocalP2P != null){
			return 0;
		} else {
			int ret = -1;
			if (0 == iDeviceHandle){
				MyLog.e(TAG, "Device handle does not init.");
				return ret;
			}
			ret = devJNI.StartListenIn(iDeviceHandle, nDeviceID);
			if(ret!=0){
				MyLog.e(TAG, "JNI wrapper call StartListenIn failed.");
			}else{
				MyLog.i(TAG, "JNI wrapper call StartListenIn success.");
			}
			return ret;
		}
	}
	
	/**
	 * Mirrors startaudiolisten: the P2P path is a no-op that returns 0, and the native path calls
	 * StopListenIn.
	 */
	public int stopaudiolisten(int nDeviceID){
		P2PClient mLocalP2P = null;
		synchronized (mP2PStateLock) {
			mLocalP2P = mP2P;
			if (mLocalP2P != null && mP2PStatus == P2P_STATUS_CONNECTED) {
				if (mMediaState == MEDIA_STATE_NONE || mMediaState == MEDIA_STATE_P2P) {
				} else {
					mLocalP2P = null;
				}
			} else {
				mLocalP2P = null;
			}
		}
		if(mLocalP2P != null){
			return 0;
		} else {
			int ret = -1;
			if (0 == iDeviceHandle){
				MyLog.e(TAG, "Device handle does not init.");
				return ret;
			}
			ret = devJNI.StopListenIn(iDeviceHandle, nDeviceID);
			if(ret!=0){
				MyLog.e(TAG, "JNI wrapper call StartListen failed.");
			}else{
				MyLog.i(TAG, "JNI wrapper call StopListen success.");
			}
			return ret;
		}
	}
	
	/**
	 * On the P2P path the JSON command goes out first over the native SendTransData, which needs a
	 * nonzero iDeviceHandle and whose result is not checked. Then startTalk runs on the client,
	 * and 0 is returned either way.
	 */
	public int startvoice() {
		P2PClient mLocalP2P = null;
		synchronized (mP2PStateLock) {
			mLocalP2P = mP2P;
			if (mLocalP2P != null && mP2PStatus == P2P_STATUS_CONNECTED) {
				if (mMediaState == MEDIA_STATE_NONE || mMediaState == MEDIA_STATE_P2P) {
				} else {
					mLocalP2P = null;
				}
			} else {
				mLocalP2P = null;
			}
		}
		if (mLocalP2P != null) {
			// put only throws JSONException for bad keys or values such as NaN. For these constant
			// entries it gives -1 before anything is sent.
			JSONObject jobj = new JSONObject();			
			try {
				jobj.put("type", "p2p_talk_start");
				jobj.put("session_id", 1);
			} catch (JSONException e1) {
				e1.printStackTrace();
				return -1;
			}
			MyLog.i(TAG, "p2p SendTransData "+jobj);
			SendTransData(jobj.toString());
			mLocalP2P.startTalk();
			return 0;
		} else {
			int ret = -1;
			if (0 == iDeviceHandle) {
				MyLog.e(TAG, "Device handle does not init.");
				return ret;
			}
			ret = devJNI.StartTalk(iDeviceHandle);
			if (ret != 0) {
				MyLog.e(TAG, "Device process start voice failed.");
			} else {
				MyLog.i(TAG, "Device process start voice success.");
			}
			return ret;
		}
	}
	
	/**
	 * Same order as startvoice: the stop message goes over the native channel first, then the
	 * client's stopTalk runs, and the method returns 0.
	 */
	public int stopvoice() {
		P2PClient mLocalP2P = null;
		synchronized (mP2PStateLock) {
			mLocalP2P = mP2P;
			if (mLocalP2P != null && mP2PStatus == P2P_STATUS_CONNECTED) {
				if (mMediaState == MEDIA_STATE_NONE || mMediaState == MEDIA_STATE_P2P) {
				} else {
					mLocalP2P = null;
				}
			} else {
				mLocalP2P = null;
			}
		}
		if (mLocalP2P != null) {
			JSONObject jobj = new JSONObject();			
			try {
				jobj.put("type", "p2p_talk_stop");
				jobj.put("session_id", 1);
			} catch (JSONException e1) {
				e1.printStackTrace();
				return -1;
			}
			MyLog.i(TAG, "p2p SendTransData "+jobj);
			SendTransData(jobj.toString());
			mLocalP2P.stopTalk();
			return 0;
		} else {
			int ret = -1;
			if (0 == iDeviceHandle) {
				MyLog.e(TAG, "Device handle does not init.");
				return ret;
			}
			ret = devJNI.StopTalk(iDeviceHandle);
			if (ret != 0) {
				MyLog.e(TAG, "Device process stop voice failed.");
			} else {
				MyLog.i(TAG, "Device process stop voice success.");
			}
			return ret;
		}
	}
	
	/**
	 * Unlike the talk calls, the P2P path returns the client's own result, so a P2P failure
	 * reaches the caller.
	 */
	public int amplifyvoice(float volume) {
		P2PClient mLocalP2P = null;
		synchronized (mP2PStateLock) {
			mLocalP2P = mP2P;
			if (mLocalP2P != null && mP2PStatus == P2P_STATUS_CONNECTED) {
				if (mMediaState == MEDIA_STATE_NONE || mMediaState == MEDIA_STATE_P2P) {
				} else {
					mLocalP2P = null;
				}
			} else {
				mLocalP2P = null;
			}
		}
		if (mLocalP2P != null) {
			int ret = mLocalP2P.amplifyVoice(volume);
			if (ret != 0) {
				MyLog.e(TAG, "P2P process amplify voice failed.");
			} else {
				MyLog.i(TAG, "P2P process amplify voice success.");
			}
			return ret;
		} else {
			int ret = -1;
			if (0 == iDeviceHandle) {
				MyLog.e(TAG, "Device handle does not init.");
				return ret;
			}
			ret = devJNI.AmplifyVoice(iDeviceHandle, volume);
			if (ret != 0) {
				MyLog.e(TAG, "Device process amplify voice failed.");
			} else {
				MyLog.i(TAG, "Device process amplify voice success.");
			}
			return ret;
		}
	}
	
	/**
	 * Follows the same two-path pattern as amplifyvoice, passing the on/off flag to whichever
	 * transport the gate selects.
	 */
	public int agcvoice(boolean agcon) {
		P2PClient mLocalP2P = null;
		synchronized (mP2PStateLock) {
			mLocalP2P = mP2P;
			if (mLocalP2P != null && mP2PStatus == P2P_STATUS_CONNECTED) {
				if (mMediaState == MEDIA_STATE_NONE || mMediaState == MEDIA_STATE_P2P) {
				} else {
					mLocalP2P = null;
				}
			} else {
				mLocalP2P = null;
			}
		}
		if (mLocalP2P != null) {
			int ret = mLocalP2P.agcVoice(agcon);
			if (ret != 0) {
				MyLog.e(TAG, "P2P process agc voice failed.");
			} else {
				MyLog.i(TAG, "P2P process agc voice success.");
			}
			return ret;
		} else {
			int ret = -1;
			if (0 == iDeviceHandle) {
				MyLog.e(TAG, "Device handle does not init.");
				return ret;
			}
			ret = devJNI.AgcVoice(iDeviceHandle, agcon);
			if (ret != 0) {
				MyLog.e(TAG, "Device process agc voice failed.");
			} else {
				MyLog.i(TAG, "Device process agc voice success.");
			}
			return ret;
		}
	}
	
	/**
	 * Follows the same two-path pattern as agcvoice, for the ns setting.
	 */
	public int nsvoice(boolean nson) {
		P2PClient mLocalP2P = null;
		synchronized (mP2PStateLock) {
			mLocalP2P = mP2P;
			if (mLocalP2P != null && mP2PStatus == P2P_STATUS_CONNECTED) {
				if (mMediaState == MEDIA_STATE_NONE || mMediaState == MEDIA_STATE_P2P) {
				} else {
					mLocalP2P = null;
				}
			} else {
				mLocalP2P = null;
			}
		}
		if (mLocalP2P != null) {
			int ret = mLocalP2P.nsVoice(nson);
			if (ret != 0) {
				MyLog.e(TAG, "P2P process ns voice failed.");
			} else {
				MyLog.i(TAG, "P2P process ns voice success.");
			}
			return ret;
		} else {
			int ret = -1;
			if (0 == iDeviceHandle) {
				MyLog.e(TAG, "Device handle does not init.");
				return ret;
			}
			ret = devJNI.NsVoice(iDeviceHandle, nson);
			if (ret != 0) {
				MyLog.e(TAG, "Device process ns voice failed.");
			} else {
				MyLog.i(TAG, "Device process ns voice success.");
			}
			return ret;
		}
	}
	
	/**
	 * The delay value is passed unchanged to either transport and written to the log on success.
	 */
	public int settalkaecdelay(int time) {
		P2PClient mLocalP2P = null;
		synchronized (mP2PStateLock) {
			mLocalP2P = mP2P;
			if (mLocalP2P != null && mP2PStatus == P2P_STATUS_CONNECTED) {
				if (mMediaState == MEDIA_STATE_NONE || mMediaState == MEDIA_STATE_P2P) {
				} else {
					mLocalP2P = null;
				}
			} else {
				mLocalP2P = null;
			}
		}
		if (mLocalP2P != null) {
			int ret = mLocalP2P.setTalkAecDelay(time);
			if (ret != 0) {
				MyLog.e(TAG, "P2P process set talk aec delay failed.");
			} else {
				MyLog.i(TAG, "P2P process set talk aec delay success, delay " + time);
			}
			return ret;
		} else {
			int ret = -1;
			if (0 == iDeviceHandle) {
				MyLog.e(TAG, "Device handle does not init.");
				return ret;
			}
			ret = devJNI.SetTalkAecDelay(iDeviceHandle, time);
			if (ret != 0) {
				MyLog.e(TAG, "Device process set talk aec delay failed.");
			} else {
				MyLog.i(TAG, "Device process set talk aec delay success, delay " + time);
			}
			return ret;
		}
	}
	/**
	 * Native only: an attached P2P client is ignored here.
	 */
	public int jitterframecount(int nTimes) {
		int ret = -1;		
		if (0 == iDeviceHandle){
			MyLog.e(TAG, "Device handle does not init.");
			return ret;
		}
		ret = devJNI.JitterFrameCount(iDeviceHandle, nTimes);
		if(ret!=0){
			MyLog.e(TAG, "Device process jitter frame count failed.");
		}else{
			MyLog.i(TAG, "Device process jitter frame count success.");
		}		
		return ret;
	}
	
	/**
	 * The P2P client supplies frames only when isVideo is false and the gate passes. For example,
	 * with a connected client in state NONE, isVideo=true still reads from GetVideoData on the
	 * native handle. Returns null when the native path is taken with no handle.
	 */
	public byte[] getvideodata(int width, long[] imgTamp, boolean isVideo) {
		P2PClient mLocalP2P = null;
		synchronized (mP2PStateLock) {
			mLocalP2P = mP2P;
			if (mLocalP2P != null && mP2PStatus == P2P_STATUS_CONNECTED) {
				if (mMediaState == MEDIA_STATE_NONE || mMediaState == MEDIA_STATE_P2P) {
				} else {
					mLocalP2P = null;
				}
			} else {
				mLocalP2P = null;
			}
		}
		if(mLocalP2P != null&&!isVideo){
			return mLocalP2P.getVideoData(width, imgTamp);
		}else{
			if (0 == iDeviceHandle){
				MyLog.e(TAG, "Device handle does not init.");
				return null;
			}
			return devJNI.GetVideoData(iDeviceHandle, width, imgTamp);
		}
	}

	/**
	 * Same routing as getvideodata: isVideo=true always reads audio from the native handle.
	 */
	public byte[] getaudiodata(long[] audioTemp, boolean isVideo) {
		P2PClient mLocalP2P = null;
		synchronized (mP2PStateLock) {
			mLocalP2P = mP2P;
			if (mLocalP2P != null && mP2PStatus == P2P_STATUS_CONNECTED) {
				if (mMediaState == MEDIA_STATE_NONE || mMediaState == MEDIA_STATE_P2P) {
				} else {
					mLocalP2P = null;
				}
			} else {
				mLocalP2P = null;
			}
		}
		if (mLocalP2P != null&&!isVideo) {
			return mLocalP2P.getAudioData(audioTemp);
		} else {
			if (0 == iDeviceHandle){
				MyLog.e(TAG, "Device handle does not init.");
				return null;
			}
			return devJNI.GetAudioData(iDeviceHandle, audioTemp);
		}
	}

	/**
	 * Native only; returns null when the device is not open.
	 */
	public byte[] getthumbnaildata(int[] lens, String[] names) {
		if (0 == iDeviceHandle){
			MyLog.e(TAG, "Device handle does not init.");
			return null;
		}
		return devJNI.GetThumbnailData(iDeviceHandle,lens,names);
	}

	/**
	 * On the P2P path, 0 is returned whatever the send did. On the native path, -1 means no handle
	 * and a native error becomes -2, so callers can tell the two apart. A null array throws at
	 * data.length once either send is reached.
	 */
	public int sendvoicedata(byte[] data) {
		P2PClient mLocalP2P = null;
		synchronized (mP2PStateLock) {
			mLocalP2P = mP2P;
			if (mLocalP2P != null && mP2PStatus == P2P_STATUS_CONNECTED) {
				if (mMediaState == MEDIA_STATE_NONE || mMediaState == MEDIA_STATE_P2P) {
				} else {
					mLocalP2P = null;
				}
			} else {
				mLocalP2P = null;
			}
		}
		if(mLocalP2P != null){
			mLocalP2P.sendVoiceData(data,data.length);
			return 0;
		}else{
			int ret = -1;
			if (0 == iDeviceHandle){
				MyLog.e(TAG, "Device handle does not init.");
				return ret;
			}
			ret = devJNI.SendVoiceData(iDeviceHandle, data, data.length);
			if(ret!=0){
				MyLog.e(TAG, "Device process send voice data failed.");
				ret = -2;
			}
				
			return ret;
		}
	}

	/**
	 * Unlike sendvoicedata, the P2P branch passes on the client's return value. The native branch
	 * uses the same -1/-2 split.
	 */
	public int sendvoicerefdata(byte[] data) {
		P2PClient mLocalP2P = null;
		synchronized (mP2PStateLock) {
			mLocalP2P = mP2P;
			if (mLocalP2P != null && mP2PStatus == P2P_STATUS_CONNECTED) {
				if (mMediaState == MEDIA_STATE_NONE || mMediaState == MEDIA_STATE_P2P) {
				} else {
					mLocalP2P = null;
				}
			} else {
				mLocalP2P = null;
			}
		}
		if(mLocalP2P != null){
			return mLocalP2P.sendVoiceRefData(data,data.length);
		}else{
			int ret = -1;			
			if (0== iDeviceHandle){
				MyLog.e(TAG, "Device handle does not init.");
				return ret;
			}
			ret = devJNI.SendVoiceRefData(iDeviceHandle, data, data.length);
			if(ret!=0){
				MyLog.e(TAG, "Device process send voice data failed.");	
				ret = -2;
			}
				
			return ret;
		}
	}
	
	/**
	 * The JSON start message goes over the native channel before the client starts reverse video
	 * with the given format. The return is 0 on this path even if either step fails.
	 */
	public int startrevervideo(int compression, int file_len, int width, int height, int frame_rate) {
		P2PClient mLocalP2P = null;
		synchronized (mP2PStateLock) {
			mLocalP2P = mP2P;
			if (mLocalP2P != null && mP2PStatus == P2P_STATUS_CONNECTED) {
				if (mMediaState == MEDIA_STATE_NONE || mMediaState == MEDIA_STATE_P2P) {
				} else {
					mLocalP2P = null;
				}
			} else {
				mLocalP2P = null;
			}
		}
		if (mLocalP2P != null) {
			JSONObject jobj = new JSONObject();			
			try {
				jobj.put("type", "p2p_revervideo_start");
				jobj.put("session_id", 1);
			} catch (JSONException e1) {
				e1.printStackTrace();
				return -1;
			}
			MyLog.i(TAG, "p2p SendTransData "+jobj);
			SendTransData(jobj.toString());
			mLocalP2P.startReverVideo(compression, file_len, width, height, frame_rate);
			return 0;
		} else {
			int ret = -1;
			if (0 == iDeviceHandle) {
				MyLog.e(TAG, "Device handle does not init.");
				return ret;
			}
			ret = devJNI.StartReverVideo(iDeviceHandle, compression, file_len, width, height, frame_rate);
			if (ret != 0) {
				MyLog.e(TAG, "Device process start rever video failed.");
			} else {
				MyLog.i(TAG, "Device process start rever video success.");
			}
			return ret;
		}
	}

	/**
	 * Sends the stop message first, then stops the client's reverse video, and returns 0.
	 */
	public int stoprevervideo() {
		P2PClient mLocalP2P = null;
		synchronized (mP2PStateLock) {
			mLocalP2P = mP2P;
			if (mLocalP2P != null && mP2PStatus == P2P_STATUS_CONNECTED) {
				if (mMediaState == MEDIA_STATE_NONE || mMediaState == MEDIA_STATE_P2P) {
				} else {
					mLocalP2P = null;
				}
			} else {
				mLocalP2P = null;
			}
		}
		if (mLocalP2P != null) {
			JSONObject jobj = new JSONObject();			
			try {
				jobj.put("type", "p2p_revervideo_stop");
				jobj.put("session_id", 1);
			} catch (JSONException e1) {
				e1.printStackTrace();
				return -1;
			}
			MyLog.i(TAG, "p2p SendTransData "+jobj);
			SendTransData(jobj.toString());
			mLocalP2P.stopReverVideo();
			return 0;
		} else {
			int ret = -1;
			if (0 == iDeviceHandle) {
				MyLog.e(TAG, "Device handle does not init.");
				return ret;
			}
			ret = devJNI.StopReverVideo(iDeviceHandle);
			if (ret != 0) {
				MyLog.e(TAG, "Device process stop rever video failed.");
			} else {
				MyLog.i(TAG, "Device process stop rever video success.");
			}
			return ret;
		}
	}

	/**
	 * Same split as sendvoicedata: the P2P path always returns 0, and native errors come back as
	 * -2.
	 */
	public int sendrevervideodata(byte[] data, int compression, long timestamp) {
		P2PClient mLocalP2P = null;
		synchronized (mP2PStateLock) {
			mLocalP2P = mP2P;
			if (mLocalP2P != null && mP2PStatus == P2P_STATUS_CONNECTED) {
				if (mMediaState == MEDIA_STATE_NONE || mMediaState == MEDIA_STATE_P2P) {
				} else {
					mLocalP2P = null;
				}
			} else {
				mLocalP2P = null;
			}
		}
		if(mLocalP2P != null){
			mLocalP2P.sendReverVideoData(data,data.length,compression,timestamp);
			return 0;
		}else{
			int ret = -1;			
			if (0== iDeviceHandle){
				MyLog.e(TAG, "Device handle does not init.");
				return ret;
			}
			ret = devJNI.SendReverVideoData(iDeviceHandle, data, data.length, compression, timestamp);
			if(ret!=0){
				MyLog.e(TAG, "Device process send rever video data failed.");
				ret = -2;
			}
			return ret;
		}
	}
	
	/**
	 * Always native, whatever the P2P state; cmd and speed are passed through unchecked.
	 */
	public int ptzctrlstandard(int cmd, int speed) {
		int ret = -1;			
		if (0== iDeviceHandle){
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			return ret;
		}
		ret = devJNI.PTZCtrlStandard(iDeviceHandle,cmd,speed);
		if(ret!=0){
			MyLog.e(TAG, "Device JNI wrapper call PTZCtrlStandard failed.");
		}
		return ret;
	}
	/**
	 * Despite its name, this forwards to the native PTZCtrlPreset call.
	 */
	public int ptzctrlControl(int cmd, int speed) {
		int ret = -1;			
		if (0== iDeviceHandle){
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			return ret;
		}
		ret = devJNI.PTZCtrlPreset(iDeviceHandle,cmd,speed);
		if(ret!=0){
			MyLog.e(TAG, "Device JNI wrapper call PTZCtrlPreset failed.");
		}
		return ret;
	}

	/**
	 * devJNI is a public field and may have been set to null from outside, so this and the later
	 * wrappers check it along with the handle.
	 */
	public int setImgFlip(int type)
	{
		int nRet = -1;
		if (0 == iDeviceHandle || null == devJNI){
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			return nRet;
		}
		nRet = devJNI.setImgFlip(iDeviceHandle, type);
		if(nRet!=0){
			MyLog.e(TAG, "Device JNI wrapper call setImgFlip failed.");
		}
		
		return nRet;
	}
	/**
	 * Forwards the zoom factor to the native PTZZoom call unchanged.
	 */
	public int setZoom(int times){
		int ret = -1;			
		if (0== iDeviceHandle || null == devJNI){
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			return ret;
		}
		ret = devJNI.PTZZoom(iDeviceHandle,times);
		if(ret!=0){
			MyLog.e(TAG, "Device JNI wrapper call PTZZoom failed.");
		}
		return ret;
	}

	/**
	 * Returns -1 when the device is not open and -2 when either time string is null or empty;
	 * otherwise it returns the native result as is.
	 */
	public int VODSearch(short recordType, String beginTime, String endTime,short orderbyType,short orderType) {
		int ret = -1;
		if (0 == iDeviceHandle || null == devJNI) {
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			return ret;
		}
		if(beginTime == null || beginTime.length() == 0 || endTime == null || endTime.length() == 0)
		{
			return -2;
		}
		ret = devJNI.VODSearch(iDeviceHandle, recordType, beginTime, endTime, orderbyType, orderType);
		return ret;
	}

	/**
	 * ret starts at 0, but the not-open case returns -1 explicitly, so the error codes match
	 * VODSearch.
	 */
	public int VODSearchEx(short asciiNum, String beginTime, String endTime,short astrAtrr,short start,long channelNum) {
		int ret = 0;
		if (0 == iDeviceHandle || null == devJNI) {
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			return -1;
		}
		if(beginTime == null || beginTime.length() == 0 || endTime == null || endTime.length() == 0)
		{
			return -2;
		}

		ret = devJNI.VODSearchEx(iDeviceHandle, asciiNum, beginTime, endTime, astrAtrr, start, channelNum);
		return ret;
	}

    /**
     * Uses the same -1/-2 input checks as VODSearch before calling the TN search.
     */
    public int VODSearchTN(short searchType, String beginTime, String endTime,short orderbyType,short orderType) {
    	int ret = -1;
		if (0 == iDeviceHandle || null == devJNI) {
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			return ret;
		}
		if(beginTime == null || beginTime.length() == 0 || endTime == null || endTime.length() == 0)
		{
			return -2;
		}
		ret = devJNI.VODSearchTN(iDeviceHandle, searchType, beginTime, endTime, orderbyType, orderType);
		return ret;
	}

	/**
	 * Starts playback of a recorded file by path on the native handle.
	 */
	public int VODStartPlayRecord(String path) {
		int ret = -1;
		if (0 == iDeviceHandle || null == devJNI) {
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			return ret;
		}
		ret = devJNI.VODStartPlayRecord(iDeviceHandle, path);
		return ret;
	}

	/**
	 * The channel count is taken from the array length, so a null channelID throws instead of
	 * returning -1.
	 */
	public int VODStartPlayRecord(String path, int[] channelID) {
		int ret = -1;
		if (0 == iDeviceHandle || null == devJNI) {
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			return ret;
		}
		ret = devJNI.VODStartPlayRecordChid(iDeviceHandle, path, channelID, channelID.length);
		return ret;
	}

	/**
	 * Starts playback of the recording between the two times on the native handle.
	 */
	public int VODStartPlayRecord(int beginTime, int endTime) {
		int ret = -1;
		if (0 == iDeviceHandle || null == devJNI) {
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			return ret;
		}
		ret = devJNI.VODStartPlayRecordByTime(iDeviceHandle, beginTime, endTime);
		return ret;
	}

	/**
	 * Time-range playback limited to the given channels; a null array throws at channelID.length.
	 */
	public int VODStartPlayRecord(int beginTime, int endTime, int[] channelID) {
		int ret = -1;
		if (0 == iDeviceHandle || null == devJNI) {
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			return ret;
		}
		ret = devJNI.VODStartPlayRecordByTimeChid(iDeviceHandle, beginTime, endTime, channelID, channelID.length);
		return ret;
	}

	/**
	 * operationType is passed through, so its meaning is set by the native side.
	 */
	public int VODPauseResumePlayRecord(int operationType) {
		int ret = -1;
		if (0 == iDeviceHandle || null == devJNI) {
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			return ret;
		}
		ret = devJNI.VODPauseResumePlayRecord(iDeviceHandle, operationType);
		return ret;
	}

	/**
	 * The double and int overloads call different native seek functions, so the argument's static
	 * type picks the native call.
	 */
	public int VODSeekPlayRecord(double position) {
		int ret = -1;
		if (0 == iDeviceHandle || null == devJNI) {
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			return ret;
		}
		ret = devJNI.VODSeekPlayRecordDouble(iDeviceHandle, position);
		return ret;
	}

	/**
	 * The int position goes to the native VODSeekPlayRecord, not the double variant.
	 */
	public int VODSeekPlayRecord(int position) {
		int ret = -1;
		if (0 == iDeviceHandle || null == devJNI) {
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			return ret;
		}
		ret = devJNI.VODSeekPlayRecord(iDeviceHandle, position);
		return ret;
	}

	/**
	 * Sets the playback speed through the native wrapper.
	 */
	public int VODSpeedPlayRecord(double speed) {
		int ret = -1;
		if (0 == iDeviceHandle || null == devJNI) {
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			return ret;
		}
		ret = devJNI.VODSpeedPlayRecord(iDeviceHandle,speed);
		return ret;
	}
	
	/**
	 * Stops playback only; download handles are stopped separately through VODStopDownload.
	 */
	public int VODStopPlayRecord() {
		int ret = -1;
		if (0 == iDeviceHandle || null == devJNI) {
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			return ret;
		}
		ret = devJNI.VODStopPlayRecord(iDeviceHandle);
		return ret;
	}
	
	/**
	 * -1 means the device is not open; anything else is the native result.
	 */
	public int VODGetRecordTotalTime() {
		int ret = -1;
		if (0 == iDeviceHandle || null == devJNI) {
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			return ret;
		}
		ret = devJNI.VODGetRecordTotalTime(iDeviceHandle);
		return ret;
	}
	
	/**
	 * Returns a long timestamp from native code, or -1 when the device is not open.
	 */
	public long VODGetCurrentTimestamp() {
		long ret = -1;
		if (0 == iDeviceHandle || null == devJNI) {
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			return ret;
		}
		ret = devJNI.VODGetCurrentTimestamp(iDeviceHandle);
		return ret;
	}
	
	/**
	 * Reads the on-screen time from native code, with -1 when the device is not open.
	 */
	public int GetOSDTime() {
		int ret = -1;
		if (0 == iDeviceHandle || null == devJNI) {
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			return ret;
		}
		ret = devJNI.GetOSDTime(iDeviceHandle);
		return ret;
	}
	/**
	 * Failure here is a 0 handle, not -1, matching the not-opened handle convention. The last
	 * native argument is always an empty string in both download overloads.
	 */
	public long VODStartDownload(String path, int type)
	{
		long handle = 0;
		if (0 == iDeviceHandle || null == devJNI) {
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			return handle;
		}
		handle = devJNI.VODStartDownload(iDeviceHandle, path, type, "");
		
		return handle;
	}
	/**
	 * Same as the path overload, but selects the download by begin and end time.
	 */
	public long VODStartDownload(int begin, int end, int type)
	{
		long handle = 0;
		if (0 == iDeviceHandle || null == devJNI) {
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			return handle;
		}
		handle = devJNI.VODStartDownloadByTime(iDeviceHandle, begin, end, type, "");
		return handle;
	}
	/**
	 * The handle must come from one of the VODStartDownload calls on the same device.
	 */
	public int VODStopDownload(long handle)
	{
		int ret = -1;
		if (0 == iDeviceHandle || null == devJNI) {
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			return ret;
		}
		ret = devJNI.VODStopDownload(iDeviceHandle, handle);
		return ret;
	}
	/**
	 * Returns null when the device is not open; otherwise it returns what the native call gives
	 * for this download handle.
	 */
	public byte[] VODGetDownloadData(long handle)
	{
		if (0 == iDeviceHandle || null == devJNI) {
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			return null;
		}
		return devJNI.GetVODDownloadData(iDeviceHandle,handle);
	}
	/**
	 * The time array is passed to native code together with the handle.
	 */
	public byte[] VODGetDownloadDataByTime(long handle, long[] time)
	{
		if (0 == iDeviceHandle || null == devJNI) {
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			return null;
		}
		return devJNI.GetVODDownloadByTimeData(iDeviceHandle,handle,time);
	}
	/**
	 * -1 means the device is not open; otherwise this is the native total for this download
	 * handle.
	 */
	public int VODGetDownloadTotalSize(long handle)
	{
		int ret = -1;
		if (0 == iDeviceHandle || null == devJNI) {
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			return ret;
		}
		ret = devJNI.GetVODDownloadTotalSize(iDeviceHandle, handle);
		return ret;
	}
	/**
	 * Returns the native query result, or -1 when the device is not open.
	 */
	public int QuerySDCardInfo() {
		int ret = -1;
		if (0 == iDeviceHandle || null == devJNI) {
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			return ret;
		}
		ret = devJNI.QuerySDCardInfo(iDeviceHandle);
		return ret;
	}

	/**
	 * With a usable P2P client, this sends p2p_video_start with the channel over the native
	 * channel, then starts play on the client. Otherwise it starts the native stream and records
	 * TRANS, which routes later media calls to the native path.
	 */
	public int StartRealPlay(int channel) {
		P2PClient mLocalP2P = null;
		synchronized (mP2PStateLock) {
			mLocalP2P = mP2P;
			if (mLocalP2P != null && mP2PStatus == P2P_STATUS_CONNECTED) {
				if (mMediaState == MEDIA_STATE_NONE || mMediaState == MEDIA_STATE_P2P) {
				} else {
					mLocalP2P = null;
				}
			} else {
				mLocalP2P = null;
			}
		}
		if (mLocalP2P != null) {
			JSONObject jobj = new JSONObject();
			try {
				jobj.put("type", "p2p_video_start");
				jobj.put("session_id", 1);
				jobj.put("cmd_camid", channel);
			} catch (JSONException e1) {
				e1.printStackTrace();
				return -1;
			}
			MyLog.i(TAG, "p2p SendTransData "+jobj);
			SendTransData(jobj.toString());
			int ret = mLocalP2P.startRealPlay(channel);
			if(ret==0){
				// The lock was released during the sends, so the client may have been replaced,
				// detached or disconnected meanwhile. The state only becomes P2P if the same
				// client is still attached and connected.
				synchronized (mP2PStateLock) {
					if(mP2P==mLocalP2P&&mP2PStatus == P2P_STATUS_CONNECTED){
						mMediaState = MEDIA_STATE_P2P;
					}
				}
			}
			return ret;
		}
		int ret = -1;
		if (0 == iDeviceHandle || null == devJNI) {
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			return ret;
		}

		// The channel argument is passed to the native call as a stream type.
		int streamType = channel;
		ret = devJNI.StartRealPlay(iDeviceHandle, streamType);

		if (ret == 0) {
			// Set without checking for a client, so a native stream wins over a P2P client that
			// connects later.
			synchronized (mP2PStateLock) {
				mMediaState = MEDIA_STATE_TRANS;
			}
		}
		return ret;
	}

	/**
	 * This gate is stricter than the others: the P2P path requires mMediaState to be P2P. So a
	 * native stream is always stopped natively, even with a connected client.
	 */
	public int StopRealPlay(int channel) {
		P2PClient mLocalP2P = null;
		synchronized (mP2PStateLock) {
			mLocalP2P = mP2P;
			if (mLocalP2P != null && mP2PStatus == P2P_STATUS_CONNECTED&&mMediaState == MEDIA_STATE_P2P) {
			} else {
				mLocalP2P = null;
			}
		}
		
		if(mLocalP2P!=null){
			JSONObject jobj = new JSONObject();
			try {
				jobj.put("type", "p2p_video_end");
				jobj.put("session_id", 1);
				jobj.put("cmd_camid", channel);
			} catch (JSONException e1) {
				e1.printStackTrace();
				return -1;
			}
			MyLog.i(TAG, "p2p SendTransData "+jobj);
			SendTransData(jobj.toString());
			
			int ret = mLocalP2P.stopRealPlay(channel);
			if(ret==0){
				// Only clears the state if it still belongs to the same client. A client swapped
				// in meanwhile has already reset it.
				synchronized (mP2PStateLock) {
					if(mP2P==mLocalP2P&&mMediaState == MEDIA_STATE_P2P){
						mMediaState = MEDIA_STATE_NONE;
					}
				}
			}
			return ret;
		}
		
		int ret = -1;
		if (0 == iDeviceHandle || null == devJNI) {
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			return ret;
		}

		// Uses the per-channel native stop, while StartRealPlay uses the stream-type start.
		ret = devJNI.StopRealPlayChid(iDeviceHandle, channel);

		if (ret == 0) {
			synchronized (mP2PStateLock) {
				// Only a native stream state is cleared here, so a P2P state set by another thread
				// is left alone.
				if(mMediaState == MEDIA_STATE_TRANS){
					mMediaState = MEDIA_STATE_NONE;
				}
			}
		}
		return ret;
	}

	public int QueryCameraStatus() {
		int ret = -1;
		if (0 == iDeviceHandle || null == devJNI) {
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			return ret;
		}
		ret = devJNI.QueryCameraStatus(iDeviceHandle);
		return ret;
	}

	/**
	 * Also carries every JSON control message from the P2P paths above, which is why those paths
	 * still depend on an open native handle. The buffer is logged in full.
	 */
	public int SendTransData(String buffer) {
		int ret = -1;
		if (0 == iDeviceHandle || null == devJNI) {
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			return ret;
		}
		MyLog.i(TAG, "SendTransData" + buffer);
		ret = devJNI.SendTransData(iDeviceHandle, buffer);
		return ret;
	}

	/**
	 * Forwards the state value to native code and returns its result, or -1 when the device is not
	 * open.
	 */
	public int setRecordState(int state) {
		int ret = -1;
		if (0 == iDeviceHandle || null == devJNI) {
			MyLog.e(TAG, "Device handle or stream handle do not init.");
			return ret;
		}
		ret = devJNI.setRecordState(iDeviceHandle, state);
		return ret;
	}
}
