/*
 * Response carrying one Config object as its payload, returned by getData exactly as setData
 * stored it, or null.
 */
package com.dalrevex.sdk.http.response;

import com.dalrevex.sdk.BaseResponse;
import com.dalrevex.sdk.entity.Config;

public class ConfigResponse extends BaseResponse {

	private static final long serialVersionUID = 431058117855379402L;

	private Config data;


	public Config getData() {
		return data;
	}

	public void setData(Config data) {
		this.data = data;
	}
}
