/*
 * Reports a player's game character on top of BaseRequest's user fields: server ID and name,
 * grade, role name and ID, plus an integer type. Setters store values exactly as given, and
 * toString adds the inherited login name and user number for logging.
 */
package com.dalrevex.sdk.http.request;

import com.dalrevex.sdk.BaseRequest;

public class UnionUserGameRoleRequest extends BaseRequest {

	private String gameServerId;

	private String gameServerName;

	private String gamersGrade;

	private String gamersRole;

	private String gamersRoleId;

	private static final long serialVersionUID = -8248423989499986092L;
	
	public String getGameServerId() {
		return gameServerId;
	}

	public void setGameServerId(String gameServerId) {
		this.gameServerId = gameServerId;
	}

	public String getGameServerName() {
		return gameServerName;
	}

	public void setGameServerName(String gameServerName) {
		this.gameServerName = gameServerName;
	}

	public String getGamersGrade() {
		return gamersGrade;
	}

	public void setGamersGrade(String gamersGrade) {
		this.gamersGrade = gamersGrade;
	}

	public String getGamersRole() {
		return gamersRole;
	}

	public void setGamersRole(String gamersRole) {
		this.gamersRole = gamersRole;
	}

	public String getGamersRoleId() {
		return gamersRoleId;
	}

	public void setGamersRoleId(String gamersRoleId) {
		this.gamersRoleId = gamersRoleId;
	}


	/**
	 * Unlike the String fields, type is a primitive int, so it reads 0 when never set rather than
	 * null, and toString prints it unquoted.
	 */
	private int type;


	public void setType(int type){
		this.type = type;
	}

	public int getType(){
		return this.type;
	}

	@Override
	public String toString() {
		return "UnionUserGameRoleRequest{" +
				"gamersGrade='" + gamersGrade + '\'' +
				", gamersRoleId='" + gamersRoleId + '\'' +
				", gamersRole='" + gamersRole + '\'' +
				", gameServerName='" + gameServerName + '\'' +
				", gameServerId='" + gameServerId + '\'' +
				", loginName='" + getLoginName() + '\'' +
				", userNo='" + getUserNo() + '\'' +
				", type=" + type +
				'}';
	}
}
