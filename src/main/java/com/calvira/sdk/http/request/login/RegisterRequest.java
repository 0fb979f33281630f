/*
 * Mutable parameter holder that adds fourteen fields to the state inherited from DeviceInfo. Each
 * field is stored and returned as given by a getter and setter with no validation, so unset
 * Strings stay null. Callers populate it with setters and pass it on; it sends nothing itself. Its
 * fields mirror CheckRegisterLimitRequest exactly, name for name and type for type, which lets the
 * same values be copied field by field from one to the other.
 */
package com.calvira.sdk.http.request.login;

import com.calvira.sdk.DeviceInfo;

/**
 * 注册功能请求参数
 */
public class RegisterRequest extends DeviceInfo {

	/**
	 * Serialization stream version; changing it makes instances serialized under the old value
	 * fail to load.
	 */
	private static final long serialVersionUID = 7091308294066657425L;
	private String androidId;
	private String areaCode;
	private String bindEmail;
	private String bindMobileNo;
	private String gameId;
	private String gameName;
	private String gameVersion;
	private String guid;
	private String loginPwd;
	private String message;
	private String processID;
	private String sourceid;
	/**
	 * Primitive int that defaults to 0 when never set, so a stored 0 cannot be told apart from an
	 * unset type.
	 */
	private int typeId;
	private String ywPwd;



	public String getAndroidId() {
		return androidId;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public String getBindEmail() {
		return bindEmail;
	}

	public String getBindMobileNo() {
		return bindMobileNo;
	}

	public String getGameId() {
		return gameId;
	}

	public String getGameName() {
		return gameName;
	}

	

	public String getGameVersion() {
		return gameVersion;
	}

	public String getGuid() {
		return guid;
	}

	public String getLoginPwd() {
		return loginPwd;
	}

	public String getMessage() {
		return message;
	}

	public String getProcessID() {
		return processID;
	}

	public String getSourceid() {
		return sourceid;
	}

	public int getTypeId() {
		return typeId;
	}

	public String getYwPwd() {
		return ywPwd;
	}

	public void setAndroidId(String androidId) {
		this.androidId = androidId;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public void setBindEmail(String bindEmail) {
		this.bindEmail = bindEmail;
	}

	public void setBindMobileNo(String bindMobileNo) {
		this.bindMobileNo = bindMobileNo;
	}

	public void setGameId(String gameId) {
		this.gameId = gameId;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	public void setGameVersion(String gameVersion) {
		this.gameVersion = gameVersion;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public void setLoginPwd(String loginPwd) {
		this.loginPwd = loginPwd;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setProcessID(String processID) {
		this.processID = processID;
	}

	public void setSourceid(String sourceid) {
		this.sourceid = sourceid;
	}

	/**
	 * No range check; any int, including a negative one, is stored.
	 */
	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public void setYwPwd(String ywPwd) {
		this.ywPwd = ywPwd;
	}

}
