/*
 * Deprecated serializable record of a QQ login: open id, access token, expiry, nickname, gender,
 * picture address, user type and an id field. Every value is a String except expiresIn, a long
 * that is 0 until set. Getters and setters pass values through unchanged, with no check on token
 * expiry or format.
 */
package com.calvira.sdk.entity;

import java.io.Serializable;

@Deprecated
public class QQUserInfo implements Serializable {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 426292852957913664L;
    /**
     * openID
     */
    private String openId;
    /**
     * accessToken
     */
    private String accessToken;
    /**
     * expiresIn
     */
    private long expiresIn;
    /**
     * 昵称
     */
    private String nickName;
    /**
     * 性别
     */
    private String gender;
    /**
     * 图片
     */
    private String figureUrl;
    /**
     * 用户类型
     */
    private String userType;

    /**
     * 游戏id
     */
    private String typeId;

    public QQUserInfo() {
        super();
    }

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * Returns the stored number as given; this class never compares it with the current time, so
     * whether it counts seconds or an absolute time is up to whoever set it.
     */
    public long getExpiresIn() {
        return expiresIn;
    }

    public String getFigureUrl() {
        return figureUrl;
    }

    public String getGender() {
        return gender;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOpenId() {
        return openId;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getUserType() {
        return userType;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setFigureUrl(String figureUrl) {
        this.figureUrl = figureUrl;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }


}
