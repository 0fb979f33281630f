/*
 * Plain pair of Strings, loginName and userNo, each null until set and stored unchanged.
 */
package com.calvira.sdk.entity;

public class ValidVerifyCode{
    private String loginName;
    private String userNo;

    public String getLoginName() {
        return loginName;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
