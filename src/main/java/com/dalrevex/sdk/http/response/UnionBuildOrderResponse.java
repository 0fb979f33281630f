/*
 * Response wrapping one BuildOrder as its data, filled by UnionBuildOrderRequest.toResponse; the
 * field is null until setData runs.
 */
package com.dalrevex.sdk.http.response;

import com.dalrevex.sdk.BaseResponse;
import com.dalrevex.sdk.entity.BuildOrder;

public class UnionBuildOrderResponse extends BaseResponse {

	private BuildOrder data;

	private static final long serialVersionUID = 7948099610236179904L;


	public BuildOrder getData() {
		return data;
	}

	public void setData(BuildOrder data) {
		this.data = data;
	}


}
