/*
 * Request bean that adds two account flags to the inherited DeviceInfo data. The flags are Strings
 * rather than booleans, so any text is accepted and passed along unchanged.
 */
package com.calvira.sdk.function.http.request;

import com.calvira.sdk.DeviceInfo;

public class UserCenterWebRequest extends DeviceInfo{

	
	private static final long serialVersionUID = 3063832083600908904L;

	private String isBindMobileNo;//是否绑定手机号
	private String isCertification;//是否实名认证

	public String getIsBindMobileNo() {
		return isBindMobileNo;
	}


	public String getIsCertification() {
		return isCertification;
	}


	public void setIsBindMobileNo(String isBindMobileNo) {
		this.isBindMobileNo = isBindMobileNo;
	}

	public void setIsCertification(String isCertification) {
		this.isCertification = isCertification;
	}

}
