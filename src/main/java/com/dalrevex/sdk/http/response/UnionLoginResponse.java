/*
 * Login response whose payload is a UnionUserInfo; getData returns the object exactly as setData
 * stored it, or null if never set.
 */
package com.dalrevex.sdk.http.response;

import com.dalrevex.sdk.BaseResponse;
import com.dalrevex.sdk.entity.UnionUserInfo;

public class UnionLoginResponse extends BaseResponse {


	private UnionUserInfo data;

	private static final long serialVersionUID = 946832375457765057L;

	public UnionUserInfo getData() {
		return data;
	}

	public void setData(UnionUserInfo data) {
		this.data = data;
	}

}
