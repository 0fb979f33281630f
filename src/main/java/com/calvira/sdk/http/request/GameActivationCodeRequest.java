/*
 * Holds an activation code, a game PID and a check type as strings beside the inherited device
 * fields. All three are exposed through unchecked getter and setter pairs.
 */
package com.calvira.sdk.http.request;

import com.calvira.sdk.DeviceInfo;

public class GameActivationCodeRequest extends DeviceInfo {


    private static final long serialVersionUID = -1715469317680828670L;
    private String activationCode;
    private String gamePid;
    private String checkType;

    public String getActivationCode() {
        return activationCode;
    }

    public String getCheckType() {
        return checkType;
    }

    public String getGamePid() {
        return gamePid;
    }

    public void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }

    /**
     * Accepts any string, since no set of allowed check types is enforced here.
     */
    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public void setGamePid(String gamePid) {
        this.gamePid = gamePid;
    }
}
