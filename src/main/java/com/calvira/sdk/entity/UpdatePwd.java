/*
 * Plain holder of four Strings sent together for a password change; each starts as null and is
 * stored and returned unchanged.
 */
package com.calvira.sdk.entity;

public class UpdatePwd{
    private String userNo;
    private String loginName;
    private String phone;
    /**
     * Held exactly as passed in; no hashing or masking is applied in this class.
     */
    private String loginPwd;

    public String getLoginName() {
        return loginName;
    }

    public String getLoginPwd() {
        return loginPwd;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setLoginPwd(String loginPwd) {
        this.loginPwd = loginPwd;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
