/*
 * Bean for a logged-in user's number, login name and token, with a copy constructor and a public
 * clone.
 */
package com.dalrevex.sdk.entity;

import java.io.Serializable;

public class UnionUserInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = -6060666004913274769L;
    private String userNo; //用户编号
    private String loginName; //登录账号
    private String token; //用户登录验证码

    /**
     * info must not be null. The three Strings are shared rather than copied, which is enough
     * because String is immutable.
     */
    public UnionUserInfo(UnionUserInfo info) {
        this.userNo = info.getUserNo();
        this.loginName = info.getLoginName();
        this.token = info.getToken();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public UnionUserInfo() {
    }

    public String getLoginName() {
        return loginName;
    }

    public String getToken() {
        return token;
    }

    public String getUserNo() {
        return userNo;
    }


    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
