/*
 * Serializable bean of base game parameters: names and identifiers, platform, currency, channel
 * id, two key codes and the nested channel parameters in chlParams.
 */
package com.dalrevex.sdk.entity;

import java.io.Serializable;

/**
 * @type: class
 * @description:基础渠道参数
 * 游戏基础参数
 */
public class GamePream implements Serializable {
	/**
	 * This value matches the one in ChlParams and GamePreamData; it only has to stay fixed within
	 * each class, not be unique across classes.
	 */
	private static final long serialVersionUID = -7814085954008793789L;
	private String gameName;
	private String superGameId;
	private String gamePlatform;
	private String gamePid;
	private String superGameName;
	private String currency;
	private String channleId;
	/**
	 * Default Java serialization of this class needs ChlParams to implement Serializable, which it
	 * does; a nested field type without it would make writing the object throw
	 * NotSerializableException.
	 */
	private ChlParams chlParams;
	private String keyCode;
	private String companyGamekeyCode;
	
	public String getGameName() {
		return gameName;
	}
	public String getSuperGameId() {
		return superGameId;
	}
	public String getGamePlatform() {
		return gamePlatform;
	}
	public String getGamePid() {
		return gamePid;
	}
	public String getSuperGameName() {
		return superGameName;
	}
	public String getCurrency() {
		return currency;
	}
	public String getChannleId() {
		return channleId;
	}
	/**
	 * Returns the nested object itself, so changes made through the returned object show up in
	 * this GamePream.
	 */
	public ChlParams getChlParams() {
		return chlParams;
	}
	public String getKeyCode() {
		return keyCode;
	}
	public String getCompanyGamekeyCode() {
		return companyGamekeyCode;
	}
	
	
	
	/**
	 * Setters take values as given, including null, and setChlParams stores the very reference
	 * passed in.
	 */
	public void setGameName(String gameName) {
		this.gameName = gameName;
	}
	public void setSuperGameId(String superGameId) {
		this.superGameId = superGameId;
	}
	public void setGamePlatform(String gamePlatform) {
		this.gamePlatform = gamePlatform;
	}
	public void setGamePid(String gamePid) {
		this.gamePid = gamePid;
	}
	public void setSuperGameName(String superGameName) {
		this.superGameName = superGameName;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	public void setChannleId(String channleId) {
		this.channleId = channleId;
	}
	public void setChlParams(ChlParams chlParams) {
		this.chlParams = chlParams;
	}
	public void setKeyCode(String keyCode) {
		this.keyCode = keyCode;
	}
	public void setCompanyGamekeyCode(String companyGamekeyCode) {
		this.companyGamekeyCode = companyGamekeyCode;
	}
	
	
}
