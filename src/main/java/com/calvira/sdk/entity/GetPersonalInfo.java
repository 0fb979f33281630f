/*
 * Mutable profile bean of eleven String fields with plain get/set access, except that two getters
 * normalise placeholder values to an empty string. getQq turns "0" into "", and getSex turns the
 * text 未设置 into "". Both write the result back into the field, so the raw value is lost after the
 * first read.
 */
package com.calvira.sdk.entity;

public class GetPersonalInfo {
   private String userNo;
   private String nickName;
   private String sex;
   private String qq;
   private String birthdayTime;
   private String avatar_url;
   private String industry;
   private String area;
   private String income;
   private String city;
   private String province;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getBirthdayTime() {
        return birthdayTime;
    }

    public void setBirthdayTime(String birthdayTime) {
        this.birthdayTime = birthdayTime;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getQq() {
        // Example: after setQq("0"), getQq() returns "" and every later call does too; null or any
        // other value is returned unchanged.
        if("0".equals(qq)){
            qq = "";
        }
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getSex() {
        // Calling equals on the literal means a null sex returns null without an exception; only
        // the exact placeholder text is replaced.
        if("未设置".equals(sex)){
            sex = "";
        }
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
