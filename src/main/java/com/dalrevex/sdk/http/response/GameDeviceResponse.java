/*
 * Device response that adds no payload, carrying only inherited BaseResponse fields.
 */
package com.dalrevex.sdk.http.response;

import com.dalrevex.sdk.BaseResponse;

public class GameDeviceResponse extends BaseResponse {
	private static final long serialVersionUID = -2115236897558800539L;
}
