/*
 * Mutable parameter holder with twenty fields on top of the state inherited from DeviceInfo. All
 * twenty are Strings, each stored and returned unchanged by its getter and setter with no checks,
 * so unset fields stay null. Callers populate it through setters and pass the object on; it
 * performs no requests itself. Unlike RegisterRequest and CheckRegisterLimitRequest, its typeId is
 * a String, so code that moves a type value between these requests must convert it.
 */
package com.calvira.sdk.http.request.login;

import com.calvira.sdk.DeviceInfo;

/**
 * 登录功能请求参数
 */
public class LoginRequest extends DeviceInfo {

	/**
	 * Serialization stream version; changing it makes instances serialized under the old value
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = -7865934065943564818L;

	/**
	 * Under JavaBeans naming, getAPPId and setAPPId expose the property as APPId, not aPPId,
	 * because a name that starts with two capitals keeps its case; the same holds for APPSecret.
	 */
	private String APPId;
	// 密钥
	private String APPSecret;
	private String accessToken;
	private String androidId;
	private String areaCode;
	private String gameVersion;
	private String gamersGrade;
	private String gamersRole;
	private String guid;
	private String ip;
	private String loginId;
	private String loginPwd;
	private String os;
	private String phone;
	private String systemversion;
	private String thirdpartyNo;
	private String thirdpartyRemark;

	/**
	 * Held as text here, so an unset value is null, not 0 as with the int typeId of the register
	 * requests.
	 */
	private String typeId;
	
	private String ydToken;
	
	private String ymPwd;
	
	
	public String getAPPId() {
		return APPId;
	}

	public String getAPPSecret() {
		return APPSecret;
	}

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
	 * The parameter has the same name as the field, so the this qualifier is what makes the
	 * assignment reach the field instead of the parameter.
	 */
	public void setAPPId(String APPId) {
		this.APPId = APPId;
	}

	public void setAPPSecret(String aPPSecret) {
		this.APPSecret = aPPSecret;
	}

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
