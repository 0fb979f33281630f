/*
 * Holds four String fields on top of the state inherited from DeviceInfo, each set and read
 * without checks.
 */
package com.calvira.sdk.http.request.update;

import com.calvira.sdk.DeviceInfo;

public class UpdatePwdRequest extends DeviceInfo {

	private static final long serialVersionUID = -5015394163661776199L;

	private String bindEmail;
	private String loginPwd;
	/**
	 * Kept apart from loginPwd and never compared with it here, so this class accepts equal old
	 * and new values.
	 */
	private String newLoginPwd;
	private String phone;
	
	public String getBindEmail() {
		return bindEmail;
	}

	public String getLoginPwd() {
		return loginPwd;
	}

	public String getNewLoginPwd() {
		return newLoginPwd;
	}

	public String getPhone() {
		return phone;
	}

	public void setBindEmail(String bindEmail) {
		this.bindEmail = bindEmail;
	}

	public void setLoginPwd(String loginPwd) {
		this.loginPwd = loginPwd;
	}

	public void setNewLoginPwd(String newLoginPwd) {
		this.newLoginPwd = newLoginPwd;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
	
}
