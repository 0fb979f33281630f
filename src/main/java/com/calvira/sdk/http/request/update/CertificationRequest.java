/*
 * Holds four String fields on top of the state inherited from DeviceInfo, stored and returned
 * unchanged with no format, length or presence check.
 */
package com.calvira.sdk.http.request.update;

import com.calvira.sdk.DeviceInfo;

/**
 * 实名认证
 */
public class CertificationRequest extends DeviceInfo {

	private static final long serialVersionUID = -1715469317680878670L;
	private String checkType;
	private String idCode;
	private String loginNames;
	private String realName;

	public String getCheckType() {
		return checkType;
	}

	public String getIdCode() {
		return idCode;
	}

	public String getLoginNames() {
		return loginNames;
	}

	public String getRealName() {
		return realName;
	}

	public void setCheckType(String checkType) {
		this.checkType = checkType;
	}

	public void setIdCode(String idCode) {
		this.idCode = idCode;
	}

	/**
	 * Takes one String as set; no splitting or joining happens here.
	 */
	public void setLoginNames(String loginNames) {
		this.loginNames = loginNames;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

}
