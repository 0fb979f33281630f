/*
 * Request bean with no fields of its own; it carries only what DeviceInfo holds.
 */
package com.calvira.sdk.function.http.request;

import com.calvira.sdk.DeviceInfo;

/**
 * 获取平台币信息
 */
public class GetUserCoinRequest extends DeviceInfo{

	
	private static final long serialVersionUID = -3918845198581626451L;

	public GetUserCoinRequest(){
	}
}
