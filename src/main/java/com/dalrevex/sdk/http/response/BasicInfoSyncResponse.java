/*
 * Response whose payload is a list of GamePreamData entries; setData stores the given list
 * reference itself, and data is null until set.
 */
package com.dalrevex.sdk.http.response;

import com.dalrevex.sdk.BaseResponse;
import com.dalrevex.sdk.entity.GamePreamData;

import java.util.List;

public class BasicInfoSyncResponse  extends  BaseResponse {

	private static final long serialVersionUID = -7814085954008793789L;

	private List<GamePreamData> data;

	public List<GamePreamData> getData() {
		return data;
	}

	public void setData(List<GamePreamData> data) {
		this.data = data;
	}

}
