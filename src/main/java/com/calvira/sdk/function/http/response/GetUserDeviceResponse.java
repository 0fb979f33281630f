/*
 * BaseResponse whose data field holds a list of device records; the list is returned by reference
 * and is null until set.
 */
package com.calvira.sdk.function.http.response;

import com.calvira.sdk.BaseResponse;

import java.util.List;

public class GetUserDeviceResponse extends BaseResponse {
	
	private static final long serialVersionUID = -3914845198781626451L;
	
	private List<GetUserDeviceDataResponse> data;

	public List<GetUserDeviceDataResponse> getData() {
		return data;
	}

	public void setData(List<GetUserDeviceDataResponse> data) {
		this.data = data;
	}
}
