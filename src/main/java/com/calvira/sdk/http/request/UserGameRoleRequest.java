/*
 * Describes a player's game role on top of the inherited device fields: game ID and name, server
 * name and number, role ID, name and grade, and a bound mobile number. Every value is a string
 * stored through an unchecked accessor pair, so even the grade and server number keep whatever
 * text the caller gives. toString mixes these fields with the inherited user number, login name
 * and PID. The bound mobile number is left out of that output.
 */
package com.calvira.sdk.http.request;

import com.calvira.sdk.DeviceInfo;

public class UserGameRoleRequest extends DeviceInfo {

    private static final long serialVersionUID = -8248423989499986092L;
    /**
     * 游戏id
     */
    private String gameId;
    /**
     * 区服名称
     */
    private String serverName;
    /**
     * 区服编号
     */
    private String serverNum;
    /**
     * 游戏名称
     */
    private String gameName;
    /**
     * 角色等级
     */
    private String gamersGrade;
    /**
     * 角色id
     */
    private String gamersRoleId;
    /**
     * 绑定手机号
     */
    private String bindMobileNo;
    /**
     * 角色名称
     */
    private String gamersRole;

    /**
     * The bound mobile number is readable here but is not part of the toString output.
     */
    public String getBindMobileNo() {
        return bindMobileNo;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGamersGrade() {
        return gamersGrade;
    }

    public String getGamersRole() {
        return gamersRole;
    }

    public String getGamersRoleId() {
        return gamersRoleId;
    }

    public String getServerName() {
        return serverName;
    }

    public String getServerNum() {
        return serverNum;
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

    /**
     * The grade is stored as text, so "10" and "010" are kept as different values.
     */
    public void setGamersGrade(String gamersGrade) {
        this.gamersGrade = gamersGrade;
    }

    public void setGamersRole(String gamersRole) {
        this.gamersRole = gamersRole;
    }

    public void setGamersRoleId(String gamersRoleId) {
        this.gamersRoleId = gamersRoleId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setServerNum(String serverNum) {
        this.serverNum = serverNum;
    }

    @Override
    public String toString() {
        // The first three entries are joined without a comma. With userNo 7, loginName "abc" and
        // gamersGrade "10", the output starts
        // UserGameRoleRequest{userNo='7'loginName='abc'gamersGrade='10', and later entries use ",
        // " separators. The login name and user number are printed twice, once at the start and
        // again at the end. A null field appears as the text null inside quotes.
        return "UserGameRoleRequest{" +
                "userNo='" + this.getUserNo() + '\'' +
                "loginName='" + this.getLoginName() + '\'' +
                "gamersGrade='" + gamersGrade + '\'' +
                ", gamersRoleId='" + gamersRoleId + '\'' +
                ", gamersRole='" + gamersRole + '\'' +
                ", serverNum='" + serverNum + '\'' +
                ", gameName='" + gameName + '\'' +
                ", serverName='" + serverName + '\'' +
                ", gameId='" + gameId + '\'' +
                ", pid='" + this.getPid() + '\'' +
                ", loginName='" + this.getLoginName() + '\'' +
                ", userNo='" + this.getUserNo() + '\'' +
                '}';
    }
}
