/*
 * Container pairing the base game parameters with the payment parameters; both start null and are
 * set independently.
 */
package com.dalrevex.sdk.entity;

import java.io.Serializable;

/**
 * @type: class
 * @description:游戏参数
 */
public class GamePreamData implements Serializable {
	/**
	 * Kept fixed so that serialized instances stay readable after fields change.
	 */
	private static final long serialVersionUID = -7814085954008793789L;
	private GamePream gamePream;
	private PayPream payPream;
	
	public GamePream getGamePream() {
		return gamePream;
	}

	public PayPream getPayPream() {
		return payPream;
	}
	
	public void setGamePream(GamePream gamePream) {
		this.gamePream = gamePream;
	}

	public void setPayPream(PayPream payPream) {
		this.payPream = payPream;
	}
	
}
