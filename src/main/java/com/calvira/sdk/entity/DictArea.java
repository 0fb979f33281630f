/*
 * Serializable area dictionary entry holding a code, Chinese and English names, a display rule and
 * a validity flag, all as Strings with plain get/set access and no checks.
 */
package com.calvira.sdk.entity;

import java.io.Serializable;

public class DictArea implements Serializable{
	/**地区码*/
	private String areaCode;
	/**地区名称*/
	private String areaCname;
	 /**
	     * 地区名称，英文缩写
	     */
	private String areaEname;
	 /**
		     * 地区显示规则/尊称（姓名为张三，李某某）
		     */
	private String areaRule;
	 /**
	     * 是否有效：1有效； 0：无效
	     */
	private String status;
	
	/**地区码*/
	public String getAreaCode() {
		return areaCode;
	}
	/**地区码*/	
	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}
	/**地区名称*/
	public String getAreaCname() {
		return areaCname;
	}
	/**地区名称*/
	public void setAreaCname(String areaCname) {
		this.areaCname = areaCname;
	}
	/** 地区名称， 英文缩写*/
	public String getAreaEname() {
		return areaEname;
	}
	/** 地区名称，英文缩写*/
	
	public void setAreaEname(String areaEname) {
		this.areaEname = areaEname;
	}
	/** 地区显示规则/尊称（姓名为张三，李某某）*/
	public String getAreaRule() {
		return areaRule;
	}
	/**地区显示规则/尊称（姓名为张三，李某某）*/
	public void setAreaRule(String areaRule) {
		this.areaRule = areaRule;
	}
	/** 是否有效：1有效； 0：无效*/
	public String getStatus() {
		// The flag is returned as text, so it compares by string equality, such as
		// "1".equals(status), not numerically; it is null until setStatus runs.
		return status;
	}
	/** 是否有效：1有效； 0：无效*/
	public void setStatus(String status) {
		this.status = status;
	}
	

}
