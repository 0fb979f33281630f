/*
 * Request bean for confirming an activation code: it adds the code, a status-interface type and
 * URL, a role ID and a server number to the fields inherited from DeviceInfo. Each field is a
 * plain String stored and returned as given, with no checks, so any field stays null until its
 * setter is called.
 */
package com.calvira.sdk.function.http.request;

import com.calvira.sdk.DeviceInfo;

/**
 * 确认激活码
 */
public class ConfirmActCodeRequest extends DeviceInfo{

	
	/**
	 * Fixes the serialized form; changing it makes instances serialized with the old value fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = -3912845193581626451L;

	private String actCode;//激活时的激活码
	private String actCodeStatusInterfaceType;//激活码状态接口类型
	private String actCodeStatusInterfaceUrl;//激活码状态接口链接
	private String gamersRoleId;//游戏角色ID
	private String serverNum;//游戏区服
	
	
	public String getActCode() {
		return actCode;
	}


	public String getActCodeStatusInterfaceType() {
		return actCodeStatusInterfaceType;
	}


	public String getActCodeStatusInterfaceUrl() {
		return actCodeStatusInterfaceUrl;
	}


	public String getGamersRoleId() {
		return gamersRoleId;
	}


	public String getServerNum() {
		return serverNum;
	}


	public void setActCode(String actCode) {
		this.actCode = actCode;
	}


	public void setActCodeStatusInterfaceType(String actCodeStatusInterfaceType) {
		this.actCodeStatusInterfaceType = actCodeStatusInterfaceType;
	}


	public void setActCodeStatusInterfaceUrl(String actCodeStatusInterfaceUrl) {
		this.actCodeStatusInterfaceUrl = actCodeStatusInterfaceUrl;
	}


	public void setGamersRoleId(String gamersRoleId) {
		this.gamersRoleId = gamersRoleId;
	}


	public void setServerNum(String serverNum) {
		this.serverNum = serverNum;
	}



}
