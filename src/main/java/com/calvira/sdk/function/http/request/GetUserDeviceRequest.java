/*
 * Request bean that adds account, role, version, channel, token and device fields to the inherited
 * DeviceInfo data. It holds no logic: each getter returns its field unchanged, and each setter
 * stores the String it is given without trimming, validation or copying. An instance therefore
 * holds exactly what the caller set, and null for everything left unset.
 */
package com.calvira.sdk.function.http.request;

import com.calvira.sdk.DeviceInfo;

public class GetUserDeviceRequest extends DeviceInfo{
	/**
	 * Fixes the serialized form; changing it makes instances serialized with the old value fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = -7865934065943564818L;
	/** 电话 */
	private String phone;
	/** 地区号 */
	private String areaCode;
	/** 角色等级 */
	private String gamersGrade;
	/** 游戏角色 */
	private String gamersRole;
	/** 登录ID */
	private String loginId;
	/** 登录密码 */
	private String loginPwd;
	/** 游戏版本 */
	private String gameVersion;
	/** 系统版本 */
	private String systemversion;
	/** 第三方渠道编号 */
	private String thirdpartyNo;
	/** 第三方渠道备注 */
	private String thirdpartyRemark;
	private String ydToken;
	private String ymPwd;
	/** 类型id */
	private String  typeId;
	/** 操作系统 */
	private String os;
	/** 分配的令牌 */
	private String accessToken;
	/** IP地址 */
	private String ip;
	/** GUID */
	private String guid;
	/** android Id*/
	private String androidId;

	
	/**
	 * Getters in alphabetical order; each returns null until the matching setter has run.
	 */
	public String getAccessToken() {
		return accessToken;
	}
	public String getAndroidId() {
		return androidId;
	}
	public String getAreaCode() {
		return areaCode;
	}
	public String getGameVersion() {
		return gameVersion;
	}
	public String getGamersGrade() {
		return gamersGrade;
	}
	public String getGamersRole() {
		return gamersRole;
	}
	public String getGuid() {
		return guid;
	}
	public String getIp() {
		return ip;
	}
	public String getLoginId() {
		return loginId;
	}
	public String getLoginPwd() {
		return loginPwd;
	}
	public String getOs() {
		return os;
	}
	public String getPhone() {
		return phone;
	}
	public String getSystemversion() {
		return systemversion;
	}
	public String getThirdpartyNo() {
		return thirdpartyNo;
	}
	public String getThirdpartyRemark() {
		return thirdpartyRemark;
	}
	public String getTypeId() {
		return typeId;
	}
	public String getYdToken() {
		return ydToken;
	}
	public String getYmPwd() {
		return ymPwd;
	}
	
	/**
	 * Setters keep the last value written, so calling one twice keeps only the second value, and
	 * passing null clears the field.
	 */
	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}
	public void setAndroidId(String androidId) {
		this.androidId = androidId;
	}
	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}
	public void setGameVersion(String gameVersion) {
		this.gameVersion = gameVersion;
	}
	public void setGamersGrade(String gamersGrade) {
		this.gamersGrade = gamersGrade;
	}
	public void setGamersRole(String gamersRole) {
		this.gamersRole = gamersRole;
	}
	public void setGuid(String guid) {
		this.guid = guid;
	}
	public void setIp(String ip) {
		this.ip = ip;
	}
	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}
	public void setLoginPwd(String loginPwd) {
		this.loginPwd = loginPwd;
	}
	public void setOs(String os) {
		this.os = os;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setSystemversion(String systemversion) {
		this.systemversion = systemversion;
	}
	public void setThirdpartyNo(String thirdpartyNo) {
		this.thirdpartyNo = thirdpartyNo;
	}
	public void setThirdpartyRemark(String thirdpartyRemark) {
		this.thirdpartyRemark = thirdpartyRemark;
	}
	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}
	public void setYdToken(String ydToken) {
		this.ydToken = ydToken;
	}
	public void setYmPwd(String ymPwd) {
		this.ymPwd = ymPwd;
	}
	
}
