/*
 * BaseResponse whose data field holds a list of GiftDataResponse entries, returned by reference
 * and null until set.
 */
package com.calvira.sdk.function.http.response;

import com.calvira.sdk.BaseResponse;

import java.util.List;

/**
 * 获取游戏礼包
 */
public class GiftResponse extends BaseResponse{

	private static final long serialVersionUID = -3916145598781626451L;

	private List<GiftDataResponse> data;

	public List<GiftDataResponse> getData() {
		return data;
	}

	public void setData(List<GiftDataResponse> data) {
		this.data = data;
	}

	
}
