/*
 * Mutable settings bean with no logic: each getter returns what its setter last stored, with no
 * validation. Until set, the strings are null, fullScreen is false and screenType is 0. Unlike
 * several other entities here, the class is not Serializable.
 */
package com.calvira.sdk.entity;

public class ChannelConfig {
    private String gameVersion;

    private boolean fullScreen;

    private int screenType;

    private String pid;

    private String gameName;

    public String getGameName() {
        return gameName;
    }

    public String getGameVersion() {
        return gameVersion;
    }

    public String getPid() {
        return pid;
    }

    public int getScreenType() {
        return screenType;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }


    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGameVersion(String gameVersion) {
        this.gameVersion = gameVersion;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setScreenType(int screenType) {
        this.screenType = screenType;
    }
}
