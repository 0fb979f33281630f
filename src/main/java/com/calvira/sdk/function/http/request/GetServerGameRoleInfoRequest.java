/*
 * Request bean that adds only a role ID to the inherited DeviceInfo fields; the value is stored as
 * given and is null until set.
 */
package com.calvira.sdk.function.http.request;

import com.calvira.sdk.DeviceInfo;

/**
 * 根据区服编号查询游戏角色等级信息
 */
public class GetServerGameRoleInfoRequest extends DeviceInfo{

	
	private static final long serialVersionUID = -3918845193581626451L;

	private String gamersRoleId;

	public String getGamersRoleId() {
		return gamersRoleId;
	}

	public void setGamersRoleId(String gamersRoleId) {
		this.gamersRoleId = gamersRoleId;
	}

}
