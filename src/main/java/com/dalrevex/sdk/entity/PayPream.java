package com.dalrevex.sdk.entity;

import java.io.Serializable;

/**
 * @type: class
 * @description:支付参数
 */
public class PayPream implements Serializable {
	
}
