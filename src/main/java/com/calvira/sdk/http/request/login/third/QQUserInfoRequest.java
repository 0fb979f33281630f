/*
 * Holds three String fields alongside the state inherited from DeviceInfo, each set and read
 * unchanged, with null left in any field that is not set.
 */
package com.calvira.sdk.http.request.login.third;

import com.calvira.sdk.DeviceInfo;

import java.io.Serializable;

public class QQUserInfoRequest extends DeviceInfo implements Serializable{

	/**
	 * Fixes the serialization stream version, so instances written earlier still load as long as
	 * the field set stays compatible.
	 */
	private static final long serialVersionUID = -7173461108193653358L;
	
	private String accessToken;
	private String oauthConsumerKey;
	private String openId;

	public String getAccessToken() {
		return accessToken;
	}

	public String getOauthConsumerKey() {
		return oauthConsumerKey;
	}

	public String getOpenId() {
		return openId;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setOauthConsumerKey(String oauthConsumerKey) {
		this.oauthConsumerKey = oauthConsumerKey;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

}
