package com.dalrevex.sdk.entity;

/**
 * @type: class
 * @description:支付参数
 */
public class PayPream {
	
}
