/*
 * Holds three String fields alongside the state inherited from DeviceInfo, each stored and
 * returned as given with no checks, so unset fields read as null.
 */
package com.calvira.sdk.http.request.login.third;

import com.calvira.sdk.DeviceInfo;

import java.io.Serializable;

public class WeiXinUserInfoRequest extends DeviceInfo implements Serializable {

	/**
	 * Serialization stream version; changing it breaks loading of instances serialized before.
	 */
	private static final long serialVersionUID = -5422194617637343805L;
	private String accessToken;
	private String lang;
	private String openId;

	public String getAccessToken() {
		return accessToken;
	}

	public String getLang() {
		return lang;
	}

	public String getOpenId() {
		return openId;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

}
