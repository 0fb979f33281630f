/*
 * Holds one game user's account and session state as Strings, and can be serialised and cloned.
 * The copy constructor copies most fields, but it converts null to the text "null" for many of
 * them, and hasBindMobileNo looks for that text. clone makes a shallow field-by-field copy. equals
 * matches users on loginName and, when this side has one, loginPwd. setAreaCode is the only setter
 * that changes its input.
 */
package com.calvira.sdk.entity;

import android.text.TextUtils;

import com.calvira.sdk.util.common.CheckUtil;

import java.io.Serializable;

/**
 * 游戏用户信息
 */
public class UserInfo implements Serializable,Cloneable{
    /**
     * Java serialisation checks this value when reading a stream back, so changing it makes
     * instances serialised earlier fail to load.
     */
    private static final long serialVersionUID = 3528525511312064185L;


    private String userNo;
    private String loginName;
    /**
     * The copy constructor copies this only when its isPwd flag is true. toString prints it, and
     * equals compares it when it is non-null on this side.
     */
    private String loginPwd;
    private String avatar; /*  头像  */
    private String bindMobileNo;
    private String token;
    private String gameId;
    private String gameName;
    private String lastLoginTime;
    private String nickname;
    private String isCertification;
    private String onlineStatus;
    private String whetherAdult;
    private String visitor;
    private String typeId;       /*  用户平台  */
    private String thirdpartyNo; /*  第三方Id  */
    private String verifyCode;   /*  验证码  */
    /**
     * The copy constructor assigns this field directly rather than through setAreaCode, so a
     * copied null becomes "null" and not the "86" default.
     */
    private String areaCode;     /*  手机号的区域码（默认：86）  */
    private String isPhoneLogin; /*  是否是手机登陆  */
    private String overseaUser;  /*  海外账号标记  */

    private String bindEmail;       /*  绑定邮箱  */
    private String isEmailLogin;    /*  是否是邮箱登录  */


    /**
     * The copy constructor does not copy typeId, thirdpartyNo, verifyCode or vipGrade, so these
     * four are null in every copy.
     */
    private String vipGrade;     /*  vip等级  */
    /**
     * Builds a copy from an existing user. Most fields pass through String.valueOf, a few are
     * copied by reference, and the password is copied only on request.
     */
    public UserInfo(UserInfo object,boolean isPwd){
        // The getter returns a String, so String.valueOf(Object) is the overload chosen; a null
        // value becomes the four-letter text "null", for example a null userNo is copied as
        // "null".
        userNo = String.valueOf(object.getUserNo());
        loginName = String.valueOf(object.getLoginName());
        avatar=String.valueOf(object.getAvatar());
        bindMobileNo = String.valueOf(object.getBindMobileNo());
        token = String.valueOf(object.getToken());
        gameId = String.valueOf(object.getGameId());
        gameName = String.valueOf(object.getGameName());
        // Copied without String.valueOf, so a null nickname stays null here, unlike the fields
        // above it.
        nickname = object.getNickname();
        lastLoginTime = String.valueOf(object.getLastLoginTime());
        isCertification = String.valueOf(object.getIsCertification());
        onlineStatus = String.valueOf(object.getOnlineStatus());
        whetherAdult = String.valueOf(object.getWhetherAdult());
        visitor = String.valueOf(object.getVisitor());
        areaCode = String.valueOf(object.getAreaCode());
        // isPhoneLogin, overseaUser, bindEmail and isEmailLogin are also copied by reference, so
        // they keep null as null.
        isPhoneLogin = object.getIsPhoneLogin();
        overseaUser = object.getOverseaUser();

        bindEmail = object.getBindEmail();
        isEmailLogin=object.getIsEmailLogin();

        // When isPwd is false, loginPwd stays null in the copy.
        if(isPwd)
            loginPwd=String.valueOf(object.getLoginPwd());
    }
    /**
     * Leaves every field null; areaCode gets its "86" default only when setAreaCode is called.
     */
    public UserInfo(){
        super();
    }
    /**
     * The class implements Cloneable, so Object.clone returns a shallow copy instead of throwing.
     * Every field is an immutable String, so the copy shares no state that can change.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBindEmail() {
        return bindEmail;
    }

    public String getBindMobileNo() {
        return bindMobileNo;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }
    public String getIsCertification() {
        return isCertification;
    }

    public String getIsEmailLogin() {
        return isEmailLogin;
    }

    public String getIsPhoneLogin() {
        return isPhoneLogin;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getLoginPwd() {
        return loginPwd;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOnlineStatus() {
        return onlineStatus;
    }

    public String getOverseaUser() {
        return overseaUser;
    }

    public String getThirdpartyNo() {
        return thirdpartyNo;
    }

    public String getToken() {
        return token;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getUserNo() {
        return userNo;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public String getVipGrade() {
        return vipGrade;
    }

    public String getVisitor() {
        return visitor;
    }

    public String getWhetherAdult() {
        return whetherAdult;
    }

    /**
     * TextUtils.isEmpty covers both null and "". The "null" check rejects the text written by the
     * copy constructor: a copy whose source had no mobile number holds "null" and returns false,
     * while "13800000000" returns true.
     */
    public boolean hasBindMobileNo(){
        if(TextUtils.isEmpty(bindMobileNo)){
            return false;
        }else{
            return !bindMobileNo.equals("null");
        }
    }
    /**
     * Substitutes "86" whenever CheckUtil.checkNull returns true for the argument, and otherwise
     * stores the argument unchanged.
     */
    public void setAreaCode(String areaCode) {
        this.areaCode = CheckUtil.checkNull(areaCode)?"86":areaCode;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBindEmail(String bindEmail) {
        this.bindEmail = bindEmail;
    }

    public void setBindMobileNo(String bindMobileNo) {
        this.bindMobileNo = bindMobileNo;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setIsCertification(String isCertification) {
        this.isCertification = isCertification;
    }

    public void setIsEmailLogin(String isEmailLogin) {
        this.isEmailLogin = isEmailLogin;
    }

    public void setIsPhoneLogin(String isPhoneLogin) {
        this.isPhoneLogin = isPhoneLogin;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setLoginPwd(String loginPwd) {
        this.loginPwd = loginPwd;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOnlineStatus(String onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setOverseaUser(String overseaUser) {
        this.overseaUser = overseaUser;
    }

    public void setThirdpartyNo(String thirdpartyNo) {
        this.thirdpartyNo = thirdpartyNo;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setVipGrade(String vipGrade) {
        this.vipGrade = vipGrade;
    }

    public void setVisitor(String visitor) {
        this.visitor = visitor;
    }

    public void setWhetherAdult(String whetherAdult) {
        this.whetherAdult = whetherAdult;
    }

    /**
     * Two users are equal when their loginName values match. The passwords are then compared only
     * if this object's loginPwd is non-null; for example, this one with ("a", null) equals another
     * with ("a", "x"), but this one with ("a", "x") does not equal another with ("a", null).
     */
    @Override
    public boolean equals(Object obj) {
        if(this==obj){return true;}
        if(obj==null){return false;}
        // The cast treats obj as a UserInfo. A VisitorUserInfo is compared on the same two fields,
        // and its extra fields are ignored.
        UserInfo u = (UserInfo) obj;
        String loginName = u.getLoginName();
        if(this.loginName!=null){
            if(!this.loginName.equals(loginName)){
                return false;
            }else{
                String loginPwd = u.getLoginPwd();
                if(this.loginPwd!=null&&!this.loginPwd.equals(loginPwd)){
                    return false;
                }
            }
            return true;
        }
        // If this object's loginName is null, the result is false for any object other than
        // itself.
        return false;
    }

    /**
     * Prints every field except verifyCode, overseaUser and vipGrade. A null field appears as the
     * text null.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "userNo='" + userNo + '\'' +
                ", loginName='" + loginName + '\'' +
                ", loginPwd='" + loginPwd + '\'' +
                ", avatar='" + avatar + '\'' +
                ", bindMobileNo='" + bindMobileNo + '\'' +
                ", token='" + token + '\'' +
                ", gameId='" + gameId + '\'' +
                ", gameName='" + gameName + '\'' +
                ", lastLoginTime='" + lastLoginTime + '\'' +
                ", nickname='" + nickname + '\'' +
                ", isCertification='" + isCertification + '\'' +
                ", onlineStatus='" + onlineStatus + '\'' +
                ", whetherAdult='" + whetherAdult + '\'' +
                ", visitor='" + visitor + '\'' +
                ", typeId='" + typeId + '\'' +
                ", thirdpartyNo='" + thirdpartyNo + '\'' +
                ", areaCode='" + areaCode + '\'' +
                ", isPhoneLogin='" + isPhoneLogin + '\'' +
                ", isEmailLogin='" + isEmailLogin + '\'' +
                ", bindEmail='" + bindEmail + '\'' +
                '}';
    }
}
