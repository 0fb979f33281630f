/*
 * Serializable bean of nullable strings describing the user, device, game and channel, used as the
 * request payload by the controls in this package. Each field is only stored and returned, with
 * nothing computed or checked, and toString gives a one-line dump for logging.
 */
package com.dalrevex.sdk;

import java.io.Serializable;

public class BaseRequest implements Serializable {
	/**
	 * Pinned so serialized instances keep loading while the field set changes compatibly; a new
	 * value makes earlier serialized forms fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 5964697855509623475L;
	private String userNo;
	private String imei;
	private String idfa;
	private String mac;
	private String loginName;
	private String token;
	private String deviceName;
	private String phone;
	private String gamePid;
	private String channelId;
	/**
	 * The is* flags are strings rather than booleans, so whatever text a caller sets is what gets
	 * carried; no true/false form is enforced here.
	 */
	private String isRoot;
	private String isLightsensing;
	private String isMessage;
	private String isCall;
	private String isSimulator;
	private String guid;
	private String deviceVersion;
	private String deviceSdkVersion;
	private String remark;
	private String gameName;
	private String gameVersion;
	private String gamePlatform;
	private String channelUserNo;
	/**
	 * Held as plain text; the class imposes no time format or unit.
	 */
	private String time;
	private String flag;
	private String gameId;
	///本机手机号
	private String bindMobileNo;

	/**
	 * Its accessors keep the lowercase spelling (getDevicemodel, setDevicemodel), so bean-property
	 * tools see the name devicemodel.
	 */
	private String devicemodel;

	private String overseaIpStatus;

	public String getOverseaIpStatus() {
		return overseaIpStatus;
	}

	public void setOverseaIpStatus(String overseaIpStatus) {
		this.overseaIpStatus = overseaIpStatus;
	}

	public String getDevicemodel() {
		return devicemodel;
	}

	public void setDevicemodel(String devicemodel) {
		this.devicemodel = devicemodel;
	}

	/**
	 * Declared after the accessors above but an ordinary field; oaid and overseaIpStatus are the
	 * only fields toString leaves out.
	 */
	private String oaid;

	public String getBindMobileNo() {
		return bindMobileNo;
	}

	public void setBindMobileNo(String bindMobileNo) {
		this.bindMobileNo = bindMobileNo;
	}

	/**
	 * Getters return the stored reference unchanged, null when never set.
	 */
	public String getUserNo() {
		return userNo;
	}

	public String getImei() {
		return imei;
	}

	public String getIdfa() {
		return idfa;
	}

	public String getMac() {
		return mac;
	}

	public String getLoginName() {
		return loginName;
	}

	public String getToken() {
		return token;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public String getPhone() {
		return phone;
	}

	public String getGamePid() {
		return gamePid;
	}

	public String getChannelId() {
		return channelId;
	}

	public String getIsRoot() {
		return isRoot;
	}

	public String getIsLightsensing() {
		return isLightsensing;
	}

	public String getIsMessage() {
		return isMessage;
	}

	public String getIsCall() {
		return isCall;
	}

	public String getIsSimulator() {
		return isSimulator;
	}

	public String getGuid() {
		return guid;
	}

	public String getDeviceVersion() {
		return deviceVersion;
	}

	public String getDeviceSdkVersion() {
		return deviceSdkVersion;
	}

	public String getRemark() {
		return remark;
	}

	public String getGameName() {
		return gameName;
	}

	public String getGameVersion() {
		return gameVersion;
	}

	public String getGamePlatform() {
		return gamePlatform;
	}

	public String getChannelUserNo() {
		return channelUserNo;
	}

	public String getTime() {
		return time;
	}

	public String getFlag() {
		return flag;
	}

	public String getGameId() {
		return gameId;
	}

	/**
	 * Setters store the argument as given, null included; none trims or validates it.
	 */
	public void setUserNo(String userNo) {
		this.userNo = userNo;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setIdfa(String idfa) {
		this.idfa = idfa;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setGamePid(String gamePid) {
		this.gamePid = gamePid;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public void setIsRoot(String isRoot) {
		this.isRoot = isRoot;
	}

	public void setIsLightsensing(String isLightsensing) {
		this.isLightsensing = isLightsensing;
	}

	public void setIsMessage(String isMessage) {
		this.isMessage = isMessage;
	}

	public void setIsCall(String isCall) {
		this.isCall = isCall;
	}

	public void setIsSimulator(String isSimulator) {
		this.isSimulator = isSimulator;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public void setDeviceVersion(String deviceVersion) {
		this.deviceVersion = deviceVersion;
	}

	public void setDeviceSdkVersion(String deviceSdkVersion) {
		this.deviceSdkVersion = deviceSdkVersion;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	public void setGameVersion(String gameVersion) {
		this.gameVersion = gameVersion;
	}

	public void setGamePlatform(String gamePlatform) {
		this.gamePlatform = gamePlatform;
	}

	public void setChannelUserNo(String channelUserNo) {
		this.channelUserNo = channelUserNo;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setGameId(String gameId) {
		this.gameId = gameId;
	}

	public String getOaid() {
		return oaid;
	}

	public void setOaid(String oaid) {
		this.oaid = oaid;
	}

	@Override
	public String toString() {
		// Labels the output UnionBaseRequest and wraps each value in single quotes, with a null
		// value printing as 'null'; channelUserNo appears under the label channnelUserNo. Token,
		// phone and device identifiers are written out in full, so they appear wherever the string
		// is logged.
		return "UnionBaseRequest{" +
				"userNo='" + userNo + '\'' +
				", imei='" + imei + '\'' +
				", idfa='" + idfa + '\'' +
				", mac='" + mac + '\'' +
				", loginName='" + loginName + '\'' +
				", token='" + token + '\'' +
				", deviceName='" + deviceName + '\'' +
				", phone='" + phone + '\'' +
				", gamePid='" + gamePid + '\'' +
				", channelId='" + channelId + '\'' +
				", isRoot='" + isRoot + '\'' +
				", isLightsensing='" + isLightsensing + '\'' +
				", isMessage='" + isMessage + '\'' +
				", isCall='" + isCall + '\'' +
				", isSimulator='" + isSimulator + '\'' +
				", guid='" + guid + '\'' +
				", deviceVersion='" + deviceVersion + '\'' +
				", deviceSdkVersion='" + deviceSdkVersion + '\'' +
				", remark='" + remark + '\'' +
				", gameName='" + gameName + '\'' +
				", gameVersion='" + gameVersion + '\'' +
				", gamePlatform='" + gamePlatform + '\'' +
				", channnelUserNo='" + channelUserNo + '\'' +
				", time='" + time + '\'' +
				", flag='" + flag + '\'' +
				", gameId='" + gameId + '\'' +
				", bindMobileNo='" + bindMobileNo + '\'' +
				", devicemodel='" + devicemodel + '\'' +
				'}';
	}
}
