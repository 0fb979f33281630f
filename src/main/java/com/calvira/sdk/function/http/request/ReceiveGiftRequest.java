/*
 * Request bean for claiming a gift code: it adds game, role, gift and server fields to the
 * inherited DeviceInfo data. All seven fields are plain Strings stored as given, with no checks,
 * and each is null until its setter is called.
 */
package com.calvira.sdk.function.http.request;

import com.calvira.sdk.DeviceInfo;

/**
 * 领取礼包（CDK）
 */
public class ReceiveGiftRequest extends DeviceInfo{

	
	private static final long serialVersionUID = -3912845133581626451L;
	
	private String gameName;//游戏名称
	private String gamersRole;//游戏角色
	private String gamersRoleId;//游戏角色ID
	private String giftCode;//礼包cdk
	private String giftId;//礼包ID
	/**
	 * The server ID and server name are set separately; nothing here checks that they refer to the
	 * same server.
	 */
	private String serverId;//游戏区服ID
	private String serverName;//游戏服务器名称
	
	public String getGameName() {
		return gameName;
	}
	public String getGamersRole() {
		return gamersRole;
	}
	public String getGamersRoleId() {
		return gamersRoleId;
	}
	public String getGiftCode() {
		return giftCode;
	}
	public String getGiftId() {
		return giftId;
	}
	public String getServerId() {
		return serverId;
	}
	public String getServerName() {
		return serverName;
	}
	public void setGameName(String gameName) {
		this.gameName = gameName;
	}
	public void setGamersRole(String gamersRole) {
		this.gamersRole = gamersRole;
	}
	public void setGamersRoleId(String gamersRoleId) {
		this.gamersRoleId = gamersRoleId;
	}
	public void setGiftCode(String giftCode) {
		this.giftCode = giftCode;
	}
	public void setGiftId(String giftId) {
		this.giftId = giftId;
	}
	public void setServerId(String serverId) {
		this.serverId = serverId;
	}
	public void setServerName(String serverName) {
		this.serverName = serverName;
	}
	



}
