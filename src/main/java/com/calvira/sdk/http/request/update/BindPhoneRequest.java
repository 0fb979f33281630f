/*
 * Holds three String fields on top of the state inherited from DeviceInfo, set and read unchanged
 * with no validation.
 */
package com.calvira.sdk.http.request.update;

import com.calvira.sdk.DeviceInfo;

public class BindPhoneRequest extends DeviceInfo{
	private static final long serialVersionUID = 3849673087039652155L;
	private String areaCode;
	private String phone;
	/**
	 * A String rather than a boolean, so any text or null is accepted as given.
	 */
	private String unbind;


	public String getAreaCode() {
		return areaCode;
	}
	public String getPhone() {
		return phone;
	}
	public String getUnbind() {
		return unbind;
	}
	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setUnbind(String unbind) {
		this.unbind = unbind;
	}
	
	
}
