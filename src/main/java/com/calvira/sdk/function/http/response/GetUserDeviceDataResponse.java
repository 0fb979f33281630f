/*
 * One device record inside GetUserDeviceResponse, adding phone, creation time, login IP and remark
 * to the inherited DeviceInfo fields. The creation time stays a preformatted String and is never
 * parsed here.
 */
package com.calvira.sdk.function.http.response;

import com.calvira.sdk.DeviceInfo;

public class GetUserDeviceDataResponse extends DeviceInfo {

	
	private static final long serialVersionUID = -3918855198781626451L;
	private String phone; 
	private String createTimeStr; 
	private String loginIp; 
	private String remark;
	
	public String getCreateTimeStr() {
		return createTimeStr;
	}
	public String getLoginIp() {
		return loginIp;
	}
	public String getPhone() {
		return phone;
	}
	public String getRemark() {
		return remark;
	}
	public void setCreateTimeStr(String createTimeStr) {
		this.createTimeStr = createTimeStr;
	}
	public void setLoginIp(String loginIp) {
		this.loginIp = loginIp;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	
}
