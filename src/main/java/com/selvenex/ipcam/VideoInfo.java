/*
 * Holds one camera's connection settings as a serializable value object: login credentials, direct
 * address and ports, DDNS and relay servers, channel, link and device type codes, and stream key
 * material. Three constructors cover the main setups: DDNS lookup, which fixes the link type at 2;
 * a direct address; and a full record that also carries status, id and device type. copy
 * overwrites only the connection-related fields of an existing instance. setDdnsServer is the one
 * setter that changes its input; every other accessor stores or returns the field unchanged.
 */
package com.selvenex.ipcam;

import java.io.Serializable;

public class VideoInfo implements Serializable {
	/**
	 * The fixed serial version keeps serialized instances readable as long as the field layout
	 * stays compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String title;
	private String username;
	private String password;
	private String ip;
	private int port;
	/**
	 * Stays 0 unless the full constructor, copy or setStatus assigns it.
	 */
	private int status =  0;
	private int webPort;
	private int id;
	private String ddnsname;
	private String homeinfo;
	private int factoryTypeId;
	private int deviceTypeId;
	private int linkTypeId;
	private int rtmpPort;
	private String type;
	private int channelId;
	/**
	 * These four stay null until a setter or constructor assigns them, so callers must check for
	 * null.
	 */
	private String stun = null;
	private String turn = null;
	private String ddnsServer = null;
	private String tcpServer = null;
	private int tcpPort;
	/**
	 * Read and written only through getConnectMode and setConnectMode.
	 */
	private boolean blocalconnect = false;
	private boolean bDistributeType = false;
	/**
	 * Key and IV arrays are kept by reference, so later changes the caller makes to the arrays
	 * show through the getters.
	 */
	private byte[] mKey = null;
	private byte[] mIV = null;
	private int decoderType = 0;

	public VideoInfo() {

	}
	
	/**
	 * Builds a DDNS-based entry with link type 2; ddnsServer is stored as given, without the
	 * scheme prefix that setDdnsServer would add.
	 */
	public VideoInfo(String ddnsServer, String ddnsname, String username, String password) {
		super();
		this.ddnsServer = ddnsServer;
		this.ddnsname = ddnsname;
		this.username = username;
		this.password = password;
		this.linkTypeId = 2;
	}

	public VideoInfo(String title, String username, String password,
			String ip, int port,int webport,int rtmpport, int factoryTypeId, int linkTypeId) {
		this.title = title;
		this.username = username;
		this.password = password;
		this.ip = ip;
		this.port = port;
		this.webPort = webport;
		this.rtmpPort = rtmpport;
		this.factoryTypeId = factoryTypeId;
		this.linkTypeId = linkTypeId;
	}

	/**
	 * The argument order differs from the field order: ddnsname comes first, devTypeId comes
	 * before factoryTypeId, and ddnsServer comes last, so callers must match positions carefully.
	 */
	public VideoInfo(String ddnsname,String title, String username,
					 String password,String ip, int port,  int status,int id,String homeinfo,
					 int webport, int rtmpport, int devTypeId,int factoryTypeId,int linkTypeId,String ddnsServer)
	{
		this.ddnsname = ddnsname;
		this.title = title;
		this.username = username;
		this.password = password;
		this.ip = ip;
		this.port = port;
		this.status = status;
		this.id=id;
		this.homeinfo=homeinfo;
		this.webPort = webport;
		this.rtmpPort = rtmpport;
		this.deviceTypeId = devTypeId;
		this.factoryTypeId = factoryTypeId;
		this.linkTypeId = linkTypeId;
		this.ddnsServer = ddnsServer;
	}
	/**
	 * Copies credentials, address, ports, status, type ids and ddnsServer only. Title, id,
	 * ddnsname, homeinfo, type, channel, STUN/TURN, TCP relay, distribute flag, key, IV and
	 * decoder type keep this object's values. A null argument leaves everything unchanged.
	 */
	public void copy(VideoInfo info) {
		if (info != null) {
			this.username = info.username;
			this.password = info.password;
			this.ip = info.ip;
			this.port = info.port;
			this.status = info.status;
			this.webPort = info.webPort;
			this.rtmpPort = info.rtmpPort;
			this.deviceTypeId = info.deviceTypeId;
			this.factoryTypeId = info.factoryTypeId;
			this.linkTypeId = info.linkTypeId;
			this.ddnsServer = info.ddnsServer;
		}
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getDdnsname() {
		return ddnsname;
	}

	public void setDdnsname(String ddnsname) {
		this.ddnsname = ddnsname;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getHomeinfo() {
		return homeinfo;
	}

	public void setHomeinfo(String homeinfo) {
		this.homeinfo = homeinfo;
	}


	public int getWebPort() {
		return webPort;
	}

	public void setWebPort(int webPort) {
		this.webPort = webPort;
	}

	public int getRtmpPort() {
		return rtmpPort;
	}

	public void setRtmpPort(int rtmpPort) {
		this.rtmpPort = rtmpPort;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}
	
	public int getFactoryTypeId() {
		return factoryTypeId;
	}

	public void setFactoryTypeId(int factoryTypeId) {
		this.factoryTypeId = factoryTypeId;
	}

	public int getLinkTypeId() {
		return linkTypeId;
	}

	public void setLinkTypeId(int linkTypeId) {
		this.linkTypeId = linkTypeId;
	}

	public int getDeviceTypeId() {
		return deviceTypeId;
	}

	public void setDeviceTypeId(int deviceTypeId) {
		this.deviceTypeId = deviceTypeId;
	}
	
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
	
	public String getStun() {
		return stun;
	}
	
	public String getTurn() {
		return turn;
	}
	
	public String getDdnsServer() {
		return ddnsServer;
	}
	
	public void setStun(String stun) {
		this.stun = stun;
	}
	
	public void setTurn(String turn) {
		this.turn = turn;
	}
	
	public int getChannelId() {
		return channelId;
	}
	
	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}
	
	public boolean getConnectMode() {
		return blocalconnect;
	}
	
	public void setConnectMode(boolean blocal) {
		blocalconnect = blocal;
	}
	
	public void setDdnsServer(String ddnsServer) {
		if (!ddnsServer.startsWith("http://") && !ddnsServer.startsWith("https://")) {
			this.ddnsServer = "http://" + ddnsServer;
		} else {
			this.ddnsServer = ddnsServer;
		}
		
	}
	
	public int getTcpPort() {
		return tcpPort;
	}
	
	public void setTcpPort(int port) {
		tcpPort = port;
	}
	
	public String getTcpServer() {
		return tcpServer;
	}
	
	public void setTcpServer(String serIp) {
		this.tcpServer = serIp;
	}
	
	public boolean GetDistributeType() {
		return bDistributeType;
	}
	 
	public void SetDistributeType(boolean distype) {
		this.bDistributeType = distype;
	}
	
	public byte[] getEncryptKey() {
		return mKey;
	}
	
	public void setEncryptKey(byte[] key) {
		this.mKey = key;
	}
	
	public byte[] getEncryptIV() {
		return mIV;
	}
	
	public void setEncryptIV(byte[] iv) {
		this.mIV = iv;
	}
	
	public int getDecoderType() {
		return decoderType;
	}
	
	public void setDecoderType(int type) {
		decoderType = type;
	}
}
