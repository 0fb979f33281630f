/*
 * Extends BaseResponse with a single string data field, exposed only through a getter.
 */
package com.calvira.sdk.function.http.response;

import com.calvira.sdk.BaseResponse;

/**
 * 获取平台币信息：data 为平台币数量
 */
public class GetUserCoinResponse extends BaseResponse {

	private static final long serialVersionUID = -3918845198581626452L;

	private String data;

	public String getData() {
		return data;
	}
}
