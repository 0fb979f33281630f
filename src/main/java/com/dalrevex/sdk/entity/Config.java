/*
 * Bean for configuration switches: the SDK update status and its link, a parameter key and value
 * with a minimum and maximum, and the register and login switch states.
 */
package com.dalrevex.sdk.entity;

/**
 * @type: class
 * @description:  "sdkVersionStatus": "更新状态",//开关状态，参见开关状态配置表	
			  "sdkVersionUrl": "更新连接" ,	
			  "sdkVersionStatusParamkey": "",	
			  "sdkVersionStatusParamValue": "",	
			  "sdkVersionStatusMaxValue": "更新参数最大值",	
			  "sdkVersionStatusMinValue": "更新参数最小值",	
			  "userRegisterStatus": "注册状态" ,	//开关状态，参见开关状态配置表
			  "userLoginStatus": "登录状态" //开关状态，参见开关状态配置表
 */
public class Config {
    /**
     * Field names match the keys listed in the class description exactly, so renaming a field
     * breaks its link to the documented key.
     */
    private String sdkVersionStatus;
    private String sdkVersionUrl;
    private String sdkVersionStatusParamkey;
    private String sdkVersionStatusParamValue;
    /**
     * Maximum and minimum are Strings, so any range check must parse them first; nothing here
     * checks that the minimum does not exceed the maximum.
     */
    private String sdkVersionStatusMaxValue;
    private String sdkVersionStatusMinValue;
    private String userRegisterStatus;
    private String userLoginStatus;
	/**
	 * Getters and setters store and return values unchanged, and fields that were never set stay
	 * null.
	 */
	public String getSdkVersionStatus() {
		return sdkVersionStatus;
	}
	public String getSdkVersionStatusMaxValue() {
		return sdkVersionStatusMaxValue;
	}
	public String getSdkVersionStatusMinValue() {
		return sdkVersionStatusMinValue;
	}
	public String getSdkVersionStatusParamValue() {
		return sdkVersionStatusParamValue;
	}
	public String getSdkVersionStatusParamkey() {
		return sdkVersionStatusParamkey;
	}
	public String getSdkVersionUrl() {
		return sdkVersionUrl;
	}
	public String getUserLoginStatus() {
		return userLoginStatus;
	}
	public String getUserRegisterStatus() {
		return userRegisterStatus;
	}
	public void setSdkVersionStatus(String sdkVersionStatus) {
		this.sdkVersionStatus = sdkVersionStatus;
	}
	public void setSdkVersionStatusMaxValue(String sdkVersionStatusMaxValue) {
		this.sdkVersionStatusMaxValue = sdkVersionStatusMaxValue;
	}
	public void setSdkVersionStatusMinValue(String sdkVersionStatusMinValue) {
		this.sdkVersionStatusMinValue = sdkVersionStatusMinValue;
	}
	public void setSdkVersionStatusParamValue(String sdkVersionStatusParamValue) {
		this.sdkVersionStatusParamValue = sdkVersionStatusParamValue;
	}
	public void setSdkVersionStatusParamkey(String sdkVersionStatusParamkey) {
		this.sdkVersionStatusParamkey = sdkVersionStatusParamkey;
	}
	public void setSdkVersionUrl(String sdkVersionUrl) {
		this.sdkVersionUrl = sdkVersionUrl;
	}
	public void setUserLoginStatus(String userLoginStatus) {
		this.userLoginStatus = userLoginStatus;
	}
	public void setUserRegisterStatus(String userRegisterStatus) {
		this.userRegisterStatus = userRegisterStatus;
	}
    

}
