/*
 * Deprecated holder for a user-profile update, made of fourteen String properties with plain
 * getters and setters and no validation. Every property starts as null, and each setter stores its
 * argument unchanged. Several field names are capitalised or use underscores, and the accessor
 * names follow those field names as they stand.
 */
package com.calvira.sdk.entity;

@Deprecated
public class UpdatePersonalInfo{
    private String identification;
    /**
     * The field names IdCard, LoginName and UserStatus start with a capital letter, while their
     * setter parameters do not, so those setters assign without "this." and there is still no
     * shadowing.
     */
    private String IdCard;
    private String birthdayTime;
    private String userName;
    private String LoginName;
    /**
     * The accessors keep the underscore (getAvatar_url and setAvatar_url), so bean-style property
     * lookup sees the name "avatar_url".
     */
    private String avatar_url;  /*  头像  */
    private String nickName;
    private String city;
    /**
     * The accessors are named geteMail and seteMail, so bean introspection reports the property as
     * "eMail".
     */
    private String eMail;
    private String address;
    private String phone;
    private String UserStatus;
    private String province;
    private String area;

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getBirthdayTime() {
        return birthdayTime;
    }

    public String getCity() {
        return city;
    }

    public String getIdCard() {
        return IdCard;
    }

    public String getIdentification() {
        return identification;
    }

    public String getLoginName() {
        return LoginName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserStatus() {
        return UserStatus;
    }

    public String geteMail() {
        return eMail;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public void setBirthdayTime(String birthdayTime) {
        this.birthdayTime = birthdayTime;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * The parameter idCard differs in case from the field IdCard, so this plain assignment writes
     * the field.
     */
    public void setIdCard(String idCard) {
        IdCard = idCard;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public void setLoginName(String loginName) {
        LoginName = loginName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserStatus(String userStatus) {
        UserStatus = userStatus;
    }

    /**
     * Stores the argument unchanged, with no address format check.
     */
    public void seteMail(String eMail) {
        this.eMail = eMail;
    }
}
