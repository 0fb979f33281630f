/*
 * Response type that adds no fields; every value it carries comes from BaseResponse.
 */
package com.calvira.sdk.function.http.response;

import com.calvira.sdk.BaseResponse;

public class ConfirmActCodeResponse extends BaseResponse{

	private static final long serialVersionUID = -3918845196781626451L;
	
	public ConfirmActCodeResponse() {
	}
}
