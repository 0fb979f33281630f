/*
 * Serializable bean holding a channel's game identifiers and three key strings, each kept exactly
 * as given with no checks.
 */
package com.dalrevex.sdk.entity;

import java.io.Serializable;

public class ChlParams implements Serializable {
	/**
	 * The explicit serialVersionUID stops Java serialization from rejecting older serialized forms
	 * when fields are added or removed; changing it makes earlier streams unreadable.
	 */
	private static final long serialVersionUID = -7814085954008793789L;
	private String gameId;
	private String gameName;
	private String gamePid;
	private String gameSDKKey;
	private String logkey;
	private String paykey;
	
	public String getGameId() {
		return gameId;
	}
	public String getGameName() {
		return gameName;
	}
	public String getGamePid() {
		return gamePid;
	}
	public String getGameSDKKey() {
		return gameSDKKey;
	}
	public String getLogkey() {
		return logkey;
	}
	public String getPaykey() {
		return paykey;
	}
	public void setGameId(String gameId) {
		this.gameId = gameId;
	}
	public void setGameName(String gameName) {
		this.gameName = gameName;
	}
	public void setGamePid(String gamePid) {
		this.gamePid = gamePid;
	}
	public void setGameSDKKey(String gameSDKKey) {
		this.gameSDKKey = gameSDKKey;
	}
	public void setLogkey(String logkey) {
		this.logkey = logkey;
	}
	public void setPaykey(String paykey) {
		this.paykey = paykey;
	}
	
}
