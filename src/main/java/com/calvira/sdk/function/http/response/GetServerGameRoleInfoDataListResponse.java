/*
 * One entry in the role list held by GetServerGameRoleInfoDataResponse: a role name and role ID
 * paired with a server name and server number. It extends nothing, holds only Strings and checks
 * nothing, so each value is whatever was set, or null.
 */
package com.calvira.sdk.function.http.response;

public class GetServerGameRoleInfoDataListResponse{

	private static final long serialVersionUID = -3998855198781686451L;

	private String gamersRole;
	private String gamersRoleId;
	private String serverName;
	private String serverNum;
	
	
	
	public String getGamersRole() {
		return gamersRole;
	}
	public String getGamersRoleId() {
		return gamersRoleId;
	}
	public String getServerName() {
		return serverName;
	}
	public String getServerNum() {
		return serverNum;
	}
	public void setGamersRole(String gamersRole) {
		this.gamersRole = gamersRole;
	}
	public void setGamersRoleId(String gamersRoleId) {
		this.gamersRoleId = gamersRoleId;
	}
	
	public void setServerName(String serverName) {
		this.serverName = serverName;
	}
	public void setServerNum(String serverNum) {
		this.serverNum = serverNum;
	}
	
}
