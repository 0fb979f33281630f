/*
 * Wraps the role-info payload in a BaseResponse; data is read through response, then data, then
 * list, then each entry.
 */
package com.calvira.sdk.function.http.response;

import com.calvira.sdk.BaseResponse;

/**
 * 根据区服编号查询游戏角色等级信息
 */
public class GetServerGameRoleInfoResponse extends BaseResponse{

	private static final long serialVersionUID = -3916145198781626451L;

	private GetServerGameRoleInfoDataResponse data;

	public GetServerGameRoleInfoDataResponse getData() {
		return data;
	}

	public void setData(GetServerGameRoleInfoDataResponse data) {
		this.data = data;
	}
	
}
