/*
 * Fixed display texts for the three carriers' authentication terms in simplified Chinese,
 * traditional Chinese and English. The three lists share one order, so one index picks the same
 * carrier in each language.
 */
package com.calvira.sdk;

public class ServiceTerms {
	
	/**
	 * 简体中文
	 */
	public static final String[] SERVICE_TERMS_CN = {"中国移动认证服务条款","中国电信天翼账号服务条款", "中国联通认证服务协议"};
	
	/**
	 * 繁体
	 */
	public static final String[] SERVICE_TERMS_TW = {"中國移動認證服務條款", "中國電信天翼賬號服務條款", "中國聯通認證服務協議"};
	
	/**
	 * 英文
	 */
	public static final String[] SERVICE_TERMS_EN = {"China Mobile Authentication Service Term", "China Telecom Esurfing Account Service Terms", "China Unicom Certification Service Agreement"};
	

	/**
	 * Section titles, ordered simplified Chinese, traditional Chinese, English, in the same order
	 * as the three arrays above.
	 */
	public static final String[] TERM_TITLES = {"服务条款", "服務條款", "Service Term"};
	
}
