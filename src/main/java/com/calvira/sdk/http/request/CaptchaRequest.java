/*
 * Pairs a game platform string with a validate string on top of the inherited device fields, both
 * stored and returned through plain accessors without checks.
 */
package com.calvira.sdk.http.request;

import com.calvira.sdk.DeviceInfo;

public class CaptchaRequest extends DeviceInfo {

    private static final long serialVersionUID = -1345872301769035179L;
    private String gamePlatform;
    private String validate;

    public String getGamePlatform() {
        return gamePlatform;
    }

    public String getValidate() {
        return validate;
    }

    public void setGamePlatform(String gamePlatform) {
        this.gamePlatform = gamePlatform;
    }

    public void setValidate(String validate) {
        this.validate = validate;
    }
}
