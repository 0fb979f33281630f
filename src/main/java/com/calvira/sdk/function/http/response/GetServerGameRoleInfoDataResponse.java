/*
 * Payload of the role-info response: a list of role entries plus a tips string, on top of the
 * inherited DeviceInfo fields. The list is returned by reference and is null until set.
 */
package com.calvira.sdk.function.http.response;

import com.calvira.sdk.DeviceInfo;

import java.util.List;

public class GetServerGameRoleInfoDataResponse extends DeviceInfo{

	private static final long serialVersionUID = -3998855198781626451L;

	private List<GetServerGameRoleInfoDataListResponse>list;
	private String tips;
	public List<GetServerGameRoleInfoDataListResponse> getList() {
		return list;
	}
	public String getTips() {
		return tips;
	}
	public void setList(List<GetServerGameRoleInfoDataListResponse> list) {
		this.list = list;
	}
	public void setTips(String tips) {
		this.tips = tips;
	}

	
}
