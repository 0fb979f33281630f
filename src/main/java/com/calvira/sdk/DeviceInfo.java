/*
 * Holds one record of string-valued device, app and user fields for serialization. Every setter
 * stores its argument as given, except setImei, which stores an empty string instead whenever
 * SdkConfig.isRootBlocked() reports true. Flags such as isCall and isSimulator are kept as
 * strings, so their format is whatever callers set, and every getter returns null until its setter
 * has been called.
 */
package com.calvira.sdk;

import com.calvira.sdk.constant.SdkConfig;

import java.io.Serializable;

public class DeviceInfo implements Serializable{
	
	/**
	 * Fixed so that instances serialized before a field change still deserialize; without it Java
	 * derives a value from the class shape and rejects older streams.
	 */
	private static final long serialVersionUID = 4214237185724362537L;
	private String devicemodel;
	private String idfa;
	private String imei;
	private String introduction;
	private String isCall;
	private String isLightsensing;
	private String isMessage;
	private String isSimulator;
	private String loginName;
	private String mac;
	private String oaid;
	private String overseaIpStatus;
	private String pid;
	private String platform;
	private String processId;
	private String sdkVersion;
	private String svnVersion;
	private String systemId;
	private String token;
	private String unionPid;
	private String userNo;
	private String versionCode;
	private String visitor;
	/**
	 * Getters return the stored reference directly; since every field is an immutable String,
	 * callers cannot change the record through them.
	 */
	public String getDevicemodel() {
		return devicemodel;
	}
	public String getIdfa() {
		return idfa;
	}
	/**
	 * Returns what setImei stored, so this can be an empty string even when a real value was
	 * passed in.
	 */
	public String getImei() {
		return imei;
	}
	public String getIntroduction() {
		return introduction;
	}
	public String getIsCall() {
		return isCall;
	}
	public String getIsLightsensing() {
		return isLightsensing;
	}
	public String getIsMessage() {
		return isMessage;
	}
	public String getIsSimulator() {
		return isSimulator;
	}
	public String getLoginName() {
		return loginName;
	}
	public String getMac() {
		return mac;
	}
	public String getOaid() {
		return oaid;
	}
	public String getOverseaIpStatus() {
		return overseaIpStatus;
	}
	public String getPid() {
		return pid;
	}
	public String getPlatform() {
		return platform;
	}
	public String getProcessId() {
		return processId;
	}
	public String getSdkVersion() {
		return sdkVersion;
	}
	public String getSvnVersion() {
		return svnVersion;
	}
	public String getSystemId() {
		return systemId;
	}
	public String getToken() {
		return token;
	}
	public String getUnionPid() {
		return unionPid;
	}
	public String getUserNo() {
		return userNo;
	}
	public String getVersionCode() {
		return versionCode;
	}
	public String getVisitor() {
		return visitor;
	}
	/**
	 * Like the other plain setters, stores null or empty input unchanged, with no trimming or
	 * validation.
	 */
	public void setDevicemodel(String devicemodel) {
		this.devicemodel = devicemodel;
	}
	public void setIdfa(String idfa) {
		this.idfa = idfa;
	}
	public void setImei(String imei) {
		// The block check runs only at set time: a value stored while it returned false stays in
		// place if it later returns true, until setImei is called again.
		if(SdkConfig.isRootBlocked())
			this.imei = "";
		else this.imei = imei;
	}
	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}
	public void setIsCall(String isCall) {
		this.isCall = isCall;
	}
	public void setIsLightsensing(String isLightsensing) {
		this.isLightsensing = isLightsensing;
	}
	public void setIsMessage(String isMessage) {
		this.isMessage = isMessage;
	}
	public void setIsSimulator(String isSimulator) {
		this.isSimulator = isSimulator;
	}
	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}
	public void setMac(String mac) {
		this.mac = mac;
	}
	public void setOaid(String oaid) {
		this.oaid = oaid;
	}
	public void setOverseaIpStatus(String overseaIpStatus) {
		this.overseaIpStatus = overseaIpStatus;
	}
	public void setPid(String pid) {
		this.pid = pid;
	}
	public void setPlatform(String platform) {
		this.platform = platform;
	}
	public void setProcessId(String processId) {
		this.processId = processId;
	}
	public void setSdkVersion(String sdkVersion) {
		this.sdkVersion = sdkVersion;
	}
	public void setSvnVersion(String svnVersion) {
		this.svnVersion = svnVersion;
	}
	public void setSystemId(String systemId) {
		this.systemId = systemId;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public void setUnionPid(String unionPid) {
		this.unionPid = unionPid;
	}
	public void setUserNo(String userNo) {
		this.userNo = userNo;
	}
	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}
	public void setVisitor(String visitor) {
		this.visitor = visitor;
	}
	
	
	
}
